/*
 * Builds a request post in a channel, where the user asks others to send an item whose kind comes
 * from the intent's "send_heart_type". The area selector reports the chosen game area and role to
 * onAreaInfoChanged. That method builds a TQueryGameDataNeedInfo, attaches it to publishMsg and
 * asks GetGamePreviewDataManager for preview data. A 28105 reply decodes a sendLoveGameData from
 * the preview bytes and shows its best-data summary. A failure tries to read a numeric result code
 * from the error message. An area or role error hides the selector, lets the user send without
 * game data and stops further preview queries. sendPublish checks its fields differently for login
 * type 2 and other login types, then publishes and closes the screen after 80 ms.
 */
package com.tencent.gamejoy.ui.channel.publish;

import PindaoGameDataProto.TBestGameDataInfo;
import PindaoGameDataProto.sendLoveGameData;

import PindaoProto.TQueryGameDataNeedInfo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.taf.jce.JceInputStream;
import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.publish.ChannelResourcePubManager;
import com.tencent.gamejoy.business.channel.publish.previewdata.GetGamePreviewDataManager;
import com.tencent.gamejoy.business.channel.publish.previewdata.PreviewGameInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.ChannelPublishGameData;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeFragment;
import com.tencent.gamejoy.ui.game.gamearea.GameAreaRoleDataTools;
import com.tencent.gamejoy.ui.game.gamearea.GameJoyAreaInfoSelectView;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;

import java.util.ArrayList;

/**
 * 类功能描述：发求心页面
 */
