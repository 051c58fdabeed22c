/*
 * Describes one person's standing in a guild as an immutable Wire protobuf message: an identity as
 * byte strings, plus activity and contribution counters alongside their maxima, a duty, and a url.
 * Values are gathered in the nested Builder, and build() refuses to create the message while any
 * required field is null. Equality and the cached hash both cover all eight fields.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * Five fields are REQUIRED (ruid, gamename, personactivity, contribute and duty), and maxactivity,
 * maxcontribute and personalurl are optional. The tags jump from 4 to 6, so no field uses tag 5. A
 * uint32 value above Integer.MAX_VALUE reads back here as a negative Integer.
 */
public final class PersonInfo extends Message {

    /**
     * The constructors do not apply these defaults; an unset field stays null, and code that reads
     * the message must substitute the matching constant itself.
     */
    public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAMENAME = ByteString.EMPTY;
    public static final Integer DEFAULT_PERSONACTIVITY = 0;
    public static final Integer DEFAULT_MAXACTIVITY = 0;
    public static final Integer DEFAULT_CONTRIBUTE = 0;
    public static final Integer DEFAULT_MAXCONTRIBUTE = 0;
    public static final ByteString DEFAULT_DUTY = ByteString.EMPTY;
    public static final ByteString DEFAULT_PERSONALURL = ByteString.EMPTY;

    /**
     * 个人的ruid
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = REQUIRED)
    public final ByteString ruid;

    /**
     * 个人的gamename
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = REQUIRED)
    public final ByteString gamename;

    /**
     * 个人的活跃度
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = REQUIRED)
    public final Integer personactivity;

    /**
     * 个人在这个工会的最大活跃值
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer maxactivity;

    /**
     * 个人贡献值
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32, label = REQUIRED)
    public final Integer contribute;

    /**
     * 最大的贡献值
     */
    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer maxcontribute;

    /**
     * 个人的职位
     */
    @ProtoField(tag = 8, type = Message.Datatype.BYTES, label = REQUIRED)
    public final ByteString duty;

    /**
     * 个人的url
     */
    @ProtoField(tag = 9, type = Message.Datatype.BYTES)
    public final ByteString personalurl;

    /**
     * This constructor does not run the required-field check. Its arguments follow tag order with
     * 5 omitted, and several adjacent Integer parameters can be swapped without any compile error.
     */
    public PersonInfo(ByteString ruid, ByteString gamename, Integer personactivity, Integer maxactivity, Integer contribute, Integer maxcontribute, ByteString duty, ByteString personalurl) {
        this.ruid = ruid;
        this.gamename = gamename;
        this.personactivity = personactivity;
        this.maxactivity = maxactivity;
        this.contribute = contribute;
        this.maxcontribute = maxcontribute;
        this.duty = duty;
        this.personalurl = personalurl;
    }

    /**
     * This is used only by build(). setBuilder then carries over builder state that lies outside
     * the eight named fields.
     */
    private PersonInfo(Builder builder) {
        this(builder.ruid, builder.gamename, builder.personactivity, builder.maxactivity, builder.contribute, builder.maxcontribute, builder.duty, builder.personalurl);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Field comparisons go through the null-safe equals(a, b) helper, so two records that
        // share the same nulls are equal. Being a final class keeps the instanceof test symmetric.
        if (obj == this) return true;
        if (!(obj instanceof PersonInfo)) return false;
        PersonInfo o = (PersonInfo) obj;
        return equals(ruid, o.ruid)
                && equals(gamename, o.gamename)
                && equals(personactivity, o.personactivity)
                && equals(maxactivity, o.maxactivity)
                && equals(contribute, o.contribute)
                && equals(maxcontribute, o.maxcontribute)
                && equals(duty, o.duty)
                && equals(personalurl, o.personalurl);
    }

    @Override
    public int hashCode() {
        // The cached value 0 means "not computed", so a genuine hash of 0 is recomputed on each
        // call. Fields are folded as result*37 plus the field's hash, with null counted as 0. For
        // example, if only contribute = 5 is set, the result is 5 after tag 6, then 185, 6845 and
        // 253265 after the remaining three null fields.
        int result = hashCode;
        if (result == 0) {
            result = ruid != null ? ruid.hashCode() : 0;
            result = result * 37 + (gamename != null ? gamename.hashCode() : 0);
            result = result * 37 + (personactivity != null ? personactivity.hashCode() : 0);
            result = result * 37 + (maxactivity != null ? maxactivity.hashCode() : 0);
            result = result * 37 + (contribute != null ? contribute.hashCode() : 0);
            result = result * 37 + (maxcontribute != null ? maxcontribute.hashCode() : 0);
            result = result * 37 + (duty != null ? duty.hashCode() : 0);
            result = result * 37 + (personalurl != null ? personalurl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PersonInfo> {

        public ByteString ruid;
        public ByteString gamename;
        public Integer personactivity;
        public Integer maxactivity;
        public Integer contribute;
        public Integer maxcontribute;
        public ByteString duty;
        public ByteString personalurl;

        public Builder() {
        }

        /**
         * The copy shares the immutable field values, and passing null leaves every field unset.
         */
        public Builder(PersonInfo message) {
            super(message);
            if (message == null) return;
            this.ruid = message.ruid;
            this.gamename = message.gamename;
            this.personactivity = message.personactivity;
            this.maxactivity = message.maxactivity;
            this.contribute = message.contribute;
            this.maxcontribute = message.maxcontribute;
            this.duty = message.duty;
            this.personalurl = message.personalurl;
        }

        /**
         * Each setter stores its argument without any check and returns this for chaining. Passing
         * null clears the field, which matters for required fields at build().
         */
        public Builder ruid(ByteString ruid) {
            this.ruid = ruid;
            return this;
        }

        public Builder gamename(ByteString gamename) {
            this.gamename = gamename;
            return this;
        }

        public Builder personactivity(Integer personactivity) {
            this.personactivity = personactivity;
            return this;
        }

        public Builder maxactivity(Integer maxactivity) {
            this.maxactivity = maxactivity;
            return this;
        }

        public Builder contribute(Integer contribute) {
            this.contribute = contribute;
            return this;
        }

        public Builder maxcontribute(Integer maxcontribute) {
            this.maxcontribute = maxcontribute;
            return this;
        }

        public Builder duty(ByteString duty) {
            this.duty = duty;
            return this;
        }

        public Builder personalurl(ByteString personalurl) {
            this.personalurl = personalurl;
            return this;
        }

        @Override
        public PersonInfo build() {
            // This throws when any of ruid, gamename, personactivity, contribute or duty is null.
            // The optional maxima and personalurl may stay unset.
            checkRequiredFields();
            return new PersonInfo(this);
        }
    }
}
