// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult m_19089_, T m_19095_) {
  public static <T> InteractionResultHolder<T> m_19096_(T value) { return new InteractionResultHolder<>(InteractionResult.CONSUME, value); }
  public static <T> InteractionResultHolder<T> m_19100_(T value) { return new InteractionResultHolder<>(InteractionResult.FAIL, value); }
}
