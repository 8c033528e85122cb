// Stand-in for net.minecraftforge.fml.common.Mod (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml.common;



/**
 * Forge's Mod also targets only types; with no target set, this one may annotate any declaration.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

}
