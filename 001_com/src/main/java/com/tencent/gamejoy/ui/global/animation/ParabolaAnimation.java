/*
 * Moves the view along a curved path: initialize resolves start and end x and y against the view
 * and parent sizes, then each frame moves y linearly toward its end and derives x from y as the
 * square root of 2 times gravity times y, so the resolved x values are used only when y never
 * moves.
 */
package com.tencent.gamejoy.ui.global.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ParabolaAnimation extends Animation {
	private int xStartType;
	private int yStartType;

	private float xStartValue;
	private float yStartValue;
	private int xEndType;
	private int yEndType;
	private float xEndValue;
	private float yEndValue;

	private float gravity;

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		currentX = resolveSize(xStartType, xStartValue, width, parentWidth);
		endX = resolveSize(xEndType, xEndValue, width, parentWidth);
		currentY = resolveSize(yStartType, yStartValue, height, parentHeight);
		endY = resolveSize(yEndType, yEndValue, height, parentHeight);
	}

	private float currentX;
	private float endX;

	private float currentY;
	private float endY;

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		float x = currentX;
		float y = currentY;
		// When start and end y are equal the view stays at the resolved start point. Otherwise,
		// with start 0, end 100, time 0.5 and gravity 2, y is 50 and x is sqrt(200), about 14.1.
		if (currentY != endY) {
			y = (currentY + (((endY - currentY) * interpolatedTime)));
			// 按抛物线由纵向位移计算横向位移
			x = (float) Math.sqrt(2 * gravity * y);
		}

		t.getMatrix().setTranslate(x, y);
	}
}
