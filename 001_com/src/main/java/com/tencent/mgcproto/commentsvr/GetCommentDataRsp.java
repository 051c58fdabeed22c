/*
 * Defines an immutable Wire protobuf response message with thirteen fields. Only the UINT32 result
 * is required; the others are optional scalars, strings, a byte payload and a repeated list of
 * PicInfo messages. Construction either goes straight through the public constructor or through
 * Builder.build(), which checks required fields first and then delegates to that constructor and
 * records the builder. equals compares all thirteen fields, and hashCode mixes them with a factor
 * of 37 and caches the result in the inherited hashCode field. Of all the fields, only pic_info
 * receives list-specific handling: immutableCopyOf in the constructor, copyOf in the copying
 * builder and checkForNulls in its setter.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetCommentDataRsp extends Message {
    /**
     * These defaults are never assigned to the fields: a field the sender omitted, or the builder
     * never set, reads as null in the message, and callers must fall back to the matching DEFAULT_
     * constant themselves.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_STORE_SEC = 0;
    public static final Integer DEFAULT_STORE_USEC = 0;
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_COMMENT_UUID = "";
    public static final Integer DEFAULT_FLOOR = 0;
    public static final Integer DEFAULT_FAVOUR_NUM = 0;
    public static final Integer DEFAULT_REPLY_NUM = 0;
    public static final String DEFAULT_REPLY_ID = "";
    public static final String DEFAULT_REPLY_UUID = "";
    public static final List<PicInfo> DEFAULT_PIC_INFO = Collections.emptyList();

    /**
     * This is the only REQUIRED field in the message, so build() succeeds once result is set, even
     * if every other field is null.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.UINT32)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;

    /**
     * content is a raw byte payload held as a ByteString; no decoding of it happens in this class.
     */
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString content;

    /**
     * Each UINT32 field is held in a signed Integer, so wire values of 2^31 or more come out
     * negative in Java.
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer store_sec;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer store_usec;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String comment_id;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String comment_uuid;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer floor;

    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer favour_num;

    @ProtoField(tag = 10, type = Datatype.UINT32)
    public final Integer reply_num;

    @ProtoField(tag = 11, type = Datatype.STRING)
    public final String reply_id;

    @ProtoField(tag = 12, type = Datatype.STRING)
    public final String reply_uuid;

    /**
     * Because this is a REPEATED field of messages, it holds zero or more PicInfo entries, and
     * each entry is encoded under tag 13.
     */
    @ProtoField(tag = 13, label = Label.REPEATED, messageType = PicInfo.class)
    public final List<PicInfo> pic_info;

    public GetCommentDataRsp(Integer result, String error_msg, ByteString content, Integer store_sec, Integer store_usec, String comment_id, String comment_uuid, Integer floor, Integer favour_num, Integer reply_num, String reply_id, String reply_uuid, List<PicInfo> pic_info) {
        this.result = result;
        this.error_msg = error_msg;
        this.content = content;
        this.store_sec = store_sec;
        this.store_usec = store_usec;
        this.comment_id = comment_id;
        this.comment_uuid = comment_uuid;
        this.floor = floor;
        this.favour_num = favour_num;
        this.reply_num = reply_num;
        this.reply_id = reply_id;
        this.reply_uuid = reply_uuid;
        // pic_info is the only field passed through immutableCopyOf; content and all the other
        // fields are stored exactly as received.
        this.pic_info = immutableCopyOf(pic_info);
    }

    private GetCommentDataRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.content, builder.store_sec, builder.store_usec, builder.comment_id, builder.comment_uuid, builder.floor, builder.favour_num, builder.reply_num, builder.reply_id, builder.reply_uuid, builder.pic_info);
        // setBuilder follows this(...) because Java requires the delegating constructor call to be
        // the first statement.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetCommentDataRsp)) return false;
        GetCommentDataRsp o = (GetCommentDataRsp) other;
        // The comparison runs in declaration order and stops at the first differing field; content
        // is compared as a ByteString, by value.
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(content, o.content)
                && equals(store_sec, o.store_sec)
                && equals(store_usec, o.store_usec)
                && equals(comment_id, o.comment_id)
                && equals(comment_uuid, o.comment_uuid)
                && equals(floor, o.floor)
                && equals(favour_num, o.favour_num)
                && equals(reply_num, o.reply_num)
                && equals(reply_id, o.reply_id)
                && equals(reply_uuid, o.reply_uuid)
                && equals(pic_info, o.pic_info);
    }

    @Override
    public int hashCode() {
        // Scalar and string fields contribute 0 when null, while pic_info contributes 1. Example:
        // result=0 with every other field null keeps the running value at 0 through twelve steps,
        // then the last step gives 0*37+1=1. An empty pic_info also gives 1, because an empty List
        // hashes to 1. The value 1 is nonzero, so it is cached. Only a total of exactly 0 is
        // recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = result != null ? result.hashCode() : 0;
            hashCode = (hashCode * 37) + (error_msg != null ? error_msg.hashCode() : 0);
            hashCode = (hashCode * 37) + (content != null ? content.hashCode() : 0);
            hashCode = (hashCode * 37) + (store_sec != null ? store_sec.hashCode() : 0);
            hashCode = (hashCode * 37) + (store_usec != null ? store_usec.hashCode() : 0);
            hashCode = (hashCode * 37) + (comment_id != null ? comment_id.hashCode() : 0);
            hashCode = (hashCode * 37) + (comment_uuid != null ? comment_uuid.hashCode() : 0);
            hashCode = (hashCode * 37) + (floor != null ? floor.hashCode() : 0);
            hashCode = (hashCode * 37) + (favour_num != null ? favour_num.hashCode() : 0);
            hashCode = (hashCode * 37) + (reply_num != null ? reply_num.hashCode() : 0);
            hashCode = (hashCode * 37) + (reply_id != null ? reply_id.hashCode() : 0);
            hashCode = (hashCode * 37) + (reply_uuid != null ? reply_uuid.hashCode() : 0);
            hashCode = (hashCode * 37) + (pic_info != null ? pic_info.hashCode() : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetCommentDataRsp> {
        public Integer result;
        public String error_msg;
        public ByteString content;
        public Integer store_sec;
        public Integer store_usec;
        public String comment_id;
        public String comment_uuid;
        public Integer floor;
        public Integer favour_num;
        public Integer reply_num;
        public String reply_id;
        public String reply_uuid;
        public List<PicInfo> pic_info;

        public Builder() {
        }

        /**
         * With a null message only super(message) runs, and every field stays null.
         */
        public Builder(GetCommentDataRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.error_msg = message.error_msg;
                this.content = message.content;
                this.store_sec = message.store_sec;
                this.store_usec = message.store_usec;
                this.comment_id = message.comment_id;
                this.comment_uuid = message.comment_uuid;
                this.floor = message.floor;
                this.favour_num = message.favour_num;
                this.reply_num = message.reply_num;
                this.reply_id = message.reply_id;
                this.reply_uuid = message.reply_uuid;
                // pic_info goes through copyOf, while content is assigned directly.
                this.pic_info = copyOf(message.pic_info);
            }
        }

        /**
         * Each scalar setter stores its argument unchanged, so passing null clears a previously
         * set value, and each setter returns the same builder for chaining.
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        public Builder store_sec(Integer store_sec) {
            this.store_sec = store_sec;
            return this;
        }

        public Builder store_usec(Integer store_usec) {
            this.store_usec = store_usec;
            return this;
        }

        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        public Builder comment_uuid(String comment_uuid) {
            this.comment_uuid = comment_uuid;
            return this;
        }

        public Builder floor(Integer floor) {
            this.floor = floor;
            return this;
        }

        public Builder favour_num(Integer favour_num) {
            this.favour_num = favour_num;
            return this;
        }

        public Builder reply_num(Integer reply_num) {
            this.reply_num = reply_num;
            return this;
        }

        public Builder reply_id(String reply_id) {
            this.reply_id = reply_id;
            return this;
        }

        public Builder reply_uuid(String reply_uuid) {
            this.reply_uuid = reply_uuid;
            return this;
        }

        public Builder pic_info(List<PicInfo> pic_info) {
            // Only this setter runs its argument through checkForNulls; the other setters store
            // their values unchecked.
            this.pic_info = checkForNulls(pic_info);
            return this;
        }

        @Override
        public GetCommentDataRsp build() {
            // The required check runs here and not in the public constructor, so only build()
            // guarantees that result is set.
            checkRequiredFields();
            return new GetCommentDataRsp(this);
        }
    }
}
