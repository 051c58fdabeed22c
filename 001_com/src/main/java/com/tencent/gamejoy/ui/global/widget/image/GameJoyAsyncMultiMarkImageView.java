/*
 * Subclass of AsyncMultiMarkImageView that runs GameJoyImageViewLogic.init on itself at the end of
 * each of its three constructors, after the superclass is built. Views made in code and views
 * inflated from layout XML therefore get the same setup.
 */
package com.tencent.gamejoy.ui.global.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.AsyncMultiMarkImageView;

public class GameJoyAsyncMultiMarkImageView extends AsyncMultiMarkImageView {

	public GameJoyAsyncMultiMarkImageView(Context context) {
		super(context);
		initLogic(context);
	}

	public GameJoyAsyncMultiMarkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLogic(context);
	}

	public GameJoyAsyncMultiMarkImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initLogic(context);
	}
	
	private void initLogic(Context context) {
		GameJoyImageViewLogic.init(context, this);
	}
}
