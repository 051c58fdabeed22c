/*
 * Immutable protobuf message holding a required numeric result, optional error bytes, a uuid and a
 * game id, and a repeated list of raw byte entries. Unlike the scalars, info_list passes through a
 * base-class list helper at each hand-off: immutableCopyOf in the constructor, copyOf when a
 * Builder is seeded from a message, and checkForNulls in the list setter. build checks that result
 * is present before constructing.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class ForumGetPlayerInfoRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERR_INFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final List<ByteString> DEFAULT_INFO_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString err_info;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString uuid;

    /**
     * 游戏ID
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer game_id;

    /**
     * 玩家信息
     */
    @ProtoField(tag = 5, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> info_list;

    public ForumGetPlayerInfoRsp(Integer result, ByteString err_info, ByteString uuid, Integer game_id, List<ByteString> info_list) {
        this.result = result;
        this.err_info = err_info;
        this.uuid = uuid;
        this.game_id = game_id;
        this.info_list = immutableCopyOf(info_list);
    }

    private ForumGetPlayerInfoRsp(Builder builder) {
        this(builder.result, builder.err_info, builder.uuid, builder.game_id, builder.info_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ForumGetPlayerInfoRsp)) return false;
        ForumGetPlayerInfoRsp o = (ForumGetPlayerInfoRsp) other;
        // All five fields take part, including the list, which is compared element by element
        // through List.equals.
        return equals(result, o.result)
                && equals(err_info, o.err_info)
                && equals(uuid, o.uuid)
                && equals(game_id, o.game_id)
                && equals(info_list, o.info_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The local result shadows the field of the same name, so the field must be read as
            // this.result here.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (err_info != null ? err_info.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            // A null list contributes 1 rather than the 0 used for null scalars. With every field
            // null, the hash is therefore 0 through game_id and then 0*37+1 = 1.
            result = result * 37 + (info_list != null ? info_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ForumGetPlayerInfoRsp> {

        public Integer result;
        public ByteString err_info;
        public ByteString uuid;
        public Integer game_id;
        public List<ByteString> info_list;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Unlike the scalar fields, info_list goes through
         * copyOf rather than being assigned directly.
         */
        public Builder(ForumGetPlayerInfoRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.err_info = message.err_info;
            this.uuid = message.uuid;
            this.game_id = message.game_id;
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

        public Builder info_list(List<ByteString> info_list) {
            // A list that contains null elements is rejected here, when it is set, rather than
            // later at build.
            this.info_list = checkForNulls(info_list);
            return this;
        }

        @Override
        public ForumGetPlayerInfoRsp build() {
            // Only result is REQUIRED. err_info, uuid, game_id and info_list may all stay unset.
            checkRequiredFields();
            return new ForumGetPlayerInfoRsp(this);
        }
    }
}
