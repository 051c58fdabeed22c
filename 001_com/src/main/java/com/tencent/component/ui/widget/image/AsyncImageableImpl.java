package com.tencent.component.ui.widget.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.tencent.component.image.ImageLoader;
import com.tencent.component.ui.widget.image.processor.ImageProcessor;

/**
 * The loading shared by the async image views: asks ImageLoader for the url, shows the default
 * image meanwhile and the fail image on failure, and passes the loaded image through the processor.
 */
final class AsyncImageableImpl implements ImageLoader.ImageLoadListener {

    private final ImageView view;

    private final AsyncImageable imageable;

    private final ImageLoader.Options options = new ImageLoader.Options();

    private String url;

    private Drawable defaultImage;

    private int defaultImageRes;

    private Drawable failImage;

    private int failImageRes;

    private ImageProcessor processor;

    private AsyncImageable.AsyncImageListener listener;

    AsyncImageableImpl(ImageView view, AsyncImageable imageable) {
        this.view = view;
        this.imageable = imageable;
    }

    void setAsyncImageUrl(String url) {
        ImageLoader loader = ImageLoader.getInstance(view.getContext());
        if (this.url != null) {
            loader.cancel(this.url, this, options);
        }
        this.url = url;
        if (url == null) {
            showDefault();
            return;
        }
        if (listener != null) {
            listener.onImageStarted(imageable);
        }
        Drawable drawable = loader.loadImage(url, this, options);
        if (drawable != null) {
            onImageLoaded(url, drawable, options);
        } else if (this.url != null) {
            showDefault();
        }
    }

    String getAsyncImageUrl() {
        return url;
    }

    ImageLoader.Options getAsyncOptions() {
        return options;
    }

    void setAsyncImageListener(AsyncImageable.AsyncImageListener listener) {
        this.listener = listener;
    }

    void setDefaultImage(Drawable drawable) {
        defaultImage = drawable;
        defaultImageRes = 0;
    }

    void setDefaultImage(int resId) {
        defaultImageRes = resId;
        defaultImage = null;
    }

    void setFailImage(Drawable drawable) {
        failImage = drawable;
        failImageRes = 0;
    }

    void setFailImage(int resId) {
        failImageRes = resId;
        failImage = null;
    }

    void setImageProcessor(ImageProcessor processor) {
        this.processor = processor;
    }

    private void showDefault() {
        show(defaultImage, defaultImageRes);
    }

    private void show(Drawable drawable, int resId) {
        if (drawable == null && resId != 0) {
            drawable = view.getResources().getDrawable(resId);
        }
        if (drawable != null) {
            if (view instanceof AsyncMarkImageView) {
                view.setImageDrawable(((AsyncMarkImageView) view).applyProcessor(processor, drawable));
            } else {
                view.setImageDrawable(processor != null ? processor.process(drawable) : drawable);
            }
        }
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageLoader.Options options) {
        if (!url.equals(this.url)) {
            return;
        }
        show(drawable, 0);
        if (listener != null) {
            listener.onImageLoaded(imageable);
        }
    }

    @Override
    public void onImageFailed(String url, ImageLoader.Options options) {
        if (!url.equals(this.url)) {
            return;
        }
        if (failImage != null || failImageRes != 0) {
            show(failImage, failImageRes);
        }
        if (listener != null) {
            listener.onImageFailed(imageable);
        }
    }

    @Override
    public void onImageCanceled(String url, ImageLoader.Options options) {
    }

    @Override
    public void onImageProgress(String url, float progress, ImageLoader.Options options) {
        if (url.equals(this.url) && listener != null) {
            listener.onImageProgress(imageable, progress);
        }
    }
}
