/*
 * Shows one discussion topic: a paged, pull-to-refresh list of user posts (entries) under a header
 * with the title, the join count, a row of participant avatars and either a paged digest or, in a
 * PK topic, a two-side vote panel. onCreate reads the intent into fields and a TopicContext, binds
 * a CommentModel, builds the list and the header, and asks for the first page, the topic info and
 * the viewer's own profile. The model answers through CommentModelListener, which fills the
 * adapter, the header and the vote counts. Taps go through small static listener classes that keep
 * the activity and call its package-private methods. Shared state such as supportSide, the refresh
 * flags and avatarUserIds lives in activity fields, so the order of the init calls in onCreate
 * matters.
 */
package com.tencent.gamemgc.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.activity.adapter.TopicAdapter;
import com.tencent.gamemgc.activity.topic.special.AddHotListManager;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.common.ui.component.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.SybUserInfo;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.DelCommentProxyEx;
import com.tencent.gamemgc.model.report.TopicTrackEvent;
import com.tencent.gamemgc.star.home.StarHomeActivity;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamemgc.topic.edit.v2.TopicEditFragment;
import com.tencent.gamemgc.topic.edit.v2.TopicEditFragmentHelper;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Also an event Observer, so it can hear the picture viewer's save event; receive hands each event
 * to onNotify, which does the filtering.
 */
public class TopicActivity extends MGCActivity implements Observer {

    /**
     * Pull-to-refresh paging list of the topic's entries; bgView receives it so the header and the
     * list scroll together.
     */
    MGCPullToRefreshPagingListView listView;
    TopicAdapter topicAdapter;
    TopicViewpagerAdapter viewPagerAdapter;

    /**
     * Holds the header view and the list, and reports an alpha value as the header scrolls, which
     * BgViewListener turns into the top bar's opacity and title.
     */
    TopicBGView bgView;

    /**
     * Set in initData to the application context, not to the activity; the header inflation, the
     * avatar views and the PK bar sizes use it.
     */
    Context context;

    TopicHeaderViews headViews;

    TopicTopBarViews topBarViews;

    /**
     * Header layout inflated in initHeaderViews; it is the PK variant or the normal variant,
     * depending on isPk at that moment.
     */
    private LinearLayout headView;
    /**
     * Uuids of the avatars in the header row, in the same order as the container's children;
     * refreshAvatars depends on index i matching child i, and both add paths append to this list
     * and to the container together.
     */
    private ArrayList<String> avatarUserIds;
    /**
     * Read from the intent; checkPkTopic looks for "PK_" in it to decide whether the topic is a PK
     * topic.
     */
    String topicId;
    String topicUUID;
    String topicTitle;

    String topicDigest;
    String topicPicUrl;
    String topicDetailUrl;
    Integer topicType;
    Integer appId;
    private Integer clientType;
    private String opUUID;

    /**
     * Built in readIntentExtras and later updated with the loaded title, picture, digest and join
     * count; the editor, the detail screen, sharing and reporting all receive this object.
     */
    TopicContext topicContext;
    /**
     * Created on first use by getEditHelper, so it stays null until the user first opens the
     * editor; onBackPressed and onActivityResult check for null before using it.
     */
    private TopicEditFragmentHelper editHelper;

    int sec;
    int microseconds;

    /**
     * Bound in initData with commentModelListener; every load, vote and favour request goes
     * through it, and its answers come back in CommentModelListener.
     */
    CommentModel commentModel;

    boolean shouldRefresh = false;
    /**
     * Mode passed to loadComments when the list end asks for more; it starts at 2 and
     * onCommentsLoaded sets it to 1 after any successful load.
     */
    int refreshMode = 2;

    private LinearLayout topWindowsView;
    TextView redPointView;
    TextView bluePointView;
    TextView redNumView;
    TextView blueNumView;
    private LinearLayout supportRedLayout;
    private LinearLayout supportBlueLayout;
    ImageView redAddOneView;
    ImageView blueAddOneView;
    ImageView supportRedFinger;
    ImageView supportBlueFinger;
    /**
     * One Toast made in onCreate on the application context; showToast only changes its text and
     * shows it again, so quick messages reuse the same object.
     */
    private Toast toast;
    /**
     * Participant count shown under the title; setJoinCount is the only writer, and it keeps
     * topicContext and the text in step with it.
     */
    private int joinCount;

    /**
     * Banner that reports a publish result; initResultTips finds it and its success and failure
     * children, and the show and hide methods switch them.
     */
    View resultTipsView;
    private View okMsgView;
    private View failView;
    private TextView failMsgView;
    private ImageView closeImage;

    /**
     * Entry whose pictures were last opened in the viewer; onNotify uses its id when the viewer
     * reports a saved picture.
     */
    CommentEntry pendingEntry;
    /**
     * Created on the first server delete and reused afterwards.
     */
    private DelCommentProxyEx delCommentProxy;

    /**
     * Upper limit of avatars in the header row, three; addAvatars checks it against the child
     * count and addAvatar against avatarUserIds.
     */
    private static final int GLOBAL_TOPICCONTAINER_VIEW_SIZE = 3;

    private static final String GLOBAL_LOG = "mgc|TopicActivity";
    /**
     * Height in dp of each of the two PK ratio bars that updatePkVotes sizes.
     */
    private static final int CONST_POINT_SIZE = 7;
    /**
     * Request code for the entry detail screen; onActivityResult reads deletion and count changes
     * only for this code.
     */
    private static final int REQUEST_DETAIL = 2;
    /**
     * Request code handed three times to TopicEditFragmentHelper, which receives every result
     * first through dispatchResult.
     */
    private static final int REQUEST_WRITE = 3;

    private String releaseDetailUrl = "http://topic.example/topic/html/topicDetail.html?game_id=";
    private String testDetailUrl = "http://topic-test.example/static/mobile_apps/src/topic/topicDetail.html?game_id=";

    private ArrayList<View> pendingViews = new ArrayList<View>();

    // PK特性相关
    boolean isPk = false;
    /**
     * Last red and blue counts given to updatePkVotes; updateTrendItem reuses one of them when
     * only the other side changes.
     */
    int redVotes;
    int blueVotes;
    String leftSideName;
    String leftSideDesc;
    String rightSideName;
    String rightSideDesc;
    /**
     * Side the viewer supports: 1 for red, 2 for blue, 3 for none yet; supportPkSide refuses a new
     * vote only for 1 or 2, and onPkError sets it back to 3.
     */
    int supportSide = 3;
    int requestCount = 0;

    /**
     * Time of the last accepted tap, for acceptClick; rejected taps leave it unchanged.
     */
    long lastClickTime = 0;
    /**
     * Time of the last accepted load-more request, for LoadMoreListener.
     */
    long lastLoadTime = 0;
    /**
     * 500 ms window shared by the tap debounce and the load-more throttle.
     */
    private final long DEBOUNCE_MILLIS = 500;
    private final int PAGE_SIZE = 15;
    /**
     * Set before a full reload so that onCommentsLoaded replaces the list instead of appending;
     * onCommentsLoaded clears it and isLoadingMore on every answer, success or not.
     */
    boolean isRefreshing = false;
    /**
     * Stops a second load-more while one is pending; only onCommentsLoaded clears it.
     */
    boolean isLoadingMore = false;
    private final long SUCCESS_HIDE_DELAY_MILLIS = 3000;
    /**
     * Handler made anew by each success banner to post its auto-hide; showFailTips clears its
     * pending posts so a failure banner does not vanish on the earlier timer.
     */
    Handler handler = null;
    int loadingState = 0;
    /**
     * Last support value passed to updateSupportWindow.
     */
    int supportState = 3;

    @SuppressWarnings("rawtypes")
    @Override
    public void receive(Event event) {
        // 转交给 onNotify 处理
        onNotify(event);
    }

    /**
     * The track is ended under the same topicId check that started it in onCreate, and the
     * observer is removed so EventCenter no longer reaches this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (topicId != null) {
            TopicTrackEvent.getInstance().endTopicTrack(
                    String.format("%s-onDestroy", getClass().getSimpleName()));
        }

        EventCenter.getInstance().removeObserver(this);
    }

    /**
     * Needs readIntentExtras first for topicId, appId, clientType and opUUID, and must come before
     * initViews and initHeaderViews, which use the adapter, the model and isPk.
     */
    public void initData() {
        context = this.getApplicationContext();
        topicAdapter = new TopicAdapter(context);
        topicAdapter.setListener(topicAdapterListener);

        avatarUserIds = new ArrayList<String>();

        // Sets isPk, which initHeaderViews reads to choose between the PK and the normal header
        // layout.
        checkPkTopic(topicId);

        // Identifies the topic and the viewer for every request the model sends.
        CommentModel.BaseInfo baseClass = new CommentModel.BaseInfo();
        baseClass.appId = appId;
        baseClass.clientType = clientType;
        baseClass.topicId = topicId;
        baseClass.opUuid = opUUID;
        baseClass.topicType = topicType;

        baseClass.topicType = BUSINESS_ID.BID_TOPIC.getValue();

        commentModel = new CommentModel();
        // After binding, every load, vote and user answer arrives in commentModelListener.
        commentModel.bind(baseClass, commentModelListener);
    }

