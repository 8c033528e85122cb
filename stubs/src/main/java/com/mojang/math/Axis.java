// Stand-in for com.mojang.math.Axis (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
   Axis f_252403_ = null;
   Axis f_252436_ = null;
   Axis f_252529_ = null;
    default Quaternionf m_252977_(float a0) { return null; }
}
