/*
 * Holds a game's summary record as an immutable protobuf message on the Wire runtime, with
 * thirteen optional fields plus any unrecognised bytes kept as unknown fields. Values are gathered
 * in the nested Builder, whose build hands them to the full constructor, while newBuilder goes the
 * other way for copy-and-modify. The private adapter moves instances to and from wire bytes:
 * sizeOf and writeFields walk the same non-null fields in tag order so the computed length matches
 * what is written, and readFields loops over tags into a Builder until the message ends. equals,
 * hashCode and toString treat null fields as absent, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamelist.pb.PicItem;

import java.io.IOException;

import okio.ByteString;

public final class GameSimpleInfo extends Message<GameSimpleInfo, GameSimpleInfo.Builder> {
    /**
     * Shared codec for every instance; it is handed to the superclass constructor, and nested
     * picture values are delegated to PicItem's own adapter.
     */
    public static final ProtoAdapter<GameSimpleInfo> ADAPTER = new ProtoAdapter_GameSimpleInfo();
    public static final String DEFAULT_DOWNLOAD_URL = "";
    public static final Long DEFAULT_GAME_ID = 0L;
    public static final Integer DEFAULT_GIFT_GOT_NUM = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PKG_NAME = "";
    public static final String DEFAULT_QQ_APPID = "";
    public static final String DEFAULT_SLOGAN = "";
    public static final Integer DEFAULT_STATUS = 0;
    public static final Boolean DEFAULT_SUPPORT_QQ_FAST_TEAM = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SUPPORT_WX_FAST_TEAM = Boolean.valueOf(false);
    private static final long serialVersionUID = 0;
    /**
     * Each field maps to the protobuf tag in its annotation and may be null, meaning absent: the
     * adapter neither sizes nor writes it, and toString leaves it out. Tag numbers, not
     * declaration order, fix the wire format, so changing one breaks already-encoded data.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 7)
    public final Long create_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
    public final String download_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long game_id;
    /**
     * Encoded as UINT32, so the Integer is treated as unsigned: a Java value of -1 is written as
     * the five-byte varint for 4294967295 and decodes back to -1.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 8)
    public final Integer gift_got_num;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String name;
    /**
     * Nested message values; each is sized, written, read and redacted through PicItem's adapter
     * rather than field by field here.
     */
    @WireField(adapter = "com.tencent.protocol.gameinfo_protos.PicItem#ADAPTER", tag = 4)
    public final PicItem pic_back;
    @WireField(adapter = "com.tencent.protocol.gameinfo_protos.PicItem#ADAPTER", tag = 3)
    public final PicItem pic_icon;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public final String pkg_name;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 11)
    public final String qq_appid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String slogan;
    /**
     * INT32 sign-extends negatives, so a negative status takes ten varint bytes on the wire,
     * unlike the unsigned gift_got_num.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
    public final Integer status;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 12)
    public final Boolean support_qq_fast_team;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 13)
    public final Boolean support_wx_fast_team;

    /**
     * For new messages with nothing carried over from decoding; it forwards ByteString.EMPTY as
     * the unknown fields.
     */
    public GameSimpleInfo(Long game_id, String name, PicItem pic_icon, PicItem pic_back, Integer status, String slogan, Long create_time, Integer gift_got_num, String pkg_name, String download_url, String qq_appid, Boolean support_qq_fast_team, Boolean support_wx_fast_team) {
        this(game_id, name, pic_icon, pic_back, status, slogan, create_time, gift_got_num, pkg_name, download_url, qq_appid, support_qq_fast_team, support_wx_fast_team, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, with no null checks and no defaults applied; the superclass
     * keeps the adapter and the unknown-field bytes that equals, hashCode and encoding all read.
     */
    public GameSimpleInfo(Long game_id, String name, PicItem pic_icon, PicItem pic_back, Integer status, String slogan, Long create_time, Integer gift_got_num, String pkg_name, String download_url, String qq_appid, Boolean support_qq_fast_team, Boolean support_wx_fast_team, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.name = name;
        this.pic_icon = pic_icon;
        this.pic_back = pic_back;
        this.status = status;
        this.slogan = slogan;
        this.create_time = create_time;
        this.gift_got_num = gift_got_num;
        this.pkg_name = pkg_name;
        this.download_url = download_url;
        this.qq_appid = qq_appid;
        this.support_qq_fast_team = support_qq_fast_team;
        this.support_wx_fast_team = support_wx_fast_team;
    }

    /**
     * Copies every field reference and the unknown fields into a fresh Builder, so editing the
     * builder and calling build yields a new message while this one stays unchanged; redactCopy
     * depends on this copy.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = this.game_id;
        builder.name = this.name;
        builder.pic_icon = this.pic_icon;
        builder.pic_back = this.pic_back;
        builder.status = this.status;
        builder.slogan = this.slogan;
        builder.create_time = this.create_time;
        builder.gift_got_num = this.gift_got_num;
        builder.pkg_name = this.pkg_name;
        builder.download_url = this.download_url;
        builder.qq_appid = this.qq_appid;
        builder.support_qq_fast_team = this.support_qq_fast_team;
        builder.support_wx_fast_team = this.support_wx_fast_team;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut; the instanceof check that follows also rejects null.
        if (other == this) {
            return true;
        }
        if (!(other instanceof GameSimpleInfo)) {
            return false;
        }
        GameSimpleInfo o = (GameSimpleInfo) other;
        // Unknown fields are compared first, so two messages with identical known fields but
        // different unrecognised bytes are unequal; Internal.equals treats two nulls as equal and
        // a null against a value as unequal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.game_id, o.game_id) && Internal.equals(this.name, o.name) && Internal.equals(this.pic_icon, o.pic_icon) && Internal.equals(this.pic_back, o.pic_back) && Internal.equals(this.status, o.status) && Internal.equals(this.slogan, o.slogan) && Internal.equals(this.create_time, o.create_time) && Internal.equals(this.gift_got_num, o.gift_got_num) && Internal.equals(this.pkg_name, o.pkg_name) && Internal.equals(this.download_url, o.download_url) && Internal.equals(this.qq_appid, o.qq_appid) && Internal.equals(this.support_qq_fast_team, o.support_qq_fast_team) && Internal.equals(this.support_wx_fast_team, o.support_wx_fast_team)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int hashCode5;
        int i = 0;
        // The inherited hashCode field caches the result; zero means not yet computed, so a
        // message whose hash really is zero is recomputed on every call.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        // Folds with multiplier 37: start from the unknown-fields hash, then for each field add
        // its hash, or 0 when null, and multiply by 37. Example: with only game_id set to 5L and
        // unknown-fields hash h, the running value after game_id is (h*37+5)*37, and each later
        // null field only multiplies it by 37 again.
        int hashCode12 = ((((((((((((((((((((((unknownFields().hashCode() * 37) + (this.game_id != null ? this.game_id.hashCode() : 0)) * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37) + (this.pic_icon != null ? this.pic_icon.hashCode() : 0)) * 37) + (this.pic_back != null ? this.pic_back.hashCode() : 0)) * 37) + (this.status != null ? this.status.hashCode() : 0)) * 37) + (this.slogan != null ? this.slogan.hashCode() : 0)) * 37) + (this.create_time != null ? this.create_time.hashCode() : 0)) * 37) + (this.gift_got_num != null ? this.gift_got_num.hashCode() : 0)) * 37) + (this.pkg_name != null ? this.pkg_name.hashCode() : 0)) * 37) + (this.download_url != null ? this.download_url.hashCode() : 0)) * 37) + (this.qq_appid != null ? this.qq_appid.hashCode() : 0)) * 37;
        // The two flags are folded separately; Boolean.TRUE hashes to 1231 and Boolean.FALSE to
        // 1237, so true, false and null each give a different contribution.
        if (this.support_qq_fast_team != null) {
            hashCode = this.support_qq_fast_team.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode12 = (hashCode12 + hashCode) * 37;
        if (this.support_wx_fast_team != null) {
            hashCode5 = this.support_wx_fast_team.hashCode();
        } else {
            // i is 0 here, so a null support_wx_fast_team adds nothing, and this last addend is
            // not multiplied by 37 afterwards.
            hashCode5 = i;
        }
        i3 = hashCode12 + hashCode5;
        // Storing the result is what lets later calls return at the early check; all fields are
        // final, so the cached value matches the message for its whole life.
        this.hashCode = i3;
        return i3;
    }

    @Override
    public String toString() {
        // Each non-null field appends ", name=value", so the first entry starts with a separator
        // that is overwritten at the end.
        StringBuilder builder = new StringBuilder();
        if (this.game_id != null) {
            builder.append(", game_id=").append(this.game_id);
        }
        if (this.name != null) {
            builder.append(", name=").append(this.name);
        }
        if (this.pic_icon != null) {
            builder.append(", pic_icon=").append(this.pic_icon);
        }
        if (this.pic_back != null) {
            builder.append(", pic_back=").append(this.pic_back);
        }
        if (this.status != null) {
            builder.append(", status=").append(this.status);
        }
        if (this.slogan != null) {
            builder.append(", slogan=").append(this.slogan);
        }
        if (this.create_time != null) {
            builder.append(", create_time=").append(this.create_time);
        }
        if (this.gift_got_num != null) {
            builder.append(", gift_got_num=").append(this.gift_got_num);
        }
        if (this.pkg_name != null) {
            builder.append(", pkg_name=").append(this.pkg_name);
        }
        if (this.download_url != null) {
            builder.append(", download_url=").append(this.download_url);
        }
        if (this.qq_appid != null) {
            builder.append(", qq_appid=").append(this.qq_appid);
        }
        if (this.support_qq_fast_team != null) {
            builder.append(", support_qq_fast_team=").append(this.support_qq_fast_team);
        }
        if (this.support_wx_fast_team != null) {
            builder.append(", support_wx_fast_team=").append(this.support_wx_fast_team);
        }
        // replace(0, 2, ...) swaps the first ", " for the class prefix. Example: game_id=7 and
        // name "x" give "GameSimpleInfo{game_id=7, name=x}"; with every field null the buffer is
        // empty, replace clamps the end to length 0 and the result is "GameSimpleInfo{}". Unknown
        // fields are never shown.
        return builder.replace(0, 2, "GameSimpleInfo{").append('}').toString();
    }

    /**
     * Raw-typed adapter whose overrides cast and forward to the typed helpers below; passing any
     * other type to encode, encodedSize or redact fails with ClassCastException.
     */
    private static final class ProtoAdapter_GameSimpleInfo extends ProtoAdapter {
        @Override
        public Object decode(ProtoReader protoReader) throws IOException {
            return readFields(protoReader);
        }

        @Override
        public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
            writeFields(protoWriter, (GameSimpleInfo) obj);
        }

        @Override
        public int encodedSize(Object obj) {
            return sizeOf((GameSimpleInfo) obj);
        }

        @Override
        public Object redact(Object obj) {
            return redactCopy((GameSimpleInfo) obj);
        }

        ProtoAdapter_GameSimpleInfo() {
            // LENGTH_DELIMITED tells Wire that, when this message is nested in another, it is
            // written as a length prefix followed by the bytes from writeFields.
            super(FieldEncoding.LENGTH_DELIMITED, GameSimpleInfo.class);
        }

        /**
         * Adds the tagged size of each non-null field plus the raw unknown-field bytes; it must
         * cover exactly what writeFields writes, because Wire uses this number for length
         * prefixes. Example: game_id=1 alone costs one tag byte plus a one-byte varint, so 2 plus
         * the unknown-field size.
         */
        public int sizeOf(GameSimpleInfo value) {
            int i2 = 0;
            int encodedSizeWithTag;
            if (value.game_id != null) {
                encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id);
            } else {
                encodedSizeWithTag = 0;
            }
            if (value.name != null) {
                encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name);
            } else {
                encodedSizeWithTag += 0;
            }
            // Each picture's size includes its own length prefix as computed by PicItem's adapter;
            // a null picture adds 0.
            encodedSizeWithTag = (encodedSizeWithTag + (value.pic_icon != null ? PicItem.ADAPTER.encodedSizeWithTag(3, value.pic_icon) : 0)) + (value.pic_back != null ? PicItem.ADAPTER.encodedSizeWithTag(4, value.pic_back) : 0);
            if (value.status != null) {
                encodedSizeWithTag += ProtoAdapter.INT32.encodedSizeWithTag(5, value.status);
            } else {
                encodedSizeWithTag += 0;
            }
            if (value.slogan != null) {
                encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(6, value.slogan);
            } else {
                encodedSizeWithTag += 0;
            }
            if (value.create_time != null) {
                encodedSizeWithTag += ProtoAdapter.INT64.encodedSizeWithTag(7, value.create_time);
            } else {
                encodedSizeWithTag += 0;
            }
            if (value.gift_got_num != null) {
                encodedSizeWithTag += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.gift_got_num);
            } else {
                encodedSizeWithTag += 0;
            }
            if (value.pkg_name != null) {
                encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(9, value.pkg_name);
            } else {
                encodedSizeWithTag += 0;
            }
            if (value.download_url != null) {
                encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(10, value.download_url);
            } else {
                encodedSizeWithTag += 0;
            }
            if (value.qq_appid != null) {
                encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(11, value.qq_appid);
            } else {
                encodedSizeWithTag += 0;
            }
            if (value.support_qq_fast_team != null) {
                encodedSizeWithTag += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.support_qq_fast_team);
            } else {
                encodedSizeWithTag += 0;
            }
            // i2 stays 0 when the last flag is null; a set flag costs two bytes, one for tag 13
            // and one for the value.
            if (value.support_wx_fast_team != null) {
                i2 = ProtoAdapter.BOOL.encodedSizeWithTag(13, value.support_wx_fast_team);
            }
            // Unknown fields are already-encoded bytes, so their length is added as is.
            return (encodedSizeWithTag + i2) + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order, skipping nulls, then appends the unknown-field
         * bytes verbatim, so a message decoded from a newer schema keeps the tags this class does
         * not know when re-encoded.
         */
        public void writeFields(ProtoWriter writer, GameSimpleInfo value) throws IOException {
            if (value.game_id != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            }
            if (value.name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            }
            if (value.pic_icon != null) {
                PicItem.ADAPTER.encodeWithTag(writer, 3, value.pic_icon);
            }
            if (value.pic_back != null) {
                PicItem.ADAPTER.encodeWithTag(writer, 4, value.pic_back);
            }
            if (value.status != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.status);
            }
            if (value.slogan != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.slogan);
            }
            if (value.create_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.create_time);
            }
            if (value.gift_got_num != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.gift_got_num);
            }
            if (value.pkg_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.pkg_name);
            }
            if (value.download_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.download_url);
            }
            if (value.qq_appid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.qq_appid);
            }
            if (value.support_qq_fast_team != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.support_qq_fast_team);
            }
            if (value.support_wx_fast_team != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.support_wx_fast_team);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag after tag into a Builder until nextTag returns -1 at the end of this message;
         * the token from beginMessage must be handed back to endMessage before building. A tag
         * seen twice overwrites the earlier value, nested pictures included, since each setter
         * just replaces the builder field.
         */
        public GameSimpleInfo readFields(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        // Each case casts the adapter's decode result to the field's boxed type;
                        // cases 1 to 13 match the tags in the field annotations.
                        builder.game_id((Long) ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.name((String) ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.pic_icon((PicItem) PicItem.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.pic_back((PicItem) PicItem.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.status((Integer) ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.slogan((String) ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.create_time((Long) ProtoAdapter.INT64.decode(reader));
                        break;
                    case 8:
                        // UINT32 decoding returns the raw 32 bits as an Integer, so values above
                        // Integer.MAX_VALUE come back negative.
                        builder.gift_got_num((Integer) ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 9:
                        builder.pkg_name((String) ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.download_url((String) ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.qq_appid((String) ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.support_qq_fast_team((Boolean) ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 13:
                        builder.support_wx_fast_team((Boolean) ProtoAdapter.BOOL.decode(reader));
                        break;
                    // Any other tag is kept rather than dropped: its wire encoding selects a raw
                    // adapter, and the decoded value is stored with its tag so writeFields can
                    // emit it again.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Builds a redacted copy: nested pictures pass through PicItem's own redaction, while this
         * message's scalar fields are copied unchanged because none is marked for redaction here.
         */
        public GameSimpleInfo redactCopy(GameSimpleInfo value) {
            Builder builder = value.newBuilder();
            if (builder.pic_icon != null) {
                builder.pic_icon = (PicItem) PicItem.ADAPTER.redact(builder.pic_icon);
            }
            if (builder.pic_back != null) {
                builder.pic_back = (PicItem) PicItem.ADAPTER.redact(builder.pic_back);
            }
            // Unknown fields carry no schema to redact by, so the copy drops them entirely.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose public fields and chaining setters can be set in any order; nothing is
     * required, so build accepts any mix of nulls.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GameSimpleInfo, Builder> {
        public Long create_time;
        public String download_url;
        public Long game_id;
        public Integer gift_got_num;
        public String name;
        public PicItem pic_back;
        public PicItem pic_icon;
        public String pkg_name;
        public String qq_appid;
        public String slogan;
        public Integer status;
        public Boolean support_qq_fast_team;
        public Boolean support_wx_fast_team;

        /**
         * Each setter stores the value as given, null included, and returns this so calls chain.
         */
        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder pic_icon(PicItem pic_icon) {
            this.pic_icon = pic_icon;
            return this;
        }

        public Builder pic_back(PicItem pic_back) {
            this.pic_back = pic_back;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder slogan(String slogan) {
            this.slogan = slogan;
            return this;
        }

        public Builder create_time(Long create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder gift_got_num(Integer gift_got_num) {
            this.gift_got_num = gift_got_num;
            return this;
        }

        public Builder pkg_name(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        public Builder download_url(String download_url) {
            this.download_url = download_url;
            return this;
        }

        public Builder qq_appid(String qq_appid) {
            this.qq_appid = qq_appid;
            return this;
        }

        public Builder support_qq_fast_team(Boolean support_qq_fast_team) {
            this.support_qq_fast_team = support_qq_fast_team;
            return this;
        }

        public Builder support_wx_fast_team(Boolean support_wx_fast_team) {
            this.support_wx_fast_team = support_wx_fast_team;
            return this;
        }

        /**
         * Passes the current fields, plus unknown fields gathered through addUnknownField or
         * addUnknownFields, to the full constructor.
         */
        @Override
        public GameSimpleInfo build() {
            return new GameSimpleInfo(this.game_id, this.name, this.pic_icon, this.pic_back, this.status, this.slogan, this.create_time, this.gift_got_num, this.pkg_name, this.download_url, this.qq_appid, this.support_qq_fast_team, this.support_wx_fast_team, super.buildUnknownFields());
        }
    }
}
