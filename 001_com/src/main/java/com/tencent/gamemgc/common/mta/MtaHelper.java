/*
 * Wraps StatService to report custom key-value events, keeping the context, uin and login type in
 * static fields that every report reuses. Each report passes the stored context, which stays null
 * until init runs. setUin and setLoginType fill in the values added as the "uin" and "loginType"
 * properties. Timed events pair beginTimedEvent with endTimedEvent on the same id. The three
 * methods that call StatService catch and print any exception instead of throwing, and the other
 * methods reach StatService only through them.
 */
package com.tencent.gamemgc.common.mta;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.Properties;

public class MtaHelper {
    private static Context context = null;
    private static String uin = null;
    private static String loginType = null;

    /**
     * Turns off the library's automatic exception reporting and allows up to 10 send retries; the
     * context saved here is the one every later report uses.
     */
    public static void init(Context context) {
        MtaHelper.context = context;
        // 禁用mta的异常统计
        StatConfig.setAutoExceptionCaught(false);
        StatConfig.setMaxSendRetryCount(10);

    }

    /**
     * Reports the value and registers it as the custom user ID at once, using whatever context
     * init stored.
     */
    public static void setUin(String uin) {
        MtaHelper.uin = uin;
        // 上报QQ号
        StatService.reportQQ(context, MtaHelper.uin);
        // 注册自定义用户ID
        StatConfig.setCustomUserId(context, MtaHelper.uin);

    }

    /**
     * Maps 1 to "Q", 2 to "X", and any other value, including 0, to "T".
     */
    public static void setLoginType(int type) {
        if (type == 1) {
            loginType = "Q";
        } else if (type == 2) {
            loginType = "X";
        } else {
            loginType = "T";
        }
    }

    public static void trackEvent(String event_id) {
        trackEventWithProps(event_id, null);
    }

    public static void trackEventWithProps(String event_id, Properties props) {
        trackEventUin(event_id, props, true);
    }

    /**
     * When needUin is false a null uin is passed, so trackEventRaw leaves the "uin" property out.
     */
    public static void trackEventUin(String event_id, Properties props, boolean needUin) {
        trackEventRaw(event_id, props, needUin ? uin : null);
    }

    /**
     * Adds uin and loginType only when they are non-empty. A caller's Properties object is changed
     * in place, so its own entries travel with the event.
     */
    private static void trackEventRaw(String event_id, Properties props, String uin) {
        try {
            if (props == null) {
                props = new Properties();
            }
            if (!TextUtils.isEmpty(uin)) {
                props.setProperty("uin", uin);
            }
            if (!TextUtils.isEmpty(loginType)) {
                props.setProperty("loginType", loginType);
            }

            StatService.trackCustomKVEvent(context, event_id, props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void beginTimedEvent(String event_id, Properties props) {
        beginTimedEventUin(event_id, true, props);
    }

    /**
     * Unlike trackEventRaw, there is no emptiness check: String.valueOf turns a null uin into the
     * string "null", and that string is written.
     */
    public static void beginTimedEventUin(String event_id, boolean needUin, Properties props) {
        try {
            if (props == null) {
                props = new Properties();
            }
            if (needUin) {
                props.setProperty("uin", String.valueOf(uin));
            }
            if (!TextUtils.isEmpty(loginType)) {
                props.setProperty("loginType", loginType);
            }
            StatService.trackCustomBeginKVEvent(context, event_id, props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void endTimedEvent(String event_id, Properties props) {
        endTimedEventUin(event_id, true, props);
    }

    /**
     * Builds the properties the same way as beginTimedEventUin, then closes the timed event with
     * the same id.
     */
    public static void endTimedEventUin(String event_id, boolean needUin, Properties props) {
        try {
            if (props == null) {
                props = new Properties();
            }
            if (needUin) {
                props.setProperty("uin", String.valueOf(uin));
            }
            if (!TextUtils.isEmpty(loginType)) {
                props.setProperty("loginType", loginType);
            }
            StatService.trackCustomEndKVEvent(context, event_id, props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
