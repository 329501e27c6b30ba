package calvifen.wandsandroses.item;

import net.minecraft.world.item.ItemStack;

/** Wands stop one point short of breaking, and are then unusable. */
public final class WandDurability {
    private WandDurability() {}

    public static boolean isUnusable(ItemStack stack) {
        return stack.m_41763_() && stack.m_41773_() >= stack.m_41776_() - 1;
    }

    public static void damageWithoutBreaking(ItemStack stack, int amount) {
        if (stack.m_41763_()) {
            stack.m_41721_(Math.min(stack.m_41773_() + amount, stack.m_41776_() - 1));
        }
    }
}
