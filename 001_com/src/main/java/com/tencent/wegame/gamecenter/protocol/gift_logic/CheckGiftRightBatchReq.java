/*
 * Holds a batch request made of a string uid and an ordered list of CheckRightGiftInfo entries,
 * serialised through Wire. The list needs the most care. The Builder starts with an empty mutable
 * list that decode appends to directly. build hands that list to the constructor, which stores it
 * through Internal.immutableCopyOf, and newBuilder returns a fresh mutable copy for editing.
 * equals, hashCode and toString use the stored list without null checks, while uid may be null.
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
import java.util.List;

import okio.ByteString;

public final class CheckGiftRightBatchReq extends Message<CheckGiftRightBatchReq, CheckGiftRightBatchReq.Builder> {
    public static final ProtoAdapter<CheckGiftRightBatchReq> ADAPTER = new ProtoAdapter_CheckGiftRightBatchReq();

    private static final long serialVersionUID = 0L;

    /**
     * Empty-string reference value; a decoded request without tag 1 keeps uid null instead.
     */
    public static final String DEFAULT_UID = "";

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
    )
    public final String uid;

    /**
     * Repeated field: each element is written as its own tag-2 entry, in list order.
     */
    @WireField(
        adapter = "com.tencent.protocol.gift_logic.CheckRightGiftInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        tag = 2
    )
    public final List<CheckRightGiftInfo> gift_list;

    public CheckGiftRightBatchReq(String uid, List<CheckRightGiftInfo> gift_list) {
        this(uid, gift_list, ByteString.EMPTY);
    }

    public CheckGiftRightBatchReq(String uid, List<CheckRightGiftInfo> gift_list,
                                  ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        // Stored through immutableCopyOf, so a caller's later changes to the list passed in do not
        // alter the built message.
        this.gift_list = Internal.immutableCopyOf("gift_list", gift_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        // copyOf gives the builder its own mutable list, so adding to builder.gift_list leaves
        // this message untouched.
        builder.gift_list = Internal.copyOf("gift_list", gift_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CheckGiftRightBatchReq)) return false;
        CheckGiftRightBatchReq o = (CheckGiftRightBatchReq) other;
        // List equality goes element by element and depends on order, so the same gifts in another
        // order compare unequal; unknown bytes also count.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && gift_list.equals(o.gift_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            // The list hash depends on order as well, which keeps hashCode consistent with equals.
            result = result * 37 + gift_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        // An empty list is left out, just as a null uid is, so a bare request prints as
        // "CheckGiftRightBatchReq{}".
        if (!gift_list.isEmpty()) builder.append(", gift_list=").append(gift_list);
        return builder.replace(0, 2, "CheckGiftRightBatchReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CheckGiftRightBatchReq, Builder> {
        public String uid;

        public List<CheckRightGiftInfo> gift_list;

        public Builder() {
            // Starts with a mutable list because decode appends to it directly instead of going
            // through the setter.
            gift_list = Internal.newMutableList();
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder gift_list(List<CheckRightGiftInfo> gift_list) {
            // Rejects null elements up front, then stores the caller's list itself, so changes the
            // caller makes to that list before build still reach the message.
            Internal.checkElementsNotNull(gift_list);
            this.gift_list = gift_list;
            return this;
        }

        @Override
        public CheckGiftRightBatchReq build() {
            return new CheckGiftRightBatchReq(uid, gift_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CheckGiftRightBatchReq extends ProtoAdapter<CheckGiftRightBatchReq> {
        ProtoAdapter_CheckGiftRightBatchReq() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckGiftRightBatchReq.class);
        }

        @Override
        public int encodedSize(CheckGiftRightBatchReq value) {
            // asRepeated sizes each element as a tag, a length prefix and the body, and an empty
            // list adds 0; two elements of 4 and 6 bytes cost (1+1+4)+(1+1+6)=14.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + CheckRightGiftInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.gift_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CheckGiftRightBatchReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            // Writes every element, in order, after uid and before the unknown bytes.
            CheckRightGiftInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.gift_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CheckGiftRightBatchReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag-2 entry appends one element, so decoded order follows wire order;
                    // unlike uid, repeated entries add up instead of overwriting each other.
                    case 2: builder.gift_list.add(CheckRightGiftInfo.ADAPTER.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        // Unrecognised tags are kept with their wire type so that a round trip
                        // preserves them.
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public CheckGiftRightBatchReq redact(CheckGiftRightBatchReq value) {
            Builder builder = value.newBuilder();
            // Each element is replaced in the builder's copied list by CheckRightGiftInfo's
            // redacted form, so redaction reaches the nested entries while the original message
            // keeps its list; uid is kept.
            Internal.redactElements(builder.gift_list, CheckRightGiftInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
