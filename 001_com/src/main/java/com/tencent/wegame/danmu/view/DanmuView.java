/*
 * Renders danmu items as single-line TextViews that scroll across a FrameLayout. show passes each
 * item to a worker HandlerThread. The worker picks a track and start time, builds and measures the
 * view, and works out how long the item blocks its track. After the computed delay, the view is
 * added and animated on the main thread. When the animation ends, the view and animator return to
 * DanmuCache. start2 must run before show.
 */
package com.tencent.wegame.danmu.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.danmu.DanmuConfig;
import com.tencent.wegame.danmu.DanmuItem;
import com.tencent.wegame.danmu.IDanmuDisplayer;
import com.tencent.wegame.danmu.IDisplayCallback;
import com.tencent.wegame.danmu.tools.DanmuCache;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 弹幕显示器
 * 1. 弹幕布局，文本显示
 * 2. 弹幕轨迹平移
 * 3. 显示回调
 */
public class DanmuView extends FrameLayout implements IDanmuDisplayer {


    private static final String TAG = DanmuView.class.getSimpleName();
    private Context context;
    private DanmuConfig config = new DanmuConfig.Builder().build();
    private HandlerThread thread;
    private Handler workHandler;
    private Handler mainHandler;
    private boolean started;
    private DanmuCache cache;
    private Random random;
    private IDisplayCallback callback;
    /**
     * Latest item assigned to each track, keyed 1..lineCount; used only on the worker thread
     * inside assignTime.
     */
    private Map<Integer, DanmuItem> items = new HashMap<>();

