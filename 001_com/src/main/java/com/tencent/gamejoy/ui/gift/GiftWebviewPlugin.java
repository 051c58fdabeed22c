/*
 * Web view plugin that answers three account queries under the package name gamejoyGift: each
 * parses the first argument as JSON, reads its callback name, looks up the user's own info, and
 * sends back a JSON object of bound QQ and WeChat fields. The three branches share one pattern and
 * differ only in which keys they fill. Every call, handled or not, ends by returning the base
 * class's handleCall result.
 */
package com.tencent.gamejoy.ui.gift;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.component.utils.StringUtils;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.webview.plugin.WebViewPlugin;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftWebviewPlugin extends WebViewPlugin {
    /**
     * Unknown package or method names do nothing here and go straight to the base class; no branch
     * returns true on its own.
     */
    @Override
    protected boolean handleCall(String url, String pkgName, String methodName, String... args) {
        String qqUin;
        BusinessUserInfo userInfo;
        JSONObject jsonObj;
        if ("gamejoyGift".equals(pkgName)) {
            if ("getBindAccountInfo".equals(methodName)) {
                try {
                    // With no arguments there is no callback name, so the call is ignored
                    // silently.
                    if (args.length > 0) {
                        jsonObj = new JSONObject(args[0]);
                        DLog.debug("GiftWebviewPlugin", "handleJsRequest getBindAccountInfo jsonstr:" + jsonObj.toString());
                        // optString gives an empty string when the key is absent, which later
                        // skips the callback.
                        String callbackStr = jsonObj.optString("callback");
                        // Called with no handler; when it returns null the branch sends no reply.
                        userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
                        if (userInfo != null) {
                            JSONObject outObj = new JSONObject();
                            // Missing account info still yields a reply, with every key set to an
                            // empty string so the page sees the same keys.
                            if (userInfo.getAccoutInfo() != null) {
                                // Any exception during the conversion falls back to an empty
                                // string rather than aborting the reply.
                                try {
                                    qqUin = StringUtils.valueOf(Long.valueOf(userInfo.getAccoutInfo().qqUin));
                                } catch (Exception ex) {
                                    qqUin = "";
                                }
                                outObj.put("QQUin", qqUin);
                                outObj.put("WeChatName", userInfo.getAccoutInfo().wechatName);
                                outObj.put("WeChatOpenId", userInfo.getAccoutInfo().wechatOpenId);
                            } else {
                                outObj.put("QQUin", "");
                                outObj.put("WeChatName", "");
                                outObj.put("WeChatOpenId", "");
                            }
                            // The reply is built even without a callback name but is then only
                            // logged.
                            if (!TextUtils.isEmpty(callbackStr)) {
                                callback(callbackStr, outObj.toString());
                            }
                            DLog.debug("GiftWebviewPlugin", "getBindAccountInfo callback=" + callbackStr + ", outObj = " + outObj.toString());
                        }
                    }
                } catch (JSONException e) {
                    // A malformed first argument or a failing put lands here; the error is printed
                    // and no callback is made.
                    e.printStackTrace();
                }
            } else if ("getQQBindInfo".equals(methodName)) {
                try {
                    if (args.length > 0) {
                        jsonObj = new JSONObject(args[0]);
                        DLog.debug("GiftWebviewPlugin", "handleJsRequest getQQBindInfo jsonstr:" + jsonObj.toString());
                        String callbackStr = jsonObj.optString("callback");
                        userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
                        if (userInfo != null) {
                            JSONObject outObj = new JSONObject();
                            if (userInfo.getAccoutInfo() != null) {
                                try {
                                    qqUin = StringUtils.valueOf(Long.valueOf(userInfo.getAccoutInfo().qqUin));
                                } catch (Exception ex) {
                                    qqUin = "";
                                }
                                outObj.put("QQUin", qqUin);
                            } else {
                                outObj.put("QQUin", "");
                            }
                            if (!TextUtils.isEmpty(callbackStr)) {
                                callback(callbackStr, outObj.toString());
                            }
                            DLog.debug("GiftWebviewPlugin", "getQQBindInfo callback=" + callbackStr + ", outObj = " + outObj.toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("getWeChatBindInfo".equals(methodName)) {
                try {
                    if (args.length > 0) {
                        jsonObj = new JSONObject(args[0]);
                        DLog.debug("GiftWebviewPlugin", "handleJsRequest getWeChatBindInfo jsonstr:" + jsonObj.toString());
                        String callbackStr = jsonObj.optString("callback");
                        userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
                        if (userInfo != null) {
                            JSONObject outObj = new JSONObject();
                            if (userInfo.getAccoutInfo() != null) {
                                outObj.put("WeChatName", userInfo.getAccoutInfo().wechatName);
                                outObj.put("WeChatOpenId", userInfo.getAccoutInfo().wechatOpenId);
                            } else {
                                outObj.put("WeChatName", "");
                                outObj.put("WeChatOpenId", "");
                            }
                            if (!TextUtils.isEmpty(callbackStr)) {
                                callback(callbackStr, outObj.toString());
                            }
                            DLog.debug("GiftWebviewPlugin", "getWeChatBindInfo callback=" + callbackStr + ", outObj = " + outObj.toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached on every path, so the base class decides the return value even after a reply was
        // sent.
        return super.handleCall(url, pkgName, methodName, args);
    }

    @Override
    protected boolean onBackPressed() {
        // Returning false leaves back presses to other handlers.
        return false;
    }

    /**
     * Activity results are ignored by this plugin.
     */
    @Override
    public void onActivityResult(Intent data, byte requestCode, int resultCode) {
    }
}
