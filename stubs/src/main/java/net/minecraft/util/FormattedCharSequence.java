// Stand-in for net.minecraft.util.FormattedCharSequence (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.util;



/**
 * This stub has no methods; Minecraft's interface has accept(sink).
 */
public interface FormattedCharSequence {

}
