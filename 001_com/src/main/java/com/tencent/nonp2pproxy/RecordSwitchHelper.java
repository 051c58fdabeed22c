/*
 * Collects records into one pi.IArray, where each add appends a table of record id, source storage
 * id and move flag under fixed keys. getRecords returns that same array.
 */
package com.tencent.nonp2pproxy;

import com.tencent.httpproxy.IRecordSwitchHelper;

import pi.IArray;
import pi.ITable;

public class RecordSwitchHelper implements IRecordSwitchHelper {
    private IArray mRecords;
    
    public RecordSwitchHelper() {
	mRecords = IArray.create();
    }

    private static final String STORAGE_ID = "storage_id";
    private static final String RECORD_ID = "record_id";
    private static final String MOVE_DATA = "move_data";

    /**
     * Nothing checks for duplicates, so adding the same record twice appends two tables.
     */
    public void add(String recordId, String srcStorageId, boolean moveRecord) {
	ITable table = ITable.create();
	table.setString(STORAGE_ID, srcStorageId);
	table.setString(RECORD_ID, recordId);
	table.setBoolean(MOVE_DATA, moveRecord);
	mRecords.pushTable(table);
    }

    public IArray getRecords() {
	return mRecords;
    }
}
