/*
 * Fills ChannelScoreLvAdapter with a user's daily score entries, two per row. onCreate creates the
 * adapter and subscribes to "ChannelMedal" codes 1, 3 and 2. For codes 1 and 3, the response in
 * params[1] goes to setScoreData, with the event code used as the adapter mode; code 2 clears the
 * adapter. setScoreData also keeps the last response and a flat copy of its score list.
 */
package com.tencent.gamejoy.ui.channel.information.modules;

import PindaoProto.TGetUserPindaoScoreLevelInfoRsp;
import PindaoProto.TUserTodayScore;

import android.os.Bundle;

import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.information.ChannelScoreLvAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScoreLvModule extends UIModule implements Observer {
    private ChannelScoreLvAdapter adapter;
    /**
     * Holds the last response that setScoreData accepted; it is stored only when that response's
     * score list is non-null.
     */
    private TGetUserPindaoScoreLevelInfoRsp scoreRsp;
    private ArrayList<TUserTodayScore> todayScores;

    @Override
    public void dispatchEvent(Object event) {
        onNotify((Event) event);
    }

    @Override
    public Object getContent() {
        return getAdapter();
    }

    public ScoreLvModule(BaseFragment fragment) {
        super(fragment);
    }

    public ScoreLvModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        adapter = new ChannelScoreLvAdapter(getActivity());
        todayScores = new ArrayList<TUserTodayScore>();
        EventCenter.getInstance().addUIObserver(this, "ChannelMedal", 1, 3, 2);
    }

    public ChannelScoreLvAdapter getAdapter() {
        return adapter;
    }

    /**
     * One adapter row. second is null only on the last row of a list with an odd number of
     * entries.
     */
    public static class PairTUserTodayScore {
        public TUserTodayScore first;
        public TUserTodayScore second;
    }
    
    /**
     * Pairs entries strictly by position, with no type check: five scores give the rows (0,1),
     * (2,3), (4,none). The mode is set before the new rows, and a null score list leaves the
     * response, mode, rows and copy unchanged.
     */
    public void setScoreData(TGetUserPindaoScoreLevelInfoRsp rsp, int mode) {
        if (rsp.vUserTodayScoreList != null) {
            scoreRsp = rsp;
            adapter.setMode(mode);
            List<PairTUserTodayScore> datas = new ArrayList<PairTUserTodayScore>();
            // Scores are shown two per row
            for (int i = 0; i < rsp.vUserTodayScoreList.size(); ++i) {
                PairTUserTodayScore pairTScore = new PairTUserTodayScore();
                pairTScore.first = rsp.vUserTodayScoreList.get(i);
                if (i + 1 < rsp.vUserTodayScoreList.size()) {
                    pairTScore.second = rsp.vUserTodayScoreList.get(i + 1);
                    // Moves past the partner so the next row starts two entries later.
                    i = i + 1;
                } else {
                    pairTScore.second = null;
                }
                datas.add(pairTScore);
            }
            adapter.setDatas(datas);
            todayScores.clear();
            // Replaces the flat copy as a whole, so it matches the list just handed to the
            // adapter.
            todayScores.addAll(rsp.vUserTodayScoreList);
        }
    }

    @Override
    public void onNotify(Event event) {
        if ("ChannelMedal".equals(event.source.name)) {
            switch (event.what) {
                case 1: {
                    Object[] data = (Object[]) event.params;
                    // A null or short parameter array, or a null response, returns early, which
                    // skips finishRefresh.
                    if (data != null && data.length > 1) {
                        // params[0] must be a non-null Long, because this cast unboxes it and a
                        // null would throw.
                        long pindaoId = (Long) data[0];
                        TGetUserPindaoScoreLevelInfoRsp rsp = (TGetUserPindaoScoreLevelInfoRsp) data[1];
                        if (rsp != null) {
                            setScoreData(rsp, 1);
                        } else return;
                    } else return;
                    break;
                }

                case 2:
                    adapter.setDatas(null);
                    break;

                case 3: {
                    Object[] data = (Object[]) event.params;
                    if (data != null && data.length > 1) {
                        TGetUserPindaoScoreLevelInfoRsp rsp = (TGetUserPindaoScoreLevelInfoRsp) data[1];
                        if (rsp != null) {
                            setScoreData(rsp, 3);
                        } else return;
                    } else return;
                    break;
                }

                default:
                    break;
            }
        }
        // Reached for code 2, for any other code, for other sources, and after a successful load.
        finishRefresh(false);
    }
}
