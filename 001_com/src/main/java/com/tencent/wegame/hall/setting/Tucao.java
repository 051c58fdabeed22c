/*
 * Builds a feedback-page URL for one game and user, along with the hashing and hex helpers it
 * needs. buildEmbedUrl joins the head image URL, the nickname, an MD5 token of openId plus appKey,
 * and the openId into a query-like string. It DES-encrypts that string's bytes with appKey through
 * desEncrypt and appends the hex result as data, followed by OS and client version fields.
 */
package com.tencent.wegame.hall.setting;

import android.content.Context;
import android.os.Build;

import com.tencent.wegame.common.utils.VersionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Tucao {
    public static String buildEmbedUrl(Context context, String game_id, String appKey, String headimageurl, String nickname, String openId) {

        /*
        data 参数（用 appKey 做 DES 加密后转为16进制）：
        headimgurl: urlencode(用户头像地址)
        nickname:   urlencode(用户昵称)
        token:      MD5(用户openid + appKey)
        openid:     用户的openid
        */

        StringBuilder tucaoUrl = new StringBuilder();

        // Result shape: the base address and game_id, then
        // ?data=<hex>&osVersion=…&clientVersion=…&os=android.
        tucaoUrl.append("https://support.qq.com/embed/app/").append(game_id);
        tucaoUrl.append("?");

        try {
            StringBuilder data = new StringBuilder();
            // Only headimgurl and nickname are URL-encoded; openid goes in raw. Every field,
            // including the last, is followed by &, so the string being encrypted ends with &.
            data.append("headimgurl=").append(URLEncoder.encode(headimageurl, "UTF-8")).append("&");
            data.append("nickname=").append(URLEncoder.encode(nickname, "UTF-8")).append("&");
            data.append("token=").append(md5(openId + appKey)).append("&");
            data.append("openid=").append(openId).append("&");

            byte[] bytes = data.toString().getBytes(Charset.defaultCharset());
            // If encryption fails, desEncrypt returns null and StringBuilder.append writes the
            // text null as the data value. If URL encoding throws, no data part is added and the
            // URL continues with &osVersion.
            tucaoUrl.append("data=").append(desEncrypt(bytes, appKey));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        tucaoUrl.append("&").append("osVersion=").append("" + Build.VERSION.RELEASE);
        tucaoUrl.append("&").append("clientVersion=").append(VersionUtils.getVersionName(context));
        tucaoUrl.append("&").append("os=").append("android");

        return tucaoUrl.toString();
    }

    public static String desEncrypt(byte[] sourceBytes, String key) {
        String encryText = null;
        try {
            SecureRandom sr = new SecureRandom();
            // DESKeySpec uses the first eight key bytes and throws if there are fewer. That and
            // any other failure is caught below, and the method returns null.
            DESKeySpec dks = new DESKeySpec(key.getBytes(Charset.defaultCharset()));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
            //sourceByte为加密前的字节数组
            byte[] encryptByte = cipher.doFinal(sourceBytes);
            //返回加密字节数组
            encryText = toHexString(encryptByte);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return encryText;
    }


    private static final String[] hexDigits = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    // 返回形式为数字跟字符串
    private static String byteToHex(byte bInput) {
        // Maps the signed byte to 0..255 before splitting it into high and low nibble: -1 becomes
        // 255, giving 15 and 15, so "ff"; 26 gives 1 and 10, so "1a".
        int n = bInput;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    // 转换字节数组为16进制字串
    private static String toHexString(byte[] bytes) {

        StringBuffer tempStr = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            tempStr.append(byteToHex(bytes[i]));
        }
        return tempStr.toString();
    }

    private final static char[] hexChars = "0123456789abcdef".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        // Same lowercase two-digit output as toHexString, but done with masks: 0xAB yields (0xA0
        // >>> 4) = 10 -> 'a' and 0x0B = 11 -> 'b'.
        char[] hexChs = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            hexChs[i * 2] = hexChars[(bytes[i] & 0xf0) >>> 4];
            hexChs[i * 2 + 1] = hexChars[bytes[i] & 0x0f];
        }
        return new String(hexChs);
    }

    /**
     * Returns 32 lowercase hex digits for the 16-byte digest, or an empty string if MD5 is
     * unavailable.
     */
    public static String md5(String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte b[] = value.getBytes(Charset.defaultCharset());
            md.update(b);
            byte hash[] = md.digest();
            return bytesToHex(hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
