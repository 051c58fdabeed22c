/*
 * Screen for creating a voice channel for the logged-in user. On create it lays out the views,
 * then leaves at once if no user id is available; otherwise it uses the avatar as the channel icon
 * and requests the user's recent games. Picking a game marks it, sets the five- or eight-mic radio
 * from the game, and rebuilds zone buttons with the first zone chosen. Submitting validates the
 * name and a selected game, sends either a zone id or the login account type, shows a progress
 * dialog, and on success closes this screen and opens the new channel's chat.
 */
package com.tencent.wegame.channel.ui;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.GameItem;
import com.tencent.wegame.bean.GameZone;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.channel.protocol.ChannelCreateProtocol;
import com.tencent.wegame.channel.protocol.ChannelRecentGameItemProtocol;
import com.tencent.wegame.channel.ui.view.ChannelGameItemView;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.BlackThemeBaseActivity;
import com.tencent.wegame.common.ui.SmartProgress;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.EmojiUtils;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wglogin.datastruct.SsoAuthType;

import java.util.List;

@NavigationBar(title = "创建频道", immersive = true, showShadow = false)
public class ChannelCreateActivity extends BlackThemeBaseActivity implements View.OnClickListener {

	/**
	 * Avatar URL of the user, replaced by a default icon when empty; sent as the channel icon.
	 */
	private String channelIcon = null;

	private EditText channelNameEdit;
	private ViewGroup recentGameLayout;
	private TextView finishButton;
	private GameItem selectedGame = null;

	private SmartProgress progress = null;

	private RadioButton fiveMicRadio;
	private RadioButton eightMicRadio;

	/**
	 * Zone picked for the selected game; empty when the game has no zones, which makes
	 * submitCreate send the account type instead.
	 */
	private String zoneId;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_channel_create;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are bound before the login check, so finish() may run after they have been set up.
		initViews();

