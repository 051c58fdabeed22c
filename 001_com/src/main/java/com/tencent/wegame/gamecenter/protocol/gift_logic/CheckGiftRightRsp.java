/*
 * Holds an immutable reply with an integer result, has_right and status plus a 64-bit got_time,
 * and converts it to and from protocol buffer bytes through the Wire library. ADAPTER decodes by
 * reading tags into a Builder and then calling build, and it encodes by writing each non-null
 * field under its tag. Each field is optional and stays null when absent, and tags this class does
 * not know are carried along as unknown bytes. equals, hashCode and toString all run over the four
 * fields in the same fixed order: result, has_right, status, got_time.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CheckGiftRightRsp extends Message<CheckGiftRightRsp, CheckGiftRightRsp.Builder> {
    public static final ProtoAdapter<CheckGiftRightRsp> ADAPTER = new ProtoAdapter_CheckGiftRightRsp();
    /**
     * These defaults are not applied by build or decode, so a reply that omits has_right decodes
     * with has_right null rather than 0.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_HAS_RIGHT = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_GOT_TIME = 0L;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer result;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer has_right;
    /**
     * got_time is declared before status but holds tag 4, so it comes last both on the wire and in
     * the constructor's parameter order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public final Long got_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer status;

    public CheckGiftRightRsp(Integer result, Integer has_right, Integer status, Long got_time) {
        this(result, has_right, status, got_time, ByteString.EMPTY);
    }

    /**
     * Arguments follow tag order (result, has_right, status, got_time) even though the fields are
     * declared in a different order; swapping the Integer arguments compiles but mislabels the
     * data.
     */
    public CheckGiftRightRsp(Integer result, Integer has_right, Integer status, Long got_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.has_right = has_right;
        this.status = status;
        this.got_time = got_time;
    }

    /**
     * Copies every field and the unknown bytes, so the returned Builder rebuilds an equal reply
     * unless it is changed.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.has_right = this.has_right;
        builder.status = this.status;
        builder.got_time = this.got_time;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CheckGiftRightRsp)) {
            return false;
        }
        CheckGiftRightRsp o = (CheckGiftRightRsp) other;
        // Unknown bytes take part in the comparison, and Internal.equals treats two nulls as
        // equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.result, o.result) && Internal.equals(this.has_right, o.has_right) && Internal.equals(this.status, o.status) && Internal.equals(this.got_time, o.got_time)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        // A cached value of 0 means not yet computed, so only a nonzero hash is reused; the fields
        // are final, so the cache never goes stale.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2 = unknownFields().hashCode() * 37;
        // Accumulates ((((u*37+result)*37+has_right)*37+status)*37+got_time), where null counts as
        // 0; Long.hashCode folds got_time's high and low 32 bits together.
        int i2 = (hashCode2 + (this.result != null ? this.result.hashCode() : 0)) * 37;
        if (this.has_right != null) {
            hashCode2 = this.has_right.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (i2 + hashCode2) * 37;
        int i3;
        if (this.status != null) {
            i3 = this.status.hashCode();
        } else {
            i3 = 0;
        }
        hashCode2 = (hashCode2 + i3) * 37;
        if (this.got_time != null) {
            i = this.got_time.hashCode();
        }
        hashCode2 += i;
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }
        if (this.has_right != null) {
            builder.append(", has_right=").append(this.has_right);
        }
        if (this.status != null) {
            builder.append(", status=").append(this.status);
        }
        if (this.got_time != null) {
            builder.append(", got_time=").append(this.got_time);
        }
        // Each present field starts with ", ", so the first two characters are replaced by the
        // prefix. For example, result 0 alone gives CheckGiftRightRsp{result=0}, and no fields at
        // all gives CheckGiftRightRsp{}.
        StringBuilder replace = builder.replace(0, 2, "CheckGiftRightRsp{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_CheckGiftRightRsp extends ProtoAdapter<CheckGiftRightRsp> {
        ProtoAdapter_CheckGiftRightRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckGiftRightRsp.class);
        }

        /**
         * Must equal the byte count that encode writes. got_time uses an INT64 varint: 1000000000
         * needs 5 varint bytes plus a 1-byte key, for 6, while any negative value needs 10 varint
         * bytes plus the key.
         */
        public int encodedSize(CheckGiftRightRsp value) {
            int i;
            int i2 = 0;
            if (value.result != null) {
                i = ProtoAdapter.INT32.encodedSizeWithTag(1, value.result);
            } else {
                i = 0;
            }
            if (value.has_right != null) {
                i += ProtoAdapter.INT32.encodedSizeWithTag(2, value.has_right);
            }
            if (value.status != null) {
                i += ProtoAdapter.INT32.encodedSizeWithTag(3, value.status);
            }
            if (value.got_time != null) {
                i2 = ProtoAdapter.INT64.encodedSizeWithTag(4, value.got_time);
            }
            return (i + i2) + value.unknownFields().size();
        }

        /**
         * Fields go out in tag order, skipping null ones, and the unknown bytes are written last.
         */
        public void encode(ProtoWriter writer, CheckGiftRightRsp value) throws IOException {
            if (value.result != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            }
            if (value.has_right != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.has_right);
            }
            if (value.status != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status);
            }
            if (value.got_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.got_time);
            }
            writer.writeBytes(value.unknownFields());
        }

        public CheckGiftRightRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be passed to endMessage after the loop so that reading
            // resumes in the enclosing message.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 at the end of this message. If a tag arrives more than once,
                // the later setter call replaces the earlier value.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.has_right(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.got_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is decoded raw by its wire encoding and stored, so a
                        // later encode reproduces it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Removes only the unknown bytes; result, has_right, status and got_time pass through
         * unchanged.
         */
        public CheckGiftRightRsp redact(CheckGiftRightRsp value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Filled by decode or by callers through chained setters that return this; any field left null
     * is absent in the built reply.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<CheckGiftRightRsp, Builder> {
        public Long got_time;
        public Integer has_right;
        public Integer result;
        public Integer status;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder has_right(Integer has_right) {
            this.has_right = has_right;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder got_time(Long got_time) {
            this.got_time = got_time;
            return this;
        }

        public CheckGiftRightRsp build() {
            // Passes the fields in constructor order and attaches the collected unknown bytes.
            return new CheckGiftRightRsp(this.result, this.has_right, this.status, this.got_time, super.buildUnknownFields());
        }
    }
}
