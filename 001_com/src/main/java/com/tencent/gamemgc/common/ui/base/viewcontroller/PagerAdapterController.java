/*
 * Base for adapter controllers that load data in pages and report each finished load, together
 * with the current refreshing flag, to one optional listener.
 */
package com.tencent.gamemgc.common.ui.base.viewcontroller;

import com.tencent.gamemgc.framework.viewcontroller.AdapterController;

public abstract class PagerAdapterController extends AdapterController {

    private OnLoadPageDataCompleteListener loadListener;

    private boolean refreshing;

    public PagerAdapterController() {
        super();
    }

    public abstract void registerListeners();

    public void setLoadListener(OnLoadPageDataCompleteListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setRefreshing(boolean refresing) {
        this.refreshing = refresing;
        // Setting the flag reports a successful load at once, with the new flag as the second
        // value.
        dispatchLoadComplete(true, refresing);
    }

    public void notifyRefreshDone(boolean success) {
        // Reports with the flag last given to setRefreshing.
        dispatchLoadComplete(success, refreshing);
    }

    public void dispatchLoadComplete(boolean success, boolean refresh) {
        // With no listener set, the result is dropped.
        if (loadListener != null) {
            loadListener.onLoadComplete(success, refresh);
        }
    }

    public interface OnLoadPageDataCompleteListener {
        void onLoadComplete(boolean success, boolean refresing);
    }
}
