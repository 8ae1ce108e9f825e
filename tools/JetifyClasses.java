// Build helper: rewrites the android.support names in the class files under a directory into
// their androidx names (what Android's jetifier does to an old library in a Gradle build), so that
// arouter-api 1.5.2's navigation (ActivityCompat, Fragment checks) runs against androidx.
// It rewrites CONSTANT_Utf8 entries of the constant pool only. Usage: java tools/JetifyClasses.java DIR
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/**
 * Rewrites android.support names to androidx names inside the constant pool of every class file
 * under a directory. rewrite walks the pool entry by entry, changes only Utf8 strings by substring
 * replacement and copies all other bytes unchanged. Files whose bytes come out the same are left
 * untouched.
 */
public class JetifyClasses {
    /**
     * Applied in order as plain substring replacements, so names inside descriptors such as
     * "Landroid/support/v4/app/Fragment;" change too; the last pair maps a whole package prefix.
     */
    static final String[][] MAP = {
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        try (var files = Files.walk(Paths.get(args[0]))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(p);
                byte[] out = rewrite(in);
                // Unchanged files keep their modification times.
                if (!Arrays.equals(in, out)) Files.write(p, out);
            }
        }
    }

    static byte[] rewrite(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        // Magic number, minor and major version pass through unchanged.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indexes start at 1, so count entries occupy indexes 1 to count-1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as a
                    // class file's Utf8 entry, so a string of new length gets a correct length
                    // prefix.
                    String s = in.readUTF();
                    for (String[] m : MAP) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double constants take two pool slots, so the index skips one.
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    // An unknown tag stops the rewrite, since the sizes of the remaining entries
                    // could not be known.
                    throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to entries by index only, so it is copied as is.
        in.transferTo(out);
        return bo.toByteArray();
    }
}
