package com.tencent.gamejoy.ui.global.widget.image;

import android.content.Context;
import android.util.DisplayMetrics;

import com.tencent.component.image.ImageLoader;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.image.AsyncImageable;
import com.tencent.component.ui.widget.image.AsyncMarkImageView;

/**
 * Setup shared by GameJoy's async image views: an image is decoded no larger than the screen.
 */
public class GameJoyImageViewLogic {

	public static void init(Context context, AsyncImageable view) {
		ImageLoader.Options options = null;
		if(view instanceof AsyncImageView) {
			options = ((AsyncImageView)view).getAsyncOptions();
		} else if(view instanceof AsyncMarkImageView) {
			options = ((AsyncMarkImageView)view).getAsyncOptions();
		}
		if(options != null && options.clipWidth <= 0 && options.clipHeight <= 0) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			options.setClipSize(dm.widthPixels, dm.heightPixels);
		}
	}

	/**
	 * The defaults again, for subclasses whose base constructor may have changed the options.
	 */
	public static void applyDefaults(Context context, AsyncImageable view) {
		init(context, view);
	}
}
