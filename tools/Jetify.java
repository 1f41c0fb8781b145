/*
 * Reads the support-library-to-AndroidX type map out of the given jar, wraps it in an ASM
 * Remapper, and passes every other argument jar through jetify. jetify first skips jars that
 * already hold AndroidX or material classes. It then copies each entry into an in-memory jar,
 * running class files through a ClassRemapper. The jar on disk is replaced only if at least one
 * class came out different.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites support-library references (android.support.*) in library jars to their AndroidX names,
 * with the type map of jetifier-core's default.generated.config. A jar is rewritten in place only when
 * one of its classes refers to a mapped type.
 * Usage: java -cp asm*.jar Jetify.java jetifier-core.jar lib1.jar [lib2.jar ...]
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Map<String, String> types = readTypes(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                String mapped = types.get(name);
                if (mapped != null) return mapped;
                // A nested class whose outer class is mapped keeps its suffix, so if a/B maps to
                // c/D, then a/B$E becomes c/D$E; a name that starts with '$' is left alone because
                // inner must be above 0.
                int inner = name.indexOf('$');
                if (inner > 0 && (mapped = types.get(name.substring(0, inner))) != null) {
                    return mapped + name.substring(inner);
                }
                return name;
            }
        };
        for (int i = 1; i < args.length; i++) {
            jetify(Paths.get(args[i]), remapper);
        }
    }

    static Map<String, String> readTypes(String jar) throws IOException {
        String config;
        try (ZipFile zip = new ZipFile(jar)) {
            config = new String(zip.getInputStream(zip.getEntry("default.generated.config")).readAllBytes(), "UTF-8");
        }
        // Takes the first "types" key found after the "map" key, up to the next closing brace, so
        // the section is expected to hold only flat string pairs.
        int start = config.indexOf("\"types\"", config.indexOf("\"map\""));
        String section = config.substring(start, config.indexOf('}', start));
        Map<String, String> types = new HashMap<>();
        // Each "key": "value" pair in that section becomes one map entry; a repeated key keeps the
        // last value.
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]+)\"").matcher(section);
        while (m.find()) types.put(m.group(1), m.group(2));
        return types;
    }

    static void jetify(Path jar, Remapper remapper) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            // A jar holding any androidx/ or com/google/android/material/ entry is returned from
            // before anything is read or written.
            if (zip.stream().anyMatch(e -> e.getName().startsWith("androidx/")
                    || e.getName().startsWith("com/google/android/material/"))) return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int changed = 0;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream zip = new ZipOutputStream(out)) {
            // Every entry, class or not, is copied in its original order under a fresh ZipEntry,
            // so only the name carries over from the source entry.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(bytes);
                    // Flag 0 computes no frames or max sizes, so those are copied from the input
                    // as read; renaming types does not change them.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    byte[] mapped = writer.toByteArray();
                    // The remapped bytes are compared with a plain round trip through a
                    // ClassWriter with the same flags rather than with the input, because
                    // re-serialising alone can change the bytes; only an actual rename makes them
                    // differ.
                    if (!Arrays.equals(mapped, new ClassWriter(0) {{ reader.accept(this, 0); }}.toByteArray())) {
                        bytes = mapped;
                        changed++;
                    }
                }
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(bytes);
                zip.closeEntry();
            }
        }
        if (changed > 0) {
            Files.write(jar, out.toByteArray());
            System.out.println("jetified " + changed + " classes in " + jar);
        }
    }
}
