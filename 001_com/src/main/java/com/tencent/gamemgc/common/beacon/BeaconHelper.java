/*
 * Builds one statistics map per call and hands it straight to ReportManager.reportStatistics, with
 * no state kept between calls. Every method puts the current login uin under key 9, the same
 * constant under key 3 and an event name under key 10. It then spreads its own arguments over keys
 * 11, 12, 17, 101 and 102. Callers pick the method that matches the event. The only difference
 * between methods is which arguments land in which keys.
 */
package com.tencent.gamemgc.common.beacon;

import com.tencent.gamejoy.business.report.ReportManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.util.HashMap;

public class BeaconHelper {
    /** The user-info load event of the zone header. */
    public static final int EVENT_CODE_6 = 6;

    /**
     * The seq string goes under key 17 and the payload size under key 102.
     */
    public static void reportProtocolResult(String seq, int ret, long duration, int pbSize) {
        HashMap<Integer, Object> report = new HashMap<Integer, Object>();
        report.put(9, MainLogicCtrl.sybLoginManager.getUin());
        report.put(3, 9634);
        report.put(10, "protocol_first_result_code");
        report.put(11, ret);
        report.put(17, seq);
        report.put(12, duration);
        report.put(102, pbSize);

        ReportManager.getInstance().reportStatistics(report);
    }

    public static void reportBusinessResult(int uin, int tagCode,
                                               int ret, String errorCode) {
        // Both arguments appear in hex, so uin 255 and tagCode 16 give
        // "MGCBusinessResult_0xff_0x10". Key 9 still takes the login uin, not the uin argument.
        String tag = String.format("MGCBusinessResult_" + "0x%x_0x%x", uin, tagCode);

        HashMap<Integer, Object> report = new HashMap<Integer, Object>();
        report.put(9, MainLogicCtrl.sybLoginManager.getUin());
        report.put(3, 9634);
        report.put(10, tag);
        report.put(11, ret);
        report.put(17, errorCode);
        ReportManager.getInstance().reportStatistics(report);
    }

    /**
     * Here url is an int code stored under key 101, separate from the error string under key 17.
     */
    public static void reportPageLoad(int result, int url, String errorCode, long duration) {
        HashMap<Integer, Object> report = new HashMap<Integer, Object>();
        report.put(9, MainLogicCtrl.sybLoginManager.getUin());
        report.put(3, 9634);
        report.put(10, "MGCWebLoadResult");
        report.put(11, result);
        report.put(17, errorCode);
        report.put(12, duration);
        report.put(101, url);

        ReportManager.getInstance().reportStatistics(report);
    }

    /**
     * The numeric retMsg goes under key 102 and the string param under key 17.
     */
    public static void reportEvent(int ret, long duration, int retMsg, String param) {
        HashMap<Integer, Object> report = new HashMap<Integer, Object>();
        report.put(9, MainLogicCtrl.sybLoginManager.getUin());
        report.put(3, 9634);
        report.put(10, "MGCLoadUserInfo");
        report.put(11, ret);
        report.put(12, duration);
        report.put(17, param);
        report.put(102, retMsg);

        ReportManager.getInstance().reportStatistics(report);
    }

    /**
     * The first load of a zone tab: result 0 on success, 1 on failure, with the time it took.
     */
    public static void reportFirstTabLoad(String tab, int result, long duration, int gameId) {
        // The tab name goes under key 17 and gameId under key 102.
        HashMap<Integer, Object> report = new HashMap<Integer, Object>();
        report.put(9, MainLogicCtrl.sybLoginManager.getUin());
        report.put(3, 9634);
        report.put(10, "MGCFirstTabLoad");
        report.put(11, result);
        report.put(12, duration);
        report.put(17, tab);
        report.put(102, gameId);

        ReportManager.getInstance().reportStatistics(report);
    }

    public static enum ProtocolFirstTab {
        VIDEO, TOPICPAGE
    }
}
