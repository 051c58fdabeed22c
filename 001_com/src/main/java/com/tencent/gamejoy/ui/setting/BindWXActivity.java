/*
 * Shows whether the signed-in user has a WeChat account bound and offers one button to bind or
 * unbind it. onCreate reads the cached user info, sets isNotBound from the account's WeChat open
 * id, then calls refreshBindState to switch the text and buttons. A bind tap starts a WeChat auth
 * request, and an unbind tap sends an unbind request and shows a loading dialog. Both requests get
 * the same handler, which is built around this activity, so their replies come back through
 * BindWXHandler.
 */
package com.tencent.gamejoy.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.wxshare.WXEventHandler;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;

public class BindWXActivity extends TActivity implements View.OnClickListener
{

	private TextView wechatNameText = null;
	private TextView bindStatusText = null;
	private Button bindButton = null;
	private Button unbindButton = null;

	/**
	 * Chooses the branch in refreshBindState, so it must be set before that method is called.
	 */
	boolean isNotBound = true;

	/**
	 * 回调handler
	 */
	protected Handler handler = new BindWXHandler(this);

	/**
	 * Created lazily by showLoadingDialog and set back to null on dismiss, so the next show builds
	 * a new dialog.
	 */
	private LoadingDialog loadingDialog = null;

	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_setting_bindwx);

		// 标题栏右侧按钮隐藏掉
		getTitlebar().getRightTextView().setVisibility(View.GONE);

		wechatNameText = (TextView) this.findViewById(R.id.wechat_name);
		bindStatusText = (TextView) this.findViewById(R.id.wechat_bind_status);
		bindButton = (Button) this.findViewById(R.id.bt_wechat_bind);
		unbindButton = (Button) this.findViewById(R.id.bt_wechat_unbind);

		bindButton.setOnClickListener(this);
		unbindButton.setOnClickListener(this);

		// No handler is passed, so only the value returned here is used to set the initial state.
		BusinessUserInfo info = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);

		// Counts as bound only when the info, its account info and a non-empty open id are all
		// present; null at any level, or an empty id, means not bound.
		if (info != null && info.getAccoutInfo() != null && !TextUtils.isEmpty(info.getAccoutInfo().wechatOpenId))
		{
			isNotBound = false;
		}
		else
		{
			isNotBound = true;
		}

		refreshBindState();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MainLogicCtrl.statics.reportEvent(302);
	}

	@Override
	protected TActivity.ToolbarStyle getToolbarStyle()
	{
		return TActivity.ToolbarStyle.SUB_ACTIVITY;
	}

	public static void launch(Context c)
	{
		c.startActivity(new Intent(c, BindWXActivity.class));

	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// 绑定
		case R.id.bt_wechat_bind:

			// Registers with game id -1 before asking for auth, so the auth request runs after
			// registration.
			WXEventHandler.getInstance().registerWithGameId(DLApp.getAppContext(), -1L);
			WXEventHandler.getInstance().requestAuth(handler, true);

			MainLogicCtrl.statics.reportEventWithValue(2069, 1);
			break;

		// 解绑
		case R.id.bt_wechat_unbind:

			// The dialog stays up until dismissLoadingDialog is called.
			MainLogicCtrl.protocolSend.bindOtherAccount(handler, false, 2);
			showLoadingDialog();
			MainLogicCtrl.statics.reportEventWithValue(2070, 1);
			break;

		default:
			break;
		}

	}

	/**
	 * 刷新绑定状态
	 */
	public void refreshBindState()
	{
		if (isNotBound)
		{

			setTitleRes(2131428586);

			wechatNameText.setVisibility(View.GONE);
			bindStatusText.setText(R.string.no_wechat_bind);

			bindButton.setVisibility(View.VISIBLE);
			unbindButton.setVisibility(View.GONE);
		}
		else
		{
			wechatNameText.setVisibility(View.VISIBLE);

			// If this returns null, the name view is made visible but keeps whatever text it
			// already had.
			BusinessUserInfo info = MainLogicCtrl.userInfoService.getSelfUserInfoOpt(false, null);

			if (info != null)
			{
				wechatNameText.setText(getResources().getString(R.string.wechat_nick_name) + info.getAccoutInfo().wechatName);
			}

			bindStatusText.setText(R.string.has_wechat_bind);
			bindButton.setVisibility(View.GONE);
			unbindButton.setVisibility(View.VISIBLE);

			setTitleRes(2131428585);
		}
	}

	final void showLoadingDialog()
	{
		if (loadingDialog == null)
		{
			loadingDialog = new LoadingDialog(this);
		}

		// Skips show when the dialog is already showing, so repeated taps don't stack dialogs.
		if (!loadingDialog.isShowing())
		{
			loadingDialog.show();
		}
	}

	final void dismissLoadingDialog()
	{
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

}
