// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent {
  public final List<KeyMapping> mappings = new ArrayList<>();

  public void register(KeyMapping mapping) { mappings.add(mapping); }
}
