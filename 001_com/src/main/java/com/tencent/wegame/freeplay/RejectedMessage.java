/*
 * Database row for one blocked text message. The table schema and the CREATE_TABLE SQL are derived
 * once from the class's fields when the class loads, and the row id lives in f_id, the primary
 * key.
 */
package com.tencent.wegame.freeplay;

import com.tencent.wegame.freeplay.model.DBFieldAnnotation;
import com.tencent.wegame.freeplay.model.DBItem;

import java.io.Serializable;

public class RejectedMessage extends DBItem implements Serializable {

	/**
	 * initAutoDBInfo must run before getCreateSql reads dbInfo; static fields initialize in source
	 * order.
	 */
	public static DBInfo dbInfo = initAutoDBInfo(RejectedMessage.class);

	public static String CREATE_TABLE = getCreateSql(dbInfo);

	@DBFieldAnnotation(primaryKey = 1, defaultValue = "")
	public long f_id;
    public String f_phone_number;
    public long f_msg_time;
    public String f_msg_str;
    public String f_username;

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
