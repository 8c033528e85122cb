// Stand-in for net.minecraft.Util (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** Misc helpers, and the host's reader of data and asset files on the class path. */
public class Util {
    /**
     * Unlike the game's background executor, which is a ForkJoinPool sized from the processor
     * count with workers named Worker-Main- plus a running number, this cached pool starts a new
     * daemon thread whenever none is idle, and every thread gets the same name.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "Worker-Main");
        thread.setDaemon(true);
        return thread;
    });

    protected Util() {}

    /** backgroundExecutor(): the shared worker pool. */
    public static ExecutorService m_183991_() { return BACKGROUND; }

    /** Every copy of the class-path resource at the path. */
    public static List<URL> resources(String path) {
        try {
            return Collections.list(loader().getResources(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The class-path resources under the root directory whose path matches, by path (sorted). */
    public static Map<String, List<URL>> resources(String root, Pattern path) {
        Map<String, List<URL>> found = new TreeMap<>();
        try {
            for (URL url : resources(root)) {
                if (url.getProtocol().equals("jar")) {
                    URL jarUrl = ((JarURLConnection) url.openConnection()).getJarFileURL();
                    try (JarFile jar = new JarFile(Path.of(jarUrl.toURI()).toFile())) {
                        for (String name : Collections.list(jar.entries()).stream().map(e -> e.getName()).toList()) {
                            if (path.matcher(name).matches()) {
                                found.computeIfAbsent(name, k -> new ArrayList<>()).add(new URL("jar:" + jarUrl + "!/" + name));
                            }
                        }
                    }
                } else {
                    Path dir = Path.of(url.toURI());
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path file : files.toList()) {
                            String name = root + "/" + dir.relativize(file).toString().replace('\\', '/');
                            if (path.matcher(name).matches()) {
                                found.computeIfAbsent(name, k -> new ArrayList<>()).add(file.toUri().toURL());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    public static JsonElement readJson(URL url) {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static ClassLoader loader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : Util.class.getClassLoader();
    }
}
