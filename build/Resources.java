/*
 * Drives the resource step from main, which runs straight through. Archives are unpacked by unpack
 * and unzip. Macro definitions are collected, stripped and inlined in two passes over the unpacked
 * res. A fingerprint from inputs, compared with a stamp file, decides whether aapt runs again.
 * After aapt, the library R sources are cut down by trim and compiled with the app's R.
 * writeConfig runs on both the skip path and the full path, so the test config exists either way.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * The build's resource step (run by the pom on every build, as "java build/Resources.java basedir target"):
 * unpacks each Android library (target/aars/*.aar, copied there by the dependency plugin) into
 * target/classes (its classes) and target/aar-res (its res, made readable for Debian's aapt 1),
 * then runs aapt on the app's res and the libraries' res. aapt writes R for the app and for each
 * library package (each library's R holds the symbols of its R.txt), compiles them into target/classes, and
 * writes the resource apk that Robolectric reads through test_config.properties. Unchanged inputs skip aapt.
 */
public class Resources {
    /**
     * Finds a -vN qualifier that ends the directory name or is followed by another qualifier. For
     * example, "values-v31" yields 31 and "mipmap-anydpi-v26" yields 26.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * Captures a macro's name and its text body, plus trailing whitespace, so that removing the
     * definition leaves no blank gap. A body containing '<' does not match.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    /**
     * Matches the opening tag of any attr element, whether self-closing or not, so its attributes
     * can be edited in place.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*>");
    /**
     * Matches a dimen whose value ends in '%', such as <dimen name="w">50%</dimen>.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");

    /**
     * Expects args[0] to be the project base directory and args[1] the target directory. A missing
     * target/aars directory makes the directory stream throw.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path aars = target.resolve("aars"), libRes = target.resolve("aar-res"), classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        List<Path> aarFiles = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(aarFiles::add); }
        // Sorting fixes the order of the -S list, the package list and the class overwrites, so it
        // does not depend on directory listing order.
        Collections.sort(aarFiles);
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path out = libRes.resolve(name), done = out.resolve(".unpacked");
            // An archive is unpacked again when its marker file is missing or older than the
            // archive. The marker is written only after unpack returns, so a failed unpack is
            // retried on the next run.
            if (!Files.exists(done) || Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                unpack(aar, out, classes);
                Files.write(done, new byte[0]);
            }
            // Every archive must contain a manifest; otherwise this read throws.
            String manifest = new String(Files.readAllBytes(out.resolve("AndroidManifest.xml")), "UTF-8");
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // Keeps each package once, in archive order, for aapt's --extra-packages list.
            if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            // An archive without res still contributes its classes and package, but adds no -S
            // directory.
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
        }
        // material's macros: collect every definition, then put its value where @macro/name is used
        for (Path res : resDirs) for (Path f : xmlFiles(res)) {
            String s = read(f);
            if (!s.contains("<macro ")) continue;
            Matcher m = MACRO.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2));
            // The definitions are removed from the file, so aapt never sees macro elements.
            write(f, m.replaceAll(""));
        }
        // This second pass runs only after every file has been scanned, so a reference can use a
        // macro defined in any library.
        if (!macros.isEmpty()) for (Path res : resDirs) for (Path f : xmlFiles(res)) {
            String s = read(f);
            if (!s.contains("@macro/")) continue;
            // A reference is replaced only when a quote or '<' follows it, so "@macro/a" does not
            // touch "@macro/ab". For example, with a mapped to ?attr/x, textColor="@macro/a"
            // becomes textColor="?attr/x".
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            write(f, s);
        }
        Path gen = target.resolve("generated-sources/r"), stamp = target.resolve("resources.stamp");
        String inputs = inputs(base, aars);
        // The test config is written even when aapt is skipped, because test-classes may have been
        // cleaned since the last run.
        if (Files.exists(stamp) && read(stamp).equals(inputs)) { writeConfig(base, target); return; }
        // Clearing the directory ensures that the R of a library no longer present is not
        // compiled.
        deleteTree(gen);
        Files.createDirectories(gen);
        // new resource ids: the compiled code that inlined the old ones must be compiled again
        for (String dir : Arrays.asList("classes/com/ak41", "kotlin-classes", "test-classes/com/ak41")) deleteTree(target.resolve(dir));
        // -f overwrites existing outputs, -m puts each R.java under its package directories, and
        // --auto-add-overlay lets later res directories add new resources. The app's res is passed
        // first and so takes precedence over the library res.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        // --extra-packages makes aapt write an R for each library package, all with the same ids.
        // -F writes the resource apk that the config points to.
        cmd.addAll(Arrays.asList("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
                "--extra-packages", String.join(":", packages), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failure stops the run before the stamp is written, so the next build runs aapt again.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        List<String> sources = new ArrayList<>();
        for (Path aar : aarFiles) {
            Path out = libRes.resolve(aar.getFileName().toString().replace(".aar", ""));
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(out.resolve("AndroidManifest.xml")));
            m.find();
            Path r = gen.resolve(m.group(1).replace('.', '/') + "/R.java");
            // Skips packages for which aapt wrote no R, and a package shared by two archives,
            // whose R has already been trimmed.
            if (!Files.exists(r) || sources.contains(r.toString())) continue;
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                ZipEntry txt = zf.getEntry("R.txt");
                Set<String> symbols = new HashSet<>();
                // A line such as "int string app_name 0x7f01" adds "string/app_name", and "int[]
                // styleable Foo { ... }" adds "styleable/Foo". Without an R.txt the set stays
                // empty, and trim drops every field.
                if (txt != null) for (String line : new String(zf.getInputStream(txt).readAllBytes(), "UTF-8").split("\n")) {
                    String[] w = line.trim().split(" ");
                    // Blank lines and other lines with fewer than three words are ignored.
                    if (w.length >= 3) symbols.add(w[1] + "/" + w[2]);
                }
                write(r, trim(read(r), symbols));
            }
            sources.add(r.toString());
        }
        // The app's R is always compiled. If aapt did not write it, javac fails.
        sources.add(gen.resolve("com/ak41/mp3playerx/R.java").toString());
        // The output goes into target/classes, next to the unpacked library classes.
        List<String> javac = new ArrayList<>(Arrays.asList("-nowarn", "-d", target.resolve("classes").toString()));
        javac.addAll(sources);
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0)
            throw new IllegalStateException("javac of R failed");
        // The stamp is written last, so only a fully successful run marks these inputs as done.
        write(stamp, inputs);
        writeConfig(base, target);
    }

    /** Keeps, of aapt's R for a library, the fields its R.txt names, without the comments. */
    static String trim(String r, Set<String> symbols) {
        StringBuilder out = new StringBuilder();
        String type = null;
        boolean skip = false, comment = false;
        // Group 1 is "[]" for an array field, and group 2 is the field name.
        Pattern field = Pattern.compile("public static final int(\\[\\])? (\\w+)\\s*=");
        for (String line : r.split("\n")) {
            String t = line.trim();
            if (comment) { comment = !t.endsWith("*/"); continue; }
            // Handles both block comments and doc comments. A comment that closes on its own line
            // sets no state.
            if (t.startsWith("/*")) { comment = !t.endsWith("*/"); continue; }
            // Drops the remaining lines of a removed array field until its closing "};".
            if (skip) { skip = !t.startsWith("};"); continue; }
            // Tracks the current nested class, such as "string" or "styleable", which is the type
            // that R.txt keys use.
            Matcher c = Pattern.compile("public static final class (\\w+)").matcher(t);
            if (c.find()) type = c.group(1);
            Matcher f = field.matcher(t);
            // Fields that appear before any nested class are kept.
            if (f.find() && type != null && !symbols.contains(type + "/" + f.group(2))) {
                // An array such as "int[] Foo={" that continues onto later lines starts skipping.
                // "int[] Foo={ 0x1 };" and plain int fields end on their own line.
                skip = f.group(1) != null && !t.endsWith(";");
                continue;
            }
            // The untrimmed line is appended, so the original indentation is kept.
            out.append(line).append('\n');
        }
        return out.toString();
    }

