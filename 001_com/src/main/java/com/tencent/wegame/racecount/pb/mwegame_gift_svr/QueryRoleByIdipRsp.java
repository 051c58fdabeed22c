/*
 * Defines an immutable Wire protobuf response message with an optional int32 result code under tag
 * 1 and a repeated list of GameRoleInfo entries under tag 2, together with its adapter and
 * builder. Decoding fills a Builder whose list is mutable, and the constructor then freezes that
 * list; newBuilder hands back a mutable copy. encodedSize and encode use the same null check and
 * the same repeated adapter, so size and bytes agree. Unrecognised tags are kept through decode
 * and written back after the known fields.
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
import java.util.List;

import okio.ByteString;

public final class QueryRoleByIdipRsp extends Message<QueryRoleByIdipRsp, QueryRoleByIdipRsp.Builder> {
    public static final ProtoAdapter<QueryRoleByIdipRsp> ADAPTER = new ProtoAdapter_QueryRoleByIdipRsp();
    /**
     * A missing tag 1 is not replaced with this value; result stays null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer result;
    @WireField(
            adapter = "com.tencent.protocol.mwegame_gift_svr.GameRoleInfo#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 2
    )
    public final List<GameRoleInfo> role;

    public QueryRoleByIdipRsp(Integer result, List<GameRoleInfo> role) {
        this(result, role, ByteString.EMPTY);
    }

    public QueryRoleByIdipRsp(Integer result, List<GameRoleInfo> role, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // Copies into an unmodifiable list and rejects a null list, so the message is unaffected
        // by later changes to the source list.
        this.role = Internal.immutableCopyOf("role", role);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        // The builder receives its own mutable copy, so editing it leaves this message intact.
        builder.role = Internal.copyOf("role", this.role);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof QueryRoleByIdipRsp)) {
            return false;
        } else {
            QueryRoleByIdipRsp o = (QueryRoleByIdipRsp) other;
            // Equality also requires equal unknown fields and element-by-element equal role lists
            // in the same order.
            return unknownFields().equals(o.unknownFields()) && Internal.equals(this.result, o.result) && this.role.equals(o.role);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // A cached value of 0 is treated as uncomputed, so a true hash of 0 is recomputed each
        // call with the same result.
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37 + (this.result != null ? this.result
                    .hashCode() : 0);
            result = result * 37 + this.role.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }

        if (!this.role.isEmpty()) {
            builder.append(", role=").append(this.role);
        }

        // e.g. result=0 with an empty role list gives "QueryRoleByIdipRsp{result=0}"; an empty
        // list is never printed.
        return builder.replace(0, 2, "QueryRoleByIdipRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_QueryRoleByIdipRsp extends ProtoAdapter<QueryRoleByIdipRsp> {
        ProtoAdapter_QueryRoleByIdipRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, QueryRoleByIdipRsp.class);
        }

        public int encodedSize(QueryRoleByIdipRsp value) {
            // An absent result adds 0; each role element adds its own tag, length and body, so an
            // empty list contributes nothing.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0) + GameRoleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.role) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, QueryRoleByIdipRsp value) throws IOException {
            if (value.result != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            }

            // Writes each element as its own tag-2 field in list order.
            GameRoleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.role);
            writer.writeBytes(value.unknownFields());
        }

        public QueryRoleByIdipRsp decode(ProtoReader reader) throws IOException {
            QueryRoleByIdipRsp.Builder builder = new QueryRoleByIdipRsp.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 signals the end of this message's bytes.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // Appends once per tag-2 occurrence, keeping wire order; duplicates are
                        // kept, not merged.
                        builder.role.add(GameRoleInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded by wire type and kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public QueryRoleByIdipRsp redact(QueryRoleByIdipRsp value) {
            QueryRoleByIdipRsp.Builder builder = value.newBuilder();
            // Redacts each role element in place on the builder's copy, keeps result, and drops
            // unknown fields.
            Internal.redactElements(builder.role, GameRoleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<QueryRoleByIdipRsp, QueryRoleByIdipRsp.Builder> {
        public Integer result;
        public List<GameRoleInfo> role;

        public Builder() {
            // An empty mutable list, so decode can add roles directly.
            this.role = Internal.newMutableList();
        }

        public QueryRoleByIdipRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public QueryRoleByIdipRsp.Builder role(List<GameRoleInfo> role) {
            // Throws on a null list or any null element; the given list is stored as is and only
            // copied by build.
            Internal.checkElementsNotNull(role);
            this.role = role;
            return this;
        }

        public QueryRoleByIdipRsp build() {
            return new QueryRoleByIdipRsp(this.result, this.role, super.buildUnknownFields());
        }
    }
}
