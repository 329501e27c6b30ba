/*
 * JUnit tests of the mod run through ExampleHost, with a new instance per test: a toxic wand and a
 * floating zombie four blocks ahead. They cover firing rate, ammo, cooldown and wear, homing
 * damage and effects per kind, target choice, and the telekinesis keys: lifting, distance limits,
 * throw, release, refused blocks, and clearing when the wand leaves the hand.
 */
package calvifen.wandsandroses.example;

import static calvifen.wandsandroses.example.ExampleHost.*;
import static calvifen.wandsandroses.item.MagicThistleKind.*;
import static org.junit.jupiter.api.Assertions.*;

import calvifen.wandsandroses.entity.*;
import calvifen.wandsandroses.item.*;

import java.util.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class WandsAndRosesTest extends ExampleHost {
    /**
     * Field initializers run after the ExampleHost constructor, so wand is already set here.
     */
    private final BaseWandItem item = (BaseWandItem) wand.m_41720_();
    private final Zombie mob = zombie(0.555D, 4.5D); // its center at eye height

    WandsAndRosesTest() {
        super(TOXIC);
    }

    /**
     * True while any flag that lifting sets on the mob or the block remains set; the release,
     * throw, drop and hand-change tests expect every one of them cleared.
     */
    private boolean anyFlag(FallingBlockEntity falling) {
        return mob.m_146886_() || falling.m_146886_() || falling.m_20068_() || falling.f_19794_;
    }

    @Test
    void modLoadRegistersTheThistleRenderer() {
        assertInstanceOf(TippableArrowRenderer.class,
                RENDERERS.renderers.get(ModEntities.MAGIC_THISTLE.get()).m_174009_(new EntityRendererProvider.Context()));
    }

    @Test
    void holdingUseFiresAThistleEveryFourTicksAtTheMobAhead() {
        mob.m_6034_(0.5D, 0.0D, 20.5D);
        use();
        tick(8);
        // Two shots in eight ticks; each costs one shot and one point of wear and adds one use
        // stat, and the shots make four sounds in total.
        assertEquals(2, all(MagicThistleEntity.class).stream().filter(thistle -> thistle.getTarget() == mob).count());
        assertEquals(10, item.getShotsLeft(wand));
        assertEquals(2, wand.m_41773_());
        assertEquals(2, player.stats.get(Stats.f_12982_.m_12902_(item)));
        assertEquals(4, level.sounds.size());
    }

    @Test
    void theEmptyingShotRefillsCoolsDownTwentyTicksAndStopsUse() {
        mob.m_146870_();
        use();
        // Twelve shots four ticks apart, starting on tick 1, put the emptying shot on tick 45 (1 +
        // 4 × 11). After 63 ticks the cooldown is still running, and tick 64 clears it.
        tick(45 + 18); // the emptying tick is the first of the 20
        assertFalse(player.m_6117_());
        assertEquals(12, item.getShotsLeft(wand));
        assertTrue(player.m_36335_().m_41519_(item));
        tick(1);
        assertFalse(player.m_36335_().m_41519_(item));
    }

    @Test
    void wearStopsOnePointShortOfBreakingAndAWornWandFailsUse() {
        // 248 plus two shots is capped at 249, one short of 250, and WandDurability counts damage
        // ≥ 249 as unusable, so use fails.
        wand.m_41721_(248);
        use();
        tick(8);
        assertEquals(249, wand.m_41773_());
        assertEquals(InteractionResult.FAIL, use());
    }

    @Test
    void aThistleHomesOnItsTargetAndDealsExactlyFourWithItsKindsEffect() {
        for (MagicThistleKind kind : MagicThistleKind.values()) {
            ExampleHost host = new ExampleHost(kind);
            Zombie mob = host.zombie(2.5D, 8.5D); // off the line of fire
            host.use();
            host.tick(1);
            host.player.m_5810_();
            host.tick(20);
            // A fresh zombie has 20 health, so 16 means exactly one hit of four.
            assertEquals(16.0F, mob.m_21223_());
            assertEquals(List.of(kind == TOXIC, kind == SCORCHING, kind == FREEZING, kind == JINX), List.of(
                    mob.m_21023_(MobEffects.f_19614_), mob.m_6060_(), mob.m_21023_(MobEffects.f_19597_), mob.m_21023_(MobEffects.f_19590_)));
        }
    }

    @Test
    void targetingTakesTheNearestInTheConeAheadWithinRangeButNoPet() {
        // Moves the mob behind the player, then adds a zombie up at y 4.3, another at z 66.5 and
        // the player's two pets; none of them is chosen. A stranger's pet at z 30.5 then beats a
        // zombie at z 40.5 as the nearer.
        mob.m_6034_(0.5D, 0.0D, -2.5D);
        zombie(4.3D, 10.5D);
        zombie(0.0D, 66.5D);
        spawn(new Pet(level, player.m_20148_(), false), 0.0D, 20.5D);
        spawn(new Pet(level, player.m_20148_(), true), 0.0D, 22.5D);
        assertNull(BaseWandItem.findTarget(player));
        Pet strangers = spawn(new Pet(level, UUID.randomUUID(), false), 0.0D, 30.5D);
        zombie(0.0D, 40.5D);
        assertSame(strangers, BaseWandItem.findTarget(player));
    }

    @Test
    void selectThenLockLiftsTheBlockFloatingAndGlowingAndHoldingPullsToTheHoldPointAndDropsTargetsPastSixtyFour() {
        FallingBlockEntity falling = lift(Blocks.f_50069_);
        assertTrue(mob.m_146886_() && falling.m_146886_() && falling.m_20068_() && falling.f_19794_);
        assertTrue(level.m_8055_(BLOCK).m_60795_() && level.particles.containsValue(18));
        tick(5);
        press("farther", 1);
        tick(10);
        // The farther press moves each held entity one block farther: the mob from z 4.5 to 5.5
        // and the block from its centre at 8.5 to 9.5.
        assertEquals("(0.50, 0.56, 5.50) (0.50, 1.00, 9.50)", mob.m_20182_() + " " + falling.m_20182_());
        // Both are now 90 blocks from the player, past 64, so the next tick drops them.
        mob.m_6034_(0.5D, 0.0D, 90.5D);
        falling.m_6034_(0.5D, 1.0D, 90.5D);
        tick(1);
        assertFalse(anyFlag(falling));
    }

    @Test
    void closerClampsAtTwoAndFartherPastSixtyFourReleases() {
        lift(Blocks.f_50016_);
        // Five closer presses from a distance of 4 stop at 2, giving z 2.5. Then 62 farther
        // presses reach 64, which is still held, and one more, to 65, releases.
        press("closer", 5);
        tick(10);
        assertEquals(2.5D, mob.m_20189_(), 1.0E-3D);
        press("farther", 62);
        assertTrue(mob.m_146886_());
        press("farther", 1);
        assertFalse(mob.m_146886_());
    }

    @Test
    void throwLaunchesEverythingAlongTheLookWithFlagsReset() {
        FallingBlockEntity falling = lift(Blocks.f_50069_);
        press("throw", 1);
        // Both get the same velocity: 2.4 along the look (+Z) plus 0.25 upward.
        assertEquals("(0.00, 0.25, 2.40) (0.00, 0.25, 2.40)", mob.m_20184_() + " " + falling.m_20184_());
        assertFalse(anyFlag(falling));
    }

    @Test
    void releaseDropsEverythingWithFlagsReset() {
        FallingBlockEntity falling = lift(Blocks.f_50069_);
        press("release", 1);
        tick(2);
        assertFalse(anyFlag(falling));
        assertTrue(falling.m_20186_() < 1.0D);
    }

    @Test
    void aChangedBlockBedrockAndBlockEntitiesAreNeverLifted() {
        level.m_7731_(BLOCK, Blocks.f_50069_.m_49966_(), 3);
        press("toggle", 1);
        tick(2);
        level.m_7731_(BLOCK, Blocks.f_50493_.m_49966_(), 3);
        press("toggle", 1);
        assertTrue(all(FallingBlockEntity.class).isEmpty());
        // Fresh hosts test the two blocks refused by this test's name, each on a clean level.
        assertNull(new ExampleHost(MAGIC).lift(Blocks.f_50752_));
        assertNull(new ExampleHost(MAGIC).lift(Blocks.f_50087_));
    }

    @Test
    void theHoldClearsWhenTheWandLeavesTheMainHand() {
        FallingBlockEntity falling = lift(Blocks.f_50069_);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        tick(1);
        assertFalse(anyFlag(falling));
    }
}