    /**
     * Sets up the list and asks for the first page; needs bgView's layout, the adapter and the
     * model from initData.
     */
    public void initViews() {
        bgView = (TopicBGView) findViewById(R.id.mgc_topic_BGView);
        bgView.setlisten(bgViewListener);

        listView = (MGCPullToRefreshPagingListView) findViewById(R.id.mgc_topic_list);
        // Only pull-down refresh is enabled on the list itself; further pages come through
        // loadMoreListener when the list end is reached.
        listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        listView.setShowViewWhilePull(true);
        listView.setShowViewWhileRefreshing(true);
        listView.setRefreshingLabel("正在刷新");
        listView.setPullLabel("下拉可以刷新");
        listView.setPullAnimationEnabled(false);
        // A pull sets isRefreshing before reloading, so the answer replaces the shown entries.
        listView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setOnLoadMoreItemListener(loadMoreListener);
        listView.getRefreshableView().setAdapter(topicAdapter);
        bgView.setlist(listView);

        // First page request; isRefreshing is still false here, so whether the answer replaces or
        // appends follows the direction the model reports in onCommentsLoaded.
        commentModel.refresh();
    }

    /**
     * Called from onTopicInfoLoaded for a normal topic each time a non-empty digest arrives, with
     * a new adapter each time; the adapter gets the digest and the screen width in pixels.
     */
    private void initViewPager(String digest) {
        viewPagerAdapter = new TopicViewpagerAdapter(context, viewPagerListener);
        headViews.viewPager.setAdapter(viewPagerAdapter);
        headViews.viewPager.setOnPageChangeListener(new TopicPageChangeListener(this));

        // Screen width read from the default display's metrics of this window.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        viewPagerAdapter.setHeadText(digest, screenWidth);
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Gives null for an empty uuid; otherwise a UserInfo whose nickname and head come from the
     * viewer's own profile when the uuid is the viewer's, with the vip flag always and any still
     * empty name or head taken from the adapter's cached user info; for another user's uuid both
     * name and head come from that cache.
     */
    private CommentUserInfoProxy.UserInfo buildUserInfo(String opUuid) {
        CommentUserInfoProxy.UserInfo opUserInfo = null;
        if (!TextUtils.isEmpty(opUuid)) {
            opUserInfo = new CommentUserInfoProxy.UserInfo(opUuid, null, null, 0L);

            // 获取自己在该游戏中的昵称
            SybUserInfo sybUserInfo = SybUserInfoManager.getInstance().getSybUserInfo();
            // Only the viewer's own uuid gets the nickname and head from SybUserInfoManager.
            if (this.opUUID != null && this.opUUID.equals(opUuid)) {
                opUserInfo.nickName = sybUserInfo.getNickName();
                opUserInfo.headPicUrl = sybUserInfo.getHeadUrl();
            }

            // 尝试查找用户在本话题里面的的vip标识
            if (topicAdapter != null) {
                // The flag is always copied from the cached info, replacing the 0 given in the
                // constructor.
                CommentUserInfoProxy.UserInfo userInfo = topicAdapter.getUserInfo(opUuid);
                opUserInfo.flag = userInfo.flag;

                // 昵称和头像为空时, 用话题中的用户信息补全
                if (TextUtils.isEmpty(opUserInfo.nickName)) {
                    opUserInfo.nickName = userInfo.nickName;
                }
                if (TextUtils.isEmpty(opUserInfo.headPicUrl)) {
                    opUserInfo.headPicUrl = userInfo.headPicUrl;
                }

            }
        }
        return opUserInfo;
    }

    /**
     * With null it opens an empty editor, as the join and write buttons do; with an entry it
     * reopens the editor on that entry, as the failure banner's retry does, with the owner's name,
     * head and flag filled from buildUserInfo; the banner is hidden first in both cases.
     */
    private void showPublishTrend(CommentEntry entry) {
        hideResultTips();
        ALog.debug(GLOBAL_LOG, String.format("[topic] about to show pub-trends-fragment for topic(%s)",
                topicContext));
        if (entry != null) {
            final TrendItem trendItem = new TrendItem(entry);
            CommentUserInfoProxy.UserInfo userInfo = buildUserInfo(entry.getUuid());
            if (userInfo != null) {
                trendItem.setOwnerNickName(userInfo.nickName);
                trendItem.setOwnerHeadUrl(userInfo.headPicUrl);
                trendItem.setOwnerVipFlag(userInfo.flag);
            }
            getEditHelper().startTrendEditFor(null, topicContext, trendItem);
        } else {
            getEditHelper().startTrendEdit(null, topicContext);
        }
    }

    /** 更新在话题中的数据，以便刷新UI */
    final void updateTrendItem(final TrendItem trendItem, final String commentId, //
            final Integer joinCount, //
            final Integer redNum, //
            final Integer blueNum, //
            final boolean selected) {
        // The entry is built from the trend item and marked selected or not by the caller's flag
        // before it is inserted.
        CommentEntry entry = trendItem.toCommentEntry();
        entry.setSelected(selected);

        // The viewer's current profile is cached in the adapter under opUUID, so the inserted
        // entry can show the viewer's name and head.
        SybUserInfo sybUserInfo = SybUserInfoManager.getInstance().getSybUserInfo();
        CommentUserInfoProxy.UserInfo userInfo = new CommentUserInfoProxy.UserInfo(opUUID,
                sybUserInfo.getNickName(), sybUserInfo.getHeadUrl(), trendItem.getOwnerVipFlag());

        topicAdapter.updateUserInfo(userInfo);
        topicAdapter.insertEntry(entry, commentId);

        // A null argument leaves that value unchanged; refreshTrendItem passes null for all three.
        if (joinCount != null) {
            setJoinCount(joinCount);
        }

        // With both counts given, the first call sets red and keeps the old blue, and the second
        // uses redVotes, which by then holds redNum; for redNum 5 and blueNum 7 the calls are (5,
        // old blue) and then (5, 7).
        if (redNum != null) {
            updatePkVotes(redNum, blueVotes);
        }

        if (blueNum != null) {
            updatePkVotes(redVotes, blueNum);
        }

        // addAvatar gives true only when it added a new avatar for the viewer, and only then are
        // all avatars reloaded.
        if (addAvatar(opUUID, sybUserInfo.getHeadUrl())) {
            refreshAvatars();
        }
    }

    /**
     * Inserts or updates the entry alone; the join count and the PK counts stay as they are.
     */
    private void refreshTrendItem(TrendItem item, String commentId, boolean refresh) {
        updateTrendItem(item, commentId, null, null, null, refresh);
    }

    /**
     * Does nothing for a null view; on the top bar it makes taps land on a listener that does
     * nothing.
     */
    private void setClickListenerSafely(View target) {
        if (target != null) {
            target.setOnClickListener(new SafeClickListener(this));
        }
    }

    /**
     * Reuses the one Toast made in onCreate, so it needs onCreate to have run.
     */
    final void showToast(String msg) {
        toast.setText(msg);
        toast.show();
    }

    /**
     * Needs isPk from initData and bgView from initViews; it creates the view holders once,
     * inflates the header, wires the buttons and then asks for the topic info and the viewer's
     * profile.
     */
    public void initHeaderViews() {
        if (headViews == null) {
            headViews = new TopicHeaderViews();
        }
        if (topBarViews == null) {
            topBarViews = new TopicTopBarViews();
        }

        // 标题栏
        if (isPk) {
            // The PK and normal layouts hold different ids, so the lookups below are split on isPk
            // as well.
            headView = (LinearLayout) LayoutInflater.from(context).inflate(
                    R.layout.mgc_topic_head_pk, null, false);
        } else {
            headView = (LinearLayout) LayoutInflater.from(context).inflate(
                    R.layout.mgc_topic_head_new, null, false);
        }

        topBarViews.backButton = (ImageButton) this.findViewById(R.id.mgc_topic_backBtn);
        topBarViews.backButton.setOnClickListener(new BackButtonListener(this));

        topBarViews.shareButton = this.findViewById(R.id.mgc_topic_shareBtn);
        topBarViews.shareButton.setOnClickListener(new ShareButtonListener(this));
        topBarViews.topBarView = this.findViewById(R.id.mgc_topic_new_topbar);
        // The top bar starts fully transparent; BgViewListener raises its alpha as the header
        // scrolls away.
        topBarViews.topBarView.getBackground().setAlpha(0);
        setClickListenerSafely(topBarViews.topBarView);

        // Join button in the top bar; like the write area, it opens an empty editor.
        topBarViews.joinTopicButton = this.findViewById(R.id.mgc_topic_joinTopicBtn);
        topBarViews.joinTopicButton.setOnClickListener(new JoinButtonListener(this));

        topBarViews.titleView = (TextView) this.findViewById(R.id.mgc_topic_topbar_title);

        // 从中间区域到底部
        headViews.newTitleView = (TextView) headView.findViewById(R.id.mgc_topic_new_title);
        headViews.joinNumView = (TextView) headView.findViewById(R.id.mgc_topic_join_num);
        headViews.headContainer = (LinearLayout) headView
                .findViewById(R.id.mgc_topic_HeadContainer);

        headViews.writeAreaView = headView.findViewById(R.id.mgc_topic_write_area);
        headViews.shareAreaView = headView.findViewById(R.id.mgc_topic_share_area);
        headViews.writeAreaView.setOnClickListener(new WriteAreaListener(this));
        headViews.shareAreaView.setOnClickListener(new ShareAreaListener(this));

        // Only the normal layout has the pager; in a normal topic every PK field stays null, and
        // in a PK topic the pager stays null.
        if (isPk == false) {
            headViews.viewPager = (ViewPager) headView
                    .findViewById(R.id.mgc_topic_viewpage_content_area);
        } else {
            headViews.pkRedImage = (ImageView) headView.findViewById(R.id.mgc_topic_pk_red);
            headViews.pkRedSupportBtn = (ImageButton) headView
                    .findViewById(R.id.mgc_topic_pk_red_support);
            headViews.pkRedAreaView = (ImageView) headView.findViewById(R.id.mgc_topic_pk_red_area);
            headViews.pkRedNumView = (TextView) headView.findViewById(R.id.mgc_topic_pk_red_num);
            headViews.pkBlueImage = (ImageView) headView.findViewById(R.id.mgc_topic_pk_blue);
            headViews.pkBlueSupportBtn = (ImageButton) headView
                    .findViewById(R.id.mgc_topic_pk_blue_support);
            headViews.pkBlueAreaView = (ImageView) headView
                    .findViewById(R.id.mgc_topic_pk_blue_area);
            headViews.pkBlueNumView = (TextView) headView.findViewById(R.id.mgc_topic_pk_blue_num);

            headViews.headBgView = (ImageView) headView.findViewById(R.id.mgc_topic_head_bg_view);
            headViews.redAddOneHead = (ImageView) headView.findViewById(R.id.redaddone);
            headViews.blueAddOneHead = (ImageView) headView.findViewById(R.id.blueaddone);

            headViews.pkContentView = (TextView) headView.findViewById(R.id.mgc_topic_pk_content);
            headViews.pkExpandView = (TextView) headView.findViewById(R.id.mgc_topic_pk_expand);

            // Both header vote buttons go to supportPkSide with the header's number views and +1
            // images, and positioned without the top bar.
            headViews.pkRedSupportBtn.setOnClickListener(new PkRedSupportListener(this));
            headViews.pkBlueSupportBtn.setOnClickListener(new PkBlueSupportListener(this));
            headViews.pkExpandView.setOnClickListener(new PkExpandListener(this));
        }

        // The header is attached only after all its views are found and wired.
        bgView.attachHeader(headView, context, isPk);

        ALog.debug(GLOBAL_LOG, "[topic] about to req topic-info");
        // Answer arrives in onTopicInfoLoaded, which sets the title, the picture and the digest or
        // PK text.
        commentModel.loadTopicInfo();

        // A stand-alone entry that carries only the viewer's uuid lets loadUsersOfComments fetch
        // the viewer's profile; the answer lands in onUserInfoLoaded.
        List<CommentEntry> entries = new ArrayList<CommentEntry>();
        CommentEntry cd = new CommentEntry();
        cd.setUuid(opUUID);
        entries.add(cd);

        ALog.debug(GLOBAL_LOG, "[topic] about to req self-user-info");
        commentModel.loadUsersOfComments(entries);
    }

    /**
     * Field initializers run when the activity object is built, before onCreate, so this listener
     * and the ones below exist by the time initData and initViews hand them out.
     */
    private MGCPullToRefreshPagingListView.OnLoadMoreItemListener loadMoreListener = new LoadMoreListener(
            this);

    private TopicAdapter.Listener topicAdapterListener = new TopicAdapterListener(this);

    // 左右焦点图片相关
    private TopicViewpagerAdapter.PageArrowListener viewPagerListener = new ViewPagerListener(this);

    private TopicBGView.AlphaListener bgViewListener = new BgViewListener(this);

    /**
     * Names the left side for supportSide 1 and the right side for any other value.
     */
    final void showSupportedToast() {
        showToast(String.format("您已经支持了%s", supportSide == 1 ? leftSideName : rightSideName));
    }

    /**
     * Intent keys here must match those read in readIntentExtras; clientType is always 301, opUUID
     * is the current user's uuid from MGCContext, and sec and usec pass through unchanged.
     */
    public static void startTopicActivity(Context context, TopicContext topicContext, int sec,
            int usec) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("appId", topicContext.getAppId());
        intent.putExtra("clientType", 301);
        intent.putExtra("opUUID", MGCContext.getInstance().getUuid());
        intent.putExtra("topicId", topicContext.getTopicId());
        intent.putExtra("topicUUID", topicContext.getTopicUuid());
        intent.putExtra("topicType", topicContext.getTopicType());
        intent.putExtra("topicTitle", topicContext.getTopicTitle());
        intent.putExtra("topicDigest", topicContext.getTopicDigest());
        intent.putExtra("topicPicUrl", topicContext.getTopicPicUrl());
        intent.putExtra("topicDetailUrl", topicContext.getTopicDetailUrl());
        intent.putExtra("sec", sec);
        intent.putExtra("usec", usec);
        context.startActivity(intent);
    }

