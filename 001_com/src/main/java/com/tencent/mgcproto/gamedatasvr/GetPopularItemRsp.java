/*
 * Wire protobuf message carrying an INT32 result, a UserIDs value and a repeated list of Item
 * messages. A caller fills the public fields of the nested Builder through its chained setters.
 * build then runs checkRequiredFields and hands the builder to the private constructor, which
 * delegates to the public one. equals and hashCode compare and hash the same three fields, and the
 * hash is kept once computed.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetPopularItemRsp extends Message
{

    /**
     * Zero and empty-list defaults, typed to match the result and items fields.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final List<Item> DEFAULT_ITEMS = Collections.emptyList();

    public GetPopularItemRsp(Integer result, UserIDs user_id, List<Item> list)
    {
        this.result = result;
        this.user_id = user_id;
        items = immutableCopyOf(list);
    }

    /**
     * Java requires the delegating this(...) call to come first, so setBuilder records the builder
     * only after all three fields are assigned.
     */
    private GetPopularItemRsp(Builder builder)
    {
        this(builder.result, builder.user_id, builder.items);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj == this)
            return true;
        if(!(obj instanceof GetPopularItemRsp))
        {
            flag = false;
        } else
        {
            GetPopularItemRsp getpopularitemrsp = (GetPopularItemRsp)obj;
            // The same object returns true at once and a non-GetPopularItemRsp gives false.
            // Otherwise each field is compared with the inherited two-argument equals, in
            // declaration order, and the first mismatch returns false.
            if(!equals(result, getpopularitemrsp.result) || !equals(user_id, getpopularitemrsp.user_id) || !equals(items, getpopularitemrsp.items))
                return false;
        }
        return flag;
    }

    public int hashCode()
    {
        // A stored 0 means not yet computed, so a hash that really is 0 is recomputed on every
        // call. The fields are final references, which lets the result be cached in the inherited
        // hashCode field. Example: result 1, user_id null and empty items give 1*37 = 37, then
        // 37*37 = 1369, plus 1 for the empty list, for 1370.
        int hash = hashCode;
        if(hash == 0)
        {
            int resultHash;
            int resultPart;
            int userIdHash;
            int head;
            if(result != null)
                resultHash = result.hashCode();
            else
                resultHash = 0;
            resultPart = resultHash * 37;
            if(user_id != null)
                userIdHash = user_id.hashCode();
            else
                userIdHash = 0;
            head = 37 * (resultPart + userIdHash);
            if(items != null)
                hash = items.hashCode();
            else
                hash = 1;
            hash += head;
            hashCode = hash;
        }
        return hash;
    }

    /**
     * Tags 1 and 2 are labelled REQUIRED and tag 3 is REPEATED with Item elements; build calls
     * checkRequiredFields before constructing.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer result;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2)
    public final UserIDs user_id;
    @ProtoField(label = Message.Label.REPEATED, tag = 3, messageType = Item.class)
    public final List<Item> items;

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetPopularItemRsp>
    {

        public Builder result(Integer result)
        {
            this.result = result;
            return this;
        }

        public Builder user_id(UserIDs user_id)
        {
            this.user_id = user_id;
            return this;
        }

        public Builder items(List<Item> list)
        {
            // The list passes through the inherited checkForNulls, and its return value is what
            // gets stored.
            items = com.squareup.wire1.Message.Builder.checkForNulls(list);
            return this;
        }

        public GetPopularItemRsp build()
        {
            checkRequiredFields();
            return new GetPopularItemRsp(this);
        }

        public Integer result;
        public UserIDs user_id;
        public List<Item> items;

        public Builder()
        {
        }

        /**
         * Seeds the builder from an existing message, and a null message leaves every field null.
         * result and user_id share the message's references, while items goes through copyOf.
         */
        public Builder(GetPopularItemRsp getpopularitemrsp)
        {
            super(getpopularitemrsp);
            if(getpopularitemrsp != null)
            {
                result = getpopularitemrsp.result;
                user_id = getpopularitemrsp.user_id;
                items = GetPopularItemRsp.copyOf(getpopularitemrsp.items);
            }
        }
    }

}
