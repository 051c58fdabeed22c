/*
 * Bridges the web page and the native forum composer. handleCall answers two gamejoyBBS actions:
 * sendTopic turns the page's JSON into a TopicMsg and a TopicTypeInfo and adds a title-bar button
 * whose click handler is a TopicPostClickListener built from them; replyTopic fills a reply
 * TopicMsg and opens the reply bar in SubWebViewActivity unless the user is muted.
 * onActivityResult then acts on returned data: for request 111 it sends the reply and the user's
 * cached profile to the page's JavaScript callback, and for request 112 it opens the returned URL.
 * Every call also goes on to the base plugin.
 */
package com.tencent.gamejoy.ui.bbs;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.plugin.WebViewPlugin;
import com.tencent.gamejoy.webview.plugin.WebViewPluginContainer;
import com.tencent.gamejoy.webviewplugin.basic.UIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicWebviewPlugin extends WebViewPlugin {
    /**
     * Returning false means this plugin never consumes a back press.
     */
    @Override
    protected boolean onBackPressed() {
        return false;
    }

    @Override
    protected boolean handleCall(String callbackId, String pluginName,
                                 String action, String... args) {
        // Any other plugin name or action skips straight to the base class call at the end.
        if ("gamejoyBBS".equals(pluginName)) {
            if ("sendTopic".equals(action)) {
                try {
                    // With no arguments, sendTopic adds no button.
                    if (args.length > 0) {
                        String jsonStr = args[0];
                        TopicMsg topicMsg = new TopicMsg();
                        ArrayList types = new ArrayList();
                        TopicTypeInfo topicTypeInfo = new TopicTypeInfo();
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        RLog.debug("TopicWebviewPlugin", "handleJsRequest sendTopic jsonstr:" + jsonObject.toString());
                        // optInt and optString return 0 and "" for missing keys, so absent fields
                        // never throw; only malformed JSON reaches the catch.
                        topicMsg.from = jsonObject.optInt("from");
                        topicMsg.type = jsonObject.optInt("type");
                        // The forum id may arrive under "topicId"; when that key is empty or
                        // missing, "forumId" is used, so {"forumId":"42"} gives forumId "42".
                        topicMsg.forumId = jsonObject.optString("topicId");
                        if (TextUtils.isEmpty(topicMsg.forumId))
                            topicMsg.forumId = jsonObject.optString("forumId");

                        topicTypeInfo.titleShow = jsonObject.optString("title");
                        // forbidTalk is not checked here but passed to the button's click handler,
                        // so the button is added whatever its value.
                        int forbidTalk = jsonObject.optInt("forbidtalk");
                        topicMsg.action = "create";

                        JSONArray jsonArray = jsonObject
                                .optJSONArray("forumTypes");
                        // A missing or empty forumTypes array leaves TopicTypeInfo's default empty
                        // list in place.
                        if ((jsonArray != null) && (jsonArray.length() > 0)) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Unlike the opt calls, getJSONObject throws JSONException when an
                                // entry is not an object, which abandons the rest of sendTopic,
                                // including the button.
                                JSONObject object = jsonArray.getJSONObject(i);
                                TopicTypeInfo.TopicType topicType = new TopicTypeInfo.TopicType(object.optString("id"), object.optString("title"));
                                types.add(topicType);
                            }
                            topicTypeInfo.topicTypes = types;
                        }
                        // The button is only added when a plugin container exists; the same
                        // container is also handed to the click listener.
                        WebViewPluginContainer container = runtime.getPluginContainer();
                        if (null != container) {
                            List sign = new ArrayList();
                            // The holder has an empty label and shows only the icon; the fixed tag
                            // names this title view.
                            UIPlugin.ViewJSHolder topicTitle = new UIPlugin.ViewJSHolder("", null);
                            topicTitle.iconRes = R.drawable.gamejoy_selector_bg_upload_topic;
                            topicTitle.tag = "TopicWebviewPlugin_EDITTAG";
                            topicTitle.clickListener = new TopicPostClickListener(this,forbidTalk, topicTypeInfo, topicMsg, container);
                            sign.add(topicTitle);
                            UIPlugin uiPlugin = (UIPlugin) getPlugin(UIPlugin.class);
                            if (null != uiPlugin) {
                                // If no UIPlugin is registered, nothing appears in the title bar.
                                uiPlugin.addTitleViews(sign, 0);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("replyTopic".equals(action)) {
                // The reply fields are copied as they arrive; a missing key yields "" or 0.
                String jsonString = null;
                TopicMsg topicMsg = new TopicMsg();
                TopicTypeInfo topicTypeInfo = new TopicTypeInfo();
                try {
                    jsonString = args[0];
                    JSONObject jsonObject = new JSONObject(jsonString);
                    RLog.debug("TopicWebviewPlugin", "handleJsRequest replyTopic jsonstr:" + jsonObject.toString());
                    topicMsg.from = jsonObject.optInt("from");
                    topicMsg.forumId = jsonObject.optString("forumId");
                    topicMsg.topicId = jsonObject.optString("tId");
                    topicMsg.replyId = jsonObject.optString("replyId");
                    // callback names the page's JavaScript function; onActivityResult invokes the
                    // callback named in the TopicMsg it gets back.
                    topicMsg.callback = jsonObject.optString("callback");
                    topicTypeInfo.titleShow = jsonObject.optString("title");
                    topicMsg.action = "reply";
                    topicMsg.authId = jsonObject.optString("authId");
                    topicMsg.extReplyId = jsonObject.optString("extReplyId");
                    topicMsg.authNickName = jsonObject.optString("authNickName");
                    topicMsg.tag = jsonObject.optInt("tag");
                    topicMsg.plugin = this;
                    int forbidTalk = jsonObject.optInt("forbidtalk");
                    // A forbidtalk of 1 shows a toast saying the user is muted and cannot post or
                    // reply, instead of opening the reply box.
                    if (forbidTalk == 1) {
                        Toast.makeText(DLApp.getAppContext(), "您已被禁言，不能发帖/不能回复", Toast.LENGTH_SHORT).show();
                    } else
                        showReplyBox(topicMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        // Every call, handled here or not, is also passed to the base class, and its result is
        // what this method returns.
        return super.handleCall(callbackId, pluginName, action, args);
    }

    /**
     * Wraps a string in single quotes as a JavaScript literal. It escapes backslash, single quote,
     * CR, LF, '<' and U+2028/U+2029, so the value cannot close the literal, break the line or form
     * a closing script tag; it's becomes 'it\'s'.
     */
    private static String toJsStringLiteral(String value) {
        // The initial capacity of length + 2 covers the two quotes; escapes grow the builder as
        // needed.
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('\'');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003C"); break;
                // U+2028 and U+2029 count as line terminators in JavaScript source, so left raw
                // they would split the literal.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c); break;
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    /**
     * Returns without effect for a null message or when the host container is not a
     * SubWebViewActivity. Otherwise it stores the reply target, shows the bottom input bar and
     * focuses its text field, with a hint that prefixes "reply" to the author's nickname.
     */
    private void showReplyBox(TopicMsg topicMsg) {
        if (null == topicMsg)
            return;
        IWebViewContainer iWebView = runtime.getWebViewContainer();
        // The instanceof test also rejects a null container.
        if (!(iWebView instanceof SubWebViewActivity))
            return;
        ((SubWebViewActivity) iWebView).setReplyTopic(topicMsg);
        ((SubWebViewActivity) iWebView).getBottomFloatView().setVisibility(View.VISIBLE);
        ((SubWebViewActivity) iWebView).getEditText().setHint("回复" + topicMsg.authNickName);
        ((SubWebViewActivity) iWebView).getEditText().setFocusable(true);
        ((SubWebViewActivity) iWebView).getEditText().requestFocus();
    }

    /**
     * Ignores every result that is not RESULT_OK, and both request codes need a non-null intent.
     */
    @Override
    public void onActivityResult(Intent data, byte reqCode, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // Request 111 brings back the sent reply as a TopicMsg under key_topic_msg.
            if (reqCode == 111 && data != null) {
                TopicMsg topicMsg = data.getParcelableExtra("key_topic_msg");
                if (topicMsg != null) {
                    DLog.debug("TopicWebviewPlugin", "calljs fun:" + topicMsg.callback + " content:" + topicMsg.content);

                    // The echoed reply uses the cached profile of the logged-in id, so that
                    // profile is expected to be in the cache.
                    long uId = MainLogicCtrl.sybLoginManager.getSybId();
                    BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getCachedUserInfo(uId);

                    try {
                        JSONObject result = new JSONObject();
                        // String.valueOf turns a null field into the text "null" instead of
                        // throwing, so every value goes out as a string.
                        result.put("textContent", String.valueOf(topicMsg.content));
                        result.put("uid", String.valueOf(uId));
                        result.put("level", String.valueOf(userInfo.getGameLevel()));
                        result.put("nick", String.valueOf(userInfo.getNickName()));
                        result.put("face", String.valueOf(userInfo.getAvatarUrl()));
                        result.put("VUser", String.valueOf(userInfo.getVipType()));
                        // The JSON is passed as one quoted string literal, so the page function
                        // receives text such as '{"textContent":"hi","uid":"7",...}' rather than
                        // an object.
                        callback(topicMsg.callback, toJsStringLiteral(result.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (reqCode == 112 && data != null) {
                // key_skip_url is the extra that PublishResultRunnable sets on success; a missing
                // or empty URL opens nothing.
                String urlSkip = data.getStringExtra("key_skip_url");
                if (!TextUtils.isEmpty(urlSkip))
                    SubWebViewActivity.start(DLApp.getAppContext(), urlSkip);
            }
        }
    }
}
