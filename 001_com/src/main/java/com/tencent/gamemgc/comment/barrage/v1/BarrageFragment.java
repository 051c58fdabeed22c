/*
 * Runs a looping comment barrage for a topic in a separate application window that the fragment
 * adds above its host activity, placed where the switch button sits. Comments arrive from a
 * CommentModel in pages: requestNew asks for the first page and requestMore for the next, both
 * append to commentEntries, and entryIndex walks that list one entry per move. A fixed pool of
 * five CommentBarrageView objects cycles between hiddenQueue (free), comming (entering), oldQueue
 * (on screen, oldest first) and dying/dyingSecond (fading out). Each moveBarrages call runs one
 * 500 ms AnimatorSet whose end handler moves views between these queues, then either posts a 3 s
 * hold through handler and resumeRunnable or moves again at once. Pause and resume only stop and
 * restart that hold timer, and startBarrage needs the window built by the runnable that
 * onActivityCreated posts.
 */
package com.tencent.gamemgc.comment.barrage.v1;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.activity.MGCSendCommentFragment;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.component.CommentBarrageView;
import com.tencent.gamemgc.common.ui.component.NewSendCommentSecondView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.news.NewsController;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Shows the comments of a topic as barrages in a floating window above the host activity.
 */
public class BarrageFragment extends Fragment {

    private static final String TAG = "mgcdev|BarrageFragment";
    /**
     * At most four views stay in oldQueue: when it already holds four, moveBarrages always fades
     * the oldest as a new one enters.
     */
    private static final int BARRAGE_MAX_COUNT = 4;
    /**
     * Upper bound on the summed getLineCount of the shown views once a new one enters; going over
     * it fades one more old view.
     */
    private static final int BARRAGE_MAX_LINE_COUNT = 9;

    private static final String SP_KEY_BARRAGE_SWITCH_ON = "barrageSwitchOn";
    private static final String SP_KEY_TOPIC_CONTEXT = "topicContext";

    /**
     * Milliseconds a settled set of barrages stays still before resumeRunnable starts the next
     * move.
     */
    private static final long HOLD_TIME = 3000;

    private static final String COMMENT_BARRAGE_SWITCH_ON = "COMMENT_BARRAGE_SWITCH_ON";
    private static final String COMMENT_BARRAGE_SWITCH_OFF = "COMMENT_BARRAGE_SWITCH_OFF";
    private static final String COMMENT_BARRAGE_PV = "COMMENT_BARRAGE_SHOW";

    /**
     * fetchMoreIfNeeded asks for the next page once fewer than this many entries lie beyond the
     * next one to show.
     */
    private static final int PRELOAD_MIN_QUEUE_SIZE = 6;

    /**
     * One toast object that tipError reuses, setting its text before each show.
     */
    private Toast toast;

    private TopicContext topicContext;
    private CommentModel commentModel;

    private Animation noticeAnimation;
    private Animation.AnimationListener noticeAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (noticeBar == null) {
                logAnimationWarn("noticeBar null ref in animation end!");
                return;
            }

            // Each restart here counts as one more showing, so the animation restarts until it
            // has played twice. After that the bar is hidden and the guide flag is stored.
            if (noticeShowCount < 2) {
                noticeShowCount++;
                noticeBar.startAnimation(noticeAnimation);
            } else {
                noticeBar.clearAnimation();
                noticeBar.setVisibility(View.GONE);
                NewsController.labelPref("barrageGuideShown", "true", true, DLApp.getAppContext());
            }

        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Times the notice animation has been started: showNoticeBar makes it 1, the end handler
     * raises it to 2, and the next end hides the bar.
     */
    int noticeShowCount;

    ImageButton switchButton;
    TextView noticeBar;

    private boolean windowAdded;
    WindowManager.LayoutParams windowParams;
    private WindowManager windowManager;
    private View barrageContainer;

    private View barrageRootView;

    /**
     * Views currently shown, oldest first. Index 0 is the next one to fade out, and the view that
     * just entered is appended at the end of each move animation.
     */
    List<CommentBarrageView> oldQueue = new LinkedList<>();
    /**
     * View taking the newest entry during the current move; null when the move had no entry or no
     * free view.
     */
    CommentBarrageView comming;
    /**
     * Views fading out in the current move. The move's end handler hides them and returns them to
     * hiddenQueue. dyingSecond is only set together with dying.
     */
    CommentBarrageView dying;
    CommentBarrageView dyingSecond;
    /**
     * The five pool views barrage_0 to barrage_4 in setupBarrageWindow order; resetBarrage copies
     * them all into hiddenQueue. Five is enough for four kept in oldQueue plus one entering.
     */
    private List<CommentBarrageView> allViews = new LinkedList<>();
    /**
     * Free views; moveBarrages takes the head for each new entry.
     */
    List<CommentBarrageView> hiddenQueue = new LinkedList<>();

    /**
     * A tap on any barrage sets skipResume, so a following onResume leaves the hold stopped;
     * secondViewGoneListener clears it and resumes.
     */
    private CommentBarrageView.Listener barrageListener = new CommentBarrageView.Listener() {
        @Override
        public void onClick(Object data) {
            skipResume = true;
        }
    };

