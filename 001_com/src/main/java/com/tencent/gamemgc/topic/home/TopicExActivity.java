/*
 * Shows one topic page: a pull-to-zoom header with the topic picture and title, a fixed top bar,
 * an info area with summary, participant avatars and join count, and three feed tabs. onCreate
 * reads the topic and an optional start rectangle from the intent, sizes and wires the views, and
 * grows the header out of that rectangle before the tabs are built. It then asks TopicExModel for
 * the topic's info, which returns through TopicInfoListener. The info view's layout position acts
 * as the scroll offset and drives the header height and the bar's right area. Back plays the
 * reverse animation before finishing.
 */
package com.tencent.gamemgc.topic.home;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.activity.topic.PubTrendTipsViewHolder;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TopicReportHelper;
import com.tencent.gamemgc.activity.topic.TopicShare;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.activity.topic.special.AddHotListManager;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.common.util.CommonToHybrid;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.report.TopicTrackEvent;
import com.tencent.gamemgc.topic.edit.v2.TopicEditFragment;
import com.tencent.gamemgc.topic.edit.v2.TopicEditFragmentHelper;
import com.tencent.gamemgc.topic.feeds.TopicComprehensiveFeedsFragment;
import com.tencent.gamemgc.topic.feeds.TopicMultipleFeedsAdapter;
import com.tencent.gamemgc.topic.head.PullToZoomBase;
import com.tencent.gamemgc.topic.head.TopicZoomView;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Observer so EventCenter can deliver "PreViewSavedEvent"; the registration lasts from
 * onCreate to onDestroy.
 */
public class TopicExActivity extends MGCActivity implements Observer {

    /**
     * One model per screen: loadTopicInfo configures it and loadJoinCount then sends the request,
     * in that order.
     */
    private TopicExModel model = new TopicExModel();
    /**
     * 20 dp in pixels; the bar's right area hides once scrollY comes within this distance of
     * maxScroll.
     */
    private int avatarMargin;
    /**
     * 100 dp in pixels, taken off the total width budget when the summary is ellipsized, so the
     * last line ends short.
     */
    private int ellipsizeReserve;
    /**
     * Minus 60 dp in pixels: the bar enters from this offset and exits to it, and animateTopBar
     * uses twice its magnitude as the hidden position.
     */
    private int topBarOffset;
    /**
     * Display width in pixels; with zoomPadding (16 dp) it gives the header's scale at card size,
     * (screenWidth - zoomPadding) / screenWidth.
     */
    private float screenWidth;
    private float zoomPadding;

    /**
     * Views of the fixed bar and the zoom header, looked up once in initTopBarViews.
     */
    static class TopBarViews {
        View topBarView;
        View backButton;
        TextView titleView;
        PullToZoomBase pullHead;
        View joinButton;
        View shareButton;
        View rightArea;
    };

    /**
     * Views of the info area below the header, plus its scroll tracking.
     */
    static class InfoViews {
        View infoView;
        LinearLayout headContainer;
        TextView joinNumView;
        Button writeButton;
        Button shareButton;
        TextView contentView;
        TextView moreView;
        TopicZoomView zoomArea;

        /**
         * How far the info view's top sits above its parent's top, set by InfoViewLayoutListener;
         * updateScrollState clamps it at 0.
         */
        int scrollY;
        /**
         * Largest scrollY seen so far; updateScrollState only ever raises it.
         */
        int maxScroll;
    };

    TopBarViews topBar = new TopBarViews();
    InfoViews infoViews = new InfoViews();

    TopicContext topicContext;
    /**
     * Indexed by tab: all, with pictures, ranking. It stays empty until initTabs runs, so every
     * lookup by currentTab checks bounds.
     */
    List<Fragment> feedsFragments = new ArrayList<Fragment>();

    /**
     * Read by updateFeedsPageLimit to choose the page limit for currentTab.
     */
    Map<Integer, Boolean> tabEnabled = new HashMap<Integer, Boolean>();
    /**
     * Index into feedsFragments, set by ZoomTabChangeListener.
     */
    int currentTab = 0;
    int feedsPageLimit = 3;
    /**
     * 1 at scrollY 0, 2 in between, 3 at maxScroll; only state 3 passes true to the header's
     * setState.
     */
    int scrollState = 3;
    int tabLimit = 3;
    /**
     * True while the right area slides; updateTopBarVisibility ignores scroll changes until the
     * slide's listener clears it.
     */
    boolean isAnimating = false;

    Context appContext;

    private String accountId;
    private int appId;
    private int topicSec;
    private int topicUsec;

    /**
     * On-screen rectangle the topic came from, read from the "startLocation" extra; null means no
     * enter or exit animation and default header heights.
     */
    private Rect startRect;
    /**
     * Set in onCreate: the header animates in (and back out on finish) only on first creation
     * with a start rectangle.
     */
    boolean shouldAnimate;

    /**
     * Created in initViews before any feeds fragment exists, since each fragment receives it.
     */
    TopicEditFragmentHelper editHelper;

    @Override
    public void receive(Event eventObject)
    {
        Event event = eventObject;

        // Events from receive get the same handling as onNotify.
        onNotify(event);
    }

