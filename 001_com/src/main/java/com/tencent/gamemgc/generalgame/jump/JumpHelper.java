package com.tencent.gamemgc.generalgame.jump;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.ad.AdHelper;
import com.tencent.gamemgc.common.util.PackageUtil;
import com.tencent.gamemgc.framework.log.ALog;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class JumpHelper {

    private static final ALog.ALogger logger = new ALog.ALogger("Jump", "JumpHelper");

    /**
     * Shared by all instances; it serves any native pageid absent from the jumpers map.
     */
    private static final GeneralNativeJumper generalJumper = new GeneralNativeJumper();

    /**
     * One instance serves the videodetail, tvdetail and livedetail pageids.
     */
    static final VideoDetailJumper videoDetailJumper = new VideoDetailJumper();

    /**
     * Per-instance table from native pageid to its jumper; its entries take priority over
     * generalJumper.
     */
    private Map<String, NativeJumper> jumpers = new HashMap<String, NativeJumper>() {
        {
            put("videolist", new VideoListJumper());
            put("videodetail", videoDetailJumper);
            put("tvdetail", videoDetailJumper);
            put("livedetail", videoDetailJumper);
            put("newslist", new NewsListJumper());
            put("topicdetail", new TopicDetailJumper());
            put("zonemain", new HomeTabJumper());
        }
    };

    private Context ctx;

    private GameIdentity identity;

    public JumpHelper() {
    }

    public JumpHelper(Context ctx) {
        super();
        this.ctx = ctx;
    }

    public void setContext(Context ctx) {
        this.ctx = ctx;
    }

    public void setIdentity(GameIdentity identity) {
        this.identity = identity;
    }

    protected GameIdentity getIdentity() {
        return this.identity;
    }

    public boolean jumpTo(String url) {
        return jumpTo(url, null);
    }

    public boolean jumpTo(String url, String title) {
        return jumpTo(url, title, null, null);
    }

    /**
     * A web route returns true as soon as it is started, without checking that the page opened.
     * Native, launch and merge routes return their handler's result, and a null url or unknown
     * scheme returns false.
     */
    public boolean jumpTo(String url, String title, String shareUrl, String icon) {
        boolean result = false;

        if (url == null) {
            logger.e("can't goto null url");
        } else {
            logger.info("jumpTo: url=" + url + ", title=" + title + ", gameidentity=" + identity);

            if (url.startsWith("http://") || url.startsWith("https://")) {
                openNewsDetail(url, title);
                result = true;
            } else if (url.startsWith("mgchttp://") || url.startsWith("mgchttps://")) {
                openNewsDetail(url.replaceFirst("mgc", ""), title);
                result = true;
            } else if (url.startsWith("sybhttp://") || url.startsWith("sybhttps://")) {
                openWebView(url.replaceFirst("syb", ""), false);
                result = true;
            } else if (url.startsWith("hsybhttp://")) {
                openWebView(url.replaceFirst("hsyb", ""), true);
                result = true;
            } else if (url.startsWith("native://")) {
                // native://{pageid}?extra1
                result = handleNativeUrl(url);
            } else if (url.startsWith("launch://")) {
                // launch://{packageName}/{activity}?extra1
                result = handleLaunchUrl(url);
            } else if (url.startsWith("merge://")) {
                // merge://host?android={android url}
                result = handleMergeUrl(url, title);
            } else {
                logger.e("Unrecognized scheme for url: " + url);
            }
        }
        return result;
    }

    private boolean handleMergeUrl(String url, String title) {
        try {
            URL parser = new URL(url.replaceFirst("merge", "http"));
            parser.getHost();
            String query = parser.getQuery();
            HashMap<String, String> params = new HashMap<String, String>();
            RequestUtil.parseQuery(params, query, "UTF-8");
            String androidurl = params.get("android");
            if (!TextUtils.isEmpty(androidurl)) {
                return jumpTo(androidurl, title);
            }
        } catch (MalformedURLException e) {
            logger.e("handleMergeUrl: wrong url=" + url + ": exception=" + e);
        } catch (UnsupportedEncodingException e) {
            logger.e("handleMergeUrl: wrong url=" + url + ": exception=" + e);
        }

        // Reached when parsing fails or the query has no non-empty android parameter.
        logger.e("handleMergeUrl: failed!");
        return false;
    }

    private boolean handleNativeUrl(String url) {
        try {
            URL parser = new URL(url.replaceFirst("native", "http"));
            String host = parser.getHost();
            String query = parser.getQuery();
            HashMap<String, String> params = new HashMap<String, String>();
            RequestUtil.parseQuery(params, query, "UTF-8");

            NativeJumper jumper = jumpers.get(host);
            if (jumper == null) {
                logger.info("user general native jumper for pageid " + host);
                return generalJumper.jump(ctx, host, identity, params);
            } else {
                return jumper.jump(ctx, host, identity, params);
            }
        } catch (MalformedURLException e) {
            logger.e("gotoNative: wrong url=" + url + ": exception=" + e);
        } catch (UnsupportedEncodingException e) {
            logger.e("gotoNative: wrong url=" + url + ": exception=" + e);
        }

        return false;
    }

    private void openNewsDetail(String url, String title) {
        // A missing identity passes game id 0.
        final int gameId = identity == null ? 0 : identity.getGameId();
        NewsDetailActivity.tryOpenWebViewTitled(ctx, url, title, title, null, null, gameId);
    }

    private void openWebView(String url, boolean wantReport) {
        SubWebViewActivity.start(ctx, url);
    }

    private boolean handleLaunchUrl(String url) {
        try {
            URL parser = new URL(url.replaceFirst("launch", "http"));
            String packageName = parser.getHost();
            String component = parser.getPath();
            String query = parser.getQuery();
            Intent intent;
            // Query params become intent extras only when the package is installed; otherwise the
            // intent from getMarketIntent is started without them.
            if (PackageUtil.isPackageInstalled(ctx, packageName)) {
                HashMap<String, String> params = new HashMap<String, String>();
                RequestUtil.parseQuery(params, query, "UTF-8");
                intent = PackageUtil.getComponentIntent(ctx, packageName, component);
                putParams(intent, params);
            } else {
                intent = PackageUtil.getMarketIntent(packageName);
            }
            ctx.startActivity(intent);
            return true;
        } catch (MalformedURLException e) {
            logger.e("gotoApp: wrong url=" + url + ": exception=" + e);
        } catch (UnsupportedEncodingException e) {
            logger.e("gotoApp: wrong url=" + url + ": exception=" + e);
        } catch (ActivityNotFoundException e) {
            logger.e("gotoApp: no market app, url=" + url + ", exception=" + e);
        }
        return false;
    }

    /**
     * Each query key becomes a string extra of the same name; a repeated key has already been
     * overwritten in the map, so only its last value arrives.
     */
    private static void putParams(Intent intent, Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Jumps to an ad's url, titled with the ad's name, for the given game.
     */
    public boolean jumpAdItem(AdHelper.AdItemInfo item, int gameId) {
        // An identity already set is kept; only a missing one is looked up from gameId, and that
        // result stays on the instance for later jumps.
        if (identity == null) {
            identity = GameIdentity.findByGameId(gameId);
        }
        return jumpTo(item.jumpUrl, item.adName);
    }
}
