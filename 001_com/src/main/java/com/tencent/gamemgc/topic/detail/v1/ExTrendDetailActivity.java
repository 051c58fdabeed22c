/*
 * Shows one trend of a topic in full: a header card with the author, text, pictures, like count
 * and likers, then a paged list of hot and newest replies, with bars for liking, commenting,
 * sharing, favourites, reporting and deleting. Start-up reads the topic and trend from the intent
 * and binds a comment model. The model's callbacks are moved to the UI thread and fed back into
 * the views. The page then either animates in from the item's old screen spot or slides the action
 * bar in first. The header card and a compact copy used during the animations are updated together
 * by paired setters. Every count change is written straight into the activity result, so the
 * caller sees it whenever the page closes.
 */
package com.tencent.gamemgc.topic.detail.v1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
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
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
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
import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.global.widget.text.ColorTextCell;
import com.tencent.gamejoy.ui.global.widget.text.TextCell;
import com.tencent.gamemgc.activity.topic.CommonAdapter;
import com.tencent.gamemgc.activity.topic.PKTopicContext;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.ReportInfo;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TopicReportDialog;
import com.tencent.gamemgc.activity.topic.TopicReportHelper;
import com.tencent.gamemgc.activity.topic.TopicShare;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.activity.topic.ViewHolder;
import com.tencent.gamemgc.activity.topic.special.AddHotListManager;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.ui.base.HorizontalLabelLayout;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.SybUserInfo;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.DelCommentProxyEx;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.IPagingListView;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.IPullToRefresh;
import com.tencent.gamemgc.model.commentsvr.FavourCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.FavourReplyProxyEx;
import com.tencent.gamemgc.model.favmanager.FavoriteManager;
import com.tencent.gamemgc.model.report.TopicTrackEvent;
import com.tencent.gamemgc.star.home.StarHomeActivity;
import com.tencent.gamemgc.topic.edit.v2.TopicEditFragmentHelper;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.pk_topic_type;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Also observes the event center, so that a picture saved from the preview screen can be reported
 * against this trend.
 */
public class ExTrendDetailActivity extends MGCActivity implements Observer {
    private static final String TAG = "quietheron|ExTrendDetailActivity";

    // rank icons
    private static final int[] rankIcons = new int[] { 0,
            R.drawable.mgc_topic_item_rank_top1,
            R.drawable.mgc_topic_item_rank_top2,
            R.drawable.mgc_topic_item_rank_top3
    };

    /**
     * Set to 301 in initClientInfo and sent with the comment model base info and each favour or
     * delete request.
     */
    private Integer clientType;
    /**
     * The signed-in user's id. It is compared with the trend owner to show the delete button, with
     * the first liker to animate the user's own avatar, and with reply authors to use the local
     * profile.
     */
    String opUserId;
    /**
     * Built from the login profile before any server data arrives; getUserInfo always returns it
     * for opUserId instead of a cached entry.
     */
    private CommentUserInfoProxy.UserInfo selfUserInfo;
    private String clientIp;
    private byte[] qtAccessTokenBytes;
    private String qtAccessToken;
    /**
     * Has the form "topicId|trendId" and prefixes every logDebug and logError line; it stays null
     * until buildTopicKey runs in onCreate.
     */
    private String topicKey;
    /**
     * Created once in onCreate right after setContentView and reused by showToast, so a new
     * message replaces the one on screen; showToast must not run before it exists.
     */
    private Toast toast;
    boolean contextDialogDismissed;
    boolean contextDialogClosePending;
    /**
     * Created in onCreate; until then both touch overrides fall back to the default handling.
     */
    private GestureDetector gestureDetector;
    /**
     * Becomes true on the first non-null trend detail; after that an empty detail answer no longer
     * brings up the no-data tip.
     */
    private boolean hasCommentsLoaded;
    private boolean isTopicInfoPending;
    /**
     * Root whose background colour the entry and exit animations fade between transparent and the
     * theme colour.
     */
    ViewGroup topLevelArea;
    /**
     * True while the plain-entry slide of the action bar runs; onCommentLoaded checks it to decide
     * whether to show the list now or later.
     */
    boolean actionBarAnimating;
    // 动效相关
    private boolean pendingShowComments;
    /**
     * Wraps replyAdapter so that the inflated trend card sits above the replies as the list's
     * first row.
     */
    private HeaderAdapter<ReplyAdapter> headerAdapter;
    MGCPullToRefreshPagingListView commentListView;
    View actionBarView;

    /**
     * Views of the trend card at the head of the comment list. Most have a compact twin below, and
     * the paired setters write to both so the card and its animation copy never differ.
     */
    private View topGapView;
    private ViewGroup topItemMiddle;
    private TextView topRankTag;
    private AvatarImageView topHeadAvatar;
    private ImageView topVipIcon;
    private TextView topNickname;
    private View topPkSideTag;
    private ImageView topPkSideIcon;
    private TextView topPkSideName;
    private CellTextView topContent;
    private HorizontalLabelLayout topPicContainer;
    private TextView topTime;
    View topFavourArea;
    ImageView topFavourIcon;
    private TextView topFavourNum;
    View topCommentInfo;
    private TextView topCommentNum;
    private TextView topNoCommentTips;
    TextView topDeleteButton;
    private TextView topNoDataTips;
    ViewGroup topBottomArea;
    /**
     * Child 0 of the bottom area. It is kept out of favourAvatarViews until the row of seven is
     * full and the user's own like has to enter at the front.
     */
    ImageView favourFirstAvatar;

    /**
     * Together with deletePendingAfterDismiss this closes the page only after both the delete
     * success and the dialog's dismissal, whichever comes last.
     */
    boolean isConfirmDialogDismissed;
    /**
     * Created on first use in showDeleteConfirm and reused for later deletes.
     */
    ConfirmDialog deleteConfirmDialog;
    boolean deletePendingAfterDismiss;
    private DelCommentProxyEx delCommentProxy;
    /**
     * Compact copy of the trend card, moved over the list during the entry and exit animations; it
     * may be missing from the layout, so callers check it for null.
     */
    View tempTrendItemView;
    /**
     * Its pre-draw listener starts the animated entry once the compact copy has been laid out.
     */
    View compactTopItemMiddle;

    /**
     * Twins of the header card views inside the compact copy; the rank, nickname, PK side,
     * content, pictures, time, favour and comment count setters update them together with the
     * header.
     */
    private TextView compactRankTag;
    private AvatarImageView compactHeadAvatar;
    private ImageView compactVipIcon;
    private TextView compactNickname;
    private View compactPkSideTag;
    private ImageView compactPkSideIcon;
    private TextView compactPkSideName;
    private CellTextView compactContent;
    private HorizontalLabelLayout compactPicContainer;
    private TextView compactTime;
    private View compactFavourArea;
    private ImageView compactFavourIcon;
    private TextView compactFavourNum;
    private View compactCommentInfo;
    private TextView compactCommentNum;
    private TextView compactNoCommentTips;
    private TextView compactDeleteButton;
    private TextView compactNoDataTips;

    /**
     * Bottom bar holding the like button and the comment hint; it slides with the entry and exit
     * animations.
     */
    ViewGroup inputArea;
    private ViewGroup firstView;
    View bottomFavourArea;
    ImageView bottomFavourIcon;
    private TextView bottomFavourText;
    TextView inputHintText;

    /**
     * Created on the first like and reused for later ones.
     */
    private FavourCommentProxyEx favourTrendProxy;
    /**
     * Shows allReplies, the merged hot and newest replies, under the trend card.
     */
    ReplyAdapter replyAdapter;
    private CommentModel commentModel;
    /**
     * Paging cursor for replies, echoed back by each reply page. All three at zero mean the next
     * request starts from the first page, as checked by isCursorStart.
     */
    private int hotCursorSec;
    private int hotCursorUsec;
    private int hotStart;
    Runnable deferredRunnable1;
    Runnable deferredRunnable2;
    Runnable deferredRunnable3;
    Runnable deferredRunnable4;
    Runnable deferredRunnable5;
    Runnable deferredRunnable6;
    /**
     * Created lazily by getEditHelper; onBackPressed asks it whether the editor blocks closing.
     */
    private TopicEditFragmentHelper editFragmentHelper;

    // 从intent参数传过来
    TopicContext topicContext;
    /**
     * Filled from the intent, then changed in place by the detail, like, comment and share
     * updates, and handed back to the caller in the activity result.
     */
    TrendItem trendItem;
    // 是否在查看详情时执行入场动画
    boolean animateEntry;
    /**
     * From the intent. True means the caller passed a full item, which allows the animated entry
     * and keeps the trend flag and PK side at the values read from the intent.
     */
    private boolean isTrendItemCompleted = false;
    /**
     * Default 2 fails isTrendFlagSet, which only accepts 1, so the flag counts as unset unless the
     * intent provides a complete item.
     */
    private int initialTrendFlag = 2;
    /**
     * The item's rectangle on the previous screen. Only its top is used, as the point the compact
     * copy moves from on entry and back to on exit.
     */
    Rect trendItemScreenRect;
    /**
     * Rank from the intent; 0 or below hides the rank tag.
     */
    private int trendRank = 0;
    private pk_topic_type initialPkSide = pk_topic_type.PK_TYPE_NONE;

    FavoriteManager favoriteManager = new FavoriteManager();
    FavoriteListener favoriteListener = new FavoriteListener();
    /**
     * Tracks whether the trend is in the user's favourites, as reported by FavoriteListener, and
     * picks the favourite icon.
     */
    Boolean isFavourited = false;
    /**
     * Set by FavoriteClickListener and cleared by FavoriteListener, so only one add or remove
     * request runs at a time.
     */
    Boolean isFavouriting = false;
    private Toast tipsToast = null;
    private ImageView favoriteButton = null;
    private GestureDetector.OnGestureListener gestureListener = new TrendGestureListener(this);
    /**
     * Seven avatar slots, bottom area children 1 to 7, filled from the right end. In the row-full
     * animation the last slot is dropped and favourFirstAvatar is put in front.
     */
    List<ImageView> favourAvatarViews = new LinkedList<ImageView>();
    /**
     * Liker ids, newest first; index 0 belongs in the first shown slot.
     */
    private List<String> favourUserIds = new LinkedList<String>();
    /**
     * Profiles keyed by user id, merged from server answers; the trend owner is seeded from the
     * intent by recordCurrentUser.
     */
    private Map<String, CommentUserInfoProxy.UserInfo> userInfoCache = new HashMap<String, CommentUserInfoProxy.UserInfo>();
    /**
     * 8 is View.GONE, so the default means the flag is not set. refreshTrendItemView sets VISIBLE
     * or GONE, and reportTrendAction passes on whether it is VISIBLE.
     */
    private int displayFlag = 8;
    private View.OnClickListener favourClickListener = new FavourClickListener(this);
    private View.OnClickListener commentClickListener = new CommentClickListener(this);

    private List<ReplyEntry> allReplies = new LinkedList<ReplyEntry>(); // 所有回复评论
    List<ReplyEntry> hotReplies = new LinkedList<ReplyEntry>(); // 热门区回复评论
    private List<ReplyEntry> newReplies = new LinkedList<ReplyEntry>(); // 最新区回复评论

    // Entry points used by the listener classes of this package.
    static void callUpdateShareCount(ExTrendDetailActivity activity, int shareNum) {
        activity.updateShareCount(shareNum);
    }

    static void callUpdateCommentCount(ExTrendDetailActivity activity, int commentNum, int topicJoinNum) {
        activity.updateCommentCount(commentNum, topicJoinNum);
    }

    static void callOnCommentLoaded(ExTrendDetailActivity activity, CommentEntry entry, Integer commentTotalNum) {
        activity.onCommentLoaded(entry, commentTotalNum);
    }

    static void callReportReply(ExTrendDetailActivity activity, ReplyEntry entry) {
        activity.reportReply(entry);
    }

    static void callLogDebug(ExTrendDetailActivity activity, String msg) {
        activity.logDebug(msg);
    }

    static void callUpdatePkTopicInfo(ExTrendDetailActivity activity, String nameRed, String picRed,
            String nameBlue, String picBlue) {
        activity.updatePkTopicInfo(nameRed, picRed, nameBlue, picBlue);
    }

    static void callAddFavourUserIfAbsent(ExTrendDetailActivity activity, String userId, boolean animation) {
        activity.addFavourUserIfAbsent(userId, animation);
    }

    static void callPreviewPics(ExTrendDetailActivity activity, List picInfos, int currentImgIndex) {
        activity.previewPics(picInfos, currentImgIndex);
    }

    static void callUpdateFavourState(ExTrendDetailActivity activity, boolean favoured, int favourNum, int topicJoinNum) {
        activity.updateFavourState(favoured, favourNum, topicJoinNum);
    }

    static void callApplyFavourUsers(ExTrendDetailActivity activity, boolean suc, List users, int commentId,
            int favourCount) {
        activity.applyFavourUsers(suc, users, commentId, favourCount);
    }

    static boolean callIsFavoured(int favoured) {
        return isFavoured(favoured);
    }

    static void callFavourReply(ExTrendDetailActivity activity, ReplyEntry entry) {
        activity.favourReply(entry);
    }

    static void callShowToast(ExTrendDetailActivity activity, String msg) {
        activity.showToast(msg);
    }

    static int callBoolToInt(boolean value) {
        return boolToInt(value);
    }

    static void callAddNewReply(ExTrendDetailActivity activity, ReplyEntry entry) {
        activity.addNewReply(entry);
    }

    static void callRemoveReplyAndRefresh(ExTrendDetailActivity activity, String replyId) {
        activity.removeReplyAndRefresh(replyId);
    }

    static void callReportTrendAction(ExTrendDetailActivity activity, boolean showConfirm) {
        activity.reportTrendAction(showConfirm);
    }

    /**
     * Hands the event to onNotify, so both observer entry points share one handler.
     */
    @Override
    public void receive(Event eventObj) {
        onNotify(eventObj);
    }

