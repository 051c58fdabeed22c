package com.tencent.component.utils;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 摘要与密钥工具
 */
public class SecurityUtil {

    private SecurityUtil() {
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /** 字符串 UTF-8 编码的 MD5（小写十六进制） */
    public static String digest(String input) {
        if (input == null) {
            return null;
        }
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(toBytes(input)));
        } catch (Exception e) {
            return null;
        }
    }

    /** 文件内容的 MD5（小写十六进制），读取失败时为 null */
    public static String getFileDigest(String path) {
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            return toHex(md.digest());
        } catch (Exception e) {
            return null;
        } finally {
            IOUtils.closeQuietly(in);
        }
    }

    public static String getFileMd5(java.io.File file) {
        return getFileDigest(file.getPath());
    }

    public static byte[] toBytes(String s) {
        return s.getBytes(Charset.forName("UTF-8"));
    }

    /** 二进制密钥转成可放进 SQL 的字符串（十六进制） */
    public static String toKeyString(byte[] key) {
        return key == null ? "" : toHex(key);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public static void addJavascriptInterface(WebView webView, Object object, String name) {
        if (webView != null && object != null) {
            webView.addJavascriptInterface(object, name);
        }
    }
}
