/*
 * Renders one ChannelFeed as a card in a channel feed list: a shared frame with header, footer and
 * mark row, plus a content layout each subclass inflates into mainContentFrame. initView finds the
 * views and registers the card with EventCenter under three sources. setData binds the feed
 * according to displayMode. onClick turns taps into numbered actions for the listener, or opens
 * pages directly. onNotify updates the held feed in place and then refreshes the affected views,
 * often by calling setData again. setData and the update and click methods use views found in
 * initView and read the feed field, so initView and a first setData must come before them.
 */
package com.tencent.gamejoy.ui.channel.flows;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.business.channel.publish.ChannelResourcePubManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.protocol.business.AddPindaoTopicTopRequest;
import com.tencent.gamejoy.protocol.business.CancelPindaoTopicTopRequest;
import com.tencent.gamejoy.protocol.business.ChannelFeedsUpdateReadCountRequest;
import com.tencent.gamejoy.protocol.business.RecommondChannelTopicRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.cards.ICard;
import com.tencent.gamejoy.ui.cards.impl.hf.CardImages;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.channel.home.model.ChannelHomeInfo;
import com.tencent.gamejoy.ui.channel.information.ChannelMedalActivity;
import com.tencent.gamejoy.ui.circle.friendDynamic.views.CardFooter;
import com.tencent.gamejoy.ui.circle.friendDynamic.views.CardHeader;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

public class BaseChannelTopicCard extends ICard implements View.OnClickListener, Observer, CardImages.OnImageClickedListener {
    /**
     * Read only when the channel name is tapped: 0 finishes the hosting activity, any other value
     * opens the channel home page.
     */
    public int sourceType = 1;
    /**
     * Selects the layout branch in setData (0 to 4). In mode 1, onNotify also ignores every
     * ChannelDetail event.
     */
    public int displayMode = 0;

    /**
     * Consulted only in display mode 1. Modes 2 to 4 always show the source, and modes 0 and 1
     * start from a local false in setData.
     */
    public boolean showFrom = true;

    /**
     * Receives the action codes sent by onClick: 1 card, 2 more, 4 comment, 5 like, 6 share, 9
     * medal, 10 join. When it is null, those taps send nothing and report no statistics.
     */
    protected ChannelFeedsAdapter.OnViewClickLister viewClickListener;

    /**
     * The feed currently bound. setData stores it, and the event handlers mutate the same object
     * before refreshing it.
     */
    protected ChannelFeed feed;

    /**
     * mainContentGroup and mainContentFrame are looked up from the same view id,
     * main_content_frame.
     */
    protected ViewGroup mainContentGroup;

    protected FrameLayout mainContentFrame;

    /**
     * The subclass content view, inflated once in initView from getContentLayoutId.
     */
    protected View contentView;

    public View markLayout;

    public ImageView moreButton;

    public ImageView dailyRecommandIcon;

    public ImageView topIcon;

    public ViewGroup channelInfoLayout;

    public ImageView joinChannelButton;

    private TextView fromText;

    private ChannelHomeInfo channelInfo;

    /**
     * Thirteen icons for levels 0 to 12. setData maps any level outside that range to the last
     * icon, so level 15 and level -1 both show channel_level_12.
     */
    public static final int[] channelLevelIcons = {R.drawable.channel_level_0, R.drawable.channel_level_1,
            R.drawable.channel_level_2, R.drawable.channel_level_3, R.drawable.channel_level_4,
            R.drawable.channel_level_5, R.drawable.channel_level_6, R.drawable.channel_level_7,
            R.drawable.channel_level_8, R.drawable.channel_level_9, R.drawable.channel_level_10,
            R.drawable.channel_level_11, R.drawable.channel_level_12};

    /**
     * EventCenter delivers here. Every event goes straight to onNotify, which filters by source
     * name.
     */
    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    public BaseChannelTopicCard(Context context, ChannelFeedsAdapter.OnViewClickLister listener) {
        super(context);
        this.viewClickListener = listener;
    }

