/*
 * Defines a protobuf response with an int32 result (tag 1) and a repeated list of nested Item
 * messages (tag 2), each holding a gift_id and a share_count. The response and Item follow one
 * pattern. Each has a public constructor taking every field and a Builder whose build() runs a
 * private constructor that then calls setBuilder. Each compares field by field in equals and
 * caches its hash in the inherited hashCode field.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetShareGiftCountRsp extends Message {

    /**
     * Neither default is read in this class, so a field left unset on the Builder stays null in
     * the built message.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final List<Item> DEFAULT_SHARE_INFO = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer result;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = Item.class)
    public final List<Item> share_info;

    private GetShareGiftCountRsp(Builder builder) {
        this(builder.result, builder.share_info);
        setBuilder(builder);
    }

    public GetShareGiftCountRsp(Integer result, List<Item> share_info) {
        this.result = result;
        this.share_info = immutableCopyOf(share_info);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetShareGiftCountRsp)) return false;
        GetShareGiftCountRsp o = (GetShareGiftCountRsp) obj;
        return equals(result, o.result)
                && equals(share_info, o.share_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The local result hides the result field, which is why the field is read as
            // this.result. Without the prefix this line would hash the local, which is 0 here.
            result = this.result != null ? this.result.hashCode() : 0;
            // An empty list's hashCode is 1 by the List contract, the same as the null fallback.
            // So result 0 with no items hashes to 0*37+1 = 1 whether share_info is null or empty.
            result = result * 37 + (share_info != null ? share_info.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetShareGiftCountRsp> {

        public Integer result;
        public List<Item> share_info;

        public Builder() {
        }

        /**
         * Reads both fields from an existing response so it can be edited and rebuilt. With a null
         * message, both stay null.
         */
        public Builder(GetShareGiftCountRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.share_info = copyOf(message.share_info);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * The list passes through checkForNulls before it is stored, and build() later runs it
         * through immutableCopyOf in the public constructor.
         */
        public Builder share_info(List<Item> share_info) {
            this.share_info = checkForNulls(share_info);
            return this;
        }

        @Override
        public GetShareGiftCountRsp build() {
            return new GetShareGiftCountRsp(this);
        }
    }

    public static final class Item extends Message {

        public static final Integer DEFAULT_GIFT_ID = 0;
        public static final Integer DEFAULT_SHARE_COUNT = 0;

        @ProtoField(tag = 1, type = Message.Datatype.INT32)
        public final Integer gift_id;

        @ProtoField(tag = 2, type = Message.Datatype.INT32)
        public final Integer share_count;

        private Item(Builder builder) {
            this(builder.gift_id, builder.share_count);
            setBuilder(builder);
        }

        public Item(Integer gift_id, Integer share_count) {
            this.gift_id = gift_id;
            this.share_count = share_count;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Item)) return false;
            Item o = (Item) obj;
            return equals(gift_id, o.gift_id)
                    && equals(share_count, o.share_count);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = gift_id != null ? gift_id.hashCode() : 0;
                // Unlike the outer classes, a null second field adds 0, so an Item with both
                // fields null hashes to 0 and is never cached. With gift_id 5 and share_count 2
                // the hash is 5*37+2 = 187, since Integer.hashCode is the value itself.
                result = result * 37 + (share_count != null ? share_count.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Item> {

            public Integer gift_id;
            public Integer share_count;

            public Builder() {
            }

            public Builder(Item message) {
                super(message);
                if (message == null) return;
                this.gift_id = message.gift_id;
                this.share_count = message.share_count;
            }

            public Builder gift_id(Integer gift_id) {
                this.gift_id = gift_id;
                return this;
            }

            public Builder share_count(Integer share_count) {
                this.share_count = share_count;
                return this;
            }

            @Override
            public Item build() {
                return new Item(this);
            }
        }
    }
}
