/*
 * Spawns floating heart icons above the heart button inside the float_view container on a
 * repeating timer on the main looper. The constructor inflates an invisible container and starts
 * the timer. Each tick tries to locate the heart button until it succeeds, then shows the
 * container at that spot and adds one icon per tick. reschedule restarts the loop, and pause and
 * stop end it by removing the pending callback.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview.praise;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.periscope.PeriscopeLayout;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.view.floatview.Position;
import com.tencent.wegame.gamevoice.chat.view.floatview.PraiseUtils;

import java.util.Random;

public class PeriscopeManager {

    private Random random;
    private Context context;
    private Position position;
    private View anchorView;
    private ViewGroup floatView;
    private PeriscopeLayout periscopeLayout;
    private ViewGroup periscopeContainer;
    /**
     * Delay bounds in milliseconds: the first tick waits the lower bound, and later ticks wait a
     * random time between the two.
     */
    private static final int[] intervals = new int[] { 300, 600 };

    public PeriscopeManager(Context context, View view) {
        this.context = context;
        this.anchorView = view;

        random = new Random();

        floatView = (ViewGroup) view.findViewById(R.id.float_view);

        //添加潜望特效view
        periscopeContainer = (ViewGroup) LayoutInflater.from(context).
                inflate(R.layout.layout_praise_periscope, null, false);
        periscopeContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The container is added hidden and becomes visible only once a position for it is found.
        floatView.addView(periscopeContainer);
        periscopeContainer.setVisibility(View.INVISIBLE);
        periscopeLayout = (PeriscopeLayout) periscopeContainer.findViewById(R.id.periscope);
        // Every floating icon uses this single drawable.
        periscopeLayout.setDrawables(new Drawable[] { this.context.getResources().getDrawable(R.drawable.mic_praise_fly) });

        //启动定时服务
        scheduleTask();
    }

    public void reschedule() {
        scheduleTask();
    }

    public void pause() {
        MainLooper.getInstance().removeCallbacks(periodicTask);
    }

    public void stop() {
        MainLooper.getInstance().removeCallbacks(periodicTask);
    }

    private void scheduleTask() {
        // Removing any pending run before posting keeps at most one chain of ticks alive, so
        // repeated reschedule calls do not speed up spawning.
        MainLooper.getInstance().removeCallbacks(periodicTask);
        MainLooper.getInstance().postDelayed(periodicTask, intervals[0]);
    }

    /**
     * Returns where the periscope container should go, relative to anchorView, or null when the
     * heart button has not been placed yet. Throws if the function view or the heart button cannot
     * be found.
     */
    private Position computePosition(View anchorView, ViewGroup container) {
        View chatFunction = anchorView.findViewById(R.id.chat_function);
        if (chatFunction == null) {
            throw new NullPointerException("function view is null");
        }

        View heartBtn = chatFunction.findViewById(R.id.heart_container);
        if (heartBtn == null) {
            throw new NullPointerException("heart button is null");
        }

        Position position = PraiseUtils.getPositionInAncestor(heartBtn, anchorView);
        position.width = heartBtn.getWidth();
        position.height = heartBtn.getHeight();

        // A left and top of 0 are taken to mean layout has not happened yet; null makes the next
        // tick try again.
        if (position == null || (position.left == 0 && position.top == 0)) {
            position = null;
        } else {
            Position targetPosition = new Position(position);
            targetPosition.width = periscopeContainer.getMeasuredWidth();
            targetPosition.height = periscopeContainer.getMeasuredHeight();
            // The container is centred horizontally on the button and raised so that its bottom
            // overlaps the button by 14dp. For example, a button at left 200, top 500 and width
            // 40, with a 60x200 container and 14dp = 42px, gives left 200+20-30 = 190 and top
            // 500-200+42 = 342.
            targetPosition.left = position.left + position.width / 2 - targetPosition.width / 2;
            targetPosition.top = position.top - targetPosition.height + (int) (DeviceUtils.dp2px(context, 14.0F));
            position = targetPosition;
        }

        return position;
    }

    /**
     * Once found, the position is cached in the field and never recomputed, so later layout
     * changes do not move the container.
     */
    private Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            if (position == null) {
                position = computePosition(anchorView, periscopeContainer);
                if (position != null) {
                    periscopeContainer.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) periscopeContainer.getLayoutParams();
                    lp.setMargins(position.left, position.top, 0, 0);
                    periscopeContainer.setLayoutParams(lp);
                }
            }

            if (position != null) {
                periscopeLayout.addFloatingIcon();
            }

            // The task always reposts itself, so only removeCallbacks ends the loop. The delay is
            // 300 + nextInt(300), giving 300 to 599 ms.
            MainLooper.getInstance().postDelayed(periodicTask, intervals[0] + random.nextInt(intervals[1] - intervals[0]));
        }
    };
}