    @Override
    protected void initView() {
        // Super runs first so that view and the findViewById2 lookup are available for the lookups
        // below.
        super.initView();

        topLine = view.findViewById(R.id.line_top);
        markLayout = view.findViewById(R.id.mark_layout);
        moreButton = (ImageView) view.findViewById(R.id.more);
        // The standalone more button starts hidden; setData decides whether it or the header's
        // more icon is shown.
        moreButton.setVisibility(View.GONE);
        moreButton.setImageResource(R.drawable.channel_feed_more);
        moreButton.setOnClickListener(this);

        dailyRecommandIcon = (ImageView) view.findViewById(R.id.daily_recommand);
        dailyRecommandIcon.setVisibility(View.GONE);
        topIcon = (ImageView) view.findViewById(R.id.top);
        topIcon.setVisibility(View.GONE);

        header = (CardHeader) view.findViewById(R.id.card_header);
        footer = (CardFooter) view.findViewById(R.id.card_footer);
        header.moreIcon.setImageResource(R.drawable.channel_feed_more);
        header.moreIcon.setOnClickListener(this);

        header.medalIcon.setOnClickListener(this);

        footer.commentView.setVisibility(View.VISIBLE);

        channelInfoLayout = (ViewGroup) view.findViewById(R.id.channel_info_layout);

        joinChannelButton = (ImageView) view.findViewById(R.id.join_channel);
        joinChannelButton.setOnClickListener(this);

        fromText = (TextView) findViewById2(R.id.from);

        fromLine = findViewById2(R.id.from_line);

        bottomLine = findViewById2(R.id.line_bottom);

        bottomDivider = findViewById2(R.id.divider_bottom);

        contentText = (CellTextView) findViewById2(R.id.content_text);
        mainContentGroup = (ViewGroup) findViewById2(R.id.main_content_frame);

        mainContentFrame = (FrameLayout) findViewById2(R.id.main_content_frame);
        // The base class returns 0 here, so each subclass supplies its own layout id.
        int layoutId = getContentLayoutId();
        // The layout is inflated with no parent, so the frame LayoutParams are given explicitly
        // when it is added (full width, wrapped height).
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        mainContentFrame.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // The three registrations cover different sources. onNotify reacts to ChannelDetail 1, 2,
        // 3, 4 and 6 and to channel_feeds 1 and 2. Of the thirteen ChannelInfo codes registered,
        // handleChannelInfoEvent acts on 17, 19, 21, 23 and 25 and ignores the rest.
        EventCenter.getInstance().addUIObserver(this, "ChannelDetail", 3, 1, 2, 4, 6);
        EventCenter.getInstance().addUIObserver(this, "channel_feeds", 1, 2);
        EventCenter.getInstance().addUIObserver(this, "ChannelInfo",
                17, 18, 5, 6, 11, 12, 19, 20, 21, 22, 23, 24, 25);
    }

    @Override
    protected void finalize() throws Throwable {
        DLog.debug("Aston", "");
        // In the code shown, the observer is unregistered only here, when the card is
        // garbage-collected.
        EventCenter.getInstance().removeObserver(this);
        super.finalize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_channel_feeds_card_frame;
    }

