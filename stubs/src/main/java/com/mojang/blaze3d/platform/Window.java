// Stand-in for com.mojang.blaze3d.platform.Window (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.blaze3d.platform;



public class Window {
    protected Window() {}
    public long m_85439_() { return 0; }
}
