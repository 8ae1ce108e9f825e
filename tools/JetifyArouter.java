// Build helper: rewrites ARouter's references to android.support.v4.app.Fragment into
// androidx.fragment.app.Fragment (what Android's jetifier does to these jars in a Gradle build):
// in arouter-compiler, so that @Route on androidx fragments gets routes, and in arouter-api's
// classes, so that navigation() hands out those fragments.
// Usage: java tools/JetifyArouter.java IN.jar OUT.jar | java tools/JetifyArouter.java CLASSES-DIR
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

/**
 * Rewrites ARouter class bytes so that each constant-pool string equal to the support Fragment
 * name becomes the androidx name. It works either from one jar into a new jar or in place on a
 * directory of class files. Matching includes the entry's tag and length bytes, so only exact
 * whole entries change and the new length is written along with the new text.
 */
public class JetifyArouter {
    public static void main(String[] args) throws IOException {
        byte[] from = utf8Entry("android.support.v4.app.Fragment");
        byte[] to = utf8Entry("androidx.fragment.app.Fragment");
        // One argument selects directory mode; otherwise the first is the input jar and the second
        // the output jar.
        if (args.length == 1) {
            // the class files under a directory, in place (internal names use slashes)
            byte[] fromInternal = utf8Entry("android/support/v4/app/Fragment");
            byte[] toInternal = utf8Entry("androidx/fragment/app/Fragment");
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(java.nio.file.Paths.get(args[0]))) {
                for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files.filter(x -> x.toString().endsWith(".class"))::iterator) {
                    byte[] data = java.nio.file.Files.readAllBytes(f);
                    // Both the dotted and the slash form are rewritten, each only as an exact
                    // whole entry.
                    java.nio.file.Files.write(f, replace(replace(data, from, to), fromInternal, toInternal));
                }
            }
            return;
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // Only class entries change; every other entry is copied byte for byte under a new
                // ZipEntry of the same name.
                if (e.getName().endsWith(".class")) data = replace(data, from, to);
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    /** A class file's CONSTANT_Utf8 entry: tag 1, two-byte length, the bytes. */
    private static byte[] utf8Entry(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(1);
        // Big-endian two-byte length, e.g. the 31-byte dotted support name gives 0x00 0x1F and the
        // 30-byte androidx name 0x00 0x1E.
        o.write(b.length >> 8);
        o.write(b.length & 0xff);
        o.write(b, 0, b.length);
        return o.toByteArray();
    }

    private static byte[] replace(byte[] data, byte[] from, byte[] to) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        int i = 0;
        while (i < data.length) {
            // Scanning resumes after a replaced match, so replaced bytes are never matched again.
            if (matches(data, i, from)) {
                o.write(to, 0, to.length);
                i += from.length;
            } else {
                o.write(data[i++]);
            }
        }
        return o.toByteArray();
    }

    private static boolean matches(byte[] data, int at, byte[] what) {
        // A match that would run past the end is rejected before any comparison.
        if (at + what.length > data.length) return false;
        for (int k = 0; k < what.length; k++) if (data[at + k] != what[k]) return false;
        return true;
    }
}
