/*
 * Forwards scroll-state changes to the item's listener. It also starts an automatic load when the
 * list reaches its end and no load is running.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.widget.AbsListView;

import com.tencent.gamejoy.app.RLog;

class MoreListItemScrollListener implements AbsListView.OnScrollListener
{

    final MoreListItem               item;

    MoreListItemScrollListener(MoreListItem moreListItem)
    {
        super();
        this.item = moreListItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

        RLog.verbose("TAG", "onScroll,scrollState" + scrollState);
        item.listener.onScrollStateChange(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {

        RLog.verbose("TAG", "onScroll");
        // Parsed as (one item and none visible) or (last rows on screen), then AND state 0. For
        // example, with total 20 and visible 5 it triggers at first visible 15.
        if (((totalItemCount == 1) && (visibleItemCount == 0) || (firstVisibleItem == totalItemCount - visibleItemCount))
                && item.loadState == 0) {
            // The state is set before the callback so that further onScroll calls during the load
            // don't request again.
            item.loadState = 1;
            item.prepareLoad();
            view.setSelection(firstVisibleItem);
            item.listener.onLoadMoreData(view, item.loadMoreData);
        }
    }
}
