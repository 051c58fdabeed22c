package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * Immutable protobuf response message with two uint32 fields: a result code at tag 1 and a judge
 * value at tag 2. It is created directly or via Builder, whose build() passes itself to the
 * private constructor. equals compares both fields pairwise. hashCode combines them with a
 * multiplier of 37 and caches the outcome.
 */
public final class JudgeConditionRsp extends Message {
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_JUDGE = 0;
    /**
     * uint32 values are held in a signed Integer, so any value above 2147483647 would appear
     * negative in Java.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer judge;

    public JudgeConditionRsp(Integer result, Integer judge) {
        this.result = result;
        this.judge = judge;
    }

    private JudgeConditionRsp(Builder builder) {
        this(builder.result, builder.judge);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else if (!(obj instanceof JudgeConditionRsp)) {
            equals = false;
        } else {
            JudgeConditionRsp o = (JudgeConditionRsp) obj;
            equals = equals(this.result, o.result) && equals(this.judge, o.judge);
        }
        return equals;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: result=0, judge=1 gives 0*37+1 = 1. Both null gives 0, and that result is
            // never cached.
            int result2 = ((this.result != null ? this.result.hashCode() : 0) * 37) + (this.judge != null ? this.judge.hashCode() : 0);
            result = result2;
            this.hashCode = result2;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<JudgeConditionRsp> {
        public Integer result;
        public Integer judge;

        public Builder() {
        }

        public Builder(JudgeConditionRsp message) {
            super(message);
            // A null message leaves both fields null, the same state as the no-argument
            // constructor.
            if (message != null) {
                this.result = message.result;
                this.judge = message.judge;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder judge(Integer judge) {
            this.judge = judge;
            return this;
        }

        public JudgeConditionRsp build() {
            return new JudgeConditionRsp(this);
        }
    }
}
