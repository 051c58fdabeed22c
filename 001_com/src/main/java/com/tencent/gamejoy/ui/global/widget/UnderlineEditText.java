/*
 * Draws a ruled-paper look. Before the normal text drawing, it draws a line under each text line
 * and more lines at the same spacing down to the bottom of the view.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;

public class UnderlineEditText extends EditText{

	/**
	 * Reused on every draw so onDraw allocates no Rect.
	 */
	private Rect bounds = new Rect();

	Paint linePaint = new Paint();

	public UnderlineEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		linePaint.setColor(getResources().getColor(R.color.textcolor_gray_disable));
	}

	public UnderlineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(getResources().getColor(R.color.textcolor_gray_disable));
	}

	public UnderlineEditText(Context context) {
		super(context);
		linePaint.setColor(getResources().getColor(R.color.textcolor_gray_disable));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getLineCount();
		Rect r = bounds;

		// First the ideal line height, based on the font size
		Paint.FontMetrics m = getPaint().getFontMetrics();
		// textHeight, baseline and lineGap only feed the verbose log. The lines are spaced by
		// getLineHeight.
		int textHeight = (int) Math.ceil(m.descent - m.ascent);

		int baseline = 0;
		int lineGap = 5;
		if (count > 1) {
			baseline = getLineBounds(0, r);
			getLineBounds(1, r);

			lineGap = (r.top - baseline) / 2;
		} else {
			getLineBounds(0, r);
		}

		RLog.verbose("underlineedittext", "lineHeight:" + getLineHeight() + "fontheight:" + textHeight + "baseline:" + baseline
				+ "padding:"
				+ lineGap);

		// The number of line slots that fit in the view. With height 300 and line height 50 that
		// is 6. With 2 text lines, this loop draws lines at y = 151, 201, 251 and 301, using the
		// last bounds fetched above.
		int heightLineCount = getHeight() / getLineHeight();
		for (int i = count; i < heightLineCount; i++) {

			// Each line starts 20 px left of the text bounds.
			canvas.drawLine(r.left - 20, 1 + getLineHeight() * (i + 1), r.right, 1 + getLineHeight() * (i + 1), linePaint);
		}

		for (int i = 0; i < count; i++) {
			getLineBounds(i, r);
			canvas.drawLine(r.left - 20, 1 + getLineHeight() * (i + 1), r.right, 1 + getLineHeight() * (i + 1), linePaint);
		}
		// Drawn last so the text sits on top of the lines.
		super.onDraw(canvas);
	}
}
