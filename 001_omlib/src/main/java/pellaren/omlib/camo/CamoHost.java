package pellaren.omlib.camo;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.core.camo.CamoLight;

import org.jetbrains.annotations.Nullable;

/**
 * Anything that keeps a camo disguise, together with the rules and
 * permissions that govern it.
 */
public interface CamoHost {

	BlockPos m_58899_();

	boolean m_58901_();

	/**
	 * @return the disguise being worn, or {@code null} for none.
	 */
	@Nullable
	BlockState getCamo();

	/**
	 * Null removes the disguise; getCamo then returns null.
	 */
	void setCamo(@Nullable BlockState camo);

	/**
	 * @return the rules describing which blocks can be worn as a disguise.
	 */
	DisguiseRules disguiseRules();

	boolean isCamoEnabled();

	boolean supportsLight();

	CamoLight getLight();

	/**
	 * Only meaningful when supportsLight is true.
	 */
	void setLight(CamoLight light);

	/**
	 * Permission checks are per player, so each action may be allowed separately.
	 */
	boolean canSeeThroughCamo(Player player);

	boolean canSetCamo(Player player);

	boolean canChangeLight(Player player);

	/**
	 * @return true when this host also has a parent menu to go back to.
	 * Default: false.
	 */
	default boolean hasParentMenu() {
		return false;
	}

	/**
	 * Opens the host's parent menu. Only meaningful when
	 * {@link #hasParentMenu()} is true. Default: does nothing.
	 */
	default void openParentMenu(final ServerPlayer player) { }
}