    MGCSendCommentFragment.OnSecondViewGoneListener secondViewGoneListener = new MGCSendCommentFragment.OnSecondViewGoneListener() {
        @Override
        public void onSecondViewGone(NewSendCommentSecondView.State lastState) {
            skipResume = false;
            resumeBarrage();
        }
    };

    /**
     * Pixels each move shifts views up: the entering view's measured height plus 7dp.
     * initCommingMargin recomputes it, and it keeps the last value when nothing enters.
     */
    private int translationInPX;

    private int lastCommingMargin;
    /**
     * View that took the first entry of a run. If the next move fades it out as dying, its bottom
     * margin is set to lastCommingMargin; otherwise that move's loop over oldQueue clears this
     * field.
     */
    private CommentBarrageView firstView;

    /**
     * Running move animation, or null. animating is true only from starting it until its end or
     * cancel.
     */
    private AnimatorSet moveAnimator;
    boolean animating;

    /**
     * All entries loaded since requestNew last cleared the list. entryIndex is the index of the
     * next entry moveBarrages shows, and only resetBarrage sets it back to 0.
     */
    List<CommentEntry> commentEntries = new ArrayList<>();
    private int entryIndex;
    /**
     * hasMore is the paging flag from the last non-empty page. The two pending flags mark an
     * outstanding next-page or first-page request, and delayNewRequest marks a first-page request
     * waiting for the next-page one to answer.
     */
    boolean hasMore;
    boolean moreRequestPending;
    boolean delayNewRequest;
    boolean newRequestPending;

    private FragmentActivity attachedActivity;

    /**
     * Head picture data per user uuid, merged from every onUserInfoLoaded answer.
     */
    Map<String, CommentUserInfoProxy.UserInfo> userInfoMap = new HashMap<>();

    /**
     * Loads the notice bar animation and attaches the listener that replays it and then hides the
     * bar.
     */
    private void initNoticeAnimation() {
        noticeAnimation = AnimationUtils.loadAnimation(DLApp.getAppContext(), R.anim.mgc_comment_barrage_notice_bar);
        noticeAnimation.setAnimationListener(noticeAnimationListener);
    }

