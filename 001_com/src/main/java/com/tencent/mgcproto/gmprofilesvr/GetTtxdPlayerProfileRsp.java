/*
 * Represents a player-profile reply as an immutable Wire message: a required unsigned result,
 * optional byte-string fields for error text, identifiers, a nickname and a face URL, and a
 * repeated list of TtxdRoleInfo messages. Only result is REQUIRED, so after build any of the other
 * six fields may be null. Readers must then fall back to the DEFAULT_ constants, which no
 * constructor applies. The Builder gathers values through chained setters, its build checks
 * result, and the private constructor funnels into the public one, which passes info through
 * immutableCopyOf. equals and hashCode walk all seven fields in tag order, caching the hash.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetTtxdPlayerProfileRsp extends Message {
    public static final ByteString DEFAULT_ERR_INFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final List<TtxdRoleInfo> DEFAULT_INFO = Collections.emptyList();
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_SYB_FACE_URL = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYB_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    /**
     * info is declared first but has tag 7, so it comes last in the constructor, equals and
     * hashCode.
     */
    @ProtoField(tag = 7, label = Label.REPEATED, messageType = TtxdRoleInfo.class)
    public final List<TtxdRoleInfo> info;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString err_info;
    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString game_open_id;
    /**
     * The only REQUIRED field, and the only one build insists on. Being UINT32, values above
     * 2147483647 read as negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;
    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString syb_face_url;
    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString syb_nick;
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString uuid;

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetTtxdPlayerProfileRsp> {
        public ByteString err_info;
        public List<TtxdRoleInfo> info;
        public ByteString syb_nick;
        public ByteString syb_face_url;
        public Integer result;
        public ByteString uuid;
        public ByteString game_open_id;

        public Builder() {
        }

        /**
         * The six scalar fields are assigned directly, while info goes through copyOf. A null
         * message leaves every field null.
         */
        public Builder(GetTtxdPlayerProfileRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.err_info = message.err_info;
                this.uuid = message.uuid;
                this.game_open_id = message.game_open_id;
                this.syb_nick = message.syb_nick;
                this.syb_face_url = message.syb_face_url;
                this.info = GetTtxdPlayerProfileRsp.copyOf(message.info);
            }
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

        public Builder game_open_id(ByteString game_open_id) {
            this.game_open_id = game_open_id;
            return this;
        }

        public Builder syb_nick(ByteString syb_nick) {
            this.syb_nick = syb_nick;
            return this;
        }

        public Builder syb_face_url(ByteString syb_face_url) {
            this.syb_face_url = syb_face_url;
            return this;
        }

        public Builder info(List<TtxdRoleInfo> info) {
            // checkForNulls vets the list for null elements before it is stored, so a list holding
            // a null fails at this setter.
            this.info = checkForNulls(info);
            return this;
        }

        public GetTtxdPlayerProfileRsp build() {
            checkRequiredFields();
            return new GetTtxdPlayerProfileRsp(this);
        }
    }

    /**
     * Five ByteString arguments sit in a row, so swapping two of them, for example syb_nick and
     * syb_face_url, compiles without complaint. Keep calls in tag order 1 to 7.
     */
    public GetTtxdPlayerProfileRsp(Integer result, ByteString err_info, ByteString uuid, ByteString game_open_id, ByteString syb_nick, ByteString syb_face_url, List<TtxdRoleInfo> info) {
        this.result = result;
        this.err_info = err_info;
        this.uuid = uuid;
        this.game_open_id = game_open_id;
        this.syb_nick = syb_nick;
        this.syb_face_url = syb_face_url;
        this.info = immutableCopyOf(info);
    }

    private GetTtxdPlayerProfileRsp(Builder builder) {
        this(builder.result, builder.err_info, builder.uuid, builder.game_open_id, builder.syb_nick, builder.syb_face_url, builder.info);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetTtxdPlayerProfileRsp)) {
            return false;
        }
        GetTtxdPlayerProfileRsp o = (GetTtxdPlayerProfileRsp) other;
        if (!(equals(this.result, o.result) && equals(this.err_info, o.err_info) && equals(this.uuid, o.uuid) && equals(this.game_open_id, o.game_open_id) && equals(this.syb_nick, o.syb_nick) && equals(this.syb_face_url, o.syb_face_url) && equals(this.info, o.info))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Null scalars each count 0. With result 0 and every other field null, the value stays 0
        // through the next two lines, and the info step then adds 1, giving a cached hash of 1.
        hashCode = (this.result != null ? this.result.hashCode() : 0) * 37;
        hashCode = (((((hashCode + (this.err_info != null ? this.err_info.hashCode() : 0)) * 37) + (this.uuid != null ? this.uuid.hashCode() : 0)) * 37) + (this.game_open_id != null ? this.game_open_id.hashCode() : 0)) * 37;
        hashCode = (((hashCode + (this.syb_nick != null ? this.syb_nick.hashCode() : 0)) * 37) + (this.syb_face_url != null ? this.syb_face_url.hashCode() : 0)) * 37;
        // A null info list counts 1, the same as an empty list's hash, so null and empty hash
        // alike.
        hashCode += this.info != null ? this.info.hashCode() : 1;
        this.hashCode = hashCode;
        return hashCode;
    }
}
