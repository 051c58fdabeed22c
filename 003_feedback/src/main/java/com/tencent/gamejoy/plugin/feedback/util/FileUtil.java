package com.tencent.gamejoy.plugin.feedback.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips files and folders (folders with all they hold) into one archive; each keeps its name
 * under the archive's root.
 */
public class FileUtil {

    public static void zip(File[] srcFiles, File zipFile) throws IOException {
        zip(srcFiles, new FileOutputStream(zipFile));
    }

    /**
     * Writes the archive to out and closes it.
     */
    public static void zip(File[] srcFiles, OutputStream out) throws IOException {
        ZipOutputStream zos = new ZipOutputStream(out);
        try {
            for (File file : srcFiles) {
                if (file != null && file.exists()) {
                    zip(file, file.getName(), zos);
                }
            }
        } finally {
            zos.close();
        }
    }

    private static void zip(File file, String entryName, ZipOutputStream zos) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    zip(child, entryName + "/" + child.getName(), zos);
                }
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(entryName));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                zos.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        zos.closeEntry();
    }
}
