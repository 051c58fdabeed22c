package com.tencent.wegame.common.recyclerview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.tencent.wegame.common.R;

/**
 * PullQuickAdapter 的加载更多底栏：加载中、加载失败（点击重试）、没有更多。
 */
public class PullLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_pull_load_more_gj;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.pull_load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.pull_load_more_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.pull_load_more_end_view;
    }
}
