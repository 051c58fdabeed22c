package com.tencent.gamejoy.ui.global.widget.radar;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * 飞行图标: 从扫描圈边缘沿 angle 方向弹出, 每帧移动 (stepX, stepY) 并渐隐
 * 
 */
public class FlyIconParameter {
	/** 左上角坐标 */
	public float x = 0;
	public float y = 0;
	/** 弹出的起始半径 */
	public float radius = 0;
	/** 弹出角度 [0, 360) */
	public float angle = 0;
	/** 每帧位移 */
	public float stepX = 0;
	public float stepY = 0;
	/** 透明度 */
	public int alpha = 255;
	public boolean visible = false;
	public Paint paint;
	public Bitmap bitmap;
}
