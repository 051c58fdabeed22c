/*
 * Holds one player's record as a protobuf message on the wire1 Message base: byte-string identity
 * and display fields, two uint32 numbers, and three repeated lists of PkValueInfo, PropertyInfo
 * and ItemInfo entries. Callers fill a Builder through chained setters or its public fields.
 * build() passes the builder to the private constructor, which forwards every field to the public
 * constructor and then calls setBuilder. Builder(PkPlayerInfo) goes the other way, seeding a
 * builder from a message so a changed copy can be built. equals and hashCode both walk all ten
 * fields in declaration order.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Every field is public and final, so readers access values directly and a change means building a
 * new message.
 */
public final class PkPlayerInfo extends Message {

    /**
     * Default values paired with the fields. Nothing shown reads them, and the constructor stores
     * exactly what it is given, so a field left unset in the builder reaches the message as null
     * rather than as its default.
     */
    public static final ByteString DEFAULT_HERO_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_HERO_URL = ByteString.EMPTY;
    public static final ByteString DEFAULT_PLAYER_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_PLAYER_CAMP_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAYER_LEVEL = 0;
    public static final Integer DEFAULT_IS_MVP = 0;
    public static final List<PkValueInfo> DEFAULT_PK_VALUE_INFO = Collections.emptyList();
    public static final List<PropertyInfo> DEFAULT_PROPERTY_INFO = Collections.emptyList();
    public static final List<ItemInfo> DEFAULT_ITEM_LIST = Collections.emptyList();
    public static final ByteString DEFAULT_ROLE_ID = ByteString.EMPTY;

    /**
     * 英雄的id
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString hero_id;

    /**
     * 英雄头像的url
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString hero_url;

    /**
     * 游戏角色的名字
     */
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString player_name;

    /**
     * 选手阵营
     */
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString player_camp_id;

    /**
     * 选手等级
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer player_level;

    /**
     * 是否是MVP
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer is_mvp;

    /**
     * 战斗数据表
     */
    @ProtoField(tag = 7, label = Message.Label.REPEATED, messageType = PkValueInfo.class)
    public final List<PkValueInfo> pk_value_info;

    /**
     * 战斗属性表
     */
    @ProtoField(tag = 8, label = Message.Label.REPEATED, messageType = PropertyInfo.class)
    public final List<PropertyInfo> property_info;

    /**
     * Tag numbers, not names or declaration order, identify fields on the wire, so a tag must stay
     * fixed once data is exchanged. Like tags 7 and 8, this repeated field has no Datatype and
     * takes its element type from messageType.
     */
    @ProtoField(tag = 9, label = Message.Label.REPEATED, messageType = ItemInfo.class)
    public final List<ItemInfo> item_list;

    /**
     * 角色ID
     */
    @ProtoField(tag = 10, type = Message.Datatype.BYTES)
    public final ByteString role_id;

    /**
     * Parameters are positional, and four ByteStrings come first in a row. If the order here and
     * in the private constructor's call drift apart, hero_id and hero_url could swap without any
     * compile error.
     */
    public PkPlayerInfo(ByteString hero_id, ByteString hero_url, ByteString player_name, ByteString player_camp_id,
                        Integer player_level, Integer is_mvp, List<PkValueInfo> pk_value_info,
                        List<PropertyInfo> property_info, List<ItemInfo> item_list, ByteString role_id) {
        this.hero_id = hero_id;
        this.hero_url = hero_url;
        this.player_name = player_name;
        this.player_camp_id = player_camp_id;
        this.player_level = player_level;
        this.is_mvp = is_mvp;
        // Only the three lists go through immutableCopyOf; byte strings and Integers are stored as
        // the same references the caller passed.
        this.pk_value_info = immutableCopyOf(pk_value_info);
        this.property_info = immutableCopyOf(property_info);
        this.item_list = immutableCopyOf(item_list);
        this.role_id = role_id;
    }

    /**
     * Private, and called only from Builder.build(). setBuilder runs after the public constructor
     * has assigned every field.
     */
    private PkPlayerInfo(Builder builder) {
        this(builder.hero_id, builder.hero_url, builder.player_name, builder.player_camp_id, builder.player_level,
                builder.is_mvp, builder.pk_value_info, builder.property_info, builder.item_list, builder.role_id);
        setBuilder(builder);
    }

