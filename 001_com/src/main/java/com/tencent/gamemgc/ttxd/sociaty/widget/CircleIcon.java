/*
 * An async-loading image view that applies a RoundCornerProcessor and stays hidden until a
 * non-empty image URL is given.
 */
package com.tencent.gamemgc.ttxd.sociaty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.StringUtils;

public class CircleIcon extends MGCImageView {
    private String iconUrl;

    public CircleIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CircleIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIcon(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Shared by all constructors. The view starts GONE, so it takes no layout space until
        // setIconUrl shows it.
        setImageProcessor(new RoundCornerProcessor(2.1474836E9F));
        setVisibility(View.GONE);
    }

    /**
     * If StringUtils.isEmpty reports the url empty, the view is only hidden and the previously
     * stored iconUrl stays. Otherwise the URL is stored, loaded asynchronously, and the view is
     * shown.
     */
    public void setIconUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            setVisibility(View.GONE);
        } else {
            iconUrl = url;
            setAsyncImageUrl(iconUrl);
            setVisibility(View.VISIBLE);
        }
    }
}
