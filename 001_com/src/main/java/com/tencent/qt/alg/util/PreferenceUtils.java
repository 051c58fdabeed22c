/*
 * Opens a private SharedPreferences table by name and keeps one editor created from it.
 */
package com.tencent.qt.alg.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * Mutes the lint warning for edit() without commit, because the editor is stored in a field
	 * instead.
	 */
	@SuppressLint("CommitPrefEdits")
	public PreferenceUtils(Context context, String table) {
		preferences = context.getSharedPreferences(table, Context.MODE_PRIVATE);
		editor = preferences.edit();
	}
}
