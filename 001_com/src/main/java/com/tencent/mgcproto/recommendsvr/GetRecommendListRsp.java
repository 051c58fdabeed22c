/*
 * Holds a response message with a required result code, a repeated list of RecommendItem entries
 * and an optional last_package value, plus its Builder. build() checks the required result; the
 * private constructor then passes the list through immutableCopyOf before storing it. The
 * Builder's setter runs checkForNulls on the list it is given, and its copy constructor uses
 * copyOf. Equality and the cached hash combine the three fields in tag order.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetRecommendListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final List<RecommendItem> DEFAULT_RECOMMEND_LIST = Collections.emptyList();
    public static final Integer DEFAULT_LAST_PACKAGE = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, label = Label.REPEATED, messageType = RecommendItem.class)
    public final List<RecommendItem> recommend_list;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer last_package;

    private GetRecommendListRsp(Builder builder) {
        this(builder.result, builder.recommend_list, builder.last_package);
        setBuilder(builder);
    }

    public GetRecommendListRsp(Integer result, List<RecommendItem> recommend_list, Integer last_package) {
        this.result = result;
        // The stored list comes from immutableCopyOf, so treat recommend_list as read-only and
        // change entries only by building a new message.
        this.recommend_list = immutableCopyOf(recommend_list);
        this.last_package = last_package;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetRecommendListRsp)) return false;
        GetRecommendListRsp o = (GetRecommendListRsp) obj;
        return equals(result, o.result)
                && equals(recommend_list, o.recommend_list)
                && equals(last_package, o.last_package);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // A null list contributes 1 rather than the 0 used for null scalars. Example: result
            // 0, list null and last_package 1 give 0, then 1, then 1*37+1 = 38.
            result = result * 37 + (recommend_list != null ? recommend_list.hashCode() : 1);
            result = result * 37 + (last_package != null ? last_package.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetRecommendListRsp> {

        public Integer result;
        public List<RecommendItem> recommend_list;
        public Integer last_package;

        public Builder() {
        }

        public Builder(GetRecommendListRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.recommend_list = copyOf(message.recommend_list);
            this.last_package = message.last_package;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder recommend_list(List<RecommendItem> recommend_list) {
            // The value checkForNulls returns is what the Builder keeps and what build() later
            // hands to the constructor.
            this.recommend_list = checkForNulls(recommend_list);
            return this;
        }

        public Builder last_package(Integer last_package) {
            this.last_package = last_package;
            return this;
        }

        @Override
        public GetRecommendListRsp build() {
            // result is the only REQUIRED field, so it must be set before build(); the list and
            // last_package may stay null.
            checkRequiredFields();
            return new GetRecommendListRsp(this);
        }
    }
}
