/*
 * Stores parsed video lists in the local database and reads them back, using the entity manager
 * factory obtained for the current user id. Items go to one of three VideoItemBean tables: the
 * default one, a "_lable" table for labelled lists, and a "_TopVideo" table for top videos.
 * VideoTableBean lists have their own default table. Every load and delete is limited to rows
 * whose localGameName equals the gameName given to the constructor, and the label variants fall
 * back to the default table when label is null.
 */
package com.tencent.gamemgc.generalgame.video.proto;

import com.tencent.component.ComponentContext;
import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.db.sqlite.WhereBuilder;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;
import com.tencent.gamemgc.model.MGCEntityManagerFactory;

import java.util.List;

/**
 * 视频协议返回数据管理类
 */
public class VideoListCacheManager {
	private MGCEntityManagerFactory entityManagerFactory;
	private String gameName = null;

	public VideoListCacheManager(String gameName) {
		this.gameName = gameName;
		// The user id is read once here, so an instance keeps using the factory of the user who
		// was current at construction.
		entityManagerFactory = MGCEntityManagerFactory.getInstance(ComponentContext.getContext(),
				MGCContext.getInstance().getUserId());
	}

	/**
	 * 保存视频列表,保存在默认表格里*/
	public void saveVideoList(List<VideoItemBean> videoList) {
		// Saves the items as given. The load methods find them again only if their localGameName
		// matches this instance's gameName.
		entityManagerFactory.getEntityManager(VideoItemBean.class, null).saveAll(videoList);
	}

	/****
	 * 将视频列表保存至指定标签下的表格里
	 * 
	 * @param label
	 *            为空时保存在默认表格
	 */
	public void saveVideoListByLabel(String label,
			List<VideoItemBean> videoList) {
		if (label == null) {
			if (VideoConstant.DEBUG) {
				VideoConstant.logDebug("saveVideoList", "saveVideoList");
			}
			saveVideoList(videoList);
		} else {
			// A non-null label only picks the table; the label is not written onto the items. The
			// later label match therefore depends on the items' own label field.
			entityManagerFactory.getEntityManager(VideoItemBean.class,
					VideoItemBean.class.getName() + "_lable").saveAll(videoList);
		}
	}

	/***
	 * 删除指定版本视频列表的所有数据
	 * 
	 * @param tagId
	 *            为空,则删除所有版本视频列表数据
	 */
	public void deleteVideoList(Integer tagId) {
		EntityManager em = entityManagerFactory.getEntityManager(VideoItemBean.class,
				null);
		WhereBuilder where = WhereBuilder.create().and("localGameName", "=",
				gameName);
		// A null tagId removes this game's rows for every tag. A given tagId narrows the delete to
		// that tag.
		if (tagId != null) {
			where.and("tagid", "=", tagId.intValue());
		}
		em.delete(where);
	}

	/****
	 * 从默认表格中加载视频列表
	 * 
	 * @param tagId
	 *            为空时,查询中不含该条件
	 */
	public List<VideoItemBean> loadVideoList(Integer tagId) {
		EntityManager em = entityManagerFactory.getEntityManager(VideoItemBean.class,
				null);
		Selector se = Selector.create().where("localGameName", "=", gameName);
		// Without a tagId, every row of this game in the default table is returned.
		if (tagId != null) {
			se.and("tagid", "=", tagId.intValue());
		}
		List<VideoItemBean> result = em.findAll(se);
		return result;
	}

	/***
	 * 删除指定标签下指定版本视频列表的所有数据
	 * 
	 * @param label
	 *            为空时删除默认表格
	 */
	public void deleteVideoListByLabel(String label, Integer tagId) {
		if (label == null) {
			deleteVideoList(tagId);
		} else {
			EntityManager em = entityManagerFactory.getEntityManager(VideoItemBean.class,
					VideoItemBean.class.getName() + "_lable");
			WhereBuilder where = WhereBuilder.create().and("localGameName", "=",
					gameName);
			where.and("label", "=", label);
			if (tagId != null) {
				where.and("tagid", "=", tagId.intValue());
			}
			em.delete(where);
		}
	}

	/**
	 * 从指定标签下的表格加载指定版本的视频列表
	 */
	public List<VideoItemBean> loadVideoListByLabel(String label, Integer tagId) {
		List<VideoItemBean> result = null;
		if (label == null) {
			result = loadVideoList(tagId);
		} else {
			EntityManager em = entityManagerFactory.getEntityManager(VideoItemBean.class,
					VideoItemBean.class.getName() + "_lable");
			Selector se = Selector.create().where("localGameName", "=",
					gameName);
			// Rows must match the game, the label and, when given, the tag id.
			se.and("label", "=", label);
			if (tagId != null) {
				se.and("tagid", "=", tagId);
			}
			result = em.findAll(se);
		}
		return result;
	}

	/***
	 * 保存视频版本模块列表
	 */
	public void saveVideoTables(List<VideoTableBean> videoTables) {
		entityManagerFactory.getEntityManager(VideoTableBean.class, null).saveAll(
				videoTables);
	}

	/***
	 * 从默认表格中加载视频版本模块
	 */
	public List<VideoTableBean> loadVideoTables() {
		EntityManager em = entityManagerFactory.getEntityManager(
				VideoTableBean.class, null);
		Selector se = Selector.create().where("localGameName", "=", gameName);
		List<VideoTableBean> result = em.findAll(se);
		return result;
	}

	/***
	 * 删除所有视频版本列表
	 */
	public void deleteVideoTables() {
		EntityManager em = entityManagerFactory.getEntityManager(
				VideoTableBean.class, null);
		// Removes every version table of this game and leaves other games' rows alone.
		WhereBuilder where = WhereBuilder.create().and("localGameName", "=",
				gameName);
		em.delete(where);
	}

	/**
	 * Clears the top-video table for this game only.
	 */
	public void deleteTopVideos() {
		entityManagerFactory.getEntityManager(VideoItemBean.class,
				VideoItemBean.class.getName() + "_TopVideo").delete(
						WhereBuilder.create().and("localGameName", "=", gameName));
	}

	public void saveTopVideos(List<VideoItemBean> topvideoList) {
		entityManagerFactory.getEntityManager(
				VideoItemBean.class,
				VideoItemBean.class.getName() + "_TopVideo").saveAll(
						topvideoList);
	}

	/****
	 * 从TOP表格中加载顶部视频列表
	 */
	public List<VideoItemBean> loadTopVideos() {
		EntityManager em = entityManagerFactory.getEntityManager(VideoItemBean.class,
				VideoItemBean.class.getName() + "_TopVideo");
		Selector se = Selector.create()
				.where("localGameName", "=", gameName);
		List<VideoItemBean> result = em.findAll(se);
		return result;
	}


}
