/*
 * Opens a SQLite report log through SQLiteOpenHelper. onCreate makes a key/value table tagged by
 * recordid and a record-id table, and when versions differ onUpgrade drops both tables plus a
 * third table name before recreating them.
 */
package com.tencent.qqlive.mediaplayer.report;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class ReportLogDB extends SQLiteOpenHelper {

	private static ReportLogDB instance = null;
	private static SQLiteDatabase database = null;

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL("create table table_report_log(recordid int key,key varchar(255),value varchar(255))");
			db.execSQL("create table table_report_id(recordid int key)");
		} catch (SQLiteException e) {
			throw e;
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldv, int newv) {
		if (newv != oldv) {
			db.execSQL("DROP TABLE IF EXISTS table_report_log;");
			db.execSQL("DROP TABLE IF EXISTS TAB_REPORT_LOG_NAME;");
			db.execSQL("DROP TABLE IF EXISTS table_report_id;");
			onCreate(db);
		}
	}

	protected ReportLogDB() {
		super(null, null, 0, null);
	}

}
