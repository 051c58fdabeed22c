/*
 * Feeds a list of recommended channels into a RecChannelAdapter and keeps each entry's joined
 * state in step with channel events. The mode field, set before onCreate, picks which cache is
 * read at creation and which server request runs on every resume. Both results arrive in
 * onRequestSuccess, which replaces the adapter's data. Join and leave events on the "ChannelInfo"
 * source, such as the one ChannelRecGameAdapter sends after a successful follow, reach onNotify
 * through receive and change joinFlag on matching entries.
 */
package com.tencent.gamejoy.ui.channel.module;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.RecChannelInfo;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.ChannelManager;

import java.util.List;

public class ChannelRecCombineModule extends UIModule implements Observer {

	private RecChannelAdapter adapter = null;
	/**
	 * Holds 0 or 1 as described at setRecommendType. For any other value onCreate reads nothing
	 * from cache, while onResume treats every non-zero value like 1.
	 */
	private int mode = 0;

	@Override
	public void receive(Event event) {
		onNotify(event);
	}

	@Override
	public Object getContent() {
		return getAdapter();
	}

	public ChannelRecCombineModule(BaseFragment fragment) {
		super(fragment);
	}

	/**
	 * 0: recommended channels, 1: channels the user may like. Set before onCreate.
	 */
	public void setRecommendType(int type) {
		this.mode = type;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adapter = new RecChannelAdapter(getActivity());

		if(mode==0){
			ChannelManager.getInstance().getCacheListAsync(RecChannelInfo.class,
					"ChannelBriefInfo_CombineRecChannel", null,
					3, this);
		}else if(mode==1){
			ChannelManager.getInstance().getAllCacheDataAsync(RecChannelInfo.class,
					3, this);
		}

		// 13: a channel was joined, 15: a channel was left
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo",
				13, 15);
	}

	@Override
	public void onResume() {
		super.onResume();
		if(mode==0){
			ChannelManager.getInstance().requestCombineRecChannels(this, 0, 6);
		}else{
			ChannelManager.getInstance().requestUserRecChannels(this, 0, 6);
		}
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	protected void onRequestSuccess(int requestCode, Object data, BaseModuleManager.Datas extra) {

		// A null result clears the adapter rather than keeping the old rows.
		if (data!= null) {
			List<RecChannelInfo> list = (List<RecChannelInfo>) data;
			adapter.setDatas(list);
		}else{
			adapter.setDatas(null);
		}

		// The cache reads in onCreate pass 3, so a result with code 3 only fills the list from
		// cache and leaves finishRefresh to the server reply.
		if (requestCode != 3) {
			finishRefresh(true);
		}

	}

	@Override
	protected void onRequestFailed(int requestCode, int error, String errorMsg, BaseModuleManager.Datas extra) {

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
						// params must be an Object[] whose first element is a Long channel id; any
						// other shape fails at these casts.
						long pindaoID = (Long) ((Object[]) args.params)[0];
						for (int i = 0; i < datas.size(); i++) {
							RecChannelInfo data = datas.get(i);
							if (data.pindao != null
									&& data.pindao.pindaoId == pindaoID) {
								data.pindao.joinFlag = 1;
							}
						}
						// The list from getDatas is edited in place and passed back through
						// setDatas so the changed flags are shown.
						adapter.setDatas(datas);
					}
				}
			}
				break;
			case 15: {
				if (adapter != null && adapter.getCount() > 0) {
					datas = adapter.getDatas();
					if (datas != null && args.params != null) {
						long pindaoID = (Long) ((Object[]) args.params)[0];
						// Every entry is scanned and reset to not joined here, as in the join
						// case above.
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
	
	/**
	 * Writes the same field as setRecommendType. The cache source is only chosen in onCreate, but
	 * onResume reads the field each time.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}
}
