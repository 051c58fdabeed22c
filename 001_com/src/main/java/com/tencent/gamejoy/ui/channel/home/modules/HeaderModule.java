/*
 * Renders a channel's home header as a one-row list adapter and keeps it in step with cached and
 * network data. onCreate builds the adapter and asks two managers for cached home info and rank
 * data, and reload asks for fresh copies of both. Every result comes back through onSuccess or
 * onFailure, keyed by request code. The home info stored in homeInfo and the isLocalCache flag
 * drive what the adapter binds. Join and sign-in clicks disable their buttons until a reply
 * arrives, and failure replies enable them again.
 */
package com.tencent.gamejoy.ui.channel.home.modules;

import PindaoProto.TPindaoRecommInfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.ChannelExposeFactory;
import com.tencent.gamejoy.ui.channel.ChannelUserLevelDrawable;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeManager;
import com.tencent.gamejoy.ui.channel.home.TipsHelper;
import com.tencent.gamejoy.ui.channel.home.model.ChannelHomeInfo;
import com.tencent.gamejoy.ui.channel.information.ChannelMedalActivity;
import com.tencent.gamejoy.ui.channel.integralrating.data.ChannelIntegralRankDataManager;
import com.tencent.gamejoy.ui.channel.integralrating.data.PindaoIntegralRankInfo;
import com.tencent.gamejoy.ui.channel.integralrating.module.ChannelIntegralRatingPanelUIModuleAdapter;
import com.tencent.gamejoy.ui.channel.signin.ChannelSignInActivity;
import com.tencent.gamejoy.ui.channel.signin.ChannelSignInManager;
import com.tencent.gamejoy.ui.channel.signin.model.ChannelSignUpInfo;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.BlurAsyncImageView;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;

import java.util.ArrayList;

/**
 * A UI module that is also the manager callback for every request it sends, so one switch on the
 * request code routes each reply.
 */
public class HeaderModule extends UIModule implements BaseModuleManager.ManagerCallback{

	private HeaderAdapter2 adapter;
	private ChannelHomeManager channelHomeManager;
	/**
	 * Package-private so ShowTipsTask can read it. It stays null until a home reply carries a
	 * non-empty list, and while it is null the adapter skips bindData and ignores clicks.
	 */
	ChannelHomeInfo homeInfo;//频道主页信息
	private ChannelIntegralRankDataManager rankDataManager;
	public ChannelIntegralRatingPanelUIModuleAdapter integralRatingAdapter = null;//频道积分段adapter
	/**
	 * Starts true so cached data keeps the join button hidden. The 28027 reply sets it to false,
	 * and no code here sets it back.
	 */
	private boolean isLocalCache = true;//是否是本地缓存
	private int headerState = 0;
	long channelId;

	@Override
	public Object getContent() {
		// Returns null before onCreate, since the adapter is built there.
		return getAdapter();
	}

	public HeaderModule(BaseFragment fragment,long channelId) {
		super(fragment);
		this.channelId = channelId;
	}

	public BaseAdapter getAdapter(){
		return adapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built before the cache requests go out, because their callbacks call adapter methods.
		adapter = new HeaderAdapter2(getActivity());
		channelHomeManager = ChannelHomeManager.getInstance();
		channelHomeManager.getCacheDataAsync(ChannelHomeInfo.class,
				channelHomeManager.getHomeInfoCacheKey(channelId),
				1001, this);
		// Created before the rank cache request, because the 1002 branch passes data straight into
		// it.
		integralRatingAdapter= new ChannelIntegralRatingPanelUIModuleAdapter(getActivity(),channelId);
		rankDataManager = new ChannelIntegralRankDataManager(getActivity(), this,
				channelId);
		rankDataManager.getCacheDataAsync(PindaoIntegralRankInfo.class,
				ChannelIntegralRankDataManager.channelRankCacheKey(channelId),
				1002, this);
	}

