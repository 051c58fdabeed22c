/*
 * Defines an immutable Wire protobuf message that carries an integer result, a gift_id, a
 * thirdplat_ret and an err_msg, each of which may be null to mean absent. It is built from a
 * constructor or the nested Builder, and newBuilder() copies it back for edits. The private
 * adapter works out the size, writes, reads and redacts it. Tags that decode() does not recognise
 * are kept as raw unknownFields, so re-encoding does not lose them.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DeliverGiftRsp extends Message<DeliverGiftRsp, DeliverGiftRsp.Builder> {
    /**
     * There is one adapter instance, passed to super by the constructor and used to read and write
     * this message, including when it is nested.
     */
    public static final ProtoAdapter<DeliverGiftRsp> ADAPTER = new ProtoAdapter_DeliverGiftRsp();


    /**
     * None of these defaults are applied by the constructors, build() or decode(), so an absent
     * field stays null rather than 0 or "".
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final Integer DEFAULT_GIFT_ID = 0;

    public static final Integer DEFAULT_THIRDPLAT_RET = 0;

    public static final String DEFAULT_ERR_MSG = "";
    private static final long serialVersionUID = 0L;

    /**
     * Tags 1 to 4 and their adapters fix the wire layout shared with the peer; renumbering breaks
     * decoding on either side.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer thirdplat_ret;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String err_msg;

    public DeliverGiftRsp(Integer result, Integer gift_id, Integer thirdplat_ret, String err_msg) {
        this(result, gift_id, thirdplat_ret, err_msg, ByteString.EMPTY);
    }

    /**
     * Unknown bytes passed here come back out of encode() after the known fields.
     */
    public DeliverGiftRsp(Integer result, Integer gift_id, Integer thirdplat_ret, String err_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.gift_id = gift_id;
        this.thirdplat_ret = thirdplat_ret;
        this.err_msg = err_msg;
    }

    @Override
    public Builder newBuilder() {
        // Copies all four fields and the unknown bytes, so build() on the result gives an equal
        // message.
        Builder builder = new Builder();
        builder.result = result;
        builder.gift_id = gift_id;
        builder.thirdplat_ret = thirdplat_ret;
        builder.err_msg = err_msg;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DeliverGiftRsp)) return false;
        DeliverGiftRsp o = (DeliverGiftRsp) other;
        // Nulls compare equal only to nulls, so a result of null differs from a result of 0.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(gift_id, o.gift_id)
                && Internal.equals(thirdplat_ret, o.thirdplat_ret)
                && Internal.equals(err_msg, o.err_msg);
    }

    @Override
    public int hashCode() {
        // The local variable shadows the result field, so the field is read as this.result. The
        // hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
            result = result * 37 + (thirdplat_ret != null ? thirdplat_ret.hashCode() : 0);
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed. For example, result 0 with err_msg "x" gives
        // DeliverGiftRsp{result=0, err_msg=x}, because replace(0, 2, ...) swaps the first ", " for
        // the class name.
        if (result != null) builder.append(", result=").append(result);
        if (gift_id != null) builder.append(", gift_id=").append(gift_id);
        if (thirdplat_ret != null) builder.append(", thirdplat_ret=").append(thirdplat_ret);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        return builder.replace(0, 2, "DeliverGiftRsp{").append('}').toString();
    }

    /**
     * The setters return this for chaining, and build() does not check that any field is set.
     */
    public static final class Builder extends Message.Builder<DeliverGiftRsp, Builder> {
        public Integer result;

        public Integer gift_id;

        public Integer thirdplat_ret;

        public String err_msg;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder thirdplat_ret(Integer thirdplat_ret) {
            this.thirdplat_ret = thirdplat_ret;
            return this;
        }

        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        @Override
        public DeliverGiftRsp build() {
            // super.buildUnknownFields() supplies the bytes added by decode() or copied in by
            // newBuilder().
            return new DeliverGiftRsp(result, gift_id, thirdplat_ret, err_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DeliverGiftRsp extends ProtoAdapter<DeliverGiftRsp> {
        ProtoAdapter_DeliverGiftRsp() {
            // LENGTH_DELIMITED makes an enclosing message write this one with a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, DeliverGiftRsp.class);
        }

        @Override
        public int encodedSize(DeliverGiftRsp value) {
            // The sum must match encode() byte for byte, so the same null checks and tags are
            // used, plus the size of the raw unknown bytes.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
                    + (value.thirdplat_ret != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.thirdplat_ret) : 0)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.err_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DeliverGiftRsp value) throws IOException {
            // Fields go out in tag order, skipping nulls, and the stored unknown bytes are
            // appended last.
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
            if (value.thirdplat_ret != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.thirdplat_ret);
            if (value.err_msg != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.err_msg);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeliverGiftRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage() must be handed to endMessage(), which closes this
            // message's bounds once nextTag() returns -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag overwrites the earlier value, so the last one on the wire
                        // is kept.
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.gift_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.thirdplat_ret(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.err_msg(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        // An unrecognised tag is decoded by its wire type and kept, so it is
                        // written back on re-encode.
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
        public DeliverGiftRsp redact(DeliverGiftRsp value) {
            // There are no nested message fields to redact, so only the unknown fields are dropped
            // and all four known fields are copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
