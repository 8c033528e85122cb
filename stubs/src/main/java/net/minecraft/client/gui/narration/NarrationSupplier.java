// Stand-in for net.minecraft.client.gui.narration.NarrationSupplier (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.narration;



/**
 * This stub is empty, while Minecraft's declares a method that adds narration to an output.
 */
public interface NarrationSupplier {

}
