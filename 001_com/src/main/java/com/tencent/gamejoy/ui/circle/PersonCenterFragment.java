/*
 * Builds the signed-in user's personal center screen. It has a pull-zoom header showing avatar,
 * background, gender, nickname, signature and follow and fan counts, plus entries that each open
 * another screen and send a statistics report. onCreateView inflates the layout once and caches
 * it, then runs initViews, bindListeners, refreshUserInfo and registerObservers in that order,
 * because the later steps use the views found by initViews. The userInfo field is reloaded from
 * the user-info service on resume, on unhide, and on login, follow and video events that
 * EventCenter delivers to onNotify. A separate unread badge is driven by redPointCount through
 * updateMessageEntry, which takes its avatar either from the chat data model or from an
 * asynchronous MessageAvatarCallback lookup.
 */
package com.tencent.gamejoy.ui.circle;

import TelreZo.TUserInfo;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.NetEnvManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.UserInfo;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.qqdownloader.GameJoyMainTitleBarLogic;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.mine.MineChannelActivity;
import com.tencent.gamejoy.ui.circle.friendDynamic.FriendDynamicActivity;
import com.tencent.gamejoy.ui.circle.widgt.PullZoomView;
import com.tencent.gamejoy.ui.favorite.MyFavoriteActivity;
import com.tencent.gamejoy.ui.friend.MyFollowingListActivity;
import com.tencent.gamejoy.ui.game.GameManagerActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;
import com.tencent.gamejoy.ui.messagecenter.MessageCenterActivity;
import com.tencent.gamejoy.ui.setting.GameHallSettingActivity;
import com.tencent.gamejoy.ui.setting.Video.SettingVideoAcitivity;
import com.tencent.gamejoy.ui.topic.PostTopicActivity;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.msgcenter.MsgCenterManager;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PersonCenterFragment extends GameJoyFragment implements View.OnClickListener, Observer
{

	/**
	 * Tag for the debug and error log calls in this class.
	 */
	static final String TAG = PersonCenterFragment.class.getSimpleName();

	private GamejoyAvatarImageView avatarImage;// 头像

	private AvatarImageView friendDynamicAvatar;// 好友动态头像
	private ImageView sexIcon;
	private TextView nickText;
	private TextView followNumText;// 关注数
	private TextView funsNumText;// 粉丝数
	private FrameLayout messageIconLayout;// 消息
	private AvatarImageView messageAvatar;
	private TextView unreadText;
	/**
	 * Unread total shown in the badge; bindListeners and onHiddenChanged set it from
	 * titleBarLogic, a red point code 3 event sets it from params, and code 4 resets it to 0.
	 */
	private int redPointCount;
	private LinearLayout followLayout;// 关注
	private LinearLayout funsLayout;// 粉丝
	private RelativeLayout postLayout;// 动态
	private RelativeLayout topicLayout;// 话题
	private RelativeLayout favoriteLayout;// 我的收藏
	private RelativeLayout gameManagerLayout;// 游戏管理＆我的游戏
	private RelativeLayout channelLayout;// 频道
	private RelativeLayout messageLayout;// 消息中心
	private RelativeLayout personInfoLayout;// 个人信息
	private RelativeLayout settingLayout;// 设置
	private RelativeLayout dynamicLayout;// 好友动态
	private RelativeLayout dynamicIconLayout;// 动态layout
	private RelativeLayout myVideoLayout; // 我的视频
	private TextView descText;
	private GameJoyAsyncImageView bgImage;
	/**
	 * One callback instance is reused by every lookup started in updateMessageEntry; it writes
	 * into messageAvatar, so it must not fire before initViews has run.
	 */
	private CommentUserInfoProxy.CallBack messageCallback = new MessageAvatarCallback();
	/**
	 * Head picture URL of the last matched message-center user, kept after the callback sets it on
	 * messageAvatar.
	 */
	private String messageAvatarUrl;
	/**
	 * Receives the user records requested in updateMessageEntry and shows the head picture of the
	 * record whose uuid equals the message center's current id, or the game-channel drawable when
	 * none matches; it does nothing when the message center has no last message content.
	 */
	class MessageAvatarCallback implements CommentUserInfoProxy.CallBack
	{
		@Override
		public void onUserInfo(final Map<String, CommentUserInfoProxy.UserInfo> userData)
		{
			// The id is read again at callback time rather than carried over from the request.
			String tempId = MsgCenterManager.getInstance().getSybId();
			if (MsgCenterManager.getInstance().getLastMsgContent() != null)
			{
				Iterator<Map.Entry<String, CommentUserInfoProxy.UserInfo>> iterator = userData.entrySet().iterator();

				boolean isMine = false;
				while (iterator.hasNext())
				{
					Map.Entry<String, CommentUserInfoProxy.UserInfo> entry = iterator.next();
					// Calling equals on each record's uuid requires every returned record to have
					// a non-null uuid; a null tempId simply never matches.
					if (entry.getValue().uuid.equals(tempId))
					{
						CommentUserInfoProxy.UserInfo userInfo = entry.getValue();
						messageAvatarUrl = userInfo.headPicUrl;
						messageAvatar.setAsyncImageUrl(messageAvatarUrl);// 设置头像头像
						isMine = true;
						// Stops at the first match, so only one avatar is applied.
						break;
					}
				}

				if (!isMine)
				{
					// 设置游戏频道头像
					messageAvatar.setImageResource(R.drawable.message_game_online);
				}
			}

		}
	}

	/**
	 * Found by the same view id as bgImage; refreshUserInfo and the UserInfo code 4 event set the
	 * background through this reference.
	 */
	private GameJoyAsyncImageView bgImageAlt = null;

	/**
	 * Uin of the signed-in user, captured on first view creation and again on login success; it
	 * stays 0 until then, and the friend events and onHiddenChanged query the service with it.
	 */
	private long ownUserId = 0;

	/**
	 * Given to every getUserInfo call in this class; PersonCenterHandler is built with this
	 * fragment.
	 */
	private Handler userInfoHandler = new PersonCenterHandler(this);



	/**
	 * Latest profile of the signed-in user; it is null until the service returns one, and
	 * refreshUserInfo draws nothing while it is null.
	 */
	BusinessUserInfo userInfo;

	private View rootView;

	private PullZoomView pullZoomView;

	/**
	 * Created in bindListeners, so onHiddenChanged, updateMessageEntry and the message entry click
	 * all rely on bindListeners having run first.
	 */
	private GameJoyMainTitleBarLogic titleBarLogic;

	@Override
	public void receive(Event ev)
	{
		// Every EventCenter event is routed into onNotify, which dispatches it.
		onNotify(ev);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Setup runs once per fragment instance; later calls reuse the cached view, so observers
		// are registered only once and the profile is not queried again here.
		if (rootView == null)
		{
			rootView = inflater.inflate(R.layout.me_fragment_pull_zoom_view, container, false);
			pullZoomView = (PullZoomView) rootView.findViewById(R.id.pzv);
			pullZoomView.setIsParallax(true);
			pullZoomView.setIsZoomEnable(true);
			pullZoomView.setSensitive(1.5f);
			pullZoomView.setZoomTime(500);

			pullZoomView.setOnScrollListener(new PersonCenterScrollListener(this));
			pullZoomView.setOnPullZoomListener(new PersonCenterPullZoomListener(this));


			// The uin is read before the first query so ownUserId is set for the friend events
			// that use it later.
			ownUserId = MainLogicCtrl.sybLoginManager.getUin();
			// The result may be null, in which case refreshUserInfo draws nothing and the header
			// fills in on a later resume, login or UserInfo event.
			userInfo = MainLogicCtrl.userInfoService.getUserInfo(ownUserId, true, userInfoHandler);

			// initViews must come first: bindListeners and refreshUserInfo call methods on the
			// views it looks up, with no null checks on most of them.
			initViews();
			bindListeners();
			refreshUserInfo();
			registerObservers();
		}

		// 复用缓存的根视图前先从旧的父容器中移除
		if (rootView.getParent() != null)
		{
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	private void registerObservers()
	{
		// UserInfo codes 2 and 4 are registered together; each code registered here has to have a
		// case in onNotify, or its events are dropped.
		EventCenter.getInstance().addUIObserver(this, "UserInfo", 2, 4);
		EventCenter.getInstance().addUIObserver(this, "syblogin", 1);
		EventCenter.getInstance().addUIObserver(this, "syblogin", 2);
		EventCenter.getInstance().addUIObserver(this, "syblogin", 3);
		EventCenter.getInstance().addUIObserver(this, "friend", 17);
		EventCenter.getInstance().addUIObserver(this, "friend", 18);
		EventCenter.getInstance().addUIObserver(this, "friend", 19);
		// Codes 10 and 9 are registered; onNotify shares one switch for friend and VideoLive
		// events, so only 9 (grouped with friend 17) triggers a reload, and 10 falls to default.
		EventCenter.getInstance().addUIObserver(this, "VideoLive", 10, 9);
		// Code 3 carries a new unread count and code 4 clears the badge, as handled in onNotify.
		EventCenter.getInstance().addUIObserver(this, "UserHasRedPoint", 3, 4);
	}


	/**
	 * 初始化控件
	 */
	private void initViews()
	{
		// Each id is cast to a concrete widget class, so the layout must declare every id here
		// with a matching widget type.
		messageLayout = (RelativeLayout) rootView.findViewById(R.id.person_center_message_layout);
		bgImage = (GameJoyAsyncImageView) rootView.findViewById(R.id.person_center_bg);

		postLayout = (RelativeLayout) rootView.findViewById(R.id.person_center_2_layout);
		topicLayout = (RelativeLayout) rootView.findViewById(R.id.person_center_3_layout);
		favoriteLayout = (RelativeLayout) rootView.findViewById(R.id.person_center_4_layout);
		gameManagerLayout = (RelativeLayout) rootView.findViewById(R.id.person_center_5_layout);
		personInfoLayout = (RelativeLayout) rootView.findViewById(R.id.person_center_7_layout);
		settingLayout = (RelativeLayout) rootView.findViewById(R.id.person_center_8_layout);
		channelLayout = (RelativeLayout) rootView.findViewById(R.id.person_center_channel_layout);
		dynamicLayout = (RelativeLayout) rootView.findViewById(R.id.person_center_dynamic_layout);
		dynamicIconLayout = (RelativeLayout) rootView.findViewById(R.id.dynamic_icon_layout);
		lastLayout = (LinearLayout) rootView.findViewById(R.id.linear_last);
		messageContainer = (LinearLayout) rootView.findViewById(R.id.message_container);
		descText = (TextView) rootView.findViewById(R.id.user_desc);

		// The network-environment row exists only in debug mode, inserted at index 0 of
		// messageContainer; in other modes netEnvText stays null.
		if (DebugUtil.isDebugMode(getActivity()))
		{
			View netEnvView = View.inflate(getActivity(), R.layout.netenv_layout, null);
			messageContainer.addView(netEnvView, 0);
			netEnvText = (TextView) netEnvView.findViewById(R.id.right_t);
			int currentEnv = NetEnvManager.getEnvType(getActivity());
			// Types outside 1 to 4 keep this default label, the same text used for type 4.
			String text = "环境设置（测试环境）";
			switch (currentEnv)
			{
				case 1:
					text = "环境设置（正式环境）";
					break;
				case 2:
					text = "环境设置（预发布环境）";
					break;
				case 3:
					text = "环境设置（开发环境）";
					break;
				case 4:
					text = "环境设置（测试环境）";
					break;
				default:
					break;
			}
			netEnvText.setText(text);
			// A click on the row is handled by NetEnvClickListener, which is given this fragment.
			netEnvView.setOnClickListener(new NetEnvClickListener(this));
		}

		// Badge views used by updateMessageEntry and the red point events.
		messageIconLayout = (FrameLayout) rootView.findViewById(R.id.message_icon_layout);
		messageAvatar = (AvatarImageView) rootView.findViewById(R.id.message_dynamic_image);
		unreadText = (TextView) rootView.findViewById(R.id.unread_number_textview);
		myVideoLayout = (RelativeLayout) rootView.findViewById(R.id.person_center_myvideo);

		avatarImage = (GamejoyAvatarImageView) rootView.findViewById(R.id.me_user_info_brief_avatar0);
		avatarImage = (GamejoyAvatarImageView) rootView.findViewById(R.id.me_user_info_brief_avatar0);
		friendDynamicAvatar = (AvatarImageView) rootView.findViewById(R.id.friend_dynamic);
		sexIcon = (ImageView) rootView.findViewById(R.id.me_perinfo_sex);
		nickText = (TextView) rootView.findViewById(R.id.me_user_info_nick);
		followNumText = (TextView) rootView.findViewById(R.id.follow_num);
		funsNumText = (TextView) rootView.findViewById(R.id.funs_num);
		funsLayout = (LinearLayout) rootView.findViewById(R.id.funs_linearlayout);
		followLayout = (LinearLayout) rootView.findViewById(R.id.follow_linearlayout);
		// Same view id as bgImage, so both fields point at one background view.
		bgImageAlt = (GameJoyAsyncImageView) rootView.findViewById(R.id.person_center_bg);
	}

	/**
	 * Declared here but assigned in initViews; netEnvText is only set in debug mode.
	 */
	TextView netEnvText = null;
	LinearLayout lastLayout = null;
	LinearLayout messageContainer = null;

	/**
	 * 绑定监听器
	 */
	private void bindListeners()
	{
		// Every entry shares this fragment as click listener; onClick dispatches by view id, so
		// any view added here also needs a case there.
		messageLayout.setOnClickListener(this);
		bgImage.setOnClickListener(this);
		postLayout.setOnClickListener(this);
		topicLayout.setOnClickListener(this);
		favoriteLayout.setOnClickListener(this);
		gameManagerLayout.setOnClickListener(this);
		personInfoLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		dynamicLayout.setOnClickListener(this);
		channelLayout.setOnClickListener(this);
		funsLayout.setOnClickListener(this);
		followLayout.setOnClickListener(this);
		myVideoLayout.setOnClickListener(this);

		// The host activity is cast to GameJoy, so this fragment must be attached to one; when
		// that activity already has a latest friend-activity user, the icon is shown with that
		// user's face.
		if (((GameJoy) getActivity()).getLatestDynamicUser() != null)
		{
			dynamicIconLayout.setVisibility(View.VISIBLE);
			friendDynamicAvatar.setAsyncImageUrl(((GameJoy) getActivity()).getLatestDynamicUser().face);// 设置好友动态头像
		}

		titleBarLogic = new GameJoyMainTitleBarLogic();

		// The unread total seeds redPointCount; the badge is shown only when it is positive,
		// otherwise it keeps the layout's starting visibility.
		redPointCount = titleBarLogic.getTotalUnread();
		if (redPointCount > 0)
		{
			updateMessageEntry();
		}

	}

	/**
	 * Copies userInfo into the header views and returns without changes when it is null; called on
	 * creation, on resume, on login success and on a UserInfo code 2 event for the signed-in uin.
	 */
	final void refreshUserInfo()
	{
		if (userInfo == null)
		{
			return;
		}

		avatarImage.setAsyncImageUrl(userInfo.getAvatarUrl());
		avatarImage.setVipMarker(userInfo.isBlueVip(), userInfo.isRedVip());
		bgImageAlt.setAsyncImageUrl(userInfo.getBgUrl());
		// An empty or null signature shows the placeholder text instead.
		if (!TextUtils.isEmpty(userInfo.getFeeling()))
		{
			descText.setText(userInfo.getFeeling());
		}
		else
		{
			descText.setText("这个人很懒，什么也没留下");
		}

		// Gender 0 draws the male style; every other value draws the female style.
		if (userInfo.getGender() == 0)
		{

			// 男
			sexIcon.setBackgroundResource(R.drawable.shape_age_bg_boy);// 背景
			sexIcon.setImageResource(R.drawable.boyicon);// 图标

		}
		else
		{
			// 女
			sexIcon.setBackgroundResource(R.drawable.shape_age_bg_girl);// 背景
			sexIcon.setImageResource(R.drawable.grialicon);// 图标
		}
		nickText.setText(userInfo.getNickName());
		// Negative counts are shown as 0: a fans count of -1 displays "0", while 12 displays "12";
		// the same rule applies to the follow count below.
		if (funsNumText != null)
		{
			if (userInfo.getFansNum() < 0)
			{
				funsNumText.setText("0");
			}
			else
			{
				funsNumText.setText("" + userInfo.getFansNum());
			}
		}
		if (followNumText != null)
		{
			if (userInfo.getMyFollowCnt() < 0)
			{
				followNumText.setText("0");
			}
			else
			{
				followNumText.setText("" + userInfo.getMyFollowCnt());
			}
		}
	}

	@Override
	protected boolean isReportEnabled()
	{
		return false;
	}


	@Override
	public void onResume()
	{
		super.onResume();
		// Reloads by the current login uin, not ownUserId, on every resume and redraws at once; a
		// null result leaves the previous header on screen.
		userInfo = MainLogicCtrl.userInfoService.getUserInfo(MainLogicCtrl.sybLoginManager.getUin(), false, userInfoHandler);
		refreshUserInfo();
	}

	@Override
	public String getReportPageName()
	{
		return "3006";
	}

	@Override
	public void onClick(View v)
	{
		// Each case opens a screen and sends a statistics event with its own code as the last
		// argument.
		switch (v.getId())
		{
			case R.id.person_center_bg:
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"5");
				MyCenterBgSettingActivity.openChangeBackground(getActivity());
				break;
			case R.id.follow_linearlayout:
				DLog.debug(TAG, "OWNID>>>" + ownUserId);
				MyFollowingListActivity.launchFollowing(getActivity(), MainLogicCtrl.sybLoginManager.getUin());
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"26");
				break;
			case R.id.funs_linearlayout:
				DLog.debug(TAG, "OWNID>>>" + ownUserId);
				MyFollowingListActivity.launchFans(getActivity(), MainLogicCtrl.sybLoginManager.getUin());
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"27");
				break;
			case R.id.me_user_info_brief_avatar0:
				PersonCenterActivity.start(getActivity(), MainLogicCtrl.sybLoginManager.getUin());
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"24");
				break;
			case R.id.person_center_message_layout:
				// Start type for the message center: 1 only when there are chat messages and no
				// inter messages, else 0; chat 3 with inter 0 gives 1, chat 3 with inter 2 gives
				// 0.
				int totalUnread = titleBarLogic.getChatMsgCount() > 0 && titleBarLogic.getInterMsgCount() == 0 ? 1
						: 0;
				MessageCenterActivity.startWithType(totalUnread, getActivity());
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"30");
				break;
			case R.id.person_center_dynamic_layout:
				((GameJoy) getActivity()).onFriendDynamicOpened();
				FriendDynamicActivity.launch(getActivity());
				// The red dot is found through the activity's view tree, so the activity must
				// contain tab_me with person_red_dot inside it.
				getActivity().findViewById(R.id.tab_me).findViewById(R.id.person_red_dot).setVisibility(View.GONE);
				dynamicIconLayout.setVisibility(View.GONE);
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"28");
				break;
			case R.id.person_center_4_layout:
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"23");
				MyFavoriteActivity.launch(getActivity(), 0);
				break;
			case R.id.person_center_channel_layout:
				MineChannelActivity.start(getActivity(), "mine_channel", MainLogicCtrl.sybLoginManager.getUin());
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"29");
				break;
			case R.id.person_center_myvideo:
				// Tries a service lookup when no profile was loaded; if it is still null no video
				// screen opens, but the report below is still sent.
				if (userInfo == null) {
					userInfo = MainLogicCtrl.userInfoService.getUserInfo(
							MainLogicCtrl.sybLoginManager.getUin(), false, userInfoHandler);
				}
				if (userInfo != null) {
					SettingVideoAcitivity.startWithAvatar(getActivity(),
							userInfo.getNickName(), userInfo.getAvatarUrl(),
							MainLogicCtrl.sybLoginManager.getUin(), 0, 0);
				}
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"6");
				break;

			case R.id.person_center_2_layout:
				PostTopicActivity.start(getActivity(), "post");
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"2");
				break;
			case R.id.person_center_3_layout:
				PostTopicActivity.start(getActivity(), "topic");
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"3");
				break;

			case R.id.person_center_5_layout:
				GameManagerActivity.start(getActivity());
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"1");
				break;
			case R.id.person_center_8_layout:
				GameHallSettingActivity.launch(getActivity());
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"20");
				break;
			case R.id.person_center_7_layout:
				PersonInfoActivity.startWithExtras(getActivity(), MainLogicCtrl.sybLoginManager.getUin(), 2, 0, null, "");
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(),
						1,
						"",
						"200",
						"4");
				break;
		}
	}

	@Override
	public void onNotify(Event event)
	{
		// Dispatches by source name first and then by the what code, matching the registrations in
		// registerObservers.
		String name = event.source.name;
		if ("UserInfo".equals(name))
		{
			switch (event.what)
			{
				case 2:
					DLog.debug(TAG, "UserInfo.WHAT_CURRENT_USER_INFO_EDIT>>>回调");
					// Code 2 stores the profile from params[0] even when it belongs to another
					// uin; the header is redrawn only for the signed-in uin.
					userInfo = (BusinessUserInfo) ((Object[]) event.params)[0];
					if (userInfo.getUin() == MainLogicCtrl.sybLoginManager.getUin())
					{
						refreshUserInfo();
					}
					break;
				case 4:
					DLog.debug(TAG, "UserInfo.WHAT_CURRENT_USER_INFO_EDIT>>>回调");
					if (event.params != null)
					{
						// Code 4 carries a background URL as a String in params[0]; it updates
						// both the stored profile and the background view, and is ignored when no
						// profile is loaded or it belongs to another uin.
						if (userInfo != null && userInfo.getUin() == MainLogicCtrl.sybLoginManager.getUin())
						{
							Object[] objs = (Object[]) event.params;
							if (objs != null && bgImageAlt != null && objs[0] instanceof String)
							{
								userInfo.setBgUrl((String) objs[0]);
								bgImageAlt.setAsyncImageUrl(((String) objs[0]));
							}
						}
					}
					break;
				default:
					break;
			}
		}
		else if ("syblogin".equals(name))
		{
			switch (event.what)
			{
				case 1:
					DLog.debug(TAG, "onNotify WHAT_SYB_LOGIN_SUCCESS ");
					// 登陆成功后获取UID
					ownUserId = MainLogicCtrl.sybLoginManager.getUin();
					// Unlike onResume, a null result here skips the redraw.
					userInfo = MainLogicCtrl.userInfoService.getUserInfo(MainLogicCtrl.sybLoginManager.getUin(), true, userInfoHandler);
					if (userInfo != null)
					{
						refreshUserInfo();
					}
					break;
				case 2:
					DLog.debug(TAG, "onNotify WHAT_SYB_LOGOUT_SUCCESS ");
					break;
				case 3:
					DLog.debug(TAG, "onNotify WHAT_SYB_LOGIN_PROCESS ");
					break;
				default:
					break;
			}
		}
		else if ("friend".equals(name) || "VideoLive".equals(name))
		{
			switch (event.what)
			{
				// Video code 9 and follow codes 17 and 18 reload the profile but do not redraw it;
				// the new counts appear on the next refreshUserInfo call, such as on resume or a
				// UserInfo code 2 event.
				case 9:
				case 17:
					DLog.debug(TAG, "EventConstant.Friend.WHAT_FRIEND_STATUS_FOLLOWED ");
					userInfo = MainLogicCtrl.userInfoService.getUserInfo(ownUserId, true, userInfoHandler);
					break;
				case 18:
					DLog.debug(TAG, "EventConstant.Friend.WHAT_FRIEND_STATUS_FOLLOW_CANCEL ");
					userInfo = MainLogicCtrl.userInfoService.getUserInfo(ownUserId, true, userInfoHandler);
					break;
				case 19:
					DLog.debug(TAG, "EventConstant.Friend.WHAT_FRIEND_STATUS_FOLLOW_ERROR:");
					break;
				default:
					break;
			}

		}
		else if ("UserHasRedPoint".equals(name))
		{
			// params is cast before the switch, so every red point event must carry an Object[];
			// code 3 reads an Integer count at index 0, and a count of 0 or less leaves the badge
			// as it was.
			Object[] params = (Object[]) event.params;
			switch (event.what)
			{
				case 3:
					redPointCount = (Integer) params[0];
					if (redPointCount > 0)
					{
						updateMessageEntry();
					}
					break;
				case 4:
					redPointCount = 0;
					// Only code 4 hides the badge; a zero count from code 3 does not.
					messageIconLayout.setVisibility(View.GONE);
					break;
			}
		}
	}

	/**
	 * Offers three environment entries in a list dialog; AddressChooseListener receives the choice
	 * together with this fragment and the dialog.
	 */
	final void showServerChooser()
	{
		List<String> itemList = new ArrayList<String>();
		itemList.add("大厅测试环境:http://env-test.example/app/m");
		itemList.add("大厅预发布环境:http://env-pre.example/app/m");
		itemList.add("大厅正式环境:http://env-prod.example/app/m");

		AlertDialogCustom.Configuration conf = new AlertDialogCustom.Configuration();
		conf.titleResId = R.string.please_choose_address;

		final AlertDialogCustom dialog = new AlertDialogCustom(getActivity(),
				R.style.dialog, conf);
		dialog.showListDialog(itemList, new AddressChooseListener(this, dialog));
		// Shown only after the list and its listener are set on the dialog.
		dialog.show();
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		// When shown again, the profile is reloaded without a redraw and the unread total is read
		// again; a zero total leaves the badge as it was rather than hiding it.
		if (!hidden)
		{

			// 个人中心显示时更新用户数据
			userInfo = MainLogicCtrl.userInfoService.getUserInfo(ownUserId, true, userInfoHandler);
			redPointCount = titleBarLogic.getTotalUnread();
			if (redPointCount > 0)
			{
				updateMessageEntry();
			}

		}
	}

	/**
	 * 更新好友动态状态
	 */
	public void updateDynamicIcon(boolean hasNew, TUserInfo userInfo)
	{
		if (hasNew)
		{
			dynamicIconLayout.setVisibility(View.VISIBLE);
			UserInfo userInfoForAvatar = new UserInfo(userInfo);
			friendDynamicAvatar.setAsyncImageUrl(userInfoForAvatar.avatarUrl);
			friendDynamicAvatar.setVipMarker(
					userInfoForAvatar.isBlueVip(), userInfoForAvatar.isRedVip());
		}
		else
		{
			dynamicIconLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the badge with redPointCount and picks its avatar: with no inter messages it uses the
	 * latest private chat contact from DataModel; otherwise it requests the message center's user
	 * and MessageAvatarCallback sets the image later.
	 */
	private void updateMessageEntry()
	{
		messageIconLayout.setVisibility(View.VISIBLE);
		unreadText.setText("" + redPointCount);
		int interMsgCount = titleBarLogic.getInterMsgCount();
		if (interMsgCount == 0)
		{
			// 没有消息中心未读消息时，显示最新私信联系人的头像
			String avatarUrl = DataModel.getInstance(PluginConstant.context).getLatestAvatarUrl();
			// A null URL is only logged, and the badge keeps whatever avatar it had.
			if (avatarUrl != null)
			{
				messageAvatar.setAsyncImageUrl(avatarUrl);// 设置最近联系人的头像
			}
			else
			{
				DLog.error(TAG, "jdoe---私信最新头像Url头像为null");
			}
		}
		else
		{
			// The request map holds the id as key with a null value; results arrive in
			// messageCallback.
			Map<String, CommentUserInfoProxy.UserInfo> user = new HashMap<String, CommentUserInfoProxy.UserInfo>();
			String tempId = MsgCenterManager.getInstance().getSybId();
			// Without an id no request is made, and the badge keeps its previous avatar.
			if (tempId != null)
			{
				user.put(tempId, null);
				CommentUserInfoProxy commentUserInfo = new CommentUserInfoProxy();
				commentUserInfo.setCallBack(messageCallback);
				commentUserInfo.requestUserInfo(user);
			}
		}
	}
}
