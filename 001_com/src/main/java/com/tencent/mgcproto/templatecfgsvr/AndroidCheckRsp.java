/*
 * Wire protobuf message for the Android channel check result: result at tag 1, where 0 means
 * success, and forbidden at tag 2, a flag for whether the game is banned, both uint32. A Builder
 * collects the two values, and build passes them to the private constructor, which also hands the
 * builder to the base class through setBuilder. Equality and hashing cover both fields.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * <pre>
 *android渠道检测result
 * </pre>
 */
public final class AndroidCheckRsp
        extends Message
{

    /**
     * Neither default is applied by the constructors; an unset field stays null, so readers must
     * treat null as these zeros.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_FORBIDDEN = 0;

    /**
     * <pre>
     *结果0成功其他失败
     * </pre>
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer result;

    /**
     * <pre>
     *游戏是否封禁
     * </pre>
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer forbidden;

    public AndroidCheckRsp(Integer result, Integer forbidden)
    {
        this.result = result;
        this.forbidden = forbidden;
    }

    private AndroidCheckRsp(Builder builder)
    {
        this(builder.result, builder.forbidden);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof AndroidCheckRsp))
        {
            return false;
        }
        AndroidCheckRsp o = (AndroidCheckRsp) other;
        return equals(result, o.result) && equals(forbidden, o.forbidden);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = this.result != null ? this.result.hashCode() : 0;
            // Fields are folded in declaration order with multiplier 37. For example, result 1 and
            // forbidden 0 give 1*37+0 = 37, while result 0 and forbidden 1 give 1, so order
            // matters. When both are zero or null the hash is 0, which the cache reads as unset,
            // so it is recomputed every call.
            result = result * 37 + (forbidden != null ? forbidden.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<AndroidCheckRsp>
    {

        public Integer result;
        public Integer forbidden;

        public Builder()
        {
        }

        public Builder(AndroidCheckRsp message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            result = message.result;
            forbidden = message.forbidden;
        }

        /**
         * <pre>
         *结果0成功其他失败
         * </pre>
         */
        public Builder result(Integer result)
        {
            this.result = result;
            return this;
        }

        /**
         * <pre>
         *游戏是否封禁
         * </pre>
         */
        public Builder forbidden(Integer forbidden)
        {
            this.forbidden = forbidden;
            return this;
        }

        @Override
        public AndroidCheckRsp build()
        {
            return new AndroidCheckRsp(this);
        }
    }
}
