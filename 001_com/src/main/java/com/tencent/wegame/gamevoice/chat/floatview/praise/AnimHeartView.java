/*
 * Hosts one 310x210dp Lottie animation. The whole view is re-centred over a given rectangle on
 * every play, and the animation's end is forwarded to a single listener. AnimHeartManager sets
 * that listener and calls play with items whose position is already filled in.
 */
package com.tencent.wegame.gamevoice.chat.floatview.praise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.chat.floatview.Position;

public class AnimHeartView extends FrameLayout {
    private LottieAnimationView animView;
    private AnimatorListenerAdapter animListener;
    private Context context;

    public AnimHeartView(Context context) {
        this(context, null);
    }

    public AnimHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initAnimView();
    }

    public void setListener(AnimatorListenerAdapter listener) {
        this.animListener = listener;
    }

    private void initAnimView() {
        animView = new LottieAnimationView(getContext());
        LayoutParams params = new LayoutParams((int) DeviceUtils.dp2px(context, 310), (int) DeviceUtils.dp2px(context, 210));

        addView(animView, params);

        // The inner listener is registered once; forwarding through animListener lets the target
        // be set or replaced after construction, and does nothing while it is null.
        animView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animListener != null) {
                    animListener.onAnimationEnd(animation);
                }
            }
        });
    }

    public void play(HeartItem item) {
        Position position = item.position;
        LayoutParams params = new LayoutParams((int) DeviceUtils.dp2px(context, 310), (int) DeviceUtils.dp2px(context, 210));
        // Centres the 310x210dp box on the item's rectangle. For example, left 100 and width 60
        // with a 930px box give a left margin of 100+30-465 = -335.
        params.setMargins(position.left + position.width / 2 - params.width / 2,
                position.top + position.height / 2 - params.height / 2, 0, 0);
        setLayoutParams(params);

        // The Weak cache strategy keeps parsed compositions only through weak references, so they
        // can be reclaimed between plays.
        animView.setAnimation(selectAnimFile(item), LottieAnimationView.CacheStrategy.Weak);
        animView.playAnimation();
    }

    private String selectAnimFile(HeartItem item) {
        // Type 1 selects the first file; every other type, including 2, selects the second.
        return item.type == 1 ? "data_kuai.json" : "data_baozha.json";
    }
}
