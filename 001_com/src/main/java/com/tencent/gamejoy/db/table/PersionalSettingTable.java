/*
 * Keeps one privacy-settings row per account, matched on uin together with loginAccount.
 * insertDefault creates that row with defaults only when it is missing. load reads it and falls
 * back to a freshly constructed object when there is none. save and updateField change an existing
 * row, so they affect nothing until insertDefault or another insert has run for that account.
 * Unlike the other tables' methods, these are not synchronized.
 */
package com.tencent.gamejoy.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;
import com.tencent.gamejoy.qqdownloader.data.PersionalCenterInfo;
import com.tencent.gamejoy.qqdownloader.data.PersonSettingPrivate;

public class PersionalSettingTable implements TableString {
	private static final String CREATE_SQL = "create table if not exists "
			+ "PERSON_PRIVATE_SETTING"
			+ "(uin TEXT PRIMARY KEY, "
			+ "loginAccount TEXT, "
			+ "downloadcount INTEGER, "
			+ "downloadprivate byte,"
			+ "shareprivate byte" + ");";

	public static boolean insertDefault(PersionalCenterInfo pci) 
	{
		// Stays true when a matching row already exists. It becomes false only when the insert
		// throws.
		boolean ok = true;
		String qsql =" select * from PERSON_PRIVATE_SETTING where uin=? and loginAccount=?";
		Cursor cursor = SqlAdapter.getInstance().getWritableDatabase()
				.rawQuery(qsql, new String[] { String.valueOf(pci.uin), String.valueOf(pci.loginAccount) });
		// Inserts only when no row matches, so calling this repeatedly never duplicates or
		// overwrites an account's settings.
		if(cursor.getCount() == 0)
		{
			ContentValues values = new ContentValues();
			values.put("uin", Long.valueOf(pci.uin));
			values.put("loginAccount", pci.loginAccount);
			// New accounts start with downloadcount 0, downloadprivate 1 and shareprivate 0.
			values.put("downloadcount", 0);
			values.put("downloadprivate", 1);
			values.put("shareprivate", 0);
			try {
				SqlAdapter.getInstance().getWritableDatabase()
						.insert("PERSON_PRIVATE_SETTING", null, values);
			} catch (Exception e) {
				e.printStackTrace();
				ok = false;
			}
		}
		cursor.close();
		return ok;
	}
    /**
     * 加载私密选项，如果sqlite中没有记录则返回默认值
     */
	public static PersonSettingPrivate load(PersionalCenterInfo pci) {
		PersonSettingPrivate psp = new PersonSettingPrivate();
		
		String qsql =" select * from PERSON_PRIVATE_SETTING where uin=? and loginAccount=?";
		Cursor cursor = SqlAdapter.getInstance().getWritableDatabase()
				.rawQuery(qsql, new String[] { String.valueOf(pci.uin), String.valueOf(pci.loginAccount) });
		// On an empty result, moveToFirst leaves the position equal to the count, so isAfterLast
		// is true. psp then keeps whatever PersonSettingPrivate's constructor set. If several rows
		// matched, only the first is read.
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			psp.uin = cursor.getLong(cursor.getColumnIndex("uin"));
			psp.loginAccount = (cursor.getString(cursor.getColumnIndex("loginAccount")));
			psp.downloadCount = cursor.getInt(cursor.getColumnIndex("downloadcount"));
			psp.downloadPrivate = (byte)cursor.getInt(cursor.getColumnIndex("downloadprivate"));
			psp.sharePrivate = (byte)cursor.getInt(cursor.getColumnIndex("shareprivate"));
		}
		cursor.close();
		return psp;
	}
	
	
    /**
     * 更新私密选项，执行失败时返回false
     */
	public static boolean save(PersionalCenterInfo pci, PersonSettingPrivate psp) 
	{
		boolean ok = true;
		try{
			// The three values are concatenated into the statement as numbers, while uin and
			// loginAccount are bound as arguments. If no row matches, nothing changes and the
			// result is still true.
			String sql =" update PERSON_PRIVATE_SETTING set downloadcount=" + psp.downloadCount + ", " + 
		                    "downloadprivate=" + psp.downloadPrivate + "," + 
		                    "shareprivate=" + psp.sharePrivate + " where uin=? and loginAccount=?";
			SqlAdapter.getInstance().getWritableDatabase().execSQL(sql,
					new Object[] { String.valueOf(pci.uin), String.valueOf(pci.loginAccount) });
		}
		catch(Exception e)
		{
			e.printStackTrace();
			ok = false;
		}
		return ok;
	}
	
	public static boolean updateField(PersionalCenterInfo pci, String field , byte value) 
	{
		boolean ok = true;
		try{
			// field is placed into the statement text as given, so it must be a column of this
			// table. An unknown name makes execSQL throw, which yields false. For example,
			// updateField(pci, "shareprivate", (byte) 1) sets shareprivate to 1 for that account's
			// row.
			String sql =" update PERSON_PRIVATE_SETTING set "+ field +"=" + value + " where uin=? and loginAccount=?";
			SqlAdapter.getInstance().getWritableDatabase().execSQL(sql,
					new Object[] { String.valueOf(pci.uin), String.valueOf(pci.loginAccount) });
		}
		catch(Exception e)
		{
			e.printStackTrace();
			ok = false;
		}
		return ok;
	}

	@Override
	public int getVersion() {
		return 0;
	}

	@Override
	public String getTableName() {
		return "PERSON_PRIVATE_SETTING";
	}

	@Override
	public String getCreateSql() {
		return CREATE_SQL;
	}

}
