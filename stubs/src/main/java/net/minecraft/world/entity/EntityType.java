// Stand-in for net.minecraft.world.entity.EntityType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.flag.FeatureElement;

public class EntityType<T extends Entity> implements FeatureElement {
    protected EntityType() {}
    public T m_20615_(Level a0) { return null; }
    public MobCategory m_20674_() { return null; }
    public static class Builder<T extends Entity> {
        protected Builder() {}
        public EntityType.Builder<T> m_20699_(float a0, float a1) { return null; }
        public EntityType.Builder<T> m_20702_(int a0) { return null; }
        public static <T extends Entity> EntityType.Builder<T> m_20704_(EntityType.EntityFactory<T> a0, MobCategory a1) { return null; }
        public EntityType<T> m_20712_(String a0) { return null; }
        public EntityType.Builder<T> m_20716_() { return null; }
        public EntityType.Builder<T> m_20717_(int a0) { return null; }
    }
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> a0, Level a1);
    }
}
