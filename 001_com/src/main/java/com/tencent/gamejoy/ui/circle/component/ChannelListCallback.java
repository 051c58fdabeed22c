package com.tencent.gamejoy.ui.circle.component;

import PindaoProto.TGetUserPindaoRsp;
import PindaoProto.TPindaoBriefInfo;

import android.view.View;

import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;

import java.util.List;

/**
 * Fills the panel with the user's channels, from the cache or the server; the panel shows only
 * when there is at least one.
 */
class ChannelListCallback implements BaseModuleManager.ManagerCallback {
	final ChannelPanel panel;

	ChannelListCallback(ChannelPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onStart3() {
	}

	@Override
	public void onSuccess(int paramCmd, Object paramDatst, BaseModuleManager.Datas paramDatas) {
		if (paramDatst instanceof TGetUserPindaoRsp) {
			List<TPindaoBriefInfo> list = ((TGetUserPindaoRsp) paramDatst).userPindaoList;
			panel.channels.clear();
			if (list != null) {
				for (TPindaoBriefInfo info : list) {
					panel.channels.add(new ChannelBriefInfo(info));
				}
			}
		} else if (paramDatst instanceof List) {
			panel.channels.clear();
			for (Object o : (List) paramDatst) {
				if (o instanceof ChannelBriefInfo) {
					panel.channels.add((ChannelBriefInfo) o);
				}
			}
		} else {
			return;
		}
		panel.adapter.notifyDataSetChanged();
		if (panel.numberText != null) {
			panel.numberText.setText(String.valueOf(panel.channels.size()));
		}
		if (panel.rootView != null) {
			panel.rootView.setVisibility(panel.channels.isEmpty() ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onFailure(int paramCmd, int paramCode, String paramMsg, BaseModuleManager.Datas paramDatas) {
	}
}
