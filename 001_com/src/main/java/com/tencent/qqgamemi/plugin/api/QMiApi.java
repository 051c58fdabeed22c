package com.tencent.qqgamemi.plugin.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.beacon.event.UserAction;
import com.tencent.component.plugin.PluginCommander;
import com.tencent.qqgamemi.QmiSdkApi;
import com.tencent.qqgamemi.data.GetConfigCallback;
import com.tencent.qqgamemi.login.LoginCallBack;

import java.util.UUID;

/**
 * What QMi offers its plugins: the account the host signed in (the host sends it to QMi as event
 * 200 through QmiProxyApi, with the keys below; event 201 signs it out), the host's channel and
 * server environment, QMi's configs and a way to ask the host for a login.
 */
public class QMiApi {

    /** The host's sign-in event and its sign-out event. */
    public static final int EVENT_LOGIN = 200;
    public static final int EVENT_LOGOUT = 201;

    private static QMiApi instance;
    /** The account of the last sign-in event; null while no one is signed in. */
    private static Bundle account;
    /** The host's server environment (QmiProxyApi.sendFlag). */
    private static int serverType;
    /** Waits for the host's sign-in event. */
    private static LoginCallBack pendingLogin;

    private final Context context;

    private QMiApi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized QMiApi getInstance(Context context) {
        if (instance == null) {
            instance = new QMiApi(context);
        }
        return instance;
    }

    /**
     * An event the host sent QMi: 200 signs in the account its data holds, 201 signs it out. A
     * plugin waiting in login hears of the sign-in.
     */
    public static void onHostEvent(int event, Bundle data) {
        LoginCallBack callback = null;
        synchronized (QMiApi.class) {
            if (event == EVENT_LOGIN && data != null) {
                account = new Bundle(data);
                callback = pendingLogin;
                pendingLogin = null;
            } else if (event == EVENT_LOGOUT) {
                account = null;
            }
        }
        if (callback != null) {
            callback.onLoginSuccess();
        }
    }

    /** The host's server environment, sent with QmiProxyApi.sendFlag. */
    public static void setServerType(int type) {
        serverType = type;
    }

    public static boolean isLogined() {
        return account != null && getLong("UIN") != 0;
    }

    /**
     * Signed in already: callback hears it now. Otherwise the host's start screen opens for the
     * login, and callback hears of the sign-in event that follows.
     */
    public void login(LoginCallBack callback) {
        if (isLogined()) {
            callback.onLoginSuccess();
            return;
        }
        synchronized (QMiApi.class) {
            pendingLogin = callback;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Reads config type (6 gang levels, 7 gang gift address, 8 gang sign record) from QMi's core
     * plugin; callback gets it once the core plugin answers (nothing while it is not loaded).
     */
    public void getConfig(final int type, final GetConfigCallback callback) {
        QmiSdkApi.invokeReadCmd("qmi.getConfig", Integer.valueOf(type), new PluginCommander.ReadDataCallback() {
            @Override
            public void onReadDataFinish(String name, Object value) {
                callback.getConfig(value == null ? -1 : 0, value == null ? null : String.valueOf(value));
            }
        });
    }

    public long getUin() {
        return getLong("UIN");
    }

    public static long getQQUin() {
        return account == null ? 0 : account.getLong("sybqquin");
    }

    public static String getSkey() {
        return getString("sybqqskey");
    }

    /** The game ticket (MQQ_GAME_ST). */
    public static byte[] getSign() {
        return account == null ? null : account.getByteArray("MQQ_GAME_ST");
    }

    /** The encrypted A8 auth data. */
    public static byte[] getEncData() {
        return account == null ? null : account.getByteArray("EncryptA8AuthData");
    }

    public String getSid() {
        return getString("SID");
    }

    public String getSybAccount() {
        return getString("sybAccountName");
    }

    public byte[] getSybStData() {
        return account == null ? null : account.getByteArray("sybStData");
    }

    public int getSybStType() {
        return account == null ? 0 : account.getInt("sybStType");
    }

    public int getLoginType() {
        return account == null ? 0 : account.getInt("sybLoginType");
    }

    /** The WeChat openid of a WeChat account ("" for others). */
    public String getOpenId() {
        return getString("openId");
    }

    /** The WeChat access token of a WeChat account ("" for others). */
    public String getOpenToken() {
        return getString("openToken");
    }

    public int getServerType() {
        return serverType;
    }

    /** QMi runs here inside its host app, not embedded in a game through the SDK. */
    public boolean isEmbedSDK() {
        return false;
    }

    /** The app id of the game embedding QMi's SDK; none, as QMi is not embedded. */
    public String getSDKAppID() {
        return "";
    }

    /** The package QMi runs in. */
    public String getCurrentPackageName() {
        return context.getPackageName();
    }

    /** This install's id, made once and kept. */
    public String getUUID() {
        SharedPreferences preferences = context.getSharedPreferences("qmi_api", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /** The device id Beacon gave this device. */
    public String getQIMEI() {
        return UserAction.getQIMEI();
    }

    private static long getLong(String key) {
        if (account == null) {
            return 0;
        }
        try {
            return Long.parseLong(account.getString(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String getString(String key) {
        return account == null ? "" : account.getString(key, "");
    }

    /**
     * The host's channels: its install channel (QmiProxyApi.sendTag) and the co-channel a game
     * sets (QmiSdkApi.setCoChannel).
     */
    public static class ProtocolCommonData {
        private static String channel = "";
        private static String coChannel = "";

        public static String getChannel() {
            return channel;
        }

        public static void setChannel(String value) {
            channel = value;
        }

        public static String getCoChannel() {
            return coChannel;
        }

        public static void setCoChannel(String value) {
            coChannel = value;
        }
    }
}
