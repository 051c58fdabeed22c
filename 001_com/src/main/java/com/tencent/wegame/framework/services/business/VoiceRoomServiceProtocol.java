/*
 * Declares one query asking whether a voice room is currently joined.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface VoiceRoomServiceProtocol extends WGServiceProtocol {
    boolean isInVoiceRoom();
}
