/*
 * Defines an immutable protobuf response message for the Wire runtime. It holds a REQUIRED
 * unsigned result, a repeated list of RecommendItem sub-messages, a repeated list of byte strings,
 * three optional unsigned numbers and one byte string. The nested Builder gathers values, and
 * build() checks result. The private constructor then hands everything to the public one, which
 * passes both lists through immutableCopyOf before the builder is given to the Message base.
 * equals and hashCode cover the seven fields in one fixed order, and the hash is cached after its
 * first nonzero result.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetNoticeListRsp extends Message
{
    /**
     * The scalar defaults are set inline, while the two list defaults and the byte-string default
     * are filled by the static block below. No constructor applies any of them, so an unset scalar
     * stays null.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final List<RecommendItem> DEFAULT_RECOMMEND_LIST;
    public static final Integer DEFAULT_LAST_PACKAGE = Integer.valueOf(0);
    public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_RELAY = Integer.valueOf(0);
    public static final List<ByteString> DEFAULT_SHOW_LABEL_LIST;
    public static final ByteString DEFAULT_PIC_URL_PREFIX;

    @ProtoField(tag=4, type=Datatype.UINT32)
    public final Integer game_id;
    @ProtoField(tag=3, type=Datatype.UINT32)
    public final Integer last_package;
    @ProtoField(tag=7, type=Datatype.BYTES)
    public final ByteString pic_url_prefix;
    /**
     * A repeated message field names its element class through messageType rather than a Datatype,
     * because the element type of a List is erased at run time.
     */
    @ProtoField(tag=2, label=Message.Label.REPEATED, messageType = RecommendItem.class)
    public final List<RecommendItem> recommend_list;
    @ProtoField(tag=5, type=Datatype.UINT32)
    public final Integer relay;
    /**
     * result is the only REQUIRED field, so any response made through build() carries it.
     */
    @ProtoField(tag=1, type=Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer result;
    /**
     * A repeated BYTES field stores each list element as its own occurrence of tag 6 in the
     * encoded form.
     */
    @ProtoField(tag=6, type=Datatype.BYTES, label=Message.Label.REPEATED)
    public final List<ByteString> show_label_list;

    /**
     * Each blank static final declared above must be assigned exactly once here or the class will
     * not compile. The block runs when the class is initialized.
     */
    static
    {
        DEFAULT_RECOMMEND_LIST = Collections.emptyList();
        DEFAULT_SHOW_LABEL_LIST = Collections.emptyList();
        DEFAULT_PIC_URL_PREFIX = ByteString.EMPTY;
    }

    /**
     * Scalars and the ByteString are kept as given. Both list parameters go through the base
     * class's immutableCopyOf instead of being stored directly.
     */
    public GetNoticeListRsp(Integer result, List<RecommendItem> recommend_list, Integer last_package, Integer game_id, Integer relay, List<ByteString> show_label_list, ByteString pic_url_prefix)
    {
        this.result = result;
        this.recommend_list = immutableCopyOf(recommend_list);
        this.last_package = last_package;
        this.game_id = game_id;
        this.relay = relay;
        this.show_label_list = immutableCopyOf(show_label_list);
        this.pic_url_prefix = pic_url_prefix;
    }

    /**
     * setBuilder comes after the delegating this(...) call, which Java requires to be the first
     * statement.
     */
    private GetNoticeListRsp(Builder builder)
    {
        this(builder.result, builder.recommend_list, builder.last_package, builder.game_id, builder.relay, builder.show_label_list, builder.pic_url_prefix);
        setBuilder(builder);
    }

    /**
     * Returns false for null or a different type, then compares the seven fields in a fixed order
     * and stops at the first difference.
     */
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof GetNoticeListRsp))
            return false;
        GetNoticeListRsp rsp = (GetNoticeListRsp)other;
        if (!equals(this.result, rsp.result))
            return false;
        if (!equals(this.recommend_list, rsp.recommend_list))
            return false;
        if (!equals(this.last_package, rsp.last_package))
            return false;
        if (!equals(this.game_id, rsp.game_id))
            return false;
        if (!equals(this.relay, rsp.relay))
            return false;
        if (!equals(this.show_label_list, rsp.show_label_list))
            return false;
        return equals(this.pic_url_prefix, rsp.pic_url_prefix);
    }

    /**
     * Uses the same 37-multiplier fold as the scalar fields, but a null list adds 1, which equals
     * the hash of an empty list, so null and empty lists hash alike. Example: with result = 0,
     * both lists empty and every other field null, the running value is 0, 1, 37, 1369, 50653,
     * 1874162, then 69343994. A computed 0 is never treated as cached.
     */
    public int hashCode()
    {
        int hash = this.hashCode;
        if (hash == 0)
        {
            hash = this.result != null ? this.result.hashCode() : 0;
            hash = hash * 37 + (this.recommend_list != null ? this.recommend_list.hashCode() : 1);
            hash = hash * 37 + (this.last_package != null ? this.last_package.hashCode() : 0);
            hash = hash * 37 + (this.game_id != null ? this.game_id.hashCode() : 0);
            hash = hash * 37 + (this.relay != null ? this.relay.hashCode() : 0);
            hash = hash * 37 + (this.show_label_list != null ? this.show_label_list.hashCode() : 1);
            hash = hash * 37 + (this.pic_url_prefix != null ? this.pic_url_prefix.hashCode() : 0);
            this.hashCode = hash;
        }
        return hash;
    }

    /**
     * Public fields mirror the message. The list setters validate their input, the scalar setters
     * just assign, and every setter returns this.
     */
    public static final class Builder extends Message.Builder<GetNoticeListRsp>
    {
        public Integer game_id;
        public Integer last_package;
        public ByteString pic_url_prefix;
        public List<RecommendItem> recommend_list;
        public Integer relay;
        public Integer result;
        public List<ByteString> show_label_list;

        public Builder()
        {
        }

        /**
         * Both lists are taken through copyOf, while the immutable Integer and ByteString values
         * are shared directly. A null rsp leaves an empty builder once super(rsp) has run.
         */
        public Builder(GetNoticeListRsp rsp)
        {
            super(rsp);
            if (rsp == null)
                return;
            this.result = rsp.result;
            this.recommend_list = GetNoticeListRsp.copyOf(rsp.recommend_list);
            this.last_package = rsp.last_package;
            this.game_id = rsp.game_id;
            this.relay = rsp.relay;
            this.show_label_list = GetNoticeListRsp.copyOf(rsp.show_label_list);
            this.pic_url_prefix = rsp.pic_url_prefix;
        }

        /**
         * Fails while result is null, and every other field is optional.
         */
        public GetNoticeListRsp build()
        {
            checkRequiredFields();
            return new GetNoticeListRsp(this);
        }

        public Builder game_id(Integer game_id)
        {
            this.game_id = game_id;
            return this;
        }

        public Builder last_package(Integer last_package)
        {
            this.last_package = last_package;
            return this;
        }

        public Builder pic_url_prefix(ByteString pic_url_prefix)
        {
            this.pic_url_prefix = pic_url_prefix;
            return this;
        }

        /**
         * checkForNulls rejects a list that contains a null element before it is stored.
         */
        public Builder recommend_list(List<RecommendItem> list)
        {
            this.recommend_list = checkForNulls(list);
            return this;
        }

        public Builder relay(Integer relay)
        {
            this.relay = relay;
            return this;
        }

        public Builder result(Integer result)
        {
            this.result = result;
            return this;
        }

        /**
         * The byte strings get the same null-element check as recommend_list.
         */
        public Builder show_label_list(List<ByteString> list)
        {
            this.show_label_list = checkForNulls(list);
            return this;
        }
    }
}
