/*
 * A refreshable view controller that shows one ad strip for a game. On create it reads the game
 * identity and ad type from its arguments, builds a hidden GeneralAdView and asks AdHelper for
 * ads. AdListCallback passes each result to updateAdsView, which chooses a layout by the result's
 * style, shows the view and binds items by index. A click maps the slot index back into adItems to
 * jump through AdJumpHelper and report through MtaHelper. A refresh repeats the request, and
 * resolveRefresh is called on a remote result or an error.
 */
package com.tencent.gamemgc.generalgame.ad;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.CollectionUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.RefreshableViewController;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.generalgame.jump.AdJumpHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class GeneralAdViewController extends RefreshableViewController implements GeneralAdView.OnAdClickListener {

    static final ALog.ALogger LOG = new ALog.ALogger("GeneralAd", "GeneralAdViewController");

    /**
     * Maps an ad result's style to an ad layout; a style missing from this map leaves the ads
     * unshown.
     */
    private static final Map<Integer, Integer> layoutByStyle = new HashMap<Integer, Integer>() {
        {
            put(3, R.layout.mgc_adview_line1_place2);
            put(1, R.layout.mgc_adview_line1_place3);
            put(2, R.layout.mgc_adview_line2_place3_ad2);
            put(4, R.layout.mgc_adview_line1_place2_ad1);
            put(5, R.layout.mgc_adview_line1_place4_ad1);
            put(6, R.layout.mgc_adview_line1_place1);

            put(11, R.layout.mgc_adview_line1_place2_ad1);
            put(12, R.layout.mgc_adview_line2_place3_ad2);
            put(13, R.layout.mgc_adview2_line1_place2);
            put(14, R.layout.mgc_adview2_line2_place3);
            put(15, R.layout.mgc_adview2_line2_place4);
            put(16, R.layout.mgc_adview2_line3_place5);
            put(17, R.layout.mgc_adview3_place2);
            put(18, R.layout.mgc_adview3_place3);
            put(19, R.layout.mgc_adview3_place4);
            put(20, R.layout.mgc_adview3_place5);
        }
    };

    /**
     * The module's tag id is the ad type sent in the request and reported on clicks.
     */
    private int adType;
    private GameIdentity gameIdentity;
    private AdHelper adHelper;
    private AdJumpHelper jumpHelper;
    /**
     * Indexed the same way as the view's slots, so a slot index from a click selects its item
     * here.
     */
    private List<AdHelper.AdItemInfo> adItems;

    /**
     * Arguments must be read before getHost, which logs, builds the view and sends the request
     * using gameIdentity and adType.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        enterCreated();
        getHost();
    }

    private void enterCreated() {
        // Arguments are read as [0] GameIdentity and [2] ZoneTemplateModule; index 1 is not used.
        // Without arguments, gameIdentity stays null and adType stays 0.
        Object[] inputs = getArguments();
        if (inputs == null) {
            LOG.e("there is no input, can't work");
        } else {
            gameIdentity = (GameIdentity) inputs[0];
            ZoneTemplateModule module = (ZoneTemplateModule) inputs[2];
            adType = module.getTagId();
        }
    }

    private void getHost() {
        LOG.info("init: gameIdentity=" + gameIdentity + ", adType=" + adType);
        exitStarted();
        requestAds();
    }

    /**
     * The view starts hidden until ads arrive, and registers this controller so clicks reach
     * onAdClick.
     */
    private void exitStarted() {
        GeneralAdView view = new GeneralAdView(getContext());
        setView(view);
        view.setOnAdClickListener(this);

        hideView();
    }

    /**
     * Valid only after exitStarted has set a GeneralAdView as this controller's view.
     */
    private GeneralAdView exitPaused() {
        return (GeneralAdView) getView();
    }

    /**
     * Both the outer view and its inflated root are made visible, because hideView hid both.
     */
    private void enterResumed() {
        getView().setVisibility(View.VISIBLE);
        exitPaused().show();
    }

    final void hideView() {
        exitPaused().setVisibility(View.GONE);
        exitPaused().hide();
    }

    /**
     * The helper and its callback are created once and reused on every refresh; the game id is
     * sent as its decimal string.
     */
    private void requestAds() {
        if (adHelper == null) {
            adHelper = new AdHelper();
            adHelper.setAdListListener(new AdListCallback(this));
        }
        LOG.info("requestAdList:　mAdType=" + adType);
        String gameId = String.valueOf(gameIdentity.getGameId());
        adHelper.requestAds(gameId, adType);
    }

    /**
     * An unmapped style returns early, leaving the view as it was, hidden on the first load.
     * Otherwise the layout is replaced and items are bound in order; style 1 gives
     * mgc_adview_line1_place3, and items beyond the layout's slots are logged and ignored by the
     * view.
     */
    private void updateAdsView(AdHelper.AdResult result) {
        LOG.info("updateAdsView, style=" + result.style + ", adType=" + adType);
        Integer layoutId = layoutByStyle.get(result.style);
        if (layoutId == null || layoutId <= 0) {
            LOG.e("unsupported style");
            return;
        }
        exitPaused().setLayoutId(layoutId);
        enterResumed();
        adItems = result.items;
        for (int i = 0; i < adItems.size(); i++) {
            bindItem(i, adItems.get(i));
        }
    }

    /**
     * Captions are shown or hidden per item, and a tag is shown only for positive codes, so the -1
     * no-tag code leaves the badge hidden.
     */
    private void bindItem(int i, AdHelper.AdItemInfo item) {
        exitPaused().setImageUrl(i, item.imageUrl);
        if (item.hasPicWords) {
            exitPaused().setTexts(i, item.picWords1, item.picWords2);
        } else {
            exitPaused().hideTexts(i);
        }
        if (item.tagId > 0) {
            exitPaused().setTagView(i, item.tagId);
        }
    }

    /**
     * A null url stops here without jumping; from here the jump type is always passed as null.
     */
    private void gotoUrl(AdHelper.AdItemInfo info) {
        LOG.info("gotoUrl: url=" + info.jumpUrl + ", type=" + info.jumpType);
        if (info.jumpUrl == null) {
            LOG.e("gotoUrl: null url, adInfo.id=" + info.adId);
            return;
        }
        boolean b = jumpByUrl(info.jumpUrl, null, info.adName);
        LOG.d(
                "gotoUrl result: " + b);
    }

    /**
     * The jump helper is built on first use and given the game identity once.
     */
    private boolean jumpByUrl(String url, String type, String name) {
        if (jumpHelper == null) {
            jumpHelper = new AdJumpHelper(getContext());
            jumpHelper.setIdentity(gameIdentity);
        }
        return jumpHelper.jumpByAd(url, name, type);
    }

    private void openNewsDetail(String url, String name) {
        NewsDetailActivity.openWebView(getContext(), name, url, 32, null, null, gameIdentity.getGameId());
    }

    private void openWebPage(String url) {
        SubWebViewActivity.start(getContext(), url);
    }

    /**
     * Only slots bound from adItems were made visible and thus clickable, so i indexes an existing
     * item.
     */
    @Override
    public void onAdClick(View view, int i) {
        if (CollectionUtils.isEmpty(adItems)) {
            LOG.e("empty ad list: " + adItems);
            return;
        }
        AdHelper.AdItemInfo info = adItems.get(i);
        gotoUrl(info);
        reportAdClick(adType, i, info.jumpUrl, info.adName, info.adId, gameIdentity);
    }

    /**
     * The url is decoded as UTF-8 for the report; if decoding throws, the raw url is reported
     * instead. A null identity reports an empty name and prefix and game id 0.
     */
    public static void reportAdClick(int adType, int position, String url, String adName, int id, GameIdentity gameIdentity) {
        Properties properties = new Properties();
        String fineUrl = null;
        try {
            fineUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        properties.setProperty("ad_type", String.valueOf(adType));
        properties.setProperty("position", String.valueOf(position));
        properties.setProperty("ad_name", adName);
        properties.setProperty("ad_id", String.valueOf(id));
        properties.setProperty("url", fineUrl != null ? fineUrl : url);
        properties.setProperty("game_name", gameIdentity == null ? "" : gameIdentity.getName());
        properties.setProperty("short_gname", gameIdentity == null ? "" : gameIdentity.getPrefixOrEmpty());
        properties.setProperty("game_id", String.valueOf(gameIdentity == null ? 0 : gameIdentity.getGameId()));
        MtaHelper.trackEventWithProps(MGCMTAEvent.GENERAL.GENERAL_AD_CLICK.name(), properties);
    }

    /**
     * A refresh repeats the same request; the callback ends it through resolveRefresh.
     */
    @Override
    protected void onRefreshStart() {
        requestAds();
    }

    /**
     * Shows each ad list that arrives, cached or remote, and ends the refresh with its outcome.
     */
    private static class AdListCallback implements AdHelper.OnAdListListener {
        private final GeneralAdViewController controller;

        AdListCallback(GeneralAdViewController controller) {
            this.controller = controller;
        }

        @Override
        public void onResult(Object[] param, AdHelper.AdResult data, Boolean status, boolean isRemote) {
            // A null result or one without a list leaves the current view unchanged.
            if (data != null && data.items != null) {
                controller.updateAdsView(data);
            }
            // Only a remote result ends the refresh, so a cached result shown first leaves it
            // running.
            if (isRemote) {
                controller.resolveRefresh(true);
            }
        }

        @Override
        public void onError(Object[] param, BaseError error) {
            // An error ends the refresh as failed and leaves the current view unchanged.
            LOG.e("request ads error: " + error);
            controller.resolveRefresh(false);
        }
    }
}
