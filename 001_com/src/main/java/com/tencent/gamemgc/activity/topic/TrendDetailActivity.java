/*
 * Shows one trend of a PK topic together with its comments, and can animate in from the rectangle
 * the trend occupied on the calling screen. The static start and launch methods send topic ids
 * containing "PK_" to this activity and all others to ExTrendDetailActivity, packing the extras
 * that parseIntent reads back. onCreate sets up client identity, the comment model and a trend
 * header inside the list, plus an optional overlay copy ("temp" views) used during the
 * transitions; most header setters write to both copies. Comments are paged through CommentModel
 * with a (sec, usec) cursor where 0/0 means the first page. Favour, comment-count, delete and mask
 * changes write into trendItem and topicContext and then re-publish the activity result.
 */
package com.tencent.gamemgc.activity.topic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.activity.CommentActivity;
import com.tencent.gamemgc.activity.topic.special.AddHotListManager;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.ui.base.HorizontalLabelLayout;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.IPagingListView;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.IPullToRefresh;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.SybUserInfo;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.DelCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.FavourCommentProxyEx;
import com.tencent.gamemgc.model.favmanager.FavoriteManager;
import com.tencent.gamemgc.model.report.TopicTrackEvent;
import com.tencent.gamemgc.star.home.StarHomeActivity;
import com.tencent.gamemgc.topic.detail.v1.ExTrendDetailActivity;
import com.tencent.gamemgc.topic.edit.v2.TopicEditFragmentHelper;
import com.tencent.mgcproto.commentsvr.commentsvr_err_code;
import com.tencent.mgcproto.commentsvr.pk_topic_type;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Registered with EventCenter in onCreate and removed in onDestroy; the Observer callback only
 * reacts to "PreViewSavedEvent" events.
 */
public class TrendDetailActivity extends MGCActivity  implements Observer {
    private static final String TAG = "devname|TrendDetailActivity";

    /**
     * Request code given to the TopicEditFragmentHelper; onActivityResult hands every result to
     * that helper before calling super.
     */
    private static final int REQCODE = 100;

    TopicContext topicContext;
    TrendItem trendItem;
    /**
     * Read from the "isTrendItemCompleted" extra. When true, the hot flag and PK side shown in the
     * header stay at the values the intent carried instead of following later server data.
     */
    private boolean trendItemCompleted = false;
    /**
     * Only read when trendItemCompleted is true, and parseIntent overwrites it in that case. The
     * default 2 is not the hot value, because isHotFlag accepts only 1.
     */
    private int initialTrendFlag = 2;
    private int trendRank = 0;

    /**
     * Like initialTrendFlag, this is captured from the intent's trend only when the trend is
     * completed.
     */
    private pk_topic_type initialPkSide = pk_topic_type.PK_TYPE_NONE;

    /**
     * Identity values filled by initClientInfo before parseIntent runs; they feed CommentModel,
     * the proxies and the edit helper.
     */
    private String clientIp;
    private byte[] sessionKey;
	private String qtAccessToken;
    private Integer clientType;
    private String opUUID;
    /**
     * "topicId|trendId", built once in onCreate and used as the prefix of every logInfo and
     * logDebug line.
     */
    private String trendKey;
    /**
     * A single Toast that is re-texted and re-shown, so a new message replaces the one on screen
     * instead of queuing behind it.
     */
    private Toast messageToast;
    MGCPullToRefreshPagingListView commentList;
    View tempTrendItemView;
    /**
     * Makes the pre-draw listener start playEntryAnimation only once, although that listener keeps
     * firing on every frame.
     */
    boolean entryAnimated;
    // a completed item opened fresh uses the ex layout, which plays the entry animation
    boolean exLayout;
    boolean entryAnimStarted;
    // when set, the next refresh shows the comment list and records the topic visit
    boolean pendingShowComments;
    private CommentModel commentModel;
    /**
     * The same LinkedList instance is handed to commentAdapter. It must be mutated in place and
     * followed by notifyDataSetChanged; replacing the reference would detach it from the adapter.
     */
    List<CommentItem> commentItems;
    /**
     * Paging cursor for replies. 0/0 marks a first-page load, which makes onRepliesGot replace the
     * list rather than append to it.
     */
    private int commentSec;
    private int commentUsec;
    private CommentUserInfoProxy.UserInfo selfUserInfo;
    /**
     * User details keyed by uuid. They are seeded from the trend owner, extended by mergeUserInfos
     * and read through findUserInfo.
     */
    private Map<String, CommentUserInfoProxy.UserInfo> userInfoMap = new HashMap<String, CommentUserInfoProxy.UserInfo>();
    private DelCommentProxyEx delCommentProxy;

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    /**
     * Same as startWithRank with rank 0. The caller receives the result set by setResultWithFlags
     * under requestCode.
     */
    public static void start(Activity activity, int requestCode, TopicContext topicContext,
                             TrendItem trendItem, Boolean isTrendItemCompleted, Rect trendItemScreenLocation) {
        startWithRank(activity, requestCode, topicContext, trendItem, isTrendItemCompleted, trendItemScreenLocation, 0);
    }

