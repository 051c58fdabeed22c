/*
 * Runs the voice-room engine behind a remote binder, so clients use RoomProxyV2 and
 * BroadcastCenter through IWGRoomService instead of calling them directly. Most binder calls are
 * posted to one background HandlerThread and forwarded to the room interface, and their results
 * return through the IWGRoomListener the caller passes in. Engine events arrive at
 * InnerRoomCallBack and BroadcastCenter messages at InnerMessageReceiver, and both are fanned out
 * to clients held in two RemoteCallbackLists. onStartCommand, which onBind also calls, restores
 * the stored user id, initialises the proxy, starts the handler thread, registers a kick-off
 * receiver and starts a speakerphone loop; onDestroy stops the loop and thread and unregisters the
 * receiver. The handler must exist before any binder method posts to it, and binding provides that
 * order.
 */
package com.tencent.wgroom.Service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wgroom.BroadcastCenter;
import com.tencent.wgroom.RoomProxyV2;
import com.tencent.wgroom.WGRoomConst;
import com.tencent.wgroom.sdk.WGBroadcastListener;
import com.tencent.wgroom.sdk.WGBroadcastMsg;
import com.tencent.wgroom.sdk.WGRoomCallBackListener;
import com.tencent.wgroom.sdk.WGRoomUserItem;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class WGRoomService extends Service {

    /**
     * Prefix for SharedPreferences keys; only the user id is stored with it, so the full key is
     * "WGRoom_SERVICE_userId".
     */
    private final String spKeyPrefix = "WGRoom_SERVICE_";
    /**
     * Static, so every instance of this class in the process shares one editor, which
     * initPreferences creates lazily from the first instance's preferences.
     */
    private static SharedPreferences.Editor editor = null;
    private SharedPreferences preferences = null;
    /**
     * True once messageReceiver has been added to BroadcastCenter. The kick-off handler resets it
     * after BroadcastCenter.destroy(), so the next room call adds the listener again.
     */
    private boolean broadcastListenerAdded = false;


    /**
     * Set by enterRoom and restored from preferences in onStartCommand; stays empty when nothing
     * was ever stored.
     */
    private String userId = "";

    /**
     * Null until the first onStartCommand. That null check also decides when the speaker loop is
     * first posted, so the loop is started once per service object.
     */
    private AudioManager audioManager;

    /**
     * Volatile because onStartCommand creates it and onDestroy quits it and nulls it, and those
     * may be read from different threads.
     */
    private volatile HandlerThread handlerThread;
    /**
     * Bound to handlerThread's looper. Every posted binder call, the kick-off teardown and the
     * speaker check run one after another on this thread, so they never overlap.
     */
    private Handler handler;
    // Re-opens the speakerphone every 500 ms while the room wants it open and no headset or call is active
    private Runnable speakerCheckTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Each condition is checked in turn: the speaker is off, a room interface exists,
                // its role type is non-null and equals the Open code, no wired headset is plugged
                // in, and no phone call is active. A null role stops the chain before intValue()
                // can throw.
                if (!audioManager.isSpeakerphoneOn()
                        && RoomProxyV2.getInstance().getRoomInterface() != null
                        && RoomProxyV2.getInstance().getRoomInterface().getRoleType() != null
                        && (RoomProxyV2.getInstance().getRoomInterface().getRoleType().intValue() == WGRoomConst.OpenState.Open.getCode())
                        && !audioManager.isWiredHeadsetOn()
                        && !isInCall()) {
                    TLog.e(TAG, "重新打开扬声器");
                    audioManager.setSpeakerphoneOn(true);
                }
            } catch (Throwable e) {
                TLog.e(TAG, "" + e);
            }
            // Inside this anonymous class both this and speakerCheckTask refer to the same
            // Runnable, so clearing pending copies before postDelayed leaves at most one scheduled
            // check even if it is posted again elsewhere.
            if (handler != null) {
                handler.removeCallbacks((this));
                handler.removeCallbacks(speakerCheckTask);
                handler.postDelayed(speakerCheckTask, 500);
            }
        }
    };


    /**
     * Fetched lazily on the first isInCall call and reused afterwards.
     */
    private TelephonyManager telephonyManager;

    private static final String TAG = "WGRoomService";

    /**
     * Clients that receive room events. RemoteCallbackList drops a client once its process dies,
     * so no manual cleanup is needed for that case. Entries are added and removed on the handler
     * thread.
     */
    final RemoteCallbackList<IWGRoomCallback> callbackList = new RemoteCallbackList<IWGRoomCallback>();
    /**
     * Clients that receive messages relayed from BroadcastCenter through messageReceiver.
     */
    final RemoteCallbackList<IWGRoomMessageReceiver> messageReceiverList
            = new RemoteCallbackList<IWGRoomMessageReceiver>();
    /**
     * One instance for the service's lifetime; createRoom registers this same object with the room
     * interface.
     */
    final InnerRoomCallBack roomCallBack = new InnerRoomCallBack();
    /**
     * One instance, so the removeListener call in addBroadcastListener removes the same object it
     * later adds.
     */
    final InnerMessageReceiver messageReceiver = new InnerMessageReceiver();


    /**
     * Listens for the kick-off, invalid-token and logout actions. It hands the teardown to the
     * handler thread so it cannot run in the middle of a posted room call.
     */
    private BroadcastReceiver kickOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            TLog.e(TAG, "mKickOffReceiver onReceive action = " + intent.getAction());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        TLog.e(TAG, "mKickOffReceiver onReceive uninit");
                        // The proxy is destroyed first and BroadcastCenter second. The flag is
                        // then cleared so that a later room call adds messageReceiver back.
                        RoomProxyV2.getInstance().destroy(getApplication());
                        //释放广播
                        BroadcastCenter.destroy();
                        broadcastListenerAdded = false;
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }
    };


    /**
     * 防止重复添加
     */
    private synchronized void addBroadcastListener() {
        // The flag makes repeat calls cost nothing. Calling removeListener before addListener
        // keeps BroadcastCenter from holding the receiver twice when the flag was cleared while it
        // was still registered.
        if (!broadcastListenerAdded) {
            BroadcastCenter.getInstance().removeListener(messageReceiver);
            BroadcastCenter.getInstance().addListener(messageReceiver);
            broadcastListenerAdded = true;
            TLog.e(TAG, "removeBroadcastListener addWGBroadcastListener mInnerMessageReceiver " + messageReceiver + "  RoomProxyV2.getInstance().getVoiceRoomInterface() = " + RoomProxyV2.getInstance().getRoomInterface());
        }
    }

    /**
     * Called after every enterRoom request in createRoom, and it registers the same roomCallBack
     * object each time. Whether a repeat registration is ignored depends on the room interface.
     */
    private synchronized void registerRoomCallBack() {
        RoomProxyV2.getInstance().getRoomInterface().registerCallBackListener(roomCallBack);

    }


    /**
     * Lazy setup. preferences belongs to this instance, while editor is static, so a later
     * instance reuses the editor made from the first instance's preferences. Run this before any
     * use of editor, as enterRoom does.
     */
    private void initPreferences() {
        if (preferences == null) {
            preferences = getSharedPreferences("wg_room_server_data", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = preferences.edit();
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        TLog.e(TAG, "onStartCommand intent = " + intent + " flags = " + flags + " startId = " + startId);

        initPreferences();
        // Returns the default "" when no id has been saved yet, for example on first install.
        userId = preferences.getString(spKeyPrefix + "userId", "");
        RoomProxyV2.getInstance().getAppConfig().setUserId(userId);
        RoomProxyV2.getInstance().init(getApplication());
        // A failure to register BroadcastCenter is only logged; startup goes on without it.
        try {
            TLog.e(TAG, "BroadcastCenter.getInstance().onAccessSucess()");
            BroadcastCenter.getInstance().register();
        } catch (Exception ex) {
            TLog.printStackTrace(ex);
        }
        TLog.i(TAG, "startWork");
        // Created on the first call only; later calls reuse the same thread and handler.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("room");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }


        // Registered on the application context, and onDestroy unregisters it from that same
        // context; the flag stops a second registration on repeated starts.
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter("WGAccessInstance_Kick_Off");
            intentFilter.addAction("WGAccessInstance_Invalid_Token");
            intentFilter.addAction(WGActivity.Companion.getLogoutAction());
            getApplicationContext().registerReceiver(kickOffReceiver, intentFilter);
            receiverRegistered = true;
        }


        // Runs after the handler is created above, so handler is non-null when the first speaker
        // check is posted.
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            handler.post(speakerCheckTask);
        }


        // With START_STICKY the system restarts the service after killing it, calling
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        TLog.e(TAG, "onDestroy");
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(speakerCheckTask);
        }
        if (handlerThread != null) {
            try {
                handlerThread.stop();
            } catch (Exception e) {
            }
            try {
                handlerThread.quit();
            } catch (Exception e) {
            }
            handlerThread = null;
        }
        // Unregisters only if onStartCommand registered, which avoids an IllegalArgumentException
        // for a receiver that was never registered.
        if (receiverRegistered) {
            getApplicationContext().unregisterReceiver(kickOffReceiver);
            receiverRegistered = false;
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        TLog.i(getClass().getSimpleName(), String.format("on bind,intent = %s", intent.toString()));
        onStartCommand(intent, 0, 0);
        return binder;
    }


    @Override
    public void onLowMemory() {
        TLog.e(TAG, "onLowMemory");
        super.onLowMemory();

    }

    @Override
    public void onTrimMemory(int level) {
        TLog.e(TAG, "onTrimMemory level = " + level);
        super.onTrimMemory(level);
    }


    /**
     * On API 14 and later it reads the JVM properties http.proxyHost and http.proxyPort; on older
     * versions it asks android.net.Proxy. It returns true only when a host is set and the port is
     * not -1. Example: host set with port "8080" gives true; host set with no port property parses
     * "-1" and gives false. A bad port string throws and the catch returns false. Used only for
     * the disconnect log.
     */
    private boolean isWifiProxy(Context context) {

        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        try {
            if (IS_ICS_OR_LATER) {
                proxyAddress = System.getProperty("http.proxyHost");
                String portStr = System.getProperty("http.proxyPort");
                proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
            } else {
                proxyAddress = android.net.Proxy.getHost(context);
                proxyPort = android.net.Proxy.getPort(context);
            }
            return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 判断当前的网络是否是VPN代理
     */
    private boolean isVpnUsed() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true; // The VPN is up
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True as soon as any NetworkInfo reports connected. A null context, a missing
     * ConnectivityManager or a null array all give false.
     */
    private boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].isConnected()) {
                            return true;
                        }
                    }
                }
            }

        }
        return false;
    }


    /**
     * 是否触发注册的标志
     */
    private boolean receiverRegistered = false;


    /**
     * OFFHOOK or RINGING counts as in a call; IDLE returns false at once. Any exception, such as a
     * missing phone-state permission, leaves the result false, so the speaker check then treats
     * the phone as free.
     */
    private boolean isInCall() {
        boolean isInCall = false;


        try {
            if (telephonyManager == null) {
                telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            }
            if (TelephonyManager.CALL_STATE_OFFHOOK == telephonyManager.getCallState() ||
                    TelephonyManager.CALL_STATE_RINGING == telephonyManager.getCallState()) {
                isInCall = true;
            } else {
                return false;
            }
        } catch (Exception ex) {
        }

        return isInCall;

    }

    /**
     * Converts each WGBroadcastMsg into one WGSBroadcastMsg, and every registered receiver is
     * handed that same object.
     */
    private class InnerMessageReceiver implements WGBroadcastListener {

        @Override
        public void onBroadcast(int broadcastValue, WGBroadcastMsg msgIn) {
            try {
                WGSBroadcastMsg msg = new WGSBroadcastMsg(msgIn);
                // RemoteCallbackList allows one broadcast at a time, so beginBroadcast must be
                // paired with finishBroadcast. An exception from one receiver is dropped so the
                // others are still called.
                int size = messageReceiverList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        messageReceiverList.getBroadcastItem(i).onBroadcastMessage(broadcastValue
                                , msg);
                    } catch (Exception e) {
                    }
                }
                messageReceiverList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }


        }
    }

    /**
     * Every method here follows one pattern: beginBroadcast, call the matching IWGRoomCallback
     * method on each client, log a failing client and move on, then finishBroadcast. The steps are
     * strictly paired because RemoteCallbackList rejects a second beginBroadcast while one is
     * open.
     */
    private class InnerRoomCallBack implements WGRoomCallBackListener {

        @Override
        public void onRoomStateChanged(final long roomId, final int completeCode) {
            try {
                TLog.i(TAG, "onCreateRoom completeCode:" + completeCode + ",roomId:" + roomId);
                int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomJoined(roomId, completeCode);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onStreamStatusChanged(final long roomId, final int completeCode) {
            try {
                TLog.i(TAG, "onDestroyRoom completeCode:" + completeCode);
                int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomLeft(roomId, completeCode);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onRoomAttributesChanged(final long roomId, final int completeCode, final Map roomAttributes) {
            try {
                TLog.i(TAG, "onJoinRoom completeCode:" + completeCode);
                int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomQuery(roomId, completeCode, roomAttributes);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }


        @Override
        public void onUserAttributesChanged(final long roomId, final int completeCode, final Map userAttributes) {
            try {
                TLog.i(TAG, "onQuitRoom completeCode:" + completeCode);
                int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomQueryExt(roomId, completeCode, userAttributes);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onKickedOut(final long roomId, final int completeCode) {
            try {
                TLog.i(TAG, "onKickUserOutRoom completeCode:" + completeCode);
                final int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomKicked(roomId, completeCode);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onUserListUpdated(final long roomId, final int completeCode, final int index
                , final List<WGRoomUserItem> userList) {
            try {
                TLog.i(TAG, "onGetRoomMembers completeCode:" + completeCode);

                // The list is converted once before broadcasting, so every client receives the
                // same WGSRoomUserItem list.
                List<WGSRoomUserItem> members = new ArrayList<WGSRoomUserItem>();
                if (userList != null) {
                    for (WGRoomUserItem user : userList) {
                        members.add(new WGSRoomUserItem(user));
                    }
                }
                final int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomUsers(roomId
                                , completeCode, index, members);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onRoomUsersReceived(final long roomId, final List<WGRoomUserItem> userList) {
            // A null list returns before any broadcast, so clients get no call at all in that
            // case.
            if (userList == null) {
                return;
            }
            try {
                TLog.v(TAG, "OnMemberVoice size: " + userList.size());
                List<WGSRoomUserItem> newList = new ArrayList<>();
                for (WGRoomUserItem userItem : userList) {
                    newList.add(new WGSRoomUserItem(userItem));
                }
                final int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onUsersUpdated(roomId, newList);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onStreamAdded(final long roomId, final String errStr) {
            try {
                TLog.i(TAG, "OnForceQuitRoom errStr:" + errStr);
                final int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomMessage(roomId, errStr);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onStreamQualityUpdated(final long roomId, final String streamID
                , final ZegoStreamQuality streamQuality) {
            try {
                TLog.v(TAG, "onPlayQualityUpdate streamID : " + streamID);
                int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomUpdate(roomId, streamID, new Gson().toJson(streamQuality));
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onPublishQualityUpdated(final long roomId, final String streamID
                , final ZegoStreamQuality streamQuality) {
            try {
                TLog.v(TAG, "onPublishQualityUpdate streamID : " + streamID);
                int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomData(roomId, streamID, new Gson().toJson(streamQuality));
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onStreamRemoved(final long roomId, final String msg) {
            try {
                TLog.e(TAG, "onDisconnect roomId : " + roomId + " msg : " + msg);
                TLog.e(TAG, "isWifiProxy = " + isWifiProxy(getApplication()));
                TLog.e(TAG, "isVpnUsed = " + isVpnUsed());
                TLog.e(TAG, "isNetworkAvailable = " + isNetworkAvailable(getApplication()));
                int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomEvent(roomId, msg);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onStreamPlayStarted(final long roomId, final String msg) {
            try {
                TLog.v(TAG, "onMicBeatError roomId : " + roomId + " msg : " + msg);
                int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomTip(roomId, msg);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }


        }

        @Override
        public void onStreamPlayStopped(final long roomId, final String streamSet) {
            try {
                TLog.v(TAG, "onStreamUpdate roomId : " + roomId + " stringSet : " + streamSet);
                int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onRoomAlert(roomId, streamSet);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onError(final int errorCode, final String errorMsg) {
            try {
                TLog.v(TAG, "OnEvent eventId : " + errorCode + " eventInfo : " + errorMsg);
                int size = callbackList.beginBroadcast();
                for (int i = 0; i < size; i++) {
                    try {
                        callbackList.getBroadcastItem(i).onResult(errorCode, errorMsg);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
                callbackList.finishBroadcast();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }

        }

    }

    /**
     * Methods that post to the handler return to the caller at once and report later through
     * IWGRoomListener.onEvent. The getters run on the calling binder thread and read the room
     * interface directly. Because all posts share one thread, calls from one client run in the
     * order they were sent.
     */
    private IWGRoomService.Stub binder = new IWGRoomService.Stub() {
        @Override
        public void initialize() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        RoomProxyV2.getInstance().init(getApplication());
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }

        @Override
        public void resume() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        BroadcastCenter.getInstance().register();
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });

        }

        @Override
        public void enterRoom(final String idInfo) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        RoomProxyV2.getInstance().getAppConfig().setUserId(idInfo);
                        userId = idInfo;
                        initPreferences();
                        editor.putString(spKeyPrefix + "userId", userId);
                        editor.apply();
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }

        @Override
        public void createRoom(final String nameStr, final long roomId, final int roomNum,
                               final long audienceNum
                , final String ageStr, final int sexNum, final String announceStr
                , final Map streamId, final IWGRoomListener roomListener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        addBroadcastListener();
                        RoomProxyV2.getInstance().getRoomInterface().enterRoom(nameStr, roomId
                                , audienceNum
                                , ageStr, sexNum, announceStr, WGRoomService.this
                                , streamId, new Function2<Integer, Map<String, String>, Unit>() {
                                    @Override
                                    public Unit invoke(Integer code, Map<String, String> response) {
                                        try {
                                            if (null != roomListener) {
                                                roomListener.onEvent(code, response);
                                            }
                                        } catch (Exception e) {
                                            TLog.e(TAG, e.getMessage());
                                        }
                                        return null;
                                    }
                                });
                        registerRoomCallBack();
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }

                }
            });
        }

        @Override
        public void openRoom(final String nickName, final long roomId, final int memberId
                , final long ssrc
                , final String threadId, final IWGRoomListener roomListener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        addBroadcastListener();
                        RoomProxyV2.getInstance().getRoomInterface().requestRoom(nickName, roomId
                                , ssrc
                                , threadId, new Function1<Integer, Unit>() {
                                    @Override
                                    public Unit invoke(Integer code) {
                                        try {
                                            if (null != roomListener) {
                                                roomListener.onEvent(code, null);
                                            }
                                        } catch (Exception e) {
                                            TLog.e(TAG, e.getMessage());
                                        }
                                        return null;
                                    }
                                });
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }

        @Override
        public void queryRoom(final String keyWordInfo, final long pageIndex, final
        long pageNum, final String reqInfo, final IWGRoomListener roomListener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        addBroadcastListener();
                        RoomProxyV2.getInstance().getRoomInterface().exitRoom(keyWordInfo, pageIndex, pageNum
                                , reqInfo
                                , new Function1<Integer, Unit>() {
                                    @Override
                                    public Unit invoke(Integer roomNum) {
                                        try {
                                            if (null != roomListener) {
                                                roomListener.onEvent(roomNum, null);
                                            }
                                        } catch (Exception e) {
                                            TLog.e(TAG, e.getMessage());
                                        }
                                        return null;
                                    }
                                });
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }

        @Override
        public void leaveRoom(final String nameStr, final long roomId, final IWGRoomListener
                roomListener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        addBroadcastListener();
                        RoomProxyV2.getInstance().getRoomInterface().queryRoom(nameStr, roomId, new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer audienceNum) {
                                try {
                                    if (null != roomListener) {
                                        roomListener.onEvent(audienceNum, null);
                                    }
                                } catch (Exception e) {
                                    TLog.e(TAG, e.getMessage());
                                }
                                return null;
                            }
                        });


                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }

        @Override
        public void registerListener(final int sdkType, final IWGRoomListener roomListener) {
            try {
                RoomProxyV2.getInstance().initEngine(RoomProxyV2.VoiceEngine.fromCode(sdkType), new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        try {
                            if (null != roomListener) {
                                roomListener.onEvent(integer, null);
                            }
                        } catch (Exception e) {
                            TLog.e(TAG, e.getMessage());
                        }
                        return null;
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        public boolean checkFlag(int index) {
            return RoomProxyV2.getInstance().getRoomInterface().isSupported(index);
        }

        @Override
        public int getStatus() {
            return RoomProxyV2.getInstance().getRoomInterface().getState();
        }

        @Override
        public int getStatusOf(int index) {
            return RoomProxyV2.getInstance().getRoomInterface().getStateOf(index);
        }

        @Override
        public int getRole() {
            int audienceNum = WGRoomConst.OpenState.UNKnown.getCode();
            try {
                audienceNum = RoomProxyV2.getInstance().getRoomInterface().getRoleType();
            } catch (Exception e) {
            }
            return audienceNum;
        }

        @Override
        public int getType() {
            int sexStr = WGRoomConst.OpenState.UNKnown.getCode();
            try {
                sexStr = RoomProxyV2.getInstance().getRoomInterface().getRoomId();
            } catch (Exception ex) {
            }
            return sexStr;
        }

        @Override
        public int getCount() {
            return RoomProxyV2.getInstance().getRoomInterface().getRoomStatus();
        }

        @Override
        public void sendMessage(final WGSMsgBody parm, final IWGRoomListener roomListener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        addBroadcastListener();
                        RoomProxyV2.getInstance().getRoomInterface().sendMsg(parm
                                , new Function2<Integer, WGSMsgRsp, Unit>() {
                                    @Override
                                    public Unit invoke(Integer eerCode, WGSMsgRsp sendRsp) {
                                        try {
                                            if (null != roomListener) {
                                                Map result = null;
                                                if (null != sendRsp) {
                                                    result = new HashMap();
                                                    result.put("result", sendRsp.result);
                                                    result.put("errMsg", sendRsp.errMsg);
                                                    result.put("msgId", sendRsp.msgId);
                                                    result.put("time", sendRsp.timestamp);
                                                }
                                                roomListener.onEvent(eerCode, result);
                                            }
                                        } catch (Exception e) {
                                            TLog.e(TAG, e.getMessage());
                                        }
                                        return null;
                                    }
                                });
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });

        }

        @Override
        public int getIndex() {
            try {
                return RoomProxyV2.getInstance().getRoomInterface().getNetworkType();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
            return -1;
        }

        @Override
        public long getTimestamp() {
            try {
                return RoomProxyV2.getInstance().getRoomInterface().getSdkAppId();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
            return -1L;
        }

        @Override
        public int getPriority() {
            try {
                return RoomProxyV2.getInstance().getRoomInterface().getMemberCount();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
            return -1;
        }

        @Override
        public void syncStringLists(final List<String> listA, final List<String> listB) {
            TLog.i(TAG, "StartBGMPlay");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        RoomProxyV2.getInstance().getRoomInterface().setMemberLists(listA, listB);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });


        }

        @Override
        public void removeRoom(String numStr) {
            try {
                WGBroadcastMsg cmd = new WGBroadcastMsg();
                cmd.content = numStr;
                RoomProxyV2.getInstance().getRoomInterface().sendBroadcast(cmd);
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void reset() {
            try {
                RoomProxyV2.getInstance().getRoomInterface().reset();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void flush() {
            try {
                RoomProxyV2.getInstance().getRoomInterface().flush();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }


        @Override
        public void update() {
            TLog.i(TAG, "muteMic");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        RoomProxyV2.getInstance().getRoomInterface().getMode();
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }

        @Override
        public boolean isReady() {
            try {
                return RoomProxyV2.getInstance().getRoomInterface().isConnected();
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
            return false;
        }

        @Override
        public void refresh() {
            TLog.i(TAG, "unmuteMic");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        RoomProxyV2.getInstance().getRoomInterface().getLevel();
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }


        @Override
        public void pause() {
            TLog.i(TAG, "PauseBGMPlay");
            WGRoomService.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        RoomProxyV2.getInstance().getRoomInterface().release();
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }

        @Override
        public void stop() {
            TLog.i(TAG, "StopBGMPlay");
            WGRoomService.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        RoomProxyV2.getInstance().getRoomInterface().start();
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }

        @Override
        public void release() {
            TLog.i(TAG, "ResumeBGMPlay");
            WGRoomService.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        RoomProxyV2.getInstance().getRoomInterface().stop();
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }

        @Override
        public int getLevel() {
            TLog.i(TAG, "GetBGMPlayState");
            try {
                return RoomProxyV2.getInstance().getRoomInterface().getLastError();
            } catch (Exception e) {
            }
            return 0;
        }

        @Override
        public void setMode(final int idInfo) {
            TLog.i(TAG, "SetBGMVol");
            WGRoomService.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        RoomProxyV2.getInstance().getRoomInterface().setRoomStatus(idInfo);
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }


        @Override
        public void registerCallback(final IWGRoomCallback callback) {
            WGRoomService.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (callback != null) {
                            callbackList.register(callback);
                        }
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }

        @Override
        public void unregisterCallback(final IWGRoomCallback callbackInfo) {
            WGRoomService.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (callbackInfo != null) {
                            callbackList.unregister(callbackInfo);
                        }
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });

        }

        @Override
        public void registerReceiver(final IWGRoomMessageReceiver receiver) {
            WGRoomService.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (receiver != null) {
                            messageReceiverList.register(receiver);
                        }
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }

        @Override
        public void unregisterReceiver(final IWGRoomMessageReceiver receiver) {
            WGRoomService.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (receiver != null) {
                            messageReceiverList.unregister(receiver);
                        }
                    } catch (Exception e) {
                        TLog.e(TAG, e.getMessage());
                    }
                }
            });
        }


    };
}
