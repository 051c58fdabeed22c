package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class NotificationTabLayout extends TotalTabLayout
{
    public NotificationTabLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public NotificationTabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NotificationTabLayout(Context context)
    {
        super(context);
    }

    /**
     * Does nothing if the view is null or the index falls outside the existing tabs. Each tab
     * child is expected to be a RelativeLayout.
     */
    public void addViewToTab(View view, int index)
    {
        if ((view == null) || (index < 0) || (index >= this.navLayout.getChildCount()))
            return;
        int marginLeft = getContext().getResources().getDimensionPixelSize(2131230756);
        RelativeLayout tab = (RelativeLayout)this.navLayout.getChildAt(index);
        // Copies only the view's own size (wrap content if it has none); rules and margins are set fresh below.
        RelativeLayout.LayoutParams layoutParams = (view.getLayoutParams() != null)
                ? new RelativeLayout.LayoutParams(view.getLayoutParams())
                : new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Rule 13 is CENTER_IN_PARENT and rule 1 is RIGHT_OF; together they center the view and
        // place it to the right of the referenced sibling.
        layoutParams.addRule(13, -1);
        layoutParams.addRule(1, 2131296856);
        layoutParams.setMargins(marginLeft, 0, 0, 0);
        view.setLayoutParams(layoutParams);
        tab.addView(view);
    }
}
