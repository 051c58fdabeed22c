/*
 * Shows the games of one group in a floating panel. Construction sets the title and layout,
 * registers a chart observer with the DataModel singleton and then asks DataModel for the group's
 * game list. setGameList fills the adapter, whose rows show an asynchronously loaded icon and a
 * name. endPanel unregisters the observer, pairing the registration made at construction.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import TelreZo.TUnitBaseInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.ContributionChartObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgamemi.plugin.support.v6.app.FloatViewIntent;

import java.util.ArrayList;
import java.util.List;

public class GroupGameListLayout extends BaseFloatPanel {
	private ListView gameList;
	private List<TUnitBaseInfo> games = new ArrayList<>();
	/**
	 * Boxed copy of the id given to the constructor; it is unboxed when the list is requested.
	 */
	private Long groupId;
	private ContributionChartObserver chartObserver;
	GroupGameAdapter adapter = new GroupGameAdapter();

	public GroupGameListLayout(Context context, long groupId) {
		super(context);
		
		this.groupId = groupId;
		initLayout();
	}

	private void initLayout() {
		setTitleRes(R.string.chatplug_group_game_list);

		setTitleMode(2);
		setCloseVisible(8);
		setContentView(R.layout.chatplug_gang_group_game_list_main);

		// Registered here and removed in endPanel. Registration happens before initGameList sends
		// the list request.
		chartObserver = new GroupGameChartObserver(this);
		DataModel.getInstance(getContext()).registerObserver(chartObserver);

		initGameList();
	}

	private void initGameList() {
		gameList = (ListView) findViewById(R.id.game_list);
		// The adapter is attached before the request goes out, so a later setGameList call updates
		// a list that is already set up.
		gameList.setAdapter(adapter);
		gameList.setOnItemClickListener(new GroupGameItemClickListener(this));

		DataModel.getPlatformFactory().openWithFlag(getContext(), "", "", false);
		DataModel.getInstance(getContext()).requestGroupGameList(this.groupId.longValue());
	}

	/**
	 * A null list and an empty list are both passed to the adapter as null; any other list
	 * replaces the current rows.
	 */
	public void setGameList(List<TUnitBaseInfo> games) {
		if ((games != null) && (games.size() > 0)) {
			adapter.setDatas(games);
		}else {
			adapter.setDatas(null);
		}
	}

	@Override
	protected void onNewIntent(FloatViewIntent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void endPanel() {
		super.endPanel();
		DataModel.getInstance(getContext()).unregisterObserver(chartObserver);
	}

	public class GroupGameAdapter extends SafeAdapter<TUnitBaseInfo> {
		@Override
		public View getView(int position, View convertView, ViewGroup viewgroup) {
			GroupGameListLayout.ViewHolder holder = null;

			// Reuses the recycled row only when its tag is this panel's ViewHolder. Otherwise it
			// inflates a new row and caches its icon and name views in the tag.
			if ((convertView != null) && (convertView.getTag() instanceof GroupGameListLayout.ViewHolder)) {
				holder = (GroupGameListLayout.ViewHolder) convertView.getTag();
			} else {
				holder = new GroupGameListLayout.ViewHolder();
				convertView = View.inflate(GroupGameListLayout.this.getContext(), R.layout.chatplug_gang_group_game_item, null);
				holder.icon = ((AsyncImageView) convertView.findViewById(R.id.match_game_item_icon));
				holder.nameView = ((TextView) convertView.findViewById(R.id.match_game_item_name));
				convertView.setTag(holder);
			}
			bindView(holder, getItem(position));
			return convertView;
		}

		/**
		 * Expects a non-null item. The icon loads asynchronously from iconUrl, while the name is
		 * set at once.
		 */
		private void bindView(GroupGameListLayout.ViewHolder holder, TUnitBaseInfo data) {
			holder.icon.setAsyncImageUrl(data.iconUrl);
			holder.nameView.setText(data.gameName);
		}
	}

	public class ViewHolder {
		AsyncImageView icon;
		TextView nameView;
		
	}
}
