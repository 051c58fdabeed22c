/*
 * A FrameLayout holding one LottieAnimationView of fixed size 310×210dp. play moves the layout so
 * the animation is centered on the item's speaker rectangle, and loads one of two assets by heart
 * type. End events are forwarded to the single listener that the owner sets.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview.praise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.chat.view.floatview.Position;

public class AnimHeartView extends FrameLayout {

    private Context context;

    private LottieAnimationView animView;

    private AnimatorListenerAdapter listener;

    public AnimHeartView(Context context) {
        this(context, null);
    }

    public AnimHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        setupAnimView();
    }

    public void setListener(AnimatorListenerAdapter listener) {
        this.listener = listener;
    }

    private void setupAnimView() {
        animView = new LottieAnimationView(getContext());

        LayoutParams lp = new LayoutParams(
                (int) DeviceUtils.dp2px(context, 310.0F),
                (int) DeviceUtils.dp2px(context, 210.0F)
        );
        addView(animView, lp);

        // Registered once; the outer listener is read when the animation ends, so setListener may
        // be called after construction.
        animView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
    }

    public void play(HeartItem item) {
        Position position = item.position;

        LayoutParams lp = new LayoutParams(
                (int) DeviceUtils.dp2px(context, 310.0F),
                (int) DeviceUtils.dp2px(context, 210.0F)
        );
        // Centers the frame on the seat. Example: seat left 100, width 200, frame 930px (310dp at
        // 3x): 100 + 100 − 465 = −365, so the frame extends past the left edge.
        int centerX = position.left + position.width / 2 - lp.width / 2;
        int centerY = position.top + position.height / 2 - lp.height / 2;
        lp.setMargins(centerX, centerY, 0, 0);

        // The parent is a FrameLayout, so these margins take effect.
        setLayoutParams(lp);

        String assets = chooseAnimFile(item);
        animView.setAnimation(assets, LottieAnimationView.CacheStrategy.Weak);
        animView.playAnimation();
    }

    private String chooseAnimFile(HeartItem item) {
        // Type 1 uses the first asset; every other type, including 2, uses the second.
        return item.heartType == 1 ? "data_kuai.json" :
                "data_baozha.json";
    }
}
