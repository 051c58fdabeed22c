/*
 * Caches server data in an SQLite file and reads it back, with software entries, ad locations,
 * paged lists and structs keyed by string each serialized by JCE into BLOB columns. CacheManager
 * is a lazily created singleton that checks arguments, applies an age limit and passes storage to
 * its nested SDCache. SDCache opens the database on first use and creates any missing tables. A
 * row is fresh when its stored millisecond write time plus cacheTimeout is not behind the clock,
 * and callers can pass bUsingCache to skip that age check. Category lists go to an in-memory
 * ListCache instead of the database.
 */
package com.tencent.gamejoy.controller;

import TelreZo.TAdLocationInfo;
import TelreZo.TUnitBaseInfo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.db.table.InfoPageCacheDB;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CacheManager {
	private SDCache sdCache = null;
	private static volatile CacheManager instance = null;
	private Map softwareCache = new HashMap();
	private Map adLocationCache = new HashMap();
	private Map listCache = new HashMap();
	private Map commonStructCache = new HashMap();
	/**
	 * Age limit in milliseconds for cached rows; the default 60 * 60 * 1000 = 3,600,000 is one
	 * hour. The field is static, so the value the constructor picks applies to every freshness
	 * check made through any instance.
	 */
	private static int cacheTimeout = 60 * 60 * 1000;
	private static final String TAG = CacheManager.class.getName();

	/**
	 * The constructor overwrites the static timeout, so the debug or release value holds from the
	 * moment the singleton is first built.
	 */
	private CacheManager() {
		// 换成2分钟，测试
		if (DebugUtil.isDebug()) {
			cacheTimeout = 120000;
		} else {
			//换成60分钟
			cacheTimeout = 60 * 60 * 1000;
		}
	}

	/**
	 * Double-checked lazy creation. SDCache's constructor opens the database file, so nothing
	 * touches the disk until the first cache call.
	 */
	private SDCache getSdCache() {
		if (sdCache == null)
			synchronized (SDCache.class) {
				if (sdCache == null)
					sdCache = new SDCache();
			}
		return sdCache;
	}

	/**
	 * Double-checked singleton that locks on the TAG string. The volatile field lets other threads
	 * see only a fully built instance.
	 */
	protected static CacheManager getInstance() {
		if (instance == null)
			synchronized (TAG) {
				if (instance == null)
					instance = new CacheManager();
			}
		return instance;
	}

	/**
	 * Without bUsingCache, an old or absent entry fails the age check before the count query runs.
	 * Example: a row written at time T with a 3,600,000 ms limit is rejected at T + 3,600,001. A
	 * missing row reads as time 0, and 0 + limit is far below the current clock, so it also
	 * returns false. With bUsingCache, the result depends only on whether a matching row exists.
	 */
	public boolean isCacheValid(long appid, boolean bUsingCache) {
		if (!bUsingCache) {
			if ((getSdCache().getSoftDetailTime(appid) + cacheTimeout) < System
					.currentTimeMillis())
				return false;
		}
		return getSdCache().hasSoftDetail(appid);
	}

	public TUnitBaseInfo getSoftware(long appid) {
		return getSdCache().getSoftwareById(appid);
	}

	public TUnitBaseInfo getSoftwareByPkg(String packageName) {
		return getSdCache().getSoftwareByPkg(packageName);
	}

	/**
	 * Null or empty lists stop here, so SDCache never opens a transaction for nothing.
	 */
	public void saveSoftwares(ArrayList softwareList) {
		if (softwareList == null || softwareList.size() == 0)
			return;
		getSdCache().saveSoftwares(softwareList);
	}

	public void saveAdLocation(TAdLocationInfo adLocationInfo, int time) {
		if (adLocationInfo == null)
			return;
		getSdCache().saveAdLocation(adLocationInfo, time);
	}
	
	public void saveList(JceStruct jceStruct, int listType, long pageNo,
			int subType) {
		if (jceStruct == null)
			return;
		getSdCache().saveList(jceStruct, listType, pageNo, subType);
	}
	
	/**
	 * With bUsingCache true, any stored row is returned whatever its age. Otherwise the row is
	 * returned only while stored time + cacheTimeout >= now. The result is null when the row is
	 * stale, missing or fails to decode. clazz must be a JceStruct type that can be built with a
	 * no-argument constructor, because SDCache instantiates it reflectively.
	 */
	public JceStruct getList(int listType, long pageNo, int subType,
			Class clazz, boolean bUsingCache) {
		JceStruct ret = null;
		if (bUsingCache
				|| (getSdCache().getListTime(listType, pageNo, subType) + cacheTimeout) >= System
						.currentTimeMillis()) {
			ret = getSdCache().getList(listType, pageNo, subType, clazz);
			if (ret == null)
				ret = null;
		}
		return ret;
	}

	/**
	 * Same freshness rule as isCacheValid, applied to the (listType, pageNo, subType) key. The int
	 * pageNo is widened to long for the time lookup.
	 */
	public boolean isListCached(int listType, int pageNo, int subType,
			boolean bUsingCache) {
		if (!bUsingCache) {
			if ((getSdCache().getListTime(listType, (long) pageNo, subType) + cacheTimeout) < System
					.currentTimeMillis())
				return false;
		}
		return getSdCache().hasList(listType, pageNo, subType);
	}
	
	public void saveCommonStruct(JceStruct jceStruct, String id) {
		if (jceStruct == null)
			return;
		getSdCache().saveCommonStruct(jceStruct, id);
	}

	/**
	 * Same freshness rule as getList, but keyed by a string id in COMMON_JCESTRUCT.
	 */
	public JceStruct getCommonStruct(String id, Class clazz,
			boolean bUsingCache) {
		JceStruct ret = null;
		if (bUsingCache
				|| (getSdCache().getCommonStructTime(id) + cacheTimeout) >= System
						.currentTimeMillis()) {
			JceStruct out = getSdCache().getCommonStruct(id, clazz);
			if (out != null)
				ret = out;
		}
		return ret;
	}

	/**
	 * Deletes the database files. The next cache call reopens an empty database and recreates its
	 * tables.
	 */
	public void clearCache() {
		getSdCache().clearCache();
	}

	/**
	 * Stores the list in memory only, not in the SQLite file.
	 */
	public void putCategoryList(String tag, ArrayList arrayList) {
		ListCache.getInstance().putList(tag, arrayList);
	}

	/**
	 * Lazily created in-memory singleton that records a list and its put time for each tag.
	 */
	private static class ListCache {
		private static ListCache instance = null;
		private Map listMap = new HashMap();
		private Map softwareMap = new HashMap();
		private Map timeMap = new HashMap();

		public static ListCache getInstance() {
			if (instance == null)
				instance = new ListCache();
			return instance;
		}

		/**
		 * A null or empty tag or list is ignored. Putting the same tag again replaces both the
		 * list and its time.
		 */
		public void putList(String tag, ArrayList arrayList) {
			if (tag == null || tag.length() == 0 || arrayList == null || arrayList.size() == 0)
				return;
			listMap.put(tag, arrayList);
			timeMap.put(tag, Long.valueOf(System.currentTimeMillis()));
		}
	}
	/**
	 * Owns the single SQLiteDatabase handle, which every query reaches through getDatabase.
	 * Exceptions are printed and swallowed, so a failure shows up as 0, null, false or a write
	 * that did not happen.
	 */
	public static class SDCache {

		private SQLiteDatabase database = null;
		/**
		 * Zero-length array used only as the monitor for saveSoftwares.
		 */
		private static final int LOCK[] = new int[0];

		public SDCache() {
			createTables();
		}

		/**
		 * Any earlier handle is closed before the file is reopened. Because every statement uses
		 * "create table if not exists", calling this again keeps existing tables and rows. If
		 * opening throws, database stays null.
		 */
		private void createTables() {
			String path = DownloadPath.getRootPath(100000);
			try {
				if (database != null) {
					database.close();
					database = null;
				}
				// The file name is appended directly to the root path, and clearCache deletes
				// files named the same way.
				database = SQLiteDatabase.openOrCreateDatabase(path
						+ "cache.data", null);
				database
						.execSQL("create table if not exists CATEGORY_CACHE (CACHE_ID INTEGER PRIMARY KEY,CACHE_VERSION INTEGER, CATHE_DATETIME INTEGER,CACHE_CONTENT BLOB);");
				database
						.execSQL("create table if not exists SOFTDETAIL_CACHE (CACHE_ID INTEGER PRIMARY KEY,SOFT_ID INTEGER, CATHE_DATETIME INTEGER,CACHE_CONTENT BLOB);");
				database
						.execSQL("create table if not exists LIST_CACHE (CACHE_ID INTEGER PRIMARY KEY,LIST_TYPE INTEGER,LIST_SUBTYPE INTEGER, LIST_PAGE_NO INTEGER, CATHE_DATETIME INTEGER,CACHE_CONTENT BLOB);");
				database
						.execSQL("create table if not exists ADLOCATIONINFO_CACHE (CACHE_ID INTEGER PRIMARY KEY,ADLOCATION_ID INTEGER, CATHE_TIMESTAMP INTEGER,CACHE_CONTENT BLOB);");
				database
						.execSQL("create table if not exists SOFTWARES_CACHE (CACHE_ID INTEGER PRIMARY KEY,SOFT_ID INTEGER,PKG_NAME TEXT,CATHE_DATETIME INTEGER,CACHE_CONTENT BLOB);");
				database.execSQL(InfoPageCacheDB.getCreateSql());
				// Unlike the other tables, this one is keyed by a string id.
				database
						.execSQL("create table if not exists COMMON_JCESTRUCT (CACHE_ID STRING PRIMARY KEY,CATHE_DATETIME INTEGER,CACHE_CONTENT BLOB);");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Returns 0 when there is no row or the query throws. Callers treat 0 as expired.
		 */
		public long getSoftDetailTime(long appid) {
			Cursor cursor = null;
			long time = 0L;
			try {
				cursor = getDatabase().query("SOFTDETAIL_CACHE",
						new String[] { "CATHE_DATETIME" }, "SOFT_ID=?",
						new String[] { String.valueOf(appid) }, null, null,
						null);
				if (cursor != null) {
					time = 0L;
					if (cursor.moveToFirst())
						time = cursor.getLong(cursor
								.getColumnIndex("CATHE_DATETIME"));
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return time;
		}

		/**
		 * Decodes the first matching row. If the query or decoding throws, the cursor is closed
		 * and null is returned.
		 */
		public TUnitBaseInfo getSoftwareById(long appid) {
			Cursor cursor = null;
			TUnitBaseInfo outsi = null;
			byte[] data = null;
			try {
				cursor = getDatabase().query("SOFTWARES_CACHE",
						new String[] { "CACHE_CONTENT" }, "SOFT_ID=?",
						new String[] { String.valueOf(appid) }, null, null,
						null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						data = cursor.getBlob(cursor
								.getColumnIndex("CACHE_CONTENT"));
						outsi = new TUnitBaseInfo();
						JceInputStream jceInputStream = new JceInputStream(data);
						outsi.readFrom(jceInputStream);
					}
					cursor.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
				if (cursor != null)
					cursor.close();
				outsi = null;
			}
			return outsi;
		}

		public TUnitBaseInfo getSoftwareByPkg(String packageName) {
			Cursor cursor = null;
			TUnitBaseInfo outsi = null;
			byte[] data = null;
			try {
				cursor = getDatabase().query("SOFTWARES_CACHE",
						new String[] { "CACHE_CONTENT" }, "PKG_NAME=?",
						new String[] { packageName }, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						data = cursor.getBlob(cursor
								.getColumnIndex("CACHE_CONTENT"));
						outsi = new TUnitBaseInfo();
						JceInputStream jceInputStream = new JceInputStream(data);
						outsi.readFrom(jceInputStream);
					}
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (cursor != null)
					cursor.close();
				outsi = null;
			}
			return outsi;
		}

		/**
		 * Upserts each entry by package name inside one transaction. Example: two entries sharing
		 * a runPkgName give one row holding the later entry, because the first is inserted and the
		 * second updates it. The transaction commits only if the whole loop finishes, so an
		 * exception rolls back the entire batch.
		 */
		public void saveSoftwares(ArrayList softwareList) {
			if (softwareList == null || softwareList.size() == 0)
				return;
			// This is null when opening the database failed.
			SQLiteDatabase db = getDatabase();
			if (db == null)
				return;
			ContentValues values = new ContentValues();
			byte[] b;
			Iterator iterator;
			synchronized (LOCK) {
				try {
					db.beginTransaction();
					for (iterator = softwareList.iterator(); iterator.hasNext();) {
						TUnitBaseInfo app = (TUnitBaseInfo) iterator.next();
						// One ContentValues object is reused for every entry, so it is cleared
						// first to drop the previous entry's fields.
						values.clear();
						long appid = app.gameId;
						String packageName = app.runPkgName;
						JceOutputStream jceOutputStream = new JceOutputStream();
						app.writeTo(jceOutputStream);
						b = jceOutputStream.toByteArray();
						values.put("SOFT_ID", Long.valueOf(appid));
						values.put("PKG_NAME", packageName);
						values.put("CACHE_CONTENT", b);
						values.put("CATHE_DATETIME", Long.valueOf(System
								.currentTimeMillis()));
						// update reports the number of rows changed. Zero means the package is
						// new, so the row is inserted.
						if (db.update("SOFTWARES_CACHE", values,
								"PKG_NAME=?", new String[] { packageName }) == 0L)
							db.insert("SOFTWARES_CACHE", null, values);
					}

					db.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						if (db != null) {
							db.endTransaction();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Wakes any thread waiting on LOCK, after the transaction has ended.
					LOCK.notifyAll();
				}
			}
		}

		/**
		 * Deletes before inserting, so writes through this method leave one row per adLocationId.
		 */
		public void saveAdLocation(TAdLocationInfo adLocationInfo, int time) {
			if (adLocationInfo == null) {
				return;
			}
			try {
				int adLocationId = adLocationInfo.adLocationId;
				getDatabase().delete("ADLOCATIONINFO_CACHE",
						"ADLOCATION_ID=?",
						new String[] { String.valueOf(adLocationId) });
				JceOutputStream jceOutputStream = new JceOutputStream();
				adLocationInfo.writeTo(jceOutputStream);
				byte b[] = jceOutputStream.toByteArray();
				ContentValues cv = new ContentValues();
				cv.put("ADLOCATION_ID", Integer.valueOf(adLocationId));
				cv.put("CACHE_CONTENT", b);
				// The caller's time value is stored as given, not the current clock.
				cv.put("CATHE_TIMESTAMP", Integer.valueOf(time));
				getDatabase().insert("ADLOCATIONINFO_CACHE", null, cv);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Replaces the row for this (listType, pageNo, subType) triple and stamps it with the
		 * current time for the freshness checks.
		 */
		public void saveList(JceStruct jceStruct, int listType, long pageNo,
				int subType) {
			try {
				getDatabase()
						.delete("LIST_CACHE",
								"LIST_TYPE=? and LIST_PAGE_NO=? and LIST_SUBTYPE=?",
								new String[] { String.valueOf(listType),
										String.valueOf(pageNo),
										String.valueOf(subType) });
				JceOutputStream jceOutputStream = new JceOutputStream();
				jceStruct.writeTo(jceOutputStream);
				byte b[] = jceOutputStream.toByteArray();
				ContentValues cv = new ContentValues();
				cv.put("LIST_TYPE", Integer.valueOf(listType));
				cv.put("LIST_PAGE_NO", Long.valueOf(pageNo));
				cv.put("LIST_SUBTYPE", Integer.valueOf(subType));
				cv.put("CACHE_CONTENT", b);
				cv.put("CATHE_DATETIME",
						Long.valueOf(System.currentTimeMillis()));
				getDatabase().insert("LIST_CACHE", null, cv);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Instantiates clazz reflectively and fills it from the stored bytes. The cursor is closed
		 * in finally on every path.
		 */
		public JceStruct getList(int listType, long pageNo, int subType, Class clazz) {
			Cursor cursor = null;
			JceStruct jceStruct = null;

			try {
				JceInputStream From = null;
				byte[] data = null;
				cursor = getDatabase().query(
						"LIST_CACHE",
						new String[] { "CACHE_CONTENT" },
						"LIST_TYPE=? and LIST_PAGE_NO=? and LIST_SUBTYPE=?",
						new String[] { String.valueOf(listType),
								String.valueOf(pageNo), String.valueOf(subType) },
						null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						data = cursor
								.getBlob(cursor.getColumnIndex("CACHE_CONTENT"));
						jceStruct = (JceStruct) clazz.newInstance();
						From = new JceInputStream(data);
						jceStruct.readFrom(From);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			return jceStruct;
		}

		/**
		 * The numeric key values are concatenated straight into the SQL. The method returns true
		 * when the count is above zero.
		 */
		public boolean hasList(int listType, int pageNo, int subType) {
			boolean ret = false;
			try {
				int num = 0;
				Cursor cursor = getDatabase().rawQuery(
						"select count(*) as columnNum from LIST_CACHE"
								+ " where LIST_TYPE=" + listType
								+ " and LIST_PAGE_NO=" + pageNo
								+ " and LIST_SUBTYPE=" + subType, null);
				if (cursor != null) {
					cursor.moveToFirst();
					if (!cursor.isAfterLast()) {
						num = cursor.getInt(cursor.getColumnIndex("columnNum"));
					}
				}
				cursor.close();
				if (num > 0)
					ret = true;
			} catch (Exception e) {
				e.printStackTrace();
			}

			return ret;
		}

		/**
		 * Writes with UTF-8 server encoding, and getCommonStruct reads with the same encoding, so
		 * strings decode the same way they were written.
		 */
		public void saveCommonStruct(JceStruct jceStruct, String id) {
			try {
				getDatabase().delete("COMMON_JCESTRUCT", "CACHE_ID=?",
						new String[] { id });
				JceOutputStream jceOutputStream = new JceOutputStream();
				jceOutputStream.setServerEncoding("UTF-8");
				jceStruct.writeTo(jceOutputStream);
				byte b[] = jceOutputStream.toByteArray();
				ContentValues cv = new ContentValues();
				cv.put("CACHE_ID", id);
				cv.put("CACHE_CONTENT", b);
				cv.put("CATHE_DATETIME",
						Long.valueOf(System.currentTimeMillis()));
				getDatabase().insert("COMMON_JCESTRUCT", null, cv);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Returns null when there is no row or when instantiation or decoding throws.
		 */
		public JceStruct getCommonStruct(String id, Class clazz) {
			Cursor cursor = null;
			JceStruct jceStruct = null;
			byte data[];
			JceInputStream From;
			try {
				cursor = getDatabase().query("COMMON_JCESTRUCT",
						new String[] { "CACHE_CONTENT" }, "CACHE_ID=?",
						new String[] { id }, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						data = cursor
								.getBlob(cursor.getColumnIndex("CACHE_CONTENT"));
						jceStruct = (JceStruct) clazz.newInstance();
						From = new JceInputStream(data);
						// This must match the encoding set in saveCommonStruct, or strings in the
						// struct would decode differently.
						From.setServerEncoding("UTF-8");
						jceStruct.readFrom(From);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			return jceStruct;
		}

		/**
		 * Returns 0 when no row exists, which makes getCommonStruct treat the id as expired unless
		 * bUsingCache is set.
		 */
		public long getCommonStructTime(String id) {
			Cursor cursor = null;
			long time = 0L;
			try {
				cursor = getDatabase().query("COMMON_JCESTRUCT",
						new String[] { "CATHE_DATETIME" }, "CACHE_ID=?",
						new String[] { id }, null, null, null);
				if (cursor != null) {
					time = 0L;
					if (cursor.moveToFirst())
						time = cursor.getLong(cursor
								.getColumnIndex("CATHE_DATETIME"));
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return time;
		}

		/**
		 * Counts rows for appid and reports whether there is at least one. A failed query yields
		 * false.
		 */
		public boolean hasSoftDetail(long appid) {
			boolean ret = false;
			try {
				int num = 0;
				Cursor cursor = getDatabase().rawQuery(
						"select count(*) as columnNum from SOFTDETAIL_CACHE"
								+ " where SOFT_ID=" + appid, null);
				if (cursor != null) {
					cursor.moveToFirst();
					if (!cursor.isAfterLast()) {
						num = cursor.getInt(cursor.getColumnIndex("columnNum"));
					}
					cursor.close();
				}
				if (num > 0)
					ret = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ret;
		}

		/**
		 * Returns 0 for a missing row or a failed query, so getList and isListCached reject it
		 * unless bUsingCache is set.
		 */
		public long getListTime(int listType, long pageNo, int subType) {
			Cursor cursor = null;
			long time = 0L;
			try {
				cursor = getDatabase()
						.query("LIST_CACHE",
								new String[] { "CATHE_DATETIME" },
								"LIST_TYPE=? and LIST_PAGE_NO=? and LIST_SUBTYPE=?",
								new String[] { String.valueOf(listType),
										String.valueOf(pageNo),
										String.valueOf(subType) }, null, null,
								null);
				if (cursor != null) {
					time = 0L;
					if (cursor.moveToFirst())
						time = cursor.getLong(cursor
								.getColumnIndex("CATHE_DATETIME"));
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return time;
		}

		/**
		 * Closes the handle before deleting, so the next getDatabase call reopens the file and
		 * recreates empty tables.
		 */
		public void clearCache() {
			if (database != null) {
				database.close();
				database = null;
			}
			String path = DLApp.getAppContext().getFilesDir().getAbsolutePath();
			if (!path.endsWith("/"))
				path += "/";
			// Removes cache.data under both variants of the root path, the false and the true
			// flag.
			path = DownloadPath.getRootPath(100000, false) + "cache.data";

			File cacheDB = new File(path);
			if (cacheDB.exists())
				cacheDB.delete();

			path = DownloadPath.getRootPath(100000, true) + "cache.data";
			cacheDB = new File(path);
			if (cacheDB.exists())
				cacheDB.delete();
		}

		/**
		 * Reopens the database after clearCache or after a failed open. The result can still be
		 * null if opening fails again.
		 */
		private SQLiteDatabase getDatabase() {
			if (database == null)
				createTables();
			return database;
		}
	}

}