public class SendHeartActivity extends ChannelPublishBaseActivity implements
		GameJoyAreaInfoSelectView.OnSwitchAreaListener {

	private static final String TAG3 = SendHeartActivity.class
			.getSimpleName();

	public TextView qqNumberView;

	public TextView briefTextView;

	public TextView battleCapacityView;

	public LinearLayout linearLayoutUp;

	public LinearLayout linearLayoutUpQq;

	public LinearLayout linearLayoutDown;

	public LinearLayout progressLayout;

	public LinearLayout emptyViewLayout;
	
	public LinearLayout editLayout;

	public GameJoyAreaInfoSelectView areaSelectView;

	public ChatplugEditText wxQqEditText;

	private GetGamePreviewDataManager previewDataManager;

	/**
	 * Number of best-data entries in the last decoded preview; zero hides linearLayoutDown. A
	 * reply that is not decoded keeps the earlier count.
	 */
	private int bestGameCount = 0;

	/**
	 * Read from the intent: 0, 1 and 2 pick specific titles and any other value a generic one. It
	 * is copied into publishMsg.sendType on each query and send.
	 */
	private int sendHeartType = 0;

	/**
	 * Set from the preview result on a decoded success, or parsed from the error message on
	 * failure. The value 21019 makes sendPublish refuse and fire an event.
	 */
	private int previewResultCode = 0;

	/**
	 * Neither error flag is reset anywhere in this class, so after one error no more preview
	 * queries are made while the screen lives.
	 */
	private boolean areaErrorOccurred = false;

	private boolean roleErrorOccurred = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without extras sendHeartType stays 0; Bundle.getInt also yields 0 when the key is
		// absent.
		if (getIntent().getExtras() != null) {
			sendHeartType = getIntent().getExtras().getInt("send_heart_type");
		}
		setContentView(R.layout.widget_publish_send_heart_wx_resource_panel);
		// sendHeartType must be read first, because the title chosen here depends on it.
		findNumberViews();
		initPublishData();

	}

	private void findNumberViews() {
		if (sendHeartType == 0) {
			setTitleText("求送心");
		} else if (sendHeartType == 1) {
			setTitleText("求送体力");
		} else if (sendHeartType == 2) {
			setTitleText("求送欢乐豆");
		} else {
			setTitleText("求送礼");
		}

		inputEditText = (ChatplugEditText) findViewById(R.id.sendhert_edittext);
		wxQqEditText = (ChatplugEditText) findViewById(R.id.editText02);
		areaSelectView = (GameJoyAreaInfoSelectView) findViewById(R.id.game_area_selectView);
		qqNumberView = (TextView) findViewById(R.id.qq_number);
		// The "" + turns the numeric uin into text; for login types other than 2 this text later
		// becomes publishMsg.wxqqid.
		qqNumberView.setText("" + MainLogicCtrl.sybLoginManager.getUin());
		briefTextView = (TextView) findViewById(R.id.brief_textview);
		battleCapacityView = (TextView) findViewById(R.id.battle_capativity_textview);
		linearLayoutDown = (LinearLayout) findViewById(R.id.linear_layout_down);
		progressLayout = (LinearLayout) findViewById(R.id.progress_linearlayout);
		linearLayoutUp = (LinearLayout) findViewById(R.id.linear_layout_up);
		linearLayoutUpQq = (LinearLayout) findViewById(R.id.linear_layout_up_qq);
		// Login type 1 shows the QQ row and other types the other row. INVISIBLE keeps the hidden
		// row's space in the layout. The same switch is repeated after every preview result or
		// error.
		if (MainLogicCtrl.sybLoginManager.getLoginUserInfo().getLoginType() == 1) {
			linearLayoutUpQq.setVisibility(View.VISIBLE);
			linearLayoutUp.setVisibility(View.INVISIBLE);
		} else {
			linearLayoutUp.setVisibility(View.VISIBLE);
			linearLayoutUpQq.setVisibility(View.INVISIBLE);
		}
		emptyViewLayout = (LinearLayout) findViewById(R.id.emptyView_linearlayout);
		editLayout = (LinearLayout) findViewById(R.id.edit_linearlayout);
		
		// 初始化显示
		progressLayout.setVisibility(View.GONE);
		linearLayoutDown.setVisibility(View.GONE);

		// Sending stays off until a preview reply arrives or an area or role error puts the screen
		// in manual mode.
		setSendEnabled(false);

		setupEditText();

	}

	private void initPublishData() {
		if (publishMsg != null) {
			publishMsg.channelMsgType = 1;
		}
		previewDataManager = new GetGamePreviewDataManager(this, this);
		areaSelectView.setGameIdAndRefresh(gameId);
		// Math.random() is below 1, so i is 0 to 6. inputHintResIds needs at least seven entries,
		// and the hint is sent as the content when the input is left blank.
		int i = (int) (Math.random() * 7);
		inputEditText.setHint(ChannelHomeFragment.inputHintResIds[i]);
		areaSelectView.setOnSwitchAreaListener(this);

	}

	@Override
	public void onSwitchDialogShown(boolean isShowSwitchDialog) {
		hideInputPanels();

	}

	@Override
	public void onAreaSelected(GameArea selectedArea) {
		Log.e(TAG3, "onReqestAreaRoleError>>>>>>>>>>>>>>");

	}

	/**
	 * Falls back to manual mode: the progress and data rows and the selector are hidden and
	 * sending is enabled without game data.
	 */
	@Override
	public void onGameAreaError(BaseError error) {
		Log.e(TAG3, "onReqestAreaError error????????????");
		emptyViewLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		linearLayoutDown.setVisibility(View.GONE);
		if (MainLogicCtrl.sybLoginManager.getLoginUserInfo().getLoginType() == 1) {
			linearLayoutUpQq.setVisibility(View.VISIBLE);
			linearLayoutUp.setVisibility(View.INVISIBLE);
		} else {
			linearLayoutUp.setVisibility(View.VISIBLE);
			linearLayoutUpQq.setVisibility(View.INVISIBLE);
		}
		setSendEnabled(true);
		editLayout.setVisibility(View.VISIBLE);
		areaSelectView.setEnabled(false);
		areaSelectView.setArrowIconVis(false);
		areaSelectView.setVisibility(View.GONE);
		areaErrorOccurred = true;
	}

	@Override
	public void onAreaInfoChanged(GameIdentity identity, GameArea gameArea,
			UserRoleInfo roleInfo) {
		// The area is stored even when errors stop the preview query below.
		setGameArea(gameArea);
		if (areaErrorOccurred || roleErrorOccurred) {
			return;
		}

		TQueryGameDataNeedInfo queryGameDataNeedInfo = new TQueryGameDataNeedInfo();
		queryGameDataNeedInfo.areaId = GameAreaRoleDataTools.getAreaId(gameArea);
		queryGameDataNeedInfo.gameAppId = GameAreaRoleDataTools
				.getIdentityOpenId(identity);
		queryGameDataNeedInfo.gameUserOpenId = GameAreaRoleDataTools
				.getAreaOpenId(gameArea);
		queryGameDataNeedInfo.gameId = GameAreaRoleDataTools
				.getIdentityUin(identity);
		queryGameDataNeedInfo.roleType = GameAreaRoleDataTools
				.getRoleType(roleInfo);
		queryGameDataNeedInfo.roleId = GameAreaRoleDataTools
				.getRoleId(roleInfo);
		queryGameDataNeedInfo.platId = GameAreaRoleDataTools
				.getPlatformCode(gameArea);
		// 求送附加数据为3
		queryGameDataNeedInfo.contentType = 3;
		// The query parameters travel with the message as its game data, and the current send type
		// is stored with them.
		publishMsg.gamedata = new ChannelPublishGameData(
				queryGameDataNeedInfo);
		publishMsg.sendType = sendHeartType;

		// Shows progress, hides the data row and blocks sending until onRequestSuccess or
		// onRequestFailed handles 28105.
		if (previewDataManager != null && queryGameDataNeedInfo != null) {
			previewDataManager.requestPreviewData(queryGameDataNeedInfo);
			progressLayout.setVisibility(View.VISIBLE);
			linearLayoutDown.setVisibility(View.GONE);
			setSendEnabled(false);
		}
	}

	/**
	 * Same fallback as onGameAreaError, but it sets roleErrorOccurred.
	 */
	@Override
	public void onRoleInfoError(BaseError error) {
		Log.e(TAG3, "onReqestAreaRoleError>>>>>>>>>>>>>>");
		emptyViewLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		linearLayoutDown.setVisibility(View.GONE);
		if (MainLogicCtrl.sybLoginManager.getLoginUserInfo().getLoginType() == 1) {
			linearLayoutUpQq.setVisibility(View.VISIBLE);
			linearLayoutUp.setVisibility(View.INVISIBLE);
		} else {
			linearLayoutUp.setVisibility(View.VISIBLE);
			linearLayoutUpQq.setVisibility(View.INVISIBLE);
		}
		setSendEnabled(true);
		editLayout.setVisibility(View.VISIBLE);
		areaSelectView.setEnabled(false);
		areaSelectView.setArrowIconVis(false);
		areaSelectView.setVisibility(View.GONE);
		roleErrorOccurred = true;
	}

	@Override
	protected void onRequestSuccess(final int cmdId, Object data,
			BaseModuleManager.Datas context) {
		switch (cmdId) {
		case 28105:
			if (data == null || !(data instanceof PreviewGameInfo)) {
				break;
			}
			PreviewGameInfo gamePreviewInfo = (PreviewGameInfo) data;
			// Only extra-info ids 3 to 5 are decoded; other replies still run the display code
			// below with the earlier bestGameCount and previewResultCode.
			if ((gamePreviewInfo.getExtraInfoId() >= 3)
					&& (gamePreviewInfo.getExtraInfoId() <= 5)) {
				sendLoveGameData sendLoveGameData = new sendLoveGameData();
				JceInputStream inputStreamMsg = new JceInputStream(
						gamePreviewInfo.getGameData());
				// The encoding is set before readFrom so strings in the stream are read as UTF-8.
				inputStreamMsg.setServerEncoding("UTF_8");
				sendLoveGameData.readFrom(inputStreamMsg);

				bestGameCount = sendLoveGameData.bestGameDataInfo.size();

				briefTextView
						.setText(buildBestDataText(sendLoveGameData.bestGameDataInfo));

				publishMsg.previewGameInfo = gamePreviewInfo;
				previewResultCode = gamePreviewInfo.getResult();
				

			}
			battleCapacityView.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.GONE);
			// Pre-fills the id stored under "wxqqnumber", the key sendPublish writes after a
			// type-2 send; an empty string means nothing is stored.
			String returnStr = PreferenceUtil.getPreferences(this).getString(
					"wxqqnumber", "");
			if (!returnStr.equals("")) {
				wxQqEditText.setText(returnStr);
			}
			if (bestGameCount == 0) {
				linearLayoutDown.setVisibility(View.GONE);
			} else {
				linearLayoutDown.setVisibility(View.VISIBLE);
			}
			if (MainLogicCtrl.sybLoginManager.getLoginUserInfo().getLoginType() == 1) {
				linearLayoutUpQq.setVisibility(View.VISIBLE);
				linearLayoutUp.setVisibility(View.INVISIBLE);
			} else {
				linearLayoutUp.setVisibility(View.VISIBLE);
				linearLayoutUpQq.setVisibility(View.INVISIBLE);
			}
			setSendEnabled(true);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onRequestFailed(final int cmdId, final int errorCode,
			final String errorMsg, BaseModuleManager.Datas context) {
		switch (cmdId) {
		case 28105:
			DLog.debug(TAG3, "CMDID._CMDID_GET_PREVIEW_USER_GAME_DATA:"
					+ cmdId + "resultCode>>" + errorCode + "resultMsg>>"
					+ errorMsg);
			battleCapacityView.setVisibility(View.GONE);
			progressLayout.setVisibility(View.GONE);
			linearLayoutDown.setVisibility(View.GONE);
			if (MainLogicCtrl.sybLoginManager.getLoginUserInfo().getLoginType() == 1) {
				linearLayoutUpQq.setVisibility(View.VISIBLE);
				linearLayoutUp.setVisibility(View.INVISIBLE);
			} else {
				linearLayoutUp.setVisibility(View.VISIBLE);
				linearLayoutUpQq.setVisibility(View.INVISIBLE);
			}
			setSendEnabled(true);
			// The code is the text before the first "(" when that bracket is not at index 0; for
			// "21019(busy)" this parses to 21019. When parsing fails, previewResultCode keeps its
			// earlier value.
			try {
				String errorStr = errorMsg;
				int indexOfBracket = errorMsg.indexOf("(");
				if (indexOfBracket > 0) {
					errorStr = errorMsg.substring(0, indexOfBracket);
				}
				previewResultCode = Integer.parseInt(errorStr);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void sendPublish() {
		MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200","1");

		String sendHeartWxQqStr = wxQqEditText.getText().toString();
		String sendHeartContentStr = inputEditText.getText().toString();
		briefTextView.getText().toString();
		// Login type 2 needs a typed id, then checks the daily code, the interval and the length.
		// Other types check the daily code, the length and then the interval, and send the
		// displayed uin.
		if (MainLogicCtrl.sybLoginManager.getLoginUserInfo().getLoginType() == 2) {
			if (sendHeartWxQqStr.trim().length() == 0) {
				showToast("请输入你的微信号");
				return;
			}else{
				if(previewResultCode == 21019){
					Toast.makeText(DLApp.getAppContext(), "一天只能求送一次哦，请明天再尝试", 0).show();
					EventCenter.getInstance().notify(new EventSource("ChannelSendHeartEventCostant"), 1, null);	
					return;
				}
				if (!isPublishIntervalPassed()) {
					showToast("抱歉，您两次发表的间隔小于30秒，请稍后再试");
					return;
				}
				// Storing the time here starts the interval that the next isPublishIntervalPassed
				// call measures.
				preferences.edit()
						.putLong("key_channel_publish_time",
								System.currentTimeMillis()).commit();

				// The trimmed length must not exceed maxLength. A text exactly maxLength long is
				// accepted.
				if (sendHeartContentStr.trim().length() > maxLength) {
					showToast(String
							.format(getResources().getString(
									R.string.feed_comment_too_long), maxLength));
					return;
				}
				// Turned off before publishing so that another tap in the 80 ms before finish
				// cannot send twice.
				setSendEnabled(false);
				if (sendHeartContentStr.trim().length() == 0) {
					// A blank message is sent with the hint chosen in initPublishData as its text.
					publishMsg.content = inputEditText.getHint().toString();
				} else {
					publishMsg.content = sendHeartContentStr;
				}
				publishMsg.wxqqid = sendHeartWxQqStr;
				// Saved so the next preview reply can pre-fill the id field.
				preferences.edit().putString("wxqqnumber", sendHeartWxQqStr).commit();
				publishMsg.sendType = sendHeartType;

				doPublish(publishMsg);
				inputEditText.setText("");

				ThreadPool.postDelayed(new SendHeartFinishTask(this), 80);
				return;
			}
		} else {
			if(previewResultCode == 21019){
				Toast.makeText(DLApp.getAppContext(), "一天只能求送一次哦，请明天再尝试", 0).show();
				EventCenter.getInstance().notify(new EventSource("ChannelSendHeartEventCostant"), 1, null);	
				return;
			}
			if (sendHeartContentStr.trim().length() > maxLength) {
				showToast(String
						.format(getResources().getString(
								R.string.feed_comment_too_long), maxLength));
				return;
			}else{
				if (!isPublishIntervalPassed()) {
					showToast("抱歉，您两次发表的间隔小于30秒，请稍后再试");
					return;
				}
				preferences.edit()
						.putLong("key_channel_publish_time",
								System.currentTimeMillis()).commit();
				setSendEnabled(false);
				if (sendHeartContentStr.trim().length() == 0) {
					publishMsg.content = inputEditText.getHint().toString();
				} else {
					publishMsg.content = sendHeartContentStr;
				}
				// Uses the uin shown in qqNumberView instead of a typed id.
				publishMsg.wxqqid = qqNumberView.getText().toString();
				publishMsg.sendType = sendHeartType;
				doPublish(publishMsg);
				inputEditText.setText("");
				ThreadPool.postDelayed(new SendHeartPostFinishTask(this), 80);
				return;
			}
		}
	}

	@Override
	public void doPublish(ChannelPublishMsg publishMsg) {
		// The fields are set on the parameter, but this.publishMsg is what gets published.
		// sendPublish passes this.publishMsg, so both refer to the same object there.
		if (publishMsg != null) {
			publishMsg.publishType = 0;
			publishMsg.pindao_id = channelId;
			publishMsg.channelMsgType = 1;
			ChannelResourcePubManager.getInstance().publish(
					this.publishMsg);
			EventCenter.getInstance().notify(new EventSource(
					"ChannelPublish"),
					4,
					null, publishMsg);
		}
	}

	private StringBuffer buildBestDataText(
			ArrayList<TBestGameDataInfo> bestGameDataList) {
		StringBuffer bestDataText = new StringBuffer();
		// Each entry adds "desc: bestData" followed by two spaces; entries A/10 and B/20 give "A:
		// 10  B: 20  ". An empty list gives an empty buffer.
		for (int i = 0; i < bestGameDataList.size(); ++i) {
			bestDataText.append(bestGameDataList.get(i).desc);
			bestDataText.append(": ");
			bestDataText.append(bestGameDataList.get(i).bestData);
			bestDataText.append("  ");
		}
		DLog.debug(TAG3, "拉取用户数据>>>" + bestDataText);
		return bestDataText;
	}

	@Override
	public String hasBaseApplication() {
		return "401802";
	}

    /**
     * Closes the screen once the message has been handed over for publishing.
     */
    private static class SendHeartFinishTask implements Runnable {
        private final SendHeartActivity activity;

        SendHeartFinishTask(SendHeartActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Skips finish if the screen is already closing within the 80 ms delay.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Closes the screen once the message has been handed over for publishing.
     */
    private static class SendHeartPostFinishTask implements Runnable {
        /**
         * Works the same as SendHeartFinishTask; sendPublish posts it on the path for login types
         * other than 2.
         */
        private final SendHeartActivity activity;

        SendHeartPostFinishTask(SendHeartActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
