/*
 * Wire protobuf request asking whether the database for a game exists, keyed by the game's appid
 * as bytes at tag 1. The Builder holds appid until build, which calls the private constructor and
 * passes the builder to the base class through setBuilder; the message itself is immutable.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * <pre>
 *检测游戏对应数据库是否存在
 * </pre>
 */
public final class CheckGameDataReq
        extends Message
{

    /**
     * This is only a reference value: the constructors keep whatever appid they get, including
     * null when the builder never set it.
     */
    public static final ByteString DEFAULT_APPID = ByteString.EMPTY;

    /**
     * <pre>
     *游戏id
     * </pre>
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString appid;

    public CheckGameDataReq(ByteString appid)
    {
        this.appid = appid;
    }

    private CheckGameDataReq(Builder builder)
    {
        this(builder.appid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof CheckGameDataReq))
        {
            return false;
        }
        CheckGameDataReq o = (CheckGameDataReq) other;
        // Equality rests on appid alone, so two requests for the same game id compare equal, and
        // because ByteString hashes by content they also hash alike.
        return equals(appid, o.appid);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = appid != null ? appid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<CheckGameDataReq>
    {

        public ByteString appid;

        public Builder()
        {
        }

        public Builder(CheckGameDataReq message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            appid = message.appid;
        }

        /**
         * <pre>
         *游戏id
         * </pre>
         */
        public Builder appid(ByteString appid)
        {
            this.appid = appid;
            return this;
        }

        @Override
        public CheckGameDataReq build()
        {
            return new CheckGameDataReq(this);
        }
    }
}
