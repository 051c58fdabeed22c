package com.tencent.wegame.common.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded image view of the common module. Oval and corner radius come from the
 * roundedimageview library it extends.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
