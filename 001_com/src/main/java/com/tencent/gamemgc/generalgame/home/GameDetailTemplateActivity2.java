/*
 * Shows a game's page driven by a zone template. After the base activity sets the layout, it reads
 * the game id from the intent and then takes one of two paths: it asks ZoneTemplateManager for the
 * cached template, or it first checks whether the game has zone data. Three views share the
 * screen: the template content, a load-error view and a normal-detail container. showContent,
 * showError, showLoading and showNormalGameDetail each make one of them visible and hide the
 * others. The error code saved by showError decides which load a tap on the error view retries.
 * Once a template arrives it is bound into the header and tabs, and only then are the intent's tab
 * choice and launch scheme applied.
 */
package com.tencent.gamemgc.generalgame.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.GameUICfg;
import com.tencent.gamemgc.common.ui.component.LoadingUtils;
import com.tencent.gamemgc.common.ui.component.MGCDownloadButton;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.gamenormaldetail.GameNormalDetailFragment;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplate;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateGameInfo;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateManager;
import com.tencent.gamemgc.model.report.MtaReportUtils;

import java.util.List;

@Deprecated
public class GameDetailTemplateActivity2 extends HomeTabActivity {
    static final ALog.ALogger LOG5 = new ALog.ALogger(GameDetailTemplateActivity2.class.getSimpleName());

    private View vgNormalGameDetail;
    /**
     * Set once in initLayout and read by both callbacks when they reload or retry.
     */
    String gameId;
    private View flContent2;
    private View vgLoadError;
    /**
     * Null until a template is bound; getGameIdentity returns it, so base-class clicks and tab
     * reports skip their work while it is null.
     */
    private GameIdentity gameIdentity;
    private GameHeaderController gameHeaderHolder;

    private ZoneTemplateManager templateManager;

    /**
     * 0 until an error is shown; 1 means the game-data check failed and 2 means the template
     * request failed. onClick retries the matching load, and any other value retries nothing.
     */
    private int errorCode = 0;

    @Override
    public void initLayout() {
        // Must run first: HomeTabActivity sets the content view there, and findViews would get
        // null views before that.
        super.initLayout();

        findViews();
        templateManager = ZoneTemplateManager.getInstance(this);
        gameId = getGameIdFromIntent();
        // With a cached template the game-data check is skipped and the template is requested
        // directly.
        if (templateManager.hasCache(gameId)) {
            loadCachedTemplate(gameId);
        } else {
            loadTemplate();
        }
    }

    private void findViews() {
        flContent2 = findViewById(R.id.ll_content);
        vgLoadError = findViewById(R.id.ll_load_error);
        vgNormalGameDetail = findViewById(R.id.vg_normal_game_detail);
    }

    @Override
    protected int createBridge() {
        return R.layout.mgc_template_home_activity2;
    }

    // 请求Template数据
    private void loadTemplate() {
        showLoading();
        // The callback posts its answer to the main thread before touching views.
        ZoneTemplateManager.getInstance(this).checkGameData(gameId, new TemplateLoadCallback(this));
    }

    // 从本地缓存载入Template
    private void loadCachedTemplate(String gameId) {
        // The loading view is shown only when this call returns false; a true return leaves the
        // views as they are and waits for CachedTemplateCallback.
        boolean bInFront = ZoneTemplateManager.getInstance(this).requestZoneTemplate(gameId, true, new CachedTemplateCallback(this));
        if (!bInFront) {
            showLoading();
        }
    }

    private void hideLoading() {
        LoadingUtils.dismissLoading();
    }

    final void showContent() {
        // Each view is changed only when its visibility differs; the loading dialog is dismissed
        // last.
        if (flContent2.getVisibility() != View.VISIBLE) {
            flContent2.setVisibility(View.VISIBLE);
        }
        if (vgLoadError.getVisibility() != View.GONE) {
            vgLoadError.setVisibility(View.GONE);
        }
        if (vgNormalGameDetail.getVisibility() != View.GONE) {
            vgNormalGameDetail.setVisibility(View.GONE);
        }
        hideLoading();
    }

