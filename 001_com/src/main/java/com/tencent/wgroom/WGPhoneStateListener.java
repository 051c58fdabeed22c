/*
 * Pauses the current room interface when a call goes off-hook and resumes it when the phone
 * returns to idle. It does nothing while no interface exists yet.
 */
package com.tencent.wgroom;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.common.log.TLog;

public class WGPhoneStateListener extends PhoneStateListener {
    //电话状态改变就会调用这个方法
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        TLog.e("WGPhoneStateListener","WGPhoneStateListener state: "+state+" incomingNumber: "+incomingNumber);
        // Ringing falls to default and changes nothing. Idle resumes on every idle report,
        // including ones that follow no pause.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: {
                WGRoomInterface wgri = RoomProxyV2.getInstance().getRoomInterface();
                if (wgri != null) {
                    wgri.resume();
                }
                break;
            }
            case TelephonyManager.CALL_STATE_OFFHOOK: {
                WGRoomInterface wgri = RoomProxyV2.getInstance().getRoomInterface();
                if (wgri != null) {
                    wgri.pause();
                }
                break;
            }
            default:
                break;
        }
    }
}
