/*
 * Registers one wand per thistle kind, named with the lower-cased kind plus "_wand" and given a
 * maximum damage of 250. WANDS maps each kind to its registry object in enum order.
 */
package calvifen.wandsandroses.item;

import calvifen.wandsandroses.WandsAndRoses;

import java.util.*;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, WandsAndRoses.MODID);
    public static final Map<MagicThistleKind, RegistryObject<BaseWandItem>> WANDS = new EnumMap<>(MagicThistleKind.class);

    static {
        for (MagicThistleKind kind : MagicThistleKind.values()) {
            WANDS.put(kind, ITEMS.register(kind.name().toLowerCase() + "_wand",
                    () -> new BaseWandItem(new Item.Properties().m_41503_(250), kind, 12)));
        }
    }

    private ModItems() {}

    public static boolean isWand(Item item) {
        return item instanceof BaseWandItem;
    }
}
