// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core.particles;

public class ParticleTypes {
  public static final SimpleParticleType f_123810_ = new SimpleParticleType(), f_175830_ = new SimpleParticleType();
}
