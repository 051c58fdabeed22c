/*
 * Declares a single visibility check for a given channel.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface VoiceBallProtocol extends WGServiceProtocol {
    boolean isVisible(long channel);
}
