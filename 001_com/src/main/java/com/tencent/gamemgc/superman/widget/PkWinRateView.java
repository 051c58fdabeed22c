/*
 * Shows a win-rate bar by cropping the left progress/total share of a drawable bitmap and
 * stretching that crop over the same share of the view's width. setRate stores the ratio and
 * rebuilds the crop, and onDraw only scales the crop into place. Attaching decodes the image and
 * reruns setRate with the stored values. Detaching recycles both bitmaps and clears them, and
 * onDraw draws nothing while the crop is null.
 */
package com.tencent.gamemgc.superman.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.gamejoy.R;

public class PkWinRateView extends View {

	int progress = 0;
	int total = 1;
	Bitmap barBitmap = null;
	Bitmap clipBitmap = null;
	
	public PkWinRateView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	
	public PkWinRateView(Context context) {
		super(context);
	}
	
	public void setRate(int progress, int total) {
		this.progress = progress;
		this.total = total;
		 
		try {
			if(barBitmap == null) {
				barBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.mgc_superman_pk_count_bar);
			}
			// With a 200-pixel image, progress 3 and total 4, the crop is 150 pixels wide; the
			// next line caps it at the image width when progress exceeds total.
			float clipLength = barBitmap.getWidth() * progress * 1.0f / total;
			if(clipLength > barBitmap.getWidth() ) clipLength = barBitmap.getWidth();
			clipBitmap = Bitmap.createBitmap(barBitmap, 0, 0, (int)clipLength, barBitmap.getHeight());
		} catch(Exception e) {
			
		}
			this.invalidate();

	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(clipBitmap != null && progress > 0 && total > 0) {
			int height = this.getHeight();
			int width = this.getWidth();
			float lengOne = progress * width * 1.0f / total;
			if(lengOne > width ) lengOne = width;
			canvas.drawBitmap(clipBitmap, null, new Rect(0,0, (int)lengOne, height), null);
		}

	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		barBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.mgc_superman_pk_count_bar);
		setRate(progress, total);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// barBitmap and clipBitmap are both rebuilt on attach from the stored progress.
		try {
			if (barBitmap != null) {
				barBitmap.recycle();
			}
			barBitmap = null;
		} catch (Exception e) {

		}
		
		try {
			if (clipBitmap != null) {
				clipBitmap.recycle();
			}
			clipBitmap = null;
		} catch (Exception e) {

		}
	}
}
