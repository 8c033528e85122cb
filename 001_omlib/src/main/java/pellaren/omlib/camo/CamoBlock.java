package pellaren.omlib.camo;

/**
 * A block that can wear a camo disguise; its model is wrapped by the camo model.
 */
public interface CamoBlock {

	/**
	 * @return the tint index of the quads drawn over the disguise, or -1 for no overlay, so only
	 * the disguise is drawn. Default: -1.
	 */
	default int overlayTintIndex() {
		// Blocks that draw an overlay override this with their own tint index.
		return -1;
	}
}
