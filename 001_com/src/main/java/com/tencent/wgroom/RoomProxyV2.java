/*
 * Holds one shared room proxy. It reads voice settings from the app's meta-data into an AppConfig,
 * picks one WGRoomInterface implementation per VoiceEngine, and watches the phone's call state.
 * init fills each AppConfig value that is still unset (zero or empty). It throws
 * IllegalArgumentException when a required meta-data value is zero or empty, and registers a
 * WGPhoneStateListener after all values are read. initEngine builds the room interface on first
 * use; a later request for a different engine goes through switchEngine. The phone and audio focus
 * listeners reach the current interface through getInstance().getRoomInterface().
 */
package com.tencent.wgroom;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wglogin.framework.utils.PackageUtils;
import com.tencent.wgroom.serializer.ServerConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomProxyV2 {
    /**
     * volatile is what makes the double-checked locking in getInstance safe, so other threads
     * never see a half-built object.
     */
    private static volatile RoomProxyV2 instance;
    private Application application;

    /**
     * The engine that roomInterface was built for. initEngine compares it with the requested
     * engine to choose between creating, reusing or switching.
     */
    private VoiceEngine engine;
    private WGRoomInterface roomInterface;
    private AppConfig appConfig = new AppConfig();
    /**
     * The last listener given to the TelephonyManager, kept so it can be unregistered before a new
     * one is added and again in destroy.
     */
    private WGPhoneStateListener phoneStateListener = null;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating their own proxy.
     */
    public static RoomProxyV2 getInstance() {
        if (instance == null) {
            synchronized (RoomProxyV2.class) {
                if (instance == null) {
                    instance = new RoomProxyV2();
                }
            }
        }
        return instance;
    }

    private void registerPhoneStateListener(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Passing mask 0 (LISTEN_NONE) unregisters the old listener, so a second init call
            // does not leave two listeners pausing and resuming the room.
            if (phoneStateListener != null) {
                tm.listen(phoneStateListener, 0);
            }

            phoneStateListener = new WGPhoneStateListener();
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Each of the four config checks below runs only while its value is still at its default.
     * Values set through getAppConfig() before init therefore win over meta-data.
     */
    public void init(Application application) {
        this.application = application;

        // 自动读取
        if (appConfig.getChannelType() == 0) {
            // 读取WGAppID
            int wgAppId = ServerConfig.getAppId(application);
            TLog.i("WGRoomV2", "read mate data wgAppId=$wgAppId");
            appConfig.setChannelType(wgAppId);
        }

        // If the meta-data lookup throws, the fallback 301 stays in place. A lookup that yields 0
        // aborts init with IllegalArgumentException before any later step runs.
        if (appConfig.getStatus() == 0) {
            // 读取meta-data中的WGClientType
            int wgClientType = 301;
            try {
                wgClientType = PackageUtils.getMetaData(application).getInt("client_type");
            } catch (Exception ignore) {
            }
            if (wgClientType == 0) {
                TLog.e("WGRoomV2","WGRoomManager login WgClientType is Empty, init failed");
                throw new IllegalArgumentException("WgClientType is empty");
            }
            TLog.i("WGRoomV2", "read mate data wgClientType=$wgClientType");
            appConfig.setStatus(wgClientType);
        }

        // The numeric app id is stored as a decimal string, so id 1400 becomes app key "1400". A
        // thrown lookup keeps the preset fallback instead.
        if (TextUtils.isEmpty(appConfig.getAppKey())) {
            // 读取meta-data中的gVoiceAppID
            int gVoiceAppID = 123456789;
            try {
                gVoiceAppID = PackageUtils.getMetaData(application).getInt("gvoice_app_id");
            } catch (Exception ignore) {
            }
            if (gVoiceAppID == 0) {
                TLog.e("WGRoomV2","WGRoomManager login gVoiceAppID is Empty, init failed");
                throw new IllegalArgumentException("gVoiceAppID is empty");
            }
            TLog.i("WGRoomV2", "read mate data gVoiceAppID=$gVoiceAppID");
            appConfig.setAppKey("" + gVoiceAppID);
        }

        // getString is given "" as its default, so a missing gvoice_app_key ends up empty and init
        // throws.
        if (TextUtils.isEmpty(appConfig.getAppSecret())) {
            // 读取meta-data中的gVoiceAppKey
            String gVoiceAppKey = "YOUR_GVOICE_APP_KEY";
            try {
                gVoiceAppKey = PackageUtils.getMetaData(application).getString("gvoice_app_key", "");
            } catch (Exception ignore) {
            }
            if (TextUtils.isEmpty(gVoiceAppKey)) {
                TLog.e("WGRoomV2","WGRoomManager login gVoiceAppKey is Empty, init failed");
                throw new IllegalArgumentException("gVoiceAppKey is empty");
            }
            TLog.i("WGRoomV2", "read mate data gVoiceAppKey=$gVoiceAppKey");
            appConfig.setAppSecret(gVoiceAppKey);
        }

        TLog.i("WGRoomV2", "init ok");
        // This runs only when every check above passed, so a failed init registers no call-state
        // listener.
        registerPhoneStateListener(application);
    }

    @NonNull
    public AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Passes false to the current interface's init with a callback that ignores its code, then
     * unregisters the call-state listener. The engine and roomInterface fields keep their values,
     * so a later initEngine for the same engine reports success without building a new interface.
     */
    public void destroy(Application application) {
        if (roomInterface != null) {
            roomInterface.init(application, false, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer code) {
                    return null;
                }
            });
        }

        TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && phoneStateListener != null) {
            tm.listen(phoneStateListener, 0);
        }
    }

    /**
     * Three outcomes. First use, e.g. GVOICE, builds a WGRoomV2 and invokes callback with SUCESS
     * right away. Asking again for GVOICE reports SUCESS with the same interface. Asking for ZEGO
     * afterwards goes to switchEngine, which answers later.
     */
    public void initEngine(final VoiceEngine engine, final Function1<Integer, Unit> callback) {
        TLog.e("WGRoomV2", "initEngine engine = " + engine + " callback = " + callback);
        if (this.engine == null || roomInterface == null) {
            if (engine == VoiceEngine.GVOICE) {
                roomInterface = new WGRoomV2();
            } else if (engine == VoiceEngine.ZEGO) {
                roomInterface = new ZEGORoomV2();
            } else if (engine == VoiceEngine.YOUME) {
                roomInterface = new YoumeRoomV2();
            } else if (engine == VoiceEngine.AGORA) {
                roomInterface = new AgoraRoomV2();
            } else if (engine == VoiceEngine.WGXAUDIO) {
                roomInterface = new WGXAudioRoomV2();
            }
            this.engine = engine;
            callback.invoke(RetCode.SUCESS.getCode());
        } else {
            //已经初始化切换引擎
            if (this.engine == engine) {
                callback.invoke(RetCode.SUCESS.getCode());
            } else {
                switchEngine(engine, callback);
            }
        }
    }

    /**
     * The new interface and engine are set, and callback is invoked, only inside the old
     * interface's init(…, true, …) callback, whatever code it passes. Until then getRoomInterface
     * still returns the old interface.
     */
    private void switchEngine(final VoiceEngine engine, final Function1<Integer, Unit> callback) {
        if (roomInterface != null) {
            TLog.e("WGRoomV2", "switchEngine engine = " + engine + " callback = " + callback);
            roomInterface.init(application, true, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer code) {
                    if (engine == VoiceEngine.GVOICE) {
                        roomInterface = new WGRoomV2();
                    } else if (engine == VoiceEngine.ZEGO) {
                        roomInterface = new ZEGORoomV2();
                    } else if (engine == VoiceEngine.YOUME) {
                        roomInterface = new YoumeRoomV2();
                    } else if (engine == VoiceEngine.AGORA) {
                        roomInterface = new AgoraRoomV2();
                    } else if (engine == VoiceEngine.WGXAUDIO) {
                        roomInterface = new WGXAudioRoomV2();
                    }

                    // The qualified field name is needed because the parameter engine shadows the
                    // field inside the anonymous class.
                    RoomProxyV2.this.engine = engine;
                    callback.invoke(RetCode.SUCESS.getCode());
                    return null;
                }
            });
        }
    }

    public WGRoomInterface getRoomInterface() {
        return roomInterface;
    }

    /**
     * Concatenates mic_user_infos and then mic_user_infos_ext into a new array and keeps
     * duplicates. For example, [a, b] and [c] give [a, b, c]. A missing key is skipped, so both
     * missing give an empty array; only a null dataJson gives null.
     */
    @Nullable
    public static JSONArray mergeMicUserInfos(JSONObject dataJson) {
        if (dataJson == null) {
            return null;
        }
        final JSONArray micUserInfos = dataJson.optJSONArray("mic_user_infos");
        final JSONArray micUserInfosExt = dataJson.optJSONArray("mic_user_infos_ext");
        final JSONArray merged = new JSONArray();
        if (micUserInfos != null) {
            for (int i = 0; i < micUserInfos.length(); i++) {
                try {
                    merged.put(micUserInfos.get(i));
                } catch (JSONException ignore) {
                }
            }
        }
        if (micUserInfosExt != null) {
            for (int i = 0; i < micUserInfosExt.length(); i++) {
                try {
                    merged.put(micUserInfosExt.get(i));
                } catch (JSONException ignore) {
                }
            }
        }
        return merged;
    }

    /**
     * The codes run from 1 to 5. fromCode reverses them, so fromCode(4) is AGORA, and any other
     * value, such as 0, gives null.
     */
    public enum VoiceEngine {
        GVOICE(1),
        ZEGO(2),
        YOUME(3),
        AGORA(4),
        WGXAUDIO(5);

        private int code;

        VoiceEngine(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static VoiceEngine fromCode(int code) {
            VoiceEngine result = null;
            if (code == GVOICE.getCode()) {
                result = GVOICE;
            } else if (code == ZEGO.getCode()) {
                result = ZEGO;
            } else if (code == YOUME.getCode()) {
                result = YOUME;
            } else if (code == AGORA.getCode()) {
                result = AGORA;
            } else if (code == WGXAUDIO.getCode()) {
                result = WGXAUDIO;
            }
            return result;
        }
    }
}
