/*
 * Sends debug text to RLog and replaces a null message with a fixed notice, so null is never
 * passed on.
 */
package com.tencent.gamejoy.ui.global.util;

import com.tencent.gamejoy.app.RLog;

public class Logger {
	public static void debug2(String tag, String msg) {
        if (null != msg) {
        	RLog.debug(tag, msg);
        } else {
        	RLog.debug(tag, "msg is null in debug(String tag, String msg)!!!");
        }
    }
}
