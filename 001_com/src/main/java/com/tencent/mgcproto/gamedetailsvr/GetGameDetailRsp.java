/*
 * Immutable protobuf response to a game-detail request. It holds a 32-bit result code, a 32-bit
 * is_booking value, a nested GameStaticInfo at tag 3 and a GameDynamicInfo at tag 4; the two
 * nested fields carry no type attribute in @ProtoField. It is built through the Builder, whose
 * build() forwards to a private constructor and then calls setBuilder. Nothing is REQUIRED, so
 * build() skips the required-field check.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.INT32;

public final class GetGameDetailRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_IS_BOOKING = 0;

    @ProtoField(tag = 1, type = INT32)
    public final Integer result;

    @ProtoField(tag = 2, type = INT32)
    public final Integer is_booking;

    @ProtoField(tag = 3)
    public final GameStaticInfo static_info;

    @ProtoField(tag = 4)
    public final GameDynamicInfo dynamic_info;

    /**
     * Nested messages are stored by reference, not copied, unlike the lists inside GameStaticInfo,
     * which pass through immutableCopyOf.
     */
    public GetGameDetailRsp(Integer result, Integer is_booking, GameStaticInfo static_info, GameDynamicInfo dynamic_info) {
        this.result = result;
        this.is_booking = is_booking;
        this.static_info = static_info;
        this.dynamic_info = dynamic_info;
    }

    private GetGameDetailRsp(Builder builder) {
        this(builder.result, builder.is_booking, builder.static_info, builder.dynamic_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetGameDetailRsp)) return false;
        GetGameDetailRsp o = (GetGameDetailRsp) obj;
        // Comparing static_info delegates to GameStaticInfo.equals, which in turn compares all
        // nine of its fields.
        return equals(result, o.result)
                && equals(is_booking, o.is_booking)
                && equals(static_info, o.static_info)
                && equals(dynamic_info, o.dynamic_info);
    }

    @Override
    public int hashCode() {
        // Each nested message contributes its own hashCode, so hashing this response also computes
        // and caches static_info's hash, and a null nested message adds 0. For example, result 0
        // and is_booking 1 with both nested fields null give 0*37+1=1, then 1*37=37, then
        // 37*37=1369.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (is_booking != null ? is_booking.hashCode() : 0);
            result = result * 37 + (static_info != null ? static_info.hashCode() : 0);
            result = result * 37 + (dynamic_info != null ? dynamic_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameDetailRsp> {

        public Integer result;
        public Integer is_booking;
        public GameStaticInfo static_info;
        public GameDynamicInfo dynamic_info;

        public Builder() {
        }

        /**
         * References are copied as they are, so the builder and the source message share the same
         * nested objects. With a null message only super(message) runs.
         */
        public Builder(GetGameDetailRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.is_booking = message.is_booking;
            this.static_info = message.static_info;
            this.dynamic_info = message.dynamic_info;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder is_booking(Integer is_booking) {
            this.is_booking = is_booking;
            return this;
        }

        public Builder static_info(GameStaticInfo static_info) {
            this.static_info = static_info;
            return this;
        }

        public Builder dynamic_info(GameDynamicInfo dynamic_info) {
            this.dynamic_info = dynamic_info;
            return this;
        }

        @Override
        public GetGameDetailRsp build() {
            return new GetGameDetailRsp(this);
        }
    }

}
