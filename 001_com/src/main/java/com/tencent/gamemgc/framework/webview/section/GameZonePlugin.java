/*
 * Routes JavaScript requests from a game-zone web page to native actions. onCreate caches three
 * ids from the hosting context when it implements ISectionHelper; handleJson then matches the
 * label and the first element of opt against fixed pairs, reads parameters from data, and either
 * forwards area and role info, opens a web or native page, starts a comment, topic or star-home
 * screen, or builds an intent for a game detail or zone page. Each matched pair returns true, and
 * any other request returns false to report it unhandled.
 */
package com.tencent.gamemgc.framework.webview.section;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.game.CommonSoftDataManager;
import com.tencent.gamejoy.webview.plugin.AnalyzeJSONPlugin;
import com.tencent.gamemgc.activity.MGCSendCommentFragmentHelper;
import com.tencent.gamemgc.activity.topic.TopicListController;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.webview.ISectionHelper;
import com.tencent.gamemgc.framework.webview.WebViewActivity;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.gamemgc.generalgame.userinfo.AreaAndRoleSwitchHelper;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.gamemgc.star.home.StarHomeActivity;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 处理网页中游戏专区相关的 JS 请求
 */
public class GameZonePlugin extends AnalyzeJSONPlugin {
    /**
     * Stays null when the context is not an ISectionHelper, and the three int fields below then
     * keep 0.
     */
    private ISectionHelper sectionHelper;
    private int gameId;
    private int newsType;
    private int topicId;
    static final ALog.ALogger logger = new ALog.ALogger("GameZonePlugin");

    @Override
    protected void onCreate() {
        super.onCreate();
        Context ctx = getContext();
        // The ids are read once here; later requests use these cached values, for example the
        // comments branch uses gameId and newsType and the topic branch uses topicId.
        if(ctx instanceof ISectionHelper) {
            Log.i("GameZonePlugin","if(ctx instanceof ISectionHelper)");
            sectionHelper = (ISectionHelper) ctx;
            gameId = sectionHelper.getLayoutMode();
            newsType = sectionHelper.getContainerId();
            topicId = sectionHelper.getSectionId();
        }
    }

    /**
     * True only when args is non-null, its first element is non-null and equals action; since
     * equals is called on action, a first element of another type never matches.
     */
    private boolean isAction(String action, Object[] args) {
        return args != null && args[0] != null && action.equals(args[0]);
    }

