/*
 * Server-side telekinesis, tracked per player in a static map keyed by player UUID. toggle creates
 * a SELECTING state, and each tick then adds whichever entity or block the player looks at. A
 * second toggle locks the selection: it lifts the selected blocks into floating falling-block
 * entities and switches the state to HELD. In HELD, tick pulls each entity toward a point
 * state.distance along the gaze, plus that entity's recorded offset. The state is removed by
 * another toggle, by release, by throwHeld, by pushing the distance past MAX_DISTANCE, by losing
 * the main-hand wand, or when the player is gone. Except for throwHeld, which resets the flags
 * itself before adding motion, removal runs cleanup, which resets the flags set through m_146915_,
 * m_20242_ and f_19794_.
 */
package calvifen.wandsandroses.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class TelekinesisManager {
    /**
     * Reach of both raycasts, and the greatest distance a target may be from the player. Distances
     * are compared squared, against 4096.
     */
    private static final double RANGE = 64.0D;
    private static final double MIN_DISTANCE = 2.0D;
    private static final double MAX_DISTANCE = 64.0D;
    /**
     * The fraction of the gap to the hold spot applied as velocity each tick. A 10-block gap gives
     * 7.2, which MAX_SPEED then caps at 5.
     */
    private static final double HOLD_STRENGTH = 0.72D;
    private static final double MAX_SPEED = 5.0D;
    private static final int BLOCK_SELECT_PARTICLES = 3;
    /**
     * Entries are added only in toggle. They are removed by clear, throwHeld and tick.
     */
    private static final Map<UUID, State> STATES = new HashMap<>();

    private TelekinesisManager() {}

    /**
     * Without a main-hand wand this always clears. Otherwise the first call starts selecting, the
     * second locks, and the third clears.
     */
    public static void toggle(ServerPlayer player) {
        if (!isMainHandWand(player)) {
            clear(player);
            return;
        }

        State state = STATES.get(player.m_20148_());
        if (state == null) {
            STATES.put(player.m_20148_(), new State());
            return;
        }

        if (state.phase == Phase.SELECTING) {
            lock(player, state);
        } else {
            clear(player);
        }
    }

    /**
     * Only HELD states react. A sum above MAX_DISTANCE drops the whole hold instead of clamping,
     * so 63 + 2 clears. A small result is raised to MIN_DISTANCE, so 3 - 2 becomes 2.
     */
    public static void adjustDistance(ServerPlayer player, double amount) {
        State state = STATES.get(player.m_20148_());
        if (state == null || state.phase != Phase.HELD) {
            return;
        }

        double next = state.distance + amount;
        if (next > MAX_DISTANCE) {
            clear(player);
            return;
        }

        state.distance = clamp(next, MIN_DISTANCE, MAX_DISTANCE);
    }

    public static void release(ServerPlayer player) {
        clear(player);
    }

    /**
     * The state is removed first so tick no longer pulls the targets. Each target gets its flags
     * reset and a velocity of the normalised look times 2.4, plus 0.25 upward. This also runs in
     * SELECTING, where selected blocks have no entity and are skipped.
     */
    public static void throwHeld(ServerPlayer player) {
        State state = STATES.remove(player.m_20148_());
        if (state == null) {
            return;
        }

        Vec3 throwMotion = player.m_20154_().m_82541_().m_82490_(2.4D).m_82520_(0.0D, 0.25D, 0.0D);
        for (Target target : state.targets) {
            Entity entity = findEntity(player.f_8924_, target.entityUuid);
            if (entity == null) {
                continue;
            }

            entity.m_146915_(false);
            if (entity instanceof FallingBlockEntity falling) {
                falling.m_20242_(false);
                falling.f_19794_ = false;
            }
            entity.m_20256_(throwMotion);
            entity.f_19864_ = true;
        }
    }

    public static void tick(MinecraftServer server) {
        Iterator<Map.Entry<UUID, State>> iterator = STATES.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, State> entry = iterator.next();
            ServerPlayer player = server.m_6846_().m_11259_(entry.getKey());
            State state = entry.getValue();

            // A missing, dead or wandless player ends the hold. This is the only cleanup path when
            // a player is not online.
            if (player == null || !player.m_6084_() || !isMainHandWand(player)) {
                cleanup(server, state);
                iterator.remove();
                continue;
            }

            if (state.phase == Phase.SELECTING) {
                tickSelecting(player, state);
            } else if (!tickHeld(player, state)) {
                cleanup(server, state);
                iterator.remove();
            }
        }
    }

    /**
     * A target is added every tick the player looks at something new. The flag on in-range
     * selected entities is reapplied each tick, and selected blocks shed particles on every fourth
     * tick of f_19797_.
     */
    private static void tickSelecting(ServerPlayer player, State state) {
        addLookedAtTarget(player, state);

        for (Target target : state.targets) {
            if (target.entityUuid != null) {
                Entity entity = player.m_284548_().m_8791_(target.entityUuid);
                if (entity != null && entity.m_6084_() && player.m_20280_(entity) <= RANGE * RANGE) {
                    entity.m_146915_(true);
                }
            } else if (target.blockPos != null && player.f_19797_ % 4 == 0) {
                spawnBlockSelection(player.m_284548_(), target.blockPos, BLOCK_SELECT_PARTICLES);
            }
        }
    }

    /**
     * At most one target is added per call, and entities take priority. An entity that is already
     * selected does not stop the block raycast, so looking at it can still select the block behind
     * it.
     */
    private static void addLookedAtTarget(ServerPlayer player, State state) {
        EntityHitResult entityHit = raycastEntity(player);
        if (entityHit != null) {
            Entity entity = entityHit.m_82443_();
            if (entity != player && entity.m_6084_() && !state.hasEntity(entity.m_20148_())) {
                entity.m_146915_(true);
                state.targets.add(Target.selectedEntity(entity.m_20148_()));
                return;
            }
        }

        BlockHitResult blockHit = raycastBlock(player);
        if (blockHit.m_6662_() != HitResult.Type.BLOCK) {
            return;
        }

        ServerLevel level = player.m_284548_();
        BlockPos pos = blockHit.m_82425_().m_7949_();
        BlockState blockState = level.m_8055_(pos);
        // Blocks that fail canSelectBlock or are already selected are ignored.
        if (!canSelectBlock(level, pos, blockState) || state.hasBlock(pos)) {
            return;
        }

        state.targets.add(Target.selectedBlock(pos, blockState));
        // A burst of 18 particles marks a new selection, against 3 for the periodic marks.
        spawnBlockSelection(level, pos, 18);
    }

    /**
     * Two passes. The first pass drops entities that vanished, and blocks whose state changed
     * since selection or that no longer pass canSelectBlock. Each surviving block is replaced with
     * the state from m_49966_ and spawned as a floating falling block. The second pass sets
     * distance to the eye-to-average-center distance and recomputes offsets from that hold point,
     * so the group starts where it already is.
     */
    private static void lock(ServerPlayer player, State state) {
        if (state.targets.isEmpty()) {
            clear(player);
            return;
        }

        Vec3 holdPoint = player.m_146892_().m_82549_(player.m_20154_().m_82490_(initialHoldDistance(player, state)));
        ServerLevel level = player.m_284548_();
        Iterator<Target> iterator = state.targets.iterator();
        while (iterator.hasNext()) {
            Target target = iterator.next();
            if (target.entityUuid != null) {
                Entity entity = level.m_8791_(target.entityUuid);
                if (entity == null || !entity.m_6084_()) {
                    // Wrapping the single target in a fresh State lets cleanup reset just that
                    // entity.
                    cleanup(player.f_8924_, new State(target));
                    iterator.remove();
                    continue;
                }
                target.offset = entityCenter(entity).m_82546_(holdPoint);
                entity.m_146915_(true);
                continue;
            }

            if (target.blockPos == null || target.blockState == null) {
                iterator.remove();
                continue;
            }

            BlockState current = level.m_8055_(target.blockPos);
            if (!current.equals(target.blockState) || !canSelectBlock(level, target.blockPos, current)) {
                iterator.remove();
                continue;
            }

            // Lift the block out of the world as a floating falling-block entity.
            level.m_7731_(target.blockPos, Blocks.f_50016_.m_49966_(), 3);
            FallingBlockEntity falling = FallingBlockEntity.m_201971_(level, target.blockPos, current);
            falling.m_20242_(true);
            falling.f_19794_ = true;
            falling.m_146915_(true);
            // The target becomes an entity target, so every target left in HELD carries an
            // entityUuid, which tickHeld relies on.
            target.entityUuid = falling.m_20148_();
            target.blockPos = null;
            target.blockState = null;
            target.offset = entityCenter(falling).m_82546_(holdPoint);
        }

        if (state.targets.isEmpty()) {
            clear(player);
            return;
        }

        state.phase = Phase.HELD;
        // For example, an average center 1.5 blocks from the eye gives a distance of 2.
        state.distance = clamp(player.m_146892_().m_82554_(averageCenter(player.f_8924_, state)), MIN_DISTANCE, MAX_DISTANCE);
        Vec3 newHoldPoint = player.m_146892_().m_82549_(player.m_20154_().m_82490_(state.distance));
        for (Target target : state.targets) {
            Entity entity = findEntity(player.f_8924_, target.entityUuid);
            if (entity != null) {
                target.offset = entityCenter(entity).m_82546_(newHoldPoint);
            }
        }
    }

    /**
     * Entities are looked up only in the player's level. One in another level, or more than 64
     * blocks away, is dropped. Motion is the gap times HOLD_STRENGTH, capped at MAX_SPEED.
     */
    private static boolean tickHeld(ServerPlayer player, State state) {
        if (state.targets.isEmpty()) {
            return false;
        }

        Vec3 holdPoint = player.m_146892_().m_82549_(player.m_20154_().m_82490_(state.distance));
        Iterator<Target> iterator = state.targets.iterator();
        while (iterator.hasNext()) {
            Target target = iterator.next();
            Entity entity = player.m_284548_().m_8791_(target.entityUuid);
            if (entity == null || !entity.m_6084_() || player.m_20280_(entity) > RANGE * RANGE) {
                cleanup(player.f_8924_, new State(target));
                iterator.remove();
                continue;
            }

            entity.m_146915_(true);
            if (entity instanceof FallingBlockEntity falling) {
                falling.m_20242_(true);
                falling.f_19794_ = true;
            }

            Vec3 desiredCenter = holdPoint.m_82549_(target.offset);
            Vec3 delta = desiredCenter.m_82546_(entityCenter(entity));
            Vec3 motion = delta.m_82490_(HOLD_STRENGTH);
            if (motion.m_82553_() > MAX_SPEED) {
                motion = motion.m_82541_().m_82490_(MAX_SPEED);
            }
            entity.m_20256_(motion);
            entity.f_19864_ = true;
        }

        return !state.targets.isEmpty();
    }

    private static void clear(ServerPlayer player) {
        State state = STATES.remove(player.m_20148_());
        if (state != null) {
            cleanup(player.f_8924_, state);
        }
    }

    /**
     * This only resets entity flags, and callers remove the state from the map.
     */
    private static void cleanup(MinecraftServer server, State state) {
        for (Target target : state.targets) {
            Entity entity = findEntity(server, target.entityUuid);
            if (entity == null) {
                continue;
            }
            entity.m_146915_(false);
            if (entity instanceof FallingBlockEntity falling) {
                falling.m_20242_(false);
                falling.f_19794_ = false;
            }
        }
    }

    /**
     * Searches every level in order and returns the first match. A null UUID (an unlifted block
     * target) gives null.
     */
    private static Entity findEntity(MinecraftServer server, UUID uuid) {
        if (uuid == null) {
            return null;
        }
        for (ServerLevel level : server.m_129785_()) {
            Entity entity = level.m_8791_(uuid);
            if (entity != null) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Not an exact nearest-along-ray pick. Among the filtered entities whose box, inflated by
     * m_6143_ plus 0.35, meets the eye-to-end segment, the one nearest the player wins.
     */
    private static EntityHitResult raycastEntity(ServerPlayer player) {
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = eye.m_82549_(look.m_82490_(RANGE));
        AABB search = player.m_20191_().m_82369_(look.m_82490_(RANGE)).m_82400_(1.0D);

        Entity best = null;
        double bestDistance = RANGE * RANGE;
        for (Entity entity : player.m_9236_().m_6249_(player, search,
                candidate -> candidate.m_6084_() && candidate.m_6087_())) {
            AABB box = entity.m_20191_().m_82400_(entity.m_6143_() + 0.35D);
            if (box.m_82371_(eye, end).isEmpty()) {
                continue;
            }

            double distance = player.m_20280_(entity);
            if (distance < bestDistance) {
                best = entity;
                bestDistance = distance;
            }
        }

        return best == null ? null : new EntityHitResult(best);
    }

    /**
     * Uses outline shapes and ignores fluids.
     */
    private static BlockHitResult raycastBlock(ServerPlayer player) {
        Vec3 eye = player.m_146892_();
        Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(RANGE));
        return player.m_9236_().m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE,
                ClipContext.Fluid.NONE, player));
    }

    /**
     * Rejects a state where m_60795_ or m_155947_ is true, or where m_155943_ is negative. Also
     * rejects any position that holds a block entity.
     */
    private static boolean canSelectBlock(ServerLevel level, BlockPos pos, BlockState state) {
        if (state.m_60795_() || state.m_60734_().m_155943_() < 0.0F || state.m_155947_()) {
            return false;
        }

        BlockEntity blockEntity = level.m_7702_(pos);
        return blockEntity == null;
    }

    /**
     * Averages eye distances over targets that can be located. Entities not found in the player's
     * level give a null center and are skipped. Distances of 4 and 10 give 7, and no located
     * target gives 8, all clamped to 2 to 64.
     */
    private static double initialHoldDistance(ServerPlayer player, State state) {
        Vec3 eye = player.m_146892_();
        double total = 0.0D;
        int count = 0;
        for (Target target : state.targets) {
            Vec3 center = target.entityUuid != null
                    ? entityCenter(player.m_284548_().m_8791_(target.entityUuid))
                    : Vec3.m_82512_(target.blockPos);
            if (center == null) {
                continue;
            }
            total += eye.m_82554_(center);
            count++;
        }
        return clamp(count == 0 ? 8.0D : total / count, MIN_DISTANCE, MAX_DISTANCE);
    }

    /**
     * Returns the origin vector if no target resolves.
     */
    private static Vec3 averageCenter(MinecraftServer server, State state) {
        Vec3 total = Vec3.f_82478_;
        int count = 0;
        for (Target target : state.targets) {
            Entity entity = findEntity(server, target.entityUuid);
            if (entity == null) {
                continue;
            }
            total = total.m_82549_(entityCenter(entity));
            count++;
        }
        return count == 0 ? Vec3.f_82478_ : total.m_82490_(1.0D / count);
    }

    /**
     * Position raised by half the height. A null entity passes through as null for
     * initialHoldDistance.
     */
    private static Vec3 entityCenter(Entity entity) {
        if (entity == null) {
            return null;
        }
        return entity.m_20182_().m_82520_(0.0D, entity.m_20206_() * 0.5D, 0.0D);
    }

    /**
     * The second particle type uses a third of the count, at least 1, so 18 gives 6 and 3 gives 1.
     */
    private static void spawnBlockSelection(ServerLevel level, BlockPos pos, int count) {
        level.m_8767_(ParticleTypes.f_175830_, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D,
                pos.m_123343_() + 0.5D, count, 0.55D, 0.55D, 0.55D, 0.01D);
        level.m_8767_(ParticleTypes.f_123810_, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D,
                pos.m_123343_() + 0.5D, Math.max(1, count / 3), 0.5D, 0.5D, 0.5D, 0.01D);
    }

    private static boolean isMainHandWand(ServerPlayer player) {
        return ModItems.isWand(player.m_21205_().m_41720_());
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private enum Phase { SELECTING, HELD }

    private static final class State {
        private Phase phase = Phase.SELECTING;
        private final List<Target> targets = new ArrayList<>();
        private double distance = 8.0D;

        /**
         * toggle passes no targets. lock and tickHeld pass one target, so cleanup acts on a lone
         * entity.
         */
        private State(Target... targets) {
            this.targets.addAll(List.of(targets));
        }

        private boolean hasEntity(UUID uuid) {
            for (Target target : targets) {
                if (uuid.equals(target.entityUuid)) {
                    return true;
                }
            }
            return false;
        }

        private boolean hasBlock(BlockPos pos) {
            for (Target target : targets) {
                if (pos.equals(target.blockPos)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Holds either an entity UUID or a block position with its selected state. offset is the
     * vector from the hold point to the entity's center, fixed at lock time.
     */
    private static final class Target {
        private UUID entityUuid;
        private BlockPos blockPos;
        private BlockState blockState;
        private Vec3 offset = Vec3.f_82478_;

        private static Target selectedEntity(UUID entityUuid) {
            Target target = new Target();
            target.entityUuid = entityUuid;
            return target;
        }

        private static Target selectedBlock(BlockPos blockPos, BlockState blockState) {
            Target target = new Target();
            target.blockPos = blockPos;
            target.blockState = blockState;
            return target;
        }
    }
}
