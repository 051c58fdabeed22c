/*
 * Shows up to three entry bars (gift, forum and new-server), filled from an ad list. refresh asks
 * AdHelper for ads, and AdLoadListener posts the list back to the UI thread. There each bar's ad
 * is picked by a suffix in its name, and a per-bar count query decides whether that bar is shown.
 * Each bar sets its own done flag. Once all three are set, the outer container and the divider are
 * shown or hidden together. A bar click opens the URL held in the bar's tag, marks a daily flag,
 * reports an event and arranges a reload on the next resume.
 */
package com.tencent.gamemgc.generalgame.quickentry;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.ad.AdHelper;
import com.tencent.gamemgc.generalgame.ad.AdHelper.AdItemInfo;
import com.tencent.gamemgc.generalgame.ad.GiftNumHelper;
import com.tencent.gamemgc.generalgame.ad.NewSvrHelper;
import com.tencent.gamemgc.generalgame.jump.AdJumpHelper;
import com.tencent.gamemgc.model.GameInfoManager;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.mgcproto.tafproxysvr.TUniGameBaseInfoV2;

import java.util.List;

/** 礼包论坛区服入口*/
public class QuickentryView extends FrameLayout implements View.OnClickListener, Observer {
    ALog.ALogger logger = new ALog.ALogger(QuickentryView.class.getSimpleName());
    private ViewGroup giftBbsArea;
    private TextView divideText;
    ViewGroup giftBar;
    private MGCImageView giftIcon;
    TextView giftDesc;
    ViewGroup bbsBar;
    private MGCImageView bbsIcon;
    private TextView bbsDesc;
    ViewGroup areaBar;
    private MGCImageView areaIcon;
    private TextView areaDesc;
    TextView areaMark;
    /**
     * Must be set through setmGameIdentity before ads are bound, because all three bind methods
     * read its app id. In zone mode it must also be set before refresh.
     */
    GameIdentity gameIdentity;
    private AdJumpHelper adJumpHelper;
    private AdHelper adHelper;
    private GameInfoManager gameInfoManager;
    /**
     * Each bar's done flag is set once its outcome is known. updateDividerVisibility clears all
     * three together once every one is set. If a query never answers, the container keeps its
     * current visibility.
     */
    boolean giftQueryBack;
    boolean bbsQueryBack;
    boolean areaQueryBack;
    /**
     * Set by a bar click that has a URL. refreshIfClicked consumes it on the next resume.
     */
    private boolean barClicked;
    /**
     * Selects both the key used in the ad request and the jump method used on click.
     */
    private boolean isZone;
    /**
     * Ad type sent with the request in zone mode. It stays 0 until setmType is called.
     */
    private int type;

    /**
     * reportZone is passed on unchanged to every click report made by handleBarClick.
     */
    public QuickentryView(Context context, boolean reportZone) {
        this(context, null, reportZone);
    }

    public QuickentryView(Context context, AttributeSet attrs, boolean reportZone) {
        this(context, attrs, 0, reportZone);
    }

    public QuickentryView(Context context, AttributeSet attrs, int defStyle, boolean reportZone) {
        super(context, attrs, defStyle);
        this.reportZone = reportZone;
        // Inflating here means the bar views and helpers exist before any setter or refresh call
        // uses them.
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        bindViews();
        initHelpers();
    }

    public void setmGameIdentity(GameIdentity gameIdentity) {
        this.gameIdentity = gameIdentity;
        // Also passed to the jump helper that performs bar clicks.
        adJumpHelper.setIdentity(gameIdentity);
    }

    public void setmIsZone(boolean isZone) {
        this.isZone = isZone;
    }

    public int getmType() {
        return type;
    }
    public void setmType(int type) {
        this.type = type;
    }

