/*
 * Immutable protobuf message describing one room list entry. It holds four byte-string fields
 * (picture_url, room_name, room_tag, anchor_name) and four unsigned integers (rootid, roomid,
 * anchor_gender, online_num). Every field is optional, so build() skips required-field checks and
 * any field may be null. Callers fill the builder through chained setters or direct field writes,
 * and build() passes the builder to the private constructor. equals and hashCode cover all eight
 * fields.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class RoomListItem extends Message
{
    /**
     * These mirror the proto defaults, but the constructors never apply them. An unset field stays
     * null, and a reader that wants a value has to substitute these constants itself.
     */
    public static final ByteString DEFAULT_ANCHOR_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_ANCHOR_GENDER = Integer.valueOf(0);
    public static final Integer DEFAULT_ONLINE_NUM = Integer.valueOf(0);
    public static final Integer DEFAULT_ROOTID = Integer.valueOf(0);
    public static final Integer DEFAULT_ROOMID = Integer.valueOf(0);
    public static final ByteString DEFAULT_PICTURE_URL = ByteString.EMPTY;
    public static final ByteString DEFAULT_ROOM_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_ROOM_TAG = ByteString.EMPTY;

    /**
     * Text-like fields are raw ByteString rather than String. This class does not fix their
     * character encoding, so decoding is left to the caller.
     */
    @ProtoField(tag=6, type=Message.Datatype.BYTES)
    public final ByteString anchor_name;

    @ProtoField(tag=7, type=Message.Datatype.UINT32)
    public final Integer anchor_gender;

    @ProtoField(tag=8, type=Message.Datatype.UINT32)
    public final Integer online_num;

    @ProtoField(tag=3, type=Message.Datatype.BYTES)
    public final ByteString picture_url;

    @ProtoField(tag=2, type=Message.Datatype.UINT32)
    public final Integer roomid;

    @ProtoField(tag=4, type=Message.Datatype.BYTES)
    public final ByteString room_name;

    @ProtoField(tag=5, type=Message.Datatype.BYTES)
    public final ByteString room_tag;

    @ProtoField(tag=1, type=Message.Datatype.UINT32)
    public final Integer rootid;

    /**
     * The parameter order follows tags 1 to 8, not declaration order. With four Integer and four
     * ByteString parameters, swapped arguments of the same type compile silently.
     */
    public RoomListItem(Integer rootid, Integer roomid, ByteString picture_url, ByteString room_name, ByteString room_tag, ByteString anchor_name, Integer anchor_gender, Integer online_num)
    {
        this.rootid = rootid;
        this.roomid = roomid;
        this.picture_url = picture_url;
        this.room_name = room_name;
        this.room_tag = room_tag;
        this.anchor_name = anchor_name;
        this.anchor_gender = anchor_gender;
        this.online_num = online_num;
    }

    private RoomListItem(Builder builder)
    {
        // Each builder field is passed by position. A new field must be inserted at the same
        // position here and also added to the public constructor, equals, hashCode and the copying
        // Builder constructor.
        this(builder.rootid, builder.roomid, builder.picture_url, builder.room_name, builder.room_tag, builder.anchor_name, builder.anchor_gender, builder.online_num);
        setBuilder(builder);
    }

    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof RoomListItem))
            return false;
        RoomListItem item = (RoomListItem)o;
        return (equals(this.rootid, item.rootid)) && (equals(this.roomid, item.roomid)) && (equals(this.picture_url, item.picture_url)) && (equals(this.room_name, item.room_name)) && (equals(this.room_tag, item.room_tag)) && (equals(this.anchor_name, item.anchor_name)) && (equals(this.anchor_gender, item.anchor_gender)) && (equals(this.online_num, item.online_num));
    }

    @Override
    public int hashCode() {
        // Cached 37-based polynomial over all eight fields in tag order, with null counting as 0
        // and int overflow wrapping. For example, a message with only online_num=4 hashes to 4,
        // and one with only anchor_gender=1 hashes to 37. The reused i, j, k and m variables only
        // hold the running total.
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.rootid != null ? this.rootid.hashCode() : 0;
            int j = i * 37;
            int k = this.roomid != null ? this.roomid.hashCode() : 0;
            j = (j + k) * 37;
            k = this.picture_url != null ? this.picture_url.hashCode() : 0;
            k = (k + j) * 37;
            j = this.room_name != null ? this.room_name.hashCode() : 0;
            j = (j + k) * 37;
            k = this.room_tag != null ? this.room_tag.hashCode() : 0;
            k = (k + j) * 37;
            i = this.anchor_name != null ? this.anchor_name.hashCode() : 0;
            int m = (k + i) * 37;
            i = this.anchor_gender != null ? this.anchor_gender.hashCode() : 0;
            m = (i + m) * 37;
            i = this.online_num != null ? this.online_num.hashCode() : 0;
            i = i + m;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<RoomListItem>
    {
        public ByteString anchor_name;
        public Integer anchor_gender;
        public Integer online_num;
        public ByteString picture_url;
        public Integer roomid;
        public ByteString room_name;
        public ByteString room_tag;
        public Integer rootid;

        public Builder()
        {
        }

        /**
         * Copies all eight fields so that a changed copy can be built, and a null item leaves the
         * builder empty. The ByteString references are shared, not duplicated.
         */
        public Builder(RoomListItem item)
        {
            super(item);
            if (item == null)
                return;
            this.rootid = item.rootid;
            this.roomid = item.roomid;
            this.picture_url = item.picture_url;
            this.room_name = item.room_name;
            this.room_tag = item.room_tag;
            this.anchor_name = item.anchor_name;
            this.anchor_gender = item.anchor_gender;
            this.online_num = item.online_num;
        }

        public RoomListItem build()
        {
            // There is no checkRequiredFields call because the message declares no REQUIRED field.
            // An empty builder yields an item with every field null.
            return new RoomListItem(this);
        }

        public Builder picture_url(ByteString picture_url)
        {
            this.picture_url = picture_url;
            return this;
        }

        public Builder roomid(Integer roomid)
        {
            this.roomid = roomid;
            return this;
        }

        public Builder room_name(ByteString room_name)
        {
            this.room_name = room_name;
            return this;
        }

        public Builder room_tag(ByteString room_tag)
        {
            this.room_tag = room_tag;
            return this;
        }

        public Builder rootid(Integer rootid)
        {
            this.rootid = rootid;
            return this;
        }

        public Builder anchor_gender(Integer anchor_gender)
        {
            this.anchor_gender = anchor_gender;
            return this;
        }

        public Builder anchor_name(ByteString anchor_name)
        {
            this.anchor_name = anchor_name;
            return this;
        }

        public Builder online_num(Integer online_num)
        {
            this.online_num = online_num;
            return this;
        }
    }
}
