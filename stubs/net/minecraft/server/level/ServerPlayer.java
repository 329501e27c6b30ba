// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
  public final MinecraftServer f_8924_;

  public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level); f_8924_ = server; }
  public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
}
