// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
  Entity owner;

  protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
  public void m_5602_(Entity owner) { this.owner = owner; }
  public Entity m_19749_() { return owner; }
  /**
   * Ignores shooter, roll and inaccuracy, so there is no spread or inherited motion, unlike
   * Minecraft.
   */
  public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
    m_20256_(Vec3.m_82498_(xRot, yRot).m_82490_(velocity));
  }
  protected void m_5790_(EntityHitResult hit) { }
}