	@Override
	public void onSuccess(int what, Object data, BaseModuleManager.Datas datas) {
		DLog.debug("ethan", "onSuccess:" + data);
		switch (what) {
		// Network home reply. It has no break, so it falls into the 1001 cache branch with
		// isLocalCache already false. The event then carries false, and refreshJoinButton can show
		// the button to a non-member.
		case 28027:
			isLocalCache = false;
			finishRefresh(true);
		case 1001:
			ArrayList<ChannelHomeInfo> dataList = (ArrayList<ChannelHomeInfo>) data;
			// A null or empty list leaves the previous homeInfo and the view untouched.
			if (null != dataList && dataList.size() > 0) {
				homeInfo = dataList.get(0);
				// Makes the list call getView again, which runs bindData now that homeInfo is set.
				adapter.notifyDataSetChanged();
				DLog.debug("ethan", "big pic:" + homeInfo.bgPic + ",isLocalCache:"+ isLocalCache);
				EventCenter.getInstance().notify(new EventSource("ChannelHomePage"), 1,
						Event.EventRank.NORMAL, homeInfo, isLocalCache);
				if (homeInfo != null&&integralRatingAdapter!=null) {
					//设置adapter的状态
					integralRatingAdapter.setSelectedIndex(homeInfo.memberStatus);
				}
				// A network reply always schedules the tips, and a cached reply schedules them
				// only when TipsHelper allows. Example: network reply, canShow false and empty
				// tips gives showTips("", false), which shows nothing.
				boolean canShow = TipsHelper.shouldShowTips(getActivity(), channelId);
				if (what == 28027 || canShow) {
					ThreadPool.postDelayed(new ShowTipsTask(
							this, canShow), 1000);
				}
			}
			break;
		// Cached (1002) and network (28501) rank replies share one path. Null data keeps the
		// current ranking view.
		case 1002:
		case 28501:
			if (data != null) {
				integralRatingAdapter.setDatas((ArrayList<PindaoIntegralRankInfo>)data);
				adapter.refreshRanking();
			}
			DLog.info("ethan", "CMDID._CMDID_GET_PINDAO_RANK_LIST>>SUCCESSED");
			break;
		// Join success. The finishing-activity check keeps the toast and event from firing after
		// the screen is closing.
		case 28028:
			Activity activity = getActivity();
			if (activity != null && !activity.isFinishing()) {
				showJoinSuccessToast();
				EventCenter.getInstance().notify(
						new EventSource("ChannelInfo"),
						13,
						Event.EventRank.NORMAL, homeInfo.channelId);
			}
			break;
			// Sign-in success. Setting alreadySingUp to 1 before refreshLevelInfo switches the
			// button to its signed, disabled state.
			case 28038: {
				homeInfo.alreadySingUp = 1;
				adapter.refreshLevelInfo();
				ChannelSignInActivity.start(getActivity(), (ChannelSignUpInfo) data);

			}
			break;
		}
	}

	@Override
	public void onFailure(int what, int resultCode, String resultMsg, BaseModuleManager.Datas datas) {
		DLog.debug("ethan", "onfailed what" + what + "resultCode:" + resultCode + ".resultMsg:" + resultMsg);
		// Every failure code shows the server message, before the per-code handling below.
		if (getActivity() != null) {
			Toast.makeText(getActivity(), resultMsg, Toast.LENGTH_SHORT).show();
		}
		switch (what) {
			// Network home failure. It reports message and channel id on event 2 and ends the
			// refresh as unsuccessful.
			case 28027:
				EventCenter.getInstance().notify(
						new EventSource("ChannelHomePage"), 2, Event.EventRank.NORMAL,
						resultMsg, channelId);
				finishRefresh(false);
				break;
			case 28028:
				//如果加入失败
				adapter.setJoinClickable(true);
				break;
			case 28038:
				// Enables sign-in again after setSignInClickable(false) in onClick.
				adapter.setSignInClickable(true);
				break;
		}
	}

