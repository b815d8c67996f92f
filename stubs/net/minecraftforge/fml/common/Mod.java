// Stand-in for Forge's @Mod: marks a mod's main class. The launcher reads it at run time.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();

    String name();

    String version();

    String acceptedMinecraftVersions();

    /** Marks a method of the mod that the loader calls with a loading event. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {
    }
}
