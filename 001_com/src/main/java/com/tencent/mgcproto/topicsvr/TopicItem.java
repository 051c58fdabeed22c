/*
 * Models one topic item as a protocol message whose fields map to numbered protobuf tags (an id,
 * user info, an optional title id, raw byte content, repeated URLs, two timestamp parts and a
 * floor number). Instances are built either directly through the public constructor or through the
 * nested Builder, whose build step checks required fields before delegating to the private
 * constructor. Equality compares all eight fields, and the hash is computed once and stored in the
 * inherited hashCode field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class TopicItem extends Message {

    /**
     * Per-field defaults for optional and repeated fields, kept as constants beside the fields
     * they match.
     */
    public static final String DEFAULT_ITEM_ID = "";
    public static final String DEFAULT_TITILE_ID = "";
    public static final ByteString DEFAULT_ITEM_CONTENT = ByteString.EMPTY;
    public static final List<String> DEFAULT_ITEM_URLS = Collections.emptyList();
    public static final Integer DEFAULT_STORE_SEC = 0;
    public static final Integer DEFAULT_STORE_USEC = 0;
    public static final Integer DEFAULT_FLOOR_NUM = 0;

    /**
     * Tags 1, 2 and 4 are marked REQUIRED, so Builder.build runs its required-field check on them;
     * the other fields may stay null.
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String item_id;

    @ProtoField(tag = 2, label = REQUIRED)
    public final UserCommonInfo user_info;

    @ProtoField(tag = 3, type = STRING)
    public final String titile_id;

    @ProtoField(tag = 4, type = BYTES, label = REQUIRED)
    public final ByteString item_content;

    @ProtoField(tag = 5, type = STRING, label = REPEATED)
    public final List<String> item_urls;

    @ProtoField(tag = 6, type = UINT32)
    public final Integer store_sec;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer store_usec;

    @ProtoField(tag = 8, type = UINT32)
    public final Integer floor_num;

    /**
     * The repeated list is passed through immutableCopyOf while every other argument is stored as
     * given, so only item_urls is transformed on the way in.
     */
    public TopicItem(String item_id, UserCommonInfo user_info, String titile_id, ByteString item_content, List<String> item_urls, Integer store_sec, Integer store_usec, Integer floor_num) {
        this.item_id = item_id;
        this.user_info = user_info;
        this.titile_id = titile_id;
        this.item_content = item_content;
        this.item_urls = immutableCopyOf(item_urls);
        this.store_sec = store_sec;
        this.store_usec = store_usec;
        this.floor_num = floor_num;
    }

    /**
     * After filling the fields, setBuilder hands the builder to the base class.
     */
    private TopicItem(Builder builder) {
        this(builder.item_id, builder.user_info, builder.titile_id, builder.item_content, builder.item_urls, builder.store_sec, builder.store_usec, builder.floor_num);
        setBuilder(builder);
    }

    /**
     * Compares the fields in declaration order with the inherited equals helper and stops at the
     * first mismatch.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TopicItem)) return false;
        TopicItem o2 = (TopicItem) o;
        return equals(item_id, o2.item_id)
                && equals(user_info, o2.user_info)
                && equals(titile_id, o2.titile_id)
                && equals(item_content, o2.item_content)
                && equals(item_urls, o2.item_urls)
                && equals(store_sec, o2.store_sec)
                && equals(store_usec, o2.store_usec)
                && equals(floor_num, o2.floor_num);
    }

    public int hashCode() {
        // A stored value of 0 means not yet computed, so an item whose hash really works out to 0
        // is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = item_id != null ? item_id.hashCode() : 0;
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            result = result * 37 + (titile_id != null ? titile_id.hashCode() : 0);
            result = result * 37 + (item_content != null ? item_content.hashCode() : 0);
            // A null list adds 1 rather than 0. With every field null, the trace gives 0 through
            // item_content, then 1, 37, 1369 and finally 50653.
            result = result * 37 + (item_urls != null ? item_urls.hashCode() : 1);
            result = result * 37 + (store_sec != null ? store_sec.hashCode() : 0);
            result = result * 37 + (store_usec != null ? store_usec.hashCode() : 0);
            result = result * 37 + (floor_num != null ? floor_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Holds mutable copies of every message field, so a message can be assembled step by step
     * through chained setters.
     */
    public static final class Builder extends com.squareup.wire1.Message.Builder<TopicItem> {

        public String item_id;
        public UserCommonInfo user_info;
        public String titile_id;
        public ByteString item_content;
        public List<String> item_urls;
        public Integer store_sec;
        public Integer store_usec;
        public Integer floor_num;

        public Builder() {
        }

        public Builder(TopicItem message) {
            super(message);
            // Passing null yields an empty builder, the same as the no-argument constructor.
            if (message == null) return;
            this.item_id = message.item_id;
            this.user_info = message.user_info;
            this.titile_id = message.titile_id;
            this.item_content = message.item_content;
            // The list goes through copyOf, while all other fields are assigned directly.
            this.item_urls = copyOf(message.item_urls);
            this.store_sec = message.store_sec;
            this.store_usec = message.store_usec;
            this.floor_num = message.floor_num;
        }

        public Builder item_id(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder user_info(UserCommonInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder titile_id(String titile_id) {
            this.titile_id = titile_id;
            return this;
        }

        public Builder item_content(ByteString item_content) {
            this.item_content = item_content;
            return this;
        }

        /**
         * Unlike the other setters, this one routes the list through checkForNulls before storing
         * it.
         */
        public Builder item_urls(List<String> item_urls) {
            this.item_urls = checkForNulls(item_urls);
            return this;
        }

        public Builder store_sec(Integer store_sec) {
            this.store_sec = store_sec;
            return this;
        }

        public Builder store_usec(Integer store_usec) {
            this.store_usec = store_usec;
            return this;
        }

        public Builder floor_num(Integer floor_num) {
            this.floor_num = floor_num;
            return this;
        }

        /**
         * The required-field check must run before construction, so a builder missing item_id,
         * user_info or item_content never reaches the TopicItem constructor.
         */
        public TopicItem build() {
            checkRequiredFields();
            return new TopicItem(this);
        }
    }
}
