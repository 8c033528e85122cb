package pellaren.omlib.client.camo;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.camo.CamoBlock;
import pellaren.omlib.compat.VersionCompat;

import org.jetbrains.annotations.Nullable;

/**
 * Version-invariant logic for camouflage rendering: deciding tints and
 * identifying the models of camouflaged blocks.
 */
public final class CamoModels {

	private CamoModels() {
	}

	/**
	 * @return the overlay tint index of a camo block's state, or -1 for null
	 * or a state whose block is not a camo block.
	 */
	public static int overlayTintIndex(@Nullable final BlockState state) {
		// Null and non-camo blocks both fall through to -1, meaning no overlay tint.
		if (state != null && state.m_60734_() instanceof CamoBlock camo) {
			return camo.overlayTintIndex();
		}
		return -1;
	}

	/**
	 * Every registered camouflaged block.
	 */
	public static List<Block> camoBlocks() {
		// Walks the whole block registry on each call.
		return BuiltInRegistries.f_256975_.m_123024_().filter(b -> b instanceof CamoBlock).toList();
	}

	/**
	 * @return true when {@code model} names a registered camouflaged block.
	 */
	public static boolean isCamoModel(final ResourceLocation model) {
		// The id is rebuilt from the namespace and path; an unknown id gives false rather than
		// failing.
		return BuiltInRegistries.f_256975_.m_6612_(VersionCompat.id(model.m_135827_(), model.m_135815_()))
				.map(b -> b instanceof CamoBlock)
				.orElse(false);
	}
}
