package com.tencent.gamejoy.ui.global.widget.radar;

import android.graphics.Paint;

/**
 * 扫描
 * 
 */
public class CircleParameter {
	/**
	 * 半径
	 */
	public float radius = 0;
	/**
	 * 圆心x
	 */
	public int x = 0;
	/**
	 * 圆心y
	 */
	public int y = 0;
	/**
	 * 圆圈透明度
	 */
	public float alpha = 255;
	/**
	 * 圆心透明度
	 */
	public float bgAlpha = 255;
	/**
	 * 圆圈样式
	 */
	public Paint paint = null;
	/**
	 * 是否已经添加下一个
	 */
	public boolean started = false;
	/**
	 * 是否设置了线条样式
	 */
	public boolean styled = false;
}
