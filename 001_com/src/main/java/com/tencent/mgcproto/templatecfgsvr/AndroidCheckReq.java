/*
 * Wire protobuf message for the Android channel check request, with one bytes field, pub_no, at
 * tag 1. Callers fill a Builder and call build, which goes through the private constructor; the
 * public constructor takes the value directly. Instances are immutable, and equals and hashCode
 * look only at pub_no.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * <pre>
 *android渠道检测
 * </pre>
 */
public final class AndroidCheckReq
        extends Message
{

    /**
     * No constructor applies this default, so pub_no stays null when unset and readers must fall
     * back to this empty value themselves.
     */
    public static final ByteString DEFAULT_PUB_NO = ByteString.EMPTY;

    /**
     * <pre>
     *游戏key
     * </pre>
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString pub_no;

    public AndroidCheckReq(ByteString pub_no)
    {
        this.pub_no = pub_no;
    }

    private AndroidCheckReq(Builder builder)
    {
        this(builder.pub_no);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof AndroidCheckReq))
        {
            return false;
        }
        AndroidCheckReq o = (AndroidCheckReq) other;
        return equals(pub_no, o.pub_no);
    }

    @Override
    public int hashCode()
    {
        // The base class caches the hash in hashCode, with 0 meaning not yet computed; an unset
        // pub_no hashes to 0, so its hash is recomputed on each call.
        int result = hashCode;
        if (result == 0)
        {
            result = pub_no != null ? pub_no.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<AndroidCheckReq>
    {

        public ByteString pub_no;

        public Builder()
        {
        }

        public Builder(AndroidCheckReq message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            pub_no = message.pub_no;
        }

        /**
         * <pre>
         *游戏key
         * </pre>
         */
        public Builder pub_no(ByteString pub_no)
        {
            this.pub_no = pub_no;
            return this;
        }

        @Override
        public AndroidCheckReq build()
        {
            return new AndroidCheckReq(this);
        }
    }
}
