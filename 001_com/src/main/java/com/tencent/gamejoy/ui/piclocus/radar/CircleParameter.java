/*
 * One ring's state; finished means it has already spawned the next ring.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

import android.graphics.Paint;

public class CircleParameter {
	
	public int centerX = 0;
	public int centerY = 0;
	public float radius = 0;
	public float alpha = 255;
	public Paint paint = null;
	public boolean finished = false;
}
