/*
 * Holds a protobuf broadcast carrying three required RoomKey values, a required unsigned 64-bit
 * uin, a repeated list of nested AttrInfo entries and three optional byte strings. Builder gathers
 * fields through chained setters. build() calls checkRequiredFields and then the private
 * constructor, which forwards to the public constructor and records the builder with setBuilder.
 * The public constructor passes attr_list through immutableCopyOf, so the message keeps its own
 * list rather than the caller's. AttrInfo follows the same builder pattern with one required tid.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class UserInfoChangeBroadCast extends Message
{

    /**
     * The defaults (0, an empty list, ByteString.EMPTY) are only published constants, and the
     * constructor never applies them. Callers reading an absent optional field see null and must
     * fall back to these themselves.
     */
    public static final Long DEFAULT_UIN;
    public static final List<AttrInfo> DEFAULT_ATTR_LIST = Collections.emptyList();
    public static final ByteString DEFAULT_NOTIFY_MSG;
    public static final ByteString DEFAULT_DST_NICK;
    public static final ByteString DEFAULT_SRC_NICK;
    /**
     * Tags 1–3 and 4 are marked REQUIRED, which is what checkRequiredFields in Builder.build()
     * checks against.
     */
    @ProtoField(label=Message.Label.REQUIRED, tag=1)
    public final RoomKey root_room_key;
    @ProtoField(label=Message.Label.REQUIRED, tag=2)
    public final RoomKey father_room_key;
    @ProtoField(label=Message.Label.REQUIRED, tag=3)
    public final RoomKey self_room_key;
    @ProtoField(label=Message.Label.REQUIRED, tag=4, type=Message.Datatype.UINT64)
    public final Long uin;
    @ProtoField(label=Message.Label.REPEATED, tag=5, messageType = AttrInfo.class)
    public final List<AttrInfo> attr_list;
    @ProtoField(tag=6, type=Message.Datatype.BYTES)
    public final ByteString notify_msg;
    @ProtoField(tag=7, type=Message.Datatype.BYTES)
    public final ByteString dst_nick;
    @ProtoField(tag=8, type=Message.Datatype.BYTES)
    public final ByteString src_nick;

    /**
     * Reads the builder's public fields directly, so whatever they hold at build time, set through
     * setters or assigned directly, ends up in the message.
     */
    private UserInfoChangeBroadCast(Builder builder)
    {
        this(builder.root_room_key, builder.father_room_key, builder.self_room_key, builder.uin, builder.attr_list, builder.notify_msg, builder.dst_nick, builder.src_nick);
        setBuilder(builder);
    }

    public UserInfoChangeBroadCast(RoomKey roomkey, RoomKey roomkey1, RoomKey roomkey2, Long long1, List<AttrInfo> list, 
            ByteString bytestring, ByteString bytestring1, ByteString bytestring2)
    {
        root_room_key = roomkey;
        father_room_key = roomkey1;
        self_room_key = roomkey2;
        uin = long1;
        // Only attr_list is copied. The RoomKey and ByteString references are stored as given.
        attr_list = immutableCopyOf(list);
        notify_msg = bytestring;
        dst_nick = bytestring1;
        src_nick = bytestring2;
    }

    /**
     * Compares the eight fields in declaration order with the inherited null-aware equals helper,
     * stopping at the first mismatch. attr_list is compared as a List, so element order matters.
     */
    public boolean equals(Object obj)
    {
        boolean flag = true;
        if(this == obj)
            return true;
        if(!(obj instanceof UserInfoChangeBroadCast))
            return false;
        obj = (UserInfoChangeBroadCast)obj;
        if(!equals(root_room_key, ((UserInfoChangeBroadCast) (obj)).root_room_key) || !equals(father_room_key, ((UserInfoChangeBroadCast) (obj)).father_room_key) || !equals(self_room_key, ((UserInfoChangeBroadCast) (obj)).self_room_key) || !equals(uin, ((UserInfoChangeBroadCast) (obj)).uin) || !equals(attr_list, ((UserInfoChangeBroadCast) (obj)).attr_list) || !equals(notify_msg, ((UserInfoChangeBroadCast) (obj)).notify_msg) || !equals(dst_nick, ((UserInfoChangeBroadCast) (obj)).dst_nick) || !equals(src_nick, ((UserInfoChangeBroadCast) (obj)).src_nick))
            flag = false;
        return flag;
    }

    /**
     * Each field's hash is added to a running total that is multiplied by 37 before the next
     * field, and the result is cached in the inherited hashCode field. A computed value of 0 is
     * indistinguishable from "not cached" and is redone each call.
     */
    public int hashCode()
    {
        int j = hashCode;
        int i = j;
        if(j == 0)
        {
            int k;
            int l;
            int i1;
            int j1;
            int k1;
            int l1;
            if(root_room_key != null)
                i = root_room_key.hashCode();
            else
                i = 0;
            j = i * 37;
            if(father_room_key != null)
                i = father_room_key.hashCode();
            else
                i = 0;
            k = (j + i) * 37;
            if(self_room_key != null)
                i = self_room_key.hashCode();
            else
                i = 0;
            l = (k + i) * 37;
            if(uin != null)
                i = uin.hashCode();
            else
                i = 0;
            i1 = (l + i) * 37;
            // A null list contributes 1, the same value java.util.List defines for an empty list,
            // so null and empty hash alike. Example with only uin=5 set: 0, 0, 0, then
            // (0+5)*37=185, (185+1)*37=6882, 6882*37=254634, 254634*37=9421458, plus 0 for
            // src_nick gives 9421458.
            if(attr_list != null)
                i = attr_list.hashCode();
            else
                i = 1;
            j1 = (i1 + i) * 37;
            if(notify_msg != null)
                i = notify_msg.hashCode();
            else
                i = 0;
            k1 = (j1 + i) * 37;
            if(dst_nick != null)
                i = dst_nick.hashCode();
            else
                i = 0;
            l1 = (k1 + i) * 37;
            if(src_nick != null)
                i = src_nick.hashCode();
            else
                i = 0;
            i = l1 + i;
            hashCode = i;
        }
        return i;
    }

    static 
    {
        DEFAULT_UIN = Long.valueOf(0L);
        DEFAULT_NOTIFY_MSG = ByteString.EMPTY;
        DEFAULT_DST_NICK = ByteString.EMPTY;
        DEFAULT_SRC_NICK = ByteString.EMPTY;
    }

    /**
     * Fields are public and unvalidated until build(), so a partially filled builder is a normal
     * intermediate state.
     */
    public static final class Builder extends Message.Builder<UserInfoChangeBroadCast>
    {

        public List<AttrInfo> attr_list;
        public ByteString dst_nick;
        public RoomKey father_room_key;
        public ByteString notify_msg;
        public RoomKey root_room_key;
        public RoomKey self_room_key;
        public ByteString src_nick;
        public Long uin;

        /**
         * The list goes through the base builder's checkForNulls before being stored, unlike every
         * other setter here, which assigns its argument as is.
         */
        public Builder attr_list(List<AttrInfo> list)
        {
            attr_list = checkForNulls(list);
            return this;
        }

        /**
         * Throws from checkRequiredFields if any required field is missing, so all four of
         * root_room_key, father_room_key, self_room_key and uin must be set first.
         */
        public UserInfoChangeBroadCast build()
        {
            checkRequiredFields();
            return new UserInfoChangeBroadCast(this);
        }

        public Builder dst_nick(ByteString bytestring)
        {
            dst_nick = bytestring;
            return this;
        }

        public Builder father_room_key(RoomKey roomkey)
        {
            father_room_key = roomkey;
            return this;
        }

        public Builder notify_msg(ByteString bytestring)
        {
            notify_msg = bytestring;
            return this;
        }

        public Builder root_room_key(RoomKey roomkey)
        {
            root_room_key = roomkey;
            return this;
        }

        public Builder self_room_key(RoomKey roomkey)
        {
            self_room_key = roomkey;
            return this;
        }

        public Builder src_nick(ByteString bytestring)
        {
            src_nick = bytestring;
            return this;
        }

        public Builder uin(Long long1)
        {
            uin = long1;
            return this;
        }

        public Builder()
        {
        }

        /**
         * A null source leaves every field null, the same as the no-argument builder. Otherwise
         * the fields are loaded from the message so it can be edited and rebuilt.
         */
        public Builder(UserInfoChangeBroadCast userinfochangebroadcast)
        {
            super(userinfochangebroadcast);
            if(userinfochangebroadcast != null)
            {
                root_room_key = ((UserInfoChangeBroadCast) (userinfochangebroadcast)).root_room_key;
                father_room_key = ((UserInfoChangeBroadCast) (userinfochangebroadcast)).father_room_key;
                self_room_key = ((UserInfoChangeBroadCast) (userinfochangebroadcast)).self_room_key;
                uin = ((UserInfoChangeBroadCast) (userinfochangebroadcast)).uin;
                // attr_list is passed through copyOf before being stored, while the other fields
                // share references with the source message.
                attr_list = UserInfoChangeBroadCast.copyOf(((UserInfoChangeBroadCast) (userinfochangebroadcast)).attr_list);
                notify_msg = ((UserInfoChangeBroadCast) (userinfochangebroadcast)).notify_msg;
                dst_nick = ((UserInfoChangeBroadCast) (userinfochangebroadcast)).dst_nick;
                src_nick = ((UserInfoChangeBroadCast) (userinfochangebroadcast)).src_nick;
            }
        }
    }


    /**
     * One attribute entry in attr_list: a required unsigned 64-bit tid with an optional numeric
     * value and an optional byte-string value.
     */
    public static final class AttrInfo extends Message
    {

        public static final Long DEFAULT_TID;
        public static final Long DEFAULT_VALUE;
        public static final ByteString DEFAULT_STR_VALUE;
        /**
         * Only tid is REQUIRED, so AttrInfo.Builder.build() accepts an entry carrying neither
         * value nor str_value.
         */
        @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT64)
        public final Long tid;
        @ProtoField(tag=2, type=Message.Datatype.UINT64)
        public final Long value;
        @ProtoField(tag=3, type=Message.Datatype.BYTES)
        public final ByteString str_value;

        private AttrInfo(Builder builder)
        {
            this(builder.tid, builder.value, builder.str_value);
            setBuilder(builder);
        }

        public AttrInfo(Long long1, Long long2, ByteString bytestring)
        {
            tid = long1;
            value = long2;
            str_value = bytestring;
        }

        /**
         * Same pattern as the outer equals: identity first, then type, then the three fields in
         * order.
         */
        public boolean equals(Object obj)
        {
            boolean flag = true;
            if(obj != this)
            {
                if(!(obj instanceof AttrInfo))
                    return false;
                obj = (AttrInfo)obj;
                if(!equals(tid, ((AttrInfo) (obj)).tid) || !equals(value, ((AttrInfo) (obj)).value) || !equals(str_value, ((AttrInfo) (obj)).str_value))
                    return false;
            }
            return flag;
        }

        /**
         * The same 37-multiplier scheme, cached in hashCode. Example: tid=1, value=2 and null
         * str_value give 1*37=37, then (37+2)*37=1443, then 1443+0=1443.
         */
        public int hashCode()
        {
            int j = hashCode;
            int i = j;
            if(j == 0)
            {
                int k;
                if(tid != null)
                    i = tid.hashCode();
                else
                    i = 0;
                j = i * 37;
                if(value != null)
                    i = value.hashCode();
                else
                    i = 0;
                k = (j + i) * 37;
                if(str_value != null)
                    i = str_value.hashCode();
                else
                    i = 0;
                i = k + i;
                hashCode = i;
            }
            return i;
        }

        /**
         * Sets DEFAULT_TID and DEFAULT_VALUE to 0 and DEFAULT_STR_VALUE to empty bytes. As in the
         * outer class, these are never copied into an instance.
         */
        static 
        {
            DEFAULT_TID = Long.valueOf(0L);
            DEFAULT_VALUE = Long.valueOf(0L);
            DEFAULT_STR_VALUE = ByteString.EMPTY;
        }

        public static final class Builder extends Message.Builder<AttrInfo>
        {

            public ByteString str_value;
            public Long tid;
            public Long value;

            public Builder tid(Long long1)
            {
                tid = long1;
                return this;
            }

            public Builder value(Long long1)
            {
                value = long1;
                return this;
            }

            public Builder str_value(ByteString bytestring)
            {
                str_value = bytestring;
                return this;
            }

            /**
             * Missing tid is rejected through checkRequiredFields before the private constructor
             * runs.
             */
            public AttrInfo build()
            {
                checkRequiredFields();
                return new AttrInfo(this);
            }

            public Builder()
            {
            }

            /**
             * A null argument yields an empty builder. Otherwise all three fields are taken by
             * reference from the given entry.
             */
            public Builder(AttrInfo attrinfo)
            {
                super(attrinfo);
                if(attrinfo != null)
                {
                    tid = ((AttrInfo) (attrinfo)).tid;
                    value = ((AttrInfo) (attrinfo)).value;
                    str_value = ((AttrInfo) (attrinfo)).str_value;
                }
            }
        }

    }

}
