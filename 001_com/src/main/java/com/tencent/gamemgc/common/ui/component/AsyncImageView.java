/*
 * An ImageView that hands URI loads to MGCImageLoader, with default options built from three
 * placeholder drawables read from XML attributes or set later. Each setter rebuilds those options,
 * and once loadImage has run, a rebuild leaves out the loading placeholder, while options built in
 * the constructor keep it.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.MGCImageLoader;

/**
 * 基于imageLoader封装的异步图片控件
 */
public class AsyncImageView extends ImageView {
    private Drawable loadingDrawable;
    private Drawable failDrawable;
    private Drawable emptyUrlDrawable;
    /**
     * Used whenever loadImage receives null options; replaced, not mutated, on each rebuild.
     */
    private DisplayImageOptions defaultOptions;

    /**
     * Set by the first loadImage and never cleared in this class.
     */
    private boolean loadRequested;

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices 0, 1 and 2 of the styleable hold the loading, fail and empty-URI
        // drawables.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AsyncImageView);
        emptyUrlDrawable = ta.getDrawable(2);
        loadingDrawable = ta.getDrawable(0);
        failDrawable = ta.getDrawable(1);
        ta.recycle();

        // Options are built here and rebuilt by later setImageOnLoading, setImageOnFail and
        // setImageForEmptyUrl calls.
        defaultOptions = getDisplayImageOptions();
    }

    public void setImageForEmptyUrl(Drawable drawable) {
        emptyUrlDrawable = drawable;
        defaultOptions = getDisplayImageOptions();
    }

    public void setImageOnLoading(Drawable drawable) {
        loadingDrawable = drawable;
        defaultOptions = getDisplayImageOptions();
    }

    public void setImageOnFail(Drawable drawable) {
        failDrawable = drawable;
        defaultOptions = getDisplayImageOptions();
    }

    public void loadImage(String uri) {
        loadImage(uri, null, null);
    }

    public void loadImage(String uri, DisplayImageOptions option, final ImageLoadingListener listener) {
        // A null URI issues no request, so the view keeps whatever it showed and the empty-URI
        // placeholder does not appear.
        if(uri == null) return;
        

        // Caller options replace the defaults entirely, placeholders included.
        if (option == null) {
            option = defaultOptions;
        }

        // getDisplayImageOptions reads this flag; it runs from the constructor and the setters.
        loadRequested = true;
        MGCImageLoader.getInstance().displayImage(uri, this, option, listener);
    }

    private DisplayImageOptions getDisplayImageOptions() {
        DisplayImageOptions.Builder optionBuilder = new DisplayImageOptions.Builder();
        // RGB_565 stores two bytes per pixel without alpha; results are cached in memory and on
        // disc, and EXIF orientation is honoured.
        optionBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        optionBuilder.cacheInMemory(true);
        optionBuilder.cacheOnDisc(true);
        optionBuilder.considerExifParams(true);
        optionBuilder.imageScaleType(ImageScaleType.EXACTLY);
        
        // 仅在尚未请求加载图片时设置加载中的占位图
        if (loadingDrawable != null && !loadRequested) {
            optionBuilder.showImageOnLoading(loadingDrawable);
        }

        if (failDrawable != null) {
            optionBuilder.showImageOnFail(failDrawable);
        }

        if (emptyUrlDrawable != null) {
            optionBuilder.showImageForEmptyUri(emptyUrlDrawable);
        }

        DisplayImageOptions option = optionBuilder.build();
        return option;
    }
}
