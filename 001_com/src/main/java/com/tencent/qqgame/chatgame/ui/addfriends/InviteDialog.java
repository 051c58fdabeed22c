/*
 * Dialog type built on CycleDialog whose constructors pass the context, and optionally a theme,
 * straight to the superclass.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.content.Context;

import com.tencent.qqgame.chatgame.ui.CycleDialog;

public class InviteDialog extends CycleDialog {
	private static final String TAG = InviteDialog.class.getSimpleName();

	public InviteDialog(Context context) {
		super(context);
	}

	public InviteDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {

	}
}
