/*
 * Plain event holding an integer type and an untyped payload, plus a nested PraiseChange that
 * carries one message id.
 */
package com.tencent.wegame.gamevoice.ding;

public class DingEvent {
    public int type;
    public Object data;

    public DingEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public static final class PraiseChange {
        public long msgId;

        public PraiseChange(long msgId) {
            this.msgId = msgId;
        }
    }
}
