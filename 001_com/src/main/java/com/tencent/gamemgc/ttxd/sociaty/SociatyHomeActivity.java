package com.tencent.gamemgc.ttxd.sociaty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.squareup.wire1.ProtoEnum;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.chat.model.ChatManager;
import com.tencent.gamemgc.chat.model.db.ChatMessage;
import com.tencent.gamemgc.chat.model.db.ChatSession;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.common.ui.base.SpecialPagerIndicator;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.home.HomeTabAdapter;
import com.tencent.gamemgc.generalgame.home.Tab;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.gamemgc.ttxd.sociaty.bean.GetAcountInfoProxy;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatyInfoResultBean;
import com.tencent.gamemgc.ttxd.sociaty.controller.SociatyInfoReturnListener;
import com.tencent.gamemgc.ttxd.sociaty.edit.v2.FeedEditFragment;
import com.tencent.gamemgc.ttxd.sociaty.edit.v2.FeedEditFragmentHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Description: 公会基础类Tab Activity
 */
public class SociatyHomeActivity extends MGCActivity implements View.OnClickListener {

    private static final ALog.ALogger LOG = new ALog.ALogger("SociatyBaseTabActivity");
    protected SpecialPagerIndicator tabIndicator;
    ViewPager viewPager;
    int currentTab = 0;

    HomeTabAdapter tabAdapter;
    private List<Tab> tabs;
    private SociatySquareFragment squareFragment;
    private MySociatyFragment mySociatyFragment;
    private SociatySubscriptionInfoFragment subscriptionFragment;
    private Toast toast;

    GameAcountInfo accountInfo;

