/*
 * Defines a protobuf response message for the Wire runtime: an optional int32 result (tag 1), a
 * repeated list of nested QQInfo entries (tag 2) and a repeated int64 list other_uin (tag 3).
 * QQInfo is itself a message holding an optional uin and two byte-string fields. Each message
 * class has a private ProtoAdapter that turns it into wire bytes and back, and a mutable Builder
 * that decode fills field by field and then freezes with build(). Tags the adapters do not know
 * are kept as unknown fields, so encoding a decoded message writes them out again.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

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
 * Instances cannot change once built; change one by going through newBuilder(), editing the
 * builder and calling build().
 */
public final class GetUserQQFriendRsp extends Message<GetUserQQFriendRsp, GetUserQQFriendRsp.Builder> {
    /**
     * The one adapter shared by every instance; the Message base class is handed it in the
     * constructor and uses it for encoding.
     */
    public static final ProtoAdapter<GetUserQQFriendRsp> ADAPTER = new ProtoAdapter_GetUserQQFriendRsp();
    private static final long serialVersionUID = 0;
    /**
     * Decoding never applies this default: a message without tag 1 keeps result as null, and
     * encode and encodedSize then skip the field.
     */
    public static final Integer DEFAULT_RESULT = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer result;
    /**
     * Repeated fields are never null after construction; an absent tag gives an empty list.
     */
    @WireField(
            adapter = "com.tencent.protocol.game_relate_svr_protos.GetUserQQFriendRsp$QQInfo#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 2
    )
    public final List<GetUserQQFriendRsp.QQInfo> qq_list;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED,
            tag = 3
    )
    public final List<Long> other_uin;

    public GetUserQQFriendRsp(Integer result, List<GetUserQQFriendRsp.QQInfo> qq_list, List<Long> other_uin) {
        this(result, qq_list, other_uin, ByteString.EMPTY);
    }

    /**
     * Both lists are copied into immutable lists here, so a list the caller changes later does not
     * alter this message. Wire's copy rejects a null list or a null element.
     */
    public GetUserQQFriendRsp(Integer result, List<GetUserQQFriendRsp.QQInfo> qq_list, List<Long> other_uin, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.qq_list = Internal.immutableCopyOf("qq_list", qq_list);
        this.other_uin = Internal.immutableCopyOf("other_uin", other_uin);
    }

    /**
     * The builder gets mutable copies of the lists, so adding to builder.qq_list does not touch
     * this message.
     */
    public GetUserQQFriendRsp.Builder newBuilder() {
        GetUserQQFriendRsp.Builder builder = new GetUserQQFriendRsp.Builder();
        builder.result = this.result;
        builder.qq_list = Internal.copyOf("qq_list", this.qq_list);
        builder.other_uin = Internal.copyOf("other_uin", this.other_uin);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetUserQQFriendRsp)) {
            return false;
        } else {
            GetUserQQFriendRsp o = (GetUserQQFriendRsp) other;
            // Unknown fields count toward equality, so two messages with the same known fields but
            // different extra tags are not equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result, o.result) && this.qq_list.equals(o.qq_list) && this.other_uin.equals(o.other_uin);
        }
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
     * hash that truly comes out as 0 is simply recomputed on each call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + this.qq_list.hashCode();
            result = result * 37 + this.other_uin.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Null and empty fields are left out. Each part starts with ", " so the first two characters
     * can be swapped for the prefix at the end.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }

        if (!this.qq_list.isEmpty()) {
            builder.append(", qq_list=").append(this.qq_list);
        }

        if (!this.other_uin.isEmpty()) {
            builder.append(", other_uin=").append(this.other_uin);
        }

        // With result 5 and both lists empty, ", result=5" becomes "GetUserQQFriendRsp{result=5}".
        // With nothing set, replace on the empty builder still works and yields
        // "GetUserQQFriendRsp{}".
        return builder.replace(0, 2, "GetUserQQFriendRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_GetUserQQFriendRsp extends ProtoAdapter<GetUserQQFriendRsp> {
        ProtoAdapter_GetUserQQFriendRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUserQQFriendRsp.class);
        }

        /**
         * This must match encode exactly, with the same null check on result and the same fields.
         * The size is used to write the length prefix of an embedded message, so any mismatch
         * corrupts the framing.
         */
        public int encodedSize(GetUserQQFriendRsp value) {
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0) + GetUserQQFriendRsp.QQInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.qq_list) + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(3, value.other_uin) + value.unknownFields().size();
        }

        /**
         * Fields are written in tag order, then the raw unknown-field bytes, so unknown data goes
         * back out unchanged after the known fields.
         */
        public void encode(ProtoWriter writer, GetUserQQFriendRsp value) throws IOException {
            if (value.result != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            }

            GetUserQQFriendRsp.QQInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.qq_list);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 3, value.other_uin);
            writer.writeBytes(value.unknownFields());
        }

        public GetUserQQFriendRsp decode(ProtoReader reader) throws IOException {
            GetUserQQFriendRsp.Builder builder = new GetUserQQFriendRsp.Builder();
            // The token from beginMessage must be passed back to endMessage, which closes this
            // message's length-limited scope, including when the message is nested inside another
            // one.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the current message's bytes are used up; only then is
                // the builder frozen into an immutable message.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A scalar tag that appears more than once overwrites the earlier value,
                        // so the last occurrence wins.
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // Each occurrence of tag 2 adds one element, so list order follows the
                        // order of the input.
                        builder.qq_list.add(GetUserQQFriendRsp.QQInfo.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.other_uin.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, so a field this class does not know survives a decode and encode
                        // round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Only the nested entries and the unknown fields are redacted; result and other_uin are
         * kept as they are. Each QQInfo is passed through its own adapter's redact.
         */
        public GetUserQQFriendRsp redact(GetUserQQFriendRsp value) {
            GetUserQQFriendRsp.Builder builder = value.newBuilder();
            Internal.redactElements(builder.qq_list, GetUserQQFriendRsp.QQInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * This builder is not thread-safe and may be reused, because build() copies the lists each
     * time.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GetUserQQFriendRsp, GetUserQQFriendRsp.Builder> {
        public Integer result;
        public List<GetUserQQFriendRsp.QQInfo> qq_list;
        public List<Long> other_uin;

        /**
         * Both lists start empty and mutable, so decode can add to them straight away without
         * setters.
         */
        public Builder() {
            this.qq_list = Internal.newMutableList();
            this.other_uin = Internal.newMutableList();
        }

        public GetUserQQFriendRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * The given list is stored as it is, not copied; the copy happens in build(). Wire's check
         * throws if the list or any element is null.
         */
        public GetUserQQFriendRsp.Builder qq_list(List<GetUserQQFriendRsp.QQInfo> qq_list) {
            Internal.checkElementsNotNull(qq_list);
            this.qq_list = qq_list;
            return this;
        }

        public GetUserQQFriendRsp.Builder other_uin(List<Long> other_uin) {
            Internal.checkElementsNotNull(other_uin);
            this.other_uin = other_uin;
            return this;
        }

        /**
         * Unknown fields collected by addUnknownField during decode are turned into bytes here.
         */
        public GetUserQQFriendRsp build() {
            return new GetUserQQFriendRsp(this.result, this.qq_list, this.other_uin, super.buildUnknownFields());
        }
    }

    /**
     * Unlike the outer message, every field here is a scalar or bytes, so none needs copying in
     * the constructor; ByteString values are immutable.
     */
    public static final class QQInfo extends Message<GetUserQQFriendRsp.QQInfo, GetUserQQFriendRsp.QQInfo.Builder> {
        public static final ProtoAdapter<GetUserQQFriendRsp.QQInfo> ADAPTER = new GetUserQQFriendRsp.QQInfo.ProtoAdapter_QQInfo();
        private static final long serialVersionUID = 0;
        public static final Long DEFAULT_UIN = 0L;
        /**
         * These defaults are set in the static block further down. Like DEFAULT_RESULT they are
         * never applied on decode, so an absent head or nick stays null.
         */
        public static final ByteString DEFAULT_HEAD;
        public static final ByteString DEFAULT_NICK;
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                tag = 1
        )
        public final Long uin;
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BYTES",
                tag = 2
        )
        public final ByteString head;
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BYTES",
                tag = 3
        )
        public final ByteString nick;

        public QQInfo(Long uin, ByteString head, ByteString nick) {
            this(uin, head, nick, ByteString.EMPTY);
        }

        /**
         * Any of uin, head and nick may be null; null means the field was absent and is not
         * encoded.
         */
        public QQInfo(Long uin, ByteString head, ByteString nick, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.uin = uin;
            this.head = head;
            this.nick = nick;
        }

        public GetUserQQFriendRsp.QQInfo.Builder newBuilder() {
            GetUserQQFriendRsp.QQInfo.Builder builder = new GetUserQQFriendRsp.QQInfo.Builder();
            builder.uin = this.uin;
            builder.head = this.head;
            builder.nick = this.nick;
            builder.addUnknownFields(this.unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof GetUserQQFriendRsp.QQInfo)) {
                return false;
            } else {
                GetUserQQFriendRsp.QQInfo o = (GetUserQQFriendRsp.QQInfo) other;
                // Null-tolerant comparison: two entries that both lack the same field still count
                // as equal on that field.
                return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.uin, o.uin) && Internal.equals(this.head, o.head) && Internal.equals(this.nick, o.nick);
            }
        }

        /**
         * Same caching scheme as the outer hashCode, with null fields adding 0 at their step.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = this.unknownFields().hashCode();
                result = result * 37 + (this.uin != null ? this.uin.hashCode() : 0);
                result = result * 37 + (this.head != null ? this.head.hashCode() : 0);
                result = result * 37 + (this.nick != null ? this.nick.hashCode() : 0);
                this.hashCode = result;
            }

            return result;
        }

        /**
         * For head and nick, the ByteString's own toString form is printed, not decoded text.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.uin != null) {
                builder.append(", uin=").append(this.uin);
            }

            if (this.head != null) {
                builder.append(", head=").append(this.head);
            }

            if (this.nick != null) {
                builder.append(", nick=").append(this.nick);
            }

            return builder.replace(0, 2, "QQInfo{").append('}').toString();
        }

        static {
            DEFAULT_HEAD = ByteString.EMPTY;
            DEFAULT_NICK = ByteString.EMPTY;
        }

        private static final class ProtoAdapter_QQInfo extends ProtoAdapter<GetUserQQFriendRsp.QQInfo> {
            ProtoAdapter_QQInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, GetUserQQFriendRsp.QQInfo.class);
            }

            /**
             * Each of the three fields is counted only when non-null, which mirrors the checks in
             * encode.
             */
            public int encodedSize(GetUserQQFriendRsp.QQInfo value) {
                return (value.uin != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.uin) : 0) + (value.head != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.head) : 0) + (value.nick != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.nick) : 0) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, GetUserQQFriendRsp.QQInfo value) throws IOException {
                if (value.uin != null) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uin);
                }

                if (value.head != null) {
                    ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.head);
                }

                if (value.nick != null) {
                    ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.nick);
                }

                writer.writeBytes(value.unknownFields());
            }

            /**
             * Same loop as the outer decode: the last value for each tag wins, and unknown tags
             * are kept.
             */
            public GetUserQQFriendRsp.QQInfo decode(ProtoReader reader) throws IOException {
                GetUserQQFriendRsp.QQInfo.Builder builder = new GetUserQQFriendRsp.QQInfo.Builder();
                long token = reader.beginMessage();

                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            builder.uin(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 2:
                            builder.head(ProtoAdapter.BYTES.decode(reader));
                            break;
                        case 3:
                            builder.nick(ProtoAdapter.BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }

            /**
             * No field here is marked redacted, so only the unknown fields are dropped; uin, head
             * and nick are kept.
             */
            public GetUserQQFriendRsp.QQInfo redact(GetUserQQFriendRsp.QQInfo value) {
                GetUserQQFriendRsp.QQInfo.Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Starts with every field null, so a QQInfo built without setters has all three fields
         * absent.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<GetUserQQFriendRsp.QQInfo, GetUserQQFriendRsp.QQInfo.Builder> {
            public Long uin;
            public ByteString head;
            public ByteString nick;

            public Builder() {
            }

            public GetUserQQFriendRsp.QQInfo.Builder uin(Long uin) {
                this.uin = uin;
                return this;
            }

            public GetUserQQFriendRsp.QQInfo.Builder head(ByteString head) {
                this.head = head;
                return this;
            }

            public GetUserQQFriendRsp.QQInfo.Builder nick(ByteString nick) {
                this.nick = nick;
                return this;
            }

            /**
             * The ByteStrings are passed on without copying, which works because they cannot be
             * changed.
             */
            public GetUserQQFriendRsp.QQInfo build() {
                return new GetUserQQFriendRsp.QQInfo(this.uin, this.head, this.nick, super.buildUnknownFields());
            }
        }
    }
}
