// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
  Map<String, Integer> ints = new HashMap<>();

  public boolean m_128441_(String key) { return ints.containsKey(key); }
  public int m_128451_(String key) { return ints.getOrDefault(key, 0); }
  public void m_128405_(String key, int value) { ints.put(key, value); }
}
