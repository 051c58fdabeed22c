/*
 * Runnable posted to update whether the recommend list shows its empty view, passing the stored
 * flag to the layout's refresh list when run.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

class RecommendEmptyRunnable implements Runnable {
    final RecommendGroupByDimensionLayout layout;
    /**
     * Flag for the empty view, captured when the runnable is created so it applies the state
     * requested at post time.
     */
    final boolean visible;

    RecommendEmptyRunnable(RecommendGroupByDimensionLayout recommendGroupByDimensionLayout, boolean visible) {
        layout = recommendGroupByDimensionLayout;
        this.visible = visible;
    }

    @Override
    public void run() {
        // The adapter and data checks only choose the branch; each branch passes visible to
        // setEmptyEnabled.
        if (visible && layout.adapter != null
                && layout.adapter.getDatas() != null
                && layout.adapter.getDatas().size() != 0) {
            layout.refreshListView.setEmptyEnabled(visible);
        } else {
            layout.refreshListView.setEmptyEnabled(visible);
        }
    }
}
