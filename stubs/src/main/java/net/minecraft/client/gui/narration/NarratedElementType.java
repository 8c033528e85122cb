// Stand-in for net.minecraft.client.gui.narration.NarratedElementType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.narration;



public enum NarratedElementType {
    /**
     * Minecraft also has POSITION, HINT and USAGE.
     */
    TITLE;
}
