package com.tencent.gamejoy.photopicker.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The image under ClipImageBorderView's frame: it can be dragged and pinched, never smaller than
 * the clip area, which it always covers. The clip area is the frame's hole: for shape 0 a square
 * of the clip width (the circle's bounds), for shapes 1 and 2 the padded rectangle.
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

	private static final float MAX_SCALE_TIMES = 4.0f;

	private int horizontalPadding;
	private int verticalPadding;
	private int shape = 0;

	private final Matrix imageMatrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float minScale = 1.0f;
	private boolean placed = false;
	private float lastX;
	private float lastY;
	private int lastPointerCount;

	public ClipZoomImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, this);
	}

	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
		placed = false;
		requestLayout();
	}

	public void setVerticalPadding(int verticalPadding) {
		this.verticalPadding = verticalPadding;
		placed = false;
		requestLayout();
	}

	public void setShape(int shape) {
		this.shape = shape;
		placed = false;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		placed = false;
		placeImage();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		placeImage();
	}

	/**
	 * The frame's hole in view coordinates.
	 */
	private RectF getClipRect() {
		float clipWidth = getWidth() - horizontalPadding * 2;
		float clipHeight = shape == 0 ? clipWidth : getHeight() - verticalPadding * 2;
		float left = (getWidth() - clipWidth) / 2;
		float top = (getHeight() - clipHeight) / 2;
		return new RectF(left, top, left + clipWidth, top + clipHeight);
	}

	/**
	 * Scales the image to just cover the clip area and centres it; this scale is the smallest one
	 * allowed.
	 */
	private void placeImage() {
		Drawable d = getDrawable();
		if (placed || d == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		if (dw <= 0 || dh <= 0) {
			return;
		}
		RectF clip = getClipRect();
		minScale = Math.max(clip.width() / dw, clip.height() / dh);
		imageMatrix.reset();
		imageMatrix.postScale(minScale, minScale);
		imageMatrix.postTranslate((getWidth() - dw * minScale) / 2, (getHeight() - dh * minScale) / 2);
		setImageMatrix(imageMatrix);
		placed = true;
	}

	private float getScale() {
		float[] values = new float[9];
		imageMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private RectF getImageRect() {
		Drawable d = getDrawable();
		RectF rect = new RectF();
		if (d != null) {
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			imageMatrix.mapRect(rect);
		}
		return rect;
	}

	/**
	 * Moves the image back so that it covers the clip area again.
	 */
	private void keepCovering() {
		RectF image = getImageRect();
		RectF clip = getClipRect();
		float dx = 0;
		float dy = 0;
		if (image.left > clip.left) {
			dx = clip.left - image.left;
		} else if (image.right < clip.right) {
			dx = clip.right - image.right;
		}
		if (image.top > clip.top) {
			dy = clip.top - image.top;
		} else if (image.bottom < clip.bottom) {
			dy = clip.bottom - image.bottom;
		}
		imageMatrix.postTranslate(dx, dy);
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (getDrawable() == null) {
			return true;
		}
		float scale = getScale();
		float factor = detector.getScaleFactor();
		if (scale * factor < minScale) {
			factor = minScale / scale;
		} else if (scale * factor > minScale * MAX_SCALE_TIMES) {
			factor = minScale * MAX_SCALE_TIMES / scale;
		}
		imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		keepCovering();
		setImageMatrix(imageMatrix);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		float x = 0;
		float y = 0;
		int pointerCount = event.getPointerCount();
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x /= pointerCount;
		y /= pointerCount;
		// A change in the number of fingers restarts the drag from the new centre.
		if (pointerCount != lastPointerCount) {
			lastX = x;
			lastY = y;
			lastPointerCount = pointerCount;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (getDrawable() != null) {
				imageMatrix.postTranslate(x - lastX, y - lastY);
				keepCovering();
				setImageMatrix(imageMatrix);
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastPointerCount = 0;
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * 裁切图片: the part of the image inside the clip area, at screen size.
	 *
	 * @return 裁切后的位图
	 */
	public Bitmap clip() {
		RectF clip = getClipRect();
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		draw(canvas);
		return Bitmap.createBitmap(bitmap, (int) clip.left, (int) clip.top, (int) clip.width(), (int) clip.height());
	}
}
