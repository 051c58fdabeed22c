/*
 * Keeps praise icons floating up from just above the heart button by calling addFlyItem on a
 * PeriscopeLayout at random intervals on the main looper. The constructor adds the container,
 * hidden, to the float view and starts the loop. Each tick tries to locate the heart button until
 * it succeeds; only then does it show and place the container and begin spawning icons. The task
 * reposts itself until stop or cancel removes it, and restart clears any pending run and schedules
 * it anew.
 */
package com.tencent.wegame.gamevoice.chat.floatview.praise;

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
import com.tencent.wegame.gamevoice.chat.floatview.Position;
import com.tencent.wegame.gamevoice.chat.floatview.PraiseUtils;

import java.util.Random;

public class PeriscopeManager {

    /**
     * Delay bounds in ms: the first tick waits 300, and later ticks wait 300 plus a random 0 to
     * 299.
     */
    private static final int[] INTERVAL_MS = {300, 600};

    private Context context;

    private ViewGroup floatContainer;
    private ViewGroup periscopeContainer;
    private Random random;

    private Position heartPosition;

    private PeriscopeLayout periscopeLayout;
    private View hostView;

    public PeriscopeManager(Context context, View hostView) {
        this.context = context;
        this.hostView = hostView;

        random = new Random();

        floatContainer = (ViewGroup) hostView.findViewById(R.id.float_view);
        periscopeContainer = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.layout_praise_periscope, null, false);
        periscopeContainer.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        floatContainer.addView(periscopeContainer);
        // INVISIBLE rather than GONE keeps the container in the measure pass, so its measured size
        // is ready when the anchor is computed.
        periscopeContainer.setVisibility(View.INVISIBLE);

        periscopeLayout = (PeriscopeLayout) periscopeContainer.findViewById(R.id.periscope);
        // With a single drawable, every flying item uses mic_praise_fly.
        Drawable[] drawables = new Drawable[1];
        Drawable drawable = this.context.getResources().getDrawable(R.drawable.mic_praise_fly);
        drawables[0] = drawable;
        periscopeLayout.setDrawables(drawables);

        schedule();
    }


    // 重新启动间歇动作
    public void restart() {
        schedule();
    }


    // 中断间歇动作
    public void stop() {
        MainLooper.getInstance().removeCallbacks(periodicTask);
    }


    // 取消间歇动作
    public void cancel() {
        MainLooper.getInstance().removeCallbacks(periodicTask);
    }

    private void schedule() {
        // Removing the task first prevents two chains of periodicTask from running at the same
        // time.
        MainLooper.getInstance().removeCallbacks(periodicTask);
        MainLooper.getInstance().postDelayed(periodicTask, INTERVAL_MS[0]);
    }


    private Runnable periodicTask = new Runnable() {

        @Override
        public void run() {
            // The anchor is resolved once and then reused. While it stays null, ticks spawn
            // nothing but keep rescheduling.
            if (heartPosition == null) {
                heartPosition = resolveAnchorPosition(hostView, periscopeContainer);
                if (heartPosition != null) {
                    periscopeContainer.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) periscopeContainer.getLayoutParams();
                    lp.setMargins(heartPosition.left, heartPosition.top, 0, 0);
                    periscopeContainer.setLayoutParams(lp);
                }
            }

            if (heartPosition != null) {
                periscopeLayout.addFlyItem();
            }

            // The repost is unconditional, so the loop continues until stop or cancel even if the
            // anchor is never found.
            MainLooper.getInstance().postDelayed(periodicTask, INTERVAL_MS[0]
                    + random.nextInt(INTERVAL_MS[1] - INTERVAL_MS[0]));
        }
    };


    private Position resolveAnchorPosition(View hostView, ViewGroup periscopeContainer) {
        View chatFunc = hostView.findViewById(R.id.chat_function);
        if (chatFunc == null)
            throw new NullPointerException("function view is null");

        View heart = chatFunc.findViewById(R.id.heart_container);
        if (heart == null)
            throw new NullPointerException("heart button is null");

        Position position = PraiseUtils.getOffsetInAncestor(heart, hostView);
        position.width = heart.getWidth();
        position.height = heart.getHeight();

        // (0,0) is taken to mean the heart button has not been laid out yet.
        if (position == null || (position.left == 0 && position.top == 0))
            return null;

        Position anchor = new Position(position);
        anchor.width = periscopeContainer.getMeasuredWidth();
        anchor.height = periscopeContainer.getMeasuredHeight();
        // Centres the container over the button. For example, heart left 400 and width 120 with a
        // 200px container give left 400+60-100 = 360.
        anchor.left = position.left + position.width / 2 - anchor.width / 2;
        // 稍微偏移一个尖高度
        anchor.top = position.top - anchor.height + (int) DeviceUtils.dp2px(context, 14);

        return anchor;
    }
}
