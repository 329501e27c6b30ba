// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;

public class EntityRenderersEvent {
  public static class RegisterRenderers extends EntityRenderersEvent {
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();

    /**
     * This only stores the pair, where Forge passes it to EntityRenderers.register.
     */
    public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
      renderers.put(type, provider);
    }
  }
}
