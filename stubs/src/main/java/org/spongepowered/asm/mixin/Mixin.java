// Stand-in for org.spongepowered.asm.mixin.Mixin (Mixin): plain compile-and-run replacement, not the real class.
package org.spongepowered.asm.mixin;



public @interface Mixin {
    String[] targets() default {};
    Class<?>[] value() default {};

}
