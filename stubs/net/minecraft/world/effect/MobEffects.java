// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.effect;

public class MobEffects {
  public static final MobEffect f_19590_ = new MobEffect(), f_19597_ = new MobEffect(), f_19614_ = new MobEffect();
}
