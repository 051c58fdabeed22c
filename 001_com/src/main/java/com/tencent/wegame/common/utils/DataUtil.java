package com.tencent.wegame.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.wegame.common.config.ConfigManager;

import org.json.JSONObject;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 数据转换：字符串按十进制解析，空串或解析失败时给 0。
 * AES 的密钥和向量不在代码里：取自配置 nes_seed、nes_iv（由环境写入）。
 */
public class DataUtil {

    public static long optLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int optInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 协议里无符号的 32 位整数（Wire 以 Integer 给出）转成 long，null 为 0。
     */
    public static long unsignedInt2Long(Integer value) {
        return value == null ? 0 : value & 0xFFFFFFFFL;
    }

    /**
     * 按字符串取出再解析，不经过 double，大数不丢精度；没有或解析失败为 0。
     */
    public static long accurateOptLong(JSONObject object, String key) {
        if (object == null) {
            return 0;
        }
        return optLong(object.optString(key));
    }

    /**
     * 是否为一条完整的链接（带 scheme 和 host，如 http://、游戏组队的 xxx:// 链接）；空串、带空白或无法解析为 false。
     */
    public static boolean isValidSchemas(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            java.net.URI uri = new java.net.URI(text);
            return !TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost());
        } catch (java.net.URISyntaxException e) {
            return false;
        }
    }

    /**
     * 去掉 uri 中名为 key 的查询参数，其余部分（含其它参数的顺序）不变；uri 为 null 时为 null。
     */
    public static Uri removeUriQueryParameter(Uri uri, String key) {
        if (uri == null) {
            return null;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build();
    }

    /**
     * file:// 直接给路径，content:// 从媒体库查 DATA 列；查不到为 null。
     */
    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static String getNesSeed() {
        return ConfigManager.getInstance().getStringConfig("nes_seed", "");
    }

    public static String getNesIv() {
        return ConfigManager.getInstance().getStringConfig("nes_iv", "");
    }

    /**
     * AES/CBC/PKCS5Padding 加密 UTF-8 内容，结果为不换行的 Base64；密钥或向量不合规时为 null。
     */
    public static String encryptAES(String content, String seed, String iv) {
        if (content == null || TextUtils.isEmpty(seed) || TextUtils.isEmpty(iv)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(seed.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(iv.getBytes("UTF-8")));
            return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