    /**
     * Reads the caller's extras. Any exception while reading prints the stack trace and requests
     * finish().
     */
    private void parseIntent() {
        final Intent intent = getIntent();
        try {
            topicContext = (TopicContext) intent.getParcelableExtra("topicContext");
            trendItem = (TrendItem) intent.getParcelableExtra("trendItem");
            isTrendItemCompleted = intent.getBooleanExtra("isTrendItemCompleted", false);
            // With a complete item the flag and PK side are copied now, and refreshTrendItemView
            // keeps using these copies even after the server detail overwrites the item.
            if (isTrendItemCompleted) {
                initialTrendFlag = trendItem.getTrendFlag();
                initialPkSide = trendItem.getPkType();
            }
            trendItemScreenRect = intent.getParcelableExtra("trendItemScreenLocation");
            trendRank = intent.getIntExtra("trendRank", 0);

            ALog.i(TAG, String.format(
                    "[parseIntent] topicContext = %s, " +
                            "trendItem = %s, " +
                            "isTrendItemCompleted = %s, " +
                            "trendItemScreenLocation = %s, " +
                            "trendRank = %s",
                    topicContext,
                    trendItem,
                    isTrendItemCompleted,
                    trendItemScreenRect,
                    trendRank
            ));
        } catch (final Exception e) {
            e.printStackTrace();
            // 参数解析失败直接返回
            finish();
        }
    }

    /**
     * The game lookup runs asynchronously; HistoryRecordCallback saves the history entry once the
     * identity arrives and does nothing when none is found.
     */
    private void recordHistory() {
        GameIdentity.findByGameIdAsync(topicContext.getAppId(), new HistoryRecordCallback(this));
    }

    /**
     * Closes nothing; it only rewrites the activity result with the current topic and trend,
     * flagged neither deleted nor masked. It is called after every count change so the result is
     * always up to date.
     */
    private void finishWithResult() {
        setResultData(false, false);
    }

