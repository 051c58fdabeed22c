/*
 * Drives the hot-game list: it builds a HotGameAdapter, fills it from CampGameManager's cached
 * unplayed games, reloads with a fresh request and asks for further pages on demand. Lists arrive
 * through "CampGameInfo" events. Code 5 replaces the adapter data and ends the refresh as
 * successful; code 6 ends it as failed. Both pass CampGameManager.hasMoreGames() along, so the
 * list knows whether more pages exist.
 */
package com.tencent.gamejoy.ui.camp;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.camp.CampGameManager;
import com.tencent.gamejoy.model.game.GameInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class HotGameUIModule extends UIModule implements Observer {
    private HotGameAdapter adapter = null;

    @Override
    public void handleEvent(Object data) {
        onNotify((Event) data);
    }

    @Override
    public Object getContent() {
        return getAdapter();
    }

    public HotGameUIModule(BaseFragment fragment) {
        super(fragment);
    }

    public HotGameUIModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventCenter.getInstance().addUIObserver(this, "CampGameInfo", 5, 6);

        adapter = new HotGameAdapter(getActivity());

        //尝试加载缓存数据
        ArrayList<GameInfo> list = CampGameManager.getInstance().getUnplayedGames();
        // The cached list is passed to notifyNormal with code 5, the code that onNotify treats as
        // a loaded list.
        CampGameManager.getInstance().notifyNormal(5, list);
    }

    @Override
    public void reload() {
        super.reload();
        CampGameManager.getInstance().requestCompetitiveGames(true);
        DLog.info("HotGameAdapter", "onRefresh");
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public boolean hasMoreData() {
        // Each call issues a request with false before it reads hasMoreGames, so asking whether
        // more data exists also starts a load.
        CampGameManager.getInstance().requestCompetitiveGames(false);
        return CampGameManager.getInstance().hasMoreGames();
    }

    @Override
    public void onNotify(Event event) {

        if (event != null && "CampGameInfo".equalsIgnoreCase(event.source.name)) {
            Object[] params = (Object[]) event.params;

            switch (event.what) {
                case 5:
                    // A code-5 event without params keeps the current data but still finishes the
                    // refresh.
                    if (null != params && params.length > 0) {
                        ArrayList<GameInfo> hotGameList = (ArrayList<GameInfo>) params[0];
                        adapter.setDatas(hotGameList);
                    }

                    // 通知view刷新完毕
                    finishRefresh(true);
                    finishRefreshWithState(true, CampGameManager.getInstance().hasMoreGames(), "");
                    break;
                case 6:
                    finishRefresh(false);
                    finishRefreshWithState(false, CampGameManager.getInstance().hasMoreGames(), "");
                    break;
                default:
                    break;

            }

        }
    }

}
