/*
 * Immutable protobuf message bundling query inputs at tags 1 to 4: an openid string, a uint32
 * season id, a uin string and a uint32 query type. It is built through the four-argument
 * constructor or by setting Builder fields and calling build(). Either way, any field not supplied
 * stays null. equals compares all four fields and stops at the first mismatch, and hashCode folds
 * them into one cached int.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class QueryParam extends Message {
    public static final String DEFAULT_OPENID = "";
    public static final String DEFAULT_UIN = "";
    public static final Integer DEFAULT_SEASON_ID = 0;
    public static final Integer DEFAULT_QUERY_TYPE = 0;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String openid;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer season_id;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String uin;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer query_type;

    /**
     * Arguments follow tag order, not the order of the DEFAULT_ constants above, so season_id is
     * the second argument and uin the third.
     */
    public QueryParam(String openid, Integer season_id, String uin, Integer query_type) {
        this.openid = openid;
        this.season_id = season_id;
        this.uin = uin;
        this.query_type = query_type;
    }

    private QueryParam(Builder builder) {
        this(builder.openid, builder.season_id, builder.uin, builder.query_type);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else if (!(obj instanceof QueryParam)) {
            equals = false;
        } else {
            QueryParam o = (QueryParam) obj;
            equals = equals(this.openid, o.openid) && equals(this.season_id, o.season_id) && equals(this.uin, o.uin) && equals(this.query_type, o.query_type);
        }
        return equals;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Fields are folded in tag order, and the running value is multiplied by 37 before
            // each add. For openid null, season_id=2, uin null and query_type=1, the result is
            // ((0*37+2)*37+0)*37+1 = 2739. int overflow simply wraps.
            int result2 = ((((((this.openid != null ? this.openid.hashCode() : 0) * 37) + (this.season_id != null ? this.season_id.hashCode() : 0)) * 37) + (this.uin != null ? this.uin.hashCode() : 0)) * 37) + (this.query_type != null ? this.query_type.hashCode() : 0);
            result = result2;
            this.hashCode = result2;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<QueryParam> {
        public String openid;
        public Integer season_id;
        public String uin;
        public Integer query_type;

        public Builder() {
        }

        /**
         * Copies every field from an existing message so that one value can be changed and the
         * message rebuilt. A null message yields an empty builder.
         */
        public Builder(QueryParam message) {
            super(message);
            if (message != null) {
                this.openid = message.openid;
                this.season_id = message.season_id;
                this.uin = message.uin;
                this.query_type = message.query_type;
            }
        }

        public Builder openid(String openid) {
            this.openid = openid;
            return this;
        }

        public Builder season_id(Integer season_id) {
            this.season_id = season_id;
            return this;
        }

        public Builder uin(String uin) {
            this.uin = uin;
            return this;
        }

        /**
         * Like every setter here, it stores the argument unchecked, including null, and returns
         * this for chaining.
         */
        public Builder query_type(Integer query_type) {
            this.query_type = query_type;
            return this;
        }

        public QueryParam build() {
            return new QueryParam(this);
        }
    }
}
