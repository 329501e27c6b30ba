// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
  List<Runnable> entries = new ArrayList<>();

  public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(); }
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    RegistryObject<I> object = new RegistryObject<>();
    entries.add(() -> object.value = supplier.get());
    return object;
  }
  /**
   * Runs suppliers at once, ignoring the bus, unlike Forge's later registry event.
   */
  public void register(IEventBus bus) { entries.forEach(Runnable::run); }
}
