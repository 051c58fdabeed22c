/*
 * Opens a star's home page and runs it. A static launch path checks the network and a server white
 * list, then either starts this activity or falls back to the person center. Once started,
 * initLayout reads the uuid and entry source from the intent, loads the banner and builds two
 * pager tabs of StarListModuleFragment; when isCurrentUser(uuid) holds, it also adds a send
 * button. Tab check boxes and pager pages are kept in step through selectTab, and StickyBridge
 * ties the sticky header layout to whichever page is current. StarList events naming this page's
 * uuid update the source params and may bring the first tab forward.
 */
package com.tencent.gamemgc.star.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import com.squareup.wire1.ProtoEnum;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.EnumTranslation;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.base.MGCVCActivity;
import com.tencent.gamemgc.common.ui.component.StickyLayout;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.BatchCheckWhiteListProxyEx;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.star.banner.StarBanner;
import com.tencent.gamemgc.star.home.send.StarMessageSendHelper;
import com.tencent.qt.base.net.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class StarHomeActivity extends MGCVCActivity implements Observer {

    /**
     * Entry point of a visit: the int value travels in the intent's enterSrc extra, and the
     * constant's name is reported as the MTA source property.
     */
    public enum EnterSrc implements ProtoEnum {
        UNKNOWN_SRC(0), //未知入口
        BIG_SUPER_STAR(1), //大神入驻
        NEWS_FEED_HEAD_ICON(2), //新闻feed流点击头像
        NEWS_DETAIL_HEAD_ICON(3), //新闻详情点击头像
        TOPIC_JOIN_HEAD_ICON(4), //号召点击头像
        TOPIC_FEED_HEAD_ICON(5), //号召点击头像
        TOPIC_TREND_DETAIL_HEAD_ICON(6), //话题跟帖列表点击头像
        SYB_PLATFORM(7),
        JUMP_FROM_SCHEME(8); //外部调起


        private final int value;

        EnterSrc(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Created in createBridge, after the tabs exist; holds the layout, pager and adapter it links.
     */
    private StickyBridge stickyController;

    /**
     * Goes through the network and white-list checks; launchChecked with true skips them.
     */
    public static void launch(Context context, String starUUID, EnterSrc enterSrc) {
        launchChecked(context, starUUID, enterSrc, false);
    }

    /**
     * Starts the page without any check. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
     * since starting an activity from outside an activity task otherwise throws. Any exception
     * while starting is printed and swallowed, so the caller gets no signal.
     */
    public static void launchActivity(Context activity, String starUUID, EnterSrc enterSrc, int source) {
        try {
            Intent intent = new Intent(activity, StarHomeActivity.class);
            intent.putExtra("UUID", starUUID);
            intent.putExtra("enterSrc", enterSrc.getValue());
            if (!(activity instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same intent as launchActivity: UUID and enterSrc extras, plus NEW_TASK for non-Activity
     * contexts. Both the bypass path and the white-list callback end here.
     */
    public static void launchActivityDirect(Context activity, String starUUID, EnterSrc enterSrc) {
        try {
            Intent intent = new Intent(activity, StarHomeActivity.class);
            intent.putExtra("UUID", starUUID);
            intent.putExtra("enterSrc", enterSrc.getValue());
            if (!(activity instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the destination in order: the bypass flag wins, then an unreachable network sends
     * the user to the person center, and only otherwise does a white-list request decide,
     * asynchronously, in WhiteListCheckCallback. With the flag false, nothing opens until that
     * request answers.
     */
    public static void launchChecked(final Context context, final String uuid, final EnterSrc enterSrc, boolean ignoreCheckWhiteList) {
        if (ignoreCheckWhiteList) {
            ALog.debug("morgan|StarHomeActivity", String.format("[launch] ignoreCheckWhiteList, so jump to StarHomeActivity. uuid = %s, enterSrc = %s", uuid, enterSrc));
            launchActivityDirect(context, uuid, enterSrc);
            return;
        }

        NetworkHelper.NetworkStatus netStatus = NetworkHelper.sharedHelper().getNetworkStatus();
        // Offline, no request is sent and the person center opens directly.
        if (netStatus.equals(NetworkHelper.NetworkStatus.NetworkNotReachable)) {
            ALog.debug("morgan|StarHomeActivity", String.format("[launch] network not available, so jump to PersonalInfoActivity. uuid = %s, enterSrc = %s", uuid, enterSrc));

            InterfaceLayforGameJoy.openPersonCenter(context, uuid);
            return;
        }

        // The request carries the current user id and a one-element list holding this uuid; the
        // callback reads that uuid's flag from the returned Param.
        new BatchCheckWhiteListProxyEx().send(
                new WhiteListCheckCallback(uuid, enterSrc, context),
                new BatchCheckWhiteListProxyEx.Param(MGCContext.getInstance().getUserId(), new ArrayList<String>() {{
                    add(uuid);
                }}));

    }


    /**
     * Logs the event and its properties, then hands both to MtaHelper.
     */
    private void reportMtaEvent(String event, Properties properties) {
        ALog.debug("morgan|StarHomeActivity", String.format("[MTA] %s = %s", event, properties));
        MtaHelper.trackEventWithProps(event, properties);
    }

    /**
     * Sends STAR_ENTER with the star uuid and the enum name, e.g. NEWS_FEED_HEAD_ICON. A failure,
     * such as a null uuid that Properties rejects, is only printed.
     */
    private void reportEnterEvent(final String starUUID, EnterSrc enterSrc) {
        try {
            Properties properties = new Properties();
            properties.setProperty("starUUID", starUUID);
            properties.setProperty("source", enterSrc.name());
            reportMtaEvent(MGCMTAEvent.StarEvent.STAR_ENTER.name(), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Found in createBridge; StickyBannerListener and the repeat-click path of selectTab read it.
     */
    StickyLayout stickyLayout;
    /**
     * The first pager page (tabid 1); source params, new feeds and banner actions are routed to
     * it.
     */
    StarListModuleFragment listModuleFragment;

    private StarBanner banner = new StarBanner();
    /**
     * Set from the tips field of StarList events: "1" gives true, anything else false.
     */
    private boolean hasUnread = false;

    /**
     * The star being shown, taken from the UUID extra; every StarList event is compared against
     * it.
     */
    private String uuid;
    private EnterSrc enterSrc;
    /**
     * Main-looper handler used to post the tab refresh from onNotify.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The last non-blank source values accepted by setSourceParams; the first tab's fragment
     * receives them when it is built.
     */
    private String sourceId;
    private String sourceName;
    private String pageTag;

    /**
     * Index 0 is the news box and index 1 the active box. These indexes match the pager pages,
     * which selectTab and TabPageChangeListener rely on.
     */
    CheckBox[] tabCheckBoxes = new CheckBox[2];
    /**
     * The box currently shown as checked; selectTab unchecks it before swapping in the new one.
     */
    private CheckBox selectedCheckBox;
    CustomViewPager viewPager;
    private StarTabAdapter tabAdapter;
    /**
     * Looked up only on the current user's own page and null otherwise, so each visibility change
     * is guarded by isCurrentUser.
     */
    private View sendSocityInfoView;

    /**
     * EventCenter delivers through receive, which hands the event straight to onNotify.
     */
    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    /**
     * A click on either tab box selects that tab and moves the pager.
     */
    private class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            selectTab(v, true);
        }

    }

    /**
     * One Toast is reused, so a new message replaces the shown text instead of queueing another
     * toast.
     */
    private Toast toast;

    /**
     * Order matters here. parseIntent must run before the uuid is reported, loaded into the
     * banner, put into the tab bundles and compared with the current user. initTabs must run
     * before createBridge, because the bridge needs the pager and the adapter.
     */
    @Override
    protected void initLayout() {
        super.initLayout();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Listens for the same event id as StarListModuleFragment; onDestroy removes the observer.
        EventCenter.getInstance().addUIObserver(this, "StarList", -268500992);
        setContentView(R.layout.mgc_star_home2);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addViewController(banner, R.id.mgc_star_banner);
        parseIntent();

        reportEnterEvent(uuid, enterSrc);

        banner.loadStarBanner(uuid);
        banner.setListener(bannerListener);

        initTabs();

        // The send button starts visible because tab 0 is the tab selected first.
        if (isCurrentUser(uuid)) {
            initSendButton();
            sendSocityInfoView.setVisibility(View.VISIBLE);
        }
        createBridge();
    }

    private void createBridge() {
        stickyLayout = (StickyLayout) findViewById(R.id.sticyLayout);
        // Sets StickyBannerListener on the same banner. Besides the first-tab scroll that
        // HomeBannerListener does, it also expands the sticky header.
        banner.setListener(new StickyBannerListener(this));
        stickyController = new StickyBridge(stickyLayout, viewPager, tabAdapter);
        // attach hands the layout to each page and registers the bridge as the layout's scroll and
        // fling listener.
        stickyController.attach();
    }

    /**
     * Field initializers run at construction, so this listener exists before initLayout passes it
     * to the banner.
     */
    private StarBanner.Listener bannerListener = new HomeBannerListener(this);

    /**
     * With no intent, uuid and enterSrc stay null; an exception is printed and leaves whatever was
     * already set.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            try {
                uuid = intent.getStringExtra("UUID");
                // UNKNOWN_SRC is both the default for a missing extra and the fallback passed for
                // an int with no matching constant.
                enterSrc = EnumTranslation.
                        getEnumByValueOrDefault(
                                EnterSrc.class,
                                intent.getIntExtra("enterSrc", EnterSrc.UNKNOWN_SRC.getValue()),
                                EnterSrc.UNKNOWN_SRC);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * Compares against the user id turned into a string by concatenation, e.g. uuid "12345"
     * matches id 12345. uuid must not be null.
     */
    public static boolean isCurrentUser(String uuid) {
        return uuid.equals("" + InterfaceLayforGameJoy.getUserId());
    }

    /**
     * Tab 0 starts checked. The first page gets tabid 1 and the second tabid 0, so the news box
     * shows the fragment's StarActiveController branch and the active box shows its tabid-0
     * branch.
     */
    private void initTabs() {
        tabCheckBoxes[0] = (CheckBox) findViewById(R.id.checkbox_news);
        tabCheckBoxes[1] = (CheckBox) findViewById(R.id.checkbox_active);

        tabCheckBoxes[0].setChecked(true);
        selectedCheckBox = tabCheckBoxes[0];

        tabCheckBoxes[0].setOnClickListener(tabClickListener);
        tabCheckBoxes[1].setOnClickListener(tabClickListener);

        List<Fragment> fragments = new ArrayList<Fragment>();

        try {
            // newInstance calls the public no-argument constructor. If either call throws, the
            // list holds fewer than two pages, and listModuleFragment may stay null, which later
            // callers check for.
            listModuleFragment = StarListModuleFragment.class.newInstance();
            Bundle newsBundle = new Bundle();
            newsBundle.putInt("tabid", 1);
            newsBundle.putString("uuid", uuid);
            listModuleFragment.setArguments(newsBundle);
            // Passes the source params known now; later values arrive through setSourceParams, and
            // the fragment hands them to its controller in initViews.
            listModuleFragment.setSourceParams(sourceId, sourceName, pageTag);
            fragments.add(listModuleFragment);

            Fragment activesFragment = StarListModuleFragment.class.newInstance();
            Bundle activesBundle = new Bundle();
            activesBundle.putInt("tabid", 0);
            activesBundle.putString("uuid", uuid);
            activesFragment.setArguments(activesBundle);
            fragments.add(activesFragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        viewPager = (CustomViewPager) findViewById(R.id.vp_tab_content);
        // The adapter returns these same fragment instances from getItem, which is how
        // StickyBridge and selectTab reach the pages.
        tabAdapter = new StarTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        // Swipes come back through selectTab with changeTab false.
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Also a field initializer, so it is set before initTabs attaches it to both boxes.
     */
    private TabClickListener tabClickListener = new TabClickListener();

    /**
     * changeTab is true for clicks and for the refresh runnable, and those callers move the pager.
     * It is false from onPageSelected, where the pager has already moved.
     */
    private void selectTab(View view, boolean changeTab) {
        // A click on the checked box has already unchecked it, because CheckBox toggles before
        // calling its click listener, so the box is checked again here. With changeTab true, the
        // current page is told to open, and the sticky layout scrolls to its top if it sits at its
        // bottom.
        if (view == selectedCheckBox) {
            selectedCheckBox.setChecked(true);
            if (changeTab) {
                int currentItem = viewPager.getCurrentItem();
                Fragment item = tabAdapter.getItem(currentItem);
                if (item instanceof StickyLayout.IStickyContent) {
                    ((StickyLayout.IStickyContent) item).onOpen();
                    if (stickyLayout.isAtBottom()) {
                        stickyLayout.smoothScrollToTop();
                    }
                }
            }
            return;
        }

        // Switching to tab 0 reports the click and, on the user's own page, shows the send button;
        // switching to tab 1 hides it.
        if (view == tabCheckBoxes[0]) {
            ReportZoneEvt.reportStarPrivateClick(uuid);
            if (changeTab) {
                viewPager.setCurrentItem(0);
            }
            if (isCurrentUser(uuid)) {
                sendSocityInfoView.setVisibility(View.VISIBLE);
            }

        } else {
            if (changeTab) {
                viewPager.setCurrentItem(1);
            }
            if (isCurrentUser(uuid)) {
                sendSocityInfoView.setVisibility(View.GONE);
            }
        }

        // The old box is unchecked and the new one checked last, so exactly one box ends up
        // checked.
        selectedCheckBox.setChecked(false);
        selectedCheckBox = (CheckBox) view;
        selectedCheckBox.setChecked(true);
    }

    /**
     * Called only when isCurrentUser(uuid) holds; a click opens the editor through the lazily
     * built send helper.
     */
    private void initSendButton() {
        sendSocityInfoView = findViewById(R.id.sendsocityinfo);
        sendSocityInfoView.setOnClickListener(new SendClickListener(this));
    }

    /**
     * Unregisters from EventCenter, so StarList events stop reaching a destroyed page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
    }

    /**
     * Only the StarList event id with a String payload counts. split drops trailing empty parts,
     * so "abc#1" yields two items, and pageTag, sourceId and sourceTab come out null. Example:
     * "abc#1#home#42#news" on abc's page sets hasUnread to true and passes ("42", "news", "home")
     * to setSourceParams.
     */
    @Override
    public void onNotify(Event event) {
        Log.d("cccccc", "event:" + event.params);
        if (event.what == -268500992 && event.params != null && event.params instanceof String) {
            // params: starUUID#tips#pageTag#sourceId#sourceTab
            String[] items = ((String) event.params).split("#");
            String starUUID = items.length > 0 ? items[0] : null;
            String tips = items.length > 1 ? items[1] : null;
            pageTag = items.length > 2 ? items[2] : null;
            String sourceId = items.length > 3 ? items[3] : null;
            String sourceTab = items.length > 4 ? items[4] : null;

            if (!uuid.equals(starUUID)) return;
            setSourceParams(sourceId, sourceTab, pageTag);
            hasUnread = "1".equals(tips);

            // When viewPager.getCanScroll() is false, the first tab is selected again with
            // changeTab true. The call is posted to the main looper's queue rather than run
            // inline.
            if (!viewPager.getCanScroll()) {
                handler.post(new TabRefreshRunnable(this));
            }
        }
    }

    /**
     * A null or blank sourceId, e.g. "  ", leaves all three stored values unchanged. Otherwise all
     * three are replaced together and passed on to the first tab.
     */
    public void setSourceParams(String sourceId, String sourceName, String pageTag) {
        if (sourceId != null && sourceId.trim().length() > 0) {
            this.sourceId = sourceId;
            this.sourceName = sourceName;
            this.pageTag = pageTag;
            if (listModuleFragment != null) {
                listModuleFragment.setSourceParams(sourceId, sourceName, this.pageTag);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The send helper sees the result before the base class does; calling getSendHelper here
        // builds a helper if none exists yet.
        getSendHelper().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private StarMessageSendHelper sendHelper;

    /**
     * Built on first use with this activity's feedEditListener and reused for the rest of the
     * activity's life.
     */
    final StarMessageSendHelper getSendHelper() {
        if (sendHelper == null) {
            sendHelper = new StarMessageSendHelper(this,
                    new FeedItemParcel(1, null),
                    1,
                    StarMessageSendHelper.State.WHEN_PUB_FEED);
            sendHelper.setFeedEditListener(feedEditListener);
        }
        return sendHelper;
    }

    /**
     * Set at construction, so getSendHelper always has a listener to pass.
     */
    private StarMessageSendHelper.FeedEditListener feedEditListener = new HomeFeedEditListener(this);

    /**
     * A white-listed star opens this page; any other uuid, or a failed check, opens the person
     * center.
     */
    private static class WhiteListCheckCallback implements BaseProxy.Callback<BatchCheckWhiteListProxyEx.Param> {
        private final String uuid;
        private final EnterSrc enterSrc;
        private final Context context;

        WhiteListCheckCallback(String uuid, EnterSrc enterSrc, Context context) {
            this.uuid = uuid;
            this.enterSrc = enterSrc;
            this.context = context;
        }

        /**
         * Example: uuidFlags {"abc": 1} opens this page for abc, while {"abc": 0}, no entry for
         * abc or a null map opens the person center.
         */
        @Override
        public void onSuccess(BatchCheckWhiteListProxyEx.Param result) {
            Integer flag = result.uuidFlags != null ? result.uuidFlags.get(uuid) : null;
            if (flag != null && flag != 0) {
                launchActivityDirect(context, uuid, enterSrc);
            } else {
                InterfaceLayforGameJoy.openPersonCenter(context, uuid);
            }
        }

        /**
         * A cancelled check opens neither page.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            ALog.debug("morgan|StarHomeActivity", String.format("[launch] check white list failed(%s, %s), so jump to PersonalInfoActivity", code, msg));
            InterfaceLayforGameJoy.openPersonCenter(context, uuid);
        }
    }

    /**
     * A swipe moves the tab check state along, without moving the pager again.
     */
    private static class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        private final StarHomeActivity activity;

        TabPageChangeListener(StarHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Positions outside the two boxes are ignored.
         */
        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < activity.tabCheckBoxes.length) {
                activity.selectTab(activity.tabCheckBoxes[position], false);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Attached only to the send view, which is looked up only on the user's own page.
     */
    private static class SendClickListener implements View.OnClickListener {
        private final StarHomeActivity activity;

        SendClickListener(StarHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.getSendHelper().startEdit();
        }
    }

    /**
     * A feed sent from this page goes to the top of the first tab's list.
     */
    private static class HomeFeedEditListener implements StarMessageSendHelper.FeedEditListener {
        private final StarHomeActivity activity;

        HomeFeedEditListener(StarHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFeedEdit(FeedItemParcel feed) {
            if (activity.listModuleFragment != null) {
                activity.listModuleFragment.addFeedItem(feed);
            }
        }

        /**
         * Type, text and delete changes need no action on this page.
         */
        @Override
        public void onFeedTypeChanged(FeedItemParcel feed, int feedType) {
        }

        @Override
        public void onFeedTextChanged(FeedItemParcel feed, String text) {
        }

        @Override
        public void onFeedDeleted(FeedItemParcel feed) {
        }
    }

    /**
     * Joins the sticky layout to the pager's pages: each page gets the layout, the current page
     * says when the layout may scroll and takes the fling left at the layout's edge.
     */
    private static class StickyBridge implements StickyLayout.OnContentReadyForScrollListener, StickyLayout.OnFlingEdgeListener {
        private final StickyLayout stickyLayout;
        private final ViewPager viewPager;
        private final StarTabAdapter tabAdapter;

        StickyBridge(StickyLayout stickyLayout, ViewPager viewPager, StarTabAdapter tabAdapter) {
            this.stickyLayout = stickyLayout;
            this.viewPager = viewPager;
            this.tabAdapter = tabAdapter;
        }

        /**
         * The fragments may not have views yet. Each fragment binds its list's scroll listener
         * either here or later in initViews, whichever of the two runs second.
         */
        void attach() {
            for (int i = 0; i < tabAdapter.getCount(); i++) {
                Fragment fragment = tabAdapter.getItem(i);
                if (fragment instanceof StickyLayout.IStickyContent) {
                    ((StickyLayout.IStickyContent) fragment).onAttach2(stickyLayout);
                }
            }
            stickyLayout.setOnContentReadyForScrollListener(this);
            stickyLayout.setOnFlingEdgeListener(this);
        }

        /**
         * Reads the page through the adapter at the pager's current index; returns null for an
         * empty adapter or for a page that is not sticky content.
         */
        private StickyLayout.IStickyContent getCurrentContent() {
            if (tabAdapter.getCount() == 0) {
                return null;
            }
            Fragment fragment = tabAdapter.getItem(viewPager.getCurrentItem());
            return fragment instanceof StickyLayout.IStickyContent ? (StickyLayout.IStickyContent) fragment : null;
        }

        /**
         * With no sticky page the layout may always scroll. Otherwise the page's
         * clearChildFragmentManager answer decides, which StarListModuleFragment takes from its
         * list's isReadyForRefresh.
         */
        @Override
        public boolean canScroll() {
            StickyLayout.IStickyContent content = getCurrentContent();
            return content == null || content.clearChildFragmentManager();
        }

        /**
         * The layout's leftover fling velocity goes to the current page, which flings its own list
         * with it.
         */
        @Override
        public void onFlingEdge(StickyLayout layout, float velocity) {
            StickyLayout.IStickyContent content = getCurrentContent();
            if (content != null) {
                content.onProgress(velocity);
            }
        }
    }

    /**
     * Brings the first tab, whose source params were just updated, to the front.
     */
    private static class TabRefreshRunnable implements Runnable {
        private final StarHomeActivity activity;

        TabRefreshRunnable(StarHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Skips the refresh if initTabs has not set the box yet.
            if (activity.tabCheckBoxes[0] != null) {
                activity.selectTab(activity.tabCheckBoxes[0], true);
            }
        }
    }

    /**
     * Before the sticky layout exists, a banner action scrolls the first tab's list to its top.
     */
    private static class HomeBannerListener implements StarBanner.Listener {
        private final StarHomeActivity activity;

        HomeBannerListener(StarHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBannerAction() {
            if (activity.listModuleFragment != null) {
                activity.listModuleFragment.onOpen();
            }
        }
    }

    /**
     * Once the sticky layout is wired, a banner action also expands the sticky header.
     */
    private static class StickyBannerListener implements StarBanner.Listener {
        private final StarHomeActivity activity;

        StickyBannerListener(StarHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBannerAction() {
            if (activity.listModuleFragment != null) {
                activity.listModuleFragment.onOpen();
            }
            // Expands the header only when the layout sits at its bottom.
            if (activity.stickyLayout != null && activity.stickyLayout.isAtBottom()) {
                activity.stickyLayout.smoothScrollToTop();
            }
        }
    }
}
