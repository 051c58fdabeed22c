/*
 * Wraps the shared MGCImageLoader to load an image URL into a view. displayImage shows the
 * optional placeholder resource at once, then requests the bitmap with disk and memory caching.
 * The library callback forwards success or failure to a listener. The view listener puts a loaded
 * bitmap on the view, as the image for an ImageView and as the background otherwise. A failed load
 * reports a null bitmap, which leaves the placeholder in place.
 */
package com.tencent.gamemgc.generalgame.home;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.tencent.gamemgc.common.MGCImageLoader;
import com.tencent.gamemgc.framework.log.ALog;

/**
 * UIL的封装.
 *
 */
class ZoneImageLoader {
    static final ALog.ALogger LOG = new ALog.ALogger(ZoneImageLoader.class
            .getSimpleName());

    /**
     * 图片加载完毕
     * 
     */
    public interface OnImageLoaderCompleteListener {

        void onImageLoadComplete(String imageUrl, Bitmap bitmap);
    }

    /**
     * 统一化获取图片方法
     */
    private static void loadImage(final String imageUrl,
            int defaultDrawableId,
            final OnImageLoaderCompleteListener listener) {
        // The callback keeps the requested URL, and listeners receive that URL rather than the URI
        // the library reports.
        MGCImageLoader.getInstance().loadImage(
                imageUrl,
                defaultOptions(),
                new ImageLoadingCallback(imageUrl, listener));
    }

    /**
     * 为 view 加载图片
     */
    public static void displayImage(final View img, String imageUrl,
            int defaultDrawableId) {
        // A null view or an empty URL returns without touching the view.
        if (TextUtils.isEmpty(imageUrl) || img == null) {
            return;
        }

        // 0 means no placeholder. Any other id is applied before the request, so it shows until a
        // bitmap arrives.
        if (defaultDrawableId != 0) {
            if (img instanceof android.widget.ImageView) {
                ((android.widget.ImageView) img).setImageResource(defaultDrawableId);
            } else {
                img.setBackgroundResource(defaultDrawableId);
            }
        }

        ZoneImageLoader.loadImage(imageUrl,
                defaultDrawableId, new ViewImageLoadListener(img));
    }

    static void notifyListener(String imageUrl,
            Bitmap bitmap,
            OnImageLoaderCompleteListener listener) {

        // A null listener is allowed, and the result is then dropped.
        if (listener != null) {
            listener.onImageLoadComplete(imageUrl, bitmap);
        }
    }

    private static DisplayImageOptions defaultOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // Caches on disk and in memory, and every other option keeps the builder's default.
        builder.cacheOnDisk(true);
        builder.cacheInMemory(true);
        return builder.build();
    }

    private static class ImageLoadingCallback extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
        private final String imageUrl;
        private final OnImageLoaderCompleteListener listener;

        ImageLoadingCallback(String imageUrl, OnImageLoaderCompleteListener listener) {
            this.imageUrl = imageUrl;
            this.listener = listener;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            notifyListener(imageUrl, loadedImage, listener);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
            // Failure is reported as a null bitmap, so one listener method covers both outcomes.
            notifyListener(imageUrl, null, listener);
        }
    }

    /**
     * 加载成功后设到view上：ImageView设为图片，其他view设为背景
     */
    private static class ViewImageLoadListener implements OnImageLoaderCompleteListener {
        /**
         * Held strongly until the load completes or fails.
         */
        private final View view;

        ViewImageLoadListener(View view) {
            this.view = view;
        }

        @Override
        public void onImageLoadComplete(String imageUrl, Bitmap bitmap) {
            // A null bitmap, from a failed load, leaves the view showing its placeholder.
            if (bitmap == null) {
                return;
            }
            if (view instanceof android.widget.ImageView) {
                ((android.widget.ImageView) view).setImageBitmap(bitmap);
            } else {
                // Building the drawable with the view's resources gives it the display density.
                view.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
            }
        }
    }
}
