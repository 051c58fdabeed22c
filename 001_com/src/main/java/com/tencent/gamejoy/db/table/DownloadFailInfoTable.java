/*
 * Stores failed-download records in one SQLite table and reads them back. Every static method is
 * synchronized on the class, so loading, saving, removing, clearing and updating are serialized
 * with one another. save inserts one record and returns its generated id. loadAll keys every
 * record by that same id, and callers pass it to remove or updateConnectResult. The instance
 * methods give the table name, the create statement and a version number through TableString.
 */
package com.tencent.gamejoy.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;
import com.tencent.gamejoy.model.stat.DownloadFailInfo;

import java.util.HashMap;

public class DownloadFailInfoTable implements TableString {
	private static final String TABLE_NAME = "DOWNLOAD_FAIL_INFO";
	/**
	 * The odd column spellings, such as mNetwrokType, mCLientIP and mResourceTyp, are the real
	 * column names. loadAll and save use the same strings, so a rename must change all three
	 * places. "if not exists" makes running this statement again a no-op.
	 */
	private static final String CREATE_SQL = "create table if not exists "+ TABLE_NAME + "("
			+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "mNetwrokType INTEGER, "
			+ "mCLientIP TEXT, "
			+ "mAPN TEXT, "
			
			+ "mResourceTyp INTEGER,"
				+"mProductId INTEGER,"
				+"mFileId INTEGER,"
				+"mBookId TEXT,"
				+"mPackageName TEXT,"
				+"mUrl TEXT,"
				+"mReadUrl TEXT,"
				+"mSize INTEGER,"
				+"mTime TEXT,"
			
			+ "mHttpResponseCode INTEGER,"
			+ "mExceptionMsg TEXT, "
			+ "mExceptionMsgHeader TEXT, "
			+ "mUrlIpFromDns TEXT, "
			+ "mExceptionTime TEXT,"
			+ "mQuaHeader TEXT,"
			
			+ "CONNECT_RESULT_WHEN_FAILED INTEGER,"
			+ "apnStrength INTEGER,"
			+ "mRetryFinalFail INTEGER"
			+ ");";
	// key -- 数据库列的id , value -- 会返回DownloadFailInfo
	public synchronized static HashMap loadAll(){
		HashMap failedData = new HashMap();
		// The query has no where or order clause, so every row is read. An empty table gives an
		// empty map.
		Cursor cursor = SqlAdapter.getInstance().getWritableDatabase()
				.rawQuery("select * from " +TABLE_NAME, null);
		// The cursor starts before the first row, so moveToNext visits each row once. With no rows
		// the loop never runs.
		while (cursor.moveToNext()) {
			DownloadFailInfo item = new DownloadFailInfo();
			int rowId = cursor.getInt(cursor.getColumnIndex("id"));
			// The stored int is narrowed to a byte, which keeps only its low 8 bits. For example,
			// a stored 300 comes back as 44.
			item.mNetworkType = (byte) cursor.getInt(cursor
					.getColumnIndex("mNetwrokType"));
			item.mClientIp = (cursor.getString(cursor
					.getColumnIndex("mCLientIP")));
			item.mApn = (cursor.getString(cursor
					.getColumnIndex("mAPN")));
			
			item.mResourceType = (cursor.getInt(cursor
					.getColumnIndex("mResourceTyp")));
			item.mProductId = (cursor.getInt(cursor
					.getColumnIndex("mProductId")));
			item.mFileId = (cursor.getInt(cursor
					.getColumnIndex("mFileId")));
			item.mBookId = cursor.getLong(cursor
					.getColumnIndex("mBookId"));
			item.mPackageName = cursor.getString(cursor
					.getColumnIndex("mPackageName"));
			item.mUrl = cursor.getString(cursor
					.getColumnIndex("mUrl"));
			item.mReadUrl = cursor.getString(cursor
					.getColumnIndex("mReadUrl"));
			item.mSize = cursor.getInt(cursor
					.getColumnIndex("mSize"));
			
			item.mTime = cursor.getLong(cursor
					.getColumnIndex("mTime"));
			
			item.mHttpResponseCode = (cursor.getInt(cursor
					.getColumnIndex("mHttpResponseCode")));
			item.mExceptionMsg = (cursor.getString(cursor
					.getColumnIndex("mExceptionMsg")));
			item.mExceptionMsgHeader = (cursor.getString(cursor
					.getColumnIndex("mExceptionMsgHeader")));
			item.mUrlIpFromDns = (cursor.getString(cursor
					.getColumnIndex("mUrlIpFromDns")));
			item.mExceptionTime = (cursor.getLong(cursor
					.getColumnIndex("mExceptionTime")));
			item.mQuaHeader = (cursor.getString(cursor
					.getColumnIndex("mQuaHeader")));
			item.mConnectResultWhenFailed = (cursor.getInt(cursor
					.getColumnIndex("CONNECT_RESULT_WHEN_FAILED")));
			// A stored -1 is handed out as 0. A value of -1 written by save or updateConnectResult
			// therefore reads back as 0.
			if( item.mConnectResultWhenFailed == -1){
				item.mConnectResultWhenFailed = 0;
			}
			item.mApnStrength= (cursor.getInt(cursor
					.getColumnIndex("apnStrength")));
			// 列中存0表示该标志为true
			item.mRetryFinalFail = (cursor.getInt(cursor
					.getColumnIndex("mRetryFinalFail")) == 0);
			
			RLog.info(TAG, "getData rowId:"+rowId+ " item.mProductId:" +item.mProductId);
			// The int row id is autoboxed to an Integer key. Ids come from the AUTOINCREMENT
			// primary key, so no two entries collide.
			failedData.put(rowId, item);
		}
		cursor.close();
		return failedData;
	}
	
