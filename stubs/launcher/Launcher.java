// Stand-in for the host, Forge and the game: loads the mod as Forge would, then lets each entity of
// a world file jump, posting the jump event as the game does.
package launcher;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

import com.norvirex.jumpacrossfences.JumpAcrossFences;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import unnamed.adm;
import unnamed.afh;
import unnamed.agt;
import unnamed.agu;
import unnamed.akl;
import unnamed.alz;
import unnamed.cj;
import unnamed.pr;
import unnamed.wn;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        Mod mod = JumpAcrossFences.class.getAnnotation(Mod.class);
        System.out.println("Loading mod " + mod.modid() + ": " + mod.name() + " " + mod.version()
                + ", Minecraft " + mod.acceptedMinecraftVersions());
        Object instance = JumpAcrossFences.class.getConstructor().newInstance();
        for (Method method : JumpAcrossFences.class.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                method.invoke(instance, new FMLInitializationEvent());
            }
        }

        adm world = new adm();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String item = line.trim();
            String[] words = item.split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            afh block = blockOf(words[0]);
            if (words.length == 4 && block != null) {
                cj position = new cj(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                world.setBlockState(position, new alz(block));
            } else if (words.length == 6 && (words[0].equals("player") || words[0].equals("mob"))) {
                double[] numbers = new double[5];
                for (int index = 0; index < 5; index++) {
                    numbers[index] = Double.parseDouble(words[index + 1]);
                }
                pr entity = words[0].equals("player")
                        ? new wn(world, numbers[0], numbers[1], numbers[2], numbers[3], numbers[4])
                        : new pr(world, numbers[0], numbers[1], numbers[2], numbers[3], numbers[4]);
                entity.jump();
                double before = entity.motionY();
                MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
                System.out.println(String.format(Locale.ROOT, "%s: motionY %.2f -> %.2f",
                        item, before, entity.motionY()));
            } else {
                throw new IllegalArgumentException("Not a block or entity line: " + line);
            }
        }
    }

    private static afh blockOf(String name) {
        switch (name) {
            case "fence":
                return new agt();
            case "gate":
                return new agu();
            case "wall":
                return new akl();
            case "stone":
                return new afh();
            default:
                return null;
        }
    }
}
