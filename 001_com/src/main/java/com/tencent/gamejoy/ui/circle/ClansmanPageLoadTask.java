/*
 * Deferred page step posted by ClansmanLoadMoreListener. It loads the page number given at
 * construction into the adapter and marks the footer's load as complete.
 */
package com.tencent.gamejoy.ui.circle;

class ClansmanPageLoadTask
  implements Runnable
{
  final ClansmanLoadMoreListener owner;
  final int position;

  ClansmanPageLoadTask(ClansmanLoadMoreListener paramClansmanLoadMoreListener, int paramInt)
  {
    this.owner = paramClansmanLoadMoreListener;
    this.position = paramInt;
  }

  @Override
  public void run()
  {
    this.owner.activity.adapter.setData(this.owner.activity.getPageData(this.position));
    this.owner.activity.moreListItem.onLoadComplete();
    // Load more is shown again even after the last page; the listener's next call checks
    // hasMoreData and shows the end instead.
    this.owner.activity.moreListItem.showLoadMore();
    this.owner.activity.adapter.notifyDataSetChanged();
  }
}
