/*
 * Stacks a ClipZoomImageView under a ClipImageBorderView, both filling the layout, and gives them
 * the same padding so the zoomable image and the drawn window agree. Padding comes from width and
 * height ratios picked by setShape and is recomputed whenever the size changes, unless a fixed
 * horizontal padding was set. Clipping itself is delegated to the zoom view.
 */
package com.tencent.gamejoy.photopicker.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ClipImageLayout extends RelativeLayout {

	/*
	 * 控制添加的边框的大小
	 */
	private double horizontalRatio = 0.18;
	private double verticalRatio = 0.18;

	private ClipZoomImageView zoomImageView;
	private ClipImageBorderView borderView;

	/*
	 * 圆形图片的宽高补间
	 */
	private int horizontalPadding = 0;
	private int verticalPadding = 0;
	/**
	 * True after setHorizontalPadding, so size changes keep that pixel value instead of
	 * recomputing from horizontalRatio.
	 */
	private boolean fixedHorizontalPadding = false;

	private int shape;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		zoomImageView = new ClipZoomImageView(context);
		borderView = new ClipImageBorderView(context);

		android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.addView(zoomImageView, lp);
		// Added second, so the border overlay draws above the image.
		this.addView(borderView, lp);

	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Ratios are read here, so setShape must run before the first layout to affect the
		// paddings.
		if (w != oldw || h != oldh) {
			if (!fixedHorizontalPadding) {
				horizontalPadding = (int) (w * horizontalRatio);
			}
			// For w=1080, h=1600 and shape 1 (ratios 0.12 and 0.372) this gives 129 px at each
			// side and 595 px top and bottom, an 822x410 window.
			verticalPadding = (int) (h * verticalRatio);
			adjustVerticalPadding(w, h, horizontalPadding);

			zoomImageView.setHorizontalPadding(horizontalPadding);
			zoomImageView.setVerticalPadding(verticalPadding);

			borderView.setHorizontalPadding(horizontalPadding);
			borderView.setVerticalPadding(verticalPadding);
		}
	}

	private void adjustVerticalPadding(int w, int h, int horizontalPadding) {
		int clipWidth = w - horizontalPadding * 2;
		// Shape 2 replaces the ratio-based vertical padding to make the window square: with
		// w=1080, h=1600 and 129 px sides the width is 822, so vertical padding becomes
		// (1600-822)/2 = 389. If the layout is no taller than that width, the ratio value stays.
		int clipHeight = h - clipWidth;
		if (shape == 2 && clipHeight > 0) {
			verticalPadding = clipHeight / 2;
		}
	}

	/**
	 * 设置待裁剪的图片
	 *
	 * @param drawable
	 */
	public void setImageDrawable(Drawable drawable) {
		zoomImageView.setImageDrawable(drawable);
	}

	/**
	 * 设置待裁剪的Bitmap
	 *
	 * @param bm
	 */
	public void setImageBitmap(Bitmap bm) {
		zoomImageView.setImageBitmap(bm);
	}

	/**
	 * 设置裁剪图形形状
	 *
	 * @param shape 图形形状
	 */
	public void setShape(int shape) {
		this.shape = shape;
		if (shape == 0) {
			horizontalRatio = 0.18;
			verticalRatio = 0.18;
		} else if (shape == 1
				|| shape == 2) {
			horizontalRatio = 0.12;
			// 0.12 * 3.1 = 0.372 of the height goes to each of the top and bottom.
			verticalRatio = horizontalRatio * 3.1;
		}

		zoomImageView.setShape(shape);
		borderView.setShape(shape);
	}

	/**
	 * Both children receive this value, and it is kept across size changes until a ratio is set.
	 */
	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
		this.fixedHorizontalPadding = true;
		zoomImageView.setHorizontalPadding(horizontalPadding);
		borderView.setHorizontalPadding(horizontalPadding);
		// Before the first layout the width is 0, so vertical padding is left for onSizeChanged to
		// set.
		if (getWidth() > 0) {
			adjustVerticalPadding(getWidth(), getHeight(), horizontalPadding);
			zoomImageView.setVerticalPadding(verticalPadding);
			borderView.setVerticalPadding(verticalPadding);
		}
		borderView.invalidate();
	}

	public void setHorizontalPaddingRatio(double ratio) {
		this.horizontalRatio = ratio;
		// Takes effect only on the next actual size change; current paddings are not recomputed.
		this.fixedHorizontalPadding = false;
	}

	/**
	 * 裁切图片
	 *
	 * @return 裁切后的位图
	 */
	public Bitmap getClippedBitmap() {
		return zoomImageView.clip();
	}


}