		UserServiceProtocol.User userInfo = GamejoyUtils.getCurrentUser();
		if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
		    WGToast.showToast(this, "登录态失效，请重新登录！");
			finish();
			return;
		}
		bindUser(userInfo);
	}

	private void initViews() {
		channelNameEdit = (EditText) findViewById(R.id.mChanelNameTextView);
		recentGameLayout = (ViewGroup) findViewById(R.id.recentGameLayout);
		finishButton = (TextView) findViewById(R.id.mFinishButton);
		fiveMicRadio = (RadioButton) findViewById(R.id.five_mic);
		eightMicRadio = (RadioButton) findViewById(R.id.eight_mic);

		// Five mics is the default until a game with the eight-mic mode is selected.
		fiveMicRadio.setChecked(true);

		// The emoji filter keeps emoji out of the name as it is typed.
		channelNameEdit.setFilters(new InputFilter[]{EmojiUtils.createEmojiInputFilter()});

		finishButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void onClicked(View v) {
				submitCreate();
			}
		});

		UserServiceProtocol.User userInfo = GamejoyUtils.getCurrentUser();
		if (userInfo != null) {
			// Prefills the name from the nickname with a fixed suffix and puts the cursor at the
			// end.
			channelNameEdit.setText(userInfo.getNickname() + "的频道");
			channelNameEdit.setSelection(channelNameEdit.getText().length());
		}
	}

	private void bindUser(UserServiceProtocol.User user) {
		if (user != null) {
			channelIcon = user.getAvatarUrl();

			ChannelRecentGameItemProtocol protocol = new ChannelRecentGameItemProtocol();
			ChannelRecentGameItemProtocol.Param param = new ChannelRecentGameItemProtocol.Param();
			param.user_id = user.getUserId();
			protocol.postReq(param, new ProtocolCallback<ChannelRecentGameItemProtocol.Result>() {
				@Override
				public void onSuccess(ChannelRecentGameItemProtocol.Result result) {
					handleRecentGames(result);
				}

				@Override
				public void onFail(int errCode, String errMsg, ChannelRecentGameItemProtocol.Result result) {
					handleRecentGamesFail(errCode, errMsg, result);
				}

				public void handleRecentGames(ChannelRecentGameItemProtocol.Result result) {
					// The request may complete after the activity is gone; views are only touched
					// while it is alive.
					if (!isDestroyed()) {
						showRecentGames(result.game_info_list);
					}
				}

				public void handleRecentGamesFail(int code, String msg, ChannelRecentGameItemProtocol.Result result) {
					if (!isDestroyed()) {
						recentGameLayout.setVisibility(View.GONE);
					}
				}
			});
		}

		// Applies both when the user has no avatar and when user is null.
		if (TextUtils.isEmpty(channelIcon)) {
			channelIcon = "http://download.example/channel/channel_default_icon.png";
		}
	}

	private void showRecentGames(List<GameItem> games) {
		if (games == null || games.size() == 0) {
			recentGameLayout.setVisibility(View.GONE);
		} else {
			recentGameLayout.setVisibility(View.VISIBLE);
			ViewGroup gameGroup = (ViewGroup) recentGameLayout.findViewById(R.id.recentGameListLayout);
			gameGroup.removeAllViews();
			for (GameItem game : games) {
				ChannelGameItemView itemView = ChannelGameItemView.createWithContext(this);
				// The GameItem is kept as the view tag so the click handler and setSelectGameItem
				// can match views to games.
				itemView.setTag(game);
				itemView.setData(game);

				gameGroup.addView(itemView);
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						GameItem game = (GameItem) view.getTag();
						setSelectGameItem(game);
					}
				});
			}

			// The first recent game is selected by default, which also sets the mic mode and
			// zones.
			setSelectGameItem(games.get(0));
		}
	}

	public void setSelectGameItem(GameItem item) {
		// Compared by reference; reselecting the current game returns early and keeps the chosen
		// zone.
		if (item == selectedGame) {
			return;
		}

		ViewGroup gameGroup = (ViewGroup) recentGameLayout.findViewById(R.id.recentGameListLayout);

		selectedGame = item;

		for (int i = 0; i < gameGroup.getChildCount(); i++) {
			ChannelGameItemView itemView = (ChannelGameItemView) gameGroup.getChildAt(i);
			GameItem game = (GameItem) itemView.getTag();
			// Reference equality against the tag marks exactly the view built for this item.
			if (item == game) {
				itemView.setCheck(true);
			} else {
				itemView.setCheck(false);
			}
		}

		// Any mic_pos_num other than the eight-mic value falls back to the five-mic radio.
		if (item.mic_pos_num == ChannelBean.MicMode.EIGHT.toInteger()) {
			eightMicRadio.setChecked(true);
		} else {
			fiveMicRadio.setChecked(true);
		}

		updateZones(item);
	}

	private void updateZones(GameItem item) {
		if (item != null) {
			// Cleared first so a game without zones leaves no zone from the previous game.
			zoneId = "";

			final View zoneSelect = findViewById(R.id.zone_select);
			final ViewGroup zoneContainer = (ViewGroup) findViewById(R.id.zone_container);
			if (item.zone_list != null && item.zone_list.size() != 0) {
				zoneSelect.setVisibility(View.VISIBLE);
				zoneContainer.removeAllViews();

				// The first zone is the default; the loop below marks its button as checked.
				zoneId = item.zone_list.get(0).zone_id;

				for (GameZone zone : item.zone_list) {
					TextView zoneBtn = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_zone_item, zoneContainer, false);
					zoneBtn.setText(zone.zone_name);
					// The zone id is stored as the tag and read back by selectZone when the button
					// is clicked.
					zoneBtn.setTag(zone.zone_id);
					zoneBtn.setOnClickListener(this);
					zoneBtn.setTextColor(getResources().getColor(R.color.C0_GJ));
					setZoneChecked(zoneBtn, TextUtils.equals(zone.zone_id, zoneId));
					zoneContainer.addView(zoneBtn);
				}
			} else {
				zoneSelect.setVisibility(View.GONE);
				zoneContainer.removeAllViews();
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only views with the zone button id are routed; zone buttons get the activity as click
		// listener in updateZones.
		if (id == R.id.zone_btn) {
			selectZone(v);
		}
	}

	private void selectZone(View v) {
		Object obj = v.getTag();
		// Rechecks every button against the new id so exactly the clicked zone is shown selected.
		if (obj != null && obj instanceof String) {
			zoneId = (String) obj;

			ViewGroup zoneContainer = (ViewGroup) findViewById(R.id.zone_container);
			int count = zoneContainer.getChildCount();
			for (int i = 0; i < count; i++) {
				TextView zoneBtn = (TextView) zoneContainer.getChildAt(i);
				setZoneChecked(zoneBtn, TextUtils.equals((String) zoneBtn.getTag(), zoneId));
			}
		}
	}

	private void setZoneChecked(TextView zoneBtn, boolean checked) {
		if (zoneBtn != null) {
			zoneBtn.setSelected(checked);
			if (checked) {
				zoneBtn.setTextColor(getResources().getColor(R.color.C1_GJ));
			} else {
				zoneBtn.setTextColor(getResources().getColor(R.color.C0_GJ));
			}
		}
	}

	/**
	 * Accepts 2 to 12 characters inclusive as counted by String.length(): "ab" passes, a
	 * 13-character name is rejected; each failure shows its own toast.
	 */
	static boolean checkChannelName(Context context, String name) {
		boolean valid = false;
		if (TextUtils.isEmpty(name)) {
			WGToast.showToast(context, "频道名称不能为空！");
		} else {
			int length = name.length();
			if (length < 2) {
				WGToast.showToast(context, "频道名称不能少于2个字符");
			} else if (length > 12) {
				WGToast.showToast(context, "频道名称不能超过12个字符");
			} else {
				valid = true;
			}
		}
		return valid;
	}

	private void submitCreate() {
		// Trimmed before validation, so surrounding spaces do not count toward the length limits.
		String name = channelNameEdit.getText().toString().trim();
		if (!checkChannelName(this, name)) {
			return;
		}

		UserServiceProtocol userService = WGServiceManager.getService(UserServiceProtocol.class);
		SessionServiceProtocol session = WGServiceManager.getService(SessionServiceProtocol.class);
		LiveData<UserServiceProtocol.User> liveData = userService.getUserLiveData();
		if (liveData == null) {
		    WGToast.showToast(getApplicationContext(), "获取用户信息失败！");
			return;
		}

		// A game is required; it is only set when the recent games list is non-empty.
		if (selectedGame == null) {
			WGToast.showToast(getApplicationContext(), "主玩游戏不能为空！");
			return;
		}

		ChannelCreateProtocol.Param param = new ChannelCreateProtocol.Param();
		param.channel_name = name;
		param.game_id = selectedGame.game_id;
		param.channel_icon = channelIcon;
		// getValue() is used directly; only a null LiveData is checked above.
		param.user_id = liveData.getValue().getUserId();

		if (fiveMicRadio.isChecked()) {
			param.mic_pos_num = 5;
		} else if (eightMicRadio.isChecked()) {
			param.mic_pos_num = 8;
		} else {
			// Fallback when neither radio is checked; the same value as five mic.
			param.mic_pos_num = 5;
		}

		// Exactly one of zone_id or account_type is filled; account_type stays unset if the login
		// type is neither of the two checked codes.
		if (TextUtils.isEmpty(zoneId)) {
			int login = session.getAccountType();
			if (login == SsoAuthType.WT.getCode()) {
				// QQ
				param.account_type = "qq";
			} else if (login == SsoAuthType.WX.getCode()) {
				// 微信
				param.account_type = "wechat";
			}
		} else {
			param.zone_id = zoneId;
		}

		// The progress dialog is created once and reused across repeated submits.
		if (progress == null) {
			progress = new SmartProgress(this);
		}

		progress.showNow("正在创建...");
		ChannelCreateProtocol protocol = new ChannelCreateProtocol();
		protocol.postReq(false, param, new ProtocolCallback<ChannelCreateProtocol.Result>() {
			@Override
			public void onSuccess(ChannelCreateProtocol.Result result) {
				handleCreateSuccess(result);
			}

			@Override
			public void onFail(int errCode, String errMsg, ChannelCreateProtocol.Result result) {
				handleCreateFail(errCode, errMsg, result);
			}

			public void handleCreateSuccess(ChannelCreateProtocol.Result result) {
                onCreateSuccess(result);
				// Dismissed after onCreateSuccess has already called finish() and started the chat
				// screen.
				progress.dismissNow();
			}

			public void handleCreateFail(int errCode, String errMsg, ChannelCreateProtocol.Result result) {
                WGToast.showToast(getApplicationContext(), errMsg);
				progress.dismissNow();
			}
		});
	}

    private void onCreateSuccess(ChannelCreateProtocol.Result result) {
        // Finishes this screen before launching the chat for the new channel id.
        finish();
        ActivityOpenHelper.openChatLauncher(this, result.channel_base_info.channel_id,
                true);
    }
}
