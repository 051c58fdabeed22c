/*
 * Holds extra details for one game (an id, description text, a tag string, a background picture,
 * snapshot pictures, a cp_name string, download info and a video list) as an immutable Wire
 * protocol buffer message. Instances come from the nested Builder or from the adapter's decode,
 * which reads fields by tag number into a Builder and then calls build. The adapter's encodedSize
 * and encode walk the same fields in tag order 1 to 8 and then append the unknown fields kept from
 * decoding. Because of that, a decoded message re-encodes without losing data it did not
 * recognise.
 */
package com.tencent.wegame.gamelist.pb;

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

public final class GameExtroInfo extends Message<GameExtroInfo, GameExtroInfo.Builder> {
    /**
     * The single adapter that the superclass constructor receives and that nested-message fields
     * in other types reference through the WireField adapter strings.
     */
    public static final ProtoAdapter<GameExtroInfo> ADAPTER = new ProtoAdapter_GameExtroInfo();
    public static final String DEFAULT_CP_NAME = "";
    public static final String DEFAULT_DESC = "";
    public static final Long DEFAULT_GAME_ID = 0L;
    public static final String DEFAULT_TAG = "";
    private static final long serialVersionUID = 0;
    /**
     * Each tag number here must match the case in decode and the number passed in encode and
     * encodedSize, or fields would be written under one tag and read back under another.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String cp_name;
    @WireField(adapter = "com.tencent.protocol.gameinfo_protos.GameDownLoadInfo#ADAPTER", tag = 7)
    public final GameDownLoadInfo download_info;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String desc;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long game_id;
    @WireField(adapter = "com.tencent.protocol.gameinfo_protos.PicItem#ADAPTER", tag = 4)
    public final PicItem pic_back;
    /**
     * Repeated fields (tags 5 and 8) are lists that are never null after construction, so equals,
     * hashCode and toString use them without null checks.
     */
    @WireField(adapter = "com.tencent.protocol.gameinfo_protos.PicItem#ADAPTER", label = WireField.Label.REPEATED, tag = 5)
    public final List<PicItem> snapshot;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String tag;
    @WireField(adapter = "com.tencent.protocol.gameinfo_protos.VideoItem#ADAPTER", label = WireField.Label.REPEATED, tag = 8)
    public final List<VideoItem> video_list;

    public GameExtroInfo(Long game_id, String desc, String tag, PicItem pic_back, List<PicItem> snapshot, String cp_name, GameDownLoadInfo download_info, List<VideoItem> video_list) {
        this(game_id, desc, tag, pic_back, snapshot, cp_name, download_info, video_list, ByteString.EMPTY);
    }