    @Override
    protected boolean handleJson(String action, String lable, Object[] opt, HashMap<String, String> extras, JSONObject data) {
        RLog.debug("GameZonePlugin", "handleJsRequest:"+action);

        // Values absent from data come back from optString as empty strings, and the report is
        // sent before the area switch is announced.
        if("GameInfo".equals(lable) && isAction("setGameInfo", opt)) {
            if(data != null) {
                String gameOpenId = data.optString("gameOpenId");
                String gameId = data.optString("gameId");
                String gameAreaId = data.optString("gameAreaId");
                String gameAreaName = data.optString("gameAreaName");
                // The key is read as spelled, so the page must send "gameAreaNameAlia".
                String gameAreaNameAlias = data.optString("gameAreaNameAlia");
                String platformId = data.optString("platformId");
                String accountType = data.optString("accountType");
                String roleId = data.optString("roleId");
                ReportZoneEvt.reportSetGameInfo(gameId, gameAreaId, roleId, accountType);

                GameArea area = new GameArea();
                area.setGameOpenId(gameOpenId);
                area.setGameId(gameId);
                area.setGameAreaId(StringUtils.parseInt(gameAreaId));
                area.setGameAreaName(gameAreaName);
                area.setGameAreaNameAlia(gameAreaNameAlias);
                area.setPlatformId(StringUtils.parseInt(platformId));
                area.setAccountType(StringUtils.parseInt(accountType));

                ALog.debug("WebGameInfo", "从网页得到的大区信息area=" + area.toString());

                // The raw string game id goes alongside the parsed GameArea and the role id.
                AreaAndRoleSwitchHelper.notifyAreaSwitch(getContext(), gameId, area, roleId);

                ALog.debug("WebGameInfo", "从网页得到的角色信息roleId=" + roleId);
            }
            // Returns true even when data is null, so the request counts as consumed with no
            // action taken.
            return true;
        } else if("GameInfo".equals(lable) && isAction("jumpToWeb", opt)) {
            if (data != null) {
                String title = data.optString("title");
                String gameId = data.optString("gameId");
                String url = data.optString("url");

                // The game id is parsed to an int for the web page, while the report below keeps
                // the raw string.
                WebViewActivity.openUrl(getContext(), url, StringUtils.parseInt(gameId));
                ReportZoneEvt.reportJumpToWeb(gameId, url);
            }
            return true;
        } else if("GameInfo".equals(lable) && isAction("jumpToNative", opt)) {
            if (data != null) {
                String gameId = data.optString("gameId");
                String url = data.optString("url");
                ReportZoneEvt.reportJumpToNative(gameId, url);
                JumpHelper helper = new JumpHelper(getContext());
                // The identity found for the parsed game id is set before the url is handed to
                // jumpTo.
                helper.setIdentity(GameIdentity.findByGameId(StringUtils.parseInt(gameId)));
                helper.jumpTo(url);
            }
            return true;
        } else if ("mgc_launch".equals(lable) && isAction("comments", opt)) {
            String newsId = data.optString("newsid");
            MGCSendCommentFragmentHelper.startCommentActivity((Activity)getContext(),Integer.valueOf(this.gameId), Integer.valueOf(301), MGCContext.getInstance().getUserId(),true,newsId, "",
                    Integer.valueOf(NewsEntry.fromLegacyType(newsType)),null,null,null,null,Integer.valueOf(0),Integer.valueOf(0),null);
            return true;
        }   else if ("mgc_launch".equals(lable) && isAction("topic", opt)) {
            String topicid = data.optString("topicid");
            String articletype = data.optString("articletype");
            String topictitle = data.optString("topictitle");
            // articletype is trimmed first, so " 2 " is parsed from "2".
            int topicType = StringUtils.parseInt(articletype.trim());
            // Two different values are passed: the cached topicId field from getSectionId and the
            // page-supplied topicid string.
            TopicListController.openTopicByGameId(getContext(),topicId,topicid,"",topicType,topictitle);
            return true;
        } else if ("mgc_launch".equals(lable) && isAction("showstarinfo", opt)) {
            // optLong yields 0 when "uin" is missing, which is then passed as the string "0".
            long uin = data.optLong("uin");
            int type = data.optInt("type",0);
            StarHomeActivity.launchActivity(getContext(), String.valueOf(uin), StarHomeActivity.EnterSrc.NEWS_DETAIL_HEAD_ICON ,type);
            return true;
        } else if("mgc_launch".equals(lable) && isAction("launchGameDetail", opt)) {
            // This local long shadows the gameId field; optLong gives 0 when the key is absent,
            // which skips the launch but still returns true.
            long gameId = data.optLong("gameId");
            boolean isZone = data.optBoolean("isZone");
            String sUri = data.optString("uri");
            logger.debug("launchDetailGame:" + gameId + ", " + isZone + ", " + sUri);
            if( gameId != 0 ) {
                boolean isInstalled = CommonSoftDataManager.getInstance().isGameInstalled(gameId);
                Intent intent = new Intent();
                Uri uri = null;
                // A Uri is parsed only for a non-empty string, so null uri below means the page
                // gave none.
                if(!TextUtils.isEmpty(sUri)){
                    uri = Uri.parse(sUri);
                }
                if (isZone) {
                    // 直接跳转游戏专区
                    intent.setAction("com.tencent.gamemgc.common.launch_zone");
                    if(uri == null) {
                        intent.putExtra("LAUNCH_SCHEME", "sybapp://game/zone?version=0&andGameLabel=" + gameId);
                    } else {
                        intent.putExtra("LAUNCH_SCHEME", uri.getScheme() + ":" + uri.getEncodedSchemeSpecificPart());
                    }
                } else {
                    // 跳转GameJoy游戏详情页
                    intent.setAction("com.tencent.gamemgc.common.launch_normal");
                    // The installed flag, computed for both branches, is only put into this
                    // detail-page intent.
                    intent.putExtra("KEY_IS_GAME_INSTALLED", isInstalled);
                    intent.putExtra("KEY_AUTO_DOWNLOAD_GAME", false);
                    // %d formats the long as a plain decimal string, for example 1234 gives
                    // "1234".
                    intent.putExtra("SYB_GAME_ID_KEY", String.format("%d", gameId));
                    if(uri == null) {
                       uri = Uri.parse("sybapp://game/detail?andGameLabel=" + gameId);
                    }
                    intent.putExtra("LAUNCH_SCHEME", uri.getScheme() + ":" + uri.getEncodedSchemeSpecificPart());
                }
                // Both the zone and detail intents leave through this same call.
                InterfaceLayforGameJoy.jumpToZone(getContext(), intent);
            }
            return true;
        }
        return false;
    }
}
