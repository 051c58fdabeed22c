/*
 * Carries one role's identity, five strings and an INT32 partition, as an immutable Wire protobuf
 * message. The nested adapter turns bytes into a Builder tag by tag and calls build. It turns a
 * message back into bytes by writing non-null fields in tag order, followed by any unrecognized
 * bytes it kept. Its size method and its write method count and emit the same pieces, because the
 * size serves as the length prefix when this message is nested. equals and hashCode include the
 * unknown bytes; toString lists only present known fields.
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

public final class InnerRoleInfo extends Message<InnerRoleInfo, InnerRoleInfo.Builder> {
    public static final ProtoAdapter<InnerRoleInfo> ADAPTER;

    /**
     * String defaults are empty strings, and only partition has a numeric default. Nothing in
     * build or decoding copies these into absent fields, which stay null.
     */
    public static final String DEFAULT_AREA = "";

    public static final String DEFAULT_OPENID = "";

    public static final Integer DEFAULT_PARTITION;

    public static final String DEFAULT_PLATID = "";

    public static final String DEFAULT_ROLEID = "";

    public static final String DEFAULT_ROLE_NAME = "";

    private static final long serialVersionUID = 0L;

    /**
     * Tags, not declaration order, decide the wire layout: area is written fourth and openid sixth
     * even though they are declared first here.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String area;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String openid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer partition;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String platid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String roleid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String role_name;

    static {
        // ADAPTER must exist before any constructor runs, because the constructors pass it to
        // Message. The static block sets it at class initialization.
        ADAPTER = new ProtoAdapter_InnerRoleInfo();
        DEFAULT_PARTITION = Integer.valueOf(0);
    }

    /**
     * Shortcut for callers without unrecognized data. Null for any argument means that field is
     * absent.
     */
    public InnerRoleInfo(String roleid, String role_name, Integer partition, String area, String platid, String openid) {
        this(roleid, role_name, partition, area, platid, openid, ByteString.EMPTY);
    }

    /**
     * No validation: empty strings and negative partitions are stored as given.
     */
    public InnerRoleInfo(String roleid, String role_name, Integer partition, String area, String platid, String openid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.roleid = roleid;
        this.role_name = role_name;
        this.partition = partition;
        this.area = area;
        this.platid = platid;
        this.openid = openid;
    }

    /**
     * Returns a Builder preloaded with every field and the unknown bytes, the usual way to derive
     * a modified copy.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.roleid = this.roleid;
        builder.role_name = this.role_name;
        builder.partition = this.partition;
        builder.area = this.area;
        builder.platid = this.platid;
        builder.openid = this.openid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof InnerRoleInfo)) {
            return false;
        }
        InnerRoleInfo o = (InnerRoleInfo) other;
        // Compares the unknown bytes first and then each field, so identical known fields with
        // differing unrecognized data compare unequal.
        if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.roleid, o.roleid) && Internal.equals(this.role_name, o.role_name) && Internal.equals(this.partition, o.partition) && Internal.equals(this.area, o.area) && Internal.equals(this.platid, o.platid) && Internal.equals(this.openid, o.openid))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        // Cached in Message's hashCode field after the first computation. A true result of 0 is
        // recomputed every time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Seeds with the unknown bytes' hash. Then, for roleid, role_name, partition, area, platid
        // and openid in turn, it multiplies by 37 and adds the field's hash, or 0 when the field
        // is null.
        int result2 = (unknownFields().hashCode() * 37) + (this.roleid != null ? this.roleid.hashCode() : 0);
        if (this.role_name != null) {
            hashCode = this.role_name.hashCode();
        } else {
            hashCode = 0;
        }
        result2 = ((result2 * 37) + hashCode) * 37;
        if (this.partition != null) {
            hashCode = this.partition.hashCode();
        } else {
            hashCode = 0;
        }
        result2 += hashCode;
        result2 *= 37;
        if (this.area != null) {
            hashCode = this.area.hashCode();
        } else {
            hashCode = 0;
        }
        result2 = ((result2 + hashCode) * 37) + (this.platid != null ? this.platid.hashCode() : 0);
        result2 *= 37;
        if (this.openid != null) {
            i = this.openid.hashCode();
        }
        result = result2 + i;
        this.hashCode = result;
        return result;
    }

    /**
     * Null fields are left out of the text, and every present field brings its own leading ", ".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.roleid != null) {
            builder.append(", roleid=").append(this.roleid);
        }
        if (this.role_name != null) {
            builder.append(", role_name=").append(this.role_name);
        }
        if (this.partition != null) {
            builder.append(", partition=").append(this.partition);
        }
        if (this.area != null) {
            builder.append(", area=").append(this.area);
        }
        if (this.platid != null) {
            builder.append(", platid=").append(this.platid);
        }
        if (this.openid != null) {
            builder.append(", openid=").append(this.openid);
        }
        // Swaps the leading ", " for the prefix: roleid "r1" and partition 3 give
        // "InnerRoleInfo{roleid=r1, partition=3}". With nothing set, the output is
        // "InnerRoleInfo{}".
        return builder.replace(0, 2, "InnerRoleInfo{").append('}').toString();
    }

    /**
     * The Object-typed overrides only cast and forward to the typed helpers below.
     */
    private static final class ProtoAdapter_InnerRoleInfo extends ProtoAdapter {
        @Override
        public Object decode(ProtoReader reader) throws IOException {
            return readMessage(reader);
        }

        @Override
        public void encode(ProtoWriter writer, Object o) throws IOException {
            writeMessage(writer, (InnerRoleInfo) o);
        }

        @Override
        public int encodedSize(Object o) {
            return computeEncodedSize((InnerRoleInfo) o);
        }

        @Override
        public Object redact(Object o) {
            return redactMessage((InnerRoleInfo) o);
        }

        ProtoAdapter_InnerRoleInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, InnerRoleInfo.class);
        }

        /**
         * Total bytes writeMessage will produce. roleid "r1" is key 1 + length 1 + 2 bytes = 4,
         * and partition 5 is key 1 + varint 1 = 2, so those two give 6, plus the size of the
         * unknown bytes. A negative partition takes 10 varint bytes under INT32 encoding.
         */
        public int computeEncodedSize(InnerRoleInfo info) {
            int i = info.roleid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, info.roleid) : 0;
            int i1 = (info.role_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, info.role_name) : 0) + i
                    + (info.partition != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, info.partition) : 0)
                    + (info.area != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, info.area) : 0);
            return (info.platid != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, info.platid) : 0) + i1
                    + (info.openid != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, info.openid) : 0)
                    + info.unknownFields().size();
        }

        /**
         * Any field left null is not written, so on decode it comes back null. An empty string, by
         * contrast, is written and comes back empty.
         */
        public void writeMessage(ProtoWriter writer, InnerRoleInfo info) throws IOException {
            if (info.roleid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, info.roleid);
            }
            if (info.role_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, info.role_name);
            }
            if (info.partition != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, info.partition);
            }
            if (info.area != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, info.area);
            }
            if (info.platid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, info.platid);
            }
            if (info.openid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, info.openid);
            }
            // The unrecognized bytes go last, unchanged, so a message passed through this class
            // keeps fields it cannot read.
            writer.writeBytes(info.unknownFields());
        }

        public InnerRoleInfo readMessage(ProtoReader reader) throws IOException {
            InnerRoleInfo.Builder builder = new InnerRoleInfo.Builder();
            // The token is handed back to endMessage once the loop ends; the two calls bracket
            // this message's bytes.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 marks the end of this message's bytes, and an empty input leaves all six
                // fields null.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // Repeated tags are accepted: each decode replaces whatever the Builder
                        // held for that field.
                        builder.roleid(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 2:
                        builder.role_name(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 3:
                        builder.partition(ProtoAdapter.INT32.decode(reader));
                        continue;
                    case 4:
                        builder.area(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 5:
                        builder.platid(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 6:
                        builder.openid(ProtoAdapter.STRING.decode(reader));
                        continue;
                    default:
                        // keep fields this version does not know about
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                        continue;
                }
            }
            reader.endMessage(beginMessage);
            return builder.build();
        }

        /**
         * Produces a copy that keeps all six fields, identifiers included, and discards only the
         * unknown bytes.
         */
        public InnerRoleInfo redactMessage(InnerRoleInfo info) {
            InnerRoleInfo.Builder builder = info.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Holds values while a message is assembled. Its fields are public and may be set directly as
     * well as through the chaining setters.
     */
    public static final class Builder extends Message.Builder<InnerRoleInfo, InnerRoleInfo.Builder> {
        public String area;
        public String openid;
        public Integer partition;
        public String platid;
        public String role_name;
        public String roleid;

        public Builder roleid(String roleid) {
            this.roleid = roleid;
            return this;
        }

        public Builder role_name(String role_name) {
            this.role_name = role_name;
            return this;
        }

        public Builder partition(Integer partition) {
            this.partition = partition;
            return this;
        }

        public Builder area(String area) {
            this.area = area;
            return this;
        }

        public Builder platid(String platid) {
            this.platid = platid;
            return this;
        }

        public Builder openid(String openid) {
            this.openid = openid;
            return this;
        }

        @Override
        public InnerRoleInfo build() {
            // Passes the six values and the collected unknown bytes to the full constructor, so
            // unset fields become null in the message.
            return new InnerRoleInfo(roleid, role_name, partition, area, platid, openid, super.buildUnknownFields());
        }
    }
}
