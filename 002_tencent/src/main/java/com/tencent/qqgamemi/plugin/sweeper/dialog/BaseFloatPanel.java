/*
 * Floating panel base that keeps the non-full-screen panel behaviour and only sets the sweeper
 * dialog background at construction.
 */
package com.tencent.qqgamemi.plugin.sweeper.dialog;

import android.content.Context;

import com.tencent.qqgamemi.plugin.support.v6.app.NotFullScreenFloatPanel;
import com.tencent.qqgamemi.plugin.sweeper.R;

public class BaseFloatPanel extends NotFullScreenFloatPanel{
    
	public BaseFloatPanel(Context context) {
		super(context);
		setBackgroundResource(R.drawable.sweepplug_qmi_dialog_bg);
	}
}