    public DanmuView(Context context) {
        super(context);
        setContext(context);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void start2() {
        // Repeat calls do nothing until stop; the worker thread, cache and random source are created once per start.
        if (!started) {
            started = true;
            cache = new DanmuCache();
            random = new Random(System.nanoTime());
            thread = new HandlerThread("danmu_thread");
            thread.start();
            workHandler = new Handler(thread.getLooper());
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public void show(final DanmuItem item) {
        TLog.d(TAG, "handler thread " + Thread.currentThread().getName());
        // Items shown before start2 or after stop are dropped.
        if (started) {
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 1. 安排播放时间
                    assignTime(item);
                    // 2. 构建view
                    final View view = createItemView(item);
                    int mViewWidth = view.getMeasuredWidth();
                    // 3. 计算轨迹时长
                    TLog.d(TAG, "handler thread " + Thread.currentThread().getName());
                    // Before the container is laid out (width 0), travelTime keeps its value, 0
                    // for a new item, so the next item on this track does not wait for this one.
                    int containWidth = getWidth();
                    if (containWidth > 0 && mViewWidth > 0) {
                        long duration = config.getDuration();
                        if (duration > 0) {
                            // 这里为了不使速度过快或者过慢
                            // 1. 距离使用 视图宽度 + 容器宽度
                            // 2. 时间使用 每条弹幕的轨迹时长
                            // = 单位时间内走的距离
                            double speed = (containWidth + mViewWidth) * 1.0 / duration;
                            if (speed > 0) {
                                // 弹幕间隔需要额外加入到最后结尾的距离
                                long tTime = (long) ((mViewWidth + config.getItemSpacing()) * 1.0 / speed);
                                item.travelTime = tTime;
                            }
                        }
                    }
                    // 4. 延时显示，添加view，滑动
                    workHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    addView(view);
                                    createAnimator(view, item, view.getMeasuredWidth()).start();
                                }
                            });
                        }
                    }, item.playDelay);
                }
            });
        }
    }

    @Override
    public void stop() {
        // Clearing started makes later show calls no-ops; a later start2 builds a new thread and
        // cache.
        started = false;
        if (thread != null) {
            // quit discards queued and delayed messages, so items still waiting for their play
            // time never appear.
            thread.quit();
        }
        if (cache != null) {
            cache.clear();
        }
    }

    public void setConfig(DanmuConfig config) {
        if (config != null) {
            this.config = config;
        } else {
            this.config = new DanmuConfig.Builder().build();
        }
    }

    public void setDisplayCallback(IDisplayCallback callback) {
        this.callback = callback;
    }

    /**
     * 安排播放时间
     * 播放时间的确定需要注意以下几点：
     * 1. 指定时间范围内的弹幕，是在同一轨道上，需要避免弹幕在相同的时刻都播放了
     * 2. 上一条弹幕的显示完全之前，下一条不能播放
     */
    private void assignTime(DanmuItem item) {
        // Track is chosen uniformly from 1..lineCount; lineCount must be positive or nextInt
        // throws.
        int line = random.nextInt(config.getLineCount()) + 1;
        DanmuItem last = items.get(line);
        long current = SystemClock.elapsedRealtime();
        long lt_playTime;
        if (last != null) {
            // 上一条弹幕的播放时间
            long playTime = last.playTime;
            // 距离现在的时长，剩余播放时间
            long reaminTime = playTime - current;
            // Example: the last item plays 500 ms from now with travelTime 766, so this item takes
            // that start plus gap 766 and plays about 1266 ms from now.
            if (reaminTime > 0) {// 说明上一条的播放时间在现在之后，排在它后面的轨迹时长
                lt_playTime = playTime;
                item.gap = last.travelTime;
            } else {// 说明上一条已经开始播放
                // Example: the last item started 300 ms ago with travelTime 766, so this item
                // starts 466 ms from now; past 766 ms it starts at once.
                long workTime = Math.abs(reaminTime);
                if (workTime < last.travelTime) {
                    // 上上一条距离此条弹幕的距离，在其轨迹走过的时长
                    lt_playTime = current + last.travelTime - workTime;
                } else {// 上一条已经弹幕轨迹已经走完
                    lt_playTime = current;
                }
            }
        } else {
            lt_playTime = current;
        }
        // Recorded before it plays, so the next item picked for this track queues behind it.
        items.put(line, item);
        item.line = line;
        item.playTime = lt_playTime;
        // gap is set only in the first case; otherwise it keeps its existing value, 0 for a new
        // item.
        item.playTime += item.gap;
        // Measured against a fresh clock reading and clamped at 0, so a start time already passed
        // means immediate play.
        item.playDelay = item.playTime - SystemClock.elapsedRealtime();
        item.playDelay = item.playDelay < 0 ? 0 : item.playDelay;
    }

    /**
     * 获取弹幕文本布局
     * 使用TextView作为弹幕显示的控件
     */
    private View createItemView(DanmuItem item) {
        // A pooled view is reused only if it is a TextView; new ones are limited to one line, and
        // each property below is reset so nothing carries over from the previous item.
        View itemView = cache.obtainView();
        TextView txtView;
        if (itemView != null && itemView instanceof TextView) {
            txtView = (TextView) itemView;
            TLog.d(TAG, "getItemView from cache");
        } else {
            txtView = new TextView(context);
            txtView.setMaxLines(1);
            TLog.d(TAG, "getItemView from new object");
        }
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.getTextSize());
        txtView.setTextColor(config.getTextColor());
        txtView.setBackgroundResource(config.getBackgroundResId());
        txtView.setText(config.getContentParser().parse(item.data));
        // Kept GONE so the view, once added, shows nothing until the animator's start callback
        // makes it visible.
        txtView.setVisibility(View.GONE);
        // The unconstrained measure gives the natural single-line size used for travel time and
        // the track offset.
        txtView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        LayoutParams parmas = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txtView.setLayoutParams(parmas);
        int margin = config.getLineMargin();
        // Track n sits at margin + (height + margin) × (n − 1). Example: margin 30 and height 50
        // put track 3 at 190 px.
        parmas.topMargin = item.line > 1 ?
                margin + (txtView.getMeasuredHeight() + margin) * (item.line - 1) : margin;
        TLog.d(TAG, "getItemView , margin " + parmas.topMargin + " line " + item.line + " mH " + txtView.getMeasuredHeight() + " mW " + txtView.getMeasuredWidth());
        return txtView;
    }

    /**
     * 获取弹幕的平移动画
     */
    private Animator createAnimator(final View view, final DanmuItem item, int width) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int parentWidth = getWidth();
        int from, to;
        // 判断卷轴方向，0:默认为从右到左
        if (config.getDirection() == 0) {
            from = parentWidth;
            to = -width;
        } else {
            from = -width;
            to = parentWidth;
        }
        // The cache only receives animators built below, so the ObjectAnimator casts hold.
        Animator animator = cache.obtainAnimator();
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(view, "translationX", from, to);
            ((ObjectAnimator) animator).setInterpolator(new LinearInterpolator());
        } else {
            // 复用的动画需要更新起止位置
            ((ObjectAnimator) animator).setFloatValues(from, to);
        }
        animator.setTarget(view);
        // Same duration that show used for the speed, so travelTime matches the actual motion.
        animator.setDuration(config.getDuration());
        // A reused animator still carries the previous item's listener, which would remove and
        // recycle the wrong view.
        animator.removeAllListeners();
        final Animator current = animator;
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
                if (callback != null) {
                    callback.onItemShow(item, view);
                }
            }

            // Removing the view before recycling leaves its parent null, which obtainView requires
            // before reusing it.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 1. 移除弹幕布局
                removeView(view);
                // 2. 清除动画
                view.clearAnimation();
                // 3. 弹幕布局放入缓存中
                cache.recycleView(view);
                // 4. 释放动画，放入缓存中
                cache.recycleAnimator(current);
                if (callback != null) {
                    callback.onItemHide(item, view);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animator;
    }
}
