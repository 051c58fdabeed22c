/*
 * Abstract base for zone home pages. It fetches a game's template by the intent's game id and
 * turns it into an optional user-info block, a header with launch and download buttons, and tab
 * fragments. Like the deprecated page, it switches among loading, content and error states, with
 * the error view acting as a retry button; loading uses the shared LoadingUtils dialog.
 * BaseTemplateRequestListener applies the template, reselects tabs, shows content and then calls
 * the onTemplateLoaded hook. Subclasses start the request by calling initContentViews after
 * initLayout. Resume, pause, tab selection and destroy feed ZoneTrackEvent, and sticky-state
 * changes are forwarded to the user-info controller.
 */
package com.tencent.gamemgc.generalgame.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.component.LoadingUtils;
import com.tencent.gamemgc.common.ui.component.MGCDownloadButton;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplate;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateGameInfo;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateManager;
import com.tencent.gamemgc.generalgame.userinfo.UserInfoViewController;
import com.tencent.gamemgc.model.report.MtaReportUtils;
import com.tencent.gamemgc.model.report.ZoneTrackEvent;

import java.util.List;

/**
 * 地带主页
 */
@SuppressWarnings("deprecation")
public abstract class ZoneTemplateBaseActivity extends HomeTabActivity {

    /**
     * Logger named after the simple class name; the nested listener also logs through it.
     */
    static final ALog.ALogger log = new ALog.ALogger(ZoneTemplateBaseActivity.class
            .getSimpleName());

    /* 游戏标识 */
    private GameIdentity gameIdentity;
    /**
     * Rebuilt by setupHeader on every template result.
     */
    private GameHeaderController headerController;

    /**
     * Created only when the template enables user info; it stays null otherwise, which
     * resumeUserInfo and pauseUserInfo check.
     */
    private UserInfoViewController userInfoController;

    /**
     * Hidden when the template has no user info; otherwise it hosts the user-info controller.
     */
    protected ViewGroup userInfoContainer;

    /**
     * Background image of the header area, loaded asynchronously from the identity's header
     * config.
     */
    protected MGCImageView headerBgImage;

    /**
     * Its height is set by applyUserInfo: 170dp with user info and 110dp without.
     */
    private ViewGroup topView;

    /**
     * errorView can start as a ViewStub and is replaced by its inflated view the first time
     * showError shows it.
     */
    protected View contentView4, errorView;

    /**
     * Passed to the tab factory and stored as each fragment's isZone argument; it is protected and
     * not final, so a subclass can change it before tabs are built.
     */
    protected boolean zoneMode = true;

    @Override
    public void initLayout() {
        super.initLayout();

        // Views must be found here, before any state method runs, because showLoading, showContent
        // and showError all dereference them.
        initViews();
        log.debug("onCreate");
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        topView = (ViewGroup) findViewById(R.id.ll_top_view);
        userInfoContainer = (ViewGroup) findViewById(R.id.fl_userinfo_container);
        headerBgImage = (MGCImageView) findViewById(R.id.iv_head_bg);

        // The mgc_header drawable shows while the header image loads and stays when the load
        // fails.
        headerBgImage.setAsyncDefaultImage(R.drawable.mgc_header);
        headerBgImage.setAsyncFailImage(R.drawable.mgc_header);

        contentView4 = findViewById(R.id.ll_content);
        errorView = findViewById(R.id.ll_load_error);

    }

    /**
     * Activity Resume
     */
    @Override
    protected void onResume() {
        log.debug("onResume");
        super.onResume();
        // Tells the tracker the zone page resumed; onPause reports the matching pause.
        ZoneTrackEvent.getInstance().onZoneActivityResume();
    }

    /**
     * Activity Pause
     */
    @Override
    protected void onPause() {
        log.debug("onPause");
        super.onPause();
        ZoneTrackEvent.getInstance().onZoneActivityPause();
    }