    /**
     * Set by a barrage tap so onResume skips resumeBarrage; secondViewGoneListener and
     * resetBarrage clear it.
     */
    boolean skipResume;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored so onViewStateRestored can rebuild the comment model after the fragment is
        // recreated.
        outState.putParcelable(SP_KEY_TOPIC_CONTEXT, topicContext);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            topicContext = savedInstanceState.getParcelable(SP_KEY_TOPIC_CONTEXT);
            // initCommentModel reads topicContext with no check, so it runs only for a non-null one.
            if (topicContext != null) {
                initCommentModel();
            }
        }
    }

    /**
     * Builds the floating window's layout params and the barrage views but does not add the
     * window; startBarrage adds it. The window is full width, wraps its height, takes no focus,
     * adds the host window's flags, and is pinned top-centre at showView's position in its window.
     */
    private void setupBarrageWindow(View showView) {
        // window manager related...
        windowManager = (WindowManager) getHostActivity().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = getHostActivity().getWindow().getAttributes();
        windowParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | params.flags,
                PixelFormat.TRANSPARENT);

        int[] loc = new int[2];
        showView.getLocationInWindow(loc);
        windowParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        windowParams.x = loc[0];
        windowParams.y = loc[1];

        // Example: a 72px status bar and 48dp at density 3 (144px) give y = 216. The status bar
        // height stays 0 when the dimen resource is not found.
        if (windowParams.y <= 0) {
            // place the window below the status bar and a 48dp bar
            int sbh = 0;
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                sbh = getResources().getDimensionPixelSize(resId);
            }
            int tab = DeviceUtils.dipToPx(DLApp.getAppContext(), 48f);
            windowParams.y = sbh + tab;
        }

        logAnimation(String.format("barrageWndParams = {width = %d, height = %d, pos = (%d, %d), type = %d, flags = 0x%s, format = %d}",
                windowParams.width, windowParams.height,
                windowParams.x, windowParams.y,
                windowParams.type, Integer.toHexString(windowParams.flags), windowParams.format));

        barrageRootView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.mgc_barrage_container, null);
        // Returning false lets the root view handle each touch as it would with no listener.
        barrageRootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        barrageContainer = barrageRootView.findViewById(R.id.barrage_container);
        // Stays invisible until startBarrage shows it; stopBarrage hides it again.
        barrageContainer.setVisibility(View.INVISIBLE);

        // Cleared first so running this again does not put views into the pool twice.
        allViews.clear();

        CommentBarrageView view;
        view = (CommentBarrageView) barrageContainer.findViewById(R.id.barrage_0);
        view.setListener(barrageListener);
        allViews.add(view);

        view = (CommentBarrageView) barrageContainer.findViewById(R.id.barrage_1);
        view.setListener(barrageListener);
        allViews.add(view);

        view = (CommentBarrageView) barrageContainer.findViewById(R.id.barrage_2);
        view.setListener(barrageListener);
        allViews.add(view);

        view = (CommentBarrageView) barrageContainer.findViewById(R.id.barrage_3);
        view.setListener(barrageListener);
        allViews.add(view);

        view = (CommentBarrageView) barrageContainer.findViewById(R.id.barrage_4);
        view.setListener(barrageListener);
        allViews.add(view);
    }

    /**
     * Reports a switch event only when a value is already stored and differs from the new one, so
     * the very first save reports nothing; the new value is stored in every case.
     */
    private void saveBarrageSwitch(boolean on) {
        String sav = NewsController.labelPref(SP_KEY_BARRAGE_SWITCH_ON, null, false, DLApp.getAppContext());
        if (!TextUtils.isEmpty(sav)) {
            boolean savBool = Boolean.parseBoolean(sav);
            if (savBool != on) {
                if (on) {
                    reportSwitchOn();
                } else {
                    reportSwitchOff();
                }
            }

        }

        ALog.debug(TAG, String.format("[cfg] about to save config[%s] = %s", SP_KEY_BARRAGE_SWITCH_ON, Boolean.toString(on)));
        NewsController.labelPref(SP_KEY_BARRAGE_SWITCH_ON, Boolean.toString(on), true, DLApp.getAppContext());
    }

    /**
     * Returns def when nothing, or empty text, is stored; any stored text other than true, in any
     * letter case, reads as false.
     */
    private boolean readBarrageSwitch(boolean def) {
        String val = NewsController.labelPref(SP_KEY_BARRAGE_SWITCH_ON, null, false, DLApp.getAppContext());
        ALog.debug(TAG, String.format("[cfg] read config[%s] = %s", SP_KEY_BARRAGE_SWITCH_ON, val));
        if (!TextUtils.isEmpty(val)) {
            return Boolean.parseBoolean(val);
        }

        return def;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.mgc_fragment_barrage, container, false);
        noticeBar = (TextView) layout.findViewById(R.id.txt_notice_bar);
        noticeBar.setVisibility(View.GONE);

        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created once with empty text; tipError only changes its text before showing it.
        toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);

        initNoticeAnimation();
        // Runs later on the view's message queue. The null check covers the view being gone by
        // then, and everything that uses switchButton waits for this runnable.
        getView().post(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                switchButton = (ImageButton) getView().findViewById(R.id.btn_barrage_switch);

                // The switch defaults to on when nothing is stored.
                boolean on = readBarrageSwitch(true);
                switchButton.setSelected(on);

                updateSwitchText();
                // Any stored value, even empty text, counts as shown, since only null is tested.
                boolean shown = (null != NewsController.labelPref("barrageGuideShown", null, false, DLApp.getAppContext()));
                if (!shown) {
                    showNoticeBar();
                }

                switchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state first starts or stops the barrage, is then stored (which
                        // may report it), and is finally shown on the notice bar.
                        switchButton.setSelected(!switchButton.isSelected());
                        if (switchButton.isSelected()) {
                            // re-start barrage...
                            startBarrage();
                        } else {
                            stopBarrage();
                        }
                        saveBarrageSwitch(switchButton.isSelected());
                        updateSwitchText();
                    }
                });

                // window params init.
                if (noticeBar == null) {
                    noticeBar = (TextView) getView().findViewById(R.id.txt_notice_bar);
                }
                // The floating window is placed where the switch button sits in its window.
                setupBarrageWindow(switchButton);
            }
        });
    }

    /**
     * Notice bar text follows the switch state. It reads switchButton, so call it only after the
     * posted runnable has set it.
     */
    final void updateSwitchText() {
        if (noticeBar != null) {
            noticeBar.setText(switchButton.isSelected() ?
                    DLApp.getAppContext().getString(R.string.mgc_comment_barrage_on) :
                    DLApp.getAppContext().getString(R.string.mgc_comment_barrage_off));
        }
    }

    /**
     * Restarts the notice animation on a visible bar; noticeAnimationListener repeats it and then
     * hides the bar.
     */
    final void showNoticeBar() {
        if (noticeBar != null) {
            noticeBar.clearAnimation();
            noticeBar.setVisibility(View.VISIBLE);

            noticeShowCount++;
            noticeBar.startAnimation(noticeAnimation);
        }
    }

    /**
     * Creates a model bound to the topic's app id, topic id and type. Its callbacks keep this
     * fragment's paging flags and feed commentEntries and userInfoMap. Needs a non-null
     * topicContext.
     */
    private void initCommentModel() {
        commentModel = new CommentModel();
        CommentModel.BaseInfo baseinfo = new CommentModel.BaseInfo();
        baseinfo.appId = topicContext.getAppId();
        baseinfo.topicId = topicContext.getTopicId();
        baseinfo.topicType = topicContext.getTopicType();

        commentModel.bind(baseinfo, new CommentModel.ListenerAdapter() {
            @Override
            public void onCommentsLoaded(boolean success, List<CommentEntry> entries, int direction, boolean more) {
                // A failed answer clears both pending flags through tipError without a toast, and
                // a first-page request that was waiting behind the failed next-page one is sent
                // now.
                if (!success) {
                    tipError(null);
                    if (delayNewRequest) {
                        delayNewRequest = false;
                        moreRequestPending = false;
                        requestNew();
                    }
                    return;
                }
                // First-page and next-page requests both answer through onCommentsLoaded, so both pending
                // flags are cleared here.
                if (moreRequestPending) {
                    moreRequestPending = false;
                    logModel("[fillData] set more-pending = false");
                }

                if (newRequestPending) {
                    newRequestPending = false;
                    logModel("[fillData] set new-request-pending = false");
                }

                // An empty or null page leaves hasMore false, because requestMore and requestNew
                // clear it before sending, so paging stops.
                if (entries != null && !entries.isEmpty()) {
                    logModel(String.format("[model][fillData] got entries[%d]", entries.size()));
                    commentEntries.addAll(entries);
                    hasMore = more;
                    logModel(String.format("[model][fillData] set hasMore = %s", hasMore));
                }

                // A waiting first-page request goes first, and since requestNew clears
                // commentEntries, the page just added is dropped. Otherwise a short queue asks for
                // the next page at once.
                if (delayNewRequest) {
                    delayNewRequest = false;
                    requestNew();
                } else {
                    fetchMoreIfNeeded();
                }
            }

            @Override
            public void onUserInfoLoaded(Map<String, CommentUserInfoProxy.UserInfo> locUserInfo) {
                if (locUserInfo != null && !locUserInfo.isEmpty()) {
                    logModel(String.format("[model][onUserInfoLoaded] got userinfo[%d]", locUserInfo.size()));
                    // Each answer (a page's users, in batches of 20) is added to the stored map.
                    userInfoMap.putAll(locUserInfo);
                    // Views already on screen get their head images from the merged map.
                    refreshNicknames();
                }
            }

            public void addItems(List<CommentEntry> items, boolean more) {
            }

            public void setHasMore(boolean hasMore) {
            }

            // Clears both pending flags so later requests are not blocked, and shows a toast only
            // for a non-empty message.
            public void tipError(CharSequence msg) {
                if (moreRequestPending) {
                    moreRequestPending = false;
                    logModel("[tipError] set more-pending = false");
                }

                if (newRequestPending) {
                    newRequestPending = false;
                    logModel("[tipError] set new-request-pending = false");
                }

                if (msg != null && !TextUtils.isEmpty(msg)) {
                    toast.setText(msg);
                    toast.show();
                }
            }
        });
    }

    /**
     * Example: 10 entries and entryIndex 4 give 10 - 5 = 5 queued, fewer than 6, so the next page
     * is requested. When entryIndex has passed the end nothing is requested here; the move end
     * handler calls requestMore instead.
     */
    private void fetchMoreIfNeeded() {
        if (entryIndex >= 0 && entryIndex < commentEntries.size()) {
            int queueSize = commentEntries.size() - (entryIndex + 1);
            if (queueSize < PRELOAD_MIN_QUEUE_SIZE) {
                logAnimation(String.format("no enough data(%d/%d, %d/%d), about to get more",
                        queueSize, PRELOAD_MIN_QUEUE_SIZE, (entryIndex + 1), commentEntries.size()));
                requestMore();
            }
        }
    }

    /**
     * Sends a next-page request unless no model exists, one is already pending, a first-page
     * request is pending, or the last page said there is no more.
     */
    private void requestMore() {
        if (commentModel == null) {
            return;
        }

        if (moreRequestPending) {
            logModel("[more] last req-more pending, no need to req-more again");
            return;
        } else {
            if (newRequestPending) {
                logModel("[more] give up req-more because of req-new pending");
                return;
            }
        }

        if (!hasMore) {
            logModel("[more] give up req-more because of no more");
            return;
        }

        moreRequestPending = true;
        delayNewRequest = false;
        // Cleared before sending, so only the response (onCommentsLoaded) can turn paging back on.
        hasMore = false;
        logModel("[more] =================== post req-more ===================");
        commentModel.loadComments(1);
    }

    /**
     * Unless a first-page request is already pending, drops every loaded entry and asks for the
     * first page, leaving entryIndex as it is. While a next-page request is pending it only sets
     * delayNewRequest.
     */
    final void requestNew() {
        if (commentModel == null) {
            return;
        }

        if (newRequestPending) {
            logModel("[new] last req-new pending, no need to req-new again");
            return;
        } else {
            logModel("[new] clear comment-entries");
            commentEntries.clear();
        }

        if (moreRequestPending) {
            logModel("[new] delay req-new because of req-more pending");
            // onCommentsLoaded calls requestNew again after the pending next-page request answers.
            delayNewRequest = true;
            return;
        }

        newRequestPending = true;
        hasMore = false;  // first page clear this flag...
        logModel("[new] ******************* post req-new *******************");
        commentModel.loadFirstPage();
    }

    private void logModel(String msg) {
        ALog.debug(TAG, String.format("[model] %s", msg));
    }

    private void logAnimation(String msg) {
        ALog.debug(TAG, String.format("[ani] %s", msg));
    }

    final void logAnimationWarn(String msg) {
        ALog.warn(TAG, String.format("[ani] %s", msg));
    }

    /**
     * Returns the current activity, or the last attached one when the fragment has none.
     */
    final FragmentActivity getHostActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return attachedActivity;
        }

        return activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a FragmentActivity leaves attachedActivity unchanged.
        try {
            attachedActivity = (FragmentActivity) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Removes the floating window and stops timers before the fragment's view goes away.
        stopBarrage();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        logAnimation("onPause");
        pauseBarrage();
    }

    @Override
    public void onResume() {
        super.onResume();
        logAnimation("onResume");
        if (!skipResume) {
            resumeBarrage();
        }
    }

    /**
     * elapsedRealtime when the current hold started, 0 when no hold runs. pauseTime is when that
     * hold was paused, 0 when it is not paused. resumeRunnable and resetBarrage zero both.
     */
    long holdStartTime;
    private long pauseTime;

    /**
     * During a move animation nothing is paused: the animation ends and its handler posts a fresh
     * hold.
     */
    final void pauseBarrage() {
        if (holdStartTime > 0) {
            logAnimation("[pauseBarrage] pause hold");
            pauseTime = SystemClock.elapsedRealtime();
            handler.removeCallbacks(resumeRunnable);
        } else {
            logAnimation("[pauseBarrage] do noting, just wait for ani end");
        }
    }

    final void resumeBarrage() {
        // switchButton is assigned only in the runnable posted by onActivityCreated; until then
        // nothing is resumed.
        if (switchButton == null || !switchButton.isSelected()) {
            logAnimation("[resumeBarrage] switch is off, so do nothing");
            return;
        }

        // Example: a hold started at 10000 ms and paused at 11200 ms leaves 3000 - 1200 = 1800 ms,
        // posted now. pauseTime stays set until resumeRunnable clears both values.
        if (holdStartTime > 0 && pauseTime == 0) { // hold still running...
            logAnimation("[resumeBarrage] hold not paused, so do nothing");
        } else if (holdStartTime > 0) { // paused hold time left...
            logAnimation(String.format("[resumeBarrage] resume hold, left %d(ms)", HOLD_TIME - (pauseTime - holdStartTime)));
            handler.postDelayed(resumeRunnable, HOLD_TIME - (pauseTime - holdStartTime));
        } else if (animating) { // animation end starts the next hold
            logAnimation("[resumeBarrage] move animation running, so do nothing");
        } else { // start a new hold
            logAnimation(String.format("[resumeBarrage] start hold, left %d(ms)", HOLD_TIME));
            holdStartTime = SystemClock.elapsedRealtime();
            handler.postDelayed(resumeRunnable, HOLD_TIME);
        }
    }

    Handler handler = new Handler();

    /**
     * Ends a hold by clearing the hold state, so resumeBarrage sees none, and then starts the next
     * move.
     */
    Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            if (pauseTime > 0) {
                long left = SystemClock.elapsedRealtime() - pauseTime;
                logAnimation(String.format("[resumeBarrage] post moveBarrages after left %d(ms)", left));
                pauseTime = 0;
                holdStartTime = 0;
            } else {
                logAnimation("[resumeBarrage] post moveBarrages");
                holdStartTime = 0;
            }

            moveBarrages();
        }
    };

    /**
     * Leaves holdStartTime and pauseTime as they are; startBarrage resets them through
     * resetBarrage.
     */
    final void stopBarrage() {
        // stop immediately all pending tasks
        if (moveAnimator != null) {
            // The listener is removed first, so cancel neither posts a hold nor starts another
            // move. resetBarrage rebuilds the queues on the next start.
            moveAnimator.removeListener(moveAnimatorListener);
            moveAnimator.cancel();
            moveAnimator = null;
            animating = false;
        }

        handler.removeCallbacks(resumeRunnable);

        if (barrageContainer != null) {
            barrageContainer.setVisibility(View.INVISIBLE);
        }

        // windowAdded keeps addView and removeView paired, so stopping twice removes the window
        // once.
        if (windowAdded) {
            windowAdded = false;
            if (windowManager != null) {
                logAnimation("[stopBarrage] about to remove view from window manager");
                windowManager.removeView(barrageRootView);
            }
        } else {
            logAnimation("[stopBarrage] no view need to remove from window manager");
        }
    }

    /**
     * Needs setupBarrageWindow to have run, since it uses windowManager, barrageRootView and
     * barrageContainer directly.
     */
    final void startBarrage() {
        if (!windowAdded) {
            windowAdded = true;
            logAnimation("[startBarrage] about to add view to window manager");
            windowManager.addView(barrageRootView, windowParams);
        } else {
            logAnimation("[startBarrage] view already added to window manager");
        }

        barrageContainer.setVisibility(View.VISIBLE);
        // Reset runs before requestNew and moveBarrages so the pool and entryIndex start fresh.
        // When no entry is loaded yet, this first move finds nothing to animate and schedules
        // nothing; a later resumeBarrage starts the hold that leads to the next move.
        resetBarrage();
        requestNew();
        moveBarrages();
    }

    /**
     * Returns all five views to hiddenQueue, hidden, empties oldQueue and restarts entries from
     * index 0.
     */
    final void resetBarrage() {
        pauseTime = holdStartTime = 0;
        skipResume = false;

        comming = null;
        dying = null;
        hiddenQueue.clear();
        oldQueue.clear();

        entryIndex = 0;

        hiddenQueue.addAll(allViews);
        for (int i = 0; i < hiddenQueue.size(); i++) {
            hiddenQueue.get(i).setVisibility(View.INVISIBLE);
            hiddenQueue.get(i).requestLayout();
        }
    }

    /**
     * Returns the entry at entryIndex and advances it, or null past the end; it never wraps to the
     * start.
     */
    private CommentEntry pollNextEntry() {
        CommentEntry entry = null;
        if (commentEntries != null && entryIndex >= 0 && entryIndex < commentEntries.size()) {
            entry = commentEntries.get(entryIndex++);
        }

        return entry;
    }

    private void initCommingMargin() {
        if (comming != null) {
            // measure(0, 0) uses UNSPECIFIED specs to get the view's natural height.
            comming.measure(0, 0);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)comming.getLayoutParams();
            mlp.bottomMargin = 0;
            // Example: tail margin 0, height 60px and 7dp = 21px give a bottom margin of -81 and
            // translationInPX of 81. The first view on an empty screen keeps margin 0.
            if (!oldQueue.isEmpty()) {
                View tail = oldQueue.get(oldQueue.size() - 1);
                ViewGroup.MarginLayoutParams mlp1 = (ViewGroup.MarginLayoutParams)tail.getLayoutParams();
                mlp.bottomMargin = mlp1.bottomMargin - DeviceUtils.dipToPx(DLApp.getAppContext(), 7f) - comming.getMeasuredHeight();
            }
            translationInPX = comming.getMeasuredHeight() + DeviceUtils.dipToPx(DLApp.getAppContext(), 7f);
            ALog.debug(TAG, String.format("[initCommintMarginBottom] comming@%d about to requestLayout. marginBottom = %d, height = %d, translationInPX = %d",
                    comming.hashCode(), mlp.bottomMargin, comming.getMeasuredHeight(), translationInPX));
            comming.requestLayout();
        }
    }

    /**
     * Raises the bottom margin of oldQueue from index 2 on, and of comming, by translationInPX,
     * keeping comming's previous margin in lastCommingMargin.
     */
    final void updateMarginBottom() {
        logQueues("updateMarginBottom");
        for (int i = 2; i < oldQueue.size(); i++) {
            View w = oldQueue.get(i);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)w.getLayoutParams();
            mlp.bottomMargin += translationInPX;
            ALog.debug(TAG, String.format("[updateMarginBottom] old[%d]@%d marginBottom = %d", i, w.hashCode(), mlp.bottomMargin));
        }

        if (comming != null) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)comming.getLayoutParams();
            lastCommingMargin = mlp.bottomMargin;
            mlp.bottomMargin += translationInPX;

            ALog.debug(TAG, String.format("[updateMarginBottom] last-comming@%d marginBottom = %d", comming.hashCode(), mlp.bottomMargin));
        }
    }

    /**
     * Log text for a pool view with its index and visibility; null for a view not in allViews,
     * including null.
     */
    private String describeView(CommentBarrageView target) {
        String desc = null;

        for (int i = 0; i < allViews.size(); i++) {
            if (target == allViews.get(i)) {
                desc = String.format("view[%d](%s)", i, (target.getVisibility() == View.VISIBLE));
                break;
            }
        }

        return desc;
    }

    private String describeViews(List<CommentBarrageView> views) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("["));
        if (!views.isEmpty()) {
            sb.append(String.format("%s", describeView(views.get(0))));
        }
        for (int i = 1; i < views.size(); i++) {
            sb.append(String.format(", %s", describeView(views.get(i))));
        }
        sb.append("]");

        return sb.toString();
    }

    /**
     * Applies head picture URLs from userInfoMap to the entering view and the shown views by uuid;
     * views with no map entry keep their image.
     */
    final void refreshNicknames() {
        if (userInfoMap == null) {
            return;
        }

        CommentUserInfoProxy.UserInfo userInfo;
        if (comming != null) {
            if (userInfoMap.containsKey(comming.getUUID())) {
                userInfo = userInfoMap.get(comming.getUUID());
                comming.updateHeadImage(comming.getUUID(), userInfo.headPicUrl);
            }
        }


        for (int i = 0; i < oldQueue.size(); i++) {
            CommentBarrageView view = oldQueue.get(i);
            if (userInfoMap.containsKey(view.getUUID())) {
                userInfo = userInfoMap.get(view.getUUID());
                view.updateHeadImage(view.getUUID(), userInfo.headPicUrl);
            }
        }
    }

    /**
     * One barrage step: puts the next entry into a free view, chooses which old views fade by the
     * count and line limits, shifts margins, and animates every remaining view up by
     * translationInPX in one 500 ms set.
     */
    final void moveBarrages() {
        ALog.debug(TAG, "=====>move");
        final List<Animator> as = new ArrayList<>();
        // Keeps the previous move's distance, because initCommingMargin below overwrites
        // translationInPX for the entering view.
        int sclbak = translationInPX;

        CommentBarrageView lastComming = comming;
        comming = null;

        CommentEntry entry = pollNextEntry();
        // The entry is polled before the free-view check, so when no view is free that entry is
        // consumed without being shown.
        boolean showNew = (entry != null && !hiddenQueue.isEmpty());

        // Stays true when nothing enters, so each move without a new entry fades the oldest view.
        boolean removeFirstOlds = true;
        boolean removeSecondOlds = false;
        if (showNew) {
            comming = hiddenQueue.get(0);
            // entryIndex 1 right after polling means the run's first entry, so the show event is
            // reported once after each resetBarrage.
            if (entryIndex == 1) {
                firstView = comming;
                reportBarrageShow();
            }
            hiddenQueue.remove(0);

            // Alpha is reset because a view coming back from dying was faded to 0.
            ViewHelper.setAlpha(comming, 1);
            comming.setVisibility(View.VISIBLE);

            // load new comment entry...
            comming.setUser(entry.getId(), entry.getUuid());
            comming.updateWords(entry.getId(), entry.getContent());
            comming.setData(entry);

            // Users whose info is not loaded yet get their image later through refreshNicknames.
            if (userInfoMap.containsKey(entry.getUuid())) {
                CommentUserInfoProxy.UserInfo userInfo = userInfoMap.get(entry.getUuid());
                comming.updateHeadImage(entry.getUuid(), userInfo.headPicUrl);
            }

            initCommingMargin();
            ObjectAnimator translationY = ObjectAnimator.ofFloat(comming, "translationY", 0, 0 - translationInPX);
            as.add(translationY);

            // Example: four shown views of 1, 2, 3 and 2 lines and a 3-line newcomer. The first is
            // dropped anyway, and 3 + 2 + 3 + 2 = 10 > 9 drops the second too.
            if (oldQueue.size() + 1 > BARRAGE_MAX_COUNT) {
                logAnimation(String.format("after add comming, show barrage count = %d > MAX(%d), so need kick first old", (oldQueue.size() + 1), BARRAGE_MAX_COUNT));
                int lineCount = comming.getLineCount();
                logAnimation(String.format("comming line-count = %d", lineCount));
                for (int i = 1; i < oldQueue.size(); i++) {
                    lineCount += oldQueue.get(i).getLineCount();
                    logAnimation(String.format("old[%d] line-count = %d, total = %d", i, oldQueue.get(i).getLineCount(), lineCount));
                }

                if (lineCount > BARRAGE_MAX_LINE_COUNT) {
                    logAnimation(String.format("after add comming, total line-count = %d > MAX(%d), so need kick second old", lineCount, BARRAGE_MAX_LINE_COUNT));
                    // kick second old if still overflow...
                    removeSecondOlds = true;
                }
            } else {
                // kick first old if over line-count limit
                int lineCount = comming.getLineCount();
                logAnimation(String.format("comming line-count = %d", lineCount));
                // Example: two shown views of 4 and 3 lines plus a 3-line newcomer give 10 > 9, so
                // the oldest fades; at 9 or fewer lines none fades.
                for (int i = 0; i < oldQueue.size(); i++) {
                    lineCount += oldQueue.get(i).getLineCount();
                    logAnimation(String.format("old[%d] line-count = %d, total = %d", i, oldQueue.get(i).getLineCount(), lineCount));
                }

                if (lineCount > BARRAGE_MAX_LINE_COUNT) {
                    logAnimation(String.format("after add comming, total line-count = %d > MAX(%d), so need kick first old", lineCount, BARRAGE_MAX_LINE_COUNT));
                    removeFirstOlds = true;
                } else {
                    removeFirstOlds = false;
                }
            }

            // Checked after entryIndex has advanced, so the queue size counts the entry just
            // taken.
            fetchMoreIfNeeded();
        }

        // With no new entry the end handler moves again at once, so the screen drains one view per
        // move until oldQueue is empty and no animation is built.
        dying = dyingSecond = null;
        if (removeFirstOlds && !oldQueue.isEmpty()) {
            dying = oldQueue.get(0);
            oldQueue.remove(0);
            // The run's first view, fading on the move after it entered, gets its bottom margin
            // set to lastCommingMargin instead of a relayout.
            if (dying == firstView) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)dying.getLayoutParams();
                mlp.bottomMargin = lastCommingMargin;
            } else {
                ALog.debug(TAG, String.format("[move] dying@%d about to requestLayout", dying.hashCode()));
                dying.requestLayout();
            }

            ObjectAnimator disappear = ObjectAnimator.ofFloat(dying, "alpha", 1, 0);
            as.add(disappear);
            if (removeSecondOlds && !oldQueue.isEmpty()) {
                dyingSecond = oldQueue.get(0);
                oldQueue.remove(0);
                ALog.debug(TAG, String.format("[move] dyingSecond@%d about to requestLayout", dyingSecond.hashCode()));
                dyingSecond.requestLayout();
                ObjectAnimator disappear1 = ObjectAnimator.ofFloat(dyingSecond, "alpha", 1, 0);
                as.add(disappear1);
            } else {
                // With only one view fading, the new oldest view's margin is raised by the
                // previous move's distance, unless it entered in that move.
                if (!oldQueue.isEmpty()) {
                    View v = oldQueue.get(0);
                    if (v != lastComming) {
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
                        mlp.bottomMargin += sclbak;

                        ALog.debug(TAG, String.format("[move] old[0]@%d marginBottom = %d", v.hashCode(), mlp.bottomMargin));
                    }
                }
            }
        } else {
            // Nothing fades: the first two old views get the previous distance added to their
            // margin, skipping the view that entered in the last move.
            if (!oldQueue.isEmpty()) {
                View v = oldQueue.get(0);
                if (v != lastComming) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
                    mlp.bottomMargin += sclbak;

                    ALog.debug(TAG, String.format("[move] old[0]@%d marginBottom = %d", v.hashCode(), mlp.bottomMargin));
                }

                if (oldQueue.size() > 1) {
                    View v1 = oldQueue.get(1);
                    if (v1 != lastComming) {
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)v1.getLayoutParams();
                        mlp.bottomMargin += sclbak;

                        ALog.debug(TAG, String.format("[move] old[1]@%d marginBottom = %d", v1.hashCode(), mlp.bottomMargin));
                    }
                }
            }
        }

        // Every remaining old view slides up by translationInPX; the first move that finds
        // firstView here clears it.
        for (int i = 0; i < oldQueue.size(); i++) {
            View v = oldQueue.get(i);
            ALog.debug(TAG, String.format("[move] old[%d]@%d about to requestLayout", i, v.hashCode()));
            v.requestLayout();
            if (v == firstView) {
                firstView = null;
            }

            ObjectAnimator moveupana = ObjectAnimator.ofFloat(v, "translationY", 0, 0 - translationInPX);
            as.add(moveupana);
        }

        for (int i = 0; i < hiddenQueue.size(); i++) {
            hiddenQueue.get(i).requestLayout();
        }

        logQueues("move");

        // animating becomes true only when at least one animator exists; otherwise no end handler
        // runs and nothing is scheduled.
        animating = false;
        moveAnimator = new AnimatorSet();
        AnimatorSet.Builder builder = null;
        if (!as.isEmpty()) {
            builder = moveAnimator.play(as.get(0));
        }
        if (builder != null) {
            for (int i = 1; i < as.size(); i++) {
                builder.with(as.get(i));
            }
            moveAnimator.setDuration(500);
            moveAnimator.addListener(moveAnimatorListener);
            animating = true;
            logAnimationWarn("about to start animation");
            moveAnimator.start();
        }

        if (!animating) {
            logAnimation("################### animation set hungry ###################");
        }
    }

    final void logQueues(String tag) {
        ALog.debug(TAG, String.format("[%s] dying = %s, oldQueue = %s, comming = %s, #hiddenQueue = %s",
                tag, describeView(dying), describeViews(oldQueue), describeView(comming), describeViews(hiddenQueue)));
    }

    /**
     * End handler: hides the fading views and returns them to hiddenQueue, then appends the
     * entering view to oldQueue and starts a HOLD_TIME hold, or moves again at once when nothing
     * entered. requestMore then runs, subject to its own checks.
     */
    private Animator.AnimatorListener moveAnimatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            logAnimationWarn("onAnimationStart");
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            logAnimationWarn("onAnimationEnd");
            moveAnimator = null;
            animating = false;

            if (dying != null) {
                dying.setVisibility(View.INVISIBLE);
                if (dyingSecond != null) {
                    dyingSecond.setVisibility(View.INVISIBLE);
                }
            }

            if (dying != null) {
                // pick the dying to hidden queue...
                hiddenQueue.add(dying);
                dying = null;
            }

            if (dyingSecond != null) {
                hiddenQueue.add(dyingSecond);
                dyingSecond = null;
            }


            if (comming != null) {
                oldQueue.add(comming);

                logAnimation("just hold a period of time");
                handler.postDelayed(resumeRunnable, HOLD_TIME);
                holdStartTime = SystemClock.elapsedRealtime();
            } else {
                moveBarrages();
            }

            requestMore();
        }

        // Cancel only clears the running state; it schedules no further move.
        @Override
        public void onAnimationCancel(Animator animation) {
            logAnimationWarn("onAnimationCancel");
            moveAnimator = null;
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            logAnimationWarn("onAnimationRepeat");
        }
    };


    /**
     * Logs the event with its properties, then hands both to MtaHelper.
     */
    private void reportMta(String eventName, Properties props) {
        ALog.debug(TAG, String.format("[MTA] %s = %s", eventName, props));
        MtaHelper.trackEventWithProps(eventName, props);
    }

    private Properties buildMtaProperties() {
        Properties props = new Properties();
        // Without a topicContext the properties stay empty. Properties rejects null values with
        // NullPointerException.
        if (topicContext != null) {
            props.put("gameId", topicContext.getAppId());
            props.put("topicType", topicContext.getTopicType());
            props.put("topicId", topicContext.getTopicId());
        }
        return props;
    }

    private void reportSwitchOn() {
        reportMta(COMMENT_BARRAGE_SWITCH_ON, buildMtaProperties());
    }

    private void reportSwitchOff() {
        reportMta(COMMENT_BARRAGE_SWITCH_OFF, buildMtaProperties());
    }

    /**
     * Sent from moveBarrages when the first entry of a run enters.
     */
    private void reportBarrageShow() {
        reportMta(COMMENT_BARRAGE_PV, buildMtaProperties());
    }
}
