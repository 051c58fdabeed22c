/*
 * Declares a single call that sends a raw byte payload to the game friend identified by an open
 * id.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

/**
 * 游戏好友
 */
public interface GameFriendServiceProtocol extends WGServiceProtocol {
    void sendData(String openId, byte[] data);
}
