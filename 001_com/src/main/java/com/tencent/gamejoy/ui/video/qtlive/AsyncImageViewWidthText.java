/*
 * An image view that draws an optional caption on top of its picture, using one paint for color
 * and size. The constructor reads the text size and position from the Video styleable. setText
 * stores the string and requests a redraw, and onDraw paints it after the image.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;

public class AsyncImageViewWidthText extends AsyncImageView {
	Paint paint = new Paint();
	
	private String text;
	private float textX;
	private float textY;
	
	public AsyncImageViewWidthText(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFFFB8931);
		
    	// Attributes are read by index 0, 1 and 2, falling back to 64, 80 and 40 pixels. Recycle
    	// must follow the reads.
    	TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Video);
		float textSize = a.getDimension(0, 64);
		textX = a.getDimension(1, 80);
		textY = a.getDimension(2, 40);
		a.recycle();
		
        paint.setTextSize(textSize);
	}
	/**设置文本颜色*/
	public void setTextColor(int color) {
		paint.setColor(color);
	}
	/**设置文本内容*/
	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The image is drawn first so the text lands on top. Null or empty text draws nothing.
		super.onDraw(canvas);
	
		if(text != null && !"".equals(text)) {
			canvas.drawText(text, textX, textY, paint);
		}
		
	}

}
