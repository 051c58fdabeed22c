package com.tencent.gamejoy.ui.global.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;

/**
 * 列表底部的“加载更多”: 滚到底或点击按钮时请求下一页 (loadMoreData 为要请求的页号).
 * loadState: 0 可以加载, 1 正在加载, 2 没有更多.
 */
public class MoreListItem
{

    public interface IMoreDataListener
    {
        void onScrollStateChange(AbsListView listView, int scrollState);

        void onLoadMoreData(AbsListView listView, int page);
    }

    /** 已请求到的页号; 0 时尚未请求, 第一次加载请求第 1 页. */
    public int currentPage = 0;

    int loadState = 0;

    int loadMoreData;

    AbsListView listView;

    IMoreDataListener listener;

    View footerView;

    View loadingView;

    View moreButton;

    TextView statusText;

    Animation loadingAnimation;

    public MoreListItem(AbsListView listView, IMoreDataListener listener)
    {
        this.listView = listView;
        this.listener = listener;
        footerView = LayoutInflater.from(listView.getContext()).inflate(R.layout.more_list_item, null);
        loadingView = footerView.findViewById(R.id.more_list_item_loading);
        moreButton = footerView.findViewById(R.id.more_list_item_button);
        statusText = (TextView) footerView.findViewById(R.id.more_list_item_text);
        moreButton.setOnClickListener(new MoreListItemClickListener(this));
        loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(1000);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        if (listView instanceof ListView)
        {
            ((ListView) listView).addFooterView(footerView, null, false);
        }
        showLoadMore();
        // setOnScrollListener 立即回调一次 onScroll: 空列表在这里就请求第 1 页 (此时调用者还没拿到本对象,
        // 第 1 页的请求不读它). 这次加载一直算作进行中, 直到调用者收到结果后调 showXxx / onLoadComplete.
        listView.setOnScrollListener(new MoreListItemScrollListener(this));
    }

    /**
     * 下一页的页号.
     */
    void prepareLoad()
    {
        currentPage++;
        loadMoreData = currentPage;
    }

    private void show(boolean loading, boolean button, String text)
    {
        footerView.setVisibility(View.VISIBLE);
        if (loading)
        {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startAnimation(loadingAnimation);
        }
        else
        {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }
        moreButton.setVisibility(button ? View.VISIBLE : View.GONE);
        statusText.setText(text);
        statusText.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void showLoading()
    {
        loadState = 1;
        show(true, false, null);
    }

    public void showLoadMore()
    {
        loadState = 0;
        show(false, true, null);
    }

    public void showHasMore()
    {
        showLoadMore();
    }

    public void showNoMore()
    {
        loadState = 2;
        show(false, false, listView.getContext().getString(R.string.more_list_item_no_more));
    }

    public void showEnd()
    {
        showNoMore();
    }

    public void showEmpty()
    {
        loadState = 2;
        show(false, false, listView.getContext().getString(R.string.more_list_item_empty));
    }

    /**
     * 本页到达, 不论成败: 收起加载中的样子, 可以再次加载.
     */
    public void onLoadComplete()
    {
        loadState = 0;
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
        moreButton.setVisibility(View.VISIBLE);
    }

    public void destroy()
    {
        loadingView.clearAnimation();
        listView.setOnScrollListener(null);
        if (listView instanceof ListView)
        {
            ((ListView) listView).removeFooterView(footerView);
        }
        listener = null;
    }
}
