/*
 * Static helpers that load an image with Glide, either into a callback as a Bitmap (loadImage) or
 * straight into an ImageView. The displayImage overloads all end in the six-argument one: shorter
 * overloads fill in a null context, a 0 resource id or a null listener. The int-resource overload
 * turns the id into an error drawable and maps the view's scale type. The six-argument method
 * builds a cross-fading GlideApp request, picks a circle, rounded-corner or scale transform from
 * the view and starts the load. displayRoundedImage and displayCircleImage build their own
 * requests with fixed transforms.
 */
package com.tencent.wegame.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.common.log.TLog;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 图片加载器
 */
public class WGImageLoader {

    /**
     * Callback for displayImage. Failures in this class always report code -1, and success passes
     * the same drawable that Glide then sets on the view.
     */
    public interface DisplayImageListener {
        void onLoadSucceeded(String url, Drawable drawable);

        void onLoadFailed(int code, String url);
    }

    /**
     * Callback for loadImage; failures report code -1 together with the requested url.
     */
    public interface LoadImageListener {
        void onLoadSucceeded(String url, Bitmap bmp);

        void onLoadFailed(int code, String url);
    }

    /**
     * Loader-side scale modes. Any view scale type other than FIT_CENTER and CENTER_INSIDE maps to
     * CENTER_CROP.
     */
    public enum ScaleType {
        SCALE_TYPE_CENTER_INSIDE,
        SCALE_TYPE_CENTER_CROP,
        SCALE_TYPE_FIT_CENTER,
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param loadImageListener
     */
    public static void loadImage(Context context, String url, LoadImageListener loadImageListener) {
        // Returns silently for a null context, a null or empty url, or a null listener, so the
        // caller gets no failure callback in those cases.
        if (context == null || TextUtils.isEmpty(url) || loadImageListener == null) {
            return;
        }
        Glide
                .with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        loadImageListener.onLoadSucceeded(url, resource);
                    }

