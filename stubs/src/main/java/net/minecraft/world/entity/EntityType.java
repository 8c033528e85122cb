// Stand-in for net.minecraft.world.entity.EntityType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.level.Level;

/** An entity type: factory, category and size. */
public class EntityType<T extends Entity> implements FeatureElement {
    public static final EntityType<ItemEntity> ITEM = register("item", EntityType.Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<Player> PLAYER = register("player", EntityType.Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20716_().m_20699_(0.6F, 1.8F));
    public static final EntityType<Pig> PIG = register("pig", EntityType.Builder.<Pig>m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", EntityType.Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));

    private final EntityType.EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final boolean canSummon;

    /**
     * This stub constructor stores only the factory, category, width, height and summon flag,
     * while Minecraft's EntityType also holds fire immunity, tracking range, update interval and
     * required features; the builder's tracking-range and update-interval calls ignore their
     * argument here.
     */
    public EntityType(EntityType.EntityFactory<T> factory, MobCategory category, float width, float height, boolean canSummon) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.canSummon = canSummon;
    }

    private static <T extends Entity> EntityType<T> register(String id, EntityType.Builder<T> builder) {
        // The build call here discards the id and keeps only factory, category, size and summon
        // flag, while Minecraft's build also uses the id for a data-fixer type lookup when the
        // type is serialized.
        return Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("minecraft", id), builder.m_20712_(id));
    }

    /** create(level) */
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    /** getCategory() */
    public MobCategory m_20674_() { return category; }

    /** getWidth() */
    public float m_20678_() { return width; }

    /** getHeight() */
    public float m_20679_() { return height; }

    public boolean canSummon() { return canSummon; }

    /** getDescriptionId(): {@code entity.<ns>.<path>}. */
    public String m_20675_() {
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(this);
        return "entity." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    /** getDescription() */
    public Component m_20676_() { return Component.m_237115_(m_20675_()); }

    /** getDefaultLootTable(): {@code <ns>:entities/<path>}. */
    public ResourceLocation m_20677_() {
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(this);
        return new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_());
    }

    @Override
    public String toString() { return "EntityType{" + BuiltInRegistries.f_256780_.m_7981_(this) + "}"; }

    public static class Builder<T extends Entity> {
        private final EntityType.EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean canSummon = true;

        private Builder(EntityType.EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of(factory, category) */
        public static <T extends Entity> EntityType.Builder<T> m_20704_(EntityType.EntityFactory<T> factory, MobCategory category) {
            return new EntityType.Builder<>(factory, category);
        }

        /** sized(width, height) */
        public EntityType.Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** clientTrackingRange(chunks): all entities are tracked here. */
        public EntityType.Builder<T> m_20702_(int range) { return this; }

        /** noSummon() */
        public EntityType.Builder<T> m_20716_() {
            this.canSummon = false;
            return this;
        }

        /** updateInterval(ticks): every tick here. */
        public EntityType.Builder<T> m_20717_(int ticks) { return this; }

        /** build(id) */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height, canSummon); }
    }

    public interface EntityFactory<T extends Entity> {
        /** create(type, level) */
        T m_20721_(EntityType<T> type, Level level);
    }
}
