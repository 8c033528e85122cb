package pellaren.openmodularturrets.platform.forge;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;

import org.objectweb.asm.Type;

/**
 * Discovers annotated API plugins for Forge from every mod's {@link ModFileScanData}.
 *
 * <p>Plugins are sorted by mod id and class name, instantiated by their declared no-arg constructor and
 * handed to the caller — an error names both the registering mod and the contribution.
 */
public final class ForgePlugins {

    /**
     * One annotated class found in one mod's scan data.
     */
    private record Found(String modId, String className) {
    }

    private ForgePlugins() {
    }

    /**
     * Every class carrying the annotation at type level is instantiated; a single bad entry throws
     * and stops discovery as a whole.
     */
    public static <T, P> List<P> find(
            final Class<? extends Annotation> annotation,
            final Class<T> type,
            final BiFunction<String, T, P> plugin) {
        final Type annotationType = Type.getType(annotation);
        final List<Found> found = new ArrayList<>();
        for (final ModFileScanData scan : ModList.get().getAllScanData()) {
            final String modId = modId(scan);
            scan.getAnnotations().stream()
                    .filter(data -> data.targetType() == ElementType.TYPE
                            && data.annotationType().equals(annotationType))
                    .forEach(data -> found.add(new Found(modId, data.clazz().getClassName())));
        }
        // Scan data comes in no fixed order, so sorting by mod id and then class name keeps plugin
        // order the same from run to run.
        found.sort(Comparator.comparing(Found::modId).thenComparing(Found::className));

        final List<P> plugins = new ArrayList<>();
        for (final Found entry : found) {
            plugins.add(plugin.apply(entry.modId(), create(entry, type)));
        }
        return plugins;
    }

    /**
     * The first non-empty mod list of the file supplies the id; a file that declares no mods is
     * reported as "unknown".
     */
    private static String modId(final ModFileScanData scan) {
        return scan.getIModInfoData().stream()
                .map(IModFileInfo::getMods)
                .filter(mods -> !mods.isEmpty())
                .map(mods -> mods.get(0).getModId())
                .findFirst()
                .orElse("unknown");
    }

    private static <T> T create(final Found entry, final Class<T> type) {
        try {
            final Class<?> clazz = Class.forName(entry.className());
            // Checked before construction so the error names the interface, not a
            // ClassCastException.
            if (!type.isAssignableFrom(clazz)) {
                throw new IllegalStateException("Mod " + entry.modId() + ": " + entry.className()
                        + " is marked as a plugin but does not implement " + type.getSimpleName());
            }
            // Requires a no-arg constructor, which may be non-public, so it is made accessible; any
            // constructor failure is wrapped with the mod id.
            final Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return type.cast(constructor.newInstance());
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(
                    "Mod " + entry.modId() + ": could not create plugin " + entry.className(), e);
        }
    }
}