    private void showError(int errCode, String errorText) {
        errorCode = errCode;
        // INVISIBLE rather than GONE, so the content still keeps its space in the layout while the
        // error shows.
        if (flContent2.getVisibility() != View.INVISIBLE) {
            flContent2.setVisibility(View.INVISIBLE);
        }
        if (vgLoadError.getVisibility() != View.VISIBLE) {
            LOG5.debug("showError vgLoadError setVisiblity VISIBLE");
            // If the error view is still a ViewStub, making it visible inflates its layout and
            // replaces the stub in the hierarchy.
            vgLoadError.setVisibility(View.VISIBLE);
            // LoadErrorView是ViewStub
            if (vgLoadError instanceof ViewStub) {
                // The lookup by the same id now finds the inflated view, which gets this activity
                // as click listener so onClick can retry.
                vgLoadError = findViewById(R.id.ll_load_error);
                vgLoadError.setOnClickListener(this);
            }
        }
        if (vgNormalGameDetail.getVisibility() != View.GONE) {
            vgNormalGameDetail.setVisibility(View.GONE);
        }
        // The label gets the message plus a retry hint; an empty or null message leaves the
        // label's text unchanged.
        if (!TextUtils.isEmpty(errorText)) {
            TextView tvText = (TextView) findViewById(R.id.tv_error_label);
            tvText.setText(errorText + ", 点击重试");
        }
        hideLoading();
    }

    private void showLoading() {
        if (flContent2.getVisibility() != View.GONE) {
            flContent2.setVisibility(View.GONE);
        }
        if (vgLoadError.getVisibility() != View.GONE) {
            vgLoadError.setVisibility(View.GONE);
        }
        if (vgNormalGameDetail.getVisibility() != View.GONE) {
            vgNormalGameDetail.setVisibility(View.GONE);
        }
        LoadingUtils.showLoading(this, "玩命加载中...");
    }

