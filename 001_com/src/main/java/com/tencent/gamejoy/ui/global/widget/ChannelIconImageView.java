/*
 * An async-loading image view for channel icons. It rounds corners through a 2dp
 * RoundCornerProcessor and uses the same default icon while loading and on failure. It records the
 * default and fail drawables passed to the Drawable setters. When one of those drawables is
 * processed into a ChannelDrawable, it gets alpha layers and no overlay. setChannelType adds a
 * corner marker for two channel types and clears it for all others.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.component.ui.widget.image.processor.ImageProcessor;
import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.biz.R;

public class ChannelIconImageView extends AsyncMarkImageView {
    private Drawable defaultImage;
    private Drawable failImage;

    public ChannelIconImageView(Context context)
    {
        super(context);
        initialize(context, null);
    }

    public ChannelIconImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ChannelIconImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // In the layout editor, setup is skipped and no processor or placeholder is set.
        if (isInEditMode())
            return;
        // The corner radius is 2dp, converted to pixels for this context.
        RoundCornerProcessor processor = new RoundCornerProcessor(UITools.dipToPx(2.0f, context));

        setAsyncDefaultImage(R.drawable.icon_channel_default);
        setAsyncFailImage(R.drawable.icon_channel_default);
        setImageProcessor(processor);
    }

    @Override
    public void setAsyncDefaultImage(Drawable defaultImage) {
        this.defaultImage = defaultImage;
        super.setAsyncDefaultImage(defaultImage);
    }

    @Override
    public void setAsyncFailImage(Drawable failImage) {
        this.failImage = failImage;
        super.setAsyncFailImage(failImage);
    }

    @Override
    protected Drawable applyProcessor(ImageProcessor processor, Drawable drawable) {
        // Identity comparison against the drawables recorded by the Drawable setter overrides; any
        // other drawable is processed unchanged.
        if (defaultImage == drawable || failImage == drawable) {
            Drawable result = super.applyProcessor(processor, drawable);
            // Placeholders drawn as ChannelDrawable use a full alpha layer and skip the overlay
            // bitmap.
            if (result instanceof ChannelDrawable) {
                ((ChannelDrawable)result).setHasAlpha(true);
                ((ChannelDrawable)result).setDrawOverlay(false);
            }

            return result;
        } else {
            return super.applyProcessor(processor, drawable);
        }
    }

    /**
     * Shows a local drawable in place of the async image (the view drops any URL it was showing).
     */
    public void setExtImage(int resId) {
        setAsyncImage(getResources().getDrawable(resId));
    }

    public void setChannelType(int channelType) {
        // Types 4 and 5 use the same marker position with different icons.
        if (channelType == 4) {
            setMarkerPosition(4);
            setMarker(R.drawable.icon_video_channel);
            setMarkerVisible(true);
        } else if (channelType == 5) {
            setMarkerPosition(4);
            setMarker(R.drawable.icon_game_channel);
            setMarkerVisible(true);
        } else {
            // Any other type clears and hides the marker.
            setMarker(null);
            setMarkerVisible(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
