package pellaren.omlib.camo;

import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.compat.nbt.NbtCompat;

import org.jetbrains.annotations.Nullable;

/**
 * A camo block state stored under one key of a compound tag.
 *
 * <p>The block state is stored whole, which preserves properties such as
 * orientation. On read, air and states rejected by the validity check are
 * dropped.</p>
 */
public final class CamoData {

	private final String key;
	private final Predicate<BlockState> valid;

	@Nullable
	private BlockState camo;

	public CamoData(final String key, final Predicate<BlockState> valid) {
		this.key = key;
		this.valid = valid;
	}

	@Nullable
	public BlockState get() {
		return camo;
	}

	/**
	 * @return true when the stored camo changed, so the caller can react.
	 */
	public boolean set(@Nullable final BlockState state) {
		// Identity, not equality: only the same instance counts as unchanged, so equal states from
		// separate reads still report a change.
		if (camo == state) {
			return false;
		}
		camo = state;
		return true;
	}

	public void write(final CompoundTag tag) {
		// With no camo nothing is written, so a later read of this tag yields null.
		if (camo != null) {
			tag.m_128365_(key, NbtUtils.m_129202_(camo));
		}
	}

	public boolean read(final CompoundTag tag) {
		BlockState read = null;
		if (NbtCompat.hasCompound(tag, key)) {
			final BlockState state = NbtCompat.readBlockState(NbtCompat.getCompound(tag, key));
			// Air and states the validity check rejects are read as no camo, never stored.
			read = (state.m_60795_() || !valid.test(state)) ? null : state;
		}
		// A missing key also clears the camo, and the return says whether that changed anything.
		return set(read);
	}
}
