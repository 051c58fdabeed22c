/*
 * Shows one topic trend with its reply list, lets the viewer favour, reply, delete, report and
 * bookmark it, and returns the edited trend to the caller as the activity result. onCreate reads
 * client identity and the intent, builds a CommentModel whose callbacks feed onCommentGot,
 * onRepliesResult and the user-info and favour-user handlers, and then builds the views. Trend
 * data is drawn twice, into a header inside the pull-to-refresh list and, in the animated layout,
 * into an overlay copy used for the slide-in and slide-out animations. Every update goes through
 * updateTrendItemView, which writes the same data into both copies. Reply paging is driven by a
 * shared cursor of seconds, microseconds and hot offset.
 */
package com.tencent.gamemgc.activity.topic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.global.widget.text.ColorTextCell;
import com.tencent.gamejoy.ui.global.widget.text.TextCell;
import com.tencent.gamemgc.activity.topic.special.AddHotListManager;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.MGCImageLoader;
import com.tencent.gamemgc.common.ui.base.HorizontalLabelLayout;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.common.ui.component.CircleImageView;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.common.ui.component.MGCPullToRefreshListView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.MGCFaceUtil;
import com.tencent.gamemgc.common.util.SimpleDateUtil;
import com.tencent.gamemgc.common.util.TextViewUtil;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.SybUserInfo;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.gamemgc.model.commentsvr.DelCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.FavourCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.FavourReplyProxyEx;
import com.tencent.gamemgc.model.favmanager.FavoriteManager;
import com.tencent.gamemgc.star.home.StarHomeActivity;
import com.tencent.gamemgc.topic.TopicEditFragmentHelper;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.pk_topic_type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ExTrendDetailActivity extends MGCActivity implements Observer {
    private static final String TAG = "riverfox|ExTrendDetailActivity";
    /**
     * Drawable per rank, indexed by rank itself; slot 0 is a placeholder because setRankTag only
     * reads the table for ranks above zero, so ranks 1 to 3 get icons and higher ranks fall back
     * to text.
     */
    private static final int[] rankIcons = new int[]{
            0,
            R.drawable.mgc_topic_item_rank_top1,
            R.drawable.mgc_topic_item_rank_top2,
            R.drawable.mgc_topic_item_rank_top3
    };

    TopicContext topicContext;
    TrendItem trendItem;
    private boolean isTrendCompleted = false;
    /**
     * Used only when the intent marks the trend as completed; it then replaces whatever flag later
     * server data writes into trendItem.
     */
    private int initialTrendFlag = 2;
    private int trendRank = 0;
    private pk_topic_type initialPkType = pk_topic_type.PK_TYPE_NONE;
    /**
     * Screen rectangle of the trend in the caller's list; playExitAnimation slides the overlay
     * back toward its top edge.
     */
    Rect trendItemRect;

    private Toast toast;
    /**
     * Set in initClientInfo and passed into every server request built here (delete, favour,
     * comment model).
     */
    private Integer clientType;
    String opUUID;
    private String clientIP;
    private byte[] sessionKey;
    private String qtAccessToken;
    /**
     * Log prefix of the form topicId|trendId, set in initTraceKey after the intent is parsed.
     */
    private String traceKey;

    boolean actionBarHidden;
    boolean inputAreaHidden;
    /**
     * True only when the caller passed a completed trend and there is no saved state; it selects
     * the animated layout, the entry animation, the animated exit and the suppressed system
     * transition in finish.
     */
    boolean animateEntry;

    private GestureDetector gestureDetector;

    private boolean hasCommentReceived;
    /**
     * Set while a topic-info request is in flight and cleared once onTopicContextUpdated accepts a
     * reply.
     */
    private boolean topicJoinDirty;

    ViewGroup topLevelArea;
    boolean actionBarAnimating;
    /**
     * Set by onCommentGot when detail data arrives while the action bar is still animating;
     * startRefresh consumes it to reveal the list later.
     */
    private boolean pendingShowComments;

    private CommentModel commentModel;
    private HeaderAdapter<CommentAdapter> headerAdapter;
    CommentAdapter commentAdapter;
    MGCPullToRefreshListView commentList;
    View actionBar;
    View tempTrendItem;
    View inputArea;
    View firstView;
    View favourBar;
    private ImageView favourImage;
    private TextView favourText;
    TextView inputText;

    private View headerMiddleView;
    private TextView headRankTag;
    private CircleImageView headImage;
    private ImageView headVipIcon;
    private TextView headNickName;
    private View headPkSideTag;
    private ImageView headPkSideIcon;
    private TextView headPkSideName;
    private CellTextView headContent;
    private HorizontalLabelLayout headPicContainer;
    private TextView headTimeView;
    View headFavourArea;
    private ImageView headFavourIcon;
    private TextView headFavourNum;
    View headCommentInfo;
    private TextView headCommentNum;
    private View headDivider;
    private TextView headNoCommentsTips;
    TextView headDeleteButton;
    private TextView headNoDataTips;

    ConfirmDialog deleteDialog;
    /**
     * dialogDismissed and deleteDone let onDeleteSuccess and the dialog's dismiss handling meet in
     * either order; showDeleteDialog resets both to false each time the dialog opens.
     */
    boolean dialogDismissed;
    boolean deleteDone;

    // Trend deletion.
    private DelCommentProxyEx deleteProxy;

    // Temp trend item related fields.
    View tempMiddleView;
    private TextView tempRankTag;
    private CircleImageView tempHeadImage;
    private ImageView tempVipIcon;
    private TextView tempNickName;
    private View tempPkSideTag;
    private ImageView tempPkSideIcon;
    private TextView tempPkSideName;
    private CellTextView tempContent;
    private HorizontalLabelLayout tempPicContainer;
    private TextView tempTimeView;
    private View tempFavourArea;
    private ImageView tempFavourIcon;
    private TextView tempFavourNum;
    private View tempCommentInfo;
    private TextView tempCommentNum;
    private View tempDivider;
    private TextView tempNoCommentsTips;
    private TextView tempDeleteButton;
    private TextView tempNoDataTips;
    private FavourCommentProxyEx favourProxy;

    /**
     * Paging cursor for the reply list; all three zero means either a fresh load (see
     * isCursorReset) or, when returned by the server, that no more pages exist.
     */
    private int cursorSec;
    private int cursorUsec;
    private int hotStart;

    Runnable showActionBarTask;
    Runnable hideActionBarTask;
    Runnable showInputAreaTask;
    Runnable hideInputAreaTask;
    Runnable showCommentsTask;
    Runnable hideCommentsTask;

    private TopicEditFragmentHelper editHelper;

    FavoriteManager favoriteManager = new FavoriteManager();
    FavoriteCallback favoriteCallback = new FavoriteCallback();
    /**
     * Bookmark state shown by the action-bar favourite button, separate from the trend's like
     * state in trendItem.
     */
    Boolean favoured = false;
    Boolean favourBusy = false;
    private Toast toastHolder = null;
    private ImageView favouriteButton = null;

    private GestureDetector.OnGestureListener gestureListener = new TrendGestureListener(this);

    /**
     * Seven avatar slots for users who liked the trend; refreshFavourHeads fills them from
     * favourUserIds in order.
     */
    ImageView[] favourHeads = new ImageView[7];
    List<String> favourUserIds = new LinkedList<String>();

    private View.OnClickListener favourHeadClick = new FavourHeadClickListener(this);

    /**
     * Cache of user names, avatars and flags by user id, seeded in initUserInfo and extended by
     * mergeUserInfos.
     */
    private Map<String, CommentUserInfoProxy.UserInfo> userInfos = new HashMap<String, CommentUserInfoProxy.UserInfo>();

    /**
     * Holds 0 when the trend flag is 1 and 8 otherwise; reportTrend treats 0 as anonymous.
     */
    private int anonymousFlag = 8;

    private View.OnClickListener favourAreaClick = new FavourAreaClickListener(this);
    private View.OnClickListener commentAreaClick = new CommentAreaClickListener(this);

    /**
     * replyItems is the list the adapter shows and is rebuilt from hotReplies followed by
     * newReplies; edit the two source lists and call rebuildReplyList rather than changing
     * replyItems directly.
     */
    private List<ReplyEntry> replyItems = new LinkedList<ReplyEntry>();
    List<ReplyEntry> hotReplies = new LinkedList<ReplyEntry>();
    private List<ReplyEntry> newReplies = new LinkedList<ReplyEntry>();

    @Override
    public void update(Object data) {
        // Observer entry point from EventCenter; the cast assumes only Event objects are
        // delivered.
        onNotify((Event) data);
    }

    /**
     * Reads the launch extras; the initial flag and PK side are captured only for completed trends
     * so updateTrendItemView can keep showing them after server data replaces trendItem's fields.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        try {
            topicContext = intent.getParcelableExtra("topicContext");
            trendItem = intent.getParcelableExtra("trendItem");
            isTrendCompleted = intent.getBooleanExtra("isTrendItemCompleted", false);
            if (isTrendCompleted) {
                initialTrendFlag = trendItem.getTrendFlag();
                initialPkType = trendItem.getPkType();
            }
            trendItemRect = intent.getParcelableExtra("trendItemScreenLocation");
            trendRank = intent.getIntExtra("trendRank", 0);
            ALog.debug(TAG, String.format("[parseIntent] topicContext = %s, trendItem = %s, isTrendItemCompleted = %s, " +
                    "trendItemScreenLocation = %s, trendRank = %s", topicContext, trendItem, isTrendCompleted, trendItemRect, trendRank));
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void recordHistory() {
        // Lookup is keyed by the topic's app id; the callback object receives the result
        // asynchronously.
        GameIdentity.query(topicContext.getAppId(), new RecordHistoryCallback(this));
    }

    private void setResultNoChange() {
        setResultData(false, false);
    }

    /**
     * Builds the result returned to the caller; it is called after every count change, so the
     * latest trendItem and topicContext are always what the caller gets back, with deleted and
     * masked flags saying how to treat the trend.
     */
    private void setResultData(boolean deleted, boolean masked) {
        // A deletion or mask also broadcasts the user-center event so other screens can drop the
        // trend.
        if (deleted || masked) {
            postUserCenterEvent();
        }
        if (trendItem != null) {
            Intent intent = new Intent();
            intent.putExtra("topicContext", this.topicContext);
            intent.putExtra("trendItem", this.trendItem);
            intent.putExtra("isDeleted", deleted);
            intent.putExtra("isMasked", masked);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    private void postUserCenterEvent() {
        // Broadcasts event code 5 from source UserCenterTopicPost carrying topic id and trend id;
        // any exception is printed and ignored so result handling still continues.
        try {
            EventSource mSource = new EventSource("UserCenterTopicPost");
            Event mEvent = Event.obtain(5, mSource);
            mEvent.params = new Object[]{topicContext.getTopicId(), trendItem.getTrendId()};
            EventCenter.getInstance().notify(mEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClientInfo() {
        // Also fills opUUID, which initUserInfo and updateDeleteVisibility compare against the
        // trend owner, so this must run before initCommentModel.
        clientType = 301;
        opUUID = MGCContext.getInstance().getOpUUID();
        clientIP = "";
        try {
            WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
            // formatIpAddress turns the integer IPv4 address into dotted text; if the Wi-Fi
            // service or connection info is unavailable the exception leaves clientIP as the empty
            // string.
            String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
            if (ip != null) {
                clientIP = ip;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sessionKey = MGCContext.getInstance().getSessionKey();
        qtAccessToken = MGCContext.getInstance().getQtAccessToken();

        ALog.debug(TAG, String.format("clientType = %d, opUUID = %s, clientIP = %s",
                clientType, opUUID, clientIP));
    }

    private void initTraceKey() {
        // Needs topicContext and trendItem, so it must follow parseIntent; for topic t1 and trend
        // c9 the key is "t1|c9".
        traceKey = String.format("%s|%s", topicContext.getTopicId(), trendItem.getTrendId());
    }

    private String getTraceKey() {
        return traceKey;
    }

    private void logInfo(String msg) {
        ALog.info(TAG, String.format("[%s]: %s", getTraceKey(), msg));
    }

    private void logDebug(String msg) {
        ALog.debug(TAG, String.format("[%s]: %s", getTraceKey(), msg));
    }

    private void showToast(String msg) {
        // Reuses the single Toast made in onCreate, so a new message replaces the one still
        // showing instead of stacking.
        toast.setText(msg);
        toast.show();
    }

    /**
     * Used only for animated entry: the overlay copy is filled and shown while the list stays
     * invisible, and the detail requests start at once so data arrives during the animation.
     */
    private void prepareEntryAnimation() {
        commentList.setVisibility(View.INVISIBLE);
        tempTrendItem.setVisibility(View.VISIBLE);
        updateTrendItemView();
        loadTrendDetail();
        updateNoCommentsTips();

        // Bars start outside the screen and slide in later.
        actionBar.setVisibility(View.INVISIBLE);
        // Both bars are pushed off-screen by their own height, up for the action bar and down for
        // the input area, ready to slide back in.
        ViewHelper.setTranslationY(actionBar, 0 - actionBar.getHeight());
        inputArea.setVisibility(View.INVISIBLE);
        ViewHelper.setTranslationY(inputArea, inputArea.getHeight());

        topLevelArea = (ViewGroup) findViewById(R.id.top_level_area);
        // The alpha byte of this ARGB colour is zero, so the background starts transparent; its
        // components are handed to the pre-draw listener, which animates from them once the
        // overlay is measured.
        int topLevelStartColor = Color.parseColor("#00d9d9d9");
        int topLevelStartAlpha = Color.alpha(topLevelStartColor);
        int topLevelStartRed = Color.red(topLevelStartColor);
        int topLevelStartGreen = Color.green(topLevelStartColor);
        int topLevelStartBlue = Color.blue(topLevelStartColor);
        topLevelArea.setBackgroundColor(topLevelStartColor);

        // A pre-draw listener runs after layout, so the overlay's measured position is known
        // before the first frame is drawn.
        tempMiddleView.getViewTreeObserver().addOnPreDrawListener(new EntryPreDrawListener(this,
                topLevelStartAlpha, topLevelStartRed, topLevelStartGreen, topLevelStartBlue));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a detector present it alone decides whether the touch is consumed, and the
        // superclass handler is skipped.
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A gesture the detector consumes is not dispatched to child views at all; otherwise
        // normal dispatch runs.
        return (gestureDetector != null && gestureDetector.onTouchEvent(event)) || super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: client info supplies opUUID, parseIntent supplies topicContext and
        // trendItem, and the trace key needs both; all of this runs before super.onCreate so the
        // layout choice below can depend on it.
        initClientInfo();
        parseIntent();
        initTraceKey();

        // A recreated activity skips the entry animation and uses the plain layout, since the
        // overlay start position belongs to the first launch only.
        animateEntry = isTrendCompleted && (savedInstanceState == null);

        super.onCreate(savedInstanceState);

        int layoutId = animateEntry
                ? R.layout.mgc_activity_ex_trend_detail_ex
                : R.layout.mgc_activity_ex_trend_detail;

        setContentView(layoutId);

        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        // The comment model must exist before initViews, because the entry path calls
        // loadTrendDetail, which does nothing while commentModel is null.
        initCommentModel();
        initViews();

        // If any of tag, title or description is empty, the topic info is fetched;
        // onTopicContextUpdated fills them in and redraws.
        if (TextUtils.isEmpty(topicContext.getTopicTag())
                || TextUtils.isEmpty(topicContext.getTopicTitle())
                || TextUtils.isEmpty(topicContext.getTopicDesc())) {
            loadTopicInfo();
        }

        gestureDetector = new GestureDetector(DLApp.getAppContext(), gestureListener);

        // Animated entry checks the bookmark state elsewhere; the plain path checks it here and
        // runs the bar slide-in at once.
        if (animateEntry) {
            prepareEntryAnimation();
        } else {
            checkFavourite();   // Check fav status.
            startPostEntryAnimation();
        }

        // The entry report is sent only on first creation, so a rotation or restore does not count
        // a second visit.
        if (savedInstanceState == null) {
            // Report event.
            TopicReportHelper reportHelper = new TopicReportHelper(topicContext);
            reportHelper.reportEnterTrendDetail(trendItem.getTrendId(), isTrendCompleted
                    ? TopicReportHelper.EnterTrendDetailSource.FROM_TOPIC_ACTIVITY
                    : TopicReportHelper.EnterTrendDetailSource.FROM_OTHERS);
        }

        // Resets the shared hot-list manager singleton, and the observer registration is undone in
        // onDestroy.
        AddHotListManager.getInstance().reset();
        EventCenter.getInstance().addUIObserver(this, "PreViewSavedEvent", 1);
    }

    @Override
    public void onNotify(Event event) {
        // Only PreViewSavedEvent events whose first parameter is an instance of this activity
        // class are acted on.
        if (event == null || ! "PreViewSavedEvent".equalsIgnoreCase(event.source.name) ) {
            return;
        }
        Object[] params = (Object[])event.params;
        // A params array that is empty or starts with something other than this activity type is
        // ignored.
        if (params.length == 0 || !(params[0] instanceof ExTrendDetailActivity) ) {
            return;
        }

        switch (event.what) {
            case 1:
                //上报预览照片
                TopicReportHelper topicReportHelper=new TopicReportHelper(topicContext);
                topicReportHelper.reportPreviewSaved(trendItem.getTrendId());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
    }

    /**
     * Non-animated path: the list stays hidden until detail data arrives in onCommentGot or
     * startRefresh reveals it; posting to actionBar runs the slide-in after layout, when bar
     * heights are known.
     */
    private void startPostEntryAnimation() {
        if (commentList != null) {
            logDebug("[postEntryAnimation] about to set lsvComments GONE");
            commentList.setVisibility(View.GONE);
        }
        loadTrendDetail();
        actionBar.post(new EntryActionBarRunnable(this));
    }

    private void initViews() {
        initActionBar();
        initCommentList();
        initInputArea();
    }

    private void updateFavouriteIcon() {
        // The button reference is set in initActionBar; before that the call does nothing.
        if (favouriteButton != null) {
            if (favoured) {
                favouriteButton.setImageDrawable(getResources().getDrawable(R.drawable.mgc_trend_favorites));
            }
            else {
                favouriteButton.setImageDrawable(getResources().getDrawable(R.drawable.mgc_trend_favorites_normal));
            }
        }
    }

    /**
     * The answer arrives in FavoriteCallback.onCheckFavResult, which sets favoured and redraws the
     * icon.
     */
    final void checkFavourite() {
        favoriteManager.checkFavorite(topicContext.getAppId(), topicContext.getTopicId(), trendItem.getTrendId(),
                FavoriteManager.FAV_TYPE_TREND, favoriteCallback);
    }

    /**
     * Runs once the action-bar animation ends; it reveals the list if detail data came in during
     * the animation, then redraws the trend views.
     */
    final void startRefresh() {
        if (commentList != null) {
            if (pendingShowComments) {
                pendingShowComments = false;
                logDebug("[startRefresh] about to set lsvComments VISIBLE");
                int oldVisible = commentList.getVisibility();
                commentList.setVisibility(View.VISIBLE);

                // History is recorded only on a change from hidden to visible, so a list already
                // shown does not record the visit again.
                if (oldVisible != View.VISIBLE) {
                    logDebug("[startRefresh] about to record history");
                    recordHistory();
                }
            }
            updateTrendItemView();
        }
    }

    private void initCommentList() {
        commentList = (MGCPullToRefreshListView) findViewById(R.id.lsv_comments);

        // Starts pull-down only; applyReplies switches to BOTH when the server reports more pages.
        commentList.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        commentList.setShowViewWhilePull(true);
        commentList.setShowViewWhileRefreshing(true);
        commentList.setRefreshingLabel("正在刷新");
        commentList.setPullLabel("下拉可以刷新");
        commentList.setPullAnimationEnabled(false);

        commentList.setOnRefreshListener(new CommentRefreshListener(this));

        // The adapter is bound to replyItems itself, so rebuildReplyList must change that list in
        // place and then notify the adapter.
        commentAdapter = new CommentAdapter(this, replyItems, R.layout.mgc_ex_trend_activity_comment_item);

        headerAdapter = new HeaderAdapter<CommentAdapter>(commentAdapter);
        View headerView = LayoutInflater.from(this).inflate(R.layout.mgc_ex_trend_activity_trend_item, null);
        headerView = inflateTrendHeader(headerView);
        // The trend header is the list's first row, so replies scroll together with it.
        headerAdapter.addHeader(headerView, null, false, true, 0);

        ((ListView) commentList.getRefreshableView()).setAdapter(headerAdapter);
        ((ListView) commentList.getRefreshableView()).setBackgroundResource(R.drawable.mgc_layer_trend_detail_list_bkg);
        ((ListView) commentList.getRefreshableView()).setDividerHeight(0);
        commentList.setPullBackground(new ColorDrawable(Color.parseColor("#FFd9d9d9")));

        // The overlay exists only in the animated layout; in the plain layout it is null and all
        // temp* fields stay null, which is why every view setter checks them.
        tempTrendItem = findViewById(R.id.temp_trend_item);
        if (tempTrendItem != null) {
            tempTrendItem = bindTempTrendItem(tempTrendItem);
        }
    }

    private void initActionBar() {
        actionBar = findViewById(R.id.action_bar);

        ImageView backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new BackClickListener(this));

        ImageView shareButton = (ImageView) findViewById(R.id.img_share);

        shareButton.setOnClickListener(new ShareClickListener(this));

        favouriteButton = (ImageView) findViewById(R.id.img_favorite);

        favouriteButton.setOnClickListener(new FavoriteClickListener(this));
    }

    /**
     * Finds and wires every view of the in-list trend header; nickname and avatar start as
     * placeholders until user info arrives.
     */
    private View inflateTrendHeader(View view) {
        headerMiddleView = view.findViewById(R.id.topic_item_middle);
        headerMiddleView.setOnLongClickListener(new HeaderItemLongClickListener(this));

        headRankTag = (TextView) view.findViewById(R.id.topic_item_ranktag);

        headImage = (CircleImageView) view.findViewById(R.id.topic_item_Head);
        // A null URL shows the loader's default avatar until updateTrendItemView supplies the real
        // one.
        MGCImageLoader.getInstance().displayImage(null, headImage);

        headImage.setOnClickListener(new HeadClickListener(this));

        headVipIcon = (ImageView) view.findViewById(R.id.topic_item_Vip);
        headVipIcon.setVisibility(View.GONE);

        headNickName = (TextView) view.findViewById(R.id.topic_item_nickname);
        headNickName.setText(getString(R.string.mgc_topic_nick_name_default));

        headPkSideTag = view.findViewById(R.id.pk_side_tag);
        headPkSideIcon = (ImageView) view.findViewById(R.id.pk_side_tag_icon);
        headPkSideName = (TextView) view.findViewById(R.id.pk_side_tag_name);

        headContent = (CellTextView) view.findViewById(R.id.topic_item_content);

        headPicContainer = (HorizontalLabelLayout) view.findViewById(R.id.topic_item_pic_container);

        headTimeView = (TextView) view.findViewById(R.id.mgc_topic_item_time);

        headFavourArea = view.findViewById(R.id.topic_item_favor_area);
        headFavourArea.setOnClickListener(favourAreaClick);

        headFavourIcon = (ImageView) view.findViewById(R.id.topic_item_favor);
        headFavourNum = (TextView) view.findViewById(R.id.topic_item_favor_num);

        headCommentInfo = view.findViewById(R.id.topic_item_commentinfo);
        headCommentInfo.setOnClickListener(commentAreaClick);

        headCommentNum = (TextView) view.findViewById(R.id.topic_item_commentNum);

        headDivider = view.findViewById(R.id.topic_item_devide_area);
        headDivider.setVisibility(View.VISIBLE);

        headNoCommentsTips = (TextView) view.findViewById(R.id.no_comments_tips);
        headNoCommentsTips.setVisibility(View.GONE);

        headDeleteButton = (TextView) view.findViewById(R.id.topic_item_delete);
        headDeleteButton.setVisibility(View.GONE);
        // The delete button stays hidden until updateDeleteVisibility finds that the viewer owns
        // the trend.
        headDeleteButton.setOnClickListener(new DeleteClickListener(this));

        headNoDataTips = (TextView) view.findViewById(R.id.when_no_trend_data);
        headNoDataTips.setVisibility(View.GONE);

        favourHeads[0] = (ImageView)view.findViewById(R.id.favour_head_0);
        favourHeads[1] = (ImageView)view.findViewById(R.id.favour_head_1);
        favourHeads[2] = (ImageView)view.findViewById(R.id.favour_head_2);
        favourHeads[3] = (ImageView)view.findViewById(R.id.favour_head_3);
        favourHeads[4] = (ImageView)view.findViewById(R.id.favour_head_4);
        favourHeads[5] = (ImageView)view.findViewById(R.id.favour_head_5);
        favourHeads[6] = (ImageView)view.findViewById(R.id.favour_head_6);
        bindFavourHeadClicks();
        // Runs with the current favourUserIds, which may still be empty, so all seven slots start
        // hidden.
        refreshFavourHeads();

        return view;
    }

    private void bindFavourHeadClicks() {
        for (int i = 0; i < favourHeads.length; ++i) {
            favourHeads[i].setOnClickListener(favourHeadClick);
        }
    }

    /**
     * Hides every slot, then shows the first min(size, 7) users; with nine liker ids, slots 0 to 6
     * show the first seven and the other two are not drawn.
     */
    private void refreshFavourHeads() {
        for (int i = 0; i < favourHeads.length; ++i) {
            favourHeads[i].setVisibility(View.GONE);
        }

        for (int j = 0; j < favourUserIds.size(); ++j) {
            if (j < favourHeads.length) {
                favourHeads[j].setVisibility(View.VISIBLE);

                // Unknown ids get a placeholder with a null avatar URL, so the slot shows the
                // loader's default image.
                CommentUserInfoProxy.UserInfo info = getUserInfo(favourUserIds.get(j));
                if (info != null) {
                    MGCImageLoader.getInstance().displayImage(info.headUrl, favourHeads[j]);
                }
            }
        }
    }

    /**
     * Replaces the liker list with a copy of the given one; null clears the list.
     */
    private void setFavourUsers(List<String> users) {
        favourUserIds.clear();

        if (users != null) {
            for (int i = 0; i < users.size(); ++i) {
                favourUserIds.add(users.get(i));
            }
        }

        refreshFavourHeads();
    }

    /**
     * Empty ids and ids already present are ignored; a new id goes to the front so it takes the
     * first avatar slot.
     */
    private void addFavourUser(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            if (!favourUserIds.contains(userId)) {
                favourUserIds.add(0, userId);
                refreshFavourHeads();
            }
        }
    }

    /**
     * Returns false without showing when the activity is finishing, or when show() throws; callers
     * here ignore the result.
     */
    private boolean showDialogSafely(AlertDialog dialog) {
        boolean ret = false;

        if (!isFinishing()) {
            try {
                dialog.show();
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    final void showDeleteDialog() {
        // The dialog is built once and reused; its listeners report back through onDeleteSuccess
        // and the dismiss flags.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this, getString(R.string.mgc_delete_trend_confirm_dialog_title));
            deleteDialog.setOnDismissListener(new DeleteDialogDismissListener(this));
            deleteDialog.setOnConfirmListener(new DeleteConfirmListener(this));
        }

        dialogDismissed = false;
        deleteDone = false;

        showDialogSafely(deleteDialog);
    }

    /**
     * Sets the deleted result first, so the caller sees isDeleted true however the activity is
     * left.
     */
    final void onDeleteSuccess() {
        showToast(getString(R.string.mgc_delete_trend_suc_tips));

        setResultData(true, false);

        // If the dialog is already gone the screen closes now; otherwise deleteDone is recorded so
        // the close can follow the dismissal.
        if (dialogDismissed) {
            logDebug("confirm dialog dismissed and del trend suc, so back pressed");
            onBackPressed();
        } else {
            deleteDone = true;
        }
    }

    final void deleteTrend() {
        // A trend carrying a temporary comment id is treated as deleted locally with no server
        // request.
        if (TrendItem.isTempCommentId(trendItem.getTrendId())) {
            onDeleteSuccess();
        } else {
            if (deleteProxy == null) {
                // The proxy is created once and reused for later delete attempts.
                deleteProxy = new DelCommentProxyEx();
            }

            DelCommentProxyEx.Param param = new DelCommentProxyEx.Param(topicContext.getAppId(), clientType,
                    opUUID, topicContext.getTopicId(), topicContext.getTopicUuid(), topicContext.getTopicType(),
                    trendItem.getTrendId(), trendItem.getTrendUUID());

            deleteProxy.postReq(new DeleteTrendCallback(this), param);
        }
    }

    /**
     * Wires the overlay copy like inflateTrendHeader but hides its divider, top line, bottom area
     * and tips, so only the trend body shows while it animates.
     */
    private View bindTempTrendItem(View tempTrendItem) {
        tempMiddleView = tempTrendItem.findViewById(R.id.topic_item_middle);
        tempMiddleView.setOnLongClickListener(new TempItemLongClickListener(this));

        tempRankTag = (TextView) tempTrendItem.findViewById(R.id.topic_item_ranktag);

        tempHeadImage = (CircleImageView) tempTrendItem.findViewById(R.id.topic_item_Head);
        MGCImageLoader.getInstance().displayImage(null, tempHeadImage);

        tempHeadImage.setOnClickListener(new TempHeadClickListener(this));

        tempVipIcon = (ImageView) tempTrendItem.findViewById(R.id.topic_item_Vip);
        tempVipIcon.setVisibility(View.GONE);

        tempNickName = (TextView) tempTrendItem.findViewById(R.id.topic_item_nickname);
        tempNickName.setText(getString(R.string.mgc_topic_nick_name_default));

        tempPkSideTag = tempTrendItem.findViewById(R.id.pk_side_tag);
        tempPkSideIcon = (ImageView) tempTrendItem.findViewById(R.id.pk_side_tag_icon);
        tempPkSideName = (TextView) tempTrendItem.findViewById(R.id.pk_side_tag_name);

        tempContent = (CellTextView) tempTrendItem.findViewById(R.id.topic_item_content);

        tempPicContainer = (HorizontalLabelLayout) tempTrendItem.findViewById(R.id.topic_item_pic_container);

        tempTimeView = (TextView) tempTrendItem.findViewById(R.id.mgc_topic_item_time);

        tempFavourArea = tempTrendItem.findViewById(R.id.topic_item_favor_area);
        tempFavourArea.setOnClickListener(favourAreaClick);

        tempFavourIcon = (ImageView) tempTrendItem.findViewById(R.id.topic_item_favor);
        tempFavourNum = (TextView) tempTrendItem.findViewById(R.id.topic_item_favor_num);

        tempCommentInfo = tempTrendItem.findViewById(R.id.topic_item_commentinfo);
        tempCommentInfo.setOnClickListener(commentAreaClick);

        tempCommentNum = (TextView) tempTrendItem.findViewById(R.id.topic_item_commentNum);

        tempDivider = tempTrendItem.findViewById(R.id.topic_item_devide_area);
        tempDivider.setVisibility(View.INVISIBLE);

        tempTrendItem.findViewById(R.id.above_line).setVisibility(View.INVISIBLE);
        tempTrendItem.findViewById(R.id.bottom_area).setVisibility(View.GONE);

        tempNoCommentsTips = (TextView) tempTrendItem.findViewById(R.id.no_comments_tips);
        tempNoCommentsTips.setVisibility(View.GONE);

        tempDeleteButton = (TextView) tempTrendItem.findViewById(R.id.topic_item_delete);
        tempDeleteButton.setVisibility(View.GONE);

        tempNoDataTips = (TextView) tempTrendItem.findViewById(R.id.when_no_trend_data);
        tempNoDataTips.setVisibility(View.GONE);

        return tempTrendItem;
    }

    /**
     * Seeds the user cache with the viewer's own profile and, when the intent carried an owner
     * nickname, the trend owner keyed by the trend's UUID, so names show before any lookup
     * returns.
     */
    private void initUserInfo() {
        SybUserInfo info = SybUserInfoManager.getInstance().getSybUserInfo();

        logDebug(String.format("[initUserInfo] user[%s] name = %s, headUrl = %s", opUUID, info.getName(), info.getHeadUrl()));
        userInfos.put(opUUID, new CommentUserInfoProxy.UserInfo(opUUID, info.getName(), info.getHeadUrl()));
        if (trendItem.getOwnerNickName() != null) {
            logDebug(String.format("[initUserInfo] user[%s] name = %s, headUrl = %s, flag = %d",
                    trendItem.getTrendUUID(), trendItem.getOwnerNickName(), trendItem.getOwnerHeadUrl(), trendItem.getOwnerVipFlag()));
            userInfos.put(trendItem.getTrendUUID(), new CommentUserInfoProxy.UserInfo(trendItem.getTrendUUID(),
                    trendItem.getOwnerNickName(), trendItem.getOwnerHeadUrl(), trendItem.getOwnerVipFlag()));
        }
    }

    /**
     * When now is true the data is only merged; otherwise the trend views, reply rows and liker
     * avatars are redrawn with the new names and avatars.
     */
    private void mergeUserInfos(Map<String, CommentUserInfoProxy.UserInfo> data, boolean now) {
        if (data != null) {
            userInfos.putAll(data);
            if (!now) {
                updateTrendItemView();
                notifyCommentsChanged();
                refreshFavourHeads();
            }
        }
    }

    /**
     * Returns null for a null key, and for an unknown key a placeholder with the default nickname
     * and no avatar that is not stored in the cache.
     */
    private CommentUserInfoProxy.UserInfo getUserInfo(String key) {
        CommentUserInfoProxy.UserInfo userInfo = null;
        if (key != null) {
            if (!userInfos.containsKey(key)) {
                userInfo = new CommentUserInfoProxy.UserInfo(key, getString(R.string.mgc_topic_nick_name_default), null);
            } else
                userInfo = userInfos.get(key);
        }
        return userInfo;
    }

    private void setAnonymousFlag(int anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    private void loadHeadImage(String headUrl) {
        if (headImage != null) {
            MGCImageLoader.getInstance().displayImage(headUrl, headImage);
        }
        if (tempHeadImage != null) {
            MGCImageLoader.getInstance().displayImage(headUrl, tempHeadImage);
        }
    }

    private void setNickName(CharSequence nickName) {
        if (headNickName != null) {
            headNickName.setText(nickName);
        }

        if (tempNickName != null) {
            tempNickName.setText(nickName);
        }
    }

    /**
     * Only flag value 2 shows the VIP badge on both trend copies; every other value hides it.
     */
    private void setVipVisibility(long occupational) {
        int visible = occupational == 2 ? View.VISIBLE : View.GONE;

        if (headVipIcon != null) {
            headVipIcon.setVisibility(visible);
        }

        if (tempVipIcon != null) {
            tempVipIcon.setVisibility(visible);
        }
    }

    /**
     * Rank 0 or below hides the tag; ranks 1 to 3 show the icon from rankIcons with no text;
     * higher ranks clear the background and show text, so rank 7 reads "No.7".
     */
    private void setRankTag(TextView ranTagView, int rank) {
        if (ranTagView != null) {
            if (rank > 0) {
                ranTagView.setVisibility(View.VISIBLE);
                if (rank < rankIcons.length) {
                    ranTagView.setBackgroundResource(rankIcons[rank]);
                    ranTagView.setText("");
                } else {
                    ranTagView.setBackgroundColor(0);
                    ranTagView.setText(String.format("No.%d", rank));
                }
            } else {
                ranTagView.setVisibility(View.GONE);
            }
        }
    }

    private void setRankTags(int ranNum) {
        setRankTag(headRankTag, ranNum);
        setRankTag(tempRankTag, ranNum);
    }

    /**
     * Applies only to PK topics; any side other than red uses the blue icon, name and colour, and
     * PK_TYPE_NONE hides the tag.
     */
    private void setPkSide(pk_topic_type pkSide) {
        if (topicContext instanceof PKTopicContext) {
            PKTopicContext pkContext = (PKTopicContext)topicContext;

            int visible = pkSide == pk_topic_type.PK_TYPE_NONE ? View.GONE : View.VISIBLE;
            int pkIconResId = pkSide == pk_topic_type.PK_TYPE_RED ? R.drawable.mgc_topic_pk_big_red : R.drawable.mgc_topic_pk_big_blue;
            String pkText = pkSide == pk_topic_type.PK_TYPE_RED ? pkContext.getRedSideName() : pkContext.getBlueSideName();
            String htmlTextColor = pkSide == pk_topic_type.PK_TYPE_RED ? "#FFfb4b42" : "#FF5b9aee";

            if (headPkSideTag != null) {
                headPkSideTag.setVisibility(visible);
            }

            if (headPkSideIcon != null) {
                headPkSideIcon.setImageResource(pkIconResId);
            }

            if (headPkSideName != null) {
                headPkSideName.setText(pkText);
                headPkSideName.setTextColor(Color.parseColor(htmlTextColor));
            }

            if (tempPkSideTag != null) {
                tempPkSideTag.setVisibility(visible);
            }

            if (tempPkSideIcon != null) {
                tempPkSideIcon.setImageResource(pkIconResId);
            }

            if (tempPkSideName != null) {
                tempPkSideName.setText(pkText);
                tempPkSideName.setTextColor(Color.parseColor(htmlTextColor));
            }
        }
    }

    /**
     * Prepends one coloured prefix cell to the parsed content on each trend copy; the same cell
     * object is inserted into both lists.
     */
    private void setContentWithPrefix(String prefix, int prefixColor, String content) {
        ColorTextCell prefixCell = new ColorTextCell(0, prefix);
        prefixCell.setColor(prefixColor);

        if (headContent != null) {
            ArrayList<TextCell> cells = headContent.parseCells(content, 0);
            cells.add(0, prefixCell);
            headContent.setText(cells);
        }

        if (tempContent != null) {
            ArrayList<TextCell> cells = tempContent.parseCells(content, 0);
            cells.add(0, prefixCell);
            tempContent.setText(cells);
        }
    }

    /**
     * Rebuilds the picture row from trendItem; each picture is a 160dp square that opens the
     * previewer at its own index when tapped.
     */
    private void loadPicList(HorizontalLabelLayout tagLay) {
        tagLay.removeAllViews();
        List<PicInfo> picList = trendItem.getPicList();

        if (picList != null && picList.isEmpty() == false) {
            tagLay.setVisibility(View.VISIBLE);
            // Margins are added only when there are two or more pictures, so a single picture sits
            // without spacing.
            boolean isMorePic = picList.size() >= 2;

            for (int i = 0; i < picList.size(); i++) {
                PicInfo picInfo = picList.get(i);
                // Copied into a separate local so each click listener keeps its own position.
                int index = i;

                ImageView imageView = new ImageView(ExTrendDetailActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int picMaxWidth = DeviceUtils.dipToPx(ExTrendDetailActivity.this, 160);
                int picMaxHeight = DeviceUtils.dipToPx(ExTrendDetailActivity.this, 160);
                int rightMargin = DeviceUtils.dipToPx(ExTrendDetailActivity.this, 8);
                int bottomMargin = DeviceUtils.dipToPx(ExTrendDetailActivity.this, 8);
                ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(picMaxWidth, picMaxHeight);
                if (isMorePic) {
                    layoutParams.rightMargin = rightMargin;
                    layoutParams.bottomMargin = bottomMargin;
                }
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(R.drawable.mgc_image_default);
                MGCImageLoader.getInstance().displayImage(picInfo.getUrl(), imageView);
                imageView.setOnClickListener(new PicClickListener(this, picList, index));

                imageView.setOnLongClickListener(new PicLongClickListener(this));

                tagLay.addView(imageView);
            }
        } else {
            // A null list hides the row, while an empty list keeps it visible with no children.
            if (picList == null) {
                tagLay.setVisibility(View.GONE);
            } else {
                tagLay.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshPics() {
        if (headPicContainer != null) {
            loadPicList(headPicContainer);
        }
        if (tempPicContainer != null) {
            loadPicList(tempPicContainer);
        }
    }

    private void setTimeText(CharSequence timeText) {
        if (headTimeView != null) {
            headTimeView.setText(timeText);
        }
        if (tempTimeView != null) {
            tempTimeView.setText(timeText);
        }
    }

    private void updateDeleteVisibility() {
        // Delete is only visible to the trend owner.
        int deleteVisibility = View.GONE;
        // The trend's UUID is compared with the viewer's opUUID; a null trend or viewer id counts
        // as not the owner.
        boolean isOwner = trendItem != null && opUUID != null && opUUID.equals(trendItem.getTrendUUID());
        if (isOwner) {
            deleteVisibility = View.VISIBLE;
        }

        if (headDeleteButton != null) {
            headDeleteButton.setVisibility(deleteVisibility);
        }
        if (tempDeleteButton != null) {
            tempDeleteButton.setVisibility(deleteVisibility);
        }
    }

    /**
     * The generic no-data text is used unless the error is ERR_CODE_DATA_NOT_EXIST, which shows
     * the deleted-trend text instead.
     */
    private void showNoDataTips(Integer errCode) {
        String noDataTips = getString(R.string.mgc_trend_item_has_no_date);
        if (errCode == commentsvr_err_code.ERR_CODE_DATA_NOT_EXIST.getValue()) {
            noDataTips = getString(R.string.mgc_trend_item_has_been_deleted);
        }

        if (headNoDataTips != null) {
            headNoDataTips.setText(noDataTips);
            headNoDataTips.setVisibility(View.VISIBLE);
        }

        if (tempNoDataTips != null) {
            tempNoDataTips.setText(noDataTips);
            tempNoDataTips.setVisibility(View.VISIBLE);
        }
    }

    private void hideNoDataTips() {
        if (headNoDataTips != null) {
            headNoDataTips.setVisibility(View.GONE);
        }

        if (tempNoDataTips != null) {
            tempNoDataTips.setVisibility(View.GONE);
        }
    }

    /**
     * Central redraw of both trend copies from trendItem, topicContext and the user cache; almost
     * every state change ends here, so it must tolerate missing user info and absent overlay
     * views.
     */
    private void updateTrendItemView() {
        logDebug(String.format("[updateTrendItemView] trendItem = %s", trendItem));

        int tempTrendFlag = trendItem.getTrendFlag();
        // For a completed trend the flag passed in by the caller wins over the value now in
        // trendItem.
        if (isTrendCompleted) {
            tempTrendFlag = initialTrendFlag;

            logDebug(String.format("[updateTrendItemView] trend item completed, use initial trend flag. " +
                    "tempTrendFlag: %d -> %d", trendItem.getTrendFlag(), tempTrendFlag));
        }
        // Flag 1 sets anonymousFlag to 0, anything else sets it to 8; for example a trend flag of
        // 2 gives 8.
        setAnonymousFlag(isTrendFlagSet(tempTrendFlag) ? 0 : 8);

        setRankTags(trendRank);

        CommentUserInfoProxy.UserInfo userInfo = getUserInfo(trendItem.getTrendUUID());
        if (userInfo != null) {
            logDebug(String.format("[updateTrendItemView] user[%s] name = %s, headUrl = %s",
                    trendItem.getTrendUUID(), userInfo.name, userInfo.headUrl));
            loadHeadImage(userInfo.headUrl);
            setNickName(userInfo.name);
            setVipVisibility(userInfo.flag);
        }

        // Set pk side.
        pk_topic_type tempPkType = trendItem.getPkType();
        if (isTrendCompleted) {
            tempPkType = initialPkType;
            logDebug(String.format("[updateTrendItemView] trend item completed, use initial pk side. " +
                    "tempPkSide: %s -> %s", trendItem.getPkType(), tempPkType));
        }
        setPkSide(tempPkType);

        // Set content.
        String topicTag = "...";
        if (!TextUtils.isEmpty(topicContext.getTopicTag()))
            topicTag = topicContext.getTopicTag();

        String contentText = "???";
        String prefix = String.format("#%s#", topicTag);
        if (!TextUtils.isEmpty(trendItem.getContent())) {
            contentText = trendItem.getContent();
        }

        SpannableStringBuilder ssb = MGCFaceUtil.parseFaceText(this, prefix + contentText);
        // The content views are set only when face parsing of prefix plus text returns a builder.
        if (ssb != null) {
            int prefixColor = 0xff576b95;
            ForegroundColorSpan fcs = new ForegroundColorSpan(prefixColor);
            ssb.setSpan(fcs, 0, prefix.length(), 0);
            setContentWithPrefix(prefix, prefixColor, contentText);
        }

        // Refresh pics.
        refreshPics();

        // Set time.
        CharSequence date = SimpleDateUtil.formatTime(trendItem.getTimestamp());
        setTimeText(date);

        // Set delete trend visibility.
        updateDeleteVisibility();

        // Reapplies the like state and counts stored in the models, which redraws icons, numbers
        // and the result intent.
        onTrendFavoured(isFavoured(trendItem.getFavoured()), trendItem.getFavourNum(), topicContext.getTopicJoinNum());
        applyCommentCount(trendItem.getCommentNum(), topicContext.getTopicJoinNum());

        // Set share count.
        applyShareCount(trendItem.getShareNum());
    }

    /**
     * The anonymous argument is passed on as the dialog's isMaster value, while the report itself
     * records anonymousFlag == 0.
     */
    private void reportTrend(boolean anonymous) {
        ReportInfo reportInfo = new ReportInfo(topicContext.getTopicId(), topicContext.getTopicUuid(), trendItem.getTrendId(),
                trendItem.getTrendUUID(), anonymousFlag == 0, topicContext.getAppId(), topicContext.getTopicType());
        showReportDialog(reportInfo, trendItem.getContent(), anonymous);
    }

    private void reportReply(ReplyEntry reply) {
        ReportInfo reportInfo = new ReportInfo(topicContext.getTopicId(), topicContext.getTopicUuid(), trendItem.getTrendId(),
                trendItem.getTrendUUID(), reply.getReplyId(), reply.getUserId(), reply.getReplyType(),
                topicContext.getAppId(), topicContext.getTopicType());
        showReportDialog(reportInfo, reply.getContent(), true);
    }

    private void showReportDialog(ReportInfo reportInfo, String contentText, boolean isMaster) {
        TopicReportDialog.show(this, reportInfo, contentText, isMaster, new ReportDialogCallback(this));
    }

    /**
     * Drops the reply locally and lowers the count by one; from 5 the count becomes 4, while from
     * 0 the -1 is ignored by applyCommentCount and the count stays 0.
     */
    final void onReplyRemoved(String replyId) {
        removeReplyById(replyId);
        applyCommentCount(trendItem.getCommentNum() - 1, topicContext.getTopicJoinNum());
    }

    /**
     * Sets the masked result before leaving, so the caller learns the trend was hidden.
     */
    final void onMaskSuccess() {
        setResultData(false, true);
        logDebug("context dialog dismissed and mask trend suc, so back pressed");
        onBackPressed();
    }

    /**
     * Builds parallel thumbnail and full-size URL lists in the pictures' order and opens the
     * previewer at curPos; an empty or null list does nothing.
     */
    private void previewPics(List<PicInfo> picList, int curPos) {
        if (picList != null && !picList.isEmpty()) {
            ArrayList<String> thumbnailList = new ArrayList<String>();
            ArrayList<String> pictureList = new ArrayList<String>();

            for (int j = 0; j < picList.size(); j++) {
                thumbnailList.add(picList.get(j).getThumbUrl());
                pictureList.add(picList.get(j).getUrl());
            }

            // Report event.
            TopicReportHelper reportHelper = new TopicReportHelper(topicContext);
            reportHelper.reportPreviewPics(trendItem.getTrendId(), TopicReportHelper.PreviewPicsSource.TREND_DETAIL);

            PreviewScreenshotSimpleActivity.launch(thumbnailList, pictureList, curPos, this);
        }
    }

    private void initInputArea() {
        inputArea = findViewById(R.id.input_area);
        firstView = findViewById(R.id.first_view);

        favourBar = findViewById(R.id.favour_area);
        favourBar.setOnClickListener(favourAreaClick);
        favourImage = (ImageView) findViewById(R.id.img_favour);
        favourText = (TextView) findViewById(R.id.txt_favour);

        inputText = (TextView) findViewById(R.id.txt_input);
        inputText.setOnClickListener(commentAreaClick);
    }

    /**
     * After an animated entry the system transition is replaced with none, since playExitAnimation
     * has already moved the views.
     */
    @Override
    public void finish() {
        super.finish();

        if (animateEntry) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        logDebug("onBackPressed");

        // An open edit panel takes the back press first; only when it declines does the screen
        // start to close.
        if (editHelper != null && editHelper.handleBackPressed()) {
            return;
        }

        if (animateEntry) {
            playExitAnimation(new ExitAnimationEndRunnable(this));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reverses the entry: the bars slide off, and the list and overlay move by the same offset
     * back toward the trend's original row while the list and background fade out, all in one 300
     * ms set.
     */
    private void playExitAnimation(final Runnable runAfterAnim) {
        ObjectAnimator actionBarAnim = ObjectAnimator.ofFloat(actionBar, "translationY", 0, 0 - actionBar.getHeight());

        ObjectAnimator inputAreaAnim = ObjectAnimator.ofFloat(inputArea, "translationY", 0, inputArea.getHeight());

        int[] curLoc = new int[2];
        tempTrendItem.getLocationOnScreen(curLoc);

        // Distance from the overlay's current top to its original screen row; with a saved top of
        // 600px and a current top of 150px both views move 450px down.
        float listAnimTop = trendItemRect.top - curLoc[1];

        // The list and overlay are forced visible so both can be seen fading and sliding, whatever
        // state they were in.
        commentList.setVisibility(View.VISIBLE);

        PropertyValuesHolder transYHolder = PropertyValuesHolder.ofFloat("translationY", 0, listAnimTop);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        ObjectAnimator listAnim = ObjectAnimator.ofPropertyValuesHolder(commentList, transYHolder, alphaHolder);

        tempTrendItem.setVisibility(View.VISIBLE);
        ObjectAnimator firstViewAnim = ObjectAnimator.ofFloat(tempTrendItem, "translationY", 0, listAnimTop);

        int topLevelStartColor = Color.parseColor("#FFd9d9d9");
        final int topLevelStartAlpha = Color.alpha(topLevelStartColor);
        final int topLevelStartRed = Color.red(topLevelStartColor);
        final int topLevelStartGreen = Color.green(topLevelStartColor);
        final int topLevelStartBlue = Color.blue(topLevelStartColor);
        // Animates a fraction from 1 to 0 that the listener applies to the opaque grey components,
        // fading the background out.
        ValueAnimator topLevelBkgAnim = ValueAnimator.ofFloat(1, 0);

        topLevelBkgAnim.addUpdateListener(new ExitBackgroundUpdateListener(this, topLevelStartAlpha, topLevelStartRed,
                topLevelStartGreen, topLevelStartBlue));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(actionBarAnim, inputAreaAnim, listAnim, firstViewAnim, topLevelBkgAnim);
        animatorSet.setInterpolator(new DecelerateInterpolator(0.5f));
        animatorSet.setDuration(300);
        animatorSet.addListener(new ExitAnimatorListener(this, runAfterAnim));
        animatorSet.start();
    }

    /**
     * The proxy is reused across calls; the topic's tag, title, description and extra data are
     * sent along with the ids.
     */
    final void favourTrend() {
        if (favourProxy == null) {
            favourProxy = new FavourCommentProxyEx();
        }

        logDebug("about to post favour-trend req");
        FavourCommentProxyEx.Param param = new FavourCommentProxyEx.Param(topicContext.getAppId(), clientType,
                topicContext.getTopicId(), trendItem.getTrendId(), topicContext.getTopicUuid(), trendItem.getTrendUUID(),
                opUUID, topicContext.getTopicType(), topicContext.getTopicTag(), topicContext.getTopicTitle(),
                topicContext.getTopicDesc(), topicContext.getTopicExtra());
        favourProxy.postReq(new FavourTrendCallback(this), param);
    }

    /**
     * Reports the reply like first, then sends it with a new proxy per call; the callback gets the
     * reply so it can update that entry.
     */
    private void favourReply(ReplyEntry reply) {
        TopicReportHelper reportHelper = new TopicReportHelper(topicContext);
        reportHelper.reportFavourReply(trendItem.getTrendId(), reply.getReplyId());

        FavourReplyProxyEx replyProxy = new FavourReplyProxyEx();
        logDebug("about to post favour-reply req");
        FavourReplyProxyEx.Param param = new FavourReplyProxyEx.Param(topicContext.getAppId(), clientType, opUUID,
                topicContext.getTopicType(), topicContext.getTopicId(), topicContext.getTopicUuid(),
                trendItem.getTrendId(), trendItem.getTrendUUID(), reply.getReplyId());
        replyProxy.postReq(new FavourReplyCallback(this, reply), param);
    }

    /**
     * Writes the new like state, like count and join count into the models, redraws icons and
     * numbers, and refreshes the result intent.
     */
    private void onTrendFavoured(boolean favouredNow, int favourNum, int topicJoinNum) {
        boolean oldFavoured = isFavoured(trendItem.getFavoured());
        trendItem.setFavoured(boolToInt(favouredNow));
        int oldFavourNum = trendItem.getFavourNum();
        trendItem.setFavourNum(favourNum);
        int oldJoinNum = topicContext.getTopicJoinNum();
        topicContext.setTopicJoinNum(topicJoinNum);
        logDebug(String.format("favoured: %s -> %s, favourNum: %d -> %d, topicJoinNum: %d -> %d",
                oldFavoured, isFavoured(trendItem.getFavoured()), oldFavourNum, trendItem.getFavourNum(),
                oldJoinNum, topicContext.getTopicJoinNum()));

        updateFavourIcons();
        updateFavourNum();

        // The viewer is added to the liker avatars when the trend is liked; an unlike does not
        // remove them here.
        if (isFavoured(trendItem.getFavoured())) {
            addFavourUser(opUUID);
        }

        setResultNoChange();
    }

    private void setFavourIcon(int resId) {
        if (headFavourIcon != null) {
            headFavourIcon.setImageResource(resId);
        }
        if (tempFavourIcon != null) {
            tempFavourIcon.setImageResource(resId);
        }
    }

    private void updateFavourIcons() {
        // One drawable serves the input-bar like icon and both trend copies, so they never
        // disagree.
        int resId = isFavoured(trendItem.getFavoured()) ? R.drawable.mgc_trend_favoured : R.drawable.mgc_trend_not_favoured;

        if (favourImage != null) {
            favourImage.setImageResource(resId);
        }

        setFavourIcon(resId);
    }

    private void setFavourNumText(CharSequence text) {
        if (headFavourNum != null) {
            headFavourNum.setText(text);
        }
        if (tempFavourNum != null) {
            tempFavourNum.setText(text);
        }
    }

    private void updateFavourNum() {
        // A positive count is formatted for display; zero or less shows the default like label
        // instead.
        String favourNumText = trendItem.getFavourNum() > 0
                ? TextViewUtil.formatCount(trendItem.getFavourNum())
                : getString(R.string.new_send_comment_favour);

        if (favourText != null) {
            favourText.setText(favourNumText);
        }

        setFavourNumText(favourNumText);
    }

    /**
     * Negative counts are ignored entirely, including the join count passed with them.
     */
    private void applyCommentCount(int commentNum, int topicJoinNum) {
        if (commentNum >= 0) {
            int oldCommentNum = trendItem.getCommentNum();
            trendItem.setCommentNum(commentNum);
            int oldJoinNum = topicContext.getTopicJoinNum();
            topicContext.setTopicJoinNum(topicJoinNum);
            logDebug(String.format("commentNum: %d -> %d, topicJoinNum: %d -> %d", oldCommentNum,
                    trendItem.getCommentNum(), oldJoinNum, topicContext.getTopicJoinNum()));

            updateCommentNum();
            setResultNoChange();
        }
    }

    private void setCommentNumText(CharSequence text) {
        if (headCommentNum != null) {
            headCommentNum.setText(text);
        }
        if (tempCommentNum != null) {
            tempCommentNum.setText(text);
        }
    }

    private void updateCommentNum() {
        setCommentNumText(TextViewUtil.formatCount(trendItem.getCommentNum()));
        updateNoCommentsTips();

        if (inputText != null) {
            // The input hint includes the count when there are comments and uses a separate prompt
            // when there are none.
            if (trendItem.getCommentNum() > 0) {
                inputText.setText(String.format(getString(R.string.mgc_pub_comments_input_hint_2),
                        TextViewUtil.formatCount(trendItem.getCommentNum())));
            } else {
                inputText.setText(getString(R.string.mgc_pub_comments_input_hint_when_no_comments));
            }
        }
    }

    /**
     * Only stores the share count and refreshes the result; no view here shows it.
     */
    private void applyShareCount(int shareNum) {
        if (shareNum >= 0) {
            int oldShareNum = trendItem.getShareNum();
            trendItem.setShareNum(shareNum);
            logDebug(String.format("shareNum: %d -> %d", oldShareNum, trendItem.getShareNum()));

            setResultNoChange();
        }
    }

    /**
     * Only the header has this tip; it shows when there is no trend or no comments.
     */
    private void updateNoCommentsTips() {
        if (headNoCommentsTips != null) {
            headNoCommentsTips.setVisibility(trendItem != null && trendItem.getCommentNum() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    private static boolean isFavoured(int favouredFlag) {
        return favouredFlag != 0;
    }

    private static int boolToInt(boolean b) {
        return b ? 1 : 0;
    }

    private static boolean isTrendFlagSet(int trendFlag) {
        return trendFlag == 1;
    }

    /**
     * Rebuilds the shown list as hot replies then new ones, tagging only the first of each group;
     * hot [a,b] and new [c,d,e] give a(hot), b, c(new), d, e.
     */
    private void rebuildReplyList() {
        replyItems.clear();
        if (hotReplies != null) {
            for (int i = 0; i < hotReplies.size(); ++i) {
                hotReplies.get(i).setTagFlag(ReplyEntry.TagFlag.TAG_NOT_SHOW);
            }
            if (!hotReplies.isEmpty()) {
                hotReplies.get(0).setTagFlag(ReplyEntry.TagFlag.TAG_SHOW_HOT);
            }
            replyItems.addAll(hotReplies);
        }

        if (newReplies != null) {
            for (int i = 0; i < newReplies.size(); ++i) {
                newReplies.get(i).setTagFlag(ReplyEntry.TagFlag.TAG_NOT_SHOW);
            }
            if (!newReplies.isEmpty()) {
                newReplies.get(0).setTagFlag(ReplyEntry.TagFlag.TAG_SHOW_NEW);
            }
            replyItems.addAll(newReplies);
        }

        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes every entry with this id from both groups; replyId must not be null.
     */
    private void removeReplyById(String replyId) {
        if (hotReplies != null) {
            Iterator<ReplyEntry> iterator = hotReplies.iterator();
            while (iterator.hasNext()) {
                ReplyEntry entry = iterator.next();
                if (entry != null && replyId.equals(entry.getReplyId())) {
                    iterator.remove();
                }
            }
        }

        if (newReplies != null) {
            Iterator<ReplyEntry> iterator = newReplies.iterator();
            while (iterator.hasNext()) {
                ReplyEntry entry = iterator.next();
                if (entry != null && replyId.equals(entry.getReplyId())) {
                    iterator.remove();
                }
            }
        }

        rebuildReplyList();
    }

    private void addNewReply(ReplyEntry reply) {
        if (newReplies != null) {
            // Goes to the front of the new group, so after the rebuild it carries the new tag.
            newReplies.add(0, reply);
        }

        rebuildReplyList();
    }

    private void clearReplies() {
        if (hotReplies != null) {
            hotReplies.clear();
        }

        if (newReplies != null) {
            newReplies.clear();
        }

        rebuildReplyList();
    }

    /**
     * Appends to both groups; clearing for a first page is done beforehand by applyReplies.
     */
    private void setReplies(List<ReplyEntry> newHotReplies, List<ReplyEntry> listReply) {
        if (newHotReplies != null && hotReplies != null) {
            hotReplies.addAll(newHotReplies);
        }

        if (listReply != null && newReplies != null) {
            newReplies.addAll(listReply);
        }

        rebuildReplyList();
    }

    /**
     * isSync is passed as the now argument, so synchronous results are merged without redrawing.
     */
    final void onUserInfosGot(Map<String, CommentUserInfoProxy.UserInfo> userInfos, boolean isSync) {
        mergeUserInfos(userInfos, isSync);
    }

    /**
     * The paging values are not used here; a failed request leaves the current avatars unchanged.
     */
    private void onFavourUsersGot(boolean ok, List<String> users, int nextSec, int nextUsec) {
        if (ok) {
            setFavourUsers(users);
        }
    }

    final void onRepliesResult(boolean ok, String commentId, List<ReplyEntry> listReply,
            int nextSec, int nextUsec, Integer totalNum, List<ReplyEntry> hotReplies, int hotStart) {
        if (ok) {
            applyReplies(commentId, listReply, nextSec, nextUsec, totalNum, hotReplies, hotStart);
        }
        // The pull-to-refresh spinner is stopped whether or not the request succeeded.
        if (commentList.isRefreshing()) {
            commentList.setRefreshComplete(true);
        }
    }

    /**
     * Accepted only for the current topic and a non-empty title; tag and description are taken as
     * they come.
     */
    final void onTopicContextUpdated(String topicId, String title, String tag, String dsc, String imgUrl) {
        if (topicId != null && topicId.equals(topicContext.getTopicId()) && !TextUtils.isEmpty(title)) {
            logDebug("about to update topicContext");
            topicContext.setTopicTitle(title);
            topicContext.setTopicTag(tag);
            topicContext.setTopicDesc(dsc);
            topicJoinDirty = false;

            updateTrendItemView();
        }
    }

    private void updatePkContext(String pkRedName, String pkBlueName, String pkRedLogo, String pkBlueLogo) {
        if (topicContext instanceof PKTopicContext) {
            PKTopicContext pkContext = (PKTopicContext)topicContext;
            pkContext.setRedSideName(pkRedName);
            pkContext.setBlueSideName(pkBlueName);
            pkContext.setRedSideLogo(pkRedLogo);
            pkContext.setBlueSideLogo(pkBlueLogo);

            updateTrendItemView();
        }
    }

    /**
     * Handles the trend detail reply; a null entry shows the no-data tips only if no detail has
     * succeeded before, so a later failed refresh keeps the shown trend.
     */
    private void onCommentGot(CommentEntry commentEntry, Integer errCode) {
        if (commentEntry == null) {
            if (!hasCommentReceived) {
                // First time.
                showNoDataTips(errCode);
            }
        } else {
            hasCommentReceived = true;
            hideNoDataTips();

            // loadTrendDetail skips the reply request when the trend UUID is unknown, so it is
            // sent here with the owner id from the detail, before trendItem is updated.
            if (TextUtils.isEmpty(trendItem.getTrendUUID()) && !TextUtils.isEmpty(commentEntry.getUserId())) {
                // Post query.
                logDebug("about to post get-reply-list-with-hot req");
                commentModel.requestReplyListWithHot(topicContext.getTopicUuid(), trendItem.getTrendId(),
                        commentEntry.getUserId(), Integer.valueOf(1), Integer.valueOf(cursorSec),
                        Integer.valueOf(cursorUsec), hotStart);
            }
            trendItem.setFromEntry(commentEntry);
            updateTrendItemView();
        }
        if (commentList.isRefreshing()) {
            commentList.setRefreshComplete(true);
        }
        // In the plain flow the list is shown when detail arrives, unless the action bar is still
        // animating; startRefresh then shows it later.
        if (!animateEntry) {
            if (actionBarAnimating) {
                logDebug("[CommentModel_CommentDetail] action-bar animation is going on, so delay show lsvComments");
                pendingShowComments = true;
            }
            else {
                logDebug("[CommentModel_CommentDetail] action-bar animation over, about to set lsvComments VISIBLE");
                int oldVisible = commentList.getVisibility();
                commentList.setVisibility(View.VISIBLE);

                if (oldVisible != View.VISIBLE) {
                    logDebug("[CommentModel_CommentDetail] about to record history");
                    recordHistory();
                }
            }
        }
    }

    /**
     * Seeds the user cache, then binds the model to this game, topic and viewer; its callback
     * object routes results back to this activity.
     */
    private void initCommentModel() {
        initUserInfo();
        commentModel = new CommentModel();
        CommentModel.BaseInfo info = new CommentModel.BaseInfo();
        info.gameId = topicContext.getAppId();
        info.clientType = clientType;
        info.opUUID = opUUID;
        info.topicId = topicContext.getTopicId();
        info.topicType = topicContext.getTopicType();
        commentModel.init(info, new CommentModelCallback(this));
    }

    /**
     * Applies one page of replies; results for another trend id are ignored.
     */
    private void applyReplies(String comment_id, List<ReplyEntry> listReply, int begin_sec, int begin_usec, Integer commentTotalNum, List<ReplyEntry> hotReplyList, int hotStart) {
        if (trendItem.getTrendId().equals(comment_id)) {
            logDebug(String.format("[onRepliesGot] comment_id = %s, listReply = %s, begin_sec = %d, begin_usec = %d, " +
                    "hotReplyList = %s, hotStart = %d",
                    comment_id, (listReply != null ? listReply.size() : null), begin_sec, begin_usec,
                    (hotReplyList != null ? hotReplyList.size() : null), hotStart));

            if (hotReplyList != null) {
                logDebug(String.format("[onRepliesGot] hotReplyList = [%d][%s]", hotReplyList.size(),
                        TextUtils.join(", ", hotReplyList)));
            }

            if (listReply != null) {
                logDebug(String.format("[onRepliesGot] listReply = [%d][%s]", listReply.size(),
                        TextUtils.join(", ", listReply)));
            }

            logDebug(String.format("[onRepliesGot] [before] items = [%d][%s]", replyItems.size(),
                    TextUtils.join(", ", replyItems)));

            // A returned cursor of all zeros means no further pages, so pull-up is disabled.
            if (begin_sec == 0 && begin_usec == 0 && hotStart == 0) {
                logDebug("[onRepliesGot] no more comments, so only allow to pull down");
                commentList.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            } else {
                logDebug("[onRepliesGot] has more, so allow pull up and down");
                commentList.setMode(PullToRefreshBase.Mode.BOTH);
            }

            // This check runs before setCursor below, so it asks whether the request was a first
            // page; loadTrendDetail resets the cursor, the first page clears old replies, and
            // later pages append.
            if (isCursorReset()) {
                clearReplies();
            }

            setReplies(hotReplyList, listReply);

            // Without a server total the count falls back to the number of replies now held, for
            // example 3 hot plus 17 new gives 20.
            int totalNum = (commentTotalNum != null) ? commentTotalNum : replyItems.size();
            logDebug(String.format("[onRepliesGot] [after] commentTotalNum = %d. items = [%d][%s]", totalNum,
                    replyItems.size(), TextUtils.join(", ", replyItems)));
            applyCommentCount(totalNum, topicContext.getTopicJoinNum());

            setCursor(begin_sec, begin_usec, hotStart);
        }
    }

    /**
     * True right after resetCursor, and also after the server returns an all-zero cursor.
     */
    private boolean isCursorReset() {
        return cursorSec == 0 && cursorUsec == 0 && hotStart == 0;
    }

    private void resetCursor() {
        cursorSec = 0;
        cursorUsec = 0;
        hotStart = 0;
    }

    private void setCursor(int sec, int usec, int hotStart) {
        this.cursorSec = sec;
        this.cursorUsec = usec;
        this.hotStart = hotStart;
    }

    /* Load trend detail info, favourite users and comment list with hot. */
    final void loadTrendDetail() {
        // Resets paging, then requests detail, the first page of replies when the owner UUID is
        // known, and the first page of likers; results come back through the model callback.
        if (commentModel != null) {
            resetCursor();

            logDebug("about to post get-trend-detail req");
            commentModel.requestCommentDetail(trendItem.getTrendId());

            if (!TextUtils.isEmpty(trendItem.getTrendUUID())) {
                logDebug("about to post get-reply-list-with-hot req");
                commentModel.requestReplyListWithHot(topicContext.getTopicUuid(),
                    trendItem.getTrendId(), trendItem.getTrendUUID(), 1, this.cursorSec, this.cursorUsec, hotStart);
            }

            logDebug("about to post get-favour-user-list req");
            commentModel.requestFavourUserList(trendItem.getTrendId(), 1, 0, 0);
        }
    }

    /**
     * Continues from the cursor saved by the last applyReplies; the list only allows pull-up while
     * that cursor is non-zero.
     */
    final void loadMoreComments() {
        if (commentModel != null) {
            logDebug(String.format("about to post get-more-comment-list req. sec = %d, usec = %d, hotStart = %d",
                    this.cursorSec, this.cursorUsec, this.hotStart));
            commentModel.requestReplyListWithHot(topicContext.getTopicUuid(),
                    trendItem.getTrendId(), trendItem.getTrendUUID(), 1 ,this.cursorSec, this.cursorUsec, this.hotStart);
        }
    }

    private void loadTopicInfo() {
        if (commentModel != null) {
            logDebug("about to post get-topic-info req");
            // Marks the join number as stale until onTopicContextUpdated accepts fresh topic data.
            topicJoinDirty = true;
            commentModel.requestTopicInfo();
        }
    }

    private void notifyCommentsChanged() {
        if (replyItems != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Users whose cached flag is 2 open the star home; everyone else, including unknown users with
     * placeholder info, opens the user center.
     */
    final void openUserHome(String uuid) {
        CommentUserInfoProxy.UserInfo info = getUserInfo(uuid);
        if (info != null && info.flag == 2) {
            StarHomeActivity.launch(ExTrendDetailActivity.this, uuid, StarHomeActivity.EnterSrc.TOPIC_TREND_DETAIL_HEAD_ICON);
        }else {
            InterfaceLayforGameJoy.openUserCenter(ExTrendDetailActivity.this, uuid);
        }
    }

    /**
     * Created once on demand, bound to the fragment container, with send, dismiss and result
     * listeners that report back to this activity.
     */
    final TopicEditFragmentHelper getEditHelper() {
        if (editHelper == null) {
            editHelper = new TopicEditFragmentHelper(this, R.id.fragment_container)
                    .setSendListener(new EditSendListener(this))
                    .setDismissListener(new EditDismissListener(this))
                    .setResultListener(new EditResultListener(this));
        }

        return editHelper;
    }

    class CommentAdapter extends CommonAdapter<ReplyEntry> {
        public CommentAdapter(Context context, List<ReplyEntry> list, int iLayoutId) {
            super(context, list, iLayoutId);
        }

        /**
         * Adds a coloured reply-target prefix only when a target exists and differs from the
         * author; author Ann replying to Bob shows the prefix, Bob, then " : " before the text.
         */
        private void setCommentText(CellTextView commentText, String nick, String target, String content) {
            List<TextCell> headCells = null;

            // Prefix the reply target when it differs from the author.
            String replyTarget = target;
            if (target != null && !target.equals(nick)) {
                headCells = new ArrayList<TextCell>();
                int prefixColor = 0xff333333;

                ColorTextCell preCell = new ColorTextCell(0, "回复");
                preCell.setColor(prefixColor);
                headCells.add(preCell);

                int replyTargetColor = 0xff546d94;
                ColorTextCell replyTargetCell = new ColorTextCell(0, replyTarget);
                replyTargetCell.setColor(replyTargetColor);
                headCells.add(replyTargetCell);

                ColorTextCell headCell = new ColorTextCell(0, " : ");
                headCell.setColor(prefixColor);
                headCells.add(headCell);
            }
            int textColor = 0xff333333;
            commentText.setTextColor(textColor);
            List<TextCell> replyBodyCells = commentText.parseCells(content, 0);
            if (headCells != null) {
                replyBodyCells.addAll(0, headCells);
            }
            commentText.setText(replyBodyCells);
        }

        @Override
        public void convert(ViewHolder helper, final ReplyEntry reply, int pos) {
            if (helper == null || reply == null) {
                return;
            }
            CommentUserInfoProxy.UserInfo info = getUserInfo(reply.getUserId());
            if (info != null) {
                CommentUserInfoProxy.UserInfo targetInfo = getUserInfo(reply.getTargetUserId());
                CircleImageView headImg = (CircleImageView) helper.getView(R.id.img_head);
                headImg.setOnClickListener(new ReplyHeadClickListener(this, reply));
                logInfo(String.format("[convert] user[%s] name = %s, headUrl = %s", reply.getUserId(), info.name, info.headUrl));
                MGCImageLoader.getInstance().displayImage(info.headUrl, headImg);
                ((TextView) helper.getView(R.id.txt_nickname)).setText(info.name);
                CellTextView commentText = (CellTextView) helper.getView(R.id.txt_comment_content);
                String nick = info.name;
                // The target is null when the reply answers the trend itself or has no reply-to
                // id, so no prefix is drawn; otherwise it is the cached or placeholder name of the
                // target user.
                String target = (ExTrendDetailActivity.this.trendItem.getTrendId() != null &&
                                ExTrendDetailActivity.this.trendItem.getTrendId().equals(reply.getReplyToId())) ||
                        TextUtils.isEmpty(reply.getReplyToId()) ? null : targetInfo.name;
                setCommentText(commentText, nick, target, reply.getContent());

                commentText.setOnClickListener(new ReplyContentClickListener(this, reply, info));
                commentText.setOnLongClickListener(new ReplyContentLongClickListener(this, reply));
                helper.getView(R.id.item_root).setOnLongClickListener(new ReplyItemLongClickListener(this, reply));
                ((TextView) helper.getView(R.id.txt_comment_time)).setText(SimpleDateUtil.formatTime(reply.getTime()));
                helper.getView(R.id.reply_like_area).setOnClickListener(new ReplyLikeClickListener(this, reply));
                ((ImageView) helper.getView(R.id.img_favour)).setImageResource(reply.isFavoured() ? R.drawable.mgc_trend_favoured : R.drawable.mgc_trend_not_favoured);
                ((TextView) helper.getView(R.id.txt_favour)).setText(reply.getFavourNum() > 0 ? TextViewUtil.formatCount(reply.getFavourNum()) : getString(R.string.new_send_comment_favour));
                TextView hotOrNew = (TextView) helper.getView(R.id.hot_or_new_tag);
                // The tag is hidden for TAG_NOT_SHOW and otherwise shows the hot or new text with
                // its background, matching the flags set in rebuildReplyList.
                hotOrNew.setVisibility(reply.getTagFlag() == ReplyEntry.TagFlag.TAG_NOT_SHOW ? View.GONE : View.VISIBLE);
                String hotOrNewText = "";
                int bkgResId = 0;
                if (reply.getTagFlag() == ReplyEntry.TagFlag.TAG_SHOW_HOT) {
                    hotOrNewText = "热门评论";
                    bkgResId = R.drawable.mgc_topic_hot_reply_bkg;
                } else if (reply.getTagFlag() == ReplyEntry.TagFlag.TAG_SHOW_NEW) {
                    hotOrNewText = "最新评论";
                    bkgResId = R.drawable.mgc_topic_new_reply_bkg;
                }
                hotOrNew.setText(hotOrNewText);
                hotOrNew.setBackgroundResource(bkgResId);
            }
        }
    }

    /**
     * Receives bookmark results from FavoriteManager; each add or remove result clears favourBusy,
     * whatever the outcome.
     */
    class FavoriteCallback implements FavoriteManager.OnFavoriteManager {

        @Override
        public void onAddFavResult(Integer iResult, Integer iError) {
            ALog.debug(TAG, String.format("onAddFavResult, Result:%d, Error:%d", iResult, iError));

            // Success flips the bookmark flag and icon; a failure or an unknown result shows a
            // toast with the error code and leaves the state as it was.
            if ( iResult.equals(FavoriteManager.ADD_FAV_SUCCESS) ) {
                favoured = true;
                updateFavouriteIcon();
                showToast("收藏成功");
            }
            else if ( iResult.equals(FavoriteManager.ADD_FAV_FAILED) ) {
                showToast(String.format("收藏失败(%d)", iError));
            }
            else {
                showToast(String.format("收藏出错(%d)", iError));
            }

            favourBusy = false;
        }

        @Override
        public void onRevFavResult(Integer iResult, Integer iError) {
            ALog.debug(TAG, String.format("onRevFavResult, Result:%d, Error:%d", iResult, iError));

            if ( iResult.equals(FavoriteManager.REV_FAV_SUCCESS) ) {
                favoured = false;
                updateFavouriteIcon();
                showToast("取消收藏");
            }
            else if ( iResult.equals(FavoriteManager.REV_FAV_FAILED) ) {
                showToast(String.format("取消收藏失败(%d)", iError));
            }
            else {
                showToast(String.format("取消收藏出错(%d)", iError));
            }

            favourBusy = false;
        }

        @Override
        public void onCheckFavResult(Integer iResult, Integer iError) {
            ALog.debug(TAG, String.format("onCheckFavResult, Result:%d, Error:%d", iResult, iError));

            if ( iResult.equals(FavoriteManager.CHECK_FAV_SUCCESS) ) {
                // For a check, the second argument carries the bookmark status rather than an
                // error, and it alone decides the icon.
                favoured = (iError == FavoriteManager.FAV_STATUS_FAVORED);
                updateFavouriteIcon();
            }
        }
    }
}
