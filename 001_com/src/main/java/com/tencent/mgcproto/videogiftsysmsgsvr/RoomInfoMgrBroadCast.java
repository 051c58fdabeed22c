/*
 * Immutable protobuf message carrying a user's uin, type and privilege, three RoomKey sub-messages
 * for the root, father and self rooms, a repeated list of AttrInfo entries and two optional
 * integers. AttrInfo is a nested message with a required tid, an optional numeric value and an
 * optional byte value, and it has its own Builder. Both types follow the same flow: chained
 * builder setters, then build() checks required fields, then the private constructor copies the
 * builder fields into final fields. equals compares every field, and hashCode folds all fields
 * into a cached 37-based polynomial.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RoomInfoMgrBroadCast extends Message
{
    public static final Long DEFAULT_UIN = Long.valueOf(0L);
    public static final Integer DEFAULT_USER_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_USER_PRIV = Integer.valueOf(0);
    /**
     * Collections.emptyList() is immutable and shared, so anyone receiving this default must not
     * try to modify it.
     */
    public static final List<AttrInfo> DEFAULT_ATTR_LIST = Collections.emptyList();
    public static final Integer DEFAULT_USER_CLIENT_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_OPERATE_ID = Integer.valueOf(0);

    /**
     * Fields are declared out of tag order. On the wire each field is identified by its tag
     * number, so reordering declarations is harmless, but changing a tag breaks compatibility with
     * data already encoded.
     */
    @ProtoField(label=Message.Label.REPEATED, tag=8, messageType = AttrInfo.class)
    public final List<AttrInfo> attr_list;

    @ProtoField(label=Message.Label.REQUIRED, tag=5)
    public final RoomKey father_room_key;

    @ProtoField(label=Message.Label.REQUIRED, tag=4)
    public final RoomKey root_room_key;

    /**
     * operate_id and user_client_type carry no REQUIRED label, so build() accepts them as null.
     */
    @ProtoField(tag=10, type=Message.Datatype.UINT32)
    public final Integer operate_id;

    @ProtoField(label=Message.Label.REQUIRED, tag=7)
    public final RoomKey self_room_key;

    @ProtoField(tag=9, type=Message.Datatype.UINT32)
    public final Integer user_client_type;

    @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.UINT32)
    public final Integer user_priv;

    @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.UINT32)
    public final Integer user_type;

    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT64)
    public final Long uin;

    /**
     * Skips the required-field check, so any argument may be null here. Only the list is wrapped
     * with immutableCopyOf; the RoomKey references are kept as given.
     */
    public RoomInfoMgrBroadCast(Long uin, Integer user_type, Integer user_priv, RoomKey root_room_key, RoomKey father_room_key, RoomKey self_room_key, List<AttrInfo> list, Integer user_client_type, Integer operate_id)
    {
        this.uin = uin;
        this.user_type = user_type;
        this.user_priv = user_priv;
        this.root_room_key = root_room_key;
        this.father_room_key = father_room_key;
        this.self_room_key = self_room_key;
        this.attr_list = immutableCopyOf(list);
        this.user_client_type = user_client_type;
        this.operate_id = operate_id;
    }

    private RoomInfoMgrBroadCast(Builder builder)
    {
        // Arguments are passed by position, and this order differs from both tag order and
        // declaration order. Swapping two arguments of the same type, such as user_type and
        // user_priv, would compile and silently mix them up.
        this(builder.uin, builder.user_type, builder.user_priv, builder.root_room_key, builder.father_room_key, builder.self_room_key, builder.attr_list, builder.user_client_type, builder.operate_id);
        setBuilder(builder);
    }

    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof RoomInfoMgrBroadCast))
            return false;
        RoomInfoMgrBroadCast cast = (RoomInfoMgrBroadCast)o;
        return (equals(this.uin, cast.uin)) && (equals(this.user_type, cast.user_type)) && (equals(this.user_priv, cast.user_priv)) && (equals(this.root_room_key, cast.root_room_key)) && (equals(this.father_room_key, cast.father_room_key)) && (equals(this.self_room_key, cast.self_room_key)) && (equals(this.attr_list, cast.attr_list)) && (equals(this.user_client_type, cast.user_client_type)) && (equals(this.operate_id, cast.operate_id));
    }

    @Override
    public int hashCode() {
        // The result is
        // (((((((uin*37+user_type)*37+user_priv)*37+root)*37+father)*37+self)*37+list)*37+user_client_type)*37+operate_id,
        // with null scalars counting as 0. The alternating i, j and k variables only carry the
        // running total, and int arithmetic wraps on overflow. A computed result of 0 cannot be
        // told apart from "not cached", so it is recomputed on every call.
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.uin != null ? this.uin.hashCode() : 0;
            int j = i * 37;
            int k = this.user_type != null ? this.user_type.hashCode() : 0;
            j = (j + k) * 37;
            k = this.user_priv != null ? this.user_priv.hashCode() : 0;
            k = (k + j) * 37;
            i = this.root_room_key != null ? this.root_room_key.hashCode() : 0;
            j = (k + i) * 37;
            i = this.father_room_key != null ? this.father_room_key.hashCode() : 0;
            k = (j + i) * 37;
            i = this.self_room_key != null ? this.self_room_key.hashCode() : 0;
            j = (k + i) * 37;
            // an absent list hashes as 1, unlike the scalar fields
            i = this.attr_list != null ? this.attr_list.hashCode() : 1;
            i = (i + j) * 37;
            j = this.user_client_type != null ? this.user_client_type.hashCode() : 0;
            j += i;
            i = j * 37;
            // A null operate_id leaves the running total unchanged, the same as adding 0.
            if (this.operate_id != null) {
                i += this.operate_id.hashCode();
            }
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Attribute entry: tid is required, while value and str_value are optional. An entry may
     * therefore carry a number, bytes, both or neither.
     */
    public static final class AttrInfo extends Message
    {
        public static final ByteString DEFAULT_STR_VALUE = ByteString.EMPTY;
        public static final Long DEFAULT_TID = Long.valueOf(0L);
        public static final Long DEFAULT_VALUE = Long.valueOf(0L);

        @ProtoField(tag=3, type=Message.Datatype.BYTES)
        public final ByteString str_value;

        @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT64)
        public final Long tid;

        @ProtoField(tag=2, type=Message.Datatype.UINT64)
        public final Long value;

        public AttrInfo(Long tid, Long value, ByteString str_value)
        {
            this.tid = tid;
            this.value = value;
            this.str_value = str_value;
        }

        private AttrInfo(Builder builder)
        {
            this(builder.tid, builder.value, builder.str_value);
            setBuilder(builder);
        }

        public boolean equals(Object o)
        {
            if (o == this)
                return true;
            if (!(o instanceof AttrInfo))
                return false;
            AttrInfo info = (AttrInfo)o;
            return (equals(this.tid, info.tid)) && (equals(this.value, info.value)) && (equals(this.str_value, info.str_value));
        }

        @Override
        public int hashCode() {
            // Computes (tid*37+value)*37+str_value, with nulls counting as 0. For example tid=2
            // with no value and no bytes gives 2*37*37 = 2738.
            int i = this.hashCode;
            if (i == 0)
            {
                i = this.tid != null ? this.tid.hashCode() : 0;
                int j = i * 37;
                i = 0;
                if (this.value != null) {
                    i = this.value.hashCode();
                }
                int k = (j + i) * 37;
                i = 0;
                if (this.str_value != null) {
                    i = this.str_value.hashCode();
                }
                i += k;
                this.hashCode = i;
            }
            return i;
        }

        public static final class Builder extends Message.Builder<RoomInfoMgrBroadCast.AttrInfo>
        {
            public ByteString str_value;
            public Long tid;
            public Long value;

            public Builder()
            {
            }

            public Builder(RoomInfoMgrBroadCast.AttrInfo info)
            {
                super(info);
                if (info == null)
                    return;
                this.tid = info.tid;
                this.value = info.value;
                this.str_value = info.str_value;
            }

            public RoomInfoMgrBroadCast.AttrInfo build()
            {
                // Only tid is REQUIRED, so a builder with tid unset is rejected here, while a
                // missing value or str_value passes.
                checkRequiredFields();
                return new RoomInfoMgrBroadCast.AttrInfo(this);
            }

            public Builder str_value(ByteString str_value)
            {
                this.str_value = str_value;
                return this;
            }

            public Builder tid(Long tid)
            {
                this.tid = tid;
                return this;
            }

            public Builder value(Long value)
            {
                this.value = value;
                return this;
            }
        }
    }

    /**
     * Mutable staging area. Its public fields may be set directly or through chained setters, and
     * nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<RoomInfoMgrBroadCast>
    {
        public List<RoomInfoMgrBroadCast.AttrInfo> attr_list;
        public RoomKey father_room_key;
        public RoomKey root_room_key;
        public Integer operate_id;
        public RoomKey self_room_key;
        public Integer user_client_type;
        public Integer user_priv;
        public Integer user_type;
        public Long uin;

        public Builder()
        {
        }

        /**
         * Seeds the builder from an existing message so that a modified copy can be built, and a
         * null message leaves every field unset. The RoomKey and scalar fields are shared
         * references, while attr_list goes through copyOf.
         */
        public Builder(RoomInfoMgrBroadCast cast)
        {
            super(cast);
            if (cast == null)
                return;
            this.uin = cast.uin;
            this.user_type = cast.user_type;
            this.user_priv = cast.user_priv;
            this.root_room_key = cast.root_room_key;
            this.father_room_key = cast.father_room_key;
            this.self_room_key = cast.self_room_key;
            this.attr_list = RoomInfoMgrBroadCast.copyOf(cast.attr_list);
            this.user_client_type = cast.user_client_type;
            this.operate_id = cast.operate_id;
        }

        public RoomInfoMgrBroadCast build()
        {
            // Rejects a builder missing any REQUIRED field: uin, user_type, user_priv or one of
            // the three room keys.
            checkRequiredFields();
            return new RoomInfoMgrBroadCast(this);
        }

        public Builder father_room_key(RoomKey father_room_key)
        {
            this.father_room_key = father_room_key;
            return this;
        }

        public Builder operate_id(Integer operate_id)
        {
            this.operate_id = operate_id;
            return this;
        }

        public Builder root_room_key(RoomKey root_room_key)
        {
            this.root_room_key = root_room_key;
            return this;
        }

        public Builder self_room_key(RoomKey self_room_key)
        {
            this.self_room_key = self_room_key;
            return this;
        }

        public Builder user_client_type(Integer user_client_type)
        {
            this.user_client_type = user_client_type;
            return this;
        }

        public Builder user_priv(Integer user_priv)
        {
            this.user_priv = user_priv;
            return this;
        }

        public Builder user_type(Integer user_type)
        {
            this.user_type = user_type;
            return this;
        }

        public Builder uin(Long uin)
        {
            this.uin = uin;
            return this;
        }

        public Builder attr_list(List<RoomInfoMgrBroadCast.AttrInfo> list)
        {
            // Unlike the other setters, this one passes the list through checkForNulls before
            // storing it instead of assigning it directly.
            this.attr_list = checkForNulls(list);
            return this;
        }
    }
}
