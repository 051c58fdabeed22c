/*
 * Computes the display size for a feed image and wraps it in a start-cropped ScaleDrawable inside
 * a SpecifiedDrawable of that size. The intrinsic size is first scaled down to fit maxWidth. If
 * that width is still more than twice the decoded bitmap's width, the size is reset to twice the
 * bitmap, or to the bitmap scaled to maxHeight when the height had reached maxHeight and that
 * factor is larger. The height is finally capped at maxHeight.
 */
package com.tencent.gamejoy.ui.feed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.component.ui.widget.drawable.ImageDrawable;
import com.tencent.component.ui.widget.drawable.ScaleDrawable;
import com.tencent.component.ui.widget.drawable.SpecifiedDrawable;
import com.tencent.component.ui.widget.image.processor.CropByPivotProcessor;

/**
 * 描述：游戏频道信息流图片Processor
 */
public class FeedImageProcessor extends CropByPivotProcessor {
	/**
	 * If either bound is zero or negative, process returns the input drawable unchanged.
	 */
	private final int maxWidth;
	private final int maxHeight;

	/**
	 *
	 * @param maxWidth 图片大小的边界
	 */
	public FeedImageProcessor(int maxWidth, int maxHeight) {
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}
	
	@Override
	public Drawable process(Drawable drawable) {
		if (maxWidth <= 0 || maxHeight <= 0) {
			return drawable;
		}
		
		int previewWidth = drawable.getIntrinsicWidth();
		int previewHeight = drawable.getIntrinsicHeight();
		// 缩放到maxWidth宽度
		if (previewWidth > maxWidth) {
			// Keeps the aspect ratio: a 1200x800 image with maxWidth 600 becomes 600x400.
			float scale = maxWidth / (float) previewWidth;
			previewWidth = maxWidth;
			previewHeight = (int) (previewHeight * scale);
		}
		Bitmap bitmap = null;
		if (drawable instanceof ImageDrawable) {
			bitmap = ((ImageDrawable) drawable).getBitmap();
		} else if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		}

        if (bitmap != null){
            int originWidth = bitmap.getWidth();
            int originHeight = bitmap.getHeight();
            if (originWidth > 0 && originHeight > 0) {
            	// 大于2倍
                if (previewWidth / (float) originWidth > 2) {
                	// 尝试放大到2倍以上
                	float previewScale = 2.0f;
                	// Example: a 100x100 bitmap shown at 500x500 with maxHeight 400 gives a ratio
                	// of 5, which is over 2; heightScale 4 beats 2, so the size becomes 400x400.
                	if (previewHeight >= maxHeight) {
                		// 如果原始原始高度超过最大的高度，则尝试放大
                		float heightScale = maxHeight / (float) originHeight;
                		if (previewScale < heightScale) {
                			previewScale = heightScale;
                		}
                	}
                	
                	previewWidth = (int) (originWidth * previewScale);
                	previewHeight = (int) (originHeight * previewScale);
                }
            }
        }

        // 使用最大高度对高度做保护
        previewHeight = previewHeight > maxHeight ? maxHeight : previewHeight;
        
        ScaleDrawable scaleDrawable = new ScaleDrawable(drawable, ScaleDrawable.ScaleType.CROP_START);
        drawable = new SpecifiedDrawable(scaleDrawable, previewWidth, previewHeight);
        return drawable;
	}

}
