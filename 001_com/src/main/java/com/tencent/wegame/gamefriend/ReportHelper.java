/*
 * Static analytics helpers: each public method sends one fixed event id through the report
 * service. Every call is wrapped so that an exception is printed and swallowed instead of reaching
 * the caller's UI path. Events are logged at debug level before they are sent.
 */
package com.tencent.wegame.gamefriend;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;

import java.util.Properties;

public class ReportHelper {
    private static final String TAG = String.format("%s|ReportHelper", "gamefriend");

    /**
     * An empty event id is skipped. Otherwise the event is logged, and the context, id and args
     * are passed to the report service's reportError method.
     */
    private static void reportEvent(Context context, String eventId, Properties args) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        TLog.d(TAG, String.format("[MTA] %s=%s", eventId, args));
        ReportServiceProtocol reportServiceProtocol = WGServiceManager.getService(ReportServiceProtocol.class);
        reportServiceProtocol.reportError(context, eventId, args);
    }

    private static void reportEvent(Context context, String eventId) {
        // Events sent this way carry null properties.
        reportEvent(context, eventId, null);
    }


    public static void reportPullDownRefresh(Context context) {
        // Any exception from the service lookup or the report call is printed here and not
        // rethrown.
        try {
            reportEvent(context, "gamefriend_pull_down_refresh");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportGotoGameDetail(Context context) {
        try {
            reportEvent(context, "gamefriend_goto_game_detail");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportGotoAllGames(Context context) {
        try {
            reportEvent(context, "gamefriend_goto_all_games");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportChooseGame(Context context) {
        try {
            reportEvent(context, "gamefriend_choose_game");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportPullUpForMore(Context context) {
        try {
            reportEvent(context, "gamefriend_pull_up_for_more");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent from GameFriendTabFragment.onPrivacyClick before the confirmation dialog appears.
     */
    public static void reportPrivateSettingClicked(Context context) {
        try {
            reportEvent(context, "gamefriend_private_setting_clicked");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent after a successful set that leaves the flag hidden.
     */
    public static void reportPrivateSettingClose(Context context) {
        try {
            reportEvent(context, "gamefriend_private_setting_close");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent after a successful set that leaves the flag visible.
     */
    public static void reportPrivateSettingOpen(Context context) {
        try {
            reportEvent(context, "gamefriend_private_setting_open");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
