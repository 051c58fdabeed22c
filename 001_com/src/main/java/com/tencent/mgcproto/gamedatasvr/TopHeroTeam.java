/*
 * Wire protobuf message grouping a list of HeroTeamItem entries under a required INT32 battle type
 * and an optional byte-string battle name; GetTopHeroTeamRsp carries a repeated list of these. The
 * Builder's chained setters fill its public fields, and build runs checkRequiredFields. The
 * private constructor then delegates to the public one before recording the builder. equals and
 * hashCode both read the three fields in declaration order.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class TopHeroTeam extends Message
{

    public static final Integer DEFAULT_BATTLE_TYPE = Integer.valueOf(0);
    /**
     * Set to ByteString.EMPTY by the static block.
     */
    public static final ByteString DEFAULT_BATTLE_NAME;
    public static final List<HeroTeamItem> DEFAULT_HERO_TEAM_ITEMS = Collections.emptyList();

    public TopHeroTeam(Integer battle_type, ByteString battle_name, List<HeroTeamItem> list)
    {
        this.battle_type = battle_type;
        this.battle_name = battle_name;
        hero_team_items = immutableCopyOf(list);
    }

    /**
     * The delegating this(...) call has to come first, so setBuilder runs only after all three
     * fields are set.
     */
    private TopHeroTeam(Builder builder)
    {
        this(builder.battle_type, builder.battle_name, builder.hero_team_items);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj == this)
            return true;
        if(!(obj instanceof TopHeroTeam))
        {
            flag = false;
        } else
        {
            TopHeroTeam topheroteam = (TopHeroTeam)obj;
            // Identity returns true and another type returns false. Otherwise battle_type,
            // battle_name and hero_team_items are compared in turn until one differs.
            if(!equals(battle_type, topheroteam.battle_type) || !equals(battle_name, topheroteam.battle_name) || !equals(hero_team_items, topheroteam.hero_team_items))
                return false;
        }
        return flag;
    }

    public int hashCode()
    {
        // Computed lazily and cached, with 0 marking not yet cached, so a true hash of 0 is
        // recomputed on each call. Example: battle_type 2, battle_name null and an empty list give
        // 2*37 = 74, then 37*74 = 2738, plus 1 for the list, for 2739. A null list also
        // contributes 1.
        int hash = hashCode;
        if(hash == 0)
        {
            int battleTypeHash;
            int battleTypePart;
            int battleNameHash;
            int head;
            if(battle_type != null)
                battleTypeHash = battle_type.hashCode();
            else
                battleTypeHash = 0;
            battleTypePart = battleTypeHash * 37;
            if(battle_name != null)
                battleNameHash = battle_name.hashCode();
            else
                battleNameHash = 0;
            head = 37 * (battleTypePart + battleNameHash);
            if(hero_team_items != null)
                hash = hero_team_items.hashCode();
            else
                hash = 1;
            hash += head;
            hashCode = hash;
        }
        return hash;
    }

    /**
     * Tag 1 is labelled REQUIRED, tag 2 has no label, and tag 3 is REPEATED with HeroTeamItem
     * elements.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer battle_type;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString battle_name;
    @ProtoField(label = Message.Label.REPEATED, tag = 3, messageType = HeroTeamItem.class)
    public final List<HeroTeamItem> hero_team_items;

    static 
    {
        DEFAULT_BATTLE_NAME = ByteString.EMPTY;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<TopHeroTeam>
    {

        public Builder battle_type(Integer battle_type)
        {
            this.battle_type = battle_type;
            return this;
        }

        public Builder battle_name(ByteString battle_name)
        {
            this.battle_name = battle_name;
            return this;
        }

        public Builder hero_team_items(List<HeroTeamItem> list)
        {
            // Stores the checkForNulls result for the list and returns the builder for chaining.
            hero_team_items = com.squareup.wire1.Message.Builder.checkForNulls(list);
            return this;
        }

        public TopHeroTeam build()
        {
            checkRequiredFields();
            return new TopHeroTeam(this);
        }

        public Integer battle_type;
        public ByteString battle_name;
        public List<HeroTeamItem> hero_team_items;

        public Builder()
        {
        }

        /**
         * A null source leaves all fields null. Otherwise battle_type and battle_name are shared,
         * and the list goes through copyOf.
         */
        public Builder(TopHeroTeam topheroteam)
        {
            super(topheroteam);
            if(topheroteam != null)
            {
                battle_type = topheroteam.battle_type;
                battle_name = topheroteam.battle_name;
                hero_team_items = TopHeroTeam.copyOf(topheroteam.hero_team_items);
            }
        }
    }

}
