// Stand-in for org.spongepowered.asm.mixin.Pseudo (Mixin): plain compile-and-run replacement, not the real class.
package org.spongepowered.asm.mixin;



public @interface Pseudo {

}
