/*
 * Receives each share forwarded by SysShareDispather with its intent and parsed data.
 */
package com.tencent.wegame.common.sharex;

import android.content.Intent;

/**
 * 系统分享处理类，用于接收系统分享功能发送的分享事件
 */
public interface SysShareHandler {

    void handleEvent(Intent orginIntent, ShareData shareData);

}
