/*
 * Shows one channel's details screen. It draws first from a response passed in the launching
 * intent, if any, and then asks ChannelInfoManager for a fresh copy by channel id. Replies come
 * back as EventCenter events with source name "ChannelInfo", and onNotify passes them to
 * updateChannelInfo. On follow or unfollow success, onNotify updates the flag and member count
 * locally before requesting again. The pindaoInfo field is the state the click handlers share, so
 * most of them do nothing until a response exists. Icon changes go from SelectChannelIconFragment
 * to onIconSelected, which runs an upload task on a thread pool.
 */
package com.tencent.gamejoy.ui.channel.information;

import TelreZo.TInfomation;

import PindaoProto.TGetPindaoInfoRsp;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.information.ChannelInfoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.ChannelIcon;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.ChannelUserLevelDrawable;
import com.tencent.gamejoy.ui.channel.creation.SelectChannelIconFragment;
import com.tencent.gamejoy.ui.channel.integralrating.ChannelIntegralRankActivity;
import com.tencent.gamejoy.ui.channel.members.ChannelMembersActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;
import com.tencent.gamejoy.ui.share.ShareActivity;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

/**
 * 频道详情页
 */
public class ChannelInfoActivity extends TActivity implements View.OnClickListener, Observer,
		SelectChannelIconFragment.SelectChannleIconListener {
	/**
	 * -1 is the getLongExtra default used in initViews and means no id was passed; with it, no
	 * request is sent. This field is package-private, not private.
	 */
	long channelId = -1;
	/**
	 * Copied from every rendered response; the icon picker's show call receives it, so it stays -1
	 * until the first response is drawn.
	 */
	private long gameId = -1;
	private String channelName;

	private TextView ownerName;
	private AvatarImageView ownerIcon;

	private ChannelIconImageView headIcon;
	private TextView channelType;
	private TextView channelTypeTitle;
	private TextView memberNumView;
	private TextView mineRankView;

	private ImageView mineLevelView;
	private Button shareButton;
	private Button likeButton;

	private TextView channelNameView;
	private TextView channelInfoView;

	private ImageView modifyIntroIcon;
	private ImageView channelIconMoreIcon;
	private ImageView memberMoreIcon;
	private RelativeLayout modifyIntroLayout;
	private RelativeLayout creatorLayout;
	private RelativeLayout channelIconLayout;
	private RelativeLayout memberLayout;
	private LinearLayout rankListLayout;
	private LinearLayout scoreRankLayout;

	/**
	 * Set again on each refreshRankList call to the display width in pixels minus both side
	 * margins of the rank row.
	 */
	private int screenWidth;

	/**
	 * Intent extra keys. EXTRA_CHANNEL_INTRO goes both ways with ModifyIntroActivity: the current
	 * text is sent out and the edited text is read back in onActivityResult.
	 */
	public static String EXTRA_CHANNEL_INFO = "channel_info";
	public static String EXTRA_CHANNEL_ID = "channel_id";
	public static String EXTRA_CHANNEL_NAME = "channel_name";
	public static String EXTRA_CHANNEL_INTRO = "channel_intro";

	/**
	 * Latest channel response. It is null until the intent carries one or an
	 * EVENT_GET_PINDAO_INFO_DONE event arrives, and onNotify and refreshRankList change or read it
	 * in place.
	 */
	private TGetPindaoInfoRsp pindaoInfo = null;

	private RelativeLayout levelLayout;

	/**
	 * Observer callback from EventCenter; it forwards to onNotify so there is only one dispatch
	 * path.
	 */
	@Override
	public void receive(Event event) {
		onNotify(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	/**
	 * The order matters: setContentView comes before findViewById, every view is bound before
	 * updateChannelInfo touches it, and the observer is registered before the request is sent, so
	 * the reply's event has a listener.
	 */
	private void initViews() {
		setContentView(R.layout.activity_channel_info);

		pindaoInfo = (TGetPindaoInfoRsp) getIntent().getSerializableExtra(EXTRA_CHANNEL_INFO);

		channelId = getIntent().getLongExtra(EXTRA_CHANNEL_ID, -1);
		channelName = getIntent().getStringExtra(EXTRA_CHANNEL_NAME);
		initTitleBar();
		ownerName = (TextView) findViewById(R.id.ower_name);
		ownerIcon = (AvatarImageView) findViewById(R.id.ower_icon);
		headIcon = (ChannelIconImageView) findViewById(R.id.head_icon);
		channelType = (TextView) findViewById(R.id.channel_type);
		channelTypeTitle = (TextView) findViewById(R.id.channel_type_title);
		memberNumView = (TextView) findViewById(R.id.member_num_channel);
		mineLevelView = (ImageView) findViewById(R.id.mine_level);

		modifyIntroIcon = (ImageView) findViewById(R.id.modify_intro_icon);
		memberMoreIcon = (ImageView) findViewById(R.id.channel_member_more);
		channelIconMoreIcon = (ImageView) findViewById(R.id.channel_icon_more);

		channelNameView = (TextView) findViewById(R.id.channel_name);
		mineRankView = (TextView) findViewById(R.id.mine_rank);
		shareButton = (Button) findViewById(R.id.share_channel);
		likeButton = (Button) findViewById(R.id.like_channel);
		channelInfoView = (TextView) findViewById(R.id.channel_info);

		modifyIntroLayout = (RelativeLayout) findViewById(R.id.modify_channel_intro_layout);
		channelIconLayout = (RelativeLayout) findViewById(R.id.channel_icon_layout);
		memberLayout = (RelativeLayout) findViewById(R.id.channel_member_layout);
		creatorLayout = (RelativeLayout) findViewById(R.id.channel_creator_layout);
		levelLayout = (RelativeLayout) findViewById(R.id.channel_level_layout);
		rankListLayout = (LinearLayout) findViewById(R.id.rank_list_layout);
		scoreRankLayout = (LinearLayout) findViewById(R.id.score_rank_layout);

		// The follow button and the icon-edit arrow start hidden; updateChannelInfo decides, by
		// comparing the viewer with the creator, which of them to show.
		likeButton.setVisibility(View.GONE);
		channelIconMoreIcon.setVisibility(View.GONE);

		creatorLayout.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		scoreRankLayout.setOnClickListener(this);
		headIcon.setOnClickListener(this);
		// A placeholder picker; each click on the icon row replaces it with a new instance.
		iconFragment = new SelectChannelIconFragment();

		// channel events
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo", EVENT_GET_PINDAO_INFO_DONE,
				GAME_COMMON_REQERROR, EVENT_FOLLOW_PINDAO_DONE, EVENT_FOLLOW_PINDAO_FAILED, EVENT_CANCELFOLLOW_PINDAO_DONE,
				EVENT_CANCELFOLLOW_PINDAO_FAILED);

		// A response handed over by the caller is drawn at once, and the request below may then
		// redraw the screen with newer data.
		if (pindaoInfo != null) {
			updateChannelInfo(pindaoInfo);
		}

		// requeest channel detail
		if (channelId != -1) {
			// The reply arrives later as EVENT_GET_PINDAO_INFO_DONE, which onNotify handles.
			ChannelInfoManager.getInstance().requestPindaoInfo(channelId);
		}

	}

	private void initTitleBar() {
		getTitlebar().getMidTextView().setText(getResources().getString(R.string.channel_infor_instro));
		getTitlebar().getMidTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.T1));
		getTitlebar().getMidTextView().setTextColor(getResources().getColor(R.color.CT0));
	}

	/**
	 * Rebinds every view from data. It runs for the intent's response and for each fresh one. The
	 * level row is hidden first and shown again only when focusFlag is 1, so each call starts from
	 * a known state.
	 */
	public void updateChannelInfo(TGetPindaoInfoRsp data) {
		gameId = data.gameId;
		levelLayout.setVisibility(View.GONE);
		ownerName.setText(data.creatorNickName);
		ownerIcon.setAsyncImageUrl(data.creatorHeadUrl);
		headIcon.setAsyncImageUrl(data.pindaoIcon);
		// An empty gameName swaps both the type title and the type value to fixed string
		// resources.
		if (!data.gameName.equals("")) {
			channelType.setText(data.gameName);
		} else {
			channelTypeTitle.setText(R.string.channel_type);
			channelType.setText(R.string.combine_channel);
		}
		channelNameView.setText(data.pindaoName);
		setMemberCount(data.pindaoUserCount);
		// A userRankIndex of 0 clears the rank text; a value of 5, for example, fills the rank
		// format string with 5.
		if (data.userRankIndex != 0) {
			mineRankView.setText(String.format(getResources()
					.getString(R.string.mine_current_rank_position), data.userRankIndex));
		} else {
			mineRankView.setText("");
		}
		mineLevelView.setImageDrawable(ChannelUserLevelDrawable.getLevelDrawable(this, data.userLevel));

		// Both call sites in this class set pindaoInfo to data first, which matters because
		// refreshRankList reads the field, not the parameter.
		refreshRankList();

		// Only the creator, matched by login uin, gets click handlers on the icon and intro rows
		// and the edit arrows; the creator never sees the follow button.
		if (MainLogicCtrl.sybLoginManager.getUin() == data.creatorId) {
			channelIconLayout.setOnClickListener(this);
			modifyIntroLayout.setOnClickListener(this);
			modifyIntroIcon.setVisibility(View.VISIBLE);
			channelIconMoreIcon.setVisibility(View.VISIBLE);
			likeButton.setVisibility(View.GONE);
		} else {
			likeButton.setVisibility(View.VISIBLE);
		}
		channelInfoView.setText(data.introduction);

		// A focusFlag of 1 means followed: the button offers unfollow in grey, and the member and
		// level rows become clickable. Any other value is treated as not followed.
		if (data.focusFlag != 1) {
			likeButton.setText(getResources().getString(R.string.like_this_channel));
			setMemberLayoutEnabled(false);
			likeButton.setBackgroundResource(R.drawable.ui_button_full);
		} else {
			likeButton.setText(getResources().getString(R.string.dislike_this_channel));
			levelLayout.setOnClickListener(this);
			setMemberLayoutEnabled(true);
			levelLayout.setVisibility(View.VISIBLE);
			likeButton.setBackgroundResource(R.drawable.ui_button_default_grey);
		}
	}

	/**
	 * View.setOnClickListener makes a view clickable, so disabling the row clears the listener and
	 * also resets the clickable flag explicitly.
	 */
	private void setMemberLayoutEnabled(boolean enabled) {
		if (enabled) {
			memberLayout.setOnClickListener(this);
			memberMoreIcon.setVisibility(View.VISIBLE);
		} else {
			memberLayout.setOnClickListener(null);
			memberLayout.setClickable(false);
			memberMoreIcon.setVisibility(View.GONE);
		}

	}

	/**
	 * For example, a count of 12 is written into the channel_member_number format string.
	 */
	private void setMemberCount(int count) {
		memberNumView.setText(String.format(getResources().getString(R.string.channel_member_number), count));
	}

	/**
	 * params must be an Object[] whose first element is the payload: the response for info-done,
	 * or a message String for failures. Events with a null payload or another source name are
	 * ignored.
	 */
	@Override
	public void onNotify(Event msg) {
		if (msg != null) {

			Object[] events = (Object[])msg.params;
			if (events[0] != null && "ChannelInfo".equals(msg.source.name)) {
				switch (msg.what) {
					case EVENT_GET_PINDAO_INFO_DONE: {
						pindaoInfo = (TGetPindaoInfoRsp)events[0];
						updateChannelInfo(pindaoInfo);
						break;
					}
					case EVENT_FOLLOW_PINDAO_FAILED: {
						Toast.makeText(this, (String)events[0], Toast.LENGTH_SHORT).show();
						break;
					}
					// Follow success updates the flag, button, member row and count (+1) locally
					// for quick feedback, then asks again. The level row appears only when that
					// refreshed response is redrawn.
					case EVENT_FOLLOW_PINDAO_DONE: {
						pindaoInfo.focusFlag = 1;
						likeButton.setText(getResources().getString(R.string.dislike_this_channel));
						likeButton.setBackgroundResource(R.drawable.ui_button_default_grey);
						setMemberLayoutEnabled(true);

						pindaoInfo.pindaoUserCount++;
						setMemberCount(pindaoInfo.pindaoUserCount);
						Toast.makeText(this, getResources().getString(R.string.channel_join_success),
								Toast.LENGTH_SHORT).show();
						ChannelInfoManager.getInstance().requestPindaoInfo(channelId);
						break;
					}
					case EVENT_CANCELFOLLOW_PINDAO_FAILED: {
						Toast.makeText(this, (String)events[0], Toast.LENGTH_SHORT).show();
						break;
					}
					case EVENT_CANCELFOLLOW_PINDAO_DONE: {
						// exit channel
						pindaoInfo.focusFlag = 0;
						likeButton.setText(getResources().getString(R.string.like_this_channel));
						likeButton.setBackgroundResource(R.drawable.ui_button_full);
						setMemberLayoutEnabled(false);

						pindaoInfo.pindaoUserCount--;
						setMemberCount(pindaoInfo.pindaoUserCount);
						Toast.makeText(this, getResources().getString(R.string.channel_exit_success),
								Toast.LENGTH_SHORT).show();
						ChannelInfoManager.getInstance().requestPindaoInfo(channelId);
						break;
					}
					case GAME_COMMON_REQERROR: {
						Toast.makeText(this, (String)events[0], Toast.LENGTH_SHORT).show();
						break;
					}
					default:
						break;
				}
			}
		}
	}

	/**
	 * Dispatches on view id. Several branches also send a statistics report whose last argument
	 * tells the branches apart.
	 */
	@Override
	public void onClick(View clickView) {
		switch (clickView.getId()) {
			case R.id.channel_creator_layout: {
				if (pindaoInfo != null) {
					PersonCenterActivity.start(this, pindaoInfo.creatorId);
					MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "1");
				}
				break;
			}
			case R.id.channel_icon_layout: {
				// A new picker on each click; it gets the current gameId and this activity as its
				// listener, which leads to onIconSelected.
				iconFragment = new SelectChannelIconFragment();
				iconFragment.show(getSupportFragmentManager(), gameId, this);
				MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "6");
				break;
			}
			case R.id.head_icon:
				if (pindaoInfo != null) {
					// A one-element array is passed as both URL arrays, and the preview opens at
					// index 0.
					String[] headUrl = new String[1];
					headUrl[0] = pindaoInfo.pindaoIcon;
					PreviewScreenshotSimpleActivity.startFromArrays(headUrl, headUrl, 0, this);
				}
				break;
			case R.id.modify_channel_intro_layout: {
				openModifyIntro();
				MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "5");
				break;
			}
			case R.id.channel_member_layout: {
				// open channel members page
				if (pindaoInfo != null) {
					ChannelMembersActivity.launch(this, channelId, pindaoInfo.pindaoUserCount);
				}
				break;
			}
			case R.id.channel_level_layout: {
				// open channel medal wall
				ChannelMedalActivity.start(this, channelId, MainLogicCtrl.sybLoginManager.getUin(), 0, null);
				break;
			}
			case R.id.score_rank_layout: {
				if (pindaoInfo != null) {
					ChannelIntegralRankActivity.start(this, channelId, pindaoInfo.focusFlag);
				}
				break;
			}
			case R.id.like_channel: {
				if (pindaoInfo != null) {

					// user liked
					if (pindaoInfo.focusFlag == 1) {
						// request cancel like
						ChannelInfoManager.getInstance().cancelFollowPindao(channelId);
						// The unfollow report uses 2 as its second argument, and follow uses 1.
						MainLogicCtrl.statics.reportActivityEventFull(this, 2, "", "200", "4");

					} else {
						// request like pindao
						ChannelInfoManager.getInstance().followPindao(channelId);
						MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "4");
					}
				}
				break;
			}
			case R.id.share_channel: {
				if (pindaoInfo != null) {
					// The share payload is built entirely from the latest response, not from the
					// edited intro text on screen.
					TInfomation info = new TInfomation();
					info.sTitle = pindaoInfo.pindaoName;
					info.sOutline = pindaoInfo.introduction;
					info.sPicUrl = pindaoInfo.pindaoIcon;
					info.sContentUrl = pindaoInfo.shareUrl;
					ShareActivity.startShareInfomation(this, info);
					MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "3");
				}
				break;
			}
		}
	}

	/**
	 * The intro sent out is the text currently on screen, so a returned edit is the starting point
	 * for the next one.
	 */
	private void openModifyIntro() {
		if (pindaoInfo != null) {
			Intent intent = new Intent(this, ModifyIntroActivity.class);
			intent.putExtra(EXTRA_CHANNEL_ID, channelId);
			intent.putExtra(EXTRA_CHANNEL_INTRO, channelInfoView.getText());
			startActivityForResult(intent, CODE_MODIFY_INTRO_REQUEST);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned intent with a non-null intro extra updates the view, whatever the request
		// or result code. pindaoInfo.introduction is left as it is.
		if (data != null) {
			String newIntro = data.getStringExtra(EXTRA_CHANNEL_INTRO);
			if (newIntro != null) {
				channelInfoView.setText(newIntro);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops EventCenter from delivering events that would update this activity's
		// views after it is destroyed.
		EventCenter.getInstance().removeObserver(this);
	}

	@Override
	public String hasBaseApplication() {
		return "4006";
	}

	/**
	 * Rebuilds the avatar row from vRankInfoList, showing at most MAX_RANK_COUNT entries. Each
	 * square is RANK_ICON_WIDTH dp wide, with RANK_ICON_MARGIN dp between squares and none after
	 * the last one.
	 */
	private void refreshRankList() {

		// Every response redraw calls this method, so the old avatars are removed first; without
		// this they would pile up.
		if (rankListLayout.getChildCount() != 0) {
			rankListLayout.removeAllViews();
		}

		DisplayMetrics metric = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;
		DLog.debug("Rowan", "mSceenWidth :" + screenWidth);

		int couter = MAX_RANK_COUNT;
		int marginWidth = DensityUtil.dip2px(this, RANK_LIST_MARGIN);
		screenWidth -= (marginWidth * 2);
		int iconWidth = DensityUtil.dip2px(this, RANK_ICON_WIDTH);
		int paddingWidth = DensityUtil.dip2px(this, RANK_ICON_MARGIN);
		DLog.debug("Rowan", "couter :" + couter);
		DLog.debug("Rowan", "marginWidth :" + marginWidth);
		DLog.debug("Rowan", "paddingWidth :" + paddingWidth);

		// A null or empty list leaves the row empty. A list of 10 is cut to 7 avatars, and a list
		// of 3 shows all 3.
		if (pindaoInfo != null && pindaoInfo.vRankInfoList.size() > 0) {
			if (couter > pindaoInfo.vRankInfoList.size()) {
				couter = pindaoInfo.vRankInfoList.size();
			}

			for (int i = 0; i < couter; i++) {
				AvatarImageView iterm = new AvatarImageView(this);

				iterm.setAsyncImageUrl(pindaoInfo.vRankInfoList.get(i).userInfo.face);
				LinearLayout.LayoutParams aImgParams = new LinearLayout.LayoutParams(iconWidth, iconWidth);
				// With 3 avatars, only the first two get the right margin, so the row ends flush
				// with the last icon.
				if (i != (couter - 1)) {
					aImgParams.rightMargin = paddingWidth;
				}
				iterm.setLayoutParams(aImgParams);
				rankListLayout.addView(iterm);
			}
		}

	}

	@Override
	public void onIconSelected(final ChannelIcon data) {
		// The upload runs on the thread pool, away from the UI thread.
		ThreadPool.execute(new ChannelIconUploadTask(this, data));

	}

	SelectChannelIconFragment iconFragment;

	@Override
	protected void onRequestSuccess(int taskType, Object result, BaseModuleManager.Datas datas) {
		// Only task type 28114 is handled: it shows a toast, hides the loading state and asks for
		// the channel again, so the new icon is drawn from the server's copy. Other types are
		// ignored.
		switch (taskType) {

			case 28114:
				showToast("修改头像成功");
				hideLoading();
				ChannelInfoManager.getInstance().requestPindaoInfo(channelId);
				break;
			default:
				break;
		}
	};

	@Override
	protected void onRequestFailed(int taskType, int errorCode, String errInfo, BaseModuleManager.Datas datas) {
		// Every failure, whatever the task type, shows the message it was given and hides the
		// loading state.
		showToast(errInfo);
		hideLoading();
	};

	public final static int CODE_MODIFY_INTRO_REQUEST = 11101;
	public static int DEFAULT_MODE = 2;

	/**
	 * msg.what values that onNotify handles; initViews registers the same list.
	 */
	public final static int GAME_COMMON_REQERROR = 4;

	public final static int EVENT_FOLLOW_PINDAO_DONE = 13;
	public final static int EVENT_FOLLOW_PINDAO_FAILED = 14;
	public final static int EVENT_CANCELFOLLOW_PINDAO_DONE = 15;
	public final static int EVENT_CANCELFOLLOW_PINDAO_FAILED = 16;
	public final static int EVENT_GET_PINDAO_INFO_DONE = 1;

	/**
	 * Values in dp, which refreshRankList converts to pixels.
	 */
	public final static int RANK_LIST_MARGIN = 12;
	public final static int RANK_ICON_MARGIN = 8;
	public final static int RANK_ICON_WIDTH = 24;
	public final static int MAX_RANK_COUNT = 7;

}
