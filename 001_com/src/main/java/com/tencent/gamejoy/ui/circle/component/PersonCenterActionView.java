/*
 * Bottom action bar on a person-center screen that offers one friend action for the viewed user:
 * add friend, send message, follow, or pass or ignore a request. updateRelation derives a state
 * from the relation type and profile, refreshButtons shows the matching buttons, and onClick sends
 * the matching request with handler as the callback, shows a loading dialog and reports a
 * statistics code. The owner uin must be set through setOwner before clicks, since every request
 * and the self check use it.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.FriendCommTypeInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.BasePersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;
import com.tencent.gamejoy.ui.global.widget.ResultToast;
import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 * 个人中心-动态专用
 */

public class PersonCenterActionView extends LinearLayout implements
		View.OnClickListener {
	public Button ignoreButton, actionButton;
	public View paddingView;

	FriendCommTypeInfo friendInfo = null;

	private int pageType = 0;// 页面类型，目前有15=好友推荐,13=附近的人

	Context context = null;

	/**
	 * 所属用户的uin
	 */
	long ownerUin = 0;

	/**
	 * 按钮点击引起的请求，界面模块id
	 */
	String uiModuleId = "";

	public PersonCenterActionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public PersonCenterActionView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		LinearLayout bottmLayout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.item_personcenter_bottom, this);
		ignoreButton = (Button) bottmLayout.findViewById(R.id.me_ingore);
		actionButton = (Button) bottmLayout.findViewById(R.id.me_actionbtn);
		paddingView = bottmLayout.findViewById(R.id.me_padding);

		ignoreButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);

		// The page type and module id are read once, from the hosting context, when the view is
		// built.
		readPageType();
	}

	/**
	 * 获取页面类型，动态显示是从哪个一级模块被拉起来，目前有：13=附近的人,15=好友推荐
	 */
	private void readPageType() {
		if (context instanceof BasePersonCenterActivity) {
			// The value taken is the activity's pageSize field, as stored.
			pageType = ((BasePersonCenterActivity) context).pageSize;
		}

		resolveModuleId();
	}

	/**
	 * 根据页面类型，设置uiModuleId
	 */
	private void resolveModuleId() {
		// This default stays for any page type other than 13 and 15.
		uiModuleId = "APP_PERSONCENTER_MODEULE";

		if (pageType == 13) {
			uiModuleId = "APP_NEARBY_MODEULE";
		} else if (pageType == 15) {
			uiModuleId = "APP_FRIEND_REC_MODEULE";
		}
	}

	@Override
	public void onClick(View arg01) {
		String code = "";
		switch (arg01.getId()) {
		// The ignore button requests the owner's friend detail and reports code 16.
		case R.id.me_ingore:
			MainLogicCtrl.friendManager.requestFriendDetail(ownerUin, handler);
			showLoading();
			code = "16";
			break;
		case R.id.me_actionbtn:
			// Each state sends its own request: 3 asks for a friend group (14), 2 opens a chat
			// panel without a loading dialog (17), 1 sends a friend update with the module id
			// (13), 4 requests removal (15). State 0 or a null friendInfo sets no code, so nothing
			// is reported.
			if (friendInfo != null) {
				if (friendInfo.state == 3) {
					MainLogicCtrl.friendManager.requestFriendGroup(handler, ownerUin,
							0);
					showLoading();
					code = "14";
				} else if (friendInfo.state == 2) {
					ChatManager.instance.reinit(context);
					DataModel.getPlatformFactory().showFloatPanel(ownerUin, context, null);
					code = "17";
				} else if (friendInfo.state == 1) {
					sendRequest();
					showLoading();
					code = "13";
				} else if (friendInfo.state == 4) {
					MainLogicCtrl.friendManager.requestFriendRemoval(ownerUin, handler);
					showLoading();
					code = "15";
				}
			}
		// The action case falls through into default, which only breaks.
		default:
			break;
		}
		// Reports only when the hosting context is a TActivity and a code was set.
		if (context != null && context instanceof TActivity) {
			if (!TextUtils.isEmpty(code))
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 0, "", "200", new String[] { code });
		}
	}

	public void setUiModuleID(String moduleID) {
		uiModuleId = moduleID;
	}

	public void setOwner(long uin) {
		ownerUin = uin;
	}

	private LoadingDialog loadingDialog = null;

	/**
	 * Reuses one dialog and never shows it twice; hideLoading dismisses and drops it, so the next
	 * call builds a new one.
	 */
	final void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Bound to the main looper, so friend-manager replies are handled on the UI thread; it is
	 * created before initViews runs in the constructor.
	 */
	public Handler handler = new PersonCenterActionHandler(this, Looper.getMainLooper());

	void showResultToast(int lableId) {
		ResultToast tts = new ResultToast(context, lableId);
		tts.show();
	}

	/**
	 * Shows the message only in debug builds unless alwaysShow is true.
	 */
	void showToast(String message, boolean alwaysShow) {
		if (DebugUtil.isDebug() || alwaysShow) {
			Toast.makeText(DLApp.getAppContext(), message, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void sendRequest() {
		MainLogicCtrl.friendManager.requestFriendUpdate(ownerUin, handler, "", uiModuleId);
	}

	/**
	 * For the user's own profile the state stays 0 and the bar hides. Otherwise, in order:
	 * relation 4 gives 4, relation 2 or 3 gives 2, a nonzero VIP type with follow relation other
	 * than 1 gives 3, VIP type 0 with relation 1 gives 1, else 0. Example: relation 1, VIP type 5,
	 * follow relation 0 gives 3, a follow button. A null profile keeps the previous state.
	 */
	public void updateRelation(BusinessUserInfo bInfo, int relType) {
		if (bInfo != null) {
			FriendCommTypeInfo info = new FriendCommTypeInfo();
			info.relationType = relType;
			info.vipType = bInfo.getVipType();
			info.followRelationType = bInfo.getmFollowRelationType();
			info.state = 0;

			if (!isSelf()) {
				if (relType == 4) {
					info.state = 4;
				} else if (relType == 3
						|| relType == 2) {
					info.state = 2;
				} else if (info.vipType != 0
						&& info.followRelationType != 1) {
					info.state = 3;
				} else if (info.vipType == 0
						&& info.relationType == 1) {
					info.state = 1;
				} else {
					info.state = 0;
				}
			}

			friendInfo = info;
			refreshButtons();
		}
	}

	/**
	 * 刷新按钮显示
	 * state=0：按钮区域隐藏
	 * state=1：加好友按钮
	 * state=2：发信息按钮
	 * state=3：关注按钮
	 * state=4：忽略/通过申请按钮
	 */
	protected void refreshButtons() {
		// Everything is hidden first so only what the state needs comes back; friendInfo must
		// already be set.
		setVisibility(GONE);
		ignoreButton.setVisibility(GONE);
		paddingView.setVisibility(GONE);
		switch (friendInfo.state) {
		case 1:
			actionButton.setText(R.string.me_add_friend);
			setVisibility(VISIBLE);
			break;
		case 2:
			actionButton.setText(R.string.me_faxiaoxi);
			setVisibility(VISIBLE);
			break;
		case 3:
			actionButton.setText(R.string.me_follow_friend);
			setVisibility(VISIBLE);
			break;
		case 4:
			actionButton.setText(R.string.me_pass_identify);
			setVisibility(VISIBLE);
			ignoreButton.setVisibility(VISIBLE);
			paddingView.setVisibility(VISIBLE);
			break;
		default:
			setVisibility(GONE);
			break;
		}
	}

	private boolean isSelf() {
		// Compares with the uin of the account logged in at the time of the call.
		return ownerUin == MainLogicCtrl.sybLoginManager.getUin();
	}
}
