package com.tencent.component.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5 {

    private MD5() {
    }

    /** 字符串的 MD5（小写十六进制） */
    public static String StrMD5(String s) {
        return SecurityUtil.digest(s);
    }

    /** 文件内容的 MD5，读取失败时为 null */
    public static byte[] digest(File file) {
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            return md.digest();
        } catch (Exception e) {
            return null;
        } finally {
            IOUtils.closeQuietly(in);
        }
    }
}
