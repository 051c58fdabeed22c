/*
 * Feeds a medal list adapter from "ChannelMedal" events. onCreate builds a ChannelMedalAdapter
 * with the click listener given at construction and subscribes to event codes 4, 6 and 5. Each
 * notification passes its first parameter to setMedalData, which groups medals into rows and
 * replaces the adapter's data. The host gets the adapter through getContent or getAdapter.
 * onCreate must run before any event arrives or getAdapter is called, because it is what creates
 * the adapter.
 */
package com.tencent.gamejoy.ui.channel.information.modules;

import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.information.ChannelMedalActivity;
import com.tencent.gamejoy.ui.channel.information.ChannelMedalAdapter;
import com.tencent.gamejoy.ui.channel.information.data.MedalInfo;

import java.util.ArrayList;
import java.util.List;

import pindaomedal_proto.TGetUserMedalRsp;

public class MedalModule extends UIModule implements Observer {
    private ChannelMedalAdapter adapter;
    private ArrayList<MedalInfo> medalInfos;
    private View.OnClickListener clickListener;

    @Override
    public void dispatchEvent(Object event) {
        // Any object that is not an Event makes this cast throw ClassCastException.
        onNotify((Event) event);
    }

    @Override
    public Object getContent() {
        return getAdapter();
    }

    public MedalModule(BaseFragment fragment, View.OnClickListener clickListener) {
        super(fragment);
        this.clickListener = clickListener;
    }

    public MedalModule(TActivity activity, View.OnClickListener clickListener) {
        super(activity);
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        adapter = new ChannelMedalAdapter(getActivity(), clickListener);
        medalInfos = new ArrayList<MedalInfo>();
        // All three subscribed codes take the same path, because onNotify does not look at
        // event.what.
        EventCenter.getInstance().addUIObserver(this, "ChannelMedal", 4, 6, 5);
    }

    public ChannelMedalAdapter getAdapter() {
        return adapter;
    }
    
    /**
     * Walks medal_infos once and pairs each medal with the next one when both have the same
     * medal_type. For example, types A, A, B, A give the rows (A,A), (B,none), (A,none). A null
     * list leaves the adapter as it is, and an empty list sets no rows.
     */
    public void setMedalData(TGetUserMedalRsp rsp) {
        if (rsp.medal_infos != null) {
            List<ChannelMedalActivity.PairMedalBaseInfo> datas = new ArrayList<ChannelMedalActivity.PairMedalBaseInfo>();
            for (int i = 0; i < rsp.medal_infos.size(); ++i) {
                ChannelMedalActivity.PairMedalBaseInfo pairMedalInfo = new ChannelMedalActivity.PairMedalBaseInfo();
                pairMedalInfo.firstInfo = rsp.medal_infos.get(i);
                // Two consecutive medals of the same type share one row
                if (i + 1 < rsp.medal_infos.size()) {
                    // Both medal_type values must be non-null, because intValue unboxes them.
                    if (rsp.medal_infos.get(i).medal_type.intValue() == rsp.medal_infos.get(i + 1).medal_type.intValue()) {
                        pairMedalInfo.secondInfo = rsp.medal_infos.get(i + 1);
                        // Moves past the partner so the loop's ++i lands on the next medal that is
                        // not yet paired.
                        i = i + 1;
                    } else {
                        pairMedalInfo.secondInfo = null;
                    }
                } else {
                    pairMedalInfo.secondInfo = null;
                }
                datas.add(pairMedalInfo);
            }
            adapter.setDatas(datas);
        }
    }
    
    @Override
    public void onNotify(Event event) {
        if ("ChannelMedal".equals(event.source.name)) {
            Object[] data = (Object[]) event.params;
            // params must be an array with at least one element, and a non-null first element must
            // be a TGetUserMedalRsp.
            if (data[0] != null) {
                setMedalData((TGetUserMedalRsp) data[0]);
            }
        }
    }
}
