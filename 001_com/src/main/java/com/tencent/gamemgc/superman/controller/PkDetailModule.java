/*
 * Loads and shows the players of one battle, winning team first and then losing team. onRefresh
 * builds a GetUserPkDetailFlowBean from the PkBriefInfoBean and hands it to a PkDetailProtoProxy.
 * The proxy encodes a GetUserPkDetailFlowReq, then unzips and parses the reply into a
 * GetUserPkDetailFlowRspBean. The adapter is the proxy's listener: it stores selfDetail as winTeam
 * and otherDetail as loseTeam, or clears both on error. It then posts notifyDataSetChanged to the
 * main looper. getCount and getView read only those two fields. Clicking a player's icon opens
 * that player's PK list.
 */
package com.tencent.gamemgc.superman.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.PKNetIcon;
import com.tencent.gamemgc.common.ui.component.PKUserIcon;
import com.tencent.gamemgc.common.ui.component.uimodule.UIModule;
import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.superman.PKListActivity;
import com.tencent.gamemgc.superman.bean.GetUserPkDetailFlowBean;
import com.tencent.gamemgc.superman.bean.GetUserPkDetailFlowRspBean;
import com.tencent.gamemgc.superman.bean.GetUserStatisticsBean;
import com.tencent.gamemgc.superman.bean.PkBriefInfoBean;
import com.tencent.gamemgc.superman.bean.PkDetailInfoBean;
import com.tencent.gamemgc.superman.bean.PkPlayerInfoBean;
import com.tencent.gamemgc.superman.widget.PkDataInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserPkDetailFlowReq;
import com.tencent.mgcproto.qmcsgamedata_proto.GetUserPkDetailFlowRsp;
import com.tencent.mgcproto.qmcsgamedata_proto.PkDetailKey;
import com.tencent.mgcproto.qmcsgamedata_proto.QMCSDataCmd;
import com.tencent.mgcproto.qmcsgamedata_proto.QMCSGameDataSubCmd;

import java.io.IOException;

import okio.ByteString;

/**
 * Battle detail list. Winning-team players come first, then losing-team players, loaded by a
 * request sent from onRefresh.
 */
public class PkDetailModule extends UIModule{

	private static String TAG = "PkDetailController";
	/**
	 * Bound to the main looper, so adapter refreshes run on the UI thread whichever thread
	 * delivers the proto callback.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private DetailListAdapter adapter = null;
	private PkBriefInfoBean briefInfo;

	public PkDetailModule(Activity activity, PkBriefInfoBean briefInfo) {
		super(activity);

		this.briefInfo = briefInfo;
		adapter = new DetailListAdapter();
	}

	@Override
	public void onRefresh() {
		// Redraws the current rows, which may be from an earlier load, before the new request goes
		// out.
		adapter.notifyDataSetChanged();

		GetUserPkDetailFlowBean params = new GetUserPkDetailFlowBean();
		// The request fields are filled as battle_id into ruid, timestamp into pageIndex and
		// winner_camp_id into battleId. encodeBeans reads them back under the same names.
		params.ruid = briefInfo.battle_id;
		params.pageIndex = briefInfo.timestamp;
		params.battleId = briefInfo.winner_camp_id;
		PkDetailProtoProxy proxy = new PkDetailProtoProxy();
		proxy.sendWithListener(adapter, new GetUserPkDetailFlowBean[]{params});
	}

	@Override
	public Object getAdapter() {
		return adapter;
	}

	private static void log(String msg) {
		ALog.d(TAG, msg);
	}

	class DetailListAdapter extends BaseAdapter implements OnProtoMessagerListener<GetUserPkDetailFlowRspBean, Boolean> {

		/**
		 * Both teams are replaced together by onResult and cleared together by onError.
		 */
		private PkDetailInfoBean winTeam;
		private PkDetailInfoBean loseTeam;

		private DetailListAdapter() {}

