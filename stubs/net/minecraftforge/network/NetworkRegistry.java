// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.network;

import java.util.function.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
  public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
      Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
    // Ignores the name and version predicates, which Forge checks.
    return new SimpleChannel();
  }
}