	/**
	 * Returns the id of the row found after inserting, or -1 when item is null or the insert
	 * throws.
	 */
	public synchronized static int save(DownloadFailInfo item){
		if(item != null) {
			ContentValues values = new ContentValues();
		
			values.put("mNetwrokType", item.mNetworkType);
			values.put("mCLientIP", item.mClientIp);
			values.put("mAPN", item.mApn);
			
			values.put("mResourceTyp", item.mResourceType);
			values.put("mProductId", Long.valueOf(item.mProductId));
			values.put("mFileId", Long.valueOf(item.mFileId));
			values.put("mBookId", item.mBookId);
			values.put("mPackageName", item.mPackageName);
			values.put("mUrl", item.mUrl);
			values.put("mReadUrl", item.mReadUrl);
			values.put("mSize", item.mSize);
			values.put("mTime", item.mTime);
			
			values.put("mHttpResponseCode", item.mHttpResponseCode);
			values.put("mExceptionMsg", item.mExceptionMsg);
			values.put("mExceptionMsgHeader", item.mExceptionMsgHeader);
			values.put("mUrlIpFromDns", item.mUrlIpFromDns);
			values.put("mExceptionTime", item.mExceptionTime);
			values.put("mQuaHeader", item.mQuaHeader);
			values.put("CONNECT_RESULT_WHEN_FAILED", item.mConnectResultWhenFailed);
			values.put("apnStrength", item.mApnStrength);
			// This is the inverse of the mapping in loadAll. true is written as 0 and false as 1,
			// so the flag survives a save and load round trip.
			values.put("mRetryFinalFail", (item.mRetryFinalFail == true ? 0 : 1));
			try {
				// An insert failure is printed and the method returns -1.
				SqlAdapter.getInstance().getWritableDatabase().insert(
						TABLE_NAME, null, values);
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
			
			// The id is not taken from insert's return value. Instead, all rows are queried again
			// and the id of the last row the cursor returns is used. If the cursor is empty, rowId
			// stays -1.
			Cursor cursor = SqlAdapter.getInstance().getWritableDatabase()
					.rawQuery("select * from " +TABLE_NAME, null);
			
			int rowId = -1;
			if(cursor.moveToLast()){
				rowId = cursor.getInt(cursor.getColumnIndex("id"));
			}
			cursor.close();
			
			RLog.info(TAG, "saveData rowId:"+rowId+ " item.mProductId:" +item.mProductId);
			return rowId;
		}
		
		return -1;
	}
	
	// 清空失败日志表
	public synchronized static boolean clearAll() {
		// Removes every row and returns false only when delete throws.
		try {
				SqlAdapter.getInstance().getWritableDatabase().delete(TABLE_NAME,
						null, null);
				
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// 根据id从表（"DOWNLOAD_FAIL_INFO"）中删除一条数据
	public synchronized static boolean remove(int rowid) {
		try {
			RLog.info(TAG, "removeData rowId:"+rowid);
			// The where clause matches the row whose id equals rowid. An id that matches nothing
			// still returns true, because the deleted count is not checked.
			SqlAdapter
					.getInstance()
					.getWritableDatabase()
					.delete(TABLE_NAME,"id='"
									+ rowid + "'", null);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Overwrites only CONNECT_RESULT_WHEN_FAILED for the given row. It returns true even when no
	 * row has that id, and false only if update throws.
	 */
	public synchronized static boolean updateConnectResult(int rowId, int connectResult) {

		try {
			
			ContentValues values = new ContentValues();
			values.put("CONNECT_RESULT_WHEN_FAILED", connectResult);
			
			SqlAdapter
					.getInstance()
					.getWritableDatabase()
					.update(TABLE_NAME, values,"id='"
									+ rowId + "'", null );

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	@Override
	public int getVersion() {
		return 8;
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateSql() {
		return CREATE_SQL;
	}
	private static final String TAG  = DownloadFailInfoTable.class.getName();
}
