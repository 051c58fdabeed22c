/*
 * Dialog base class that registers itself with DialogLifeCycle before showing and unregisters
 * before dismissing.
 */
package com.tencent.qqgame.chatgame.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * 弹窗基类，用于记录弹窗的生命周期
 *
 */
public class CycleDialog extends Dialog {

	public CycleDialog(Context context, int theme) {
		super(context, theme);
	}

	public CycleDialog(Context context) {
		super(context);
	}
	
	@Override
	public void show() {
		DialogLifeCycle.register(this);
		super.show();
	}
	
	@Override
	public void dismiss() {
		DialogLifeCycle.unregister(this);
		// Unregistering comes first, so the registry is updated even if dismiss throws. The
		// exception is only printed.
		try {
			super.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
