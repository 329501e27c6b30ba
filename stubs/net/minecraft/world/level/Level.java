// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class Level {
  public final List<SoundEvent> sounds = new ArrayList<>();
  protected final List<Entity> entities = new ArrayList<>();
  Map<BlockPos, BlockState> blocks = new HashMap<>();

  public boolean m_7967_(Entity entity) { return entities.add(entity); }
  public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
    return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)).map(type::cast).filter(filter).toList();
  }
  public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
    return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
  }
  public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
  public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
  /**
   * Builds a fresh empty block entity on each call, where Minecraft returns the one stored at that
   * position.
   */
  public BlockEntity m_7702_(BlockPos pos) { return m_8055_(pos).m_155947_() ? new BlockEntity() : null; }
  public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
  /**
   * Samples the ray every 0.05 blocks and treats non-air as full cubes; a miss has a null
   * position, unlike Minecraft.
   */
  public BlockHitResult m_45547_(ClipContext context) {
    Vec3 ray = context.to().m_82546_(context.from());
    for (double t = 0.0D; t <= 1.0D; t += 0.05D / ray.m_82553_()) {
      Vec3 at = context.from().m_82549_(ray.m_82490_(t));
      BlockPos pos = new BlockPos((int) Math.floor(at.f_82479_()), (int) Math.floor(at.f_82480_()), (int) Math.floor(at.f_82481_()));
      if (!m_8055_(pos).m_60795_()) return new BlockHitResult(HitResult.Type.BLOCK, pos);
    }
    return new BlockHitResult(HitResult.Type.MISS, null);
  }
}
