/*
 * Refresh layout whose refresh view is a full-width RefreshLoadingView 80dp tall. It is installed
 * in the two-argument constructor, which the one-argument constructor also reaches.
 */
package com.tencent.wegame.common.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.wegame.common.utils.DeviceUtils;

public class PullRefreshLayout extends RecyclerHeaderRefreshLayout {

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshView(new RefreshLoadingView(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)DeviceUtils.dp2px(context, 80.0F)));
    }

}
