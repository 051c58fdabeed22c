/*
 * Collects record-switch requests into one IArray: each add builds an ITable under the three
 * public key constants and appends it.
 */
package com.tencent.p2pproxy;

import com.tencent.httpproxy.IRecordSwitchHelper;

import pi.IArray;
import pi.ITable;

public class RecordSwitchHelperWrapper implements IRecordSwitchHelper {
	private IArray  mRecords;
	public static final String STORAGE_ID = "storage_id";
	public static final String RECORD_ID = "record_id";
	public static final String MOVE_DATA = "move_data";
	
	public RecordSwitchHelperWrapper() {
		mRecords = IArray.create();
	}

	@Override
	public void add(String recordId, String storageId, boolean moveData) {
		ITable record = ITable.create();
		record.setString(STORAGE_ID, storageId);
		record.setString(RECORD_ID, recordId);
		record.setBoolean(MOVE_DATA, moveData);
		mRecords.pushTable(record);
		
	}

	@Override
	public IArray getRecords() {
		return mRecords;
	}

}
