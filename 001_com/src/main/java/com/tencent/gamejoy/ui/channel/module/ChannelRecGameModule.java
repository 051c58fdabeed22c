/*
 * Shows recommended game channels through a RecChannelAdapter. onCreate fills it from the cached
 * table, and onResume asks the server again each time the screen returns. Both replies replace the
 * adapter's list in onRequestSuccess. Join and leave events on "ChannelInfo" reach onNotify
 * through receive and update joinFlag on matching entries in place.
 */
package com.tencent.gamejoy.ui.channel.module;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.RecChannelInfo;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.ChannelManager;

import java.util.List;

public class ChannelRecGameModule extends UIModule implements Observer {

	private RecChannelAdapter adapter = null;

	@Override
	public void receive(Event event) {
		onNotify(event);
	}

	@Override
	public Object getContent() {
		return getAdapter();
	}

	public ChannelRecGameModule(BaseFragment fragment) {
		super(fragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adapter = new RecChannelAdapter(getActivity());

		// 13: a channel was joined, 15: a channel was left
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo",
				13, 15);

		ChannelManager.getInstance().getCacheListAsync(RecChannelInfo.class,
				"GameChannelInfo_game_rec", null, 3,
				this);
	}

	@Override
	public void onResume() {
		super.onResume();

		ChannelManager.getInstance().requestGameRecChannels(this);

	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	@Override
	protected void onRequestSuccess(int requestCode, Object data, BaseModuleManager.Datas extra) {

		if (data != null) {
			List<RecChannelInfo> list = (List<RecChannelInfo>) data;
			adapter.setDatas(list);
		}else{
			adapter.setDatas(null);
		}

		// Unlike the combined module, every result ends the refresh, including the one from the
		// cache read.
		finishRefresh(true);
	}

	@Override
	protected void onRequestFailed(int requestCode, int error, String errorMsg, BaseModuleManager.Datas extra) {
		// The adapter is left untouched, so whatever rows it holds stay on screen after a failed
		// request.
		finishRefreshWithMessage(false, errorMsg);
	}

	@Override
	public void onNotify(Event args) {
		if ("ChannelInfo".equals(args.source.name)) {
			List<RecChannelInfo> datas = null;
			switch (args.what) {
			case 13: {
				if (adapter != null && adapter.getCount() > 0) {
					datas = adapter.getDatas();
					if (datas != null && args.params != null) {
						// The event's params must be an Object[] with a Long channel id first;
						// entries whose pindao is null are skipped.
						long pindaoID = (Long) ((Object[]) args.params)[0];
						for (int i = 0; i < datas.size(); i++) {
							RecChannelInfo data = datas.get(i);
							if (data.pindao != null
									&& data.pindao.pindaoId == pindaoID) {
								data.pindao.joinFlag = 1;
							}
						}
						// The edited list is the adapter's own, passed back through setDatas so
						// the new flags reach the rows.
						adapter.setDatas(datas);
					}
				}
			}
				break;
			// Same scan as the join case, but the matching entries are set back to 0.
			case 15: {
				if (adapter != null && adapter.getCount() > 0) {
					datas = adapter.getDatas();
					if (datas != null && args.params != null) {
						long pindaoID = (Long) ((Object[]) args.params)[0];
						for (int i = 0; i < datas.size(); i++) {
							RecChannelInfo data = datas.get(i);
							if (data.pindao != null
									&& data.pindao.pindaoId == pindaoID) {
								data.pindao.joinFlag = 0;
							}
						}
						adapter.setDatas(datas);
					}
				}
			}
				break;
			default:
				break;
			}

		}
	}
}
