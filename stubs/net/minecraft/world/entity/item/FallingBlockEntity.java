// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
  private FallingBlockEntity(Level level) { super(new EntityType<>(0.98F, 0.98F), level); }
  /**
   * Ignores state, unlike Minecraft, whose falling entity carries that block state.
   */
  public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
    FallingBlockEntity falling = new FallingBlockEntity(level);
    falling.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    level.m_7967_(falling);
    return falling;
  }
  public boolean m_6087_() { return !m_213877_(); }
}
