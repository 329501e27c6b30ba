// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
  ServerLevel overworld = new ServerLevel();
  PlayerList playerList = new PlayerList(this);

  public ServerLevel m_129783_() { return overworld; }
  public Iterable<ServerLevel> m_129785_() { return List.of(overworld); }
  public PlayerList m_6846_() { return playerList; }
  public void m_5705_(BooleanSupplier haveTime) {
    overworld.m_8793_(haveTime);
    // Only the END phase of ServerTickEvent is posted here; a Forge server also posts a START
    // phase each tick.
    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
  }
}
