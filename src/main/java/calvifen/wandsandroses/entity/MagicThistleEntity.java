/*
 * Homing projectile for the wands. Each tick, while its target is a living entity that is still
 * alive, its motion is turned toward the target's mid-height at its current speed, and then the
 * arrow tick runs. On hitting an entity it deals its own damage value, adds its kind's effect to
 * living victims and removes itself.
 */
package calvifen.wandsandroses.entity;

import calvifen.wandsandroses.item.MagicThistleKind;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/** A wand's homing projectile; an Arrow, so the vanilla arrow renderer draws it. */
public class MagicThistleEntity extends Arrow {
    private MagicThistleKind kind = MagicThistleKind.MAGIC;
    private float damage;
    private Entity target;

    public MagicThistleEntity(EntityType<? extends MagicThistleEntity> type, Level level) {
        super(type, level);
    }

    public MagicThistleEntity(Level level, LivingEntity shooter, MagicThistleKind kind, float damage) {
        this(ModEntities.MAGIC_THISTLE.get(), level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
        m_5602_(shooter);
        this.kind = kind;
        this.damage = damage;
    }

    public Entity getTarget() {
        return target;
    }

    public void setTarget(Entity target) {
        this.target = target;
    }

    @Override
    public void m_8119_() {
        if (target instanceof LivingEntity living && living.m_6084_()) {
            // Example: from (0.5, 1, 0) moving at speed 3 toward a target at (0.5, 0, 10) of
            // height 2, the aim point is (0.5, 1, 10), giving motion (0, 0, 3).
            m_20256_(living.m_20182_().m_82520_(0.0D, living.m_20206_() * 0.5D, 0.0D).m_82546_(m_20182_())
                    .m_82541_().m_82490_(m_20184_().m_82553_()));
        }
        super.m_8119_();
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        Entity entity = hit.m_82443_();
        entity.m_6469_(m_269291_().m_269418_(this, m_19749_()), damage);
        if (entity instanceof LivingEntity living) {
            // MAGIC has no case, so it only deals damage. Poison and slowness last 100 ticks
            // (slowness at amplifier 1), fire lasts 5 seconds, and the JINX effect lasts 600
            // ticks.
            switch (kind) {
                case TOXIC -> living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
                case SCORCHING -> living.m_20254_(5);
                case FREEZING -> living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));
                case JINX -> living.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 600, 0));
            }
        }
        // Removed after its first entity hit; the parent's hit handling is never called.
        m_146870_();
    }
}
