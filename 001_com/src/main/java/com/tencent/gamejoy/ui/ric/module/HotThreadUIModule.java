/*
 * Runs the hot thread list. onCreate wraps a HotThreadAdapter in a HeaderAdapter with an inflated
 * header row, seeds it with the manager's first batch of threads, and listens for "RichInContent"
 * events 11 and 12. getContent returns the wrapper, so the list receives the header together with
 * the threads. Event 11 replaces the whole thread list and compares its size with the manager's
 * thread count to choose the hint passed when the refresh ends. onElementClick handles thread,
 * author and bar clicks and reports statistics for them.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.ric.RichInContentManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.ric.BBSThread;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.List;

public class HotThreadUIModule extends UIModule implements Observer, OnShowcaseElementClickListener {
    private HotThreadAdapter adapter;
    /**
     * Holds the header row around adapter. getContent returns this wrapper, while setDatas is
     * always called on the inner adapter.
     */
    private HeaderAdapter headerAdapter;

    public HotThreadUIModule(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new HotThreadAdapter(this);
        headerAdapter = new HeaderAdapter(adapter);
        headerAdapter.addHeader(LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_ric_bbs_header, null));
        adapter.setDatas(RichInContentManager.getInstance().getFirstBbsThread());
        EventCenter.getInstance().addUIObserver(this, "RichInContent", 11, 12);
    }

    @Override
    public QQGameProtocolRequest getProtocolRequest() {
        return RichInContentManager.getInstance().newHotThreadRequest();
    }

    @Override
    public boolean hasMoreData() {
        // Calls refreshBbsThreads as a side effect, and the method always returns true.
        RichInContentManager.getInstance().refreshBbsThreads();
        return true;
    }

    @Override
    public ListAdapter getContent() {
        return headerAdapter;
    }

    @Override
    public void onNotify(Event event) {
        if (event == null || !"RichInContent".equalsIgnoreCase(event.source.name)) {
            return;
        }

        Object[] obj = (Object[]) event.params;
        List bbsThreads;
        switch (event.what) {
            case 11:
                // The list from event 11 replaces the adapter's data rather than being appended to
                // it.
                bbsThreads = (List) obj[0];
                adapter.setDatas(bbsThreads);
                finishRefresh(true);
                // The hint is false when the list is null or its size equals getBbsThreadCount,
                // and true otherwise. For example, 20 threads out of a count of 20 gives false,
                // and 10 out of 20 gives true.
                if (bbsThreads != null) {
                    if (bbsThreads.size() == RichInContentManager.getInstance().getBbsThreadCount()) {
                        finishRefreshWithHint(false);
                    } else {
                        finishRefreshWithHint(true);
                    }
                } else {
                    finishRefreshWithHint(false);
                }
                break;
            case 12:
                // Event 12 carries the error message at params index 1.
                String errMsg = (String) obj[1];
                finishRefreshWithMessage(false, errMsg);
                break;
        }
    }

    @Override
    public void onElementClick(View source, int type, Object extra) {
        // Type 1 is a thread, 2 its author and 4 its bar; any other type is ignored.
        switch (type) {
            case 1:
                BBSThread thread = (BBSThread) extra;
                if (thread != null) {
                    // When the thread has an author, the action is dispatched with the author as
                    // extra data.
                    if (thread.author != null) {
                        handleActionWithExtra(thread.action, thread.author);
                    } else {
                        handleAction(thread.action);
                    }

                    String trace = "0";
                    if (thread.action != null) {
                        if (!TextUtils.isEmpty(thread.action.trace)) {
                            trace = thread.action.trace;
                        }
                    }

                    // position was set by HotThreadAdapter, so the report is one-based: the first
                    // row goes out as 1.
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) getActivity(), thread.position + 1, trace,
                            new String[]{"09"});

                    // Threads of type 1 get an additional full event report with code "427".
                    if (thread.type == 1) {
                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "427",
                                new String[]{"09"});
                    }
                }
                // Counted for every type 1 click, even when the thread is null.
                MainLogicCtrl.statics.reportEventWithValue(2145, 1);
                break;
            case 2:
                // The extra for author clicks is the thread, so its slot position can be reported
                // alongside the author's uid.
                BBSThread data = (BBSThread) extra;
                if (data == null) {
                    break;
                }

                User author = data.author;

                if (author != null) {
                    openPersonCenter(author.uid);
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), data.position + 1,
                            String.valueOf(author.uid), "1217", new String[]{"09"});
                }
                break;
            case 4:
                BBSThread threadBar = (BBSThread) extra;
                if (threadBar != null) {
                    // Bar clicks follow barNameAction, and the report carries the thread's
                    // userSignInfo.
                    handleAction(threadBar.barNameAction);
                }
                MainLogicCtrl.statics.reportActivityEvent((TActivity) getActivity(), "",
                        new String[]{threadBar.userSignInfo, "1227", "09"});
                break;
        }
    }
}
