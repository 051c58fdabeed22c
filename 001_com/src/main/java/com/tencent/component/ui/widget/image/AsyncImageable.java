package com.tencent.component.ui.widget.image;

/**
 * A view that shows an image loaded in the background from its url.
 */
public interface AsyncImageable {

    void setAsyncImageUrl(String url);

    String getAsyncImageUrl();

    void setAsyncImageListener(AsyncImageListener listener);

    /**
     * Hears the steps of an image load, on the main thread.
     */
    interface AsyncImageListener {

        void onImageStarted(AsyncImageable imageable);

        void onImageProgress(AsyncImageable imageable, float progress);

        void onImageLoaded(AsyncImageable imageable);

        void onImageFailed(AsyncImageable imageable);
    }
}
