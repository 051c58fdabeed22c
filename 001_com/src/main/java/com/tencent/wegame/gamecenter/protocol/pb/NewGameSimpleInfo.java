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
 * A new game with its pre-registration count and the user's pre-registration status.
 */
public final class NewGameSimpleInfo extends Message<NewGameSimpleInfo, NewGameSimpleInfo.Builder> {
    public static final ProtoAdapter<NewGameSimpleInfo> ADAPTER = new ProtoAdapter_NewGameSimpleInfo();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_DETERMINE_NUM = 0;

    public static final Integer DEFAULT_DETERMINE_STATUS = 0;

    @WireField(
            tag = 1,
            adapter = "com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo#ADAPTER"
    )
    public final GameSimpleInfo game_info;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer determine_num;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer determine_status;

    public NewGameSimpleInfo(GameSimpleInfo game_info, Integer determine_num, Integer determine_status) {
        this(game_info, determine_num, determine_status, ByteString.EMPTY);
    }

    public NewGameSimpleInfo(GameSimpleInfo game_info, Integer determine_num, Integer determine_status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_info = game_info;
        this.determine_num = determine_num;
        this.determine_status = determine_status;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_info = game_info;
        builder.determine_num = determine_num;
        builder.determine_status = determine_status;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NewGameSimpleInfo)) return false;
        NewGameSimpleInfo o = (NewGameSimpleInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_info, o.game_info)
                && Internal.equals(determine_num, o.determine_num)
                && Internal.equals(determine_status, o.determine_status);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (game_info != null ? game_info.hashCode() : 0);
            result = result * 37 + (determine_num != null ? determine_num.hashCode() : 0);
            result = result * 37 + (determine_status != null ? determine_status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_info != null) builder.append(", game_info=").append(game_info);
        if (determine_num != null) builder.append(", determine_num=").append(determine_num);
        if (determine_status != null) builder.append(", determine_status=").append(determine_status);
        return builder.replace(0, 2, "NewGameSimpleInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<NewGameSimpleInfo, Builder> {
        public GameSimpleInfo game_info;

        public Integer determine_num;

        public Integer determine_status;

        public Builder() {
        }

        public Builder game_info(GameSimpleInfo game_info) {
            this.game_info = game_info;
            return this;
        }

        public Builder determine_num(Integer determine_num) {
            this.determine_num = determine_num;
            return this;
        }

        public Builder determine_status(Integer determine_status) {
            this.determine_status = determine_status;
            return this;
        }

        @Override
        public NewGameSimpleInfo build() {
            return new NewGameSimpleInfo(game_info, determine_num, determine_status, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_NewGameSimpleInfo extends ProtoAdapter<NewGameSimpleInfo> {
        ProtoAdapter_NewGameSimpleInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, NewGameSimpleInfo.class);
        }

        public int encodedSize(NewGameSimpleInfo value) {
            return (value.game_info != null ? GameSimpleInfo.ADAPTER.encodedSizeWithTag(1, value.game_info) : 0)
                    + (value.determine_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.determine_num) : 0)
                    + (value.determine_status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.determine_status) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, NewGameSimpleInfo value) throws IOException {
            if (value.game_info != null) GameSimpleInfo.ADAPTER.encodeWithTag(writer, 1, value.game_info);
            if (value.determine_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.determine_num);
            if (value.determine_status != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.determine_status);
            writer.writeBytes(value.unknownFields());
        }

        public NewGameSimpleInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.game_info(GameSimpleInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.determine_num(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.determine_status(ProtoAdapter.INT32.decode(reader)); break;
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

        public NewGameSimpleInfo redact(NewGameSimpleInfo value) {
            Builder builder = value.newBuilder();
            if (builder.game_info != null) builder.game_info = GameSimpleInfo.ADAPTER.redact(builder.game_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
