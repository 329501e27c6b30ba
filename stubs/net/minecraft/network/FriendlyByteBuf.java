// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network;

import java.nio.ByteBuffer;

public record FriendlyByteBuf(ByteBuffer source) {
  /**
   * Writes the ordinal as a fixed four-byte int, where Minecraft writes a VarInt.
   */
  public void m_130068_(Enum<?> value) { source.putInt(value.ordinal()); }
  public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[source.getInt()]; }
  public void writeDouble(double value) { source.putDouble(value); }
  public double readDouble() { return source.getDouble(); }
}