    public static void startWithRank(Activity activity, int requestCode, TopicContext topicContext,
                             TrendItem trendItem, Boolean isTrendItemCompleted, Rect trendItemScreenLocation, int trendRank) {
        try {
            Intent intent;
            // Routing rule: for example, a topic id "PK_42" opens this class, and "42" opens
            // ExTrendDetailActivity with the same extras. A null topic id or a start failure is
            // caught and printed, and then no activity is opened.
            if (topicContext.getTopicId().contains("PK_")) {
                intent = putExtras(new Intent(activity, TrendDetailActivity.class), topicContext, trendItem, isTrendItemCompleted, trendItemScreenLocation, trendRank);
            } else {
                intent = putExtras(new Intent(activity, ExTrendDetailActivity.class), topicContext, trendItem, isTrendItemCompleted, trendItemScreenLocation, trendRank);
            }
            activity.startActivityForResult(intent, requestCode);
            // With a source rectangle the system transition is switched off, so the only visible
            // motion is the activity's own entry animation.
            if (trendItemScreenLocation != null) {
                activity.overridePendingTransition(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes null for both the completion flag and the rectangle. A null Boolean extra reads back
     * as false in getBooleanExtra, so such a launch never uses the ex layout.
     */
    public static void launch(Context context, TopicContext topicContext, TrendItem trendItem) {
        launchWithFlags(context, topicContext, trendItem, null, null);
    }

    public static void launchWithFlags(Context context, TopicContext topicContext, TrendItem trendItem,
            Boolean isTrendItemCompleted, Rect trendItemScreenLocation) {
        launchWithRank(context, topicContext, trendItem, isTrendItemCompleted, trendItemScreenLocation, 0);
    }

    public static void launchWithRank(Context context, TopicContext topicContext, TrendItem trendItem,
            Boolean isTrendItemCompleted, Rect trendItemScreenLocation, int trendRank) {
        try {
            Intent intent;
            if (topicContext.getTopicId().contains("PK_")) {
                intent = putExtras(new Intent(context, TrendDetailActivity.class), topicContext, trendItem, isTrendItemCompleted, trendItemScreenLocation, trendRank);
            } else {
                intent = putExtras(new Intent(context, ExTrendDetailActivity.class), topicContext, trendItem, isTrendItemCompleted, trendItemScreenLocation, trendRank);
            }
            // Starting from a non-Activity context, such as an application or service context,
            // requires FLAG_ACTIVITY_NEW_TASK. Unlike start, no result comes back from this path.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The extra keys written here are the ones parseIntent reads; a key renamed in only one place
     * silently yields null or default values.
     */
    private static Intent putExtras(Intent intent, TopicContext topicContext, TrendItem trendItem,
            Boolean isTrendItemCompleted, Rect trendItemScreenLocation, int trendRank) {
        if (intent == null) {
            return null;
        }

        intent.putExtra("topicContext", topicContext);
        intent.putExtra("trendItem", trendItem);
        intent.putExtra("isTrendItemCompleted", isTrendItemCompleted);
        intent.putExtra("trendItemScreenLocation", trendItemScreenLocation);
        intent.putExtra("trendRank", trendRank);

        return intent;
    }

    /**
     * Any exception while reading the extras is printed and calls finish(). onCreate still carries
     * on after this method returns.
     */
    private void parseIntent() {
        Intent intent = getIntent();

        try {
            topicContext = intent.getParcelableExtra("topicContext");
            trendItem = intent.getParcelableExtra("trendItem");
            trendItemCompleted = intent.getBooleanExtra("isTrendItemCompleted", false);
            // The flag and PK side are snapshotted here because later refreshes replace the
            // trend's values while a completed trend must keep showing the originals.
            if (trendItemCompleted) {
                initialTrendFlag = trendItem.getTrendFlag();
                initialPkSide = trendItem.getPkType();
            }
            // screenLocation is the on-screen rectangle of the tapped item. Its top edge is the
            // target that the pre-draw fade and the exit slide are measured against.
            screenLocation = intent.getParcelableExtra("trendItemScreenLocation");
            trendRank = intent.getIntExtra("trendRank", 0);

            ALog.d(TAG,
                    String.format("[parseIntent] topicContext = %s, trendItem = %s, isTrendItemCompleted = %s, trendItemScreenLocation = %s, trendRank = %s", 
                            topicContext, trendItem, trendItemCompleted, screenLocation, trendRank));
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Resolves the game asynchronously and then saves a history entry. The picture is the first
     * trend picture's thumbnail, or the topic picture when the trend has none or its list is null.
     */
    final void recordHistory() {
        GameIdentity.findByGameIdAsync(topicContext.getAppId(), new GameIdentity.IGameIdentityListener() {
            public void onGameIdentityReady(GameIdentity game) {
                List<PicInfo> pics = trendItem.getPicInfos();
                String picUrl = pics != null && !pics.isEmpty() ? pics.get(0).getThumbUrl() : topicContext.getTopicPicUrl();
                InterfaceLayforGameJoy.saveHistoryRecord(new HistoryRecordDataItem(topicContext.getTopicTitle(),
                        trendItem.getContent(), game.getGameId(), picUrl, System.currentTimeMillis(),
                        topicContext.getTopicDetailUrl(), topicContext.getTopicId(), 12, BUSINESS_ID.BID_TOPIC.getValue(),
                        trendItem.getTrendId()));
            }
        });
    }

    /**
     * Publishes the current trend and topic as the result with neither delete nor mask set. It
     * runs after every favour or comment-count change, so the caller always receives the latest
     * counts.
     */
    private void finishWithResult() {
        setResultWithFlags(false, false);
    }

    /**
     * deleted or masked additionally broadcasts the topic-post event. With a trend the result is
     * RESULT_OK and carries both objects and the two flags; without one it is RESULT_CANCELED.
     */
    private void setResultWithFlags(boolean deleted, boolean masked) {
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
     * Broadcasts event what=5 from source "UserCenterTopicPost" with params [topicId, trendId].
     * Exceptions, for example from a null topicContext, are printed and swallowed.
     */
    private void notifyTopicPosted() {
        try {
            Event e = Event
                    .obtain(5, new EventSource(
                            "UserCenterTopicPost"));
            e.params = new Object[] {
                    topicContext.getTopicId(),
                    trendItem.getTrendId()
            };
            EventCenter.getInstance().notify(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Must run before parseIntent and initCommentModel, since selfUserInfo and opUUID are needed
     * by initCommentModel, findUserInfo and updateDeleteVisibility.
     */
    private void initClientInfo() {
        clientType = 301;
        opUUID = MGCContext.getInstance().getUuid();
        SybUserInfo selfInfo = SybUserInfoManager.getInstance().getSybUserInfo();
        selfUserInfo = new CommentUserInfoProxy.UserInfo(opUUID, selfInfo.getNickName(), selfInfo.getHeadUrl(), selfInfo.getFlag());
        clientIp = "";
        try {
            WifiManager wifiManager = (WifiManager) this.getSystemService(WIFI_SERVICE);
            String ip = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
            if (ip != null)
                clientIp = ip;
        } catch (Exception e) {
            e.printStackTrace();
        }
        sessionKey = MGCContext.getInstance().getSessionKey();
        qtAccessToken = MGCContext.getInstance().getQtAccessToken();
        // The access token is logged only as "***" (or "" when empty), never in clear text.
        ALog.d(TAG, String.format("clientType = %d, opUUID = %s, clientIP = %s, qtAccessToken = %s", clientType, opUUID, clientIp,
                TextUtils.isEmpty(qtAccessToken) ? "" : "***"));
    }

    private void initTrendKey() {
        trendKey = String.format("%s|%s", topicContext.getTopicId(), trendItem.getTrendId());
    }

    private String getTrendKey() {
        return trendKey;
    }

    private void logInfo(String msg) {
        ALog.i(TAG, String.format("[%s]: %s", getTrendKey(), msg));
    }

    private void logDebug(String msg) {
        ALog.d(TAG, String.format("[%s]: %s", getTrendKey(), msg));
    }

    private void showToast(String msg) {
        messageToast.setText(msg);
        messageToast.show();
    }

    /**
     * Looks up windowBackground in the theme the manifest assigns to this activity. The 0xD9D9D9
     * fallback is kept if the attribute cannot be read as a color. Callers use only its RGB parts.
     */
    private int getBackgroundColor() {
        int bgColor = 0xD9D9D9;
        try {
            TypedArray styledAttributes = getTheme().obtainStyledAttributes(
                    getWindowBackgroundAttr(), new int[] { android.R.attr.windowBackground });
            bgColor = styledAttributes.getColor(0, bgColor);
            styledAttributes.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bgColor;
    }

    /**
     * Shares the shown trend with its first picture; source names the caller in the log.
     */
    private void showShareBySource(TopicContext topicContext, String source) {
        if (topicContext == null || trendItem == null) {
            return;
        }
        logDebug("[showShareBySource] source = " + source);
        List<PicInfo> pics = trendItem.getPicInfos();
        String picUrl = pics != null && !pics.isEmpty() ? pics.get(0).getUrl() : null;
        TopicShare.shareTrend(topicContext, trendItem.getTrendId(), topicContext.getTopicTitle(), picUrl,
                trendItem.getContent(), TopicShare.LaunchSource.TREND_DETAIL);
    }

    /**
     * The theme this activity runs with, as the manifest gives it.
     */
    private int getWindowBackgroundAttr() throws PackageManager.NameNotFoundException {
        return getPackageManager().getActivityInfo(getComponentName(), 0).getThemeResource();
    }

    /**
     * Puts the screen into its pre-animation state: the list is hidden, the overlay copy is shown
     * and filled, and the action bar and input area are shifted by their own heights so they sit
     * just off the top and bottom edges.
     */
    private void prepareEntryAnimation() {
        // 此时触发，界面上只有即将开始动画的相关部分
        commentList.setVisibility(View.INVISIBLE);
        tempTrendItemView.setVisibility(View.VISIBLE);
        // The overlay is filled and page one requested now, so the overlay shows real content
        // while it moves.
        updateTrendItemView();
        requestTrendDetail();
        updateNoCommentsTips();
        actionBar.setVisibility(View.INVISIBLE);
        // Heights are read before layout here, so they may still be 0; in that case the bars are
        // merely invisible rather than shifted.
        ViewHelper.setTranslationY(actionBar, 0 - actionBar.getHeight());
        inputArea.setVisibility(View.INVISIBLE);
        ViewHelper.setTranslationY(inputArea, inputArea.getHeight());

        topLevelArea = (ViewGroup) findViewById(R.id.top_level_area);

        final int bgColor = getBackgroundColor();
        final int redOrigin = Color.red(bgColor);
        final int greenOrigin = Color.green(bgColor);
        final int blueOrigin = Color.blue(bgColor);
        topLevelArea.setBackgroundColor(bgColor);

        // Runs before every frame of the overlay's middle area. The first frame with a usable
        // screenLocation starts the entry, and every later frame recolours the background from the
        // overlay's current position.
        tempMiddleArea.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Only a positive top counts as usable. With top <= 0 the entry is never started
                // from here and each frame takes the colour branch.
                if (!entryAnimated && screenLocation.top > 0) {
                    entryAnimated = true;
                    // 一切准备就绪，预览图准备完毕，开始动画
                    playEntryAnimation();
                } else {
                    int[] location = new int[2];
                    tempMiddleArea.getLocationOnScreen(location);

                    // percent compares the overlay's bottom edge, less half the top gap, with the
                    // source item's top. alpha is 0 up to 0.1, 1 from 0.9, and (percent - 0.1) /
                    // 0.8 in between. Example: percent 0.5 gives alpha 0.5, so a 0xD9 (217) red
                    // channel becomes 108. alpha 1 gives black, and alpha 0 gives the full theme
                    // colour.
                    float percent = (float) (location[1] + tempMiddleArea.getHeight() - topGap.getHeight()/2) / screenLocation.top;
                    float alpha = percent <= 0.1f ? 0 : (percent >= 0.9f ? 1: (percent - 0.1f) * 255 / 0.8f / 255);
                    int newRed = (int) (redOrigin * (1 - alpha));
                    int newGreen = (int) (greenOrigin * (1 - alpha));
                    int newBlue = (int) (blueOrigin * (1 - alpha));
                    int newColor = Color.argb(0xFF, newRed, newGreen, newBlue);

                    topLevelArea.setBackgroundColor(newColor);
                }

                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null)
            return gestureDetector.onTouchEvent(event);
        else
            return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Events go to the detector before any child view sees them; only a true result would
        // consume them here.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event))
            return true;
        return super.dispatchTouchEvent(event);
    }

    /**
     * Order matters: client info and extras must exist before the trend key, the ex-layout
     * decision must precede setContentView, the comment model must exist before views issue
     * requests, and views must exist before either animation path touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initClientInfo();
        parseIntent();
        initTrendKey();

        // The ex layout, with its overlay and entry animation, is used only for a completed trend
        // on a fresh creation. A recreated activity with saved state uses the plain layout and
        // skips the animation.
        exLayout = trendItemCompleted && savedInstanceState == null;

        super.onCreate(savedInstanceState);

        // With ADJUST_NOTHING the keyboard does not resize or pan the window, so the animated bars
        // keep their measured positions.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(exLayout ? R.layout.mgc_activity_trend_detail_ex : R.layout.mgc_activity_trend_detail);
        messageToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        initCommentModel();
        initViews();
        requestFavoriteStatus();

        // The topic is fetched only if its title, digest or picture is missing; the callback fills
        // topicContext and redraws the header.
        if (TextUtils.isEmpty(topicContext.getTopicTitle())
                || TextUtils.isEmpty(topicContext.getTopicDigest())
                || TextUtils.isEmpty(topicContext.getTopicPicUrl())) {
            requestTopicInfo();
        }

        gestureDetector = new GestureDetector(this, gestureListener);

        if (exLayout) {
            prepareEntryAnimation();
        } else {
            playEntryAnimation();
        }

        // Entry is reported once per fresh creation. The source is the topic screen when a
        // completed trend was passed in, and "others" otherwise.
        if (savedInstanceState == null) {
            new TopicReportHelper(topicContext)
                .enterTrendDetail(trendItem.getTrendId(), trendItemCompleted ?
                    TopicReportHelper.EnterTrendDetailSource.FROM_TOPIC_ACTIVITY
                    : TopicReportHelper.EnterTrendDetailSource.FROM_OTHERS);
        }
        // Topic tracking is started only for the plain layout; onDestroy ends it under the same
        // condition.
        if (!exLayout && topicContext != null) {
            TopicTrackEvent.getInstance().startTopicTrack(
                    topicContext.getAppId(),
                    topicContext.getTopicType(),
                    topicContext.getTopicId(),
                    String.format("%s-onCreate", this.getClass().getSimpleName()));
        }

        AddHotListManager.getInstance().checkCurrentUserAddHotListRule();
        // Subscribes to the "PreViewSavedEvent" source. The third argument is what EventCenter
        // uses to select the event code delivered here.
        EventCenter.getInstance().addUIObserver(this, "PreViewSavedEvent", 1);
    }

    @Override
    public void onNotify(Event event) {
        if (event == null || !"PreViewSavedEvent".equalsIgnoreCase(event.source.name)) {
            return;
        }   
        
        Object[] arr = (Object[]) event.params;
        if (arr.length > 0 && (arr[0] instanceof TrendDetailActivity)) {
            switch (event.what) {
            case 1:
                new TopicReportHelper(topicContext).savePhoto(trendItem.getTrendId());
                break;
            default:
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!exLayout && topicContext != null) {
            TopicTrackEvent.getInstance().endTopicTrack(
                    String.format("%s-onDestroy", this.getClass().getSimpleName()));
        }
        EventCenter.getInstance().removeObserver(this);
    }

    /**
     * Brings the bars back and shows the comment list. The list is hidden and page one requested
     * at once, and the rest is posted to the action bar's queue so it runs after the current frame
     * work.
     */
    private void playEntryAnimation() {
        if (commentList != null) {
            logDebug("[postEntryAnimation] about to set lsvComments GONE");
            commentList.setVisibility(View.GONE);
        }

        requestTrendDetail();

        actionBar.post(new Runnable() {
            public void run() {
                actionBar.setVisibility(View.VISIBLE);
                ViewHelper.setTranslationY(actionBar, 0);
                inputArea.setVisibility(View.VISIBLE);
                ViewHelper.setTranslationY(inputArea, 0);
                // pendingShowComments makes the startRefresh below show the list and record the
                // history entry.
                pendingShowComments = true;
                startRefresh();
            }
        });
    }

    /**
     * When a show is pending, the history entry is saved only if the list was not already visible,
     * so repeated refreshes do not add duplicate records. The header is redrawn on every call.
     */
    final void startRefresh() {
        if (commentList != null) {
            if (pendingShowComments) {
                pendingShowComments = false;
                logDebug("[startRefresh] about to set lsvComments VISIBLE");
                int visibility = commentList.getVisibility();
                commentList.setVisibility(View.VISIBLE);
                if (visibility != View.VISIBLE) {
                    logDebug("[startRefresh] about to record history");
                    recordHistory();
                }
            }
            updateTrendItemView();
        }
    }

    private void initViews() {
        initActionBar();
        initCommentList();
        initFavourArea();
    }

    /**
     * Pull-down reloads from page one through requestTrendDetail, and reaching the end triggers
     * requestMoreComments. More-items stays off until a loaded page reports a further cursor.
     */
    private void initCommentList() {
        commentList = (MGCPullToRefreshPagingListView) this.findViewById(R.id.lsv_comments);
        commentList.setMode(1);
        commentList.setOnRefreshListener(new IPullToRefresh.OnRefreshListener() {
            public void onRefresh() {
                requestTrendDetail();
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { }
        });
        commentList.setOnTriggerLoadMoreItemListener(new IPagingListView.OnTriggerLoadMoreItemListener() {
            @Override
            public void onTriggerLoadMore() {
                requestMoreComments();
            }
        });
        commentList.setHasMoreItems(false);

        commentItems = new LinkedList<CommentItem>();
        commentAdapter = new CommentAdapter2(this, commentItems,
                R.layout.mgc_trend_activity_comment_item);

        // The trend view is the single header of the list, added as not selectable and with
        // reserved space; comment rows come after it.
        headerAdapter = new HeaderAdapter<CommentAdapter2>(commentAdapter);
        View trendItemView = LayoutInflater.from(this).inflate(R.layout.mgc_trend_activity_trend_item, null);
        trendItemView = inflateTrendHeader(trendItemView);
        final boolean reserveSpace = true;
        headerAdapter.addHeader(trendItemView, null, false, reserveSpace, 0);

        commentList.getRefreshableView().setAdapter(headerAdapter);

        commentList.getRefreshableView().setBackgroundColor(0xFFFFFFFF);
        commentList.getRefreshableView().setDividerHeight(0);

        // The overlay view may be absent from the layout. Then every temp* field stays null and
        // the dual setters update only the list header.
        tempTrendItemView = findViewById(R.id.temp_trend_item);

        if (tempTrendItemView != null) {
            tempTrendItemView = bindTempTrendItemView(tempTrendItemView);
        }
    }

    /**
     * Back finishes the activity. Share uses the first picture. The favorite button toggles on
     * isFavorite and sets favoriteBusy so that taps are ignored until FavoriteCallback reports
     * back.
     */
    private void initActionBar() {
        actionBar = findViewById(R.id.action_bar);

        ImageView imgBack = (ImageView) this.findViewById(R.id.img_back);
        imgBack.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        ImageView imgShare = (ImageView) this.findViewById(R.id.img_share);
        imgShare.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showShareBySource(topicContext, TrendDetailActivity.TAG);
            }
        });

        favoriteButton = (ImageView) this.findViewById(R.id.img_favorite);
        favoriteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!favoriteBusy) {
                    favoriteBusy = true;

                    // isFavorite starts false and is corrected by requestFavoriteStatus's check
                    // result, so a tap before that result arrives always tries to add.
                    if (isFavorite) {
                        favoriteManager.removeFromFavorite(
                                Integer.valueOf(topicContext.getAppId()),
                                topicContext.getTopicId(),
                                trendItem.getTrendId(),
                                FavoriteManager.FAV_301,
                                favoriteCallback);
                    } else {
                        favoriteManager.addToFavorite(
                                Integer.valueOf(topicContext.getAppId()),
                                topicContext.getTopicId(),
                                trendItem.getTrendId(),
                                FavoriteManager.FAV_301,
                                favoriteCallback);
                }
            }
        }
        });
    }

    /**
     * Caches the list header's subviews into fields and wires its listeners. The nickname starts
     * at the default string until user info arrives, and the delete and no-data views start
     * hidden.
     */
    private View inflateTrendHeader(View trendItemView) {
        topGap = trendItemView.findViewById(R.id.top_gap);
        topGap.setBackgroundColor(getBackgroundColor());

        middleArea = trendItemView.findViewById(R.id.topic_item_middle);
        hotFlagArea = trendItemView.findViewById(R.id.trend_hot_flag_area);
        headAvatar = (AvatarImageView)trendItemView.findViewById(R.id.topic_item_Head);
        headAvatar.setOnClickListener(new OnClickListener(){

            // The owner's flag comes from the cached user info, or 0 when none is found;
            // openUserProfile sends flag 8 to the star page and anything else to the personal
            // center.
            @Override
            public void onClick(View v) {
                if (trendItem != null) {
                    long flag = 0;
                    CommentUserInfoProxy.UserInfo userInfo = findUserInfo(trendItem.getTrendUUID());
                    if (userInfo != null) {
                        flag = userInfo.flag;
                    }
                    openUserProfile(trendItem.getTrendUUID(), flag);
                }
            }            
        });
        vipIcon = (ImageView)trendItemView.findViewById(R.id.topic_item_Vip);
        vipIcon.setVisibility(View.GONE);
        nicknameView = (TextView)trendItemView.findViewById(R.id.topic_item_nickname);
        nicknameView.setText(getString(R.string.mgc_topic_nick_name_default));

        pkSideTag = trendItemView.findViewById(R.id.pk_side_tag);
        pkSideIcon = (ImageView) trendItemView.findViewById(R.id.pk_side_tag_icon);
        pkSideName = (TextView) trendItemView.findViewById(R.id.pk_side_tag_name);

        contentView = (TextView) trendItemView.findViewById(R.id.topic_item_content);
        // Long-pressing non-empty content refreshes the edit helper's identity fields and opens
        // the trend context dialog. The dialog's results come back through the helper's trend
        // listener.
        contentView.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                if (trendItem == null || TextUtils.isEmpty(trendItem.getContent())) {
                    return false;
                }
                getTopicEditHelper().setUuid(opUUID);
                getTopicEditHelper().setName(selfUserInfo.nickName);
                getTopicEditHelper().setPfKey(sessionKey);
                getTopicEditHelper().setAccessToken(qtAccessToken);

                int appId = 0;
                if (topicContext != null) {
                    appId = topicContext.getAppId();
                }
                getTopicEditHelper().showTrendContentContextDialog(trendItem, appId);

                return true;
            }
        });
        picContainer = (HorizontalLabelLayout)trendItemView.findViewById(R.id.topic_item_pic_container);

        timeView = (TextView)trendItemView.findViewById(R.id.mgc_topic_item_time);
        favorArea = trendItemView.findViewById(R.id.topic_item_favor_area);
        favorArea.setOnClickListener(favorClickListener);
        favorIcon = (ImageView)trendItemView.findViewById(R.id.topic_item_favor);
        favorNumView = (TextView)trendItemView.findViewById(R.id.topic_item_favor_num);
        commentInfoArea = trendItemView.findViewById(R.id.topic_item_commentinfo);
        commentInfoArea.setOnClickListener(commentClickListener);
        commentNumView = (TextView)trendItemView.findViewById(R.id.topic_item_commentNum);
        noCommentsTips = (TextView) trendItemView.findViewById(R.id.no_comments_tips);
        noCommentsTips.setVisibility(View.GONE);

        deleteView = (TextView) trendItemView.findViewById(R.id.topic_item_delete);
        deleteView.setVisibility(View.GONE);
        deleteView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showDeleteConfirm();
            }
        });

        noTrendDataView = (TextView) trendItemView.findViewById(R.id.when_no_trend_data);
        noTrendDataView.setVisibility(View.GONE);

        return trendItemView;
    }