    /**
     * Scalar and message fields may be null, meaning "not set", and encode skips them. The two
     * lists go through Internal.immutableCopyOf, so later changes to the caller's list cannot
     * alter this message.
     */
    public GameExtroInfo(Long game_id, String desc, String tag, PicItem pic_back, List<PicItem> snapshot, String cp_name, GameDownLoadInfo download_info, List<VideoItem> video_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.desc = desc;
        this.tag = tag;
        this.pic_back = pic_back;
        this.snapshot = Internal.immutableCopyOf("snapshot", snapshot);
        this.cp_name = cp_name;
        this.download_info = download_info;
        this.video_list = Internal.immutableCopyOf("video_list", video_list);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = this.game_id;
        builder.desc = this.desc;
        builder.tag = this.tag;
        builder.pic_back = this.pic_back;
        // The lists are given to the builder as mutable copies, so adding to builder.snapshot or
        // builder.video_list leaves this message's immutable lists untouched.
        builder.snapshot = Internal.copyOf("snapshot", this.snapshot);
        builder.cp_name = this.cp_name;
        builder.download_info = this.download_info;
        builder.video_list = Internal.copyOf("video_list", this.video_list);
        // Carrying unknown fields over lets a message modified through its builder still re-encode
        // the bytes it did not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GameExtroInfo)) {
            return false;
        }
        GameExtroInfo o = (GameExtroInfo) other;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognised bytes are not equal. Internal.equals handles null on either side
        // for the optional fields.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.game_id, o.game_id) && Internal.equals(this.desc, o.desc) && Internal.equals(this.tag, o.tag) && Internal.equals(this.pic_back, o.pic_back) && this.snapshot.equals(o.snapshot) && Internal.equals(this.cp_name, o.cp_name) && Internal.equals(this.download_info, o.download_info) && this.video_list.equals(o.video_list);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means "not computed yet".
        // A message whose hash really is 0 is recomputed on every call, which gives the same
        // answer each time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Starting from the unknown fields' hash, each field is folded in as result * 37 +
        // fieldHash, with 0 used for a null field. For example, with only game_id = 1 set and
        // empty unknown fields, the chain begins (0 * 37 + 1) * 37 and continues through the
        // remaining zero and empty-list terms.
        int result2 = (((((((((((((((unknownFields().hashCode() * 37) + (this.game_id != null ? this.game_id.hashCode() : 0)) * 37) + (this.desc != null ? this.desc.hashCode() : 0)) * 37) + (this.tag != null ? this.tag.hashCode() : 0)) * 37) + (this.pic_back != null ? this.pic_back.hashCode() : 0)) * 37) + this.snapshot.hashCode()) * 37) + (this.cp_name != null ? this.cp_name.hashCode() : 0)) * 37) + (this.download_info != null ? this.download_info.hashCode() : 0)) * 37) + this.video_list.hashCode();
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", and unset fields and empty lists are
        // left out entirely.
        StringBuilder builder = new StringBuilder();
        if (this.game_id != null) {
            builder.append(", game_id=").append(this.game_id);
        }
        if (this.desc != null) {
            builder.append(", desc=").append(this.desc);
        }
        if (this.tag != null) {
            builder.append(", tag=").append(this.tag);
        }
        if (this.pic_back != null) {
            builder.append(", pic_back=").append(this.pic_back);
        }
        if (!this.snapshot.isEmpty()) {
            builder.append(", snapshot=").append(this.snapshot);
        }
        if (this.cp_name != null) {
            builder.append(", cp_name=").append(this.cp_name);
        }
        if (this.download_info != null) {
            builder.append(", download_info=").append(this.download_info);
        }
        if (!this.video_list.isEmpty()) {
            builder.append(", video_list=").append(this.video_list);
        }
        // Replacing the first two characters turns the leading ", " into the class prefix. For
        // example, ", game_id=5" becomes "GameExtroInfo{game_id=5}". With nothing set, the empty
        // buffer yields "GameExtroInfo{}", because replace clamps an end index past the length.
        return builder.replace(0, 2, "GameExtroInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GameExtroInfo, Builder> {
        public String cp_name;
        public String desc;
        public GameDownLoadInfo download_info;
        public Long game_id;
        public PicItem pic_back;
        public String tag;
        public List<PicItem> snapshot = Internal.newMutableList();
        public List<VideoItem> video_list = Internal.newMutableList();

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
            // The caller's list is stored as given rather than copied here. The constructor called
            // by build makes the immutable copy, so changes to that list before build() do show up
            // in the message.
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

        @Override // com.squareup.wire.Message.Builder
        public GameExtroInfo build() {
            // buildUnknownFields collects the bytes gathered through addUnknownField during decode
            // or carried over by newBuilder.
            return new GameExtroInfo(this.game_id, this.desc, this.tag, this.pic_back, this.snapshot, this.cp_name, this.download_info, this.video_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GameExtroInfo extends ProtoAdapter<GameExtroInfo> {
        ProtoAdapter_GameExtroInfo() {
            // LENGTH_DELIMITED is used because an embedded message is written as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GameExtroInfo.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(GameExtroInfo value) {
            // This must add up exactly the bytes that encode writes. Each optional field adds 0
            // when null, each repeated field adds its tagged size per element (0 for an empty
            // list), and the raw unknown-field bytes are added last.
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0) + (value.desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.desc) : 0) + (value.tag != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.tag) : 0) + (value.pic_back != null ? PicItem.ADAPTER.encodedSizeWithTag(4, value.pic_back) : 0) + PicItem.ADAPTER.asRepeated().encodedSizeWithTag(5, value.snapshot) + (value.cp_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.cp_name) : 0) + (value.download_info != null ? GameDownLoadInfo.ADAPTER.encodedSizeWithTag(7, value.download_info) : 0) + VideoItem.ADAPTER.asRepeated().encodedSizeWithTag(8, value.video_list) + value.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, GameExtroInfo value) throws IOException {
            if (value.game_id != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            }
            if (value.desc != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.desc);
            }
            if (value.tag != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tag);
            }
            if (value.pic_back != null) {
                PicItem.ADAPTER.encodeWithTag(writer, 4, value.pic_back);
            }
            // Repeated adapters write one tagged entry per element and nothing for an empty list,
            // which is why no null or empty check is needed here.
            PicItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.snapshot);
            if (value.cp_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cp_name);
            }
            if (value.download_info != null) {
                GameDownLoadInfo.ADAPTER.encodeWithTag(writer, 7, value.download_info);
            }
            VideoItem.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.video_list);
            // The unknown-field bytes are already in wire format with their own tags, so they are
            // written raw after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GameExtroInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned by beginMessage must be passed to endMessage so the reader can
            // check that it stopped exactly at this message's end.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // For single-valued fields, a tag that appears twice keeps the last
                            // value, because each setter call overwrites the previous one.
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
                            // Repeated tags append one element per occurrence. Three tag-5 entries
                            // give a snapshot list of size 3, in wire order.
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
                        default:
                            // Unrecognised tags are read with the raw adapter for their wire
                            // encoding and kept, so newer senders' fields survive a decode and
                            // re-encode cycle here.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public GameExtroInfo redact(GameExtroInfo value) {
            Builder builder = value.newBuilder();
            if (builder.pic_back != null) {
                builder.pic_back = PicItem.ADAPTER.redact(builder.pic_back);
            }
            // redactElements replaces each list element in place with its redacted form, which
            // works because newBuilder gave the builder mutable list copies.
            Internal.redactElements(builder.snapshot, PicItem.ADAPTER);
            if (builder.download_info != null) {
                builder.download_info = GameDownLoadInfo.ADAPTER.redact(builder.download_info);
            }
            Internal.redactElements(builder.video_list, VideoItem.ADAPTER);
            // Unknown fields are dropped, since their content cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
