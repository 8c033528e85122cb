// Stand-in for net.minecraftforge.fml.util.ObfuscationReflectionHelper (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    protected ObfuscationReflectionHelper() {}
    public static <T> Field findField(Class<? super T> a0, String a1) { return null; }
}
