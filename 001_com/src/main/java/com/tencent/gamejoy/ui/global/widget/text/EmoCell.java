/*
 * A TextCell for a single emoticon. It is measured and drawn from its Drawable's existing bounds
 * rather than from text, reports kind 1, and cannot be split across lines. Its text falls back to
 * emoCode when no text has been set.
 */
package com.tencent.gamejoy.ui.global.widget.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class EmoCell extends TextCell{

	private static final long serialVersionUID = -3999833992135197771L;

	public Drawable emoDrawable;
	String emoCode;
	
	public EmoCell() {
		super();
		type = 0;
	}
	
	/**
	 * 表情是不能被分割绘制的 
	 */
	@Override
	public boolean isBreakable() {
		return false;
	}
	
	/**
	 * 表情是不能被分割绘制的
	 */
	@Override
	public boolean isAtomic(){
		return true;
	}
	
	@Override
	public String getText() {
		// Fills text from emoCode the first time text is read empty. Once filled, later reads
		// return that stored text; if emoCode is empty too, the check runs again next time.
		if(TextUtils.isEmpty(text)) {
			text = emoCode;
		}
		return text;
	}
	
	@Override
	public int getKind() {
		return 1;
	}

	public Drawable getDrawable() {
		return emoDrawable;
	}

	@Override
	public float getWidth(Paint paint) {
		Drawable d = getDrawable();
		// With no drawable, both width and height are 0, so the cell takes no room on its line.
		return d == null?0:d.getBounds().width();
	}

	@Override
	public int getHeight(Paint paint) {
		Drawable d = getDrawable();
		return d == null?0:d.getBounds().height();
	}

	@Override
	public void draw(Canvas canvas, Paint paint, int lineHeight, Rect destRect, int top, int bottom) {
		Drawable d = getDrawable();
		if(d != null) {
			int left = destRect.left;
			// Centres the drawable in the line and then lifts it by 1px. For example, line height
			// 40 and drawable height 24 put it at destRect.top + 7. The top argument is
			// overwritten and bottom is not read.
			top = destRect.top + (lineHeight - d.getBounds().height())/2;
			top = top - 1;
			canvas.translate(left, top);
			d.draw(canvas);//图片已经有了Rect了,所以就不再设置drawable的边界了
			// Undoing the translation leaves the canvas at its previous origin for whatever is
			// drawn next.
			canvas.translate(-left, -top);
		}
	}

	@Override
	public TextCell getCell() {
		return this;
	}

}
