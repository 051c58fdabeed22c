/*
 * Deprecated zone home screen that reads a game id from the launching intent, asks
 * ZoneTemplateManager for that game's template and, once it arrives, builds the header and the tab
 * fragments from it. The page switches among three states: loading dialog, content and error view.
 * Each state method hides the other two, and the error view doubles as a retry button. A result
 * runs through HomeTemplateRequestListener in a fixed order: apply template (which sets
 * gameIdentity), reload tabs, show content, then the guide. Tab selection is posted to the
 * handler, and pending posts are cleared in onDestroy.
 */
package com.tencent.gamemgc.generalgame.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.component.MGCDownloadButton;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.guide.JudgeShowGuide;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplate;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateGameInfo;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateManager;
import com.tencent.gamemgc.model.report.MtaReportUtils;

import java.util.List;

/**
 * 地带主页
 */
@Deprecated
public class ZoneHomeActivity extends BaseTabActivity {

    /**
     * Logger named after the simple class name; the nested request listener also writes to it.
     */
    static final ALog.ALogger log = new ALog.ALogger(ZoneHomeActivity.class.getSimpleName());

    /* 游戏标识 */
    private GameIdentity gameIdentity;

    /**
     * Replaced by a new controller on every setupHeader call, so each template result rebuilds the
     * header wiring.
     */
    private GameHeaderController headerController;

    /**
     * Created in initGuide; onStart and onStop toggle its in-area flag, and showGuide asks it to
     * check and display after content loads.
     */
    private JudgeShowGuide judgeShowGuide;

    /**
     * Created on the first showLoading and reused afterwards; it stays null until then, which
     * dismissLoading checks before touching it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Found in initViews2; errorView can start out as a ViewStub and is swapped for the inflated
     * layout the first time showError makes it visible.
     */
    private View contentView6, errorView;

    @Override
    public void initLayout() {
        super.initLayout();

        // Views must be found before the template request, because loadGameTemplate can call
        // showError or showLoading at once, and both dereference contentView6 and errorView.
        initViews2();
        initGuide();
        loadGameTemplate();
    }

    private void initGuide() {
        judgeShowGuide = new JudgeShowGuide();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mgc_template_home_activity;
    }

    private void loadGameTemplate() {

        // Null and empty ids are both caught by TextUtils.isEmpty below, which shows the error
        // page instead of sending a request.
        String gameId = this.getGameIdFromIntent();

        if (TextUtils.isEmpty(gameId)) {
            this.showError("游戏ID为空");
            return;
        }

        // When this returns false the loading state covers the wait until the listener calls
        // showContent or showError; when it returns true the visible state is left as it is.
        boolean reloadTab = ZoneTemplateManager.getInstance(this).requestZoneTemplate(
                gameId, true, new HomeTemplateRequestListener(this));
        if (!reloadTab) {
            this.showLoading();
        }
    }

    /**
     * Reads gameIdentity, so it is only meaningful after applyTemplate; onResult calls it last.
     */
    final void showGuide() {
        judgeShowGuide.checkAndShow(this, getGameIdentity());
    }

    final void showContent() {
        if (contentView6.getVisibility() != View.VISIBLE) {
            contentView6.setVisibility(View.VISIBLE);
        }

        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }

        // Any open loading dialog is closed once content is shown.
        dismissLoading();
    }

    private void showError(String errMsg) {

        if (this.contentView6.getVisibility() != View.INVISIBLE) {
            this.contentView6.setVisibility(View.INVISIBLE);
        }

        if (errorView.getVisibility() != View.VISIBLE) {
            log.error("showError vgLoadError setVisiblity VISIBLE");
            errorView.setVisibility(View.VISIBLE);
            // ViewStub显示后会被替换，需要重新查找实际的View
            if (errorView instanceof ViewStub)
                errorView = findViewById(R.id.ll_load_error);
            // The listener is attached only when the view first turns visible, and after the stub
            // lookup, so it lands on the inflated view and routes taps to onClick's retry.
            errorView.setOnClickListener(this);
        }

        // An empty message keeps whatever label text is already there; otherwise the message gets
        // the retry suffix appended.
        if (!TextUtils.isEmpty(errMsg)) {
            ((TextView) findViewById(R.id.tv_error_label)).setText(errMsg + ", 点击重试");
        }

        dismissLoading();
    }

    private void dismissLoading() {
        // Nothing is dismissed while the activity is finishing.
        if (isFinishing()) {
            return;
        }

        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            // Any exception from dismiss is swallowed, so a failed dismissal leaves the page
            // running.
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    private void showLoading() {
        if (contentView6.getVisibility() != View.INVISIBLE) {
            contentView6.setVisibility(View.INVISIBLE);
        }

        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }

        // The dialog is created once and shown again on later reloads.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        loadingDialog.show();
    }

    private String getGameIdFromIntent() {
        // Returns null when the extra is absent; the caller checks for that.
        String gameId = getIntent().getStringExtra("SYB_GAME_ID_KEY");
        log.info("SybGameID:" + gameId);
        return gameId;
    }

    final void reloadTabs() {
        // selectTab only posts the real selection to the handler, so the selection runs after
        // updateTabs has finished in this call.
        this.selectTab();
        this.updateTabs();
    }

    private void resolveGameIdentity(ZoneTemplate zoneTemplate) {
        gameIdentity = ZoneTemplateManager.toGameIdentity(zoneTemplate);
        log.info("gameIdentity:" + gameIdentity);
    }

    private void applyTemplate(ZoneTemplate zoneTemplate) {
        // Must come first: setupHeader and createTabs both read the gameIdentity field this sets.
        resolveGameIdentity(zoneTemplate);

        ZoneTemplateGameInfo zoneGame = zoneTemplate.getGameInfo();

        // The template's show-download-button flag is passed as setupHeader's isLaunch argument.
        setupHeader(gameIdentity, zoneGame.getSlogan(), zoneGame.getPkgName(), zoneTemplate.getGlobal()
                .isShowDlButton());

        // true is the zone-mode flag, stored in each tab fragment's isZone argument.
        List<Tab> tabs = ZoneTemplateTabFactory.createTabs(zoneTemplate, gameIdentity, true);
        log.info("mTabs:" + tabs.size());

        // An empty list leaves the current tabs in place instead of clearing them.
        if (tabs.size() != 0) {
            this.setupTabs(tabs);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Marks the page as on screen for the guide helper; onStop clears the mark again.
        judgeShowGuide.setInArea(true);
    }

    @Override
    protected void onStop() {
        super.onStop();

        judgeShowGuide.setInArea(false);
    }

    @Override
    protected GameIdentity getGameIdentity() {
        return gameIdentity;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        log.error("onNewIntent");

        boolean autoDownloadGame = intent.getBooleanExtra("KEY_AUTO_DOWNLOAD_GAME", false);
        // A new intent repeats the full template request, and the tab is reselected from
        // tab_tag_id once the result arrives.
        this.loadGameTemplate();
    }

    private void setupHeader(GameIdentity gameIdentity, String slogan, String pkgName, boolean isLaunch) {

        // The full game name becomes the title with no truncation.
        setTitle(gameIdentity.getName());

        loadHeaderImage(gameIdentity.getHeaderCfg().mHeaderBckImageUrl);

        // The auto-download flag comes from the activity's current intent and is handed to the
        // header controller.
        boolean autoDownloadGame = getIntent().getBooleanExtra("KEY_AUTO_DOWNLOAD_GAME", false);

        MGCDownloadButton downloadButton = (MGCDownloadButton) findViewById(R.id.btn_download_game);
        downloadButton.setDefaultTextColor(Color.WHITE);
        downloadButton.setBackgroundResource(R.drawable.mgc_wf_download_btn_bg);

        // Wires the icon, label, launch button and styled download button to the identity, slogan
        // and package name, then init starts it.
        headerController = new GameHeaderController(this,
                gameIdentity,
                slogan,
                pkgName,
                (ImageView) findViewById(R.id.iv_game_icon),
                (TextView) findViewById(R.id.tv_game_label),
                (Button) (findViewById(R.id.btn_launch_game)),
                downloadButton,
                autoDownloadGame,
                isLaunch);

        headerController.init();
    }

    private void initViews2() {
        contentView6 = findViewById(R.id.ll_content);
        errorView = findViewById(R.id.ll_load_error);
    }

    private void selectTab() {
        int zoneModule = 0;

        if (this.getIntent() != null) {
            // A missing extra or a null intent leaves the requested tag id at 0.
            zoneModule = this.getIntent().getIntExtra("tab_tag_id", 0);
        }

        List<Tab> tabs = getTabs();
        int position = 0;
        if (tabs != null) {
            // The loop never breaks, so the last matching tab wins, and no match leaves position
            // 0. Example: tag ids [1, 5, 5] with tab_tag_id 5 give position 2.
            for (int i = 0; i < tabs.size(); ++i) {
                if (tabs.get(i).getTagId() == zoneModule) {
                    position = i;
                }
            }
        }
        GameIdentity gameIdentity = getGameIdentity();
        log.debug("initTabGameIdentity:" + gameIdentity + ", " + getClass().getSimpleName());

        // Reports the chosen position and requested tag id, even when no tab matched and position
        // fell back to 0.
        this.reportTabClick(this.getGameIdentity(), position, zoneModule);

        // select position tab
        handler.post(new HomeTabSelectRunnable(this, position));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only taps on the error view reload; every click still reaches the base class first.
        if (v.getId() == R.id.ll_load_error) {
            log.debug("reload");
            // 点击错误页重新加载
            loadGameTemplate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending tab-selection runnables so none runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // gameIdentity is still null here if no template was ever applied.
        MtaReportUtils.endZoneEvent(getGameIdentity());
    }

    /**
     * Applies a loaded template, shows the page and then the guide; a failure shows the error page to retry.
     */
    static class HomeTemplateRequestListener implements ZoneTemplateManager.OnRequestZoneTemplateListener {
        private final ZoneHomeActivity activity;

        HomeTemplateRequestListener(ZoneHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(ZoneTemplate zoneTemplate) {
            // Order matters: the template sets gameIdentity and tabs, tab selection reads both,
            // and the guide is shown only after the content is visible.
            activity.applyTemplate(zoneTemplate);
            activity.reloadTabs();
            activity.showContent();
            activity.showGuide();
        }

        @Override
        public void onError(BaseError error) {
            log.error("requestZoneTemplate error:" + error);
            // The error's display message becomes the retry label text.
            activity.showError(error.getDisplayMessage());
        }
    }

    /**
     * Holds the index found by selectTab and applies it later on the handler's thread, passing
     * false to the base class's two-argument selectTab.
     */
    static class HomeTabSelectRunnable implements Runnable {
        private final ZoneHomeActivity activity;
        private final int position;

        HomeTabSelectRunnable(ZoneHomeActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void run() {
            activity.selectTab(position, false);
        }
    }
}
