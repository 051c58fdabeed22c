/*
 * Defines an immutable Wire protobuf message with three fields: a required UINT32 result, an
 * optional error string and a repeated list of raw byte strings. Callers set values on the nested
 * Builder and call build(), which checks the required fields and then hands every builder field to
 * the public constructor. equals and hashCode both cover the same three fields, and hashCode keeps
 * its result in the inherited hashCode field so that later calls reuse it.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetBlackListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    /**
     * None of the DEFAULT_ constants is written into a field: a field left unset in the builder
     * stays null in the built message.
     */
    public static final List<ByteString> DEFAULT_BLACK_LIST = Collections.emptyList();

    /**
     * The tag numbers, not the Java field order, identify each field on the wire, so renumbering
     * one breaks decoding by peers that use the old number.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.UINT32)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;

    @ProtoField(tag = 3, label = Label.REPEATED, type = Datatype.BYTES)
    public final List<ByteString> black_list;

    public GetBlackListRsp(Integer result, String error_msg, List<ByteString> black_list) {
        this.result = result;
        this.error_msg = error_msg;
        // Only the list goes through immutableCopyOf, while result and error_msg are stored
        // exactly as passed.
        this.black_list = immutableCopyOf(black_list);
    }

    private GetBlackListRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.black_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetBlackListRsp)) return false;
        GetBlackListRsp o = (GetBlackListRsp) other;
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(black_list, o.black_list);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. Example: result=5,
        // error_msg null, black_list empty gives 5, then 37*5+0=185, then 37*185+1=6846, because
        // an empty List hashes to 1, the same value this code uses for a null list.
        int result2 = hashCode;
        if (result2 == 0) {
            int result3 = result != null ? result.hashCode() : 0;
            result3 = (37 * result3) + (error_msg != null ? error_msg.hashCode() : 0);
            result2 = (37 * result3) + (black_list != null ? black_list.hashCode() : 1);
            hashCode = result2;
        }
        return result2;
    }

    public static final class Builder extends Message.Builder<GetBlackListRsp> {
        public Integer result;
        public String error_msg;
        public List<ByteString> black_list;

        public Builder() {
        }

        public Builder(GetBlackListRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.error_msg = message.error_msg;
                // Only the list goes through copyOf; the scalar fields are assigned directly.
                this.black_list = copyOf(message.black_list);
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder black_list(List<ByteString> black_list) {
            this.black_list = checkForNulls(black_list);
            return this;
        }

        @Override
        public GetBlackListRsp build() {
            // The required check runs here and not in the public constructor, so only messages
            // made through build() are held to the REQUIRED label on result.
            checkRequiredFields();
            return new GetBlackListRsp(this);
        }
    }
}
