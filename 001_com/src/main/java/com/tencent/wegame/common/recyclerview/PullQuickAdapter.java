/*
 * Base quick adapter that installs a PullLoadMoreView as its load-more view. Both shorter
 * constructors delegate to the two-argument one, so every instance gets it. The data-only
 * constructor passes layout id 0.
 */
package com.tencent.wegame.common.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class PullQuickAdapter<T, K extends BaseViewHolder>  extends BaseQuickAdapter<T, K> {

    public PullQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        setLoadMoreView(new PullLoadMoreView());
    }

    public PullQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public PullQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }
}