    private void bindViews() {
        // With attachToRoot set to true, the layout becomes this FrameLayout's children, so the
        // findViewById calls below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.mgc_gift_bbs_area_bar, this, true);
        this.giftBbsArea = (ViewGroup) findViewById(R.id.ll_gift_bbs_area);
        this.divideText = (TextView) findViewById(R.id.tv_divide);

        this.giftBar = (ViewGroup) findViewById(R.id.vg_gift_bar);
        this.giftIcon = (MGCImageView) findViewById(R.id.ig_gift_icon);
        this.giftDesc = (TextView) findViewById(R.id.tv_gift_des);
        this.bbsBar = (ViewGroup) findViewById(R.id.vg_bbs_bar);
        this.bbsIcon = (MGCImageView) findViewById(R.id.ig_bbs_icon);
        this.bbsDesc = (TextView) findViewById(R.id.tv_bbs_des);
        this.areaBar = (ViewGroup) findViewById(R.id.vg_area_bar);
        this.areaIcon = (MGCImageView) findViewById(R.id.ig_area_icon);
        this.areaDesc = (TextView) findViewById(R.id.tv_area_des);
        this.areaMark = (TextView) findViewById(R.id.tv_area_mark);
        // All three bars share this view as their listener. onClick tells them apart by comparing
        // view references.
        this.giftBar.setOnClickListener(this);
        this.bbsBar.setOnClickListener(this);
        this.areaBar.setOnClickListener(this);
    }

    private void initHelpers() {
        this.adJumpHelper = new AdJumpHelper(getContext());
        this.adHelper = new AdHelper();
        // The listener keeps this view so it can post results onto the view's UI thread.
        this.adHelper.setAdListListener(new AdLoadListener(this));
        gameInfoManager = GameInfoManager.getInstance(getContext());
    }

    public void refresh() {
        logger.debug("onRefresh");
        requestAds();
    }

    /**
     * In zone mode the game id, as a string, and the current type select the ads. Otherwise the
     * fixed id 0 and type 9999 are sent, and no game identity is needed.
     */
    private void requestAds() {
        if (isZone) {
            this.adHelper.requestAds(String.valueOf(gameIdentity.getGameId()), type);
        } else {
            this.adHelper.requestAds(String.valueOf(0), 9999);
        }
    }

    /**
     * Runs on the UI thread through AdLoadListener. A null or empty list leaves every bar and
     * every done flag untouched.
     */
    private void bindAdsToUi(List<AdItemInfo> adItems) {
        logger.info("[bindDatasToUi] adsEntryList:" + adItems);
        if (adItems != null && adItems.size() > 0) {
            AdItemInfo giftAdInfo = null;
            AdItemInfo bbsAdInfo = null;
            AdItemInfo areaAdInfo = null;
            // Suffixes are tested in the order gift, bbs, newsvr, so a name containing both
            // "_gift" and "_bbs" counts as gift. A later item with the same suffix replaces an
            // earlier one. Example: the names x_bbs, y_gift, z_bbs give gift = y_gift, bbs = z_bbs
            // and area = null.
            for (AdItemInfo item : adItems) {
                if (item != null && item.adName != null) {
                    if (item.adName.contains("_gift")) {
                        giftAdInfo = item;
                    } else if (item.adName.contains("_bbs")) {
                        bbsAdInfo = item;
                    } else if (item.adName.contains("_newsvr")){
                        areaAdInfo = item;
                    }
                }
            }
            // All three methods are called even with null infos, so each one sets its done flag
            // and the divider check can complete.
            bindGiftToUi(giftAdInfo);
            bindBbsToUi(bbsAdInfo);
            bindAreaToUi(areaAdInfo);
        }
    }

