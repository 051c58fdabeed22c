/*
 * Runs a vertical barrage. Views from a fixed pool are borrowed and bound to the next comment from
 * BarrageModel, and all views on stage slide up one step together in a 500 ms move. After each
 * move the stage holds still for 3 s, then the next comment moves in. startBarrage (STOPPED to
 * STARTED) asks for the first page, and ModelListener's onLoadFinish calls showNextBarrage.
 * MoveAnimatorListener ends a move and starts the hold, and HoldTimeoutRunnable ends the hold and
 * calls showNextBarrage again. Pause and resume remember the earlier state and whether the cycle
 * stopped mid-move or mid-hold; before init, the other public methods only log an error.
 */
package com.tencent.gamemgc.comment.barrage.v2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.CommentEntry;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 弹幕控制器
 */
public class BarrageController {
    // models
    BarrageModel model;
    //views
    List<BarrageView> stageViews = new LinkedList<BarrageView>();
    /**
     * Pool of views not on stage. Views are borrowed from its head and appended to stageViews,
     * which therefore stays ordered oldest first; off-stage views come back here.
     */
    private List<BarrageView> backupViews = new LinkedList<BarrageView>();
    /**
     * The running move, or null while holding, stopped, or after a step that found nothing to
     * move.
     */
    AnimatorSet currentAnimator;
    /**
     * Y translation at which a newly bound view starts, at the bottom of the region; set by init.
     */
    private float baseTranslationY;
    State state = State.STOPPED;
    /**
     * State to go back to on resume; it is read only while state is PAUSED.
     */
    State stateBeforePause;
    /**
     * Set when a move finished during a pause, so that resume starts a fresh full-length hold.
     */
    boolean pendingMoveEnd;
    /**
     * Set when the first page arrived during a pause taken from STARTED, so that resume starts
     * showing.
     */
    boolean pendingStart;
    /**
     * elapsedRealtime at which the current hold began; 0 means no hold is in progress (moving,
     * stopped or not yet started).
     */
    long holdStartTime;
    /**
     * elapsedRealtime of a pause taken during a hold; used by holdOnStage(false) to work out the
     * time left.
     */
    private long pauseElapsedTime;
    private boolean initialized;
    /**
     * A Handler built with no arguments uses the looper of the constructing thread, so hold
     * timeouts run on that thread.
     */
    private Handler handler = new Handler();
    private TopicContext topicContext;
    /**
     * One shared instance, so removeCallbacks can find and cancel the pending timeout.
     */
    private Runnable holdTimeoutTask = new HoldTimeoutRunnable(this);

    /**
     * STARTED waits for the first page, PLAYING cycles between move and hold, and OVER is set when
     * a step finds no view to move.
     */
    static enum State {

        STOPPED,
        STARTED,
        PLAYING,
        PAUSED,
        OVER,
    }

    static void logInfo(String s) {
        ALog.i("mossfinch|BarrageController", String.format("%s", s));
    }

    private static void logError(String s) {
        ALog.e("mossfinch|BarrageController", String.format("%s", s));
    }

    static void logDebug(String s) {
        ALog.d("mossfinch|BarrageController", String.format("%s", s));
    }

    /**
     * Every given view goes into the pool and the stage starts empty.
     */
    private void resetViews(List<BarrageView> views) {
        stageViews.clear();
        backupViews.clear();
        backupViews.addAll(views);
    }

    /**
     * Marks each stage view off stage; the return step then hides them and moves them all back to
     * the pool.
     */
    private void releaseStageViews() {
        for (BarrageView view : stageViews) {
            view.resetToOffStage();
        }
        returnBarrageViewIfNecessary();
    }

    private void initModel(TopicContext context) {
        this.topicContext = context;
        this.model = new BarrageModel(context);
        this.model.setListener(new ModelListener(this));
    }

    public String getNickNameByUuid(String uuid) {
        String ret = "";
        if (!initialized) {
            logError("[getNickNameByUUID] not yet init");
        } else {
            ret = model.getNickName(uuid);
        }
        return ret;
    }

