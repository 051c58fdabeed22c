/*
 * Immutable Wire message describing one feed item through fifteen optional fields with tags 1 to
 * 15: byte-string ids and payloads, uint32 counters and flags, a uint64 time and a nested
 * UserSybInfo. A caller sets fields on the nested Builder and calls build, which passes every
 * builder field in tag order through the private constructor to the public one. No field is
 * required and nothing is validated, so any field may be null. equals compares all fifteen fields,
 * and hashCode folds them into a value that is cached after the first call.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class FeedData extends Message {
    /**
     * Default values for the scalar fields (usi has none). The constructor does not apply them, so
     * an unset field stays null and readers must substitute these themselves.
     */
    public static final ByteString DEFAULT_IID = ByteString.EMPTY;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Long DEFAULT_TIME = 0L;
    public static final Integer DEFAULT_STAT = 0;
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
    public static final ByteString DEFAULT_TIID = ByteString.EMPTY;
    public static final Integer DEFAULT_GREAT_NUM = 0;
    public static final Integer DEFAULT_COMM_NUM = 0;
    public static final Integer DEFAULT_TRAN_NUM = 0;
    public static final Integer DEFAULT_GAME_CTX = 0;
    public static final ByteString DEFAULT_CTX_DATA = ByteString.EMPTY;
    public static final Integer DEFAULT_SHOW_FLAG = 0;
    public static final ByteString DEFAULT_PROMPT = ByteString.EMPTY;
    public static final Integer DEFAULT_CAN_GREAT = 0;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString iid;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer type;
    /**
     * UINT64 is held in a signed Long, so a wire value above Long.MAX_VALUE reads back negative;
     * the UINT32 fields likewise sit in Integer and wrap above Integer.MAX_VALUE.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long time;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer stat;
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString data;
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString tiid;
    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer great_num;
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer comm_num;
    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer tran_num;
    /**
     * usi has no type attribute, so it is encoded as the nested message named by its Java type.
     */
    @ProtoField(tag = 10)
    public final UserSybInfo usi;
    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer game_ctx;
    @ProtoField(tag = 12, type = Message.Datatype.BYTES)
    public final ByteString ctx_data;
    @ProtoField(tag = 13, type = Message.Datatype.UINT32)
    public final Integer show_flag;
    @ProtoField(tag = 14, type = Message.Datatype.BYTES)
    public final ByteString prompt;
    @ProtoField(tag = 15, type = Message.Datatype.UINT32)
    public final Integer can_great;

    /**
     * Arguments are stored as given, positionally in tag order 1 to 15. Several neighbours share a
     * type, such as great_num, comm_num and tran_num, which are all Integer, so swapped arguments
     * compile without error.
     */
    public FeedData(ByteString iid, Integer type, Long time, Integer stat, ByteString data, ByteString tiid, Integer great_num, Integer comm_num, Integer tran_num, UserSybInfo usi, Integer game_ctx, ByteString ctx_data, Integer show_flag, ByteString prompt, Integer can_great) {
        this.iid = iid;
        this.type = type;
        this.time = time;
        this.stat = stat;
        this.data = data;
        this.tiid = tiid;
        this.great_num = great_num;
        this.comm_num = comm_num;
        this.tran_num = tran_num;
        this.usi = usi;
        this.game_ctx = game_ctx;
        this.ctx_data = ctx_data;
        this.show_flag = show_flag;
        this.prompt = prompt;
        this.can_great = can_great;
    }

    private FeedData(FeedData.Builder builder) {
        this(builder.iid, builder.type, builder.time, builder.stat, builder.data, builder.tiid, builder.great_num, builder.comm_num, builder.tran_num, builder.usi, builder.game_ctx, builder.ctx_data, builder.show_flag, builder.prompt, builder.can_great);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FeedData)) {
            return false;
        } else {
            FeedData feed = (FeedData)other;
            // Compares the fields one by one in tag order and stops at the first pair that
            // differs.
            return this.equals(this.iid, feed.iid) && this.equals(this.type, feed.type) && this.equals(this.time, feed.time) && this.equals(this.stat, feed.stat) && this.equals(this.data, feed.data) && this.equals(this.tiid, feed.tiid) && this.equals(this.great_num, feed.great_num) && this.equals(this.comm_num, feed.comm_num) && this.equals(this.tran_num, feed.tran_num) && this.equals(this.usi, feed.usi) && this.equals(this.game_ctx, feed.game_ctx) && this.equals(this.ctx_data, feed.ctx_data) && this.equals(this.show_flag, feed.show_flag) && this.equals(this.prompt, feed.prompt) && this.equals(this.can_great, feed.can_great);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited field, where 0 means not yet computed, so a message
        // with every field null hashes to 0 and is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            // Each null field adds 0. For example, with only can_great set to 1, every step gives
            // 0 until the last, which gives 0*37+1 = 1; larger values wrap silently in int
            // arithmetic.
            result = this.iid != null ? this.iid.hashCode() : 0;
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.time != null ? this.time.hashCode() : 0);
            result = result * 37 + (this.stat != null ? this.stat.hashCode() : 0);
            result = result * 37 + (this.data != null ? this.data.hashCode() : 0);
            result = result * 37 + (this.tiid != null ? this.tiid.hashCode() : 0);
            result = result * 37 + (this.great_num != null ? this.great_num.hashCode() : 0);
            result = result * 37 + (this.comm_num != null ? this.comm_num.hashCode() : 0);
            result = result * 37 + (this.tran_num != null ? this.tran_num.hashCode() : 0);
            result = result * 37 + (this.usi != null ? this.usi.hashCode() : 0);
            result = result * 37 + (this.game_ctx != null ? this.game_ctx.hashCode() : 0);
            result = result * 37 + (this.ctx_data != null ? this.ctx_data.hashCode() : 0);
            result = result * 37 + (this.show_flag != null ? this.show_flag.hashCode() : 0);
            result = result * 37 + (this.prompt != null ? this.prompt.hashCode() : 0);
            result = result * 37 + (this.can_great != null ? this.can_great.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<FeedData> {
        public ByteString iid;
        public Integer type;
        public Long time;
        public Integer stat;
        public ByteString data;
        public ByteString tiid;
        public Integer great_num;
        public Integer comm_num;
        public Integer tran_num;
        public UserSybInfo usi;
        public Integer game_ctx;
        public ByteString ctx_data;
        public Integer show_flag;
        public ByteString prompt;
        public Integer can_great;

        public Builder() {
        }

        /**
         * Copies each field reference from message; a null message leaves every field null, the
         * same as the no-argument constructor.
         */
        public Builder(FeedData message) {
            super(message);
            if (message != null) {
                this.iid = message.iid;
                this.type = message.type;
                this.time = message.time;
                this.stat = message.stat;
                this.data = message.data;
                this.tiid = message.tiid;
                this.great_num = message.great_num;
                this.comm_num = message.comm_num;
                this.tran_num = message.tran_num;
                // usi is shared, not rebuilt, so the builder and the source message point to the
                // same nested object.
                this.usi = message.usi;
                this.game_ctx = message.game_ctx;
                this.ctx_data = message.ctx_data;
                this.show_flag = message.show_flag;
                this.prompt = message.prompt;
                this.can_great = message.can_great;
            }

        }

        /**
         * Each setter overwrites one field with no null or range check and returns this, so calls
         * can be chained and a later call wins.
         */
        public FeedData.Builder iid(ByteString iid) {
            this.iid = iid;
            return this;
        }

        public FeedData.Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public FeedData.Builder time(Long time) {
            this.time = time;
            return this;
        }

        public FeedData.Builder stat(Integer stat) {
            this.stat = stat;
            return this;
        }

        public FeedData.Builder data(ByteString data) {
            this.data = data;
            return this;
        }

        public FeedData.Builder tiid(ByteString tiid) {
            this.tiid = tiid;
            return this;
        }

        public FeedData.Builder great_num(Integer great_num) {
            this.great_num = great_num;
            return this;
        }

        public FeedData.Builder comm_num(Integer comm_num) {
            this.comm_num = comm_num;
            return this;
        }

        public FeedData.Builder tran_num(Integer tran_num) {
            this.tran_num = tran_num;
            return this;
        }

        public FeedData.Builder usi(UserSybInfo usi) {
            this.usi = usi;
            return this;
        }

        public FeedData.Builder game_ctx(Integer game_ctx) {
            this.game_ctx = game_ctx;
            return this;
        }

        public FeedData.Builder ctx_data(ByteString ctx_data) {
            this.ctx_data = ctx_data;
            return this;
        }

        public FeedData.Builder show_flag(Integer show_flag) {
            this.show_flag = show_flag;
            return this;
        }

        public FeedData.Builder prompt(ByteString prompt) {
            this.prompt = prompt;
            return this;
        }

        public FeedData.Builder can_great(Integer can_great) {
            this.can_great = can_great;
            return this;
        }

        /**
         * There is no checkRequiredFields call because no field is REQUIRED, so an empty builder
         * yields a FeedData with all fifteen fields null.
         */
        public FeedData build() {
            return new FeedData(this);
        }
    }
}
