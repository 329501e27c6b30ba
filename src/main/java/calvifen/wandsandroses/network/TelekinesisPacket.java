/*
 * One client-to-server telekinesis command. encode writes the action and then the amount, and
 * decode reads them back in the same order. handle queues the work on the server thread and
 * dispatches the action to TelekinesisManager with the sending player.
 */
package calvifen.wandsandroses.network;

import calvifen.wandsandroses.item.TelekinesisManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** amount is the distance change of ADJUST. */
public record TelekinesisPacket(Action action, double amount) {
    /**
     * Sent as its ordinal, so both sides must keep this order of constants.
     */
    public enum Action { TOGGLE, ADJUST, RELEASE, THROW }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(action);
        buf.writeDouble(amount);
    }

    public static TelekinesisPacket decode(FriendlyByteBuf buf) {
        return new TelekinesisPacket(buf.m_130066_(Action.class), buf.readDouble());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            var player = context.get().getSender();
            switch (action) {
                case TOGGLE -> TelekinesisManager.toggle(player);
                case ADJUST -> TelekinesisManager.adjustDistance(player, amount);
                case RELEASE -> TelekinesisManager.release(player);
                case THROW -> TelekinesisManager.throwHeld(player);
            }
        });
    }
}
