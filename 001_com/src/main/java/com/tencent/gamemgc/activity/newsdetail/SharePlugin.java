/*
 * Handles calls that a web page makes through the JavaScript bridge and passes their data to the
 * hosting news container. Each call is picked by its object name and class name pair. For each
 * known pair, the first parameter is parsed as JSON and its fields are read with optString, so a
 * missing key yields an empty string. The fields are then handed to the NewsContainer, which
 * receives share data, a game area switch, or a jump to a web page or a native page. Calls with no
 * parameters, or made while the container is not a NewsContainer, do nothing here. Every call,
 * known or not, then goes on to the parent plugin, and the parent's return value is what this
 * method returns.
 */
package com.tencent.gamemgc.activity.newsdetail;

import com.tencent.gamejoy.ui.global.webview.GameJoyWebViewPlugin;
import com.tencent.gamejoy.webview.ui.WebViewContainer;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class SharePlugin extends GameJoyWebViewPlugin
{

    @Override
    protected boolean handleCallWithParams(final String webviewName, final String objectName, final String clsName, final String... params)
    {
        // The title, url, summary and iconurl keys become the title, jump link, digest and picture
        // that onShareData receives.
        if ("mgc_share".equals(objectName) && "newsdata".equals(clsName)) {
            final WebViewContainer container = this.getWebViewContainer();
            // Skipped unless there is at least one parameter and the container is a NewsContainer;
            // only params[0] is read.
            if ((params != null)
                    && (params.length > 0)
                    && (container != null)
                    && (container instanceof NewsDetailActivity.NewsContainer)) {
                try {
                    // The JSONObject constructor throws JSONException on malformed text, which
                    // lands in the catch below, so onShareData is not called.
                    final JSONObject object = new JSONObject(params[0]);
                    final String title = object.optString("title");
                    final String jumpUrl = object.optString("url");
                    final String digest = object.optString("summary");
                    final String picUrl = object.optString("iconurl");

                    ((NewsDetailActivity.NewsContainer)container).onShareData(title, jumpUrl, digest, picUrl);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if ("UIShow".equals(objectName) && "addShareButton".equals(clsName)) {

            // Same target as mgc_share, but the page sends the link, text and picture under
            // contentUrl, describe and picUrl.
            final WebViewContainer container = this.getWebViewContainer();
            if ((params != null)
                    && (params.length > 0)
                    && (container != null)
                    && (container instanceof NewsDetailActivity.NewsContainer)) {
                try {
                    final JSONObject object = new JSONObject(params[0]);
                    final String title = object.optString("title");
                    final String jumpUrl = object.optString("contentUrl");
                    final String describle = object.optString("describe");
                    final String cover = object.optString("picUrl");
                    ((NewsDetailActivity.NewsContainer)container).onShareData(title, jumpUrl, describle, cover);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if ("GameInfo".equals(objectName) && "setGameInfo".equals(clsName)) {

            // setGameInfo builds a GameArea from the page's fields and switches the container to
            // it together with the role id.
            final WebViewContainer container = this.getWebViewContainer();
            if ((params != null)
                    && (params.length > 0)
                    && (container != null)
                    && (container instanceof NewsDetailActivity.NewsContainer)) {
                try {
                    final JSONObject object = new JSONObject(params[0]);
                    final String gameOpenId = object.optString("gameOpenId");
                    final String gameId = object.optString("gameId");
                    final String gameAreaId = object.optString("gameAreaId");
                    final String gameAreaName = object.optString("gameAreaName");
                    final String gameAreaNameAlia = object.optString("gameAreaNameAlia");
                    final String platformId = object.optString("platformId");
                    final String accountType = object.optString("accountType");
                    final String roleId = object.optString("roleId");
                    // Reported with the raw strings before any of them are converted to numbers.
                    ReportZoneEvt.reportSetGameInfo(gameId, gameAreaId, roleId, accountType);

                    GameArea area = new GameArea();
                    area.setGameOpenId(gameOpenId);
                    area.setGameId(gameId);
                    // The area id, platform id and account type are stored as ints, so the JSON
                    // strings go through StringUtils.parseInt.
                    area.setGameAreaId(StringUtils.parseInt(gameAreaId));
                    area.setGameAreaName(gameAreaName);
                    area.setGameAreaNameAlia(gameAreaNameAlia);
                    area.setPlatformId(StringUtils.parseInt(platformId));
                    area.setAccountType(StringUtils.parseInt(accountType));
                    // The log message says the area information came from the web page.
                    ALog.debug("WebGameInfo", "从网页得到的大区信息area=" + area.toString());
                    ((NewsDetailActivity.NewsContainer)container).switchArea(gameId, area, roleId);
                    // The log message records the role id received from the page.
                    ALog.debug("WebGameInfo", "从网页得到的角色信息roleId=" + roleId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        // 跳转网页
        else if ("GameInfo".equals(objectName) && "jumpToWeb".equals(clsName)) {

            // jumpToWeb reports the game id and url, then calls the container's jumpToWeb with
            // null as its first argument, the parsed game id and the url.
            final WebViewContainer container = this.getWebViewContainer();
            if ((params != null)
                    && (params.length > 0)
                    && (container != null)
                    && (container instanceof NewsDetailActivity.NewsContainer)) {
                try {
                    final JSONObject object = new JSONObject(params[0]);
                    final String title = object.optString("title");
                    final String gameId = object.optString("gameId");
                    final String url = object.optString("url");
                    ReportZoneEvt.reportJumpToWeb(gameId, url);
                    ((NewsDetailActivity.NewsContainer)container).jumpToWeb(null, StringUtils.parseInt(gameId), url);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // 跳转原生
        else if ("GameInfo".equals(objectName) && "jumpToNative".equals(clsName)) {

            // jumpToNative reports, then passes the parsed game id and the url to the container.
            final WebViewContainer container = this.getWebViewContainer();
            if ((params != null)
                    && (params.length > 0)
                    && (container != null)
                    && (container instanceof NewsDetailActivity.NewsContainer)) {
                try {
                    final JSONObject object = new JSONObject(params[0]);
                    final String gameId = object.optString("gameId");
                    final String url = object.optString("url");
                    ReportZoneEvt.reportJumpToNative(gameId, url);
                    ((NewsDetailActivity.NewsContainer)container).jumpToNative(StringUtils.parseInt(gameId),
                            url);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        // Reached for handled calls as well, so the parent sees every call and decides the result.
        return super.handleCallWithParams(webviewName, objectName, clsName, params);

    }

}
