// Stand-in for Forge's mod loader (FML): plain compile-and-run replacement, not the real loader.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.annotation.ElementType;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.language.IModInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The start: finds each {@code META-INF/mods.toml} on the class path, scans its mod file's classes for
 * annotations, constructs the {@code @Mod} classes in dependency order (client dist), each with its own mod
 * bus, then fires RegisterEvent per registry, freezes the registries and fires the setup events and the
 * client's loading events.
 */
public final class StandInLauncher {
    private static final Type MOD = Type.getType(Mod.class);
    private static RuntimeException failure;
    private static boolean booted;

    private record ModInfo(String getModId, List<Config> dependencies) implements IModInfo {}

    private record ModFileInfo(List<IModInfo> getMods) implements IModFileInfo {}

    private record LoadedMod(ModInfo info, ModFileScanData scan, EventBus bus) {}

    private StandInLauncher() {}

    /** Loads the mods and prints what they registered. */
    public static void main(String[] args) {
        boot();
        List<String> modIds = ModList.get().getAllScanData().stream().flatMap(scan -> scan.getIModInfoData().stream())
                .flatMap(file -> file.getMods().stream()).map(IModInfo::getModId).toList();
        System.out.println("Mods: " + String.join(", ", modIds));
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            List<String> ids = registry.keySet().stream().filter(id -> modIds.contains(id.m_135827_())).map(Object::toString).toList();
            System.out.println(registry.key().location().m_135815_() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
    }

    /** Loads the mods on the class path once per JVM; later calls return at once (or rethrow the first failure). */
    public static synchronized void boot() {
        if (failure != null) throw failure;
        if (booted) return;
        booted = true;
        try {
            load();
        } catch (RuntimeException e) {
            failure = e;
            throw e;
        }
    }

    private static void load() {
        // As in the game, vanilla content is registered before the mods load.
        Bootstrap.m_135870_();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<LoadedMod> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                found.addAll(readModFile(url));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<LoadedMod> mods = sort(found);
        ModList.set(new ModList(mods.stream().map(LoadedMod::scan).distinct().toList()));

        for (LoadedMod mod : mods) {
            construct(mod, loader);
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            post(mods, new RegisterEvent(registry.key()));
        }
        BuiltInRegistries.freeze();
        dispatch(mods, FMLCommonSetupEvent::new);
        dispatch(mods, FMLClientSetupEvent::new);
        Minecraft minecraft = Minecraft.m_91087_();
        ForgeHooksClient.loadClient(event -> post(mods, event), minecraft.m_91298_(), minecraft.getModelManager());
    }

    /** Posts a fresh event to each mod's bus, then runs the work the mods enqueued, in mod order. */
    private static void dispatch(List<LoadedMod> mods, Supplier<? extends ParallelDispatchEvent> factory) {
        // Every mod's setup listeners run one after another on the calling thread; in Forge the
        // mods' setup handlers run in parallel on worker threads, and only work passed to
        // enqueueWork is brought back to the main thread.
        List<ParallelDispatchEvent> events = new ArrayList<>();
        for (LoadedMod mod : mods) {
            ParallelDispatchEvent event = factory.get();
            mod.bus().post(event);
            events.add(event);
        }
        events.forEach(ParallelDispatchEvent::runEnqueuedWork);
    }

    /** Posts one event to every mod bus, in mod order. */
    private static void post(List<LoadedMod> mods, Event event) {
        mods.forEach(mod -> mod.bus().post(event));
    }

    private static void construct(LoadedMod mod, ClassLoader loader) {
        String modId = mod.info().getModId();
        String className = mod.scan().getAnnotations().stream()
                .filter(data -> data.annotationType().equals(MOD) && modId.equals(data.annotationData().get("value")))
                .map(data -> data.clazz().getClassName()).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class found"));
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(mod.bus()));
        try {
            Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod " + modId + " failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod " + modId + " failed to construct", e);
        } finally {
            FMLJavaModLoadingContext.set(null);
        }
    }

