/*
 * Hosts the barrage on screen. The fragment's own layout holds only the notice bar, while the
 * barrage board is inflated on its own and added through WindowManager as a separate
 * non-focusable, translucent window over the position of the fragment's view. Once the view is
 * laid out, setupBarrageViews builds the board, tags its five views and inits the controller.
 * showBarrage and hideBarrage add or remove the window and start or stop the controller, and pause
 * and resume follow the fragment lifecycle and the saved switch. A tap on a barrage sets
 * editBoxShown, which makes onResume skip resuming until SecondViewGoneListener clears it.
 */
package com.tencent.gamemgc.comment.barrage.v2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.activity.MGCSendCommentFragment;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.common.ui.component.NewSendCommentSecondView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.CommentEntry;

import java.util.LinkedList;
import java.util.List;

public class BarrageFragment extends Fragment {
    ImageButton commentButton;
    TopicContext topicContext;
    /**
     * One controller per fragment; it stays uninitialised until setupBarrageViews runs.
     */
    BarrageController controller = new BarrageController();
    BarrageNoticeBarController noticeBarController = new BarrageNoticeBarController();
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View barrageBoard;
    private View barrageContainer;
    /**
     * Tracks whether the board is in the window manager, so that add and remove each happen once.
     */
    private boolean barrageAdded;
    // NOTE 判断Edit是否打开，是用于控制onResume情况下是否resumeBarrage的
    boolean editBoxShown;
    /**
     * Kept from onAttach as a fallback for times when getActivity() returns null.
     */
    private FragmentActivity attachedActivity;
    MGCSendCommentFragment.OnSecondViewGoneListener onSecondViewGoneListener = new SecondViewGoneListener(this);
    private BarrageView.Listener baseViewListener = new BarrageClickListener(this);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // topicContext is kept as a Parcelable so that it survives recreation and is restored in
        // onViewStateRestored.
        outState.putParcelable("topicContext", topicContext);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            topicContext = (TopicContext) savedInstanceState.getParcelable("topicContext");
        }
    }

    private void initWindowManager() {
        windowManager = (WindowManager) getHostActivity().getSystemService(Context.WINDOW_SERVICE);
    }

    private void initLayoutParams(View targetView) {
        initWindowManager();
        WindowManager.LayoutParams activityLayoutParams = getHostActivity().getWindow().getAttributes();
        // Full width, wrap height, an application window, and the activity's window flags plus
        // FLAG_NOT_FOCUSABLE so the board does not take key focus from the activity.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                activityLayoutParams.flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        int[] targetViewLoc = new int[2];
        // Places the board at the target view's location within its window.
        targetView.getLocationInWindow(targetViewLoc);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        layoutParams.x = targetViewLoc[0];
        layoutParams.y = targetViewLoc[1];
        // 取不到位置时，放在状态栏和标题栏下面
        if (layoutParams.y <= 0) {
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            int topBarHeight = DeviceUtils.dipToPx(DLApp.getAppContext(), 48.0F);
            layoutParams.y = statusBarHeight + topBarHeight;
        }
        logInfo(String.format("[initBarrageWndParam] barrageWndParams = %s", layoutParams));
    }

    private void initBoard(View targetView) {
        initLayoutParams(targetView);
        // Captured for BoardTouchListener, which shifts touch coordinates by the same amounts.
        final int windowX = layoutParams.x;
        final int windowY = layoutParams.y;
        // Inflated with no parent, because the board lives in its own window rather than in the
        // fragment's view tree.
        barrageBoard = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.mgc_barrage_board, null);
        barrageBoard.setOnTouchListener(new BoardTouchListener(this, windowX, windowY));
    }

    private void initContainer(View targetView) {
        initBoard(targetView);
        barrageContainer = barrageBoard.findViewById(R.id.barrage_container);
        // Kept hidden until showBarrage.
        barrageContainer.setVisibility(View.INVISIBLE);
    }

    final void setupBarrageViews(View parent) {
        initContainer(parent);
        List<BarrageView> views = new LinkedList<BarrageView>();
        int[] barrageIds = {R.id.barrage_0, R.id.barrage_1,
                R.id.barrage_2, R.id.barrage_3, R.id.barrage_4};
        // The five ids fix the pool size at five views.
        for (int i = 0; i < barrageIds.length; i++) {
            int barrageId = barrageIds[i];
            BarrageView view = (BarrageView) barrageContainer.findViewById(barrageId);
            // Tags b0 to b4 are what BarrageView.toString returns, so the controller's logs show
            // them.
            view.setTag(String.format("b%s", i));
            view.setListener(baseViewListener);
            views.add(view);
        }
        Resources resources = DLApp.getAppContext().getResources();
        // The board height is the region height; the controller subtracts 28 dp from it to get the
        // entry position.
        controller.init(topicContext, views, resources.getDimensionPixelSize(R.dimen.mgc_barrage_board_height));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mgc_fragment_barrage, container, false);
        TextView textView = (TextView) view.findViewById(R.id.txt_notice_bar);
        noticeBarController.bindTextView(textView);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting defers setup until the view has been laid out, so getLocationInWindow returns a
        // real position. The null check covers a view destroyed before the runnable runs.
        getView().post(new Runnable() {
            @Override
            public void run() {
                View view = getView();
                if (view == null) {
                    return;
                }
                setupBarrageViews(view);
            }
        });
    }

    public static BarrageFragment newInstance(TopicContext topicContext, ImageButton button) {
        BarrageFragment ret = new BarrageFragment();
        ret.commentButton = button;
        ret.topicContext = topicContext;
        return ret;
    }

    public void updateTopicAndButton(TopicContext context, ImageButton button) {
        this.commentButton = button;
        this.topicContext = context;
    }

    final FragmentActivity getHostActivity() {
        FragmentActivity ret = getActivity();
        // Falls back to the activity saved in onAttach when getActivity() returns null.
        return ret == null ? attachedActivity : ret;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a FragmentActivity makes the cast fail; the trace is printed and
            // the field stays null.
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
        // The board window sits outside the fragment's views, so it is removed and the controller
        // stopped when the view goes.
        hideBarrage();
        super.onDestroyView();
    }

    final void hideBarrage() {
        controller.stopBarrage();
        if (barrageContainer != null) {
            barrageContainer.setVisibility(View.INVISIBLE);
        }
        if (barrageAdded) {
            barrageAdded = false;
            if (windowManager != null) {
                windowManager.removeView(barrageBoard);
            }
        }
    }

    final void showBarrage() {
        if (!barrageAdded) {
            barrageAdded = true;
            if (windowManager != null) {
                windowManager.addView(barrageBoard, layoutParams);
            }
        }
        if (barrageContainer != null) {
            this.barrageContainer.setVisibility(View.VISIBLE);
        }
        // A fresh show clears the edit-box flag so that later onResume calls resume the barrage.
        editBoxShown = false;
        this.controller.startBarrage();
    }

    final void pauseBarrageIfEnabled() {
        // With the switch off, the controller is left untouched.
        boolean barrageEnabled = BarrageCfg.isSwitchOn();
        if (barrageEnabled) {
            logInfo("[pauseBarrage] barrageCfg is ON");
            this.controller.pauseBarrage();
        } else {
            logInfo("[pauseBarrage] barrageCfg is OFF, ignore");
        }
    }

    final void resumeBarrageIfEnabled() {
        boolean barrageEnabled = BarrageCfg.isSwitchOn();
        if (barrageEnabled) {
            logInfo("[resumeBarrage] barrageCfg is ON");
            this.controller.resumeBarrage();
        } else {
            logInfo("[resumeBarrage] barrageCfg is OFF, ignore");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        logInfo("[onPause] pause barrage if necessary");
        pauseBarrageIfEnabled();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the edit box opened by a barrage tap is up, resuming is left to
        // SecondViewGoneListener.
        if (!editBoxShown) {
            logInfo("[onResume] edit-box hide, so resume barrage if necessary");
            resumeBarrageIfEnabled();
        } else {
            logInfo("[onResume] edit-box show, do nothing");
        }
    }

    private static void logInfo(String s) {
        ALog.i("mossfinch|BarrageFragment", String.format("%s", s));
    }

    /**
     * The edit box closing lets the barrage go on.
     */
    private static class SecondViewGoneListener implements MGCSendCommentFragment.OnSecondViewGoneListener {
        private final BarrageFragment fragment;

        SecondViewGoneListener(BarrageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSecondViewGone(NewSendCommentSecondView.State lastState) {
            fragment.editBoxShown = false;
            fragment.resumeBarrageIfEnabled();
        }
    }

    /**
     * A tapped barrage keeps onResume from resuming; SecondViewGoneListener resumes instead.
     */
    private static class BarrageClickListener implements BarrageView.Listener {
        private final BarrageFragment fragment;

        BarrageClickListener(BarrageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(CommentEntry entry) {
            fragment.editBoxShown = true;
        }
    }

    /**
     * The board lies in its own window over the activity; touches on it are moved by the board's
     * window position and handed to the activity below.
     */
    private static class BoardTouchListener implements View.OnTouchListener {
        private final BarrageFragment fragment;
        private final int windowX;
        private final int windowY;

        BoardTouchListener(BarrageFragment fragment, int windowX, int windowY) {
            this.fragment = fragment;
            this.windowX = windowX;
            this.windowY = windowY;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            FragmentActivity activity = fragment.getHostActivity();
            if (activity == null) {
                return false;
            }
            // A copy is shifted so the original event stays unchanged. For example, a touch at
            // (10, 20) on a board placed at (0, 216) reaches the activity at (10, 236); the copy
            // is recycled after dispatch.
            MotionEvent moved = MotionEvent.obtain(event);
            moved.offsetLocation(windowX, windowY);
            boolean handled = activity.dispatchTouchEvent(moved);
            moved.recycle();
            return handled;
        }
    }
}
