// Stand-in for the wtlogin SDK (oicq.wlogin_sdk): QQ sign-in. No sign-in server is reachable
// from this build, so it keeps no account and signs no one in: every request is taken (-1001,
// "sent") and then answered on the main thread through the listener with -1000, the code for a
// request that no server answered; the callers report that as a network time-out.
package oicq.wlogin_sdk.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginHelper {
    /** A request was taken; its answer comes through the listener. */
    private static final int SENT = -1001;
    /** No server answered. */
    private static final int NO_SERVER = -1000;

    public static class QuickLoginParam {
        public long appid;
        public long sigMap;
        public WUserSigInfo userSigInfo = new WUserSigInfo();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WtloginListener listener;

    public WtloginHelper(Context context) {
    }

    public void SetListener(WtloginListener listener) {
        this.listener = listener;
    }

    public void SetTimeOut(int millis) {
    }

    public void SetAppClientVersion(int version) {
    }

    public void SetImgType(int type) {
    }

    /** Drops the answers not yet delivered. */
    public void CancelRequest() {
        handler.removeCallbacksAndMessages(null);
    }

    public static Ticket GetUserSigInfoTicket(WUserSigInfo sigInfo, int type) {
        // No request succeeds here, so no signature holds a ticket.
        return null;
    }

    public WloginLastLoginInfo GetLastLoginInfo() {
        return null;
    }

    public boolean IsNeedLoginWithPasswd(String account, long appId) {
        return true;
    }

    public WUserSigInfo GetLocalSig(String account, long appId) {
        return null;
    }

    public boolean GetBasicUserInfo(String account, WloginSimpleInfo info) {
        return false;
    }

    public byte[] GetPictureData(String account) {
        return null;
    }

    public void ClearUserLoginData(String account, long appId) {
    }

    public int GetStWithPasswd(final String account, final long appId, final int mainSigMap,
                               final long subAppId, final String password, final WUserSigInfo sigInfo) {
        return answer(new Runnable() {
            public void run() {
                listener.OnGetStWithPasswd(account, appId, mainSigMap, subAppId, password, sigInfo,
                        NO_SERVER, noServer());
            }
        });
    }

    public int GetStWithoutPasswd(final String account, final long appId, final long dstAppId,
                                  final int mainSigMap, final long subDstAppId, final WUserSigInfo sigInfo) {
        return answer(new Runnable() {
            public void run() {
                listener.OnGetStWithoutPasswd(account, appId, dstAppId, mainSigMap, subDstAppId,
                        sigInfo, NO_SERVER, noServer());
            }
        });
    }

    public int CheckPictureAndGetSt(final String account, final byte[] userInput, final WUserSigInfo sigInfo) {
        return answer(new Runnable() {
            public void run() {
                listener.OnCheckPictureAndGetSt(account, userInput, sigInfo, NO_SERVER, noServer());
            }
        });
    }

    public int RefreshPictureData(final String account, final WUserSigInfo sigInfo) {
        return answer(new Runnable() {
            public void run() {
                listener.OnRefreshPictureData(account, sigInfo, null, NO_SERVER, noServer());
            }
        });
    }

    /** Quick sign-in goes through no QQ client and no web page here, so it fails at once. */
    public int quickLogin(Activity activity, long appId, long subAppId, String apiVersion, QuickLoginParam param) {
        return NO_SERVER;
    }

    public String getUserAccountFromQuickLoginResultData(Intent data) {
        return null;
    }

    public int onQuickLoginActivityResultData(final QuickLoginParam param, final Intent data) {
        return answer(new Runnable() {
            public void run() {
                listener.onQuickLogin(null, param, NO_SERVER, noServer());
            }
        });
    }

    /** The QQ client's quick sign-in is not offered, so there is nothing to resolve or start. */
    public WUserSigInfo ResolveQloginIntent(Intent data) {
        return null;
    }

    public Intent PrepareQloginIntent(long appId, int apk, String pid) {
        return null;
    }

    private int answer(Runnable callback) {
        if (listener != null) {
            handler.post(callback);
        }
        return SENT;
    }

    private static ErrMsg noServer() {
        return new ErrMsg("登录失败", "网络超时，请稍后重试");
    }
}
