// Stand-in for net.minecraft.nbt.NbtUtils (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.nbt;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class NbtUtils {
    private static final ResourceLocation AIR = new ResourceLocation("minecraft", "air");

    protected NbtUtils() {}

    /** writeBlockState: {Name: block id, Properties: {name: value}}. */
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).toString());
        if (!state.getValues().isEmpty()) {
            CompoundTag properties = new CompoundTag();
            for (Map.Entry<Property<?>, Comparable<?>> e : state.getValues().entrySet()) {
                properties.m_128359_(e.getKey().getName(), name(e.getKey(), e.getValue()));
            }
            tag.m_128365_("Properties", properties);
        }
        return tag;
    }

    /** readBlockState: the named block's state with the stored properties; air when the name is missing or unknown. */
    public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) {
        // A malformed name falls back to air here, whereas the game builds the id with the
        // ResourceLocation constructor, which throws on it.
        ResourceLocation name = tag.m_128425_("Name", Tag.TAG_STRING) ? ResourceLocation.m_135820_(tag.m_128461_("Name")) : null;
        Optional<Holder.Reference<Block>> block = name == null ? Optional.empty()
                : blocks.get(ResourceKey.m_135785_(Registries.f_256747_, name));
        // The air fallback is fetched through the given getter here, whereas the game returns its
        // air block's default state directly.
        BlockState state = block.orElseGet(() -> blocks.m_255043_(ResourceKey.m_135785_(Registries.f_256747_, AIR))).value().m_49966_();
        CompoundTag properties = tag.m_128469_("Properties");
        for (Property<?> property : state.getValues().keySet()) {
            if (properties.m_128425_(property.getName(), Tag.TAG_STRING)) {
                state = with(state, property, properties.m_128461_(property.getName()));
            }
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        return property.getValue(value).map(v -> state.m_61124_(property, v)).orElse(state);
    }
}
