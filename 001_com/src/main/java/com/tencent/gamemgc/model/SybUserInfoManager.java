/*
 * Supplies the logged-in account's profile as a SybUserInfo and forwards profile updates to
 * listeners. Reads call MainLogicCtrl.userInfoService for the uin held by
 * MainLogicCtrl.sybLoginManager, and convertToSybUserInfo reduces the BusinessUserInfo to the
 * nickname, two image URLs and the user flag. Events reach onNotify through receive. A matching
 * UserInfo event is converted and delivered to each listener whose weak reference still holds it.
 * When pruning empties the listener map, the manager removes itself as an EventCenter observer.
 */
package com.tencent.gamemgc.model;

import android.text.TextUtils;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamemgc.framework.log.ALog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SybUserInfoManager implements Observer {

    static final ALog.ALogger LOG = new ALog.ALogger(SybUserInfoManager.class.getSimpleName());
    /**
     * Set before the first fetch, so only the first getSybUserInfo call asks for a remote pull,
     * even if that fetch returns nothing.
     */
    private boolean userInfoLoaded;

    @Override
    public void receive(Event object) {
        onNotify(object);
    }

    public interface OnSybUserInfoChangeListener {
         void onSybUserInfoChanged(SybUserInfo info);
    }

    /**
     * Values are weak references, so an entry here does not keep a listener alive; notifyListeners
     * drops entries whose referent has been collected.
     */
    private volatile Map<String, WeakReference<OnSybUserInfoChangeListener>> listeners = new HashMap<String, WeakReference<OnSybUserInfoChangeListener>>();

    private static SybUserInfoManager instance;

    /**
     * Creates the instance on first use; the constructor is private, so this is the only way to
     * get one.
     */
    public static SybUserInfoManager getInstance() {
        if (instance == null) {
            instance = new SybUserInfoManager();
        }
        return instance;
    }

    private SybUserInfoManager() {
    }

    public SybUserInfo getSybUserInfo() {
        if (!userInfoLoaded) {
            userInfoLoaded = true;
            SybUserInfo sybUserInfo= fetchSybUserInfo(true);
            return sybUserInfo;
        }
        else {
            return fetchSybUserInfo(false);
        }
    }

    /**
     * Converts whatever the service returns; a null result still yields a SybUserInfo with null
     * strings and flag 0.
     */
    public SybUserInfo fetchSybUserInfo(boolean pullFromRemote) {
        BusinessUserInfo businessUserInfo = MainLogicCtrl.userInfoService.getUserInfo(MainLogicCtrl.sybLoginManager.getUin(), pullFromRemote, null);
        SybUserInfo sybUserInfo= convertToSybUserInfo(businessUserInfo);
        return sybUserInfo;
    }

    public BusinessUserInfo getBusinessUserInfo(boolean pullFromRemote) {
        BusinessUserInfo businessUserInfo = MainLogicCtrl.userInfoService.getUserInfo(MainLogicCtrl.sybLoginManager.getUin(), pullFromRemote, null);
        return businessUserInfo;
    }

    public long getLoginUin() {
        return MainLogicCtrl.sybLoginManager.getUin();
    }

    private static SybUserInfo convertToSybUserInfo(BusinessUserInfo businessUserInfo) {
        String nickname = null;
        String avatarUrl = null;
        String bigFaceUrl = null;
        int vipFlag = 0;

        if (businessUserInfo != null) {
            nickname = businessUserInfo.getNickName();
            avatarUrl = businessUserInfo.getAvatarUrl();
            bigFaceUrl = businessUserInfo.getBigFaceUrl();
            vipFlag = businessUserInfo.getUserFlag();
            LOG.log( "converToSybUserInfo ui:" + businessUserInfo.getUin() + ", qq:" + businessUserInfo.getAccoutInfo().qqUin
                    + " sybHead:" + businessUserInfo.getBigFaceUrl() + ", " + businessUserInfo.getAvatarUrl() + ", " + businessUserInfo.getNickName()
                    + " vip:" + businessUserInfo.getUserFlag());
        }
        if (!TextUtils.isEmpty(avatarUrl) && avatarUrl.startsWith("/")) {
            avatarUrl = "file://" +avatarUrl;
        }
        if (!TextUtils.isEmpty(bigFaceUrl) && bigFaceUrl.startsWith("/")) {
            bigFaceUrl = "file://" +bigFaceUrl;
        }
        return new SybUserInfo(nickname, avatarUrl, bigFaceUrl, vipFlag);
    }

    @Override
    public void onNotify(Event e) {
        LOG.info("onNotify:" + e);
        // Handles only source "UserInfo" with what 1 or 2, and expects params to be an Object[]
        // whose first element is the updated BusinessUserInfo; any exception from these casts is
        // caught and the event is dropped.
        if ("UserInfo".equals(e.source.name) && ((1 == e.what) || (2 == e.what))) {
            try {
                Object[] params = (Object[]) e.params;
                if (params.length > 0) {
                    BusinessUserInfo ui = (BusinessUserInfo) params[0];
                    if (ui != null) {
                        notifyListeners(ui);
                    }
                }
            } catch (Exception ee) {
            }
        }
    }

    private void notifyListeners(BusinessUserInfo ui) {
        LOG.info("notifyAll listener size:" + listeners.size());
        // Dead keys are collected and removed after the loop, because removing from a HashMap
        // while iterating its key set would throw ConcurrentModificationException. Each live
        // listener gets its own freshly converted SybUserInfo.
        List<String> removeList = new ArrayList<String>();
        for(String key : listeners.keySet()) {
          WeakReference<OnSybUserInfoChangeListener> listener = listeners.get(key);
            LOG.info("key :" + key + ", listner:" + listener + ", listener value:" + listener.get());
          if (listener == null || listener.get() == null) {
              removeList.add(key);
          }
          else {
              LOG.info("listener class:" + listener.get().getClass().getName());
              listener.get().onSybUserInfoChanged(convertToSybUserInfo(ui));
          }
        }
        if (removeList.size() > 0) {
            LOG.info("释放无效监听器:" + removeList.size());
            for (int i = 0; i < removeList.size(); i++) {
                listeners.remove(removeList.get(i));
            }
            if (listeners.size() == 0) {
                EventCenter.getInstance().removeObserver(this);
            }

        }
    }
}
