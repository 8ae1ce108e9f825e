// Build helper, run by exec-maven-plugin as a single-file Java program (java tools/AarPrep.java ...).
// 1. unpacks the AAR files that maven-dependency-plugin:copy-dependencies put in --aars / --test-aars,
// 2. extracts each AAR's classes.jar (and non-empty libs/*.jar) into --classes / --test-classes, so
//    kotlinc, javac and surefire see them (Maven never puts type=aar on a class path),
// 3. rewrites each AAR's res/ into a form Debian's aapt 1 accepts (see sanitize()),
// 4. runs aapt: the arguments after "--" from the pom, plus -S <res> for every library and the
//    library packages appended to --extra-packages,
// 5. mirrors --src into --src-out as hard links, leaving out the files that --left-out lists, so that
//    the compilers see every source file except those on the left-out list.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares Android library archives for a Maven build in one pass. It parses options and may
 * mirror sources. It then either unpacks every AAR, collects framework attribute names and macros
 * and rewrites each library's res tree, or reuses that work when stamp.txt matches. Next it builds
 * the aapt command from the pom's arguments, adding each library's package and sanitized res
 * directory, and runs it unless aapt-stamp.txt shows the same command and inputs. The static
 * fields are filled during unpacking and read by sanitize, so collecting must finish before any
 * library is rewritten.
 */
public class AarPrep {
    /**
     * Option values keyed by the flag name without its two leading dashes, e.g. "--work target/x"
     * stores work -> target/x.
     */
    static Map<String, String> opt = new HashMap<>();
    /**
     * Attribute names declared in the framework's resource dump; a library's android:X reference
     * survives sanitizing only when X is in here.
     */
    static Set<String> fwAttrs = new HashSet<>();
    /**
     * Macro name to trimmed body, filled from every main library before any file is expanded.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * Sorted so the generated aarprep_attrs.xml, and with it the aapt inputs, come out identical
     * on every run.
     */
    static Set<String> renamedAttrs = new TreeSet<>();
    static int maxApi;

    public static void main(String[] args) throws Exception {
        List<String> aapt = new ArrayList<>();
        // Every argument before "--" is a flag followed by its value; everything after "--" is
        // passed to aapt untouched.
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--")) { aapt.addAll(Arrays.asList(args).subList(i + 1, args.length)); break; }
            opt.put(args[i].substring(2), args[++i]);
        }
        long t0 = System.currentTimeMillis();
        // Mirroring runs on every invocation, outside the stamp check, because the left-out list
        // and the sources can change without any AAR changing.
        if (opt.containsKey("src")) mirror(Paths.get(opt.get("src")), Paths.get(opt.get("src-out")), Paths.get(opt.get("left-out")));
        Path work = Paths.get(opt.get("work"));
        maxApi = Integer.parseInt(opt.getOrDefault("max-api", "29"));
        List<Path> main = list(opt.get("aars")), test = list(opt.get("test-aars"));
        Set<String> mainNames = main.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // An AAR present in both directories is unpacked only once, into the main classes.
        test.removeIf(p -> mainNames.contains(p.getFileName().toString()));

