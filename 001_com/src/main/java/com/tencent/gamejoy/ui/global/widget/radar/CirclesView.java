/*
 * Draws the radar each frame in a fixed order: an outer ring bitmap turned 3 more degrees
 * counterclockwise per draw, then the expanding rings from the list shared with CircleViewManager.
 * Next come the bracket bitmap turned by the angle the manager sets, the visible fly icons, and
 * finally the ImageView's own content. Drawing also animates: each onDraw grows every ring's
 * radius and fades its alpha by the rates the manager pushes in, so speed follows how often the
 * view is redrawn. The bitmaps are loaded at construction, and their sizes give the radii the
 * manager reads.
 */
package com.tencent.gamejoy.ui.global.widget.radar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;

/**
 * 扇形旋转view
 */
public class CirclesView extends ImageView {
	/** 透明度变化基数 */
	public static int ringScale = 50;
	/** SPARE_COUNT_A */
	private static int spareCountA = 3;
	/** SPARE_COUNT_B (目前未生效) */
	@SuppressWarnings("unused")
	private static int spareCountB = 3;
	/** 环飞出数量 */
	private static int ringLimit = 3;
	/** 画笔 */
	private Paint paint;
	/** 旋转rotation */
	private float rotation;
	/** 旋转（glitter）角度 */
	private float innerAngle;
	/** icons */
	private ArrayList<FlyIconParameter> flyIcons;

	/** 圆圈集合 */
	private ArrayList<CircleParameter> circles;
	/** 中心点x */
	private int xPoint;
	/** 中心点y */
	private int yPoint;

	/** 监听 */
	private RadarViewManager.PointListener pointListener;
	/** 监听 */
	private CircleDrawListener circleListen;
	/** 中心点可汇聚坐标集合 */

	private ArrayList<Integer> pointPositions;
	/** 扫描标识 */

	private boolean running = false;
	/** 初始半径 */
	public int baseRadius = 150;
	/** 最大半径 */
	private int circleRadius = 400;
	/** 透明度变化 */
	private float alpRate = 0.0f;
	/** 背景透明度变化 */
	private float bgAlpRate = 0.0f;
	/** 半径变化 */
	private float radiusRate = 2;
	/** 开启标识 */
	private boolean ready = false;
	/** 占线标识 */
	boolean busy = false;
	/** 圈数 */
	private int circleCount = 0;
	/** 周期 */
	private int tick = 0;
	/** 重置标识 */
	private boolean reset = false;
	/** 回归标识 */
	private boolean setClear = false;
	/** 底部支架图 */
	private Bitmap bracketBitmap = null;
	/** 外圈图 */
	private Bitmap circleBitmap = null;
	/** 绘制x轴偏移量 */
	public int offsetX = 0;
	/** 绘制y轴偏移量 */
	public int offsetY = 0;
	/** 外框长度一半的长度 */
	public int innerHalfWidth = 0;
	/** 外圈框长度一半的长度 */
	public int outerHalfWidth = 0;

	/** 消息处理器 */
	private Handler handler = new CirclesHandler(this);

	public CirclesView(Context context) {
		super(context);
		resourceInit();
	}