    /**
     * ============= 对外公共函数 =============
     */
    public void init(TopicContext context, List<BarrageView> views, int regionHeight) {
        initModel(context);
        resetViews(views);
        // For example, a 300 px region at density 3 (28 dp = 84 px) gives 216.
        baseTranslationY = regionHeight - DeviceUtils.dipToPx(DLApp.getAppContext(), 28.0F);
        initialized = true;
    }

    private void setState(State state) {
        if (this.state != state) {
            logInfo(String.format("[setState] %s -> %s", this.state, state));
            this.state = state;
        }
    }

    public void startBarrage() {
        if (!initialized) {
            logError("[startBarrage] not yet init");
        } else {
            if (state == State.STOPPED) {
                // requestFirstPage returns false while a request is pending, which leaves the
                // state STOPPED so a later call can try again.
                if (model.requestFirstPage()) {
                    setState(State.STARTED);
                }
            }
        }
    }

    public void stopBarrage() {
        if (!initialized) {
            logError("[stopBarrage] not yet init");
        } else {
            setState(State.STOPPED);
            // Cancelling fires MoveAnimatorListener.onAnimationEnd, which returns early because
            // the state is already STOPPED.
            if (currentAnimator != null) {
                currentAnimator.cancel();
                currentAnimator = null;
            }
            handler.removeCallbacks(holdTimeoutTask);
            releaseStageViews();
            holdStartTime = 0;
            pauseElapsedTime = 0;
            pendingMoveEnd = false;
        }
    }

    public void pauseBarrage() {
        if (!initialized) {
            logError("[pauseBarrage] not yet init");
        } else {
            // PAUSED and STOPPED are ignored, so a second pause cannot overwrite stateBeforePause
            // with PAUSED.
            if (state == State.STARTED || state == State.PLAYING || state == State.OVER) {
                stateBeforePause = state;
                setState(State.PAUSED);
                if (stateBeforePause == State.PLAYING) {
                    // A nonzero holdStartTime means the pause came during a hold, so the timeout
                    // is removed and the pause time kept. Otherwise a move is running; it is left
                    // to finish and its listener sets pendingMoveEnd.
                    if (holdStartTime > 0) {
                        pauseElapsedTime = SystemClock.elapsedRealtime();
                        handler.removeCallbacks(holdTimeoutTask);
                        logInfo("[pauseBarrage] pause during holding, just cancel timeout-callback");
                    } else {
                        logInfo("[pauseBarrage] pause during moving, just wait for move-ending");
                    }
                }
            }
        }
    }

    public void resumeBarrage() {
        if (!initialized) {
            logError("[resumeBarrage] not yet init");
        } else {
            if (state == State.PAUSED) {
                setState(stateBeforePause);
                if (stateBeforePause == State.PLAYING) {
                    // If the pause came mid-move and the move has not ended yet, neither branch
                    // runs, and the move's end listener, seeing PLAYING, starts the hold itself.
                    if (holdStartTime > 0) {
                        logInfo("[resumeBarrage] resume from last-holding, just hold for left-time");
                        holdOnStage(false);
                    } else if (pendingMoveEnd) {
                        pendingMoveEnd = false;
                        logInfo("[resumeBarrage] resume from last-move-ending, just hold for full-time");
                        holdOnStage(true);
                    }
                } else {
                    // For STARTED or OVER, resume acts only if a first page arrived during the
                    // pause.
                    if (pendingStart) {
                        pendingStart = false;
                        showNextBarrage();
                    }
                }
            }
        }
    }

    /**
     * ============= Play =============
     */
    private BarrageView prepareNextView() {
        // Returns null when the model has no next entry; otherwise the borrowed view is bound,
        // shown and placed at the entry height.
        BarrageView borrowedView = null;
        CommentEntry entry = model.getNextShowItem();
        if (entry != null) {
            borrowedView = borrowBarrageView();
            borrowedView.bindEntry(entry, model.getAvatarUrl(entry.getUuid()));
            borrowedView.setVisibility(View.VISIBLE);
            borrowedView.setTranslationY(baseTranslationY);
        }
        return borrowedView;
    }

    private int measureViewHeight(BarrageView borrowedView) {
        // Passing 0 for both specs is MeasureSpec.UNSPECIFIED with size 0, so the view reports its
        // natural content height.
        borrowedView.measure(0, 0);
        return borrowedView.getMeasuredHeight();
    }