    /**
     * Absent numeric extras become 0 and absent strings become null. Join count and side names are
     * not read from the intent, so topicContext gets whatever those fields hold at this point.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getIntExtra("appId", 0);
            clientType = intent.getIntExtra("clientType", 0);
            opUUID = intent.getStringExtra("opUUID");
            topicId = intent.getStringExtra("topicId");
            topicUUID = intent.getStringExtra("topicUUID");
            topicType = intent.getIntExtra("topicType", 0);
            topicTitle = intent.getStringExtra("topicTitle");
            topicDigest = intent.getStringExtra("topicDigest");
            topicPicUrl = intent.getStringExtra("topicPicUrl");
            topicDetailUrl = intent.getStringExtra("topicDetailUrl");
            sec = intent.getIntExtra("sec", 0);
            microseconds = intent.getIntExtra("usec", 0);
            topicContext = TopicContext.createFull(appId, topicId, topicUUID, topicType,
                    topicTitle, topicDigest, topicPicUrl, topicDetailUrl, joinCount, leftSideName,
                    leftSideDesc, rightSideName, rightSideDesc);
        }
    }

    /**
     * Keeps the field, topicContext and the header text in step; needs topicContext to exist.
     */
    private void setJoinCount(int num) {
        joinCount = num;
        topicContext.setTopicJoinNum(joinCount);
        refreshJoinText();
    }

    /**
     * Returns quietly until initHeaderViews has found the count view, so it can run before the
     * header exists.
     */
    private void refreshJoinText() {
        if (headViews == null || headViews.joinNumView == null)
            return;

        // The formatted count gets the participant suffix appended.
        String numText = StringUtils.formatInt(joinCount) + "人参与";
        headViews.joinNumView.setText(String.valueOf(numText));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is not resized or moved when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.mgc_topic_new);

