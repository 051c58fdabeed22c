/*
 * Immutable response message for the hello exchange with four required fields: a uint32 result,
 * the uuid and openid strings, and a uint32 next-hello time span. Builder collects the values,
 * build() checks the required fields, and the private constructor copies them into final fields;
 * equals and a cached hashCode cover all four.
 */
package com.tencent.mgcproto.grouponline;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GroupHelloRsp extends Message {

    /**
     * Neither constructor applies these defaults, so fields left unset stay null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_UUID = "";
    public static final String DEFAULT_OPENID = "";
    public static final Integer DEFAULT_NEXT_HELLO_TIMESPAN = 0;

    /**
     * result
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * uuid
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String uuid;

    /**
     * openid
     */
    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String openid;

    /**
     * next_hello_timespan
     */
    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer next_hello_timespan;

    /**
     * Public path with no required-field check, so any argument may be null here.
     */
    public GroupHelloRsp(Integer result, String uuid, String openid,
                         Integer next_hello_timespan) {
        this.result = result;
        this.uuid = uuid;
        this.openid = openid;
        this.next_hello_timespan = next_hello_timespan;
    }

    /**
     * Reached only from build(), after the required fields have been checked; the builder goes to
     * the base class once every field is assigned.
     */
    private GroupHelloRsp(Builder builder) {
        this(builder.result, builder.uuid, builder.openid,
                builder.next_hello_timespan);
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupHelloRsp)) {
            return false;
        }
        GroupHelloRsp other = (GroupHelloRsp) obj;
        // All four fields must match through the inherited null-aware helper, and only another
        // GroupHelloRsp can be equal.
        return equals(result, other.result) && equals(uuid, other.uuid)
                && equals(openid, other.openid)
                && equals(next_hello_timespan, other.next_hello_timespan);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The field has to be written this.result because the local variable result shadows
            // it; e.g. result=1 with all else null gives 1, 37, 1369, 50653.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (openid != null ? openid.hashCode() : 0);
            result = result * 37
                    + (next_hello_timespan != null ? next_hello_timespan
                    .hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GroupHelloRsp> {

        public Integer result;
        public String uuid;
        public String openid;
        public Integer next_hello_timespan;

        public Builder() {
        }

        public Builder(GroupHelloRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.uuid = message.uuid;
                this.openid = message.openid;
                this.next_hello_timespan = message.next_hello_timespan;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder openid(String openid) {
            this.openid = openid;
            return this;
        }

        public Builder next_hello_timespan(Integer next_hello_timespan) {
            this.next_hello_timespan = next_hello_timespan;
            return this;
        }

        @Override
        public GroupHelloRsp build() {
            // Every field here is REQUIRED, so checkRequiredFields inspects all four before
            // construction.
            checkRequiredFields();
            return new GroupHelloRsp(this);
        }
    }
}
