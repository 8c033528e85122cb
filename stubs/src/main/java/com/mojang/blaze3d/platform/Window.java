// Stand-in for com.mojang.blaze3d.platform.Window (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

/**
 * The game window, without a native one: GLFW is never initialised here, so the GLFW calls made on this handle do
 * nothing (the cursor reads as 0, 0). Keys held down are kept here for the key-state queries.
 */
public class Window {
    /**
     * Fixed here; the real window keeps the handle GLFW created.
     */
    private static final long HANDLE = 1L;
    private final int width;
    private final int height;
    private final Set<Integer> keysDown = new HashSet<>();

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getWindow(): the GLFW handle */
    public long m_85439_() { return HANDLE; }

    /** getGuiScaledWidth() (GUI scale 1) */
    public int m_85445_() { return width; }

    /** getGuiScaledHeight() (GUI scale 1) */
    public int m_85446_() { return height; }

    /** Host: whether a key (GLFW key code) is held down. */
    public boolean isKeyDown(int key) { return keysDown.contains(key); }

    /** Host: presses or releases a key. */
    public void setKeyDown(int key, boolean down) {
        if (down) {
            keysDown.add(key);
        } else {
            keysDown.remove(key);
        }
    }
}
