package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.gamemgc.common.MGCImageLoader;

/**
 * 圆形头像：图片按中心裁成圆形，外圈可画一道边框（默认不画，见 setBorderWidth）
 */
public class CircleImageView extends com.tencent.wegame.common.view.CircleImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBorderWidth(0);
    }

    public void setImageUrl(String url) {
        MGCImageLoader.getInstance().displayImage(url, this);
    }
}
