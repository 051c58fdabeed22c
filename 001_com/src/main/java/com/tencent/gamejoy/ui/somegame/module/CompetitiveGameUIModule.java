/*
 * Keeps the competitive game recommendation list current. On create it asks FindGameManager to
 * refresh, shows up to five cached games, and registers for FindGame events 1 and 2. Event 1
 * carries a new game list that replaces the adapter data, again cut to the first five, and ends
 * the refresh as a success. Event 2 ends the refresh with the message in params[1]. The protocol
 * request is FindGameManager's recommendation request, and onBackPressed loads another page or
 * finishes with a hint when no pages remain.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.os.Bundle;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.somegame.FindGameManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.game.GameInfo;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class CompetitiveGameUIModule extends UIModule
        implements AbsListView.OnScrollListener, Observer
{
    private static final String TAG = CompetitiveGameUIModule.class.getSimpleName();

    /**
     * Forwards whatever the event center delivers to onNotify; the cast assumes it is an Event.
     */
    @Override
    public void handleEvent(Object event) {
        onNotify((Event) event);
    }

    @Override
    public Object getContent() {
        return getListAdapter();
    }

    private CompetitiveGameAdapter adapter;


    public CompetitiveGameUIModule(TActivity activity)
    {
        super(activity);
    }

    public CompetitiveGameUIModule(BaseFragment f)
    {
        super(f);
    }

    @Override
    public QQGameProtocolRequest getProtocolRequest()
    {
        return FindGameManager.getInstance().createRecommendRequest();
    }

    public ListAdapter getListAdapter()
    {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The adapter has to exist before the cached games are applied below and before any
        // FindGame event arrives.
        adapter = new CompetitiveGameAdapter(this);

        RLog.info(TAG, "CompetitiveGameUIModule>>>OnCreate");

        // The cache is read after the refresh starts; whatever it holds is shown until an event 1
        // list replaces it.
        FindGameManager.getInstance().refreshGames();
        ArrayList<GameInfo> cachedGames = FindGameManager.getInstance().getCachedGames();
        // A null or empty cache leaves the adapter empty. With eight cached games, only indexes 0
        // to 4 are copied into a new list, so this path never gives the adapter more than five.
        if (cachedGames != null && cachedGames.size() > 0)
        {
            // show at most five games
            if (cachedGames.size() <= 5) {
                adapter.setDatas(cachedGames);
            } else {
                ArrayList<GameInfo> newData = new ArrayList<GameInfo>();
                for (int i=0; i<5; ++i) {
                    newData.add(cachedGames.get(i));
                }
                adapter.setDatas(newData);
            }
        }

        // Subscribes to FindGame event codes 1 and 2, the two cases onNotify handles.
        EventCenter.getInstance().addUIObserver(this, "FindGame", 1, 2);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {

    }

    // loads the next page; the base UIModule has no such hook to override
    public boolean onBackPressed()
    {
        if (FindGameManager.getInstance().hasMorePages())
        {
            FindGameManager.getInstance().loadNextPage();
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "200", "12");
        } else
        {
            finishRefreshWithHint(false);
        }
        // Returns true in both branches, so the press always counts as handled.
        return true;
    }

    @Override
    public void onNotify(Event event)
    {
        // Ignores null events and any source other than FindGame; the source name is compared
        // without regard to case.
        if (event == null || !"FindGame".equalsIgnoreCase(event.source.name))
        {
            return;
        }
        Object[] params = (Object[]) event.params;
        Log.v("TAG", "hasMoreInforFlow>>>" + FindGameManager.getInstance().hasMorePages());
        switch (event.what) {
            case 1:
                ArrayList<GameInfo> newData = (ArrayList<GameInfo>) params[0];
                // A null or empty list keeps the current rows but still ends the refresh as a
                // success.
                if (newData != null && newData.size() > 0) {
                    if (newData.size() <= 5) {
                        adapter.setDatas(newData);
                    } else {
                        ArrayList<GameInfo> filterData = new ArrayList<GameInfo>();
                        for (int i=0; i<5; ++i) {
                            filterData.add(newData.get(i));
                        }
                        adapter.setDatas(filterData);
                    }
                }
                finishRefresh(true);
                break;
            case 2:
                DLog.error(TAG, "REQUEST FAILED");
                // params[1] is cast to the failure message; params[0] is not read in this case.
                finishRefreshWithMessage(false, (String) params[1]);
                break;
        }
    }

}
