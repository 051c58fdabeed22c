/*
 * Keeps a static registry of open dialogs so all of them can be closed at once. Dialogs join
 * through register and leave through unregister, and dismissAll closes every one and empties the
 * list.
 */
package com.tencent.qqgame.chatgame.ui;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

public class DialogLifeCycle {
	private static List dialogs = new ArrayList();
	public static final String ACTION_HIDE = "com.tencent.qqgame.chatgame.hide.action";
	private static final String RECEIVER_NAME = "HideReceiver";

	public static void register(Dialog dialog) {
		// ArrayList.contains accepts null, so checking for duplicates before the null check is
		// harmless.
		if (dialogs.contains(dialog))
			return;

		if (dialog == null)
			return;

		dialogs.add(dialog);
	}

	public static void unregister(Dialog dialog) {
		if (dialog != null)
			dialogs.remove(dialog);
	}

	public static void dismissAll() {
		// Walks a copy, so an unregister reached from a dismiss does not change the list while it
		// is being walked.
		List ts = new ArrayList(dialogs);
		for (int i = 0; i < ts.size(); i++)
			((Dialog) ts.get(i)).dismiss();
		dialogs.clear();
	}

}
