/*
 * Pull-to-refresh paging list whose content is built from a list of UIModule objects: setUIModules
 * puts each module's adapter, in list order, into one new MGCMergeAdapter and sets it on the list.
 * Pull-to-refresh, the load-more trigger and clicks on the empty view all end in the same
 * OnRefreshListener2, which by default refreshes every module and asks modules reporting
 * isRefreshable for more items. Modules answer through a UIModuleBridge this view gives each of
 * them, and those answers reach the optional VideoPullListViewLoadCompleteListener. An empty view
 * is wrapped around the list on first attach and linked to the list only while enabled.
 */
package com.tencent.gamemgc.common.ui.component.uimodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.MgcEmptyView;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.List;

/**
 * List view that consists of several parts(modules)
 * Use setUIModules() to initialize it
 *
 */
public class MGCUIModuleListView extends MGCPullToRefreshPagingListView {
    /**
     * Set by startRefresh and cleared by the first module status change after it, which then
     * reports a refresh completion with no more items and no message.
     */
    private boolean refreshRequested = false;

    /**
     * Receives every refresh and load-more request of this view; setUIModules installs a default
     * one that fans out to the modules.
     */
    public interface OnRefreshListener2 {
        public void onRefresh(MGCUIModuleListView view);

        public void onLoadMore(final MGCUIModuleListView view);
    }

    /**
     * Optional observer told when a refresh or load-more finishes, after this view has updated its
     * own load-more state.
     */
    public interface VideoPullListViewLoadCompleteListener {
        public void onRefreshComplete(MGCUIModuleListView view,
                boolean success, final String msg);

        public void onLoadMoreComplete(MGCUIModuleListView view,
                boolean hasMore, boolean success, final String msg);
    }

    protected ListView listView; // alias of refreshable view

    /**
     * Set only by setUIModules with a non-null list; null before that.
     */
    List<UIModule<? extends ListAdapter>> uiModules;

    /**
     * A new instance on every setUIModules call, so adapters from an earlier module list are not
     * kept.
     */
    private MGCMergeAdapter mergeAdapter;
    /**
     * Created on the first attach to a window; null before that, so the setters below only store
     * values until then.
     */
    private MgcEmptyView emptyView;
    private boolean emptyEnabled = false;
    private String defaultEmptyMessage;
    OnRefreshListener2 refreshListener2;
    private VideoPullListViewLoadCompleteListener loadCompleteListener;
    /**
     * Alpha is zero, so the empty view's background is fully transparent.
     */
    private int emptyBackgroundColor = 0x00FFFFFF;

    public MGCUIModuleListView(Context context) {
        super(context);
        init();
    }

    public MGCUIModuleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MGCUIModuleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Run by every constructor; the default empty message comes from a string resource and can be
     * replaced before or after attach.
     */
    public void init() {
        this.listView = this.getRefreshableView();
        setupListView();

        setDefaultEmptyMessage(getResources().getString(R.string.appfw_pull_to_refresh_no_content));
    }

    /**
     * A transparent selector and zero divider height let module rows sit flush with no press
     * highlight.
     */
    private void setupListView() {
        if (this.getRefreshableView() != null) {
            this.getRefreshableView().setSelector(android.R.color.transparent);
        }
        setMode(1);
        this.getRefreshableView().setDividerHeight(0);
    }

    /*
     * Replace internal refresh listener
     */
    public void onRefresh() {
        // Lets callers start the same path as a user pull; does nothing until a listener is set.
        if (refreshListener2 != null) {
            refreshListener2.onRefresh(this);
        }
    }

