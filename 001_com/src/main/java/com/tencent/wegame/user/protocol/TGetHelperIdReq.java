/*
 * Models a request that carries a list of user entries, each an optional uid and an optional user
 * type, as nested Wire protocol buffer messages. The outer ADAPTER writes each UidInfo as its own
 * length-delimited field under tag 1. Its decode hands every such field to UidInfo.ADAPTER and
 * appends the result in arrival order. Both message types keep unrecognised tags as unknown
 * fields, re-emit them on encode and include them in equals and hashCode. Neither Builder enforces
 * required fields, so build() succeeds even when the list is empty or every string is null.
 */
package com.tencent.wegame.user.protocol;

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

public final class TGetHelperIdReq extends Message<TGetHelperIdReq, TGetHelperIdReq.Builder> {
    public static final ProtoAdapter<TGetHelperIdReq> ADAPTER = new ProtoAdapter_TGetHelperIdReq();

    private static final long serialVersionUID = 0L;

    /**
     * A repeated field: it may be empty, but toString, equals and hashCode call methods on it
     * without a null check.
     */
    @WireField(
            tag = 1,
            adapter = "com.tencent.wegame.user.protocol.TGetHelperIdReq$UidInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<UidInfo> syb_user_list;

    public TGetHelperIdReq(List<UidInfo> syb_user_list) {
        this(syb_user_list, ByteString.EMPTY);
    }

    public TGetHelperIdReq(List<UidInfo> syb_user_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Routes the list through Internal.immutableCopyOf under the field name used in its error
        // messages.
        this.syb_user_list = Internal.immutableCopyOf("syb_user_list", syb_user_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the Builder a list obtained from Internal.copyOf, which decode-style appends and
        // redact then work on.
        builder.syb_user_list = Internal.copyOf("syb_user_list", syb_user_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TGetHelperIdReq)) return false;
        TGetHelperIdReq o = (TGetHelperIdReq) other;
        // List equality is element by element and order-sensitive, so the same entries in another
        // order make the messages unequal.
        return unknownFields().equals(o.unknownFields())
                && syb_user_list.equals(o.syb_user_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + syb_user_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list appends nothing. replace(0, 2, ...) on an empty builder clamps the end to
        // 0 and just inserts the prefix, giving TGetHelperIdReq{}.
        if (!syb_user_list.isEmpty()) builder.append(", syb_user_list=").append(syb_user_list);
        return builder.replace(0, 2, "TGetHelperIdReq{").append('}').toString();
    }

    /**
     * One user entry. Both fields are optional, so any combination of null uid and null user_type
     * builds successfully.
     */
    public static final class UidInfo extends Message<UidInfo, UidInfo.Builder> {
        public static final ProtoAdapter<UidInfo> ADAPTER = new ProtoAdapter_UidInfo();

        private static final long serialVersionUID = 0L;

        public static final String DEFAULT_UID = "";

        public static final String DEFAULT_USER_TYPE = "";

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String uid;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String user_type;

        public UidInfo(String uid, String user_type) {
            this(uid, user_type, ByteString.EMPTY);
        }

        public UidInfo(String uid, String user_type, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.uid = uid;
            this.user_type = user_type;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.uid = uid;
            builder.user_type = user_type;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof UidInfo)) return false;
            UidInfo o = (UidInfo) other;
            // Internal.equals is used for both fields because either may be null, and two nulls
            // compare equal.
            return unknownFields().equals(o.unknownFields())
                    && Internal.equals(uid, o.uid)
                    && Internal.equals(user_type, o.user_type);
        }

        @Override
        public int hashCode() {
            // hashCode is the cache field from Message, where 0 means not computed yet. A null
            // field contributes 0 to the factor-37 fold.
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (uid != null ? uid.hashCode() : 0);
                result = result * 37 + (user_type != null ? user_type.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (uid != null) builder.append(", uid=").append(uid);
            if (user_type != null) builder.append(", user_type=").append(user_type);
            // With both fields null, nothing is appended and the result is UidInfo{}, because
            // replace clamps its end to the empty length.
            return builder.replace(0, 2, "UidInfo{").append('}').toString();
        }

        private static final class ProtoAdapter_UidInfo extends ProtoAdapter<UidInfo> {
            ProtoAdapter_UidInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, UidInfo.class);
            }

            @Override
            public int encodedSize(UidInfo value) {
                // Example: uid "a" with no user_type costs 1 key + 1 length + 1 byte = 3.
                return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                        + (value.user_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_type) : 0)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, UidInfo value) throws IOException {
                if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
                if (value.user_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_type);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public UidInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                // nextTag returns -1 at the entry's end. A repeated uid or user_type tag keeps the
                // last value.
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        case 1:
                            builder.uid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.user_type(ProtoAdapter.STRING.decode(reader));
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

            @Override
            public UidInfo redact(UidInfo value) {
                // Nothing is marked redacted, so only the unknown bytes are removed.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<UidInfo, Builder> {
            public String uid;

            public String user_type;

            public Builder() {
            }

            public Builder uid(String uid) {
                this.uid = uid;
                return this;
            }

            public Builder user_type(String user_type) {
                this.user_type = user_type;
                return this;
            }

            @Override
            public UidInfo build() {
                // No required fields, so this never throws for missing values.
                return new UidInfo(uid, user_type, super.buildUnknownFields());
            }
        }
    }

    private static final class ProtoAdapter_TGetHelperIdReq extends ProtoAdapter<TGetHelperIdReq> {
        ProtoAdapter_TGetHelperIdReq() {
            super(FieldEncoding.LENGTH_DELIMITED, TGetHelperIdReq.class);
        }

        @Override
        public int encodedSize(TGetHelperIdReq value) {
            // Each element is sized as a separate tag-1 field with a length prefix. One entry with
            // uid "a" is 1 key + 1 length + 3 inner bytes = 5.
            return UidInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.syb_user_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TGetHelperIdReq value) throws IOException {
            // Writes one tag-1 field per element in list order, then the unknown bytes.
            UidInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.syb_user_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TGetHelperIdReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Every tag-1 occurrence decodes one whole UidInfo and appends it. This
                        // relies on the Builder constructor having created the list.
                        builder.syb_user_list.add(UidInfo.ADAPTER.decode(reader));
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

        @Override
        public TGetHelperIdReq redact(TGetHelperIdReq value) {
            Builder builder = value.newBuilder();
            // Runs UidInfo's redact on each element of the builder's list, which strips the
            // unknown bytes of every entry, before the outer unknown bytes are cleared.
            Internal.redactElements(builder.syb_user_list, UidInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<TGetHelperIdReq, Builder> {
        public List<UidInfo> syb_user_list;

        public Builder() {
            // Starts with an empty mutable list so that decode can append without first assigning
            // one.
            syb_user_list = Internal.newMutableList();
        }

        public Builder syb_user_list(List<UidInfo> syb_user_list) {
            // Each element must be non-null. The caller's list is then held by reference, so
            // changes the caller makes to it before build() are seen.
            Internal.checkElementsNotNull(syb_user_list);
            this.syb_user_list = syb_user_list;
            return this;
        }

        @Override
        public TGetHelperIdReq build() {
            // An empty list is accepted, giving a message that encodes only its unknown bytes.
            return new TGetHelperIdReq(syb_user_list, super.buildUnknownFields());
        }
    }
}
