/*
 * Shows the rooms for the index-recommend live source inside a HeaderAdapter, which puts a title
 * header and a footer around a GameLiveAdapter and hides both when there are no rooms. Each
 * onResume requests the live room list for the logged-in uin, and onPause cancels the room
 * user-number request. Results arrive as VideoLive events: code 13 replaces the rooms from the
 * response, code 14 clears them, and both report success to the base module. Tapping the header's
 * go_gamelive_layout runs a LiveTitleClickListener.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.video.VideoLiveManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetLiveRoomListRsp;
import com.tencent.mgcproto.videogiftsysmsgsvr.RoomListItem;
import com.tencent.mgcproto.videogiftsysmsgsvr.SourceType;

import java.util.List;

public class GameLiveUIModule extends UIModule implements Observer
{
	public static String TAG = GameLiveUIModule.class.getSimpleName();

	private GameLiveAdapter adapter = null;
	private HeaderAdapter<GameLiveAdapter> headerAdapter = null;

	View headerView = null;
	View footerView = null;

	@Override
	public void onEvent(Object event) {
		onNotify((Event) event);
	}

	public GameLiveUIModule(BaseFragment f)
	{
		super(f);
	}

	public GameLiveUIModule(TActivity activity)
	{
		super(activity);
	}

	@Override
	public Object getAdapter() {
		return getListAdapter();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The request runs on every resume, so the list is fetched again each time the module
		// resumes.
		VideoLiveManager.getInstance().requestLiveRoomList(MainLogicCtrl.sybLoginManager.getUin(), SourceType.INDEX_RECOMMEND.getValue());
	}

	@Override
	public void onPause()
	{
		super.onPause();
		VideoLiveManager.getInstance().cancelRoomUserNumRequest();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		adapter = new GameLiveAdapter(this);
		// The adapter gets this module so it can take its inflater from the host activity. The
		// header adapter wraps it, and getListAdapter hands out the wrapper.
		headerAdapter = new HeaderAdapter<GameLiveAdapter>(adapter);
		headerView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_somegame_gamelive_module_title, null);
		footerView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_somegame_module_footview, null);
		LinearLayout title = (LinearLayout) headerView.findViewById(R.id.go_gamelive_layout);
		// titleClickListener is set by a field initializer, so it already exists by the time
		// onCreate runs.
		title.setOnClickListener(titleClickListener);
		headerAdapter.addHeader(headerView);
		headerAdapter.addFooter(footerView);
		// When there are no rooms the header and footer disappear as well, so the module shows
		// nothing.
		headerAdapter.setHeaderFooterVisibleWhenEmpty(false);
		EventCenter.getInstance().addUIObserver(this, "VideoLive", 13, 14);
	}

	/**
	 * Shows the given rooms, or clears the list when there are none.
	 * @param rooms
	 */
	private void updateRooms(List<RoomListItem> rooms) {	
		// A null list and an empty list both lead to setDatas(null), so GameLiveAdapter.getCount
		// reports no rows. notifyDataSetChanged then redraws the list.
		if (rooms != null && rooms.size() > 0) {
			adapter.setDatas(rooms);
		} else {
			adapter.setDatas(null);
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onNotify(Event event) 
	{
		// Only VideoLive events are handled, and the source name is compared case-sensitively.
		if ("VideoLive".equals(event.source.name)) {
			Object[] params = (Object[]) event.params;
			switch (event.what) {
				case 13: {
					if (params != null && params.length > 0) {
						GetLiveRoomListRsp rsp = (GetLiveRoomListRsp) params[0];
						// A null response leaves the current rooms in place, while missing params
						// clear them; both cases still report success.
						if (rsp != null) {
							updateRooms(rsp.room_list);
						}
					} else {
						updateRooms((List<RoomListItem>)null);
					}
					onNotifySucc(true);
					break;
				}
				case 14: {
					// A failure clears the rooms and still calls onNotifySucc(true), just as a
					// success does.
					int errorCode = (Integer)params[0];
					updateRooms((List<RoomListItem>)null);
					onNotifySucc(true);
					break;
				}
			}
		}
	}
	
	
	public ListAdapter getListAdapter()
	{
		return headerAdapter;
	}

	View.OnClickListener titleClickListener = new LiveTitleClickListener(this);

}
