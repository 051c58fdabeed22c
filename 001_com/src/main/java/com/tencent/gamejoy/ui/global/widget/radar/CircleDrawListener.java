/*
 * Callbacks for the expanding-ring animation's start, per-mode finish and end.
 */
package com.tencent.gamejoy.ui.global.widget.radar;

public interface CircleDrawListener {
	// 圆圈结束，回传当前模式
	public void onCircleFinish(int mode);

	// 所有圆圈绘制完成
	public void onCircleEnd();

	// 开始绘制
	public void onCircleStart();
}
