/*
 * Request message carrying one required unsigned 32-bit value, rootid, on wire tag 1. A Builder
 * collects the value, and build checks it before constructing the immutable message. equals and
 * hashCode compare and hash that single field.
 */
package com.tencent.mgcproto.liveentrancelist;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class SetRoomTagReq extends Message {

    public static final Integer DEFAULT_ROOTID = 0;

    @ProtoField(
        tag = 1,
        type = Datatype.UINT32,
        label = Label.REQUIRED
    )
    public final Integer rootid;

    public SetRoomTagReq(Integer rootid) {
        this.rootid = rootid;
    }

    private SetRoomTagReq(Builder builder) {
        this(builder.rootid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof SetRoomTagReq)) return false;
        return equals(rootid, ((SetRoomTagReq) o).rootid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field. rootid 7 yields and caches 7, but a
        // hash of 0, as for rootid 0 or null, is recomputed on every call.
        int result = hashCode;
        return result != 0 ? result : (hashCode = rootid != null ? rootid.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<SetRoomTagReq> {

        public Integer rootid;

        public Builder() {
        }

        public Builder(SetRoomTagReq message) {
            super(message);
            if(message == null) return;
            this.rootid = message.rootid;
        }

        public Builder rootid(Integer rootid) {
            this.rootid = rootid;
            return this;
        }

        @Override
        public SetRoomTagReq build() {
            // Fails before construction if the REQUIRED rootid is still null.
            checkRequiredFields();
            return new SetRoomTagReq(this);
        }
    }
}
