/*
 * Produces a per-identifier database key: for each app_d it keeps a random UUID and two random
 * ints in that identifier's own preferences file, then TEA-encrypts app_d plus one int with a key
 * made of the UUID plus the other int. Each value is created on first use and then reused, so the
 * same app_d gives the same bytes on later calls while the preferences are kept.
 */
package com.tencent.gamejoy.db;

import android.content.SharedPreferences;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.bible.utils.TEA;
import com.tencent.gamejoy.app.DLApp;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

/**
 * 数据库密码管理类
 * 
 */
public class DatabasePasswordManager {

    private static DatabasePasswordManager instance = new DatabasePasswordManager();

    public static DatabasePasswordManager getInstance() {
        return instance;
    }

    private DatabasePasswordManager() {

    }

    private String generateUuid() {
        return UUID.randomUUID().toString();
    }

    private SharedPreferences getPreferences(String app_d) {
        return PreferenceUtil.getSharedPreferences(DLApp.getAppContext(), app_d + "_dpm");
    }

    /**
     * 用户名
     * 
     * @param app_d
     * @return
     */
    private String getUserName(String app_d) {
        SharedPreferences preferences = getPreferences(app_d);
        String un = preferences.getString("dpm_un_101", null);
        if (un == null) {
            un = generateUuid();
            preferences.edit().putString("dpm_un_101", un).commit();
        }
        return un;
    }

    /**
     * 用户密码的种子
     * 
     * @param app_d
     * @return
     */
    private int getPasswordSeed(String app_d) {
        return this.getOrCreateRandomInt(app_d, "dpm_un_100");
    }

    /**
     * -1 marks a missing value; nextInt(Integer.MAX_VALUE) returns 0 to Integer.MAX_VALUE - 1, so
     * a stored value is never mistaken for the marker.
     */
    private int getOrCreateRandomInt(String app_d, String key) {
        SharedPreferences preferences = getPreferences(app_d);
        int r = preferences.getInt(key, -1);
        if (r == -1) {
            Random random = new SecureRandom();
            r = random.nextInt(Integer.MAX_VALUE);
            preferences.edit().putInt(key, r).commit();
        }
        return r;
    }

    /**
     * 根据app_d返回加密密码
     * 
     * @param app_d
     * @return
     */
    private String getPassword(String app_d) {
        // The key text is the UUID string with the decimal seed appended, e.g. seed 12345 adds
        // "12345" after it.
        int seed = this.getPasswordSeed(app_d);
        String name = this.getUserName(app_d);
        return name + seed;
    }

    /**
     * 获取key生成使用的盐
     * 
     * @param app_d
     * @return
     */
    private int getSalt(String app_d) {
        return getOrCreateRandomInt(app_d, "dpm_un_102");
    }

    private String buildKeyMaterial(String app_d) {
        return new StringBuilder().append(app_d).append(getSalt(app_d)).toString();
    }

    /**
     * 加密
     * 
     * @param app_d
     * @return
     */
    public byte[] encrypt(String app_d) {
        // The lock keeps two concurrent first calls for one app_d from generating and storing
        // different random values.
        synchronized (this) {
            String key = getPassword(app_d);
            String input = buildKeyMaterial(app_d);
            TEA tea = new TEA(key.getBytes());
            byte[] passwd = tea.encrypt(input.getBytes());
            // A null result from the cipher falls back to the raw app_d bytes.
            if (passwd == null) {
                passwd = app_d.getBytes();
            }
            return passwd;
        }
    }
}
