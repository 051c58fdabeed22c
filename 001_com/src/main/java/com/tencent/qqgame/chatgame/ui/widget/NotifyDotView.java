package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Badge with three states: hidden, a number, or a big dot.
 */
public class NotifyDotView extends FrameLayout
{
    private ViewGroup container;
    private TextView countText;
    private int count;
    private ImageView bigDot;

    public NotifyDotView(Context context)
    {
        super(context);
        this.count = 0;
        initView(context);
    }

    public NotifyDotView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.count = 0;
        initView(context);
    }

    private void initView(Context context)
    {
        LayoutInflater.from(context).inflate(2130903196, this);
        this.container = ((ViewGroup)findViewById(2131296829));
        this.countText = ((TextView)findViewById(2131296830));
        this.container.setVisibility(8);
        this.bigDot = ((ImageView)findViewById(2131296828));
        this.bigDot.setVisibility(8);
    }

    public int getCount()
    {
        return this.count;
    }

    /**
     * At 0 or below both parts are hidden. From 1 to 99 the number is shown, so 5 shows "5". At
     * 100 or more the container and big dot are shown, and the text is left as it was.
     */
    public void setCount(int count)
    {
        this.count = count;
        if (this.count <= 0)
        {
            this.container.setVisibility(8);
            this.bigDot.setVisibility(8);
            return;
        }
        if (this.count < 100)
        {
            this.container.setVisibility(0);
            this.bigDot.setVisibility(8);
            this.countText.setText(String.valueOf(this.count));
            return;
        }
        this.container.setVisibility(0);
        this.bigDot.setVisibility(0);
    }
}
