/*
 * Routes sybapp deep links to app screens and asks the server where to jump on launch. handleUri
 * filters by scheme. doJump then branches on the host (game, video, channel, tab, web, msgcenter)
 * and mostly on the path, reads query parameters, starts the matching activity and returns true
 * when it consumed the link. requestOpenAppJump clears the responded and timedOut flags, sends a
 * request whose listener is a JumpResultCallback, and schedules a JumpTimeoutTask 2000 ms later;
 * both receive this manager, which holds those flags.
 */
package com.tencent.gamejoy.business.jumpproxy;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.camp.CampGameListManager;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.game.GameUnitBaseInfo;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.protocol.business.GetOpenAppJumpRequest;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.ui.channel.ChannelExposeFactory;
import com.tencent.gamejoy.ui.channel.category.ChannelCategoryActivity;
import com.tencent.gamejoy.ui.channel.detail.ChannelDetailActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.channel.information.ChannelMedalDisplayActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.activity.SplashActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.messagecenter.MessageCenterActivity;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;
import com.tencent.gamejoy.ui.video.qtlive.LiveDetailActivity;
import com.tencent.gamejoy.ui.video.qtlive.TVDetailActivity;
import android.util.Base64;

public class JumpproxyManager extends Observable {
    /**
     * Eagerly created shared instance; the constructor is public, so callers may still build other
     * instances.
     */
    private static JumpproxyManager sInstance = new JumpproxyManager();
    /**
     * Package-private; together with timedOut it is reset to false at the start of each
     * requestOpenAppJump call.
     */
    boolean responded = false;
    boolean timedOut = false;

    byte[] lock = new byte[0];

    public static JumpproxyManager getInstance() {
        return sInstance;
    }

    public JumpproxyManager() {
        super("OpenAppJumpType");
    }

    /** 处理Scheme */
    public boolean handleUri(final Context context, Uri uri) {
        // A null uri, a null scheme or any scheme other than sybapp gives false without starting
        // anything.
        if (uri == null) {
            return false;
        }
        final String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }

