/*
 * Supplies the web view layer with account data and page hooks. It rewrites script URLs with
 * session values, builds a map of login parameters, checks whether a URL's host belongs to a
 * listed domain, and forwards navigation to its container. Session values are read from the shared
 * login manager and the WeChat ticket store on each call, so the output follows whichever account
 * is signed in at that moment. getPluginScript takes one of two paths: macro replacement for login
 * jump URLs, or the sid and g_tk appenders for all others.
 */
package com.tencent.gamejoy.ui.global.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.qq.taf.jce.HexUtil;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.business.login.WXTickets;
import com.tencent.gamejoy.business.login.WXTicketsManager;
import com.tencent.gamejoy.business.login.wtlogin.UtilTools;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.webview.WebViewContext;
import com.tencent.gamejoy.webview.ui.WebViewContainer;
import com.tencent.gamemgc.common.util.MGCCookiesUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class GameJoyWebViewContext implements WebViewContext {
    /**
     * May be null; each forwarding method below then does nothing.
     */
    private WebViewContainer webViewContainer;

    public GameJoyWebViewContext(WebViewContainer container) {
        webViewContainer = container;
    }

    @Override
    public void openUrl(Context context, String url) {
        LogUtil.i("Webview.GameJoyWebViewContext", "openBrowser --> " + url + " | mWebViewContainer:" + webViewContainer);
        if (webViewContainer != null) {
            webViewContainer.startPage(context, url);
        }
    }

    @Override
    public void openActivity(Intent intent) {
        if (webViewContainer != null) {
            webViewContainer.startActivity(intent);
        }
    }

    @Override
    public void openActivityForResult(Intent intent, int requestCode) {
        if (webViewContainer != null) {
            webViewContainer.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public boolean isPluginUrl(String url) {
        // Plugin URLs are exactly those whose host passes isAllowed, so an empty URL or one
        // without a host is never a plugin URL.
        return isAllowed(url);
    }

    @Override
    public View createView(Context context, String errorViewText) {
        QQGameEmptyView view = new QQGameEmptyView(context);
        view.setMessage(errorViewText);
        return view;
    }

    @Override
    public String getPluginScript(String script) {
        if (!TextUtils.isEmpty(script)) {
            if (isJumpUrl(script)) {
                script = replaceMacros(script);
            } else {
                String sid = getSid();
                if (script.indexOf("@{SID}") > 0) {
                    script = script.replace("@{SID}", sid + "");
                }
                // The sid is added only when the URL has no sid= yet and a sid is known; whether a
                // '?' is already present decides the separator.
                if (script.indexOf("sid=") <= 0 && !TextUtils.isEmpty(sid)) {
                    if (script.indexOf('?') > 0) {
                        script += "&sid=" + sid;
                    } else {
                        script += "?sid=" + sid;
                    }
                    script = appendGtk(script);
                } else {
                    // appendGtk runs on both branches, so every non-jump URL gets cssflag and g_tk
                    // unless it already carries g_tk.
                    script = appendGtk(script);
                }
            }
        }
        return script;
    }

    @Override
    public String getPageTag() {
        return Global.Const.getPageTag();
    }

    @Override
    public HashMap<String, String> parseParams(String script) {
        // The script argument is ignored; the map depends only on the current login state.
        return buildParams();
    }

    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<String, String>(1);
        // These two fixed values can be replaced only by the cookie overlay below, if it holds the
        // same keys.
        params.put("iLoginType", "2");
        params.put("sid", "");
        String skey = getSkey();
        String qquin = getQqUin();
        String login_type = getLoginType() + "";
        String accessToken = HexUtil.bytes2HexStr(getAccessTokenBytes());
        String uin = getUin() + "";
        // getAccessToken and getOpenId return a ticket value only for type 2, so qq_token and
        // qq_openid are empty strings.
        String qqAccessToken = getAccessToken(1);
        String qqOpenId = getOpenId(1);
        String wxAccessToken = getAccessToken(2);
        String wxOpenId = getOpenId(2);
        String pType = getPlatform();
        String pVer = getPlatformVer();
        // qqEncData and qqSign are null when there are no QQ tickets or the matching byte field is
        // missing, so those keys may map to null.
        String qqEncData = getEncData();
        String qqSign = getSign();
        params.put("skey", skey);
        params.put("qquin", qquin);
        params.put("syb_token", accessToken);
        params.put("syb_id", uin);
        params.put("wechat_token", wxAccessToken);
        params.put("wechat_openid", wxOpenId);
        params.put("qq_token", qqAccessToken);
        params.put("qq_openid", qqOpenId);
        params.put("svc_type", login_type);
        params.put("platformtype", pType);
        params.put("platform_ver", pVer);
        params.put("qqEncData", qqEncData);
        params.put("qqSign", qqSign);
        // Cookie entries are put last, so a cookie whose name matches a key above overrides it; a
        // null or empty cookie map leaves the map as built.
        HashMap<String, String> qqParams = MGCCookiesUtil.getInstance().getCookies();
        if (qqParams != null && qqParams.size() > 0) {
            params.putAll(qqParams);
        }
        return params;
    }

    /**
     * Fills the macros used by login jump URLs: clientuin with the decimal login uin, clientkey
     * with an empty string, and sid with the current QQ sid.
     */
    private static String replaceMacros(String script) {
        if (script.indexOf("@{clientuin}") > 0) {
            script = script.replace("@{clientuin}", Long.toString(MainLogicCtrl.sybLoginManager.getUin()));
        }
        if (script.indexOf("@{clientkey}") > 0) {
            script = script.replace("@{clientkey}", "");
        }
        if (script.indexOf("@{sid}") > 0) {
            script = script.replace("@{sid}", getSid() + "");
        }
        return script;
    }

    public String getEncData() {
        QQTickets mQQTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        // Stays null, not an empty string, when there are no QQ tickets or no encData bytes.
        String qqEncData = null;
        if ((mQQTickets != null) && (mQQTickets.encData != null)) {
            qqEncData = UtilTools.bytesToString(mQQTickets.encData);
        }
        return qqEncData;
    }

    public String getSign() {
        QQTickets mQQTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        String qqSign = null;
        if ((mQQTickets != null) && (mQQTickets.sign != null)) {
            qqSign = UtilTools.bytesToString(mQQTickets.sign);
        }
        return qqSign;
    }

    public int getLoginType() {
        SybUserInfo info = MainLogicCtrl.sybLoginManager.getSybUserInfo();
        if (info != null) {
            return info.getLoginType();
        }
        return 0;
    }

    public String getOpenId(int accountType) {
        // Only accountType 2 reads the current WeChat ticket; every other type, and a missing
        // ticket or openid, yields an empty string.
        String openId = "";
        switch (accountType) {
            case 1:
                break;
            case 2:
                WXTickets ticket = WXTicketsManager.getInstance().getCurrentTickets();
                if (ticket != null && ticket.openid != null) {
                    openId = ticket.openid;
                }
                break;
            default:
                break;
        }
        return openId;
    }

    public String getAccessToken(int accountType) {
        String token = "";
        switch (accountType) {
            case 1:
                break;
            case 2:
                WXTickets ticket = WXTicketsManager.getInstance().getCurrentTickets();
                if (ticket != null && ticket.access_token != null) {
                    token = ticket.access_token;
                }
                break;
            default:
                break;
        }
        return token;
    }

    public String getUin() {
        return Long.toString(MainLogicCtrl.sybLoginManager.getUin());
    }

    public String getSkey() {
        QQTickets mQQTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        // Empty when no QQ tickets exist; otherwise the ticket's skey as stored, which may itself
        // be null.
        String skey = "";
        if (mQQTickets != null) {
            skey = mQQTickets.skey;
        }
        return skey;
    }

    public String getPlatform() {
        String p = "gamejoy";
        return p;
    }

    public String getPlatformVer() {
        String pver = JceCommonData.getClientVersion() + "";
        return pver;
    }

    /**
     * Returns the QQ uin in decimal, or an empty string when no tickets exist; a stored uin of 0
     * gives "0".
     */
    public String getQqUin() {
        QQTickets mQQTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        String skey = "";
        long u = 0l;
        if (mQQTickets != null) {
            u = mQQTickets.qqUin;
            skey = Long.toString(u);
        }
        return skey;
    }

    /**
     * Used by both URL paths: the sid macro in replaceMacros and the sid parameter in
     * getPluginScript.
     */
    private static String getSid() {
        QQTickets mQQTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        String skey = "";
        if (mQQTickets != null) {
            skey = mQQTickets.sid;
        }
        return skey;
    }

    private static boolean isJumpUrl(String url) {
        // Only this exact http prefix counts; an https login URL or any other host goes down the
        // sid and g_tk path.
        return url.startsWith("http://ptlogin2.qq.com/jump?");
    }

    private static String appendGtk(String host) {
        // A URL that already carries g_tk is returned untouched, so calling this twice adds the
        // parameter once.
        if (TextUtils.isEmpty(host) || host.indexOf("g_tk=") > 0) {
            return host;
        }
        // When the token string is empty, computeGtk returns 0 and g_tk=0 is appended.
        String token = HexUtil.bytes2HexStr(getAccessTokenBytes());
        String gtk = Integer.toString(computeGtk(token));
        String param = "cssflag=2";
        if (!TextUtils.isEmpty(gtk)) {
            param = "cssflag=2&g_tk=" + gtk;
        }
        // the g_tk value is derived from the access token, so it is masked in the log
        Log.d("WebParam", TextUtils.isEmpty(gtk) ? param : "cssflag=2&g_tk=***");
        if (host.indexOf('?') > 0) {
            host = host + "&" + param;
        } else {
            host = host + "?" + param;
        }
        return host;
    }

    private static byte[] getAccessTokenBytes() {
        SybUserInfo info = MainLogicCtrl.sybLoginManager.getSybUserInfo();
        if (info != null && info.getAccessToken() != null) {
            return info.getAccessToken();
        }
        // Returns an empty array rather than null, so callers can hex-encode it without a null
        // check.
        return new byte[0];
    }

    // hash over the token bytes (seed 5381, h += (h << 5) + b), kept non-negative
    private static int computeGtk(String skey) {
        // Example: for the string "0A", bytes 48 and 65 give 5381*33+48 = 177621, then
        // 177621*33+65 = 5861558. The final mask clears the sign bit, so sums that overflow stay
        // non-negative.
        int hash = 0;
        if (!TextUtils.isEmpty(skey)) {
            int hash2 = 5381;
            for (byte b : skey.getBytes()) {
                hash2 += (hash2 << 5) + b;
            }
            hash = hash2 & Integer.MAX_VALUE;
        }
        return hash;
    }

    /**
     * Domains matched by isAllowed, filled once in the static block; a host matches a domain
     * itself or any subdomain of it.
     */
    private final static HashSet<String> trustedHosts = new HashSet<String>();

    static {
        trustedHosts.add("qq.com");
        trustedHosts.add("myapp.com");
    }

    public static boolean isAllowed(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Uri.parse does not validate its input; a URL without a host, such as a relative path,
        // yields an empty or null host and is rejected.
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Lowercasing with a fixed locale makes the match case-insensitive. Example: M.QQ.COM
        // becomes m.qq.com, which ends with .qq.com and passes, while notqq.com matches neither
        // rule and fails.
        host = host.toLowerCase(Locale.US);
        for (String domain : trustedHosts) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
