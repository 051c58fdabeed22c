/*
 * Defines an immutable protobuf message of seventeen optional fields, each bound to a wire tag by
 * its @ProtoField annotation, which the message runtime reads to encode and decode it. An instance
 * comes either from the public constructor or from filling a nested Builder and calling build(),
 * which goes through the private constructor. equals compares every field. hashCode folds every
 * field in tag order and caches the result in the inherited hashCode slot, which stays valid
 * because no field can change after construction.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class FeedItem extends Message
{
    /**
     * Default values for the scalar and bytes fields. Neither constructor substitutes them, so a
     * field left unset stays null, and a reader wanting the protobuf default has to use these
     * constants itself.
     */
    public static final ByteString DEFAULT_IID = ByteString.EMPTY;
    public static final Long DEFAULT_TIME = Long.valueOf(0l);
    public static final Integer DEFAULT_STAT = Integer.valueOf(0);
    public static final ByteString DEFAULT_TIID = ByteString.EMPTY;
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
    public static final Integer DEFAULT_GREAT_NUM = Integer.valueOf(0);
    public static final Integer DEFAULT_COMM_NUM = Integer.valueOf(0);
    public static final Integer DEFAULT_TRAN_NUM = Integer.valueOf(0);
    public static final Integer DEFAULT_GAME_CTX = Integer.valueOf(0);
    public static final ByteString DEFAULT_CTX_DATA = ByteString.EMPTY;
    public static final Integer DEFAULT_SHOW_FLAG = Integer.valueOf(0);
    public static final ByteString DEFAULT_PROMPT = ByteString.EMPTY;
    public static final Integer DEFAULT_HOT_FLAG = Integer.valueOf(0);
    public static final Integer DEFAULT_CAN_GREAT = Integer.valueOf(0);
    public static final Integer DEFAULT_TOP_FLAG = Integer.valueOf(0);

    /**
     * Tag numbers, not field names or declaration order, identify each value on the wire, so
     * changing a tag or a declared type breaks exchange with peers already using it.
     */
    @ProtoField(tag=1, type=Message.Datatype.BYTES)
    public final ByteString iid;

    /**
     * UINT64 is held in a signed Long, so values above Long.MAX_VALUE read back as negative
     * numbers. The UINT32 fields below behave the same way in Integer above Integer.MAX_VALUE.
     */
    @ProtoField(tag=2, type=Message.Datatype.UINT64)
    public final Long time;

    @ProtoField(tag=3, type=Message.Datatype.UINT32)
    public final Integer stat;

    @ProtoField(tag=4, type=Message.Datatype.BYTES)
    public final ByteString tiid;

    @ProtoField(tag=5, type=Message.Datatype.UINT32)
    public final Integer type;

    @ProtoField(tag=6, type=Message.Datatype.BYTES)
    public final ByteString data;

    @ProtoField(tag=7, type=Message.Datatype.UINT32)
    public final Integer great_num;

    @ProtoField(tag=8, type=Message.Datatype.UINT32)
    public final Integer comm_num;

    @ProtoField(tag=9, type=Message.Datatype.UINT32)
    public final Integer tran_num;

    /**
     * There is no type attribute because the Java type is itself a message, so this field is
     * carried as a nested message rather than as a scalar.
     */
    @ProtoField(tag=10)
    public final UserSybInfo usi;

    @ProtoField(tag=11, type=Message.Datatype.UINT32)
    public final Integer game_ctx;

    @ProtoField(tag=12, type=Message.Datatype.BYTES)
    public final ByteString ctx_data;

    @ProtoField(tag=13, type=Message.Datatype.UINT32)
    public final Integer show_flag;

    @ProtoField(tag=14, type=Message.Datatype.BYTES)
    public final ByteString prompt;

    @ProtoField(tag=15, type=Message.Datatype.UINT32)
    public final Integer hot_flag;

    @ProtoField(tag=16, type=Message.Datatype.UINT32)
    public final Integer can_great;

    @ProtoField(tag=17, type=Message.Datatype.UINT32)
    public final Integer top_flag;

    /**
     * Stores the references as given, with no null checks or copies, so any field may be null.
     * ByteString values cannot change, but the usi object is shared with the caller.
     */
    public FeedItem(ByteString iid, Long time, Integer stat, ByteString tiid, Integer type, ByteString data, Integer great_num, Integer comm_num, Integer tran_num, UserSybInfo usi, Integer game_ctx, ByteString ctx_data, Integer show_flag, ByteString prompt, Integer hot_flag, Integer can_great, Integer top_flag)
    {
        this.iid = iid;
        this.time = time;
        this.stat = stat;
        this.tiid = tiid;
        this.type = type;
        this.data = data;
        this.great_num = great_num;
        this.comm_num = comm_num;
        this.tran_num = tran_num;
        this.usi = usi;
        this.game_ctx = game_ctx;
        this.ctx_data = ctx_data;
        this.show_flag = show_flag;
        this.prompt = prompt;
        this.hot_flag = hot_flag;
        this.can_great = can_great;
        this.top_flag = top_flag;
    }

    /**
     * Only Builder.build() calls this. After copying the builder's fields, it passes the builder
     * to setBuilder so the Message base can take any state the builder carries beyond these
     * fields.
     */
    private FeedItem(Builder builder)
    {
        this(builder.iid, builder.time, builder.stat, builder.tiid, builder.type, builder.data, builder.great_num, builder.comm_num, builder.tran_num, builder.usi, builder.game_ctx, builder.ctx_data, builder.show_flag, builder.prompt, builder.hot_flag, builder.can_great, builder.top_flag);
        setBuilder(builder);
    }

    /**
     * Two items are equal only when the other object is a FeedItem and all seventeen fields match
     * pairwise through the inherited two-argument equals. The && chain stops at the first
     * mismatch.
     */
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof FeedItem))
            return false;
        FeedItem item = (FeedItem)other;
        return (equals(this.iid, item.iid)) && (equals(this.time, item.time)) && (equals(this.stat, item.stat)) && (equals(this.tiid, item.tiid)) && (equals(this.type, item.type)) && (equals(this.data, item.data)) && (equals(this.great_num, item.great_num)) && (equals(this.comm_num, item.comm_num)) && (equals(this.tran_num, item.tran_num)) && (equals(this.usi, item.usi)) && (equals(this.game_ctx, item.game_ctx)) && (equals(this.ctx_data, item.ctx_data)) && (equals(this.show_flag, item.show_flag)) && (equals(this.prompt, item.prompt)) && (equals(this.hot_flag, item.hot_flag)) && (equals(this.can_great, item.can_great)) && (equals(this.top_flag, item.top_flag));
    }

    /**
     * Uses a 37-multiplier fold in tag order, with a null field counting as 0 and int overflow
     * wrapping. Example: if only stat=2 is set, i is 0 after iid and time, then 0*37+2=2, and each
     * of the 14 later null fields multiplies it by 37. Because 0 also means "not yet computed", an
     * item whose hash really is 0, such as one with every field null, recomputes on every call.
     */
    public int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = (this.iid != null ? this.iid.hashCode() : 0);
            i = i * 37 + (this.time != null ? this.time.hashCode() : 0);
            i = i * 37 + (this.stat != null ? this.stat.hashCode() : 0);
            i = i * 37 + (this.tiid != null ? this.tiid.hashCode() : 0);
            i = i * 37 + (this.type != null ? this.type.hashCode() : 0);
            i = i * 37 + (this.data != null ? this.data.hashCode() : 0);
            i = i * 37 + (this.great_num != null ? this.great_num.hashCode() : 0);
            i = i * 37 + (this.comm_num != null ? this.comm_num.hashCode() : 0);
            i = i * 37 + (this.tran_num != null ? this.tran_num.hashCode() : 0);
            i = i * 37 + (this.usi != null ? this.usi.hashCode() : 0);
            i = i * 37 + (this.game_ctx != null ? this.game_ctx.hashCode() : 0);
            i = i * 37 + (this.ctx_data != null ? this.ctx_data.hashCode() : 0);
            i = i * 37 + (this.show_flag != null ? this.show_flag.hashCode() : 0);
            i = i * 37 + (this.prompt != null ? this.prompt.hashCode() : 0);
            i = i * 37 + (this.hot_flag != null ? this.hot_flag.hashCode() : 0);
            i = i * 37 + (this.can_great != null ? this.can_great.hashCode() : 0);
            i = i * 37 + (this.top_flag != null ? this.top_flag.hashCode() : 0);
            // The cache is written only after the full fold, so two threads racing here at worst
            // compute and store the same value twice.
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Mutable, unsynchronized accumulator for a FeedItem. Setters return this so calls can chain,
     * and build() may be called repeatedly, each time producing a new item from the current field
     * values.
     */
    public static final class Builder extends Message.Builder<FeedItem>
    {
        public ByteString iid;
        public Long time;
        public Integer stat;
        public ByteString tiid;
        public Integer type;
        public ByteString data;
        public Integer great_num;
        public Integer comm_num;
        public Integer tran_num;
        public UserSybInfo usi;
        public Integer game_ctx;
        public ByteString ctx_data;
        public Integer show_flag;
        public ByteString prompt;
        public Integer hot_flag;
        public Integer can_great;
        public Integer top_flag;

        public Builder()
        {
        }

        /**
         * Copy constructor for editing an existing item. It copies field references rather than
         * deep copies, and a null item leaves every field null, the same as the no-arg
         * constructor.
         */
        public Builder(FeedItem item)
        {
            super(item);
            if (item != null)
            {
                this.iid = item.iid;
                this.time = item.time;
                this.stat = item.stat;
                this.tiid = item.tiid;
                this.type = item.type;
                this.data = item.data;
                this.great_num = item.great_num;
                this.comm_num = item.comm_num;
                this.tran_num = item.tran_num;
                this.usi = item.usi;
                this.game_ctx = item.game_ctx;
                this.ctx_data = item.ctx_data;
                this.show_flag = item.show_flag;
                this.prompt = item.prompt;
                this.hot_flag = item.hot_flag;
                this.can_great = item.can_great;
                this.top_flag = item.top_flag;
            }
        }

        /**
         * There is no checkRequiredFields call here, unlike the request and response builders,
         * because every FeedItem field is optional. An empty builder therefore yields an item with
         * all fields null.
         */
        public FeedItem build()
        {
            return new FeedItem(this);
        }

        /**
         * Setters are listed alphabetically rather than by tag. Each one overwrites its field, and
         * passing null clears the field back to unset.
         */
        public Builder can_great(Integer can_great)
        {
            this.can_great = can_great;
            return this;
        }

        public Builder comm_num(Integer comm_num)
        {
            this.comm_num = comm_num;
            return this;
        }

        public Builder ctx_data(ByteString ctx_data)
        {
            this.ctx_data = ctx_data;
            return this;
        }

        public Builder data(ByteString data)
        {
            this.data = data;
            return this;
        }

        public Builder game_ctx(Integer game_ctx)
        {
            this.game_ctx = game_ctx;
            return this;
        }

        public Builder great_num(Integer great_num)
        {
            this.great_num = great_num;
            return this;
        }

        public Builder hot_flag(Integer hot_flag)
        {
            this.hot_flag = hot_flag;
            return this;
        }

        public Builder iid(ByteString iid)
        {
            this.iid = iid;
            return this;
        }

        public Builder prompt(ByteString prompt)
        {
            this.prompt = prompt;
            return this;
        }

        public Builder show_flag(Integer show_flag)
        {
            this.show_flag = show_flag;
            return this;
        }

        public Builder stat(Integer stat)
        {
            this.stat = stat;
            return this;
        }

        public Builder time(Long time)
        {
            this.time = time;
            return this;
        }

        public Builder tiid(ByteString tiid)
        {
            this.tiid = tiid;
            return this;
        }

        public Builder top_flag(Integer top_flag)
        {
            this.top_flag = top_flag;
            return this;
        }

        public Builder tran_num(Integer tran_num)
        {
            this.tran_num = tran_num;
            return this;
        }

        public Builder type(Integer type)
        {
            this.type = type;
            return this;
        }

        public Builder usi(UserSybInfo usi)
        {
            this.usi = usi;
            return this;
        }
    }
}
