/*
 * Three-position switch whose thumb image slides between slots. Tapping one of the three labels
 * calls animateToIndex, which records the new curIndex and runs a 350 ms translationX animation
 * from the old slot's offset to the new one. While isAnimating is set, any further switch is
 * ignored. setCurIndex does not apply the index itself but hands it to a main-looper handler 100
 * ms later.
 */
package com.tencent.gamejoy.recorder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.gamejoy.R;

/**
 * 切换按钮组件
 *
 */
public class SwitchMoveLayout extends RelativeLayout implements
        View.OnClickListener {

    View moveLayout;
    DisplayMetrics displayMetrics = new DisplayMetrics();

    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        // The index goes to SwitchDelayTask after 100 ms on the main thread; this call leaves
        // curIndex unchanged.
        handler.postDelayed(new SwitchDelayTask(this, curIndex), 100);
    }

    int curIndex = 0;
    private ImageView animationImage;
    private Handler handler = new Handler(Looper.getMainLooper());

    public SwitchMoveLayout(Context context) {
        super(context);
        initViews(context);
    }

    public SwitchMoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SwitchMoveLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // In the layout editor nothing is inflated and animationImage stays null, so
        // animateToIndex skips the animator.
        if (isInEditMode()) {
            return;
        }

        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(displayMetrics);
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        moveLayout = mLayoutInflater.inflate(R.layout.move_layout, this);
        animationImage = (ImageView) moveLayout.findViewById(R.id.animation_image);
        animationImage.setOnTouchListener(new SwitchTouchListener(this));
        ((TextView) moveLayout.findViewById(R.id.switch_1)).setOnClickListener(this);
        ((TextView) moveLayout.findViewById(R.id.switch_2)).setOnClickListener(this);
        ((TextView) moveLayout.findViewById(R.id.switch_3)).setOnClickListener(this);
    }

    public int dpToPx(float dp) {
        // Truncates toward zero: at density 3, 72 dp gives 216 px, while at density 1.5, 0.5 dp
        // gives 0.
        return (int) (dp * displayMetrics.density);
    }

    boolean isAnimating;

    final void animateToIndex(int oldIndex, int newIndex) {
        // curIndex is updated before the animation starts, so a second tap on the same label
        // during the run is ignored by either check.
        if (curIndex == newIndex || isAnimating) {
            return;
        }
        curIndex = newIndex;
        isAnimating = true;
        float fromXDelta = calcTranslationX(oldIndex);
        float toXDelta = calcTranslationX(newIndex);
        int animationTime = 350;
        if (animationImage != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(animationImage, "translationX", fromXDelta, toXDelta);
            animator.setTarget(animationImage);
            animator.addListener(new SwitchAnimatorListener(this));
            animator.setDuration(animationTime).start();
        }
    }

    float calcTranslationX(int index) {
        // Three 72 dp slots share the width minus twice the left padding, which leaves two gaps;
        // each step is one gap plus one slot. For a width of 1080, padding of 30 and density 3:
        // (1080-60-648)/2 = 186, a step of 402, and 804 for index 2.
        float spacePerItem = (getWidth() - getPaddingLeft() * 2 - dpToPx(72) * 3) / 2f;
        float currentX = spacePerItem + dpToPx(72);
        currentX = currentX * index;
        // Before layout the width is 0. With the same padding and density the gap is -354 and the
        // step is -138, so index 1 is clamped to 0.
        if (currentX < 0) {
            currentX = 0;
        }
        return currentX;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_1:
                animateToIndex(curIndex, 0);
                break;
            case R.id.switch_2:
                animateToIndex(curIndex, 1);
                break;
            case R.id.switch_3:
                animateToIndex(curIndex, 2);
                break;
        }

    }

    SlideSelect slideListener;

    public void setOnSlideSelect(SlideSelect slideSelect) {
        slideListener = slideSelect;
    }

    float dragOffset = 0;

    public interface SlideSelect {
        public void onSlideSelect(int index);
    }
}
