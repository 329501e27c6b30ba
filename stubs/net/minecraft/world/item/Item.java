// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Item {
  int maxDamage;

  public Item(Properties properties) { maxDamage = properties.maxDamage; }
  /**
   * These three are abstract here, so every subclass must define them, while Minecraft gives
   * defaults.
   */
  public abstract InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand);
  public abstract void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int ticksRemaining);
  public abstract int m_8105_(ItemStack stack);

  public static class Properties {
    int maxDamage;

    public Properties m_41503_(int durability) { maxDamage = durability; return this; }
  }
}
