/*
 * Response message for the player profile request. It carries a required result code, optional
 * error text, the uuid and open id, and a repeated list of EmcRoleInfo records. The constructor
 * passes the list through immutableCopyOf, and the builder's info setter passes it through
 * checkForNulls. The copying builder constructor uses copyOf. Equality and the cached hash include
 * the list alongside the four scalar fields.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 阵与王者用户信息拉取返回
 */
public final class GetEmcPlayerProfileRsp extends Message {

    /**
     * Only result is required. The other defaults, including the empty role list, are never
     * applied by these constructors.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERR_INFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final List<EmcRoleInfo> DEFAULT_INFO = Collections.emptyList();
    /**
     * 错误码
     */
    @ProtoField(label = REQUIRED, tag = 1, type = UINT32)
    public final Integer result;
    /**
     * 错误信息
     */
    @ProtoField(tag = 2, type = BYTES)
    public final ByteString err_info;
    /**
     * 用户uuid
     */
    @ProtoField(tag = 3, type = BYTES)
    public final ByteString uuid;
    /**
     * 游戏openid
     */
    @ProtoField(tag = 4, type = BYTES)
    public final ByteString game_open_id;
    /**
     * 角色信息列表
     */
    @ProtoField(label = REPEATED, tag = 5, messageType = EmcRoleInfo.class)
    public final List<EmcRoleInfo> info;

    /**
     * There is no required check here, so result may be null when this constructor is called
     * directly.
     */
    public GetEmcPlayerProfileRsp(Integer result, ByteString err_info, ByteString uuid, ByteString game_open_id, List<EmcRoleInfo> info) {
        this.result = result;
        this.err_info = err_info;
        this.uuid = uuid;
        this.game_open_id = game_open_id;
        this.info = immutableCopyOf(info);
    }

    private GetEmcPlayerProfileRsp(Builder builder) {
        this(builder.result, builder.err_info, builder.uuid, builder.game_open_id, builder.info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetEmcPlayerProfileRsp)) return false;
        GetEmcPlayerProfileRsp o = (GetEmcPlayerProfileRsp) other;
        // The role list takes part in equality, compared last after the four scalar fields.
        return equals(result, o.result)
                && equals(err_info, o.err_info)
                && equals(uuid, o.uuid)
                && equals(game_open_id, o.game_open_id)
                && equals(info, o.info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The local named result shadows the field, so this.result is needed to read the error
            // code; plain result here would read the local instead.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (err_info != null ? err_info.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            // A null list adds 1 rather than the 0 used for other nulls. An empty list's hashCode
            // is also 1 under the List contract, so null and empty lists hash alike.
            result = result * 37 + (info != null ? info.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetEmcPlayerProfileRsp> {

        public Integer result;
        public ByteString err_info;
        public ByteString uuid;
        public ByteString game_open_id;
        public List<EmcRoleInfo> info;

        public Builder() {
            super();
        }

        public Builder(GetEmcPlayerProfileRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.err_info = message.err_info;
            this.uuid = message.uuid;
            this.game_open_id = message.game_open_id;
            // The role list is the only field routed through copyOf; the others are assigned
            // directly.
            this.info = GetEmcPlayerProfileRsp.copyOf(message.info);
        }

        /**
         * 错误码
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 错误信息
         */
        public Builder err_info(ByteString err_info) {
            this.err_info = err_info;
            return this;
        }

        /**
         * 用户uuid
         */
        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * 游戏openid
         */
        public Builder game_open_id(ByteString game_open_id) {
            this.game_open_id = game_open_id;
            return this;
        }

        /**
         * 角色信息列表
         */
        public Builder info(List<EmcRoleInfo> info) {
            // Unlike the other setters, this one passes its argument through checkForNulls before
            // storing it.
            this.info = checkForNulls(info);
            return this;
        }

        @Override
        public GetEmcPlayerProfileRsp build() {
            // Fails only when result is unset; every other field may stay null.
            checkRequiredFields();
            return new GetEmcPlayerProfileRsp(this);
        }
    }
}
