/*
 * Client side of telekinesis. Five key mappings, each paired with the fixed packet it sends, are
 * registered through the mod bus, and the thistle entity gets the vanilla tipped-arrow renderer.
 * At the END phase of each client tick, every mapping's pending presses are drained, with one
 * packet sent to the server per press.
 */
package calvifen.wandsandroses.client;

import calvifen.wandsandroses.WandsAndRoses;
import calvifen.wandsandroses.entity.ModEntities;
import calvifen.wandsandroses.network.TelekinesisPacket;
import calvifen.wandsandroses.network.TelekinesisPacket.Action;

import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.TippableArrowRenderer;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.*;

/** Telekinesis keys (a letter's GLFW code is its ASCII) and the thistle renderer. */
public final class WandsAndRosesClient {
    /**
     * Map.of gives no iteration order, so packets from different keys pressed in the same tick may
     * be sent in any order. The packet records are reused for every send.
     */
    private static final Map<KeyMapping, TelekinesisPacket> KEYS = Map.of(
            key("toggle", 'G'), new TelekinesisPacket(Action.TOGGLE, 0.0D),
            key("closer", 'N'), new TelekinesisPacket(Action.ADJUST, -1.0D),
            key("farther", 'M'), new TelekinesisPacket(Action.ADJUST, 1.0D),
            key("throw", 'H'), new TelekinesisPacket(Action.THROW, 0.0D),
            key("release", 'J'), new TelekinesisPacket(Action.RELEASE, 0.0D));

    private static KeyMapping key(String name, int keyCode) {
        return new KeyMapping("key." + WandsAndRoses.MODID + "." + name, keyCode, "key.categories." + WandsAndRoses.MODID);
    }

    public static void register(IEventBus modEventBus) {
        // Registering the class subscribes only the two static registration handlers; the instance
        // registered on the Forge bus carries onClientTick.
        modEventBus.register(WandsAndRosesClient.class);
        MinecraftForge.EVENT_BUS.register(new WandsAndRosesClient());
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        KEYS.keySet().forEach(event::register);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.MAGIC_THISTLE.get(), TippableArrowRenderer::new);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            KEYS.forEach((key, packet) -> {
                // Loops until no press is left, so several presses in one tick give several
                // packets.
                while (key.m_90859_()) {
                    WandsAndRoses.CHANNEL.sendToServer(packet);
                }
            });
        }
    }
}
