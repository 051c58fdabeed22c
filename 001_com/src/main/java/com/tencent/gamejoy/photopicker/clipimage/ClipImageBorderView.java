/*
 * Draws the crop overlay: a translucent dark shade over the whole view with a clear window and a
 * white outline, round for shape 0 and rectangular for shapes 1 and 2. The window size comes from
 * the horizontal and vertical padding the parent layout sets. Drawing goes through an offscreen
 * mask bitmap so the CLEAR paint punches a transparent hole in the shade alone rather than in the
 * whole window.
 */
package com.tencent.gamejoy.photopicker.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ClipImageBorderView extends View {
	private int horizontalPadding;
	private int verticalPadding;
	private int borderColor = Color.parseColor("#FFFFFF");
	private int borderWidth = 1;
	private int clipWidth;
	private int clipHeight;
	/**
	 * Recreated in onSizeChanged; onDraw uses it, so the view must have a size before it draws.
	 */
	private Bitmap maskBitmap;
	private Canvas canvas;
	private int shape = 0;

	private Paint shadePaint;
	private Paint clearPaint;
	private Paint borderPaint;



	public ClipImageBorderView(Context context) {
		this(context, null);
	}

	public ClipImageBorderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Converts the 1 dp default to pixels, e.g. 3 px at density 3.
		borderWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources()
						.getDisplayMetrics());

		shadePaint = new Paint();
		shadePaint.setColor(0x55000000);

		clearPaint = new Paint();
		clearPaint.setColor(0x00000000);
		// CLEAR erases the mask pixels under the drawn shape, making the crop window fully
		// transparent.
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		clearPaint.setAntiAlias(true);

		borderPaint = new Paint();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);
		borderPaint.setAntiAlias(true);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw || h != oldh) {
			maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			canvas = new Canvas(maskBitmap);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		clipWidth = getWidth() - horizontalPadding * 2;
		clipHeight = getHeight() - verticalPadding * 2;
		// The circle radius uses only the width minus side padding; vertical padding does not
		// affect it.
		int circleRadius = clipWidth / 2;

		// The mask is wiped each frame so an old window or border does not remain after padding or
		// shape changes.
		maskBitmap.eraseColor(0x00000000);

		this.canvas.drawRect(0.f, 0.f, getWidth(), getHeight(), shadePaint);
		// A shape other than 0, 1 or 2 gets only the shade, with no window cut out.
		if (shape == 0) {
			/*
			 * 绘制相框
			 */
			this.canvas
					.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius,
							clearPaint);
			// Border radius grows by borderWidth - 1 so the stroke sits just outside the cleared
			// circle; a 3 px border makes it 2 px larger.
			this.canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius
					+ borderWidth - 1, borderPaint);
		} else if (shape == 1
				|| shape == 2) {
			/*
			 * 绘制相框
			 */
			this.canvas.drawRect((getWidth() - clipWidth) / 2,
					(getHeight() - clipHeight) / 2,
					(getWidth() + clipWidth) / 2,
					(getHeight() + clipHeight) / 2, clearPaint);
			// Same rectangle as the cleared window, so the stroke straddles the window edge.
			this.canvas.drawRect((getWidth() - clipWidth) / 2,
					(getHeight() - clipHeight) / 2,
					(getWidth() + clipWidth) / 2,
					(getHeight() + clipHeight) / 2, borderPaint);
		}
		// Copies the finished mask onto the real canvas in a single draw.
		canvas.drawBitmap(maskBitmap, 0f, 0f, null);
	}

	public void setHorizontalPadding(int mHorizontalPadding) {
		this.horizontalPadding = mHorizontalPadding;
	}

	public void setVerticalPadding(int mVerticalPadding) {
		this.verticalPadding = mVerticalPadding;
	}

	/**
	 * 设置裁剪图形形状
	 *
	 * @param shape 图形形状
	 */
	public void setShape(int shape) {
		this.shape = shape;

	}
}
