/*
 * Callbacks from RadarPointView for all dots drawn and for fixed-radius mode.
 */
package com.tencent.gamejoy.ui.global.widget.radar;

public interface PointDrawListener {
	//所有点绘制完成
	public void onAllPointsVisible();
	//点已到达停止位置
	public void onPointsFixed();
}
