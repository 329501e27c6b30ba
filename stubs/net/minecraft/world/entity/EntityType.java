// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
  final float width, height;

  public EntityType(float width, float height) { this.width = width; this.height = height; }

  public interface EntityFactory<T extends Entity> {
    T m_20721_(EntityType<T> type, Level level);
  }

  public static class Builder<T extends Entity> {
    float width, height;

    // Nothing spawns by type here: the factory is not kept.
    public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(); }
    public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
    public EntityType<T> m_20712_(String id) { return new EntityType<>(width, height); }
  }
}
