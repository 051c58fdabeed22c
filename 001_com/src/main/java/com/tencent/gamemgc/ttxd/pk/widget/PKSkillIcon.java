/*
 * Image view for a skill icon that starts hidden, uses a RoundCornerProcessor whichever
 * constructor runs, and becomes visible once a picture source is set.
 */
package com.tencent.gamemgc.ttxd.pk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.gamemgc.common.ui.component.MGCImageView;

/**
 * 绝技小图标
 */
public class PKSkillIcon extends MGCImageView
{

    private String skillInfo;

    public PKSkillIcon(Context context)
    {
        super(context);
        initView(context);
    }

    public PKSkillIcon(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public PKSkillIcon(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {

        setVisibility(View.GONE);
        setImageProcessor(new RoundCornerProcessor(2.1474836E09F));
    }


    /**
     * Unlike PKJobIcon, null gets no special case here: it is stored and passed to
     * setAsyncImageUrl, and the view is still made visible.
     */
    public void setSkillInfo(String skillInfo)
    {
        this.skillInfo = skillInfo;
        setAsyncImageUrl(skillInfo);
        setVisibility(View.VISIBLE);
    }
}
