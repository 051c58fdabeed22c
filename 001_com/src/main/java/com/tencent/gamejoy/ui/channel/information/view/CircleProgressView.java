/*
 * Draws a round progress ring: a light grey circle with two mirrored gradient arcs on top of it,
 * which grow from the bottom up both sides at once. onMeasure takes the view size and builds every
 * paint, gradient and bound. setProgress stores the colour mode and the sweep angle, then asks for
 * a redraw. draw() animates the sweep across timed frames using postInvalidateDelayed until the
 * set duration has passed. It then marks the view finished, and later draws show the full angle at
 * once.
 */
package com.tencent.gamejoy.ui.channel.information.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qqgame.chatgame.utils.DensityUtil;

public class CircleProgressView extends View
{
	private Paint backgroundPaint;
	private Paint progressPaint;
	private Paint progressPaintMirror;

	private RectF arcBounds;

	// x y 坐标
	private float center;
	// 半径
	private float radius;

	private float sweepAngle = 0;

	private boolean animating = false;
	private boolean finished = false;

	private int frameDelay = 10;
	private int animationDuration = 400;
	private int elapsedFrames = 0;
	private int viewHeight;
	private int viewWidth;
	private LinearGradient orangeGradient;
	private LinearGradient yellowGradient;
	// 1为缺省橘黄色,2为黄色
	private int gradientMode = 1;

	public CircleProgressView(Context context)
	{
		super(context);
	}

	public CircleProgressView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	private void initDrawingObjects()
	{
		// Uses the shorter side, so the ring fits a square at the top-left corner; for a 300x200
		// view, edge is 200, center is 100 on both axes, radius is (180-20)/2 = 80 and arcBounds
		// runs from 20 to 180.
		float edge = 0;
		if(viewHeight >= viewWidth)
		{
			edge = viewWidth;
		}
		else
		{
			edge = viewHeight;
		}
		// 获取XY坐标
		center = edge / 2;
		radius = ((float)(edge * 0.9) - (float)(edge * 0.1)) / 2;

		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);

		backgroundPaint.setColor(Color.parseColor("#efeff4"));
		backgroundPaint.setStyle(Paint.Style.STROKE);

		backgroundPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 4.0F));

		arcBounds = new RectF((float)(edge * 0.1), (float)(edge * 0.1), (float)(edge * 0.9), (float)(edge * 0.9));

		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setColor(getResources().getColor(android.R.color.holo_blue_bright));
		progressPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 7.0F));
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setStrokeJoin(Paint.Join.BEVEL);

		progressPaintMirror = new Paint();
		progressPaintMirror.setAntiAlias(true);
		progressPaintMirror.setColor(getResources().getColor(android.R.color.holo_blue_bright));
		progressPaintMirror.setStrokeWidth(DensityUtil.dip2px(getContext(), 7.0F));
		progressPaintMirror.setStyle(Paint.Style.STROKE);
		progressPaintMirror.setStrokeCap(Paint.Cap.ROUND);
		progressPaintMirror.setStrokeJoin(Paint.Join.BEVEL);

		// Both gradients run vertically, from the first colour at the bottom (y = edge) to the
		// second at the top, and are clamped outside that range.
		yellowGradient = new LinearGradient(edge / 2f, edge, edge / 2f, 0, Color.parseColor("#fdb301"), Color.parseColor("#ffd852"), Shader.TileMode.CLAMP);
		orangeGradient = new LinearGradient(edge / 2f, edge, edge / 2f, 0, Color.parseColor("#fa8932"), Color.parseColor("#ff9f38"), Shader.TileMode.CLAMP);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(viewWidth, viewHeight);
		// Rebuilds every paint and gradient on each measure pass; draw() needs this to have run
		// first, because the paints and arcBounds are only created here.
		initDrawingObjects();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawCircle(center, center, radius, backgroundPaint);
	}

	/**
	 * 设置进度条的颜色模式和进度角度
	 * 
	 * @param mode
	 * @param thePreciseProgress
	 */
	public void setProgress(int mode, float thePreciseProgress)
	{
		gradientMode = mode;
		// Once the first animation has finished, later calls skip the animation and jump straight
		// to the new angle, because nothing in this class clears finished.
		if(finished)
		{
			// 动画已结束,直接更新图形
			sweepAngle = thePreciseProgress;
			invalidate();
		}
		else
		{
			animating = true;
			sweepAngle = thePreciseProgress;
			invalidate();
		}
	}

	/**
	 * draw 方法在invalidate 后会被调用
	 */
	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		// Mode 1 picks orange and mode 2 yellow; any other value keeps whatever shader the
		// previous draw set, or none, so the paint's own blue colour shows.
		switch(gradientMode)
		{
			case 1:
				progressPaint.setShader(orangeGradient);
				progressPaintMirror.setShader(orangeGradient);
				break;
			case 2:
				progressPaint.setShader(yellowGradient);
				progressPaintMirror.setShader(yellowGradient);
				break;
			default:
				break;
		}
		// 动画已结束
		if(finished)
		{
			// Arcs start at 90 degrees (the bottom); a positive sweep runs clockwise and a
			// negative one counter-clockwise, so a sweepAngle of 90 fills the lower half and 180
			// fills the whole ring.
			canvas.drawArc(arcBounds, 90, sweepAngle, false, progressPaint);
			canvas.drawArc(arcBounds, 90, -sweepAngle, false, progressPaintMirror);
		}
		if(animating)
		{
			// With frameDelay 10 and animationDuration 400, the animation ends when elapsedFrames
			// reaches 40.
			if(animationDuration <= elapsedFrames * frameDelay)
			{
				// 动画已经结束
				animating = false;
				finished = true;
				// Resets the frame count so the counter starts from zero again.
				elapsedFrames = 0;
				// 绘制最终图形
				canvas.drawArc(arcBounds, 90, sweepAngle, false, progressPaint);
				canvas.drawArc(arcBounds, 90, -sweepAngle, false, progressPaintMirror);
				canvas.save();
			}
			else
			{
				// 加载动画效果
				postInvalidateDelayed(frameDelay);
				canvas.drawArc(arcBounds, 90, sweepAngle * ((float)elapsedFrames * (float)frameDelay / (float)animationDuration), false, progressPaint);
				canvas.drawArc(arcBounds, 90,
						-sweepAngle * ((float)elapsedFrames * (float)frameDelay / (float)animationDuration), false,
						progressPaintMirror);
				elapsedFrames++;
			}
		}
	}
}