		@Override
		public int getCount() {
			// The list is empty whenever the winning team is missing or empty, even if the losing
			// team has players. Otherwise the count is win plus lose, so 5 and 5 give 10 rows.
			if (winTeam != null && winTeam.playerInfoList.size() != 0) {
				int count = winTeam.playerInfoList.size();
				if (loseTeam != null && loseTeam.playerInfoList.size() > 0) {
					count += loseTeam.playerInfoList.size();
				}
				return count;
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			// Positions below the winning count index the winning team and the rest index the
			// losing team. With 5 winners, position 7 is loseTeam[2].
			int winCount = winTeam.playerInfoList.size();
			return position >= winCount ? loseTeam.playerInfoList.get(position - winCount) :
				winTeam.playerInfoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			synchronized(this) {
				// Returns no view when the lists have emptied since the row was requested.
				if (getCount() == 0) {
					return null;
				}
			}
			
			PkPlayerInfoBean data = (PkPlayerInfoBean) getItem(position);
			if (data == null ) {
				return null;
			}

			View view;
			if (convertView != null) {
				view = convertView;
			} else {
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				view = inflater.inflate(R.layout.mgc_superman_pk_detail_user_data, null);
				DetailItemHolder holder = new DetailItemHolder();
				view.setTag(holder);

				holder.titleLayout = (RelativeLayout) view.findViewById(R.id.ll_pk_detail_title);
				holder.titleBg = (ImageView) view.findViewById(R.id.iv_pk_detail_title_bg);
				holder.titleText = (TextView) view.findViewById(R.id.tv_pk_detail_title_text);
				holder.teamInfo = (PkDataInfo) view.findViewById(R.id.pk_data_team_info);
				holder.userIcon = (PKUserIcon) view.findViewById(R.id.iv_user_icon);
				holder.nameText = (TextView) view.findViewById(R.id.tv_user_name);
				holder.levelText = (TextView) view.findViewById(R.id.tv_user_level);
				holder.skillIcons = new PKNetIcon[6];
				holder.skillIcons[0] = (PKNetIcon) view.findViewById(R.id.iv_user_skill_icon1);
				holder.skillIcons[1] = (PKNetIcon) view.findViewById(R.id.iv_user_skill_icon2);
				holder.skillIcons[2] = (PKNetIcon) view.findViewById(R.id.iv_user_skill_icon3);
				holder.skillIcons[3] = (PKNetIcon) view.findViewById(R.id.iv_user_skill_icon4);
				holder.skillIcons[4] = (PKNetIcon) view.findViewById(R.id.iv_user_skill_icon5);
				holder.skillIcons[5] = (PKNetIcon) view.findViewById(R.id.iv_user_skill_icon6);
				holder.userInfo = (PkDataInfo) view.findViewById(R.id.pk_data_user_info);
				holder.meIcon = (ImageView) view.findViewById(R.id.iv_pk_dtail_me_icon);
				holder.mvpIcon = (ImageView) view.findViewById(R.id.iv_pk_dtail_mvp_icon);
				
				// The holder is stored on the icon as well, so the click listener can read the
				// userId and userName of whichever player is currently bound.
				holder.userIcon.setTag(holder);
				holder.userIcon.setOnClickListener(new UserIconClickListener(this));
			}

			DetailItemHolder holder = (DetailItemHolder) view.getTag();
			int winCount = winTeam.playerInfoList.size();
			// A team header shows only on the first row of each team, at position 0 for winners
			// and at position winCount for losers. With 5 winners the headers sit at 0 and 5. The
			// header is hidden on other rows because recycled views may carry one.
			if (position != 0 && position != winCount) {
				holder.titleLayout.setVisibility(View.GONE);
			} else {
				holder.titleLayout.setVisibility(View.VISIBLE);
				if (position == 0) {
					holder.titleBg.setImageResource(R.drawable.mgc_superman_pk_dtail_victory);
					holder.titleText.setText("胜利方");
				} else {
					holder.titleBg.setImageResource(R.drawable.mgc_superman_pk_dtail_defeat);
					holder.titleText.setText("失败方");
				}
				if (position == 0) {
					holder.teamInfo.setData(winTeam.valueInfoList);
				} else {
					holder.teamInfo.setData(loseTeam.valueInfoList);
				}
			}

			holder.userIcon.setUserInfo(data.heroUrl);
			holder.nameText.setText(data.playerName);
			holder.levelText.setText(String.format("Lv%d", data.level));
			int k = 0;
			// Fills up to six slots from itemInfoList. The second loop then resets the remaining
			// slots to the default image so a recycled row shows no stale icons. For example, four
			// items fill slots 0–3 and put the default image in 4–5.
			for (k = 0; k < 6 && k < data.itemInfoList.size(); k++) {
				holder.skillIcons[k].setDefaultImg(R.drawable.mgc_superman_pk_dtail_skill_default);
				holder.skillIcons[k].setSkillInfo(data.itemInfoList.get(k).url);
			}
			for (; k < 6; k++) {
				holder.skillIcons[k].setImageResource(R.drawable.mgc_superman_pk_dtail_skill_default);
			}
			holder.userInfo.setData(data.valueInfoList);
			if (data.mvpFlag == 1) {
				holder.mvpIcon.setVisibility(View.VISIBLE);
			} else {
				holder.mvpIcon.setVisibility(View.GONE);
			}
			// The "me" mark appears only when a current ruid exists and equals this player's
			// roleId.
			if (GetUserStatisticsBean.getCurrentRuid() != null 
					&& GetUserStatisticsBean.getCurrentRuid().equals(data.roleId)) {
				holder.meIcon.setVisibility(View.VISIBLE);
			} else {
				holder.meIcon.setVisibility(View.GONE);
			}
			// Copied on every bind so a click on a recycled row refers to the player now shown.
			holder.userId = data.roleId;
			holder.userName = data.playerName;
			return view;
		}

		private void postRefresh() {
			handler.post(new AdapterRefreshTask(this));
		}
		
		@Override
		public void onError(ProtoError error) {
			log("onError:" + error.toString());

			// Clearing both teams drops getCount to 0, so a failed load shows an empty list.
			winTeam = null;
			loseTeam = null;
			postRefresh();
		}

		@Override
		public void onResult(Boolean recvCacheData, GetUserPkDetailFlowRspBean data) {
			winTeam = data.selfDetail;
			loseTeam = data.otherDetail;
			postRefresh();
		}
	}

