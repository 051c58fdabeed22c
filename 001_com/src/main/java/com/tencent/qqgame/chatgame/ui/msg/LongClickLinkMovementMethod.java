/*
 * Fires a link only on a quick tap. It records the time of each ACTION_DOWN, and on an ACTION_UP
 * over a ClickableSpan it clicks the first span only if at most 500 ms have passed. Every other
 * event is passed to LinkMovementMethod, but the method still reports it as not handled.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/*
 * 处理消息中链接的点击事件
 */
public class LongClickLinkMovementMethod extends LinkMovementMethod {

	private long					lastDownTime;

	public boolean onTouchEvent(TextView widget, Spannable buffer,
			MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Moves the touch point into layout coordinates by removing padding and adding scroll,
			// so the offset lookup matches the text.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			ClickableSpan[] links = buffer.getSpans(off, off,
					ClickableSpan.class);

			if (links.length != 0) {
				long newTime = System.currentTimeMillis();
				long off_time = newTime - lastDownTime;
				// For example, a down at 1000 ms and an up at 1600 ms gives 600 > 500, so false is
				// returned without clicking and without calling super.
				if (off_time > 500) {

					return false;
				}
				links[0].onClick(widget);

				return true;
			}
		} else if (action == MotionEvent.ACTION_DOWN) {
			lastDownTime = System.currentTimeMillis();
		}
		super.onTouchEvent(widget, buffer, event);
		return false;
	}

}
