package com.tencent.gamejoy.ui.video.animation;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Animation path needed for path animation, there are two main function
 * for AnimatorPath: <p>
 * 1. <code>moveTo(x,y)</code> function will set a start position for the animation.<p>
 * 2. <code>curveTo(c1x, c1y, c2x, c2y, x, y)</code> function will create a animation
 * path from previous position to the destination position.
 * c1x,c1y specifies the first bezier anchor point, and cx2, cy2 specifies the 
 * second bezier anchor point.
 * 
 * 
 *  useage :
 *  <p><code> 
 *  path.moveTo(50, 100);<br/>
 *  path.curveTo(50, 100, 380, 100, 380, 500);<br/>
 *  path.curveTo(380,500, 380,900, 880,500);</code></p>
 *  
 */
public class AnimatorPath {
	/**
	 * Points are kept in call order and passed to ObjectAnimator as keyframes, so each curve runs
	 * from the point before it. A path should therefore begin with moveTo.
	 */
	ArrayList<PathPoint> points = new ArrayList<PathPoint>();

	public void moveTo(float x, float y) {
		points.add(PathPoint.moveTo(x, y));
	}

	public void curveTo(float c0X, float c0Y, float c1X, float c1Y,
						float c2X, float c2Y) {
		points.add(PathPoint.curveTo(c0X, c0Y, c1X, c1Y, c2X, c2Y));
	}

	/**
	 * Get all of PathPoint, for future calculate in Evaluator.
	 */
	public Collection<PathPoint> getPoints() {
		// This returns the live list rather than a copy, so changing it changes the path.
		return points;
	}
}
