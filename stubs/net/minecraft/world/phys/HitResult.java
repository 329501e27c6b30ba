// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.phys;

public abstract class HitResult {
  public enum Type { MISS, BLOCK }
}
