/*
 * Registers a Forge event listener that changes player jumps, and declares the mod identity
 * constants read by the @Mod annotation. The only setup step is the registration in initialize.
 */
package com.norvirex.jumpacrossfences;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(
        modid = JumpAcrossFences.MOD_ID,
        name = JumpAcrossFences.NAME,
        version = JumpAcrossFences.VERSION,
        acceptedMinecraftVersions = "[1.8.9]"
)
public final class JumpAcrossFences {
    public static final String MOD_ID = "jumpacrossfences";
    public static final String NAME = "Jump Across Fences";
    public static final String VERSION = "1.0.0";

    @Mod.EventHandler
    public void initialize(FMLInitializationEvent event) {
        // One shared handler instance receives every jump event posted on the Forge bus.
        MinecraftForge.EVENT_BUS.register(new PlayerFenceJumpHandler());
    }
}
