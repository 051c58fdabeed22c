/*
 * Runnable that saves the patch download failure record it was built with through the record table
 * when run.
 */
package com.tencent.gamejoy.global.utils;

import com.tencent.gamejoy.db.table.PatchDlFailRecordTable;
import com.tencent.gamejoy.qqdownloader.data.PatchDlFailRecord;

final class SavePatchFailRecordTask implements Runnable {
	SavePatchFailRecordTask(PatchDlFailRecord fail) {
		this.fail = fail;
	}

	public void run() {
		PatchDlFailRecordTable.saveRecord(fail);
	}

	final PatchDlFailRecord fail;
}
