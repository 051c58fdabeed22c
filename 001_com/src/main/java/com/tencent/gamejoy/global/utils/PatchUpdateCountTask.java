/*
 * Sets the in-memory patch update count to 1 and saves that same value as a guide entry.
 */
package com.tencent.gamejoy.global.utils;

import com.tencent.gamejoy.db.SqlAdapter;

final class PatchUpdateCountTask implements Runnable {
	@Override
	public void run() {
		TContext.getGuideDataInfo().patchUpdateCount = 1;
		SqlAdapter.getInstance().saveGuideInfo("mPatchUpdateCount", TContext.getGuideDataInfo().patchUpdateCount);
	}
}
