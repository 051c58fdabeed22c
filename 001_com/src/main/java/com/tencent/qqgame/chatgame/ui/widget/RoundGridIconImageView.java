/*
 * Configures a GridIconImageView to draw its image through an oval processor, with a group-avatar
 * default icon and a light grey background. Every constructor runs the same init, and all
 * instances share one static OvalProcessor.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.GridIconImageView;
import com.tencent.component.ui.widget.image.processor.ImageProcessor;
import com.tencent.component.ui.widget.image.processor.OvalProcessor;
import com.tencent.qqgame.chatgame.R;

public class RoundGridIconImageView extends GridIconImageView {
    
    /**
     * One processor object is shared by every instance of this view.
     */
    private static final OvalProcessor ovalProcessor = new OvalProcessor();
    private ImageProcessor imageProcessor;

    public RoundGridIconImageView(Context context) {
        super(context);
        init(context);
    }

    public RoundGridIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundGridIconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    private void init(Context context) {
        useOvalProcessor();
        setDefaultIcon(R.drawable.chatplug_group_avatar_168);
        // RGB 226, 226, 226, a light grey behind the icon.
        setColorBG(Color.rgb(226, 226, 226));
    } 
    
    /**
     * Reapplies the shared oval processor; init calls it on construction and callers can call it
     * again later.
     */
    public void useOvalProcessor() {
        imageProcessor = ovalProcessor;
        setImageProcessor(imageProcessor);
    }
}
