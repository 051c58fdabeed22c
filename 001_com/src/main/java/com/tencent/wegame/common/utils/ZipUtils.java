package com.tencent.wegame.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Writes the files, each under its own name, into a new zip at zipPath. Returns false when a
     * file is missing.
     */
    public static boolean compressFiles(Collection<File> files, String zipPath) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath));
        try {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (!file.isFile()) {
                    return false;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
            return true;
        } finally {
            out.close();
        }
    }

    /**
     * Unpacks the zip at zipPath into outDir, keeping the entries' folders. charsetName names the
     * encoding of the entry names; null means UTF-8.
     */
    public static void unCompress(String zipPath, String outDir, String charsetName) throws IOException {
        Charset charset = charsetName == null ? Charset.forName("UTF-8") : Charset.forName(charsetName);
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath), charset);
        try {
            byte[] buffer = new byte[8192];
            String outPath = new File(outDir).getCanonicalPath();
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(outDir, entry.getName());
                String filePath = file.getCanonicalPath();
                if (!filePath.equals(outPath) && !filePath.startsWith(outPath + File.separator)) {
                    throw new IOException("Entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    if (!file.isDirectory() && !file.mkdirs()) {
                        throw new IOException("Cannot create dir " + file);
                    }
                    continue;
                }
                File parent = file.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("Cannot create dir " + parent);
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }
}
