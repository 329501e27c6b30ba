// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
  /**
   * This is one context shared by all callers, where Forge returns the active mod's own.
   */
  private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
  IEventBus modEventBus = new IEventBus();

  public static FMLJavaModLoadingContext get() { return CONTEXT; }
  public IEventBus getModEventBus() { return modEventBus; }
}
