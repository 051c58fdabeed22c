/*
 * Shows the detail page for one game, identified by a long id taken from the saved state or the
 * launching Intent. onCreate reads the id, sends a detail request whose answer goes to uiHandler,
 * builds the info views and shows a loading state. bindDetailInfo fills the views and screenshots,
 * then requests related games, which showRecommendList places into four fixed slots. initTabs adds
 * an info page plus one web page per non-empty comment, article or bbs url, shown through a
 * ViewPager and a tab strip that are kept in step. The static currentBaseInfo carries game data
 * from start() into the new instance and is cleared in onDestroy.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TRecommendGameInfo;
import TelreZo.TUnitBaseInfo;
import TelreZo.TUnitDetailInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.game.GameTools;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.IconImageView;
import com.tencent.gamejoy.ui.global.widget.ImageAdapter;
import com.tencent.gamejoy.ui.global.widget.TotalTabLayout;
import com.tencent.gamejoy.ui.global.widget.downloadbtn.DownloadButton;
import com.tencent.gamejoy.webview.ui.GameWebView;

import java.util.ArrayList;
import java.util.List;

public class QQGameDetailActivity extends TActivity {

    /**
     * Set by start() before launch, so initViews can show the name and set up the download button
     * before the detail response arrives. bindDetailInfo overwrites it with server data and
     * onDestroy clears it; being static, a later start() replaces it for whichever instance reads
     * it next.
     */
    static TUnitBaseInfo currentBaseInfo = null;
    long gameId;

    TUnitBaseInfo baseInfo;
    String gameIntro;
    private ArrayList<String> smallPreviews;
    private ArrayList<String> bigPreviews;
    private View infoView;
    private IconImageView softwareIcon;

    private DownloadButton downloadButton;
    private TextView softwareMarkView;

    /**
     * The initial 5 is replaced in initTabs, which resets it to 1 for the info page and adds one
     * per non-empty url; the pager count and the bounds checks in selectTab and switchTab read it.
     */
    private int tabCount = 5;

    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    /**
     * -1 means no tab chosen yet; onResume then reports the info page ids 213 and 1007 instead of
     * indexing the id lists.
     */
    private int currentTab = -1;
    /**
     * tabFragments and tabUrls are parallel, and entry k belongs to pager position k+1, because
     * position 0 is always infoView.
     */
    private ArrayList<GameWebView> tabFragments = new ArrayList<GameWebView>();
    private ArrayList<String> tabUrls = new ArrayList<String>();
    /**
     * Indexed by pager position, with entry 0 for the info page, so onResume can look up the ids
     * of currentTab directly.
     */
    ArrayList<Integer> tabReportIds = new ArrayList<Integer>();
    ArrayList<Integer> tabClickIds = new ArrayList<Integer>();
    boolean paused = false;

    private TUnitDetailInfo detailInfo;

    Handler uiHandler = new QQGameDetailHandler(this);

    private List<TRecommendGameInfo> recommendList = null;

    /**
     * One holder per slot, matching the layout ids layout_relative_app0 to layout_relative_app3
     * resolved in initRecommendViews.
     */
    private RecommendHolder[] recommendHolders = new RecommendHolder[4];

    View showAllButton;
    // size
    private TextView fileSizeView;
    // 下载量
    private TextView downloadCountView;
    private TextView developerView;
    private TextView comeFromView;
    // 类型
    private TextView categoryView;
    // 当前版本
    private TextView versionView;
    private RatingBar ratingBar;
    private int starRating;
    TextView briefInfoView;
    private TextView newFeatureView;
    private ViewGroup newFeatureLayout;
    private ViewGroup briefInfoLayout;

    /** 显示更多游戏图片 */
    private View showSnapshotButton;

    /** 截图 */
    ImageAdapter snapshotAdapter;
    /**
     * Up to three rows of two screenshots each; row 0 is filled on bind, rows 1 and 2 only when
     * the user expands.
     */
    private LinearLayout[] snapshotLines = new LinearLayout[3];

    private ViewGroup appsLayout;
    private ViewGroup appsContentLayout;
    ViewGroup appDetailLayout;
 // 等待
    ViewGroup loadingLayout;
    ViewGroup errorLayout; // 请求热门推荐等错误时显示

    AdapterView.OnItemClickListener itemClickListener = new QQGameItemListener(this);

    private View.OnClickListener briefClickListener = new QQGameExpandDescClickListener(this);

    private TabClickListener tabClickListener = null;

    private String gameName;
    TotalTabLayout tabLayout;

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with addInstallObserver in onResume, so install events stop reaching the handler
        // while the page is in the background.
        MainLogicCtrl.apkInstalled.removeInstallObserver(uiHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.game_detail_layout);
        // contentRoot comes from TActivity; when it is null the activity ends before any view
        // lookup or request.
        if(contentRoot == null){
        	finish();
        	return;
        }
        // finish() inside readGameId only schedules the end, so initViews still runs after a
        // missing id.
        readGameId(savedInstanceState);
        initViews();
        setGestureEnabled(true);
        this.showLoading();
    }

    /**
     * 初始化title控件
     */
    @Override
    protected void ensureTitlebar(){
    	super.ensureTitlebar();
    	this.getTitlebar().getRightImageView().setVisibility(View.VISIBLE);
    	this.getTitlebar().getRightImageView().setImageResource(R.drawable.titlebar_button_share);
    	this.getTitlebar().getRightLayout().setOnClickListener(new QQGameShareClickListener(this));
    }

    /**
     * 读取游戏id
     */
    private void readGameId(Bundle saveBundle) {
        Bundle bundle;
        // Saved state is preferred over the Intent extras when both exist.
        if (saveBundle != null) {
            bundle = saveBundle;
        } else {

            bundle = getIntent().getExtras();
        }

        if (bundle == null) {
            finish();
            return;
        }

        // Bundle.getLong yields 0 for a missing key, so an absent key and an explicit 0 both end
        // the activity.
        gameId = bundle.getLong("GAME_ID_KEY");
        if (gameId == 0) {
            finish();
            return;
        }
        // The response is delivered to uiHandler; until then the loading layout stays visible.
        MainLogicCtrl.protocolSend.requestSoftDetail(uiHandler, gameId);
    }

    void initTabs(TUnitDetailInfo unitDetailInfo) {
        // Restarts at 1 for the info page, which is always present.
        tabCount = 1;
        tabFragments.clear();

        ArrayList<String> tabNames = new ArrayList<String>();
        tabNames.add(getString(R.string.detail_infomation));
        // Ids are inserted at the pager position they describe. Example: with comment and bbs urls
        // only, positions are 0 info (213/1007), 1 comment (214/1008), 2 bbs (216/1010), and
        // tabCount ends at 3.
        tabReportIds.add(0, 213);
        tabClickIds.add(0, 1007);

        if (!TextUtils.isEmpty(unitDetailInfo.commentUrl)) {
            tabFragments.add(new GameWebView(this,0));
            tabUrls.add(unitDetailInfo.commentUrl);
            tabNames.add(getString(R.string.detail_mark));
            tabReportIds.add(tabCount, 214);
            tabClickIds.add(tabCount, 1008);
            tabCount++;
        }
        if (!TextUtils.isEmpty(unitDetailInfo.baseInfo.articleUrl)) {
            tabFragments.add(new GameWebView(this,0));
            tabUrls.add(unitDetailInfo.baseInfo.articleUrl);
            tabNames.add(getString(R.string.miji));
            tabReportIds.add(tabCount, 215);
            tabClickIds.add(tabCount, 1009);
            tabCount++;
        }
        if (!TextUtils.isEmpty(unitDetailInfo.baseInfo.bbsUrl)) {
            tabFragments.add(new GameWebView(this,0));
            tabUrls.add(unitDetailInfo.baseInfo.bbsUrl);
            tabNames.add(getString(R.string.bbs));
            tabReportIds.add(tabCount, 216);
            tabClickIds.add(tabCount, 1010);
            tabCount++;
        }

        // With only the info page, the pager is hidden and infoView is moved into infor_layout to
        // fill it; removing it first avoids adding a view that already has a parent.
        if (tabCount == 1) {
            viewPager.setVisibility(View.GONE);
            RelativeLayout container = (RelativeLayout) findViewById(R.id.infor_layout);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            container.removeView(infoView);
            container.addView(infoView, params);
        } else {
            // The tab strip is handed to the glass title bar helper rather than placed in this
            // layout.
            tabLayout = new TotalTabLayout(this);
            tabLayout.setTabs(this, tabNames.toArray(new String[tabNames.size()]));
            getGlassTitleBarHelper().setTabLayout(tabLayout);

            LinearLayout tabContentLayout = (LinearLayout) infoView.findViewById(R.id.info_layout_container);

            viewPager.setOnPageChangeListener(new QQGameDetailPageChangeListener(this));

            pagerAdapter = new TabPagerAdapter();
            viewPager.setAdapter(pagerAdapter);

            tabClickListener = new TabClickListener();
            // Each tab view is tagged with its position, which TabClickListener reads back as the
            // target index.
            for (int i = 0; i < tabCount; i++) {
                View tabView = tabLayout.getTabView(i);
                tabView.setTag(i);
                tabView.setOnClickListener(tabClickListener);
            }
            // currentTab is still -1 here, so selectTab(0) passes its guard and highlights the
            // first tab.
            selectTab(0);
            tabLayout.moveIndicator(0);
        }
    }

    /**
     * Caches the views of one recommendation slot so fillRecommendApps need not look them up
     * again.
     */
    class RecommendHolder {
        public IconImageView icon;
        public ImageView badge;
        public TextView nameView;
        public TextView categoryView;
        public ViewGroup container = null;
    }

    /**
     * 显示推荐列表
     */
    protected void showRecommendList(List<TRecommendGameInfo> list) {

        // A null or empty list is handled as an error, showing errorLayout instead of empty slots.
        if (list == null || list.size() == 0) {
            showRecommendError(null);
        } else {
            appsContentLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            recommendList = list;
            fillRecommendApps(list);
        }
    }

    /**
     * 显示推荐列表
     *
     */
    private void fillRecommendApps(List<TRecommendGameInfo> list) {
        int count = Math.min(4, list.size());

        int listIndex = 0;
        // Stops at four slots or at the end of the list; with two games, slots 0 and 1 become
        // visible and slots 2 and 3 stay INVISIBLE, keeping their space.
        for (int i = 0; (i < 4) && (listIndex < list.size()); i++, listIndex++) {
            TRecommendGameInfo info = list.get(listIndex);

            recommendHolders[i].nameView.setText(info.gameName);
            recommendHolders[i].badge.setVisibility(View.GONE);
            recommendHolders[i].icon.setAsyncImageUrl(info.iconUrl);
            recommendHolders[i].container.setOnClickListener(new QQGameRecommendClickListener(this, info));
            recommendHolders[i].container.setVisibility(View.VISIBLE);
        }
    }

    private void initRecommendViews() {
        appsLayout = (ViewGroup) infoView.findViewById(R.id.layout_relative_apps);
        appsContentLayout = (ViewGroup) infoView.findViewById(R.id.layout_relative_apps_content);
        appDetailLayout = (ViewGroup) infoView.findViewById(R.id.layout_relativeapp_detail);
        appDetailLayout.setVisibility(View.GONE);

        loadingLayout = (ViewGroup) infoView.findViewById(R.id.layout_waiting);
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout = (ViewGroup) infoView.findViewById(R.id.layout_error);
        errorLayout.setVisibility(View.GONE);
        errorLayout.setOnClickListener(new QQGameFollowClickListener(this));

        for (int i = 0; i < 4; i++) {
            recommendHolders[i] = new RecommendHolder();
            // Ids are found by name, so each of layout_relative_app0 to 3 must exist in the
            // layout; the container is dereferenced at once.
            int id = getResources().getIdentifier("layout_relative_app" + i, "id", getPackageName());
            recommendHolders[i].container = (ViewGroup) appsLayout.findViewById(id);
            recommendHolders[i].badge = (ImageView) recommendHolders[i].container.findViewById(R.id.first_rel);
            recommendHolders[i].icon = (IconImageView) recommendHolders[i].container.findViewById(R.id.app_icon);
            recommendHolders[i].nameView = (TextView) recommendHolders[i].container.findViewById(R.id.app_name);
            recommendHolders[i].categoryView = (TextView) recommendHolders[i].container.findViewById(R.id.app_cate);
            // Slots stay invisible until fillRecommendApps fills them.
            recommendHolders[i].container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 数据请示完成，填充数据
     */
    void bindDetailInfo(TUnitDetailInfo info) {
        // Fields are assigned before the null check, so currentBaseInfo is updated even when the
        // activity then finishes.
        detailInfo = info;
        baseInfo = detailInfo.baseInfo;
        currentBaseInfo = baseInfo;
        starRating = detailInfo.starRatingNum;

        // Without baseInfo there is no name, icon or download data, so the page is closed.
        if (baseInfo == null) {
            finish();
            return;
        }
        gameName = baseInfo.gameName;
        TextView softName = (TextView) infoView.findViewById(R.id.software_name);
        if(!MainLogicCtrl.apkInstalled.hasInstalledApps()){
	        MainLogicCtrl.apkUpdate.addUpdate(baseInfo);
	        MainLogicCtrl.apkInstalled.findApkInfo(baseInfo.runPkgName);
        }

        softName.setText(gameName);
        gameIntro = detailInfo.gameIntro;
        // Small preview urls feed the thumbnails and big ones are handed to the adapter as the
        // larger pictures.
        smallPreviews = GameTools.splitToList(detailInfo.smallPreviewUrl);
        bigPreviews = GameTools.splitToList(detailInfo.bigPreviewUrl);
        // false fills only the first row; the expand button later calls this again with true.
        fillSnapshots(false);

        bindInfoViews();
        softwareIcon.setAsyncImageUrl(baseInfo.iconUrl);

        // 请求热门推荐
        MainLogicCtrl.protocolSend.requestRelatedGame(uiHandler, baseInfo.gameId);
    }

    /**
     * @param showAll
     *            True显示所有的游戏图片
     */
    void fillSnapshots(boolean showAll) {

    	// The adapter and row lookups are made once, so an expand call reuses the same adapter and
    	// continues its positions.
    	if(snapshotAdapter == null){
    		snapshotAdapter = new ImageAdapter(this);
    		snapshotAdapter.setImageUrls(smallPreviews);
    		snapshotAdapter.setPicUrls(bigPreviews);
    		snapshotAdapter.setPid(baseInfo.gameId);
    		 snapshotLines[0] = (LinearLayout) infoView.findViewById(R.id.line1);
    	        snapshotLines[1] = (LinearLayout) infoView.findViewById(R.id.line2);
    	        snapshotLines[2] = (LinearLayout) infoView.findViewById(R.id.line3);
    	}

        // Collapsed mode fills row 0 with images 0 and 1; expanded mode starts at row 1 and image
        // 2 so row 0 is not added twice. At most six images are placed.
        int lineCount = 1;
        int position = 0;
        if(showAll){
        	lineCount = snapshotLines.length;
        	position = 2;
        }
        // Cell height is half of the screen width left after 16 px and three 10 dp gaps, times
        // 1.5. Example: 720 px wide at 2 px per dp gives (720 - 16 - 60) / 2 = 322 and a height of
        // 483; widths come from equal weights.
        int size = (DLApp.screenWidth - 16 - Tools.getPixFromDip(10, this) * 3) / 2;
        int smallIconHeight = (int) (size * 1.5);
        for (int i = showAll ? 1 : 0; i < lineCount; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, smallIconHeight);
            params.weight = 1;
            // Outer margins are 10 dp and inner ones 5 dp, so the two cells in a row mirror each
            // other.
            params.leftMargin = Tools.getPixFromDip(10, this);
            params.rightMargin = Tools.getPixFromDip(5, this);

            if (position < snapshotAdapter.getCount()) {
                View child = snapshotAdapter.getView(position++, null, null);
                if (child != null) {
                    child.setOnClickListener(new QQGameItemClickListener(this));
                    snapshotLines[i].addView(child, params);
                    snapshotLines[i].setVisibility(View.VISIBLE);
                }
            }
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, smallIconHeight);
            params2.leftMargin = Tools.getPixFromDip(5, this);
            params2.rightMargin = Tools.getPixFromDip(10, this);
            params2.weight = 1;
            if (position < snapshotAdapter.getCount()) {
                View child2 = snapshotAdapter.getView(position++, null, null);
                if (child2 != null) {
                	 child2.setOnClickListener(new QQGameCommentClickListener(this));
                    snapshotLines[i].addView(child2, params2);
                }
            } else {
                // When no image is left for the right cell, an empty view keeps the left image at
                // half width, and the loop stops filling further rows.
                View child2 = new View(this);
                snapshotLines[i].addView(child2, params2);
                break;
            }

        }
        showSnapshotButton = infoView.findViewById(R.id.show_snapshot);
        // The count button shows only in collapsed mode with more than two images, e.g. "5张截图" for
        // five; after expanding it is hidden, so expansion happens once.
        if (!showAll && snapshotAdapter.getCount() > 2) {
            ((TextView) infoView.findViewById(R.id.name_pic)).setText(snapshotAdapter.getCount() + "张截图  ");
            showSnapshotButton.setOnClickListener(new QQGameOpenClickListener(this));
        } else {
            showSnapshotButton.setVisibility(View.GONE);
        }
    }

    public static void start(Context context, long gameId) {
        // Passing null also clears any game data left by an earlier start.
        start(context, gameId, null);
    }

    public static void start(Context context, long gameId, TUnitBaseInfo baseInfo) {

    	// Stored before launch so the new instance can read it in initViews.
    	currentBaseInfo = baseInfo;
        Intent i = new Intent(context, QQGameDetailActivity.class);
        i.putExtra("GAME_ID_KEY", gameId);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Exceptions from startActivity are only printed, so the caller gets no sign that the
        // launch failed.
        try {
			context.startActivity(i);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * 填充信息页面
     */
    private void bindInfoViews() {

        setTitleText(gameName);
        // starLevel is on a 0 to 100 scale here; 45 becomes 4.5 stars, and the float cast keeps
        // the fraction.
        ratingBar.setRating((float) detailInfo.baseInfo.starLevel / 10);

        // 大小
        if (baseInfo != null && baseInfo.downInfo != null) {
            fileSizeView.setText(Tools.BaseTool.formatFileSize(baseInfo.downInfo.pkgSize));
        }

        // 版本
        versionView.setText(baseInfo.upgradeVerName);
        categoryView.setText(detailInfo.category);
        downloadCountView.setVisibility(View.GONE);
        String developer = detailInfo.developer;
        // 软件的标识
        softwareMarkView.setVisibility(View.GONE);

        // 设置开发商
        developerView.setText(developer);

        // 描述文字
        if (TextUtils.isEmpty(gameIntro)) {
            // A placeholder keeps the section from being empty.
            gameIntro = "暂无介绍";
        }
        briefInfoView.setText(gameIntro);

        // The new-feature section is shown only for a non-empty verIntro.
        if (baseInfo.verIntro != null && baseInfo.verIntro.length() > 0) {
            newFeatureLayout.setVisibility(View.VISIBLE);
            newFeatureView.setText(baseInfo.verIntro);
        } else {
            newFeatureLayout.setVisibility(View.GONE);
        }
        // currentBaseInfo now holds the server data set in bindDetailInfo, so the button is
        // reconfigured with it.
        if(currentBaseInfo!=null){
		   downloadButton.setBaseInfo(currentBaseInfo);
		   downloadButton.setReportInfo(hasBaseApplication(), getLastPage(), "06",0);
	   }
        uiHandler.postDelayed(new QQGameRefreshTask(this), 500);
    }

    /**
     * 简介超过4行时折叠，并允许点击展开
     */
    final void collapseBriefInfo() {
        // getLineCount is 0 until the text has been laid out, which takes the hide branch.
        // Example: six laid-out lines are capped to four, and both the text and the button become
        // clickable.
        if (!TextUtils.isEmpty(gameIntro)) {
            if (briefInfoView.getLineCount() <= 4) {
                showAllButton.setVisibility(View.GONE);
            } else {
                briefInfoView.setMaxLines(4);
                showAllButton.setOnClickListener(briefClickListener);
                briefInfoView.setOnClickListener(briefClickListener);
            }
        }
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY_SHARE;
    }

    private void initViews() {

        viewPager = (ViewPager) findViewById(R.id.tab_content_viewflipper);
        // The title can show the name passed to start() before the detail response arrives.
        if (currentBaseInfo != null)
            gameName = currentBaseInfo.gameName;

        setTitleText(gameName);
        // Inflated without a parent; initTabs later places it either as pager page 0 or directly
        // into infor_layout.
        infoView = getLayoutInflater().inflate(R.layout.game_detail_info, null);

        softwareIcon = (IconImageView)infoView.findViewById(R.id.software_icon);

        ratingBar = (RatingBar) infoView.findViewById(R.id.RatingBar01);
        // size
        fileSizeView = (TextView) infoView.findViewById(R.id.tv_fileSize);

        // 下载量
        downloadCountView = (TextView) infoView.findViewById(R.id.tv_download_count);

        // 类型
        categoryView = (TextView) infoView.findViewById(R.id.tv_category);

        // 当前版本
        versionView = (TextView) infoView.findViewById(R.id.tv_version);

        // 简信息
        briefInfoLayout = (ViewGroup) infoView.findViewById(R.id.layout_brief_info);

        // 标签
        softwareMarkView = (TextView) infoView.findViewById(R.id.software_mark);

        briefInfoView = (TextView) infoView.findViewById(R.id.tv_brief_info);

        showAllButton = infoView.findViewById(R.id.show_all_content);
        newFeatureLayout = (ViewGroup) infoView.findViewById(R.id.layout_new_feature);
        newFeatureView = (TextView) infoView.findViewById(R.id.tv_new_feature);

        developerView = (TextView) infoView.findViewById(R.id.tv_developer);
        comeFromView = (TextView) infoView.findViewById(R.id.tv_come_from);

        downloadButton = (DownloadButton) infoView.findViewById(R.id.download_button);
        downloadButton.setBackgroundResource(R.drawable.detail_download_btn_bg);
        // Same setup as in bindInfoViews, here using the data passed to start().
        if(currentBaseInfo!=null){
		   downloadButton.setBaseInfo(currentBaseInfo);
		   downloadButton.setReportInfo(hasBaseApplication(), getLastPage(), "06",0);
	   }
        initRecommendViews();

    }

    void selectTab(int tab) {

        // Repeats and out-of-range indexes are ignored, so the highlight never points past
        // tabCount.
        if (tab == currentTab || tab < 0 || tab > tabCount - 1) {
            return;
        }

        // All tabs are cleared first so exactly one stays highlighted.
        for (int i = 0; i < tabCount; i++) {
            tabLayout.setTabSelected(i, false);
        }
        currentTab = tab;
        tabLayout.setTabSelected(tab, true);
    }

    private class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag is the position set in initTabs.
            Integer id = (Integer) v.getTag();
            switchTab(id, false);
        }
    }

    /**
     * 切换到指定的tab
     */

    protected void switchTab(int index, boolean animation) {
        if (index == currentTab || index < 0 || index > tabCount - 1) {
            return;
        }
        selectTab(index);
        // The pager scrolls smoothly; its page-change listener sees the new page as well.
        viewPager.setCurrentItem(index, true);
    }

    // 热门推荐请求接错误时显示错误
    void showRecommendError(Message msg) {

        appsContentLayout.setVisibility(View.GONE);
        // Looked up on the whole activity and null-checked, so a layout without this title view is
        // tolerated.
        View view = findViewById(R.id.layout_relative_apps_content_title);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示数据获取失败，显示图标
     */
    void showDetailError(String errorMsg) {

        hideLoading();
        // Replaces the loading state with a failure overlay; its listener receives the overlay
        // view.
        View view = findViewById(R.id.detail_failed_layout);
        view.setVisibility(View.VISIBLE);

        view.setOnClickListener(new QQGameHideViewClickListener(this, view));
        ImageView imageView = (ImageView) findViewById(R.id.detail_failed_image);
        imageView.setImageResource(R.drawable.jusangque);

        // A null errorMsg is appended as the text "null".
        showToast("获取详情失败。" + errorMsg);

    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Listeners, preview lists, holders and the tab strip are released so views and data are
    	// not held after destruction.
    	destroyed = true;
    	if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }
        if (snapshotAdapter != null) {
            snapshotAdapter.recycle();
            snapshotAdapter = null;
        }
        if(smallPreviews != null){
        	smallPreviews.clear();
        	smallPreviews = null;
        }
        if(bigPreviews != null){
        	bigPreviews.clear();
        	bigPreviews = null;
        }
        if(briefInfoLayout != null){
        	briefInfoLayout.setOnClickListener(null);
        	briefInfoLayout = null;
        }
        if(recommendList != null){
        	recommendList.clear();
        	recommendList = null;
        }
        if(recommendHolders != null){
        	for(int i = 0; i < recommendHolders.length; ++i){
        		RecommendHolder holder = recommendHolders[i];
        		if(holder != null){
        			if(holder.container != null){
        				holder.container.setOnClickListener(null);
        				holder.container = null;
        			}
        			holder.icon = null;
        			holder.nameView = null;
        			holder.categoryView = null;
        		}
        	}
        	recommendHolders = null;
        }
        if(tabLayout!= null){
        	tabLayout.release();
        	tabLayout = null;
        }
        uiHandler = null;
        // Cleared so a later launch without game data does not show this game.
        currentBaseInfo = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // softwareIcon is null only when onCreate returned before initViews, so registration and
        // reporting are skipped then.
        if(softwareIcon == null){
        	return;
        }
        // Paired with removeInstallObserver in onPause.
        MainLogicCtrl.apkInstalled.addInstallObserver(uiHandler);
        if (baseInfo != null) {
        	// The icon url is chosen again from baseInfo on each resume.
        	String url = Tools.getAvaiableIconUrl(baseInfo);
            softwareIcon.setAsyncImageUrl(url);
        }
        // Before any tab is chosen, the info page ids 213 and 1007 are reported, the same values
        // kept at index 0 of the id lists.
        if (currentTab < 0) {

            MainLogicCtrl.statics.reportEvent(213);
            MainLogicCtrl.statics.reportEventWithValue(1007, 1);
        } else {
            MainLogicCtrl.statics.reportEvent(tabReportIds.get(currentTab).intValue());
            MainLogicCtrl.statics.reportEventWithValue(tabClickIds.get(currentTab).intValue(), 1);
        }
        selectTab(currentTab);
    }

	@Override
	public String hasBaseApplication() {
		// Passed as the first argument of setReportInfo for the download button.
		return "1022";
	}

	/**
	 * Serves pager pages as plain views: infoView at position 0 and the web views after it.
	 */
	class TabPagerAdapter extends PagerAdapter{

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

            if (object != null) {
                // Pages the pager drops are detached; when it needs them again instantiateItem
                // adds them back and reloads the url.
                container.removeView((View) object);
            }
		}

		@Override
		public int getCount() {
			// Reads tabCount live, so it matches the value set by initTabs.
			return tabCount;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page object is its own view.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			View view;
			// Position 0 is infoView; position k maps to tabFragments[k-1] and tabUrls[k-1], e.g.
			// position 2 loads the second url after scrolling the web view to the top.
			if (position == 0) {
                container.addView(infoView);

                view = infoView;
            } else if (position - 1 < tabFragments.size()) {
                view = tabFragments.get(position - 1);
                view.scrollTo(0,0);
                ((GameWebView) view).loadUrl(tabUrls.get(position - 1));
                container.addView(view);
            }
            else {
            	// Out-of-range positions return infoView without attaching it.
            	view = infoView;
            }

            return view;
		}
	}
}
