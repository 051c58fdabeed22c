/*
 * Measures length as the absolute distance between start and end, ignoring the text itself, for
 * both total length and delta.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import com.tencent.component.ui.widget.ExtendEditText;

/**
 * 无符号的diff，取绝对值
 */

final class DiffLengthConverter implements ExtendEditText.LengthConverter{
	
	@Override
	public int lengthOf(CharSequence string, int start, int end) {
		int result = end - start;
		// Reversed bounds count too: start 5 and end 2 give 3.
		if(result < 0){
			return - result;
		}
		return result;
	}

	@Override
	public int lengthOfDelta(CharSequence string, int start, int end) {
		int result = end - start;
		if(result < 0){
			return - result;
		}
		return result;
	}
}
