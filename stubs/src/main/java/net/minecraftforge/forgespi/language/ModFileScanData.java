// Stand-in for net.minecraftforge.forgespi.language.ModFileScanData (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.forgespi.language;

import java.lang.annotation.ElementType;
import java.util.*;

import org.objectweb.asm.Type;

public class ModFileScanData {
    private final Set<AnnotationData> annotations = new LinkedHashSet<>();
    private final List<IModFileInfo> modFileInfos = new ArrayList<>();

    public ModFileScanData() {}

    /** Every annotation found in the mod file's classes (filled by the loader's scan). */
    public Set<ModFileScanData.AnnotationData> getAnnotations() { return annotations; }

    public void addModFileInfo(IModFileInfo info) { modFileInfos.add(info); }

    public List<IModFileInfo> getIModInfoData() { return modFileInfos; }

    public record AnnotationData(Type annotationType, ElementType targetType, Type clazz, String memberName, Map<String, Object> annotationData) {
    }
}
