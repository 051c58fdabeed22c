/*
 * Defines a Wire protobuf message with a nested GameSimpleInfo at tag 1 and two int32 values at
 * tags 2 and 3, made of an immutable message class, a mutable Builder and a private ProtoAdapter.
 * Decoding reads tagged fields into a Builder and then calls build(). Encoding and encodedSize
 * walk the same fields in tag order and skip nulls. newBuilder copies the values and unknown
 * fields back out, so a message can be changed and rebuilt. Unknown fields pass through decode,
 * encode, equals and hashCode, and redact is the one place that drops them.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;

import java.io.IOException;

import okio.ByteString;

public final class NewGameSimpleInfo extends Message<NewGameSimpleInfo, NewGameSimpleInfo.Builder> {
    /**
     * Single shared adapter; each constructor hands it to the Message base, which uses it to
     * encode the instance.
     */
    public static final ProtoAdapter<NewGameSimpleInfo> ADAPTER = new ProtoAdapter_NewGameSimpleInfo();
    /**
     * build() never applies these zero defaults, so a field absent from the input stays null
     * rather than taking these values.
     */
    public static final Integer DEFAULT_DETERMINE_NUM = 0;
    public static final Integer DEFAULT_DETERMINE_STATUS = 0;
    private static final long serialVersionUID = 0;
    /**
     * The tag numbers in these annotations must match the case labels in decode and the tags
     * passed in encode and encodedSize.
     */
    @WireField(
            adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER",
            tag = 1
    )
    public final GameSimpleInfo game_info;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer determine_num;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer determine_status;

    public NewGameSimpleInfo(GameSimpleInfo game_info, Integer determine_num, Integer determine_status) {
        this(game_info, determine_num, determine_status, ByteString.EMPTY);
    }

    /**
     * Every constructor path ends here; unknownFields holds the raw bytes of tags this class does
     * not recognise, kept so they can be written back out.
     */
    public NewGameSimpleInfo(GameSimpleInfo game_info, Integer determine_num, Integer determine_status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_info = game_info;
        this.determine_num = determine_num;
        this.determine_status = determine_status;
    }

    /**
     * Copies field references and unknown fields into a fresh Builder; the same game_info object
     * is shared by both, and no deep copy is made.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_info = this.game_info;
        builder.determine_num = this.determine_num;
        builder.determine_status = this.determine_status;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof NewGameSimpleInfo)) {
            return false;
        } else {
            NewGameSimpleInfo info = (NewGameSimpleInfo) other;
            // Unknown fields take part, so two messages with equal known fields but different
            // unknown bytes are not equal; Internal.equals lets two null fields match.
            return this.unknownFields().equals(info.unknownFields()) && Internal.equals(this.game_info, info.game_info) && Internal.equals(this.determine_num, info.determine_num) && Internal.equals(this.determine_status, info.determine_status);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed,
        // so a hash that really is zero is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field, counting null as 0: with
            // unknown-field hash u, no game_info, determine_num 3 and determine_status null, the
            // result is ((u*37+0)*37+3)*37+0.
            result = result * 37 + (this.game_info != null ? this.game_info.hashCode() : 0);
            result = result * 37 + (this.determine_num != null ? this.determine_num.hashCode() : 0);
            result = result * 37 + (this.determine_status != null ? this.determine_status.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.game_info != null) {
            builder.append(", game_info=").append(this.game_info);
        }

        if (this.determine_num != null) {
            builder.append(", determine_num=").append(this.determine_num);
        }

        if (this.determine_status != null) {
            builder.append(", determine_status=").append(this.determine_status);
        }

        // Every appended part starts with ", ", so replacing the first two characters turns that
        // separator into the header: determine_num 3 alone gives
        // "NewGameSimpleInfo{determine_num=3}". With all fields null the builder is empty, replace
        // clamps its end to length 0, and the result is "NewGameSimpleInfo{}".
        return builder.replace(0, 2, "NewGameSimpleInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_NewGameSimpleInfo extends ProtoAdapter<NewGameSimpleInfo> {
        ProtoAdapter_NewGameSimpleInfo() {
            // LENGTH_DELIMITED because a message is embedded in a parent as a length-prefixed
            // block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, NewGameSimpleInfo.class);
        }

        public int encodedSize(NewGameSimpleInfo info) {
            // Must equal the number of bytes encode writes, since length prefixes are sized from
            // it. Each present field costs a key plus a value: determine_num 5 at tag 2 is one key
            // byte and one varint byte, 2 in all, while a negative int32 takes ten value bytes.
            return (info.game_info != null ? GameSimpleInfo.ADAPTER.encodedSizeWithTag(1, info.game_info) : 0) + (info.determine_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, info.determine_num) : 0) + (info.determine_status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, info.determine_status) : 0) + info.unknownFields().size();
        }

        public void encode(ProtoWriter writer, NewGameSimpleInfo info) throws IOException {
            if (info.game_info != null) {
                GameSimpleInfo.ADAPTER.encodeWithTag(writer, 1, info.game_info);
            }

            if (info.determine_num != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, info.determine_num);
            }

            if (info.determine_status != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, info.determine_status);
            }

            // Unknown fields are written raw after the known ones, so re-encoding keeps data this
            // class cannot interpret.
            writer.writeBytes(info.unknownFields());
        }

        public NewGameSimpleInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage once nextTag reports
            // the end, which returns the reader to the enclosing message's bounds.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 means no tags remain inside this message.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A repeated tag calls the setter again, so the last occurrence wins; a
                        // second game_info replaces the first and is not merged into it.
                        builder.game_info(GameSimpleInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.determine_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.determine_status(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is kept: its wire type selects a raw adapter that reads
                        // the value, and the value is stored for encode to write back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * Returns a copy in which the nested game_info is redacted by its own adapter and all
         * unknown fields are dropped; both integers are kept as they are.
         */
        public NewGameSimpleInfo redact(NewGameSimpleInfo info) {
            Builder builder = info.newBuilder();
            if (builder.game_info != null) {
                builder.game_info = GameSimpleInfo.ADAPTER.redact(builder.game_info);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Its public fields are written directly by newBuilder and redact, and each setter returns
     * this so calls can be chained.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<NewGameSimpleInfo, Builder> {
        public Integer determine_num;
        public Integer determine_status;
        public GameSimpleInfo game_info;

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

        public NewGameSimpleInfo build() {
            // buildUnknownFields gathers the bytes added through addUnknownField(s); no field is
            // checked or defaulted, so nulls pass straight through.
            return new NewGameSimpleInfo(this.game_info, this.determine_num, this.determine_status, super.buildUnknownFields());
        }
    }
}
