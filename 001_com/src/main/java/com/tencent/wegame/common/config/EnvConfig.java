/*
 * Holds the app's test-or-production flag and picks the API host from it. A lazily created
 * singleton reads the flag once from an env_config JSON file in the config directory, in the form
 * {"server_env": true}. setTestEnv changes the in-memory flag, writes it back to that file and
 * reloads it. Callers use only the static methods, which reach the instance through getInstance.
 */
package com.tencent.wegame.common.config;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.common.utils.JsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvConfig {

    private boolean useDebugJSBundleSource;
    private boolean isTestEnv;

    private static String HOST_URL = "http://api.example";
    private static String HOST_URL_DEBUG = "http://test.api.example";


    /**
     * Chosen on each call from the current flag, so it follows setTestEnv without a restart.
     */
    public static String getHostUrl() {
        return isTestEnv() ? HOST_URL_DEBUG : HOST_URL;
    }

    private EnvConfig() {
        Log.i("envswitch", "load config start ");
        loadConfig();
        Log.i("envswitch", "load config end ");
    }

    /**
     * Class-initialization holder: the instance, and with it the file read, is created on the
     * first getInstance call, and the JVM runs that creation once across threads.
     */
    private static class EnvConfigHolder {
        static EnvConfig HOLDER = new EnvConfig();
    }
    private static EnvConfig getInstance() {
        return EnvConfigHolder.HOLDER;
    }

    private void loadConfig() {
        File f = new File(DirManager.configDirectory(), "env_config");
        Log.i("envswitch", "load config , file exist ? " + f.exists());
        // A missing or empty file, invalid JSON, or a server_env value that is not a boolean (for
        // example the string "true") leaves isTestEnv unchanged. At construction that means false,
        // which is production.
        if (f.exists()) {
            String content = com.tencent.wegame.common.downloader.Utils.readFileAsString(f, "utf8");
            Log.i("envswitch", "load config " + content);
            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    Map<String, Object> map = JsonUtils.jsonObjToMap(jsonObject);
                    Object serverEnv = map.get("server_env");
                    if (serverEnv instanceof Boolean) {
                        isTestEnv = (Boolean) serverEnv;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("static-access")
    private void saveConfig() {
        File f = new File(DirManager.configDirectory(), "env_config");
        Map<String, Object> map = new HashMap<>();
        map.put("server_env", this.isTestEnv);
        try {
            JSONObject jsonObject = JsonUtils.mapToJsonObj(map);
            String json = jsonObject.toString();
            com.tencent.wegame.common.downloader.Utils.saveStringAsFile(f, json, "utf8");
            Log.i("envswitch", "save config " + json);
            // Reading the file back keeps the field equal to what was just written.
            loadConfig();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean useDebugJSBundleSource() {
        return getInstance().useDebugJSBundleSource;
    }

    public static boolean isTestEnv() {
        boolean isTest = getInstance().isTestEnv;
        Log.i("envswitch", "is test evn " + isTest);
        return isTest;
    }


    public static void setTestEnv(boolean testEnv) {
        getInstance().isTestEnv = testEnv;
        getInstance().saveConfig();
    }


    public static void switchEnv() {

    }
}
