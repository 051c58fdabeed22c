import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/**
 * Runs Debian's aapt over a module's manifest and res/ and the res/ of the AARs (unpacked by AarClasses),
 * and of the apklibs (unpacked by the apklibs module), making R.java for the module's package, for the packages named
 * in args[6] and for the AARs' and apklibs' packages.
 * args: manifest, res dir, AAR res dirs (":"-joined, each with a res/ per library and packages.txt, or "-"), R output dir,
 * resource apk, framework-res.apk, extra packages (":"-joined, or "-"). An R output dir "-" makes the resource apk alone
 * (for a module whose R.java is committed).
 */
public class Aapt {
    public static void main(String[] args) throws IOException, InterruptedException {
        boolean makeR = !args[3].equals("-");
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "--auto-add-overlay",
                "-M", args[0], "-S", args[1], "-F", args[4], "-I", args[5]));
        if (makeR) cmd.addAll(Arrays.asList("-m", "-J", args[3]));
        // the module's assets (fonts the code opens with createFromAsset) sit beside its res dir
        File assets = new File(new File(args[1]).getParentFile(), "assets");
        if (assets.isDirectory()) cmd.addAll(Arrays.asList("-A", assets.getPath()));
        List<String> packages = new ArrayList<>();
        if (!args[6].equals("-")) packages.add(args[6]);
        for (String libRes : args[2].equals("-") ? new String[0] : args[2].split(File.pathSeparator)) {
            Path aarRes = Paths.get(libRes);
            try (DirectoryStream<Path> dirs = Files.newDirectoryStream(aarRes, Files::isDirectory)) {
                List<Path> sorted = new ArrayList<>();
                dirs.forEach(sorted::add);
                Collections.sort(sorted);
                for (Path dir : sorted) {
                    cmd.add("-S");
                    cmd.add(dir.resolve("res").toString());
                }
            }
            String aarPackages = new String(Files.readAllBytes(aarRes.resolve("packages.txt")), StandardCharsets.UTF_8).trim();
            if (!aarPackages.isEmpty()) packages.add(aarPackages);
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        if (makeR) Files.createDirectories(Paths.get(args[3]));
        new File(args[4]).getParentFile().mkdirs();
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));
    }
}
