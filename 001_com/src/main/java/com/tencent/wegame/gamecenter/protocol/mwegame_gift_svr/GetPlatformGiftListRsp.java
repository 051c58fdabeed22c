/*
 * Holds a reply carrying a result code, an error message, a next index and a list of gift entries,
 * and converts it to and from protobuf through Wire. The nested adapter writes the three scalar
 * fields when non-null, then each list element under tag 4. decode reverses this by appending
 * every tag-4 element it meets to the builder's list before build. The Builder starts with an
 * empty mutable list and the constructor stores an immutable copy, so equals, hashCode and
 * toString use the list without a null check. Unrecognized tags are kept in unknownFields and
 * written back on encode.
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
import java.util.List;

import okio.ByteString;

public final class GetPlatformGiftListRsp extends Message<GetPlatformGiftListRsp, GetPlatformGiftListRsp.Builder> {
    /**
     * Shared adapter passed to the superclass; each list element is handled in turn by
     * OutterGiftShowInfo.ADAPTER.
     */
    public static final ProtoAdapter<GetPlatformGiftListRsp> ADAPTER = new ProtoAdapter_GetPlatformGiftListRsp();

    /**
     * As in the request types, build and decode never apply these defaults, so an absent scalar
     * stays null.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERR_MSG = "";

    public static final Integer DEFAULT_NEXT_INDEX = 0;

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer result;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String err_msg;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer next_index;

    @WireField(adapter = "com.tencent.protocol.mwegame_gift_svr.OutterGiftShowInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public final List<OutterGiftShowInfo> platform_gift_infos;

    public GetPlatformGiftListRsp(Integer result, String err_msg, Integer next_index, List<OutterGiftShowInfo> platform_gift_infos) {
        this(result, err_msg, next_index, platform_gift_infos, ByteString.EMPTY);
    }

    public GetPlatformGiftListRsp(Integer result, String err_msg, Integer next_index, List<OutterGiftShowInfo> platform_gift_infos, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        this.next_index = next_index;
        // The stored list is an immutable copy, separate from the argument, so later edits to the
        // caller's list, including a builder's list, do not reach this message.
        this.platform_gift_infos = Internal.immutableCopyOf("platform_gift_infos", platform_gift_infos);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        builder.next_index = next_index;
        // The builder gets a mutable copy because the message's own list cannot be changed, and
        // decode and callers add to the builder's list.
        builder.platform_gift_infos = Internal.copyOf("platform_gift_infos", platform_gift_infos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetPlatformGiftListRsp)) return false;
        GetPlatformGiftListRsp o = (GetPlatformGiftListRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(err_msg, o.err_msg)
                && Internal.equals(next_index, o.next_index)
                && platform_gift_infos.equals(o.platform_gift_infos);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
            // The list hash folds in every element, so the first call walks the whole list once;
            // after that the cached value is returned.
            result = result * 37 + platform_gift_infos.hashCode();
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        if (next_index != null) builder.append(", next_index=").append(next_index);
        // An empty list is left out just as a null scalar is; for example, result=0 with no gifts
        // prints GetPlatformGiftListRsp{result=0}.
        if (!platform_gift_infos.isEmpty()) builder.append(", platform_gift_infos=").append(platform_gift_infos);
        return builder.replace(0, 2, "GetPlatformGiftListRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_GetPlatformGiftListRsp extends ProtoAdapter<GetPlatformGiftListRsp> {
        ProtoAdapter_GetPlatformGiftListRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetPlatformGiftListRsp.class);
        }

        public int encodedSize(GetPlatformGiftListRsp value) {
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_index) : 0)
                    + OutterGiftShowInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.platform_gift_infos)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetPlatformGiftListRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_index);
            // Writes one tag-4 record per element in list order, which is the order decode
            // rebuilds; nothing is written for an empty list.
            OutterGiftShowInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.platform_gift_infos);
            writer.writeBytes(value.unknownFields());
        }

        public GetPlatformGiftListRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.err_msg(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.next_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        // Each tag-4 record holds a single element, so it is appended rather than
                        // assigned; this relies on the Builder constructor having created the
                        // list.
                        builder.platform_gift_infos.add(OutterGiftShowInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public GetPlatformGiftListRsp redact(GetPlatformGiftListRsp value) {
            Builder builder = value.newBuilder();
            // Redacts each gift element with its own adapter inside the builder's copy, so the
            // reply passed in keeps its elements as they were.
            Internal.redactElements(builder.platform_gift_infos, OutterGiftShowInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetPlatformGiftListRsp, Builder> {
        public Integer result;

        public String err_msg;

        public Integer next_index;

        /**
         * Starts as an empty mutable list. The setter below stores the caller's list itself, not a
         * copy, so edits to that list show up here until build copies it.
         */
        public List<OutterGiftShowInfo> platform_gift_infos;

        public Builder() {
            platform_gift_infos = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder next_index(Integer next_index) {
            this.next_index = next_index;
            return this;
        }

        public Builder platform_gift_infos(List<OutterGiftShowInfo> platform_gift_infos) {
            // Checks that no element is null before storing the list, because encode and decode
            // handle elements without a null check.
            Internal.checkElementsNotNull(platform_gift_infos);
            this.platform_gift_infos = platform_gift_infos;
            return this;
        }

        public GetPlatformGiftListRsp build() {
            // The constructor makes the immutable copy, so this builder's list stays usable and
            // its later changes do not touch the built reply.
            return new GetPlatformGiftListRsp(result, err_msg, next_index, platform_gift_infos, super.buildUnknownFields());
        }
    }
}