        // The stamp holds the options and each AAR's name and size, so a changed option, an added
        // or removed AAR, or a new size forces a full redo.
        String stampText = String.join("\n", opt.toString(), describe(main), describe(test));
        Path stamp = work.resolve("stamp.txt");
        // The classes directory check makes a cleaned output directory trigger unpacking again
        // even when the stamp still matches.
        boolean upToDate = Files.exists(stamp) && Files.readString(stamp).equals(stampText)
                && Files.isDirectory(Paths.get(opt.get("classes")));
        List<String[]> libs = new ArrayList<>(); // {package, sanitized res dir or null}
        if (!upToDate) {
            // Wiping work also drops aapt-stamp.txt, so a full redo always reruns aapt too.
            deleteTree(work);
            Files.createDirectories(work);
            // Output is captured and scanned line by line; only lines matching the attr spec
            // pattern add a name.
            for (String l : run(List.of(opt.getOrDefault("aapt-bin", "aapt"), "dump", "resources", opt.get("fw")), true).split("\n")) {
                Matcher m = Pattern.compile("spec resource 0x0101\\w{4} android:attr/(\\w+)").matcher(l);
                if (m.find()) fwAttrs.add(m.group(1));
            }
            for (Path aar : main) unpack(aar, work.resolve("aar").resolve(base(aar)), Paths.get(opt.get("classes")));
            for (Path aar : test) unpack(aar, work.resolve("test-aar").resolve(base(aar)), Paths.get(opt.get("test-classes")));
            // Macros from all main libraries are gathered before any sanitizing, since one
            // library's resources may name a macro that another defines.
            for (Path aar : main) collectMacros(work.resolve("aar").resolve(base(aar)).resolve("res"));
        }
        StringBuilder libList = new StringBuilder();
        // This loop also runs when up to date, because the package list and -S directories are
        // needed for the aapt command; only sanitizing is skipped then and the existing output
        // directory is reused.
        for (Path aar : main) {
            Path dir = work.resolve("aar").resolve(base(aar));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            Path res = dir.resolve("res"), out = work.resolve("res").resolve(base(aar));
            if (!upToDate && Files.isDirectory(res)) sanitize(res, out);
            // A null second element means the library has no sanitized res directory and gets no
            // -S argument.
            libs.add(new String[] {pkg, Files.isDirectory(out) ? out.toString() : null});
            libList.append(pkg).append(' ').append(base(aar)).append('\n');
        }
        Path extraRes = work.resolve("extra-res");
        if (!upToDate) {
            // attrs that the library styleables name as android:X but that API <= maxApi lacks
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            // Each renamed attribute is declared here as an app attribute, so the android_X
            // references written by sanitize resolve.
            for (String a : renamedAttrs) sb.append("  <attr name=\"android_").append(a).append("\" format=\"float\"/>\n");
            Files.createDirectories(extraRes.resolve("values"));
            Files.writeString(extraRes.resolve("values/aarprep_attrs.xml"), sb.append("</resources>\n").toString());
            // One "package basename" line per main library, in sorted AAR order.
            Files.writeString(work.resolve("libraries.txt"), libList.toString());
        }
        if (!aapt.isEmpty()) {
            List<String> cmd = new ArrayList<>(aapt);
            int jj = cmd.indexOf("-J");
            Path rDir = jj >= 0 ? Paths.get(cmd.get(jj + 1)) : null;
            String pkgs = libs.stream().map(l -> l[0]).distinct().collect(Collectors.joining(":"));
            int ep = cmd.indexOf("--extra-packages");
            // Library packages are de-duplicated and joined to any existing value with colons,
            // e.g. "a.b" plus libraries c.d and e.f gives "a.b:c.d:e.f".
            if (ep >= 0) cmd.set(ep + 1, cmd.get(ep + 1) + ":" + pkgs); else { cmd.add("--extra-packages"); cmd.add(pkgs); }
            for (String[] l : libs) if (l[1] != null) { cmd.add("-S"); cmd.add(l[1]); }
            cmd.add("-S"); cmd.add(extraRes.toString());
            int j = cmd.indexOf("-J");
            if (j >= 0) Files.createDirectories(Paths.get(cmd.get(j + 1)));
            int f = cmd.indexOf("-F");
            // Only the parent of the -F output is created, since aapt writes the file itself.
            if (f >= 0) Files.createDirectories(Paths.get(cmd.get(f + 1)).toAbsolutePath().getParent());
            // Combines the full command with sizes and mtimes of every -S, -A and -M input, so
            // editing an app resource reruns aapt even when no AAR changed.
            String aaptStamp = String.join("\n", cmd) + "\n" + treeState(cmd);
            Path aaptStampFile = work.resolve("aapt-stamp.txt");
            // aapt is skipped only if unpacking was also skipped, the command and inputs match,
            // and the R output directory still exists.
            if (upToDate && Files.exists(aaptStampFile) && Files.readString(aaptStampFile).equals(aaptStamp)
                    && (rDir == null || Files.isDirectory(rDir))) {
                System.out.println("[AarPrep] resources unchanged, aapt skipped");
            } else {
                // Clearing the R directory first removes R.java files of packages no longer
                // generated.
                if (rDir != null) { deleteTree(rDir); Files.createDirectories(rDir); }
                run(cmd, false);
                if (rDir != null) stripJavadoc(rDir);
                // run throws on a non-zero exit, so this stamp is written only after aapt
                // succeeded.
                Files.writeString(aaptStampFile, aaptStamp);
            }
        }
        // Written last, so a failure anywhere above leaves the old stamp and the next run repeats
        // everything.
        if (!upToDate) Files.writeString(stamp, stampText);
        System.out.println("[AarPrep] " + main.size() + " main + " + test.size() + " test AARs"
                + (upToDate ? " (unpack up to date)" : "") + ", aapt done in " + (System.currentTimeMillis() - t0) + " ms");
    }

    /** links every file under src into out except those the left-out list names (first word of a line, path from the project root) */
    static void mirror(Path src, Path out, Path leftOut) throws IOException {
        // Listed paths are made absolute against the current working directory; blank lines and
        // lines starting with "#" are ignored, and text after the first word is not used.
        Set<Path> skip = new HashSet<>();
        for (String l : Files.readAllLines(leftOut, StandardCharsets.UTF_8)) {
            String t = l.trim();
            if (t.isEmpty() || t.startsWith("#")) continue;
            skip.add(Paths.get(t.split("\\s+")[0]).toAbsolutePath().normalize());
        }
        // The output tree is rebuilt from scratch so deleted or newly left-out sources vanish from
        // it.
        deleteTree(out);
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (skip.contains(p.toAbsolutePath().normalize())) continue;
                Path t = out.resolve(src.relativize(p).toString());
                Files.createDirectories(t.getParent());
                // A hard link shares content with the source, so later edits show up without
                // mirroring again; where linking fails the file is copied instead.
                try { Files.createLink(t, p); } catch (IOException | UnsupportedOperationException e) { Files.copy(p, t); }
                n++;
            }
        }
        System.out.println("[AarPrep] " + n + " source files in the build, " + skip.size() + " left out");
    }

    /** sizes and mtimes of every file under the -S and -A dirs and the -M manifest */
    static String treeState(List<String> cmd) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Each flag's value follows it, so the loop stops one short of the end; a path that does
        // not exist is ignored rather than failing.
        for (int i = 0; i + 1 < cmd.size(); i++) {
            if (!cmd.get(i).equals("-S") && !cmd.get(i).equals("-M") && !cmd.get(i).equals("-A")) continue;
            Path root = Paths.get(cmd.get(i + 1));
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                // Sorting gives a stable order so identical trees yield identical text; an -M
                // manifest is a file and walks to just itself.
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    sb.append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p).toMillis()).append('\n');
            }
        }
        return sb.toString();
    }
    /** aapt's R.java is ~80% javadoc; dropping it makes kotlinc/javac parse 5x less */
    static void stripJavadoc(Path rDir) throws IOException {
        try (Stream<Path> s = Files.walk(rDir)) {
            for (Path p : s.filter(x -> x.toString().endsWith(".java")).collect(Collectors.toList()))
                Files.writeString(p, Files.readString(p).replaceAll("(?s)/\\*\\*.*?\\*/", ""));
        }
    }

    static List<Path> list(String dir) throws IOException {
        // A missing option or directory yields an empty mutable list, which main relies on when it
        // calls removeIf on the test list.
        if (dir == null || !Files.isDirectory(Paths.get(dir))) return new ArrayList<>();
        try (Stream<Path> s = Files.list(Paths.get(dir))) {
            // Sorted so unpack order, -S order and both stamps are the same on every run.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }
    static String describe(List<Path> l) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path p : l) sb.append(p.getFileName()).append(' ').append(Files.size(p)).append('\n');
        return sb.toString();
    }
    /**
     * Drops the four characters of ".aar", e.g. "foo-1.0.aar" becomes "foo-1.0".
     */
    static String base(Path aar) { String n = aar.getFileName().toString(); return n.substring(0, n.length() - 4); }

    static void unpack(Path aar, Path dir, Path classesOut) throws IOException {
        // The whole AAR is extracted so res, the manifest and any libs jars are available
        // afterwards.
        unzip(Files.newInputStream(aar), dir, n -> true);
        List<Path> jars = new ArrayList<>();
        jars.add(dir.resolve("classes.jar"));
        Path libsDir = dir.resolve("libs");
        if (Files.isDirectory(libsDir)) try (Stream<Path> s = Files.list(libsDir)) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars) {
            if (!Files.exists(jar) || Files.size(jar) == 0) continue; // emoji2 ships an empty libs/repackaged.jar
            // All jars merge into one class directory, a later jar overwriting a same-named entry;
            // manifests, module-info and multi-release version entries are left out.
            unzip(Files.newInputStream(jar), classesOut,
                  n -> !n.startsWith("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/"));
        }
    }
    interface Filter { boolean ok(String name); }
    static void unzip(InputStream in, Path dir, Filter f) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Directory entries are skipped because each file's parent directories are created
                // as needed.
                if (e.isDirectory() || !f.ok(e.getName())) continue;
                Path t = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target directory, such as "../x",
                // stops extraction with an IOException.
                if (!t.startsWith(dir)) throw new IOException("bad entry " + e.getName());
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
    static String manifestPackage(Path manifest) throws IOException {
        // A regex over the manifest text takes the first package attribute; a manifest without one
        // stops the build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Reluctant and DOTALL, so a body may span lines and each match ends at its own closing tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static void collectMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside values* directories are scanned; a later definition
            // of the same name overwrites an earlier one.
            for (Path p : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }
    static String expandMacros(String s) {
        // Up to ten passes let a macro whose body names another macro expand fully, e.g.
        // "@macro/a" whose body is "@macro/b" becomes b's body on the second pass; an unknown name
        // is left as written.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /** Rewrites aapt2-era library resources so that aapt 1 (Debian, Android 10) accepts them. */
    static void sanitize(Path res, Path out) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // Finds a -vN qualifier ending a segment, e.g. "values-v31" gives 31, which with maxApi 29
        // drops the whole file.
        Pattern vq = Pattern.compile("-v(\\d+)(-|$)");
        for (Path p : files) {
            String dirName = p.getParent().getFileName().toString();
            Matcher mv = vq.matcher(dirName);
            if (mv.find() && Integer.parseInt(mv.group(1)) > maxApi) continue; // needs a newer framework
            Path t = out.resolve(res.relativize(p).toString());
            Files.createDirectories(t.getParent());
            // Non-XML files such as images are copied unchanged.
            if (!p.toString().endsWith(".xml")) { Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING); continue; }
            String s = Files.readString(p, StandardCharsets.UTF_8);
            boolean values = dirName.startsWith("values");
            // Macro definitions are removed before references are replaced by their bodies.
            s = MACRO.matcher(s).replaceAll("");
            s = expandMacros(s);
            // Self-closing and empty id elements both become generic id items.
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A dimen whose value ends in % becomes a fraction-typed item.
            s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            if (values) {
                // Both attribute orders lose their format so the renaming step below sees a single
                // shape.
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
                s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                s = replace(s, "<attr\\s+name=\"android:(\\w+)\"\\s*/>", m -> {
                    // Known framework attributes stay; any other becomes a local android_X
                    // attribute.
                    if (fwAttrs.contains(m.group(1))) return m.group(0);
                    renamedAttrs.add(m.group(1));          // keeps the R.styleable.X_android_Y field
                    return "<attr name=\"android_" + m.group(1) + "\"/>";
                });
                // style items for framework attrs that API <= maxApi lacks
                s = replace(s, "<item\\s+name=\"android:(\\w+)\"\\s*>[^<]*</item>", m -> fwAttrs.contains(m.group(1)) ? m.group(0) : "");
                // Runs after renaming, so duplicates are compared by their rewritten names.
                s = replace(s, "<declare-styleable.*?</declare-styleable>", AarPrep::dedupStyleable);
            } else {
                // Non-value XML gets @+id so an id referenced before any declaration is created.
                s = s.replace("\"@id/", "\"@+id/");
                // android: attributes unknown to the framework are removed together with their
                // leading whitespace.
                s = replace(s, "\\s+android:(\\w+)=\"[^\"]*\"", m -> fwAttrs.contains(m.group(1)) ? m.group(0) : "");
            }
            Files.writeString(t, s, StandardCharsets.UTF_8);
        }
    }
    static String dedupStyleable(Matcher m) {
        Set<String> seen = new HashSet<>();
        // seen is new for each styleable block, so within one block only the first self-closing
        // attr of a name is kept.
        return replace(m.group(0), "<attr\\s+name=\"([^\"]+)\"\\s*/>", a -> seen.add(a.group(1)) ? a.group(0) : "");
    }
    interface Fn { String apply(Matcher m); }
    static String replace(String s, String regex, Fn fn) {
        // Works like replaceAll with a computed replacement; DOTALL lets . span lines, and
        // quoteReplacement keeps $ and \ in the result literal.
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static String run(List<String> cmd, boolean capture) throws IOException, InterruptedException {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        // Without capture the child's output goes straight to the console; stderr is merged in
        // both modes.
        if (!capture) pb.inheritIO();
        Process pr = pb.start();
        // All output is read before waiting, so a child writing much output does not block on a
        // full pipe.
        String out = capture ? new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : "";
        int rc = pr.waitFor();
        // Any non-zero exit becomes an IOException naming the command, which stops main before any
        // stamp is written.
        if (rc != 0) throw new IOException("command failed (" + rc + "): " + String.join(" ", cmd));
        return out;
    }
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order visits children before their parents, so each directory is empty when
        // deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
