// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block m_60734_, boolean m_155947_) {
  public boolean m_60795_() { return m_60734_.equals(Blocks.f_50016_); }
}
