// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.network.simple;

import java.nio.ByteBuffer;
import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
  public static ServerPlayer connectedPlayer; // set by the host: the sender
  List<Consumer<Object>> messages = new ArrayList<>();

  public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
      Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    messages.add(message -> {
      if (!type.isInstance(message)) return;
      FriendlyByteBuf buf = new FriendlyByteBuf(ByteBuffer.allocate(256));
      encoder.accept(type.cast(message), buf);
      buf.source().flip();
      NetworkEvent.Context context = new NetworkEvent.Context(connectedPlayer);
      handler.accept(decoder.apply(buf), () -> context);
    });
  }
  /**
   * Handles the message at once on this thread via a 256-byte buffer; Forge sends it over the
   * network.
   */
  public void sendToServer(Object message) { messages.forEach(send -> send.accept(message)); }
}
