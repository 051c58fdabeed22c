/*
 * Holds one game's summary record as an immutable Wire protobuf message and converts it to and
 * from the protobuf wire format. Thirteen optional fields, tagged 1 to 13, are kept as nullable
 * boxed values, where null means the field is absent on the wire. Bytes under tags the decoder
 * does not recognise are kept as unknown fields and written back unchanged on encode. The nested
 * adapter reads and writes bytes, filling a Builder on decode; newBuilder and Builder.build copy
 * values between message and builder, so a changed copy is made by editing a builder rather than
 * the message.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Every field is final and public, so an instance never changes after construction; equals,
 * hashCode and toString treat each field as optional and never throw on null.
 */
public final class GameSimpleInfo extends Message<GameSimpleInfo, GameSimpleInfo.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * Single shared codec for this type; it is passed to the Message superclass in the
     * constructor, and it handles size, encode, decode and redact for every instance.
     */
    public static final ProtoAdapter<GameSimpleInfo> ADAPTER = new ProtoAdapter_GameSimpleInfo();

    public static final Long DEFAULT_GAME_ID = 0L;

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_SLOGAN = "";

    public static final Integer DEFAULT_STATUS = 0;

    public static final Long DEFAULT_CREATE_TIME = 0L;

    public static final Integer DEFAULT_GIFT_GOT_NUM = 0;

    public static final String DEFAULT_PKG_NAME = "";
    public static final String DEFAULT_DOWNLOAD_URL = "";
    public static final String DEFAULT_QQ_APPID = "";
    public static final Boolean DEFAULT_SUPPORT_QQ_FAST_TEAM = false;
    public static final Boolean DEFAULT_SUPPORT_WX_FAST_TEAM = false;

    /**
     * 游戏ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    /**
     * 游戏名称
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * 游戏icon
     */
    @WireField(
            tag = 3,
            adapter = "com.tencent.protocol.gameinfo_protos.PicItem#ADAPTER"
    )
    public final PicItem pic_icon;

    /**
     * 游戏背景图
     */
    @WireField(
            tag = 4,
            adapter = "com.tencent.protocol.gameinfo_protos.PicItem#ADAPTER"
    )
    public final PicItem pic_back;

    /**
     * 状态
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer status;

    /**
     * 广告语
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String slogan;

    /**
     * 创建时间
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long create_time;

    /**
     * 已被领取的礼包数
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer gift_got_num;

    /**
     * 包名
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pkg_name;

    /**
     * 下载地址
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String download_url;

    /**
     * 游戏QQappid
     */
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String qq_appid;

    /**
     * 是否支持QQ开黑,默认不支持
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean support_qq_fast_team;

    /**
     * 是否支持微信开黑,默认不支持
     */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean support_wx_fast_team;

    /**
     * Convenience form for callers building a message from scratch: it delegates with an empty
     * unknown-field set, so nothing extra is written when encoding.
     */
    public GameSimpleInfo(Long game_id, String name, PicItem pic_icon, PicItem pic_back, Integer status, String slogan, Long create_time, Integer gift_got_num, String pkg_name, String download_url, String qq_appid, Boolean support_qq_fast_team, Boolean support_wx_fast_team) {
        this(game_id, name, pic_icon, pic_back, status, slogan, create_time, gift_got_num, pkg_name, download_url, qq_appid, support_qq_fast_team, support_wx_fast_team, ByteString.EMPTY);
    }

    public GameSimpleInfo(Long game_id, String name, PicItem pic_icon, PicItem pic_back, Integer status, String slogan, Long create_time, Integer gift_got_num, String pkg_name, String download_url, String qq_appid, Boolean support_qq_fast_team, Boolean support_wx_fast_team, ByteString unknownFields) {
        // The superclass keeps the adapter and the raw unknown bytes; the field assignments below
        // only store references, and there is no validation, so any field may be null.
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

    @Override
    public Builder newBuilder() {
        // Builds a builder that starts with this message's field values, so a caller can change a
        // few fields and build a new message while this one stays as it is.
        Builder builder = new Builder();
        builder.game_id = game_id;
        builder.name = name;
        builder.pic_icon = pic_icon;
        builder.pic_back = pic_back;
        builder.status = status;
        builder.slogan = slogan;
        builder.create_time = create_time;
        builder.gift_got_num = gift_got_num;
        builder.pkg_name = pkg_name;
        builder.download_url = download_url;
        builder.qq_appid = qq_appid;
        builder.support_qq_fast_team = support_qq_fast_team;
        builder.support_wx_fast_team = support_wx_fast_team;
        // Unknown fields are copied too, so a message decoded from newer data keeps its extra tags
        // after a newBuilder-then-build round trip.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference is equal at once; any non-GameSimpleInfo, including null, fails the
        // instanceof test and is unequal.
        if (other == this) return true;
        if (!(other instanceof GameSimpleInfo)) return false;
        GameSimpleInfo o = (GameSimpleInfo) other;
        // Unknown bytes count toward equality, so two messages with identical known fields but
        // different unrecognised tags are not equal; Internal.equals treats two nulls as equal and
        // null against a value as unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(name, o.name)
                && Internal.equals(pic_icon, o.pic_icon)
                && Internal.equals(pic_back, o.pic_back)
                && Internal.equals(status, o.status)
                && Internal.equals(slogan, o.slogan)
                && Internal.equals(create_time, o.create_time)
                && Internal.equals(gift_got_num, o.gift_got_num)
                && Internal.equals(pkg_name, o.pkg_name)
                && Internal.equals(download_url, o.download_url)
                && Internal.equals(qq_appid, o.qq_appid)
                && Internal.equals(support_qq_fast_team, o.support_qq_fast_team)
                && Internal.equals(support_wx_fast_team, o.support_wx_fast_team);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose real hash comes out as 0 is just recomputed on each call, and the result
        // is unchanged.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // for a null field; for example, a running value r with game_id 5 becomes r*37 + 5,
            // since a Long of 5 hashes to 5.
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (pic_icon != null ? pic_icon.hashCode() : 0);
            result = result * 37 + (pic_back != null ? pic_back.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (slogan != null ? slogan.hashCode() : 0);
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (gift_got_num != null ? gift_got_num.hashCode() : 0);
            result = result * 37 + (pkg_name != null ? pkg_name.hashCode() : 0);
            result = result * 37 + (download_url != null ? download_url.hashCode() : 0);
            result = result * 37 + (qq_appid != null ? qq_appid.hashCode() : 0);
            result = result * 37 + (support_qq_fast_team != null ? support_qq_fast_team.hashCode() : 0);
            result = result * 37 + (support_wx_fast_team != null ? support_wx_fast_team.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are appended, each with a leading comma and space, in tag order.
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (name != null) builder.append(", name=").append(name);
        if (pic_icon != null) builder.append(", pic_icon=").append(pic_icon);
        if (pic_back != null) builder.append(", pic_back=").append(pic_back);
        if (status != null) builder.append(", status=").append(status);
        if (slogan != null) builder.append(", slogan=").append(slogan);
        if (create_time != null) builder.append(", create_time=").append(create_time);
        if (gift_got_num != null) builder.append(", gift_got_num=").append(gift_got_num);
        if (pkg_name != null) builder.append(", pkg_name=").append(pkg_name);
        if (download_url != null) builder.append(", download_url=").append(download_url);
        if (qq_appid != null) builder.append(", qq_appid=").append(qq_appid);
        if (support_qq_fast_team != null) builder.append(", support_qq_fast_team=").append(support_qq_fast_team);
        if (support_wx_fast_team != null) builder.append(", support_wx_fast_team=").append(support_wx_fast_team);
        // The leading two characters are replaced with the class name and brace; with game_id 5
        // and name "a" the text ", game_id=5, name=a" becomes "GameSimpleInfo{game_id=5, name=a}",
        // and with every field null the empty builder yields "GameSimpleInfo{}".
        return builder.replace(0, 2, "GameSimpleInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_GameSimpleInfo extends ProtoAdapter<GameSimpleInfo> {
        ProtoAdapter_GameSimpleInfo() {
            // Messages are length-delimited on the wire, so when this type is nested inside
            // another message it is written as a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GameSimpleInfo.class);
        }

        @Override
        public int encodedSize(GameSimpleInfo value) {
            // Total bytes are the sum of each present field's tag plus value size, plus the raw
            // unknown bytes; for example, game_id 1 costs 2 bytes (one tag byte, one varint byte)
            // and name "ab" costs 4 (tag, length, two chars), giving 6. The set of fields counted
            // here must match what encode writes, or the length prefix for a nested message would
            // be wrong.
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
                    + (value.pic_icon != null ? PicItem.ADAPTER.encodedSizeWithTag(3, value.pic_icon) : 0)
                    + (value.pic_back != null ? PicItem.ADAPTER.encodedSizeWithTag(4, value.pic_back) : 0)
                    + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.status) : 0)
                    + (value.slogan != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.slogan) : 0)
                    + (value.create_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(7, value.create_time) : 0)
                    + (value.gift_got_num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.gift_got_num) : 0)
                    + (value.pkg_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.pkg_name) : 0)
                    + (value.download_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.download_url) : 0)
                    + (value.qq_appid != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.qq_appid) : 0)
                    + (value.support_qq_fast_team != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.support_qq_fast_team) : 0)
                    + (value.support_wx_fast_team != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.support_wx_fast_team) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GameSimpleInfo value) throws IOException {
            // Fields are written in ascending tag order and skipped when null, matching the null
            // checks in encodedSize field for field.
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            if (value.pic_icon != null) PicItem.ADAPTER.encodeWithTag(writer, 3, value.pic_icon);
            if (value.pic_back != null) PicItem.ADAPTER.encodeWithTag(writer, 4, value.pic_back);
            if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.status);
            if (value.slogan != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.slogan);
            if (value.create_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.create_time);
            // UINT32 treats the Integer as unsigned, so a negative count is written as a large
            // unsigned varint rather than a negative number.
            if (value.gift_got_num != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.gift_got_num);
            if (value.pkg_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.pkg_name);
            if (value.download_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.download_url);
            if (value.qq_appid != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.qq_appid);
            if (value.support_qq_fast_team != null)
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.support_qq_fast_team);
            if (value.support_wx_fast_team != null)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.support_wx_fast_team);
            // Unknown fields go last, as raw bytes already holding their own tags, so data from
            // newer senders passes through unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GameSimpleInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that must be handed to endMessage after the loop, which
            // lets the reader check that it stopped at this message's end.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes; fields may come in any order,
            // and any tag not listed leaves its field null.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each case calls the builder's setter, so if a tag appears more than once
                        // the last value read wins.
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // The nested picture message is decoded by its own adapter, which reads
                        // the length-delimited bytes for this tag.
                        builder.pic_icon(PicItem.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.pic_back(PicItem.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.slogan(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.create_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 8:
                        builder.gift_got_num(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 9:
                        builder.pkg_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.download_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.qq_appid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.support_qq_fast_team(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 13:
                        builder.support_wx_fast_team(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default: {
                        // An unrecognised tag is read as raw data using the encoding its wire type
                        // shows, then stored on the builder so encode can write it back later.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build takes the unknown fields collected above, so the result keeps them; fields
            // never seen stay null.
            return builder.build();
        }

        @Override
        public GameSimpleInfo redact(GameSimpleInfo value) {
            // Redaction starts from a copy, so the given message is left untouched; only the two
            // nested picture messages are passed to their own adapter's redact, and the scalar and
            // string fields are kept.
            Builder builder = value.newBuilder();
            if (builder.pic_icon != null) builder.pic_icon = PicItem.ADAPTER.redact(builder.pic_icon);
            if (builder.pic_back != null) builder.pic_back = PicItem.ADAPTER.redact(builder.pic_back);
            // Unknown fields are dropped because their contents cannot be judged, so a redacted
            // message no longer keeps its unrecognised tags.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GameSimpleInfo, Builder> {
        /**
         * Builder fields are public and may be set directly as well as through the setters; null
         * means the field will be absent in the built message.
         */
        public Long game_id;

        public String name;

        public PicItem pic_icon;

        public PicItem pic_back;

        public Integer status;

        public String slogan;

        public Long create_time;

        public Integer gift_got_num;

        public String pkg_name;
        public String download_url;
        public String qq_appid;
        public Boolean support_qq_fast_team;
        public Boolean support_wx_fast_team;

        /**
         * A new builder has every field null and no unknown fields, which is the start state
         * decode relies on.
         */
        public Builder() {
        }

        /**
         * 游戏ID
         */
        public Builder game_id(Long game_id) {
            // Each setter stores the value as given, null included, and returns this builder so
            // calls can be chained.
            this.game_id = game_id;
            return this;
        }

        /**
         * 游戏名称
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * 游戏icon
         */
        public Builder pic_icon(PicItem pic_icon) {
            this.pic_icon = pic_icon;
            return this;
        }

        /**
         * 游戏背景图
         */
        public Builder pic_back(PicItem pic_back) {
            this.pic_back = pic_back;
            return this;
        }

        /**
         * 状态
         */
        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * 广告语
         */
        public Builder slogan(String slogan) {
            this.slogan = slogan;
            return this;
        }

        /**
         * 创建时间
         */
        public Builder create_time(Long create_time) {
            this.create_time = create_time;
            return this;
        }

        /**
         * 已被领取的礼包数
         */
        public Builder gift_got_num(Integer gift_got_num) {
            this.gift_got_num = gift_got_num;
            return this;
        }

        /**
         * 包名
         */
        public Builder pkg_name(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        /**
         * 下载地址
         */
        public Builder download_url(String download_url) {
            this.download_url = download_url;
            return this;
        }

        /**
         * 游戏QQappid
         */
        public Builder qq_appid(String qq_appid) {
            this.qq_appid = qq_appid;
            return this;
        }

        /**
         * 是否支持QQ开黑
         */
        public Builder support_qq_fast_team(Boolean support_qq_fast_team) {
            // Left unset, this field stays null and is not written on encode, and the decoded form
            // will also hold null rather than false.
            this.support_qq_fast_team = support_qq_fast_team;
            return this;
        }

        /**
         * 是否支持微信开黑
         */
        public Builder support_wx_fast_team(Boolean support_wx_fast_team) {
            this.support_wx_fast_team = support_wx_fast_team;
            return this;
        }

        @Override
        public GameSimpleInfo build() {
            // Passes the current values and the collected unknown fields to the full constructor;
            // nothing is checked, so a builder with every field null yields a valid empty message,
            // and the builder can be changed and built again afterward.
            return new GameSimpleInfo(game_id, name, pic_icon, pic_back, status, slogan, create_time, gift_got_num, pkg_name, download_url, qq_appid, support_qq_fast_team, support_wx_fast_team, super.buildUnknownFields());
        }
    }
}
