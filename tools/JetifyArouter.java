// Build helper: rewrites arouter-compiler's reference to android.support.v4.app.Fragment into
// androidx.fragment.app.Fragment (what Android's jetifier does to this jar in a Gradle build), so
// that @Route on androidx fragments gets routes. Usage: java tools/JetifyArouter.java IN.jar OUT.jar
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

public class JetifyArouter {
    public static void main(String[] args) throws IOException {
        byte[] from = utf8Entry("android.support.v4.app.Fragment");
        byte[] to = utf8Entry("androidx.fragment.app.Fragment");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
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
        o.write(b.length >> 8);
        o.write(b.length & 0xff);
        o.write(b, 0, b.length);
        return o.toByteArray();
    }

    private static byte[] replace(byte[] data, byte[] from, byte[] to) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        int i = 0;
        while (i < data.length) {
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
        if (at + what.length > data.length) return false;
        for (int k = 0; k < what.length; k++) if (data[at + k] != what[k]) return false;
        return true;
    }
}
