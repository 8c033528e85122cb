// Stand-in for net.minecraft.network.chat.CommonComponents (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.chat;



public class CommonComponents {
  public static final Component f_237098_ = null;
    protected CommonComponents() {}
}
