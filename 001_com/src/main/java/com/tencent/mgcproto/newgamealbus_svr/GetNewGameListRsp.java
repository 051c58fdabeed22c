/*
 * Holds the reply to a new-game list request: a result code, a repeated list of Albums entries
 * under tag 2 and a relay value. Its structure matches the album-list reply, including how the
 * list moves from builder to message through checkForNulls, immutableCopyOf and copyOf. Equality
 * compares all three fields, and the hash is computed once and cached.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetNewGameListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    /**
     * Empty-list constant for albums_detail; the constructor does not substitute it for null.
     */
    public static final List<Albums> DEFAULT_ALBUMS_DETAIL = Collections.emptyList();
    public static final Integer DEFAULT_RELAY = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer result;

    /**
     * Elements are Albums messages, the same element type the album-list reply uses.
     */
    @ProtoField(tag = 2, label = Label.REPEATED, messageType = Albums.class)
    public final List<Albums> albums_detail;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer relay;

    public GetNewGameListRsp(Integer result, List<Albums> albums_detail, Integer relay) {
        this.result = result;
        this.albums_detail = immutableCopyOf(albums_detail);
        this.relay = relay;
    }

    private GetNewGameListRsp(Builder builder) {
        this(builder.result, builder.albums_detail, builder.relay);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetNewGameListRsp)) return false;
        GetNewGameListRsp o = (GetNewGameListRsp) obj;
        return equals(result, o.result)
                && equals(albums_detail, o.albums_detail)
                && equals(relay, o.relay);
    }

    @Override
    public int hashCode() {
        // This local shadows the result field, which is why the field is read as this.result.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // A null list adds 1, not 0. Example: result 3, list null and relay 0 give 3*37+1 =
            // 112, then 112*37+0 = 4144.
            result = result * 37 + (albums_detail != null ? albums_detail.hashCode() : 1);
            result = result * 37 + (relay != null ? relay.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetNewGameListRsp> {

        public Integer result;
        public List<Albums> albums_detail;
        public Integer relay;

        public Builder() {
        }

        public Builder(GetNewGameListRsp message) {
            super(message);
            if (message != null) {
                result = message.result;
                // The list is taken through copyOf, unlike the scalar fields, which are assigned
                // directly.
                albums_detail = copyOf(message.albums_detail);
                relay = message.relay;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder albums_detail(List<Albums> albums_detail) {
            // The builder keeps whatever checkForNulls returns, and build passes that on to the
            // constructor.
            this.albums_detail = checkForNulls(albums_detail);
            return this;
        }

        public Builder relay(Integer relay) {
            this.relay = relay;
            return this;
        }

        @Override
        public GetNewGameListRsp build() {
            return new GetNewGameListRsp(this);
        }
    }
}