    /**
     * Only ChannelFeed data is bound; for any other object only super.setData runs. Event handlers
     * call this method again after changing the feed, so it must fully re-derive visibility from
     * the feed and displayMode.
     */
    @Override
    public void setData(Object data) {
        super.setData(data);

        if (data instanceof ChannelFeed) {

            // This local shadows the showFrom field; only display mode 1 copies the field into it.
            boolean showFrom = false;
            boolean showMoreButton = true;
            this.feed = (ChannelFeed) data;
            // The card's type becomes the feed position. That position is shown in the header and
            // sent back with every listener callback.
            this.feed.position = type;

            footer.commentView.setOnClickListener(this);
            footer.likeView.setOnClickListener(this);
            footer.shareView.setOnClickListener(this);

            header.setUserInfo(feed.author);
            header.setSourceGame(null);
            header.avatar.setOnClickListener(this);
            header.userView.setOnClickListener(this);

            header.setPosition(feed.position);
            header.setPosttime(feed.publishTime);
            header.shutupIcon.setVisibility(feed.isForbidden() ? View.VISIBLE : View.GONE);

            header.gameAreaView.setText(feed.gameAre);
            header.gameAreaView.setVisibility(TextUtils.isEmpty(feed.gameAre) ? View.GONE : View.VISIBLE);

            // A creator uid of -1 means the feed lacks it, so the ChannelHomeInfo passed in
            // through setChannelInfo is used instead. Example: feed creator -1,
            // channelInfo.creatorId 42 and author 42 shows the creator tag. Creator takes
            // precedence over admin; neither hides the icon.
            long createUid = feed.getChannelCreatorUid();
            if (createUid == -1 && channelInfo != null) {
                createUid = channelInfo.creatorId;
            }
            long userId = feed.getAuthorUid();
            DLog.debug("Aston", "CreateId" + createUid + "AuthorId:" + userId);
            if (createUid == userId) {
                header.channelCreatorIcon.setImageResource(R.drawable.channel_creator_tag);
                header.channelCreatorIcon.setVisibility(View.VISIBLE);
            } else {
                if (feed.isAuthorAdmin) {
                    header.channelCreatorIcon.setImageResource(R.drawable.channel_admin_icon);
                    header.channelCreatorIcon.setVisibility(View.VISIBLE);
                } else {
                    header.channelCreatorIcon.setVisibility(View.GONE);
                }
            }

            // Only the first medal URL is shown. With no medals, the icon gets an empty URL and is
            // hidden.
            boolean hasIcon = feed.medal != null && feed.medal.length > 0;
            header.medalIcon.setAsyncImageUrl(hasIcon ? feed.medal[0] : "");
            header.medalIcon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);

            header.headerLevelIcon.setImageResource(feed.level >= 0 && feed.level < channelLevelIcons.length ? channelLevelIcons[feed.level] : channelLevelIcons[(channelLevelIcons.length - 1)]);
            // The level icon is hidden while a locally published feed has failed or is not
            // complete.
            header.headerLevelIcon.setVisibility(feed.isFakePubFeedFailed() || feed.isFakePubFeedNotCompleted() ? View.GONE : View.VISIBLE);

            String content = null;
            DLog.info("CardTextImager", "ChannelPublish setData fake=" + feed.fakePubFeed + ",state=" + feed.fakePubFeedState);
            // state 1: the local publish of this feed failed
            if (feed.fakePubFeed && feed.fakePubFeedState == 1) {
                header.getFakeStateTextvie().setVisibility(View.VISIBLE);
                header.getFakeStateTextvie().setTag(feed);
                header.getFakeStateTextvie().setOnClickListener(this);
                header.getFakeStateTextvie().setText(R.string.channel_publish_failed);
            } else {
                header.getFakeStateTextvie().setVisibility(View.GONE);
            }

            // INVISIBLE keeps the join button's space. Only mode 3 shows it.
            joinChannelButton.setVisibility(View.INVISIBLE);

            // The whole card is tappable (action 1) except in mode 1, which removes the listener
            // again.
            view.setOnClickListener(this);
            // Mode 1 shows the full text without the footer; the other modes show a four-line summary
            switch (displayMode) {
                case 0:
                    contentText.setMaxLine(4);
                    contentText.setLongclickable(false);
                    content = feed.getSummaryText();
                    // Modes 0 and 1 count one read per session. The zero check stops repeated
                    // binds of the same feed from adding more.
                    if (feed.readCountOnThisSession == 0) {
                        feed.increaseReadCountOnThisSession();
                    }
                    break;
                case 1:
                    topLine.setVisibility(View.GONE);
                    footer.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                    bottomDivider.setVisibility(View.GONE);
                    view.setOnClickListener(null);
                    // -1 is passed as the line limit for the full text, and long click is enabled
                    // there.
                    contentText.setMaxLine(-1);
                    contentText.setLongclickable(true);
                    content = feed.getContentText();
                    if (feed.readCountOnThisSession == 0) {
                        feed.increaseReadCountOnThisSession();
                    }
                    showFrom = this.showFrom;
                    showMoreButton = false;
                    break;
                case 2:
                    contentText.setLongclickable(false);
                    fromLine.setVisibility(View.VISIBLE);
                    contentText.setMaxLine(4);
                    content = feed.getSummaryText();
                    showFrom = true;
                    break;
                case 3:
                    contentText.setLongclickable(false);
                    fromLine.setVisibility(View.VISIBLE);
                    contentText.setMaxLine(4);
                    showFrom = true;
                    // Mode 3 shows the join button selected when the current user has joined, and
                    // hides the creator and level icons set above.
                    joinChannelButton.setSelected(feed.isCurUserJoined);
                    joinChannelButton.setVisibility(View.VISIBLE);
                    content = feed.getSummaryText();
                    showMoreButton = false;
                    header.channelCreatorIcon.setVisibility(View.GONE);
                    header.headerLevelIcon.setVisibility(View.GONE);
                    break;
                case 4:
                    contentText.setLongclickable(false);
                    fromLine.setVisibility(View.VISIBLE);
                    contentText.setMaxLine(4);
                    content = feed.getSummaryText();
                    showFrom = true;
                    showMoreButton = false;
                    break;

            }

            // The mark row appears for a source label, a daily recommendation or a pinned topic.
            // In that case the header's more icon is hidden and the standalone more button is used
            // instead. Example: mode 0 with a feed neither recommended nor pinned takes the else
            // branch and keeps the header more icon.
            if (showFrom || feed.isDailyRecommanded() || feed.isMoveTop()) {

                markLayout.setVisibility(View.VISIBLE);
                fromLine.setVisibility(View.VISIBLE);
                fromText.setText(feed.channelName);
                fromText.setOnClickListener(this);
                fromText.setVisibility(showFrom ? View.VISIBLE : View.GONE);

                header.moreIcon.setVisibility(View.GONE);
                moreButton.setVisibility(showMoreButton ? View.VISIBLE : View.GONE);

                dailyRecommandIcon.setVisibility(feed.isDailyRecommanded() ? View.VISIBLE : View.GONE);
                topIcon.setVisibility(feed.isMoveTop() ? View.VISIBLE : View.GONE);
                // With the mark row visible the content frame has no padding; otherwise it gets a
                // 16dp bottom padding, converted to pixels.
                this.mainContentFrame.setPadding(0, 0, 0, 0);

            } else {
                markLayout.setVisibility(View.GONE);
                fromLine.setVisibility(View.GONE);
                header.moreIcon.setVisibility(showMoreButton ? View.VISIBLE : View.GONE);

                this.mainContentFrame.setPadding(0, 0, 0, DensityUtil.dip2px(context, 16.0F));
            }

            // isClicked is set by channel_feeds events, which then rebind so the text takes the
            // clicked color.
            int color = feed.isClicked ? R.color.channel_feeds_content_clicked_color : R.color.CT1;
            int colorValue = context.getResources().getColor(color);
            contentText.setTextColor(colorValue);
            contentText.setRichText(content, 0);
            // Empty or null content hides the text view entirely.
            contentText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

            channelInfoLayout.setVisibility(showFrom ? View.VISIBLE : View.GONE);

            // The footer counters are refreshed from the feed on every bind, as they are after
            // each event.
            updateViewCountView();
            updateLikeView();
            updateCommentView();
            updateShareView();

        }
    }

    /**
     * Base layout id for the inner content. Subclasses override it; initView inflates whatever it
     * returns.
     */
    protected int getContentLayoutId() {
        return 0;
    }

    /**
     * A count of 0 shows the fixed label text instead of a number. The heart color follows
     * isLiked.
     */
    public void updateLikeView() {
        String likeText = feed.supportNum == 0 ? "赞" : String.valueOf(feed.supportNum);
        footer.setLikeValue(likeText);

        if (feed.isLiked) {
            footer.heartView.showRedHeart(false);
        } else {
            footer.heartView.showGrayHeart(false);
        }
    }

    private void updateCommentView() {
        String commentText = feed.commentNum == 0 ? "评论" : String.valueOf(feed.commentNum);
        footer.setCommentValue(commentText);
    }

    private void updateShareView() {
        String shareText = feed.shareNum == 0 ? "分享" : String.valueOf(feed.shareNum);
        footer.setShareValue(shareText);
    }

    /**
     * The displayed count includes reads added this session by increaseReadCountOnThisSession.
     */
    private void updateViewCountView() {
        int viewCount = feed.getTotalViewNumberWithReadCountOnThisSession();
        footer.setViewCount(viewCount);
    }

    /**
     * Likes pass through a 50 ms double-tap check. Every tap, likes included, then passes a 300 ms
     * check before the other branches. Retry and more stay usable for failed or unfinished local
     * publishes; the return below blocks all later branches for such feeds. Statistics are
     * reported with type + 1, and context is cast to TActivity for that.
     */
    @Override
    public void onClick(View v) {
        if (v == footer.likeView) {
            if (!Tools.isFastDoubleClick(50)) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(5, feed.position, feed, this);
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, (type + 1), "", "18");
                }
                DLog.debug("Aston", "like" + "");
                // The larger touch area is installed on the first like tap that passes the 50 ms
                // check, whether or not a listener is set.
                expandLikeTouchArea();
            }

        }
        if (!Tools.isFastDoubleClick(300)) {

            DLog.debug("Aston", "root" + "");

            if (v == header.fakeStatusView) {
                retryPublish(v);
            }

            if (v == moreButton || v == header.moreIcon) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(2, feed.position, feed, this);
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, (type + 1), "", "6");
                }
            }

            if (feed.isFakePubFeedFailed() || feed.isFakePubFeedNotCompleted()) {
                return;
            }

            // Avatar or name taps open the author's profile through an Action of type 5 carrying
            // the author uin.
            if (v == header.avatar || v == header.userView) {
                Action action = new Action();
                action.actionType = 5;
                action.actionId = String.valueOf(feed.author.uin);
                UIModule.handleAction((Activity) context, action);

                MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, (type + 1), "", "16");
            }
            if (v == footer.commentView) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(4, feed.position, feed, this);
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, (type + 1), "", "7");
                }
            } else if (v == footer.shareView) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(6, feed.position, feed, this);
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, (type + 1), "", "13");
                }
            } else if (v == view) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(1, feed.position, feed, this);
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, (type + 1), "", "5");
                }
            } else if (v == fromText) {
                // source 0 closes the current page instead of opening the channel home
                if (sourceType == 0) {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }

                } else {
                    ChannelHomeActivity.startChannelHome(context, this.feed.channelId);
                }

                MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, (type + 1), "", "21");
            } else if (header.medalIcon == v) {
                if (viewClickListener != null) {
                    ChannelMedalActivity.start(context, feed.channelId, feed.getAuthorUid(),
                            1, feed.author != null ? feed.author.nickName : null);
                    viewClickListener.onClick(9, feed.position, feed, this);
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, (type + 1), "", "21");
                }
            } else if (joinChannelButton == v) {
                if (viewClickListener != null) {
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, (type + 1), "", "50");
                    viewClickListener.onClick(10, feed.position, feed, this);
                }
            }
        }
    }

    /**
     * Resubmits a locally published feed, only when the card is hosted in ChannelHomeActivity.
     * Message type 0 goes through upload-then-publish; any other type is published directly.
     * Afterwards the label shows retry text and its click listener is removed, so a second tap
     * cannot resubmit.
     */
    private void retryPublish(View v) {
        ChannelPublishMsg msg = new ChannelPublishMsg(feed);
        if (this.context == null) {
            return;
        }
        if (!(this.context instanceof ChannelHomeActivity)) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (msg.channelMsgType == 0) {
            ChannelResourcePubManager.getInstance().publishAfterUpload(msg);
        } else {
            ChannelResourcePubManager.getInstance().publish(msg);
        }
        header.fakeStatusView.setText("重新发表中......");
        v.setOnClickListener(null);
    }

    /**
     * Builds the like view's touch area once and caches it in the like view's tag; later calls
     * reuse that first rect. The area spans from the like view's left to the card's right, in a
     * band 36dp tall that ends at cardHeight - likeRect.bottom. Example: card height 600px, like
     * bottom 400px and 36dp = 108px gives top 92 and bottom 200.
     */
    private void expandLikeTouchArea() {
        Rect rect;
        Object rectObj = footer.likeView.getTag();
        if (rectObj != null && rectObj instanceof Rect) {
            rect = (Rect) rectObj;
        } else {
            Rect likeRect = new Rect();
            footer.likeView.getHitRect(likeRect);

            Rect viewRect = new Rect();
            view.getHitRect(viewRect);

            int offset = com.tencent.qqgame.chatgame.utils.DensityUtil.dip2px(context, 36.0F);
            int cardHeight = viewRect.bottom - viewRect.top;
            rect = new Rect();
            rect.left = likeRect.left;
            rect.top = cardHeight - likeRect.bottom - offset;
            rect.right = viewRect.right;
            rect.bottom = cardHeight - likeRect.bottom;
            footer.likeView.setTag(rect);
        }
        TouchDelegate touchDelegate = new TouchDelegate(rect, footer.likeView);
        // The delegate is set on the card root, so taps inside the rect on the card are forwarded
        // to the like view.
        view.setTouchDelegate(touchDelegate);
        DLog.debug("Aston", "set TouchDelegate. delegate:" + rect);
    }

    /**
     * Events are dispatched by source name and applied only when their topic id matches this
     * card's feedId; other cards ignore them.
     */
    @Override
    public void onNotify(Event event) {
        if ("ChannelDetail".equals(event.source.name)) {
            if (displayMode == 1) {
                return;
            }
            switch (event.what) {
                // topic liked
                case 1: {
                    Object[] params = (Object[]) event.params;
                    long topicId = (Long)params[0];
                    // The count carried by the event is only logged. The local count is
                    // incremented by one instead.
                    int supportNum = (Integer)params[1];

                    if (topicId == this.feed.feedId) {
                        this.feed.supportNum++;
                        this.feed.isLiked = true;
                        DLog.debug("Aston", "like add,topicId:" + topicId + "supportNum:" + this.feed.supportNum + "suppot in msg:" + supportNum);
                        updateLikeView();
                    }
                }

                break;
                // like cancelled
                case 2: {
                    Object[] params = (Object[]) event.params;
                    long topicId = (Long) params[0];

                    if (topicId == this.feed.feedId) {
                        // The decrement runs only if the feed is currently liked, so a repeated
                        // cancel for the same topic changes nothing.
                        if (this.feed.isLiked) {
                            DLog.debug("Aston", "canle like," + topicId);
                            this.feed.supportNum--;
                            this.feed.isLiked = false;
                            updateLikeView();
                        }
                    }
                    break;
                }
                // new comments
                case 3: {
                    Object[] params = (Object[]) event.params;
                    long topicId = (Long) params[0];
                    int commentNum = (Integer) params[1];
                    if (topicId == this.feed.feedId) {
                        DLog.debug("Aston", "comment," + topicId);
                        // The event carries a delta that is added to the count. Example: 5
                        // comments plus an event value of 2 gives 7.
                        this.feed.commentNum += commentNum;
                        updateCommentView();
                    }
                    break;
                }
                // topic viewed
                case 4: {
                    Object[] params = (Object[]) event.params;
                    long topicId = (Long) params[0];
                    if (topicId == this.feed.feedId) {
                        DLog.debug("Aston", "add view count, " + topicId + this.feed.viewNum + "+1");
                        // Besides the local increment, one read is sent to the server for this
                        // topic.
                        this.feed.viewNum++;
                        updateViewCountView();

                        ChannelFeedsUpdateReadCountRequest request = new ChannelFeedsUpdateReadCountRequest();
                        request.addReadCount(topicId, 1);
                        GameJoyProtocolManager.getInstance().send(request);
                    }
                    break;
                }
                // like count and state refreshed
                case 6: {
                    Object[] params = (Object[]) event.params;
                    long topicId = (Long) params[0];
                    int num = (Integer)params[1];
                    boolean isLiked = (Boolean) params[2];
                    if (topicId == this.feed.feedId) {
                        DLog.debug("Aston", "update like,topic:" + topicId + "supportNum:" + num);
                        // Count and liked state are overwritten with the event's values rather
                        // than adjusted.
                        this.feed.supportNum = num;
                        this.feed.isLiked = isLiked;
                        updateLikeView();
                    }
                    break;
                }
            }
        } else if ("channel_feeds".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                case 2: {
                    Object[] params = (Object[]) event.params;
                    // This local shadows the field. The matched feed is marked clicked and rebound
                    // so the text color changes.
                    ChannelFeed feed = (ChannelFeed) params[0];
                    if (feed.feedId == this.feed.feedId) {
                        this.feed.isClicked = true;
                        setData(this.feed);
                    }
                    break;
                }
                default:
                    break;
            }
        } else if ("ChannelInfo".equals(event.source.name)) {
            handleChannelInfoEvent(event);
        }
    }

    private View bottomLine;

    private View bottomDivider;

    private View topLine;

    /**
     * Found in initView; they hold the author row and the like, comment, share and view controls.
     */
    private CardHeader header;

    private CardFooter footer;

    private View fromLine;

    /**
     * For codes 17, 19 and 25, params[1] is the request that was sent, which carries the topic id.
     * For 21 and 23, params[1] is a user id matched against the author uin. Each match changes the
     * feed and then rebinds through setData, which redraws the marks and icons.
     */
    private void handleChannelInfoEvent(Event event) {
        switch (event.what) {
            // topic moved to top
            case 17: {
                Object params[] = (Object[]) event.params;
                AddPindaoTopicTopRequest request = (AddPindaoTopicTopRequest) params[1];
                long topicId = request.topicId;
                if (this.feed.feedId == topicId) {
                    this.feed.setMoveTop(true);
                    setData(this.feed);
                }
                break;
            }
            // top cancelled
            case 19: {
                Object params[] = (Object[]) event.params;
                CancelPindaoTopicTopRequest request = (CancelPindaoTopicTopRequest) params[1];
                long topicId = request.topicId;
                if (this.feed.feedId == topicId) {
                    this.feed.setMoveTop(false);
                    setData(this.feed);
                }
                break;
            }
            // author forbidden
            case 21: {
                Object params[] = (Object[]) event.params;
                long userId = (Long) params[1];
                if (this.feed.author != null && userId == this.feed.author.uin) {
                    this.feed.setIsForbidden(true);
                    setData(this.feed);
                }
                break;
            }
            // author freed
            case 23: {
                Object params[] = (Object[]) event.params;
                long userId = (Long) params[1];
                if (this.feed.author != null && userId == this.feed.author.uin) {
                    this.feed.setIsForbidden(false);
                    setData(this.feed);
                }
                break;
            }
            // daily recommendation changed
            case 25: {
                Object params[] = (Object[]) event.params;
                RecommondChannelTopicRequest request = (RecommondChannelTopicRequest) params[1];
                long topicId = request.topicId;
                int sendType = request.sendType;
                if (this.feed.feedId == topicId) {
                    // A sendType of 0 marks the topic as daily recommended; any other value clears
                    // the mark.
                    this.feed.setIsDailyRecommaned(sendType == 0);
                    setData(this.feed);
                }
                break;
            }
        }
    }

    /**
     * Its line limit and long-click setting are chosen per display mode in setData.
     */
    private CellTextView contentText;

    /**
     * Opens the image preview at the tapped index; context is cast to Activity.
     */
    @Override
    public void onImageClicked(int index, String[] bigImages, String[] smallImages) {
        PreviewScreenshotSimpleActivity.startFromArrays(bigImages, smallImages, index, (Activity) context);
        MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, (type + 1), "", "20");
    }

    /**
     * Used only as the fallback creator id in setData, so it takes effect on the next bind.
     */
    public void setChannelInfo(ChannelHomeInfo channelInfo) {
        this.channelInfo = channelInfo;
    }
}
