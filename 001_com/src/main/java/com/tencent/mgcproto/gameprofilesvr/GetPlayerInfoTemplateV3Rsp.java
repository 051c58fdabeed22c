/*
 * Immutable protobuf response to the player-info request. It carries a required status code,
 * optional error text, the echoed player and game identifiers, a repeated list of RoleInfoV3
 * entries, the area name and inner_url. role_list is the one field not passed through unchanged:
 * the constructor runs it through immutableCopyOf, the builder setter through checkForNulls, and
 * the builder's copy constructor through copyOf. equals and hashCode cover all eight fields, with
 * the hash cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetPlayerInfoTemplateV3Rsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERR_INFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    /**
     * Empty-list default for the repeated role field. ByteString and Integer defaults follow the
     * same zero or EMPTY pattern as the other fields.
     */
    public static final List<RoleInfoV3> DEFAULT_ROLE_LIST = Collections.emptyList();
    public static final ByteString DEFAULT_AREA_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_INNER_URL = ByteString.EMPTY;

    /**
     * Only this field is required here, so build() refuses a builder whose result is null. Every
     * other field may be left null.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * 错误提示信息
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString err_info;

    /**
     * 玩家uuid
     */
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString uuid;

    /**
     * 游戏id
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer game_id;

    /**
     * 玩家game_open_id
     */
    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString game_open_id;

    /**
     * Repeated field at tag 6 whose elements are RoleInfoV3 messages. The constructor fills it
     * through immutableCopyOf rather than storing the caller's reference directly.
     */
    @ProtoField(tag = 6, label = Label.REPEATED, messageType = RoleInfoV3.class)
    public final List<RoleInfoV3> role_list;

    /**
     * 该玩家所在的区名字
     */
    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString area_name;

    /**
     * Optional bytes at tag 8. It stays null unless set, and is compared and hashed like the other
     * byte fields.
     */
    @ProtoField(tag = 8, type = Datatype.BYTES)
    public final ByteString inner_url;

    public GetPlayerInfoTemplateV3Rsp(Integer result, ByteString err_info, ByteString uuid, Integer game_id, ByteString game_open_id, List<RoleInfoV3> role_list, ByteString area_name, ByteString inner_url) {
        this.result = result;
        this.err_info = err_info;
        this.uuid = uuid;
        this.game_id = game_id;
        this.game_open_id = game_open_id;
        // The list goes through immutableCopyOf, so role_list holds whatever that helper returns
        // for the caller's list, including a null list.
        this.role_list = immutableCopyOf(role_list);
        this.area_name = area_name;
        this.inner_url = inner_url;
    }

    private GetPlayerInfoTemplateV3Rsp(Builder builder) {
        this(builder.result, builder.err_info, builder.uuid, builder.game_id, builder.game_open_id, builder.role_list, builder.area_name, builder.inner_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetPlayerInfoTemplateV3Rsp)) return false;
        GetPlayerInfoTemplateV3Rsp o = (GetPlayerInfoTemplateV3Rsp) other;
        // role_list is compared as a List, so element order and each RoleInfoV3's own equals
        // decide the result.
        return equals(result, o.result)
                && equals(err_info, o.err_info)
                && equals(uuid, o.uuid)
                && equals(game_id, o.game_id)
                && equals(game_open_id, o.game_open_id)
                && equals(role_list, o.role_list)
                && equals(area_name, o.area_name)
                && equals(inner_url, o.inner_url);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (err_info != null ? err_info.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            // A null role_list contributes 1 rather than the 0 used for other null fields. Since
            // List.hashCode of an empty list is also 1, a null list and an empty list feed the
            // same value into the hash.
            result = result * 37 + (role_list != null ? role_list.hashCode() : 1);
            result = result * 37 + (area_name != null ? area_name.hashCode() : 0);
            result = result * 37 + (inner_url != null ? inner_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder that collects the eight fields, with chained setters that return this. It leaves
     * every field null until set.
     */
    public static final class Builder extends Message.Builder<GetPlayerInfoTemplateV3Rsp> {

        public Integer result;

        public ByteString err_info;

        public ByteString uuid;

        public Integer game_id;

        public ByteString game_open_id;

        public List<RoleInfoV3> role_list;

        public ByteString area_name;

        public ByteString inner_url;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty after super runs. Otherwise the scalar and
         * ByteString values are shared as-is, which needs no copy because both types are
         * immutable.
         */
        public Builder(GetPlayerInfoTemplateV3Rsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.err_info = message.err_info;
            this.uuid = message.uuid;
            this.game_id = message.game_id;
            this.game_open_id = message.game_open_id;
            // Unlike the other fields, the list goes through copyOf before the builder holds it.
            this.role_list = copyOf(message.role_list);
            this.area_name = message.area_name;
            this.inner_url = message.inner_url;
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

        public Builder role_list(List<RoleInfoV3> role_list) {
            // The list argument passes through checkForNulls before it is stored, whereas every
            // other setter stores its argument unchanged.
            this.role_list = checkForNulls(role_list);
            return this;
        }

        public Builder area_name(ByteString area_name) {
            this.area_name = area_name;
            return this;
        }

        public Builder inner_url(ByteString inner_url) {
            this.inner_url = inner_url;
            return this;
        }

        @Override
        public GetPlayerInfoTemplateV3Rsp build() {
            // Runs first, so a response builder missing result fails here rather than producing a
            // message without required tag 1.
            checkRequiredFields();
            return new GetPlayerInfoTemplateV3Rsp(this);
        }
    }
}