    public void setRefreshCompleteWithMessage(boolean hasMoreItems, String msg) {
        super.setRefreshComplete(hasMoreItems);
        // A non-empty msg becomes the default empty message.
        if (msg != null && msg.length() > 0) {
            defaultEmptyMessage = msg;
        }
        // The text is pushed only to a visible empty view, and an empty msg falls back to the
        // stored default, so after a call with "No data" a later call with "" still shows "No
        // data".
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            if (msg == null || msg.length() == 0) {
                msg = defaultEmptyMessage;
            }
            emptyView.setMessage(msg);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps the empty view from being wrapped again when the list is detached
        // and reattached.
        if (emptyView == null) {
            emptyView = MgcEmptyView.wrapInEmptyView(this);

            if (emptyView != null) {
                emptyView.setAutoSwitch(false);
                emptyView.setBackgroundColor(emptyBackgroundColor);
                emptyView.setMessage(defaultEmptyMessage);
                // A flag set before attach is applied here; when disabled, the wrapper exists but
                // is not linked to the list.
                if (emptyEnabled) {
                    listView.setEmptyView(emptyView);
                    emptyView.setOnClickListener(emptyClickListener);
                }
            }
        }
    }

    // message shown by the empty view
    public void setDefaultEmptyMessage(String msg) {
        // Reaches the empty view only at first attach or on the next setRefreshCompleteWithMessage
        // call.
        defaultEmptyMessage = msg;
    }