        // Made once here so showToast can change its text and show it again.
        toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);

        // Order matters: the intent fields feed initData, initData creates the adapter and model
        // and sets isPk, initViews needs those, initHeaderViews needs bgView and isPk, and
        // initTopWindows needs the top bar that initHeaderViews finds.
        readIntentExtras();
        initData();
        initViews();
        initHeaderViews();
        setScrollListener();

        initResultTips();

        initTopWindows();

        AddHotListManager.getInstance().checkCurrentUserAddHotListRule();

        // Reports the entry into the topic with the context built from the intent.
        new TopicReportHelper(topicContext).actEntry();
        // Started only with a topic id; onDestroy ends it under the same check.
        if (topicId != null) {
            TopicTrackEvent.getInstance().startTopicTrack(appId, topicType, topicId,
                    String.format("%s-onCreate", getClass().getSimpleName()));
        }

        // Registers for the viewer's "PreViewSavedEvent"; removeObserver in onDestroy undoes it.
        EventCenter.getInstance().addUIObserver(this, "PreViewSavedEvent", 1);
    }

    @Override
    public void onNotify(Event event) {
        if (event == null
                || !"PreViewSavedEvent".equalsIgnoreCase(event.source.name)) {
            return;
        }

        // 校验参数
        Object[] objs = (Object[]) event.params;
        // An empty parameter array or one whose first item is not a TopicActivity is ignored.
        if (objs.length <= 0 || !(objs[0] instanceof TopicActivity)) {
            return;
        }

        switch (event.what) {
            case 1:
                if (pendingEntry == null) {
                    break;
                }
                new TopicReportHelper(topicContext).savePhoto(pendingEntry.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the game for appId asynchronously; GameIdentityListener reports the share and
     * shares the topic once it answers.
     */
    final void checkGameIdentity() {
        GameIdentity.findByGameIdAsync(appId, new GameIdentityListener(this));
    }

    /**
     * Finds the banner and hides both its children, then the banner itself; the close image hides
     * it on tap.
     */
    private void initResultTips() {
        resultTipsView = findViewById(R.id.pub_result_tips);

        okMsgView = findViewById(R.id.txt_ok_msg);
        okMsgView.setVisibility(View.GONE);

        failView = findViewById(R.id.when_fail);
        failView.setVisibility(View.GONE);

        failMsgView = (TextView) findViewById(R.id.txt_fail_msg);

        closeImage = (ImageView) findViewById(R.id.img_close);
        closeImage.setOnClickListener(new CloseClickListener(this));

        hideResultTips();
    }

    /**
     * Shows the success text, drops any earlier pending hide and posts a new one, so each success
     * restarts the 3000 ms before AutoHideRunnable hides the banner.
     */
    final void showSuccessTips() {
        resultTipsView.setVisibility(View.VISIBLE);

        failView.setVisibility(View.GONE);
        okMsgView.setVisibility(View.VISIBLE);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();
        handler.postDelayed(new AutoHideRunnable(this), 3 * 1000);
    }

    /**
     * Cancels any pending auto-hide so the failure banner stays until closed, and binds the retry
     * tap to this entry, replacing the listener of an earlier failure.
     */
    private void showFailTips(CommentEntry entry) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        resultTipsView.setVisibility(View.VISIBLE);
        okMsgView.setVisibility(View.GONE);
        failView.setVisibility(View.VISIBLE);

        this.failMsgView.setOnClickListener(new FailRetryListener(this, entry));
    }

    /**
     * Does nothing before initResultTips has found the banner.
     */
    private void hideResultTips() {
        if (null != resultTipsView) {
            resultTipsView.setVisibility(View.GONE);
        }
    }

    /** 结束列表的加载状态，并显示刷新成功或失败 */
    private void setListRefreshing(boolean isRefreshSucc) {
        // Ends the list's loading state, passing true first and the success flag second.
        listView.finishLoading(true, isRefreshSucc);
    }

    @Override
    public void onBackPressed() {
        // While the editor reports blocking, back is swallowed and the activity stays.
        if (editHelper != null && editHelper.isBlocking()) {
            return;
        }

        super.onBackPressed();
    }

    @SuppressWarnings("PMD.AvoidPrintStackTrace")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The edit helper sees every result first; it gets the result codes it was made with.
        if (editHelper != null) {
            editHelper.dispatchResult(requestCode, resultCode, data);
        }

        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            try {
                // Reads the detail screen's reply; a null data or a missing trendItem throws
                // inside the try and is only printed.
                TopicContext newTopicContext = (TopicContext) data.getParcelableExtra("topicContext");
                TrendItem trendItem = (TrendItem) data.getParcelableExtra("trendItem");
                boolean isDeleted = data.getBooleanExtra("isDeleted", false);
                boolean isMasked = data.getBooleanExtra("isMasked", false);
                // A deleted or masked entry leaves the list; otherwise its comment and favour
                // counts are updated and the join count is taken from the returned context.
                if (isDeleted || isMasked) {
                    topicAdapter.removeEntry(trendItem.getTrendId());
                } else {
                    topicAdapter.updateEntry(trendItem.getTrendId(), trendItem.getCommentNum(),
                            trendItem.getFavoured(), trendItem.getFavourNum());
                    setJoinCount(newTopicContext.getTopicJoinNum());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills the owner fields the same way as showPublishTrend, then starts the detail screen with
     * REQUEST_DETAIL so its answer comes back through onActivityResult.
     */
    private void openTrendDetail(CommentEntry item, Rect sharePostition) {
        TrendItem trendItem = new TrendItem(item);
        CommentUserInfoProxy.UserInfo userInfo = buildUserInfo(item.getUuid());
        if (userInfo != null) {
            trendItem.setOwnerNickName(userInfo.nickName);
            trendItem.setOwnerHeadUrl(userInfo.headPicUrl);
            trendItem.setOwnerVipFlag(userInfo.flag);
        }

        TrendDetailActivity.start(this, REQUEST_DETAIL, topicContext, trendItem, true,
                sharePostition);
    }

    /**
     * 头像
     */
    private void addAvatars(final List<CommentEntry> lstCommentData) {
        // Adds avatars for uuids not yet shown until the row holds three; with one avatar shown
        // and four new uuids, two are added and the loop stops at three.
        if (lstCommentData == null) {
            return;
        }

        String url = null;
        // Starts from the current child count, so avatars already in the row count toward the
        // limit.
        int cnt = headViews.headContainer.getChildCount();
        for (int i = 0; i < lstCommentData.size() && cnt < GLOBAL_TOPICCONTAINER_VIEW_SIZE; i++) {
            // Uuids already shown are skipped and do not use a slot.
            if (hasAvatar(lstCommentData.get(i).getUuid())) {
                continue;
            }
            AvatarImageView avatar = new AvatarImageView(context);

            // 头像图标大小调整
            int width = DeviceUtils.dipToPx(context, 24);
            int height = width;

            int rightMargin = DeviceUtils.dipToPx(context, 7);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(0, 0, rightMargin, 0);

            avatar.setLayoutParams(params);

            String uuid = lstCommentData.get(i).getUuid();

            // Recorded in the same order as the views are added, which refreshAvatars relies on.
            avatarUserIds.add(uuid);
            // The head comes from the adapter's cache; without a URL the default head picture is
            // shown until refreshAvatars sets the URL once the user info arrives.
            url = topicAdapter.getUserInfo(uuid).headPicUrl;
            long flag = topicAdapter.getUserInfo(uuid).flag;
            if (url != null) {
                avatar.setAsyncImageUrl(url);
            } else {
                avatar.setBackgroundResource(R.drawable.mgc_ic_default_head_img);
            }
            final long finalFlag = flag;
            final String uuid2 = uuid;

            avatar.setOnClickListener(new AvatarClickListener(this, finalFlag, uuid2));
            headViews.headContainer.addView(avatar);
            cnt++;

        }
    }

    /**
     * Sets every avatar's picture from the adapter's cache by index; if more uuids are recorded
     * than views exist, it logs and changes nothing.
     */
    final void refreshAvatars() {// 按已记录的用户重新设置头像
        int viewCount = headViews.headContainer.getChildCount();
        if (avatarUserIds.size() > viewCount) {
            ALog.e(GLOBAL_LOG, "头像数量错误");
            return;
        }

        for (int i = 0; i < viewCount; i++) {
            AvatarImageView avatar = (AvatarImageView) headViews.headContainer.getChildAt(i);
            avatar.setAsyncImageUrl(topicAdapter.getUserInfo(avatarUserIds.get(i)).headPicUrl);
        }
    }

    /**
     * Adds one avatar for the given user, used for the viewer after a post; it gives false and
     * adds nothing when three uuids are recorded already or this uuid is one of them.
     */
    private boolean addAvatar(String opUUID, String opUUIDHeadUrl) {
        if (avatarUserIds.size() >= GLOBAL_TOPICCONTAINER_VIEW_SIZE
                || hasAvatar(opUUID)) {
            return false;
        }

        AvatarImageView avatar = new AvatarImageView(context);

        // 头像图标大小调整
        int width = DeviceUtils.dipToPx(context, 24);
        int height = width;

        int rightMargin = DeviceUtils.dipToPx(context, 7);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(0, 0, rightMargin, 0);

        avatar.setLayoutParams(params);

        String uuid = opUUID;

        // Uuid recorded together with the view so indexes stay in step with the container's
        // children.
        avatarUserIds.add(uuid);
        String url = opUUIDHeadUrl;
        if (url != null) {
            avatar.setAsyncImageUrl(url);
        } else {
            avatar.setBackgroundResource(R.drawable.mgc_ic_default_head_img);
        }
        final String uuid2 = uuid;

        avatar.setOnClickListener(new AvatarClickListener2(this, uuid2));
        headViews.headContainer.addView(avatar);

        return true;
    }

    private void setScrollListener() {
        // Set on the inner ListView; ScrollListener shows or hides the floating vote window.
        listView.getRefreshableView()
                .setOnScrollListener(new ScrollListener(this));
    }

    /**
     * Linear search with equals on the stored uuids; an empty list gives false at once.
     */
    private boolean hasAvatar(String uuid) {
        if (avatarUserIds.size() == 0) {
            return false;
        }
        for (int i = 0; i < avatarUserIds.size(); i++) {// 判断是否已经布局Avatar
            if (avatarUserIds.get(i).equals(uuid)) {
                return true;
            }
        }
        return false;
    }

    private void initTopWindows() {
        // Runs once: it needs the top bar from initHeaderViews and skips when the window is
        // already found.
        if (topBarViews.topBarView == null || topWindowsView != null)
            return;

        // Floating vote window with each side's name, count, +1 image and finger; tapping a side
        // goes to supportPkSide positioned below the top bar.
        topWindowsView = (LinearLayout) findViewById(R.id.topic_windows);

        redPointView = (TextView) topWindowsView.findViewById(R.id.red_point);
        redNumView = (TextView) topWindowsView.findViewById(R.id.red_num);
        bluePointView = (TextView) topWindowsView.findViewById(R.id.blue_point);
        blueNumView = (TextView) topWindowsView.findViewById(R.id.blue_num);
        redAddOneView = (ImageView) topWindowsView.findViewById(R.id.red_addone);
        blueAddOneView = (ImageView) topWindowsView.findViewById(R.id.blue_addone);
        supportRedFinger = (ImageView) topWindowsView.findViewById(R.id.supportred_finger);
        supportBlueFinger = (ImageView) topWindowsView.findViewById(R.id.supportblue_finger);

        supportRedLayout = (LinearLayout) topWindowsView.findViewById(R.id.supportred);
        supportRedLayout.setOnClickListener(new SupportRedClickListener(this));

        supportBlueLayout = (LinearLayout) topWindowsView.findViewById(R.id.supportblue);
        supportBlueLayout.setOnClickListener(new SupportBlueClickListener(this));
    }

    /**
     * Does nothing before initTopWindows; otherwise it sets the names and formatted counts, and
     * selects the red finger for 1, the blue finger for 2 and neither for any other value.
     */
    private void updateSupportWindow(String red, int redNum, String blue, int blueNum, int support) {
        if (redPointView == null)
            return;
        redPointView.setText(red);
        redNumView.setText(String.valueOf(StringUtils.formatInt(redNum)));

        bluePointView.setText(blue);
        blueNumView.setText(String.valueOf(StringUtils.formatInt(blueNum)));
        supportState = support;

        if (support == 1) {
            supportRedFinger.setSelected(true);
            supportBlueFinger.setSelected(false);
        } else if (support == 2) {
            supportRedFinger.setSelected(false);
            supportBlueFinger.setSelected(true);
        } else {
            supportRedFinger.setSelected(false);
            supportBlueFinger.setSelected(false);
        }
    }

    final void showTopWindows() {
        if (topWindowsView != null) {
            topWindowsView.setVisibility(View.VISIBLE);
        }
    }

    final void hideTopWindows() {
        topWindowsView.setVisibility(View.GONE);
    }

    /**
     * Uses the top of the window's visible display frame as the status bar height.
     */
    public int getStatusBarHeight() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * Shows the vote at once by adding one to the shown number; text that parseInt rejects is left
     * as it is and logged; the server's counts later overwrite it through updatePkVotes.
     */
    private void playSupportAnimation(TextView supportNumView, ImageView addOneView) {
        if (supportNumView == null)
            return;

        String countText = supportNumView.getText().toString();
        try {
            supportNumView.setText("" + (Integer.parseInt(countText) + 1));
        } catch (Exception e) {
            ALog.debug(GLOBAL_LOG, "传入的话题支持数无效：" + countText);
        }

        int[] screenPosition = new int[2];
        supportNumView.getLocationInWindow(screenPosition);

        // Places the +1 image relative to the number: left is the number's window x minus its
        // width, top is its window y minus the status bar and 10 dp; for x 300 and width 40 the
        // image's left margin is 260.
        RelativeLayout.LayoutParams tParams = (RelativeLayout.LayoutParams) addOneView
                .getLayoutParams();
        tParams.leftMargin = screenPosition[0] - supportNumView.getWidth();
        int top_margin = DeviceUtils.dipToPx(context, 10);
        tParams.topMargin = screenPosition[1] - getStatusBarHeight() - top_margin;
        addOneView.setLayoutParams(tParams);

        startMoveOutAnimation(addOneView);
    }

    /**
     * Same as playSupportAnimation for the floating window below the top bar: the top also loses
     * the bar's height and 6 dp instead of 10 dp; for y 500, a 50 px status bar, a 100 px bar and
     * 6 dp of 18 px the top margin is 332.
     */
    final void playSupportAnimationBelowBar(TextView supportNumView, ImageView addOneView) {
        if (supportNumView == null)
            return;

        String countText = supportNumView.getText().toString();
        try {
            supportNumView.setText("" + (Integer.parseInt(countText) + 1));
        } catch (Exception e) {
            ALog.debug(GLOBAL_LOG, "传入的话题支持数无效：" + countText);
        }

        int[] screenPosition = new int[2];
        supportNumView.getLocationInWindow(screenPosition);

        RelativeLayout.LayoutParams tParams = (RelativeLayout.LayoutParams) addOneView
                .getLayoutParams();
        tParams.leftMargin = screenPosition[0] - supportNumView.getWidth();
        tParams.topMargin = screenPosition[1] - getStatusBarHeight();
        tParams.topMargin -= topBarViews.topBarView.getHeight();
        int buttom_margin = DeviceUtils.dipToPx(context, 6);
        tParams.topMargin = tParams.topMargin - buttom_margin;
        addOneView.setLayoutParams(tParams);

        startMoveOutAnimation(addOneView);

    }

    /**
     * Starts the rise animation; MoveOutAnimationListener shows the image while it runs and hides
     * it at the end.
     */
    private void startMoveOutAnimation(ImageView addOneView) {
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.mgc_moveicon_out_2_top);
        operatingAnim.setAnimationListener(new MoveOutAnimationListener(this, addOneView));
        addOneView.startAnimation(operatingAnim);
    }

    private void checkPkTopic(String topicId2) {
        // Matches "PK_" anywhere in the id, case-sensitive; it only ever sets isPk to true.
        if (!TextUtils.isEmpty(topicId2) && topicId2.contains("PK_")) {
            isPk = true;
        }
        ALog.debug(GLOBAL_LOG, "话题ID：" + topicId2 + " 话题是否为PK" + isPk);
    }

    /**
     * One dialog for the whole activity; showDeleteDialog gives it a new listener each time, so a
     * confirm deletes the entry last long-pressed.
     */
    ConfirmDialog deleteDialog = null;

    private void showDeleteDialog(CommentEntry commentEntry) {
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this, "确定要删除此条动态吗？");
        }

        DeleteConfirmListener mConfirmListener = new DeleteConfirmListener(this, commentEntry);
        deleteDialog.setListener(mConfirmListener);
        deleteDialog.show();
    }

    final void onDeleteTrendSuccess(String trendId) {
        // Removes the entry from the list after the success toast; used by both the local and the
        // server path.
        Toast.makeText(context, getString(R.string.mgc_delete_trend_suc_tips), Toast.LENGTH_SHORT)
                .show();
        topicAdapter.removeEntry(trendId);
    }

    final void deleteTrend(int appId, int clientType, String topicId, String trendId,
            final String trendUpdateTime, String owner, final String opUserId, int opUserType) {
        // A trend id that TrendItem.isTrendId accepts is only removed from the list and the banner
        // hidden, with no server call; any other id goes to the server.
        if (TrendItem.isTrendId(trendId)) {
            // 直接处理"删除前动态"
            hideResultTips();
            onDeleteTrendSuccess(trendId);
        } else {
            if (delCommentProxy == null) {
                delCommentProxy = new DelCommentProxyEx();

            }
            DelCommentProxyEx.Param param = new DelCommentProxyEx.Param(appId, clientType, opUserId,
                    topicId, trendUpdateTime, opUserType, trendId, owner);
            // Answer arrives in DelCommentCallback, which switches to the UI thread itself.
            delCommentProxy.send(new DelCommentCallback(this), param);
        }
    }

    /**
     * @param red 点赞中的红方数量
     * @param blue 点赞中的蓝方数量
     */
    private void updatePkVotes(int red, int blue) {
        redVotes = red;
        blueVotes = blue;
        ALog.debug(GLOBAL_LOG, "设置浮窗属性：red:【" + redVotes + "】 blue：【" + blueVotes + "】");
        try {
            headViews.pkRedNumView.setText(String.valueOf(StringUtils.formatInt(red)));
            headViews.pkBlueNumView.setText(String.valueOf(StringUtils.formatInt(blue)));
            updateSupportWindow(leftSideName, red, rightSideName, blue, supportSide);
            ALog.debug(GLOBAL_LOG, "设置浮窗属性：支持方：" + supportSide);

            float red_weight = 1;
            float blue_weight = 1;

            // Equal counts, 0 and 0 included, keep both weights at 1, so the bars are equal and
            // there is no division by zero.
            if (red == blue) {
                // use default
            } else {
                // Each side's share of the total; red 30 and blue 10 give 0.75 and 0.25, and red 0
                // with blue 5 gives 0 and 1.
                red_weight = (0 == red) ? 0 : ((float) (red) / (red + blue));
                blue_weight = (0 == blue) ? 0 : ((float) (blue) / (red + blue));
            }
            if (headViews.pkRedAreaView != null) {
                // Each bar keeps a fixed CONST_POINT_SIZE dp height and gets its share as layout
                // weight.
                LinearLayout.LayoutParams red_params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DeviceUtils.dipToPx(context, CONST_POINT_SIZE), red_weight);
                headViews.pkRedAreaView.setLayoutParams(red_params);
            }
            if (headViews.pkBlueAreaView != null) {
                LinearLayout.LayoutParams blue_params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DeviceUtils.dipToPx(context, CONST_POINT_SIZE), blue_weight);
                headViews.pkBlueAreaView.setLayoutParams(blue_params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks only the chosen side's button; nothing here resets a button when supportSide returns
     * to 3.
     */
    final void updatePkButtonImage() {
        if (supportSide == 1 && headViews.pkRedSupportBtn != null) {
            headViews.pkRedSupportBtn.setImageResource(R.drawable.mgc_topic_pk_big_red);
        } else if (supportSide == 2 && headViews.pkBlueSupportBtn != null) {
            headViews.pkBlueSupportBtn.setImageResource(R.drawable.mgc_topic_pk_big_blue);
        }
    }

    /**
     * Creates the helper once, with REQUEST_WRITE for all three request codes and the visibility
     * and publish listeners attached, and gives back the same helper after that.
     */
    private TopicEditFragmentHelper getEditHelper() {
        if (editHelper == null) {
            final String title = null;
            final String pickerTag = null;
            editHelper = new TopicEditFragmentHelper(this, REQUEST_WRITE, REQUEST_WRITE, REQUEST_WRITE)
                    .addVisibilityListener(new EditVisibilityListener(this))
                    .addTrendListener(new TrendResultListener(this));
        }

        return editHelper;
    }

    /**
     * Built with the activity object, before onCreate, so initData can bind it.
     */
    private CommentModel.ListenerAdapter commentModelListener = new CommentModelListener(
            this);

    /**
     * Holder for the top bar views found in initHeaderViews.
     */
    static class TopicTopBarViews {
        ImageButton backButton;
        View shareButton;
        View joinTopicButton;
        View topBarView;
        TextView titleView;
    }

    /**
     * Holder for the header views; the pager is set only in a normal topic, and the PK fields only
     * in a PK topic.
     */
    static class TopicHeaderViews {
        TextView newTitleView;
        LinearLayout headContainer;
        TextView joinNumView;

        View writeAreaView;
        View shareAreaView;

        ViewPager viewPager;
        ImageView pkRedImage;

        ImageView pkBlueImage;

        ImageButton pkRedSupportBtn;
        ImageButton pkBlueSupportBtn;

        ImageView pkRedAreaView;
        ImageView pkBlueAreaView;
        TextView pkRedNumView;
        TextView pkBlueNumView;
        TextView pkContentView;
        TextView pkExpandView;
        ImageView headBgView;
        ImageView redAddOneHead;
        ImageView blueAddOneHead;
    }

    /**
     * Same effect as a pull: marks isRefreshing and reloads from the start.
     */
    Runnable refreshRunnable = new RefreshRunnable(this);

    /**
     * True when the last accepted tap was at least DEBOUNCE_MILLIS ago; the tap is then recorded.
     */
    final boolean acceptClick() {
        // Taps at 1000 ms and 1300 ms: the second is refused; a tap at 1600 ms is accepted,
        // because refused taps do not move lastClickTime.
        long now = System.currentTimeMillis();
        if (now - lastClickTime < DEBOUNCE_MILLIS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Votes for a PK side (1 red, 2 blue) once; a second vote only reminds of the side chosen.
     */
    final void supportPkSide(int side, TextView numView, ImageView addOneView, boolean belowBar) {
        if (supportSide == 1 || supportSide == 2) {
            showSupportedToast();
            return;
        }
        // The side is stored before the request, so a second tap while it is pending only shows
        // the reminder; onPkError sets it back to 3, which allows another try.
        supportSide = side;
        // Answer comes in onPkSupported with the server's counts, or in onPkError.
        commentModel.supportPk(side);
        updatePkButtonImage();
        // The floating window's numbers sit below the top bar, so their +1 needs the bar's height
        // taken off.
        if (belowBar) {
            playSupportAnimationBelowBar(numView, addOneView);
        } else {
            playSupportAnimation(numView, addOneView);
        }
    }

    /**
     * Pulling the list down reloads the topic from its start.
     */
    private static class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        private final TopicActivity activity;

        PullRefreshListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Marks the reload as a refresh so the answer replaces the list rather than appending
            // to it.
            activity.isRefreshing = true;
            activity.commentModel.refresh();
        }

        @Override
        public void onRefreshComplete(PullToRefreshBase<ListView> refreshView) {
        }
    }

    /**
     * The arrows of the header text follow the page shown.
     */
    private static class TopicPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TopicActivity activity;

        TopicPageChangeListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Passes 2 and the selected page to the adapter's updateArrows.
            activity.viewPagerAdapter.updateArrows(2, position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Takes taps so they do not fall through to the views below.
     */
    private static class SafeClickListener implements View.OnClickListener {
        private final TopicActivity activity;

        SafeClickListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
        }
    }

    private static class BackButtonListener implements View.OnClickListener {
        private final TopicActivity activity;

        BackButtonListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Goes through onBackPressed so an open, blocking editor still swallows the tap.
            activity.onBackPressed();
        }
    }

    /**
     * Sharing needs the topic's game: it goes on once the game is found.
     */
    private static class ShareButtonListener implements View.OnClickListener {
        private final TopicActivity activity;

        ShareButtonListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Debounced; sharing waits for the game lookup in checkGameIdentity.
            if (activity.acceptClick()) {
                activity.checkGameIdentity();
            }
        }
    }

    private static class ShareAreaListener implements View.OnClickListener {
        private final TopicActivity activity;

        ShareAreaListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Same path as the top bar's share button.
            if (activity.acceptClick()) {
                activity.checkGameIdentity();
            }
        }
    }

    /**
     * Joining the topic opens an empty editor.
     */
    private static class JoinButtonListener implements View.OnClickListener {
        private final TopicActivity activity;

        JoinButtonListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Opens the editor with no entry after the debounce.
            if (activity.acceptClick()) {
                activity.showPublishTrend(null);
            }
        }
    }

    private static class WriteAreaListener implements View.OnClickListener {
        private final TopicActivity activity;

        WriteAreaListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Same path as the join button.
            if (activity.acceptClick()) {
                activity.showPublishTrend(null);
            }
        }
    }

    private static class PkRedSupportListener implements View.OnClickListener {
        private final TopicActivity activity;

        PkRedSupportListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Red is side 1, with the header's red count and +1 image.
            activity.supportPkSide(1, activity.headViews.pkRedNumView, activity.headViews.redAddOneHead, false);
        }
    }

    private static class PkBlueSupportListener implements View.OnClickListener {
        private final TopicActivity activity;

        PkBlueSupportListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Blue is side 2, with the header's blue count and +1 image.
            activity.supportPkSide(2, activity.headViews.pkBlueNumView, activity.headViews.blueAddOneHead, false);
        }
    }

    /**
     * Opens the whole PK text, or folds it back to two lines.
     */
    private static class PkExpandListener implements View.OnClickListener {
        private final TopicActivity activity;
        /**
         * Starts false, so the first tap expands; the state lives in this listener object.
         */
        private boolean expanded;

        PkExpandListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            expanded = !expanded;
            // Expanded means no line limit; folded means two lines.
            activity.headViews.pkContentView.setMaxLines(expanded ? Integer.MAX_VALUE : 2);
            activity.headViews.pkExpandView.setText(expanded ? "收起" : "展开");
        }
    }

    /**
     * Reaching the end of the list loads the next page, at most once per DEBOUNCE_MILLIS.
     */
    private static class LoadMoreListener implements MGCPullToRefreshPagingListView.OnLoadMoreItemListener {
        private final TopicActivity activity;

        LoadMoreListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoadMore() {
            long now = System.currentTimeMillis();
            // A load-more is dropped while one is pending or within 500 ms of the last accepted
            // one; triggers at 0 ms and 300 ms send one request even if the first has already
            // finished.
            if (activity.isLoadingMore || now - activity.lastLoadTime < activity.DEBOUNCE_MILLIS) {
                return;
            }
            activity.lastLoadTime = now;
            activity.isLoadingMore = true;
            // isLoadingMore stays set until onCommentsLoaded, which clears it on success and on
            // failure.
            activity.commentModel.loadComments(activity.refreshMode);
        }
    }

    /**
     * The list's taps: avatars open the user's page, pictures the viewer, an entry its detail, and
     * a long press on one's own entry offers to delete it.
     */
    private static class TopicAdapterListener implements TopicAdapter.Listener {
        private final TopicActivity activity;

        TopicAdapterListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAvatarClick(CommentEntry entry) {
            // Opens the author's page with the feed head icon as the entry source.
            StarHomeActivity.launchChecked(activity, entry.getUuid(), StarHomeActivity.EnterSrc.TOPIC_FEED_HEAD_ICON, false);
        }

        @Override
        public void onAvatarLongClick(CommentEntry entry, Rect rect) {
        }

        @Override
        public void onShowImages(ArrayList<String> images, ArrayList<String> images_s, int initPic, CommentEntry entry) {
            // Kept before the viewer opens, so onNotify can report a save against this entry.
            activity.pendingEntry = entry;
            PreviewScreenshotSimpleActivity.start(images, images_s, initPic, activity);
        }

        @Override
        public void onFavorChanged(CommentEntry entry, boolean favor) {
            // Only adding a favour sends a request; removing one does nothing here.
            if (!favor) {
                return;
            }
            activity.commentModel.favourComment(entry.getId(), activity.topicUUID, activity.opUUID, 1,
                    activity.topicTitle, entry.getContent(), activity.topicPicUrl, activity.topicDetailUrl);
            // The entry is marked favoured in the list right away, without waiting for the server.
            activity.topicAdapter.markFavored(entry.getId());
        }

        @Override
        public void onEntryLongClick(CommentEntry entry, Rect rect) {
            // Delete is offered only for the viewer's own entries; an entry without a uuid gets
            // nothing.
            if (entry.getUuid() != null && entry.getUuid().equals(activity.opUUID)) {
                activity.showDeleteDialog(entry);
            }
        }

        @Override
        public void onEntryClick(CommentEntry entry) {
            activity.openTrendDetail(entry, null);
        }

        @Override
        public void onRefresh() {
            // This reload leaves isRefreshing false, so onCommentsLoaded's direction decides
            // whether the answer replaces or appends.
            activity.commentModel.refresh();
        }

        @Override
        public void onPkTitlesChanged(String pkTitleRed, String pkTitleBlue) {
            activity.topicAdapter.setPkTitles(pkTitleRed, pkTitleBlue);
        }
    }

    /**
     * The header text's arrows turn its pages.
     */
    private static class ViewPagerListener implements TopicViewpagerAdapter.PageArrowListener {
        private final TopicActivity activity;

        ViewPagerListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPrevious(int position) {
            // Both arrows move the pager to the position the adapter gives.
            activity.headViews.viewPager.setCurrentItem(position);
        }

        @Override
        public void onNext(int position) {
            activity.headViews.viewPager.setCurrentItem(position);
        }
    }

    /**
     * As the header folds away the top bar turns opaque and shows the title.
     */
    private static class BgViewListener implements TopicBGView.AlphaListener {
        private final TopicActivity activity;

        BgViewListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAlphaChanged(int alpha) {
            // The bar's alpha is the header alpha inverted and clamped to 0..255: alpha 0 gives an
            // opaque bar, 255 a transparent one, and 300 clamps to 0.
            int barAlpha = Math.max(0, Math.min(255, 255 - alpha));
            activity.topBarViews.topBarView.getBackground().setAlpha(barAlpha);
            if (activity.topBarViews.titleView != null) {
                // The title shows only when the bar is fully opaque, otherwise it is cleared.
                activity.topBarViews.titleView.setText(barAlpha == 255 ? activity.topicTitle : "");
            }
        }
    }

    /**
     * With the topic's game found, the share click is reported and the topic shared.
     */
    private static class GameIdentityListener implements GameIdentity.IGameIdentityListener {
        private final TopicActivity activity;

        GameIdentityListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGameIdentityReady(GameIdentity gameIdentity) {
            // With no identity the report is skipped, but the topic is still shared.
            if (gameIdentity != null) {
                new TopicReportHelper(activity.topicContext).shareClick(gameIdentity.getSybGameAppId());
            }
            TopicShare.shareTopic(activity.topicContext);
        }
    }

    private static class CloseClickListener implements View.OnClickListener {
        private final TopicActivity activity;

        CloseClickListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.hideResultTips();
        }
    }

    private static class AutoHideRunnable implements Runnable {
        private final TopicActivity activity;

        AutoHideRunnable(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Posted by showSuccessTips to hide the banner 3000 ms after a success.
            activity.hideResultTips();
        }
    }

    /**
     * A tap on the failure message reopens the editor with the entry that failed.
     */
    private static class FailRetryListener implements View.OnClickListener {
        private final TopicActivity activity;
        private final CommentEntry entry;

        FailRetryListener(TopicActivity activity, CommentEntry entry) {
            this.activity = activity;
            this.entry = entry;
        }

        @Override
        public void onClick(View v) {
            // Reopens the editor on the failed entry through showPublishTrend.
            activity.showPublishTrend(entry);
        }
    }

    /**
     * A header avatar opens that user's page.
     */
    private static class AvatarClickListener implements View.OnClickListener {
        private final TopicActivity activity;
        private final long flag;
        private final String uuid;

        AvatarClickListener(TopicActivity activity, long flag, String uuid) {
            this.activity = activity;
            this.flag = flag;
            this.uuid = uuid;
        }

        @Override
        public void onClick(View v) {
            // Opens the user's page with the join head icon as the entry source.
            StarHomeActivity.launchChecked(activity, uuid, StarHomeActivity.EnterSrc.TOPIC_JOIN_HEAD_ICON, false);
        }
    }

    private static class AvatarClickListener2 implements View.OnClickListener {
        private final TopicActivity activity;
        private final String uuid;

        AvatarClickListener2(TopicActivity activity, String uuid) {
            this.activity = activity;
            this.uuid = uuid;
        }

        @Override
        public void onClick(View v) {
            // Same target and entry source as AvatarClickListener, for the avatar added by
            // addAvatar.
            StarHomeActivity.launchChecked(activity, uuid, StarHomeActivity.EnterSrc.TOPIC_JOIN_HEAD_ICON, false);
        }
    }

    /**
     * In a PK topic the vote window shows once the header has scrolled away.
     */
    private static class ScrollListener implements AbsListView.OnScrollListener {
        private final TopicActivity activity;

        ScrollListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Acts only for PK topics once initTopWindows has found the window.
            if (!activity.isPk || activity.topWindowsView == null) {
                return;
            }
            // The window shows while the first visible list position is past 0 and hides when it
            // is back at 0.
            if (firstVisibleItem > 0) {
                activity.showTopWindows();
            } else {
                activity.hideTopWindows();
            }
        }
    }

    private static class SupportRedClickListener implements View.OnClickListener {
        private final TopicActivity activity;

        SupportRedClickListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Floating window's red side, positioned below the top bar.
            activity.supportPkSide(1, activity.redNumView, activity.redAddOneView, true);
        }
    }

    private static class SupportBlueClickListener implements View.OnClickListener {
        private final TopicActivity activity;

        SupportBlueClickListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Floating window's blue side, positioned below the top bar.
            activity.supportPkSide(2, activity.blueNumView, activity.blueAddOneView, true);
        }
    }

    /**
     * The "+1" shows while it rises and goes when it has.
     */
    private static class MoveOutAnimationListener implements Animation.AnimationListener {
        private final TopicActivity activity;
        private final ImageView addOneView;

        MoveOutAnimationListener(TopicActivity activity, ImageView addOneView) {
            this.activity = activity;
            this.addOneView = addOneView;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // The +1 image is visible only while the animation runs.
            addOneView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            addOneView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Confirming deletes the entry, on the server when it has been published.
     */
    private static class DeleteConfirmListener extends ConfirmDialog.ListenerAdapter {
        private final TopicActivity activity;
        private final CommentEntry entry;

        DeleteConfirmListener(TopicActivity activity, CommentEntry entry) {
            this.activity = activity;
            this.entry = entry;
        }

        @Override
        public void onRightClick() {
            // The right button confirms; the ids go to deleteTrend, which removes a local-only
            // trend directly and sends any other to the server.
            activity.deleteTrend(activity.appId, activity.clientType, activity.topicId, entry.getId(),
                    activity.topicUUID, entry.getUuid(), activity.opUUID, BUSINESS_ID.BID_TOPIC.getValue());
        }
    }

    private static class DelCommentCallback implements BaseProxy.Callback<DelCommentProxyEx.Param> {
        private final TopicActivity activity;

        DelCommentCallback(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(final DelCommentProxyEx.Param result) {
            // The proxy's answer is posted to the UI thread before the adapter or a toast is
            // touched.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list removes the id that the returned parameter carries.
                    activity.onDeleteTrendSuccess(result.commentId);
                }
            });
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, final String msg) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A generic failure message stands in when the server gives none.
                    activity.showToast(TextUtils.isEmpty(msg) ? "删除失败" : msg);
                }
            });
        }
    }

    /**
     * Overrides nothing, so the adapter's default behaviour applies to every visibility change.
     */
    private static class EditVisibilityListener extends TopicEditFragmentHelper.OnContainerVisibilityChangedListenerAdapter {
        private final TopicActivity activity;

        EditVisibilityListener(TopicActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The editor's publish result shows the banner: success, or failure with the trend to retry
     * (-1 is a cancelled edit, which shows nothing).
     */
    private static class TrendResultListener extends TopicEditFragment.TrendEditListenerAdapter {
        private final TopicActivity activity;

        TrendResultListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTrendSent(Object requester, TopicContext topicContext, TrendItem trendItem, boolean hasPics) {
            // Any sent trend shows the success banner, with or without pictures.
            activity.showSuccessTips();
        }

        @Override
        public void onTrendFailed(Object requester, TopicContext topicContext, TrendItem trendItem, int enumValue, boolean hasPics) {
            // A -1 value shows nothing; any other failure shows the banner with the trend for a
            // retry.
            if (enumValue != -1) {
                activity.showFailTips(trendItem.toCommentEntry());
            }
        }
    }

    /**
     * Fills the list, the header, the authors and the PK counts from the comment model.
     */
    private static class CommentModelListener extends CommentModel.ListenerAdapter {
        private final TopicActivity activity;

        CommentModelListener(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCommentsLoaded(boolean success, List<CommentEntry> entries, int direction, boolean hasRemain) {
            // Both flags are cleared before success is checked, so a failed load still lets the
            // next pull or load-more through.
            boolean refreshing = activity.isRefreshing;
            activity.isRefreshing = false;
            activity.isLoadingMore = false;
            if (success && entries != null) {
                // A refresh or any direction other than 1 replaces the entries; direction 1
                // without a refresh appends; for example, a load-more answer with direction 1 adds
                // its 15 entries after those shown.
                if (refreshing || direction != 1) {
                    activity.topicAdapter.setEntries(new ArrayList<CommentEntry>(entries));
                } else {
                    activity.topicAdapter.addEntries(new ArrayList<CommentEntry>(entries), 1);
                }
                activity.topicAdapter.notifyDataSetChanged();
                // Authors of the new entries are fetched; onUserInfoLoaded puts them in the
                // adapter's cache.
                activity.commentModel.loadUsersOfComments(entries);
                activity.refreshMode = 1;
            }
            // Both the pull spinner and the paging footer are ended, on failure too; hasRemain
            // tells the list whether more pages exist.
            activity.listView.setRefreshComplete(success);
            activity.listView.finishLoading(success, hasRemain);
        }

        /**
         * The answer to a full reload (refresh with no jump position): it replaces the list.
         */
        @Override
        public void onCommentsLoadedExtended(boolean status, List<CommentEntry> entries, int direction,
                boolean hasRemain, int cbTotal, int alTotal, int cbHotRTS, int lvlLimit) {
            // Direction 0 forces the replace path in onCommentsLoaded, whatever direction the
            // server reports.
            onCommentsLoaded(status, entries, 0, hasRemain);
        }

        @Override
        public void onUserInfoLoaded(Map<String, CommentUserInfoProxy.UserInfo> results) {
            // The cache is filled first, then every avatar picture is set from it.
            activity.topicAdapter.putUserInfos(results);
            activity.refreshAvatars();
        }

        @Override
        public void onUserIdsLoaded(boolean status, List<String> ids, int isFinished, int total) {
            // Wraps each id in an otherwise empty entry so addAvatars and loadUsersOfComments can
            // take them; avatars appear first with the default head, and refreshAvatars sets the
            // real pictures when the user info arrives.
            if (!status || ids == null) {
                return;
            }
            List<CommentEntry> users = new ArrayList<CommentEntry>();
            for (String id : ids) {
                CommentEntry entry = new CommentEntry();
                entry.setUuid(id);
                users.add(entry);
            }
            activity.addAvatars(users);
            activity.commentModel.loadUsersOfComments(users);
        }

        @Override
        public void onTopicInfoLoaded(String streamerType, String streamerText, String anchorId, String topicTitle,
                                      String topicIconUrl) {
            // Each value is applied only when non-empty, so an empty answer keeps what the intent
            // gave.
            if (!TextUtils.isEmpty(topicTitle)) {
                activity.topicTitle = topicTitle;
                activity.topicContext.setTopicTitle(topicTitle);
                activity.headViews.newTitleView.setText(topicTitle);
            }
            if (!TextUtils.isEmpty(topicIconUrl)) {
                activity.topicPicUrl = topicIconUrl;
                activity.topicContext.setTopicPicUrl(topicIconUrl);
            }
            if (!TextUtils.isEmpty(streamerText)) {
                activity.topicDigest = streamerText;
                activity.topicContext.setTopicDigest(streamerText);
                // A PK topic shows the digest as its PK text; a normal topic builds a new pager
                // for it.
                if (activity.isPk) {
                    activity.headViews.pkContentView.setText(streamerText);
                } else {
                    activity.initViewPager(streamerText);
                }
            }
        }

        @Override
        public void onPkSupported(int appId, int redNum, int blueNum, int joinNum) {
            // The server's counts replace the locally added +1, and the join count is updated with
            // them.
            activity.updatePkVotes(redNum, blueNum);
            activity.setJoinCount(joinNum);
        }

        @Override
        public void onPkError(int errCode) {
            // Resets the chosen side so the viewer can vote again, and shows the error code.
            activity.supportSide = 3;
            activity.showToast("支持失败(" + errCode + ")");
        }
    }

    /**
     * Reloads the topic from its start.
     */
    private static class RefreshRunnable implements Runnable {
        private final TopicActivity activity;

        RefreshRunnable(TopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Same as PullRefreshListener.onRefresh: the answer replaces the list.
            activity.isRefreshing = true;
            activity.commentModel.refresh();
        }
    }
}
