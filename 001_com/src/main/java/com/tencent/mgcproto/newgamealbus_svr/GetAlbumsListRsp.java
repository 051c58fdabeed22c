/*
 * Holds the reply to an album-list request: a result code, a repeated list of Albums messages and
 * a relay value, each under its own tag. On the way from builder to message the list passes
 * through checkForNulls in the setter and immutableCopyOf in the constructor, and copyOf when a
 * builder is seeded from an existing message. Equality and the cached hash cover all three fields.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetAlbumsListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    /**
     * Empty-list constant for the repeated field; the constructor does not put it in place of a
     * null list.
     */
    public static final List<Albums> DEFAULT_ALBUMS_LIST = Collections.emptyList();
    public static final Integer DEFAULT_RELAY = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer result;

    /**
     * REPEATED with messageType tells the codec that each element under tag 2 is an Albums
     * message.
     */
    @ProtoField(tag = 2, label = Label.REPEATED, messageType = Albums.class)
    public final List<Albums> albums_list;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer relay;

    public GetAlbumsListRsp(Integer result, List<Albums> albums_list, Integer relay) {
        this.result = result;
        this.albums_list = immutableCopyOf(albums_list);
        this.relay = relay;
    }

    private GetAlbumsListRsp(Builder builder) {
        this(builder.result, builder.albums_list, builder.relay);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetAlbumsListRsp)) return false;
        GetAlbumsListRsp o = (GetAlbumsListRsp) obj;
        return equals(result, o.result)
                && equals(albums_list, o.albums_list)
                && equals(relay, o.relay);
    }

    @Override
    public int hashCode() {
        // This local shadows the result field, which is why the field is read as this.result
        // below.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // A null list adds 1 rather than 0, unlike the scalar fields. Example: result 0, list
            // null and relay 0 give (0*37+1)*37+0 = 37.
            result = result * 37 + (albums_list != null ? albums_list.hashCode() : 1);
            result = result * 37 + (relay != null ? relay.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetAlbumsListRsp> {

        public Integer result;
        public List<Albums> albums_list;
        public Integer relay;

        public Builder() {
        }

        /**
         * Seeding from a message lets a caller change one field and build a new reply.
         */
        public Builder(GetAlbumsListRsp message) {
            super(message);
            if (message != null) {
                result = message.result;
                albums_list = copyOf(message.albums_list);
                relay = message.relay;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * The builder stores whatever checkForNulls returns for the given list, and build later
         * passes that value to the constructor.
         */
        public Builder albums_list(List<Albums> albums_list) {
            this.albums_list = checkForNulls(albums_list);
            return this;
        }

        public Builder relay(Integer relay) {
            this.relay = relay;
            return this;
        }

        @Override
        public GetAlbumsListRsp build() {
            return new GetAlbumsListRsp(this);
        }
    }
}