    private void bindGiftToUi(AdItemInfo giftAdInfo) {
        // A one-element array lets the anonymous callback write a result that is declared outside
        // it.
        final boolean[] hasGift = new boolean[1];
        if (giftAdInfo != null) {
            logger.info("[bindGiftsToUi] gift loc is set adInfo:" + giftAdInfo);
            // The click URL is the ad's jumpUrl followed by the gift list path and the game's app
            // id.
            giftBar.setTag(giftAdInfo.jumpUrl + "gift/gamelist.shtml?gameid=" + gameIdentity.getSybGameAppId());
            giftIcon.setAsyncImageUrl(giftAdInfo.imageUrl);
            final String desc = giftAdInfo.picWords2;
            // The bar's visibility waits for the gift count. A count above zero shows the bar with
            // the ad's second text line; zero or less hides both the text and the bar.
            queryGiftNum(gameIdentity.getSybGameAppId(), new GiftCallback() {
                @Override
                public void onResult(int totalGifts) {
                    logger.info("[onGiftQueryCallback] giftCount:" + totalGifts);
                    if (totalGifts > 0) {
                        giftDesc.setVisibility(View.VISIBLE);
                        giftDesc.setText(desc);
                        hasGift[0] = true;
                    } else {
                        giftDesc.setVisibility(View.GONE);
                        hasGift[0] = false;
                    }
                    giftBar.setVisibility(hasGift[0] ? View.VISIBLE : View.GONE);
                    giftQueryBack = true;
                    updateDividerVisibility();
                }
            });

        } else {
            // With no gift ad, the bar keeps whatever visibility it had. The flag is still set so
            // the three-way check can finish.
            logger.info("[bindGiftsToUi] gift loc not set");
            giftQueryBack = true;
            updateDividerVisibility();
        }
    }

    private void bindBbsToUi(AdItemInfo bbsAdInfo) {
        final boolean[] hasPost = new boolean[1];
        if (bbsAdInfo != null) {
            logger.info("[bindBbsToUi] bbs loc is set adInfo:" + bbsAdInfo);
            // The icon and text are set at once. The click URL is set only when the forum check
            // answers with a positive count.
            bbsIcon.setAsyncImageUrl(bbsAdInfo.imageUrl);
            bbsDesc.setText(bbsAdInfo.picWords2);
            final AdItemInfo adInfo = bbsAdInfo;
            queryBbsInfo(gameIdentity.getSybGameAppId(), new BbsCallback() {
                @Override
                public void onResult(int totalPosts) {
                    logger.info("[onBbsQueryCallback] totalPosts:" + totalPosts);
                    // BbsInfoListener answers only 1 or 0, so this is a test of whether the game
                    // has a forum.
                    if (totalPosts > 0) {
                        bbsBar.setTag(adInfo.jumpUrl);
                        hasPost[0] = true;
                    } else {
                        hasPost[0] = false;
                    }
                    bbsBar.setVisibility(hasPost[0] ? View.VISIBLE : View.GONE);
                    bbsQueryBack = true;
                    updateDividerVisibility();
                }
            });

        } else {
            logger.info("[bindBbsToUi] bbs loc not set");
            bbsQueryBack = true;
            updateDividerVisibility();
        }
    }

    private void bindAreaToUi(AdItemInfo areaAdInfo) {
        final boolean[] hasArea = new boolean[1];
        // For infos coming from bindAdsToUi, the suffix test already held there. It is applied
        // again here before anything is bound.
        if (areaAdInfo != null && areaAdInfo.adName != null && areaAdInfo.adName.contains("_newsvr")) {
            logger.info("[bindAreaToUi] Area loc is set adInfo:" + areaAdInfo);
            areaIcon.setAsyncImageUrl(areaAdInfo.imageUrl);
            areaBar.setTag(areaAdInfo.jumpUrl + "game/newserver.shtml?gameid=" + gameIdentity.getSybGameAppId());
            areaDesc.setText(areaAdInfo.picWords2);
            queryAreaNum(gameIdentity.getSybGameAppId(), new AreaCallback() {
                @Override
                public void onResult(int totalAreas) {
                    logger.info("[onAreaQueryCallback] totalAreas:" + totalAreas);
                    // Needs more than one new server. Example: a count of 2 shows both the bar and
                    // its mark, while a count of 1 hides both, the same as 0.
                    if (totalAreas > 1) {
                        areaMark.setVisibility(View.VISIBLE);
                        hasArea[0] = true;
                    } else {
                        areaMark.setVisibility(View.GONE);
                        hasArea[0] = false;
                    }
                    areaBar.setVisibility(hasArea[0] ? View.VISIBLE : View.GONE);
                    areaQueryBack = true;
                    updateDividerVisibility();
                }
            });
        } else {
            // As with the other bars, a missing ad leaves the bar's visibility unchanged but still
            // marks it done.
            logger.info("[bindAreaToUi] area loc not set");
            areaQueryBack = true;
            updateDividerVisibility();
        }
    }

