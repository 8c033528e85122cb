// Stand-in for com.mojang.math.Axis (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
   Axis f_252529_ = angle -> new Quaternionf().rotationX(angle);
   Axis f_252436_ = angle -> new Quaternionf().rotationY(angle);
   Axis f_252403_ = angle -> new Quaternionf().rotationZ(angle);

    /** rotation(radians) */
    Quaternionf rotation(float a0);

    default Quaternionf m_252977_(float a0) { return rotation(a0 * ((float) Math.PI / 180F)); }
}
