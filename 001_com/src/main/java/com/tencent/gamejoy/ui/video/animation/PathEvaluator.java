package com.tencent.gamejoy.ui.video.animation;

import android.animation.TypeEvaluator;
import android.annotation.SuppressLint;

/**
 * This evaluator interpolates between PathPoint values. Basically it is used
 * for animation path.
 */
@SuppressLint("NewApi")
public class PathEvaluator implements TypeEvaluator {

	/**
	 * Returns the point at <code>fraction</code> between the start and end
	 * values, following the operation of the end value (cubic bezier curve,
	 * straight line, or a jump to the end point).
	 * 
	 * @param fraction
	 *            The fraction from the starting to the ending values
	 * @param startValue
	 *            The start value;
	 * @param endValue
	 *            The end value;
	 * @return The interpolated point for the given <code>fraction</code>.
	 */
	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {

		// Every keyframe must be a PathPoint, or the cast throws ClassCastException.
		PathPoint startPoint = (PathPoint) startValue;
		PathPoint endPoint = (PathPoint) endValue;

		return evaluatePoint(fraction, startPoint, endPoint);
	}

	/**
	 * calculate point of curve on fraction.
	 */
	public PathPoint evaluatePoint(float fraction, PathPoint startPoint,
			PathPoint endPoint) {

		// The end point's operation alone decides the segment's shape. From the start point only x
		// and y are used.
		float t = fraction;

		float x, y;

		// 2: cubic bezier curve
		if (endPoint.operation == 2) {

			float t0 = 1 - t;

			// This is the cubic Bezier formula. At t = 0.5 the weights are 1/8, 3/8, 3/8 and 1/8,
			// so x values 0, 100, 100, 0 give 75.
			x = t0 * t0 * t0 * startPoint.x + 3 * t0 * t0 * t * endPoint.control0X + 3
					* t0 * t * t * endPoint.control1X + t * t * t * endPoint.x;

			y = t0 * t0 * t0 * startPoint.y + 3 * t0 * t0 * t * endPoint.control0Y + 3
					* t0 * t * t * endPoint.control1Y + t * t * t * endPoint.y;

		// 1: straight line
		} else if (endPoint.operation == 1) {

			x = startPoint.x + (endPoint.x - startPoint.x) * fraction;
			y = startPoint.y + (endPoint.y - startPoint.y) * fraction;

		} else {
			// Any other operation jumps to the end point for every fraction.
			x = endPoint.x;
			y = endPoint.y;
		}

		// setGiftLoc reads only x and y of the result.
		return PathPoint.moveTo(x, y);
	}
}
