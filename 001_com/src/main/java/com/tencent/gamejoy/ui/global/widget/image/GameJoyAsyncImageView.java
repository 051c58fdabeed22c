package com.tencent.gamejoy.ui.global.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.AsyncImageView;

/**
 * Async image view that runs GameJoyImageViewLogic.init after every constructor, like the mark
 * variants.
 */
public class GameJoyAsyncImageView extends AsyncImageView {

	public GameJoyAsyncImageView(Context context) {
		super(context);
		initLogic(context);
	}

	public GameJoyAsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLogic(context);
	}

	public GameJoyAsyncImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initLogic(context);
	}

	private void initLogic(Context context) {
		GameJoyImageViewLogic.init(context, this);
	}
}
