/*
 * Binds VideoInfo items into item_setting_video rows, reusing each row's ViewHolder through the
 * view tag, and routes clicks on the avatar, the game name and the whole row. A row click picks
 * its target from videoSourceType and videoStatus: a web page, the detail page, local playback or
 * a status toast. pickMode turns playback and detail opening into handing the chosen video back to
 * the calling activity as its result. selfFlag is set when the given uin equals the login uin, and
 * it selects the owner's variants of playback and detail.
 */
package com.tencent.gamejoy.ui.setting.Video.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.bbs.TopicActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.video.VideoPlayerActivity;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;

import java.util.ArrayList;

/**
 * 视频列表适配器
 * 
 */
public class MyVideoUIAdapter extends SafeAdapter<VideoInfo> implements
		View.OnClickListener {

	private long uin;

	public class SettingVideoItemData {

	}

	UIModule<ListAdapter> uiModule = null;

	private Context context;
	LayoutInflater inflater;
	/**
	 * When true, choosing a video returns it as the activity result instead of opening it.
	 */
	private boolean pickMode;
	/** 0 表示列表属于当前登录用户 */
	private int selfFlag = -1;

	public MyVideoUIAdapter(UIModule<ListAdapter> p_window, boolean pickMode, long uin) {

		uiModule = p_window;
		this.uin = uin;
		this.pickMode = pickMode;
		// context is assigned only when the module's activity is a TActivity, and the inflater is
		// taken from it right after.
		if (uiModule != null && uiModule.getActivity() != null
				&& (uiModule.getActivity() instanceof TActivity)) {
			context = (TActivity) uiModule.getActivity();
		}
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Example: a uin equal to the login uin gives selfFlag 0; any other uin keeps -1.
		if (uin == MainLogicCtrl.sybLoginManager.getLoginUin()) {
			selfFlag = 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		boolean needInflate = false;
		getDatas().size();
		// A view with no tag, or with a tag that is not a ViewHolder, is replaced by a freshly
		// inflated row.
		if (null == convertView || convertView.getTag() == null) {
			needInflate = true;
		} else {
			Object tag = convertView.getTag();
			if (tag instanceof ViewHolder) {
				viewHolder = (ViewHolder) tag;
			} else {
				needInflate = true;
			}
		}

		if (needInflate) {
			convertView = inflater.inflate(R.layout.item_setting_video, null);
			viewHolder = new ViewHolder(convertView);
			// 1-based row number used in click reports; it is set only when a row view is
			// inflated, not when one is reused.
			viewHolder.position = position + 1;
			viewHolder.avatar.setOnClickListener(this);
			viewHolder.gameName.setOnClickListener(this);
			viewHolder.rootLayout.setOnClickListener(this);
			convertView.setTag(viewHolder);
		}
		// Example: with 3 items, position 2 hides its divider while positions 0 and 1 show it.
		if (position == getCount() - 1) {
			viewHolder.divider.setVisibility(View.GONE);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
		}
		VideoInfo item = getItem(position);
		if (item != null) {
			// 用户头像
			viewHolder.avatar.setAsyncImageUrl(item.faceUrl);
			/* 标记 */
			viewHolder.avatar.setTag(item);
			viewHolder.avatar.setVipIconSmall(item.flag);
			viewHolder.userName.setText(item.nickName);
			// An empty game name hides both the label and the name; INVISIBLE keeps their space in
			// the layout.
			if (item.gameName.equals("")) {
				viewHolder.txt.setVisibility(View.INVISIBLE);
				viewHolder.gameName.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.txt.setVisibility(View.VISIBLE);
				viewHolder.gameName.setVisibility(View.VISIBLE);
				viewHolder.gameName.setText(item.gameName);
			}
			// onClick reads these tags back to find which video was tapped.
			viewHolder.gameName.setTag(item);

			// 视频封面
			if (!TextUtils.isEmpty(item.picUrl)) {
				viewHolder.cover.setAsyncImageUrl(item.picUrl);
			} else {
				// Without a cover URL the bundled default image is shown.
				viewHolder.cover.setImageResource(R.drawable.video_upload_def);
			}

			// 视频描述
			viewHolder.descView.setText(item.fileDesc);

			// 播放次数
			viewHolder.playTime.setText(Tools.number2Text(item.playNum));

			// 上传时间
			viewHolder.uptime.setText(DateUtil.formatDateTime(item.date * 1000L));
			// Kept on the holder for the row click. The upload time above converts item.date from
			// seconds by multiplying by 1000L, a long, so 1,500,000,000 becomes 1,500,000,000,000
			// ms, beyond the int range.
			viewHolder.videoInfo = item;
		}
		return convertView;
	}

	@Override
	public void onClick(View p_v) {
		switch (p_v.getId()) {
		case R.id.user_avatar: // 头像
			// 跳转到个人中心
			VideoInfo tagg = (VideoInfo) p_v.getTag();
			PersonCenterActivity.start(context, tagg.uid);
			break;
		case R.id.video_gameName: // 跳转到相关游戏
			VideoInfo info = (VideoInfo) p_v.getTag();
			if(info!=null){
				// Source types 4 and 5 open a non-empty videoListUrl in a web view; every other
				// type opens the game detail page for gameId.
				if(info.videoSourceType==4||info.videoSourceType==5){
					if(info.videoListUrl!=null){
						String url = info.videoListUrl;
						if(url!= null && !url.equals("")){
							SubWebViewActivity.startWithNavigation(DLApp.getAppContext(),url, true);
						}
					}
					
					}else {
					if(info.videoSourceType==0){
					QQGameDetailActivity.start(context, info.gameId);	
					}else{
					QQGameDetailActivity.start(context, info.gameId);
				}
			}}
			break;
		case R.id.root:
			// Reads the ViewHolder from the clicked view's tag; a null holder or a null video does
			// nothing.
			ViewHolder holder = (ViewHolder) p_v.getTag();
			if (holder != null && holder.videoInfo != null) {
				// Example routes: type 0 opens the detail page with this adapter's uin; type 2
				// with status 1 goes to openDetail; type 2 with status 3 shows the status 3
				// message when there is no local file and plays the file when there is one.
				if (holder.videoInfo.videoSourceType != 5 && holder.videoInfo.videoSourceType != 4) {
					if (holder.videoInfo.videoSourceType == 0) {
						VideoDetailActivity.showVideoDetail(context, holder.videoInfo.videoId,
								uin, holder.videoInfo.nickName);
						MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, holder.position,"","16");
						break;
					}
					// 状态 1 为发布成功，其余状态提示或播放本地视频
					if (holder.videoInfo.videoStatus != 1) {
						String statusStr = "";
						switch (holder.videoInfo.videoStatus) {
						case 0:
							statusStr = "努力发布中，小主稍安勿躁";
							break;
						case 2:
							statusStr = "发布失败，请重新上传视频吧！";
							break;
						case 3:
							statusStr = "审核未通过，小主选择其他视频分享吧！";
							break;
						case 5:
							statusStr = "努力审核中，小主稍安勿躁";
							break;
						default:
							break;
						}
						if (TextUtils.isEmpty(holder.videoInfo.localSourceUrl)) {
							if (holder.videoInfo.videoSourceType != 4) {
								Toast.makeText(context, statusStr, Toast.LENGTH_SHORT).show();
							}
							break;
						}
						playVideo(holder.videoInfo);
						MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, holder.position,"","16");
						break;
					}
					openDetail(holder.videoInfo);
					break;
				}
				// 来源类型 4、5 打开网页地址
				if(holder.videoInfo.cloudSourceUrl!=null && !holder.videoInfo.cloudSourceUrl.equals("")){
					String url = holder.videoInfo.cloudSourceUrl;
					if(url!= null && !url.equals("")){
						SubWebViewActivity.startWithNavigation(DLApp.getAppContext(),url, true);	
						MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, holder.position,"","15");
					}
				}
			}
			break;
		}
	}

	public static class ViewHolder {
		public LinearLayout rootLayout;
		public View divider;
		public AvatarImageView avatar; // 用户头像
		public TextView userName; // 发布者的名字
		public CellTextView descView; // 视频的描述
		public GameJoyAsyncMarkImageView cover; // 视频的封面
		public TextView gameName; // 相关游戏
		public TextView txt;
		public TextView uptime; // 上传时间
		public TextView playTime; // 播放次数
		public View itemView; // item
		public VideoInfo videoInfo; // 关联视频数据
		public int position;

		public ViewHolder(View itemView) {
			rootLayout = (LinearLayout) itemView.findViewById(R.id.root);
			divider = itemView.findViewById(R.id.divider);
			avatar = (AvatarImageView) itemView.findViewById(R.id.user_avatar); // 头像
			userName = (TextView) itemView.findViewById(R.id.user_name); // 发布者的名字
			descView = (CellTextView) itemView
					.findViewById(R.id.video_desc); // 视频的描述
			cover = (GameJoyAsyncMarkImageView) itemView
					.findViewById(R.id.video_cover); // 视频的封面
			txt = (TextView) itemView.findViewById(R.id.txt);
			gameName = (TextView) itemView.findViewById(R.id.video_gameName); // 相关游戏
			uptime = (TextView) itemView.findViewById(R.id.video_uptime);
			playTime = (TextView) itemView.findViewById(R.id.video_playtime);
			this.itemView = itemView;
		}
	}

	/**
	 * Pick mode returns the video with result code -1 (Activity.RESULT_OK) and closes the screen;
	 * the owner gets the player started with the extra argument 1, and anyone else gets the plain
	 * player.
	 */
	private void playVideo(VideoInfo video) {
		if (pickMode) {
			// The intent serves only as result data for the caller; its TopicActivity target is
			// not started here.
			Intent i = new Intent(context, TopicActivity.class);
			i.putExtra("VideoPlayerActivity.videoInfo", video);
			((Activity) context).setResult(-1, i);
			((Activity) context).finish();
		} else if (selfFlag == 0) {
			VideoPlayerActivity.start(context, video,
					1);
		} else {
			VideoPlayerActivity.start(context, video);

		}
	}

	/**
	 * For the owner, the detail page opens with the login uin and nickname, and only when the
	 * login user's info is found; for others it opens with uin 0 and an empty name.
	 */
	private void openDetail(VideoInfo video) {
		if (pickMode) {
			Intent i = new Intent(context, TopicActivity.class);
			i.putExtra("VideoPlayerActivity.videoInfo", video);
			((Activity) context).setResult(-1, i);
			((Activity) context).finish();
		} else if (selfFlag == 0) {
			long loginUin = MainLogicCtrl.sybLoginManager.getLoginUin();
			BusinessUserInfo loginUserInfo = MainLogicCtrl.userInfoService
					.getUserInfo(loginUin, false, null);
			if (video != null && loginUserInfo != null) {
				VideoDetailActivity.showVideoDetail(context, video.videoId,
						loginUin, loginUserInfo.getNickName());
			}
		} else {
			if (video != null) {
				VideoDetailActivity.showVideoDetail(context, video.videoId, 0L,
						"");
			}
		}
	}

	@Override
	public int getCount() {
		// getDatas must return an ArrayList or null; null or an empty list gives a count of 0.
		ArrayList<VideoInfo> datas = (ArrayList<VideoInfo>) getDatas();
		if (datas != null && datas.size() != 0) {
			return datas.size();
		}
		return 0;
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the item id, so an id follows the row slot, not the video.
		return position;
	}

}