	static class DetailItemHolder {
		RelativeLayout titleLayout;
		ImageView titleBg;
		TextView titleText;
		PkDataInfo teamInfo;
		PKUserIcon userIcon;
		TextView nameText;
		TextView levelText;
		PKNetIcon[] skillIcons;
		PkDataInfo userInfo;
		ImageView mvpIcon;
		ImageView meIcon;
		/**
		 * Set in getView for the click listener rather than for display.
		 */
		String userId;
		String userName;

		private DetailItemHolder() {}
	}

	public class PkDetailProtoProxy extends ProtoMessager {

		private GetUserPkDetailFlowBean requestBean;
		
		@Override
		protected byte[] encode(Object... params) {
			// onRefresh passes a GetUserPkDetailFlowBean[] array, which is what this cast expects.
			return encodeBeans((GetUserPkDetailFlowBean[]) params);
		}

		@Override
		public Object parse(byte[] rsp) throws IOException {
			return parseResponse(rsp);
		}
		
		@Override
		protected int getCmd() {
			// This command and sub-command pair selects the PK detail flow request.
			return QMCSDataCmd.CMD_QMCSGAMEDATA.getValue();
		}

		@Override
		protected int getSubCmd() {
			return QMCSGameDataSubCmd.SUBCMD_GetUserPkDetailFlow.getValue();
		}

		protected byte[] encodeBeans(GetUserPkDetailFlowBean... params) {
			GetUserPkDetailFlowReq.Builder req = new GetUserPkDetailFlowReq.Builder();
			if(params != null && params.length > 0) {
				// Only the first bean is used. Its ruid and pageIndex form the PkDetailKey, and
				// battleId goes into winner_camp_id, each string UTF-8 encoded.
				requestBean = params[0];
				PkDetailKey key = new PkDetailKey(ByteString.encodeUtf8(requestBean.ruid), requestBean.pageIndex);
				req.key = key;
				req.winner_camp_id = ByteString.encodeUtf8(requestBean.battleId);
			}
			log("query params{ruid:" + StringUtils.byteStringToUtf8(req.key.battle_id)
					+ ";timestamp:" + PBDataUtils.intOrZero(req.key.timestamp) + "}");
			return req.build().toByteArray();
		}

		public GetUserPkDetailFlowRspBean parseResponse(byte[] data) throws IOException {
			try {
				// The whole reply is unzipped before protobuf parsing. Any exception, including
				// one from unzipping, is logged and yields null.
				GetUserPkDetailFlowRsp rsp = (GetUserPkDetailFlowRsp) parseResponse(ZipUtils.unzip(data, 0, data.length), GetUserPkDetailFlowRsp.class);
				if (rsp != null) {
					log("result:" + rsp.result);

					GetUserPkDetailFlowRspBean rspBean = new GetUserPkDetailFlowRspBean();
					// A missing result becomes 0 through intOrZero.
					rspBean.retCode = PBDataUtils.intOrZero(rsp.result);
					rspBean.errMsg = StringUtils.byteStringToUtf8(rsp.errmsg);

					// Both team details are built only when we_info is present. Otherwise
					// selfDetail and otherDetail keep the bean's defaults.
					if(rsp.we_info != null) {
						rspBean.selfDetail = new PkDetailInfoBean(rsp.we_info);
						rspBean.otherDetail = new PkDetailInfoBean(rsp.enemy_info);
					}

					return rspBean;
				} else {
					return null;
				}
			} catch (Exception e) {
				ALog.e(TAG, String.format("parseResponse error:%s", e.getMessage()));
				return null;
			}
		}
	}

	/**
	 * Opens the clicked player's PK list; it is the master's own list when the player is the
	 * current role.
	 */
	private static class UserIconClickListener implements View.OnClickListener {
		private final DetailListAdapter adapter;

		UserIconClickListener(DetailListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			DetailItemHolder holder = (DetailItemHolder) v.getTag();
			if (holder == null || holder.userId == null) {
				return;
			}
			// equals with a null current ruid is false, so no current role means the list opens as
			// another player's.
			boolean isMaster = holder.userId.equals(GetUserStatisticsBean.getCurrentRuid());
			PKListActivity.start(v.getContext(), holder.userId, holder.userName, isMaster);
		}
	}

	/**
	 * Redraws the list with the teams just received.
	 */
	private static class AdapterRefreshTask implements Runnable {
		private final DetailListAdapter adapter;

		AdapterRefreshTask(DetailListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void run() {
			// Makes the list call getCount and getView again against the winTeam and loseTeam just
			// stored.
			adapter.notifyDataSetChanged();
		}
	}
}