    /**
     * Fallback when the game has no zone data. Each call adds a new GameNormalDetailFragment into
     * the container, and commitAllowingStateLoss lets the commit go through even after the
     * activity's state was saved.
     */
    public void showNormalGameDetail() {
        if (flContent2.getVisibility() != View.GONE) {
            flContent2.setVisibility(View.GONE);
        }
        if (vgLoadError.getVisibility() != View.GONE) {
            vgLoadError.setVisibility(View.GONE);
        }
        if (vgNormalGameDetail.getVisibility() != View.VISIBLE) {
            vgNormalGameDetail.setVisibility(View.VISIBLE);
        }

        GameNormalDetailFragment normalDetailFragment = new GameNormalDetailFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.vg_normal_game_detail, normalDetailFragment).commitAllowingStateLoss();
        hideLoading();
    }

    /**
     * Reads "SYB_GAME_ID_KEY"; a missing or empty extra falls back to the fixed id below.
     */
    private String getGameIdFromIntent() {
        Intent intent = getIntent();
        String sybGameID = intent.getStringExtra("SYB_GAME_ID_KEY");
        LOG5.info("SybGameID:" + sybGameID);

        if (TextUtils.isEmpty(sybGameID)) {
            return "100006564";
        }
        return sybGameID;
    }

    /**
     * Runs after a template is bound, so the tabs exist, and again for each new intent. The tab is
     * selected first and then any launch scheme is handled.
     */
    final void handleIntent() {
        initTabs();
        launchSchemeFromIntent();
    }

    private void setGameIdentity(ZoneTemplate zoneTemplate) {
        this.gameIdentity = ZoneTemplateManager.toGameIdentity(zoneTemplate);
        LOG5.info("gameIdentity:" + gameIdentity);
    }

    // 传入template填充UI
    private void bindTemplate(ZoneTemplate zoneTemplate) {
        this.setGameIdentity(zoneTemplate);

        // header
        ZoneTemplateGameInfo gameInfo = zoneTemplate.getGameInfo();
        initHeader(gameIdentity, gameInfo.getSlogan(), gameInfo.getPkgName());

        // tab
        List<Tab> tabs = ZoneTemplateTabFactory.createTabs(zoneTemplate, gameIdentity, false);
        LOG5.info("mTabs:" + tabs.size());
        if (tabs.size() != 0) {
            setTabs(tabs);
        }
    }

    @Override
    protected GameIdentity getGameIdentity() {
        return this.gameIdentity;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean autoDownload = intent.getBooleanExtra("KEY_AUTO_DOWNLOAD_GAME", false);

        // The base class has already stored the new intent with setIntent, so handleIntent reads
        // its tab id and scheme.
        handleIntent();
    }

    /**
     * Sets the title from the identity and builds a GameHeaderController over the header's icon,
     * label, launch and download views, passing the intent's auto-download flag.
     */
    private void initHeader(GameIdentity mGameIdentity, String slogan, String packageName) {

        setTitle(mGameIdentity.getName());
        GameUICfg.GameHeaderCfg headerCfg = mGameIdentity.getHeaderCfg();
        if (headerCfg != null && !TextUtils.isEmpty(headerCfg.mHeaderBckImageUrl)) {}

        boolean autoDownload = getIntent().getBooleanExtra("KEY_AUTO_DOWNLOAD_GAME", false);

        MGCDownloadButton btDownload = (MGCDownloadButton) findViewById(R.id.btn_download_game);
        gameHeaderHolder =
                new GameHeaderController(this, mGameIdentity, slogan, packageName, (ImageView) findViewById(R.id.iv_game_icon), (TextView) findViewById(R.id.tv_game_label),
                        (Button) findViewById(R.id.btn_launch_game), btDownload, autoDownload, true);
        gameHeaderHolder.init();
    }

    /**
     * 根据Intent信息初始化Tab
     */
    private void initTabs() {
        // 获取指定跳转到的TabTag
        int tabTag = 0;
        // "tab_tag_id" defaults to 0 when the intent or the extra is missing.
        if (this.getIntent() != null) {
            tabTag = this.getIntent().getIntExtra("tab_tag_id", 0);
        }
        int tabIndex = 0;

        List<Tab> tabs = getTabs();
        if (tabs != null) {
            // Every tab is checked, so the last tab with a matching tag wins. With tags [3, 5, 7],
            // tag 5 gives index 1; tag 9 matches none and index 0 is kept.
            for (int i = 0; i < tabs.size(); i++) {
                Tab tb = tabs.get(i);
                if (tb.getTagId() == tabTag) {
                    tabIndex = i;
                }
            }
        }
        GameIdentity gameIdentity = getGameIdentity();
        LOG5.debug("initTabGameIdentity:" + gameIdentity + ", " + getClass().getSimpleName());
        // The selection is reported and then shown without animation; the report is skipped while
        // the identity is null.
        reportZoneEvent(getGameIdentity(), tabIndex, tabTag);
        selectTab(tabIndex, false);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only taps on the error view retry: code 2 re-requests the cached template, and code 1
        // repeats the game-data check.
        if (v.getId() == R.id.ll_load_error) {
            if (errorCode == 2) {
                loadCachedTemplate(gameId);
            } else if (errorCode == 1) {
                loadTemplate();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the zone event for this game after the base classes have run their own cleanup.
        MtaReportUtils.endZoneEvent(this.getGameIdentity());
    }

    /**
     * A game with zone data goes on to load its template; one without gets the normal detail
     * page. A failed check shows the error view, whose tap checks again (errorCode 1). The answer
     * comes from the request thread and is handled on the main thread.
     */
    private static class TemplateLoadCallback implements ZoneTemplateManager.OnCheckGameDataListener {
        private final GameDetailTemplateActivity2 activity;

        TemplateLoadCallback(GameDetailTemplateActivity2 activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(final Boolean hasGameData) {
            // The UI work runs through mainHandler; posts still queued are cleared in
            // HomeTabActivity.onDestroy.
            activity.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A null answer is treated like false and leads to the normal detail page.
                    if (hasGameData != null && hasGameData) {
                        activity.loadCachedTemplate(activity.gameId);
                    } else {
                        activity.showNormalGameDetail();
                    }
                }
            });
        }

        @Override
        public void onError(final BaseError error) {
            activity.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    activity.showError(1, error.getDisplayMessage());
                }
            });
        }
    }

    /**
     * Binds the loaded template, shows the content and selects the tab the intent asks for. A
     * failure shows the error view, whose tap loads the template again (errorCode 2).
     */
    private static class CachedTemplateCallback implements ZoneTemplateManager.OnRequestZoneTemplateListener {
        private final GameDetailTemplateActivity2 activity;

        CachedTemplateCallback(GameDetailTemplateActivity2 activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(ZoneTemplate zoneTemplate) {
            // Runs on the caller's thread without a post. The order matters: handleIntent selects
            // a tab, which needs the tabs set by bindTemplate.
            activity.bindTemplate(zoneTemplate);
            activity.showContent();
            activity.handleIntent();
        }

        @Override
        public void onError(BaseError error) {
            LOG5.error("requestZoneTemplate error:" + error);
            // Code 2 makes a tap on the error view call loadCachedTemplate again.
            activity.showError(2, error.getDisplayMessage());
        }
    }
}
