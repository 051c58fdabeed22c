/*
 * Reads a manifest file from disk into a map from entry name to its digest line. parse skips the
 * first two lines. For each entry it takes the name after the first space of the opening line,
 * appends up to two continuation lines, and stores the next line as the value. Results build up in
 * digests, which getDigests returns and CompareList consumes.
 */
package com.tencent.gamejoy.global.utils.zippatch;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * 解析MANIFEST.MF清单文件
 * 
 */
public class ParseManifestFile {
    private HashMap digests = new HashMap();

    private String manifestPath;

    /**
     * 解析清单文件的构造函数
     * 
     * @param manifestPath
     */
    public ParseManifestFile(String manifestPath) {
        this.manifestPath = manifestPath;
    }

    /**
     * 解析清单文件的方法 将清单文件内的内容转换为HashMap
     */
    public void parse() {
        FileReader fr = null;
        BufferedReader br = null;
        try {
            InputStreamReader inputStream = new InputStreamReader(new FileInputStream(manifestPath),
                    "UTF-8");
            br = new BufferedReader(inputStream);

            // 忽略manifest_version这一句
            br.readLine();
            // 忽略第二句
            br.readLine();
            // 取三句
            String entryName = br.readLine();

            while (entryName != null) {
                // Blank lines separate entry sections and are skipped.
                if (entryName.trim().length() == 0) {
                    entryName = br.readLine();
                    continue;
                }
                // 忽略开始字
                entryName = entryName.split(" ")[1];
                // 取下一句
                String line = br.readLine();
                // Long names wrap onto following lines, and trim drops the leading space of each
                // continuation. Example: "Name: res/long" followed by " name.png" becomes
                // "res/longname.png".
                if ((line != null) && !line.startsWith("SHA1-Digest")) {
                	// 判断下两句还在不在范围内,如果在范围内,内容并在一起
                	entryName += line.trim();
                	line = br.readLine();
                }

                if ((line != null) && !line.startsWith("SHA1-Digest")) { // 判断下两句还在不在范围内,如果在范围内,内容并在一起
                	entryName += line.trim();
                	line = br.readLine();
                }

                if (line != null) {
                    // The whole line is stored with its prefix, e.g. "SHA1-Digest: abc=", so
                    // comparisons match whole lines. A name with no following line is dropped.
                    digests.put(entryName, line);
                }
                entryName = br.readLine();
            }

        } catch (Exception e) {
        	// 读取错误时只打印异常
        	e.printStackTrace();
        } finally {
        	// 异常时都会执行关闭文件操作
            if (fr != null)
                try {
                    fr.close();
                } catch (IOException e1) {
                	e1.printStackTrace();
                }
            if (br != null)
                try {
                    br.close();
                } catch (IOException e1) {
                	e1.printStackTrace();
                }
        }
    }

    /**
     * 取得清单文件转换后的HashMap
     * 
     * @return
     */
    public HashMap getDigests() {
        return digests;
    }
}