                    @Override
                    public void onLoadFailed(@android.support.annotation.Nullable Drawable errorDrawable) {
                        // Glide gives no error code here, so every failure reports -1.
                        loadImageListener.onLoadFailed(-1, url);
                    }

                });
    }

    /**
     * 显示图片
     *
     * @param url       远程地址
     * @param imageView ImageView
     */
    public static void displayImage(String url, ImageView imageView) {
        // A null context makes the final overload fall back to the view's own context.
        displayImage(null, url, imageView);
    }

    /**
     * 显示图片
     *
     * @param url       远程地址
     * @param imageView ImageView
     */
    public static void displayImage(String url, ImageView imageView, DisplayImageListener displayImageListener) {
        // Resource id 0 means no error drawable.
        displayImage(null, url, imageView, 0, displayImageListener);
    }

    /**
     * 显示图片
     *
     * @param context   如果为空，则从ImageView获取
     * @param url       远程地址
     * @param imageView ImageView
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        displayImage(context, url, imageView, 0);
    }

    /**
     * 显示图片
     *
     * @param context   如果为空，则从ImageView获取
     * @param url       远程地址
     * @param imageView ImageView
     * @param defResId  失败需要显示的图片资源
     */
    public static void displayImage(Context context, String url, ImageView imageView, int defResId) {
        displayImage(context, url, imageView, defResId, null);
    }

    /**
     * 显示图片
     *
     * @param url       远程地址
     * @param imageView ImageView
     * @param defResId  失败需要显示的图片资源
     */
    public static void displayImage(String url, ImageView imageView, int defResId) {
        displayImage(null, url, imageView, defResId, null);
    }

    /**
     * 显示图片
     *
     * @param url        远程地址
     * @param imageView  ImageView
     * @param errDrawable 失败需要显示的图片资源
     */
    public static void displayImage(String url, ImageView imageView, Drawable errDrawable) {
        displayImage(null, url, imageView, errDrawable, null);
    }

    /**
     * 显示图片
     *
     * @param context   如果为空，则从ImageView获取
     * @param url       远程地址
     * @param imageView ImageView
     * @param defResId  失败需要显示的图片资源
     */
    public static void displayImage(final Context context, final String url, final ImageView imageView, int defResId, final DisplayImageListener displayImageListener) {
        // A null view ends the call silently, and the listener is not called.
        if (imageView == null) {
            return;
        }

        final Context cxt;
        if (context == null) {
            cxt = imageView.getContext();
        } else {
            cxt = context;
        }

        Drawable defDrawable = null;
        if (defResId > 0) {
            // This runs outside any try block, so an id that does not resolve throws
            // Resources.NotFoundException to the caller. Only positive ids reach this line; 0 from
            // the shorter overloads leaves the drawable null.
            defDrawable = cxt.getResources().getDrawable(defResId);
        }

        // Example mapping: a view set to FIT_XY or CENTER, or returning null, keeps CENTER_CROP;
        // only FIT_CENTER and CENTER_INSIDE change it.
        ScaleType scaleType = ScaleType.SCALE_TYPE_CENTER_CROP;
        final android.widget.ImageView.ScaleType scaleType1 = imageView.getScaleType();
        if (scaleType1 != null) {
            switch (scaleType1) {
                case FIT_CENTER:
                    scaleType = ScaleType.SCALE_TYPE_FIT_CENTER;
                    break;
                case CENTER_INSIDE:
                    scaleType = ScaleType.SCALE_TYPE_CENTER_INSIDE;
                    break;
            }
        }

        displayImage(cxt, url, imageView, defDrawable, scaleType, displayImageListener);
    }

    /**
     * 显示图片
     *
     * @param context   如果为空，则从ImageView获取
     * @param url       远程地址
     * @param imageView ImageView
     * @param defDrawable  失败需要显示的图片资源
     */
    public static void displayImage(final Context context, final String url, final ImageView imageView, Drawable defDrawable, final DisplayImageListener displayImageListener) {
        if (imageView == null) {
            return;
        }

        final Context cxt;
        if (context == null) {
            cxt = imageView.getContext();
        } else {
            cxt = context;
        }

        // Unlike the int overload, this one ignores the view's scale type and always asks for
        // center crop, unless the view is a rounded or oval RoundedImageView.
        displayImage(cxt, url, imageView, defDrawable, ScaleType.SCALE_TYPE_CENTER_CROP, displayImageListener);
    }

    /**
     * 显示图片
     *
     * @param context   如果为空，则从ImageView获取
     * @param url       远程地址
     * @param imageView ImageView
     * @param errDrawable 失败需要显示的图片资源
     * @param displayImageListener DisplayImageListener
     */
    public static void displayImage(final Context context, final String url, final ImageView imageView, Drawable errDrawable, com.tencent.wegame.common.imageloader.WGImageLoader.ScaleType scaleType1, final DisplayImageListener displayImageListener) {
        if (imageView == null) {
            return;
        }

        final Context cxt;
        if (context == null) {
            cxt = imageView.getContext();
        } else {
            cxt = context;
        }

        // Any exception while building or starting the request is logged through TLog and dropped;
        // the listener is not called in that case.
        try {
            GlideRequest<Drawable> request = GlideApp
                    .with(cxt)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(errDrawable)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@android.support.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (displayImageListener != null) {
                                displayImageListener.onLoadFailed(-1, url);
                            }
                            // Returning false lets Glide go on to show the error drawable on the
                            // view after the listener runs.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (displayImageListener != null) {
                                displayImageListener.onLoadSucceeded(url, resource);
                            }
                            // Returning false lets Glide still set the resource on the view with
                            // the cross-fade, so the listener only observes the result.
                            return false;
                        }
                    });

            boolean isCircle = false;
            float radius = 0;
            // The shape of a RoundedImageView takes precedence over the scale type: an oval view
            // gets circleCrop whatever its corner radius.
            if (imageView instanceof RoundedImageView) {
                isCircle = ((RoundedImageView) imageView).isOval();
                radius = ((RoundedImageView) imageView).getCornerRadius();
            } else if (imageView instanceof com.makeramen.roundedimageview.RoundedImageView) {
                isCircle = ((com.makeramen.roundedimageview.RoundedImageView) imageView).isOval();
                radius = ((com.makeramen.roundedimageview.RoundedImageView) imageView).getCornerRadius();
            }

            // Example: a non-oval view with corner radius 12.7 gets CenterCrop and then
            // RoundedCorners(12). A radius of 0 falls through to the scale type, where
            // SCALE_TYPE_FIT_CENTER or a null scale type ends in fitCenter.
            if (isCircle) {
                request.circleCrop();
            } else if (radius > 0) {
                request.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) radius)));
            } else if (scaleType1 == ScaleType.SCALE_TYPE_CENTER_INSIDE) {
                request.centerInside();
            } else if (scaleType1 == ScaleType.SCALE_TYPE_CENTER_CROP) {
                request.centerCrop();
            } else {
                request.fitCenter();
            }

            // Starting the load into the view also clears any earlier Glide request held by the
            // same view.
            request.into(imageView);

        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

    /**
     * 显示圆角图片
     *
     * @param url       远程图片地址
     * @param imageView ImageView
     * @param radius    圆角半径
     * @param errResid  失败需要显示的图片资源
     */
    public static void displayRoundedImage(final String url, final ImageView imageView, int radius, int errResid) {
        if (imageView == null) {
            return;
        }

        try {
            // The context always comes from the view here; there is no context parameter.
            final Context cxt = imageView.getContext();

            Drawable defDrawable = null;
            // An errResid of 0 or less leaves both the placeholder and the error drawable empty.
            if (errResid > 0) {
                defDrawable = cxt.getResources().getDrawable(errResid);
            }

            // The same drawable serves as placeholder while loading and as the error image on
            // failure. The transform ignores the view's scale type.
            GlideApp
                    .with(cxt)
                    .load(url)
                    .placeholder(defDrawable)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(defDrawable)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)))
                    .into(imageView);

        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

    /**
     * 显示圆形图片
     *
     * @param url       远程图片地址
     * @param imageView ImageView
     * @param errResid  失败需要显示的图片资源
     */
    public static void displayCircleImage(final String url, final ImageView imageView, int errResid) {
        if (imageView == null) {
            return;
        }

        try {
            final Context cxt = imageView.getContext();

            Drawable defDrawable = null;
            if (errResid > 0) {
                defDrawable = cxt.getResources().getDrawable(errResid);
            }

            // Unlike displayRoundedImage, no placeholder is set, so errResid's drawable appears
            // only on failure.
            GlideApp
                    .with(cxt)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(defDrawable)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(imageView);

        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

}
