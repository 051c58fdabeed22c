/*
 * Defines a protobuf response with an int32 result (tag 1) and a repeated list of nested Item
 * messages (tag 2), where each Item carries a gift_id and an int32 have value. Both the outer
 * message and Item are created either through their public constructors or through a Builder. The
 * Builder's build() runs a private constructor that sets the fields and then calls setBuilder.
 * Equality is field by field, and hashes are cached in the inherited hashCode field.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetSharegiftQualificationRsp extends Message {

    /**
     * These are not referenced by this class, so unset Builder fields reach the message as null
     * rather than as these values.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final List<Item> DEFAULT_QUALIFICATION = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer result;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = Item.class)
    public final List<Item> qualification;

    /**
     * Java requires this(...) to be the first statement, so the fields are always assigned before
     * setBuilder attaches the builder.
     */
    private GetSharegiftQualificationRsp(Builder builder) {
        this(builder.result, builder.qualification);
        setBuilder(builder);
    }

    public GetSharegiftQualificationRsp(Integer result, List<Item> qualification) {
        this.result = result;
        this.qualification = immutableCopyOf(qualification);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetSharegiftQualificationRsp)) return false;
        GetSharegiftQualificationRsp o = (GetSharegiftQualificationRsp) obj;
        return equals(result, o.result)
                && equals(qualification, o.qualification);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result names the field because the local variable result hides it inside this
            // method.
            result = this.result != null ? this.result.hashCode() : 0;
            // A null or empty qualification contributes 1 either way; for example, result 3 with
            // no items hashes to 3*37+1 = 112.
            result = result * 37 + (qualification != null ? qualification.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSharegiftQualificationRsp> {

        public Integer result;
        public List<Item> qualification;

        public Builder() {
        }

        public Builder(GetSharegiftQualificationRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.qualification = copyOf(message.qualification);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * Stores what checkForNulls returns, and the public constructor then applies
         * immutableCopyOf when build() runs.
         */
        public Builder qualification(List<Item> qualification) {
            this.qualification = checkForNulls(qualification);
            return this;
        }

        @Override
        public GetSharegiftQualificationRsp build() {
            return new GetSharegiftQualificationRsp(this);
        }
    }

    public static final class Item extends Message {

        public static final Integer DEFAULT_GIFT_ID = 0;
        public static final Integer DEFAULT_HAVE = 0;

        @ProtoField(tag = 1, type = Message.Datatype.INT32)
        public final Integer gift_id;

        @ProtoField(tag = 2, type = Message.Datatype.INT32)
        public final Integer have;

        private Item(Builder builder) {
            this(builder.gift_id, builder.have);
            setBuilder(builder);
        }

        public Item(Integer gift_id, Integer have) {
            this.gift_id = gift_id;
            this.have = have;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Item)) return false;
            Item o = (Item) obj;
            return equals(gift_id, o.gift_id)
                    && equals(have, o.have);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = gift_id != null ? gift_id.hashCode() : 0;
                // gift_id 7 and have 1 give 7*37+1 = 260. With both fields null the sum is 0,
                // which looks the same as not yet computed, so that hash is recomputed on each
                // call.
                result = result * 37 + (have != null ? have.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Item> {

            public Integer gift_id;
            public Integer have;

            public Builder() {
            }

            /**
             * The base constructor receives the message even when it is null, and only the copying
             * of the two fields is skipped in that case.
             */
            public Builder(Item message) {
                super(message);
                if (message == null) return;
                this.gift_id = message.gift_id;
                this.have = message.have;
            }

            public Builder gift_id(Integer gift_id) {
                this.gift_id = gift_id;
                return this;
            }

            public Builder have(Integer have) {
                this.have = have;
                return this;
            }

            @Override
            public Item build() {
                return new Item(this);
            }
        }
    }
}
