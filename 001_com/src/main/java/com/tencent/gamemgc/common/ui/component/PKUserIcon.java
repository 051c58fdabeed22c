/*
 * Image view that installs a RoundCornerProcessor with a fixed value on construction and shows a
 * user image from a URL passed to setUserInfo.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;

/**
 * 废弃
 */
@Deprecated
public class PKUserIcon extends MGCImageView {

    private String userInfoUrl;

    public PKUserIcon(Context context) {
        super(context);
        initImageProcessor(context);
    }

    public PKUserIcon(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with defStyle 0, so the processor is set only
        // once.
        this(context, attrs, 0);
    }

    public PKUserIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initImageProcessor(context);
    }

    private void initImageProcessor(Context context) {
        this.setImageProcessor(new RoundCornerProcessor(2.1474836E09F));
    }

    public void setUserInfo(String userInfo) {
        // A null argument is ignored, which leaves the previous URL and visibility in place.
        if (userInfo != null) {
            this.userInfoUrl = userInfo;
            setAsyncImageUrl(userInfoUrl);
            this.setVisibility(View.VISIBLE);
        }
    }


}
