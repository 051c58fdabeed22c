/*
 * Shows whether the signed-in user's WeChat or QQ account is linked, and lets the user link or
 * unlink it. onCreate reads the bind type from the launch extras and derives a bound or unbound
 * flag from the cached self profile. onInviteDismissed then sets the title and text and shows one
 * of the two buttons. Binding WeChat goes through WXEventHandler. Binding QQ starts a quick-login
 * activity whose result becomes a BindAccountTask held in pendingRunnable and run once in
 * onResume. Unbinding is a protocol request answered on the shared handler, and finish always
 * returns the bind type and JS callback to the caller.
 */
package com.tencent.gamejoy.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventInterceptor;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;
import com.tencent.gamejoy.business.wxshare.WXEventHandler;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

public class BindAccountActivity extends TActivity implements View.OnClickListener
{
	private ImageView logoImage = null;
	private TextView nameText = null;
	private TextView infoText = null;
	private Button bindButton = null;
	private Button unbindButton = null;
	int bindType = 1;// 1是微信，2是QQ
	private String jsCallback = "";

	/**
	 * Both flags start true; onCreate recomputes only the one matching bindType, so the other
	 * keeps its initial value.
	 */
	boolean wxUnbound = true;
	boolean qqUnbound = true;

	/**
	 * Receives the replies of the WeChat auth request and of the bind/unbind protocol calls; it is
	 * built around this activity instance.
	 */
	protected Handler handler = new BindAccountHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindaccount);

		getTitlebar().getRightTextView().setVisibility(View.GONE);

		Bundle bundle = getIntent().getExtras();
		// The callback is read only when the type key is present; startForBind puts only the type,
		// so on that path the callback extra is absent.
		if (bundle != null && bundle.containsKey(BindTypeArg))
		{
			bindType = bundle.getInt(BindTypeArg);
			jsCallback = bundle.getString(CallbackArg);
		}

		logoImage = (ImageView) findViewById(R.id.bind_icon);
		nameText = (TextView) findViewById(R.id.bind_name);
		infoText = (TextView) findViewById(R.id.bind_info);
		bindButton = (Button) findViewById(R.id.bind);
		unbindButton = (Button) findViewById(R.id.unbind);
		bindButton.setOnClickListener(this);
		// Both buttons start hidden; onInviteDismissed at the end of onCreate makes one of them
		// visible.
		bindButton.setVisibility(View.GONE);
		unbindButton.setOnClickListener(this);
		unbindButton.setVisibility(View.GONE);

		// A null profile or null account info is treated as unbound for either account kind.
		BusinessUserInfo selfUserInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(null);

		if (bindType == 1)
		{
			logoImage.setBackgroundResource(R.drawable.bind_wx_logo);
			// WeChat counts as bound only when a non-empty open id is stored.
			if (selfUserInfo != null && selfUserInfo.getAccoutInfo() != null
					&& !TextUtils.isEmpty(selfUserInfo.getAccoutInfo().wechatOpenId))
			{
				wxUnbound = false;
			}
			else
			{
				wxUnbound = true;
			}
		}
		else if (bindType == 2)
		{
			logoImage.setBackgroundResource(R.drawable.bind_qq_logo);
			// QQ counts as bound only when the stored QQ number is greater than zero.
			if (selfUserInfo != null && selfUserInfo.getAccoutInfo() != null
					&& selfUserInfo.getAccoutInfo().qqUin > 0)
			{
				qqUnbound = false;
			}
			else
			{
				qqUnbound = true;
			}
		}
		// Applies the flag computed above to the title, text and buttons.
		onInviteDismissed();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// onActivityResult runs before onResume when returning from QQ login, so the bind task
		// stored there is executed here, and it is cleared so it runs exactly once.
		if (pendingRunnable != null)
		{
			pendingRunnable.run();
			pendingRunnable = null;
		}

		// 上报界面
		MainLogicCtrl.statics.reportEvent(302);
	}

	@Override
	protected TActivity.ToolbarStyle getToolbarStyle()
	{
		return TActivity.ToolbarStyle.SUB_ACTIVITY;
	}

	private static final String BindTypeArg = "KEY_BIND_TYPE";
	private static final String CallbackArg = "BIND_ACCOUNT_JS_CALLBACK";

	/**
	 * Only the bind type is passed, so a screen started this way returns without a JS callback
	 * value from the launch extras.
	 */
	public static void startForBind(Context context, int bindType)
	{
		Intent intent = new Intent(context, BindAccountActivity.class);
		intent.putExtra(BindTypeArg, bindType);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.bind:
			{
				if (bindType == 1)
				{
					WXEventHandler.getInstance().registerWithGameId(DLApp.getAppContext(), -1L);
					if (WXEventHandler.getInstance().isWXInstalled())
					{
						WXEventHandler.getInstance().registerWithGameId(DLApp.getAppContext(), -1L);
						// requestAuth reports back through handler; the handler is unregistered
						// right after the request is issued.
						WXEventHandler.getInstance().requestAuth(handler, true);
						WXEventHandler.getInstance().unregister();
					}
					else
					{
						this.showToast("需要安装微信才能绑定微信账号！");
					}

					// 上报点击bindwx
					MainLogicCtrl.statics.reportEventWithValue(2069, 1);
				}
				else if (bindType == 2)
				{
					// 如果qq安装
					if (MainLogicCtrl.apkInstalled.getPackageInfo("com.tencent.mobileqq") != null)
					{
						// A null intent means the installed QQ cannot start quick login, so the
						// click ends with a toast and nothing is launched.
						Intent intent = WtloginManager.getInstance().prepareQloginIntent();
						boolean ret = intent != null;
						if (ret == false)
						{
							this.showToast("当前QQ版本不支持绑定");
							return;
						}

						try
						{
							// Request code BindTypeQQ routes the login result to onActivityResult;
							// a launch failure is only printed.
							startActivityForResult(intent, BindTypeQQ);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					else
					{
						this.showToast("需要安装QQ才能绑定QQ账号！");
					}
				}
			}
				break;

			case R.id.unbind:
			{
				if (bindType == 1)
				{
					// On the unbind path the last argument is 2 for WeChat and 1 for QQ below, the
					// reverse of the bindType numbering.
					MainLogicCtrl.protocolSend.bindOtherAccount(handler, false, 2);
					showLoading();

					// 上报点击unbindwx
					MainLogicCtrl.statics.reportEventWithValue(2070, 1);
				}
				else if (bindType == 2)
				{
					MainLogicCtrl.protocolSend.bindOtherAccount(handler, false, 1);
					showLoading();
				}
			}
				break;
		}
	}

	/**
	 * Picks the title and text by type and state; unbound shows only the bind button with the name
	 * hidden, bound shows the name line and only the unbind button.
	 */
	public void onInviteDismissed()
	{
		int titleRes = 0;
		int textRes = 0;
		if (bindType == 1)
		{
			if (wxUnbound)
			{
				titleRes = R.string.bind_wx_bind_title;
				textRes = R.string.bind_wx_bind_text;
			}
			else
			{
				titleRes = R.string.bind_wx_unbind_title;
				textRes = R.string.bind_wx_unbind_text;
			}
		}
		else if (bindType == 2)
		{
			if (qqUnbound)
			{
				titleRes = R.string.bind_qq_bind_title;
				textRes = R.string.bind_qq_bind_text;
			}
			else
			{
				titleRes = R.string.bind_qq_unbind_title;
				textRes = R.string.bind_qq_unbind_text;
			}
		}
		if (bindType == 1 && wxUnbound
				|| bindType == 2 && qqUnbound)
		{
			setTitleRes(titleRes);
			nameText.setVisibility(View.GONE);
			infoText.setText(textRes);
			bindButton.setVisibility(View.VISIBLE);
			unbindButton.setVisibility(View.GONE);

		}
		else
		{
			nameText.setVisibility(View.VISIBLE);
			// If this profile lookup returns null the name line is shown but keeps its previous
			// text.
			BusinessUserInfo selfInfo = MainLogicCtrl.userInfoService.getSelfUserInfoOpt(false, null);
			if (selfInfo != null)
			{
				String name = "";
				if (bindType == 1)
				{
					name = selfInfo.getAccoutInfo().wechatName;
				}
				else if (bindType == 2)
				{
					// The QQ number is shown as digits after the bind_wx_name_text prefix, e.g.
					// 12345 gives the prefix followed by "12345"; WeChat shows the stored nickname
					// instead.
					name = Long.toString(selfInfo.getAccoutInfo().qqUin);
				}
				nameText.setText(getResources().getString(R.string.bind_wx_name_text) + name);
			}
			infoText.setText(textRes);
			bindButton.setVisibility(View.GONE);
			unbindButton.setVisibility(View.VISIBLE);
			setTitleRes(titleRes);
		}
	}

	private static final int BindTypeQQ = 256;// Qlogin

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{

			case BindTypeQQ:
			{
				// A null data intent covers both cancel and login failure; resultCode is not
				// examined.
				if (data == null)
				{
					showToast("登录取消或QQ登录失败");
				}
				else
				{
					// Stored rather than run now; onResume executes it once the activity is back
					// in front.
					pendingRunnable = new BindAccountTask(BindAccountActivity.this, data);
				}
			}
				break;
		}
	}

	public Runnable pendingRunnable = null;

	/**
	 * One interceptor instance is shared so registerInterceptor and unregisterInterceptor add and
	 * remove the same object.
	 */
	EventInterceptor interceptor = new WtloginEventInterceptor(this);

	final void registerInterceptor()
	{
		EventCenter.getInstance().addEventInterceptor(interceptor);
		DLog.debug(BindAccountActivity.class.getSimpleName(), "添加登录拦截器");
	}

	final void unregisterInterceptor()
	{
		EventCenter.getInstance().removeEventInterceptor(interceptor);
		DLog.debug(BindAccountActivity.class.getSimpleName(), "移除登录拦截器");
	}

	@Override
	protected void onStop()
	{
		// Any QQ login still in progress is cancelled whenever this screen stops.
		WtloginManager.getInstance().cancelLogin();
		super.onStop();
	}

	@Override
	public void finish()
	{
		// Every finish, including back navigation, hands the bind type and JS callback back with
		// RESULT_OK.
		Intent data = new Intent(this, SubWebViewActivity.class);
		data.putExtra(BindTypeArg, bindType);
		data.putExtra(CallbackArg, jsCallback);
		setResult(Activity.RESULT_OK, data);
		super.finish();
	}
}
