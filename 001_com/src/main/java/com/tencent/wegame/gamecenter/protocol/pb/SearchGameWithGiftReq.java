/*
 * Carries a request made of a required match_words string plus optional user_id, start_index (page
 * start) and page_size (page size) as an immutable Wire protobuf message. Callers fill a Builder,
 * whose build insists on match_words. The nested adapter turns messages into bytes and back.
 * encode writes tags 1 to 4 in order and then any unknown fields, and encodedSize must add up
 * exactly what encode writes. decode feeds each tag into a fresh Builder and ends with build,
 * while newBuilder and redact copy a message back into a Builder.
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

public final class SearchGameWithGiftReq extends Message<SearchGameWithGiftReq, SearchGameWithGiftReq.Builder> {
    /**
     * One shared adapter; the constructor hands it to Message, so the base class's encoding and
     * decoding run through ProtoAdapter_SearchGameWithGiftReq below.
     */
    public static final ProtoAdapter<SearchGameWithGiftReq> ADAPTER = new ProtoAdapter_SearchGameWithGiftReq();

    private static final long serialVersionUID = 0;

    /**
     * Neither decode nor build applies these constants: a field missing from the bytes stays null
     * in the message, and readers must fall back to the default themselves.
     */
    public static final String DEFAULT_MATCH_WORDS = "";

    public static final String DEFAULT_USER_ID = "";

    public static final Integer DEFAULT_START_INDEX = 0;

    public static final Integer DEFAULT_PAGE_SIZE = 0;

    /**
     * Required: Builder.build throws when this is null, so decoding bytes that lack tag 1 fails
     * instead of producing a message.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String match_words;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    /**
     * 分页开始
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_index;

    /**
     * 分页大小
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer page_size;

    public SearchGameWithGiftReq(String match_words, String user_id, Integer start_index, Integer page_size) {
        this(match_words, user_id, start_index, page_size, ByteString.EMPTY);
    }

    /**
     * Values are stored exactly as given, with no null check here, so only Builder.build guards
     * the required field. unknownFields holds bytes for tags this class does not recognise so they
     * survive a re-encode.
     */
    public SearchGameWithGiftReq(String match_words, String user_id, Integer start_index, Integer page_size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.match_words = match_words;
        this.user_id = user_id;
        this.start_index = start_index;
        this.page_size = page_size;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.match_words = match_words;
        builder.user_id = user_id;
        builder.start_index = start_index;
        builder.page_size = page_size;
        // Carrying the unknown bytes over means a message rebuilt from this builder re-emits them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SearchGameWithGiftReq)) return false;
        SearchGameWithGiftReq o = (SearchGameWithGiftReq) other;
        // Unknown fields take part, so two messages with equal known fields but different
        // unrecognised bytes are not equal. match_words is compared directly because build
        // guarantees it is non-null.
        return unknownFields().equals(o.unknownFields())
                && match_words.equals(o.match_words)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(start_index, o.start_index)
                && Internal.equals(page_size, o.page_size);
    }

    @Override
    public int hashCode() {
        // hashCode is the cached slot inherited from Message, and 0 means not yet computed. A
        // message whose hash really works out to 0 therefore recomputes on every call. Caching
        // holds because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + match_words.hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
            result = result * 37 + (page_size != null ? page_size.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", match_words=").append(match_words);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (start_index != null) builder.append(", start_index=").append(start_index);
        if (page_size != null) builder.append(", page_size=").append(page_size);
        // Each part starts with ", ", and the first two characters are then swapped for the class
        // prefix. For example, match_words "abc" with all else null gives
        // SearchGameWithGiftReq{match_words=abc}.
        return builder.replace(0, 2, "SearchGameWithGiftReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SearchGameWithGiftReq, Builder> {
        public String match_words;

        public String user_id;

        public Integer start_index;

        public Integer page_size;

        public Builder() {
        }

        public Builder match_words(String match_words) {
            this.match_words = match_words;
            return this;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 分页开始
         */
        public Builder start_index(Integer start_index) {
            this.start_index = start_index;
            return this;
        }

        /**
         * 分页大小
         */
        public Builder page_size(Integer page_size) {
            this.page_size = page_size;
            return this;
        }

        @Override
        public SearchGameWithGiftReq build() {
            // missingRequiredFields builds the exception and this line throws it, so no message
            // with a null match_words comes out of a builder.
            if (match_words == null) {
                throw Internal.missingRequiredFields(match_words, "match_words");
            }
            return new SearchGameWithGiftReq(match_words, user_id, start_index, page_size, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SearchGameWithGiftReq extends ProtoAdapter<SearchGameWithGiftReq> {
        ProtoAdapter_SearchGameWithGiftReq() {
            super(FieldEncoding.LENGTH_DELIMITED, SearchGameWithGiftReq.class);
        }

        @Override
        public int encodedSize(SearchGameWithGiftReq value) {
            // Worked size: match_words "abc" takes key 1 byte, length 1 and data 3, so 5 bytes.
            // start_index set to 0 takes key 1 and varint 1, so 2 bytes. With nothing else set the
            // total is 7; an unset (null) field adds nothing.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.match_words)
                    + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id) : 0)
                    + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_index) : 0)
                    + (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.page_size) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SearchGameWithGiftReq value) throws IOException {
            // Null optional fields are left out entirely, but an explicit 0 is still written, so
            // the receiver can tell "set to 0" from "not sent".
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.match_words);
            if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
            if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_index);
            if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.page_size);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SearchGameWithGiftReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. If a tag appears twice, the later
            // value replaces the earlier one in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.match_words(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.start_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.page_size(ProtoAdapter.INT32.decode(reader));
                        break;
                    default: {
                        // Unrecognised tags are read with their raw wire encoding and kept on the
                        // builder, so newer senders' fields are not lost when this message is
                        // passed on.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build throws when tag 1 never arrived, so decode either returns a complete message
            // or fails.
            return builder.build();
        }

        @Override
        public SearchGameWithGiftReq redact(SearchGameWithGiftReq value) {
            Builder builder = value.newBuilder();
            // No field in this class is marked redacted, so redaction only drops the unknown
            // fields and keeps every known value.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
