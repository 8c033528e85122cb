// Stand-in for net.minecraft.core.registries.BuiltInRegistries (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core.registries;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.core.Registry;
import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * The built-in registries, empty until the mods register into them. {@link #REGISTRY} holds them in the real
 * registration order (the order RegisterEvent is fired in); {@link #freeze()} ends registration.
 */
public class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY =
            new MappedRegistry<>(ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "root")));
    public static final Registry<SoundEvent> f_256894_ = add(new MappedRegistry<>(Registries.f_256840_));
    public static final DefaultedRegistry<Block> f_256975_ = add(new DefaultedMappedRegistry<>("air", Registries.f_256747_));
    public static final DefaultedRegistry<EntityType<?>> f_256780_ = add(new DefaultedMappedRegistry<>("pig", Registries.f_256939_));
    public static final DefaultedRegistry<Item> f_257033_ = add(new DefaultedMappedRegistry<>("air", Registries.f_256913_));
    public static final Registry<BlockEntityType<?>> f_257049_ = add(new MappedRegistry<>(Registries.f_256922_));
    public static final Registry<MenuType<?>> f_256818_ = add(new MappedRegistry<>(Registries.f_256798_));
    public static final Registry<CreativeModeTab> f_279662_ = add(new MappedRegistry<>(Registries.f_279569_));

    protected BuiltInRegistries() {}

    /** Freezes every built-in registry. */
    public static void freeze() {
        REGISTRY.forEach(Registry::freeze);
        REGISTRY.freeze();
    }

    private static <R extends Registry<?>> R add(R registry) {
        Registry.m_122965_(REGISTRY, registry.key().location(), registry);
        return registry;
    }
}
