/*
 * Draws a list of colored radar dots. A dot is drawn once it is marked shown or its distance is
 * below the first limit value. Outside fixed-radius mode, each drawn dot is then marked shown and
 * its radius pulses by 0.1 per draw between minRadius and radius + minRadius. After each pass the
 * listener hears whether every dot was drawn, and in fixed mode it is notified on every draw.
 */
package com.tencent.gamejoy.ui.global.widget.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.piclocus.radar.PointParameter;

import java.util.ArrayList;

/**
 * 雷达点view
 * 
 */
public class RadarPointView extends View {
	/** 半径矩阵 */
	private ArrayList<Integer> limits;
	/** 点矩阵 */
	private ArrayList<PointParameter> points;
	/** 监听器 */
	private PointDrawListener drawListener;
	/** 复写x */
	private int originX = 0;
	/** 复写y */
	private int originY = 0;
	/** 是否固定半径 */
	private boolean fixedRadius = false;
	/** 最小半径 */
	private float minRadius = 1;
	/** 全部进入可绘制范围 */
	private boolean allVisible = false;

	public RadarPointView(Context context) {
		super(context);
		initMinRadius();
	}

	public RadarPointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initMinRadius();
	}

	public RadarPointView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initMinRadius();
	}

	/**
	 * 初始化最小半径
	 */
	private void initMinRadius() {
		int dip = 1;
		// One dp in pixels is the smallest pulse radius.
		minRadius = Tools.getPixFromDip(dip, getContext());
	}

	/**
	 * 设置点矩阵
	 * 
	 * @param data
	 */
	public void setPoints(ArrayList<PointParameter> data) {
		this.points = data;
	}

	/**
	 * 设置监听器
	 * 
	 * @param p
	 */
	public void setPointDraw(PointDrawListener p) {
		this.drawListener = p;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (points != null && points.size() > 0) {
			PointParameter p = null;
			// Any null or undrawn dot clears allVisible for this pass. onAllPointsVisible fires
			// only on passes where every dot was drawn, and again on each such pass.
			allVisible = true;
			for (int index = 0; index < points.size(); index++) {
				p = points.get(index);
				if (p != null && (p.shown || (limits != null && limits.size() > 0 && p.distance < (int) limits.get(0)))) {
					Paint paint = new Paint();
					paint.setColor(p.color);// 设置圆心的颜色
					paint.setStyle(Paint.Style.FILL);// 设置填满
					paint.setAntiAlias(true); // 抗锯齿
					float rad = p.currentRadius;
					if (fixedRadius) {
						canvas.drawCircle(p.x, p.y, p.radius, paint);
					} else {
						canvas.drawCircle(p.x, p.y, rad, paint);
						p.shown = true;
						// Example: radius 4 with minRadius 3 moves between 3 and 7, about 40 draws
						// each way. The clamps below flip the direction and hold the value inside
						// that range.
						if (!p.growing && rad >= minRadius) {
							rad -= 0.1;
						} else if (p.growing && rad <= p.radius + minRadius) {
							rad += 0.1;
						}
						p.currentRadius = rad;
						if (p.currentRadius <= minRadius) {
							p.growing = true;
							p.currentRadius = minRadius;
						} else if (p.currentRadius >= p.radius + minRadius) {
							p.growing = false;
							p.currentRadius = p.radius + minRadius;
						}
					}
				} else {
					allVisible = false;
				}
			}
			if (allVisible && drawListener != null) {
				drawListener.onAllPointsVisible();
			}
			if (fixedRadius && drawListener != null) {
				drawListener.onPointsFixed();
			}
		}
	}
}
