/*
 * Base floating panel for the sweeper plugin's dialogs; its only constructor sets the shared
 * dialog background, so subclasses get it through super(context).
 */
package com.tencent.qqgamemi.plugin.sweeper;

import android.content.Context;

import com.tencent.qqgamemi.plugin.support.v6.app.NotFullScreenFloatPanel;

/**
 * Dialog基类[内部用]
 */
public class BaseFloatPanel extends NotFullScreenFloatPanel {

	public BaseFloatPanel(Context context) {
		super(context);
		setBackgroundResource(R.drawable.sweepplug_qmi_dialog_bg);
	}

}
