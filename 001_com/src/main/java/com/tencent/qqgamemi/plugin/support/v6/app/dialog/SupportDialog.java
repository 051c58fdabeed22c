/*
 * Dialog subclass whose protected constructor passes a null context to Dialog.
 */
package com.tencent.qqgamemi.plugin.support.v6.app.dialog;

import android.app.Dialog;

public class SupportDialog extends Dialog {

	protected SupportDialog() {
		super(null);
	}
}
