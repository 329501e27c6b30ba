/*
 * Deferred register for the single thistle entity type, 0.5 by 0.5 in the MISC category, created
 * through MagicThistleEntity's (type, level) constructor; ENTITY_TYPES must be registered on the
 * mod bus, as the mod constructor does.
 */
package calvifen.wandsandroses.entity;

import calvifen.wandsandroses.WandsAndRoses;

import net.minecraft.world.entity.*;
import net.minecraftforge.registries.*;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, WandsAndRoses.MODID);
    public static final RegistryObject<EntityType<MagicThistleEntity>> MAGIC_THISTLE = ENTITY_TYPES.register("magic_thistle",
            () -> EntityType.Builder.<MagicThistleEntity>m_20704_(MagicThistleEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F).m_20712_("magic_thistle"));

    private ModEntities() {}
}
