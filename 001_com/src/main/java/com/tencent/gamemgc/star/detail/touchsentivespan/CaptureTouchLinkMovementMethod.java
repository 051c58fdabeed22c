/*
 * Passes touches on a TextView to the spans under the finger that implement SpanTouchSensor, and
 * falls back to LinkMovementMethod when no sensor claims the event. The sensor that accepted the
 * last ACTION_DOWN is kept in activeSensor and receives later events while the finger stays on it.
 * When the finger leaves it, it gets onSpanTouchCancel and is dropped.
 */
package com.tencent.gamemgc.star.detail.touchsentivespan;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.tencent.gamemgc.framework.log.ALog;

public class CaptureTouchLinkMovementMethod extends LinkMovementMethod {

	private final static ALog.ALogger logger = new ALog.ALogger("TouchSenSpan",
			"CaptureTouchLinkMovementMethod");
	/**
	 * Sensor that returned true for the current gesture. It is reset on each ACTION_DOWN and
	 * compared by identity.
	 */
	private SpanTouchSensor activeSensor;
	private Class<? extends CharacterStyle> spanClass;

	public CaptureTouchLinkMovementMethod(
			Class<? extends CharacterStyle> spanClass) {
		this.spanClass = spanClass;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer,
			MotionEvent event) {

		if (handleTouch(widget, buffer, event)) {
			return true;
		}
		// Unclaimed events still reach LinkMovementMethod. For example, StateColorClickableSpan
		// returns false for ACTION_UP, so the superclass can still run the click.
		return super.onTouchEvent(widget, buffer, event);
	}

	/**
	 * Converts the touch point to layout coordinates by removing padding and adding scroll, then
	 * returns the spans of spanClass covering that character offset. For example, x=50 with left
	 * padding 10 and scrollX 0 gives 40.
	 */
	private CharacterStyle[] getTouchedSpans(TextView widget, Spannable buffer,
			MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		x -= widget.getTotalPaddingLeft();
		y -= widget.getTotalPaddingTop();

		x += widget.getScrollX();
		y += widget.getScrollY();

		Layout layout = widget.getLayout();
		int line = layout.getLineForVertical(y);
		int off = layout.getOffsetForHorizontal(line, x);

		return buffer.getSpans(off, off, spanClass);
	}

	protected boolean handleTouch(TextView widget, Spannable buffer, MotionEvent event) {
		CharacterStyle[] links = getTouchedSpans(widget, buffer, event);
		boolean isDown = event.getAction() == MotionEvent.ACTION_DOWN;
		boolean handled = false;

		// A new gesture must not inherit the sensor of an earlier one.
		if (isDown) {
			activeSensor = null;
		}

		if (activeSensor != null) {
			if (containsActiveSensor(links)) {
				return activeSensor.onSpanTouch(widget, buffer, event);
			} else {
				activeSensor.onSpanTouchCancel(widget, buffer, event);
				activeSensor = null;
			}
		}

		if (links != null) {
			for (int i = 0; i < links.length; i++) {
				CharacterStyle span = links[i];
				if (span instanceof SpanTouchSensor) {
					SpanTouchSensor spanSensor = (SpanTouchSensor) span;
					if (spanSensor.onSpanTouch(widget, buffer, event)) {
						activeSensor = spanSensor;
						return true;
					}
				}
			}
		}

		return handled;
	}

	private boolean containsActiveSensor(CharacterStyle[] links) {
		if (links != null) {
			for (int i = 0; i < links.length; i++) {
				CharacterStyle span = links[i];
				if (span != null && span == activeSensor) {
					return true;
				}
			}
		}
		return false;
	}

}
