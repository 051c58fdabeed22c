package com.tencent.gamemgc.ttxd.sociaty;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.base.MGCFragment;
import com.tencent.gamemgc.common.ui.base.SpecialPagerIndicator;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.ttxd.sociaty.SociatyHomeActivity.ClickSrc;
import com.tencent.gamemgc.ttxd.sociaty.SociatyHomeActivity.FeedListener;
import com.tencent.gamemgc.ttxd.sociaty.SociatyHomeActivity.FeedListenerAdapter;
import com.tencent.gamemgc.ttxd.sociaty.SociatyHomeActivity.FeedOpListener;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatyInfoResultBean;
import com.tencent.gamemgc.ttxd.sociaty.controller.SociatyInfoReturnListener;

import java.util.Properties;

/**
 * Guild header with name, level, area, gift and chatroom entries, above a guild info fragment and
 * a subscription feed fragment. When customInfo is true another guild is shown, and the gift and
 * chatroom entries stay inactive. Feed events are passed down to the subscription fragment and up
 * to feedListener.
 */
public class MySociatyFragment extends MGCFragment implements FeedOpListener,
        SociatyInfoReturnListener {
    final static ALog.ALogger LOGGER = new ALog.ALogger(MySociatyFragment.class.getSimpleName());

    protected SpecialPagerIndicator tabIndicator;

    private SociatySubscriptionInfoFragment subscriptionFragment;

    private TextView sociatyNameText = null;
    private TextView sociatyLevelText = null;
    private TextView areaNameText;
    private View getGiftArea = null;
    private View chatroomArea = null;
    private View chatroomSeparator = null;
    private TextView chatroomUnreadText = null;

    private SociatyInfoReturnListener infoReturnListener;

    GameIdentity gameIdentity = null;

    GameAcountInfo acountInfo = null;

    private boolean customInfo = false;

    private FeedListener feedListener;
    ClickSrc clickSrc = ClickSrc.MY_SOCIATY_SUBSCRIPTION;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are inflated and looked up in onCreate, so they exist before any info callback
        // arrives.
        inflateView(R.layout.mgc_sociaty_my_sociaty_info);
        sociatyNameText = (TextView) findView(R.id.tv_sociaty_name);
        sociatyLevelText = (TextView) findView(R.id.tv_sociaty_level);
        areaNameText = (TextView) findView(R.id.tv_area_name);
        getGiftArea = findView(R.id.ll_sociaty_get_gift);
        getGiftArea.setVisibility(View.GONE);
        
        chatroomSeparator = findView(R.id.chatroomseparateline);
        chatroomSeparator.setVisibility(View.GONE);
        
        chatroomArea = findView(R.id.ll_sociaty_chatroom);
        chatroomArea.setVisibility(View.GONE);
        
        chatroomUnreadText = (TextView) findView(R.id.chatroomnoread);
        
        // Arguments must be set, or the next line throws. The account may be null; later uses
        // check for that.
        Bundle bundle = getArguments();
        acountInfo = (GameAcountInfo)bundle.getSerializable("GameAcountInfo");
        customInfo = bundle.getBoolean("isCustomInfo", false);
        gameIdentity = GameIdentity.findByGameId(102);
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            findView(R.id.it_sociaty_get_gift).setBackgroundDrawable(null);
        } else {
            findView(R.id.it_sociaty_get_gift).setBackground(null);
        }

        if (!customInfo) {
            getGiftArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FeedItemMainViewHolder.openSociatyUrl(SocaityConstant.getWelfareUrl(acountInfo), getActivity());
                }
            });
            // The chatroom click only reports an event, and only when account info exists.
            chatroomArea.setVisibility(View.VISIBLE);
            chatroomArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //上报数据
                    if (acountInfo != null) {
                        reportChatroomClick(acountInfo.gameArea);
                    }
                }
            });
        }
    }
    /**
	 * 上报聊天频道点击事件
	 * @param area 游戏大区
	 */
	public void reportChatroomClick(GameArea area){
		// area must be non-null. The area id is written as a decimal string.
		Properties properties = new Properties();
		properties.setProperty("gameId", area.getGameId());
		properties.setProperty("areaId", String.format("%d", Integer.valueOf(area.getGameAreaId())));
		MtaHelper.trackEventWithProps(MGCMTAEvent.xdSociatyEvent.GUILD_CLICK_CHATROOM.name(), properties);
	}

    /**
     * Guards initPages so the child fragments are added only on the first resume and not again on
     * later resumes.
     */
    private boolean started=false;
    @Override
    public void onResume() {
        super.onResume();

        if(!started)
        {
            started=true;
            initPages();
        }
    }

    /**
     * Zero hides the badge. Any other value, including a negative one, is shown as text. Calls
     * before onCreate are ignored.
     */
    public void setChatroomUnread(int number) {
        if (this.chatroomUnreadText != null) {
            if (number == 0)
        		this.chatroomUnreadText.setVisibility(View.GONE);
        	else {
        		this.chatroomUnreadText.setVisibility(View.VISIBLE);
        		this.chatroomUnreadText.setText("" + number);
        	}
        }
    }
    protected void initPages() {
        tabIndicator = (SpecialPagerIndicator) this.findView(R.id.vpi_tab);
        tabIndicator.setTabMargingWidth(35);
        tabIndicator.setIndicatorWidthThanTitle(7);
        tabIndicator.setTabTextViewLayoutResId(R.layout.mgc_sociaty_mysociaty_tab_view);
        
        // The info fragment gets this fragment's own arguments and reports back through
        // onInfoReturned.
        SociatyInfoFragment infoFrag = new SociatyInfoFragment();
        infoFrag.setArguments(getArguments());
        infoFrag.setReturnListener(this);
        
        
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ll_sociaty_info, infoFrag).commit();
        
        subscriptionFragment = new SociatySubscriptionInfoFragment();
        subscriptionFragment.setFeedListener(subscriptionFeedListener);
        Bundle bundle = new Bundle();
        bundle.putSerializable("GameAcountInfo", acountInfo);
        // The subscription fragment gets a fresh bundle: the same account and customInfo, plus
        // feeds type 3.
        bundle.putInt("GuildFeedsType", 3);
        bundle.putBoolean("isCustomInfo", customInfo);
        subscriptionFragment.setArguments(bundle);
        
        
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ll_sociaty_news, subscriptionFragment).commit();
        
        
        // Title order fixes the tab ids used by reportTabShow: 0 is guild info, 1 is news.
        String titles[]={"公会资料","新鲜事"};
        tabIndicator.setTitles(titles);
        tabIndicator.setOnTabClickListener(new SpecialPagerIndicator.OnTabClickListener() {
            
            @Override
            public void onTabClick(int tabId) {
                reportTabShow(tabId);
            }
        });
        // Clicking a tab reports it, but the first tab is visible without a click, so it is
        // reported here.
        reportTabShow(0);
    }

    private void reportTabShow(int index) {
        if (index == 0) {
            MtaHelper.trackEvent(customInfo ? MGCMTAEvent.xdSociatyEvent.CUSTOM_SOCIATY_INFO_SHOW.toString() : MGCMTAEvent.xdSociatyEvent.MY_SOCIATY_INFO_SHOW.toString());
        } else if (index == 1) {
            MtaHelper.trackEvent(customInfo ? MGCMTAEvent.xdSociatyEvent.CUSTOM_SOCIATY_NEWS_SHOW.toString() : MGCMTAEvent.xdSociatyEvent.MY_SOCIATY_NEWS_SHOW.toString());
        }
    }

    /**
     * The outer listener is called first, even with a null result. The gift entry and chatroom
     * separator show only for the user's own guild when canGetGift is true; every other case hides
     * them.
     */
    @Override
    public void onInfoReturned(SociatyInfoResultBean sociatyInfo) {
        if (infoReturnListener != null) {
            infoReturnListener.onInfoReturned(sociatyInfo);
        }
        if (sociatyInfo != null && 
                sociatyInfo.info != null) {
            if (!customInfo && acountInfo != null ) {
                areaNameText.setText(acountInfo.gameArea.getGameAreaName());
                areaNameText.setVisibility(View.VISIBLE);
            }else
                areaNameText.setVisibility(View.GONE);
            
            sociatyNameText.setText(sociatyInfo.info.guildName);
            // A null level leaves the previous level text in place.
            if (sociatyInfo.info.guildLevel != null) {
                sociatyLevelText.setText(String.format("Lv.%s", sociatyInfo.info.guildLevel));
            }
            if (!customInfo && sociatyInfo.info.hasGift) {
                getGiftArea.setVisibility(View.VISIBLE);
                chatroomSeparator.setVisibility(View.VISIBLE);
            } else {
                getGiftArea.setVisibility(View.GONE);
                chatroomSeparator.setVisibility(View.GONE);
            }
        } else {
            getGiftArea.setVisibility(View.GONE);
            chatroomSeparator.setVisibility(View.GONE);
        }
    }

    public void setInfoReturnListener(SociatyInfoReturnListener listener) {
        infoReturnListener = listener;
    }

    public void setFeedListener(FeedListener listener) {
        this.feedListener = listener;
    }
    
    /**
     * Relays events from the subscription fragment to feedListener, or to the no-op adapter when
     * none is set. feedListener is read on every call, so a listener set later still receives
     * events.
     */
    private FeedListener subscriptionFeedListener = new FeedListener() {

        @Override
        public void onFeedChanged(FeedItemParcel feeditem, FeedItemParcel original) {
            getFeedListener().onFeedChanged(feeditem, original);
        }

        @Override
        public void onClicked(ClickSrc src) {
            getFeedListener().onClicked(src);
        }

        @Override
        public void onClickedFeed(ClickSrc src, FeedItemParcel feeditem) {
            getFeedListener().onClickedFeed(src, feeditem);
        }

        @Override
        public void onClickedWithOriginal(ClickSrc src, FeedItemParcel feeditem, FeedItemParcel original) {
            getFeedListener().onClickedWithOriginal(src, feeditem, original);
        }

        @Override
        public void onClickedWithOriginalDeleted(ClickSrc src, FeedItemParcel feeditem, FeedItemParcel original) {
            getFeedListener().onClickedWithOriginalDeleted(src, feeditem, original);
        }
    };

    private FeedListener defaultFeedListener = new FeedListenerAdapter();

    final FeedListener getFeedListener() {
        return feedListener != null ? feedListener : defaultFeedListener;
    }

    /**
     * Relays events into the subscription fragment. Events that arrive before initPages has run
     * are dropped.
     */
    @Override
    public void onFeedUpdated(FeedItemParcel feedItem) {
        if (subscriptionFragment != null) {
            subscriptionFragment.onFeedUpdated(feedItem);
        }
    }

    @Override
    public void onFeedDeleted(FeedItemParcel feedItem) {
        if (subscriptionFragment != null) {
            subscriptionFragment.onFeedDeleted(feedItem);
        }
    }

    @Override
    public void onFeedCountChanged(FeedItemParcel feedItem) {
        if (subscriptionFragment != null) {
            subscriptionFragment.onFeedCountChanged(feedItem);
        }
    }
}
