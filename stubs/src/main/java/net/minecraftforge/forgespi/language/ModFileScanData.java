// Stand-in for net.minecraftforge.forgespi.language.ModFileScanData (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.forgespi.language;

import java.lang.annotation.ElementType;
import java.util.*;

public class ModFileScanData {
    protected ModFileScanData() {}
    public Set<ModFileScanData.AnnotationData> getAnnotations() { return null; }
    public List<IModFileInfo> getIModInfoData() { return null; }
    public record AnnotationData(org.objectweb.asm.Type annotationType, java.lang.annotation.ElementType targetType, org.objectweb.asm.Type clazz, String memberName, Map<String, Object> annotationData) {
    }
}