    @Override
    public void onNotify(Event event)
    {
        if(event == null) return;

        // Only "PreViewSavedEvent" is handled, matched on the source name ignoring case.
        if ("PreViewSavedEvent".equalsIgnoreCase(event.source.name))
        {

            // params must be an Object[] whose first element is a TopicExActivity; any other
            // payload returns without action.
            Object[] data = (Object[])event.params;

            if(data.length<1) return;
            if(!(data[0] instanceof TopicExActivity)) return;

            switch (event.what)
            {
            // what 1 clears the child fragments of the current tab's fragment; other codes do
            // nothing.
            case 1:
            {
                TopicComprehensiveFeedsFragment currentFeedsFragment = getFeedsFragment();
                if(currentFeedsFragment!=null)
                {
                    currentFeedsFragment.clearChildFragmentManager();
                }
            }    
                break;
            default:
                break;
            }
        }

    }

    /**
     * Returns the fragment at currentTab, or null when the index is outside the list, as during
     * the enter animation before initTabs fills it.
     */
    private TopicComprehensiveFeedsFragment getFeedsFragment()
    {
        TopicComprehensiveFeedsFragment currentFeedsFragment = null;

        if(feedsFragments!=null&&currentTab>=0&&currentTab<feedsFragments.size())
        {
            currentFeedsFragment = (TopicComprehensiveFeedsFragment)feedsFragments.get(currentTab);
        }

        return currentFeedsFragment;
    }

    /**
     * Falls back to the ViewType_all ordinal when no fragment is current; otherwise it uses the
     * fragment's own list type. Both the editor and retry open with this type.
     */
    final int getCurrentViewType()
    {
        int currentViewType = TopicMultipleFeedsAdapter.ViewType.ViewType_all.ordinal();

        TopicComprehensiveFeedsFragment currentFeedsFragment =  getFeedsFragment();

        if(currentFeedsFragment != null)
        {
            currentViewType = currentFeedsFragment.getListType();
        }

        return currentViewType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Extras are read first because shouldAnimate depends on startRect.
        readIntentExtras();
        // A recreated activity (saved state present) skips the animation even when a rectangle was
        // passed.
        this.shouldAnimate = (startRect != null) && (savedInstanceState == null);
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.mgc_topic_ex);

        // Order matters: initViews creates the views and editHelper; initData fills screenWidth,
        // zoomPadding and topBarOffset, which startEnterAnimation and initHeader read;
        // loadTopicInfo hands base info to the model before loadJoinCount sends the request.
        initViews();
        initData();
        startEnterAnimation();
        loadTopicInfo();
        loadJoinCount();

        initHeader();

        // The entry report goes out once per visit, not on recreation.
        if (savedInstanceState == null) {
        	TopicReportHelper reportHelper = new TopicReportHelper(topicContext);
            reportHelper.actEntry();
           }

        // Starts topic tracking, paired with endTopicTrack in onDestroy.
        if(topicContext!=null){
            TopicTrackEvent.getInstance().startTopicTrack(topicContext.getAppId(), topicContext.getTopicType(), topicContext.getTopicId(), String.format("%s-onCreate", this.getClass().getSimpleName()));
        }

        // Registers for "PreViewSavedEvent" with what 1; onDestroy removes the observer.
        EventCenter.getInstance().addUIObserver(this, "PreViewSavedEvent", 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(topicContext!=null){
            TopicTrackEvent.getInstance().endTopicTrack(String.format("%s-onDestroy", this.getClass().getSimpleName()));
        }

        EventCenter.getInstance().removeObserver(this);
    }


