/*
 * Mod entry point. The constructor registers the item and entity deferred registers on the mod
 * bus, registers TelekinesisPacket as message 0, subscribes this instance to the Forge bus, and
 * adds the client handlers only on the client. At the END phase of each server tick, the server is
 * passed to TelekinesisManager.tick.
 */
package calvifen.wandsandroses;

import calvifen.wandsandroses.client.WandsAndRosesClient;
import calvifen.wandsandroses.entity.ModEntities;
import calvifen.wandsandroses.item.*;
import calvifen.wandsandroses.network.TelekinesisPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(WandsAndRoses.MODID)
public class WandsAndRoses {
    public static final String MODID = "wandsandroses";
    /**
     * Protocol version "1"; both client and server accept only "1".
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, "main"),
            () -> "1", "1"::equals, "1"::equals);

    public WandsAndRoses() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        CHANNEL.registerMessage(0, TelekinesisPacket.class, TelekinesisPacket::encode, TelekinesisPacket::decode, TelekinesisPacket::handle);
        // Registering the instance, not the class, is what subscribes the non-static onServerTick.
        MinecraftForge.EVENT_BUS.register(this);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            WandsAndRosesClient.register(modEventBus);
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            TelekinesisManager.tick(event.getServer());
        }
    }
}