    /** What aapt reads: the app's res and manifest, and the libraries. */
    static String inputs(Path base, Path aars) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Walking a single file yields just that file. A missing path throws.
        for (Path dir : Arrays.asList(base.resolve("src/main/res"), base.resolve("src/main/AndroidManifest.xml"), aars))
            try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
                // Sorting makes the string independent of walk order. Any added or removed file,
                // or any change in size or modification time, changes the string.
                for (Path f : (Iterable<Path>) s.sorted()::iterator)
                    sb.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
            }
        return sb.toString();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child before its parent, so each directory is empty when it
            // is deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }

    static void writeConfig(Path base, Path target) throws IOException {
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths keep the config valid whatever directory the tests run from. The package
        // matches the app R compiled in main.
        write(config, "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_custom_package=com.ak41.mp3playerx\n");
    }

    /** An AAR's classes (classes.jar, libs/*.jar) go into classes; its res and manifest into out, made fit for aapt 1. */
    static void unpack(Path aar, Path out, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // The nested jar is read fully into memory and opened as a zip of its own.
                    unzip(new ZipInputStream(new ByteArrayInputStream(zip.readAllBytes())), classes);
                } else if (n.equals("AndroidManifest.xml")) {
                    Files.createDirectories(out);
                    Files.write(out.resolve(n), zip.readAllBytes());
                } else if (n.startsWith("res/")) {
                    // The second path segment is the resource directory. For example,
                    // "res/values-v31/x.xml" gives "values-v31".
                    String dir = n.split("/")[1];
                    Matcher v = VERSION.matcher(dir);
                    // Drops directories whose version qualifier is above 29. values-v31 is dropped
                    // and values-v21 is kept.
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                    Path f = out.resolve(n);
                    Files.createDirectories(f.getParent());
                    // Binary resources such as images are copied byte for byte.
                    if (!n.endsWith(".xml")) { Files.write(f, zip.readAllBytes()); continue; }
                    String s = new String(zip.readAllBytes(), "UTF-8");
                    if (dir.startsWith("values")) {
                        // <id name="x"/> and <id name="x"></id> both become <item type="id"
                        // name="x"/>. The lStar attribute becomes a local float attr named
                        // android_lStar.
                        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                             .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                             .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                        Matcher a = ATTR.matcher(s);
                        StringBuffer sb = new StringBuffer();
                        // Attr tags naming an android: attribute lose their format, so <attr
                        // name="android:textColor" format="color"/> becomes <attr
                        // name="android:textColor"/>. Other tags stay as they are.
                        // quoteReplacement keeps '$' and '\' literal.
                        while (a.find()) a.appendReplacement(sb, Matcher.quoteReplacement(!a.group().contains("name=\"android:") ? a.group()
                                : a.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
                        a.appendTail(sb);
                        // 50% becomes <item name="w" type="dimen" format="fraction">50%</item>.
                        s = PERCENT_DIMEN.matcher(sb.toString()).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    } else if (dir.startsWith("layout")) {
                        // A reference that directly follows a quote becomes @+id/, so the id is
                        // declared where it is used.
                        s = s.replace("\"@id/", "\"@+id/");
                    }
                    write(f, s);
                }
            }
        }
    }

    static void unzip(ZipInputStream zip, Path dest) throws IOException {
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            // Only class files and Kotlin module metadata are kept, and they keep their package
            // directories under dest. A class of the same name from a later archive overwrites an
            // earlier one.
            if (e.isDirectory() || !(e.getName().endsWith(".class") || e.getName().endsWith(".kotlin_module"))) continue;
            Path f = dest.resolve(e.getName());
            Files.createDirectories(f.getParent());
            Files.write(f, zip.readAllBytes());
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            // The list is fully collected before the stream closes, so callers can rewrite the
            // files while iterating over it.
            return s.filter(f -> f.toString().endsWith(".xml")).collect(java.util.stream.Collectors.toList());
        }
    }

    static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), "UTF-8"); }

    static void write(Path f, String s) throws IOException { Files.write(f, s.getBytes("UTF-8")); }
}
