/*
 * Runs the account sign-in flow and keeps the signed-in account both in memory and in two tables.
 * login asks the server for the account's login type. For login type 1 the QQ step is posted to
 * the main looper, and WtloginEventObserver receives its result and asks for a syb access token.
 * The token reply is saved and followed by a profile request, whose answer ProfileResultHandler
 * turns into state 3 or 4. The helper classes share currentUser, qqTickets and wxAccessToken, and
 * setLoginState stores each new state and tells observers about it.
 */
package com.tencent.gamejoy.business.login;

import TelreZo.TBodyGetLoginTypeResp;
import TelreZo.TBodyGetSybAccessTokenResp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observable;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.UITools;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.MD5;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.protocol.business.GetLoginTypeRequest;
import com.tencent.gamejoy.protocol.business.GetSybAccessTokenRequest;
import com.tencent.gamejoy.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import belsaren.wxlogin.WXAcessToken;

public class SybloginManager extends Observable implements ProtocolRequestListener, ISybLoginManager {
    /**
     * The account in use. It stays null until a login-type reply, a token reply or a restore sets
     * it, and hasAccessToken refills it from the last-user table when it is null.
     */
    SybUserInfo currentUser;
    /**
     * Copied from login's rememberPwd and read by both wtlogin runnables when they call
     * WtloginManager.login.
     */
    boolean rememberLogin;
    /**
     * The password given to login; loginWtlogin hashes it with MD5 and passes it to the QQ step.
     */
    private String loginKey;
    WtloginManager wtloginManager;
    /**
     * Starts at 1. login reads it to drop calls while a login is running, and isLoggedIn reads it
     * as well.
     */
    private int loginState;

    private volatile boolean wtLoginDone;
    private volatile boolean qmiLogin;
    private volatile boolean loginRequired;
    /**
     * May be null while currentUser still stores an open id and token, from which getWxAccessToken
     * rebuilds it.
     */
    WXAcessToken wxAccessToken;
    /**
     * Tickets from the last QQ sign-in. The observer assigns this field directly, while
     * setQQTickets also copies the tickets onto currentUser and saves them.
     */
    QQTickets qqTickets;
    /**
     * A ProfileResultHandler on the worker looper; it is passed to requestUserInfo so profile
     * replies reach it.
     */
    private Handler handler;
    private Observer wtloginObserver;

    /**
     * Restores the stored session before registering for wtlogin events, so an event handled after
     * construction finds the restored currentUser and qqTickets.
     */
    public SybloginManager() {
        super("syblogin");
        currentUser = null;
        rememberLogin = false;
        loginKey = null;
        wtloginManager = null;
        loginState = 1;
        wxAccessToken = null;
        qqTickets = null;
        handler = new ProfileResultHandler(this, HandlerUtils.getWorkerLooper());
        wtloginObserver = new WtloginEventObserver(this);
        wtloginManager = WtloginManager.getInstance();
        getRecentUserInfos();
        restoreLoginState();
        EventCenter.getInstance().addUIObserver(wtloginObserver, "wtlogin", 1, 2);
    }

    @Override
    public void restoreLoginState() {
        // Rebuilds qqTickets from the ticket columns of the last user so the tickets survive a
        // restart. With no stored user, currentUser becomes null, qqTickets keeps its old value
        // and the state is unchanged.
        currentUser = loadLastUserInfo();
        if (currentUser != null) {
            JceCommonData.setUserId(currentUser.getSybId());
            qqTickets = new QQTickets();
            qqTickets.sybId = currentUser.getSybId();
            qqTickets.qqUin = currentUser.getQQUin();
            qqTickets.sid = currentUser.sid;
            qqTickets.skey = currentUser.skey;
            qqTickets.sign = currentUser.sign;
            qqTickets.encData = currentUser.encData;
            // A stored account with its access token is the kept session: signed in again.
            if (hasAccessToken()) {
                loginState = 3;
            }
        }
    }

