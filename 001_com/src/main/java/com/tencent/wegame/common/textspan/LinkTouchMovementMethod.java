package com.tencent.wegame.common.textspan;

import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Sends a tap on a touchable span to its onClick, and a press held past the long-press timeout
 * to its onLongClick. The rect passed is the widget's visible rect on screen.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * A span that takes clicks from this movement method.
     */
    public interface TouchableSpan {
        void onClick(View widget, Rect widgetRect);

        void onLongClick(View widget, Rect widgetRect);
    }

    private TouchableSpan pressedSpan;
    private long downTime;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = getTouchedSpan(widget, buffer, event);
            downTime = event.getEventTime();
            return pressedSpan != null || super.onTouchEvent(widget, buffer, event);
        }
        if (action == MotionEvent.ACTION_UP) {
            TouchableSpan span = getTouchedSpan(widget, buffer, event);
            TouchableSpan pressed = pressedSpan;
            pressedSpan = null;
            if (span != null && span == pressed) {
                Rect rect = new Rect();
                widget.getGlobalVisibleRect(rect);
                if (event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                    span.onLongClick(widget, rect);
                } else {
                    span.onClick(widget, rect);
                }
                return true;
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pressedSpan = null;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private TouchableSpan getTouchedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        TouchableSpan[] spans = buffer.getSpans(offset, offset, TouchableSpan.class);
        return spans.length > 0 ? spans[spans.length - 1] : null;
    }
}
