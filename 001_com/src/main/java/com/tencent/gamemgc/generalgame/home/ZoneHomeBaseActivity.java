/*
 * Base activity for a zone home page that loads a template for the game ID passed in the intent
 * and builds the page from it. loadZoneTemplate asks ZoneTemplateManager for the template and
 * shows a loading dialog only when requestTemplate returns false. On success, the listener applies
 * the template, runs the subclass hook, selects the initial tab and reveals the content. Applying
 * the template sets the game identity first, because the user info, header and tabs all read it.
 * On failure, an error panel appears, and clicking it reruns the load. Content, error panel and
 * loading dialog are switched among three states: loading, content and error.
 */
package com.tencent.gamemgc.generalgame.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.component.LoadingUtils;
import com.tencent.gamemgc.common.ui.component.MGCDownloadButton;
import com.tencent.gamemgc.common.util.DisplayUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplate;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateGameInfo;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateManager;
import com.tencent.gamemgc.generalgame.userinfo.UserInfoViewController;
import com.tencent.gamemgc.model.report.MtaReportUtils;
import com.tencent.gamemgc.model.report.TrackEvent;

import java.util.List;

/**
 * 区服首页基类,定制化配置区服模板的加载和界面处理.
 */
public abstract class ZoneHomeBaseActivity extends HomeTabActivity {
    static final ALog.ALogger LOG = new ALog.ALogger(ZoneHomeBaseActivity.class
            .getSimpleName());
    /**
     * Passed to ZoneTemplateTabFactory.createTabs, so it must be set before bindTabs runs to take
     * effect.
     */
    protected boolean autoSelectTab = true;

    /**
     * 区服图标,label等头部信息显示管理器.
     */
    private ZoneHeaderController headerController;
    /**
     * 游戏标志
     */
    private GameIdentity gameIdentity;

    /**
     * 用户信息管理器,在区服属性配置之后再次初始化.
     */
    private UserInfoViewController userInfoController;

    /**
     * Found in bindViews. Every show method dereferences it, so bindViews must run first.
     */
    protected View contentView;

    /**
     * May start as a ViewStub and is replaced by the inflated view in showError.
     */
    protected View errorView;
    
   

    /**
     * 注意调用父类接口后调用bindViews
     */
    @Override
    public void initViews() {
        super.initViews();
        bindViews();
    }

    /**
     * 绑定界面元素
     */
    private void bindViews() {
        contentView = findViewById(R.id.ll_content);
        errorView = findViewById(R.id.ll_load_error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mgc_template_home_activity2;
    }

    /*
     * 统一加载区服模板
     */
    protected void loadZoneTemplate() {
        String sybGameID = getGameIdFromIntent();
        if (TextUtils.isEmpty(sybGameID)) {
            showError("游戏ID为空");
            return;
        }
        // The result arrives through requestListener. When the call returns false, the loading
        // state stays until onResult or onError replaces it.
        boolean cachHit = ZoneTemplateManager.getInstance(this).requestTemplate(sybGameID,
                true, requestListener);
        if (!cachHit) {
            showLoading();
        }
    }

    private ZoneTemplateManager.OnRequestZoneTemplateListener requestListener = new ZoneTemplateManager.OnRequestZoneTemplateListener() {

        @Override
        public void onResult(ZoneTemplate template) {
            onFinished(0, template);
        }

        @Override
        public void onError(BaseError error) {
            // Errors reach onFinished with their code and no template.
            onFinished(error.getCode(), null);
        }

        public void onFinished(int resultCode, ZoneTemplate template) {
            LOG.error("onRequestZoneTemplateFinished:" + resultCode + ",template:"
                    + template);
            // Order matters: applyTemplate sets gameIdentity and the tabs, then the subclass hook
            // runs. initTabs then picks from those tabs before the content is shown.
            if (0 == resultCode) {
                applyTemplate(template);

                onTemplateReady();
                initTabs();

                showContent();
            } else {
                showError("加载失败");

            }

        }

        public void onProgress(int progress) {

        }
    };

    /**
     * Empty hook for subclasses, called after the template is applied but before the tabs are
     * initialised.
     */
    protected void onTemplateReady() {
    }

    /**
     * 请求数据完毕之后显示内容
     */
    private void showContent() {
        // The guards skip redundant visibility changes.
        if (contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }
        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }
        hideLoading();

    }

