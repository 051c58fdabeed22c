/*
 * Fills and handles the header of the live video page in one of two modes chosen at construction.
 * TV station mode shows a game picture and station name; anchor mode shows the anchor's avatar,
 * name and fellow count. bindRoomInfo stores the room id and puts a game id or a User in the
 * avatar's tag, which onClick later reads to open the game detail or the anchor's profile page.
 * Fellow count changes arrive as deltas through updateFellowCount. Clicks on the room button are
 * passed on through a separate OperObservable with code 7.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import TelreZo.TGetVideoPlayRoomInfoRsp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.Observable;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.mgcproto.videogiftsysmsgsvr.AttrInfo;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetSybRoomInfoRsp;
import com.tencent.mgcproto.videogiftsysmsgsvr.RoomInfoTidDefine;

/**
 * 视频直播页面的头部面板
 */
public class VideoLiveDetailHeaderPanel extends Observable implements
		Handler.Callback, View.OnClickListener {

	private Context context;
	private GamejoyAvatarImageView avatarView;
	private TextView nameView;
	private TextView fellowNumView;
	private TextView roomNameView;
	private boolean isTvMode = true;
	public TextView roomOperButton;

	private View headerView;
	private int fellowCount;
	private String roomId;

	@SuppressLint("NewApi")
	public VideoLiveDetailHeaderPanel(Context context, View chatHeaderView,
			boolean isTvMode) {
		super("VideoDetail");
		this.context = context;
		this.headerView = chatHeaderView;

		avatarView = (GamejoyAvatarImageView) chatHeaderView
				.findViewById(R.id.feed_title_user_avatar);
		avatarView.setDuplicateParentStateEnabled(false);
		nameView = (TextView) chatHeaderView.findViewById(R.id.tv_user_name);
		// This check reads the constructor argument, because the field is assigned only at the
		// end. In TV mode fellowNumView stays null, and the fellow count methods then do nothing.
		if (!isTvMode) {
			fellowNumView = (TextView) chatHeaderView
					.findViewById(R.id.fellow_num);
		}
		roomNameView = (TextView) chatHeaderView.findViewById(R.id.tv_room_name);
		roomOperButton = (TextView) chatHeaderView.findViewById(R.id.room_oper_btn);

		avatarView.setOnClickListener(this);
		roomOperButton.setOnClickListener(this);

		// 观察者
		operObservable = new OperObservable();
		
		// Assigned last, yet updateRoomNameFromAttrs, bindRoomInfo and onClick all read this
		// field.
		this.isTvMode = isTvMode;
	}

	@SuppressLint("NewApi")
	public void updateRoomNameFromAttrs(GetSybRoomInfoRsp rsp) {
		if (rsp == null) {
			return;
		}

		if (null == rsp) {
			return;
		}

		// TV mode ignores the attributes. Otherwise, the first attribute whose tid matches the
		// room name tid sets the room name text.
		if (isTvMode) {

		} else {
			// 获取房间名称
			for (AttrInfo key : rsp.attr_list) {

				if (key.tid.longValue() == RoomInfoTidDefine.TID_RoomName.getValue()) {

					roomNameView.setText(ProtoUtils.fromByteString(key.str_value));

					break;
				}
			}
		}

	}

	@SuppressLint("NewApi")
	public void bindRoomInfo(TGetVideoPlayRoomInfoRsp rsp) {
		if (rsp == null) {
			return;
		}

		if (null == rsp) {
			return;
		}

		if (isTvMode) {
			// roomId comes from the station id here and from the anchor room id below. onClick
			// reports it, so it stays null until this method runs.
			this.roomId = String.valueOf(rsp.tvStationId);
			// 房间名称和电视台名称
			
			avatarView.setAsyncImageUrl(rsp.gamePictureUrl);
			// The game id tag is cast back to Long when the avatar is clicked.
			avatarView.setTag(rsp.gameId);
			
			roomNameView.setText(rsp.gameName + "电视台");
			nameView.setText(rsp.videoTitle);
		} else {
			this.roomId = String.valueOf(rsp.anchorRoomId);

			// 设置主播名称
			avatarView.loadAvatar(rsp.lAnchorSybId);
			User user = new User();
			user.uid = rsp.lAnchorSybId;
			// A User carrying only the anchor id becomes the tag that onClick uses to open the
			// profile.
			avatarView.setTag(user);
			
			nameView.setText(rsp.anchorName);

			fellowNumView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置主播人数
	 */
	public void setFellowCount(int fellowCount) {
		this.fellowCount = fellowCount;
		if (fellowNumView != null) {
			// A count below 1, such as 0 or a negative value after decrements, hides the view,
			// though its text is still set.
			if (fellowCount < 1) {
				fellowNumView.setVisibility(View.GONE);
			} else {
				fellowNumView.setVisibility(View.VISIBLE);
			}
			fellowNumView.setText(fellowCount + "");
		}
	}

	public void setFellowNumColor(int color) {
		if (fellowNumView != null) {
			fellowNumView.setTextColor(color);
		}
	}

	/**
	 * 更新主播人数
	 * 
	 * @param updateCount
	 */
	public void updateFellowCount(int updateCount) {
		// 需要先设置颜色，再更新数
		if (-1 == updateCount) {
			// A decrease sets color CT0 and an increase sets CT3; any other delta keeps the
			// current color. For example, a count of 5 with delta -1 becomes 4, shown in CT0.
			setFellowNumColor(context.getResources().getColor(R.color.CT0));
		} else if (1 == updateCount) {
			setFellowNumColor(context.getResources().getColor(R.color.CT3));
		}

		this.fellowCount += updateCount;
		setFellowCount(fellowCount);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feed_title_user_avatar:
			if (isTvMode) {
				// 跳转电视台，跳转qqgame应用
				try {
					// A null or non-Long tag, as before bindRoomInfo has run, throws here and is
					// caught below, skipping the game page.
					long gameId = (Long) v.getTag();

					String url = "sybapp://game/zone?version=" + 0
							+ "&andGameLabel=" + gameId + "&iosGameLabel="
							+ 0 + "&originate=" + 0 + "&tab_tag_id=" + 4;
					QQGameDetailActivity.start(context, gameId);
					// 添加不同电视台观看的次数的统计
					MainLogicCtrl.statics.reportActivityEventFull((TActivity) context,
							1, "",
							"200",
							"7");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// 主播个人资料页
				User user = (User) v.getTag();
				if (user != null)
					PersonCenterActivity.start(context, user.uid);
			}
			
			// This report runs after either branch, with the room id from bindRoomInfo.
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) context,
					1, roomId,
					"1217",
					"03");
			
			break;

		// 房间操作按钮
		case R.id.room_oper_btn:
			// Listeners of operObservable receive code 7 for the room button.
			operObservable.notifyNormal(7);
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returning false means no message is handled here.
		return false;
	}

	private OperObservable operObservable;
}
