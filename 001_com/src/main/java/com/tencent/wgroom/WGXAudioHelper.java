/*
 * Wraps WGXAudioApi as a lazily created singleton that follows one room session through
 * RoomSessionState and reports join results to an optional Callback. joinRoom asks the API to join
 * only from OutRoom and moves the state to JoinRooming. This class is also the API's event
 * listener: onEvent2 moves to InRoom on event 1 or back to OutRoom on event 2, calling
 * onJoinResult with 0 or -1. quitRoom only acts for the room name last given to joinRoom.
 */
package com.tencent.wgroom;

import android.content.Context;
import android.support.annotation.MainThread;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.opensdk.audio.WGXAudioApi;
import com.tencent.wegame.opensdk.audio.WGXAudioErrorCode;
import com.tencent.wegame.opensdk.audio.WGXAudioEventListener;
import com.tencent.wegame.opensdk.audio.WGXAudioTicket;

import org.jetbrains.annotations.Nullable;

public class WGXAudioHelper implements WGXAudioEventListener {

    private static volatile WGXAudioHelper instance;
    public interface Callback {
        /*加入房间回调*/
        void onJoinResult(int result);

        /*异常回调*/
        void onEvent(int eventType);
    }


    @Nullable
    private Callback callback;
    private RoomSessionState roomState = RoomSessionState.OutRoom;
    private boolean needsInit = true;
    private String currentRoomName;

    /**
     * Only the first context passed here is used; once the instance exists, later contexts are
     * ignored.
     */
    public static WGXAudioHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WGXAudioHelper.class) {
                if (instance == null) {
                    instance = new WGXAudioHelper(context);
                }
            }
        }
        return instance;
    }

    private WGXAudioHelper(Context context) {
        initApi(context);
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void initApi(Context applicationContext) {
        WGXAudioApi.init(applicationContext, 10003);
        // Long.parseLong throws NumberFormatException when the user id is null or not numeric.
        // Inside the constructor, that exception escapes from the first getInstance call.
        WGXAudioApi.setUserId(Long.parseLong(RoomProxyV2.getInstance().getAppConfig().getUserId()));
        WGXAudioApi.setAudioEventListener(this);
        needsInit = false;
    }

    public RoomSessionState getRoomState() {
        return roomState;
    }

    /**
     * Returns -1 when the session is not OutRoom. Otherwise it returns the ordinal of the
     * WGXAudioErrorCode the API gives back, whether the join succeeded or failed.
     */
    @MainThread
    public int joinRoom(Context context, String roomName, int micType, long gRoomId, int iRoleType, WGXAudioTicket audioTicket) {
        TLog.i("WGXAudioHelper", "JoinNationalRoom_Token roomName = " + roomName + " role = " + micType + " roomId = " + gRoomId + " timeStampe = " + iRoleType);
        TLog.i("WGXAudioHelper", "mCurrentRoomName = " + currentRoomName + " mCurrentRoomState = " + roomState + " currentThread = " + Thread.currentThread());

        if (needsInit) {
            initApi(context);
        }

        int result = 0;
        if (roomState != RoomSessionState.OutRoom) {
            //如果当前房间状态是正在加入、已经加入、正在退出 直接返回失败
            TLog.e("WGXAudioHelper", "mCurrentRoomState != RoomSessionState.OutRoom" + " 正常情况这个不会发生");
            result = -1;
        } else {
            // The name is recorded before the API call, so even a failed join leaves it set and a
            // later quitRoom with that name passes the name check.
            currentRoomName = roomName;
            WGXAudioErrorCode errorCode = WGXAudioApi.joinRoom(gRoomId, audioTicket);
            if (errorCode == WGXAudioErrorCode.ERROR_CODE_OK) {
                TLog.i("WGXAudioHelper", "signature Join team room: " + roomName + " Success. The result is: " + errorCode + ".");
                // JoinRooming rejects further joins until onEvent2 reports event 1 or 2 or
                // quitRoom resets the state.
                roomState = RoomSessionState.JoinRooming;
            } else {
                TLog.e("WGXAudioHelper","signature Join team room:" + roomName + " Failure. The error code is: " + errorCode + ".");
                roomState = RoomSessionState.OutRoom;
            }

            TLog.i("WGXAudioHelper", "handler.postDelayed(mJoinRoomTimeOutRunnable, msTimeOut * 2);");
            result = errorCode.ordinal();
        }

        return result;
    }

    /**
     * The name must match the last joinRoom name. TextUtils.equals treats two nulls as equal, so
     * before any join quitRoom(null) passes. The state becomes OutRoom before exitRoom is called.
     */
    @MainThread
    public int quitRoom(String roomName) {
        if (!TextUtils.equals(currentRoomName, roomName)) {
            TLog.e("WGXAudioHelper", "quitRoom !TextUtils.equals(" + currentRoomName + ", " + roomName + ") 正常情况这个不会发生");
            return -1;
        }
        roomState = RoomSessionState.OutRoom;
        WGXAudioApi.exitRoom();
        return 0;
    }

    public boolean isSessionReady() {
        return WGXAudioApi.isSpeaking();
    }

    public int getApiStatus() {
        return WGXAudioApi.startSpeak() == WGXAudioErrorCode.ERROR_CODE_OK ? 0 : -1;
    }

    public boolean isApiHealthy() {
        return WGXAudioApi.stopSpeak() == WGXAudioErrorCode.ERROR_CODE_OK;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isAvailable() {
        return true;
    }


    public void setUserMicMuted(String openId, boolean mute) {
        WGXAudioApi.startBGM(openId, mute);
    }

    public void resumeAudio() {
        WGXAudioApi.stopBGM();
    }

    public void pauseAudio() {
        WGXAudioApi.resumeBGM();
    }

    public void stopAudio() {
        WGXAudioApi.pauseBGM();
    }

    public void setAudioMode(int mode) {
        WGXAudioApi.setBGMVolume(mode);
    }

    @Override
    public void onEvent2(int type, Object param) {
        // Only JoinRooming moves to InRoom. A join event in any other state is just logged, and
        // the callback is not told.
        if (type == 1) {//加入房间成功
            if (roomState != RoomSessionState.JoinRooming) {
                TLog.e("WGXAudioHelper", "OnJoinRoom mCurrentRoomState != RoomSessionState.JoinRooming " + currentRoomName + " 正常情况这个不会发生");
            } else {
                roomState = RoomSessionState.InRoom;
                TLog.i("WGXAudioHelper", "mCurrentRoomState = " + roomState);
                if (callback != null) {
                    callback.onJoinResult(0);
                }
            }
        } else if (type == 2) {//断开连接
            roomState = RoomSessionState.OutRoom;
            if (callback != null) {
                callback.onJoinResult(-1);
            }
        }
    }


    public enum RoomSessionState {
        /*闲置状态*/
        OutRoom,
        /*正在进入房间*/
        JoinRooming,
        /*进入房间*/
        InRoom,
        /*正在离开房间*/
        QuitRooming;
    }


}
