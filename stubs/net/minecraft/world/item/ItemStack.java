// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack(null);
  Item item;
  CompoundTag tag = new CompoundTag();
  int damage;

  public ItemStack(Item item) { this.item = item; }
  /**
   * Gives null for the empty stack, where Minecraft gives air.
   */
  public Item m_41720_() { return item; }
  public CompoundTag m_41784_() { return tag; }
  public boolean m_41763_() { return m_41776_() > 0; }
  public int m_41773_() { return damage; }
  public void m_41721_(int damage) { this.damage = damage; }
  public int m_41776_() { return item.maxDamage; }
}