    /**
     * 初始化布局
     */
    @Override
    protected int createBridge() {
        // Layout resource supplied to the base class through createBridge.
        return R.layout.mgc_template_home_activity3;
    }

    /**
     * 初始化内容
     */
    protected void initContentViews() {
        String gameId = getGameIdFromIntent();

        // Null and empty ids both show the error page, and no request is sent.
        if (TextUtils.isEmpty(gameId)) {
            this.showError("游戏ID为空");
            return;
        }

        // templateListener is a field initializer, so it already exists when this runs. A false
        // return shows the loading state until the listener answers; a true return leaves the
        // current state.
        boolean reloadTab = ZoneTemplateManager.getInstance(this).requestZoneTemplate(
                gameId, true, templateListener);
        if (!reloadTab) {
            this.showLoading();
        }
    }

    /**
     * Empty hook called last in onResult, once gameIdentity, tabs and content are in place.
     */
    protected void onTemplateLoaded() {

    }

    /**
     * 显示数据
     */
    private void showContent() {
        if (contentView4.getVisibility() != View.VISIBLE) {
            contentView4.setVisibility(View.VISIBLE);
        }

        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }

        // bindFlingListener here closes the loading dialog.
        bindFlingListener();
    }

    /**
     * 显示错误信息
     * @param errMsg
     */
    protected void showError(String errMsg) {

        if (this.contentView4.getVisibility() != View.INVISIBLE) {
            this.contentView4.setVisibility(View.INVISIBLE);
        }

        if (errorView.getVisibility() != View.VISIBLE) {
            log.error("showError vgLoadError setVisiblity VISIBLE");
            errorView.setVisibility(View.VISIBLE);
            // ViewStub显示后会被替换，需要重新查找实际的View
            if (errorView instanceof ViewStub)
                errorView = findViewById(R.id.ll_load_error);
            // Attached only on the transition to visible, and after the stub lookup, so taps on
            // the real view reach onClick's retry.
            errorView.setOnClickListener(this);
        }

        // An empty message keeps the existing label; otherwise the message gets the retry suffix
        // appended.
        if (!TextUtils.isEmpty(errMsg)) {
            ((TextView) findViewById(R.id.tv_error_label)).setText(errMsg + ", 点击重试");
        }

        bindFlingListener();
    }

    protected void bindFlingListener() {
        // The dialog is left alone while the activity is finishing.
        if (!isFinishing()) {
            LoadingUtils.dismissLoading();
        }
    }

    /**
     * 显示loading
     */
    protected void showLoading() {
        if (contentView4.getVisibility() != View.INVISIBLE) {
            contentView4.setVisibility(View.INVISIBLE);
        }

        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }

        // Shows the shared loading dialog with its fixed message.
        LoadingUtils.showLoading(this, "玩命加载中...");
    }

    /**
     * 获取gameId
     * @return
     */
    protected String getGameIdFromIntent() {
        // Returns null when the extra is absent; initContentViews checks for that.
        String gameId = getIntent().getStringExtra("SYB_GAME_ID_KEY");
        log.info("SybGameID:" + gameId);
        return gameId;
    }

    /**
     * 重新加载页签
     */
    final void reloadTabs() {
        // selectTab posts the real selection, so it runs after updateTabs completes.
        this.selectTab();
        this.updateTabs();
    }

    /**
     * 地带刷新回调
     */
    private ZoneTemplateManager.OnRequestZoneTemplateListener templateListener = new BaseTemplateRequestListener(
            this);

    /**
     * 解析GameIdentity
     * @param zoneTemplate
     */
    private void resolveGameIdentity(ZoneTemplate zoneTemplate) {
        // Every later apply step reads this field, so it must be set first.
        gameIdentity = ZoneTemplateManager.toGameIdentity(zoneTemplate);
        log.info("gameIdentity:" + gameIdentity);
    }

    /**
     * 恢复UserInfo
     */
    private void resumeUserInfo() {
        if (userInfoController != null) {
            // Re-registers the user-info listeners when the page becomes sticky.
            userInfoController.registerListeners();
        }
    }

    @Override
    protected void onStickyStateChanged(boolean isSticky) {
        super.onStickyStateChanged(isSticky);
        // true re-registers the user-info listeners, and false goes to pauseUserInfo.
        if (isSticky)
            resumeUserInfo();
        else
            pauseUserInfo();
    }

    /**
     * 暂停UserInfo
     */
    private void pauseUserInfo() {
        if (userInfoController != null) {
            userInfoController.getHost();
        }
    }

    /**
     * 应用模板
     * @param zoneTemplate
     */
    private void applyTemplate(ZoneTemplate zoneTemplate) {
        // Order matters: user info, header and tabs each read the gameIdentity set by the first
        // call.
        resolveGameIdentity(zoneTemplate);
        applyUserInfo(zoneTemplate);
        applyHeader(zoneTemplate);
        applyTabs(zoneTemplate);
    }

    /**
     * 应用头部信息
     * @param zoneTemplate
     */
    private void applyHeader(ZoneTemplate zoneTemplate) {
        ZoneTemplateGameInfo zoneGame = zoneTemplate.getGameInfo();
        setupHeader(gameIdentity, zoneGame.getSlogan(), zoneGame.getPkgName(),
                zoneTemplate.getGlobal().isShowDlButton());
    }

    /**
     * 应用UserInfo
     * @param zoneTemplate
     */
    private void applyUserInfo(ZoneTemplate zoneTemplate) {
        // With user info the top area is 170dp tall and the controller fills
        // fl_userinfo_container; without it the area is 110dp and the container is hidden.
        if (zoneTemplate.getGlobal().isHasUserinfo()) {
            topView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DeviceUtils.dipToPx(this, 170.0F)));
            userInfoController = new UserInfoViewController();
            userInfoController.setArguments(gameIdentity, zoneTemplate.getGlobal().isHasSign(),
                    zoneTemplate.getGlobal().getUserinfoH5());

            // The controller is attached into the container view by id.
            addViewController(userInfoController, R.id.fl_userinfo_container);
        }else{
            topView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DeviceUtils.dipToPx(this, 110.0F)));
            userInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 应用Tabs
     * @param zoneTemplate
     */
    private void applyTabs(ZoneTemplate zoneTemplate) {
        List<Tab> tabs = ZoneTemplateTabFactory.createTabs(zoneTemplate,
                gameIdentity, zoneMode);
        log.info("mTabs:" + tabs.size());

        // An empty result keeps the existing tabs.
        if (tabs.size() != 0) {
            this.setTabs(tabs);
        }
    }

    /**
     * 获取GameIdentity
     */
    @Override
    protected GameIdentity getGameIdentity() {
        return gameIdentity;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        log.debug("onNewIntent");

        boolean autoDownloadGame = intent.getBooleanExtra("KEY_AUTO_DOWNLOAD_GAME", false);
        // A new intent only reselects a tab from tab_tag_id; the template is not requested again.
        this.selectTab();
    }

    /**
     * 设置头部headerInfo
     * @param gameIdentity
     * @param slogan
     * @param pkgName
     * @param isLaunch
     */
    private void setupHeader(GameIdentity gameIdentity, String slogan, String pkgName, boolean isLaunch) {

        String gametilte = gameIdentity.getName();

        // GameName太长时进行裁剪
        if (gametilte.length() > 10) {
            // Names longer than 10 characters are cut: a 12-character name keeps its first 10 and
            // gains "...", giving 13 characters, while shorter names stay whole.
            gametilte = gametilte.substring(0, 10) + "...";
        }

        setTitle(gametilte);

        loadHeaderImage(gameIdentity.getHeaderCfg().mHeaderBckImageUrl);

        // The auto-download flag is read from the activity's current intent.
        boolean autoDownloadGame = getIntent().getBooleanExtra("KEY_AUTO_DOWNLOAD_GAME", false);

        MGCDownloadButton downloadButton = (MGCDownloadButton) findViewById(R.id.btn_download_game);
        downloadButton.setDefaultTextColor(getResources().getColor(R.color.white));
        downloadButton.setBackgroundResource(R.drawable.mgc_wf_download_btn_bg);

        // One controller per template result wires the icon, label, launch button and download
        // button.
        headerController = new GameHeaderController(this, gameIdentity, slogan,
                pkgName,
                (ImageView) findViewById(R.id.iv_game_icon),
                (TextView) findViewById(R.id.tv_game_label),
                (Button) (findViewById(R.id.btn_launch_game)), downloadButton,
                autoDownloadGame, isLaunch);

        headerController.init();
    }

    private void loadHeaderImage(String url) {
        // Async load; the default and fail drawables set in initViews cover loading and errors.
        headerBgImage.setAsyncImageUrl(url);
    }

    /**
     * 选择页签
     */
    private void selectTab() {
        int zoneModule = 0;

        if (this.getIntent() != null) {
            // A missing extra or a null intent keeps tag id 0.
            zoneModule = this.getIntent().getIntExtra("tab_tag_id", 0);
        }

        List<Tab> tabs = getTabs();
        int position = 0;
        if (tabs != null) {
            // No break, so the last matching tab wins and no match gives 0. Example: tag ids [2,
            // 7, 7] with tab_tag_id 7 give position 2.
            for (int i = 0; i < tabs.size(); ++i) {
                if (tabs.get(i).getTagId() == zoneModule) {
                    position = i;
                }
            }
        }
        GameIdentity gameIdentity = getGameIdentity();
        log.debug("initTabGameIdentity:" + gameIdentity + ", " + getClass().getSimpleName());

        // After reporting, tab timing starts only if an identity and tabs exist and the position
        // is in range, using that tab's title.
        this.reportZoneEvent(this.getGameIdentity(), position, zoneModule);

        // TrackEvent
        if (gameIdentity != null && tabs != null && position < tabs.size())
            ZoneTrackEvent.getInstance().startTrackZoneTab(gameIdentity.getGameId(),
                    position, tabs.get(position).getTitle());

        // select position tab
        mainHandler.post(new BaseTabSelectRunnable(this, position));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the error view reloads, by repeating the whole template request.
        if (v.getId() == R.id.ll_load_error) {
            log.debug("reload");
            // 点击错误页重新加载
            initContentViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // gameIdentity can be null here if no template was applied. Both zone and tab tracking are
        // ended as the page goes away.
        MtaReportUtils.endZoneEvent(getGameIdentity());
        ZoneTrackEvent.getInstance().endTrackZone();
        ZoneTrackEvent.getInstance().endTrackZoneTab();
    }

    /**
     * Applies a loaded template and shows the page; a failure shows the error page to retry.
     */
    static class BaseTemplateRequestListener implements ZoneTemplateManager.OnRequestZoneTemplateListener {
        private final ZoneTemplateBaseActivity activity;

        BaseTemplateRequestListener(ZoneTemplateBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(ZoneTemplate zoneTemplate) {
            // Order matters: identity and tabs are set first, selection and content follow, and
            // the subclass hook runs last.
            activity.applyTemplate(zoneTemplate);
            activity.reloadTabs();
            activity.showContent();
            activity.onTemplateLoaded();
        }

        @Override
        public void onError(BaseError error) {
            log.error("requestZoneTemplate error:" + error);
            // The error's display message becomes the retry label text.
            activity.showError(error.getDisplayMessage());
        }
    }

    /**
     * Carries the index found by selectTab to the main handler, which later calls the base
     * two-argument selectTab with false.
     */
    static class BaseTabSelectRunnable implements Runnable {
        private final ZoneTemplateBaseActivity activity;
        private final int position;

        BaseTabSelectRunnable(ZoneTemplateBaseActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void run() {
            activity.selectTab(position, false);
        }
    }
}
