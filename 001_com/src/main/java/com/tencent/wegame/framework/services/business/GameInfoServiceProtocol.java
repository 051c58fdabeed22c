/*
 * Declares game operations around channels and roles: zone lists, status by package name,
 * launching, gifts, default-role selection, and fetching, binding and checking game roles by open
 * id. Results come back through WGServiceCallback or small dedicated callbacks, and isReady
 * returns a boolean.
 */
package com.tencent.wegame.framework.services.business;

import android.app.Activity;
import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.util.List;

/**
 * 游戏详情
 */
public interface GameInfoServiceProtocol extends WGServiceProtocol {

    /**
     * A generic page of items paired with a hasMore flag.
     */
    class GameZoneInfoResult<T> {
        public List<T> items;
        public boolean hasMore;
    }

    /**
     * Holds a list of roles plus a single role of the same type.
     */
    class GameRoleInfoResult<T> {
        public List<T> roles;
        public T role;
    }

    interface GetGiftCallback {
        void onGiftReceived();
    }

    interface SetDefaultRoleCallback {
        void onResult(boolean success);
    }

    boolean isReady();

    /**
     * GameZoneInfoResult and GameRoleInfoResult are used raw in these callbacks, so their items
     * and roles reach the caller as unchecked lists of Object that must be cast.
     */
    void getGameZoneInfo(long channelId, int type, WGServiceCallback<GameZoneInfoResult> callback);

    void getGameStatus(String packageName, WGServiceCallback<Integer> callback);

    void startGame(Activity activity, int platType);

    void getGift(Activity activity, int entranceId, GetGiftCallback callback);

    void setDefaultRole(Activity activity, int gameId, SetDefaultRoleCallback callback);

    void getGameRoleInfo(Context context, String openId, long gameId, Integer serverType, WGServiceCallback<GameRoleInfoResult> callback);

    /**
     * 绑定游戏角色
     */
    void bindGameRole(String openId, long gameId);

    /**
     * 只获取群成员的角色信息
     */
    void fetchGameRole(String openId, long userId, String pkgName, WGServiceCallback<GameRoleInfoResult> callback);


    /**
     * 检查角色状态的变化
     */
    void checkRoleState(String openId, long channelId, Object correctScore, WGServiceCallback<Boolean> callback);
}
