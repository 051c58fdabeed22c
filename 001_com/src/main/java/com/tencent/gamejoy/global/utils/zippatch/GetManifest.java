/*
 * Copies the META-INF/MANIFEST.MF entry of a zip archive out to a separate file, so that it can
 * later be parsed as a plain file. extractManifest opens the archive and looks the entry up first
 * with a forward slash, then with a backslash. It streams the entry in 1 KB blocks to outputPath,
 * replacing any existing file. I/O errors are printed rather than thrown, so the caller learns of
 * a missing entry or a failure only from the absence of the output file.
 */
package com.tencent.gamejoy.global.utils.zippatch;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class GetManifest {
    private String zipPath;
    private String outputPath;

    /**
     * 构造函数
     * 
     * @param zipPath
     *            要解析的ZIP文件名
     * @param outputPath
     *            导出文件全路径名
     */
    public GetManifest(String zipPath, String outputPath) {
        this.zipPath = zipPath;
        this.outputPath = outputPath;
    }

    /**
     * 方法：导出清单文件
     */
    public void extractManifest() {
        ZipFile zFile = null;
        // 输入流
        InputStream iStream = null;
        // 输出流
        FileOutputStream oStream = null;
        try {
            zFile = new ZipFile(zipPath);
            File file = new File(zipPath);

            // 文件存在时
            if (file.exists()) {
                ZipEntry zipEntry = null;
                // 以zip文件中读取文件命令逻辑" META-INF/MANIFEST.MF"文件为例：
                // 写法一: META-INF\\MANIFEST.MF"
                // 写法二: "META-INF/MANIFEST.MF"
                zipEntry = zFile.getEntry("META-INF/MANIFEST.MF");
                if (zipEntry != null) {
                    iStream = new BufferedInputStream(zFile.getInputStream(zipEntry));
                    file = new File(outputPath);
                    // Append mode is off, so an existing output file is truncated rather than
                    // extended.
                    oStream = new FileOutputStream(file, false);

                    byte[] buff = new byte[1024];
                    int readCount = 0;
                    while ((readCount = iStream.read(buff, 0, buff.length)) != -1) {
                        oStream.write(buff, 0, readCount);
                    }
                    // Returning inside try still runs the finally block, so both streams and the
                    // archive are closed on this path too.
                    return;
                }
                // This lookup is reached only when the forward-slash name was not found, and
                // covers archives that store the entry name with a backslash.
                zipEntry = zFile.getEntry("META-INF\\MANIFEST.MF");
                if (zipEntry != null) {
                    iStream = new BufferedInputStream(zFile.getInputStream(zipEntry));
                    file = new File(outputPath);
                    oStream = new FileOutputStream(file, false);

                    byte[] buff = new byte[1024];
                    int readCount = 0;
                    while ((readCount = iStream.read(buff, 0, buff.length)) != -1) {
                        oStream.write(buff, 0, readCount);
                    }
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each resource is closed in its own try, so a failure closing one still lets the
            // others close.
            if (iStream != null)
                try {
                    iStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (oStream != null)
                try {
                    oStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (zFile != null)
                try {
                    zFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

    }
}
