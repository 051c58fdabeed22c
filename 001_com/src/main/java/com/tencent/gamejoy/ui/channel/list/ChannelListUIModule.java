/*
 * Loads the pages of one game's channel list for one order type through ChannelListManager and
 * feeds them to a ChannelListAdapter. reload asks for the first page, and hasMoreData asks for the
 * page starting at nextIndex. Results and errors come back as "ChannelList" events that this
 * observer registers for in onCreate and removes in onDestroy. Each response's iNextIndex becomes
 * the next request's start, and -1 means no more pages.
 */
package com.tencent.gamejoy.ui.channel.list;

import PindaoProto.TGetOneGamePindaoListRsp;
import PindaoProto.TPindaoDataForList;

import android.os.Bundle;

import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.list.ChannelListManager;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.List;

/**
 * 某个游戏下指定类型的pindao列表
 * 
 */
public class ChannelListUIModule extends UIModule<ChannelListAdapter> implements Observer {
    private long gameId; // 游戏id
    private int channelIndex; // 类型: 0现在热门 1最新发布

    /**
     * Set from the first-page response. Load-more events append to this same list, so a first-page
     * response has to arrive before any load-more.
     */
    private List<TPindaoDataForList> items = null;
    private ChannelListAdapter adapter;
    private static int PAGE_SIZE = 10;

    /**
     * Start index for the next load-more request: 0 until a response arrives, then that response's
     * iNextIndex.
     */
    private int nextIndex = 0;

    public ChannelListUIModule(TActivity activity, long gameId, int channelIndex) {
        super(activity);
        this.gameId = gameId;
        this.channelIndex = channelIndex;
    }

    public ChannelListUIModule(BaseFragment context, long gameId, int channelIndex) {
        super(context);
        this.gameId = gameId;
        this.channelIndex = channelIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The owning fragment serves as the row click listener, so this module must be created
        // with a ChannelListFragment.
        adapter = new ChannelListAdapter(getActivity(), (ChannelListFragment) this.getFragment());
        // 1: first page, 2: more, 3: refresh error, 4: load-more error
        EventCenter.getInstance().addUIObserver(this, "ChannelList", 1, 2, 3, 4);
    }

    @Override
    public ChannelListAdapter getContent() {
        return adapter;
    }

    @Override
    public void reload() {
        super.reload();
        DLog.debug("Robin", "onRefresh");
        // Asks for the first page using PAGE_SIZE and this module's order type. The result arrives
        // as event 1 on success or event 3 on failure.
        ChannelListManager.getInstance().loadOneGamePindaoList(gameId, PAGE_SIZE, channelIndex);
    }

    @Override
    public boolean hasMoreData() {
        // Sends a request for the page starting at nextIndex and returns true whatever the
        // outcome. The result comes back as event 2 or event 4.
        ChannelListManager.getInstance().sendOneGamePindaoListRequest(gameId, nextIndex, PAGE_SIZE, channelIndex, null);

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onNotify(Event event) {
        if (event == null) {
            return;
        }
        // args[0] is either a response or an error string, and args[1] is the order type as an
        // Integer. Both pages' modules observe the same source, so each branch drops events for
        // the other order type. For example, the module for order type 0 ignores an event whose
        // args[1] is 1.
        Object[] args = (Object[]) event.params;
        // Events with a null first argument are dropped in every case.
        if (args[0] == null) {
            return;
        }

        if ("ChannelList".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    if (((Integer) args[1]) != channelIndex) {
                        return;
                    }
                    nextIndex = ((TGetOneGamePindaoListRsp) args[0]).iNextIndex;
                    items = ((TGetOneGamePindaoListRsp) args[0]).vecData;
                    // The adapter is given the new list, replacing whatever earlier pages it
                    // showed.
                    adapter.setDatas((List) items);
                    finishRefresh(true);
                    // The hint's flag is false only when the response's next index is -1.
                    if (nextIndex == -1) {
                        finishRefreshWithHint(false);
                    } else {
                        finishRefreshWithHint(true);
                    }
                    break;
                case 2:
                    if (((Integer) args[1]) != channelIndex) {
                        return;
                    }
                    nextIndex = ((TGetOneGamePindaoListRsp) args[0]).iNextIndex;
                    // Appends to the list from the first page, so the adapter ends up holding
                    // every page loaded so far.
                    items.addAll(((TGetOneGamePindaoListRsp) args[0]).vecData);
                    adapter.setDatas((List) items);
                    if (nextIndex == -1) {
                        finishRefreshWithHint(false);
                    } else {
                        finishRefreshWithHint(true);
                    }

                    break;
                case 3:
                    if (((Integer) args[1]) != channelIndex) {
                        return;
                    }
                    finishRefreshWithMessage(false, (String) args[0]);

                    break;
                case 4:
                    if (((Integer) args[1]) != channelIndex) {
                        return;
                    }
                    // On a load-more error the "more" flag is kept true unless the last successful
                    // response already ended the list with -1.
                    if (nextIndex == -1) {
                        finishRefreshWithState(false, false, (String) args[0]);
                    } else {
                        finishRefreshWithState(true, false, (String) args[0]);
                    }
                    break;

                default:
                    break;
            }
        }
    }

}
