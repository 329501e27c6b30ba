// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.projectile.Arrow;

public class TippableArrowRenderer extends EntityRenderer<Arrow> {
  public TippableArrowRenderer(EntityRendererProvider.Context context) { super(context); }
}
