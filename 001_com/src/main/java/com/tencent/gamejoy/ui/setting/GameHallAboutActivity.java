/*
 * About screen that shows the app version and two rows opening web pages, the contract page and
 * the game home page. onCreate sets the layout and title and then calls onInviteDismissed to bind
 * the views and listeners. Each onResume reports statistics event 269.
 */
package com.tencent.gamejoy.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.setting.SettingUtil;
import com.tencent.gamejoy.ui.base.TActivity;

public class GameHallAboutActivity extends TActivity implements View.OnClickListener
{
	private TextView versionText;
	private View visGovButton = null;
	private View lawButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.gamehall_about);
		this.setTitleText(getResources().getString(R.string.setting_gamehall_about));

		onInviteDismissed();
	}

	/**
	 * onClick compares views by identity, so the buttons stored here must be the same objects the
	 * listener is attached to.
	 */
	private void onInviteDismissed()
	{
		visGovButton = findViewById(R.id.gamehall_about_visgov);
		visGovButton.setOnClickListener(this);

		lawButton = findViewById(R.id.gamehall_about_low);
		lawButton.setOnClickListener(this);

		versionText = (TextView) this.findViewById(R.id.about_version_name);
		// Inserts Global.Const.versionName into the about_gamehall_version_build format string.
		versionText.setText(String.format(getString(R.string.about_gamehall_version_build),
				Global.Const.versionName));

		// A failure while wiring the logo's long-press is logged and does not stop the screen from
		// opening.
		try
		{
			View appIconView = findViewById(R.id.about_logo);
			appIconView.setOnLongClickListener(new AboutLongClickListener(this));
		}
		catch (Exception e)
		{
			RLog.error("About", "show app info fail");
			e.printStackTrace();
		}
	}

	public static final void start(Context context)
	{
		context.startActivity(new Intent(context, GameHallAboutActivity.class));
	}

	@Override
	protected ToolbarStyle getToolbarStyle()
	{
		return ToolbarStyle.SUB_ACTIVITY;
	}

	@Override
	public void onClick(View view)
	{
		if (view == lawButton)
		{
			RLog.debug("Billy", "[GameHallAboutActivity onClick] buttonLaw");
			String TitleText = getResources().getString(R.string.about_gamehall_button_law);
			// The last argument is false for the contract page and true for the game home page
			// below.
			SettingUtil.openSubWebView(this, SettingUtil.getContractUrl(), TitleText, false);
		}
		else if (view == visGovButton)
		{
			RLog.debug("Billy", "[GameHallAboutActivity onClick] buttonVisGov");
			String TitleText = getResources().getString(R.string.about_gamehall_gov);
			SettingUtil.openSubWebView(this, SettingUtil.getGameHomeUrl(), TitleText, true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		//上报界面
		MainLogicCtrl.statics.reportEvent(269);
	}
}
