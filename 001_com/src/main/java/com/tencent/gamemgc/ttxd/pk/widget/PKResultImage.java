/*
 * Shows a win or loss streak badge. Counts below 3 hide the whole view, counts 3 to 10 pick a
 * per-count drawable found by name through reflection, and 11 or more use a shared "many"
 * drawable. The count text is shown only for wins of 11 or more.
 */
package com.tencent.gamemgc.ttxd.pk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

import java.lang.reflect.Field;

/**
 * PK结果图标
 */
public class PKResultImage extends LinearLayout
{
    private View contentView;
    private TextView countText;

    public PKResultImage(Context context)
    {
        super(context);
        initView(context);
    }

    public PKResultImage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        this.contentView = LayoutInflater.from(context).inflate(R.layout
                .mgc_item_pk_result_image, this);
        // The layout is inflated with this view as parent, so it becomes a child of the
        // LinearLayout and the count text can be found inside it.
        this.countText = (TextView) contentView.findViewById(R.id.tv_result_counts);
    }

    /**
     * Example: (true, 5) looks up mgc_pk_win_5 and hides the text; (true, 12) uses mgc_pk_win_many
     * and shows "12"; (false, 2) hides the view.
     */
    public void setResult(boolean isWin, int count)
    {
        if (count < 3)
        {
            setVisibility(GONE);
        }
        else
        {
            if (isWin)
            {
                if (count < 11)
                {
                    String name = "mgc_pk_win_" + count;
                    int resource = getResourceId(name);
                    setBackgroundResource(resource);
                    countText.setVisibility(GONE);
                }
                else
                {
                    setBackgroundResource(R.drawable.mgc_pk_win_many);
                    countText.setVisibility(VISIBLE);
                    countText.setText(String.valueOf(count));
                }
            }
            else
            {

                if (count < 11)
                {
                    String name = "mgc_pk_fail_" + count;
                    int resource = getResourceId(name);
                    setBackgroundResource(resource);
                }
                else
                {
                    setBackgroundResource(R.drawable.mgc_pk_fail_many);
                }
                countText.setVisibility(GONE);
            }

            setVisibility(VISIBLE);
        }
    }


    /**
     * Reads the static int field named resName from R.drawable. A missing or unreadable field
     * yields 0, and setBackgroundResource(0) then removes the background instead of failing.
     */
    public int getResourceId(String resName)
    {
        Field field;
        int resId = 0;
        try
        {
            field = R.drawable.class.getField(resName);
        }
        catch (NoSuchFieldException e)
        {
            return resId;
        }
        try
        {
            resId = field.getInt(null);
        }
        catch (IllegalAccessException e1)
        {
        }
        return resId;
    }
}
