// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
  public boolean f_19794_, f_19864_;
  public int f_19797_;
  EntityType<?> type;
  Level level;
  UUID uuid = UUID.randomUUID();
  Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
  float xRot, yRot;
  boolean glowing, noGravity, removed;
  int fireTicks;

  public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
  /**
   * This moves by deltaMovement, pulls down by 0.04 when gravity is on, and counts down fire,
   * whereas Minecraft's base Entity.tick only runs baseTick and leaves movement and gravity to
   * subclasses.
   */
  public void m_8119_() {
    f_19797_++;
    fireTicks--;
    position = position.m_82549_(deltaMovement);
    if (!noGravity) deltaMovement = deltaMovement.m_82520_(0.0D, -0.04D, 0.0D);
  }
  public UUID m_20148_() { return uuid; }
  public Level m_9236_() { return level; }
  public boolean m_6084_() { return !removed; }
  public void m_146870_() { removed = true; }
  public boolean m_213877_() { return removed; }
  public boolean m_146886_() { return glowing; }
  public void m_146915_(boolean glowing) { this.glowing = glowing; }
  public boolean m_20068_() { return noGravity; }
  public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
  public Vec3 m_20184_() { return deltaMovement; }
  public void m_20256_(Vec3 motion) { deltaMovement = motion; }
  public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
  public Vec3 m_20182_() { return position; }
  public double m_20185_() { return position.f_82479_(); }
  public double m_20186_() { return position.f_82480_(); }
  public double m_20189_() { return position.f_82481_(); }
  public float m_20206_() { return type.height; }
  public double m_20188_() { return m_20186_() + type.height * 0.85F; }
  public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
  public float m_146909_() { return xRot; }
  public float m_146908_() { return yRot; }
  public Vec3 m_20154_() { return Vec3.m_82498_(xRot, yRot); }
  public AABB m_20191_() {
    double half = type.width / 2.0D;
    return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + type.height, m_20189_() + half);
  }
  public double m_20280_(Entity other) { return position.m_82557_(other.position); }
  public float m_6143_() { return 0.0F; }
  public boolean m_6087_() { return false; }
  public boolean m_7307_(Entity other) { return false; }
  public DamageSources m_269291_() { return new DamageSources(); }
  public boolean m_6469_(DamageSource source, float amount) { return false; }
  /**
   * This always replaces the fire timer, whereas Minecraft keeps the longer of the current and new
   * time.
   */
  public void m_20254_(int seconds) { fireTicks = seconds * 20; }
  public boolean m_6060_() { return fireTicks > 0; }
}
