/*
 * Persists a list of plugin entries, each identified by its package name together with its name,
 * with its icon kept as image bytes. save updates the row matching that pair or inserts a new one.
 * saveAll calls save for each element, delete2 removes rows by the pair, and deleteAll empties the
 * table. loadAll rebuilds the list in ascending mPositionIndex order and turns stored bytes back
 * into an image through ImgTool. All data methods are static and synchronized on the class, so
 * saveAll's calls to save re-enter the lock it already holds.
 */
package com.tencent.gamejoy.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;
import com.tencent.gamejoy.global.utils.Tools.ImgTool;
import com.tencent.gamejoy.qqdownloader.data.PluginListItemInfo;

import java.util.ArrayList;

public class PluginListItemInfoTable implements TableString {
	
	private static final String TABLE_NAME = "PLUGIN_LIST_ITEM";
	private static final String CREATE_SQL = "create table if not exists "
			+ TABLE_NAME
			+ "("
			+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "mPositionIndex INTEGER,"
			+ "mName TEXT,"
			+ "mLocalPath TEXT,"
			+ "mIcon BLOB,"
			+ "mPackageName TEXT,"
			+ "mVersionName TEXT,"
			+ "mVersionCode INTEGER,"
			+ "mType INTEGER,"
			+ "mSubType INTEGER,"
			+ "mIconUrl TEXT,"
			+ "mActivityName TEXT"
            + ");";

    /**
     * Returns the number of rows deleted, or 0 if delete throws.
     */
    public static synchronized int deleteAll() {
        int count = 0;
        try {
            count = SqlAdapter.getInstance().getWritableDatabase()
                    .delete(TABLE_NAME, null, null);
        }catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }
	
	public static synchronized ArrayList loadAll() {
		ArrayList list = new ArrayList();
		Cursor cursor = SqlAdapter.getInstance().getWritableDatabase()
				.rawQuery("select * from " + TABLE_NAME + " order by " + "mPositionIndex" + " asc", null);
		cursor.moveToFirst();
		// An empty table leaves the cursor after the last row, so nothing is added and an empty
		// list is returned.
		if (!cursor.isAfterLast()) {
			do {
				PluginListItemInfo item = new PluginListItemInfo();
				// The item is added before its fields are filled. This works because the list
				// holds the same object that the following lines fill in.
				list.add(item);
				item.mPositionIndex = cursor.getInt(cursor
						.getColumnIndex("mPositionIndex"));
				item.mName = cursor.getString(cursor
						.getColumnIndex("mName"));
				item.mLocalPath = cursor.getString(cursor
						.getColumnIndex("mLocalPath"));
				
				byte[] data = cursor.getBlob(cursor.getColumnIndex("mIcon"));
				// A null blob, which is what a row saved without an icon holds, gives a null
				// mIcon.
				item.mIcon = data != null ? ImgTool.fromBytes(data) : null;
				
				item.mPackageName = cursor.getString(cursor
						.getColumnIndex("mPackageName"));
				item.mVersionName = cursor.getString(cursor
						.getColumnIndex("mVersionName"));
				item.mVersionCode = cursor.getInt(cursor
						.getColumnIndex("mVersionCode"));
				
				item.mType = cursor.getInt(cursor
						.getColumnIndex("mType"));
				item.mSubType = cursor.getInt(cursor
						.getColumnIndex("mSubType"));
				RLog.info(TAG,"info.msubtype getData"+item.mPackageName+item.mSubType);
				
				item.mActivityName = cursor.getString(cursor
						.getColumnIndex("mActivityName"));
				
				item.mIconUrl = cursor.getString(cursor
						.getColumnIndex("mIconUrl"));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	/**
	 * save catches its own exceptions and its boolean result is ignored here, so a failed item
	 * neither stops the loop nor changes the true result. false comes only from an exception
	 * raised here, such as an element that is not a PluginListItemInfo; items before it stay
	 * saved.
	 */
	public synchronized static boolean saveAll(ArrayList list) {
		try {
			for(int i=0;i<list.size();++i)
			{
				save((PluginListItemInfo)list.get(i));
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// 按包名和名称存在则更新，否则插入
	public synchronized static boolean save(PluginListItemInfo info)
	{
		Cursor cursor = null;
		RLog.info(TAG, "save info " + info.mName);
		try {
			ContentValues values = new ContentValues();
			
			values.put("mPositionIndex", (int)info.mPositionIndex);
			values.put("mName", info.mName);
			values.put("mLocalPath", info.mLocalPath);
			// When mIcon is null the column is left out of values. An insert then stores null,
			// while an update keeps the icon already in the row.
			if(info.mIcon != null) {
				values.put("mIcon", ImgTool.toBytes(info.mIcon));
			}
			
			values.put("mPackageName", info.mPackageName);
			values.put("mVersionName", info.mVersionName);
			values.put("mVersionCode", info.mVersionCode);
			values.put("mType", info.mType);
			values.put("mIconUrl", info.mIconUrl);
	
			values.put("mSubType", info.mSubType);
			values.put("mActivityName", info.mActivityName);

	        cursor = SqlAdapter.getInstance().getWritableDatabase()
	                .rawQuery("select * from " + TABLE_NAME + " where " + "mPackageName" +" = ? and " + "mName" +" = ?",
	                		new String[]{info.mPackageName, info.mName});
            cursor.moveToFirst();
	        // Any existing row with the same package name and name means update; otherwise a new
	        // row is inserted. The update rewrites every row matching the pair.
	        if(!cursor.isAfterLast())
	        {
	        	SqlAdapter.getInstance().getWritableDatabase().update(TABLE_NAME, 
            			values, "mPackageName" + "=? and mName = ?",
            			new String[] { info.mPackageName, info.mName });
	        	RLog.info(TAG,"info.msubtype saveInfo"+info.mSubType);

	        }
	        else
	        {
	            SqlAdapter.getInstance().getWritableDatabase()
	                    .insert(TABLE_NAME, null, values);
	        }
		} catch (Exception e) {
			e.printStackTrace();
			RLog.debug(TAG,"info.msubtype "+e.toString());
			return false;
		}finally{
            if(cursor != null){
                cursor.close();
            }
        }
		
		return true;
	}

	/**
	 * Deletes every row matching the package name and name. It returns true even when none match,
	 * and false only if delete throws.
	 */
	public synchronized static boolean delete2(PluginListItemInfo info)
	{
		try {
            SqlAdapter.getInstance().getWritableDatabase()
                    .delete(TABLE_NAME, "mPackageName" + "=? and mName = ?",
                        new String[] { info.mPackageName, info.mName });
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}
	
	private static final String TAG = PluginListItemInfoTable.class.getName();
	
	@Override
	public int getVersion() {
		return 1;
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateSql() {
		return CREATE_SQL;
	}

}
