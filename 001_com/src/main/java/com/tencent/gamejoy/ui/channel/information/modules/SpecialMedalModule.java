/*
 * Feeds a ChannelMedalAdapter with special medals from "ChannelMedal" events for codes 7, 9 and 8.
 * It uses the same rules for pairing medals into rows as the regular medal list. onCreate creates
 * the adapter with the supplied click listener and registers the subscription, so it must run
 * before events arrive or getAdapter is called. Each notification hands its first parameter to
 * setGrailData, which replaces the adapter's rows.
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

import pindaomedal_proto.TGetUserGrailRsp;

public class SpecialMedalModule extends UIModule implements Observer {
    private ChannelMedalAdapter adapter;
    private ArrayList<MedalInfo> medalInfos;
    private View.OnClickListener clickListener;

    @Override
    public void dispatchEvent(Object event) {
        // The cast throws ClassCastException for anything that is not an Event.
        onNotify((Event) event);
    }

    @Override
    public Object getContent() {
        return getAdapter();
    }

    public SpecialMedalModule(BaseFragment fragment, View.OnClickListener clickListener) {
        super(fragment);
        this.clickListener = clickListener;
    }

    public SpecialMedalModule(TActivity activity, View.OnClickListener clickListener) {
        super(activity);
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        adapter = new ChannelMedalAdapter(getActivity(), clickListener);
        medalInfos = new ArrayList<MedalInfo>();
        // onNotify ignores event.what, so codes 7, 9 and 8 are all handled alike.
        EventCenter.getInstance().addUIObserver(this, "ChannelMedal", 7, 9, 8);
    }

    public ChannelMedalAdapter getAdapter() {
        return adapter;
    }
    
    /**
     * Pairs a grail entry with the next one only when their medal_type values match. For example,
     * types X, Y, Y give the rows (X,none), (Y,Y). A null grail_infos leaves the adapter
     * untouched.
     */
    public void setGrailData(TGetUserGrailRsp rsp) {
        if (rsp.grail_infos != null) {
            List<ChannelMedalActivity.PairMedalBaseInfo> datas = new ArrayList<ChannelMedalActivity.PairMedalBaseInfo>();
            for (int i = 0; i < rsp.grail_infos.size(); ++i) {
                ChannelMedalActivity.PairMedalBaseInfo pairMedalInfo = new ChannelMedalActivity.PairMedalBaseInfo();
                pairMedalInfo.firstInfo = rsp.grail_infos.get(i);
                // Two consecutive medals of the same type share one row
                if (i + 1 < rsp.grail_infos.size()) {
                    // medal_type must not be null on either entry, since intValue unboxes it.
                    if (rsp.grail_infos.get(i).medal_type.intValue() == rsp.grail_infos.get(i + 1).medal_type.intValue()) {
                        pairMedalInfo.secondInfo = rsp.grail_infos.get(i + 1);
                        // Skips the partner so it is not placed in a row a second time.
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
            // be a TGetUserGrailRsp.
            if (data[0] != null) {
                setGrailData((TGetUserGrailRsp) data[0]);
            }
        }
    }
}
