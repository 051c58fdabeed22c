/*
 * Parses the MANIFEST.MF entry straight out of a zip archive into a map from entry name to digest
 * line, without writing it to disk first. parse looks the entry up under a forward-slash name and
 * then a backslash name, and decodes it as UTF-8. It applies the same line rules as the file-based
 * parser: the two header lines and any blank lines are skipped, and up to two continuation lines
 * are joined to the name. The map can be swapped with setDigests before parse, and entries go into
 * whichever map is current at that time.
 */
package com.tencent.gamejoy.global.utils.zippatch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 从ZIP文件里读取MANIFEST.MF文件并进行解析
 * 
 */
public class ParseManifestFromZip {
    private HashMap digests = new HashMap();

    private String zipPath;

    /**
     * 构造函数
     * 
     * @param zipPath
     *            zip文件全路径
     */
    public ParseManifestFromZip(String zipPath) {
        this.zipPath = zipPath;
    }

    /**
     * 解析MANIFEST.MF文件
     */

    public void parse() {
        ZipFile zFile = null;
        BufferedReader bReader = null;
        InputStreamReader iReader = null;
        try {
            zFile = new ZipFile(zipPath);
            ZipEntry zipEntry;

            // 以zip文件中读取文件命令逻辑" META-INF/MANIFEST.MF"文件为例：
            // 写法一: META-INF\\MANIFEST.MF"
            // 写法二: "META-INF/MANIFEST.MF"

            zipEntry = zFile.getEntry("META-INF/MANIFEST.MF");

            if (zipEntry == null)
                zipEntry = zFile.getEntry("META-INF\\MANIFEST.MF");

            if (zipEntry != null) {
                iReader = new InputStreamReader(zFile.getInputStream(zipEntry), "utf-8");

                bReader = new BufferedReader(iReader);
                // 忽略manifest_version这一句
                bReader.readLine();
                // 忽略第二句
                bReader.readLine();
                // 取三句
                String line = bReader.readLine();

                while (line != null) {
                    if (line.trim().length() == 0) {
                        line = bReader.readLine();
                        continue;
                    }
                    // 忽略开始字
                    String entryName = line.split(" ")[1];
                    // 取下一句
                    line = bReader.readLine();
                    // A line that does not start with the digest prefix is treated as a wrapped
                    // continuation of the name; at most two such lines are joined.
                    if ((line != null) && !line.startsWith("SHA1-Digest")) { // 判断下两句还在不在范围内,如果在范围内,内容并在一起
                        entryName += line.trim();
                        line = bReader.readLine();
                    }

                    if ((line != null) && !line.startsWith("SHA1-Digest")) { // 判断下两句还在不在范围内,如果在范围内,内容并在一起
						// 内容并在一起
                    	entryName += line.trim();
                    	line = bReader.readLine();
                    }

                    // 判断值是否存在
                    if (line != null) {
                        getDigests().put(entryName, line);
                        // The line after the digest is read here so the loop condition sees the
                        // next entry or blank line.
                        line = bReader.readLine();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bReader != null)
                try {
                    bReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (iReader != null)
                try {
                    iReader.close();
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

    /**
     * @return Returns the digests.
     */
    public HashMap getDigests() {
        return digests;
    }

    /**
     * @param digests
     *            The digests to set.
     */
    public void setDigests(HashMap digests) {
        this.digests = digests;
    }
}
