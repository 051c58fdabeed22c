package com.tencent.component.ui.widget.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.tencent.component.image.ImageLoader;
import com.tencent.component.ui.widget.image.processor.ImageProcessor;

/**
 * A mark image view that loads its image from a url (network or local file) through ImageLoader.
 */
public class AsyncMarkImageView extends MarkImageView implements AsyncImageable {

    private final AsyncImageableImpl impl = new AsyncImageableImpl(this, this);

    private boolean preventForegroundProcessor;

    public AsyncMarkImageView(Context context) {
        super(context);
    }

    public AsyncMarkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncMarkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAsyncImageUrl(String url) {
        impl.setAsyncImageUrl(url);
    }

    /**
     * Shows the image itself; a url being loaded no longer replaces it.
     */
    public void setAsyncImage(Drawable drawable) {
        impl.setAsyncImageUrl(null);
        setImageDrawable(drawable);
    }

    @Override
    public String getAsyncImageUrl() {
        return impl.getAsyncImageUrl();
    }

    @Override
    public void setAsyncImageListener(AsyncImageListener listener) {
        impl.setAsyncImageListener(listener);
    }

    /**
     * Decode options of the next loads (clip size, bitmap config).
     */
    public ImageLoader.Options getAsyncOptions() {
        return impl.getAsyncOptions();
    }

    /**
     * Whether the next loads take the image from the memory cache only (the default image otherwise).
     */
    public void setJustMemoryCache(boolean justMemoryCache) {
        impl.getAsyncOptions().justMemoryCache = justMemoryCache;
    }

    public void setAsyncDefaultImage(Drawable drawable) {
        impl.setDefaultImage(drawable);
    }

    public void setAsyncDefaultImage(int resId) {
        impl.setDefaultImage(resId);
    }

    public void setAsyncFailImage(Drawable drawable) {
        impl.setFailImage(drawable);
    }

    public void setAsyncFailImage(int resId) {
        impl.setFailImage(resId);
    }

    public void setImageProcessor(ImageProcessor processor) {
        impl.setImageProcessor(processor);
    }

    /**
     * Passes an image about to be shown (loaded, default or fail image) through the processor;
     * subclasses may treat some images apart.
     */
    protected Drawable applyProcessor(ImageProcessor processor, Drawable drawable) {
        return processor != null ? processor.process(drawable) : drawable;
    }

    /**
     * The foreground is never passed through the image processor here; the flag is kept for the
     * callers that ask for it.
     */
    public void setPreventForegroundProcessor(boolean prevent) {
        preventForegroundProcessor = prevent;
    }
}
