/*
 * Runnable that saves TContext's current pendingAction through SqlAdapter.
 */
package com.tencent.gamejoy.global.utils;

import com.tencent.gamejoy.db.SqlAdapter;

final class SaveDataTask implements Runnable {
	public void run() {
		SqlAdapter.getInstance().saveData(TContext.pendingAction);
	}
}
