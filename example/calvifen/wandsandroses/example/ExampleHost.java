/*
 * Loads the mod once as a client and builds a small world to drive it: a server, its single level,
 * and a floating player holding a wand of the chosen kind. The static block posts the key and
 * renderer registration events. The instance helpers then place floating entities, step the
 * server, fire the wand and click key mappings by name. press ends with a client tick so that the
 * client handler sends the queued packets. run prints a toxic wand's shots and a short telekinesis
 * sequence.
 */
package calvifen.wandsandroses.example;

import calvifen.wandsandroses.WandsAndRoses;
import calvifen.wandsandroses.entity.MagicThistleEntity;
import calvifen.wandsandroses.item.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.simple.SimpleChannel;

/** The host: loads the mod as a client; a world is a player at (0.5, 0, 0.5) facing +Z, wand in hand. */
public class ExampleHost {
    static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();
    static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    /**
     * The block used by lift and run, at y 1 and eight blocks ahead along +Z; its centre is at z
     * 8.5.
     */
    static final BlockPos BLOCK = new BlockPos(0, 1, 8);

    static {
        // Must come before the mod is constructed, because the constructor adds the client
        // handlers only when dist is CLIENT. Without them, the two posts below would register no
        // keys and no renderer.
        FMLEnvironment.dist = Dist.CLIENT;
        new WandsAndRoses();
        FMLJavaModLoadingContext.get().getModEventBus().post(KEYS);
        FMLJavaModLoadingContext.get().getModEventBus().post(RENDERERS);
    }

    /**
     * Field initializers run in order, and spawn needs level, so these three must stay in this
     * order.
     */
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.m_129783_();
    final ServerPlayer player = spawn(new ServerPlayer(server, level), 0.0D, 0.5D);
    final ItemStack wand;

    /**
     * The player is stored in SimpleChannel's static connectedPlayer, so each newly built host
     * replaces the previous one's player there.
     */
    ExampleHost(MagicThistleKind kind) {
        wand = new ItemStack(ModItems.WANDS.get(kind).get());
        player.m_21008_(InteractionHand.MAIN_HAND, wand);
        SimpleChannel.connectedPlayer = player;
    }

    <T extends Entity> T spawn(T entity, double y, double z) {
        // Every spawned entity sits at x 0.5 and has m_20242_(true) set, which in the Entity stub
        // turns gravity off.
        entity.m_6034_(0.5D, y, z);
        entity.m_20242_(true);
        level.m_7967_(entity);
        return entity;
    }

    Zombie zombie(double y, double z) {
        return spawn(new Zombie(level), y, z);
    }

    <T extends Entity> List<T> all(Class<T> type) {
        // Matches every entity of the type inside ±99 of the origin, so the tests' farthest
        // placements at z 90.5 are still found.
        return level.m_6443_(type, new AABB(-99, -99, -99, 99, 99, 99), entity -> true);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // One call is one game tick: the server stub ticks every live entity, then posts an
            // END ServerTickEvent that the mod passes to TelekinesisManager.
            server.m_5705_(() -> true);
        }
    }

    InteractionResult use() {
        return wand.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_();
    }

    /**
     * Each iteration queues one click, and the single client tick afterwards sends one packet per
     * click, so press("closer", 5) sends five ADJUST packets in one tick. An unknown key name
     * throws NoSuchElementException.
     */
    void press(String key, int times) {
        for (int i = 0; i < times; i++) {
            KEYS.mappings.stream().filter(k -> k.m_90860_().equals("key.wandsandroses." + key)).findFirst().orElseThrow().click();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Toggles once, waits two ticks, then toggles again. Returns the first falling block found, or
     * null when nothing was lifted.
     */
    FallingBlockEntity lift(Block block) {
        level.m_7731_(BLOCK, block.m_49966_(), 3);
        press("toggle", 1);
        tick(2);
        press("toggle", 1);
        return all(FallingBlockEntity.class).stream().findFirst().orElse(null);
    }

    /** Owned through OwnableEntity, or (modded) only through a public getOwnerUUID string. */
    public static class Pet extends Zombie implements OwnableEntity {
        /**
         * modded decides which accessor exposes owner; the other accessor returns null.
         */
        private final UUID owner;
        private final boolean modded;

        Pet(Level level, UUID owner, boolean modded) {
            super(level);
            this.owner = owner;
            this.modded = modded;
        }

        @Override
        public UUID m_21805_() {
            return modded ? null : owner;
        }

        public String getOwnerUUID() {
            return modded ? owner.toString() : null;
        }
    }

    public static void main(String[] args) {
        new ExampleHost(MagicThistleKind.TOXIC).run();
    }

    private void run() {
        Zombie mob = zombie(0.555D, 4.5D);
        BaseWandItem item = (BaseWandItem) wand.m_41720_();
        use();
        tick(2);
        player.m_5810_();
        System.out.printf("%s: %d of %d shots left, wear %d, aimed at the mob: %s%n", item.getAmmoLabel(), item.getShotsLeft(wand),
                item.getMaxShots(), wand.m_41773_(), all(MagicThistleEntity.class).stream().map(t -> t.getTarget() == mob).toList());
        tick(20);
        System.out.printf("Mob health %.1f, poisoned %b%n", mob.m_21223_(), mob.m_21023_(MobEffects.f_19614_));
        // Places stone at BLOCK for the loop, which toggles twice, then presses farther and throw,
        // printing the state of the mob and the block ten ticks after each press.
        level.m_7731_(BLOCK, Blocks.f_50069_.m_49966_(), 3);
        for (String key : List.of("toggle", "toggle", "farther", "throw")) {
            press(key, 1);
            tick(10);
            System.out.printf("%s +10 ticks: mob at %s moving %s glowing %b; block gone %b, lifted %s%n", key, mob.m_20182_(),
                    mob.m_20184_(), mob.m_146886_(), level.m_8055_(BLOCK).m_60795_(), all(FallingBlockEntity.class).stream()
                    .map(stone -> stone.m_20182_() + " moving " + stone.m_20184_()).toList());
        }
    }
}
