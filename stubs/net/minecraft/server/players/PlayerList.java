// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.players;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record PlayerList(MinecraftServer server) {
  public ServerPlayer m_11259_(UUID uuid) { return server.m_129783_().m_8791_(uuid) instanceof ServerPlayer player ? player : null; }
}
