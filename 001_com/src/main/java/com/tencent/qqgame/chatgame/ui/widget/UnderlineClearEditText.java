package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.tencent.qqgame.chatgame.R;

/**
 * Edit text drawn with a line under it (setUnderlineVisible(false) hides it) and a clear icon at its right end while it holds text;
 * tapping the icon empties it. The icon can be switched off (setClearEnabled /
 * setClearIconEnabled) where the page has its own clear button.
 */
public class UnderlineClearEditText extends EditText {
    private final Paint linePaint = new Paint();
    private Drawable clearIcon;
    private boolean clearEnabled = true;
    private boolean underlineVisible = true;

    public UnderlineClearEditText(Context context) {
        super(context);
        init();
    }

    public UnderlineClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnderlineClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        linePaint.setColor(getCurrentHintTextColor());
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        clearIcon = getResources().getDrawable(R.drawable.abc_ic_clear_material);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    public void setClearEnabled(boolean enabled) {
        clearEnabled = enabled;
        updateClearIcon();
    }

    public void setClearIconEnabled(boolean enabled) {
        setClearEnabled(enabled);
    }

    public void setUnderlineVisible(boolean visible) {
        underlineVisible = visible;
        invalidate();
    }

    private void updateClearIcon() {
        Drawable[] d = getCompoundDrawables();
        Drawable right = clearEnabled && length() > 0 ? clearIcon : null;
        setCompoundDrawables(d[0], d[1], right, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearEnabled && event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!underlineVisible) {
            return;
        }
        float y = getHeight() + getScrollY() - linePaint.getStrokeWidth();
        canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, linePaint);
    }
}
