// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.sounds;

public class SoundEvents {
  public static final SoundEvent f_12520_ = new SoundEvent(), f_144243_ = new SoundEvent();
}
