/*
 * Defines a Wire protobuf message with two optional string fields, key (tag 1) and value (tag 2),
 * plus the adapter that sizes, encodes, decodes and redacts it. Decoding fills a Builder tag by
 * tag and keeps any unrecognized tag as an unknown field, and build() packs those bytes together
 * with the two strings into an immutable instance. Encoding writes only the non-null strings and
 * then replays the unknown bytes, so a decode-encode round trip keeps fields this class does not
 * know. equals and hashCode both include the unknown fields, and hashCode is cached in the field
 * inherited from Message.
 */
package com.tencent.wegame.user.protocol.report;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ValueItem extends Message<ValueItem, ValueItem.Builder> {
    /**
     * Shared codec for this type; Message uses it for serialization, and the constructor passes it
     * to super.
     */
    public static final ProtoAdapter<ValueItem> ADAPTER = new ProtoAdapter_ValueItem();
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String key;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String value;

    private static final class ProtoAdapter_ValueItem extends ProtoAdapter<ValueItem> {
        ProtoAdapter_ValueItem() {
            super(FieldEncoding.LENGTH_DELIMITED, ValueItem.class);
        }

        @Override
        public int encodedSize(ValueItem valueItem) {
            int i = 0;
            // The size must match exactly what encode writes: each non-null string with its tag,
            // plus the raw unknown bytes, and 0 for a null field.
            int encodedSizeWithTag = valueItem.key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, valueItem.key) : 0;
            if (valueItem.value != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(2, valueItem.value);
            }
            return encodedSizeWithTag + i + valueItem.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, ValueItem valueItem) throws IOException {
            if (valueItem.key != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, valueItem.key);
            }
            if (valueItem.value != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, valueItem.value);
            }
            // Unknown fields go last, so known fields always come first in the output.
            protoWriter.writeBytes(valueItem.unknownFields());
        }

        @Override
        public ValueItem decode(ProtoReader protoReader) throws IOException {
            Builder newBuilder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // The reader returns -1 once the message's bytes are used up.
                if (nextTag == -1) {
                    break;
                } else if (nextTag == 1) {
                    newBuilder.key(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    newBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    newBuilder.value(ProtoAdapter.STRING.decode(protoReader));
                }
            }
            // Closes the nested message started by beginMessage; the two calls must stay paired
            // around the loop.
            protoReader.endMessage(beginMessage);
            return newBuilder.build();
        }

        @Override
        public ValueItem redact(ValueItem valueItem) {
            // Redaction only drops unknown fields; key and value are copied through unchanged.
            Builder newBuilder = valueItem.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ValueItem, Builder> {
        public String key;
        public String value;

        public Builder key(String str) {
            this.key = str;
            return this;
        }

        public Builder value(String str) {
            this.value = str;
            return this;
        }

        public ValueItem build() {
            // Collects unknown fields added during decode or by newBuilder into the new instance.
            return new ValueItem(this.key, this.value, super.buildUnknownFields());
        }
    }

    public ValueItem(String str, String str2) {
        this(str, str2, ByteString.EMPTY);
    }

    /**
     * A null string means the field is absent: it is neither encoded nor shown by toString.
     */
    public ValueItem(String str, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.key = str;
        this.value = str2;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.key = this.key;
        builder.value = this.value;
        // Carries unknown fields over, so a rebuilt copy still encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueItem)) {
            return false;
        }
        ValueItem other = (ValueItem) obj;
        if (!unknownFields().equals(other.unknownFields()) || !Internal.equals(this.key, other.key) || !Internal.equals(this.value, other.value)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Zero means not yet computed; an object whose hash really is 0 recomputes it on every
        // call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (((unknownFields().hashCode() * 37) + (this.key != null ? this.key.hashCode() : 0)) * 37) + (this.value != null ? this.value.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.key != null) {
            sb.append(", key=");
            sb.append(this.key);
        }
        if (this.value != null) {
            sb.append(", value=");
            sb.append(this.value);
        }
        // The first two characters are the leading ", ", which is swapped for the prefix; key "a"
        // with null value gives "ValueItem{key=a}", and both null give "ValueItem{}".
        StringBuilder replace = sb.replace(0, 2, "ValueItem{");
        replace.append('}');
        return replace.toString();
    }
}
