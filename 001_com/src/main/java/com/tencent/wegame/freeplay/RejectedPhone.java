/*
 * Database row for one blocked call. The schema and CREATE_TABLE SQL are built from the fields
 * when the class loads, and setRowId and getRowId map the row id onto the f_id primary key.
 */
package com.tencent.wegame.freeplay;

import com.tencent.wegame.freeplay.model.DBFieldAnnotation;
import com.tencent.wegame.freeplay.model.DBItem;

import java.io.Serializable;

public class RejectedPhone extends DBItem implements Serializable {

	/**
	 * initAutoDBInfo must run before getCreateSql reads dbInfo; static fields initialize in source
	 * order.
	 */
	public static DBInfo dbInfo = initAutoDBInfo(RejectedPhone.class);

	public static String CREATE_TABLE = getCreateSql(dbInfo);

	@DBFieldAnnotation(primaryKey = 1, defaultValue = "")
	public long f_id;
    public String f_phone_number;
    public long f_phone_time;
    public String f_username;
    public String f_location;

	@Override
	public DBInfo getDBInfo() {
		return dbInfo;
	}

	@Override
	public void setRowId(long id) {
		f_id = id;
	}

	@Override
	public long getRowId() {
		return f_id;
	}

}
