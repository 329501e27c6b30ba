// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
  public final Map<SimpleParticleType, Integer> particles = new HashMap<>();

  public Entity m_8791_(UUID uuid) { return entities.stream().filter(e -> e.m_20148_().equals(uuid) && !e.m_213877_()).findFirst().orElse(null); }
  /**
   * This only tallies count per type and returns count, where Minecraft sends packets and returns
   * how many players received them.
   */
  public int m_8767_(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    particles.merge(type, count, Integer::sum);
    return count;
  }
  public void m_8793_(BooleanSupplier haveTime) {
    for (Entity entity : List.copyOf(entities)) if (!entity.m_213877_()) entity.m_8119_();
  }
}
