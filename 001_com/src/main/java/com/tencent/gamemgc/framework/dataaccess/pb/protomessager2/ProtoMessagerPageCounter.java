package com.tencent.gamemgc.framework.dataaccess.pb.protomessager2;

import com.tencent.gamemgc.framework.dataaccess.pb.PageCounter;

/**
 * 一个 PagedProtoMessager 的页计数
 */
class ProtoMessagerPageCounter extends PageCounter {
    private final PagedProtoMessager<?, ?, ?> messager;

    ProtoMessagerPageCounter(PagedProtoMessager<?, ?, ?> messager) {
        this.messager = messager;
    }
}