    /**
     * Does not show the dialog once the activity is finishing, and swallows show() exceptions; the
     * return value tells whether it appeared.
     */
    private boolean showDialogSafely(AlertDialog dialog) {
        if (!isFinishing()) {
            try {
                dialog.show();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Together with pendingBack this makes the close after a successful delete wait for the
     * confirm dialog's dismissal, whichever of the two events comes last.
     */
    boolean dialogDismissed;
    boolean pendingBack;
    ConfirmDialog confirmDialog;

    /**
     * The dialog is built once and reused; both flags are reset on every show so an earlier
     * deletion cannot leave a stale pending back.
     */
    final void showDeleteConfirm() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this,
                    getString(R.string.mgc_delete_trend_confirm_dialog_title));
            confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    logDebug("confirm dialog dismissed");
                    dialogDismissed = true;
                    if (pendingBack) {
                        logDebug("confirm dialog dismissed and del trend suc, so back pressed");
                        onBackPressed();
                    }
                }
            });
            confirmDialog.setListener(new ConfirmDialog.ListenerAdapter() {
                public void onRightClick() {
                    deleteTrend();
                }
            });
        }

        dialogDismissed = false;
        pendingBack = false;
        showDialogSafely(confirmDialog);
    }

    /**
     * Two orders are handled. If the dialog is already dismissed, back runs now. Otherwise
     * pendingBack is set and the dismiss listener calls onBackPressed later. The delete result is
     * set before either.
     */
    final void onDeleteSuccess() {
        showToast(getString(R.string.mgc_delete_trend_suc_tips));
        setResultWithFlags(true, false);

        if (dialogDismissed) {
            logDebug("confirm dialog dismissed and del trend suc, so back pressed");
            onBackPressed();
        } else {
            pendingBack = true;
        }
    }

    /**
     * For ids that TrendItem.isTrendId accepts, deletion succeeds locally without a request.
     * Otherwise a reused DelCommentProxyEx sends the delete and reports through onSuccess or
     * onFailure.
     */
    final void deleteTrend() {
        if (TrendItem.isTrendId(trendItem.getTrendId())) {
            onDeleteSuccess();
            return;
        }

        if (delCommentProxy == null) {
            delCommentProxy = new DelCommentProxyEx();
        }

        delCommentProxy.send(new BaseProxy.Callback<DelCommentProxyEx.Param>() {
            public void onSuccess(DelCommentProxyEx.Param result) {
                logDebug("del trend suc");
                onDeleteSuccess();
            }

            public void onCancel() {
            }

            // On failure only a toast with the biz code appears; the activity result and the
            // screen are left unchanged.
            public void onFailure(Integer bizCode, String msg) {
                logDebug("del trend failed. bizCode = " + bizCode + ", reason = " + msg);
                showToast("删除失败(" + bizCode + ")");
            }
        }, new DelCommentProxyEx.Param(
                Integer.valueOf(topicContext.getAppId()),
                clientType,
                opUUID,
                topicContext.getTopicId(),
                topicContext.getTopicUuid(),
                Integer.valueOf(topicContext.getTopicType()),
                trendItem.getTrendId(),
                trendItem.getTrendUUID()));
    }

    /**
     * Mirrors inflateTrendHeader for the overlay copy. Its delete view gets no click listener, so
     * delete is only reachable from the list header.
     */
    private View bindTempTrendItemView(View tempTrendItemView) {
        tempMiddleArea = tempTrendItemView.findViewById(R.id.topic_item_middle);
        tempHotFlagArea = tempTrendItemView.findViewById(R.id.trend_hot_flag_area);
        tempHeadAvatar = (AvatarImageView)tempTrendItemView.findViewById(R.id.topic_item_Head);
        tempHeadAvatar.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                if (trendItem != null) {
                    long flag = 0;
                    CommentUserInfoProxy.UserInfo userInfo = findUserInfo(trendItem.getTrendUUID());
                    if (userInfo != null) {
                        flag = userInfo.flag;
                    }
                    openUserProfile(trendItem.getTrendUUID(), flag);
                }
            }            
        });
        tempVipIcon = (ImageView)tempTrendItemView.findViewById(R.id.topic_item_Vip);
        tempVipIcon.setVisibility(View.GONE);
        tempNicknameView = (TextView)tempTrendItemView.findViewById(R.id.topic_item_nickname);
        tempNicknameView.setText(getString(R.string.mgc_topic_nick_name_default));

        tempPkSideTag = tempTrendItemView.findViewById(R.id.pk_side_tag);
        tempPkSideIcon = (ImageView) tempTrendItemView.findViewById(R.id.pk_side_tag_icon);
        tempPkSideName = (TextView) tempTrendItemView.findViewById(R.id.pk_side_tag_name);

        tempContentView = (TextView) tempTrendItemView.findViewById(R.id.topic_item_content);
        tempContentView.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                if (trendItem == null || TextUtils.isEmpty(trendItem.getContent())) {
                    return false;
                }

                getTopicEditHelper().setUuid(opUUID);
                getTopicEditHelper().setName(selfUserInfo.nickName);
                getTopicEditHelper().setPfKey(sessionKey);
                getTopicEditHelper().setAccessToken(qtAccessToken);

                int appId = 0;
                if (topicContext != null) {
                    appId = topicContext.getAppId();
                }
                getTopicEditHelper().showTrendContentContextDialog(trendItem, appId);

                return true;
            }
        });
        tempPicContainer = (HorizontalLabelLayout)tempTrendItemView.findViewById(R.id.topic_item_pic_container);

        tempTimeView = (TextView)tempTrendItemView.findViewById(R.id.mgc_topic_item_time);
        tempFavorArea = tempTrendItemView.findViewById(R.id.topic_item_favor_area);
        tempFavorArea.setOnClickListener(favorClickListener);
        tempFavorIcon = (ImageView)tempTrendItemView.findViewById(R.id.topic_item_favor);
        tempFavorNumView = (TextView)tempTrendItemView.findViewById(R.id.topic_item_favor_num);
        tempCommentInfoArea = tempTrendItemView.findViewById(R.id.topic_item_commentinfo);
        tempCommentInfoArea.setOnClickListener(commentClickListener);
        tempCommentNumView = (TextView)tempTrendItemView.findViewById(R.id.topic_item_commentNum);
        tempNoCommentsTips = (TextView) tempTrendItemView.findViewById(R.id.no_comments_tips);
        tempNoCommentsTips.setVisibility(View.GONE);

        tempDeleteView = (TextView) tempTrendItemView.findViewById(R.id.topic_item_delete);
        tempDeleteView.setVisibility(View.GONE);

        tempNoTrendDataView = (TextView) tempTrendItemView.findViewById(R.id.when_no_trend_data);
        tempNoTrendDataView.setVisibility(View.GONE);

        return tempTrendItemView;
    }

    /**
     * Seeds the owner's details from the trend, but only when a nickname is present; otherwise
     * findUserInfo falls back to a placeholder.
     */
    private void initUserInfoFromTrend() {
        if (trendItem.getOwnerNickName() != null) {
            logDebug(String.format(
                    "[initUserInfo] user[%s] name = %s, headUrl = %s, flag = %d", 
                    trendItem.getTrendUUID(), trendItem.getOwnerNickName(), trendItem.getOwnerHeadUrl(), trendItem.getOwnerVipFlag()));
            userInfoMap.put(trendItem.getTrendUUID(), 
                    new CommentUserInfoProxy.UserInfo(trendItem.getTrendUUID(), trendItem.getOwnerNickName(), trendItem.getOwnerHeadUrl(), trendItem.getOwnerVipFlag()));
        }
    }

    /**
     * The parameter shadows the field; entries are merged into the field, so incoming uuids
     * overwrite older ones, then the header and rows are redrawn. A null map does nothing.
     */
    private void mergeUserInfos(Map<String, CommentUserInfoProxy.UserInfo> userInfoMap) {
        if (userInfoMap != null) {
            this.userInfoMap.putAll(userInfoMap);

            updateTrendItemView();
            notifyCommentsChanged();
        }
    }

    /**
     * Lookup order: a null uuid gives null, the user's own uuid gives selfUserInfo, and an unknown
     * uuid gives a fresh placeholder with the default nickname and no avatar URL. The placeholder
     * is not cached, so later merges still take effect.
     */
    private CommentUserInfoProxy.UserInfo findUserInfo(final String uuid) {
        if (uuid == null)
            return null;
        else if (uuid.equals(opUUID))
            return selfUserInfo;
        else if (!userInfoMap.containsKey(uuid))
            return new CommentUserInfoProxy.UserInfo(uuid,
                            getString(R.string.mgc_topic_nick_name_default), null); 
        return userInfoMap.get(uuid);
    }

    private void setHotFlagVisibility(int visibility) {
        if (hotFlagArea != null) {
            hotFlagArea.setVisibility(visibility);
        }
        if (tempHotFlagArea != null) {
            tempHotFlagArea.setVisibility(visibility);
        }
    }

    private void setHeadUrl(String url) {
        if (headAvatar != null) {
            headAvatar.setAsyncImageUrl(url);
        }
        if (tempHeadAvatar != null) {
            tempHeadAvatar.setAsyncImageUrl(url);
        }
    }

    private void setNickname(CharSequence nickname) {
        if (nicknameView != null) {
            nicknameView.setText(nickname);
        }
        if (tempNicknameView != null) {
            tempNicknameView.setText(nickname);
        }
    }

    /**
     * The VIP icon shows only for flags 2 and 8; any other value hides it on both copies.
     */
    private void setVipVisibility(long flag) {
        int visibility = View.GONE;
        if (flag == 2 ||
                flag == 8) {
            visibility = View.VISIBLE;
        }
        if (vipIcon != null) {
            vipIcon.setVisibility(visibility);
        }
        if (tempVipIcon != null) {
            tempVipIcon.setVisibility(visibility);
        }
    }

    /**
     * Applies only when topicContext is a PKTopicContext. PK_TYPE_NONE hides the tag, RED uses the
     * red icon, name and colour, and every other value uses the blue ones.
     */
    private void updatePkSide(pk_topic_type pkType) {
        if (topicContext instanceof PKTopicContext) {
            PKTopicContext pkTopicContext = (PKTopicContext) topicContext;

            final int pkSideTagVisibility = pkType == pk_topic_type.PK_TYPE_NONE ? View.GONE : View.VISIBLE;
            final int pkSideIconRes = pkType == pk_topic_type.PK_TYPE_RED
                    ? R.drawable.mgc_topic_pk_big_red : R.drawable.mgc_topic_pk_big_blue;
            final String pkSideName = pkType == pk_topic_type.PK_TYPE_RED
                    ? pkTopicContext.getRedName() : pkTopicContext.getBlueName();
            final String pkSideColorValue = pkType == pk_topic_type.PK_TYPE_RED
                    ? "#FFfb4b42" : "#FF5b9aee";
            if (this.pkSideTag != null) {
                this.pkSideTag.setVisibility(pkSideTagVisibility);
            }
            if (this.pkSideIcon != null) {
                this.pkSideIcon.setImageResource(pkSideIconRes);
            }
            if (this.pkSideName != null) {
                this.pkSideName.setText(pkSideName);
                this.pkSideName.setTextColor(android.graphics.Color.parseColor(pkSideColorValue));
            }
            if (tempPkSideTag != null) {
                tempPkSideTag.setVisibility(pkSideTagVisibility);
            }
            if (tempPkSideIcon != null) {
                tempPkSideIcon.setImageResource(pkSideIconRes);
            }
            if (tempPkSideName != null) {
                tempPkSideName.setText(pkSideName);
                tempPkSideName.setTextColor(android.graphics.Color.parseColor(pkSideColorValue));
            }
        }
    }

    private void setContentText(CharSequence spannableString) {
        if (contentView != null) {
            contentView.setText(spannableString);
        }
        if (tempContentView != null) {
            tempContentView.setText(spannableString);
        }
    }

    /**
     * Rebuilds the container from trendItem. Each picture becomes a 160dp square thumbnail; with 2
     * or more pictures each also gets 8dp right and bottom margins. A null list hides the
     * container, while an empty list leaves it visible with no children.
     */
    private void loadPics(HorizontalLabelLayout picContainer) {
        picContainer.removeAllViews();
        final List<PicInfo> picInfos = trendItem.getPicInfos();
        if (picInfos != null && !picInfos.isEmpty()) {
            picContainer.setVisibility(View.VISIBLE);

            final boolean haveMulti = picInfos.size() >= 2;
            for (int i = 0; i < picInfos.size(); i++) {
                final PicInfo picInfo = picInfos.get(i);

                MGCImageView imageView = new MGCImageView(TrendDetailActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                final int width = DeviceUtils.dipToPx(TrendDetailActivity.this, 160);
                final int height = DeviceUtils.dipToPx(TrendDetailActivity.this, 160);
                final int spacing = DeviceUtils.dipToPx(TrendDetailActivity.this, 8);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                if (haveMulti) {
                    lp.rightMargin = spacing;
                    lp.bottomMargin = spacing;
                }
                imageView.setLayoutParams(lp);
                imageView.setAsyncImageUrl(picInfo.getThumbUrl());

                final int index = i;
                // index is captured per image, so a tap opens the preview at that picture's
                // position.
                imageView.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        previewPics(picInfos, index);
                    }
                });
                // The long press is consumed and only logged, so it does not fall through to a
                // parent's long-click handler.
                imageView.setOnLongClickListener(new OnLongClickListener() {
                    public boolean onLongClick(View v) {
                        ALog.d(TAG, "onLongClick");
                        return true;
                    }
                });

                picContainer.addView(imageView);
            }
        } else if (picInfos == null) {
            picContainer.setVisibility(View.GONE);
        } else {
            picContainer.setVisibility(View.VISIBLE);
        }
    }

    private void updatePics() {
        if (picContainer != null) {
            loadPics(picContainer);
        }
        if (tempPicContainer != null) {
            loadPics(tempPicContainer);
        }
    }

    private void setTimeText(CharSequence timeText) {
        if (timeView != null) {
            timeView.setText(timeText);
        }
        if (tempTimeView != null) {
            tempTimeView.setText(timeText);
        }
    }

    /**
     * Delete is shown only when the signed-in uuid equals the trend owner's uuid.
     */
    private void updateDeleteVisibility() {
        final boolean showDelete = trendItem != null && opUUID != null && opUUID.equals(trendItem.getTrendUUID());
        if (deleteView != null) {
            deleteView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        }
        if (tempDeleteView != null) {
            tempDeleteView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * ERR_CODE_DATA_NOT_EXIST selects the "deleted" text; any other code shows the generic no-data
     * text.
     */
    private void showNoTrendData(Integer errCode) {
        String text = getString(R.string.mgc_trend_item_has_no_date);
        if (errCode.intValue() == commentsvr_err_code.ERR_CODE_DATA_NOT_EXIST.getValue()) {
            text = getString(R.string.mgc_trend_item_has_been_deleted);
        }

        if (noTrendDataView != null) {
            noTrendDataView.setText(text);
            noTrendDataView.setVisibility(View.VISIBLE);
        }
        if (tempNoTrendDataView != null) {
            tempNoTrendDataView.setText(text);
            tempNoTrendDataView.setVisibility(View.VISIBLE);
        }
    }

    final void hideNoTrendData() {
        if (noTrendDataView != null) {
            noTrendDataView.setVisibility(View.GONE);
        }
        if (tempNoTrendDataView != null) {
            tempNoTrendDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the whole header from trendItem and topicContext. The final two calls re-apply the
     * current favour and comment counts, which also re-publishes the activity result on every
     * redraw.
     */
    final void updateTrendItemView() {
        logDebug(String.format("[updateTrendItemView] trendItem = %s", trendItem));
        int tempTrendFlag = trendItem.getTrendFlag();
        if (trendItemCompleted) {
            tempTrendFlag = initialTrendFlag;
            logDebug(String.format("[updateTrendItemView] trend item completed, use initial trend flag. tempTrendFlag: %d -> %d", 
                 trendItem.getTrendFlag(), tempTrendFlag));
        }
        setHotFlagVisibility(isHotFlag(tempTrendFlag) ? View.VISIBLE : View.GONE);

        CommentUserInfoProxy.UserInfo userInfo = findUserInfo(trendItem.getTrendUUID());
        if (userInfo != null) {
            logDebug(String.format("[updateTrendItemView] user[%s] name = %s, headUrl = %s", 
                    trendItem.getTrendUUID(), userInfo.nickName, userInfo.headPicUrl));
            setHeadUrl(userInfo.headPicUrl);
            setNickname(userInfo.nickName);
            setVipVisibility(userInfo.flag);
        }

        pk_topic_type tempPkSide = trendItem.getPkType();
        if (trendItemCompleted) {
            tempPkSide = initialPkSide;
            logDebug(String.format("[updateTrendItemView] trend item completed, use initial pk side. tempPkSide: %s -> %s",
                    trendItem.getPkType(), tempPkSide));
        }
        updatePkSide(tempPkSide);

        // Empty values are replaced with "..." for the title and "???" for the content.
        String title = !TextUtils.isEmpty(topicContext.getTopicTitle()) ? topicContext.getTopicTitle() : "...";
        String content = !TextUtils.isEmpty(trendItem.getContent()) ? trendItem.getContent() : "???";
        // The coloured span covers the wrapped title. Example: title "abc" becomes "#abc#" with
        // prefixLen 5, so characters 0 to 5 are tinted and the content follows uncoloured. Faces
        // are parsed over the combined string.
        final String titleWrapper = String.format("#%s#", title);
        final int prefixLen = titleWrapper.length();
        SpannableStringBuilder builder = MGCFaceUtil.parseFace(this, titleWrapper + content);
        if (builder != null) {
            builder.setSpan(new ForegroundColorSpan(0xFF576B95), 0, prefixLen, 0);

            setContentText(builder);
        }

        updatePics();

        setTimeText(TimeUtils.formatRelativeTime(trendItem.getTimestamp()));
        updateDeleteVisibility();

        onFavourResult(isFavoured(trendItem.getFavoured()), trendItem.getFavourNum(), topicContext.getTopicJoinNum());
        onCommentCountChanged(trendItem.getCommentNum(), topicContext.getTopicJoinNum());
    }

    /**
     * Removes every item with the given id, but the count shown drops by exactly one from
     * trendItem's count. From a count of 0 the result would be -1, which onCommentCountChanged
     * ignores.
     */
    final void removeComment(String commentId) {
        if (commentItems == null || commentItems.isEmpty() || commentId == null)
            return;

        Iterator<CommentItem> iter = commentItems.iterator();
        while (iter.hasNext()) {
            CommentItem item = iter.next();
            if (item == null || !commentId.equals(item.commentId))
                continue;
            else
                iter.remove();
        }

        commentAdapter.notifyDataSetChanged();

        onCommentCountChanged(trendItem.getCommentNum() - 1, topicContext.getTopicJoinNum());
    }

    /**
     * Marks the result as masked and then goes back, which in the ex layout plays the exit
     * animation first.
     */
    final void maskTrend() {
        setResultWithFlags(false, true);
        logDebug("context dialog dismissed and mask trend suc, so back pressed");
        onBackPressed();
    }
    
    /**
     * Builds parallel lists of picture paths and thumbnail URLs, in the same order and the same
     * length, reports the preview, and opens the previewer at index.
     */
    private void previewPics(List<PicInfo> picInfos, int index) {
        if (picInfos == null || picInfos.isEmpty()) {
            return ;
        }
        ArrayList<String> picPaths = new ArrayList<String>();
        ArrayList<String> thumbUrls = new ArrayList<String>();
        for (int i = 0; i < picInfos.size(); i++) {
            picPaths.add(picInfos.get(i).getPicPath());
            thumbUrls.add(picInfos.get(i).getThumbUrl());
        }
            
        TopicReportHelper topicReportHelper = new TopicReportHelper(TrendDetailActivity.this.topicContext);
        topicReportHelper.previewPics(trendItem.getTrendId(), TopicReportHelper.PreviewPicsSource.TREND_DETAIL); 
          
        PreviewScreenshotSimpleActivity.start(picPaths, thumbUrls, index, this);
    }

    private HeaderAdapter<CommentAdapter2> headerAdapter;
    private GestureDetector gestureDetector;

    View actionBar;
    private AvatarImageView tempHeadAvatar;
    private ImageView tempVipIcon;
    private TextView tempNicknameView;
    private View tempPkSideTag;
    private ImageView tempPkSideIcon;
    private TextView tempPkSideName;
    private TextView tempContentView;
    private HorizontalLabelLayout tempPicContainer;
    private TextView tempTimeView;
    private View tempFavorArea;
    private ImageView tempFavorIcon;
    private TextView tempFavorNumView;
    private View tempCommentInfoArea;
    private TextView tempCommentNumView;
    private TextView tempNoCommentsTips;
    private TextView tempDeleteView;
    private TextView tempNoTrendDataView;
    TextView inputText;
    private TextView favourText;

    ViewGroup topLevelArea;
    View tempMiddleArea;
    private View tempHotFlagArea;
    private View topGap;
    private View middleArea;
    private View firstView;
    private View hotFlagArea;
    private AvatarImageView headAvatar;
    private ImageView vipIcon;
    private TextView nicknameView;
    private View pkSideTag;
    private ImageView pkSideIcon;
    private TextView pkSideName;
    private TextView contentView;
    private HorizontalLabelLayout picContainer;
    private TextView timeView;
    View favorArea;
    private ImageView favorIcon;
    private TextView favorNumView;
    View commentInfoArea;
    private TextView commentNumView;
    private TextView noCommentsTips;
    TextView deleteView;
    private TextView noTrendDataView;
    View inputArea;
    View favourArea;
    private ImageView favourIcon;

    CommentAdapter2 commentAdapter;

    Rect screenLocation;
    private FavourCommentProxyEx favourProxy;
    
    /**
     * One row of the comment list. toCommentItem fills commentTimestampMs from the reply entry, or
     * with the current time divided by 1000 when the entry's timestamp is 0.
     */
    public class CommentItem {
        public String commentId;
        public String commentUuid;
        public String commentContent;
        public long commentTimestampMs;

        public CommentItem(String commentId, String commentUuid, String commentContent,
                long timestampMs) {
            this.commentId = commentId;
            this.commentUuid = commentUuid;
            this.commentContent = commentContent;
            this.commentTimestampMs = timestampMs;
        }

        @Override
        public String toString() {
            return String.format("{id = %s, uuid = %s, timestampInMS = %d}",
                    commentId, commentUuid, commentTimestampMs);
        }
    }

    /**
     * Binds comment rows from findUserInfo. A missing nickname or avatar URL falls back to an
     * empty string, and the text is rendered with faces parsed.
     */
    class CommentAdapter2 extends CommonAdapter<CommentItem> {
        public CommentAdapter2(Context context, List<CommentItem> datas,
                int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void bindViewHolder(ViewHolder viewHolder, final CommentItem value, int pos) {
            if (viewHolder == null) {
                return ;
            }
            if (value == null) {
                return;
            }
            final CommentUserInfoProxy.UserInfo userInfo = findUserInfo(value.commentUuid);
            String nickName = "";
            String headUrl = "";
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.nickName)) {
                    nickName = userInfo.nickName;
                }

                if (!TextUtils.isEmpty(userInfo.headPicUrl)) {
                    headUrl = userInfo.headPicUrl;
                }
            }

            AvatarImageView headImg = (AvatarImageView) viewHolder.getView(R.id.img_head);
            headImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // findUserInfo returns non-null for any non-null uuid, so the profile opens
                    // unless the comment has no uuid.
                    if (userInfo != null) {
                        openUserProfile(value.commentUuid, userInfo.flag);
                    }
                }
            });
            logInfo(String.format("[convert] user[%s] name = %s, headUrl = %s", 
                    value.commentUuid, nickName, headUrl));
            headImg.setAsyncImageUrl(headUrl);
            
            TextView txtNickName = (TextView) viewHolder.getView(R.id.txt_nickname);
            txtNickName.setText(nickName);
            
            TextView txtConent = (TextView) viewHolder.getView(R.id.txt_comment_content);
            txtConent.setText(MGCFaceUtil.parseFace(context, value.commentContent));
            // Long-pressing a comment refreshes the helper's identity fields and opens the comment
            // context dialog for this trend and row.
            txtConent.setOnLongClickListener(new OnLongClickListener() {
                public boolean onLongClick(View v) {
                    getTopicEditHelper().setUuid(opUUID);
                    getTopicEditHelper().setName(selfUserInfo.nickName);
                    getTopicEditHelper().setPfKey(sessionKey);
                    getTopicEditHelper().setAccessToken(qtAccessToken);
                    getTopicEditHelper().showTrendCommentContextDialog(trendItem, value);
                    return true;
                }
            });
            
            TextView txtTime = (TextView) viewHolder.getView(R.id.txt_comment_time);
            txtTime.setText(TimeUtils.formatRelativeTime(value.commentTimestampMs));
        }
    }

    /**
     * Every callback logs and returns false, onLongPress included; the detector therefore never
     * consumes events.
     */
    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean onDown(MotionEvent motionEvent) {
            logDebug("onDown");
            return false;
        }

        public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX,
                float distanceY) {
            logDebug("onScroll: distanceX = " + distanceX + ", distanceY = " + distanceY);
            return false;
        }

        public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX,
                float velocityY) {
            logDebug("onFling: velocityX = " + velocityX + ", velocityY = " + velocityY);
            return false;
        }

        public boolean onSingleTapUp(MotionEvent event) {
            logDebug("onSingleTapUp");
            return false;
        }

        public void onLongPress(MotionEvent e) {
            logDebug("onLongPress");
        }
    };

    /**
     * Shared by the header favour areas on both copies and by the bottom favour area.
     */
    private final View.OnClickListener favorClickListener = new OnClickListener() {
        public void onClick(View v) {
            if (trendItem == null) {
                return;
            }

            // Such ids only close the page; no favour request is sent for them.
            if (TrendItem.isTrendId(trendItem.getTrendId())) {
                finish();
                return;
            }

            // No toggle is made here: every tap sends a favour request, whatever the current
            // favoured state.
            postFavour();
        }
    };

    /**
     * Opens the comment screen for this trend's owner and topic. A null intent from buildIntent
     * means nothing is started.
     */
    private final View.OnClickListener commentClickListener = new OnClickListener() {
        public void onClick(View v) {
            Intent it = CommentActivity.buildIntent(topicContext.getAppId(), opUUID, trendItem.getTrendUUID(),
                    topicContext.getTopicId(), sessionKey);
            if (it == null) {
                return;
            }
            startActivity(it);
        }
    };

    private TopicEditFragmentHelper topicEditHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (topicEditHelper != null) {
            topicEditHelper.dispatchResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created lazily on the first long-press. Its listener shows a blocking loader while a context
     * screen or post runs, deletes the trend locally when a post returns 0, and merges user infos
     * returned from the context screen.
     */
    final TopicEditFragmentHelper getTopicEditHelper() {
        if (topicEditHelper == null) {
            topicEditHelper = new TopicEditFragmentHelper(TrendDetailActivity.this, null, REQCODE, null)
                    .addTrendListener(new OnTrendStateListener() {
                        public void onStartContextActivity(final TopicContext topicContext) {
                            showBlockingLoadingDialog();
                        }

                        public void onStartPost(TopicContext topicContext) {
                            showBlockingLoadingDialog();
                        }

                        public void onStopPost(TopicContext topicContext, Integer ret,
                                String opErr, TicketResult ticketResult) {
                            dismissAllDialog();
                            // ret 0 from the helper's post ends in deleteTrend, which goes through
                            // the same confirm-less success path and sets the deleted result.
                            if (ret == 0) {
                                deleteTrend();
                            }
                        }

                        public void onStopContextActivity(final TopicContext topicContext, final Map<String, CommentUserInfoProxy.UserInfo> userInfoMap) {
                            dismissAllDialog();

                            mergeUserInfos(userInfoMap);
                        }
                    });
        }

        return topicEditHelper;
    }

    /**
     * Results for any other trend id are dropped. A null listReply means failure: it clears the
     * loaded items only when the first page was requested.
     */
    private void onRepliesGot(String trendId, List<ReplyEntry> listReply, int sec, int usec, Integer commentTotalNum) {
        if (!trendItem.getTrendId().equals(trendId))
            return;

        // The size is logged instead of the list, and null when the load failed.
        logDebug(String.format("[onRepliesGot] comment_id = %s, listReply = %s, begin_sec = %d, begin_usec = %d",
                trendId, (listReply != null ? listReply.size() : null), sec, usec));
        logDebug(String.format("[onRepliesGot] [before] items = [%d][%s]",
                commentItems.size(), TextUtils.join(", ", commentItems)));
        if (listReply == null) { // failed
            // On failure a first-page load empties the list and stops paging, while a later page
            // keeps its items and leaves load-more enabled for a retry.
            if (isRefreshingFromTop())
                commentItems.clear();

            if (isRefreshingFromTop())
                commentList.finishLoading(false, false);
            else
                commentList.finishLoading(false, true);
        } else { // succeeded
            logDebug(String.format("[onRepliesGot] listReply = [%d][%s]",
                    listReply.size(), TextUtils.join(", ", listReply)));
            // A returned cursor of 0/0 means the server has no further page, so only pull-down
            // stays enabled.
            if (sec == 0 && usec == 0) {
                logDebug("[onRepliesGot] no more comments, so only allow to pull down");
                commentList.finishLoading(true, false);
            } else {
                logDebug("[onRepliesGot] has more, so allow pull up and down");
                commentList.finishLoading(true, true);
            }

            // Items are cleared only when the request started from 0/0; later pages are appended.
            if (isRefreshingFromTop())
                commentItems.clear();

            commentItems.addAll(toCommentItems(listReply));
        }

        commentAdapter.notifyDataSetChanged();

        // Server total when supplied, otherwise the loaded item count. Example: 3 items with a
        // null total shows 3.
        int realCommentTotalNum = commentTotalNum != null ? commentTotalNum : commentItems.size();
        logDebug(String.format("[onRepliesGot] [after] commentTotalNum = %d. items = [%d][%s]",
                realCommentTotalNum, commentItems.size(), TextUtils.join(", ", commentItems)));
        onCommentCountChanged(realCommentTotalNum, topicContext.getTopicJoinNum());
        // Stores the returned cursor for the next requestMoreComments. onGetReplies passes the
        // current cursor back in, so reply pages leave it unchanged; only onGetTrendInfo moves it.
        setCommentCursor(sec, usec);
    }

    private boolean isRefreshingFromTop() {
        return commentSec == 0 && commentUsec == 0;
    }

    private void resetCommentCursor() {
        commentSec = 0;
        commentUsec = 0;
    }

    private void setCommentCursor(int sec, int usec) {
        commentSec = sec;
        commentUsec = usec;
    }

    /**
     * Resetting the cursor first makes the response count as page one, so the list is replaced
     * instead of appended to.
     */
    final void requestTrendDetail() {
        if (commentModel != null) {
            resetCommentCursor();

            logDebug("about to post get-trend-detail req");
            commentModel.loadCommentDetail(trendItem.getTrendId());
        }
    }

    /**
     * Continues from the stored cursor, which onGetTrendInfo set from the detail response.
     */
    final void requestMoreComments() {
        if (commentModel != null) {
            logDebug(String.format(
                            "about to post get-more-comment-list req. sec = %d, usec = %d",
                            commentSec, commentUsec));
            commentModel.loadReplies(trendItem.getTrendId(), topicContext.getTopicUuid(), trendItem.getTrendUUID(), commentSec, commentUsec, 1);
        }
    }

    boolean topicInfoRequested;

    private void requestTopicInfo() {
        if (commentModel != null) {
            logDebug("about to post get-topic-info req");
            topicInfoRequested = true;
            commentModel.loadTopicInfo();
        }
    }

    private CommentItem toCommentItem(ReplyEntry entry) {
        return new CommentItem(entry.getReplyId(), entry.getFromUuid(), entry.getContent(),
                entry.getTimestamp() == 0 ? System.currentTimeMillis() / 1000
                        : entry.getTimestamp());
    }

    /**
     * null stays null; otherwise each entry is converted in order into a new LinkedList.
     */
    private List<CommentItem> toCommentItems(List<ReplyEntry> listReply) {
        if (listReply == null)
            return null;
        List<CommentItem> items = new LinkedList<CommentItem>();
        for (int i = 0; i < listReply.size(); i++)
            items.add(toCommentItem(listReply.get(i)));
        return items;
    }

    private void notifyCommentsChanged() {
        if (commentItems != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flag 8 opens the star home page; all other flags open the personal center for the uuid.
     */
    private void openUserProfile(final String uuid, long flag) {
        if (flag == 8) { //如果是明星
            StarHomeActivity.launch(this, uuid, StarHomeActivity.EnterSrc.TOPIC_TREND_DETAIL_HEAD_ICON);
        } else {
            InterfaceLayforGameJoy.openPersonCenter(this, uuid);
        }
    }

    boolean exitAfterAnim;
    /**
     * Favorite (bookmark) state, separate from the favour count. favoriteBusy blocks a second
     * request until FavoriteCallback clears it.
     */
    FavoriteManager favoriteManager = new FavoriteManager();
    FavoriteCallback favoriteCallback = new FavoriteCallback();
    Boolean isFavorite = false;
    Boolean favoriteBusy = false;
    private Toast statusToast = null;
    private ImageView favoriteButton = null;
    
    /**
     * Owner info is seeded before the model is bound, so the first header draw already has a
     * nickname and avatar. The callbacks below route model results into onRepliesGot, the header
     * and the no-data view.
     */
    private void initCommentModel() {
        initUserInfoFromTrend();

        commentModel = new CommentModel();
        CommentModel.BaseInfo baseInfo = null;
        baseInfo = new CommentModel.BaseInfo();
        baseInfo.appId = topicContext.getAppId();
        baseInfo.clientType = clientType;
        baseInfo.opUuid = opUUID;
        baseInfo.topicId = topicContext.getTopicId();
        baseInfo.topicType = topicContext.getTopicType();

        commentModel.bind(baseInfo, new CommentModel.CommentModelCallback() {
            public void onGetReplies(String trendId, List<ReplyEntry> listReply, String attachInfo, Integer commentCount) {
                onRepliesGot(trendId, listReply, commentSec, commentUsec, commentCount);
                hideNoTrendData();
            }

            // The detail response's trend entry goes through onRepliesGot as a one-item page
            // together with the next cursor; the null total makes the count fall back to the item
            // count.
            public void onGetTrendInfo(String trendId, ReplyEntry trend, String attachInfo, int sec, int usec) {
                ALog.d(TAG, String.format("onGetTrendInfo: trendId = %s, trend = %s, attachInfo = %s",
                                trendId, trend, attachInfo));
                onRepliesGot(trendId, trend == null ? null : Arrays.asList(trend), sec, usec, null);
                updateTrendItemView();
                hideNoTrendData();
            }

            public void onGetCommentError(String trendId, int err, Integer pageSec, Integer pageUsec) {
                ALog.d(TAG, String.format("onGetCommentError: trendId = %s, err = %d, pageSec = %d, pageUsec = %d",
                                trendId, err, pageSec, pageUsec));
                // Only a first-page error (0/0) for this trend hides the list and shows the
                // no-data message; errors on later pages are only logged.
                if (trendId.equals(TrendDetailActivity.this.trendItem.getTrendId())
                        && pageSec.intValue() == 0 && pageUsec.intValue() == 0) {
                    logDebug("[onGetCommentError] about to set lsvComments GONE");
                    commentList.setVisibility(View.GONE);
                    showNoTrendData(err); // 有可能后端删除了
                }
            }

            public void onGetTopicInfo(String topicId, String topicTitle, String topicDigest, String topicPic,
                    String topicDetailUrl, Integer topicType, Integer topicJoinNum, String attachInfo) {
                // The topic is updated only if id, title and digest are all present; picture and
                // detail URL are copied even if empty.
                if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(topicTitle)
                        && !TextUtils.isEmpty(topicDigest)) {
                    topicContext.setTopicTitle(topicTitle);
                    topicContext.setTopicDigest(topicDigest);
                    topicContext.setTopicPicUrl(topicPic);
                    topicContext.setTopicDetailUrl(topicDetailUrl);
                    topicContext.setTopicType(topicType);
                    topicContext.setTopicJoinNum(topicJoinNum);

                    updateTrendItemView();
                }
            }

            public void onGetTopicError(String topicId, int err) {
                ALog.d(TAG, String.format("onGetTopicError: topicId = %s, err = %d", topicId, err));
            }
        });
    }

    /**
     * Bottom bar controls: the favour area shares the header's favour listener, and the input text
     * opens the comment screen.
     */
    private void initFavourArea() {
        inputArea = findViewById(R.id.input_area);
        firstView = findViewById(R.id.first_view);

        favourArea = findViewById(R.id.favour_area);
        favourArea.setOnClickListener(favorClickListener);
        favourIcon = (ImageView) findViewById(R.id.img_favour);
        favourText = (TextView) findViewById(R.id.txt_favour);
        inputText = (TextView) findViewById(R.id.txt_input);
        inputText.setOnClickListener(commentClickListener);
    }

    @Override
    public void finish() {
        super.finish();
        if (exLayout) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        logDebug("onBackPressed");
        if (topicEditHelper != null && topicEditHelper.isBlocking()) {
            return;
        }

        if (exLayout) {
            playExitAnimation(new Runnable() {
                public void run() {
                    TrendDetailActivity.super.onBackPressed();

                    if (commentList != null) {
                        commentList.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Plays five animators together over 300 ms: the action bar slides up and out, the input area
     * slides down and out, the list slides by deltaY while fading out, the overlay slides by
     * deltaY, and the background colour changes. Example: an item top of 600 with the overlay at
     * 200 gives deltaY 400, moving both down onto the original item.
     */
    private void playExitAnimation(Runnable finishRunnable) {
        ObjectAnimator btnAnime = ObjectAnimator.ofFloat(actionBar,
		                "translationY", 0, 0 - actionBar.getHeight());

        ObjectAnimator btnAnime1 = ObjectAnimator.ofFloat(inputArea,
                "translationY", 0, inputArea.getHeight());

        int[] location = new int[2];
        tempMiddleArea.getLocationOnScreen(location);
        float deltaY = (float) screenLocation.top - location[1];

        commentList.setVisibility(View.VISIBLE);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", 0f, deltaY);
        PropertyValuesHolder pvhAlpha2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator secondAnimator = ObjectAnimator.ofPropertyValuesHolder(commentList, pvhY, pvhAlpha2);

        tempTrendItemView.setVisibility(View.VISIBLE);
        ObjectAnimator anim123 = ObjectAnimator.ofFloat(tempTrendItemView, "translationY", 0, deltaY);

        final int bgColor = getBackgroundColor();
        final int redOrigin = Color.red(bgColor);
        final int greenOrigin = Color.green(bgColor);
        final int blueOrigin = Color.blue(bgColor);
        // The value runs from 1 to 0 and each channel is multiplied by (1 - value), so the
        // background goes from black back to the theme colour, the reverse of the entry fade.
        ValueAnimator va1a = ValueAnimator.ofFloat(1f, 0f);
        va1a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (Float) animation.getAnimatedValue();
                int newRed = (int) (redOrigin * (1 - percent));
                int newGreen = (int) (greenOrigin * (1 - percent));
                int newBlue = (int) (blueOrigin * (1 - percent));
                int newColor = Color.argb(0xFF, newRed, newGreen, newBlue);

                topLevelArea.setBackgroundColor(newColor);
            }
        });

        AnimatorSet animatorSet12 = new AnimatorSet();
        animatorSet12.playTogether(btnAnime, btnAnime1, secondAnimator, anim123, va1a);
        animatorSet12.setDuration(300L);
        animatorSet12.addListener(new AnimatorListenerAdapter() {
            // The listener is an anonymous class and cannot take constructor arguments, so
            // setFinishRunnable stores the runnable and returns the listener for addListener.
            Runnable finishRunnable;

            @Override
            public void onAnimationStart(Animator animation) {
                logDebug("[postExitAnimation.onAnimationStart] about to set lsvComments visible");
                commentList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (finishRunnable != null) {
                    finishRunnable.run();
                }
            }

            AnimatorListenerAdapter setFinishRunnable(Runnable finishRunnable) {
                this.finishRunnable = finishRunnable;
                return this;
            }

        }.setFinishRunnable(finishRunnable));
        animatorSet12.start();
    }

    /**
     * On success the trend becomes favoured and its count rises by one locally, with the server's
     * topic join number used when it is supplied. A failure is only logged and leaves the display
     * unchanged.
     */
    final void postFavour() {
        if (favourProxy == null) {
            favourProxy = new FavourCommentProxyEx();
        }

        logDebug("about to post favour-trend req"); 
        favourProxy.send(new BaseProxy.Callback<FavourCommentProxyEx.Param>() {
            public void onSuccess(FavourCommentProxyEx.Param result) {
                logDebug("favour-trend suc"); 
                onFavourResult(true, trendItem.getFavourNum() + 1, result.topicJoinNum != null ? result.topicJoinNum : topicContext.getTopicJoinNum());
            }

            public void onCancel() {
            }

            public void onFailure(Integer bizCode, String msg) {
                logDebug("favour-trend failed. bizCode = " + bizCode + ", reason = " + msg); 
            }
        }, new FavourCommentProxyEx.Param(
                Integer.valueOf(topicContext.getAppId()),
                clientType,
                topicContext.getTopicId(),
                trendItem.getTrendId(),
                topicContext.getTopicUuid(),
                trendItem.getTrendUUID(),
                opUUID,
                Integer.valueOf(topicContext.getTopicType()),
                topicContext.getTopicTitle(),
                topicContext.getTopicDigest(),
                topicContext.getTopicPicUrl(),
                topicContext.getTopicDetailUrl()));
    }

    /**
     * Writes the new favour state, favour count and topic join number into the shared objects,
     * refreshes the icons and text, and re-publishes the result.
     */
    private void onFavourResult(boolean favoured, int favourNum, int topicJoinNum) {
        boolean oldFavoured = isFavoured(trendItem.getFavoured());
        trendItem.setFavoured(boolToInt(favoured));

        int oldFavourNum = trendItem.getFavourNum();
        trendItem.setFavourNum(favourNum);

        int oldTopicJoinNum = topicContext.getTopicJoinNum();
        topicContext.setTopicJoinNum(topicJoinNum);

        logDebug(String.format("favoured: %s -> %s, "
                + "favourNum: %d -> %d, topicJoinNum: %d -> %d",
                oldFavoured, isFavoured(trendItem.getFavoured()),
                oldFavourNum, trendItem.getFavourNum(),
                oldTopicJoinNum, topicContext.getTopicJoinNum()));


        updateFavourIcon();
        updateFavourText();
        finishWithResult();
    }

    private void setFavourBackground(int resId) {
        if (favorIcon != null) {
            favorIcon.setBackgroundResource(resId);
        }
        if (tempFavorIcon != null) {
            tempFavorIcon.setBackgroundResource(resId);
        }
    }

    /**
     * The bottom icon gets the drawable as its image, while both header copies get it as their
     * background.
     */
    private void updateFavourIcon() {
        int favourResId = isFavoured(trendItem.getFavoured())
                ? R.drawable.mgc_trend_favoured
                : R.drawable.mgc_trend_not_favoured;

        if (favourIcon != null) {
            favourIcon.setImageResource(favourResId);
        }
        setFavourBackground(favourResId);
    }

    private void setFavourNum(CharSequence text) {
        if (favorNumView != null) {
            favorNumView.setText(text);
        }
        if (tempFavorNumView != null) {
            tempFavorNumView.setText(text);
        }
    }

    /**
     * The bottom label shows the formatted count, or a placeholder string at 0; the header copies
     * always show the formatted count, including 0.
     */
    private void updateFavourText() {
        if (favourText != null) {
            favourText.setText(trendItem.getFavourNum() > 0 ? StringUtils
                    .formatInt(trendItem.getFavourNum()) : getString(R.string.new_send_comment_favour));
        }
        setFavourNum((CharSequence) StringUtils.formatInt(trendItem.getFavourNum()));
    }

    /**
     * A negative count is dropped without any change. Otherwise the count and join number are
     * stored, the hints refreshed and the result re-published.
     */
    private void onCommentCountChanged(int commentNum, int topicJoinNum) {
        if (commentNum < 0)
            return;

        int oldCommentNum = trendItem.getCommentNum();
        trendItem.setCommentNum(commentNum);

        int oldTopicJoinNum = topicContext.getTopicJoinNum();
        topicContext.setTopicJoinNum(topicJoinNum);

        logDebug(String.format("commentNum: %d -> %d, "
                + "topicJoinNum: %d -> %d",
                oldCommentNum, trendItem.getCommentNum(),
                oldTopicJoinNum, topicContext.getTopicJoinNum()));
        updateCommentHint();
        finishWithResult();
    }

    private void setCommentNum(CharSequence text) {
        if (commentNumView != null) {
            commentNumView.setText(text);
        }
        if (tempCommentNumView != null) {
            tempCommentNumView.setText(text);
        }
    }

    /**
     * The input hint includes the formatted count when there are comments, and switches to the
     * no-comments text at 0.
     */
    private void updateCommentHint() {
        setCommentNum((CharSequence) StringUtils.formatInt(trendItem.getCommentNum()));
        updateNoCommentsTips();

        if (inputText != null) {
            if (trendItem.getCommentNum() > 0) {
                inputText.setText(String.format(
                        getString(R.string.mgc_pub_comments_input_hint_2),
                        StringUtils.formatInt(trendItem.getCommentNum())));
            } else {
                inputText.setText(getString(R.string.mgc_pub_comments_input_hint_when_no_comments));
            }
        }
    }

    /**
     * Only the list header has this tip: it is hidden when the trend has comments and shown when
     * the count is 0 or there is no trend.
     */
    private void updateNoCommentsTips() {
        if (noCommentsTips != null) {
            noCommentsTips.setVisibility(trendItem != null
                    && trendItem.getCommentNum() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Any non-zero favour flag counts as favoured; boolToInt writes back 1 or 0.
     */
    private static boolean isFavoured(int favourFlag) {
        return favourFlag != 0;
    }

    private static int boolToInt(boolean bool) {
        return bool ? 1 : 0;
    }

    /**
     * Only flag 1 shows the hot marker.
     */
    private static boolean isHotFlag(int trendFlag) {
        return trendFlag == 1;
    }

    /**
     * Add and remove results clear favoriteBusy on every branch. A check result never touches it
     * and updates the icon only for the FAV_7 result code.
     */
    class FavoriteCallback implements FavoriteManager.OnFavoriteManager {
        @Override
        public void onAddResult(Integer result, Integer error) {
            ALog.d(TAG, String.format("onAddFavResult, Result:%d, Error:%d", result, error));
            if (result.equals(FavoriteManager.FAV_1)) {
                isFavorite = true;
                updateFavoriteIcon();
                showStatusToast("收藏成功");
            } else
                if (result.equals(FavoriteManager.FAV_2))
                    showStatusToast("收藏失败" + String.format("(%d)", error));
                else
                    showStatusToast("收藏出错" + String.format("(%d)", error));

            favoriteBusy = false;
        }

        @Override
        public void onRemoveResult(Integer result, Integer error) {

            ALog.d(TAG, String.format("onRevFavResult, Result:%d, Error:%d", result, error));
            if (result.equals(FavoriteManager.FAV_4)) {
                isFavorite = false;
                updateFavoriteIcon();
                showStatusToast("取消收藏");
            } else
            if (result.equals(FavoriteManager.FAV_5))
                showStatusToast("取消收藏失败" + String.format("(%d)", error));
            else
                showStatusToast("取消收藏出错" + String.format("(%d)", error));

            favoriteBusy = false;
        }

        @Override
        public void onCheckResult(Integer result, Integer error) {
            ALog.d(TAG, String.format("onCheckFavResult, Result:%d, Error:%d", result, error));
            if (result.equals(FavoriteManager.FAV_7)) {
                isFavorite = error == FavoriteManager.FAV_SUB_1;
                updateFavoriteIcon();
            }
        }
    }

    private void updateFavoriteIcon() {
        if (favoriteButton != null)
        {
            if (isFavorite)
                favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.mgc_trend_favorites));
            else
                favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.mgc_trend_favorites_normal));
        }
    }
    
    /**
     * The previous status toast is cancelled first, so rapid results show only the newest message.
     */
    private void showStatusToast(String text) {

        ALog.d(TAG, "显示Toast");
        if (statusToast != null) {
            statusToast.cancel();
        }
        statusToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        if (statusToast != null) {
            statusToast.show();
        }
    }

    /**
     * Asked once from onCreate; the answer arrives in FavoriteCallback.onCheckResult and sets
     * isFavorite and the button icon.
     */
    private void requestFavoriteStatus() {
        favoriteManager.checkFavorite(Integer.valueOf(topicContext.getAppId()),
                topicContext.getTopicId(),
                trendItem.getTrendId(),
                FavoriteManager.FAV_301,
                favoriteCallback);
    }

}
