// Stand-in for SmartRefreshLayout: base of header views, a RelativeLayout that by itself needs no time to finish.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class InternalAbstract extends RelativeLayout {
    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void a(RefreshLayout layout, int height, int maxDragHeight) {
    }

    public int a(RefreshLayout layout, boolean success) {
        return 0;
    }
}
