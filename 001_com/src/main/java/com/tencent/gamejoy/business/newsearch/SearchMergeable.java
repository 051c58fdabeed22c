package com.tencent.gamejoy.business.newsearch;

import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public interface SearchMergeable {
    /**
     * Each implementer supplies the protocol request to send for it, under one of the two names;
     * each name hands on to the other.
     */
    default QQGameProtocolRequest buildRequest() { return createRequest(); }

    default QQGameProtocolRequest createRequest() { return buildRequest(); }
}
