// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
  public Zombie(Level level) { super(new EntityType<>(0.6F, 1.95F), level); }
}
