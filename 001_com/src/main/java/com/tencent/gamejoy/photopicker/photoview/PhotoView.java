package com.tencent.gamejoy.photopicker.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.component.ui.widget.photoview.PhotoViewAttacher;

/**
 * The viewers' picture: shows an ImgUri (its image, or its thumb while it has no image) fitted to
 * the view, zoomed with two fingers or a double tap.
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
    }

    public void setImageUri(ImgUri uri) {
        setImageUri(uri, uri != null && (TextUtils.isEmpty(uri.image) ? uri.thumb != null && uri.thumb.startsWith("/") : uri.image.startsWith("/")), null);
    }

    /**
     * local: the picture is a file on the device, whose path may come without the "file://" the
     * loader wants. options may be null for the loader's defaults.
     */
    public void setImageUri(ImgUri uri, boolean local, DisplayImageOptions options) {
        if (uri == null) {
            return;
        }
        String url = TextUtils.isEmpty(uri.image) ? uri.thumb : uri.image;
        if (local && url != null && !url.contains("://")) {
            url = "file://" + url;
        }
        if (options != null) {
            ImageLoader.getInstance().displayImage(url, this, options);
        } else {
            ImageLoader.getInstance().displayImage(url, this);
        }
    }

    /**
     * Fits the picture to the view again, without zoom.
     */
    public void initView() {
        attacher.update();
    }

    /**
     * The bitmap shown now, or null while nothing is loaded.
     */
    public Bitmap getImageBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * Clears the picture and the zoom, before the view shows another picture.
     */
    public void reset() {
        setImageDrawable(null);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        attacher.update();
    }
}
