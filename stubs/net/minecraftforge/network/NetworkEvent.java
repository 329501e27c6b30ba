// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
  public record Context(ServerPlayer getSender) {
    public void enqueueWork(Runnable work) { work.run(); }
  }
}