    private void queryGiftNum(final long sybGameAppId, final GiftCallback callback) {
        // A fresh helper is made for each query, asking about a single app id. The listener posts
        // the count back to the UI thread.
        GiftNumHelper helper = new GiftNumHelper();
        helper.setGameIds(new Long[]{sybGameAppId});
        helper.request(new GiftNumListener(this, callback));
    }

    private void queryBbsInfo(final long sybGameAppId, final BbsCallback callback) {
        // Looks up the game's base info. BbsInfoListener turns the answer into a post count of 1
        // or 0.
        gameInfoManager.getGameInfo(gameIdentity.getSybGameAppId(), new BbsInfoListener(this, callback));
    }

    private void queryAreaNum(final long sybAppId, final AreaCallback callback) {
        // Same pattern as queryGiftNum: one fresh helper per query and a single app id, with the
        // answer posted to the UI thread.
        NewSvrHelper helper = new NewSvrHelper();
        helper.setGameIds(new Long[]{sybAppId});
        helper.request(new AreaNumListener(this, callback));
    }

    /**
     * Set once by the constructor and forwarded to each click report.
     */
    private boolean reportZone;
    @Override
    public void onClick(View view) {
        if (view == giftBar) {
            handleBarClick((String)view.getTag(), view, "_gift");
        } else if (view == bbsBar) {
            handleBarClick((String)view.getTag(), view, "_bbs");
        } else if (view == areaBar) {
            handleBarClick((String)view.getTag(), view, "_newsvr");
        }
    }

    private void handleBarClick(String url, View barView, String suffix) {
        logger.info("[doBarClick] url:" + url);
        if (url != null) {
            // Zone mode jumps through the ad path with the bar's suffix. Otherwise the URL is
            // opened directly.
            if (isZone) {
                adJumpHelper.jumpByAd(url, null, suffix);
            } else {
                adJumpHelper.jumpTo(url, null);
            }
            // The daily flag key is the game id followed by the suffix. Example: game 1001 clicked
            // on the gift bar gives "1001_gift".
            TimeUtils.markDailyFlag(gameIdentity.getGameId() + suffix);
            // Makes the next onResume reload the bars, for example after returning from the page
            // that was opened.
            barClicked = true;
            if ("_gift".equals(suffix)) {
                ReportZoneEvt.reportGameIdentityEvent(gameIdentity, MGCMTAEvent.QuickentryEvent.QUICK_ENTRY_GIFT.name(), reportZone);
            } else if ("_bbs".equals(suffix)) {
                ReportZoneEvt.reportGameIdentityEvent(gameIdentity, MGCMTAEvent.QuickentryEvent.QUICK_ENTRY_BBS.name(), reportZone);
            } else if ("_newsvr".equals(suffix)) {
                ReportZoneEvt.reportGameIdentityEvent(gameIdentity, MGCMTAEvent.QuickentryEvent.QUICK_ENTRY_AREA.name(), reportZone);
            }
            // Handler() binds to the calling thread's looper, here the UI thread. After 1500 ms
            // the clicked bar's pressed state is cleared.
            new Handler().postDelayed(new ClickResetRunnable(this, barView), 1500);
        }
    }

    interface GiftCallback {
        void onResult(int totalGifts);
    }

    interface BbsCallback {
        void onResult(int totalPosts);
    }

    interface AreaCallback {
        void onResult(int totalAreas);
    }

    /**
     * Clears the flag after requesting the reload, so later resumes without a new click do not
     * reload again.
     */
    public void refreshIfClicked() {
        if (barClicked) {
            refresh();
            barClicked = false;
        }
    }

    public void unregisterObserver() {
        // Called from the controller's onDestroy to detach this view from EventCenter.
        EventCenter.getInstance().removeObserver(this);
    }