    /** Orders the mods so that each comes after the mods it loads AFTER and before those it loads BEFORE. */
    private static List<LoadedMod> sort(List<LoadedMod> mods) {
        Map<String, LoadedMod> byId = new LinkedHashMap<>();
        mods.forEach(mod -> byId.put(mod.info().getModId(), mod));
        Map<String, Set<String>> after = new HashMap<>();
        byId.keySet().forEach(id -> after.put(id, new LinkedHashSet<>()));
        for (LoadedMod mod : mods) {
            for (Config dep : mod.info().dependencies()) {
                String other = dep.get("modId");
                // Version ranges and the mandatory flag are never read, so a dependency on a mod
                // that is absent is silently skipped; Forge stops loading with an error when a
                // mandatory dependency is missing or outside its version range.
                if (!byId.containsKey(other)) continue;
                String ordering = dep.getOrElse("ordering", "NONE");
                if (ordering.equals("AFTER")) after.get(mod.info().getModId()).add(other);
                if (ordering.equals("BEFORE")) after.get(other).add(mod.info().getModId());
            }
        }
        List<LoadedMod> sorted = new ArrayList<>();
        Set<String> visiting = new HashSet<>();
        for (String id : byId.keySet()) {
            visit(id, byId, after, visiting, sorted);
        }
        return sorted;
    }

    private static void visit(String id, Map<String, LoadedMod> byId, Map<String, Set<String>> after, Set<String> visiting, List<LoadedMod> sorted) {
        if (sorted.contains(byId.get(id))) return;
        if (!visiting.add(id)) throw new IllegalStateException("Mod ordering cycle at " + id);
        after.get(id).forEach(other -> visit(other, byId, after, visiting, sorted));
        sorted.add(byId.get(id));
    }

    /** Reads one mods.toml and scans the classes of the mod file (directory or jar) that holds it. */
    private static List<LoadedMod> readModFile(URL url) throws IOException {
        Config toml;
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            toml = new TomlParser().parse(reader);
        }
        List<IModInfo> infos = new ArrayList<>();
        for (Config mod : toml.<List<Config>>get("mods")) {
            String modId = mod.get("modId");
            infos.add(new ModInfo(modId, toml.getOrElse(List.of("dependencies", modId), List.of())));
        }
        ModFileScanData scan = new ModFileScanData();
        scan.addModFileInfo(new ModFileInfo(infos));
        String spec = url.toString();
        if (spec.startsWith("jar:")) {
            try (var jar = FileSystems.newFileSystem(Path.of(URI.create(spec.substring(4, spec.indexOf("!/")))))) {
                scanClasses(jar.getPath("/"), scan);
            }
        } else {
            scanClasses(Path.of(URI.create(spec)).getParent().getParent(), scan);
        }
        return infos.stream().map(info -> new LoadedMod((ModInfo) info, scan, new EventBus())).toList();
    }

    private static void scanClasses(Path root, ModFileScanData scan) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                new ClassReader(Files.readAllBytes(file)).accept(new Scanner(scan.getAnnotations()),
                        ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            }
        }
    }

    /** Records the annotations on a class, its fields and its methods. */
    private static final class Scanner extends ClassVisitor {
        private final Set<ModFileScanData.AnnotationData> out;
        private Type clazz;

        Scanner(Set<ModFileScanData.AnnotationData> out) {
            super(Opcodes.ASM9);
            this.out = out;
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            clazz = Type.getObjectType(name);
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            return record(descriptor, ElementType.TYPE, clazz.getClassName());
        }

        @Override
        public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
            return new FieldVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                    return record(annotation, ElementType.FIELD, name);
                }
            };
        }

        @Override
        public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
            return new MethodVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                    return record(annotation, ElementType.METHOD, name + descriptor);
                }
            };
        }

        private AnnotationVisitor record(String descriptor, ElementType target, String member) {
            Map<String, Object> values = new LinkedHashMap<>();
            out.add(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, clazz, member, values));
            return new Values(values::put);
        }
    }

    /** Collects annotation values: plain values, enum constant names and arrays as lists. */
    private static final class Values extends AnnotationVisitor {
        private final java.util.function.BiConsumer<String, Object> sink;

        Values(java.util.function.BiConsumer<String, Object> sink) {
            super(Opcodes.ASM9);
            this.sink = sink;
        }

        @Override
        public void visit(String name, Object value) { sink.accept(name, value); }

        /**
         * Enum values are stored as the constant's name string; Forge's scan data holds them as
         * ModAnnotation.EnumHolder objects carrying both the descriptor and the value.
         */
        @Override
        public void visitEnum(String name, String descriptor, String value) { sink.accept(name, value); }

        @Override
        public AnnotationVisitor visitArray(String name) {
            List<Object> list = new ArrayList<>();
            sink.accept(name, list);
            return new Values((ignored, value) -> list.add(value));
        }
    }
}
