/*
 * Immutable protobuf response message carrying three uint32 values at fixed tags: a result code, a
 * count and a season id. Instances are made either through the public constructor or by filling a
 * Builder and calling build(). build() routes through the private constructor, so the builder is
 * also handed to the base Message. equals and hashCode use only these three fields, and the hash
 * is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetRegistNumRsp extends Message {
    /**
     * The class itself never applies these defaults: a field left unset stays null, so a reader
     * that needs a number must fall back to these constants.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_NUM = 0;
    public static final Integer DEFAULT_SEASON_ID = 0;
    /**
     * Tags 1 to 3 are what identify each value in the encoded bytes, so renumbering them breaks
     * compatibility with data already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer num;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer season_id;

    public GetRegistNumRsp(Integer result, Integer num, Integer season_id) {
        this.result = result;
        this.num = num;
        this.season_id = season_id;
    }

    private GetRegistNumRsp(Builder builder) {
        this(builder.result, builder.num, builder.season_id);
        // This runs after this(...) because Java requires the delegating constructor call to come
        // first, so the fields are already assigned when the base class receives the builder.
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else if (!(obj instanceof GetRegistNumRsp)) {
            equals = false;
        } else {
            GetRegistNumRsp o = (GetRegistNumRsp) obj;
            equals = equals(this.result, o.result) && equals(this.num, o.num) && equals(this.season_id, o.season_id);
        }
        return equals;
    }

    public int hashCode() {
        // A stored 0 means not yet computed. For example, result=1, num=2, season_id=3 gives
        // (1*37+2)*37+3 = 1446, while an all-null message hashes to 0 and is recomputed on each
        // call.
        int result = this.hashCode;
        if (result == 0) {
            int result2 = ((((this.result != null ? this.result.hashCode() : 0) * 37) + (this.num != null ? this.num.hashCode() : 0)) * 37) + (this.season_id != null ? this.season_id.hashCode() : 0);
            result = result2;
            this.hashCode = result2;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetRegistNumRsp> {
        public Integer result;
        public Integer num;
        public Integer season_id;

        public Builder() {
        }

        public Builder(GetRegistNumRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.num = message.num;
                this.season_id = message.season_id;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        public Builder season_id(Integer season_id) {
            this.season_id = season_id;
            return this;
        }

        public GetRegistNumRsp build() {
            return new GetRegistNumRsp(this);
        }
    }
}
