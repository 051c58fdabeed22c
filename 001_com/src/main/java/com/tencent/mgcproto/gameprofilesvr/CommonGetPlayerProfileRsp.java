/*
 * Immutable protobuf response message whose only REQUIRED field is result, with six optional
 * scalar fields and a repeated list of raw byte strings. Values are gathered in a Builder, build()
 * verifies result, and the private constructor hands them to the public one. The public
 * constructor freezes info_list into an unmodifiable copy. setBuilder then preserves unknown
 * fields. equals and hashCode rely only on the eight declared fields, and the hash is cached after
 * its first computation.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class CommonGetPlayerProfileRsp extends Message {

    /**
     * The constructors do not apply these defaults; unset scalar fields stay null, and code
     * reading them has to substitute the constant.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERR_INFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYB_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYB_PIC_URL = ByteString.EMPTY;
    /**
     * Shared empty immutable list, the same kind of value the constructor stores for a null
     * info_list.
     */
    public static final List<ByteString> DEFAULT_INFO_LIST = Collections.emptyList();

    /**
     * result is the single REQUIRED field, so build() throws whenever it is null regardless of the
     * other fields.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString err_info;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString uuid;

    /**
     * UINT32 values such as result and game_id sit in a signed Integer, so wire values above
     * 2147483647 appear negative.
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer game_id;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString game_open_id;

    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString syb_nick;

    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString syb_pic_url;

    /**
     * A repeated BYTES field: each ByteString element is written as its own tag-8 entry, and the
     * list order is kept.
     */
    @ProtoField(tag = 8, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> info_list;

    public CommonGetPlayerProfileRsp(Integer result, ByteString err_info, ByteString uuid, Integer game_id, ByteString game_open_id, ByteString syb_nick, ByteString syb_pic_url, List<ByteString> info_list) {
        this.result = result;
        this.err_info = err_info;
        this.uuid = uuid;
        this.game_id = game_id;
        this.game_open_id = game_open_id;
        this.syb_nick = syb_nick;
        this.syb_pic_url = syb_pic_url;
        // immutableCopyOf stores an empty list for null and otherwise an unmodifiable copy, so the
        // caller's list can change afterwards without affecting this message.
        this.info_list = immutableCopyOf(info_list);
    }

    /**
     * Calls the public constructor, which copies info_list, then setBuilder moves the builder's
     * unknown fields into the message.
     */
    private CommonGetPlayerProfileRsp(Builder builder) {
        this(builder.result, builder.err_info, builder.uuid, builder.game_id, builder.game_open_id, builder.syb_nick, builder.syb_pic_url, builder.info_list);
        setBuilder(builder);
    }

    /**
     * Fields are compared with the inherited null-safe equals; info_list must match element by
     * element in order, and unknown fields are ignored.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommonGetPlayerProfileRsp)) return false;
        CommonGetPlayerProfileRsp o = (CommonGetPlayerProfileRsp) other;
        return equals(result, o.result)
                && equals(err_info, o.err_info)
                && equals(uuid, o.uuid)
                && equals(game_id, o.game_id)
                && equals(game_open_id, o.game_open_id)
                && equals(syb_nick, o.syb_nick)
                && equals(syb_pic_url, o.syb_pic_url)
                && equals(info_list, o.info_list);
    }

    @Override
    public int hashCode() {
        // 0 stands for "not computed", so a message whose hash is really 0 is rehashed on every
        // call. Overflow in the multiply-and-add wraps silently.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (err_info != null ? err_info.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (syb_nick != null ? syb_nick.hashCode() : 0);
            result = result * 37 + (syb_pic_url != null ? syb_pic_url.hashCode() : 0);
            // A null list adds 1, the same as an empty list's hashCode, so null and empty lists
            // hash identically.
            result = result * 37 + (info_list != null ? info_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable, unsynchronized builder; set fields in any order, then call build().
     */
    public static final class Builder extends Message.Builder<CommonGetPlayerProfileRsp> {

        public Integer result;
        public ByteString err_info;
        public ByteString uuid;
        public Integer game_id;
        public ByteString game_open_id;
        public ByteString syb_nick;
        public ByteString syb_pic_url;
        public List<ByteString> info_list;

        public Builder() {
        }

        /**
         * A null message gives an empty builder; super(message) also copies the message's unknown
         * fields.
         */
        public Builder(CommonGetPlayerProfileRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.err_info = message.err_info;
            this.uuid = message.uuid;
            this.game_id = message.game_id;
            this.game_open_id = message.game_open_id;
            this.syb_nick = message.syb_nick;
            this.syb_pic_url = message.syb_pic_url;
            // copyOf gives the builder a separate list, so changes made through the builder never
            // touch the message's unmodifiable list.
            this.info_list = copyOf(message.info_list);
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
         * checkForNulls throws NullPointerException when any element is null. A null list is
         * accepted and is stored as an empty list once built.
         */
        public Builder info_list(List<ByteString> info_list) {
            this.info_list = checkForNulls(info_list);
            return this;
        }

        /**
         * Throws while result is null. Building does not alter the builder, which can be reused
         * for further messages.
         */
        @Override
        public CommonGetPlayerProfileRsp build() {
            checkRequiredFields();
            return new CommonGetPlayerProfileRsp(this);
        }
    }

}
