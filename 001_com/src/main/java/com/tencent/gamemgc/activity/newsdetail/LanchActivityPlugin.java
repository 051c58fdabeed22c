/*
 * Handles calls from the web page whose function name is "mgc_launch" and forwards them to a news
 * detail container. The "comments" method opens comments for a news id, "topic" opens a topic, and
 * "showstarinfo" opens a star home page for a uin. Each branch reads its arguments from a JSON
 * object in the first parameter. It acts only when the current container is a
 * NewsDetailActivity.NewsContainer. After any branch the call still goes to the superclass, which
 * supplies the return value.
 */
package com.tencent.gamemgc.activity.newsdetail;

import com.tencent.gamejoy.ui.global.webview.GameJoyWebViewPlugin;
import com.tencent.gamejoy.webview.ui.WebViewContainer;
import com.tencent.mgcproto.recommendsvr.article_types;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class LanchActivityPlugin extends GameJoyWebViewPlugin {

    @Override
    protected boolean handleCallWithParams(String callbakSn, String functionName,
            String methodName, String... params) {
        if ("mgc_launch".equals(functionName)) {
            if ("comments".equals(methodName)) {
                WebViewContainer container = getWebViewContainer();
                // With no parameters, or with a container of another type, the call is silently
                // skipped.
                if (params != null && params.length > 0 && container != null
                        && container instanceof NewsDetailActivity.NewsContainer) {
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(params[0]);
                        // optString gives an empty string for a missing key, so showCommentFromWeb
                        // gets "" rather than null.
                        String newsId = jsonObj.optString("newsid");
                        ((NewsDetailActivity.NewsContainer) container).showCommentFromWeb(newsId);
                    } catch (JSONException e) {
                        // Malformed JSON is only printed, and nothing is opened.
                        e.printStackTrace();
                    }
                }
            } else if ("topic".equals(methodName)) {
                WebViewContainer container = getWebViewContainer();
                if (params != null && params.length > 0 && container != null
                        && container instanceof NewsDetailActivity.NewsContainer) {
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(params[0]);
                        String topicId = jsonObj.optString("topicid");
                        String type = jsonObj.optString("articletype");
                        String topicTitle = jsonObj.optString("topictitle");
                        int typeId = 0;
                        try {
                            // A missing or non-numeric articletype makes parseInt throw, and the
                            // type falls back to TYPE_TOPIC. For example, " 3 " becomes 3 after
                            // trim, while "" or "abc" both use TYPE_TOPIC's value.
                            typeId = Integer.parseInt(type.trim());
                        } catch (Exception e) {
                            typeId = article_types.TYPE_TOPIC.getValue();
                        }
                        ((NewsDetailActivity.NewsContainer) container).openTopic(topicId, typeId, topicTitle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if ("showstarinfo".equals(methodName)) {
                WebViewContainer container = getWebViewContainer();
                // Unlike the other branches, this one also checks that the first parameter itself
                // is not null.
                if (params != null && params.length > 0 && params[0] != null && container != null
                        && container instanceof NewsDetailActivity.NewsContainer) {
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(params[0]);
                        // optLong and optInt give 0 for missing keys, so a payload without uin
                        // opens the star home for "0".
                        long uin = jsonObj.optLong("uin");
                        int type = jsonObj.optInt("type");
                        ((NewsDetailActivity.NewsContainer) container).openStarHome(uin + "", type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached even after a branch has handled the call, so the superclass can also process it
        // and decides the result.
        return super.handleCallWithParams(callbakSn, functionName, methodName, params);
    }
}
