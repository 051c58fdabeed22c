/*
 * Saves, loads and deletes history entries through the database component, keeping a separate
 * table per user named "HistoryRecordDataItem_" plus the uuid. The single shared instance is
 * created eagerly when the class loads. Every call fetches the entity manager again from the
 * factory, using the application context.
 */
package com.tencent.gamejoy.model.historyrecord;

import TelreZo.TUserInfo;
import TelreZo.TVideoBaseInfo;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;

import java.util.List;

public class HistoryRecordManager {
	private static HistoryRecordManager instance = new HistoryRecordManager();
	private static final String logTag = HistoryRecordManager.class.getSimpleName();

	public static HistoryRecordManager getInstance() {
		return instance;
	}

	public void saveRecord(long uuid, HistoryRecordDataItem dataItem) {

		EntityManager<HistoryRecordDataItem> em = getEntityManager(uuid);
		em.saveOrUpdate(dataItem);
		DLog.info(logTag, "saveHistoryRecordData>>>>>");
	}
	
	public void saveRecordWithUser(long uuid, String title, String sSummary, long gameid, String picture, long utime, String url,
			String id, int type, int biz, String scyid,TUserInfo userinfo,String gameName,TVideoBaseInfo videoBaseInfo) {
		// Builds the entry with the playback fields, so its key_id follows the same type rules as
		// the constructor.
		HistoryRecordDataItem dataItem = new HistoryRecordDataItem(title, sSummary, gameid, picture, utime, url, id, type
				,biz,scyid,userinfo,gameName,videoBaseInfo);
		EntityManager<HistoryRecordDataItem> em = getEntityManager(uuid);
		em.saveOrUpdate(dataItem);
		DLog.info(logTag, "saveHistoryRecordData>>>>>");
	}

	private EntityManager<HistoryRecordDataItem> getEntityManager(long uuid) {
		// For example, uuid 12345 maps to the table "HistoryRecordDataItem_12345", which keeps
		// each user's history apart.
		return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(
				HistoryRecordDataItem.class,
				"HistoryRecordDataItem_" + uuid);
	}

	public List<HistoryRecordDataItem> loadRecords(long uuid) {
		EntityManager<HistoryRecordDataItem> em = getEntityManager(uuid);
		// Sorted on the time column. The list is returned exactly as the entity manager gives it,
		// even when null or empty, and the loop below only logs each entry.
		List<HistoryRecordDataItem> list = em.findAll(Selector.create().orderBy("time",true));
		DLog.info(logTag, "loadCachedHistoryRecord>>>>>");
		if(list!=null&&list.size()>0){
			DLog.info(logTag, "test>>>>>" + list.size());
			for (HistoryRecordDataItem data : list) {
				DLog.info(logTag, "time>>>>>>>>>>" + data);
				}
		}
		return list;
	}

	/**
	 * Removes the given records from the user's table.
	 */
	public void deleteRecords(long uuid, List<HistoryRecordDataItem> items) {
		EntityManager<HistoryRecordDataItem> em = getEntityManager(uuid);
		em.deleteAll(items);
		DLog.info(logTag, "deleteHistoryRecordData>>>>>");
	}

}
