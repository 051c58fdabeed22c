import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.*;

/**
 * Copies the classes inside every *.aar of args[0] (its classes.jar and libs/*.jar) into the folder args[1].
 * With args[2], also unpacks each AAR's res/ into args[2]/NAME/res and writes args[2]/packages.txt, the
 * packages (from the AARs' manifests) whose R aapt must make: one line, joined by ':'.
 */
public class AarClasses {
    private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Path in = Paths.get(args[0]);
        Path out = Paths.get(args[1]).toAbsolutePath().normalize();
        Path res = args.length > 2 ? Paths.get(args[2]).toAbsolutePath().normalize() : null;
        Set<String> packages = new TreeSet<>();
        int n = 0;
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(in, "*.aar")) {
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                boolean hasRes = false;
                String pkg = null;
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String entry = e.getName();
                        if (res != null && entry.startsWith("res/") && !e.isDirectory()) {
                            hasRes = true;
                            n += copy(zip.getInputStream(e), res.resolve(name), entry);
                        } else if (res != null && entry.equals("AndroidManifest.xml")) {
                            Matcher m = PACKAGE.matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                            if (m.find()) pkg = m.group(1);
                        }
                        if (!entry.equals("classes.jar") && !(entry.startsWith("libs/") && entry.endsWith(".jar"))) continue;
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                                if (c.isDirectory() || c.getName().startsWith("META-INF/")) continue;
                                n += copy(jar, out, c.getName());
                            }
                        }
                    }
                }
                if (hasRes && pkg != null) packages.add(pkg);
            }
        }
        if (res != null) {
            Files.createDirectories(res);
            Files.write(res.resolve("packages.txt"), String.join(":", packages).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("AarClasses: " + n + " files from " + in + " into " + out + (res == null ? "" : " and " + res));
    }

    private static int copy(InputStream from, Path dir, String name) throws IOException {
        Path target = dir.resolve(name).normalize();
        if (!target.startsWith(dir)) return 0;
        Files.createDirectories(target.getParent());
        Files.copy(from, target, StandardCopyOption.REPLACE_EXISTING);
        return 1;
    }
}
