// Stand-in for Forge's initialization event, handed to a mod's @Mod.EventHandler while it loads.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
