package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Empty-state overlay. When autoSwitch is on and a content view is set, it shows either itself or
 * the content, never both.
 */
public class QQGameEmptyView extends FrameLayout
{
    private ImageView icon;
    private TextView message;
    private View contentView;
    private boolean autoSwitch = true;

    public QQGameEmptyView(Context context)
    {
        super(context);
        initView();
    }

    public QQGameEmptyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 1;
        addView(inflate(getContext(), 2130903211, null), layoutParams);
        this.icon = ((ImageView)findViewById(2131296864));
        this.message = ((TextView)findViewById(2131296865));
        // Starts hidden. No content view is set yet, so nothing else is affected.
        setVisibility(8);
    }

    public void setContentView(View view)
    {
        this.contentView = view;
    }

    public void setIcon(int resId)
    {
        this.icon.setImageResource(resId);
    }

    public void setMessage(int resId)
    {
        this.message.setText(resId);
    }

    public void setMessage(String text)
    {
        this.message.setText(text);
    }

    public void setAutoSwitch(boolean autoSwitch)
    {
        this.autoSwitch = autoSwitch;
    }

    public boolean isAutoSwitch()
    {
        return this.autoSwitch;
    }

    /**
     * VISIBLE (0) hides the content. Any other value, including INVISIBLE, makes the content
     * VISIBLE again.
     */
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
        if (visibility == 0)
        {
            if ((isAutoSwitch()) && (this.contentView != null))
                this.contentView.setVisibility(8);
        }
        else if ((isAutoSwitch()) && (this.contentView != null))
        {
            this.contentView.setVisibility(0);
        }
    }

    /**
     * Returns null if the view is null or has no ViewGroup parent. Otherwise the empty view is
     * added to the same parent, after the view.
     */
    public static QQGameEmptyView wrapView(View view)
    {
        QQGameEmptyView emptyView;
        if (view == null)
        {
            emptyView = null;
        }
        else
        {
            ViewParent parent = view.getParent();
            if ((parent != null) && (parent instanceof ViewGroup))
            {
                emptyView = new QQGameEmptyView(view.getContext());
                ViewGroup parentGroup = (ViewGroup)parent;
                // These are the view's own params object, changed to match-parent and then handed
                // to the empty view.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                parentGroup.addView(emptyView, layoutParams);
                emptyView.setContentView(view);
            }
            else
            {
                emptyView = null;
            }
        }
        return emptyView;
    }
}