    private void reportTabShown(int currentTab) {
        if (currentTab == 0) {
            MtaHelper.trackEvent(MGCMTAEvent.xdSociatyEvent.TAB_NEWS_SHOWS.toString());
        } else if (currentTab == 1) {
            MtaHelper.trackEvent(MGCMTAEvent.xdSociatyEvent.TAB_PUBPLAZE_SHOWS.toString());
        } else if (currentTab == 2) {
            MtaHelper.trackEvent(MGCMTAEvent.xdSociatyEvent.TAB_MYSOCIATY_SHOWS.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        setContentView(R.layout.mgc_sociaty_home_activity);

        initViews();
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean loaded = false;

    @Override
    protected void onResume() {
        super.onResume();

        synchronized (this) {
            if (!loaded) {
                loaded = true;

                setupTabs();

                GetAcountInfoProxy acountInfoProxy = GetAcountInfoProxy
                        .getInstance(getApplicationContext());
                acountInfoProxy.setReturnListener(new GetAcountInfoProxy.AcountInfoReturnListener() {
                    @Override
                    public void onAccountInfo(GameAcountInfo acountInfo) {
                        if (acountInfo == null) {
                            return;
                        }

                        accountInfo = acountInfo;

                        connectChat();
                    }
                });
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除单例持有的监听器
        loaded = false;
        GetAcountInfoProxy acountInfoProxy = GetAcountInfoProxy
                .getInstance(getApplicationContext());
        acountInfoProxy.setReturnListener(null);

        disconnectChat();

    }

    private void connectChat() {
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.userSociatyId)) {
            final ChatManager chatManager = ChatManager.getInstance(getApplicationContext());
            chatManager.setParams(accountInfo.userRUID, accountInfo.gameAreaId, accountInfo.userSociatyId,
                    accountInfo.gameArea.getPlatId().getValue(),
                    accountInfo.gameArea.getAccountId().getValue());
            chatManager.querySession(accountInfo.userOpenId,
                    new ChatManager.QueryChatSessionCallback() {

                        @Override
                        public void onSession(ChatSession session) {
                            if (session != null) {
                                openChatRoom(accountInfo.userSociatyId);
                            }
                        }

                        @Override
                        public void onError(Integer code, String message) {
                        }
                    });
        }
    }

    private void disconnectChat() {
        ChatManager.getInstance(getApplicationContext())
                .removeChatMessageListener(chatMessageListener);
        ChatManager.getInstance(getApplicationContext())
                .removeNoReadListener(noReadMessageListener);
        ChatManager.getInstance(getApplicationContext()).stop();
        ChatManager.release();
    }

    private ChatManager.OnChatMessageChangeListener chatMessageListener = new ChatManager.OnChatMessageChangeListener() {

        @Override
        public void onMessagesChanged(List<ChatMessage> messages) {
        }
    };

    private ChatManager.OnNoReadMessageChangeListener noReadMessageListener = new ChatManager.OnNoReadMessageChangeListener() {
        @Override
        public void onNoReadCountChanged(int noReadCount) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (accountInfo == null) {
                        return;
                    }
                    updateTabBadge(ChatManager.getInstance(getApplicationContext()).getUnreadCount(accountInfo.userSociatyId));
                }
            });
        }
    };

    private void openChatRoom(String roomId) {
        ChatManager.getInstance(getApplicationContext()).start();
        ChatManager.getInstance(getApplicationContext()).addChatMessageListener(chatMessageListener);
        // 增加未读数监听
        ChatManager.getInstance(getApplicationContext()).addNoReadListener(noReadMessageListener);
        ChatManager.getInstance(getApplicationContext()).queryNewMessages(roomId);
    }

    private void updateTabBadge(int counter) {
        if (mySociatyFragment != null) {
            mySociatyFragment.setChatroomUnread(counter);
        }

        if (tabIndicator == null) {
            initTabIndicator();
        }
        if (counter > 0) {
            tabIndicator.showRedDot(true);
        } else {
            tabIndicator.showRedDot(false);
        }
    }

    void initTabIndicator() {
        if (tabIndicator == null) {
            tabIndicator = (SpecialPagerIndicator) findViewById(R.id.vpi_tab);
            tabIndicator.setTabMargingWidth(35);
        }
    }

    private void initViews() {
        findViewById(R.id.action_bar_back).setOnClickListener(this);
        findViewById(R.id.iv_sociaty_msg).setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.vp_tab_content);
        viewPager.setOnPageChangeListener(pageChangeListener);

        initTabIndicator();
    }

    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            tabIndicator.selectTab(position);
            reportTabShown(position);
        }

    };

    private List<Tab> buildTabs() {
        try {
            accountInfo = GameAcountInfo.getCurrent(this.getApplicationContext());
        } catch (GameAcountInfo.GameAcountInfoNullException e) {
            e.printStackTrace();
        }
        List<Tab> tabs = new ArrayList<Tab>();

        if (accountInfo != null && !StringUtils.isBlank(accountInfo.userSociatyId)) {
            subscriptionFragment = new SociatySubscriptionInfoFragment();
            subscriptionFragment.setFeedListener(feedListener);
            feedOpListeners.add(subscriptionFragment);

            Bundle argument = new Bundle();
            argument.putSerializable("GameAcountInfo", accountInfo);
            argument.putInt("GuildFeedsType", 1);
            argument.putBoolean("isCustomInfo", false);
            subscriptionFragment.setArguments(argument);

            tabs.add(new Tab("新鲜事", subscriptionFragment));
        }


        squareFragment = new SociatySquareFragment();
        squareFragment.setFeedListener(feedListener);
        feedOpListeners.add(squareFragment);

        Bundle argument1 = new Bundle();
        argument1.putSerializable("GameAcountInfo", accountInfo);
        argument1.putInt("GuildFeedsType", 2);
        squareFragment.setArguments(argument1);

        tabs.add(new Tab("广场", squareFragment));


        if (accountInfo != null && !StringUtils.isBlank(accountInfo.userSociatyId)) {
            mySociatyFragment = new MySociatyFragment();
            mySociatyFragment.setFeedListener(feedListener);
            feedOpListeners.add(mySociatyFragment);

            Bundle argument = new Bundle();
            argument.putSerializable("GameAcountInfo", accountInfo);
            argument.putBoolean("isCustomInfo", false);
            mySociatyFragment.setArguments(argument);

            tabs.add(new Tab("我的公会", mySociatyFragment));

            mySociatyFragment.setInfoReturnListener(new SociatyInfoReturnListener() {
                @Override
                public void onInfoReturned(SociatyInfoResultBean result) {
                }
            });

        }

        return tabs;
    }

    protected void setupTabs() {
        tabs = buildTabs();
        String[] titles = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {

            titles[i] = tabs.get(i).getTitle();
        }

        tabIndicator.setTitles(titles);
        tabAdapter = new HomeTabAdapter(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(tabAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabIndicator.selectTab(0);
        tabIndicator.setOnTabClickListener(new SpecialPagerIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        connectChat();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (editHelper == null || !editHelper.hasPendingEdit()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (editHelper != null) {
            editHelper.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    FeedItemParcel feedItemParcel = data.getParcelableExtra("feedItem");
                    FeedItemParcel originalFeedParcel = data
                            .getParcelableExtra("originalFeedItem");
                    boolean isDeleted = data.getBooleanExtra("isDeleted", false);
                    boolean isCountChanged = data.getBooleanExtra("isCountChanged", true);
                    if (isDeleted) {
                        notifyFeedDeleted(feedItemParcel);
                    } else {
                        if (isCountChanged) {
                            notifyFeedCountChanged(feedItemParcel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    private void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
        }

        toast.setText(message);
        toast.show();
    }

    FeedEditFragmentHelper editHelper;

    private FeedListener feedListener = new FeedListener() {
        @Override
        public void onClicked(ClickSrc src) {
        }

        @Override
        public void onClickedWithOriginal(ClickSrc src, FeedItemParcel feeditem,
                                          FeedItemParcel original) {
            getEditHelper().showCommentEdit(feeditem);
        }

        @Override
        public void onClickedWithOriginalDeleted(ClickSrc src, FeedItemParcel feeditem, FeedItemParcel original) {

        }

        @Override
        public void onClickedFeed(ClickSrc src, final FeedItemParcel feeditem) {
            FeedDetailActivity.start(SociatyHomeActivity.this, feeditem, null);
        }

        @Override
        public void onFeedChanged(final FeedItemParcel feeditem, final FeedItemParcel original) {

        }
    };
    private Set<FeedOpListener> feedOpListeners = new HashSet<FeedOpListener>();

    final FeedEditFragmentHelper getEditHelper() {
        ensureEditHelper();
        return editHelper;
    }

    private void ensureEditHelper() {
        if (editHelper == null) {
            editHelper = new FeedEditFragmentHelper(this, R.id.fragment_container, 102, accountInfo, new FeedEditFragment.FeedEditListenerAdapter() {
                @Override
                public void onFeedSuccess(FeedItemParcel feedItemParcel, String serviceFeedId) {
                    notifyFeedUpdated(feedItemParcel);
                }
            }, new FeedEditFragment.CommentEditListenerAdapter(),
                    new FeedEditFragmentHelper.OnContainerVisibilityChangedListenerAdapter()
            );
            editHelper.setContainerIds(100, 101);
        }
    }

    private void notifyFeedUpdated(FeedItemParcel feedItem) {
        for (FeedOpListener listener : feedOpListeners) {
            listener.onFeedUpdated(feedItem);
        }
    }

    private void notifyFeedDeleted(FeedItemParcel feedItem) {
        for (FeedOpListener listener : feedOpListeners) {
            listener.onFeedDeleted(feedItem);
        }
    }

    private void notifyFeedCountChanged(FeedItemParcel feedItem) {
        for (FeedOpListener listener : feedOpListeners) {
            listener.onFeedCountChanged(feedItem);
        }
    }

    public static interface FeedOpListener {
        void onFeedUpdated(FeedItemParcel feedItem);

        void onFeedDeleted(FeedItemParcel feedItem);

        void onFeedCountChanged(FeedItemParcel feedItem);
    }

    public enum ClickSrc implements ProtoEnum {
        SUBSCRIPTION(1),
        SQUARE(2),
        MY_SOCIATY_SUBSCRIPTION(3);

        private final int value;

        private ClickSrc(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    public static interface FeedListener {
        void onFeedChanged(FeedItemParcel feeditem, FeedItemParcel original);

        void onClicked(ClickSrc src);

        void onClickedFeed(ClickSrc src, FeedItemParcel feeditem);

        void onClickedWithOriginal(ClickSrc src, FeedItemParcel feeditem, FeedItemParcel original);

        void onClickedWithOriginalDeleted(ClickSrc src, FeedItemParcel feeditem, FeedItemParcel original);
    }

    public static class FeedListenerAdapter implements FeedListener {

        @Override
        public void onFeedChanged(FeedItemParcel feeditem, FeedItemParcel original) {

        }

        @Override
        public void onClicked(ClickSrc src) {

        }

        @Override
        public void onClickedFeed(ClickSrc src, FeedItemParcel feeditem) {

        }

        @Override
        public void onClickedWithOriginal(ClickSrc src,
                                          FeedItemParcel feeditem, FeedItemParcel original) {

        }

        @Override
        public void onClickedWithOriginalDeleted(ClickSrc src, FeedItemParcel feeditem, FeedItemParcel original) {

        }

    }
}
