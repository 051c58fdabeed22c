package com.tencent.component.ui.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's image view: an image view whose foreground (a mask drawn over the image, such as a
 * pressed state) can be given as a resource.
 */
public class ExtendImageView extends ImageView {

    public ExtendImageView(Context context) {
        super(context);
    }

    public ExtendImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param resId drawable resource of the foreground, or 0 for none
     */
    public void setForeground(int resId) {
        setForeground(resId != 0 ? getResources().getDrawable(resId) : null);
    }
}
