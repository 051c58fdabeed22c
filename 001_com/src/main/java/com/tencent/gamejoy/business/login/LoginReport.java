/*
 * Times one login attempt and sends one access-report record for it. A start call stores the login
 * type, whether it is a WeChat login, and the start time. onLoginSuccess or onLoginResult records
 * the end time, reports and resets every field, while onLoginCancel only logs and resets. All
 * state sits in the one shared instance, so one attempt is tracked at a time and a new start
 * overwrites an unfinished one.
 */
package com.tencent.gamejoy.business.login;

import android.text.TextUtils;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.report.ReportManager;
import com.tencent.gamejoy.business.report.agent.AccessReportAgent;
import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.util.HashMap;

public class LoginReport {

    private static volatile LoginReport sInstance = new LoginReport();

    public static LoginReport getInstance() {
        return sInstance;
    }

    /**
     * Report command names that reportLogin picks from the login type: types 1 and 2 have both QQ
     * and WeChat forms, and type 3 exists only for QQ.
     */
    private static String qqLoginCommand = "gamejoy.login.qq";

    private static String weixinLoginCommand = "gamejoy.login.weixin";

    private static String qqUserInputCommand = "gamejoy.login.qq.userinput";

    private static String autoLoginQqCommand = "gamejoy.autologin.qq";

    private static String autoLoginWeixinCommand = "gamejoy.autologin.weixin";

    private long startTime;
    private long endTime;
    private int loginType;
    private boolean weixinLogin;

    private LoginReport() {
    }

    /**
     * 登录开始
     */
    public void startLogin(int loginType) {
        this.loginType = loginType;
        this.weixinLogin = false;
        recordStartTime();
    }

    private void recordStartTime() {
        startTime = System.currentTimeMillis();
    }

    private void resetState() {
        startTime = 0;
        endTime = 0;
        loginType = 0;
        weixinLogin = false;
    }

    /**
     * 微信登录开始
     */
    public void startWeixinLogin(int loginType) {
        this.loginType = loginType;
        this.weixinLogin = true;
        recordStartTime();
    }

    /**
     * 登录成功
     */
    public void onLoginSuccess() {
        endTime = System.currentTimeMillis();
        // Success is reported with result code 0.
        reportLogin(0);
        resetState();
    }

    /**
     * 登录结束
     * 
     * @param resultCode 返回码
     */
    public void onLoginResult(int resultCode) {
        endTime = System.currentTimeMillis();
        // reportLogin drops a code of -1, but the state is reset either way.
        reportLogin(resultCode);
        resetState();
    }

    /**
     * 登录取消
     */
    public void onLoginCancel() {
        DLog.info("LoginReport", "login cancel [weixinLogin:" + weixinLogin + "| loginType:" + loginType + "]");
        resetState();
    }

    private void reportLogin(int resultCode) {
        if (resultCode == -1) return; // 返回码为-1时不上报

        String command = null;
        // For example, weixinLogin true with loginType 3 matches no case, so command stays null
        // and the record is dropped with an error log.
        if (weixinLogin) {
            switch (loginType) {
                case 1:
                    command = weixinLoginCommand;
                    break;

                case 2:
                    command = autoLoginWeixinCommand;
                    break;

                default:
                    break;
            }
        } else {
            switch (loginType) {
                case 1:
                    command = qqLoginCommand;
                    break;

                case 2:
                    command = autoLoginQqCommand;
                    break;

                case 3:
                    command = qqUserInputCommand;
                    break;

                default:
                    break;
            }
        }

        if (TextUtils.isEmpty(command)) {
            DLog.error("LoginReport", "report command is empty.");
            return;
        }

        // If no start call came first, startTime is 0 and the difference is the whole current
        // epoch time; that is above one hour, so it becomes 1234567.
        long timeCost = endTime - startTime;
        if (timeCost < 1 || timeCost > 3600000) // 小于1ms大于1小时缺省1234567
            timeCost = 1234567;

        HashMap<Integer, Object> flowMap = new HashMap<Integer, Object>();
        // Numbered keys fill the report record: 9 holds the current uin, 10 the command, 11 the
        // result code and 12 the cost, while 13 to 18 hold fixed values.
        flowMap.put(9, MainLogicCtrl.sybLoginManager.getCurrentUin());
        flowMap.put(10, command);
        flowMap.put(12, timeCost);
        flowMap.put(11, resultCode);
        flowMap.put(13, 0L);
        flowMap.put(14, 0L);
        flowMap.put(15, "N/A");
        flowMap.put(16, "0");
        flowMap.put(18, 0);

        AccessReportAgent reportAgnet = ReportManager.getInstance();
        reportAgnet.reportStatistics(flowMap);
        // stopReport is called right after each record is handed over.
        reportAgnet.stopReport();

        DLog.info("LoginReport",
                "report login [weixinLogin:" + weixinLogin + "| resultCode:" + resultCode + " | command:" + command
                        + "| timeCost:" + timeCost + "]");
    }

}
