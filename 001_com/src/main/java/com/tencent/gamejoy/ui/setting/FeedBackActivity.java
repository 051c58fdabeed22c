/*
 * Lets a signed-in user send a feedback title and body from the title bar's right button,
 * optionally with a mailed log. Submission first checks the network, then login, then content
 * length 5 to 1200. A valid submission sends the text and a block of device details built by
 * buildDeviceInfo, may mail a log carrying the same details, then closes the screen. canSubmit and
 * logSent keep each send to one attempt, and pressing back with any text typed asks before
 * discarding.
 */
package com.tencent.gamejoy.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tencent.component.net.NetworkManager;
import com.tencent.component.os.info.DeviceDash;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.PerformanceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.net.mail.QQGameMailLogSender;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.login.LoginActivity;

public class FeedBackActivity extends TActivity implements View.OnClickListener
{
	/**
	 * Intent extra read in onCreate to pre-fill the title; a missing or empty value leaves the
	 * title blank.
	 */
	public static final String EXTRA_DEFAULT_TITLE = "defaulttile";
	private EditText titleEdit;
	private EditText contentEdit;
	private CheckBox sendLogCheck;
	/**
	 * Set to false on the first valid submission and never set back in this class, so later taps
	 * send nothing.
	 */
	private boolean canSubmit = true;
	/**
	 * sendLog checks it so the log is mailed at most once; volatile makes writes visible across
	 * threads.
	 */
	volatile boolean logSent = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_feedback);
		setTitleText("意见反馈");

		titleEdit = (EditText) findViewById(R.id.common_info_title);
		contentEdit = (EditText) findViewById(R.id.common_info_content);
		sendLogCheck = (CheckBox) findViewById(R.id.send_log_check_box);

		getTitlebar().getRightTextView().setVisibility(View.VISIBLE);
		getTitlebar().getRightTextView().setText("反馈");
		getTitlebar().getRightLayout().setOnClickListener(this);

		String defaultTile = getIntent().getStringExtra(EXTRA_DEFAULT_TITLE);
		if (!TextUtils.isEmpty(defaultTile)) titleEdit.setText(defaultTile);

		// The form stays open behind the login screen; submitFeedback checks login again before
		// sending.
		if (!MainLogicCtrl.sybLoginManager.isLogined())
		{
			LoginActivity.startLogin(this);
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void onResume()
	{
		super.onResume();
		MainLogicCtrl.statics.reportEvent(262);
	}

	private void showDiscardDialog()
	{
		AlertDialogCustom.Configuration tConfiguration = new AlertDialogCustom.Configuration();
		tConfiguration.message = "确定要放弃当前操作吗？";
		tConfiguration.title = "提示";
		final AlertDialogCustom.Configuration tConfiguration2 = new AlertDialogCustom.Configuration();
		// The dialog shown is built from tConfiguration2, and both listeners get this activity and
		// the dialog.
		final AlertDialogCustom alertDialog = new AlertDialogCustom(this, 2131492922, tConfiguration2);
		tConfiguration2.titleResId = 2131427630;
		tConfiguration2.message = "确定要放弃当前操作吗？";
		tConfiguration2.cancelButtonResIds[0] = 2131427641;
		tConfiguration2.okButtonResIds[0] = R.string.confirm;
		alertDialog.showDoubleButton(new FeedBackConfirmListener(this, alertDialog), new FeedBackCancelListener(this, alertDialog));
		alertDialog.show();
	}

	/**
	 * 获取网络类型
	 */
	private String getNetworkType()
	{
		String netType = NetworkManager.getNetworkType();

		return netType;
	}

	/**
	 * 提交一条反馈
	 */
	private void submitFeedback()
	{
		// 只支持登陆用户反馈服务
		if (!MainLogicCtrl.sybLoginManager.isLogined())
		{
			showToast((CharSequence) "为了更好的联系您，请登录后再反馈！");
			return;
		}

		String versionInfo = "(V" + Global.Const.versionName + ")";

		String title = titleEdit.getText().toString();
		// A title under 4 characters is replaced, so "bug" becomes the default label, then the
		// version goes in front, giving "(V" + versionName + ")" followed by the title.
		if (title.length() < 4) title = "意见反馈：  ";

		title = versionInfo + title;

		String s = contentEdit.getText().toString();
		// Both bounds are inclusive: 5 to 1200 characters pass, while a 4-character body only
		// shows a toast and the form stays open.
		if (s.length() < 5 || s.length() > 1200)
		{
			showToastRes(R.string.feedback_invalid_content);
		}
		else
		{
			if (canSubmit)
			{
				// Cleared before sending, so a second tap during the send is ignored.
				canSubmit = false;

				// No handler is given, so the reply to the feedback request is not observed here.
				MainLogicCtrl.protocolSend.sendFeedback(null, title, s, buildDeviceInfo());
				if (sendLogCheck.isChecked())
				{
					sendLog();
					logSent = true;
				}

				showToastRes(R.string.feedback_complete);
				finish();
			}

		}
		// 发送反馈点击数
		MainLogicCtrl.statics.reportEventWithValue(1052, 1);
	}

	private String buildDeviceInfo()
	{

		String adta = Global.Const.versionName + "." + JceCommonData.getBuildNumber();

		String networkState = getNetworkType();

		// Only MEDIA_MOUNTED counts as "yes", so read-only or missing storage reports "no".
		String sdcard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? "yes" : "no";

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Holds width times height in pixels, e.g. "1080*1920", not a density.
		String screenDensity = Integer.toString(dm.widthPixels) + "*" + Integer.toString(dm.heightPixels);

		long uin = MainLogicCtrl.sybLoginManager.getUin();

		String qua = Global.Const.getUserAgent();

		String deviceInfo = DeviceDash.getInstance().getDeviceInfo();

		boolean isCB = sendLogCheck.isChecked();
		// The raw frequency is multiplied by 1024 before being formatted as a size, and the raw
		// value is then appended in parentheses; e.g. 2000 is formatted from 2048000.
		String cpuFreq = Formatter.formatFileSize(this, PerformanceUtil.getCpuFrequency() * 1024L);
		cpuFreq = cpuFreq + "(" + PerformanceUtil.getCpuFrequency() + ")";
		int cpuCoreCount = PerformanceUtil.getCpuCoreCount();
		String device_ram = Formatter.formatFileSize(this, PerformanceUtil.getTotalMemory());
		device_ram = device_ram + "(" + PerformanceUtil.getTotalMemory() + ")";
		// Builds one "key:value" line per field, eleven in all, joined by newlines with no
		// trailing newline.
		String d = "uin:" + uin + "\n" + "QUA:" + qua + "\n" + "deviceinfo:" + deviceInfo + "\n" + "network:" + networkState + "\n"
				+ "has sdcard：" + sdcard + "\n" + "分辨率：" + screenDensity + "\n" + "adtag:" + adta + "\n" + "send log:" + isCB + "\n"
				+ "cpu频率:" + cpuFreq + "\n" + "cpu核数:" + cpuCoreCount + "\n" + "设备RAM内存:" + device_ram;
		return d;
	}

	private String appendExtraInfo(String s)
	{
		// Separates the user's trimmed text from the device details in the mailed log.
		s = s + "\n\n----------------------- extra info -----------------------\n";

		s = s + buildDeviceInfo();

		return s;
	}

	/** {@inheritDoc} */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		// 回退
		case KeyEvent.KEYCODE_BACK:
			// When either field has text, the dialog is shown and the key is consumed; with both
			// empty, or for any other key, the default handling runs.
			if (!TextUtils.isEmpty(titleEdit.getText().toString()) || !TextUtils.isEmpty(contentEdit.getText().toString()))
			{
				showDiscardDialog();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void sendLog()
	{
		if (!logSent)
		{
			// The tag takes the form version, then "-", then the uin, then ":", then the trimmed
			// title.
			String tag = Global.Const.versionName + "-" + MainLogicCtrl.sybLoginManager.getUin() + ":" + titleEdit.getText().toString().trim();

			String s = appendExtraInfo(contentEdit.getText().toString().trim());

			QQGameMailLogSender.sendLog(tag, s, new FeedBackLogSendCallback(this));
		}
	}

	/** {@inheritDoc} */
	@Override
	protected ToolbarStyle getToolbarStyle()
	{
		return TActivity.ToolbarStyle.SUB_ACTIVITY;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.bar_right_layout:
			// With no network only a toast appears, and canSubmit stays unchanged so the user can
			// retry.
			if (!NetworkUtil.isNetworkAvailable(this))
			{
				showToastRes(R.string.no_network);
			}
			else
			{
				submitFeedback();
			}
			break;
		default:
			break;
		}
	}

	public static void launch(Context context)
	{
		final Intent intent = new Intent(context, FeedBackActivity.class);
		context.startActivity(intent);
	}
}