    /**
     * Acts only once all three bars have reported, then resets the flags for the next refresh. If
     * every bar is GONE, the container and divider are hidden; otherwise both are shown. Example:
     * a visible gift bar with the forum and area bars GONE shows the container.
     */
    final void updateDividerVisibility() {
        logger.info("quuickentyQueryBack: mGiftQueryBack" + giftQueryBack + " mBbsQueryBack:" + bbsQueryBack + " mAreaQueryBack:" + areaQueryBack);
        if (giftQueryBack && bbsQueryBack && areaQueryBack) {
            giftQueryBack = false; bbsQueryBack = false; areaQueryBack = false;
            if (giftBar.getVisibility() == View.GONE && bbsBar.getVisibility() == View.GONE
                    && areaBar.getVisibility() == View.GONE) {
                logger.info("hiden mVgGiftBbsArea mTvDivide");
                giftBbsArea.setVisibility(View.GONE);
                divideText.setVisibility(View.GONE);
            } else {
                logger.info("show mVgGiftBbsArea mTvDivide");
                giftBbsArea.setVisibility(View.VISIBLE);
                divideText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * EventCenter observer; an event re-reads the three bars.
     */
    @Override
    public void onNotify(Event event) {
        refresh();
    }

    /**
     * Binds the ads that arrive (cached or remote) to the three bars.
     */
    static class AdLoadListener implements AdHelper.OnAdListListener {
        private final QuickentryView view;

        AdLoadListener(QuickentryView view) {
            this.view = view;
        }

        @Override
        public void onResult(Object[] param, final AdHelper.AdResult data, Boolean status, boolean isRemote) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.bindAdsToUi(data != null ? data.items : null);
                }
            });
        }

        @Override
        public void onError(Object[] param, BaseError error) {
            // Errors are only logged, so the bars and their flags keep their previous state.
            view.logger.error("request ads error: " + error);
        }
    }

    /**
     * Hands the gift count to the bar callback on the UI thread; a failure counts as no gifts.
     */
    static class GiftNumListener implements GiftNumHelper.OnGiftNumListener {
        private final QuickentryView view;
        private final GiftCallback callback;

        GiftNumListener(QuickentryView view, GiftCallback callback) {
            this.view = view;
            this.callback = callback;
        }

        @Override
        public void onGiftNum(boolean success, final int totalGifts) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(totalGifts);
                }
            });
        }
    }

    /**
     * The game info carries the game's forum id only: a game with a forum counts as having posts.
     */
    static class BbsInfoListener implements GameInfoManager.OnRequestGameInfoListener {
        private final QuickentryView view;
        private final BbsCallback callback;

        BbsInfoListener(QuickentryView view, BbsCallback callback) {
            this.view = view;
            this.callback = callback;
        }

        @Override
        public void onResult(TUniGameBaseInfoV2 data) {
            // A missing result or forum id, or an id that is zero or below, gives 0. Example:
            // forum id 37 gives 1, and forum id 0 gives 0.
            final int posts = (data != null && data.webbbsfid != null && data.webbbsfid > 0) ? 1 : 0;
            view.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(posts);
                }
            });
        }

        @Override
        public void onError(BaseError error) {
            // An error answers 0, so the forum bar is hidden and its done flag is still set.
            view.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(0);
                }
            });
        }
    }

    /**
     * Posts the new-server count to the area bar's callback on the UI thread.
     */
    static class AreaNumListener implements NewSvrHelper.OnNewSvrListener {
        private final QuickentryView view;
        private final AreaCallback callback;

        AreaNumListener(QuickentryView view, AreaCallback callback) {
            this.view = view;
            this.callback = callback;
        }

        @Override
        public void onNewSvrNum(boolean success, final int totalAreas) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(totalAreas);
                }
            });
        }
    }

    /**
     * Clears the clicked bar's pressed state after the click delay.
     */
    static class ClickResetRunnable implements Runnable {
        private final QuickentryView view;
        private final View barView;

        ClickResetRunnable(QuickentryView view, View barView) {
            this.view = view;
            this.barView = barView;
        }

        @Override
        public void run() {
            barView.setPressed(false);
        }
    }
}
