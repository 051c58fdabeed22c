/*
 * Wire protobuf message with a required INT32 use count, a required FLOAT win ratio and a repeated
 * list of HeroItem messages. It is built through the nested Builder, whose build runs
 * checkRequiredFields. The private constructor then delegates to the public one and records the
 * builder. equals and hashCode cover the same three fields, and TopHeroTeam holds these items in
 * its own repeated field.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HeroTeamItem extends Message
{

    public static final Integer DEFAULT_USE_NUM = Integer.valueOf(0);
    /**
     * Defaults are 0, 0.0F and an empty HeroItem list.
     */
    public static final Float DEFAULT_WIN_RATIO = Float.valueOf(0.0F);
    public static final List<HeroItem> DEFAULT_HERO_ITEM = Collections.emptyList();

    public HeroTeamItem(Integer use_num, Float win_ratio, List<HeroItem> list)
    {
        this.use_num = use_num;
        this.win_ratio = win_ratio;
        hero_item = immutableCopyOf(list);
    }

    private HeroTeamItem(Builder builder)
    {
        // this(...) has to be the first statement, so setBuilder follows only once all three
        // fields hold their values.
        this(builder.use_num, builder.win_ratio, builder.hero_item);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj == this)
            return true;
        if(!(obj instanceof HeroTeamItem))
        {
            flag = false;
        } else
        {
            HeroTeamItem heroteamitem = (HeroTeamItem)obj;
            // After the identity and type checks, use_num, win_ratio and hero_item are compared in
            // that order through the inherited two-argument equals, stopping at the first
            // difference.
            if(!equals(use_num, heroteamitem.use_num) || !equals(win_ratio, heroteamitem.win_ratio) || !equals(hero_item, heroteamitem.hero_item))
                return false;
        }
        return flag;
    }

    public int hashCode()
    {
        // Cached lazily, with 0 as the not-computed marker. Float hashes by its bit pattern, so
        // 0.0F contributes 0. Example: use_num 3, win_ratio 0.0F and an empty list give 3*37 =
        // 111, then 37*111 = 4107, plus 1, for 4108. A null list also adds 1, just like an empty
        // one.
        int hash = hashCode;
        if(hash == 0)
        {
            int useNumHash;
            int useNumPart;
            int winRatioHash;
            int head;
            int heroItemHash;
            if(use_num != null)
                useNumHash = use_num.hashCode();
            else
                useNumHash = 0;
            useNumPart = useNumHash * 37;
            if(win_ratio != null)
                winRatioHash = win_ratio.hashCode();
            else
                winRatioHash = 0;
            head = 37 * (useNumPart + winRatioHash);
            if(hero_item != null)
                heroItemHash = hero_item.hashCode();
            else
                heroItemHash = 1;
            hash = head + heroItemHash;
            hashCode = hash;
        }
        return hash;
    }

    /**
     * Tags 1 and 2 are labelled REQUIRED and tag 3 is REPEATED with HeroItem elements.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer use_num;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.FLOAT)
    public final Float win_ratio;
    @ProtoField(label = Message.Label.REPEATED, tag = 3, messageType = HeroItem.class)
    public final List<HeroItem> hero_item;

    public static final class Builder extends com.squareup.wire1.Message.Builder<HeroTeamItem>
    {

        public Builder use_num(Integer use_num)
        {
            this.use_num = use_num;
            return this;
        }

        public Builder win_ratio(Float win_ratio)
        {
            this.win_ratio = win_ratio;
            return this;
        }

        public Builder hero_item(List<HeroItem> list)
        {
            // Stores whatever checkForNulls returns for the list and returns the builder for
            // chaining.
            hero_item = com.squareup.wire1.Message.Builder.checkForNulls(list);
            return this;
        }

        public HeroTeamItem build()
        {
            checkRequiredFields();
            return new HeroTeamItem(this);
        }

        public Integer use_num;
        public Float win_ratio;
        public List<HeroItem> hero_item;

        public Builder()
        {
        }

        /**
         * A null source leaves every field null. Otherwise the two scalars are shared and the list
         * passes through copyOf.
         */
        public Builder(HeroTeamItem heroteamitem)
        {
            super(heroteamitem);
            if(heroteamitem != null)
            {
                use_num = heroteamitem.use_num;
                win_ratio = heroteamitem.win_ratio;
                hero_item = HeroTeamItem.copyOf(heroteamitem.hero_item);
            }
        }
    }

}
