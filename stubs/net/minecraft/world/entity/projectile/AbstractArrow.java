// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Projectile {
  protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
  /**
   * Tests only entities on the path, unlike Minecraft, which also clips against blocks.
   */
  public void m_8119_() {
    Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
    for (Entity entity : m_9236_().m_6249_(this, m_20191_().m_82369_(m_20184_()).m_82400_(1.0D), e -> e.m_6087_() && e != m_19749_())) {
      if (entity.m_20191_().m_82400_(0.3D).m_82371_(from, to).isPresent()) { m_5790_(new EntityHitResult(entity)); return; }
    }
    super.m_8119_();
  }
}
