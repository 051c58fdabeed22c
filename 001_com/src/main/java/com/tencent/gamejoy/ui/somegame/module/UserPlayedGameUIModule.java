/*
 * Lists recently played games under a title that has a "more" link, followed by a footer. onCreate
 * fills the adapter from the manager's recent games and subscribes to "CampGameInfo" codes 3 and
 * 4. reload asks the manager for a new list, which arrives through onNotify and resets both the
 * data and the link's visibility. onDestroy removes the observer.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.camp.CampGameManager;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;

import java.util.ArrayList;

public class UserPlayedGameUIModule extends UIModule<ListAdapter> implements Observer {
	public static final String TAG = UserPlayedGameUIModule.class.getSimpleName();

	private UserPlayedGameUIAdapter adapter = null;
	
	private HeaderAdapter<UserPlayedGameUIAdapter> headerAdapter = null;
	
	private TextView moreText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		adapter = new UserPlayedGameUIAdapter(this);
        headerAdapter = new HeaderAdapter<UserPlayedGameUIAdapter>(adapter);
        
        View titleView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_somegame_userplayergame_module_title, null);
        View footView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_somegame_module_footview, null);
        
        headerAdapter.addHeader(titleView);
        headerAdapter.addFooter(footView);
        headerAdapter.setHeaderFooterVisibleWhenEmpty(false);
        
        // Read from the inflated header so that onNotify can show or hide the link.
        moreText = (TextView) titleView.findViewById(R.id.more_text);
        
        EventCenter.getInstance().addUIObserver(this, "CampGameInfo", 3, 4);
        
        ArrayList<RecentGameDbData> list = CampGameManager.getInstance().getRecentGames();
        adapter.setDatas(list);
	}
	
	@Override
	public void reload() {
		super.reload();
		CampGameManager.getInstance().requestRecentGames();
	}

    @Override
	public ListAdapter getContent() {
		return headerAdapter;
	}

	public UserPlayedGameUIModule(BaseFragment target) {
		super(target);
	}

    /**
     * Built at field initialization with this module; it is attached to moreText only when a list
     * has more than three games.
     */
    private View.OnClickListener moreClickListener = new MoreClickListener(this);
    @Override
    public void onNotify(Event event) {
		Object[] param = (Object[]) event.params;
		switch (event.what) {
		// Code 3 carries the list in param[0]: four or more entries show the more link, while
		// three or fewer hide it. Code 4 clears the data but leaves moreText as it was, and both
		// codes end the refresh.
		case 3:
			if(param != null && param.length > 0)
			{
				ArrayList<RecentGameDbData> list = (ArrayList<RecentGameDbData>) param[0];
				if(list != null &&list.size() > 3){
					moreText.setVisibility(View.VISIBLE);
					moreText.setOnClickListener(this.moreClickListener);
				}else{
					moreText.setVisibility(View.GONE);
				}
				adapter.setDatas(list);
			}else{
				moreText.setVisibility(View.GONE);
				adapter.setDatas(null);
			}
			finishRefresh(true);
			break;
		case 4:
			adapter.setDatas(null);
			finishRefresh(true);
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Drops the registration made in onCreate so no further events reach this module.
		EventCenter.getInstance().removeObserver(this);
	}
}
