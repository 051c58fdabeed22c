/*
 * Pushes the data helper's lists into the adapter that matches the layout's type, then ends the
 * list's refresh state.
 */
package com.tencent.gamejoy.ui.someone;

class RencountreRefreshViewRunnable implements Runnable {

    final RencountreLoadDataRunnable task;

    RencountreRefreshViewRunnable(RencountreLoadDataRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Type 0 feeds adapter and type 1 feeds rankingAdapter; any other type only completes the
        // refresh. cachedItems is set to the helper's picList object itself, so later appends to
        // the helper also show up there.
        if (task.handler.layout.type == 0) {
            task.handler.layout.adapter.setItems(task.handler.layout.dataHelper.goddessList);
            task.handler.layout.adapter.cachedItems = task.handler.layout.dataHelper.picList;
        } else if (task.handler.layout.type == 1) {
            task.handler.layout.rankingAdapter
                    .setItems(task.handler.layout.dataHelper.goddessList);
            task.handler.layout.rankingAdapter.cachedItems = task.handler.layout.dataHelper.picList;
        }
        task.handler.layout.listView.setRefreshComplete(true); 
    }
}
