// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;

public class TickEvent {
  public final Phase phase;

  protected TickEvent(Phase phase) { this.phase = phase; }

  /**
   * Only END here; Forge also has START.
   */
  public enum Phase { END }

  public static class ServerTickEvent extends TickEvent {
    MinecraftServer server;

    public ServerTickEvent(Phase phase, MinecraftServer server) { super(phase); this.server = server; }
    public MinecraftServer getServer() { return server; }
  }

  public static class ClientTickEvent extends TickEvent {
    public ClientTickEvent(Phase phase) { super(phase); }
  }
}
