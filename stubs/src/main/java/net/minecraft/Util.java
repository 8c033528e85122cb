// Stand-in for net.minecraft.Util (Mixin): plain compile-and-run replacement, not the real class.
package net.minecraft;

import java.util.concurrent.*;

public class Util {
    protected Util() {}
    public static ExecutorService m_183991_() { return null; }
}
