// Stand-in for net.minecraft.nbt.NbtUtils (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.nbt;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class NbtUtils {
    private static final ResourceLocation AIR = new ResourceLocation("minecraft", "air");

    protected NbtUtils() {}

    /** writeBlockState: {Name: block id}. */
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).toString());
        return tag;
    }

    /** readBlockState: the named block's default state; air when the name is missing or unknown. */
    public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) {
        ResourceLocation name = tag.m_128425_("Name", Tag.TAG_STRING) ? ResourceLocation.m_135820_(tag.m_128461_("Name")) : null;
        Optional<Holder.Reference<Block>> block = name == null ? Optional.empty()
                : blocks.get(ResourceKey.m_135785_(Registries.f_256747_, name));
        return block.orElseGet(() -> blocks.m_255043_(ResourceKey.m_135785_(Registries.f_256747_, AIR))).value().m_49966_();
    }
}
