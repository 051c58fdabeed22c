/*
 * One page of a game's channel list. The game id and order type come from the fragment arguments,
 * and one ChannelListUIModule built from them is handed to the base class through getModules. Item
 * taps open the channel home and report the tapped row. The fragment also reports whether the list
 * is at its top, for the tab page's scrolling.
 */
package com.tencent.gamejoy.ui.channel.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.Recycleable;
import com.tencent.gamejoy.qqdownloader.IViewPageScroll;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class ChannelListFragment extends ListModuleFragmentEx implements View.OnClickListener, AbsListView.RecyclerListener,
        IViewPageScroll {

    private List<UIModule<? extends ListAdapter>> uiModules; // 频道列表
    private PullToRefreshListView listView;
    private long gameId;

    private View footView;

    private View rootView;

    private int channelIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so when the pager recreates this fragment's view the same list
        // and module are returned, and allModulesDone runs once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.channel_list_layout, null);

            allModulesDone();
        }
        return rootView;
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void allModulesDone() {
        // Missing arguments fall back to game id -1 and order type 0.
        gameId = getArguments().getLong(ChannelListActivity.KEY_GAME_ID, -1);
        channelIndex = getArguments().getInt(ChannelListActivity.KEY_ORDER_TYPE, 0);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.channel_listview);
        footView = this.inflateFooter(getActivity(), R.layout.channel_list_foot_view);
        listView.setDefaultEmptyMessage(getResources().getString(R.string.channel_list_empty_msg));
        // The list starts in mode 3, the same mode onLoadMoreComplete restores while more pages
        // remain.
        listView.setMode(3);
        listView.getRefreshableView().setDivider(null);
        listView.setAutoLoadMore(true, 10);

        uiModules = new ArrayList<UIModule<? extends ListAdapter>>();

        // The module's onCreate casts its fragment to ChannelListFragment and uses it as the row
        // click listener, so this class must stay a View.OnClickListener.
        final ChannelListUIModule uiModule = new ChannelListUIModule(this, gameId, channelIndex);
        uiModules.add(uiModule);

        listView.setRefreshing(true);

    }

    private View inflateFooter(Context context, int resId) {
        return LayoutInflater.from(context).inflate(resId, null);
    }

    @Override
    public View getContentView() {
        return listView;
    }

    @Override
    public List<UIModule<? extends ListAdapter>> getModules() {
        return uiModules;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void onLoadMoreComplete(boolean hasMore, boolean hasNewData, String errMsg) {
        // An error text is shown only when the load brought no new data and a message is present.
        if (hasNewData == false) {
            if (errMsg != null) {
                showNotifyMessage(errMsg);
            }
        }
        // With no more pages the list switches to mode 1. Otherwise it goes back to mode 3.
        if (!hasMore) {
            listView.setMode(1);
        } else {
            listView.setMode(3);
        }
    }

    @Override
    public void onRefreshComplete(boolean hasMore, String errstr) {
        // The error text is shown only when the refresh reports no more data and the text is not
        // null.
        if (hasMore == false) {
            if (errstr != null) {
                showNotifyMessage(errstr);
            }
        }
    }

    private int refreshIndex = 0;

    /**
     * Called by ChannelListActivity when its tab is tapped. refreshIndex is not reassigned in this
     * class, so the result is 0.
     */
    public int initModules() {
        listView.setRefreshing(false);
        return refreshIndex;
    }

    /*
     * 自动执行 Android会将滑出Window外的 View，覆盖onMovedToScrapHeap方法(实现
     * AbsListView.
     * RecyclerListener)并加入到回收废弃池中，当有新的Item需要在ListView中列出时从废弃池中找可利用的
     * View，找不到时才调用Adapter的getView。
     */
    @Override
    public void onMovedToScrapHeap(View view) {
        // Only list rows that implement Recycleable are asked to recycle when the list scraps
        // them.
        if (view != null && view instanceof Recycleable) {
            ((Recycleable) view).recycle();
        }
    }

    @Override
    public void onClick(View v) {
        // The tag comes from ChannelListAdapter: element 0 is the boxed channel id and element 1
        // is the row position.
        Object[] params = (Object[]) v.getTag();
        ChannelHomeActivity.startChannelHome(getActivity(), (Long) params[0]);
        if (channelIndex == 0) {
            // The reported value is one-based. For example, a tap on the third row (position 2)
            // reports 3. The last argument is "3" for order type 0 and "2" for any other order
            // type.
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), (Integer) params[1] + 1, "", "200", "3");
        } else {
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), (Integer) params[1] + 1, "", "200", "2");
        }
    }

    /**
     * The tab page takes a downward scroll only while the list shows its first row.
     */
    @Override
    public boolean consumeScroll() {
        // listView is null until onCreateView first builds the layout, and during that time no
        // scroll is taken.
        if (listView != null) {
            return listView.getRefreshableView().getFirstVisiblePosition() == 0;
        }
        return false;
    }
}
