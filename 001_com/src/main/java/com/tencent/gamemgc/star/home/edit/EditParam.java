/*
 * Holds the options for one edit session and converts them to and from a Bundle so they can pass
 * between activities. The constructor sets the defaults. toBundle writes every option except
 * fragmentClass, which BaseEditHelper passes to EditActivity separately. fromBundle reads the same
 * keys back.
 */
package com.tencent.gamemgc.star.home.edit;

import android.os.Bundle;

/** 编辑页面的定制参数 */
public class EditParam
{
	// 是否可以在没有字数的情况下发送
	public boolean canSendWithoutInputText;

	public int maxCharCount;

	public String inputTextReadonlyPrefix;

	public String oldInputText;

	public String[] oldSelectedPicPaths;

	// 当点击“取消”按钮时，是否需要弹窗做二次确认
	public boolean needPopupConfirmDlgWhenCancel;
	public String confirmDlgTitle;

	// 输入框的提示信息
	public String editTextHint;
	public String sendBtnText;

	// 发送按钮是否一直可用
	public boolean isSendBtnAlwaysEnabled;

	public boolean canChoosePics;
	public int maxPicCount;

	// 用户上次发言时间
	public long lastSendTimestamp;

	// 用户发布间隔时间
	public long minIntervalInMS;
	public String promptWhenViolateMinSendInterval;

	// 是否在字数快达到限制值的时提示用户还可以输入多少字符
	public boolean needShowLeftCharCountWarning;

	public int thresholdWhenShowLeftCharCountWarning;

	/**
	 * Not stored in the Bundle; BaseEditHelper.startEdit reads this field directly to choose the
	 * fragment that EditActivity creates.
	 */
	public Class<?> fragmentClass = WindowEditFragment.class;

	public EditParam()
	{
		canSendWithoutInputText = false;
		maxCharCount = 150;
		needPopupConfirmDlgWhenCancel = true;
		confirmDlgTitle = "要放弃正在编辑的内容吗？";
		sendBtnText = "发送";

		isSendBtnAlwaysEnabled = false;
		canChoosePics = true;
		maxPicCount = 8;

		// A pattern with one %d placeholder, so whoever formats it must supply one integer.
		promptWhenViolateMinSendInterval = "发表时间间隔%d秒";

		needShowLeftCharCountWarning = true;
		thresholdWhenShowLeftCharCountWarning = 10;
	}

	public Bundle toBundle()
	{
		Bundle bundle = new Bundle();

		bundle.putBoolean("canSendWithoutInputText", canSendWithoutInputText);
		bundle.putInt("maxCharCount", maxCharCount);
		bundle.putString("inputTextReadonlyPrefix", inputTextReadonlyPrefix);

		bundle.putString("oldInputText", oldInputText);
		// Arrays are stored as they are, and a null array is still null after the round trip.
		bundle.putStringArray("oldSelectedPicPaths", oldSelectedPicPaths);

		bundle.putBoolean("needPopupConfirmDlgWhenCancel", needPopupConfirmDlgWhenCancel);
		bundle.putString("confirmDlgTitle", confirmDlgTitle);

		bundle.putString("editTextHint", editTextHint);
		bundle.putString("sendBtnText", sendBtnText);

		bundle.putBoolean("isSendBtnAlwaysEnabled", isSendBtnAlwaysEnabled);

		bundle.putBoolean("canChoosePics", canChoosePics);
		bundle.putInt("maxPicCount", maxPicCount);

		// These two keys differ from the field names (lastSendTimestampInMS,
		// minIntervalInMSSinceLastSend), so fromBundle must use exactly these keys or the values
		// read back as 0.
		bundle.putLong("lastSendTimestampInMS", lastSendTimestamp);
		bundle.putLong("minIntervalInMSSinceLastSend", minIntervalInMS);
		bundle.putString("promptWhenViolateMinSendInterval", promptWhenViolateMinSendInterval);

		bundle.putBoolean("needShowLeftCharCountWarning", needShowLeftCharCountWarning);
		bundle.putInt("thresholdWhenShowLeftCharCountWarning", thresholdWhenShowLeftCharCountWarning);

		return bundle;
	}

	public void fromBundle(Bundle bundle)
	{
		// Missing keys fall back to the Bundle defaults (false, 0, null), not the constructor
		// defaults: a Bundle without maxCharCount gives 0 instead of 150.
		canSendWithoutInputText = bundle.getBoolean("canSendWithoutInputText");
		maxCharCount = bundle.getInt("maxCharCount");
		inputTextReadonlyPrefix = bundle.getString("inputTextReadonlyPrefix");

		oldInputText = bundle.getString("oldInputText");
		oldSelectedPicPaths = bundle.getStringArray("oldSelectedPicPaths");

		needPopupConfirmDlgWhenCancel = bundle.getBoolean("needPopupConfirmDlgWhenCancel");
		confirmDlgTitle = bundle.getString("confirmDlgTitle");
		editTextHint = bundle.getString("editTextHint");
		sendBtnText = bundle.getString("sendBtnText");

		isSendBtnAlwaysEnabled = bundle.getBoolean("isSendBtnAlwaysEnabled");

		canChoosePics = bundle.getBoolean("canChoosePics");
		maxPicCount = bundle.getInt("maxPicCount");

		lastSendTimestamp = bundle.getLong("lastSendTimestampInMS");
		minIntervalInMS = bundle.getLong("minIntervalInMSSinceLastSend");
		promptWhenViolateMinSendInterval = bundle.getString("promptWhenViolateMinSendInterval");

		needShowLeftCharCountWarning = bundle.getBoolean("needShowLeftCharCountWarning");
		thresholdWhenShowLeftCharCountWarning = bundle.getInt("thresholdWhenShowLeftCharCountWarning");
	}
}
