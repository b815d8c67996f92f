// Stand-in for the game's player (obfuscated name): a living entity.
package unnamed;

public class wn extends pr {
    public wn(adm world, double posX, double posY, double posZ, double motionX, double motionZ) {
        super(world, posX, posY, posZ, motionX, motionZ);
    }
}
