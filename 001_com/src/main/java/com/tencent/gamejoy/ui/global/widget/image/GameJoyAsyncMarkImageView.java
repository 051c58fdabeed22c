/*
 * Subclass of AsyncMarkImageView whose three constructors each hand the view to
 * GameJoyImageViewLogic.init right after the superclass constructor returns. Views created in code
 * and views inflated from XML therefore get the same extra setup.
 */
package com.tencent.gamejoy.ui.global.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;

public class GameJoyAsyncMarkImageView extends AsyncMarkImageView {

	public GameJoyAsyncMarkImageView(Context context) {
		super(context);
		initLogic(context);
	}

	public GameJoyAsyncMarkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLogic(context);
	}

	public GameJoyAsyncMarkImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initLogic(context);
	}

	private void initLogic(Context context) {
		GameJoyImageViewLogic.init(context, this);
	}
}
