package com.tencent.wegame.gamevoice.chat.adapter;

import android.content.Context;
import android.view.View;

import com.tencent.wegame.common.recyclerview.IHeaderRefresh;
import com.tencent.wegame.common.recyclerview.RefreshLoadingView;

/**
 * Pull-to-refresh header that serves as its own header view. The label is set to the idle prompt
 * on construction and on reset(), and follows the pull state and refreshing.
 */
public class ChatRefreshView extends RefreshLoadingView implements IHeaderRefresh {

    public ChatRefreshView(Context context) {
        super(context);
        mTextView.setText("下拉加载");
    }

    @Override
    public void reset() {
        super.reset();
        mTextView.setText("下拉加载");
    }

    @Override
    public void pullToRefresh() {
        mTextView.setText("下拉加载");
    }

    @Override
    public void releaseToRefresh() {
        mTextView.setText("释放加载");
    }

    @Override
    public void refreshing() {
        super.refreshing();
        mTextView.setText("加载中");
    }

    @Override
    public View getHeaderView() {
        return this;
    }
}
