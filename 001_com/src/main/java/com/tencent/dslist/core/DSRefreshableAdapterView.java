/*
 * Contract for a refreshable list view that takes an adapter, an empty view and header views, and
 * reports refresh and load-more requests through OnDSRefreshListener.
 */
package com.tencent.dslist.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public interface DSRefreshableAdapterView
{
    interface OnDSRefreshListener
    {
        void onRefresh();

        void onLoadMore();
    }

    void setDSEmptyView(View emptyView);

    void setDSAdapter(BaseAdapter adapter);

    void setOnDSRefreshListener(OnDSRefreshListener listener);

    void setRefreshing(boolean refreshing);

    void stopRefresh();

    void setLoadMoreEnabled(boolean loadMoreEnabled);

    void addDSHeaderView(View header);

    ViewGroup getDSHeaderParentView();

    View getDSView();
}
