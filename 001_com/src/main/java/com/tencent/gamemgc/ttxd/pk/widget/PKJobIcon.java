/*
 * Image view for a job icon that starts hidden and is shown only once a non-null string is passed
 * to setAsyncImageUrl. The two- and three-argument constructors also install a
 * RoundCornerProcessor; the one-argument constructor does not.
 */
package com.tencent.gamemgc.ttxd.pk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.gamemgc.common.ui.component.MGCImageView;

/**
 * 职业小图标
 */

public class PKJobIcon extends MGCImageView
{
    private String userInfo;

    public PKJobIcon(Context context)
    {
        super(context);
        initView(context);
    }

    public PKJobIcon(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PKJobIcon(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
        setImageProcessor(new RoundCornerProcessor(2.1474836E09F));
    }

    private void initView(Context context)
    {
        setVisibility(View.GONE);
    }


    /**
     * Passing null hides the icon and leaves the last stored value in place. Any other value is
     * stored, loaded asynchronously and shown.
     */
    public void setUserInfo(String userInfo)
    {
        if (userInfo == null)
        {
            setVisibility(View.GONE);
        }
        else
        {
            this.userInfo = userInfo;
            setAsyncImageUrl(userInfo);
            setVisibility(View.VISIBLE);
        }
    }
}
