/*
 * Immutable protobuf message carrying one attribute: a required unsigned 64-bit id plus an
 * optional numeric value and an optional byte-string value. Instances come either from the public
 * three-argument constructor or from Builder, whose build checks required fields and then passes
 * through the private constructor. equals compares all three fields, and hashCode folds them into
 * a value cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class AttrInfo extends Message
{

    public static final class Builder extends com.squareup.wire1.Message.Builder<AttrInfo>
    {

        public Long tid;
        public Long value;
        public ByteString str_value;

        /**
         * Throws if tid, the only REQUIRED field, is still null, which is what Wire's
         * checkRequiredFields does; value and str_value may stay null.
         */
        public final AttrInfo build()
        {
            checkRequiredFields();
            return new AttrInfo(this);
        }

        public final Builder str_value(ByteString str_value)
        {
            this.str_value = str_value;
            return this;
        }

        public final Builder tid(Long tid)
        {
            this.tid = tid;
            return this;
        }

        public final Builder value(Long value)
        {
            this.value = value;
            return this;
        }

        public Builder()
        {
        }

        /**
         * Copies the field references from an existing message so it can be edited into a new one;
         * a null argument leaves every field null.
         */
        public Builder(AttrInfo info)
        {
            super(info);
            if (info != null)
            {
                tid = info.tid;
                value = info.value;
                str_value = info.str_value;
            }
        }
    }


    /**
     * Proto defaults; the fields themselves stay null when unset, so readers substitute these
     * values.
     */
    public static final Long DEFAULT_TID = Long.valueOf(0L);
    public static final Long DEFAULT_VALUE = Long.valueOf(0L);
    public static final ByteString DEFAULT_STR_VALUE;

    /**
     * UINT64 is held in a signed Long, so ids above Long.MAX_VALUE read as negative.
     */
    @ProtoField(label = com.squareup.wire1.Message.Label.REQUIRED, tag = 1, type = com.squareup.wire1.Message.Datatype.UINT64)
    public final Long tid;
    @ProtoField(tag = 2, type = com.squareup.wire1.Message.Datatype.UINT64)
    public final Long value;
    @ProtoField(tag = 3, type = com.squareup.wire1.Message.Datatype.BYTES)
    public final ByteString str_value;


    public boolean equals(Object obj)
    {
        boolean flag;
        if (obj == this)
        {
            flag = true;
        } else
        {
            if (!(obj instanceof AttrInfo))
            {
                return false;
            }
            obj = (AttrInfo)obj;
            flag = false;
            // The equals helper compares without failing on nulls; flag stays false at the first
            // mismatching field, and true is returned only when all three fields match.
            if (equals(tid, ((AttrInfo) (obj)).tid))
            {
                flag = false;
                if (equals(value, ((AttrInfo) (obj)).value))
                {
                    flag = false;
                    if (equals(str_value, ((AttrInfo) (obj)).str_value))
                    {
                        return true;
                    }
                }
            }
        }
        return flag;
    }

    public int hashCode()
    {
        // A stored 0 means not yet computed, so a message whose hash truly works out to 0 is
        // recomputed on each call. Example: tid=1, value=2 and str_value null give 1*37=37,
        // (2+37)*37=1443, then 1443+0=1443.
        int j = hashCode;
        int i = j;
        if (j == 0)
        {
            int k;
            if (tid != null)
            {
                i = tid.hashCode();
            } else
            {
                i = 0;
            }
            k = i * 37;
            if (value != null)
            {
                i = value.hashCode();
            } else
            {
                i = 0;
            }
            i = (i + k) * 37;
            if (str_value != null)
            {
                j = str_value.hashCode();
            } else
            {
                j = 0;
            }
            i = j + i;
            hashCode = i;
        }
        return i;
    }

    static
    {
        DEFAULT_STR_VALUE = ByteString.EMPTY;
    }

    public AttrInfo(Long tid, Long value, ByteString str_value)
    {
        this.tid = tid;
        this.value = value;
        this.str_value = str_value;
    }

    private AttrInfo(Builder builder)
    {
        this(builder.tid, builder.value, builder.str_value);
        setBuilder(builder);
    }
}
