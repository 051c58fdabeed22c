/*
 * Wire protobuf response message pairing an INT32 result and a UserIDs value with a repeated list
 * of TopHeroTeam messages, which in turn nest HeroTeamItem and HeroItem lists. Values flow from
 * the Builder's chained setters into its public fields, then through build's checkRequiredFields
 * call into the private constructor. That constructor delegates to the public one and then records
 * the builder. equals and hashCode read the same three fields in declaration order.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetTopHeroTeamRsp extends Message
{

    /**
     * Zero-result and empty-list defaults, typed to match the fields.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final List<TopHeroTeam> DEFAULT_TOP_HERO_TEAMS = Collections.emptyList();

    public GetTopHeroTeamRsp(Integer result, UserIDs user_id, List<TopHeroTeam> list)
    {
        this.result = result;
        this.user_id = user_id;
        top_hero_teams = immutableCopyOf(list);
    }

    private GetTopHeroTeamRsp(Builder builder)
    {
        this(builder.result, builder.user_id, builder.top_hero_teams);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj == this)
            return true;
        if(!(obj instanceof GetTopHeroTeamRsp))
        {
            flag = false;
        } else
        {
            GetTopHeroTeamRsp gettopheroteamrsp = (GetTopHeroTeamRsp)obj;
            // After the identity and type checks, the fields are compared through the inherited
            // two-argument equals in declaration order, returning false at the first mismatch.
            if(!equals(result, gettopheroteamrsp.result) || !equals(user_id, gettopheroteamrsp.user_id) || !equals(top_hero_teams, gettopheroteamrsp.top_hero_teams))
                return false;
        }
        return flag;
    }

    public int hashCode()
    {
        // Folds the fields left to right, multiplying the running total by 37 before each
        // addition; int overflow wraps silently. Example: result 2, user_id null and an empty list
        // give 2*37 = 74, then 37*74 = 2738, plus 1 for the list, for 2739. The value is cached
        // unless it comes out 0, which cannot be told apart from not-yet-computed.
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
            if(top_hero_teams != null)
                hash = top_hero_teams.hashCode();
            else
                hash = 1;
            hash += head;
            hashCode = hash;
        }
        return hash;
    }

    /**
     * Tags 1 and 2 are labelled REQUIRED and tag 3 is REPEATED with TopHeroTeam elements; build
     * calls checkRequiredFields before constructing.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer result;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2)
    public final UserIDs user_id;
    @ProtoField(label = Message.Label.REPEATED, tag = 3, messageType = TopHeroTeam.class)
    public final List<TopHeroTeam> top_hero_teams;

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetTopHeroTeamRsp>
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

        public Builder top_hero_teams(List<TopHeroTeam> list)
        {
            // Stores whatever checkForNulls returns for the list and returns the builder for
            // chaining.
            top_hero_teams = com.squareup.wire1.Message.Builder.checkForNulls(list);
            return this;
        }

        public GetTopHeroTeamRsp build()
        {
            checkRequiredFields();
            return new GetTopHeroTeamRsp(this);
        }

        public Integer result;
        public UserIDs user_id;
        public List<TopHeroTeam> top_hero_teams;

        public Builder()
        {
        }

        /**
         * Copies from an existing response, and a null one leaves every field unset. The list is
         * run through copyOf, while result and user_id are shared references.
         */
        public Builder(GetTopHeroTeamRsp gettopheroteamrsp)
        {
            super(gettopheroteamrsp);
            if(gettopheroteamrsp != null)
            {
                result = gettopheroteamrsp.result;
                user_id = gettopheroteamrsp.user_id;
                top_hero_teams = GetTopHeroTeamRsp.copyOf(gettopheroteamrsp.top_hero_teams);
            }
        }
    }

}
