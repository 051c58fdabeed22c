/*
 * Image view that passes null to setForeground in each constructor. setSkillInfo stores a URL,
 * hands it to setAsyncImageUrl and makes the view visible, while setDefaultImg sets a background
 * resource.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 废弃
 */
@Deprecated
public class PKNetIcon extends MGCImageView {
    private String skillInfoUrl;

    public PKNetIcon(Context context) {
        super(context);
        this.clearForeground(context);
    }

    public PKNetIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clearForeground(context);
    }

    public PKNetIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.clearForeground(context);
    }

    private void clearForeground(Context context) {
        this.setForeground(null);
    }

    public void setDefaultImg(int resId) {
        // The background is drawn behind whatever image is set.
        this.setBackgroundResource(resId);
    }

    public void setSkillInfo(String skillInfo) {
        this.skillInfoUrl = skillInfo;
        setAsyncImageUrl(skillInfoUrl);
        this.setVisibility(View.VISIBLE);
    }

}
