// Stand-in for net.minecraft.client.gui.components.AbstractButton (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;



public abstract class AbstractButton extends AbstractWidget {
    protected AbstractButton() {}
}
