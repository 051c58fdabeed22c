/*
 * Front end for adding, removing and checking favourites, each in a plain form and a form with a
 * sub id. Every public method first logs the zone, id and type, then reports the operation name
 * through ReportZoneEvt. It then rejects a null id or a negative type by returning -1. Otherwise
 * it returns whatever the matching FavoriteProxy call returns. The listener is handed to
 * FavoriteProxy untouched, and this class never calls it itself.
 */
package com.tencent.gamemgc.model.favmanager;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

/**
 * FavoriteManager
 * <p/>
 * 收藏管理的接口
 */
public class FavoriteManager {
    /**
     * One callback per operation, each with the same pair of Integers. Only FavoriteProxy receives
     * the listener, so any call to these comes from there.
     */
    public interface OnFavoriteManager {
        void onAddResult(Integer ret, Integer errMsg);

        void onRemoveResult(Integer ret, Integer errMsg);

        void onCheckResult(Integer ret, Integer errMsg);
    }

    public static final Integer FAV_302 = 302;
    public static final Integer FAV_304 = 304;
    public static final Integer FAV_301 = 301;
    public static final Integer FAV_303 = 303;

    public static final Integer FAV_1 = 1;
    public static final Integer FAV_2 = 2;
    public static final Integer FAV_3 = 3;
    public static final Integer FAV_4 = 4;
    public static final Integer FAV_5 = 5;
    public static final Integer FAV_6 = 6;
    public static final Integer FAV_7 = 7;
    public static final Integer FAV_8 = 8;
    public static final Integer FAV_9 = 9;

    public static final Integer FAV_SUB_1 = 1;
    public static final Integer FAV_SUB_2 = 2;

    /**
     * Categories handed to OnFavoriteManager as ret: SUCCESS when the server answered 0, FAILED
     * when it answered another code, ERROR when the request itself failed.
     */
    public static final Integer ADD_SUCCESS = 0;
    public static final Integer ADD_FAILED = 1;
    public static final Integer ADD_ERROR = 2;
    public static final Integer REMOVE_SUCCESS = 0;
    public static final Integer REMOVE_FAILED = 1;
    public static final Integer REMOVE_ERROR = 2;
    public static final Integer CHECK_SUCCESS = 0;
    public static final Integer CHECK_FAILED = 1;
    public static final Integer CHECK_ERROR = 2;

    /**
     * The second argument of onCheckResult after CHECK_SUCCESS.
     */
    public static final Integer FAVORITE_EXISTS = 1;
    public static final Integer FAVORITE_NOT_EXISTS = 0;

    /**
     * One proxy per manager instance, and every request this manager forwards goes through it.
     */
    private FavoriteProxy favoriteProxy = new FavoriteProxy();

    ALog.ALogger logger = new ALog.ALogger("FavoriteManager", "Fav");

    /**
     * 添加某项内容到收藏
     *
     * @param zoneId   收藏的区
     * @param id   主体ID
     * @param type 收藏内容的类别
     */
    public Integer addToFavorite(Integer zoneId, String id,
                                 Integer type, OnFavoriteManager listener) {
        logger.info("addToFavorite," + String.format("zone:%d, id:%s, type:%d", zoneId, id, type));

        // The report is sent before validation, so a call later rejected with -1 is still reported
        // as an add.
        ReportZoneEvt.reportFavOperation("add", id, type, zoneId);

        // -1 marks a rejected call: no request is made and the listener is not handed on. Example:
        // type 0 with id "a" passes through, while type -1 returns -1 at once.
        if (id == null || type < 0) {
            logger.error("非法参数");
            return -1;
        }

        return favoriteProxy.addToFavorite(zoneId, id, type, listener);
    }