	@Override
	public void reload() {
		DLog.debug("ethan", "channelfeedsmodule headermodule onrefresh");
		// Fresh home info and rank data arrive later through onSuccess or onFailure.
		// ChannelInfoTask runs off the UI thread.
		channelHomeManager.loadChannelHome(channelId,this);
		rankDataManager.requestWithCache(rankDataManager.createRankRequest(),this);
		DLog.debug("ethan", "headermodule getChannelInfo:" + channelId);
		ThreadPool.runOnNonUIThread(new ChannelInfoTask(
				this));
	}

	/**
	 * Empty text with confirm true becomes the welcome line. Empty text with confirm false shows
	 * nothing.
	 */
	private void showTips(String text, boolean confirm) {
		if(TextUtils.isEmpty(text) && confirm){
			text  = "欢迎来到这里~";
		}

		if (!TextUtils.isEmpty(text)) {
			showTip(text);

		}
	}

	/**
	 * Builds a toast from the channel_home_tips layout, pinned to the top at full width. A null
	 * context or empty tips skips it.
	 */
	public void showToast(Context activity, String tips){
		if (activity != null && !TextUtils.isEmpty(tips)) {
			View layout = LayoutInflater.from(activity).inflate(
					R.layout.channel_home_tips, null);
			TextView title = (TextView) layout.findViewById(R.id.tips);
			title.setText(tips);
			// The view is inflated from the given context, but the toast itself uses the
			// application context of getActivity().
			Toast toast = new Toast(getActivity().getApplicationContext());
			toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getToastYOffset());
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();
		}
	}

	/**
	 * Returns 0 when there is no activity, because a new Rect starts at zero.
	 */
	private int getVisibleTop() {
		Rect rect = new Rect();
		if (getActivity() != null) {
			getActivity()
					.getWindow()
					.getDecorView()
					.getWindowVisibleDisplayFrame(rect);
		}
		return rect.top;
	}

	private int getToastYOffset() {
		// Model M045 at SDK 17 or lower, and model M351 at any SDK, push the toast down by the top
		// of the visible frame. Every other device uses 0.
		if ((("M045".equals(android.os.Build.MODEL) && android.os.Build.VERSION.SDK_INT <= 17) || ("M351".equals(android.os.Build.MODEL)))) {
			return getVisibleTop();
		} else {
			return 0;
		}
	}

	private void showTip(String tips) {
		showToast(getActivity(), tips);
	}


	private void showJoinSuccessToast() {
		Toast toast = Toast.makeText(getActivity(), "加入成功！", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Reloads home info through the manager and marks the user as a member right away, so the
	 * rating panel switches before the reply.
	 */
	public void onJoinChannel() {
		if(channelHomeManager != null){
			channelHomeManager.loadChannelHome(channelId, this);
		}

		if (integralRatingAdapter != null && homeInfo != null) {
			homeInfo.memberStatus = 1;
			integralRatingAdapter.setSelectedIndex(homeInfo.memberStatus);
		}
	}

	/**
	 * Updates local state only. For example, memberNum 12 becomes 11 and the member-only level
	 * block hides, with no reload.
	 */
	public void onQuitChannel(){
		if (adapter != null){
			adapter.setJoinVisibility(View.VISIBLE);
			adapter.setJoinClickable(true);
			if(homeInfo != null) {
				homeInfo.memberNum = homeInfo.memberNum - 1;
				homeInfo.memberStatus = 0;
				adapter.refreshLevelInfo();
				adapter.setMemberNum(homeInfo.memberNum);
			}
		}

		// Also runs when adapter is null, so the rating panel still sees the non-member status.
		if (integralRatingAdapter != null && homeInfo != null) {
			homeInfo.memberStatus = 0;
			integralRatingAdapter.setSelectedIndex(homeInfo.memberStatus);
		}
	}


	/**
	 * Single-row adapter whose getView finds all header views again and rebinds them on each call.
	 * Click handling for the header widgets lives here.
	 */
	private class HeaderAdapter2 extends SafeAdapter implements	View.OnClickListener {

		private View headerView;
		//背景图
		private BlurAsyncImageView bgImage;
		//频道头像
		private ChannelIconImageView channelAvatar;
		//标签layout
		private LinearLayout tagLayout;
		//频道名
		private TextView nameView;
		//频道简介
		private TextView desView;
		//加入按钮
		private Button joinButton;
		//圈主名
		private TextView creatorNameView;
		//圈子成员数
		private TextView membersView;
		//推荐位layout
		private View giftLayout;
		//推荐图标
		private AvatarImageView giftAvatar;
		//推荐标题
		private TextView giftTitle;
		//推荐描述
		private TextView giftDes;

		private RelativeLayout rankingLayout;
		//我的等级信息layout
		private View levelInfoLayout;
		//我的等级图标
		private ImageView levelIcon;
		//等级勋章
		private AsyncImageView levelMedal;
		//等级进度
		private ProgressBar levelProgress;
		//签到layout
		private View signInLayout;
		//签到按钮
		private TextView signInButton;
		private Context context;

		public HeaderAdapter2(Context context) {
			this.context = context;
		}

		/**
		 * Runs on every getView, so fields and listeners always point at the current row view. The
		 * level block starts hidden until refreshLevelInfo decides.
		 */
		private void bindViews(View headerView){
			bgImage = (BlurAsyncImageView) headerView.findViewById(R.id.channel_home_bg);
			// Asks the async image options for a full ARGB_8888 bitmap for the header background.
			bgImage.getAsyncOptions().setBitmapConfig(Bitmap.Config.ARGB_8888);
			channelAvatar = (ChannelIconImageView) headerView.findViewById(R.id.channel_avatar);
			channelAvatar.setOnClickListener(this);
			tagLayout = (LinearLayout) headerView.findViewById(R.id.channel_tag_layout);
			nameView = (TextView) headerView.findViewById(R.id.channel_name);
			desView = (TextView) headerView.findViewById(R.id.channel_des);
			joinButton = (Button) headerView.findViewById(R.id.join_btn);
			joinButton.setOnClickListener(this);
			creatorNameView = (TextView) headerView.findViewById(R.id.channel_creator_name);
			creatorNameView.setOnClickListener(this);
			membersView = (TextView) headerView.findViewById(R.id.channel_members);
			giftLayout = headerView.findViewById(R.id.channel_gif_layout);
			giftLayout.setOnClickListener(this);
			giftAvatar = (AvatarImageView)headerView.findViewById(R.id.channel_gif_avatar);
			giftTitle = (TextView)headerView.findViewById(R.id.channel_gif_title);
			giftDes = (TextView)headerView.findViewById(R.id.channel_gif_des);

			rankingLayout = (RelativeLayout) headerView.findViewById(R.id.ranking_list_layout);
			levelInfoLayout = headerView.findViewById(R.id.my_level_info_layout);
			levelIcon = (ImageView) levelInfoLayout.findViewById(R.id.my_level_icon);
			levelMedal = (AsyncImageView) levelInfoLayout.findViewById(R.id.my_level_medal);
			levelProgress = (ProgressBar) levelInfoLayout.findViewById(R.id.level_progress);
			signInLayout = levelInfoLayout.findViewById(R.id.sign_in_layout);
			signInButton = (TextView) levelInfoLayout.findViewById(R.id.sign_in_btn);

			levelInfoLayout.findViewById(R.id.my_level_layout).setOnClickListener(this);
			levelInfoLayout.setVisibility(View.GONE);
		}

		/**
		 * Needs homeInfo to be non-null, as getView checks. Ranking, join button and gift are
		 * refreshed after the text fields.
		 */
		private void bindData(){
			setMemberNum(homeInfo.memberNum);
			bgImage.setAsyncImageUrl(homeInfo.bgPic);
			channelAvatar.setAsyncImageUrl(homeInfo.iconThumb);
			channelAvatar.setChannelType(homeInfo.contentType);
			nameView.setText(homeInfo.name);
			desView.setText(homeInfo.substract);
			creatorNameView.setText(homeInfo.creatorName);
			refreshLevelInfo();
			refreshRanking();
			refreshJoinButton();
			refreshGift();
		}

		/**
		 * Rebuilds the panel each time from row 0 of the rating adapter, with no view to reuse.
		 */
		private void refreshRanking() {
			if (integralRatingAdapter != null && rankingLayout != null) {
				rankingLayout.removeAllViews();
				rankingLayout.addView(integralRatingAdapter.getView(0, null, rankingLayout));
				rankingLayout.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Shows only the first recommendation. If the list is non-empty but its first entry is
		 * null, the layout keeps its current visibility.
		 */
		private void refreshGift(){
			if(homeInfo.recInfo != null && homeInfo.recInfo.size() > 0){
				TPindaoRecommInfo info = homeInfo.recInfo.get(0);
				if(info != null) {
					giftLayout.setVisibility(View.VISIBLE);
					giftAvatar.setAsyncImageUrl(info.icon);
					giftTitle.setText(info.title);
					giftDes.setText(info.subtract);
				}
			}else {
				giftLayout.setVisibility(View.GONE);
			}
		}

		/**
		 * 刷新签到view
		 */
		private void refreshSignIn(int signInStatus) {
			// Status 1 means already signed. The button is disabled and its listener removed, and
			// any other value makes it a live sign-in button.
			if (signInStatus == 1) {
				signInLayout.setBackgroundResource(R.drawable.shape_channel_home_header_has_sign_in_bg);
				signInButton.setText("已签到");
				signInButton.setTextColor(context.getResources().getColor(R.color.channel_check_btn_txtcolor_has_sigin));
				signInButton.setEnabled(false);
				signInButton.setOnClickListener(null);
				signInButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.channel_sign_up_button_done_icon), null, null,  null);
			} else {
				signInLayout.setBackgroundResource(R.drawable.shape_channel_home_header_sign_in_bg);
				signInButton.setText("签到");
				signInButton.setTextColor(context.getResources().getColor(R.color.CT6));
				signInButton.setEnabled(true);
				signInButton.setOnClickListener(this);
				signInButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.channel_sign_up_button_icon), null, null, null);

			}
		}

		/**
		 * 刷新加入按钮
		 */
		private void refreshJoinButton() {
			//如果是本地缓存，或者已经加入该频道，则加入按钮不可见
			if (isLocalCache || homeInfo.memberStatus == 1) {
				// INVISIBLE rather than GONE keeps the button's space in the layout.
				joinButton.setVisibility(View.INVISIBLE);
			} else{
				joinButton.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * 更新频道人数
         */
		public void setMemberNum(int memberNum) {
			if(membersView != null) {
				// For example, 12 is shown as "12人".
				membersView.setText("" + memberNum + "人");
			}
		}

		public void setJoinClickable(boolean clickable){
			if(joinButton != null){
				joinButton.setClickable(clickable);
			}
		}

		public void setJoinVisibility(int visibility){
			if(joinButton != null){
				joinButton.setVisibility(visibility);
			}
		}

		public void setSignInClickable(boolean clickable){
			// Has no null check, so it needs getView to have bound signInButton first.
			signInButton.setClickable(clickable);
		}

		/**
		 *
		 * 刷新等级相关信息
		 */
		public void refreshLevelInfo() {
			//如果加入了频道
			if (homeInfo.memberStatus == 1) {
				// Non-members see the description instead of the level block.
				levelInfoLayout.setVisibility(View.VISIBLE);
				desView.setVisibility(View.GONE);
				levelIcon.setImageDrawable(ChannelUserLevelDrawable.getLevelDrawable(context, homeInfo.currentLevel));
				levelMedal.setAsyncImageUrl(homeInfo.latestMedalUrl);
				// A max of 100 lets the percent go straight in. For example, 40 fills 40 percent
				// of the bar.
				levelProgress.setMax(100);
				levelProgress.setProgress(homeInfo.curScore2NextLevelPercent);
				refreshSignIn(homeInfo.alreadySingUp);

			} else {
				levelInfoLayout.setVisibility(View.GONE);
				desView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Inflates only when the list offers no view to reuse, and keeps that view in
			// headerView.
			if(convertView == null){
				headerView = LayoutInflater.from(context).inflate(R.layout.module_channel_header, null);
				convertView = headerView;
			}
			bindViews(convertView);

			if(homeInfo != null) {
				bindData();
			}
			DLog.debug("ethan", "convertView:" + convertView);
			return convertView;
		}

		@Override
		public int getCount() {
			// The header is always exactly one row.
			return 1;
		}

		@Override
		public Object getItem(int position) {
			DLog.debug("ethan", "getItem:");
			return "item1";
		}

		@Override
		public void onClick(View v) {
			// Clicks do nothing until homeInfo has loaded.
			if(homeInfo != null) {
				switch (v.getId()){
					case R.id.channel_gif_layout:
						if(homeInfo.recInfo == null || homeInfo.recInfo.size() == 0 ){
							DLog.debug("ethan", "info.recInfo:"+homeInfo.recInfo);
							break;
						}
						TPindaoRecommInfo recommInfo = homeInfo.recInfo.get(0);
						// A missing first entry or jump action is logged and the click ends
						// without navigating.
						if(recommInfo == null || recommInfo.jump_action == null){
							DLog.debug("ethan", "info.recInfo:"+homeInfo.recInfo);
							break;
						}
						HeaderModule.this.handleAction(new Action(homeInfo.recInfo.get(0).jump_action));
						MainLogicCtrl.statics.reportActivityEventCode(
								(TActivity) HeaderModule.this.getActivity(), 1, "", "3");
						break;
					case R.id.join_btn:
						// Disabled while the follow request is pending. onFailure for 28028
						// enables it again.
						setJoinClickable(false);
						channelHomeManager.followChannel(homeInfo.channelId, HeaderModule.this);
						MainLogicCtrl.statics.reportActivityEventCode(
								(TActivity) HeaderModule.this.getActivity(), 1, "",
								"1");
						break;
					case R.id.channel_creator_name:
						PersonCenterActivity.start(context, homeInfo.creatorId);
						break;
					case R.id.channel_avatar:
						ChannelExposeFactory.getInstance().openChannelInfo(HeaderModule.this.getActivity(), homeInfo.channelId, homeInfo.name);
						break;
					case R.id.sign_in_btn:
						// Disabled while sign-in is pending. onFailure for 28038 enables it again,
						// and success marks the channel as signed.
						setSignInClickable(false);
						ChannelSignInManager.getInstance().requestSignIn(channelId,HeaderModule.this);
						MainLogicCtrl.statics.reportActivityEventCode(
								(TActivity) HeaderModule.this.getActivity(), 1, "", "23");
						break;
					case R.id.my_level_layout:
						// Opens the medal screen for this channel and the uin from the login
						// manager.
						ChannelMedalActivity.start(context, channelId, MainLogicCtrl.sybLoginManager.getUin(), 0, null);
						break;
				}
			}
		}
	}

	/**
	 * Shows the channel's tips a second after its home has loaded; canShow lets the welcome line
	 * stand in for empty tips.
	 */
	private static class ShowTipsTask implements Runnable {
		/**
		 * Holds the module itself, so the delayed task keeps it reachable until it runs.
		 */
		private final HeaderModule module;
		private final boolean canShow;

		ShowTipsTask(HeaderModule module, boolean canShow) {
			this.module = module;
			this.canShow = canShow;
		}

		@Override
		public void run() {
			// Checked when the task runs, one second after it is posted, because the activity or
			// data may be gone by then.
			if (module.getActivity() != null && module.homeInfo != null) {
				module.showTips(module.homeInfo.tips, canShow);
			}
		}
	}
}