    /**
     * 请求数据过程中显示错误
     */
    protected void showError(String errMsg) {
        // Content is made INVISIBLE rather than GONE, so it keeps its layout space.
        if (contentView.getVisibility() != View.INVISIBLE) {
            contentView.setVisibility(View.INVISIBLE);
        }

        if (errorView.getVisibility() != View.VISIBLE) {
            LOG.error("showError vgLoadError setVisiblity VISIBLE");
            errorView.setVisibility(View.VISIBLE);
            // Making a ViewStub visible inflates it and swaps it out of the hierarchy. The view is
            // therefore looked up again by ll_load_error so the click listener lands on the
            // inflated view.
            if (errorView instanceof ViewStub) {
                errorView = findViewById(R.id.ll_load_error);
            }

            // The activity's onClick reloads the template when the clicked view has the id
            // ll_load_error.
            errorView.setOnClickListener(this);
        }
        // An empty message keeps the existing label text. Otherwise a retry hint is appended.
        if (!TextUtils.isEmpty(errMsg)) {

            TextView tvError = (TextView) findViewById(R.id.tv_error_label);
            tvError.setText(errMsg + ", 点击重试");
        }
        hideLoading();

    }

    protected void hideLoading() {
        // Skipped while the activity is finishing.
        if (!isFinishing()) {
            LoadingUtils.dismiss();
        }
    }

    /**
     * 显示加载中
     */
    protected void showLoading() {
        if (contentView.getVisibility() != View.INVISIBLE) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }

        LoadingUtils.show(this, "玩命加载中...");
    }

    protected String getGameIdFromIntent() {
        // Returns null when the extra is absent, and loadZoneTemplate then shows an error.
        String sybGameID = getIntent()
                .getStringExtra("SYB_GAME_ID_KEY");
        LOG.info("SybGameID:" + sybGameID);
        return sybGameID;
    }

    /**
     * 初始化Tabs
     */
    final void initTabs() {
        // Sets up and selects the initial tab first, then refreshes the tab views.
        selectInitialTab();
        refreshTabs();

    }

    /**
     * 设置游戏标示
     * 
     * @param template
     *            区服模板
     */
    private void bindIdentity(ZoneTemplate template) {
        // Must run first in applyTemplate, since bindUserInfo and bindHeader read gameIdentity.
        gameIdentity = ZoneTemplateManager.createGameIdentity(template);
        LOG.info("gameIdentity:" + gameIdentity);
    }

    private void showUserInfo() {
        if (userInfoController != null) {
            userInfoController.show();
        }

    }

    @Override
    protected void onHeaderVisibilityChanged(boolean visible) {
        super.onHeaderVisibilityChanged(visible);

        // The user info follows header visibility. It does nothing when no controller was created.
        if (visible) {
            showUserInfo();
        } else {
            hideUserInfo();
        }
    }

    private void hideUserInfo() {
        if (userInfoController != null) {
            userInfoController.hide();
        }
    }

    private void applyTemplate(ZoneTemplate template) {
        bindIdentity(template);
        bindUserInfo(template);
        bindGameInfo(template);
        bindTabs(template);

    }

    /**
     * 绑定头部游戏基本信息
     * 
     * @param template
     */
    private void bindGameInfo(ZoneTemplate template) {
        ZoneTemplateGameInfo gameInfo = template.getGameInfo();
        bindHeader(gameIdentity, gameInfo.getIconUrl(), gameInfo.getLabel(), template.getConfig()
                .isAutoLaunch());

    }

    /**
     * 绑定用户信息栏
     * 
     * @param template
     */
    private void bindUserInfo(ZoneTemplate template) {
        // The header is 170 dp tall with user info and 110 dp without. In the second case, the
        // container is hidden and no controller is created.
        if (template.getConfig().hasUserInfo()) {
            headerView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 170)));
            userInfoController = new UserInfoViewController();
            userInfoController.init(gameIdentity, template.getConfig()
                    .getUserInfoFlag(), template.getConfig().getUserInfoParam());
            attachController(userInfoController, R.id.fl_userinfo_container);
        } else {
            headerView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 110)));

            userInfoContainer.setVisibility(View.GONE);
        }

    }

    /**
     * 设置Tab
     * 
     * @param template
     */
    private void bindTabs(ZoneTemplate template) {
        List<Tab> mTabs = ZoneTemplateTabFactory.createTabs(template,
                gameIdentity, autoSelectTab);

        LOG.info("mTabs:" + mTabs.size());
        // An empty list leaves the current tabs unchanged.
        if (mTabs.size() == 0) {
            return;
        }

        setTabs(mTabs);

    }

    @Override
    protected GameIdentity getGameIdentity() {
        return gameIdentity;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LOG.error("onNewIntent");
        boolean autoDownload = intent.getBooleanExtra("KEY_AUTO_DOWNLOAD_GAME",
                false);

    }

    private void bindHeader(GameIdentity g, String gameIconUrl,
            String gameLabel, boolean autoLaunch) {
        GameIdentity gameIdentity = g;

        String gameName = gameIdentity.getName();

        // Names longer than 10 characters are cut to 10 plus "...", e.g. a 12-character name
        // becomes 13 characters.
        if (gameName.length() > 10) {
            gameName = gameName.substring(0, 10) + "...";
        }

        setTitle(gameName);

        String headerBckImageUrl = gameIdentity.getZoneConfig().mHeaderBckImageUrl;

        setHeaderBackground(headerBckImageUrl);
        // Auto-download comes from the intent and auto-launch from the template config. Both are
        // handed to the header controller, which bind() then wires to the icon, label and buttons.
        boolean autoDownload = getIntent().getBooleanExtra(
                "KEY_AUTO_DOWNLOAD_GAME", false);

        MGCDownloadButton btnDownload = (MGCDownloadButton) findViewById(R.id.btn_download_game);
        btnDownload.setDefaultTextColor(getResources().getColor(
                R.color.white));
        btnDownload.setBackgroundResource(R.drawable.mgc_wf_download_btn_bg);

        headerController = new ZoneHeaderController(this, gameIdentity,
                gameIconUrl, gameLabel,
                (ImageView) findViewById(R.id.iv_game_icon),
                (TextView) findViewById(R.id.tv_game_label),
                (Button) findViewById(R.id.btn_launch_game), btnDownload,
                autoDownload, autoLaunch);
        headerController.bind();
    }

    private void selectInitialTab() {
        int tabTagID = 0;

        if (getIntent() != null) {
            tabTagID = getIntent().getIntExtra("tab_tag_id", 0);
        }
        int initTabIndex = 0;
        List<Tab> mTabs = getTabs();
        if (mTabs != null) {

            // The last matching tab wins, and with no match index 0 is used. tabTagID is 0 when
            // the extra is absent or the intent is null.
            for (int i = 0; i < mTabs.size(); i++) {
                Tab temp = mTabs.get(i);
                if (temp.getTagId() == tabTagID) {
                    initTabIndex = i;
                }
            }

        }

        GameIdentity gameIdentity = getGameIdentity();
        LOG.debug("initTabGameIdentity:" + gameIdentity + ", "
                + getClass().getSimpleName());

        setupTabs(getGameIdentity(), initTabIndex, tabTagID);
        // Tracking needs at least one tab, so that initTabIndex indexes a real entry.
        if (mTabs != null && !mTabs.isEmpty()) {
            TrackEvent.getInstance().trackTabSelected(gameIdentity.getGameId(), initTabIndex,
                    mTabs.get(initTabIndex).getName());
        }

        final int selectedTabIndex = initTabIndex;
        // Runs after the current message. It switches to another index and then to the selected
        // one: a selection of 0 goes to 1 then 0, and any other goes to 0 then back.
        tabContainer.post(new Runnable() {

            @Override
            public void run() {
                int switchTabIndex = selectedTabIndex == 0 ? 1 : 0;
                switchToTab(switchTabIndex);
                switchToTab(selectedTabIndex);

            }
        });

    }

    @Override
    public void onClick(View v) {
        // The parent handles its own clicks first; this adds the retry on the error panel.
        super.onClick(v);

        /**
         * 区服首页重试
         */
        if (v.getId() == R.id.ll_load_error) {
            LOG.debug("reload");
            loadZoneTemplate();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackEvent.getInstance().onPageResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackEvent.getInstance().onPagePause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the exit with the current identity, which is null if no template was ever
        // applied.
        MtaReportUtils.reportExit(getGameIdentity());
        // Pending events are flushed before the tracker is released.
        TrackEvent.getInstance().flush();
        TrackEvent.getInstance().release();
    }

}
