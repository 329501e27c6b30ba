// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public record Block(float m_155943_, boolean hasBlockEntity) {
  public BlockState m_49966_() { return new BlockState(this, hasBlockEntity); }
}
