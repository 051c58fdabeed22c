/*
 * Defines an immutable protocol buffer message, built on the Wire library, that carries extra
 * details about a game: an id, a description, a tag, a cover picture, screenshots, a company name,
 * download info and a list of videos. The nested Builder collects field values, and build() passes
 * them with any collected unknown fields to the full constructor. newBuilder() copies a message
 * back into a Builder so it can be edited. The private adapter writes the fields under tags 1 to 8
 * and reads them back through a Builder. Fields with any other tag are kept as unknown bytes so
 * they survive a decode and encode round trip.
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
import java.util.List;

import okio.ByteString;

//游戏扩展信息
public final class GameExtroInfo extends Message<GameExtroInfo, GameExtroInfo.Builder> {
    /**
     * The constructor passes this adapter to super(), and messages that nest this one use it. It
     * is created when the class loads, before any instance exists.
     */
    public static final ProtoAdapter<GameExtroInfo> ADAPTER = new ProtoAdapter_GameExtroInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class applies these defaults, so a game_id that is never set or never
     * decoded stays null rather than 0.
     */
    public static final Long DEFAULT_GAME_ID = 0L;

    public static final String DEFAULT_DESC = "";

    public static final String DEFAULT_TAG = "";

    public static final String DEFAULT_CP_NAME = "";

    //游戏ID
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    //游戏描述
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String desc;

    //游戏标签
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tag;

    //游戏封面
    @WireField(
            tag = 4,
            adapter = "com.tencent.protocol.gameinfo_protos.PicItem#ADAPTER"
    )
    public final PicItem pic_back;

    //游戏截屏
    @WireField(
            tag = 5,
            adapter = "com.tencent.protocol.gameinfo_protos.PicItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PicItem> snapshot;

    //官方提供的公司名
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cp_name;

    //游戏下载信息
    @WireField(
            tag = 7,
            adapter = "com.tencent.protocol.gameinfo_protos.GameDownLoadInfo#ADAPTER"
    )
    public final GameDownLoadInfo download_info;


    //游戏视频地址列表
    @WireField(
            tag = 8,
            adapter = "com.tencent.protocol.gameinfo_protos.VideoItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<VideoItem> video_list;

    public GameExtroInfo(Long game_id, String desc, String tag, PicItem pic_back, List<PicItem> snapshot, String cp_name, GameDownLoadInfo download_info,List<VideoItem>video_list) {
        // Builds a message with no unknown fields, so encoding it writes only the eight known
        // fields.
        this(game_id, desc, tag, pic_back, snapshot, cp_name, download_info, video_list, ByteString.EMPTY);
    }

    public GameExtroInfo(Long game_id, String desc, String tag, PicItem pic_back, List<PicItem> snapshot, String cp_name, GameDownLoadInfo download_info,List<VideoItem>video_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.desc = desc;
        this.tag = tag;
        this.pic_back = pic_back;
        // The list is stored as an immutable copy, so a caller or builder that later changes its
        // own list does not change this message.
        this.snapshot = Internal.immutableCopyOf("snapshot", snapshot);
        this.cp_name = cp_name;
        this.download_info = download_info;
        this.video_list=Internal.immutableCopyOf("video_list",video_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = game_id;
        builder.desc = desc;
        builder.tag = tag;
        builder.pic_back = pic_back;
        // The builder gets its own mutable list, so adding to it does not touch this message's
        // immutable list.
        builder.snapshot = Internal.copyOf("snapshot", snapshot);
        builder.cp_name = cp_name;
        builder.download_info = download_info;
        builder.video_list= Internal.copyOf("video_list", video_list);
        // Unknown fields are carried over, so a message rebuilt from this builder encodes them
        // again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GameExtroInfo)) return false;
        GameExtroInfo o = (GameExtroInfo) other;
        // The unknown bytes are compared first, so two messages with equal known fields but
        // different unknown bytes are unequal. The lists are compared without a null check, unlike
        // the single-value fields.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(desc, o.desc)
                && Internal.equals(tag, o.tag)
                && Internal.equals(pic_back, o.pic_back)
                && snapshot.equals(o.snapshot)
                && Internal.equals(cp_name, o.cp_name)
                && Internal.equals(download_info, o.download_info)
                && video_list.equals(o.video_list);
    }

    @Override
    public int hashCode() {
        // The hashCode field inherited from Message caches the result, and 0 means it has not been
        // computed yet. A message whose hash really is 0 is therefore recomputed on each call.
        // Each step multiplies the running result by 37 and adds the next field's hash, counting
        // null as 0, so the order of the steps changes the result.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            result = result * 37 + (tag != null ? tag.hashCode() : 0);
            result = result * 37 + (pic_back != null ? pic_back.hashCode() : 0);
            result = result * 37 + snapshot.hashCode();
            result = result * 37 + (cp_name != null ? cp_name.hashCode() : 0);
            result = result * 37 + (download_info != null ? download_info.hashCode() : 0);
            result = result * 37 + video_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (desc != null) builder.append(", desc=").append(desc);
        if (tag != null) builder.append(", tag=").append(tag);
        if (pic_back != null) builder.append(", pic_back=").append(pic_back);
        // Empty lists are left out of the text, just as null single-value fields are.
        if (!snapshot.isEmpty()) builder.append(", snapshot=").append(snapshot);
        if (cp_name != null) builder.append(", cp_name=").append(cp_name);
        if (download_info != null) builder.append(", download_info=").append(download_info);
        if (!video_list.isEmpty()) builder.append(", video_list=").append(video_list);
        // Each appended part starts with ", ", and the replace swaps the first separator for the
        // class name. With only game_id=7 set, ", game_id=7" becomes "GameExtroInfo{game_id=7}".
        // With nothing set, the empty text becomes "GameExtroInfo{}".
        return builder.replace(0, 2, "GameExtroInfo{").append('}').toString();
    }

    /**
     * The builder's fields are public and mutable. decode adds elements straight to the list
     * fields instead of calling their setters.
     */
    public static final class Builder extends Message.Builder<GameExtroInfo, Builder> {
        public Long game_id;

        public String desc;

        public String tag;

        public PicItem pic_back;

        public List<PicItem> snapshot;

        public String cp_name;

        public GameDownLoadInfo download_info;

        public List<VideoItem> video_list;

        public Builder() {
            // Both lists start empty, so decode can add elements to them without first checking
            // for null.
            snapshot = Internal.newMutableList();
            video_list= Internal.newMutableList();
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder pic_back(PicItem pic_back) {
            this.pic_back = pic_back;
            return this;
        }

        public Builder snapshot(List<PicItem> snapshot) {
            // Null elements are rejected here. The list itself is kept by reference, so the
            // caller's list is the one that build() later copies.
            Internal.checkElementsNotNull(snapshot);
            this.snapshot = snapshot;
            return this;
        }

        public Builder cp_name(String cp_name) {
            this.cp_name = cp_name;
            return this;
        }

        public Builder download_info(GameDownLoadInfo download_info) {
            this.download_info = download_info;
            return this;
        }

        public Builder video_list(List<VideoItem> video_list) {
            Internal.checkElementsNotNull(video_list);
            this.video_list = video_list;
            return this;
        }

        @Override
        public GameExtroInfo build() {
            // buildUnknownFields returns the bytes collected through addUnknownField, so fields
            // decoded under unknown tags stay in the message that is built.
            return new GameExtroInfo(game_id, desc, tag, pic_back, snapshot, cp_name, download_info,video_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GameExtroInfo extends ProtoAdapter<GameExtroInfo> {
        ProtoAdapter_GameExtroInfo() {
            // LENGTH_DELIMITED means this message is written as a length-prefixed value when
            // another message nests it.
            super(FieldEncoding.LENGTH_DELIMITED, GameExtroInfo.class);
        }

        @Override
        public int encodedSize(GameExtroInfo value) {
            // This size must match exactly what encode writes. Each null single-value field adds
            // 0, and each repeated field adds the size of every element with its tag, so an empty
            // list also adds 0. The unknown bytes are counted as they are because they already
            // hold their own tags.
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
                    + (value.desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.desc) : 0)
                    + (value.tag != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.tag) : 0)
                    + (value.pic_back != null ? PicItem.ADAPTER.encodedSizeWithTag(4, value.pic_back) : 0)
                    + PicItem.ADAPTER.asRepeated().encodedSizeWithTag(5, value.snapshot)
                    + (value.cp_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.cp_name) : 0)
                    + (value.download_info != null ? GameDownLoadInfo.ADAPTER.encodedSizeWithTag(7, value.download_info) : 0)
                    + VideoItem.ADAPTER.asRepeated().encodedSizeWithTag(8,value.video_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GameExtroInfo value) throws IOException {
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            if (value.desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.desc);
            if (value.tag != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tag);
            if (value.pic_back != null) PicItem.ADAPTER.encodeWithTag(writer, 4, value.pic_back);
            // A repeated message field is written as one tagged record per element, because
            // message fields cannot use packed encoding.
            PicItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.snapshot);
            if (value.cp_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cp_name);
            if (value.download_info != null) GameDownLoadInfo.ADAPTER.encodeWithTag(writer, 7, value.download_info);
            VideoItem.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.video_list);
            // The unknown bytes are written last, after all known fields, in the form they were
            // read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GameExtroInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks the length-delimited region that is open now. It must be passed to
            // endMessage so the reader can finish that region.
            long token = reader.beginMessage();
            // nextTag returns -1 when the message ends. Fields may arrive in any order. A repeated
            // tag for a single-value field overwrites the earlier value through its setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.desc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.tag(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.pic_back(PicItem.ADAPTER.decode(reader));
                        break;
                    case 5:
                        // Each record with tag 5 adds one element, so three screenshot records
                        // give a list of three in the order they were read.
                        builder.snapshot.add(PicItem.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.cp_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.download_info(GameDownLoadInfo.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.video_list.add(VideoItem.ADAPTER.decode(reader));
                        break;
                    default: {
                        // For a tag this schema does not know, such as 9, the reader looks at its
                        // wire encoding and reads the raw value. That value is stored as an
                        // unknown field, so encoding the message again writes it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GameExtroInfo redact(GameExtroInfo value) {
            // Redaction works on a builder copy, so the given message is not changed. Nested
            // messages are redacted through their own adapters. The scalar fields are kept because
            // none of them is marked as redacted. The unknown fields are cleared, so bytes this
            // schema cannot read are never passed on.
            Builder builder = value.newBuilder();
            if (builder.pic_back != null) builder.pic_back = PicItem.ADAPTER.redact(builder.pic_back);
            Internal.redactElements(builder.snapshot, PicItem.ADAPTER);
            if (builder.download_info != null) builder.download_info = GameDownLoadInfo.ADAPTER.redact(builder.download_info);
            Internal.redactElements(builder.video_list,VideoItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
