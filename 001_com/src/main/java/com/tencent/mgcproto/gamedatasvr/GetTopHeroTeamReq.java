/*
 * Wire protobuf request message holding a required UserIDs value and a repeated list of TeamNum
 * entries. The nested Builder collects both fields, and build runs checkRequiredFields before
 * passing itself to the private constructor. The message exposes the values as final public
 * fields, and equals and hashCode both work over these two fields.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetTopHeroTeamReq extends Message
{

    /**
     * Empty-list default for team_num.
     */
    public static final List<TeamNum> DEFAULT_TEAM_NUM = Collections.emptyList();

    public GetTopHeroTeamReq(UserIDs user_id, List<TeamNum> list)
    {
        this.user_id = user_id;
        team_num = immutableCopyOf(list);
    }

    /**
     * Delegates to the public constructor first, as Java requires, then records the builder with
     * setBuilder.
     */
    private GetTopHeroTeamReq(Builder builder)
    {
        this(builder.user_id, builder.team_num);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj == this)
            return true;
        if(!(obj instanceof GetTopHeroTeamReq))
        {
            flag = false;
        } else
        {
            GetTopHeroTeamReq gettopheroteamreq = (GetTopHeroTeamReq)obj;
            // Identity returns true at once and any non-GetTopHeroTeamReq yields false. Otherwise
            // user_id and then team_num are compared, and the first difference returns false.
            if(!equals(user_id, gettopheroteamreq.user_id) || !equals(team_num, gettopheroteamreq.team_num))
                return false;
        }
        return flag;
    }

    public int hashCode()
    {
        // Computed lazily and cached, with 0 doubling as the not-yet-computed marker. Example:
        // user_id null and an empty list give 0*37 + 1 = 1. A null list also contributes 1.
        int hash = hashCode;
        if(hash == 0)
        {
            int userIdHash;
            int head;
            if(user_id != null)
                userIdHash = user_id.hashCode();
            else
                userIdHash = 0;
            head = userIdHash * 37;
            if(team_num != null)
                hash = team_num.hashCode();
            else
                hash = 1;
            hash += head;
            hashCode = hash;
        }
        return hash;
    }

    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final UserIDs user_id;
    @ProtoField(label = Message.Label.REPEATED, tag = 2, messageType = TeamNum.class)
    public final List<TeamNum> team_num;

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetTopHeroTeamReq>
    {

        public Builder user_id(UserIDs user_id)
        {
            this.user_id = user_id;
            return this;
        }

        public Builder team_num(List<TeamNum> list)
        {
            // Stores the result of checkForNulls for the list and returns the builder so setters
            // can chain.
            team_num = com.squareup.wire1.Message.Builder.checkForNulls(list);
            return this;
        }

        public GetTopHeroTeamReq build()
        {
            checkRequiredFields();
            return new GetTopHeroTeamReq(this);
        }

        public UserIDs user_id;
        public List<TeamNum> team_num;

        public Builder()
        {
        }

        /**
         * A null source leaves both fields null. Otherwise user_id is shared by reference and
         * team_num goes through copyOf.
         */
        public Builder(GetTopHeroTeamReq gettopheroteamreq)
        {
            super(gettopheroteamreq);
            if(gettopheroteamreq != null)
            {
                user_id = gettopheroteamreq.user_id;
                team_num = GetTopHeroTeamReq.copyOf(gettopheroteamreq.team_num);
            }
        }
    }

}
