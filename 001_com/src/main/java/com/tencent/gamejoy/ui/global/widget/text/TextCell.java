package com.tencent.gamejoy.ui.global.widget.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.Serializable;

/**
 * 一段可以单独测量和绘制的文字. CellTextView 把它按行切开, 同一段切出的各块共用 linebreakSeq.
 * type 0 为普通文字, 3 为用户名, 5 为“查看全文”; 可点击的块用链接色绘制.
 */
public class TextCell implements Serializable, Cloneable {

	private static final long serialVersionUID = 3137447425786442981L;

	public int type;
	public String text;
	int linebreakSeq;
	boolean isPresseding;
	boolean isDrawableLoaded;
	private boolean breakable = true;
	private boolean clickable;
	private boolean selected;

	public TextCell() {
	}

	public TextCell(int type) {
		this.type = type;
	}

	public TextCell(int type, String text) {
		this.type = type;
		this.text = text;
	}

	public boolean isBreakable() {
		return breakable;
	}

	public void setBreakable(boolean breakable) {
		this.breakable = breakable;
	}

	public boolean isAtomic() {
		return false;
	}

	public boolean isClickable() {
		return clickable;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * 0 为文字, 1 为表情.
	 */
	public int getKind() {
		return 0;
	}

	public boolean isEmo() {
		return getKind() == 1;
	}

	public String getText() {
		return text;
	}

	public int getTextLength() {
		String s = getText();
		return s == null ? 0 : s.length();
	}

	/**
	 * 点击时交给监听者的数据; 普通文字没有.
	 */
	public Object getData() {
		return null;
	}

	public float getWidth(Paint paint) {
		String s = getText();
		return s == null ? 0 : paint.measureText(s);
	}

	/**
	 * 字体的高度 (descent - top), 向上取整.
	 */
	public int getHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (int)Math.ceil(fm.descent - fm.top);
	}

	/**
	 * 本块自己的颜色; 0 表示使用 CellTextView 给的颜色.
	 */
	protected int getColor() {
		return 0;
	}

	/**
	 * 文字在行内垂直居中, 基线由字体的 top 算出.
	 */
	public void draw(Canvas canvas, Paint paint, int lineHeight, Rect destRect, int textColor, int linkColor) {
		String s = getText();
		if(s == null) {
			return;
		}
		int color = getColor();
		if(color == 0) {
			color = isClickable() ? linkColor : textColor;
		}
		paint.setColor(color);
		Paint.FontMetrics fm = paint.getFontMetrics();
		float top = destRect.top + (lineHeight - getHeight(paint)) / 2;
		canvas.drawText(s, destRect.left, top - fm.top, paint);
	}

	/**
	 * 换行时切出的新块, 保留本块的类型和状态.
	 */
	public TextCell copy() {
		try {
			return (TextCell)super.clone();
		} catch(CloneNotSupportedException e) {
			return null;
		}
	}

	public TextCell getCell() {
		return this;
	}
}