    @Override
    public void finish() {
        super.finish();
        // When the custom exit animation ran, the system close transition is replaced by none.
        if(this.shouldAnimate){
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Unless shouldAnimate is set, tabs are built at once. Otherwise the header slides from
     * startRect.top to 0 and scales up to full width. The bar drops in from above, and the root
     * background fades in from a transparent grey, all over 600 ms.
     */
    private void startEnterAnimation() {
        if (!shouldAnimate) {
            showTopicWithoutAnimation();
        } else {

            // for view upwards
            int endTop = 0;  // the end position of top
            int top = startRect.top; // the start position of top
            TranslateAnimation topAnimation = new TranslateAnimation(0, 0, top, endTop);

            topAnimation.setDuration(600);

            // for view scaling
            float startScale = (screenWidth - zoomPadding) / screenWidth;
            // The pivot is the horizontal centre and top edge (0.5, 0), so the header keeps its
            // top on the translated line while it scales. With screenWidth 1080 and zoomPadding 48
            // px, startScale = 1032 / 1080 ≈ 0.956.
            ScaleAnimation animationSet = new ScaleAnimation(startScale, 1.0f, startScale, 1.0f, Animation.RELATIVE_TO_SELF,.5f, Animation.RELATIVE_TO_SELF,.0f);
            animationSet.setDuration(600);

            // for animation processing
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(topAnimation);
            set.addAnimation(animationSet);
            // AnimationSet(true) shares this decelerating interpolator across both child
            // animations.
            set.setInterpolator(new DecelerateInterpolator());
            topBar.pullHead.startAnimation(set);

            // The bar slides from topBarOffset, above the screen, down to its place.
            TranslateAnimation barAnimation = new TranslateAnimation(0, 0, topBarOffset, 0);
            barAnimation.setDuration(600);
            topBar.topBarView.setAnimation(barAnimation);

            View parent = topBar.backButton.getRootView();
            // Grey with alpha 0; the listener keeps the colour channels and raises the alpha
            // toward 255.
            String defaultColor = "#00d9d9d9";
            final int alpha = Color.alpha(Color.parseColor(defaultColor));
            final int red = Color.red(Color.parseColor(defaultColor));
            final int green = Color.green(Color.parseColor(defaultColor));
            final int blue = Color.blue(Color.parseColor(defaultColor));

            // Set at once so the first frame is already transparent before the animator's first
            // update.
            parent.setBackgroundColor(Color.parseColor(defaultColor));
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new EnterBackgroundUpdateListener(this, alpha, parent, red, green, blue));
            animator.setDuration(600);
            animator.start();

            // Tabs are built when the bar animation ends; both it and the header animation last
            // 600 ms.
            barAnimation.setAnimationListener(new EnterAnimationListener(this));
        }
    }

    /**
     * Shows the header's content container and builds the tabs. It is called directly without an
     * enter animation, or by EnterAnimationListener at its end. It should run only once, since
     * initTabs appends three fragments on each call.
     */
    final void showTopicWithoutAnimation() {
        topBar.pullHead.setViewContainerShow(true);
        initTabs();
    }


    /**
     * Uses the intent's title and picture first; TopicInfoListener may replace both once the
     * server answers.
     */
    private void initHeader(){

        if(!TextUtils.isEmpty(topicContext.getTopicTitle())){
            final String title = "#" + topicContext.getTopicTitle() + "#";
            topBar.titleView.setText(title);
        }

        topBar.pullHead.setImgUrl(topicContext.getTopicPicUrl());


        // Defaults without a rectangle: 60 dp collapsed, 97 dp current, 200 dp maximum.
        int initHeight = DeviceUtils.dipToPx(appContext, 60);
        int maxHeight = DeviceUtils.dipToPx(appContext, 200);
        int currentHeight = DeviceUtils.dipToPx(appContext, 97);

        if(startRect!=null){
            // The card's height divided by startScale, its height once grown to full width. A 300
            // px card with startScale 1032/1080 gives (1080/1032) * 300 ≈ 313 px and a maxHeight
            // of 626.
            currentHeight = (int) ((screenWidth / (screenWidth - zoomPadding)) * (startRect.bottom - startRect.top));
            maxHeight = 2 * currentHeight;
        }

        topBar.pullHead.setZoomHeights(initHeight, currentHeight, maxHeight);

    }

    /**
     * initEditHelper also looks up the publish tips view, so it runs after the layout is set.
     */
    private void initViews() {
        initTopBarViews();
        initInfoViews();
        initEditHelper();
    }


    private void initTopBarViews() {
        topBar.topBarView = findViewById(R.id.topic_ex_topbar);
        topBar.backButton = findViewById(R.id.topic_ex_back);
        topBar.pullHead = (PullToZoomBase) findViewById(R.id.topic_pull_head);
        topBar.titleView = (TextView) findViewById(R.id.topic_ex_title);
        topBar.shareButton = findViewById(R.id.topic_ex_share);
        topBar.joinButton = findViewById(R.id.topic_ex_joinTopic);
        topBar.rightArea = findViewById(R.id.topic_ex_topbar_right_area);

        topBar.backButton.setOnClickListener(new BackClickListener(this));
        topBar.topBarView.setOnClickListener(new TopBarClickListener(this));
        topBar.shareButton.setOnClickListener(new ShareClickListener(this));
        topBar.joinButton.setOnClickListener(new JoinTopicClickListener(this));
    }

    private void initInfoViews(){
        infoViews.infoView = findViewById(R.id.topic_ex_info_view);
        infoViews.headContainer = (LinearLayout)findViewById(R.id.topic_ex_HeadContainer);
        infoViews.joinNumView = (TextView) findViewById(R.id.topic_ex_join_num);

        infoViews.writeButton = (Button) findViewById(R.id.topic_ex_write_area);
        infoViews.shareButton = (Button) findViewById(R.id.topic_ex_share_area);

        infoViews.contentView = (TextView) findViewById(R.id.topic_ex_topic_content);
        infoViews.moreView = (TextView) findViewById(R.id.topic_ex_more);

        infoViews.zoomArea = (TopicZoomView ) findViewById(R.id.topic_ex_topic_zoomarea);


        infoViews.writeButton.setOnClickListener(new WriteAreaClickListener(this));
        infoViews.shareButton.setOnClickListener(new ShareAreaClickListener(this));

        // Every layout pass re-reads the info view's top as the scroll position.
        infoViews.infoView.getViewTreeObserver().addOnGlobalLayoutListener(new InfoViewLayoutListener(this));

    }

    /**
     * The order fixes the tab indices and must match the titles in initTabs: 0 all, 1 pictures, 2
     * ranking.
     */
    private void addFeedsFragments() {
        addFeedsFragment(TopicMultipleFeedsAdapter.ViewType.ViewType_all);
        addFeedsFragment(TopicMultipleFeedsAdapter.ViewType.ViewType_pic);
        addFeedsFragment(TopicMultipleFeedsAdapter.ViewType.ViewType_rank);
    }

    /**
     * Each fragment gets the topic context, the sec/usec pair from the intent, and its list type
     * as a ViewType ordinal under "topic_list_tpye".
     */
    private Bundle createArguments(TopicMultipleFeedsAdapter.ViewType topicListType){

        Bundle arguments = new Bundle();
        arguments.putParcelable("topicContext", topicContext);
        arguments.putInt("sec", topicSec);
        arguments.putInt("usec", topicUsec);

        arguments.putInt("topic_list_tpye", topicListType.ordinal());

        return arguments;
    }

    /**
     * Wires the shared editHelper, this activity and a FeedsFragmentListener into a new fragment
     * and appends it, so its list index is its tab.
     */
    private void addFeedsFragment(TopicMultipleFeedsAdapter.ViewType listType){
        TopicComprehensiveFeedsFragment feedsFragment = new TopicComprehensiveFeedsFragment();
        feedsFragment.setEditFragmentHelper(editHelper);
        feedsFragment.setContext(this);
        feedsFragment.setArguments(createArguments(listType));
        feedsFragment.setFeedsListener(new FeedsFragmentListener(this));
        feedsFragments.add(feedsFragment);
    }

    /**
     * 3 when currentTab is marked enabled in tabEnabled, 2 otherwise.
     */
    final void updateFeedsPageLimit() {
        if (tabEnabled.get(currentTab)) {
            feedsPageLimit = 3;
        } else {
            feedsPageLimit = 2;
        }
    }

    /**
     * Converts fixed dp sizes to pixels and reads the display width; it must run before
     * startEnterAnimation and initHeader.
     */
    private void initData(){
        appContext = this.getApplicationContext();
        avatarMargin = DeviceUtils.dipToPx(appContext, 20);
        ellipsizeReserve = DeviceUtils.dipToPx(appContext, 100);
        topBarOffset = 0 - DeviceUtils.dipToPx(appContext, 60);

        // Built from the intent's topicContext, which readIntentExtras set before this runs.
        reportHelper = new TopicReportHelper(topicContext);

        zoomPadding = DeviceUtils.dipToPx(appContext, 16);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        AddHotListManager.getInstance().checkCurrentUserAddHotListRule();

    }

    /**
     * Sets the header's height listener, then hands the model the topic's ids and a listener; the
     * request itself goes out in loadJoinCount.
     */
    private void loadTopicInfo(){

        topBar.pullHead.setListener(new PullHeadListener(this));

        TopicExModel.BaseInfo baseInfo = new TopicExModel.BaseInfo();
        baseInfo.appId = appId;
        baseInfo.topicId = topicContext.getTopicId();
        baseInfo.accountId = accountId;
        baseInfo.businessId = topicContext.getTopicType();
        baseInfo.businessId = BUSINESS_ID.BID_TOPIC.getValue();

        model.requestInfo(baseInfo, new TopicInfoListener(this));

    }

    /**
     * Passes a server title to every existing fragment; before the tabs are built the list is
     * empty and nothing happens.
     */
    private void setFeedsKeyword(String topicTitle)
    {
        if(feedsFragments!=null)
        {
            for(int i=0;i<feedsFragments.size();i++)
            {
                TopicComprehensiveFeedsFragment fragment = (TopicComprehensiveFeedsFragment)feedsFragments.get(i);
                fragment.updateTopicTitle(topicTitle);
            }
        }
    }

    /**
     * Titles line up with addFeedsFragments by index: all, with pictures, ranking. The offscreen
     * limit passed equals the tab count.
     */
    private void initTabs()
    {
        addFeedsFragments();
        String[] titles = {"全部","有图","排行"};
        infoViews.zoomArea.setData(titles, feedsFragments, getSupportFragmentManager());
        infoViews.zoomArea.setTabChangeListener(new ZoomTabChangeListener(this));
        infoViews.zoomArea.setOffscreenPageLimit(3);
    }

    /**
     * Sends the model's request with the base info stored by loadTopicInfo; the answer arrives at
     * TopicInfoListener.
     */
    private void loadJoinCount() {

        model.submitJoin();

    }

    /**
     * Hides the right area when scrollY passes maxScroll - avatarMargin and shows it otherwise,
     * sliding only when the visibility must change. With maxScroll 500 and avatarMargin 60 px,
     * scrollY 450 hides it and 400 shows it.
     */
    final void updateTopBarVisibility() {
        if (isAnimating) return;
        if(infoViews.scrollY > infoViews.maxScroll - avatarMargin){
            if(topBar.rightArea.getVisibility() != View.INVISIBLE){
                animateTopBar(true);
            }
        } else {
            if (topBar.rightArea.getVisibility() != View.VISIBLE) {
                animateTopBar(false);
            }
        }
    }

    /**
     * Slides the right area between its current y and 2 * |topBarOffset| (360 px for a -180
     * offset). Both directions take 600 ms and set isAnimating until their listener clears it.
     */
    private void animateTopBar(boolean disappear) {
        isAnimating = true;
        int from = (int) topBar.rightArea.getY();
        int to = 0 - topBarOffset * 2;
        if (disappear) {
            TranslateAnimation translate = new TranslateAnimation(0, 0, from, to);
            translate.setDuration(600);
            translate.setAnimationListener(new RightAreaHideListener(this));
            topBar.rightArea.startAnimation(translate);
        } else {
            // Made visible before sliding in, because hiding left it INVISIBLE.
            topBar.rightArea.setVisibility(View.VISIBLE);
            TranslateAnimation translate = new TranslateAnimation(0, 0, to, from);
            translate.setDuration(600);
            translate.setAnimationListener(new RightAreaShowListener(this));
            topBar.rightArea.startAnimation(translate);
        }
    }

    /**
     * Takes topic data from the launch intent, but the account id comes from the session and appId
     * is fixed at 301. sec and usec default to 0, and startRect defaults to null.
     */
    private void readIntentExtras(){
        Intent dataIntent = this.getIntent();
        if (dataIntent != null) {

            topicContext = dataIntent.getParcelableExtra("topicContext");

            accountId = MGCContext.getSession().getAccountId();
            appId = 301;

            topicSec = dataIntent.getIntExtra("topicSec", 0);
            topicUsec = dataIntent.getIntExtra("topicUsec", 0);

            startRect = dataIntent.getParcelableExtra("startLocation");
        }
    }


    /**
     * Puts the extras under the keys readIntentExtras reads, then clears the caller's open
     * transition so the header animation is the only motion. The transition is cleared only when
     * context is an Activity.
     */
    public static void launch(Context context, TopicContext topicContext, int topicSec, int topicUsec, Rect startRect){

        Intent intent = new Intent(context, TopicExActivity.class);
        intent.putExtra("topicContext", topicContext);
        intent.putExtra("topicSec", topicSec);
        intent.putExtra("topicUsec", topicUsec);
        intent.putExtra("startLocation", startRect);
        context.startActivity(intent);
        if(context instanceof Activity){
            Activity act = (Activity) context;
            act.overridePendingTransition(0, 0);
        }
    }


    /**
     * updateScrollState runs first so maxScroll and scrollState are current for the visibility
     * check; the header then gets the remaining distance, maxScroll - scrollY.
     */
    final void onScrollChanged() {

        updateScrollState();
        updateTopBarVisibility();

        topBar.pullHead.setTopicMoveHeight(infoViews.maxScroll - infoViews.scrollY);
    }

    /**
     * Raises maxScroll to a new peak or clamps a negative scrollY to 0, then classifies the
     * position. With maxScroll 500, scrollY 200 gives state 2 and scrollY 0 gives 1. When both are
     * 0 the first test wins and the state is 3.
     */
    private void updateScrollState(){
        if(infoViews.scrollY > infoViews.maxScroll){
            infoViews.maxScroll = infoViews.scrollY;
        } else if (infoViews.scrollY < 0){
            infoViews.scrollY = 0;
        }

        if(infoViews.maxScroll == infoViews.scrollY){
            scrollState = 3;
        } else if(infoViews.scrollY < infoViews.maxScroll && infoViews.scrollY != 0){
            scrollState = 2;
        } else if(infoViews.scrollY == 0){
            scrollState = 1;
        }

        topBar.pullHead.setState(scrollState == 3? true: false);
    }

    /**
     * An empty summary leaves the content as it was. With a link, the text is cut to at most 5
     * measured lines and "more" opens the link; without one, the full text shows with an end
     * ellipsis and "more" hidden. Both cases cap the view at 5 lines.
     */
    private void setTopicContent(String summaryInfo, final String urlName) {

        if(!TextUtils.isEmpty(summaryInfo)){
            if(!TextUtils.isEmpty(urlName)){

                TextPaint paint = infoViews.contentView.getPaint();
                // Measured at screen width minus 30 dp with 1.5 line spacing, only to count lines:
                // 1080 - 90 = 990 px.
                int maxLength = (int) (screenWidth - DeviceUtils.dipToPx(appContext, 30));
                StaticLayout layout = new StaticLayout(summaryInfo, paint, maxLength, Layout.Alignment.ALIGN_NORMAL, 1.5f,  0, false);
                int lineCount = layout.getLineCount();
                String temp;
                // Seven measured lines become a 5-line budget, while three lines keep a budget of
                // three.
                if (lineCount > 5) {
                    temp = ellipsizeText(summaryInfo, paint, maxLength, 5);
                } else {
                    temp = ellipsizeText(summaryInfo, paint, maxLength, lineCount);
                }
                infoViews.contentView.setText(temp);
                infoViews.moreView.setVisibility(View.VISIBLE);


                infoViews.moreView.setOnClickListener((new MoreClickListener(this, urlName)));
            }else{
                infoViews.moreView.setVisibility(View.GONE);
                infoViews.contentView.setText(summaryInfo);
                infoViews.contentView.setEllipsize(TextUtils.TruncateAt.END);
            }
            infoViews.contentView.setMaxLines(5);
        }

    }

    /**
     * Treats the lines as one long line with a budget of maxLength * lines - ellipsizeReserve. For
     * 990 px, 5 lines and a 300 px reserve, that leaves 4650 px of text before the ellipsis.
     */
    private String ellipsizeText(String summaryInfo, TextPaint paint, int maxLength, int ellipsizeLineCount) {
        String text = (String) TextUtils.ellipsize(summaryInfo, paint, maxLength * ellipsizeLineCount - ellipsizeReserve, TextUtils.TruncateAt.END);
        return text;
    }

    /** add up to three participant head images to the head container */
    private void setHeadAvatars(List<CommentUserInfoProxy.UserInfo > head_size) {

        // Null keeps the current avatars, while an empty list clears them.
        if (head_size == null) {
            return;
        }

        ALog.d("jdoe|TopicExActivity", "setHead_size:" + head_size);

        // Cleared first so that repeated updates replace the avatars rather than add to them.
        infoViews.headContainer.removeAllViews();
        int showSize = 0;
        // At most three avatars are shown.
        if (head_size.size() > 3) {
            showSize = 3;
        } else {
            showSize = head_size.size();
        }

        for (int i = 0; i < showSize; i++) {
            AvatarImageView imageView = new AvatarImageView(this.getApplicationContext());
            final int width = DeviceUtils.dipToPx(appContext, 24);
            final int gap = DeviceUtils.dipToPx(appContext, 7);
            // 24 dp squares with a 7 dp gap on the right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            params.setMargins(0, 0, gap, 0);
            imageView.setLayoutParams(params);

            final String uuid = head_size.get(i).uuid;
            final String headUrl = head_size.get(i).headPicUrl;
            final long uin = StringUtils.parseLong(uuid);

            // Without a picture URL the default head drawable is shown instead of loading one.
            if (head_size.get(i).headPicUrl == null) {
                imageView.setBackgroundResource(R.drawable.mgc_ic_default_head_img);
            } else {

                imageView.setAsyncImageUrl(headUrl);
            }

            // Clicking opens the person's page by uuid.
            imageView.setOnClickListener(new AvatarClickListener(this, uin, uuid));
            infoViews.headContainer.addView(imageView);

        }
    }

    /**
     * Formats the count reported by the feeds and appends the Chinese label meaning "people taking
     * part".
     */
    private void setJoinCount(int post_num) {
        String temp = StringUtils.formatInt(post_num) + "人参与" ;
        infoViews.joinNumView.setText(temp);
    }

    /**
     * Reverses the enter animation: the header moves from 0 back to the card's top while shrinking
     * to startScale, and the bar rises to topBarOffset. The background fades from opaque grey to
     * transparent, all over 600 ms, and finish comes at the end of the bar animation. Without
     * startRect it does nothing.
     */
    private void startExitAnimation() {

        if (startRect != null) {

            topBar.pullHead.reset();

            // for view downwards
            int endTop = startRect.top;  // the end position of top
            int startTop = 0; // the start position of top
            float startScale = (screenWidth - zoomPadding) / screenWidth;

            TranslateAnimation topAnimation = new TranslateAnimation(0, 0, startTop, endTop);
            topAnimation.setDuration(600);

            // for view shrink

            ScaleAnimation animationSet = new ScaleAnimation(1.0f, startScale, 1.0f, startScale, Animation.RELATIVE_TO_SELF,.5f, Animation.RELATIVE_TO_SELF,.0f);
            animationSet.setDuration(600);

            // for animation processing
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(animationSet);
            set.addAnimation(topAnimation);
            set.setInterpolator(new DecelerateInterpolator());
            set.setFillAfter(true);// don't roll back

            topBar.pullHead.startAnimation(set);

            TranslateAnimation barAnimation = new TranslateAnimation(0, 0, 0, topBarOffset);
            barAnimation.setDuration(600);
            barAnimation.setFillAfter(true); // don't roll back

            topBar.topBarView.setAnimation(barAnimation);

            View parent = topBar.backButton.getRootView();
            // Opaque grey (alpha 255); the listener scales that alpha by the animated value as it
            // runs from 1 to 0.
            String defaultColor = "#ffd9d9d9";
            final int alpha = Color.alpha(Color.parseColor(defaultColor));
            final int red = Color.red(Color.parseColor(defaultColor));
            final int green = Color.green(Color.parseColor(defaultColor));
            final int blue = Color.blue(Color.parseColor(defaultColor));

            parent.setBackgroundColor(Color.parseColor(defaultColor));
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            animator.addUpdateListener(new ExitBackgroundUpdateListener(this, alpha, parent, red, green, blue));
            animator.setDuration(600);
            animator.start();

            // finish() runs when the bar animation ends.
            barAnimation.setAnimationListener(new ExitAnimationListener(this));

        }

    }

    /**
     * The helper reports its visibility to EditHelperListener and publish results to
     * TrendResultListener, which shows them in the tips view.
     */
    private void initEditHelper() {

        editHelper = new TopicEditFragmentHelper(this,
                3,
                4,
                5);
        editHelper.addVisibilityListener(new EditHelperListener(this));
        editHelper.addTrendListener(new TrendResultListener(this));

        pubTipsHolder = new PubTrendTipsViewHolder(this.findViewById(R.id.pub_result_tips));
        pubTipsHolder.setListener(new PubTipsListener(this));
    }
    /**
     * Set in initEditHelper; shows publish success or failure and offers a retry.
     */
    PubTrendTipsViewHolder pubTipsHolder;

    @Override
    public void onBackPressed() {
        // While the editor blocks, back is swallowed.
        if(editHelper!=null && editHelper.isBlocking()) {
            return;
        }

        // With an enter animation, back plays the exit animation and finish follows at its end.
        if(shouldAnimate) {
            startExitAnimation();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Results go to the edit helper, then only to the current tab's fragment, then to the base
     * class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(editHelper!=null)
        {
            editHelper.dispatchResult(requestCode, resultCode, data);
        }
        if(feedsFragments!=null&&currentTab>=0&&currentTab<feedsFragments.size())
        {
            Fragment fr = feedsFragments.get(currentTab);
            fr.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Created in initData and used by the join and write click listeners.
     */
    TopicReportHelper reportHelper;

    /**
     * Fades the root background in from transparent grey while the header grows.
     */
    static class EnterBackgroundUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final TopicExActivity activity;
        private final int alpha;
        private final View parent;
        private final int red;
        private final int green;
        private final int blue;

        EnterBackgroundUpdateListener(TopicExActivity activity, int alpha, View parent, int red, int green, int blue) {
            this.activity = activity;
            this.alpha = alpha;
            this.parent = parent;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            // Alpha grows linearly from the start alpha to 255; with a start alpha of 0, value 0.5
            // gives 127.
            parent.setBackgroundColor(Color.argb(alpha + (int) ((255 - alpha) * value), red, green, blue));
        }
    }

    /**
     * Fades the root background out while the header shrinks back.
     */
    static class ExitBackgroundUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final TopicExActivity activity;
        private final int alpha;
        private final View parent;
        private final int red;
        private final int green;
        private final int blue;

        ExitBackgroundUpdateListener(TopicExActivity activity, int alpha, View parent, int red, int green, int blue) {
            this.activity = activity;
            this.alpha = alpha;
            this.parent = parent;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            // Alpha is the start alpha scaled by value: 255 at 1, 127 at 0.5, 0 at the end.
            parent.setBackgroundColor(Color.argb((int) (alpha * value), red, green, blue));
        }
    }

    /**
     * The tabs are built once the header has grown.
     */
    static class EnterAnimationListener implements Animation.AnimationListener {
        private final TopicExActivity activity;

        EnterAnimationListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Builds the tabs and shows the header's container.
            activity.showTopicWithoutAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * The screen closes once the header has shrunk back into the card it came from.
     */
    static class ExitAnimationListener implements Animation.AnimationListener {
        private final TopicExActivity activity;

        ExitAnimationListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            activity.finish();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Leaves the right area INVISIBLE after it slides away, the state updateTopBarVisibility
     * checks, and allows the next slide.
     */
    static class RightAreaHideListener implements Animation.AnimationListener {
        private final TopicExActivity activity;

        RightAreaHideListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            activity.topBar.rightArea.setVisibility(View.INVISIBLE);
            activity.isAnimating = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * The area was made visible before this slide, so its end only allows the next slide.
     */
    static class RightAreaShowListener implements Animation.AnimationListener {
        private final TopicExActivity activity;

        RightAreaShowListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            activity.isAnimating = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Goes through onBackPressed, so the editor block and the exit animation apply to this button
     * too.
     */
    static class BackClickListener implements View.OnClickListener {
        private final TopicExActivity activity;

        BackClickListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }

    /**
     * The bar takes its own clicks, so they do not reach the header below it.
     */
    static class TopBarClickListener implements View.OnClickListener {
        private final TopicExActivity activity;

        TopBarClickListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * The bar's and the info area's share buttons both pass the same topicContext to TopicShare.
     */
    static class ShareClickListener implements View.OnClickListener {
        private final TopicExActivity activity;

        ShareClickListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            TopicShare.shareTopic(activity.topicContext);
        }
    }

    static class ShareAreaClickListener implements View.OnClickListener {
        private final TopicExActivity activity;

        ShareAreaClickListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            TopicShare.shareTopic(activity.topicContext);
        }
    }

    /**
     * The small join button of the bar opens the trend editor for the current list.
     */
    static class JoinTopicClickListener implements View.OnClickListener {
        private final TopicExActivity activity;

        JoinTopicClickListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Reports the small icon as the join position, then opens the editor for the current
            // list type.
            activity.reportHelper.joinTopic(TopicReportHelper.JoinTopicClickPosition.SMALL_ICON);
            activity.editHelper.startTrendEdit(activity.getCurrentViewType(), activity.topicContext);
        }
    }

    /**
     * The big write button of the info area opens the trend editor for the current list.
     */
    static class WriteAreaClickListener implements View.OnClickListener {
        private final TopicExActivity activity;

        WriteAreaClickListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.reportHelper.joinTopic(TopicReportHelper.JoinTopicClickPosition.BIG_ICON);
            activity.editHelper.startTrendEdit(activity.getCurrentViewType(), activity.topicContext);
        }
    }

    /**
     * The info area's distance from the top of the window is how far the page has scrolled.
     */
    static class InfoViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final TopicExActivity activity;

        InfoViewLayoutListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            int scrollY = 0 - activity.infoViews.infoView.getTop();
            // Only a real change calls onScrollChanged, since global layout fires on every layout
            // pass.
            if (scrollY != activity.infoViews.scrollY) {
                activity.infoViews.scrollY = scrollY;
                activity.onScrollChanged();
            }
        }
    }

    /**
     * Feeds report back here: their count becomes the join count and their users become the
     * avatars.
     */
    static class FeedsFragmentListener implements TopicComprehensiveFeedsFragment.OnFeedsListener {
        private final TopicExActivity activity;

        FeedsFragmentListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCountChanged(int count) {
            activity.setJoinCount(count);
        }

        @Override
        public void onUserInfoChanged(List<CommentUserInfoProxy.UserInfo> userInfos) {
            activity.setHeadAvatars(userInfos);
        }

        @Override
        public void onEmptyStateChanged(boolean showEmpty, int errCode) {
        }

        @Override
        public boolean canShowFeeds() {
            // Feeds stop showing once the activity is finishing.
            return !activity.isFinishing();
        }
    }

    /**
     * Header height changes re-check the right area's visibility with the current scrollY.
     */
    static class PullHeadListener implements PullToZoomBase.Listener {
        private final TopicExActivity activity;

        PullHeadListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onHeightChanged(int height) {
            activity.updateTopBarVisibility();
        }
    }

    /**
     * Fills the header from the topic's info: title (also the feeds' keyword), picture and summary.
     */
    static class TopicInfoListener implements TopicExModel.TopicExModelListener {
        private final TopicExActivity activity;

        TopicInfoListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTopicInfoLoaded(String uuid, String title, String url, String width, String height, String picUrl, String summaryInfo) {
            if (!TextUtils.isEmpty(title)) {
                // The server title replaces the intent's title and becomes the keyword of every
                // existing feed.
                activity.topBar.titleView.setText("#" + title + "#");
                activity.setFeedsKeyword(title);
            }
            if (!TextUtils.isEmpty(picUrl)) {
                activity.topBar.pullHead.setImgUrl(picUrl);
            }
            // The summary is always passed, and setTopicContent ignores an empty one.
            activity.setTopicContent(summaryInfo, url);
        }
    }

    /**
     * Stores the selected tab index that getFeedsFragment reads.
     */
    static class ZoomTabChangeListener implements TopicZoomView.TabChangeListener {
        private final TopicExActivity activity;

        ZoomTabChangeListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTabChanged(int index) {
            activity.currentTab = index;
        }
    }

    /**
     * "More" opens the topic's page.
     */
    static class MoreClickListener implements View.OnClickListener {
        private final TopicExActivity activity;
        private final String urlName;

        MoreClickListener(TopicExActivity activity, String urlName) {
            this.activity = activity;
            this.urlName = urlName;
        }

        @Override
        public void onClick(View v) {
            CommonToHybrid.ToHybrid(activity, urlName, "");
        }
    }

    /**
     * Opens the person's page for the clicked avatar by its uuid.
     */
    static class AvatarClickListener implements View.OnClickListener {
        private final TopicExActivity activity;
        private final long uin;
        private final String uuid;

        AvatarClickListener(TopicExActivity activity, long uin, String uuid) {
            this.activity = activity;
            this.uin = uin;
            this.uuid = uuid;
        }

        @Override
        public void onClick(View v) {
            InterfaceLayforGameJoy.openPersonCenter(activity, uuid);
        }
    }

    static class EditHelperListener extends TopicEditFragmentHelper.OnContainerVisibilityChangedListenerAdapter {
        private final TopicExActivity activity;

        EditHelperListener(TopicExActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The editor's publish result shows the tip: success, or failure with the trend to retry
     * (-1 is a cancelled edit, which shows nothing).
     */
    static class TrendResultListener extends TopicEditFragment.TrendEditListenerAdapter {
        private final TopicExActivity activity;

        TrendResultListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTrendSent(Object requester, TopicContext topicContext, TrendItem trendItem, boolean hasPics) {
            activity.pubTipsHolder.showSuccess();
        }

        @Override
        public void onTrendFailed(Object requester, TopicContext topicContext, TrendItem trendItem, int enumValue, boolean hasPics) {
            if (enumValue != -1) {
                // The failed trend is turned into a comment entry so the tip can hand it back on
                // retry.
                activity.pubTipsHolder.showFailure(trendItem.toCommentEntry());
            }
        }
    }

    /**
     * A failed trend is sent again from the tip.
     */
    static class PubTipsListener implements PubTrendTipsViewHolder.Listener {
        private final TopicExActivity activity;

        PubTipsListener(TopicExActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRetry(CommentEntry commentEntry) {
            // Hides the tip, then reopens the editor for the current list with the failed trend.
            activity.pubTipsHolder.hide();
            activity.editHelper.startTrendEditFor(activity.getCurrentViewType(), activity.topicContext, new TrendItem(commentEntry));
        }
    }
}
