/*
 * Wire protobuf message describing one hero by a required UINT32 id and an optional byte-string
 * profile URL. The Builder collects both values and build runs checkRequiredFields. The private
 * constructor then delegates to the public one before recording the builder, and equals and
 * hashCode cover both fields.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class HeroItem extends Message
{

    public static final Integer DEFAULT_HERO_ID = Integer.valueOf(0);
    /**
     * Assigned ByteString.EMPTY in the static block below.
     */
    public static final ByteString DEFAULT_HERO_PROFILE_URL;

    public HeroItem(Integer hero_id, ByteString hero_profile_url)
    {
        this.hero_id = hero_id;
        this.hero_profile_url = hero_profile_url;
    }

    /**
     * The delegating this(...) call must come first, so setBuilder runs only after both fields are
     * set.
     */
    private HeroItem(Builder builder)
    {
        this(builder.hero_id, builder.hero_profile_url);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj == this)
            return true;
        if(!(obj instanceof HeroItem))
        {
            flag = false;
        } else
        {
            HeroItem heroitem = (HeroItem)obj;
            // Identity returns true and other types return false. Otherwise hero_id and
            // hero_profile_url are compared in turn.
            if(!equals(hero_id, heroitem.hero_id) || !equals(hero_profile_url, heroitem.hero_profile_url))
                return false;
        }
        return flag;
    }

    public int hashCode()
    {
        // Computed once and cached in the inherited hashCode field, with 0 meaning not cached. A
        // null field contributes 0. Example: hero_id 2 and a null URL give 2*37 + 0 = 74.
        int hash = hashCode;
        if(hash == 0)
        {
            int heroIdHash;
            int head;
            int urlHash;
            if(hero_id != null)
                heroIdHash = hero_id.hashCode();
            else
                heroIdHash = 0;
            head = heroIdHash * 37;
            if(hero_profile_url != null)
                urlHash = hero_profile_url.hashCode();
            else
                urlHash = 0;
            hash = head + urlHash;
            hashCode = hash;
        }
        return hash;
    }

    /**
     * hero_id is tagged UINT32 but held in a Java Integer. hero_profile_url has no label, so the
     * annotation's default label applies.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer hero_id;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString hero_profile_url;

    static 
    {
        DEFAULT_HERO_PROFILE_URL = ByteString.EMPTY;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<HeroItem>
    {

        public Builder hero_id(Integer hero_id)
        {
            this.hero_id = hero_id;
            return this;
        }

        public Builder hero_profile_url(ByteString hero_profile_url)
        {
            this.hero_profile_url = hero_profile_url;
            return this;
        }

        public HeroItem build()
        {
            checkRequiredFields();
            return new HeroItem(this);
        }

        public Integer hero_id;
        public ByteString hero_profile_url;

        public Builder()
        {
        }

        /**
         * A null source leaves both fields null. Otherwise both references are shared with the
         * source.
         */
        public Builder(HeroItem heroitem)
        {
            super(heroitem);
            if(heroitem != null)
            {
                hero_id = heroitem.hero_id;
                hero_profile_url = heroitem.hero_profile_url;
            }
        }
    }

}
