package com.tencent.gamejoy.business.message;

import TelreZo.TUnitBaseInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.game.SoftActionHelper;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.message.MsgEntity;
import com.tencent.gamejoy.qqdownloader.data.JceConstants;
import com.tencent.gamejoy.ui.game.GameSubListActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MsgUtil {

    /**
     * Maps the request id returned by requestUnitInfo to the activity waiting for that unit;
     * UnitInfoHandler reads it when the reply arrives.
     */
    static Map pendingActivities = new HashMap();
    /**
     * Created when MsgUtil is first loaded, so it binds to that thread's Looper, and creation
     * fails if that thread has none.
     */
    private static Handler uiHandler = new UnitInfoHandler();

    /**
     * Month and day without leading zeros, then 24-hour time, in the default time zone; 09:05 on 3
     * March gives "3月3日 09:05". A new formatter is made on every call because SimpleDateFormat is
     * not thread-safe.
     */
    public static final String formatTime(long timestamp) {

        SimpleDateFormat df = new SimpleDateFormat("M月d日 HH:mm");
        String format = df.format(new Date(timestamp));
        RLog.info("Robin", "[MsgUtil getTimeStyle] result:" + timestamp);
        return format;
    }

    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        if ((url.startsWith("http://") || url.startsWith("https://")) && url.length() > 10)
            return true;
        return false;
    }

    /**
     * A trimmed length above 10 keeps the first 9 characters of the untrimmed string, so leading
     * spaces count; a 15-character title comes back as 9. Null returns a fixed default label, and
     * shorter titles come back unchanged.
     */
    public static String shortenTitle(String title) {
        if (title != null && title.trim().length() > 10) {
            title = title.substring(0, 9);
        } else if (title == null || title.trim().length() > 10) {
            if (title == null) {
                title = "确定";
            } else {
                title = "";
            }
        }
        return title;
    }

    /**
     * A trimmed length above 12 keeps the first 12 untrimmed characters plus "...", so 20
     * characters become 15. Null returns fixed placeholder text, and shorter content comes back as
     * it is.
     */
    public static String truncateContent(String content) {
        if (content != null && content.trim().length() > 12) {
            content = content.substring(0, 12) + "...";
        } else if (content == null || content.trim().length() > 12) {
            if (content == null) {
                content = "内容为空";
            } else {
                content = "";
            }
        }
        return content;
    }

    /**
     * Checks the in-memory unit data first, then loadData. The result can still be null.
     */
    public static TUnitBaseInfo getUnitInfo(long unitId) {
        TUnitBaseInfo bi = MainLogicCtrl.cache.getGameInfoById(unitId);
        if (bi == null) {
            bi = (TUnitBaseInfo) MainLogicCtrl.cache.getStruct(2, unitId, 0, TUnitBaseInfo.class, false);
        }
        return bi;
    }

    /**
     * Looks in unitInfoCache, then getUnitInfo, and only when both miss does it send an
     * asynchronous request. Any exception is printed and swallowed, so the call may visibly do
     * nothing.
     */
    public static final void openUnitDetail(Activity context, long unitId) {
        try {
            TUnitBaseInfo unitInfo = null;
            unitInfo = MainLogicCtrl.commonSoftData.getGameInfo(Long.valueOf(unitId));
            if (unitInfo == null) {
                unitInfo = getUnitInfo(unitId);
            }
            if (unitInfo != null) {
                SoftActionHelper.startGame(unitInfo, -1, -1, context);
            } else {
                // the result arrives in uiHandler, keyed by the returned request id
                int reqHandlerId = MainLogicCtrl.protocolSend
                        .requestGameBaseInfo(uiHandler, unitId);
                // UnitInfoHandler later looks up the activity to launch by this id.
                pendingActivities.put(reqHandlerId, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final void openWebUrl(Context context, String title, String url) {
        SubWebViewActivity.startWithTitle(context, url, title);
    }

    private static final void placeholder(Activity context, long unitId) {

    }

    private static final void openGameSubList(Activity context, int pageNo, String title, int subjectId) {
        GameSubListActivity.start(context, pageNo, title, subjectId);
    }

    /**
     * msg and its msgInfo must be non-null, because they are read before any try. A msgType not
     * listed below does nothing. Each branch catches its own parse or launch failure and only logs
     * it.
     */
    public static final void dispatchMsgAction(Activity context, MsgEntity msg) {
        short msgType = msg.getMsgInfo().msgType;
        if (msgType == 3) { // 运营动作-游戏详情
            try {
                // msgAction must hold the unit id as decimal text. Non-numeric text throws and is
                // only logged.
                long unitId = Long.valueOf(msg.getMsgInfo().msgAction)
                        .longValue();
                openUnitDetail(context, unitId);
            } catch (Exception e) {
                RLog.error("Robin", "[MsgUtil msgAction]" + e);
            }
        } else if (msgType == 5) {
            try {
                long unitId = Long.valueOf(msg.getMsgInfo().msgAction)
                        .longValue();
                placeholder(context, unitId);
            } catch (Exception e) {
                RLog.error("Robin", "[MsgUtil msgAction]" + e);
            }
        } else if (msgType == 2) { // 运营动作-打开外链
            try {
                String webUrl = msg.getMsgInfo().msgAction;
                openWebUrl(context, msg.getMsgInfo().title, webUrl);
            } catch (Exception e) {
                RLog.error("Robin", "[MsgUtil msgAction]" + e);
            }
        } else if (msgType == 6) {
            // 运营动作-无操作
        } else if (msgType == 4) {
            try {
                // Here msgAction holds the subject id. The page number is always the topic-list
                // page.
                int subjectId = Integer.parseInt(msg.getMsgInfo().msgAction);
                String subjectName = msg.getMsgInfo().subjectTitle;
                openGameSubList(context, JceConstants.PageNo.Page_Topic_List.ordinal(), subjectName, subjectId);
            } catch (Exception e) {
                RLog.error("Robin", "[MsgUtil msgAction]" + e);
            }
        }
    }

}
