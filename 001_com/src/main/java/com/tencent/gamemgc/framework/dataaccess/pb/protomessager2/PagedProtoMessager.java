/*
 * Serial messager that records whether it is paged (true by default) and creates a
 * ProtoMessagerPageCounter bound to itself at construction.
 */
package com.tencent.gamemgc.framework.dataaccess.pb.protomessager2;

import com.tencent.gamemgc.framework.dataaccess.pb.PageCounter;

/**
 * 分页协议的ProtoMessager.
 *
 */
public abstract class PagedProtoMessager<PARAM, RESULT, STATUS> extends SerialProtoMessager<PARAM, RESULT, STATUS> {
    private PageCounter pageCounter;
    private boolean paged;

    public PagedProtoMessager() {
        this(true);
    }

    public PagedProtoMessager(boolean paged) {
        this.paged = paged;
        this.pageCounter = new ProtoMessagerPageCounter(this);
    }
}
