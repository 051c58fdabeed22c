/*
 * Color drawable that also paints one extra drawable at its intrinsic size, placed within its
 * bounds by a gravity code (centered by default). Each draw fills the color, recomputes the
 * offsets from the current bounds, and draws the extra drawable translated by those offsets.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * BackgroundDrawable用于给容器添加背景
 * 
 */
public class BackgroundDrawable extends ColorDrawable {

	private Drawable drawable;
	private int offsetX;
	private int offsetY;
	/**
	 * 对齐方式，默认居中
	 */
	private int gravity = 1;

	public BackgroundDrawable() {
		super();
	}

	public BackgroundDrawable(int color) {
		super(color);
	}


	/**
	 * 设置Drawable
	 */
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (drawable != null) {
			updateBounds();

			int tx = getOffsetX();
			int ty = getOffsetY();
			// Save and restore keep the translation from affecting later drawing on the same
			// canvas.
			canvas.save();
			if (tx != 0 || ty != 0) {
				canvas.translate(tx, ty);
			}
			drawable.draw(canvas);
			canvas.restore();
		}
	}

	public void updateBounds() {
		if (drawable != null) {
			Rect bounds = getBounds();
			int outerWidth = bounds.width();
			int outerHeight = bounds.height();
			int width = getDrawableWidth();
			int height = getDrawableHeight();
			// Example: bounds 100 wide and drawable 40 wide give 30 when centered, 60 for codes 3,
			// 4 and 7, and 0 for codes 2, 5 and 6. The offset goes negative when the drawable is
			// wider than the bounds.
			offsetX = computeHorizontalOffset(outerWidth, width, gravity);
			offsetY = computeVerticalOffset(outerHeight, height, gravity);
			// Bounds are always anchored at the origin, so placement comes only from the canvas
			// translation in draw.
			drawable.setBounds(0, 0, width, height);
		}
	}
	
	private int getDrawableWidth() {
		return drawable.getIntrinsicWidth();

	}

	
	private int getDrawableHeight() {
		return drawable.getIntrinsicHeight();
	}

	// 2、5、6 靠左，3、4、7 靠右，其余水平居中
	private static int computeHorizontalOffset(int outerWidth, int width,
			int gravity) {
		int result = 0;
		switch (gravity) {
		case 2:
		case 5:
		case 6:
			break;
		case 3:
			result = outerWidth - width;
			break;
		case 4:
			result = outerWidth - width;
			break;
		case 7:
			result = outerWidth - width;
			break;
		default:
			result = (outerWidth - width) / 2;
			break;
		}
		return result;
	}

	// 2、3、8 靠上，4、5、9 靠下，其余垂直居中
	private static int computeVerticalOffset(int outerHeight, int height,
			int gravity) {
		int result = 0;
		switch (gravity) {
		case 2:
		case 3:
		case 8:
			break;
		case 4:
			result = outerHeight - height;
			break;
		case 5:
			result = outerHeight - height;
			break;
		case 9:
			result = outerHeight - height;
			break;
		default:
			result = (outerHeight - height) / 2;
			break;
		}
		return result;
	}

	private int getOffsetX() {
		return offsetX;
	}

	private int getOffsetY() {
		return offsetY;
	}
}
