/*
 * Immutable protobuf response message in which only result is REQUIRED, followed by six optional
 * scalar fields and a repeated list of embedded RoleInfo messages. A Builder gathers the values,
 * build() checks result, and the private constructor stores the values through the public one. The
 * public constructor freezes role_list into an unmodifiable copy. setBuilder then carries over the
 * unknown fields. equals and hashCode use only the eight declared fields, and the hash is cached
 * after its first computation.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class CommonGetPlayerMultiRoleProfileRsp extends Message {

    /**
     * None of these defaults is applied by the constructors; unset scalar fields stay null, and
     * readers must substitute the constant themselves.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERR_INFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYB_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYB_PIC_URL = ByteString.EMPTY;
    /**
     * Shared empty immutable list, matching what the constructor stores when role_list is null.
     */
    public static final List<RoleInfo> DEFAULT_ROLE_LIST = Collections.emptyList();

    /**
     * This is the only REQUIRED field here, so build() throws when result is null even if every
     * other field is set.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * A UINT32 such as result or game_id is held in a signed Integer, so wire values above
     * 2147483647 appear negative.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString err_info;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString uuid;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer game_id;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString game_open_id;

    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString syb_nick;

    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString syb_pic_url;

    /**
     * A repeated field of embedded messages: each RoleInfo is encoded as its own tag-8 entry, and
     * the order of the list is kept.
     */
    @ProtoField(tag = 8, label = Label.REPEATED, messageType = RoleInfo.class)
    public final List<RoleInfo> role_list;

    public CommonGetPlayerMultiRoleProfileRsp(Integer result, ByteString err_info, ByteString uuid, Integer game_id, ByteString game_open_id, ByteString syb_nick, ByteString syb_pic_url, List<RoleInfo> role_list) {
        this.result = result;
        this.err_info = err_info;
        this.uuid = uuid;
        this.game_id = game_id;
        this.game_open_id = game_open_id;
        this.syb_nick = syb_nick;
        this.syb_pic_url = syb_pic_url;
        // immutableCopyOf turns a null list into an empty one and otherwise copies it into an
        // unmodifiable list, so later edits to the caller's list do not show in the message.
        this.role_list = immutableCopyOf(role_list);
    }

    /**
     * Runs the public constructor, which also copies role_list, then setBuilder copies the
     * builder's unknown fields into the message.
     */
    private CommonGetPlayerMultiRoleProfileRsp(Builder builder) {
        this(builder.result, builder.err_info, builder.uuid, builder.game_id, builder.game_open_id, builder.syb_nick, builder.syb_pic_url, builder.role_list);
        setBuilder(builder);
    }

    /**
     * Null-safe per-field comparison; role_list is compared element by element in order, and
     * unknown fields are not compared.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommonGetPlayerMultiRoleProfileRsp)) return false;
        CommonGetPlayerMultiRoleProfileRsp o = (CommonGetPlayerMultiRoleProfileRsp) other;
        return equals(result, o.result)
                && equals(err_info, o.err_info)
                && equals(uuid, o.uuid)
                && equals(game_id, o.game_id)
                && equals(game_open_id, o.game_open_id)
                && equals(syb_nick, o.syb_nick)
                && equals(syb_pic_url, o.syb_pic_url)
                && equals(role_list, o.role_list);
    }

    @Override
    public int hashCode() {
        // A hash of 0 doubles as "not computed", so a message that really hashes to 0 recomputes
        // on every call. The int arithmetic wraps silently on overflow.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (err_info != null ? err_info.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (syb_nick != null ? syb_nick.hashCode() : 0);
            result = result * 37 + (syb_pic_url != null ? syb_pic_url.hashCode() : 0);
            // A null list contributes 1, the same as an empty list's hashCode, so both hash alike.
            result = result * 37 + (role_list != null ? role_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable, unsynchronized builder; set fields in any order, then call build().
     */
    public static final class Builder extends Message.Builder<CommonGetPlayerMultiRoleProfileRsp> {

        public Integer result;
        public ByteString err_info;
        public ByteString uuid;
        public Integer game_id;
        public ByteString game_open_id;
        public ByteString syb_nick;
        public ByteString syb_pic_url;
        public List<RoleInfo> role_list;

        public Builder() {
        }

        /**
         * A null message gives an empty builder; super(message) copies the message's unknown
         * fields.
         */
        public Builder(CommonGetPlayerMultiRoleProfileRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.err_info = message.err_info;
            this.uuid = message.uuid;
            this.game_id = message.game_id;
            this.game_open_id = message.game_open_id;
            this.syb_nick = message.syb_nick;
            this.syb_pic_url = message.syb_pic_url;
            // copyOf gives the builder its own list, so edits through the builder cannot reach the
            // message's unmodifiable list.
            this.role_list = copyOf(message.role_list);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_info(ByteString err_info) {
            this.err_info = err_info;
            return this;
        }

        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder game_open_id(ByteString game_open_id) {
            this.game_open_id = game_open_id;
            return this;
        }

        public Builder syb_nick(ByteString syb_nick) {
            this.syb_nick = syb_nick;
            return this;
        }

        public Builder syb_pic_url(ByteString syb_pic_url) {
            this.syb_pic_url = syb_pic_url;
            return this;
        }

        /**
         * checkForNulls throws NullPointerException if any element is null. A null list itself is
         * accepted and becomes an empty list at build().
         */
        public Builder role_list(List<RoleInfo> role_list) {
            this.role_list = checkForNulls(role_list);
            return this;
        }

        /**
         * Throws while result is null; otherwise the message snapshots the builder, which stays
         * reusable.
         */
        @Override
        public CommonGetPlayerMultiRoleProfileRsp build() {
            checkRequiredFields();
            return new CommonGetPlayerMultiRoleProfileRsp(this);
        }
    }

}
