// Stand-in for the wtlogin SDK (oicq.wlogin_sdk): QQ sign-in, a sign-in service that is not rebuilt.
// This plain stand-in asks no server: it keeps the QQ accounts in the process (shared by every
// helper). A request that is taken returns -1001 ("sent") and is answered on the main thread through
// the listener, with 0 and the tickets on success:
// - GetStWithPasswd signs a QQ number in with its password. A number's first sign-in opens its account
//   with that password; a later one with another password is answered with 1 (wrong password). An
//   account that is not a QQ number, or no password, is refused at once (-1017, bad input). An empty
//   password signs in only the number the QQ client handed over (ResolveQloginIntent), else it is 1.
// - GetStWithoutPasswd signs in again an account signed in before and not cleared; else it is answered
//   with 15 (no sign-in kept, the password is needed; util.shouldKick).
// - Quick sign-in goes through the QQ client (package com.tencent.mobileqq) when it is installed: its
//   screen (action com.tencent.mobileqq.action.QUICK_LOGIN) is started for result (request 1201) and
//   answers with the QQ number signed in there in the extra "quicklogin_uin"; no answer or no number
//   is a cancel (-1017). Without the QQ client the SDK would open QQ's web sign-in page, whose server
//   is not here: quickLogin fails at once (-1000).
// - No picture check is ever asked, so its two requests are answered with -1000 (no server answered).
// Tickets: a sign-in gives each type the app reads, derived from the QQ number u and the sign-in time
// t (seconds), with m(x) = the MD5 of the text "<type in decimal>:<u>" + x: ST (0x80) is 00 01, t (4 bytes, big
// endian) and the first 10 bytes of m(""), its key m(":key"); SKEY (0x1000) the text "@" and the first
// 9 hex digits of m(""); SID (0x80000) the hex text of m(""); PSKEY (0x100000) holds for each domain
// asked the hex text of m(":" + domain); A2 (0x40), STWEB (0x20) and 16 are m("") with the key m(":key").
// Each holds from t for one day. The profile of a number (GetBasicUserInfo) is the number and the nick
// "QQ" + u.
package oicq.wlogin_sdk.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginHelper {
    /** A request was taken; its answer comes through the listener. */
    private static final int SENT = -1001;
    /** No server answered. */
    private static final int NO_SERVER = -1000;
    private static final int BAD_INPUT = -1017;
    private static final int WRONG_PASSWORD = 1;
    private static final int NO_SIGN_IN = 15;
    private static final int THROUGH_QQ_CLIENT = -2001;
    private static final int QUICK_LOGIN_REQUEST = 1201;
    private static final String QQ = "com.tencent.mobileqq";
    private static final String QUICK_LOGIN = "com.tencent.mobileqq.action.QUICK_LOGIN";
    private static final String QUICK_LOGIN_UIN = "quicklogin_uin";
    private static final int[] TICKET_TYPES = {0x20, 0x40, 0x80, 0x1000, 0x80000, 0x100000, 16};

    /** An account kept in the process: its password (null until one is given) and its sign-in time. */
    private static class Account {
        String password;
        long signedInAt;
    }

    private static final Map<String, Account> accounts = new HashMap<String, Account>();
    /** The numbers the QQ client handed over, until their sign-in. */
    private static final Set<String> handedOver = new HashSet<String>();
    private static String lastAccount;

    public static class QuickLoginParam {
        public long appid;
        public long sigMap;
        public WUserSigInfo userSigInfo = new WUserSigInfo();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private WtloginListener listener;

    public WtloginHelper(Context context) {
        this.context = context;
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
        return sigInfo == null ? null : sigInfo.tickets.get(type);
    }

    public WloginLastLoginInfo GetLastLoginInfo() {
        synchronized (accounts) {
            if (lastAccount == null) {
                return null;
            }
            WloginLastLoginInfo info = new WloginLastLoginInfo();
            info.mAccount = lastAccount;
            info.mUin = Long.parseLong(lastAccount);
            return info;
        }
    }

    public boolean IsNeedLoginWithPasswd(String account, long appId) {
        return signedIn(account) == null;
    }

    public WUserSigInfo GetLocalSig(String account, long appId) {
        Account signedIn = signedIn(account);
        if (signedIn == null) {
            return null;
        }
        WUserSigInfo sigInfo = new WUserSigInfo();
        fillTickets(account, signedIn.signedInAt, sigInfo);
        return sigInfo;
    }

    public boolean GetBasicUserInfo(String account, WloginSimpleInfo info) {
        synchronized (accounts) {
            if (!accounts.containsKey(account)) {
                return false;
            }
        }
        info._uin = Long.parseLong(account);
        info._nick = ("QQ" + account).getBytes(Charset.forName("UTF-8"));
        return true;
    }

    public byte[] GetPictureData(String account) {
        return null;
    }

    public void ClearUserLoginData(String account, long appId) {
        synchronized (accounts) {
            Account kept = accounts.get(account);
            if (kept != null) {
                kept.signedInAt = 0;
            }
            if (account != null && account.equals(lastAccount)) {
                lastAccount = null;
            }
        }
    }

    public int GetStWithPasswd(final String account, final long appId, final int mainSigMap,
                               final long subAppId, final String password, final WUserSigInfo sigInfo) {
        if (!isQQNumber(account) || password == null) {
            return BAD_INPUT;
        }
        final int ret;
        synchronized (accounts) {
            Account kept = accounts.get(account);
            if (password.isEmpty() ? !handedOver.remove(account)
                    : kept != null && kept.password != null && !kept.password.equals(password)) {
                ret = WRONG_PASSWORD;
            } else {
                if (kept == null) {
                    kept = new Account();
                    accounts.put(account, kept);
                }
                if (kept.password == null && !password.isEmpty()) {
                    kept.password = password;
                }
                ret = signIn(account, kept, sigInfo);
            }
        }
        return answer(new Runnable() {
            public void run() {
                listener.OnGetStWithPasswd(account, appId, mainSigMap, subAppId, password, sigInfo,
                        ret, errMsg(ret));
            }
        });
    }

    public int GetStWithoutPasswd(final String account, final long appId, final long dstAppId,
                                  final int mainSigMap, final long subDstAppId, final WUserSigInfo sigInfo) {
        final int ret;
        synchronized (accounts) {
            Account signedIn = signedIn(account);
            ret = signedIn == null ? NO_SIGN_IN : signIn(account, signedIn, sigInfo);
        }
        return answer(new Runnable() {
            public void run() {
                listener.OnGetStWithoutPasswd(account, appId, dstAppId, mainSigMap, subDstAppId,
                        sigInfo, ret, errMsg(ret));
            }
        });
    }

    public int CheckPictureAndGetSt(final String account, final byte[] userInput, final WUserSigInfo sigInfo) {
        return answer(new Runnable() {
            public void run() {
                listener.OnCheckPictureAndGetSt(account, userInput, sigInfo, NO_SERVER, errMsg(NO_SERVER));
            }
        });
    }

    public int RefreshPictureData(final String account, final WUserSigInfo sigInfo) {
        return answer(new Runnable() {
            public void run() {
                listener.OnRefreshPictureData(account, sigInfo, null, NO_SERVER, errMsg(NO_SERVER));
            }
        });
    }

    /** Asks the QQ client, when installed, for the number signed in there; QQ's web page is not reachable. */
    public int quickLogin(Activity activity, long appId, long subAppId, String apiVersion, QuickLoginParam param) {
        Intent toQQ = PrepareQloginIntent(appId, 1, null);
        if (toQQ == null) {
            return NO_SERVER;
        }
        activity.startActivityForResult(toQQ, QUICK_LOGIN_REQUEST);
        return THROUGH_QQ_CLIENT;
    }

    public String getUserAccountFromQuickLoginResultData(Intent data) {
        String account = data == null ? null : data.getStringExtra(QUICK_LOGIN_UIN);
        return isQQNumber(account) ? account : null;
    }

    public int onQuickLoginActivityResultData(final QuickLoginParam param, final Intent data) {
        final String account = getUserAccountFromQuickLoginResultData(data);
        if (account == null) {
            return BAD_INPUT;
        }
        final int ret;
        synchronized (accounts) {
            Account kept = accounts.get(account);
            if (kept == null) {
                kept = new Account();
                accounts.put(account, kept);
            }
            ret = signIn(account, kept, param.userSigInfo);
        }
        return answer(new Runnable() {
            public void run() {
                listener.onQuickLogin(account, param, ret, errMsg(ret));
            }
        });
    }

    /** The number the QQ client answered with, to be signed in by GetStWithPasswd with an empty password. */
    public WUserSigInfo ResolveQloginIntent(Intent data) {
        String account = getUserAccountFromQuickLoginResultData(data);
        if (account == null) {
            return null;
        }
        synchronized (accounts) {
            handedOver.add(account);
        }
        WUserSigInfo sigInfo = new WUserSigInfo();
        sigInfo.uin = account;
        return sigInfo;
    }

    public Intent PrepareQloginIntent(long appId, int apk, String pid) {
        try {
            context.getPackageManager().getPackageInfo(QQ, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return new Intent(QUICK_LOGIN).setPackage(QQ).putExtra("appid", appId);
    }

    private static boolean isQQNumber(String account) {
        return account != null && account.matches("[1-9][0-9]{4,11}");
    }

    private static Account signedIn(String account) {
        synchronized (accounts) {
            Account kept = account == null ? null : accounts.get(account);
            return kept != null && kept.signedInAt > 0 ? kept : null;
        }
    }

    private static int signIn(String account, Account kept, WUserSigInfo sigInfo) {
        kept.signedInAt = System.currentTimeMillis() / 1000;
        lastAccount = account;
        fillTickets(account, kept.signedInAt, sigInfo);
        return 0;
    }

    private static void fillTickets(String account, long time, WUserSigInfo sigInfo) {
        sigInfo.uin = account;
        sigInfo.tickets.clear();
        for (int type : TICKET_TYPES) {
            byte[] m = md5(type + ":" + account);
            Ticket ticket = new Ticket();
            ticket._create_time = time;
            ticket._expire_time = time + 24 * 3600;
            ticket._sig_key = md5(type + ":" + account + ":key");
            if (type == 0x80) {
                ticket._sig = new byte[16];
                ticket._sig[1] = 1;
                for (int i = 0; i < 4; i++) {
                    ticket._sig[2 + i] = (byte) (time >> (24 - 8 * i));
                }
                System.arraycopy(m, 0, ticket._sig, 6, 10);
            } else if (type == 0x1000) {
                ticket._sig = ("@" + hex(m).substring(0, 9)).getBytes(Charset.forName("US-ASCII"));
            } else if (type == 0x80000) {
                ticket._sig = hex(m).getBytes(Charset.forName("US-ASCII"));
            } else {
                ticket._sig = m;
            }
            if (type == 0x100000) {
                for (String domain : sigInfo._domains) {
                    ticket._pskey_map.put(domain,
                            hex(md5(type + ":" + account + ":" + domain)).getBytes(Charset.forName("US-ASCII")));
                }
            }
            sigInfo.tickets.put(type, ticket);
        }
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    private int answer(Runnable callback) {
        if (listener != null) {
            handler.post(callback);
        }
        return SENT;
    }

    private static ErrMsg errMsg(int ret) {
        switch (ret) {
            case 0:
                return new ErrMsg("", "");
            case WRONG_PASSWORD:
                return new ErrMsg("登录失败", "帐号或密码错误，请重新输入");
            case NO_SIGN_IN:
                return new ErrMsg("登录失败", "登录已失效，请重新输入密码");
            default:
                return new ErrMsg("登录失败", "网络超时，请稍后重试");
        }
    }
}
