/*
 * Clickable text span that shows a pressed colour and background while a finger is down on it, and
 * forwards clicks to an optional listener. onSpanTouch and onSpanTouchCancel set pressed and the
 * buffer selection, and updateDrawState reads pressed to pick the colours.
 */
package com.tencent.gamemgc.star.detail.touchsentivespan;

import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamemgc.framework.log.ALog;

public class StateColorClickableSpan extends ClickableSpan implements
		SpanTouchSensor {

	private final static ALog.ALogger logger = new ALog.ALogger("TouchSenSpan",
			"StateColorClickableSpan");
	private boolean pressed;
	private boolean touchActive;
	private int pressedColor;
	private int pressedBgColor;
	private int normalColor;
	private OnClickListener clickListener;

	public StateColorClickableSpan(int normalColor, int pressedColor,
			int pressedBgColor) {
		this.normalColor = normalColor;
		// A pressed colour of 0 falls back to normalColor, so the text keeps its colour while
		// pressed.
		this.pressedColor = pressedColor != 0 ? pressedColor : normalColor;
		this.pressedBgColor = pressedBgColor;
	}

	protected void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	@Override
	public boolean onSpanTouch(TextView widget, Spannable buffer,
			MotionEvent event) {
		boolean handled = false;
		int action = event.getAction();
		logger.debug("onTouchEvent: action=" + action);
		switch (action) {
		// Only ACTION_DOWN returns true, which makes this span the caller's active sensor and
		// selects its range.
		case MotionEvent.ACTION_DOWN:
			setPressed(true);
			Selection.setSelection(buffer, buffer.getSpanStart(this),
					buffer.getSpanEnd(this));
			touchActive = true;
			handled = true;
			break;
		// Moves keep the pressed state and return false.
		case MotionEvent.ACTION_MOVE:
			break;
		// Up, cancel and any other action clear the pressed state and the selection.
		default:
			setPressed(false);
			Selection.removeSelection(buffer);
			touchActive = false;
			break;
		}
		return handled;
	}

	@Override
	public void onSpanTouchCancel(TextView widget, Spannable buffer,
			MotionEvent event) {
		setPressed(false);
		Selection.removeSelection(buffer);
		touchActive = false;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(pressed ? pressedColor : normalColor);
		// The background is transparent when not pressed, and the underline is always off.
		ds.bgColor = pressed ? pressedBgColor : Color.TRANSPARENT;
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
		if (clickListener != null) {
			clickListener.onLinkClick(widget);
		}
	}

	public static interface OnClickListener {
		void onLinkClick(View view);
	}

}