	public CirclesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		resourceInit();
	}

	public CirclesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		resourceInit();
	}

	/**
	 * 初始化资源
	 */
	private void resourceInit() {
		ringLimit = 3;
		
		// These defaults are replaced by the manager's setters; growth starts at 2dp and alpRate
		// at 50 / 400 = 0.125.
		radiusRate = Tools.getPixFromDip(2, DLApp.getAppContext());
		
		// 透明度变化速度
		alpRate = (float) CirclesView.ringScale / this.circleRadius;
		ready = false;
		tick = 0;
		if (pointPositions == null) {
			pointPositions = new ArrayList<Integer>();
		}
		if (bracketBitmap == null) {
			bracketBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.scan_game_bottom_bracket_icon));
		}
		innerHalfWidth = bracketBitmap.getWidth() / 2;
		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true); // 抗锯齿
		}
		if (circleBitmap == null) {
			circleBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.scan_game_circle_icon));
		}

		outerHalfWidth = circleBitmap.getWidth() / 2;
		
		// baseRadius is the gap between the outer ring bitmap and the bracket bitmap: widths 400
		// and 300 give 50. CircleViewManager.initRates reads this value.
		baseRadius =  (circleBitmap.getWidth() - bracketBitmap.getWidth()) / 2 ;
		
	}

	/**
	 * @param p
	 *            设置点位回调
	 */
	public void setLocationListen(RadarViewManager.PointListener p) {
		this.pointListener = p;
	}

	/**
	 * @param p
	 *            设置圆绘制回调
	 */
	public void setCircleListen(CircleDrawListener p) {
		this.circleListen = p;
	}

	/**
	 * @param f
	 *            设置圈圈透明度变化
	 */
	public void setAlpRate(float f) {
		this.alpRate = f;
	}

	/**
	 * @param f
	 *            设置center透明度变化
	 */
	public void setBgAlpRate(float f) {
		this.bgAlpRate = f;
	}

	/**
	 * @param f
	 *            设置半径变化
	 */
	public void setRadiusRate(float f) {
		this.radiusRate = f;
	}

	/**
	 * 获取中心点x
	 * 
	 * @return
	 */
	public int getXPoint() {
		return xPoint;
	}

	/**
	 * 获取中心点y
	 * 
	 * @return
	 */
	public int getYPoint() {
		return yPoint;
	}

	/**
	 * 获取画圈长度
	 * 
	 * @return
	 */
	public int getCircleRadius() {
		return circleRadius;
	}

	/*
	 * 重写onLayout方法，
	 * 在layout发生改变时，更新偏移量
	 * (non-Javadoc)
	 * @see android.view.View#onLayout(boolean, int, int, int, int)
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		offsetX = (right - left) / 2;
		offsetY = (bottom - top) / 2;
	}

	/*
	 * 重写onDraw方法，
	 * 在这里绘制圆圈和旋转bitmap
	 * (non-Javadoc)
	 * @see android.widget.ImageView#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		// Rotating around the view center by a growing negative angle turns the outer ring
		// counterclockwise.
		canvas.rotate(-rotation, this.getWidth() / 2, this.getHeight() / 2);
		canvas.drawBitmap(circleBitmap, this.getWidth() / 2
				- circleBitmap.getWidth() / 2,
				this.getHeight() / 2 - circleBitmap.getHeight() / 2, paint);
		canvas.restore();

		rotation = rotation + 3;

		CircleParameter circle = null;

		circleCount = getCircleNum();
		for (int i = 0; i <= circleCount - 1; i++) {
			circle = getCircle(i);
			if (circle != null) {
				// Alpha can drop below 0 in the step at the end of the previous draw, so the
				// manager's alpha <= 0 test can see it. It is clamped here before being used.
				if (circle.alpha <= 0) {
					circle.alpha = 0;
				}
				// Rings arrive with a filled paint. The first ring stays a filled center disc
				// until it grows past the outer bitmap's half width; every other ring switches to
				// a 3 px stroke on its first draw. styled keeps the switch from repeating.
				if (!circle.styled && (i > 0 || circle.radius > outerHalfWidth)) {
					circle.paint.setStyle(Paint.Style.STROKE);// 设置空心
					circle.paint.setAntiAlias(true); // 抗锯齿
					circle.paint.setStrokeWidth(3);
					circle.paint.setColor(0xFFF2E6E6);// 设置圆圈颜色
					circle.styled = true;
				}
				// The filled disc uses bgAlpha and the outline uses alpha. Both rates are per
				// pixel, so multiplying by radiusRate gives the per-frame change, e.g. -0.85 × 4 =
				// -3.4.
				if (i == 0 && circle.radius < outerHalfWidth) {
					circle.paint.setAlpha((int) circle.bgAlpha);
				} else {
					circle.paint.setAlpha((int) circle.alpha);
				}
				// 透明度变化
				circle.alpha = circle.alpha + alpRate * radiusRate;
				// 背景透明度变化
				circle.bgAlpha = circle.bgAlpha + bgAlpRate * radiusRate;
				if (circle.bgAlpha < 0) {
					circle.bgAlpha = 0;
				}
				// Each ring is drawn with its values from before this frame's step.
				canvas.drawCircle(circle.x, circle.y, circle.radius,
						circle.paint);
				// 半径变化
				circle.radius = circle.radius + radiusRate;
			}
		}

		canvas.save();
		canvas.rotate(innerAngle, this.getWidth() / 2, this.getHeight() / 2);
		canvas.drawBitmap(bracketBitmap, this.getWidth() / 2
				- bracketBitmap.getWidth() / 2,
				this.getHeight() / 2 - bracketBitmap.getHeight() / 2, paint);
		canvas.restore();

		if (flyIcons != null) {
			for (FlyIconParameter flyIcon : flyIcons) {
				if (flyIcon.visible) {
					// An icon's x and y are the bitmap's top-left corner.
					canvas.drawBitmap(flyIcon.bitmap, flyIcon.x, flyIcon.y,
							flyIcon.paint);
				}
			}
		}

		super.onDraw(canvas);
	}

	/**
	 * 这里是设置CircleParameter对象的数组
	 * 
	 * @param data
	 */
	public void setCircles(ArrayList<CircleParameter> data) {
		// Keeps the caller's list itself, so the manager's later additions and clears show on the
		// next draw.
		this.circles = data;
	}

	/**
	 * 获取CircleParameter对象数组长度-环个数
	 * 
	 * @return
	 */
	private int getCircleNum() {
		return circles == null ? 0 : circles.size();
	}

	/**
	 * 获取CircleParameter对象
	 * 
	 * @param i
	 * @return
	 */
	private CircleParameter getCircle(int i) {
		if (circles == null) {
			circles = new ArrayList<CircleParameter>();
			return null;
		}
		return i < circles.size() ? circles.get(i) : null;
	}

	public void setInnerRotation(float angle) {

		this.innerAngle = angle;
	}

	public void setFlyIcons(ArrayList<FlyIconParameter> data) {
		// Stores the manager's icon list; icons are drawn only while visible.
		this.flyIcons = data;
	}

}
