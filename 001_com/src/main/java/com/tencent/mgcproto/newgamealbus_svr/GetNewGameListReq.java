/*
 * Requests a list of new games, filtered by status and album id, with the caller's UserInfo and a
 * start index plus count. Five fields carry tags 1 to 5, and the public constructor takes them in
 * that order; the private builder constructor passes the builder's fields in the same order.
 * Adding or moving a field means keeping the field, the constructor, the builder call, equals and
 * hashCode in step. Equality and hash walk all five fields.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetNewGameListReq extends Message {

    /**
     * Zero constants held next to the fields; the constructors never use them, so unset fields
     * remain null.
     */
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_ALBUMS_ID = 0;
    public static final Integer DEFAULT_FROM_INDEX = 0;
    public static final Integer DEFAULT_REQ_NUM = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer status;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer albums_id;

    /**
     * Nested message under tag 3, placed between the album id and the index fields.
     */
    @ProtoField(tag = 3)
    public final UserInfo user_info;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer from_index;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer req_num;

    public GetNewGameListReq(Integer status, Integer albums_id, UserInfo user_info, Integer from_index, Integer req_num) {
        this.status = status;
        this.albums_id = albums_id;
        this.user_info = user_info;
        this.from_index = from_index;
        this.req_num = req_num;
    }

    private GetNewGameListReq(Builder builder) {
        // The argument order must match the public constructor's parameters; four of them are
        // Integer, so a swap would still compile and quietly mix up fields.
        this(builder.status, builder.albums_id, builder.user_info, builder.from_index, builder.req_num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetNewGameListReq)) return false;
        GetNewGameListReq o = (GetNewGameListReq) obj;
        return equals(status, o.status)
                && equals(albums_id, o.albums_id)
                && equals(user_info, o.user_info)
                && equals(from_index, o.from_index)
                && equals(req_num, o.req_num);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: status 1, albums_id 2 and the rest null give 1, 1*37+2 = 39, 39*37 = 1443,
            // 1443*37 = 53391 and 53391*37 = 1975467. Larger values wrap around in int arithmetic,
            // which is harmless for a hash.
            result = status != null ? status.hashCode() : 0;
            result = result * 37 + (albums_id != null ? albums_id.hashCode() : 0);
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            result = result * 37 + (from_index != null ? from_index.hashCode() : 0);
            result = result * 37 + (req_num != null ? req_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetNewGameListReq> {

        public Integer status;
        public Integer albums_id;
        public UserInfo user_info;
        public Integer from_index;
        public Integer req_num;

        public Builder() {
        }

        /**
         * Copies all five fields from an existing message so a caller can change, say, from_index
         * and build the next request.
         */
        public Builder(GetNewGameListReq message) {
            super(message);
            if (message != null) {
                status = message.status;
                albums_id = message.albums_id;
                user_info = message.user_info;
                from_index = message.from_index;
                req_num = message.req_num;
            }
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder albums_id(Integer albums_id) {
            this.albums_id = albums_id;
            return this;
        }

        public Builder user_info(UserInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        /**
         * Like the other setters, this stores the value as given, null included, and returns the
         * builder.
         */
        public Builder from_index(Integer from_index) {
            this.from_index = from_index;
            return this;
        }

        public Builder req_num(Integer req_num) {
            this.req_num = req_num;
            return this;
        }

        @Override
        public GetNewGameListReq build() {
            return new GetNewGameListReq(this);
        }
    }
}
