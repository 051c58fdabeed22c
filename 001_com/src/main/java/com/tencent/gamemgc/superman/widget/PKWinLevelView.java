/*
 * Draws a horizontal bar filled to progress/total of the view's width and split into upper and
 * lower halves, each painted in its own color. setProgress stores both values and requests a
 * redraw.
 */
package com.tencent.gamemgc.superman.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PKWinLevelView extends View {

	int progress = 0;
	int total = 1;
	
	public PKWinLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	
	public PKWinLevelView(Context context) {
		super(context);
	}
	
	public void setProgress(int progress, int total) {
		this.progress = progress;
		this.total = total;
		this.invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = this.getHeight();
		int width = this.getWidth();
		Paint paint = new Paint();
		
		float halfHeight = (1.0f * height) / 2.0f;
		
		// The filled width is in pixels: with width 300, progress 2 and total 3, this is 300*2/3 =
		// 200, and the 1.0f makes the division floating point.
		float lengOne = width * progress * 1.0f / total;
		paint.setColor(0xFF62EDF6);
		canvas.drawRect(0, 0, lengOne, halfHeight, paint);
		
		paint.setColor(0xFF07E3F7);
		canvas.drawRect(0, halfHeight, lengOne, height, paint);
	}
}
