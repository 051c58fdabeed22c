/*
 * Implemented by anything that can produce a QQGameProtocolRequest through createRequest.
 */
package com.tencent.gamejoy.business.newsearch;

import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public interface SearchMergeable {
    QQGameProtocolRequest createRequest();
}
