package com.tencent.gamejoy.ui.global.widget.text;

/**
 * 用自己的颜色绘制的文字块 (不设颜色时与普通文字相同).
 */
public class ColorTextCell extends TextCell {

	private static final long serialVersionUID = -2315064815338742417L;

	private int color;

	public ColorTextCell(int type, String text) {
		super(type, text);
	}

	public void setColor(int color) {
		this.color = color;
	}

	@Override
	protected int getColor() {
		return color;
	}
}