    @Override
    public void onRequestSucessed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        // Routes by command: 321 goes to the login-type handler and 322 to the syb token handler.
        // Any other command is ignored, and onRequestFailed routes the same way.
        DLog.info("SybloginManager", (new StringBuilder()).append("onRequestSucessed, cmd=").append(cmd).toString());
        switch (cmd) {
            case 321:
                handleLoginTypeSuccess(request, response);
                return;

            case 322:
                handleSybAccessTokenSuccess(request, response);
                return;
        }
    }

    @Override
    public void onRequestFailed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        switch (cmd) {
            case 321:
                handleLoginTypeFailure(request, response);
                return;

            case 322:
                handleSybAccessTokenFailure(request, response);
                return;
        }
    }

    private void handleLoginTypeSuccess(ProtocolRequest request, ProtocolResponse response) {
        RLog.info("SybloginManager", "onGetLoginTypeSuccess");
        TBodyGetLoginTypeResp TBodyGetLoginTypeResp = (TBodyGetLoginTypeResp) response.getBusiResponse();
        GetLoginTypeRequest GetLoginTypeRequest = (GetLoginTypeRequest) request;
        // A missing body or account info is reported as a failure with state 4.
        if (TBodyGetLoginTypeResp == null || TBodyGetLoginTypeResp.accountInfo == null) {
            setLoginState(4, "");
            return;
        }

        RLog.info("SybloginManager", "onGetLoginTypeSuccess create SybUserInfo object!");
        // The request's loginName becomes the displayed account. loginTime stays 0 here and is set
        // only when the QQ step succeeds.
        currentUser = new SybUserInfo(TBodyGetLoginTypeResp.loginType, TBodyGetLoginTypeResp.userAccountType,
                TBodyGetLoginTypeResp.accountInfo, GetLoginTypeRequest.loginName);

        if (currentUser != null) {
            // Sets the common user id so later requests carry the new syb id.
            JceCommonData.setUserId(currentUser.getSybId());
        }

        UITools.showToast("\u767B\u5F55\u7C7B\u578B\u8FD4\u56DE\u6210\u529F\uFF0C\u5F00\u59CB\u7B2C\u4E09\u65B9\u767B\u5F55...\u5F53\u524D\u767B\u5F55\u65B9\u5F0F\u4E3A: QQ");
        // Only login type 1 goes on from here. For other types autoLoginQQ starts nothing, and the
        // state stays 2.
        autoLoginQQ(currentUser);
    }

    private void handleSybAccessTokenSuccess(ProtocolRequest request, ProtocolResponse response) {
        try {
            RLog.info("SybloginManager", "onGetSybAccesstokenSuccess");
            if (response != null) {
                GetSybAccessTokenRequest getSybAccessTokenRequest1 = (GetSybAccessTokenRequest) request;
                TBodyGetSybAccessTokenResp tbodyGetSybAccessTokenResp = (TBodyGetSybAccessTokenResp) response.getBusiResponse();

                if (tbodyGetSybAccessTokenResp != null) {
                    long sybID = tbodyGetSybAccessTokenResp.sybId;
                    JceCommonData.setUserId(sybID);
                    // Looks up the stored row for this id, so fields the token reply lacks are
                    // kept: the QQ uin, the wx fields, the login time and the tickets. An id seen
                    // for the first time gets a fresh object.
                    EntityManager entityManager = getLoginEntityManager();
                    SybUserInfo sybUserInfo = (SybUserInfo) entityManager.findById(sybID);
                    if (sybUserInfo == null) {
                        sybUserInfo = new SybUserInfo();
                    }
                    if (tbodyGetSybAccessTokenResp != null && getSybAccessTokenRequest1 != null) {
                        sybUserInfo.setSybId(sybID);
                        sybUserInfo.setAccessToken(tbodyGetSybAccessTokenResp.accessToken);
                        sybUserInfo.setAccountType(tbodyGetSybAccessTokenResp.sybAccessTokenType);
                        sybUserInfo.setIsNewUser(tbodyGetSybAccessTokenResp.isNewUser);
                        sybUserInfo.setSybAccessTokenType(tbodyGetSybAccessTokenResp.sybAccessTokenType);

                        // service type 3: QQ ticket, 5: WeChat
                        if (getSybAccessTokenRequest1.svcType == 3) {
                            sybUserInfo.setLoginType(1);

                            // A row that never stored a uin takes it from the QQ step's tickets;
                            // for example, uin 0 with tickets for 12345 becomes 12345, and the
                            // match check below then passes.
                            if (sybUserInfo.getQQUin() == 0 && qqTickets != null) {
                                sybUserInfo.setQqUin(qqTickets.qqUin);
                            }

                            // setQQTickets copies the tickets onto this user and saves it only
                            // when the uins match. currentUser is assigned again below in either
                            // case.
                            if (qqTickets != null && sybUserInfo.getQQUin() == qqTickets.qqUin) {
                                currentUser = sybUserInfo;
                                setQQTickets(qqTickets);
                            }
                            JceCommonData.setLoginType(1);
                        } else if (getSybAccessTokenRequest1.svcType == 5) {
                            sybUserInfo.setLoginType(2);
                            JceCommonData.setLoginType(2);
                        }

                        // Saves to the last-user table, which keeps a single row, and to the
                        // recent table, which is trimmed to three rows.
                        currentUser = sybUserInfo;
                        saveLastUserInfo(sybUserInfo);
                        saveLoginUserInfo(sybUserInfo);
                        WtloginManager.notifyQMiLogin();
                    }
                    UITools.showToast("\u8BF7\u6C42SybToken\u6210\u529F\uFF0C\u5F00\u59CB\u8BF7\u6C42\u4E2A\u4EBA\u8D44\u6599");
                    // The profile reply goes to handler, where ProfileResultHandler ends the login
                    // with state 3 or state 4.
                    MainLogicCtrl.userInfoService.requestUserInfo(sybID, handler);
                }
            }
        } catch (Exception e1) {
            // Any exception, such as a failed cast of the reply, is only printed, and the login
            // state is left as it was.
            e1.printStackTrace();
        }
    }

    /**
     * Passes the response's result message with state 4 as the error, or an empty string when the
     * response has no message.
     */
    private void handleLoginTypeFailure(ProtocolRequest request, ProtocolResponse response) {
        String s = "";
        if (response.getResultMsg() != null) {
            s = (new StringBuilder()).append(s).append(response.getResultMsg()).toString();
        }
        setLoginState(4, s);
    }

    /**
     * Handled the same way as a failed login-type request: the result message, or an empty string,
     * goes out with state 4.
     */
    private void handleSybAccessTokenFailure(ProtocolRequest request, ProtocolResponse response) {
        String s = "";
        if (response.getResultMsg() != null) {
            s = (new StringBuilder()).append(s).append(response.getResultMsg()).toString();
        }
        setLoginState(4, s);
    }

    /**
     * The recent-users table, keyed by syb id and cut to three rows by saveLoginUserInfo.
     */
    private EntityManager getLoginEntityManager() {
        return QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false)
                .getEntityManager(SybUserInfo.class, "login_syb_userinfo");
    }

    /**
     * The last-user table. saveLastUserInfo keeps it to one row, and loadLastUserInfo reads that
     * row.
     */
    private EntityManager getLastEntityManager() {
        return QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false)
                .getEntityManager(SybUserInfo.class, "last_syb_userinfo");
    }

    /**
     * Removes the user from the recent table. It empties the last-user table only when that table
     * holds the same syb id, and a null info only reads the last user.
     */
    private void deleteUserInfo(SybUserInfo info) {
        if (info != null) {
            EntityManager entityManager = getLoginEntityManager();
            entityManager.delete(info);
        }
        SybUserInfo lastUserInfo = loadLastUserInfo();
        if (info != null && lastUserInfo != null && lastUserInfo.getSybId() == info.getSybId()) {
            EntityManager entityManager = getLastEntityManager();
            entityManager.deleteAll();
        }
    }

    // keeps at most the three most recently logged-in users
    private ArrayList getRecentUserInfos() {
        EntityManager entityManager = getLoginEntityManager();
        Selector selector = Selector.create();
        selector.orderBy(SybUserInfo.COLUMNS_LOGIN_TIME, true);
        List realList = entityManager.findAll(selector);

        ArrayList arrayList = new ArrayList(3);
        // With fewer than three rows all of them are returned, and an empty table gives an empty
        // list.
        for (int i = 0; i < 3 && i < realList.size(); i++) {
            arrayList.add(realList.get(i));
        }
        return arrayList;
    }

    /**
     * Saves or updates the row, then rewrites the table with only the first three rows by login
     * time. With four stored users, the one outside the first three is dropped.
     */
    final void saveLoginUserInfo(SybUserInfo sybUserInfo) {
        if (sybUserInfo != null) {
            EntityManager entityManager = getLoginEntityManager();
            entityManager.saveOrUpdate(sybUserInfo);
            ArrayList savedList = getRecentUserInfos();
            entityManager.deleteAll();
            entityManager.saveAll(savedList);
        }
    }

    /**
     * Empties the table before saving, so it never holds more than one user.
     */
    final void saveLastUserInfo(SybUserInfo sybUserInfo) {
        if (sybUserInfo != null) {
            EntityManager entityManager = getLastEntityManager();
            entityManager.deleteAll();
            entityManager.saveOrUpdate(sybUserInfo);
        }
    }

    @Override
    public SybUserInfo getSybUserInfo() {
        return currentUser;
    }

    /**
     * A null account name sends nothing. Replies come back to this object through
     * onRequestSucessed or onRequestFailed.
     */
    public void requestLoginType(String accountName, Handler handler) {
        if (accountName != null) {
            GetLoginTypeRequest getLoginTypeRequest = new GetLoginTypeRequest(handler, accountName);
            getLoginTypeRequest.setRequestListener(this);
            GameJoyProtocolManager.getInstance().sendRequest(getLoginTypeRequest);
        }
    }

    /**
     * requestTokenType comes back as svcType in the reply handler: 3 after the QQ step and 5 on
     * the wx path.
     */
    void requestSybAccessToken(long sybID, Handler handler, int requestTokenType) {
        RLog.info("SybloginManager", (new StringBuilder()).append("requestSybAccessToken, userID=").append(sybID)
                .toString());
        GetSybAccessTokenRequest getSybAccessTokenRequest = new GetSybAccessTokenRequest(handler, sybID, requestTokenType);
        getSybAccessTokenRequest.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(getSybAccessTokenRequest);
    }

    private void autoLoginQQ(SybUserInfo sybUserInfo) {
        if (sybUserInfo == null) {
            return;
        }
        if (sybUserInfo.getLoginType() == 1) {
            loginWtlogin(sybUserInfo.getQQUin());
        }
    }


    /**
     * Type 1 has WtloginManager sign in again from its own kept state. Type 2 asks for a new token
     * with service type 5 for currentUser's id. A null user or any other type does nothing.
     */
    private void loginByType(SybUserInfo sybUserInfo) {
        if (sybUserInfo != null) {
            if (sybUserInfo.getLoginType() == 1) {
                JceCommonData.setLoginType(1);
                WtloginManager.getInstance().autoLogin();
            } else if (sybUserInfo.getLoginType() == 2) {
                JceCommonData.setLoginType(2);
                requestSybAccessToken(currentUser.getSybId(), null, 5);
            }
        }
    }


    /**
     * Stores an MD5 of the key on LoginActivity and clears WtloginManager.loginSuccess, then posts
     * the sign-in to the main looper. The result comes back as a wtlogin event to
     * WtloginEventObserver.
     */
    private void loginWtlogin(long qqUin) {
        LoginActivity.verifyCodeBytes = MD5.md5(loginKey);
        WtloginManager.loginSuccess = false;

        String qqStr = Long.toString(qqUin);
        String key = loginKey;


        Handler handler = new Handler(Looper.getMainLooper());

        // The six-asterisk key picks WtloginPlaceholderRunnable; both runnables make the same
        // WtloginManager.login call.
        if (!loginKey.equals("******")) {
            handler.post(new WtloginLoginRunnable(this, qqStr, key));
        } else {
            handler.post(new WtloginPlaceholderRunnable(this, qqStr, key));
        }
    }

    @Override
    public void logout(boolean deleteSid) {
        // Moves to state 1 first, so observers hear of the logout before the stored user is
        // removed.
        setLoginState(1, null);

        if (wtloginManager != null) {
            wtloginManager.logout();
        }

        // Deletes the last user from both tables, so restoreLoginState finds nobody after a
        // restart.
        SybUserInfo sybUserInfo = loadLastUserInfo();

        if (sybUserInfo != null) {
            deleteUser(sybUserInfo);
        }

        if (currentUser != null) {
            // The in-memory user is kept but loses its token, so hasAccessToken returns false and
            // isLoginExpired returns true.
            currentUser.setAccessToken(null);
        }
        wxAccessToken = null;
        qqTickets = null;

        WtloginManager.getInstance().checkHelper();

        if (deleteSid) {
            WtloginManager.notifyQMiLogout();
        }

    }

    public void deleteUser(SybUserInfo sybUserInfo) {
        deleteUserInfo(sybUserInfo);
    }

    /**
     * Unlike login, this sends no login-type request; the stored login type of currentUser chooses
     * the path.
     */
    @Override
    public void reLogin() {
        setLoginState(2, null);
        loginByType(currentUser);
    }

    @Override
    public void login(String user, boolean rememberPwd, String pwd) {
        // Calls made while the state is 2 are dropped, so a running login is not started twice.
        if (loginState != 2) {
            rememberLogin = rememberPwd;
            loginKey = pwd;
            setLoginState(2, null);
            UITools.showToast("\u5F00\u59CB\u8BF7\u6C42\u767B\u5F55\u7C7B\u578B...");
            requestLoginType(user, null);
        }
    }

    /**
     * Returns the first row of the last-user table, or null when the table is empty.
     */
    public SybUserInfo loadLastUserInfo() {
        List sybInfos;
        EntityManager entityManager = getLastEntityManager();
        if (entityManager != null && (sybInfos = entityManager.findAll()) != null && sybInfos.size() > 0) {
            return (SybUserInfo) sybInfos.get(0);
        }
        return null;
    }

    @Override
    public long getSybId2() {
        return currentUser != null ? currentUser.getSybId() : 0;
    }

    // states: 1 logged out, 2 logging in, 3 logged in, 4 login failed
    void setLoginState(int state, Object errors) {
        // Observers get code 1 for state 3, 2 for state 1 and 3 for state 2; state 4 sends code 4
        // with the error, so setLoginState(4, "msg(5)") calls notifyNormal(4, "msg(5)"). Only
        // state 3 also calls sendDauCount and reports event 1214 for a wx account or 1215
        // otherwise. Values outside 1 to 4 are stored without a notice.
        loginState = state;
        if (state == 3) {
            notifyNormal(1);
            MainLogicCtrl.protocolSend.sendDauCount();
            SybUserInfo sybUserInfo = currentUser;
            if (sybUserInfo != null) {
                if (sybUserInfo.isWXAccount()) {
                    MainLogicCtrl.statics.reportEventFull("", "", 0, "", "1214");
                } else {
                    MainLogicCtrl.statics.reportEventFull("", "", 0, "", "1215");
                }
            }
        } else if (state == 1) {
            notifyNormal(2);
        } else if (state == 2) {
            notifyNormal(3);
        } else if (state == 4) {
            notifyNormal(4, errors);
        }
    }

    @Override
    public String[] getRecentSybIds() {
        // Returns an empty array when there are no recent users, while getRecentSybIdArray returns
        // null in that case.
        ArrayList arrayList = getRecentUserInfos();
        String array[] = new String[0];
        if (arrayList != null && arrayList.size() > 0) {
            array = new String[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                SybUserInfo sybUserInfo = (SybUserInfo) arrayList.get(i);
                if (sybUserInfo != null) {
                    array[i] = Long.toString(sybUserInfo.getSybId());
                }
            }
        }
        return array;
    }


    @Override
    public long[] getRecentSybIdArray() {
        ArrayList arrayList = getRecentUserInfos();
        // Stays null rather than becoming an empty array when there are no recent users.
        long array[] = null;
        if (arrayList != null && arrayList.size() > 0) {
            array = new long[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                SybUserInfo sybUserInfo = (SybUserInfo) arrayList.get(i);
                if (sybUserInfo != null) {
                    array[i] = sybUserInfo.getSybId();
                }
            }
        }
        return array;
    }

    @Override
    public long getUin() {
        return getSybId2();
    }

    @Override
    public boolean isLoggedIn() {
        // Only state 3 counts. A restored session reaches it through restoreLoginState when a
        // token is stored.
        return loginState == 3;
    }

    @Override
    public void setWtLoginDone(boolean done) {
        wtLoginDone = done;
    }

    @Override
    public void setQmiLogin(boolean qmiLogin) {
        this.qmiLogin = qmiLogin;
    }

    @Override
    public void setLoginRequired(boolean required) {
        loginRequired = required;
    }

    @Override
    public boolean isLoginExpired() {
        return !hasAccessToken();
    }


    @Override
    public boolean hasAccessToken() {
        // May load currentUser from the last-user table as a side effect. A null token and a
        // zero-length token both count as absent.
        SybUserInfo sybUserInfo = currentUser;
        if (sybUserInfo == null) {
            sybUserInfo = loadLastUserInfo();
            currentUser = sybUserInfo;
        }
        return sybUserInfo != null && sybUserInfo.getAccessToken() != null
                && sybUserInfo.getAccessToken().length != 0;
    }

    @Override
    public boolean resetLoginState() {
        // Always returns true. Only the state changes, and stored users and tokens are kept.
        setLoginState(1, null);
        return true;
    }

    @Override
    public boolean requestDefaultSybToken() {
        // Asks for a token with id 0 and service type 5. The reply goes through
        // handleSybAccessTokenSuccess like any other.
        requestSybAccessToken(0, null, 5);
        return true;
    }

    @Override
    public void setWxAccessToken(WXAcessToken wxAccessTokens, boolean setForNewValueWhileOutSizeOtherGuys) {
        // The field is always replaced, even with null. The token is written onto currentUser and
        // saved only when force is true or the open ids match, so a token for another open id with
        // force false stays in memory only.
        wxAccessToken = wxAccessTokens;
        if (currentUser != null && wxAccessTokens != null) {
            String currentOpenId = currentUser.getWechatOpenId();
            if (setForNewValueWhileOutSizeOtherGuys || currentOpenId != null && currentOpenId.equals(wxAccessTokens.openid)) {
                currentUser.setWechatToken(wxAccessTokens.access_token);
                currentUser.setWechatOpenId(wxAccessTokens.openid);
                saveLastUserInfo(currentUser);
                saveLoginUserInfo(currentUser);
            }
        }
    }

    @Override
    public WXAcessToken getWxAccessToken() {
        // Rebuilds the token from currentUser's stored open id and token when the field is empty.
        // After clearWxToken this returns null until a new token is set.
        if (wxAccessToken == null && currentUser != null) {
            if (!TextUtils.isEmpty(currentUser.getWechatOpenId())) {
                wxAccessToken = new WXAcessToken();
                wxAccessToken.access_token = currentUser.getWechatToken();
                wxAccessToken.openid = currentUser.getWechatOpenId();

            }
        }

        return wxAccessToken != null ? wxAccessToken : null;
    }

    @Override
    public QQTickets getQQTickets() {
        return qqTickets;
    }


    @Override
    public void setQQTickets(QQTickets qqTickets) {
        // Null tickets clear the four ticket fields on currentUser, and in both cases the user is
        // saved to both tables. With no currentUser only the field changes.
        this.qqTickets = qqTickets;
        if (currentUser != null) {
            if (this.qqTickets != null) {
                currentUser.sid = qqTickets.sid;
                currentUser.skey = qqTickets.skey;
                currentUser.sign = qqTickets.sign;
                currentUser.encData = qqTickets.encData;
            } else {
                currentUser.sid = null;
                currentUser.skey = null;
                currentUser.sign = null;
                currentUser.encData = null;
            }
            saveLastUserInfo(currentUser);
            saveLoginUserInfo(currentUser);
        }
    }

    @Override
    public void clearWxToken() {
        // Uses empty strings rather than null, which the isEmpty check in getWxAccessToken treats
        // as having no token.
        wxAccessToken = null;
        if (currentUser != null) {
            currentUser.setWechatToken("");
            currentUser.setWechatOpenId("");
            saveLastUserInfo(currentUser);
            saveLoginUserInfo(currentUser);
        }
    }


    public static String getCurrentSid() {
        // Reads through MainLogicCtrl.sybLoginManager, not through a particular instance, and
        // returns an empty string when there are no tickets.
        QQTickets cur = MainLogicCtrl.sybLoginManager.getQQTickets();
        return cur != null ? cur.sid : "";
    }


}