    /**
     * Returns true for the same instance. It returns false for null or any other type, because
     * instanceof is false for null. Otherwise it compares fields in declaration order and stops at
     * the first mismatch.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PkPlayerInfo)) {
            return false;
        }
        PkPlayerInfo other = (PkPlayerInfo) object;
        return equals(hero_id, other.hero_id)
                && equals(hero_url, other.hero_url)
                && equals(player_name, other.player_name)
                && equals(player_camp_id, other.player_camp_id)
                && equals(player_level, other.player_level)
                && equals(is_mvp, other.is_mvp)
                && equals(pk_value_info, other.pk_value_info)
                && equals(property_info, other.property_info)
                && equals(item_list, other.item_list)
                && equals(role_id, other.role_id);
    }

    /**
     * Folds the fields with multiplier 37 and wrapping int arithmetic; a null byte string or
     * Integer adds 0 and a null list adds 1. The result is kept in the inherited hashCode field,
     * but a computed 0 looks uncomputed and is redone on each call. Example with every field
     * reference null: 0 after six steps, then 0*37+1 = 1, 1*37+1 = 38, 38*37+1 = 1407, 1407*37+0 =
     * 52059.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = hero_id != null ? hero_id.hashCode() : 0;
            result = result * 37 + (hero_url != null ? hero_url.hashCode() : 0);
            result = result * 37 + (player_name != null ? player_name.hashCode() : 0);
            result = result * 37 + (player_camp_id != null ? player_camp_id.hashCode() : 0);
            result = result * 37 + (player_level != null ? player_level.hashCode() : 0);
            result = result * 37 + (is_mvp != null ? is_mvp.hashCode() : 0);
            result = result * 37 + (pk_value_info != null ? pk_value_info.hashCode() : 1);
            result = result * 37 + (property_info != null ? property_info.hashCode() : 1);
            result = result * 37 + (item_list != null ? item_list.hashCode() : 1);
            result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder of field values that all start null. Each build() call makes a new message,
     * so the builder can be edited and built again.
     */
    public static final class Builder extends Message.Builder<PkPlayerInfo> {

        /**
         * Assigning these public fields directly skips the checkForNulls call that the list
         * setters make.
         */
        public ByteString hero_id;
        public ByteString hero_url;
        public ByteString player_name;
        public ByteString player_camp_id;
        public Integer player_level;
        public Integer is_mvp;
        public List<PkValueInfo> pk_value_info;
        public List<PropertyInfo> property_info;
        public List<ItemInfo> item_list;
        public ByteString role_id;

        public Builder() {
        }

        /**
         * A null message returns right after super(message), leaving every field null. Otherwise
         * the lists pass through copyOf, and the byte strings and Integers are shared by reference
         * with the source message.
         */
        public Builder(PkPlayerInfo message) {
            super(message);
            if (message == null) return;
            this.hero_id = message.hero_id;
            this.hero_url = message.hero_url;
            this.player_name = message.player_name;
            this.player_camp_id = message.player_camp_id;
            this.player_level = message.player_level;
            this.is_mvp = message.is_mvp;
            this.pk_value_info = copyOf(message.pk_value_info);
            this.property_info = copyOf(message.property_info);
            this.item_list = copyOf(message.item_list);
            this.role_id = message.role_id;
        }

        /**
         * Each setter stores its argument and returns this for chaining, e.g. new
         * Builder().hero_id(id).player_level(5).build().
         */
        public Builder hero_id(ByteString hero_id) {
            this.hero_id = hero_id;
            return this;
        }

        public Builder hero_url(ByteString hero_url) {
            this.hero_url = hero_url;
            return this;
        }

        public Builder player_name(ByteString player_name) {
            this.player_name = player_name;
            return this;
        }

        public Builder player_camp_id(ByteString player_camp_id) {
            this.player_camp_id = player_camp_id;
            return this;
        }

        public Builder player_level(Integer player_level) {
            this.player_level = player_level;
            return this;
        }

        public Builder is_mvp(Integer is_mvp) {
            this.is_mvp = is_mvp;
            return this;
        }

        /**
         * List setters pass through checkForNulls before storing; the scalar setters assign
         * directly.
         */
        public Builder pk_value_info(List<PkValueInfo> pk_value_info) {
            this.pk_value_info = checkForNulls(pk_value_info);
            return this;
        }

        public Builder property_info(List<PropertyInfo> property_info) {
            this.property_info = checkForNulls(property_info);
            return this;
        }

        public Builder item_list(List<ItemInfo> item_list) {
            this.item_list = checkForNulls(item_list);
            return this;
        }

        public Builder role_id(ByteString role_id) {
            this.role_id = role_id;
            return this;
        }

        /**
         * Creates a new PkPlayerInfo from the current field values on every call.
         */
        @Override
        public PkPlayerInfo build() {
            return new PkPlayerInfo(this);
        }
    }
}
