/*
 * Draws a vertical column of index strings spaced evenly over the view height. While it is
 * touched, it maps the touch Y to an index, shows that string in a centered popup and notifies a
 * listener. onDraw computes itemHeight, which updateIndex later reuses. A touch gesture runs down,
 * moves, then up or cancel: the popup and highlight appear on down and are removed on up or
 * cancel. The listener fires only when the index actually changes.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.gamejoy.R;

/**
 * Vertical alphabet index bar; while touched it shows the current letter in a popup
 * and reports index changes to the listener.
 */
public class AlphabetIndexerBar extends View {
    private Paint paint;
    private float itemSpacing;
    private String[] alphabets;

    /**
     * Height of one entry in pixels, recomputed on every onDraw. Touch handling divides by this
     * value, so it relies on at least one draw having happened.
     */
    private float itemHeight;
    private int padding;

    private AlphabetIndexerBar$OnIndexChangeListener indexChangeListener;
    private PopupWindow popupWindow;
    private TextView alphabetText;

    /**
     * Popup edge in dp, scaled by screen density in init; for example, density 2 gives a 160 px
     * square popup and 12 px padding.
     */
    private final int popupSize = 80;
    private final float textScale = 1.2f;

    /**
     * Sentinel selection; resetting to it on up or cancel makes the next touch report its entry
     * even if it is the same string as before.
     */
    public final int noIndex = -1;
    private int currentIndex = noIndex;

    public AlphabetIndexerBar(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init(context);
    }

    public AlphabetIndexerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AlphabetIndexerBar(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void init(Context context) {
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        int size = 0;
        // Without display metrics, both the popup size and the padding stay 0.
        if (getResources() != null && getResources().getDisplayMetrics() != null) {
            final float scale = getResources().getDisplayMetrics().density;
            size = (int) (scale * popupSize);
            padding = (int) (scale * 6);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.onbar_indicator, null);
        if (view != null) {
            alphabetText = (TextView) view.findViewById(R.id.alphabet);
            popupWindow = new PopupWindow(view, size, size);
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFF909090);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAlphabets(String[] alphabets) {
        this.alphabets = alphabets;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.i("AlphabetIndexerBar", "onLayout: " + (right - left) + " " + (bottom - top));
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.alphabets == null) {
            return;
        }
        int width = getWidth();
        // Example: height 270, padding 6 and 26 strings give an itemHeight of (270 − 12) / 26 ≈
        // 9.92 px. The text size is then ≈ 8.27 px.
        itemHeight = (float) (getHeight() - padding * 2) / alphabets.length;
        paint.setTextSize(itemHeight / textScale);
        for (int i = 0; i < alphabets.length; ++i) {
            // The x position is the horizontal center, which works because the paint is
            // CENTER-aligned. Each baseline sits itemHeight/1.2 below the top of its slot, offset
            // by the top padding.
            canvas.drawText(alphabets[i], width / 2, itemHeight * i + itemHeight / textScale + padding, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.alphabets == null) {
            // Without strings the touch is not consumed, so no popup appears and the gesture goes
            // to the parent.
            return false;
        }

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            if (popupWindow != null) {
                popupWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
            }
            this.setBackgroundColor(0xFFD8D8D8);
            updateIndex(event);
            break;
        case MotionEvent.ACTION_MOVE:
            updateIndex(event);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            currentIndex = noIndex;
            this.setBackgroundColor(0x00000000);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            break;
        }

        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    private void updateIndex(MotionEvent event) {
        // An empty array would make the clamp below produce index −1, so the update stops here.
        if (this.alphabets.length == 0) {
            return;
        }
        // Example: y = 50, padding 6 and itemHeight 10 give floor(4.4) = 4. A touch above the
        // padding gives a negative index that clamps to 0, and one below the last entry clamps to
        // length − 1.
        int index = (int) Math.floor((event.getY() - padding) / itemHeight);
        int newIndex = Math.max(0, Math.min(this.alphabets.length - 1, index));
        if (currentIndex != newIndex) {
            currentIndex = newIndex;

            if (alphabetText != null) {
                alphabetText.setText(alphabets[currentIndex]);
            }

            if (indexChangeListener != null) {
                indexChangeListener.onIndexChanged(this, currentIndex, this.alphabets[currentIndex]);
            }
        }
    }

    public void setOnIndexChangeListener(AlphabetIndexerBar$OnIndexChangeListener l) {
        indexChangeListener = l;
    }

}
