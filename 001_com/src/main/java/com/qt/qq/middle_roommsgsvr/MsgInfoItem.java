/*
 * Defines an immutable protocol-buffer message record with six optional fields: an id, raw content
 * bytes, a creation time, a type, a status and a nested UserInfo, where null means the field is
 * absent. Builder gathers field values and build() creates the record. The private adapter does
 * the wire work: decoding reads tags into a Builder and then builds, and encoding writes each
 * non-null field with its tag, followed by any unknown fields kept from decoding. equals, hashCode
 * and toString all skip absent fields in the same way, and redact copies the record through
 * newBuilder.
 */
package com.qt.qq.middle_roommsgsvr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MsgInfoItem extends Message<MsgInfoItem, MsgInfoItem.Builder> {
    /**
     * Shared by every instance, since the constructor passes it to the superclass. Wire finds it
     * by reflection through the ADAPTER name.
     */
    public static final ProtoAdapter<MsgInfoItem> ADAPTER = new ProtoAdapter_MsgInfoItem();
    
    private static final long serialVersionUID = 0L;
    
    /**
     * These defaults are not applied by the constructors or by decode, so a field missing from the
     * input stays null rather than becoming 0 or empty.
     */
    public static final Integer DEFAULT_MSG_ID = Integer.valueOf(0);
    
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    
    public static final Integer DEFAULT_CREATE_TIME = Integer.valueOf(0);
    
    public static final Integer DEFAULT_MSG_TYPE = Integer.valueOf(0);
    
    public static final Integer DEFAULT_MSG_STATUS = Integer.valueOf(0);
    
    /**
     * 消息ID
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer msg_id;
    
    /**
     * 消息内容
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 2)
    public final ByteString content;
    
    /**
     * 消息创建时间
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
    public final Integer create_time;
    
    /**
     * 消息类型
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 4)
    public final Integer msg_type;
    
    /**
     * 消息状态
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 5)
    public final Integer msg_status;
    
    /**
     * 消息用户信息
     */
    @WireField(adapter = "com.qt.qq.middle_roommsgsvr.UserInfo#ADAPTER", tag = 6)
    public final UserInfo user_info;
    
    /**
     * Convenience form for records built in code, with no unknown fields attached.
     */
    public MsgInfoItem(Integer msg_id, ByteString content, Integer create_time, Integer msg_type,
            Integer msg_status, UserInfo user_info) {
        this(msg_id, content, create_time, msg_type, msg_status, user_info, ByteString.EMPTY);
    }
    
    public MsgInfoItem(Integer msg_id, ByteString content, Integer create_time, Integer msg_type,
            Integer msg_status, UserInfo user_info, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown fields, which unknownFields() returns
        // later.
        super(ADAPTER, unknownFields);
        this.msg_id = msg_id;
        this.content = content;
        this.create_time = create_time;
        this.msg_type = msg_type;
        this.msg_status = msg_status;
        this.user_info = user_info;
    }
    
    /**
     * Copies every field reference plus the unknown fields, so a build() straight after this
     * yields an equal record.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.msg_id = msg_id;
        builder.content = content;
        builder.create_time = create_time;
        builder.msg_type = msg_type;
        builder.msg_status = msg_status;
        builder.user_info = user_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MsgInfoItem)) {
            return false;
        }
        MsgInfoItem o = (MsgInfoItem) other;
        // Unknown fields are compared first, so two records with the same known fields but
        // different unrecognized data are not equal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(msg_id, o.msg_id)
                && Internal.equals(content, o.content)
                && Internal.equals(create_time, o.create_time)
                && Internal.equals(msg_type, o.msg_type)
                && Internal.equals(msg_status, o.msg_status)
                && Internal.equals(user_info, o.user_info);
    }
    
    @Override
    public int hashCode() {
        // hashCode is a cache field inherited from Message, where 0 means not yet computed. A
        // record whose real hash is 0 is simply recomputed on each call, which gives the same
        // result because the fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the field's hash, or 0 for a null field. For
            // example, with empty unknown fields (hash h), msg_id 5 and the rest null, the result
            // is h times 37 to the sixth power plus 5 times 37 to the fifth power.
            result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
            result = result * 37 + (msg_status != null ? msg_status.hashCode() : 0);
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (msg_id != null) {
            builder.append(", msg_id=").append(msg_id);
        }
        if (content != null) {
            builder.append(", content=").append(content);
        }
        if (create_time != null) {
            builder.append(", create_time=").append(create_time);
        }
        if (msg_type != null) {
            builder.append(", msg_type=").append(msg_type);
        }
        if (msg_status != null) {
            builder.append(", msg_status=").append(msg_status);
        }
        if (user_info != null) {
            builder.append(", user_info=").append(user_info);
        }
        // Each present field adds a leading ", ", and the first two characters are swapped for the
        // prefix. With only msg_id 5 the text ", msg_id=5" becomes "MsgInfoItem{msg_id=5}". With
        // every field null the builder is empty, replace clamps the end index to 0, and the result
        // is "MsgInfoItem{}".
        return builder.replace(0, 2, "MsgInfoItem{").append('}').toString();
    }
    
    /**
     * Fields are public and mutable, and each setter returns this for chaining. No field is
     * checked or required at build time.
     */
    public static final class Builder extends Message.Builder<MsgInfoItem, Builder> {
        public Integer msg_id;
        
        public ByteString content;
        
        public Integer create_time;
        
        public Integer msg_type;
        
        public Integer msg_status;
        
        public UserInfo user_info;
        
        public Builder() {
        }
        
        /**
         * 消息ID
         */
        public Builder msg_id(Integer msg_id) {
            this.msg_id = msg_id;
            return this;
        }
        
        /**
         * 消息内容
         */
        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }
        
        /**
         * 创建时间
         */
        public Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }
        
        /**
         * 消息类型
         */
        public Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }
        
        /**
         * 消息状态
         */
        public Builder msg_status(Integer msg_status) {
            this.msg_status = msg_status;
            return this;
        }
        
        /**
         * 消息用户信息
         */
        public Builder user_info(UserInfo user_info) {
            this.user_info = user_info;
            return this;
        }
        
        @Override
        public MsgInfoItem build() {
            // buildUnknownFields packs the fields added through addUnknownField, such as those
            // added by decode, into the new record.
            return new MsgInfoItem(msg_id, content, create_time, msg_type, msg_status, user_info, super.buildUnknownFields());
        }
    }
    
    private static final class ProtoAdapter_MsgInfoItem extends ProtoAdapter<MsgInfoItem> {
        ProtoAdapter_MsgInfoItem() {
            // LENGTH_DELIMITED because the record is nested in other messages as a length-prefixed
            // block.
            super(FieldEncoding.LENGTH_DELIMITED, MsgInfoItem.class);
        }
        
        @Override
        public int encodedSize(MsgInfoItem value) {
            // Adds up each present field's tag and value size, plus the raw size of the unknown
            // fields. For example, msg_id 5 alone costs one byte for tag 1 and one byte for the
            // varint, so 2.
            return (value.msg_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.msg_id) : 0)
                    + (value.content != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.content) : 0)
                    + (value.create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.create_time) : 0)
                    + (value.msg_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.msg_type) : 0)
                    + (value.msg_status != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.msg_status) : 0)
                    + (value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(6, value.user_info) : 0)
                    + value.unknownFields().size();
        }
        
        @Override
        public void encode(ProtoWriter writer, MsgInfoItem value) throws IOException {
            // Fields go out in tag order 1 to 6, and null fields are left out entirely, matching
            // encodedSize.
            if (value.msg_id != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.msg_id);
            }
            if (value.content != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.content);
            }
            if (value.create_time != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.create_time);
            }
            if (value.msg_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.msg_type);
            }
            if (value.msg_status != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.msg_status);
            }
            if (value.user_info != null) {
                UserInfo.ADAPTER.encodeWithTag(writer, 6, value.user_info);
            }
            // Unknown fields are written back as raw bytes after the known ones, which keeps
            // unrecognized data through a decode-encode round trip.
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public MsgInfoItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage marks this nested message's bounds and must be given
            // back to endMessage once reading is done.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. If a tag repeats, the later value
            // replaces the earlier one, because each setter overwrites its field.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.msg_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.content(ProtoAdapter.BYTES.decode(reader)); break;
                    case 3: builder.create_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.msg_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.msg_status(ProtoAdapter.UINT32.decode(reader)); break;
                    case 6: builder.user_info(UserInfo.ADAPTER.decode(reader)); break;
                    // Any other tag has its encoding peeked and its raw value read, so the reader
                    // moves past it and the value is kept for re-encoding.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
        
        @Override
        public MsgInfoItem redact(MsgInfoItem value) {
            Builder builder = value.newBuilder();
            // Only the nested user info is passed to its own redact, and the scalar and content
            // fields are copied unchanged.
            if (builder.user_info != null) builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
            // Unknown fields are dropped from the redacted copy, so its encoding holds only the
            // six known tags.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
