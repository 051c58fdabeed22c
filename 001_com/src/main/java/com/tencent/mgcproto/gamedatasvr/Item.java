/*
 * Wire protobuf message for one item with four unlabelled fields: an INT32 type, an INT32 id, a
 * byte-string image URL and an INT32 buyer count. GetPopularItemRsp carries these in its repeated
 * items field. The nested Builder gathers the values, and build hands it straight to the private
 * constructor, which delegates to the public one and records the builder. equals and hashCode
 * cover all four fields in declaration order.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class Item extends Message
{

    /**
     * Zero and empty defaults; DEFAULT_IMG_URL is filled in by the static block.
     */
    public static final Integer DEFAULT_ITEM_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_ITEM_ID = Integer.valueOf(0);
    public static final ByteString DEFAULT_IMG_URL;
    public static final Integer DEFAULT_BUYER_NUM = Integer.valueOf(0);

    public Item(Integer item_type, Integer item_id, ByteString img_url, Integer buyer_num)
    {
        this.item_type = item_type;
        this.item_id = item_id;
        this.img_url = img_url;
        this.buyer_num = buyer_num;
    }

    private Item(Builder builder)
    {
        // The delegating call must come first, so setBuilder sees a message whose four fields are
        // already assigned.
        this(builder.item_type, builder.item_id, builder.img_url, builder.buyer_num);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj == this)
            return true;
        if(!(obj instanceof Item))
        {
            flag = false;
        } else
        {
            Item item = (Item)obj;
            // Identity returns true and a non-Item returns false. Otherwise the four fields are
            // compared in order, and the first difference returns false.
            if(!equals(item_type, item.item_type) || !equals(item_id, item.item_id) || !equals(img_url, item.img_url) || !equals(buyer_num, item.buyer_num))
                return false;
        }
        return flag;
    }

    public int hashCode()
    {
        // Folds the fields left to right, multiplying by 37 before each addition and treating null
        // as 0; int overflow wraps. Example: item_type 1, item_id 5, img_url null and buyer_num 2
        // give 37, then 37*(37+5) = 1554, then 37*1554 = 57498, plus 2, for 57500. The result is
        // cached unless it is 0.
        int hash = hashCode;
        if(hash == 0)
        {
            int itemTypeHash;
            int itemTypePart;
            int itemIdHash;
            int idPart;
            int imgUrlHash;
            int imgPart;
            int buyerNumHash;
            int total;
            if(item_type != null)
                itemTypeHash = item_type.hashCode();
            else
                itemTypeHash = 0;
            itemTypePart = itemTypeHash * 37;
            if(item_id != null)
                itemIdHash = item_id.hashCode();
            else
                itemIdHash = 0;
            idPart = 37 * (itemTypePart + itemIdHash);
            if(img_url != null)
                imgUrlHash = img_url.hashCode();
            else
                imgUrlHash = 0;
            imgPart = 37 * (idPart + imgUrlHash);
            if(buyer_num != null)
                buyerNumHash = buyer_num.hashCode();
            else
                buyerNumHash = 0;
            total = imgPart + buyerNumHash;
            hash = total;
            hashCode = hash;
        }
        return hash;
    }

    /**
     * None of the four fields carries a label, so the annotation's default applies to each.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer item_type;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer item_id;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString img_url;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer buyer_num;

    static 
    {
        DEFAULT_IMG_URL = ByteString.EMPTY;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<Item>
    {

        public Builder item_type(Integer item_type)
        {
            this.item_type = item_type;
            return this;
        }

        public Builder item_id(Integer item_id)
        {
            this.item_id = item_id;
            return this;
        }

        public Builder img_url(ByteString img_url)
        {
            this.img_url = img_url;
            return this;
        }

        public Builder buyer_num(Integer buyer_num)
        {
            this.buyer_num = buyer_num;
            return this;
        }

        public Item build()
        {
            // No field is labelled REQUIRED, and build calls no checkRequiredFields, going
            // straight to the constructor.
            return new Item(this);
        }

        public Integer item_type;
        public Integer item_id;
        public ByteString img_url;
        public Integer buyer_num;

        public Builder()
        {
        }

        /**
         * With a null source every field stays null. Otherwise all four references are shared with
         * the source message.
         */
        public Builder(Item item)
        {
            super(item);
            if(item != null)
            {
                item_type = item.item_type;
                item_id = item.item_id;
                img_url = item.img_url;
                buyer_num = item.buyer_num;
            }
        }
    }

}