    /**
     * Before the first attach, only the flag is stored; the first attach then applies it, with
     * the click-to-refresh listener.
     */
    public void setEmptyEnabled(boolean enabled) {
        emptyEnabled = enabled;
        if (emptyView != null) {
            if (enabled) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setEmptyView(emptyView);
                emptyView.setOnClickListener(emptyClickListener);
            } else {
                // Unlinking stops the list from showing this view when its adapter is empty.
                emptyView.setVisibility(View.GONE);
                listView.setEmptyView(null);
            }
        }
    }

    /**
     * Both forwarders read refreshListener2 when they fire, so replacing the field later redirects
     * them without registering again; setUIModules calls this and so replaces any listener set
     * earlier.
     */
    public void setOnRefreshListener2(OnRefreshListener2 onRefreshListener) {
        this.refreshListener2 = onRefreshListener;
        setOnRefreshListener(new com.tencent.gamemgc.common.ui.component.pulltorefresh.IPullToRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener2 != null) {
                    refreshListener2.onRefresh(MGCUIModuleListView.this);
                }
            }
        });

        setOnTriggerLoadMoreItemListener(new OnTriggerLoadMoreItemListener() {

            @Override
            public void onTriggerLoadMore() {
                refreshListener2.onLoadMore(MGCUIModuleListView.this);
            }
        });
    }

    public List<UIModule<? extends ListAdapter>> getUIModules() {
        return uiModules;
    }

    public void setUIModules(List<UIModule<? extends ListAdapter>> modules) {
        // always start with a new merge adapter
        mergeAdapter = new MGCMergeAdapter();

        // With a null list only the new, empty adapter is created; it is not set on the list and
        // the previous modules stay in uiModules.
        if (modules != null) {
            logDebug(" setUIModules");
            this.uiModules = modules;
            // Refresh wiring is set up before adapters are attached, and it replaces any
            // OnRefreshListener2 the caller installed.
            if (getRefreshableView() != null
                    && this instanceof MGCUIModuleListView) {
                initRefreshAndLoad();
                attachModuleAdapters();
            }
        }
    }

    /**
     * The adapter from the last setUIModules call, or null before the first one.
     */
    public MGCMergeAdapter getAdapter() {
        return mergeAdapter;
    }

    /**
     * Adapter order follows module order, which fixes the order of sections in the list; null
     * entries are skipped, and setAdapter runs even for an empty module list.
     */
    private void attachModuleAdapters() {
        final List<UIModule<? extends ListAdapter>> modules = this.uiModules;
        if (modules != null && modules.size() > 0) {
            for (UIModule<? extends ListAdapter> uiModule : modules) {
                if (uiModule != null) {
                    mergeAdapter.add((ListAdapter) uiModule.getAdapter());
                }
            }
        }

        this.setAdapter(mergeAdapter);
    }

    private void initRefreshAndLoad() {
        setOnRefreshListener2(new OnRefreshListener2() {
            @Override
            public void onRefresh(MGCUIModuleListView view) {
                if (uiModules != null) {
                	for (UIModule<? extends ListAdapter> uiModule : uiModules) {
                		// Every module refreshes; only modules whose isRefreshable() returns true
                		// receive load-more calls.
                		if(uiModule != null)
                        uiModule.onRefresh();
                	}
                }
            }

            @Override
            public void onLoadMore(MGCUIModuleListView view) {
                if (uiModules != null) {
                	for (UIModule<? extends ListAdapter> uiModule : uiModules) {
                    		if(uiModule != null && uiModule.isRefreshable())
                              uiModule.onLoadMore();
                	}
                }
            }
        });

        bindModuleBridges();

    }

    /**
     * Each module gets its own bridge that captures that module, so log lines name which module
     * reported.
     */
    private void bindModuleBridges() {
        final List<UIModule<? extends ListAdapter>> modules = this.uiModules;
        if (modules != null && modules.size() > 0) {
            for (final UIModule<? extends ListAdapter> uiModule : modules) {
                if (uiModule != null) {
                    uiModule.setBridge(new UIModule.UIModuleBridge() {
                        @Override
                        public void onStatusChanged(int status) {

                            // cancel refresh complete if necessary
                            if (refreshRequested) {
                                // Cleared before notifying, so only the first status change after
                                // startRefresh reports; any status value counts.
                                refreshRequested = false;
                                notifyRefreshComplete(MGCUIModuleListView.this,
                                        false, null);
                            }
                        }

                        @Override
                        public void onComplete(boolean hasMoreItems, String msg) {
                            logDebug("onComplete: " + uiModule);
                            notifyRefreshComplete(MGCUIModuleListView.this, hasMoreItems, msg);
                        }

                        @Override
                        public void onLoadComplete(boolean hasMoreItems,
                                boolean success, String msg) {
                            logDebug("onLoadComplete: " + uiModule);
                            notifyLoadMoreComplete(MGCUIModuleListView.this, hasMoreItems, success,
                                    msg);
                        }
                    });
                }
            }
        }
    }

    /**
     * Load-more is switched off on every refresh completion whatever hasMoreItems says;
     * hasMoreItems only reaches the listener, the listView argument is unused, and the listener is
     * given this view.
     */
    public void notifyRefreshComplete(MGCUIModuleListView listView, boolean hasMoreItems, String msg) {
        logDebug("onRefreshComplete");

        setHasMoreItems(false); // disable load-more

        if (loadCompleteListener != null) {
            loadCompleteListener.onRefreshComplete(this, hasMoreItems, msg);
        }
    };

    /**
     * finishLoading is called on the listView argument rather than on this view, while the
     * listener still receives this; callers in this file pass this for both.
     */
    public void notifyLoadMoreComplete(MGCUIModuleListView listView, boolean hasMoreItems,
            boolean success, String msg) {
        logDebug("onLoadMoreComplete hasMore=" + hasMoreItems);
        listView.finishLoading(success, hasMoreItems);
        if (loadCompleteListener != null) {
            loadCompleteListener.onLoadMoreComplete(this, hasMoreItems, success, msg);
        }
    };

    /**
     * Arms refreshRequested so the next module status change reports a refresh completion, then
     * passes true to the superclass setRefreshComplete.
     */
    public void startRefresh() {
        refreshRequested = true;
        setRefreshComplete(true);
    }

    public void setVideoPullListViewLoadCompleteListener(
            VideoPullListViewLoadCompleteListener listener) {
        this.loadCompleteListener = listener;
    }

    private static void logDebug(String msg) {
        ALog.debug("MGCUIModuleListView", msg);
    }

    /**
     * Refreshes only when both the empty view and a refresh listener exist; it is installed only
     * while the empty view is enabled.
     */
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            logDebug("empty view clicked");
            if (emptyView != null && refreshListener2 != null) {
                refreshListener2.onRefresh(MGCUIModuleListView.this);
            }
        }
    };
}
