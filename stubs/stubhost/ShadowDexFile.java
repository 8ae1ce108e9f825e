package stubhost;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (Robolectric shadow) for dalvik.system.DexFile. On a device ARouter finds its
 * generated route tables by listing the classes of the app's dex files; on the JVM there are no dex
 * files, so every DexFile lists the classes in the class path's directories (target/classes,
 * target/test-classes). Enabled in src/test/resources/robolectric.properties.
 */
@Implements(className = "dalvik.system.DexFile")
public class ShadowDexFile {

    /**
     * Nothing is opened or checked here, while DexFile itself throws IOException for a file it
     * cannot open.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Paths.get(entry);
            // Only directories are walked, so classes inside jars on the class path are never
            // listed.
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                files.map(root::relativize).map(Path::toString)
                        .filter(name -> name.endsWith(".class"))
                        .forEach(name -> names.add(name.substring(0, name.length() - 6).replace(File.separatorChar, '.')));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
