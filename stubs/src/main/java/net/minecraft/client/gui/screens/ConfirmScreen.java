// Stand-in for net.minecraft.client.gui.screens.ConfirmScreen (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;
import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

public class ConfirmScreen extends Screen {
    protected ConfirmScreen() {}
    public ConfirmScreen(BooleanConsumer a0, Component a1, Component a2) {}
}
