/*
 * A wand item that fires magic thistle projectiles for as long as it stays in use, with a
 * per-stack ammo count. Firing is driven from m_5929_, which fires once every FIRE_INTERVAL_TICKS
 * ticks. Each shot goes through fireShot. On the server, fireShot spawns the projectile, homes it
 * on the nearest living entity inside a cone ahead of the player, wears the stack by one, and
 * subtracts ammo. When the ammo reaches zero, the count is refilled and RELOAD_TICKS is registered
 * against this item through the player. findTarget leaves out entities tied to the player by
 * ownership or by m_7307_ in either direction.
 */
package calvifen.wandsandroses.item;

import calvifen.wandsandroses.entity.MagicThistleEntity;

import java.lang.reflect.Method;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BaseWandItem extends Item {
    /**
     * Shots happen only on ticks where m_21252_ is a multiple of 4, such as 0, 4 and 8, so a held
     * wand fires at most one shot per four ticks.
     */
    protected static final int FIRE_INTERVAL_TICKS = 4;
    protected static final int RELOAD_TICKS = 20;
    protected static final int USE_DURATION_TICKS = 72000;
    protected static final float PROJECTILE_SPEED = 1.35F;
    protected static final double TARGETING_RANGE = 64.0D;
    /**
     * Used twice: to inflate the search box, and as the largest distance a candidate's eye may lie
     * from the aim line.
     */
    protected static final double AIM_CONE_RADIUS = 4.0D;

    private final MagicThistleKind kind;
    private final int maxShots;
    /**
     * NBT key built from the kind, so a TOXIC wand stores "toxic_shots_left" and each kind keeps
     * its own counter.
     */
    private final String shotsTag;

    public BaseWandItem(Item.Properties properties, MagicThistleKind kind, int maxShots) {
        super(properties);
        this.kind = kind;
        this.maxShots = maxShots;
        this.shotsTag = kind.name().toLowerCase() + "_shots_left";
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // An unusable stack returns early, so m_6672_ is never called and the item never enters
        // use.
        if (WandDurability.isUnusable(stack)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int ticksRemaining) {
        // Non-players and stacks that became unusable mid-use end the use through m_5810_ and
        // never fire.
        if (!(livingEntity instanceof Player player) || WandDurability.isUnusable(stack)) {
            livingEntity.m_5810_();
            return;
        }

        if (player.m_21252_() % FIRE_INTERVAL_TICKS != 0) {
            return;
        }

        // A plain held shot deals 4 damage and costs one ammo.
        fireShot(level, player, stack, createKind(false, false), 4.0F, 1);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION_TICKS;
    }

    protected MagicThistleKind createKind(boolean charged, boolean fullCharge) {
        return kind;
    }

    protected MagicThistleKind getBaseKind() {
        return kind;
    }

    public int getMaxShots() {
        return maxShots;
    }

    /**
     * If the key is absent the stack counts as full, so a new wand reads maxShots until its first
     * shot writes the key.
     */
    public int getShotsLeft(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        return tag.m_128441_(shotsTag) ? tag.m_128451_(shotsTag) : maxShots;
    }

    public String getAmmoLabel() {
        return switch (kind) {
            case TOXIC -> "Toxic Volley";
            case SCORCHING -> "Scorching Thistles";
            case FREEZING -> "Freezing Thistles";
            case JINX -> "Jinxed Thistles";
            default -> "Magic Thistles";
        };
    }

    /**
     * The sound plays on both sides, but only the server spawns the projectile, applies wear and
     * ammo cost, and records the stat.
     */
    protected void fireShot(Level level, Player player, ItemStack stack, MagicThistleKind shotKind, float damage, int ammoCost) {
        playShotSound(level, player);

        if (level instanceof ServerLevel serverLevel) {
            MagicThistleEntity arrow = new MagicThistleEntity(serverLevel, player, shotKind, damage);
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, PROJECTILE_SPEED, 0.4F);
            // When no target qualifies, the projectile flies only on its launch velocity.
            Entity target = findTarget(player);
            if (target != null) {
                arrow.setTarget(target);
            }
            serverLevel.m_7967_(arrow);
            WandDurability.damageWithoutBreaking(stack, 1);
            int shotsLeft = consumeShot(stack, ammoCost);
            // With maxShots 3 and cost 1, the third shot leaves 0, which refills the count to 3
            // and triggers the reload and m_5810_.
            if (shotsLeft <= 0) {
                resetShots(stack);
                player.m_36335_().m_41524_(this, RELOAD_TICKS);
                player.m_5810_();
            }
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    protected void playShotSound(Level level, Player player) {
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_144243_, SoundSource.PLAYERS, 0.45F, 1.7F);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12520_, SoundSource.PLAYERS, 0.18F, 1.75F);
    }

    /**
     * The count is clamped at zero, then stored and returned. For example, 1 shot left with cost 2
     * stores 0, not -1.
     */
    protected int consumeShot(ItemStack stack, int amount) {
        CompoundTag tag = stack.m_41784_();
        int shotsLeft = getShotsLeft(stack);
        shotsLeft = Math.max(0, shotsLeft - amount);
        tag.m_128405_(shotsTag, shotsLeft);
        return shotsLeft;
    }

    protected void resetShots(ItemStack stack) {
        stack.m_41784_().m_128405_(shotsTag, maxShots);
    }

    /**
     * Candidates come from a box that is the player's bounds stretched 64 blocks along the look
     * vector and inflated by 4. A candidate is kept only if its eye projects onto the look line
     * between 0 (exclusive) and 64, and lies within 4 blocks of that point. For example, an eye 10
     * ahead and 3 to the side gives 9 ≤ 16 and is kept, while 5 to the side gives 25 and is
     * rejected. The nearest kept candidate by squared distance wins.
     */
    public static Entity findTarget(Player player) {
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_();
        AABB searchBox = player.m_20191_()
                .m_82369_(look.m_82490_(TARGETING_RANGE))
                .m_82400_(AIM_CONE_RADIUS);

        Entity best = null;
        // This starts at 4096, so a candidate 64 or more blocks from the player is never picked.
        double bestDistance = TARGETING_RANGE * TARGETING_RANGE;
        for (LivingEntity candidate : player.m_9236_().m_6443_(LivingEntity.class, searchBox,
                entity -> entity.m_6084_() && entity != player && !isOwnedByPlayer(entity, player))) {
            Vec3 toTarget = candidate.m_146892_().m_82546_(eye);
            double projection = toTarget.m_82526_(look);
            if (projection <= 0.0D || projection > TARGETING_RANGE) {
                continue;
            }

            Vec3 closestPoint = eye.m_82549_(look.m_82490_(projection));
            if (candidate.m_146892_().m_82557_(closestPoint) > AIM_CONE_RADIUS * AIM_CONE_RADIUS) {
                continue;
            }

            double distance = player.m_20280_(candidate);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = candidate;
            }
        }
        return best;
    }

    /**
     * True if the player's UUID matches an OwnableEntity's owner, if m_7307_ holds either way, or
     * if an owner accessor found by reflection returns the player.
     */
    private static boolean isOwnedByPlayer(LivingEntity entity, Player player) {
        UUID playerUuid = player.m_20148_();
        if (entity instanceof OwnableEntity ownable
                && playerUuid.equals(ownable.m_21805_())) {
            return true;
        }
        return player.m_7307_(entity)
                || entity.m_7307_(player)
                || ownerUuidFromCustomMob(entity).map(playerUuid::equals).orElse(false);
    }

    /**
     * The four public no-argument names are tried in order, and the first that yields a UUID,
     * Player or String wins. Null or any other return type moves on to the next name. A malformed
     * UUID string throws IllegalArgumentException, which is caught, and the next name is tried.
     */
    private static Optional<UUID> ownerUuidFromCustomMob(LivingEntity entity) {
        String[] methodNames = {"getOwnerUUID", "getOwnerUuid", "getOwnerId", "getOwner"};
        for (String methodName : methodNames) {
            try {
                Method method = entity.getClass().getMethod(methodName);
                Object value = method.invoke(entity);
                if (value instanceof UUID uuid) {
                    return Optional.of(uuid);
                }
                if (value instanceof Player owner) {
                    return Optional.of(owner.m_20148_());
                }
                if (value instanceof String uuidString) {
                    return Optional.of(UUID.fromString(uuidString));
                }
            } catch (ReflectiveOperationException | IllegalArgumentException ignored) {
                // Accessor missing or unusable on this mob; try the next name.
            }
        }
        return Optional.empty();
    }
}