    private int computeStepHeight(BarrageView borrowedView) {
        // The step is the new view's height, or 28 dp when there is no new view, plus a 7 dp gap.
        // For example, a 60 px view at density 3 gives 60 + 21 = 81 px.
        return (borrowedView == null ?
                DeviceUtils.dipToPx(DLApp.getAppContext(), 28.0F) :
                measureViewHeight(borrowedView)) +
                DeviceUtils.dipToPx(DLApp.getAppContext(), 7.0F);
    }

    private AnimatorSet playMoveAnimation(final int moveStepHeight) {
        AnimatorSet animatorSet;
        // Kicking runs first so that views marked as exiting get a fade-out animator in this same
        // move.
        kickStageViewsIfNecessary();
        List<Animator> animatorList = createMoveAnimators(moveStepHeight);
        // The list is empty when no view is on stage; showNextBarrage then switches to OVER.
        if (animatorList.isEmpty()) {
            animatorSet = null;
        } else {
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorList);
            animatorSet.setDuration(500L);
            animatorSet.addListener(new MoveAnimatorListener(this, moveStepHeight));
            animatorSet.start();
        }
        return animatorSet;
    }

    final void showNextBarrage() {
        // With no next entry, the views already on stage still move up by 28 dp + 7 dp each step
        // until they have all gone.
        int moveStepHeight = computeStepHeight(prepareNextView());
        currentAnimator = playMoveAnimation(moveStepHeight);
        if (currentAnimator != null) {
            switch (state) {
                // The show is reported once per start: only the step that leaves STARTED reports.
                case STARTED:
                    BarrageReportHelper reportHelper = new BarrageReportHelper(topicContext);
                    reportHelper.reportShow();
                    break;
            }
            setState(State.PLAYING);
        } else {
            setState(State.OVER);
        }
    }

    private void holdOnStage(boolean first) {
        if (first) {
            // A fresh hold records its start time and waits the full 3000 ms.
            holdStartTime = SystemClock.elapsedRealtime();
            logInfo("[holdBarragesOnStage  ] >=============================================================>");
            handler.postDelayed(holdTimeoutTask, 3000L);
        } else {
            long targetDuration = 3000L;
            // Resuming a hold waits only for the time left. For example, a hold started at 10,000
            // and paused at 11,200 has run 1,200 ms, so it waits 1,800 ms more. The start time is
            // shifted back by 1,200 so that another pause measures correctly.
            long pastTime = pauseElapsedTime - holdStartTime;
            long delayTime = targetDuration - pastTime;
            holdStartTime = SystemClock.elapsedRealtime() - pastTime;
            handler.postDelayed(holdTimeoutTask, delayTime);
        }
    }

    private List<Animator> createMoveAnimators(int moveStepHeight) {
        List<Animator> animators = new ArrayList<Animator>();
        for (BarrageView view : stageViews) {
            ObjectAnimator animator = view.createMoveAnimator(moveStepHeight);
            if (animator != null) {
                animators.add(animator);
            }
        }
        return animators;
    }

    /**
     * Walks the stage oldest first, and each view is checked against three limits in turn. The
     * first view within all limits stops the walk, so newer views are never checked. The view just
     * bound for this step is already on stage and is counted.
     */
    private void kickStageViewsIfNecessary() {
        for (int i = 0; i < this.stageViews.size(); i++) {
            BarrageView view = stageViews.get(i);
            // 超过全局最大数量时踢掉老弹幕
            int highStageViewsCount = stageViews.size() - i;
            if (highStageViewsCount > 4) {
                logInfo(String.format("[kickStageViewsIfNecessary] kick %s " +
                        "because of exceed global-max-hold-count", view.getTag()));
                view.startExiting();
            } else {
                int linesCount = 0;
                // Sums the text lines from this view to the newest, so older views are dropped
                // until at most 9 lines remain.
                for (int j = i; j < stageViews.size(); j++) {
                    linesCount += stageViews.get(j).getWordsLineCount();
                }
                if (linesCount > 9) {
                    logInfo(String.format("[kickStageViewsIfNecessary] kick %s " +
                            "because of exceed max-total-line-count", view.getTag()));
                    view.startExiting();
                } else {
                    // 单个弹幕等待过久的
                    int localMax = Math.min(model.getEntryCount(), 4);
                    if (view.getHoldingCount() >= localMax) {
                        logInfo(String.format("[kickStageViewsIfNecessary] kick %s " +
                                "because of exceed local-max-hold-count", view.getTag()));
                        view.startExiting();
                    } else {
                        // 当前的没有超标，后面更新的弹幕也不用检查
                        break;
                    }
                }
            }
        }
    }

    private BarrageView borrowBarrageView() {
        // remove(0) takes from the head of the pool, and the view joins the stage at the tail as
        // its newest view.
        BarrageView borrowedView = backupViews.remove(0);
        stageViews.add(borrowedView);
        logInfo(String.format("[borrowBarrageView] borrowedView = %s, " +
                "stageViews = %s, backupViews = %s", borrowedView, stageViews, backupViews));
        return borrowedView;
    }

    final void returnBarrageViewIfNecessary() {
        // Off-stage views are collected first and removed afterwards, so stageViews is not changed
        // while it is being iterated.
        final List<BarrageView> offStageViews = new ArrayList<BarrageView>();
        for (BarrageView view : stageViews) {
            if (view.isOffStage()) {
                view.setVisibility(View.GONE);
                offStageViews.add(view);
            }
        }
        stageViews.removeAll(offStageViews);
        backupViews.addAll(offStageViews);
        logInfo(String.format("[returnBarrageViewIfNecessary] offStageViews = %s, " +
                "stageViews = %s, backupViews = %s", offStageViews, stageViews, backupViews));
    }

    /**
     * The first page arriving starts the show; while paused it is left for resumeBarrage.
     */
    private static class ModelListener implements BarrageModel.Listener {
        private final BarrageController controller;

        ModelListener(BarrageController controller) {
            this.controller = controller;
        }

        @Override
        public void onLoadStart() {
            logDebug("[onLoadStart]");
        }

        @Override
        public void onLoadFinish(boolean success) {
            logInfo(String.format("[onLoadFinish] success = %s, state = %s", success, controller.state));
            // A failed load leaves the state as it is.
            if (!success) {
                return;
            }
            // Only STARTED begins showing; in other states the page's entries are just appended to
            // the model.
            if (controller.state == State.STARTED) {
                controller.showNextBarrage();
            } else if (controller.state == State.PAUSED && controller.stateBeforePause == State.STARTED) {
                // The first page arrived during a pause taken from STARTED; resumeBarrage starts
                // showing later.
                controller.pendingStart = true;
            }
        }
    }

    /**
     * At the end of a move every stage view counts one more hold (entering views start holding,
     * exiting ones go off stage and back to the pool), then the stage holds still; a move that
     * ends while paused is replayed by resumeBarrage.
     */
    private static class MoveAnimatorListener extends AnimatorListenerAdapter {
        private final BarrageController controller;
        private final int moveStepHeight;

        MoveAnimatorListener(BarrageController controller, int moveStepHeight) {
            this.controller = controller;
            this.moveStepHeight = moveStepHeight;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            logDebug(String.format("[onAnimationEnd] moveStepHeight = %s, state = %s", moveStepHeight, controller.state));
            // After stopBarrage the views were already released, so nothing more is done.
            if (controller.state == State.STOPPED) {
                return;
            }
            controller.currentAnimator = null;
            // Marking happens before the return step, so views that finished exiting are already
            // OFF_STAGE and go back to the pool in this same pass.
            for (BarrageView view : controller.stageViews) {
                view.markHeld();
            }
            controller.returnBarrageViewIfNecessary();
            if (controller.state == State.PAUSED) {
                controller.pendingMoveEnd = true;
            } else {
                controller.holdOnStage(true);
            }
        }
    }

    /**
     * A hold that ran its full time ends and the next barrage moves in.
     */
    private static class HoldTimeoutRunnable implements Runnable {
        private final BarrageController controller;

        HoldTimeoutRunnable(BarrageController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            logInfo("[holdTimeout] <=============================================================<");
            // Reset so that a pause during the coming move is not taken for a pause during a hold.
            controller.holdStartTime = 0;
            controller.showNextBarrage();
        }
    }
}
