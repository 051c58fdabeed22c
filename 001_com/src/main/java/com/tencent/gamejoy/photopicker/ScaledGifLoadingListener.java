/*
 * Like the rounded listener, this forwards each loading event to an optional delegate and then
 * shows the disk-cached file for the URI in a GifImageView. Here a nonzero radius is applied to
 * GIFs through GifDrawable.setCornerRadius, while non-GIF files are decoded with
 * Drawable.createFromPath.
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
* Forwards loading events and shows the cached file in the view, GIFs with a float setting applied.
*/
final class ScaledGifLoadingListener implements ImageLoadingListener {
    final ImageLoadingListener delegate;

    /**
     * Zero leaves the GIF corners untouched; any other value is applied as a float.
     */
    final int cornerRadius;

    final GifImageView gifImageView;

    /**
     * The middle argument becomes cornerRadius.
     */
    ScaledGifLoadingListener(ImageLoadingListener imageloadinglistener,
                             int i, GifImageView gifimageview) {
        delegate = imageloadinglistener;
        cornerRadius = i;
        gifImageView = gifimageview;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

        if (delegate != null) {
            delegate.onLoadingStarted(s, view);
        }

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failreason) {

        if (delegate != null) {
            delegate.onLoadingFailed(s, view, failreason);
        }

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

        // Forwarding happens before the view is updated, so the delegate sees the completion even
        // if decoding later fails.
        if (delegate != null) {
            delegate.onLoadingComplete(s, view, bitmap);
        }
        // A null result, meaning no cached file, leaves the view as it was.
        File file = ImageLoader.getInstance().getDiskCache().get(s);
        if (file != null) {
            try {
                // The header sniff closes its stream before the GIF decoder reopens the file;
                // errors from either are caught and printed.
                if ("gif".equals(ImageUtil.getImageType(new FileInputStream(file)))) {
                    GifDrawable gifFromFile = new GifDrawable(file);
                    if (cornerRadius != 0) {
                        // Example: a radius of 8 is applied as 8.0.
                        gifFromFile.setCornerRadius(cornerRadius * 1f);
                    }
                    gifImageView.setImageDrawable(gifFromFile);
                } else {
                    gifImageView.setImageDrawable(Drawable
                            .createFromPath(file.getAbsolutePath()));
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    @Override
    public void onLoadingCancelled(String s, View view) {

        if (delegate != null) {
            delegate.onLoadingCancelled(s, view);
        }
    }
}