    /**
     * A deleted or masked trend also broadcasts an event so other screens can update. Without a
     * trend the result is RESULT_CANCELED with no data.
     */
    private void setResultData(boolean deleted, boolean masked) {
        if (deleted || masked) {
            notifyTopicPosted();
        }

        if (trendItem != null) {
            Intent data = new Intent();
            data.putExtra("topicContext", topicContext);
            data.putExtra("trendItem", trendItem);
            data.putExtra("isDeleted", deleted);
            data.putExtra("isMasked", masked);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Sends event 5 from the "UserCenterTopicPost" source with the topic id and trend id as
     * parameters; any exception, for example from a missing topic, is only printed.
     */
    private void notifyTopicPosted() {
        try {
            Event evt = Event.obtain(5, new EventSource("UserCenterTopicPost"));

            evt.params = new Object[] { topicContext.getTopicId(), trendItem.getTrendId() };
            EventCenter.getInstance().notify(evt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before super.onCreate and parseIntent, so it only uses the global context and the login
     * singletons. The IP stays empty when the Wi-Fi lookup fails.
     */
    private void initClientInfo() {
        clientType = 301;
        opUserId = MGCContext.getInstance().getOpUuid();
        SybUserInfo loginUserInfo = SybUserInfoManager.getInstance().getSybUserInfo();
        selfUserInfo = new CommentUserInfoProxy.UserInfo(opUserId, loginUserInfo.getNickName(),
                loginUserInfo.getHeadUrl(), loginUserInfo.getFlag());

        String ip;
        clientIp = "";
        try {
            ip = Formatter.formatIpAddress(((WifiManager) DLApp.getAppContext().getSystemService(
                    Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());
            if (ip != null) {
                clientIp = ip;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        qtAccessTokenBytes = MGCContext.getInstance().getQtAccessTokenBytes();
        qtAccessToken = MGCContext.getInstance().getQtAccessToken();

        // The access token is only logged as "***" when present, so it never reaches the log in
        // plain text.
        ALog.i(TAG, String.format(
                "clientType = %d, opUUID = %s, clientIP = %s, qtAccessToken = %s",
                clientType,
                opUserId,
                clientIp,
                TextUtils.isEmpty(qtAccessToken) ? "" : "***"
        ));
    }

    /**
     * Needs both topicContext and trendItem, so it runs after parseIntent. For example, topic "t1"
     * and trend "c9" give "t1|c9".
     */
    private void buildTopicKey() {
        topicKey = String.format("%s|%s", topicContext.getTopicId(), trendItem.getTrendId());
    }

    private String getTopicKey() {
        return topicKey;
    }

    private void logError(String msg) {
        ALog.e(TAG, String.format("[%s]: %s", getTopicKey(), msg));
    }

    private void logDebug(String msg) {
        ALog.i(TAG, String.format("[%s]: %s", getTopicKey(), msg));
    }

    /**
     * Reuses the single toast, so a quick second message replaces the first instead of queueing
     * behind it.
     */
    private void showToast(String msg) {
        toast.setText(msg);
        toast.show();
    }

    /**
     * Reads windowBackground from the activity theme and falls back to 0xD9D9D9 if that fails. The
     * animations use only its red, green and blue parts and supply their own alpha.
     */
    private int getBackgroundColor() {
        int color = 0xD9D9D9;
        try {
            TypedArray typedArray = getTheme().obtainStyledAttributes(getThemeResId(),
                    new int[]{android.R.attr.windowBackground});
            color = typedArray.getColor(0, 0xD9D9D9);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Used only for the animated entry. The list stays invisible while the compact copy, already
     * bound to the intent data, stands in for the card until the entry animation ends.
     */
    private void prepareEntryLayout() {
        commentListView.setVisibility(View.INVISIBLE);
        tempTrendItemView.setVisibility(View.VISIBLE);
        refreshTrendItemView();

        // Detail, replies and likers are requested now, so the data can arrive while the animation
        // runs.
        requestTrendDetail();
        refreshNoCommentTip();

        // 初始化时就把actionBar和inputArea移出屏幕，随后执行动画入场
        actionBarView.setVisibility(View.INVISIBLE);
        // Called from onCreate before the first layout pass, so the heights read here can still be
        // zero. The INVISIBLE state is what keeps the bars hidden until the pre-draw listener
        // shows them and animates from their measured heights.
        ViewHelper.setTranslationY(actionBarView, 0 - actionBarView.getHeight());

        inputArea.setVisibility(View.INVISIBLE);
        ViewHelper.setTranslationY(inputArea, inputArea.getHeight());

        // 设置背景色
        topLevelArea = (ViewGroup) findViewById(R.id.top_level_area);
        int backgroundColor = getBackgroundColor();
        int red = Color.red(backgroundColor);
        int green = Color.green(backgroundColor);
        int blue = Color.blue(backgroundColor);
        topLevelArea.setBackgroundColor(backgroundColor);

        // The pre-draw callback runs after layout, when the copy's screen position and the bar
        // heights are real; the listener removes itself on its first call.
        compactTopItemMiddle.getViewTreeObserver().addOnPreDrawListener(
                new EntryPreDrawListener(this, red, green, blue));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touches not taken by a child also go to the gesture detector, so the swipe to leave
        // works there too.
        return null != gestureDetector ? gestureDetector.onTouchEvent(e) : super.onTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The detector sees every event before the children; when it consumes one, such as a
        // qualifying fling, the event is not dispatched to the views.
        if (null != gestureDetector && gestureDetector.onTouchEvent(e))
            return true;

        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Client info, intent data and the log key must exist before the layout and the comment
        // model, which read them.
        initClientInfo();
        parseIntent();
        buildTopicKey();

        // A restored instance never replays the entry animation, and an incomplete item always
        // takes the plain entry.
        animateEntry = isTrendItemCompleted && savedInstanceState == null;
        super.onCreate(savedInstanceState);
        // 固定键盘出现的布局
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The animated entry needs the layout that contains the compact copy of the card.
        int contentLayoutId = R.layout.mgc_activity_ex_trend_detail;
        if (animateEntry) {
            contentLayoutId = R.layout.mgc_activity_ex_trend_detail_ex;
        }
        setContentView(contentLayoutId);
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        // The comment model must exist before requestTopicInfo and requestTrendDetail, which
        // silently do nothing without it.
        initCommentModel();
        initViews();

        // If any of title, digest or picture URL is missing, the topic info is fetched and
        // onTopicUpdated fills it in later.
        if (TextUtils.isEmpty(topicContext.getTopicTitle())
                || TextUtils.isEmpty(topicContext.getTopicDigest())
                || TextUtils.isEmpty(topicContext.getTopicPicUrl())) {
            // 部分信息需要向服务器拉取
            requestTopicInfo();
        }

        gestureDetector = new GestureDetector(DLApp.getAppContext(), gestureListener);

        // The animated path loads the favourite state when its animation ends; the plain path
        // loads it now and slides the action bar in.
        if (animateEntry) {
            prepareEntryLayout();
        } else {
            loadFavoriteStatus();
            postEntryAnimation();
        }

        // Reported only on a fresh start, so a recreated activity does not count a second entry.
        if (savedInstanceState == null) {
            new TopicReportHelper(topicContext).enterTrendDetail(trendItem.getTrendId(), isTrendItemCompleted ?
                    TopicReportHelper.EnterTrendDetailSource.FROM_TOPIC_ACTIVITY
                    : TopicReportHelper.EnterTrendDetailSource.FROM_OTHERS);
        }

        // Tracking starts under the same condition that onDestroy uses to end it, so the start and
        // end calls stay paired.
        if (!animateEntry && topicContext != null) {
            TopicTrackEvent.getInstance().startTopicTrack(topicContext.getAppId(), topicContext.getTopicType(),
                    topicContext.getTopicId(), String.format("%s-%s", this.getClass().getSimpleName(), "onCreate"));
        }
        AddHotListManager.getInstance().checkCurrentUserAddHotListRule();
        // Registered for what 1 of "PreViewSavedEvent"; onDestroy removes the observer.
        EventCenter.getInstance().addUIObserver(this, "PreViewSavedEvent", 1);
    }

    @Override
    public void onNotify(Event event) {
        // Only a saved-picture event whose first parameter is an instance of this activity is
        // reported; what 1 reports the trend's photo save.
        if (event != null && "PreViewSavedEvent".equalsIgnoreCase(event.source.name)) {
            Object[] params = (Object[]) event.params;

            if (params.length > 0
                    && params[0] instanceof ExTrendDetailActivity) {
                switch (event.what) {
                    case 1:
                        new TopicReportHelper(topicContext).savePhoto(trendItem.getTrendId());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Same condition as in onCreate, so an end call is only made when a start was made.
        if (!animateEntry && topicContext != null) {
            TopicTrackEvent.getInstance().endTopicTrack(String.format("%s-%s", this.getClass().getSimpleName(), "onDestroy"));
        }

        EventCenter.getInstance().removeObserver(this);
    }

    /**
     * The list stays GONE until both the action-bar slide has ended and the trend detail has
     * arrived; onCommentLoaded and startRefresh decide which one shows it.
     */
    private void postEntryAnimation() {
        if (commentListView != null) {
            logDebug("[postEntryAnimation] about to set lsvComments GONE");
            commentListView.setVisibility(View.GONE);
        }

        requestTrendDetail();

        // Posting runs the slide after layout, when the bar's height is known.
        actionBarView.post(new EntryAnimationRunnable(this));
    }

    private void initViews() {
        initActionBar();
        initCommentList();
        initBottomBar();
    }

    private void updateFavoriteIcon() {
        if (favoriteButton != null) {
            if (isFavourited) {
                favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.mgc_trend_favorites));
            } else {
                favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.mgc_trend_favorites_normal));
            }
        }
    }

    /**
     * The answer arrives in FavoriteListener.onCheckResult. Integer.valueOf expects the app id to
     * be numeric text and throws otherwise.
     */
    final void loadFavoriteStatus() {
        favoriteManager.checkFavorite(Integer.valueOf(topicContext.getAppId()),
                topicContext.getTopicId(), trendItem.getTrendId(), FavoriteManager.FAV_301,
                favoriteListener);
    }

    /**
     * Called when the action-bar slide ends. It shows the list only if the detail came in during
     * the slide, and records the history when the list was not visible before.
     */
    final void startRefresh() {
        if (commentListView != null) {
            if (pendingShowComments) {
                pendingShowComments = false;
                logDebug("[startRefresh] about to set lsvComments VISIBLE");
                int origVisibility = commentListView.getVisibility();
                commentListView.setVisibility(View.VISIBLE);
                if (origVisibility != View.VISIBLE) {
                    logDebug("[startRefresh] about to record history");
                    recordHistory();
                }
            }

            refreshTrendItemView();
        }
    }

    /**
     * The list starts with paging off; only a reply page with a non-zero cursor turns loading more
     * on.
     */
    private void initCommentList() {
        commentListView = (MGCPullToRefreshPagingListView) findViewById(R.id.lsv_comments);
        commentListView.setMode(1);
        commentListView.setOnRefreshListener(new CommentRefreshListener(this));
        commentListView.setOnTriggerLoadMoreItemListener(new LoadMoreCommentsListener(this));
        commentListView.setHasMoreItems(false);

        // The adapter keeps the same allReplies list object, so rebuildReplyList must change that
        // list in place rather than replace it.
        replyAdapter = new ReplyAdapter(this, allReplies, R.layout.mgc_ex_trend_activity_comment_item);
        headerAdapter = new HeaderAdapter<ReplyAdapter>(replyAdapter);
        View header = LayoutInflater.from(this).inflate(
                R.layout.mgc_ex_trend_activity_trend_item, null);
        // The trend card is added as a header row above the replies.
        headerAdapter.addHeader(inflateTrendHeader(header), null, false, true, 0);
        commentListView.getRefreshableView().setAdapter(headerAdapter);
        commentListView.getRefreshableView().setBackgroundColor(Color.WHITE);
        commentListView.getRefreshableView().setDividerHeight(0);

        tempTrendItemView = findViewById(R.id.temp_trend_item);
        // bindCompactItem returns the view it was given, so this only wires the copy's children to
        // the compact fields.
        if (tempTrendItemView != null) {
            tempTrendItemView = bindCompactItem(tempTrendItemView);
        }
    }

    /**
     * The back arrow goes through onBackPressed, so the exit animation and the editor's blocking
     * check apply to it as well.
     */
    private void initActionBar() {
        actionBarView = findViewById(R.id.action_bar);

        ImageView backBtn = (ImageView) findViewById(R.id.img_back);
        backBtn.setOnClickListener(new BackClickListener(this));

        ImageView shareBtn = (ImageView) findViewById(R.id.img_share);
        shareBtn.setOnClickListener(new ShareClickListener(this));

        favoriteButton = (ImageView) findViewById(R.id.img_favorite);
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
    }

    /**
     * Wires the card's views to the top fields and returns the same view for use as the list
     * header.
     */
    private View inflateTrendHeader(View v) {
        topGapView = v.findViewById(R.id.top_gap);
        // The gap above the card takes the window background colour, so it blends with the page.
        topGapView.setBackgroundColor(getBackgroundColor());

        topItemMiddle = (ViewGroup) v.findViewById(R.id.topic_item_middle);
        topItemMiddle.setOnLongClickListener(new TrendLongClickListener(this));
        topRankTag = (TextView) v.findViewById(R.id.topic_item_ranktag);
        topHeadAvatar = (AvatarImageView) v.findViewById(R.id.topic_item_Head);
        topVipIcon = (ImageView) v.findViewById(R.id.topic_item_Vip);
        topVipIcon.setVisibility(View.GONE);
        topNickname = (TextView) v.findViewById(R.id.topic_item_nickname);
        topNickname.setText(getString(R.string.mgc_topic_nick_name_default));
        topPkSideTag = v.findViewById(R.id.pk_side_tag);
        topPkSideIcon = (ImageView) v.findViewById(R.id.pk_side_tag_icon);
        topPkSideName = (TextView) v.findViewById(R.id.pk_side_tag_name);
        topContent = (CellTextView) v.findViewById(R.id.topic_item_content);
        topPicContainer = (HorizontalLabelLayout) v.findViewById(R.id.topic_item_pic_container);
        topTime = (TextView) v.findViewById(R.id.mgc_topic_item_time);
        topFavourArea = v.findViewById(R.id.topic_item_favor_area);
        topFavourArea.setOnClickListener(favourClickListener);
        topFavourIcon = (ImageView) v.findViewById(R.id.topic_item_favor);
        topFavourNum = (TextView) v.findViewById(R.id.topic_item_favor_num);
        topCommentInfo = v.findViewById(R.id.topic_item_commentinfo);
        topCommentInfo.setOnClickListener(commentClickListener);
        topCommentNum = (TextView) v.findViewById(R.id.topic_item_commentNum);

        topNoCommentTips = (TextView) v.findViewById(R.id.no_comments_tips);
        topNoCommentTips.setVisibility(View.GONE);

        topDeleteButton = (TextView) v.findViewById(R.id.topic_item_delete);
        topDeleteButton.setVisibility(View.GONE);
        topDeleteButton.setOnClickListener(new DeleteClickListener(this));

        topNoDataTips = (TextView) v.findViewById(R.id.when_no_trend_data);
        topNoDataTips.setVisibility(View.GONE);

        topBottomArea = (ViewGroup) v.findViewById(R.id.bottom_area);

        // The bottom area's children are read by position: child 0 is held back for the row-full
        // animation and children 1 to 7 become the seven visible slots.
        favourFirstAvatar = (ImageView) topBottomArea.getChildAt(0);

        favourAvatarViews.add((ImageView) topBottomArea.getChildAt(1));
        favourAvatarViews.add((ImageView) topBottomArea.getChildAt(2));
        favourAvatarViews.add((ImageView) topBottomArea.getChildAt(3));
        favourAvatarViews.add((ImageView) topBottomArea.getChildAt(4));
        favourAvatarViews.add((ImageView) topBottomArea.getChildAt(5));
        favourAvatarViews.add((ImageView) topBottomArea.getChildAt(6));
        favourAvatarViews.add((ImageView) topBottomArea.getChildAt(7));
        // With no likers loaded yet this hides all seven slots.
        refreshAvatarRow();

        return v;
    }

    /**
     * Does nothing when either argument is null; each bind replaces the click listener, so a
     * reused view always opens the user currently shown.
     */
    private void bindAvatar(AvatarImageView avatar, CommentUserInfoProxy.UserInfo userInfo) {
        if (avatar != null && userInfo != null) {
            avatar.setAsyncImageUrl(userInfo.headPicUrl);
            final String uid = userInfo.uuid;
            avatar.setOnClickListener(new AvatarClickListener(this, uid));
        }
    }

    private void refreshAvatarRow() {
        refreshFavourAvatars(false);
    }

    /**
     * Slots fill from the right. With 7 slots and 3 likers, shownLastIndex is 2 and
     * firstShownIndex is 7 - 1 - 2 = 4, so slots 4 to 6 show likers 0 to 2. With 10 likers all 7
     * slots show likers 0 to 6, and with none firstShownIndex is 7 and nothing shows.
     */
    private void refreshFavourAvatars(boolean animation) {
        final int lastIndex = favourAvatarViews.size() - 1;
        final int shownLastIndex;
        if (favourAvatarViews.size() > favourUserIds.size()) {
            shownLastIndex = favourUserIds.size() - 1;
        } else {
            shownLastIndex = lastIndex;
        }

        // 头像从右往左排，前面空出的个数即第一个显示的位置
        final int firstShownIndex = favourAvatarViews.size() - 1 - shownLastIndex;

        // The animated branch only applies when the newest liker is the current user, which is the
        // case right after the user's own like is added at the front.
        final boolean hasFavourSelf = !favourUserIds.isEmpty()
                && favourUserIds.get(0) != null
                && favourUserIds.get(0).equals(opUserId);

        if (animation && hasFavourSelf) {
            // The slide distance in the animations is 29dp, one avatar place.
            final int bottomSelectedWidth = DeviceUtils.dipToPx(DLApp.getAppContext(), 29.0F);

            // A visible slot 0 means the row was already full. The last view is taken out of the
            // list and favourFirstAvatar takes the front place, so the list keeps seven entries.
            if (favourAvatarViews.get(0).getVisibility() == View.VISIBLE) {
                // 头像已排满，把最后一个移出，自己的头像放到第一个
                final ImageView originNotDisplayedAvatar = favourAvatarViews.get(favourAvatarViews.size() - 1);
                favourAvatarViews.remove(favourAvatarViews.size() - 1);

                favourFirstAvatar.setVisibility(View.VISIBLE);

                CommentUserInfoProxy.UserInfo userInfo = getUserInfo(opUserId);
                if (userInfo != null) {
                    bindAvatar((AvatarImageView) favourFirstAvatar, userInfo);
                }

                favourAvatarViews.add(0, favourFirstAvatar);

                favourFirstAvatar.getViewTreeObserver().addOnPreDrawListener(
                        new FirstAvatarPreDrawListener(this, firstShownIndex, bottomSelectedWidth,
                                originNotDisplayedAvatar));
            } else {
                // There is a free slot, so only the new first shown slot is turned on and bound to
                // the user; the slots to its right keep showing the earlier likers in the same
                // order.
                favourAvatarViews.get(firstShownIndex).setVisibility(View.VISIBLE);

                CommentUserInfoProxy.UserInfo userInfo = getUserInfo(opUserId);
                if (userInfo != null) {
                    bindAvatar((AvatarImageView) favourAvatarViews.get(firstShownIndex), userInfo);
                }

                favourAvatarViews.get(firstShownIndex).getViewTreeObserver().addOnPreDrawListener(
                        new AvatarPreDrawListener(this, firstShownIndex, bottomSelectedWidth));
            }
        } else {
            // Without animation every slot is hidden first and then filled again from
            // firstShownIndex. Slot i shows liker i - firstShownIndex, so with firstShownIndex 4,
            // slot 6 shows liker 2.
            for (int i = 0; i < favourAvatarViews.size(); i++) {
                favourAvatarViews.get(i).setVisibility(View.GONE);
            }

            for (int i = firstShownIndex; i < favourAvatarViews.size(); i++) {
                favourAvatarViews.get(i).setVisibility(View.VISIBLE);
                CommentUserInfoProxy.UserInfo userInfo = getUserInfo(favourUserIds.get(i - firstShownIndex));
                if (userInfo != null) {
                    bindAvatar((AvatarImageView) favourAvatarViews.get(i), userInfo);
                }
            }
        }
    }

    /**
     * Copies the ids into the existing list, so the caller's list can change later without
     * affecting the row; null leaves the row empty.
     */
    private void setFavourUsers(List<String> users) {
        favourUserIds.clear();

        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                favourUserIds.add(users.get(i));
            }
        }

        refreshAvatarRow();
    }

    private void addFavourUser(String userId) {
        addFavourUserIfAbsent(userId, false);
    }

    /**
     * Empty ids and ids already present change nothing. A new id goes to the front, because the
     * row shows the newest liker first.
     */
    private void addFavourUserIfAbsent(String userId, boolean animation) {
        if (!TextUtils.isEmpty(userId) && !favourUserIds.contains(userId)) {
            favourUserIds.add(0, userId);

            refreshFavourAvatars(animation);
        }
    }

    /**
     * Returns false, without showing anything, when the activity is finishing or show() throws.
     */
    private boolean showDialogSafely(AlertDialog dialog) {
        boolean shown = false;
        if (!isFinishing()) {
            try {
                dialog.show();
                shown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shown;
    }

    /**
     * The dialog is built once; both flags are reset on every show, so a previous delete attempt
     * cannot trigger a close.
     */
    final void showDeleteConfirm() {
        if (deleteConfirmDialog == null) {
            String title = getString(R.string.mgc_delete_trend_confirm_dialog_title);
            deleteConfirmDialog = new ConfirmDialog(this, title);

            deleteConfirmDialog.setOnDismissListener(new DeleteDialogDismissListener(this));
            deleteConfirmDialog.setListener(new DeleteConfirmListener(this));
        }

        isConfirmDialogDismissed = false;
        deletePendingAfterDismiss = false;

        showDialogSafely(deleteConfirmDialog);
    }

    /**
     * Records the deletion in the result first, so the caller learns of it. If the dialog is
     * already gone the page closes now; otherwise DeleteDialogDismissListener closes it once the
     * dialog goes away.
     */
    final void onTrendDeleted() {
        showToast(getString(R.string.mgc_delete_trend_suc_tips));

        setResultData(true, false);

        if (isConfirmDialogDismissed) {
            logDebug("confirm dialog dismissed and del trend suc, so back pressed");
            onBackPressed();
        } else {
            deletePendingAfterDismiss = true;
        }
    }

    /**
     * When TrendItem.isTrendId accepts the id, no request is sent and the trend counts as deleted
     * at once. Otherwise the delete request goes out and its callback reports back.
     */
    final void deleteTrend() {
        if (TrendItem.isTrendId(trendItem.getTrendId())) {
            onTrendDeleted();
        } else {
            if (delCommentProxy == null) {
                delCommentProxy = new DelCommentProxyEx();
            }

            delCommentProxy.send(new DeleteTrendCallback(this),
                    new DelCommentProxyEx.Param(Integer.valueOf(topicContext.getAppId()), clientType, opUserId,
                            topicContext.getTopicId(), topicContext.getTopicUuid(),
                            Integer.valueOf(topicContext.getTopicType()), trendItem.getTrendId(),
                            trendItem.getTrendUUID()));
        }
    }

    /**
     * Wires the copy's views to the compact fields. The copy hides its top line, the likers row,
     * the delete button and the tips, so only the main card content moves during the animations.
     */
    private View bindCompactItem(View compactItem) {
        compactTopItemMiddle = compactItem.findViewById(R.id.topic_item_middle);
        compactTopItemMiddle.setOnLongClickListener(new CompactTrendLongClickListener(this));

        compactRankTag = (TextView) compactItem.findViewById(R.id.topic_item_ranktag);
        compactHeadAvatar = (AvatarImageView) compactItem.findViewById(R.id.topic_item_Head);
        compactVipIcon = (ImageView) compactItem.findViewById(R.id.topic_item_Vip);
        compactVipIcon.setVisibility(View.GONE);
        compactNickname = (TextView) compactItem.findViewById(R.id.topic_item_nickname);
        compactNickname.setText(getString(R.string.mgc_topic_nick_name_default));
        compactPkSideTag = compactItem.findViewById(R.id.pk_side_tag);
        compactPkSideIcon = (ImageView) compactItem.findViewById(R.id.pk_side_tag_icon);
        compactPkSideName = (TextView) compactItem.findViewById(R.id.pk_side_tag_name);
        compactContent = (CellTextView) compactItem.findViewById(R.id.topic_item_content);
        compactPicContainer = (HorizontalLabelLayout) compactItem.findViewById(R.id.topic_item_pic_container);
        compactTime = (TextView) compactItem.findViewById(R.id.mgc_topic_item_time);
        compactFavourArea = compactItem.findViewById(R.id.topic_item_favor_area);
        compactFavourArea.setOnClickListener(favourClickListener);
        compactFavourIcon = (ImageView) compactItem.findViewById(R.id.topic_item_favor);
        compactFavourNum = (TextView) compactItem.findViewById(R.id.topic_item_favor_num);
        compactCommentInfo = compactItem.findViewById(R.id.topic_item_commentinfo);
        compactCommentInfo.setOnClickListener(commentClickListener);
        compactCommentNum = (TextView) compactItem.findViewById(R.id.topic_item_commentNum);

        compactItem.findViewById(R.id.above_line).setVisibility(View.INVISIBLE);
        compactItem.findViewById(R.id.bottom_area).setVisibility(View.GONE);

        compactNoCommentTips = (TextView) compactItem.findViewById(R.id.no_comments_tips);
        compactNoCommentTips.setVisibility(View.GONE);

        compactDeleteButton = (TextView) compactItem.findViewById(R.id.topic_item_delete);
        compactDeleteButton.setVisibility(View.GONE);

        compactNoDataTips = (TextView) compactItem.findViewById(R.id.when_no_trend_data);
        compactNoDataTips.setVisibility(View.GONE);

        return compactItem;
    }

    /**
     * Seeds the cache with the owner's profile carried in the intent, keyed by the trend's UUID,
     * so the card can show name and avatar before any profile request returns. Nothing is cached
     * when the nickname is null.
     */
    private void recordCurrentUser() {
        if (this.trendItem.getOwnerNickName() != null) {
            logDebug(String.format("[initUserInfo] user[%s] name = %s, headUrl = %s, flag = %d",
                    this.trendItem.getTrendUUID(),
                    this.trendItem.getOwnerNickName(),
                    this.trendItem.getOwnerHeadUrl(),
                    Long.valueOf(this.trendItem.getOwnerVipFlag())));

            userInfoCache.put(this.trendItem.getTrendUUID(), new CommentUserInfoProxy.UserInfo(this.trendItem.getTrendUUID(),
                    this.trendItem.getOwnerNickName(),
                    this.trendItem.getOwnerHeadUrl(),
                    this.trendItem.getOwnerVipFlag()));
        }
    }

    /**
     * putAll overwrites earlier entries for the same ids. A self request only fills the cache; any
     * other answer also rebinds the card, the replies and the likers row.
     */
    private void mergeUserInfo(Map<String, CommentUserInfoProxy.UserInfo> userInfoMap, boolean selfReq) {
        if (userInfoMap != null) {
            userInfoCache.putAll(userInfoMap);

            if (!selfReq) {
                refreshTrendItemView();
                notifyAdapter();
                refreshAvatarRow();
            }
        }
    }

    /**
     * Returns the local profile for the signed-in user and null for a null id. An id not yet in
     * the cache gets a new placeholder with the default nickname and no head URL; the placeholder
     * is not stored.
     */
    private CommentUserInfoProxy.UserInfo getUserInfo(String userId) {
        if (userId != null) {
            if (userId.equals(opUserId)) {
                return selfUserInfo;
            } else {
                // 没有拉到资料的用户先用默认昵称
                if (!userInfoCache.containsKey(userId)) {
                    return new CommentUserInfoProxy.UserInfo(userId, getString(R.string.mgc_topic_nick_name_default), null);
                } else {
                    return userInfoCache.get(userId);
                }
            }
        }

        return null;
    }

    private void setDisplayFlag(int flag) {
        this.displayFlag = flag;
    }

    private void bindHeadAvatars(CommentUserInfoProxy.UserInfo userInfo) {
        if (topHeadAvatar != null) {
            bindAvatar(topHeadAvatar, userInfo);
        }
        if (compactHeadAvatar != null) {
            bindAvatar(compactHeadAvatar, userInfo);
        }
    }

    private void setNickname(CharSequence chars) {
        if (topNickname != null) {
            topNickname.setText(chars);
        }
        if (compactNickname != null) {
            compactNickname.setText(chars);
        }
    }

    /**
     * Only flag values 2 and 8 show the VIP icon; every other value hides it on both cards.
     */
    private void setVipVisibility(long ownerVipFlag) {
        int visibility;
        if (ownerVipFlag != 2L && ownerVipFlag != 8L) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        if (topVipIcon != null) {
            topVipIcon.setVisibility(visibility);
        }
        if (compactVipIcon != null) {
            compactVipIcon.setVisibility(visibility);
        }
    }

    /**
     * Rank 2 uses rankIcons[2] with no text. Rank 5 is past the array's 4 entries, so it shows
     * "No.5" on a transparent background. Zero or negative hides the tag.
     */
    private void setRankTag(TextView textView, int rank) {
        if (textView != null) {
            if (rank > 0) {
                textView.setVisibility(View.VISIBLE);
                if (rank < rankIcons.length) {
                    textView.setBackgroundResource(rankIcons[rank]);
                    textView.setText("");
                } else {
                    textView.setBackgroundColor(0);
                    textView.setText(String.format("No.%d", rank));
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    private void setRankTags(int rank) {
        setRankTag(topRankTag, rank);
        setRankTag(compactRankTag, rank);
    }

    /**
     * Does nothing outside a PK topic. PK_TYPE_NONE hides the tag, and any side other than red is
     * drawn with the blue icon, name and colour.
     */
    private void bindPkSide(pk_topic_type pkType) {
        if (topicContext instanceof PKTopicContext) {
            PKTopicContext ctx = (PKTopicContext) topicContext;

            int tagVis = (pkType == pk_topic_type.PK_TYPE_NONE) ?
                    View.GONE : View.VISIBLE;
            int iconId = pkType == pk_topic_type.PK_TYPE_RED ? R.drawable.mgc_topic_pk_big_red
                    : R.drawable.mgc_topic_pk_big_blue;
            final String nameStr = pkType == pk_topic_type.PK_TYPE_RED ? ctx.getRedName() : ctx.getBlueName();
            // Red side text in #FFfb4b42, any other side in #FF5b9aee.
            final String clrStr = pkType == pk_topic_type.PK_TYPE_RED ? "#FFfb4b42" : "#FF5b9aee";

            if (topPkSideTag != null) {
                topPkSideTag.setVisibility(tagVis);
            }
            if (topPkSideIcon != null) {
                topPkSideIcon.setImageResource(iconId);
            }
            if (topPkSideName != null) {
                topPkSideName.setText(nameStr);

                topPkSideName.setTextColor(Color.parseColor(clrStr));
            }

            if (compactPkSideTag != null) {
                compactPkSideTag.setVisibility(tagVis);
            }
            if (compactPkSideIcon != null) {
                compactPkSideIcon.setImageResource(iconId);
            }
            if (compactPkSideName != null) {
                compactPkSideName.setText(nameStr);

                compactPkSideName.setTextColor(Color.parseColor(clrStr));
            }
        }
    }

    /**
     * Each card's content is split into rich-text cells and the coloured prefix cell is inserted
     * before them. The same prefix cell object is shared by both cards' lists.
     */
    private void prependColoredPrefix(String prefixContent, int prefixColor, String content) {
        ColorTextCell prefixCell = new ColorTextCell(0, prefixContent);
        prefixCell.setColor(prefixColor);

        if (topContent != null) {
            ArrayList<TextCell> tc = topContent.setRichText(content, 0);
            tc.add(0, prefixCell);
            topContent.setText(tc);
        }

        if (compactContent != null) {
            ArrayList<TextCell> tc = compactContent.setRichText(content, 0);
            tc.add(0, prefixCell);
            compactContent.setText(tc);
        }
    }

    /**
     * Rebuilds the grid from scratch on every call, so repeated refreshes never stack duplicates.
     * A null list hides the container; an empty list leaves it visible but empty.
     */
    private void bindPicGrid(HorizontalLabelLayout picContainer) {
        picContainer.removeAllViews();

        List<PicInfo> picInfos = trendItem.getPicInfos();
        if (picInfos != null && !picInfos.isEmpty()) {
            picContainer.setVisibility(View.VISIBLE);
            // With two or more pictures each tile gets an 8dp right and bottom margin; a single
            // picture has none.
            boolean hasMultiPics = picInfos.size() >= 2;

            for (int i = 0; i < picInfos.size(); ++i) {
                final PicInfo pic = picInfos.get(i);

                MGCImageView picView = new MGCImageView(this);
                picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int width = DeviceUtils.dipToPx(this, 160.0F);
                int height = DeviceUtils.dipToPx(this, 160.0F);
                int margin = DeviceUtils.dipToPx(this, 8.0F);
                int vmargin = DeviceUtils.dipToPx(this, 8.0F);

                // Each tile is a 160dp square thumbnail, centre-cropped.
                ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);

                // 多张图时才加间距
                if (hasMultiPics) {
                    layoutParams.rightMargin = margin;
                    layoutParams.bottomMargin = vmargin;
                }

                picView.setLayoutParams(layoutParams);
                picView.setAsyncImageUrl(pic.getThumbUrl());
                // The listener keeps the whole list and this tile's index, so the preview opens at
                // the tapped picture.
                picView.setOnClickListener(new PicClickListener(this, picInfos, i));
                // A long press on a picture opens the same report menu as a long press on the
                // card.
                picView.setOnLongClickListener(new PicLongClickListener(this));
                picContainer.addView(picView);
            }
        } else if (picInfos == null) {
            picContainer.setVisibility(View.GONE);
        } else {
            picContainer.setVisibility(View.VISIBLE);
        }
    }

    private void bindPics() {
        if (topPicContainer != null) {
            bindPicGrid(topPicContainer);
        }
        if (compactPicContainer != null) {
            bindPicGrid(compactPicContainer);
        }
    }

    private void setTime(CharSequence time) {
        if (topTime != null) {
            topTime.setText(time);
        }

        if (compactTime != null) {
            compactTime.setText(time);
        }
    }

    /**
     * The delete button shows only when the signed-in user's id equals the trend's UUID; with no
     * trend or no user id it is hidden.
     */
    private void updateDeleteVisibility() {
        final boolean hasOp = trendItem != null
                && opUserId != null
                && opUserId.equals(trendItem.getTrendUUID());
        final int visibility = hasOp ? View.VISIBLE : View.GONE;

        if (topDeleteButton != null) {
            topDeleteButton.setVisibility(visibility);
        }

        if (compactDeleteButton != null) {
            compactDeleteButton.setVisibility(visibility);
        }
    }

    /**
     * The data-not-exist error code gives the deleted-trend text; any other value gives the
     * no-data text. Both cards show the same tip.
     */
    private void showNoDataTips(Integer i) {
        final String tips;

        tips = getString((i == commentsvr_err_code.ERR_CODE_DATA_NOT_EXIST.getValue())
                ? R.string.mgc_trend_item_has_been_deleted :
                R.string.mgc_trend_item_has_no_date);

        if (topNoDataTips != null) {
            topNoDataTips.setText(tips);
            topNoDataTips.setVisibility(View.VISIBLE);
        }
        if (compactNoDataTips != null) {
            compactNoDataTips.setText(tips);
            compactNoDataTips.setVisibility(View.VISIBLE);
        }
    }

    private void hideNoDataTips() {
        if (topNoDataTips != null) {
            topNoDataTips.setVisibility(View.GONE);
        }

        if (compactNoDataTips != null) {
            compactNoDataTips.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds every part of both cards from trendItem, topicContext and the profile cache. It is
     * called after the detail, profiles, topic info or PK names change.
     */
    private void refreshTrendItemView() {
        logDebug(String.format("[updateTrendItemView] trendItem = %s", trendItem));

        // A complete item from the intent keeps its original flag, even after setFromEntry has
        // replaced the one in trendItem.
        int tempTrendFlag = isTrendItemCompleted ? initialTrendFlag : trendItem.getTrendFlag();

        if (isTrendItemCompleted) {
            logDebug(String.format("[updateTrendItemView] trend item completed, use initial trend flag. tempTrendFlag: %d -> %d",
                    trendItem.getTrendFlag(), tempTrendFlag));
        }

        // Only flag value 1 counts as set and becomes VISIBLE; the stored displayFlag later tells
        // the report dialog whether it was set.
        int displayFlag = isTrendFlagSet(tempTrendFlag) ? View.VISIBLE : View.GONE;
        setDisplayFlag(displayFlag);

        setRankTags(trendRank);

        CommentUserInfoProxy.UserInfo userInfo = getUserInfo(trendItem.getTrendUUID());
        if (userInfo != null) {
            logDebug(String.format("[updateTrendItemView] user[%s] name = %s, headUrl = %s",
                    trendItem.getTrendUUID(),
                    userInfo.nickName,
                    userInfo.headPicUrl));

            bindHeadAvatars(userInfo);
            setNickname(userInfo.nickName);

            setVipVisibility(userInfo.flag);
        }

        pk_topic_type tempPkSide = isTrendItemCompleted ? initialPkSide : trendItem.getPkType();

        if (isTrendItemCompleted) {
            logDebug(String.format("[updateTrendItemView] trend item completed, use initial pk side. tempPkSide: %s -> %s",
                    trendItem.getPkType(), tempPkSide));
        }

        bindPkSide(tempPkSide);

        // Placeholders for a topic title or trend text that are still empty.
        final String DEFAULT_TOPIC_TITLE = "...";
        final String DEFAULT_TOPIC_DIGEST = "???";
        String topicTitle = DEFAULT_TOPIC_TITLE;
        if (!TextUtils.isEmpty(topicContext.getTopicTitle())) {
            topicTitle = topicContext.getTopicTitle();
        }

        String digest = DEFAULT_TOPIC_DIGEST;
        if (!TextUtils.isEmpty(trendItem.getContent())) {
            digest = trendItem.getContent();
        }

        // With title "Skins" and content "hi", the prefix is "#Skins#". The cards show it in
        // 0xFF576B95 followed by "hi".
        final String prefix = String.format("#%s#", topicTitle);
        final String content = prefix + digest;

        final int highLightColor = 0xFF576B95;
        SpannableStringBuilder highlightedDigest = MGCFaceUtil.parseFaceText(this, content);

        // The coloured prefix is applied only when face parsing of the combined text returns a
        // result.
        if (highlightedDigest != null) {
            highlightedDigest.setSpan(new ForegroundColorSpan(highLightColor), 0, prefix.length(), 0);

            prependColoredPrefix(prefix, highLightColor, digest);
        }

        bindPics();

        setTime(TimeUtils.formatRelativeTime(trendItem.getTimestamp()));

        updateDeleteVisibility();

        // Passes the trend's own values back in, which refreshes the like icons and text and puts
        // the user into the likers row when already liked.
        updateFavourState(isFavoured(trendItem.getFavoured()),
                trendItem.getFavourNum(), topicContext.getTopicJoinNum());

        updateCommentCount(trendItem.getCommentNum(), topicContext.getTopicJoinNum());

        updateShareCount(trendItem.getShareNum());
    }

    /**
     * Reports the trend itself; the ReportInfo carries whether the trend flag was set.
     */
    private void reportTrendAction(boolean showConfirm) {
        ReportInfo reportInfo = new ReportInfo(topicContext.getTopicId(), topicContext.getTopicUuid(),
                trendItem.getTrendId(), trendItem.getTrendUUID(), displayFlag == View.VISIBLE,
                topicContext.getAppId(), topicContext.getTopicType()
        );
        showReportDialog(reportInfo, trendItem.getContent(), showConfirm);
    }

    /**
     * Builds a ReportInfo for a single reply, with its author and whether it is hot, and always
     * asks for confirmation.
     */
    private void reportReply(ReplyEntry selectedReply) {
        ReportInfo reportInfo = new ReportInfo(topicContext.getTopicId(), topicContext.getTopicUuid(),
                trendItem.getTrendId(), trendItem.getTrendUUID(), selectedReply.getReplyId(),
                selectedReply.getFromUuid(), selectedReply.isHot(), topicContext.getAppId(),
                topicContext.getTopicType()
        );
        showReportDialog(reportInfo, selectedReply.getContent(), true);
    }

    private void showReportDialog(ReportInfo reportInfo, String content, boolean showConfirm) {
        TopicReportDialog.show(this, reportInfo, content, showConfirm, new ReportDialogCallback(this));
    }

    /**
     * After the reply leaves both lists, the trend's comment count drops by one and is written
     * into the result.
     */
    private void removeReplyAndRefresh(String replyId) {
        removeReplyById(replyId);
        updateCommentCount(trendItem.getCommentNum() - 1, topicContext.getTopicJoinNum());
    }

    /**
     * Records the trend as masked in the result, which also broadcasts the change, and then leaves
     * the page.
     */
    final void onContextMaskDone() {
        setResultData(false, true);

        logDebug("context dialog dismissed and mask trend suc, so back pressed");
        onBackPressed();
    }

    /**
     * Builds two parallel lists, local paths and thumbnail URLs, in picture order so that
     * currentImgIndex points to the same picture in both. An empty or null list opens nothing.
     */
    private void previewPics(List<PicInfo> picInfos, int currentImgIndex) {
        if (picInfos != null && !picInfos.isEmpty()) {
            ArrayList<String> picPaths = new ArrayList<String>();
            ArrayList<String> picUrls = new ArrayList<String>();

            for (int i = 0; i < picInfos.size(); i++) {
                picPaths.add(picInfos.get(i).getPicPath());
                picUrls.add(picInfos.get(i).getThumbUrl());
            }

            new TopicReportHelper(topicContext).previewPics(trendItem.getTrendId(),
                    TopicReportHelper.PreviewPicsSource.TREND_DETAIL);

            PreviewScreenshotSimpleActivity.start(picPaths, picUrls, currentImgIndex, ExTrendDetailActivity.this);
        }
    }

    /**
     * Both the bottom like area and the comment hint share the listeners used by the card's like
     * and comment areas.
     */
    private void initBottomBar() {
        inputArea = (ViewGroup) findViewById(R.id.input_area);
        firstView = (ViewGroup) findViewById(R.id.first_view);

        bottomFavourArea = findViewById(R.id.favour_area);
        bottomFavourArea.setOnClickListener(favourClickListener);

        bottomFavourIcon = (ImageView) findViewById(R.id.img_favour);
        bottomFavourText = (TextView) findViewById(R.id.txt_favour);
        inputHintText = (TextView) findViewById(R.id.txt_input);
        inputHintText.setOnClickListener(commentClickListener);
    }

    @Override
    public void finish() {
        super.finish();
        // The animated page has already played its own exit, so the window transition is turned
        // off.
        if (animateEntry) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        final String tips = "onBackPressed";
        logDebug(tips);
        // While the edit helper reports that it is blocking, the back press is swallowed. An
        // animated page first plays its exit and finishes when it ends.
        if (editFragmentHelper == null || !editFragmentHelper.isBlocking()) {
            if (animateEntry) {
                runExitAnimation(new BackAnimationEndRunnable(this));
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The reverse of the entry: the bars slide off, the list and the compact copy move to the
     * item's old spot while the list fades, and the background fades out, all in 300ms.
     */
    private void runExitAnimation(final Runnable cb) {
        ObjectAnimator anim0 = ObjectAnimator.ofFloat(actionBarView, "translationY", 0.0F,
                0 - actionBarView.getHeight());

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(inputArea, "translationY", 0.0F,
                inputArea.getHeight());

        int[] loc = new int[2];
        tempTrendItemView.getLocationOnScreen(loc);
        // The distance between the item's old top and the copy's current top. For example, an old
        // top of 600 and a current top of 200 move both views 400px down.
        final float tbdy = trendItemScreenRect.top - loc[1];

        // The list is made visible so that its fade-out can be seen.
        commentListView.setVisibility(View.VISIBLE);
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("translationY", 0.0F, tbdy);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(commentListView, p1, p2);

        tempTrendItemView.setVisibility(View.VISIBLE);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(tempTrendItemView, "translationY", 0.0F, tbdy);

        int backgroundColor = getBackgroundColor();
        int r2 = Color.red(backgroundColor);
        int g2 = Color.green(backgroundColor);
        int b2 = Color.blue(backgroundColor);

        // Runs from 1 to 0, so the background alpha goes from 255 to 0.
        ValueAnimator anim4 = ValueAnimator.ofFloat(1.0f, 0.0f);
        anim4.addUpdateListener(new ExitColorUpdateListener(this, r2, g2, b2));

        AnimatorSet animSet0 = new AnimatorSet();
        animSet0.playTogether(anim0, anim1, anim2, anim3, anim4);

        animSet0.setInterpolator(new DecelerateInterpolator(0.5f));
        animSet0.setDuration(300L);

        animSet0.addListener(new ExitAnimatorListener(this, cb));

        animSet0.start();
    }

    /**
     * The proxy is reused between likes. The answer arrives in FavourTrendCallback, which updates
     * the count and the likers row.
     */
    final void postFavour() {
        if (favourTrendProxy == null) {
            favourTrendProxy = new FavourCommentProxyEx();
        }

        logDebug("about to post favour-trend req");
        favourTrendProxy.send(new FavourTrendCallback(this),
                new FavourCommentProxyEx.Param(Integer.valueOf(topicContext.getAppId()), clientType,
                        topicContext.getTopicId(), trendItem.getTrendId(), topicContext.getTopicUuid(),
                        trendItem.getTrendUUID(), opUserId, Integer.valueOf(topicContext.getTopicType()),
                        topicContext.getTopicTitle(), topicContext.getTopicDigest(), topicContext.getTopicPicUrl(),
                        topicContext.getTopicDetailUrl()));
    }

    /**
     * Reports the like first. A new proxy is built for each reply like, and FavourReplyCallback
     * marks the reply once the server agrees.
     */
    private void favourReply(final ReplyEntry selectedReply) {
        new TopicReportHelper(topicContext).likeReply(trendItem.getTrendId(), selectedReply.getReplyId());

        FavourReplyProxyEx proxy = new FavourReplyProxyEx();

        logDebug("about to post favour-reply req");
        proxy.send(new FavourReplyCallback(this),
                new FavourReplyProxyEx.Param(Integer.valueOf(topicContext.getAppId()), clientType, opUserId,
                        Integer.valueOf(topicContext.getTopicType()), topicContext.getTopicId(),
                        topicContext.getTopicUuid(), trendItem.getTrendId(), trendItem.getTrendUUID(),
                        selectedReply.getReplyId()));
    }

    /**
     * Writes the new state into trendItem and topicContext, logs old against new, refreshes the
     * bottom and card icons and texts, and puts the user into the likers row when liked.
     * addFavourUser is a no-op when the user is already there.
     */
    private void updateFavourState(boolean favoured, int favourNum, int topicJoinNum) {
        final boolean origFavoured = isFavoured(trendItem.getFavoured());
        trendItem.setFavoured(boolToInt(favoured));
        final int origFavourNum = trendItem.getFavourNum();
        trendItem.setFavourNum(favourNum);
        final int origTopicJoinNum = topicContext.getTopicJoinNum();
        topicContext.setTopicJoinNum(topicJoinNum);
        logDebug(String.format("favoured: %s -> %s, favourNum: %d -> %d, topicJoinNum: %d -> %d",
                origFavoured, isFavoured(trendItem.getFavoured()),
                origFavourNum, trendItem.getFavourNum(),
                origTopicJoinNum, topicContext.getTopicJoinNum()));

        refreshFavourIcon();
        refreshFavourText();

        if (isFavoured(trendItem.getFavoured())) {
            addFavourUser(opUserId);
        }

        // Stores the new counts in the result straight away.
        finishWithResult();
    }

    private void setFavourIcon(int newId) {
        if (topFavourIcon != null) {
            topFavourIcon.setImageResource(newId);
        }
        if (compactFavourIcon != null) {
            compactFavourIcon.setImageResource(newId);
        }
    }

    /**
     * The bottom bar icon and both card icons always share the same liked or not-liked drawable.
     */
    private void refreshFavourIcon() {
        int newId;
        if (isFavoured(trendItem.getFavoured())) {
            newId = R.drawable.mgc_trend_favoured;
        } else {
            newId = R.drawable.mgc_trend_not_favoured;
        }
        if (bottomFavourIcon != null) {
            bottomFavourIcon.setImageResource(newId);
        }
        setFavourIcon(newId);
    }

    private void setFavourCount(CharSequence chars) {
        if (topFavourNum != null) {
            topFavourNum.setText(chars);
        }
        if (compactFavourNum != null) {
            compactFavourNum.setText(chars);
        }
    }

    /**
     * A count of zero shows a label string instead of "0".
     */
    private void refreshFavourText() {
        String newChars;

        if (trendItem.getFavourNum() > 0) {
            newChars = StringUtils.formatInt(trendItem.getFavourNum());
        } else {
            newChars = getString(R.string.new_send_comment_favour);
        }

        if (bottomFavourText != null) {
            bottomFavourText.setText(newChars);
        }
        setFavourCount(newChars);
    }

    /**
     * A negative count is ignored entirely, so the join count is not updated either.
     */
    private void updateCommentCount(int commentNum, int topicJoinNum) {
        if (commentNum >= 0) {
            final int origCommentNum = trendItem.getCommentNum();
            trendItem.setCommentNum(commentNum);
            final int origTopicJoinNum = topicContext.getTopicJoinNum();
            topicContext.setTopicJoinNum(topicJoinNum);
            logDebug(String.format("commentNum: %d -> %d, topicJoinNum: %d -> %d",
                    origCommentNum, trendItem.getCommentNum(),
                    origTopicJoinNum, topicContext.getTopicJoinNum()));
            refreshCommentHint();
            finishWithResult();
        }
    }

    private void setCommentCount(CharSequence chars) {
        if (topCommentNum != null) {
            topCommentNum.setText(chars);
        }
        if (compactCommentNum != null) {
            compactCommentNum.setText(chars);
        }
    }

    /**
     * With comments the input hint includes the formatted count; with none it shows the empty
     * hint.
     */
    private void refreshCommentHint() {
        setCommentCount(StringUtils.formatInt(trendItem.getCommentNum()));

        refreshNoCommentTip();

        if (inputHintText != null) {
            if (trendItem.getCommentNum() > 0) {
                inputHintText.setText(String.format(getString(R.string.mgc_pub_comments_input_hint_2),
                        StringUtils.formatInt(trendItem.getCommentNum())));
            } else {
                inputHintText.setText(getString(R.string.mgc_pub_comments_input_hint_when_no_comments));
            }
        }
    }

    /**
     * Negative values are ignored; otherwise the count is stored in the trend and put into the
     * result.
     */
    private void updateShareCount(int shareNum) {
        if (shareNum >= 0) {
            final int origShareNum = trendItem.getShareNum();
            trendItem.setShareNum(shareNum);
            logDebug(String.format("shareNum: %d -> %d", origShareNum, trendItem.getShareNum()));

            finishWithResult();
        }
    }

    /**
     * Only the header card has this tip; it shows with no trend or a comment count of zero or
     * less.
     */
    private void refreshNoCommentTip() {
        if (topNoCommentTips != null) {
            topNoCommentTips.setVisibility((null == trendItem || trendItem.getCommentNum() <= 0) ?
                    View.VISIBLE : View.GONE);
        }
    }

    /**
     * Any non-zero value counts as liked, matching boolToInt, which stores 1 for liked and 0 for
     * not.
     */
    private static boolean isFavoured(int favoured) {
        return favoured != 0;
    }

    private static int boolToInt(boolean value) {
        return value ? 1 : 0;
    }

    private static boolean isTrendFlagSet(int flagVal) {
        return flagVal == 1;
    }

    /**
     * Rebuilds the shown list in place as hot replies followed by newest ones, with only the first
     * of each group tagged. Hot [a, b] and newest [c] give [a(hot), b, c(new)].
     */
    private void rebuildReplyList() {
        allReplies.clear();
        if (hotReplies != null) {
            for (int i = 0; i < hotReplies.size(); i++) {
                hotReplies.get(i).setTagFlag(ReplyEntry.TagFlag.TAG_NOT_SHOW);
            }
            if (!hotReplies.isEmpty()) {
                hotReplies.get(0).setTagFlag(ReplyEntry.TagFlag.TAG_SHOW_HOT);
            }
            allReplies.addAll(hotReplies);
        }

        if (newReplies != null) {
            for (int i = 0; i < newReplies.size(); i++) {
                newReplies.get(i).setTagFlag(ReplyEntry.TagFlag.TAG_NOT_SHOW);
            }
            if (!newReplies.isEmpty()) {
                newReplies.get(0).setTagFlag(ReplyEntry.TagFlag.TAG_SHOW_NEW);
            }
            allReplies.addAll(newReplies);
        }

        if (replyAdapter != null) {
            replyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops every entry with this id from both groups and rebuilds; replyId must not be null,
     * since equals is called on it.
     */
    private void removeReplyById(String replyId) {
        if (hotReplies != null) {
            Iterator<ReplyEntry> it = hotReplies.iterator();
            while (it.hasNext()) {
                ReplyEntry entry = it.next();
                if (entry != null && replyId.equals(entry.getReplyId())) {
                    it.remove();
                }
            }
        }

        if (newReplies != null) {
            Iterator<ReplyEntry> it = newReplies.iterator();
            while (it.hasNext()) {
                ReplyEntry entry = it.next();
                if (entry != null && replyId.equals(entry.getReplyId())) {
                    it.remove();
                }
            }
        }

        rebuildReplyList();
    }

    /**
     * Added at the front of the newest group, so the new reply takes the "new" tag after the
     * rebuild.
     */
    private void addNewReply(ReplyEntry newReply) {
        if (newReplies != null) {
            newReplies.add(0, newReply);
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
     * Appends a page to both groups; either list may be null and is then skipped.
     */
    private void appendReplies(List<ReplyEntry> hot, List<ReplyEntry> list) {
        if (hot != null && hotReplies != null) {
            hotReplies.addAll(hot);
        }

        if (list != null && newReplies != null) {
            newReplies.addAll(list);
        }

        rebuildReplyList();
    }

    final void onUserInfoLoaded(Map<String, CommentUserInfoProxy.UserInfo> userInfoMap, boolean selfReq) {
        mergeUserInfo(userInfoMap, selfReq);
    }

    /**
     * A failed load leaves the likers row as it is.
     */
    private void applyFavourUsers(boolean suc, List<String> users, int commentId, int favourCount) {
        if (suc) {
            setFavourUsers(users);
        }
    }

    /**
     * Success goes to onRepliesGot. On failure, a request from the first page stops paging, while
     * a later page keeps paging on so the user can try again.
     */
    final void onRepliesLoaded(boolean succ, String comment_id,
            List<ReplyEntry> listReply, int begin_sec, int begin_usec,
            Integer totalNum, List<ReplyEntry> hotReplyList, int hotStart) {
        if (succ) {
            onRepliesGot(comment_id, listReply, begin_sec, begin_usec, totalNum, hotReplyList, hotStart);
        } else {
            if (isCursorStart()) {
                commentListView.finishLoading(false, false);
            } else {
                commentListView.finishLoading(false, true);
            }
        }

        // Ends any pull-down refresh whatever the result was.
        if (commentListView.isRefreshing()) {
            commentListView.setRefreshing(false);
        }
    }

    /**
     * Answers for another topic are ignored. An empty title ignores the whole update, while
     * picture and digest are taken even when empty.
     */
    final void onTopicUpdated(String topicId, String title, String pic_url,
            String digest, String topic_detail_url) {
        if (topicId == null || !topicId.equals(topicContext.getTopicId())) {
            return;
        }

        if (!TextUtils.isEmpty(title)) {
            logDebug("about to update topicContext");
            topicContext.setTopicTitle(title);
            topicContext.setTopicPicUrl(pic_url);
            topicContext.setTopicDigest(digest);
            isTopicInfoPending = false;

            refreshTrendItemView();
        }
    }

    /**
     * Only a PK topic stores the side names and pictures, and only then is the card refreshed.
     */
    private void updatePkTopicInfo(String nameRed, String picRed, String nameBlue, String picBlue) {
        if (topicContext instanceof PKTopicContext) {
            PKTopicContext ctx = (PKTopicContext) topicContext;
            ctx.setRedName(nameRed);
            ctx.setRedPicUrl(picRed);
            ctx.setBlueName(nameBlue);
            ctx.setBluePicUrl(picBlue);
            refreshTrendItemView();
        }
    }

    /**
     * Called with each trend detail answer. It fills the card and, outside the animated entry,
     * decides when the list becomes visible.
     */
    private void onCommentLoaded(CommentEntry comment_info,
            Integer commentTotalNum) {
        if (comment_info == null) {
            if (!hasCommentsLoaded) {
                // Only shown while no detail has ever arrived, so a later empty answer does not
                // hide content already on screen.
                showNoDataTips(commentTotalNum);
            }
        } else {
            hasCommentsLoaded = true;
            hideNoDataTips();
            // requestTrendDetail skips the reply list while the trend's UUID is unknown, so the
            // first detail that supplies the UUID starts it here.
            if (TextUtils.isEmpty(trendItem.getTrendUUID())
                    && !TextUtils.isEmpty(comment_info.getUuid())) {
                logDebug("about to post get-reply-list-with-hot req");
                commentModel.loadReplyList(topicContext.getTopicUuid(),
                        trendItem.getTrendId(), comment_info.getUuid(), Integer.valueOf(1),
                        Integer.valueOf(hotCursorSec), Integer.valueOf(hotCursorUsec),
                        Integer.valueOf(hotStart));
            }

            trendItem.setFromEntry(comment_info);

            refreshTrendItemView();
        }
        if (commentListView.isRefreshing()) {
            commentListView.setRefreshComplete(true);
        }

        // On the animated entry the entry animation shows the list. Otherwise it is shown now, or
        // deferred to startRefresh while the action bar still slides.
        if (!animateEntry) {
            if (actionBarAnimating) {
                logDebug("[CommentModel_CommentDetail] action-bar animation is going on, so delay show lsvComments");
                pendingShowComments = true;
            } else {
                logDebug("[CommentModel_CommentDetail] action-bar animation over, about to set lsvComments VISIBLE");
                int origVisibility = commentListView.getVisibility();
                commentListView.setVisibility(View.VISIBLE);
                // History is recorded only when the list actually goes from hidden to visible, so
                // repeated detail answers do not add entries.
                if (origVisibility != View.VISIBLE) {
                    logDebug("[CommentModel_CommentDetail] about to record history");
                    recordHistory();
                }
            }
        }
    }

    /**
     * Seeds the owner's profile first, then binds the model with the topic and client details and
     * one callback object for all its answers.
     */
    private void initCommentModel() {
        recordCurrentUser();

        commentModel = new CommentModel();
        CommentModel.BaseInfo info = new CommentModel.BaseInfo();
        info.appId = topicContext.getAppId();
        info.clientType = clientType;
        info.opUuid = opUserId;
        info.topicId = topicContext.getTopicId();
        info.topicType = topicContext.getTopicType();

        commentModel.bind(info, new CommentModelCallback(this));
    }

    /**
     * Pages for another trend are dropped. The current cursor still describes the request that was
     * sent, so it is checked before the new one is stored.
     */
    private void onRepliesGot(String comment_id, List<ReplyEntry> listReply,
            int begin_sec, int begin_usec, Integer totalNum,
            List<ReplyEntry> hotReplyList, int hotStart) {
        if (trendItem.getTrendId().equals(comment_id)) {
            logDebug(String.format(
                    "[onRepliesGot] comment_id = %s, " +
                            "listReply = %s, " +
                            "begin_sec = %d, " +
                            "begin_usec = %d, " +
                            "hotReplyList = %s, " +
                            "hotStart = %d",
                    comment_id,
                    listReply != null ? listReply.size() : null,
                    begin_sec,
                    begin_usec,
                    hotReplyList != null ? hotReplyList.size() : null,
                    hotStart));

            if (hotReplyList != null) {
                logDebug(String.format("[onRepliesGot] hotReplyList = [%d][%s]", hotReplyList.size(), TextUtils.join(", ", hotReplyList)));
            }

            if (listReply != null) {
                logDebug(String.format("[onRepliesGot] listReply = [%d][%s]", listReply.size(), TextUtils.join(", ", listReply)));
            }

            logDebug(String.format(
                    "[onRepliesGot] [before] items = [%d][%s]",
                    allReplies.size(),
                    TextUtils.join(", ", allReplies)));

            // A cursor of all zeros coming back means there are no further pages, so loading more
            // is turned off.
            if (begin_sec == 0 && begin_usec == 0 && hotStart == 0) {
                logDebug("[onRepliesGot] no more comments, so only allow to pull down");
                commentListView.finishLoading(true, false);
            } else {
                logDebug("[onRepliesGot] has more, so allow pull up and down");
                commentListView.finishLoading(true, true);
            }

            // A page answered from the start replaces what is shown, which is how a pull-down
            // refresh clears the old replies.
            if (isCursorStart()) {
                clearReplies();
            }

            appendReplies(hotReplyList, listReply);

            // Uses the server total when given, otherwise the number of replies now held.
            int topicNum = totalNum != null ? totalNum : allReplies.size();

            logDebug(String.format(
                    "[onRepliesGot] [after] commentTotalNum = %d. items = [%d][%s]",
                    topicNum,
                    allReplies.size(),
                    TextUtils.join(", ", allReplies)));

            updateCommentCount(topicNum, topicContext.getTopicJoinNum());

            // Stores the returned cursor for the next requestMoreComments.
            setPagination(begin_sec, begin_usec, hotStart);
        }
    }

    /**
     * True when the stored cursor is all zeros, meaning the last request asked for the first page.
     */
    private boolean isCursorStart() {
        return hotCursorSec == 0
                && hotCursorUsec == 0
                && hotStart == 0;
    }

    private void resetPagination() {
        hotCursorSec = 0;
        hotCursorUsec = 0;
        hotStart = 0;
    }

    private void setPagination(int begin_sec, int begin_usec, int hotStart) {
        this.hotCursorSec = begin_sec;
        this.hotCursorUsec = begin_usec;
        this.hotStart = hotStart;
    }

    /**
     * Resets the cursor, so the answer replaces the replies, and requests the detail, the first
     * reply page when the UUID is known, and the likers list.
     */
    final void requestTrendDetail() {
        if (commentModel != null) {
            resetPagination();
            logDebug("about to post get-trend-detail req");
            commentModel.loadCommentDetail(trendItem.getTrendId());
            if (!TextUtils.isEmpty(trendItem.getTrendUUID())) {
                logDebug("about to post get-reply-list-with-hot req");
                commentModel.loadReplyList(topicContext.getTopicUuid(), trendItem.getTrendId(),
                        trendItem.getTrendUUID(), Integer.valueOf(1), Integer.valueOf(hotCursorSec),
                        Integer.valueOf(hotCursorUsec), Integer.valueOf(hotStart));
            }
            logDebug("about to post get-favour-user-list req");
            commentModel.loadCommentFavourList(trendItem.getTrendId(), Integer.valueOf(1), Integer.valueOf(0),
                    Integer.valueOf(0));
        }
    }

    /**
     * Asks for the page after the stored cursor; onRepliesGot appends it and stores the next
     * cursor.
     */
    final void requestMoreComments() {
        if (commentModel != null) {
            logDebug(String.format("about to post get-more-comment-list req. sec = %d, usec = %d, hotStart = %d",
                    hotCursorSec, hotCursorUsec, hotStart));
            commentModel.loadReplyList(topicContext.getTopicUuid(), trendItem.getTrendId(),
                    trendItem.getTrendUUID(), Integer.valueOf(1), Integer.valueOf(hotCursorSec),
                    Integer.valueOf(hotCursorUsec), Integer.valueOf(hotStart));
        }
    }

    private void requestTopicInfo() {
        if (commentModel != null) {
            logDebug("about to post get-topic-info req");
            isTopicInfoPending = true;
            commentModel.loadTopicInfo();
        }
    }

    private void notifyAdapter() {
        if (allReplies != null) {
            replyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A profile flag of 8 opens the star home page; any other user, including an unknown one with
     * a placeholder profile, opens the personal centre.
     */
    final void openUserHome(String uid) {
        CommentUserInfoProxy.UserInfo userInfo = getUserInfo(uid);
        if (userInfo != null && userInfo.flag == 8L) {
            StarHomeActivity.launch(this, uid, StarHomeActivity.EnterSrc.TOPIC_TREND_DETAIL_HEAD_ICON);
        } else {
            InterfaceLayforGameJoy.openPersonCenter(this, uid);
        }
    }

    /**
     * Built once with request codes 100 and 101. Its comment, reply and visibility listeners feed
     * results back into this page.
     */
    final TopicEditFragmentHelper getEditHelper() {
        if (editFragmentHelper == null) {
            editFragmentHelper = new TopicEditFragmentHelper(this, null, 100, 101)
                    .addCommentListener(new EditResultListener(this))
                    .addReplyListener(new EditStateListener(this))
                    .addVisibilityListener(new EditDismissListener(this));
        }
        return editFragmentHelper;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from screens started by the editor go to the helper before the usual handling.
        if (editFragmentHelper != null) {
            editFragmentHelper.dispatchResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds each reply row with author, text, time, like state and the hot or new tag, reading
     * profiles through the activity's cache.
     */
    class ReplyAdapter extends CommonAdapter<ReplyEntry> {

        public ReplyAdapter(Context context, List<ReplyEntry> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        /**
         * Only when the target name is present and differs from the author are the prefix cells
         * added before the text. For example, a reply to "Ann" shows "回复", then "Ann" in
         * 0xFF546D94, then " : " and the text.
         */
        private void bindReplyContent(CellTextView replyContentView, String fromName, String toName, String replyContent) {
            List<TextCell> prefixs = null;
            if (toName != null && !toName.equals(fromName)) {
                prefixs = new ArrayList<TextCell>();
                final String DEFAULT_PREFIX = "回复";
                ColorTextCell prefix = new ColorTextCell(0, DEFAULT_PREFIX);
                prefix.setColor(0xFF333333);
                prefixs.add(prefix);

                ColorTextCell nameCell = new ColorTextCell(0, toName);
                nameCell.setColor(0xFF546D94);
                prefixs.add(nameCell);

                ColorTextCell separatorCell = new ColorTextCell(0, " : ");
                separatorCell.setColor(0xFF333333);
                prefixs.add(separatorCell);
            }

            replyContentView.setTextColor(0xFF333333);
            ArrayList<TextCell> replyText = replyContentView.setRichText(replyContent, 0);

            if (prefixs != null) {
                replyText.addAll(0, prefixs);
            }

            replyContentView.setText(replyText);
        }

        @Override
        public void bindViewHolder(ViewHolder holder, ReplyEntry item, int position) {
            int backgroundID = 0;
            // A row is only bound when the author's profile is available, which getUserInfo
            // ensures for every non-null id.
            if (holder != null && item != null) {
                CommentUserInfoProxy.UserInfo userInfo = getUserInfo(item.getFromUuid());
                if (userInfo != null) {
                    CommentUserInfoProxy.UserInfo toInfo = getUserInfo(item.getToUuid());

                    AvatarImageView headIcon = (AvatarImageView) holder.getView(R.id.img_head);
                    logError(String.format("[convert] user[%s] name = %s, headUrl = %s", item.getFromUuid(), userInfo.nickName,
                            userInfo.headPicUrl));
                    bindAvatar(headIcon, userInfo);

                    ((TextView) holder.getView(R.id.txt_nickname)).setText(userInfo.nickName);

                    CellTextView replyContentView = (CellTextView) holder.getView(R.id.txt_comment_content);

                    // 回复动态本身或没有回复对象时不显示被回复者
                    String hitStr = trendItem.getTrendId();
                    final boolean trendReply = hitStr != null && hitStr.equals(item.getReplyToId());

                    if (trendReply || TextUtils.isEmpty(item.getReplyToId())) {
                        bindReplyContent(replyContentView, userInfo.nickName, null,
                                item.getContent());
                    } else {
                        bindReplyContent(replyContentView, userInfo.nickName, toInfo.nickName, item.getContent());
                    }

                    replyContentView.setOnClickListener(new ReplyContentClickListener(this, item, userInfo));
                    replyContentView.setOnLongClickListener(new ReplyContentLongClickListener(this, item));

                    ViewGroup outerArea = (ViewGroup) holder.getView(R.id.item_root);
                    outerArea.setOnLongClickListener(new ReplyItemLongClickListener(this, item));

                    TextView txtTime = (TextView) holder.getView(R.id.txt_comment_time);
                    txtTime.setText(TimeUtils.formatRelativeTime(item.getTimestamp()));

                    ImageView favourtIcon = (ImageView) holder.getView(R.id.img_favour);
                    if (item.isFavoured()) {
                        favourtIcon.setImageResource(R.drawable.mgc_trend_favoured);
                    } else {
                        favourtIcon.setImageResource(R.drawable.mgc_trend_not_favoured);
                    }

                    TextView txtFavour = (TextView) holder.getView(R.id.txt_favour);
                    if (item.getFavourNum() > 0) {
                        txtFavour.setText(StringUtils.formatInt(item.getFavourNum()));
                    } else {
                        txtFavour.setText(getString(R.string.new_send_comment_favour));
                    }

                    holder.getView(R.id.reply_like_area).setOnClickListener(
                            new ReplyFavourClickListener(this, item, favourtIcon));

                    // The tag shows only on the first reply of each group, as set by
                    // rebuildReplyList.
                    TextView hotView = (TextView) holder.getView(R.id.hot_or_new_tag);

                    hotView.setVisibility(item.getTagFlag() == ReplyEntry.TagFlag.TAG_NOT_SHOW
                            ? View.GONE : View.VISIBLE);

                    String drawText = "";

                    if (item.getTagFlag() == ReplyEntry.TagFlag.TAG_SHOW_HOT) {
                        drawText = "热门评论";
                        backgroundID = R.drawable.mgc_topic_hot_reply_bkg;
                    } else if (item.getTagFlag() == ReplyEntry.TagFlag.TAG_SHOW_NEW) {
                        drawText = "最新评论";
                        backgroundID = R.drawable.mgc_topic_new_reply_bkg;
                    }

                    hotView.setText(drawText);
                    hotView.setBackgroundResource(backgroundID);
                }
            }
        }
    }

    /**
     * Receives the favourite add, remove and check results; add and remove always clear
     * isFavouriting so the button works again.
     */
    class FavoriteListener implements FavoriteManager.OnFavoriteManager {

        @Override
        public void onAddResult(Integer result, Integer error) {
            ALog.i(TAG, String.format("onAddFavResult, Result:%d, Error:%d", result, error));
            if (result.equals(FavoriteManager.ADD_SUCCESS)) {
                isFavourited = true;
                updateFavoriteIcon();
                showToast("收藏成功");
            } else if (result.equals(FavoriteManager.ADD_FAILED)) {
                showToast(String.format("收藏失败(%d)", error));
            } else {
                showToast(String.format("收藏出错(%d)", error));
            }
            isFavouriting = false;
        }

        @Override
        public void onRemoveResult(Integer result, Integer error) {
            ALog.i(TAG, String.format("onRevFavResult, Result:%d, Error:%d", result, error));
            if (result.equals(FavoriteManager.REMOVE_SUCCESS)) {
                isFavourited = false;
                updateFavoriteIcon();
                showToast("取消收藏");
            } else if (result.equals(FavoriteManager.REMOVE_FAILED)) {
                showToast(String.format("取消收藏失败(%d)", error));
            } else {
                showToast(String.format("取消收藏出错(%d)", error));
            }
            isFavouriting = false;
        }

        @Override
        public void onCheckResult(final Integer result, final Integer error) {
            ALog.i(TAG, String.format("onCheckFavResult, Result:%d, Error:%d", result, error));
            if (result != null && result.equals(FavoriteManager.CHECK_SUCCESS)) {
                // Only a successful check changes the state; the trend counts as a favourite only
                // when the error value equals FAVORITE_EXISTS.
                isFavourited = (error == null || !error.equals(FavoriteManager.FAVORITE_EXISTS)) ? false : true;
                updateFavoriteIcon();
            }
        }
    }

    /**
     * An avatar opens its user's home.
     */
    private static class AvatarClickListener implements View.OnClickListener {
        private final ExTrendDetailActivity activity;
        private final String uid;

        AvatarClickListener(ExTrendDetailActivity activity, String uid) {
            this.activity = activity;
            this.uid = uid;
        }

        @Override
        public void onClick(View v) {
            activity.openUserHome(uid);
        }
    }

    /**
     * Once drawn with the new avatar, the shown avatars slide one place to the left into their
     * slots.
     */
    private static class AvatarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        private final ExTrendDetailActivity activity;
        private final int firstShownIndex;
        private final int width;

        AvatarPreDrawListener(ExTrendDetailActivity activity, int firstShownIndex, int width) {
            this.activity = activity;
            this.firstShownIndex = firstShownIndex;
            this.width = width;
        }

        @Override
        public boolean onPreDraw() {
            // The listener removes itself first so it runs once. Returning true lets this frame
            // draw, with the new avatar fading in while the slots to its right start one slot
            // width to the left.
            ImageView first = activity.favourAvatarViews.get(firstShownIndex);
            first.getViewTreeObserver().removeOnPreDrawListener(this);
            for (int i = firstShownIndex; i < activity.favourAvatarViews.size(); i++) {
                ImageView avatar = activity.favourAvatarViews.get(i);
                ObjectAnimator.ofFloat(avatar, "translationX", i == firstShownIndex ? 0.0F : 0 - width, 0.0F)
                        .setDuration(300L).start();
            }
            ObjectAnimator.ofFloat(first, "alpha", 0.0F, 1.0F).setDuration(300L).start();
            return true;
        }
    }

    /**
     * With every slot taken, the avatar pushed out at the end goes and the new first avatar
     * fades in while the others slide along.
     */
    private static class FirstAvatarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        private final ExTrendDetailActivity activity;
        private final int firstShownIndex;
        private final int width;
        private final ImageView removedAvatar;

        FirstAvatarPreDrawListener(ExTrendDetailActivity activity, int firstShownIndex, int width, ImageView removedAvatar) {
            this.activity = activity;
            this.firstShownIndex = firstShownIndex;
            this.width = width;
            this.removedAvatar = removedAvatar;
        }

        @Override
        public boolean onPreDraw() {
            // Runs once. The dropped view is hidden, every slot after the new first one starts one
            // slot width to the left and slides back, and the new avatar fades in.
            activity.favourFirstAvatar.getViewTreeObserver().removeOnPreDrawListener(this);
            removedAvatar.setVisibility(View.GONE);
            for (int i = 1; i < activity.favourAvatarViews.size(); i++) {
                ObjectAnimator.ofFloat(activity.favourAvatarViews.get(i), "translationX", 0 - width, 0.0F)
                        .setDuration(300L).start();
            }
            ObjectAnimator.ofFloat(activity.favourFirstAvatar, "alpha", 0.0F, 1.0F).setDuration(300L).start();
            return true;
        }
    }

    /**
     * After the exit animation the page closes.
     */
    private static class BackAnimationEndRunnable implements Runnable {
        private final ExTrendDetailActivity activity;

        BackAnimationEndRunnable(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.finish();
        }
    }

    private static class BackClickListener implements View.OnClickListener {
        private final ExTrendDetailActivity activity;

        BackClickListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Goes through onBackPressed, so the editor's blocking check and the exit animation
            // still apply.
            activity.onBackPressed();
        }
    }

    /**
     * Opens the comment editor for the trend.
     */
    private static class CommentClickListener implements View.OnClickListener {
        private final ExTrendDetailActivity activity;

        CommentClickListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Reports the tap, then opens the comment editor; the sent comment comes back through
            // EditResultListener.
            new TopicReportHelper(activity.topicContext).clickPublishComment(activity.trendItem.getTrendId());
            activity.getEditHelper().startCommentEdit(activity, activity.topicContext, activity.trendItem);
        }
    }

    /**
     * Pulling the list down loads the trend again from its start.
     */
    private static class CommentRefreshListener implements IPullToRefresh.OnRefreshListener {
        private final ExTrendDetailActivity activity;

        CommentRefreshListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            // Resets the cursor, so the first page answered replaces the replies instead of adding
            // to them.
            activity.requestTrendDetail();
        }
    }

    private static class LoadMoreCommentsListener implements IPagingListView.OnTriggerLoadMoreItemListener {
        private final ExTrendDetailActivity activity;

        LoadMoreCommentsListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTriggerLoadMore() {
            // Loads the page after the stored cursor.
            activity.requestMoreComments();
        }
    }

    /**
     * A long press on the trend opens its report menu.
     */
    private static class TrendLongClickListener implements View.OnLongClickListener {
        private final ExTrendDetailActivity activity;

        TrendLongClickListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLongClick(View v) {
            // Always asks for confirmation before reporting.
            callReportTrendAction(activity, true);
            return true;
        }
    }

    /**
     * The compact copy's long press opens the same report menu as the card.
     */
    private static class CompactTrendLongClickListener implements View.OnLongClickListener {
        private final ExTrendDetailActivity activity;

        CompactTrendLongClickListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLongClick(View v) {
            callReportTrendAction(activity, true);
            return true;
        }
    }

    private static class PicLongClickListener implements View.OnLongClickListener {
        private final ExTrendDetailActivity activity;

        PicLongClickListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLongClick(View v) {
            callReportTrendAction(activity, true);
            return true;
        }
    }

    /**
     * Opens the trend's pictures at the tapped one.
     */
    private static class PicClickListener implements View.OnClickListener {
        private final ExTrendDetailActivity activity;
        private final List<PicInfo> picInfos;
        private final int index;

        PicClickListener(ExTrendDetailActivity activity, List<PicInfo> picInfos, int index) {
            this.activity = activity;
            this.picInfos = picInfos;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            callPreviewPics(activity, picInfos, index);
        }
    }

    private static class DeleteClickListener implements View.OnClickListener {
        private final ExTrendDetailActivity activity;

        DeleteClickListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Only opens the confirmation dialog; the delete itself waits for its right button.
            activity.showDeleteConfirm();
        }
    }

    /**
     * The right button deletes the trend.
     */
    private static class DeleteConfirmListener extends ConfirmDialog.ListenerAdapter {
        private final ExTrendDetailActivity activity;

        DeleteConfirmListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRightClick() {
            activity.deleteTrend();
        }
    }

    /**
     * When the dialog is gone and the trend already deleted, the page closes.
     */
    private static class DeleteDialogDismissListener implements android.content.DialogInterface.OnDismissListener {
        private final ExTrendDetailActivity activity;

        DeleteDialogDismissListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(android.content.DialogInterface dialog) {
            // If the delete already succeeded while the dialog was open, the page closes now; the
            // flag is cleared first so the close happens once.
            activity.isConfirmDialogDismissed = true;
            if (activity.deletePendingAfterDismiss) {
                activity.deletePendingAfterDismiss = false;
                activity.onBackPressed();
            }
        }
    }

    private static class DeleteTrendCallback implements BaseProxy.Callback<DelCommentProxyEx.Param> {
        private final ExTrendDetailActivity activity;

        DeleteTrendCallback(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(DelCommentProxyEx.Param result) {
            // The result is handled on the UI thread, because onTrendDeleted changes views and may
            // close the page.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.onTrendDeleted();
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
                    // Shows the server's message, or a fixed failure text when it is empty.
                    callShowToast(activity, TextUtils.isEmpty(msg) ? "删除失败" : msg);
                }
            });
        }
    }

    /**
     * The exit animation's end hands over to the given action.
     */
    private static class ExitAnimatorListener extends AnimatorListenerAdapter {
        private final ExTrendDetailActivity activity;
        private final Runnable callback;

        ExitAnimatorListener(ExTrendDetailActivity activity, Runnable callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // With no callback the animation simply ends and the page stays open.
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * Fades the page background out with the exit animation.
     */
    private static class ExitColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final ExTrendDetailActivity activity;
        private final int red;
        private final int green;
        private final int blue;

        ExitColorUpdateListener(ExTrendDetailActivity activity, int red, int green, int blue) {
            this.activity = activity;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animated value becomes the alpha, so 0.5 gives (int) 127.5 = 127 over the
            // theme's red, green and blue.
            float fraction = (Float) animation.getAnimatedValue();
            if (activity.topLevelArea != null) {
                activity.topLevelArea.setBackgroundColor(Color.argb((int) (255 * fraction), red, green, blue));
            }
        }
    }

    /**
     * Likes the trend once; a liked trend only says so.
     */
    private static class FavourClickListener implements View.OnClickListener {
        private final ExTrendDetailActivity activity;

        FavourClickListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Likes are never taken back here; a trend already liked only shows a hint.
            if (callIsFavoured(activity.trendItem.getFavoured())) {
                callShowToast(activity, "你已经赞过啦");
            } else {
                activity.postFavour();
            }
        }
    }

    /**
     * A like that went through counts, and the user joins the likers' row.
     */
    private static class FavourTrendCallback implements BaseProxy.Callback<FavourCommentProxyEx.Param> {
        private final ExTrendDetailActivity activity;

        FavourTrendCallback(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(final FavourCommentProxyEx.Param result) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Falls back to the current join count when the answer has none.
                    int joinNum = result.topicJoinNum != null ? result.topicJoinNum : activity.topicContext.getTopicJoinNum();
                    // The user enters the likers row with the animation; the later
                    // updateFavourState then finds the id already present and adds nothing again.
                    callAddFavourUserIfAbsent(activity, activity.opUserId, true);
                    callUpdateFavourState(activity, true, activity.trendItem.getFavourNum() + 1, joinNum);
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
                    callShowToast(activity, TextUtils.isEmpty(msg) ? "点赞失败" : msg);
                }
            });
        }
    }

    /**
     * A reply's like that went through marks the reply liked and counts it.
     */
    private static class FavourReplyCallback implements BaseProxy.Callback<FavourReplyProxyEx.Param> {
        private final ExTrendDetailActivity activity;

        FavourReplyCallback(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(final FavourReplyProxyEx.Param result) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Every shown entry with the liked id is marked and counted. These are the
                    // same objects held in the hot and newest groups, so both stay in step.
                    for (ReplyEntry entry : activity.allReplies) {
                        if (entry != null && result.replyId != null && result.replyId.equals(entry.getReplyId())) {
                            entry.setFavoured(true);
                            entry.setFavourNum(entry.getFavourNum() + 1);
                        }
                    }
                    activity.notifyAdapter();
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
                    callShowToast(activity, TextUtils.isEmpty(msg) ? "点赞失败" : msg);
                }
            });
        }
    }

    /**
     * Shares the trend with its first picture; the share count goes up when it went through.
     */
    private static class ShareClickListener implements View.OnClickListener {
        private final ExTrendDetailActivity activity;

        ShareClickListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            List<PicInfo> pics = activity.trendItem.getPicInfos();
            // Uses the first picture's full URL, or none when the trend has no pictures.
            String picUrl = pics != null && !pics.isEmpty() ? pics.get(0).getUrl() : null;
            TopicShare.shareTrend(activity.topicContext, activity.trendItem.getTrendId(),
                    activity.topicContext.getTopicTitle(), picUrl, activity.trendItem.getContent(),
                    TopicShare.LaunchSource.TREND_DETAIL, new TopicShare.ShareTrendCallback() {
                        @Override
                        public void onSuccess(int shareChannel, int shareType) {
                            // Only a successful share raises the count, and the new count is
                            // written into the result.
                            callUpdateShareCount(activity, activity.trendItem.getShareNum() + 1);
                        }

                        @Override
                        public void onFailure(int shareChannel, int shareType) {
                        }
                    });
        }
    }

    /**
     * The report menu's outcome: the trend itself masked closes the page, a reply masked leaves
     * the list.
     */
    private static class ReportDialogCallback implements TopicReportDialog.Listener {
        private final ExTrendDetailActivity activity;

        ReportDialogCallback(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(String contentId, String userId) {
            // A masked item matching the trend's id closes the page; any other id is taken as a
            // reply and removed from the list.
            if (contentId != null && contentId.equals(activity.trendItem.getTrendId())) {
                activity.onContextMaskDone();
            } else if (contentId != null) {
                callRemoveReplyAndRefresh(activity, contentId);
            }
        }

        @Override
        public void onCompleteWithExtra(String contentId, String userId, String extra) {
            onComplete(contentId, userId);
        }
    }

    /**
     * A fast swipe to the right leaves the page.
     */
    private static class TrendGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final ExTrendDetailActivity activity;

        TrendGestureListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling with a missing start or end event is never handled here.
            if (e1 == null || e2 == null) {
                return false;
            }
            float dx = e2.getX() - e1.getX();
            float dy = e2.getY() - e1.getY();
            // A swipe must go right by more than 100dp, move more than twice as far sideways as up
            // or down, and reach a horizontal speed above 1000. For example, dx 300 and dy 100
            // passes the ratio test, since 300 > 200.
            if (dx > DeviceUtils.dipToPx(activity, 100) && Math.abs(dx) > 2 * Math.abs(dy) && velocityX > 1000) {
                activity.onBackPressed();
                return true;
            }
            return false;
        }
    }

    /**
     * A tap on a reply answers it.
     */
    private static class ReplyContentClickListener implements View.OnClickListener {
        private final ReplyAdapter adapter;
        private final ReplyEntry reply;
        private final CommentUserInfoProxy.UserInfo userInfo;

        ReplyContentClickListener(ReplyAdapter adapter, ReplyEntry reply, CommentUserInfoProxy.UserInfo userInfo) {
            this.adapter = adapter;
            this.reply = reply;
            this.userInfo = userInfo;
        }

        @Override
        public void onClick(View v) {
            // The row's view is expected to belong to this activity, as the adapter was built with
            // it as context.
            ExTrendDetailActivity activity = (ExTrendDetailActivity) v.getContext();
            activity.getEditHelper().startReplyEdit(activity, activity.topicContext, activity.trendItem, reply,
                    userInfo != null ? userInfo.nickName : null);
        }
    }

    /**
     * A long press on a reply opens its report menu.
     */
    private static class ReplyContentLongClickListener implements View.OnLongClickListener {
        private final ReplyAdapter adapter;
        private final ReplyEntry reply;

        ReplyContentLongClickListener(ReplyAdapter adapter, ReplyEntry reply) {
            this.adapter = adapter;
            this.reply = reply;
        }

        @Override
        public boolean onLongClick(View v) {
            callReportReply((ExTrendDetailActivity) v.getContext(), reply);
            return true;
        }
    }

    private static class ReplyItemLongClickListener implements View.OnLongClickListener {
        private final ReplyAdapter adapter;
        private final ReplyEntry reply;

        ReplyItemLongClickListener(ReplyAdapter adapter, ReplyEntry reply) {
            this.adapter = adapter;
            this.reply = reply;
        }

        @Override
        public boolean onLongClick(View v) {
            callReportReply((ExTrendDetailActivity) v.getContext(), reply);
            return true;
        }
    }

    /**
     * Likes a reply not yet liked.
     */
    private static class ReplyFavourClickListener implements View.OnClickListener {
        private final ReplyAdapter adapter;
        private final ReplyEntry reply;
        private final ImageView icon;

        ReplyFavourClickListener(ReplyAdapter adapter, ReplyEntry reply, ImageView icon) {
            this.adapter = adapter;
            this.reply = reply;
            this.icon = icon;
        }

        @Override
        public void onClick(View v) {
            // A reply already liked ignores the tap; otherwise the like request goes out.
            if (!reply.isFavoured()) {
                callFavourReply((ExTrendDetailActivity) v.getContext(), reply);
            }
        }
    }

    /**
     * Feeds the page from the comment model: the trend's detail, its replies, the likers and
     * their profiles, and the topic's title when it was missing.
     */
    private static class CommentModelCallback extends CommentModel.ListenerAdapter {
        private final ExTrendDetailActivity activity;

        CommentModelCallback(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCommentUpdated(final CommentEntry commentEntry, final Integer favourTotal) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the entry is null, the second value reaches showNoDataTips, which
                    // compares it with the data-not-exist error code.
                    callOnCommentLoaded(activity, commentEntry, favourTotal);
                }
            });
        }

        @Override
        public void onReplyListLoaded(final boolean status, final String id, final List<ReplyEntry> entries,
                                      final int alHeadTotal, final int alTotal, final Integer cbTotal,
                                      final List<ReplyEntry> subReplyEntries, final int levelLimit) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Values go over by position: alHeadTotal becomes begin_sec, alTotal
                    // begin_usec, cbTotal the total, subReplyEntries the hot replies and
                    // levelLimit hotStart.
                    activity.onRepliesLoaded(status, id, entries, alHeadTotal, alTotal, cbTotal, subReplyEntries, levelLimit);
                }
            });
        }

        @Override
        public void onUserIdsLoaded(final boolean status, final List<String> ids, int isFinished, final int total) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Passes 0 as the comment id; only the status and the ids are used on the
                    // other side.
                    callApplyFavourUsers(activity, status, ids, 0, total);
                }
            });
        }

        @Override
        public void onUserInfoLoaded(final Map<String, CommentUserInfoProxy.UserInfo> results) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.onUserInfoLoaded(results, false);
                }
            });
        }

        @Override
        public void onTopicInfoLoaded(final String streamerType, final String streamerText, String anchorId,
                                      final String topicTitle, final String topicIconUrl) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The streamer text is taken as the topic digest and the icon URL as the topic
                    // picture; no detail URL is given.
                    activity.onTopicUpdated(activity.topicContext.getTopicId(), topicTitle, topicIconUrl,
                            streamerText, null);
                }
            });
        }
    }

    /**
     * Plain entry: the action bar slides in; the comment list shows once it is in place.
     */
    private static class EntryAnimationRunnable implements Runnable {
        private final ExTrendDetailActivity activity;

        EntryAnimationRunnable(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Set before the slide starts, so a detail that arrives meanwhile is held back by
            // onCommentLoaded.
            activity.actionBarAnimating = true;
            ObjectAnimator anim = ObjectAnimator.ofFloat(activity.actionBarView, "translationY",
                    0 - activity.actionBarView.getHeight(), 0.0F);
            anim.setDuration(300L);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    activity.actionBarAnimating = false;
                    // Shows the list if the detail arrived during the slide and refreshes the
                    // card.
                    activity.startRefresh();
                }
            });
            anim.start();
        }
    }

    /**
     * Animated entry, the reverse of runExitAnimation: the compact copy moves from where the item
     * sat on the previous screen to its place, the bars slide in and the background fades in.
     * Then the list takes over from the copy.
     */
    private static class EntryPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        private final ExTrendDetailActivity activity;
        private final int red;
        private final int green;
        private final int blue;

        EntryPreDrawListener(ExTrendDetailActivity activity, int red, int green, int blue) {
            this.activity = activity;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        @Override
        public boolean onPreDraw() {
            // Runs once. With no old rectangle the copy does not move, while the bars and
            // background still animate.
            activity.compactTopItemMiddle.getViewTreeObserver().removeOnPreDrawListener(this);
            int[] loc = new int[2];
            activity.tempTrendItemView.getLocationOnScreen(loc);
            float dy = activity.trendItemScreenRect != null ? activity.trendItemScreenRect.top - loc[1] : 0.0F;
            activity.actionBarView.setVisibility(View.VISIBLE);
            activity.inputArea.setVisibility(View.VISIBLE);
            ObjectAnimator anim0 = ObjectAnimator.ofFloat(activity.actionBarView, "translationY",
                    0 - activity.actionBarView.getHeight(), 0.0F);
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(activity.inputArea, "translationY",
                    activity.inputArea.getHeight(), 0.0F);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(activity.tempTrendItemView, "translationY", dy, 0.0F);
            ValueAnimator anim3 = ValueAnimator.ofFloat(0.0F, 1.0F);
            // The same colour listener as the exit, here driven from 0 to 1 so the background
            // fades in.
            anim3.addUpdateListener(new ExitColorUpdateListener(activity, red, green, blue));
            AnimatorSet set = new AnimatorSet();
            set.playTogether(anim0, anim1, anim2, anim3);
            set.setInterpolator(new DecelerateInterpolator(0.5f));
            set.setDuration(300L);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The list takes the card's place, history is recorded and the copy is hidden;
                    // the favourite state is only loaded now on this path.
                    activity.commentListView.setVisibility(View.VISIBLE);
                    activity.recordHistory();
                    activity.tempTrendItemView.setVisibility(View.INVISIBLE);
                    activity.loadFavoriteStatus();
                }
            });
            set.start();
            return true;
        }
    }

    /**
     * A comment sent from the editor joins the newest replies and counts.
     */
    private static class EditResultListener extends com.tencent.gamemgc.topic.edit.v2.TopicEditFragment.CommentEditListenerAdapter {
        private final ExTrendDetailActivity activity;

        EditResultListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCommentSent(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry newComment) {
            if (newComment != null) {
                // The new comment joins the newest replies at the front.
                callAddNewReply(activity, newComment);
            }
            // The count goes up by one even when no comment object came back.
            callUpdateCommentCount(activity, activity.trendItem.getCommentNum() + 1, activity.topicContext.getTopicJoinNum());
        }

        @Override
        public void onCommentFailed(Object requester, TopicContext topicContext, TrendItem trendItem, Integer nErrCode, String strErrMsg) {
            // An error code of -1 or a null code shows nothing; any other code shows the message
            // or a fixed text.
            if (nErrCode != null && nErrCode != -1) {
                callShowToast(activity, TextUtils.isEmpty(strErrMsg) ? "评论失败" : strErrMsg);
            }
        }
    }

    /**
     * A reply sent from the editor joins the newest replies and counts.
     */
    private static class EditStateListener extends com.tencent.gamemgc.topic.edit.v2.TopicEditFragment.ReplyEditListenerAdapter {
        private final ExTrendDetailActivity activity;

        EditStateListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReplySent(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry comment,
                                String replyText, ReplyEntry newComment) {
            if (newComment != null) {
                callAddNewReply(activity, newComment);
            }
            // Counted like a new comment: one more on the trend and written into the result.
            callUpdateCommentCount(activity, activity.trendItem.getCommentNum() + 1, activity.topicContext.getTopicJoinNum());
        }

        @Override
        public void onReplyFailed(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry comment,
                                  String replyText, Integer nErrCode, String strErrMsg) {
            // Same rule as for comments: codes -1 and null stay silent.
            if (nErrCode != null && nErrCode != -1) {
                callShowToast(activity, TextUtils.isEmpty(strErrMsg) ? "回复失败" : strErrMsg);
            }
        }
    }

    private static class EditDismissListener extends TopicEditFragmentHelper.OnContainerVisibilityChangedListenerAdapter {
        private final ExTrendDetailActivity activity;

        EditDismissListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Keeps the trend in the browsing history once its game is known: type 12 records the topic
     * with the trend as its sub id.
     */
    private static class HistoryRecordCallback implements GameIdentity.IGameIdentityListener {
        private final ExTrendDetailActivity activity;

        HistoryRecordCallback(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGameIdentityReady(GameIdentity gameIdentity) {
            // Without a game identity no history entry is written.
            if (gameIdentity == null) {
                return;
            }
            TopicContext topic = activity.topicContext;
            List<PicInfo> pics = activity.trendItem.getPicInfos();
            // Uses the trend's first thumbnail, or the topic picture when the trend has none.
            String picUrl = pics != null && !pics.isEmpty() ? pics.get(0).getThumbUrl() : topic.getTopicPicUrl();
            InterfaceLayforGameJoy.saveHistoryRecord(new HistoryRecordDataItem(topic.getTopicTitle(),
                    activity.trendItem.getContent(), gameIdentity.getGameId(), picUrl, System.currentTimeMillis(),
                    topic.getTopicDetailUrl(), topic.getTopicId(), 12, BUSINESS_ID.BID_TOPIC.getValue(),
                    activity.trendItem.getTrendId()));
        }
    }

    /**
     * Adds the trend to the favourites, or takes it out; one request at a time.
     */
    private static class FavoriteClickListener implements View.OnClickListener {
        private final ExTrendDetailActivity activity;

        FavoriteClickListener(ExTrendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A request still running ignores further taps; FavoriteListener clears the flag when
            // the answer comes.
            if (activity.isFavouriting) {
                return;
            }
            activity.isFavouriting = true;
            Integer zoneId = Integer.valueOf(activity.topicContext.getAppId());
            // The current state picks the request: a favourite is removed, otherwise the trend is
            // added; the icon changes only when the answer reports success.
            if (activity.isFavourited) {
                activity.favoriteManager.removeFromFavorite(zoneId, activity.topicContext.getTopicId(),
                        activity.trendItem.getTrendId(), FavoriteManager.FAV_301, activity.favoriteListener);
            } else {
                activity.favoriteManager.addToFavorite(zoneId, activity.topicContext.getTopicId(),
                        activity.trendItem.getTrendId(), FavoriteManager.FAV_301, activity.favoriteListener);
            }
        }
    }
}
