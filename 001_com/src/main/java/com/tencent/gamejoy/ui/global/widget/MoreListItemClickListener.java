/*
 * Starts a manual load-more when the item is clicked. It marks a load as running, swaps the button
 * for a started spinner, then prepares and calls the item's listener.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

class MoreListItemClickListener implements View.OnClickListener
{

    final MoreListItem moreListItem;

    MoreListItemClickListener(MoreListItem moreListItem)
    {
        super();
        this.moreListItem = moreListItem;
    }

    @Override
    public void onClick(View v)
    {

        // State 1 marks a running load; the scroll listener only triggers at state 0, so this
        // blocks a second automatic request.
        moreListItem.loadState = 1;
        moreListItem.loadingView.setVisibility(View.VISIBLE);
        moreListItem.loadingView.setAnimation(moreListItem.loadingAnimation);
        moreListItem.loadingAnimation.start();
        moreListItem.moreButton.setVisibility(View.GONE);
        moreListItem.prepareLoad();
        moreListItem.listener.onLoadMoreData(moreListItem.listView, moreListItem.loadMoreData);
    }
}
