/*
 * Typed reads from compound and list tags that check a key's tag type before reading, and return
 * the caller's fallback when the key is absent or holds another type. Also provides presence
 * checks, UUID get and put, and block-state decoding against the built-in block registry. All
 * methods are static and share no state. The numeric getters use the same type test (99) that
 * hasNumber exposes, and getString uses the test of hasString (8).
 */
package pellaren.omlib.compat.nbt;

import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** NBT read and write helpers with typed fallbacks. */
public final class NbtCompat {

    private NbtCompat() {}

    /**
     * Example: getInt(tag, "x", 5) returns 5 when "x" is missing or fails the numeric type test,
     * and returns the stored value otherwise.
     */
    public static int getInt(final CompoundTag tag, final String key, final int fallback) {
        return tag.m_128425_(key, 99) ? tag.m_128451_(key) : fallback;
    }

    public static long getLong(final CompoundTag tag, final String key, final long fallback) {
        return tag.m_128425_(key, 99) ? tag.m_128454_(key) : fallback;
    }

    public static float getFloat(final CompoundTag tag, final String key, final float fallback) {
        return tag.m_128425_(key, 99) ? tag.m_128457_(key) : fallback;
    }

    public static double getDouble(final CompoundTag tag, final String key, final double fallback) {
        return tag.m_128425_(key, 99) ? tag.m_128459_(key) : fallback;
    }

    public static boolean getBoolean(final CompoundTag tag, final String key, final boolean fallback) {
        return tag.m_128425_(key, 99) ? tag.m_128471_(key) : fallback;
    }

    public static String getString(final CompoundTag tag, final String key, final String fallback) {
        return tag.m_128425_(key, 8) ? tag.m_128461_(key) : fallback;
    }

    /**
     * Unlike the scalar getters there is no type check or fallback here, so the tag alone decides
     * what a missing or mistyped key returns.
     */
    public static int[] getIntArray(final CompoundTag tag, final String key) {
        return tag.m_128465_(key);
    }

    public static long[] getLongArray(final CompoundTag tag, final String key) {
        return tag.m_128467_(key);
    }

    public static CompoundTag getCompound(final CompoundTag tag, final String key) {
        return tag.m_128469_(key);
    }

    public static ListTag getCompoundList(final CompoundTag tag, final String key) {
        return tag.m_128437_(key, 10);
    }

    public static CompoundTag getCompound(final ListTag list, final int index) {
        return list.m_128728_(index);
    }

    public static boolean hasCompound(final CompoundTag tag, final String key) {
        return tag.m_128425_(key, 10);
    }

    public static boolean hasList(final CompoundTag tag, final String key) {
        return tag.m_128425_(key, 9);
    }

    public static boolean hasString(final CompoundTag tag, final String key) {
        return tag.m_128425_(key, 8);
    }

    public static boolean hasNumber(final CompoundTag tag, final String key) {
        return tag.m_128425_(key, 99);
    }

    @Nullable
    public static UUID getUuid(final CompoundTag tag, final String key) {
        // A failed presence check yields null, so callers must handle a missing id.
        return tag.m_128403_(key) ? tag.m_128342_(key) : null;
    }

    public static void putUuid(final CompoundTag tag, final String key, UUID uuid) {
        tag.m_128362_(key, uuid);
    }

    public static BlockState readBlockState(final CompoundTag tag) {
        // Decodes through the built-in block registry rather than through a level's registry
        // access.
        return NbtUtils.m_247651_(BuiltInRegistries.f_256975_.m_255303_(), tag);
    }
}
