// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
  public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() { };
  public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>() { };
}
