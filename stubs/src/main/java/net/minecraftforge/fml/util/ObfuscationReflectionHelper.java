// Stand-in for net.minecraftforge.fml.util.ObfuscationReflectionHelper (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    protected ObfuscationReflectionHelper() {}

    /** The declared field of that name, made accessible (the stand-in runs unobfuscated, so no remapping). */
    public static <T> Field findField(Class<? super T> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new UnableToFindFieldException(e);
        }
    }

    public static class UnableToFindFieldException extends RuntimeException {
        public UnableToFindFieldException(Exception e) { super(e); }
    }
}
