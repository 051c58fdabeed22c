/*
 * Shows a video-playback error message whose text depends on an error type and whose icon and text
 * size depend on a large flag. setErrorState stores both values, applies the icon and size, then
 * sets the text or the background. onDraw shifts the canvas so that the icon and the text sit
 * centered together. The view consumes every touch without reacting to it.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class VideoPlayErrorTextView extends TextView{

    private boolean isLarge;

    /**
     * As handled in showErrorType, codes 0, 1 and 2 choose a message and code 3 shows only the
     * error background. The default is 0.
     */
    private int errorType;

    public VideoPlayErrorTextView(Context context) {
        super(context);
        isLarge = false;
        errorType = 0;
    }

    public VideoPlayErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isLarge = false;
        errorType = 0;
    }

    public VideoPlayErrorTextView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        isLarge = false;
        errorType = 0;
    }

    @SuppressLint("NewApi")
    private void showErrorBackground() {
        setVisibility(View.VISIBLE);
        // Type 3 sets only this background; any earlier text stays as it was.
        setBackgroundResource(R.drawable.bg_live_room_error);
    }

    @SuppressLint("NewApi")
    private void setNetworkErrorText() {
        setText("网络连接失败\n请检查网络设置");
    }

    @SuppressLint("NewApi")
    private void setPlayFailedText() {
        setText("亲，播放失败\n我们已经尽力了…");
    }

    @SuppressLint("NewApi")
    private void setNotFoundText() {
        setText("视频找不到了");
    }

    @SuppressLint("NewApi")
    private void setErrorIcon() {
        Drawable icon = null;
        if (isLarge) {
            icon = getResources().getDrawable(R.drawable.jusangque);
        } else {
            icon = getResources().getDrawable(R.drawable.img_greenview_small);
        }
        // The icon goes on the start side, and the other three compound drawables are cleared.
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public void setErrorState(int errorType, boolean isLarge) {
        this.errorType = errorType;
        this.isLarge = isLarge;
        // Both fields are stored first because applyTextStyle reads them instead of taking
        // arguments.
        applyTextStyle();
        showErrorType(errorType);
    }

    private void applyTextStyle()
    {
        // Type 3 clears the compound drawables, so no icon sits next to the background.
        if (errorType != 3) // 图标并不显示
        {
            setErrorIcon();
        } else {
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        if (isLarge) {
            // setTextSize with no unit uses sp, so the sizes are 26 sp for large and 18 sp
            // otherwise.
            setTextSize(26);
        } else {
            setTextSize(18);
        }
    }

    public void showErrorType(int type) {
        // Any type outside 0 to 3 still makes the view visible but leaves the text unchanged.
        setVisibility(View.VISIBLE);
        switch (type) {
            case 3:
                showErrorBackground();
                break;
            case 0:
                setNetworkErrorText();
                break;
            case 1:
                setPlayFailedText();
                break;
            case 2:
                setNotFoundText();
                break;
        }
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    public void setLargeText(boolean isLargeScreen) {
        // The flag is updated only while the view is visible. When the view is hidden, the next
        // setErrorState supplies the flag instead.
        if (this.getVisibility() == View.VISIBLE) {
            this.isLarge = isLargeScreen;
            applyTextStyle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // Half the measured width of the whole text, newline included, is counted.
                // Example: view width 600, text 200 gives 100; with an icon of 40 and padding of
                // 10, bodyWidth is 150 and the shift is (600 − 150) / 2 = 225.
                float textWidth = this.getPaint().measureText(this.getText().toString()) / 2.0F;
                float drawablePadding = this.getCompoundDrawablePadding();
                float drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

    /*屏蔽所有touch event*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super means onTouchEvent and click listeners never run,
        // and the parent treats the event as consumed.
        return true;
    }
}
