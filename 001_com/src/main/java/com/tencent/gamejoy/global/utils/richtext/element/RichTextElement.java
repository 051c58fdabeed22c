/*
 * Abstract base for rich-text elements that can be parcelled and ordered by sortOrder; subclasses
 * pass a type code to the constructor.
 */
package com.tencent.gamejoy.global.utils.richtext.element;

import android.os.Parcelable;

public abstract class RichTextElement implements Parcelable, Comparable {
	protected int type;
	public int sortOrder;
	public int startOffset;
	public int endOffset;
	/** 元素在正文中的起止位置 */
	public int startPosition;
	public int endPosition;
	/** 替换后正文缩短的字数 */
	public int offset;

	@Override
	public int compareTo(Object another) {
		// The cast throws ClassCastException if the argument is not a RichTextElement; null passes
		// through to compareOrder.
		return compareOrder((RichTextElement) another);
	}

	public RichTextElement(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * A null argument puts this element after it; otherwise the sign of the sortOrder difference
	 * decides, e.g. 2 versus 5 gives -3.
	 */
	public int compareOrder(RichTextElement e) {

		if (e == null) {
			return 1;
		}
		return (this.sortOrder - e.sortOrder);
	}

}
