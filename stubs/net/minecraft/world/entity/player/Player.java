// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.stats.Stat;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
  public final Map<Stat<?>, Integer> stats = new HashMap<>();
  ItemCooldowns cooldowns = new ItemCooldowns();

  public Player(Level level) { super(new EntityType<>(0.6F, 1.8F), level); }
  public void m_8119_() { super.m_8119_(); cooldowns.m_41518_(); }
  public ItemCooldowns m_36335_() { return cooldowns; }
  /**
   * This counts the stat here for any player, where Minecraft's base Player ignores it and only
   * ServerPlayer records it.
   */
  public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
}
