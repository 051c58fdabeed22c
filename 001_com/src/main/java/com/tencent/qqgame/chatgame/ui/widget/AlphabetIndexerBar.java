/*
 * Vertical index strip that draws each label in an equal-height row and tracks which row is under
 * the finger. Touch-down shows a centered popup and a grey background. Each row change updates the
 * popup text and notifies the listener. Up or cancel clears the selection and hides both.
 * handleTouch uses the row height stored by the last onDraw.
 */
package com.tencent.qqgame.chatgame.ui.widget;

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

import com.tencent.qqgame.chatgame.R;

public class AlphabetIndexerBar extends View {
	private String[] alphabets;
	private Paint paint;
	private int selectedIndex;
	/**
	 * Row height in pixels, recomputed on every draw and used to map a touch y to a row.
	 */
	private float itemHeight;
	/**
	 * 6dp of top and bottom padding in pixels. It stays 0 if display metrics are unavailable.
	 */
	private int verticalPadding;
	private final int toastSizeDp = 80;
	private final float textScale = 1.2f;
	public final int invalidIndex = -1;
	private TextView toastText;
	private PopupWindow popupWindow;
	private OnIndexChangeListener listener;

	public AlphabetIndexerBar(Context context) {
		super(context);
		selectedIndex = -1;
		init(context);
	}


	public AlphabetIndexerBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		selectedIndex = -1;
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

	public AlphabetIndexerBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		selectedIndex = -1;
		init(context);
	}

	private void init(Context context) {
		setFocusable(true);
		setFocusableInTouchMode(true);
		int toastSize = 0;
		if (getResources() != null && getResources().getDisplayMetrics() != null) {
			float density = this.getResources().getDisplayMetrics().density;
			// The popup is 80dp square; for example, at density 2 it is 160 pixels.
			toastSize = (int) (toastSizeDp * density);
			verticalPadding = (int) (density * 6);
		}

		View toastLayout = LayoutInflater.from(context).inflate(
				R.layout.alphabet_index_bar_toast, null);
		if (toastLayout != null) {
			toastText = (TextView) toastLayout.findViewById(R.id.toast_text_view);
			popupWindow = new PopupWindow(toastLayout, toastSize, toastSize);
		}

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xff909090);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setAlphabets(String[] alphabets) {
		this.alphabets = alphabets;
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Log.i("devuser3", "onLayout: " + (r-l) +" "+ (b-t));
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (alphabets != null) {
			int width = getWidth();
			// Example: height 544, padding 12 and 26 labels give rows of 20px and a text size of
			// about 16.7px.
			itemHeight = (float) (getHeight() - verticalPadding * 2)
					/ alphabets.length;
			paint.setTextSize(itemHeight / textScale);
			for (int i = 0; i < alphabets.length; ++i) {
				// The baseline is one text size below the row top, plus the top padding. x is the
				// horizontal center because the paint is center-aligned.
				canvas.drawText(alphabets[i], width / 2, i * itemHeight
						+ itemHeight / textScale + verticalPadding, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean valid = false;
		if (alphabets != null) {
			valid = true;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (popupWindow != null) {
					popupWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
				}
				setBackgroundColor(0xffd8d8d8);
				handleTouch(event);
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (selectedIndex != invalidIndex) {
					selectedIndex = invalidIndex;
				}
				setBackgroundColor(0);
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				break;

			case MotionEvent.ACTION_MOVE:
				handleTouch(event);
				break;
			default:
				break;
			}
		}
		// Events are consumed only when labels are set; otherwise the gesture is not taken.
		return valid;
	}

	private void handleTouch(MotionEvent event) {
		// Example: y 75 with padding 12 and 20px rows gives floor(3.15) = 3. The clamp makes drags
		// above or below the strip select the first or last label.
		int index = (int) Math.floor((event.getY() - verticalPadding)
				/ itemHeight);
		index = Math.max(0, Math.min(alphabets.length - 1, index));
		// The popup text and listener change only when the row changes, so a drag within one row
		// notifies once.
		if (selectedIndex != index) {
			selectedIndex = index;
			if (toastText != null) {
				toastText.setText(alphabets[index]);
			}
			if (listener != null) {
				listener.onIndexChanged(this, selectedIndex,
						alphabets[selectedIndex]);
			}
		}
	}

	public void setOnIndexChangeListener(OnIndexChangeListener listener) {
		this.listener = listener;
	}

	public interface OnIndexChangeListener {

		public void onIndexChanged(AlphabetIndexerBar indexBar, int index,
				String letter);
	}

}
