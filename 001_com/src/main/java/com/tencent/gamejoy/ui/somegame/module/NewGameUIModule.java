/*
 * Shows at most five new games in a list with a title header and a footer. onCreate builds the
 * adapter and its header wrapper, subscribes to "FindGame" codes 3 and 4, and fills the list from
 * the cached games. reload clears the adapter's reserved ids and asks for a new load, whose result
 * arrives through onNotify. Every path goes through setGames, which copies up to the first five
 * entries into the shared games list and redraws.
 */
package com.tencent.gamejoy.ui.somegame.module;

import GameJoyNewGameProto.TNewGameInfo;

import android.os.Bundle;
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
import com.tencent.gamejoy.business.somegame.NewGameManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class NewGameUIModule extends UIModule<ListAdapter> implements Observer {
	
    public static String TAG = NewGameUIModule.class.getSimpleName();
    
	/**
	 * Created in onCreate; reload uses it, so onCreate must run first.
	 */
	private NewGameAdapter gameAdapter = null;
	private HeaderAdapter<NewGameAdapter> headerAdapter = null;
	
	ArrayList<TNewGameInfo> games = new ArrayList<TNewGameInfo>();
	public NewGameUIModule(BaseFragment target) {
		super(target);
	}
	public NewGameUIModule(TActivity target) {
		super(target);
	}

    View titleView = null;
    View footView = null;

	@Override
	public void reload() {
		super.reload();
		gameAdapter.clearReservedGames();
		NewGameManager.getInstance().loadNewGames();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameAdapter = new NewGameAdapter(this);
		headerAdapter = new HeaderAdapter<NewGameAdapter>(gameAdapter);
		
        titleView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_somegame_module_title, null);
        footView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_somegame_module_footview, null);
		
        headerAdapter.addHeader(titleView);
        headerAdapter.addFooter(footView);
        // Header and footer are hidden while the adapter has no rows.
        headerAdapter.setHeaderFooterVisibleWhenEmpty(false);
		EventCenter.getInstance().addUIObserver(this, "FindGame", 3, 4);

		setGames(NewGameManager.getInstance().getCachedNewGames());

	}
	
	/**
	 * A non-empty list clears games and refills it with at most five entries; seven entries keep
	 * indexes 0 to 4. A null or empty list sets the adapter's data to null but leaves games
	 * unchanged.
	 */
	private void setGames(ArrayList<TNewGameInfo> list){

		if(list != null && list.size() > 0){
			games.clear();
			games.add(list.get(0));
			if(list.size() > 1)
				games.add(list.get(1));
			if(list.size() > 2)
				games.add(list.get(2));
			if(list.size() > 3)
				games.add(list.get(3));
			if(list.size() > 4)
				games.add(list.get(4));
			if(games != null && games.size() > 0)
				gameAdapter.setDatas(games);
			else
				gameAdapter.setDatas(null);
		}
		else
			gameAdapter.setDatas(null);
		gameAdapter.notifyDataSetChanged();
		
	}
	@Override
	public void onNotify(Event event) {
		Object[] param = (Object[]) event.params;
		switch (event.what) {
		// Code 3 carries the list in param[0], and code 4 empties the list; both end the refresh.
		case 3://新游列表
			if(param != null && param.length > 0)
			{
				setGames((ArrayList<TNewGameInfo>)param[0]);
			}
			else
				setGames(null);
			finishRefresh(true);
			break;
		case 4://新游列表
			setGames(null);
			finishRefresh(true);
			break;

		}
	}

    @Override
	public ListAdapter getContent() {
		return headerAdapter;
	}


}
