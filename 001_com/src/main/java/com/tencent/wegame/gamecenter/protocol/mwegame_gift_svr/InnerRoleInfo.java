/*
 * Protobuf message with five optional strings and one optional int32 (tag 3), encoded and decoded
 * by the Wire runtime through its nested adapter. Decoding fills a Builder from the tags read and
 * then builds the message. Encoding and size calculation visit the same fields in tag order, skip
 * nulls, and append any unknown-field bytes kept from decoding. newBuilder copies a message back
 * into a Builder, and redact uses it to strip the unknown fields while keeping all six declared
 * values.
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

import okio.ByteString;

public final class InnerRoleInfo extends Message<InnerRoleInfo, InnerRoleInfo.Builder> {
    /**
     * Shared codec that both constructors pass to the Message base class.
     */
    public static final ProtoAdapter<InnerRoleInfo> ADAPTER = new ProtoAdapter_InnerRoleInfo();

    public static final String DEFAULT_AREA = "";

    public static final String DEFAULT_OPENID = "";

    public static final Integer DEFAULT_PARTITION = 0;

    public static final String DEFAULT_PLATID = "";

    public static final String DEFAULT_ROLEID = "";

    public static final String DEFAULT_ROLE_NAME = "";
    private static final long serialVersionUID = 0L;

    /**
     * Declarations are alphabetical while tags run roleid 1, role_name 2, partition 3, area 4,
     * platid 5, openid 6; the annotations, not declaration order, fix the wire layout. Null means
     * absent.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String area;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String openid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer partition;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String platid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String roleid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String role_name;

    /**
     * Builds a message with no unknown fields by supplying ByteString.EMPTY.
     */
    public InnerRoleInfo(String roleid, String role_name, Integer partition, String area, String platid, String openid) {
        this(roleid, role_name, partition, area, platid, openid, ByteString.EMPTY);
    }

    /**
     * Used by Builder.build with the unknown bytes collected there; encode writes these bytes back
     * after the declared fields.
     */
    public InnerRoleInfo(String roleid, String role_name, Integer partition, String area, String platid, String openid, ByteString byteString) {
        super(ADAPTER, byteString);
        this.roleid = roleid;
        this.role_name = role_name;
        this.partition = partition;
        this.area = area;
        this.platid = platid;
        this.openid = openid;
    }

    /**
     * Copies all six fields and the unknown bytes, so building the result gives a message equal to
     * this one.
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

    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InnerRoleInfo)) {
            return false;
        }
        InnerRoleInfo innerRoleInfo = (InnerRoleInfo) obj;
        // Unknown fields count toward equality, so a message decoded with an extra undeclared tag
        // differs from one built with the same six values.
        if (!(unknownFields().equals(innerRoleInfo.unknownFields()) && Internal.equals(this.roleid, innerRoleInfo.roleid) && Internal.equals(this.role_name, innerRoleInfo.role_name) && Internal.equals(this.partition, innerRoleInfo.partition) && Internal.equals(this.area, innerRoleInfo.area) && Internal.equals(this.platid, innerRoleInfo.platid) && Internal.equals(this.openid, innerRoleInfo.openid))) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // Reuses the hash cached in the base class's hashCode field; a computed hash of exactly 0
        // looks like not yet computed and is recalculated on each call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int platidHash = 0;
        // Folds the unknown-field hash and the first four fields in tag order with multiplier 37,
        // a null field contributing 0; platid and openid are folded in the same way below.
        int hashCode = ((((((((unknownFields().hashCode() * 37) + (this.roleid != null ? this.roleid.hashCode() : 0)) * 37) + (this.role_name != null ? this.role_name.hashCode() : 0)) * 37) + (this.partition != null ? this.partition.hashCode() : 0)) * 37) + (this.area != null ? this.area.hashCode() : 0)) * 37;
        if (this.platid != null) {
            platidHash = this.platid.hashCode();
        }
        int result = ((hashCode + platidHash) * 37) + (this.openid != null ? this.openid.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.roleid != null) {
            sb.append(", roleid=");
            sb.append(this.roleid);
        }
        if (this.role_name != null) {
            sb.append(", role_name=");
            sb.append(this.role_name);
        }
        if (this.partition != null) {
            sb.append(", partition=");
            sb.append(this.partition);
        }
        if (this.area != null) {
            sb.append(", area=");
            sb.append(this.area);
        }
        if (this.platid != null) {
            sb.append(", platid=");
            sb.append(this.platid);
        }
        if (this.openid != null) {
            sb.append(", openid=");
            sb.append(this.openid);
        }
        // Replaces the leading ", " with the class name and brace; with all fields null the buffer
        // is empty and the result is InnerRoleInfo{}.
        StringBuilder replace = sb.replace(0, 2, "InnerRoleInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Mutable staging object for decode and for callers; public fields and chained setters write
     * the same slots, and unset fields stay null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<InnerRoleInfo, Builder> {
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

        /**
         * Copies the builder's current values and unknown fields into a new message, which holds
         * its own final references, so later builder changes do not affect it.
         */
        public InnerRoleInfo build() {
            return new InnerRoleInfo(this.roleid, this.role_name, this.partition, this.area, this.platid, this.openid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_InnerRoleInfo extends ProtoAdapter<InnerRoleInfo> {
        ProtoAdapter_InnerRoleInfo() {
            // LENGTH_DELIMITED: when nested, this message is framed by its tag and the byte count
            // from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, InnerRoleInfo.class);
        }

        /**
         * Must match exactly what encode writes. Example: roleid "abc" costs 5 bytes (tag byte,
         * length byte, three UTF-8 bytes) and partition 7 costs 2 (tag byte, one varint byte). A
         * negative partition costs 11, since int32 negatives are written as 10-byte varints.
         */
        public int encodedSize(InnerRoleInfo innerRoleInfo) {
            int openidSize = 0;
            int encodedSizeWithTag = (innerRoleInfo.roleid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, innerRoleInfo.roleid) : 0) + (innerRoleInfo.role_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, innerRoleInfo.role_name) : 0) + (innerRoleInfo.partition != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, innerRoleInfo.partition) : 0) + (innerRoleInfo.area != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, innerRoleInfo.area) : 0) + (innerRoleInfo.platid != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, innerRoleInfo.platid) : 0);
            if (innerRoleInfo.openid != null) {
                openidSize = ProtoAdapter.STRING.encodedSizeWithTag(6, innerRoleInfo.openid);
            }
            return encodedSizeWithTag + openidSize + innerRoleInfo.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, InnerRoleInfo innerRoleInfo) throws IOException {
            if (innerRoleInfo.roleid != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, innerRoleInfo.roleid);
            }
            if (innerRoleInfo.role_name != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, innerRoleInfo.role_name);
            }
            if (innerRoleInfo.partition != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, innerRoleInfo.partition);
            }
            if (innerRoleInfo.area != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, innerRoleInfo.area);
            }
            if (innerRoleInfo.platid != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, innerRoleInfo.platid);
            }
            if (innerRoleInfo.openid != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, innerRoleInfo.openid);
            }
            // Unknown bytes are appended after the declared fields in the form decode stored them.
            protoWriter.writeBytes(innerRoleInfo.unknownFields());
        }

        public InnerRoleInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 from nextTag marks the end of this message, and endMessage must receive the
                // token from beginMessage before the builder is built.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.roleid(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 2) {
                    builder.role_name(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 3) {
                    builder.partition(ProtoAdapter.INT32.decode(protoReader));
                } else if (nextTag == 4) {
                    builder.area(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 5) {
                    builder.platid(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag != 6) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.openid(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }

        /**
         * Removes only the unknown fields; all declared values are kept as they are.
         */
        public InnerRoleInfo redact(InnerRoleInfo innerRoleInfo) {
            Builder newBuilder = innerRoleInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
