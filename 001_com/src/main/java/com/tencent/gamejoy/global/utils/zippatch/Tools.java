/*
 * File and zip helpers for building and applying packages: raw stream and file copies, packing a
 * directory tree into a ZipOutputStream, unpacking an archive under a target directory, and
 * pruning empty directories. unzipFile relies on isInsideDirectory to keep each written file
 * beneath the target. addFileToZip recurses through directories to give each file an entry path
 * relative to a chosen root.
 */
package com.tencent.gamejoy.global.utils.zippatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class Tools {

    /**
     * input -> output
     * 
     * @param input
     * @param output
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        // Neither stream is closed here; the caller owns both.
        byte[] buffer = new byte[8196];
        int bytesRead = 0;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    public static long copyFile(String fromFile, String toFile) throws IOException {
        File reference = new File(fromFile);
        long costTime = 0;
        // A missing source returns -1; otherwise the result is the copy time in milliseconds.
        if (!reference.exists()) {
            // 文件不存在，直接返回；
            costTime = -1;
        } else {
            File outTARGET = new File(toFile);
            if (outTARGET.exists()) {
                outTARGET.delete();
            }
            long startTick = new Date().getTime();
            FileInputStream inputStream = new FileInputStream(reference);
            FileOutputStream outputStream;
            try {
                // If the target can't be opened, the input that is already open is closed before
                // the exception is rethrown.
                outputStream = new FileOutputStream(outTARGET);
            } catch (IOException e) {
                inputStream.close();
                throw e;
            }
            FileChannel fcin = inputStream.getChannel();
            FileChannel fcout = outputStream.getChannel();
            try {
                /**
                 * 实现快速写文件
                 */
                int length = 20 * 1024 * 1024;
                // Copies in chunks of at most 20 MB, and the last chunk shrinks to the remainder.
                // Example: a 45 MB file is sent as 20, 20 and 5 MB.
                while (fcin.position() != fcin.size()) {
                    if (fcin.size() - fcin.position() < (20 * 1024 * 1024))
                        length = (int) (fcin.size() - fcin.position());
                    fcin.transferTo(fcin.position(), length, fcout);
                    fcin.position(fcin.position() + length);
                }
                long endTick = new Date().getTime();
                costTime = endTick - startTick;
            } finally {
                fcin.close();
                fcout.close();
                inputStream.close();
                outputStream.close();
            }
            /** 复制文件结束 **/
        }
        return costTime;
    }

    /**
     * 添加目录或文件到zip包中；
     * 
     * @param zipFile
     * @param out
     * @param base
     * @param md5Path
     * @throws IOException
     */
    @SuppressWarnings("static-access")
    public static void addFileToZip(File zipFile, ZipOutputStream out, String base, String md5Path)
            throws IOException {
        // Directories get no entries of their own, so empty ones do not appear in the zip; a null
        // listing is skipped.
        if (zipFile.isDirectory()) {
            File[] fl = zipFile.listFiles();
            if (fl != null) {
                for (File f : fl) {
                    /**
                     * 如果是根目录下的，则每个包的内容不能包含包名；
                     */
                    if (zipFile.getName().equals(md5Path)) {
                        addFileToZip(f, out, "", md5Path);
                    } else {
                        addFileToZip(f,
                                out,
                                (base.length() == 0 ? zipFile.getName() : base + "/"
                                        + zipFile.getName()), md5Path);
                    }
                }
            }
        } else {
            // Files at the root become bare names; deeper files are joined to base with '/', the
            // zip separator on every platform.
            String entryFileName = "".equals(base) ? zipFile.getName() : base + "/"
                    + zipFile.getName();
            out.putNextEntry(new ZipEntry(entryFileName));
            InputStream in = null;
            try {
                in = new FileInputStream(zipFile);
                byte[] cache = new byte[8192];
                int nRead = 0;
                while ((nRead = in.read(cache, 0, cache.length)) != -1) {
                    out.write(cache, 0, nRead);
                }
                out.closeEntry();
            } catch (IOException ex) {
                ex.printStackTrace();
                throw ex;
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }
    }

    public static void unzipFile(String zipFile, String temp) {
        ZipFile z = null;
        ZipInputStream in = null;
        try {

            // Entries are enumerated with the ZipInputStream, but their bytes are read through
            // ZipFile, so both are open over the same archive.
            z = new ZipFile(zipFile);
            in = new ZipInputStream(new FileInputStream(zipFile));
            File baseDir = new File(temp + File.separator);
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String zen = entry.getName();
                File zf = new File(temp + File.separator + zen);
                // Entries whose canonical path leaves temp, such as "../x", are skipped instead of
                // written.
                if (!isInsideDirectory(baseDir, zf)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    zf.mkdirs();
                    continue;
                }
                if (zf.getParentFile() != null && !zf.getParentFile().exists()) {
                    zf.getParentFile().mkdirs();
                }
                OutputStream out = null;
                InputStream input = null;
                try {
                    out = new FileOutputStream(zf);
                    input = z.getInputStream(entry);
                    byte[] cache = new byte[8192];
                    /** 读入缓冲区 **/
                    int nRead = 0;
                    while ((nRead = input.read(cache, 0, cache.length)) != -1) {
                        out.write(cache, 0, nRead);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (z != null) {
                try {
                    z.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (z != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static boolean isInsideDirectory(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        // The trailing separator keeps a sibling such as "/tmp/out2" from matching the base
        // "/tmp/out".
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * 递归删除空目录；遇到文件时直接返回
     * 
     * @param destPath
     */
    public static void deleteEmptyDirectories(String destPath) {
        File dirPath = new File(destPath);

        File[] fileS = dirPath.listFiles();
        if (fileS != null) {
            for (int m = 0; m < fileS.length; m++) {
                // Meeting a file ends this call at once, so later siblings are not visited and
                // this directory is kept.
                if (!fileS[m].isDirectory()) {
                    return;
                } else {
                    deleteEmptyDirectories(fileS[m].getAbsolutePath());
                }
            }
        }

        // The directory is listed again because the recursive calls may have removed children.
        // Example: a directory d holding only an empty directory e first deletes e, then finds d
        // empty and deletes d.
        fileS = dirPath.listFiles();
        if (fileS != null) {
            if (fileS.length == 0) {
                dirPath.delete();
            }
        }
    }

}
