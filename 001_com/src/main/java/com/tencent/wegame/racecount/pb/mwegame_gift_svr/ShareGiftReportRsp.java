/*
 * Holds one reply as an immutable message with an int32 result code and a string error message,
 * and converts it to and from protobuf bytes through the Wire library. To change a value, call
 * newBuilder, which copies the fields and any unrecognized bytes, set fields on the Builder, then
 * call build. The nested adapter is the only codec. Encoding writes the non-null fields and then
 * the kept unknown bytes. Decoding fills a Builder tag by tag and then builds the message. equals,
 * hashCode and toString all treat a null field as absent, not as its default.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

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
 * mwegame_gift_svr.ShareGiftReport 回包
 */
public final class ShareGiftReportRsp extends Message<ShareGiftReportRsp, ShareGiftReportRsp.Builder> {
    public static final ProtoAdapter<ShareGiftReportRsp> ADAPTER = new ProtoAdapter_ShareGiftReportRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructors nor the decoder apply DEFAULT_RESULT or DEFAULT_ERR_MSG, so a field
     * missing from the input stays null and a caller that wants the default must put it in.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERR_MSG = "";

    /**
     * 返回码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    /**
     * 错误消息
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String err_msg;

    public ShareGiftReportRsp(Integer result, String err_msg) {
        this(result, err_msg, ByteString.EMPTY);
    }

    /**
     * unknownFields holds tags this class does not know, so they survive a decode and re-encode.
     * The two-argument constructor passes ByteString.EMPTY for it.
     */
    public ShareGiftReportRsp(Integer result, String err_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        // Copying the unknown bytes lets a message rebuilt without changes compare equal to its
        // source and encode to the same bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ShareGiftReportRsp)) return false;
        ShareGiftReportRsp o = (ShareGiftReportRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(err_msg, o.err_msg);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose real hash is 0 is recomputed on every call, which gives the same answer
        // because all its fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        // Each present field is appended with a leading ", ", and the first two characters are
        // then swapped for the class prefix. With only result=0 set this gives
        // "ShareGiftReportRsp{result=0}". With nothing set, replace on the empty builder gives
        // "ShareGiftReportRsp{}".
        return builder.replace(0, 2, "ShareGiftReportRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ShareGiftReportRsp, Builder> {
        public Integer result;

        public String err_msg;

        /**
         * 返回码
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 错误消息
         */
        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        @Override
        public ShareGiftReportRsp build() {
            return new ShareGiftReportRsp(result, err_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ShareGiftReportRsp extends ProtoAdapter<ShareGiftReportRsp> {
        ProtoAdapter_ShareGiftReportRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, ShareGiftReportRsp.class);
        }

        @Override
        public int encodedSize(ShareGiftReportRsp value) {
            // The size counts a field's tag and value only when it is non-null, then adds the raw
            // unknown bytes, so it matches exactly what encode writes.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ShareGiftReportRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            // Unknown fields are always written after the known ones, so re-encoding can change
            // their position relative to the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ShareGiftReportRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the bounds that beginMessage set. If a tag appears
            // twice, the builder setter keeps the later value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognized tag is read with the raw adapter for its wire encoding
                        // and kept in the builder, not skipped.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            // endMessage needs the token from beginMessage so the reader can restore the outer
            // limit when this message is nested.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ShareGiftReportRsp redact(ShareGiftReportRsp value) {
            // Redaction here only clears unknown fields, because neither known field is marked as
            // redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
