/*
 * An ImageLoader listener that forwards every event to an optional delegate and, on completion,
 * shows the cached file in a GifImageView. The file type is sniffed from its header: GIFs become
 * an animated GifDrawable with a corner transform, and other files are decoded as a plain
 * Drawable.
 */
package com.tencent.gamejoy.photopicker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileInputStream;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
* Forwards loading events and shows the cached file in the view, GIFs with a corner transform.
*/
final class RoundedGifLoadingListener implements ImageLoadingListener {
    /**
     * May be null; every callback checks before forwarding.
     */
    final ImageLoadingListener delegate;
    /**
     * Zero means the GIF is shown without the transform.
     */
    final int cornerRadius;
    /**
     * Passed unchanged to FlexibleCornerRadiusTransform together with the radius.
     */
    final int corners;

    final GifImageView gifImageView;

    @Override
    public void onLoadingStarted(String s, View view) {

        if (this.delegate != null) {
            this.delegate.onLoadingStarted(s, view);
        }

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

        if (this.delegate != null) {
            this.delegate.onLoadingFailed(s, view, failReason);
        }

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

        // The delegate is told first, before the view's drawable is replaced.
        if (this.delegate != null) {
            this.delegate.onLoadingComplete(s, view, bitmap);
        }
        // Without a cached file for this URI the view is left unchanged.
        File file = ImageLoader.getInstance().getDiskCache().get(s);
        if (file != null) {
            try {
                // getImageType closes this stream, and GifDrawable then opens the file on its own.
                if("gif".equals(ImageUtil.getImageType(new FileInputStream(file)))) {
                    GifDrawable gifFromFile = new GifDrawable(file);
                    if (cornerRadius != 0) {
                        gifFromFile.setTransform(new FlexibleCornerRadiusTransform(cornerRadius, corners));
                    }
                    gifImageView.setImageDrawable(gifFromFile);
                } else {
                    gifImageView.setImageDrawable(Drawable
                            .createFromPath(file.getAbsolutePath()));
                }
            } catch (Exception e) {
                // Decode errors are only printed; the view keeps its earlier drawable.
                e.printStackTrace();

            }
        }

    }

    @Override
    public void onLoadingCancelled(String s, View view) {

        if (this.delegate != null) {
            this.delegate.onLoadingCancelled(s, view);
        }
    }

    /**
     * Arguments in order: delegate, corner radius, corners value, target view.
     */
    RoundedGifLoadingListener(ImageLoadingListener imageloadinglistener, int i, int j, GifImageView gifimageview) {
        this.delegate = imageloadinglistener;
        this.cornerRadius = i;
        this.corners = j;
        this.gifImageView = gifimageview;
    }
}
