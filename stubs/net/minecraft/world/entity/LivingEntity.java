// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
  ItemStack mainHand = ItemStack.f_41583_;
  Set<MobEffect> effects = new HashSet<>();
  float health = 20.0F;
  ItemStack useItem = ItemStack.f_41583_;
  int useItemRemaining;

  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
  public void m_8119_() {
    super.m_8119_();
    if (m_6117_()) {
      useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
      if (--useItemRemaining == 0) m_5810_();
    }
  }
  public boolean m_6087_() { return !m_213877_(); }
  /**
   * Only lowers health, floored at zero, and always returns true, unlike Minecraft, where armor,
   * invulnerability ticks and death apply.
   */
  public boolean m_6469_(DamageSource source, float amount) { health = Math.max(0.0F, health - amount); return true; }
  public float m_21223_() { return health; }
  public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect.m_19544_()); }
  public boolean m_21023_(MobEffect effect) { return effects.contains(effect); }
  /**
   * Ignores the hand and gives the main-hand stack, unlike Minecraft.
   */
  public ItemStack m_21120_(InteractionHand hand) { return mainHand; }
  public void m_21008_(InteractionHand hand, ItemStack stack) { mainHand = stack; }
  public ItemStack m_21205_() { return mainHand; }
  public void m_6672_(InteractionHand hand) { useItem = m_21120_(hand); useItemRemaining = useItem.m_41720_().m_8105_(useItem); }
  public boolean m_6117_() { return useItem != ItemStack.f_41583_; }
  public int m_21252_() { return m_6117_() ? useItem.m_41720_().m_8105_(useItem) - useItemRemaining : 0; }
  public void m_5810_() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }
}
