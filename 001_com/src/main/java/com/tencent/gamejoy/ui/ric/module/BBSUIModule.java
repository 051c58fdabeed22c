/*
 * Runs the BBS topic section in the same shape as the other showcase modules. onCreate seeds a
 * BBSAdapter from the manager's cached topic showcases and subscribes to "RichInContent" events 9
 * and 10. Those events carry refreshed data or an error. onElementClick receives clicks from the
 * adapter's child views. For each click type it dispatches the related action or opens the
 * author's person center, then sends statistics.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.ric.RichInContentManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.ric.BBSTopic;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.List;

public class BBSUIModule extends UIModule implements Observer, OnShowcaseElementClickListener {
    /**
     * Built in onCreate, which must run before getContent or onNotify touch it.
     */
    private BBSAdapter adapter;

    public BBSUIModule(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BBSAdapter(this);
        adapter.setDatas(RichInContentManager.getInstance().getBbsTopicShowcases());
        // Event 9 carries the new showcase list at params index 0; event 10 carries the error
        // message at index 1.
        EventCenter.getInstance().addUIObserver(this, "RichInContent", 9, 10);
    }

    @Override
    public ListAdapter getContent() {
        return adapter;
    }

    @Override
    public QQGameProtocolRequest getProtocolRequest() {
        return RichInContentManager.getInstance().newBbsShowcaseRequest();
    }

    @Override
    public void onNotify(Event event) {
        // Returns early for null events and for events whose source name is not "RichInContent",
        // ignoring case.
        if (event == null || !"RichInContent".equalsIgnoreCase(event.source.name)) {
            return;
        }

        Object[] obj = (Object[]) event.params;
        List bbsTopicList;
        switch (event.what) {
            case 9:
                bbsTopicList = (List) obj[0];
                adapter.setDatas(bbsTopicList);
                // Ends the refresh as successful only after the adapter holds the new list.
                finishRefresh(true);
                break;
            case 10:
                String errMsg = (String) obj[1];
                finishRefreshWithMessage(false, errMsg);
                break;
        }
    }

    @Override
    public void onElementClick(View source, int type, Object extra) {
        // Type 1 is a topic, 2 a topic's author, 3 the showcase nav action and 4 a topic's board;
        // any other type does nothing.
        switch (type) {
            case 1:
                BBSTopic topic = (BBSTopic) extra;
                if (topic != null) {
                    handleAction(topic.action);

                    // Slot positions 0 to 5 map in order to label stats 2138 through 2143; for
                    // example, position 4 gives 2142. Any other position keeps -1, so only the
                    // event code is reported.
                    int statId = -1;
                    switch (topic.position) {
                        case 0:
                            statId = 2138;
                            break;
                        case 1:
                            statId = 2139;
                            break;
                        case 2:
                            statId = 2140;
                            break;
                        case 3:
                            statId = 2141;
                            break;
                        case 4:
                            statId = 2142;
                            break;
                        case 5:
                            statId = 2143;
                            break;
                        default:
                            break;
                    }

                    // trace is "0" unless the topic's action exists and has a non-empty trace.
                    String trace = "0";

                    if (topic.action != null) {
                        if (!TextUtils.isEmpty(topic.action.trace)) {
                            trace = topic.action.trace;
                        }
                    }

                    if (statId != -1) {
                        MainLogicCtrl.statics.reportEventLabel(statId, trace);
                    }

                    // The slot is reported one-based, so position 0 goes out as 1, with the code
                    // array {"08"}.
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) getActivity(), topic.position + 1, trace,
                            new String[]{"08"});
                }
                break;
            case 2:
                // For author clicks the extra is the whole topic, so both the author and the slot
                // position come from it.
                BBSTopic data = (BBSTopic) extra;
                if (data == null) {
                    break;
                }

                User author = data.author;
                if (author != null) {
                    openPersonCenter(author.uid);
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), data.position + 1,
                            String.valueOf(author.uid), "1217", new String[]{"08"});
                }
                // Counted whenever the topic is non-null, even if it has no author.
                MainLogicCtrl.statics.reportEventWithValue(2137, 1);
                break;
            case 3:
                Action action = (Action) extra;
                handleAction(action);
                MainLogicCtrl.statics.reportEventWithValue(2144, 1);
                // Nav clicks report a fixed index of 1 with an empty trace.
                MainLogicCtrl.statics.reportActivityEventCode((TActivity) getActivity(), 1, "", new String[]{"12"});
                break;
            case 4:
                BBSTopic topicBar = (BBSTopic) extra;
                if (topicBar != null) {
                    // Board clicks follow boardAction rather than the topic's own action, and the
                    // report carries boardName.
                    handleAction(topicBar.boardAction);
                }
                MainLogicCtrl.statics.reportActivityEvent((TActivity) getActivity(), "",
                        new String[]{topicBar.boardName, "1227", "09"});
                break;
        }
    }
}
