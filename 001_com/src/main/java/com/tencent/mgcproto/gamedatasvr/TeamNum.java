/*
 * Wire protobuf message pairing a required INT32 battle type with an unlabelled INT32 count;
 * GetTopHeroTeamReq sends a repeated list of them. The Builder collects the two values, and build
 * runs checkRequiredFields before passing itself to the private constructor. equals and hashCode
 * cover both fields.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class TeamNum extends Message
{

    public static final Integer DEFAULT_BATTLE_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_NUM = Integer.valueOf(0);

    public TeamNum(Integer battle_type, Integer num)
    {
        this.battle_type = battle_type;
        this.num = num;
    }

    /**
     * Delegates first, as Java requires, then records the builder through setBuilder.
     */
    private TeamNum(Builder builder)
    {
        this(builder.battle_type, builder.num);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj == this)
            return true;
        if(!(obj instanceof TeamNum))
        {
            flag = false;
        } else
        {
            TeamNum teamnum = (TeamNum)obj;
            // After the identity and type checks, battle_type and then num are compared through
            // the inherited two-argument equals.
            if(!equals(battle_type, teamnum.battle_type) || !equals(num, teamnum.num))
                return false;
        }
        return flag;
    }

    public int hashCode()
    {
        // Cached after computing, with 0 meaning not yet cached. A null field adds 0. Example:
        // battle_type 1 and num 5 give 1*37 + 5 = 42.
        int hash = hashCode;
        if(hash == 0)
        {
            int battleTypeHash;
            int head;
            int numHash;
            int total;
            if(battle_type != null)
                battleTypeHash = battle_type.hashCode();
            else
                battleTypeHash = 0;
            head = battleTypeHash * 37;
            if(num != null)
                numHash = num.hashCode();
            else
                numHash = 0;
            total = head + numHash;
            hash = total;
            hashCode = hash;
        }
        return hash;
    }

    /**
     * Only battle_type is labelled REQUIRED; num carries no label and can be left null in the
     * builder.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer battle_type;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer num;

    public static final class Builder extends com.squareup.wire1.Message.Builder<TeamNum>
    {

        public Builder battle_type(Integer battle_type)
        {
            this.battle_type = battle_type;
            return this;
        }

        public Builder num(Integer num)
        {
            this.num = num;
            return this;
        }

        public TeamNum build()
        {
            checkRequiredFields();
            return new TeamNum(this);
        }

        public Integer battle_type;
        public Integer num;

        public Builder()
        {
        }

        /**
         * A null source leaves both fields null. Otherwise both references are shared with the
         * source.
         */
        public Builder(TeamNum teamnum)
        {
            super(teamnum);
            if(teamnum != null)
            {
                battle_type = teamnum.battle_type;
                num = teamnum.num;
            }
        }
    }

}