        // The scheme comparison is case-sensitive, unlike the host and path checks in doJump, so
        // SYBAPP is rejected here.
        return scheme.equals("sybapp") ? doJump(context, uri) : false;
    }

    // sybapp://game/detail?andGameID=10086

    /** 内部消化外部跳转 */
    private boolean doJump(final Context context, Uri uri) {
        DLog.debug("JumpproxyManager", "doJump:" + uri);
        if (uri == null)
            return false;

        final String host = uri.getHost();
        if (host == null)
            return false;

        String path = null;
        String tmpStr = null;
        // Host and path matching ignore case. Under the game, video and msgcenter hosts, a path
        // that matches no branch falls through to the final false.
        if (host.equalsIgnoreCase("game")) {
            path = uri.getPath();
            if (path == null)
                return false;
            if (path.equalsIgnoreCase("/detail")) {
                tmpStr = uri.getQueryParameter("andGameID");
                // No try/catch here, unlike /zone; whatever parseLong returns for a missing or
                // malformed andGameID is the id passed on.
                long gameId = Tools.BaseTool.parseLong(tmpStr);
                QQGameDetailActivity.start(context, gameId);
                return true;
            } else if (path.equalsIgnoreCase("/zone")) {
                tmpStr = uri.getQueryParameter("andGameLabel");
                long gameId = 0;
                try {
                    gameId = Tools.BaseTool.parseLong(tmpStr);
                } catch (Exception e) {
                }
                // The detail page always opens first; if parsing throws, game id 0 is used.
                QQGameDetailActivity.start(context, gameId);

                // A web page is opened on top only when the game info is found, its gameZoneType
                // is not 1, and optionalUrl is present. The parameter is Base64 text, decoded with
                // DEFAULT flags and turned into a String with the platform charset.
                GameUnitBaseInfo gameInfo = CampGameListManager.getInstance().getGameInfo(gameId, true);
                if (gameInfo == null || gameInfo.gameZoneType == 1) {
                    return true;
                } else {
                    tmpStr = uri.getQueryParameter("optionalUrl");
                    if (tmpStr == null) {
                        return true;
                    }
                    byte[] urlData = Base64.decode(tmpStr, Base64.DEFAULT);
                    if (urlData != null) {
                        String url = new String(urlData);
                        DLog.info("doJump", "scheme_web_host: Url: " + url);
                        SubWebViewActivity.start(context, url);
                    }
                    return true;
                }
            }
        } else if (host.equalsIgnoreCase("video")) {
            path = uri.getPath();
            if (path == null)
                return false;
            if (path.equalsIgnoreCase("/detail")) {
                tmpStr = uri.getQueryParameter("videoID");
                // A missing or empty videoID rejects the link; userID and userName are optional
                // and passed on as read.
                if (tmpStr == null || tmpStr.length() <= 0) {
                    return false;
                }

                String vUser = uri.getQueryParameter("userID");
                long vUserId = Tools.BaseTool.parseLong(vUser);
                String vUserName = uri.getQueryParameter("userName");

                VideoDetailActivity.showVideoDetail(context, tmpStr, vUserId, vUserName);
                return true;
            } else if (path.equalsIgnoreCase("/live")) {
                String type = uri.getQueryParameter("type");
                String liveId = uri.getQueryParameter("id");
                // Type 2 opens the live detail page and type 1 the TV detail page, each only with
                // a non-empty id; any other type, including none, returns false.
                if (String.valueOf(2).equals(type)) { // 进入直播和往期
                    if (liveId == null || liveId.length() <= 0) {
                        return false;
                    }
                    LiveDetailActivity.start(context, liveId, true);
                    return true;
                } else if (String.valueOf(1).equals(type)) { // 进入QT
                    if (liveId == null || liveId.length() <= 0) {
                        return false;
                    }
                    TVDetailActivity.start(context, liveId);
                    return true;
                } else {
                    return false;
                }
            }

        } else if (host.equalsIgnoreCase("channel")) {
            path = uri.getPath();
            if (path == null)
                return false;

            if (path.equalsIgnoreCase("/detail")) {
                String id = uri.getQueryParameter("id");
                long channelId = Tools.BaseTool.parseLong(id);
                String commentId = uri.getQueryParameter("commentid");
                long cId = Tools.BaseTool.parseLong(commentId);
                // When commentid parses to 0 the fixed value 888888 is passed in its place; for
                // example commentid=57 passes 57, and commentid=0 passes 888888.
                ChannelDetailActivity.startWithComment(context, channelId, 0 == cId ? 888888L
                        : cId, 1, 1);
            } else if (path.equalsIgnoreCase("/list")) {
                String id = uri.getQueryParameter("id");
                long channelId = Tools.BaseTool.parseLong(id);
                // A channel id of 0 opens nothing, yet the branch still reports the link as
                // handled.
                if (channelId != 0) {
                    ChannelHomeActivity.startChannelHome(context, channelId);
                }
            } else if (path.equalsIgnoreCase("/tab")) {
                GameJoy.requestPageChange(context, 1);
            } else if (path.equalsIgnoreCase("/allGameList")) {
                ChannelCategoryActivity.startAtPage(context, 0);
            }
            else if (path.equalsIgnoreCase("/complexList")) {
                ChannelCategoryActivity.startAtPage(context, 1);
            }
            else if (path.equalsIgnoreCase("/someGameList")) {
                String channelId = uri.getQueryParameter("aid");
                long acid = Tools.BaseTool.parseLong(channelId);
                String listType = uri.getQueryParameter("type");
                // type is parsed with a default of 0 and passed on, together with aid and
                // gameName, to openChannelListWithTab.
                int type = Tools.BaseTool.parseIntOrDefault(listType, 0);
                String gameName = uri.getQueryParameter("gameName");
                ChannelExposeFactory.getInstance().openChannelListWithTab(context, acid, gameName, type);
            }
            else if (path.equalsIgnoreCase("/medal")) {
                // Only two combinations start a screen. A non-zero pindaoid with a non-zero
                // medalid opens the channel home; pindaoid 0 with a non-zero medalid and a
                // non-empty resourceurl opens the medal display. Anything else, for example
                // pindaoid=5 with medalid=0, opens nothing.
                String pindaoid = uri.getQueryParameter("pindaoid");
                long channelId = Tools.BaseTool.parseLongOrDefault(pindaoid, 0L);
                String medalid = uri.getQueryParameter("medalid");
                int medalId = Tools.BaseTool.parseIntOrDefault(medalid, 0);
                String resourceurl = uri.getQueryParameter("resourceurl");
                //频道勋章
                if (channelId != 0 && medalId != 0) {
                    ChannelHomeActivity.startChannelHomeWithMedal(context, channelId, medalId);
                }
                //全区勋章
                else if (channelId == 0 && medalId != 0 && resourceurl != null && !resourceurl.isEmpty()) {
                    ChannelMedalDisplayActivity.start(context, medalId, 0, resourceurl);
                }
            }
            // Every channel path, matched or not, returns true.
            return true;
        } else if (host.equalsIgnoreCase("tab")) {

            String index = uri.getQueryParameter("index");
            // index goes straight to requestPageChange; no range check is done here.
            int id = Tools.BaseTool.parseInt(index);

            GameJoy.requestPageChange(context, id);
            return true;
        } else if (host.equalsIgnoreCase("web")) {
            String urlBase64 = uri.getQueryParameter("url");
            if (urlBase64 == null)
                return false;

            // After DEFAULT Base64 decoding, the bytes become the address opened in the in-app web
            // view. Once url is present, the branch returns true.
            byte[] urlData = Base64.decode(urlBase64, Base64.DEFAULT);
            if (urlData != null) {

                String url = new String(urlData);
                DLog.info("doJump", "scheme_web_host: Url: " + url);

                SubWebViewActivity.start(context, url);
            }
            return true;
        } else if (host.equalsIgnoreCase("msgcenter")) {
            String id = uri.getQueryParameter("type");
            String messageCenterPath = "/home";
            path = uri.getPath();
            if (path == null)
                return false;

            // Only /home is accepted. A type that parses to 0 opens message type 0 and any other
            // number opens 1; for example type=3 gives 1.
            if (path.equalsIgnoreCase(messageCenterPath)) {
                int pathParameter = Tools.BaseTool.parseIntOrDefault(id, 0);
                int type = 0 == pathParameter ? 0
                        : 1;
                MessageCenterActivity.startWithType(type, context);
                return true;
            }
        }
        return false;
    }

    /** 请求跳转的参数，只有有结果返回或者超时才会回调。从jump跳转过来的，不在这个请求下 */
    public void requestOpenAppJump(final Handler handler, final int jumpType) {
        // Both flags are cleared before sending, so values left by an earlier call do not carry
        // into this one.
        responded = false;
        timedOut = false;

        boolean isFirstLogin = SplashActivity.isFirstLaunch(DLApp.getAppContext());
        String coChannelRef = JceCommonData.getCoChannel();

        DLog.info("JumpproxyManager", "ISFIRST TIME:  " + isFirstLogin + "   coChannel：  " + coChannelRef);

        // The first-launch flag is cleared at once, so only a call made while it was still set
        // sends 1; later calls send 0.
        if (isFirstLogin) {
            SplashActivity.setFirstLaunch(DLApp.getAppContext(), false);

        }
        GetOpenAppJumpRequest getSequenceReq = isFirstLogin ? new GetOpenAppJumpRequest(handler, 1)
                : new GetOpenAppJumpRequest(handler, 0);// 第一次获取时ISFIRST传1，第二次不用传
        // The callback gets this manager, the jump type and the channel string read before the
        // request was sent.
        getSequenceReq.setRequestListener(new JumpResultCallback(this, jumpType, coChannelRef));
        GameJoyProtocolManager.getInstance().sendRequest(getSequenceReq);
        // 超时仍未收到结果时由超时任务处理
        DLog.info("JumpproxyManager", "sendTime:  " + System.currentTimeMillis());

        // Posted 2000 ms after sending whether or not a response has come; it gets the same
        // manager and jump type as the callback.
        DLApp.postDelayed(new JumpTimeoutTask(this, jumpType), 2000L);
    }

}