    /**
     * 添加某项内容到收藏, 带子ID
     *
     * @param zoneId   收藏的区
     * @param id   主体ID
     * @param subId 子主体ID
     * @param type 收藏内容的类别
     */
    public Integer addToFavorite(Integer zoneId, String id, String subId,
                                 Integer type, OnFavoriteManager listener) {
        // Same as the form without subId, except that the request carries subId. subId is not
        // logged, reported or checked, so a null subId goes on to FavoriteProxy.
        logger.info("addToFavorite," + String.format("zone:%d, id:%s, type:%d", zoneId, id, type));

        ReportZoneEvt.reportFavOperation("add", id, type, zoneId);

        if (id == null || type < 0) {
            logger.error("非法参数");
            return -1;
        }

        return favoriteProxy.addToFavoriteWithSubItem(zoneId, id, subId, type, listener);
    }

    /**
     * 删除某项收藏
     *
     * @param zoneId   收藏的区
     * @param objectId 收藏的对象ID
     * @param type     收藏的类别
     */
    public Integer removeFromFavorite(Integer zoneId, String objectId,
                                      Integer type, OnFavoriteManager listener) {
        logger.info("removeFromFavorite," + String.format("zone:%d, id:%s, type:%d", zoneId, objectId,
                type));

        // Reported as "remove" before validation, in the same order as addToFavorite.
        ReportZoneEvt.reportFavOperation("remove", objectId, type, zoneId);

        if (objectId == null || type < 0) {
            logger.error("非法参数");
            return -1;
        }

        return favoriteProxy.removeFromFavorite(zoneId, objectId, type, listener);
    }

    /**
     * 删除某项收藏, 带子ID
     *
     * @param zoneId   收藏的区
     * @param objectId 收藏的对象ID
     * @param subId  子主题ID
     * @param type     收藏的类别
     */
    public Integer removeFromFavorite(Integer zoneId, String objectId, String subId,
                                      Integer type, OnFavoriteManager listener) {
        // Like the three-argument removal, but subId is passed only to FavoriteProxy and is not
        // logged, reported or checked.
        logger.info("removeFromFavorite," + String.format("zone:%d, id:%s, type:%d", zoneId, objectId,
                type));

        ReportZoneEvt.reportFavOperation("remove", objectId, type, zoneId);

        if (objectId == null || type < 0) {
            logger.error("非法参数");
            return -1;
        }

        return favoriteProxy.removeFromFavoriteWithSubItem(zoneId, objectId, subId, type, listener);
    }

    /**
     * 查询是否已经收藏
     *
     * @param zoneId   收藏的区
     * @param objectId 收藏的对象ID
     */
    public Integer checkFavorite(Integer zoneId, String objectId, Integer type,
                                 OnFavoriteManager listener) {
        logger.info("checkFavorite," + String.format("zone:%d, id:%s, type:%d", zoneId, objectId, type));

        // Reported as "check" before validation. A rejected check still returns -1 without
        // reaching the proxy.
        ReportZoneEvt.reportFavOperation("check", objectId, type, zoneId);

        if (objectId == null || type < 0) {
            logger.error("非法参数");
            return -1;
        }

        return favoriteProxy.checkFavorite(zoneId, objectId, type, listener);
    }

    /**
     * 查询是否已经收藏, 带子主题
     *
     * @param zoneId   收藏的区
     * @param objectId 收藏的对象ID
     * @param subId    子主体ID
     */
    public Integer checkFavorite(Integer zoneId, String objectId, String subId,
                                 Integer type, OnFavoriteManager listener) {
        // Only objectId and type are validated. subId goes unchecked to checkFavoriteWithSubItem,
        // and the log and the report carry no subId.
        logger.info("checkFavorite," + String.format("zone:%d, id:%s, type:%d", zoneId, objectId, type));

        ReportZoneEvt.reportFavOperation("check", objectId, type, zoneId);

        if (objectId == null || type < 0) {
            logger.error("非法参数");
            return -1;
        }

        return favoriteProxy.checkFavoriteWithSubItem(zoneId, objectId, subId,
                type, listener);
    }
}
