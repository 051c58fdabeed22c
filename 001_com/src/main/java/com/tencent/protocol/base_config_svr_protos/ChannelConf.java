package com.tencent.protocol.base_config_svr_protos;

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

/**
 * Channel settings of the start configuration, the same three that the app keeps from its config reply.
 */
public final class ChannelConf extends Message<ChannelConf, ChannelConf.Builder> {
    public static final ProtoAdapter<ChannelConf> ADAPTER = new ProtoAdapter_ChannelConf();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_MAX_ROLE_COUNT = 0;

    public static final String DEFAULT_C_POS_ACTIVITY_URL = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REPEATED
    )
    public final List<Integer> show_play_together_games;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer max_role_count;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String c_pos_activity_url;

    public ChannelConf(List<Integer> show_play_together_games, Integer max_role_count, String c_pos_activity_url) {
        this(show_play_together_games, max_role_count, c_pos_activity_url, ByteString.EMPTY);
    }

    public ChannelConf(List<Integer> show_play_together_games, Integer max_role_count, String c_pos_activity_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.show_play_together_games = Internal.immutableCopyOf("show_play_together_games", show_play_together_games);
        this.max_role_count = max_role_count;
        this.c_pos_activity_url = c_pos_activity_url;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.show_play_together_games = Internal.copyOf("show_play_together_games", show_play_together_games);
        builder.max_role_count = max_role_count;
        builder.c_pos_activity_url = c_pos_activity_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChannelConf)) return false;
        ChannelConf o = (ChannelConf) other;
        return unknownFields().equals(o.unknownFields())
                && show_play_together_games.equals(o.show_play_together_games)
                && Internal.equals(max_role_count, o.max_role_count)
                && Internal.equals(c_pos_activity_url, o.c_pos_activity_url);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + show_play_together_games.hashCode();
            result = result * 37 + (max_role_count != null ? max_role_count.hashCode() : 0);
            result = result * 37 + (c_pos_activity_url != null ? c_pos_activity_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!show_play_together_games.isEmpty()) builder.append(", show_play_together_games=").append(show_play_together_games);
        if (max_role_count != null) builder.append(", max_role_count=").append(max_role_count);
        if (c_pos_activity_url != null) builder.append(", c_pos_activity_url=").append(c_pos_activity_url);
        return builder.replace(0, 2, "ChannelConf{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ChannelConf, Builder> {
        public List<Integer> show_play_together_games;

        public Integer max_role_count;

        public String c_pos_activity_url;

        public Builder() {
            show_play_together_games = Internal.newMutableList();
        }

        public Builder show_play_together_games(List<Integer> show_play_together_games) {
            Internal.checkElementsNotNull(show_play_together_games);
            this.show_play_together_games = show_play_together_games;
            return this;
        }

        public Builder max_role_count(Integer max_role_count) {
            this.max_role_count = max_role_count;
            return this;
        }

        public Builder c_pos_activity_url(String c_pos_activity_url) {
            this.c_pos_activity_url = c_pos_activity_url;
            return this;
        }

        @Override
        public ChannelConf build() {
            return new ChannelConf(show_play_together_games, max_role_count, c_pos_activity_url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ChannelConf extends ProtoAdapter<ChannelConf> {
        ProtoAdapter_ChannelConf() {
            super(FieldEncoding.LENGTH_DELIMITED, ChannelConf.class);
        }

        public int encodedSize(ChannelConf value) {
            return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.show_play_together_games)
                    + (value.max_role_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.max_role_count) : 0)
                    + (value.c_pos_activity_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.c_pos_activity_url) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ChannelConf value) throws IOException {
            ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.show_play_together_games);
            if (value.max_role_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.max_role_count);
            if (value.c_pos_activity_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.c_pos_activity_url);
            writer.writeBytes(value.unknownFields());
        }

        public ChannelConf decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.show_play_together_games.add(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.max_role_count(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.c_pos_activity_url(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public ChannelConf redact(ChannelConf value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
