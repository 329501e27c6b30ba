// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(HitResult.Type m_6662_, BlockPos m_82425_) {
}
