/*
 * Immutable protobuf message describing one registration entry, with thirteen fields at tags 1 to
 * 13: six uint32 and seven string values. It is built through the thirteen-argument constructor or
 * through Builder, whose build() passes itself to the private constructor. equals checks all
 * thirteen fields in tag order, and hashCode folds them with a multiplier of 37 into one int
 * cached in the inherited field. RegistRequest wraps one of these as its only field.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class RegistInfo extends Message {
    /**
     * These are defaults for the seven string fields and, below, the six uint32 fields. No code
     * here substitutes them for null, so an unset field reads as null rather than as its default.
     */
    public static final String DEFAULT_AREA_NAME = "";
    public static final String DEFAULT_CHARAC_NAME = "";
    public static final String DEFAULT_OPENID = "";
    public static final String DEFAULT_PHONE_NO = "";
    public static final String DEFAULT_PIC = "";
    public static final String DEFAULT_UIN = "";
    public static final String DEFAULT_WX = "";
    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
    public static final Integer DEFAULT_OS_TYPE = 0;
    public static final Integer DEFAULT_AREA_ID = 0;
    public static final Integer DEFAULT_CHARAC_NO = 0;
    public static final Integer DEFAULT_REG_OPTION = 0;
    public static final Integer DEFAULT_SEASON_ID = 0;
    /**
     * Tags run 1 to 13 in declaration order. The wire format identifies each value by its tag, so
     * reordering the Java fields is harmless but renumbering a tag is not.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer account_type;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String uin;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String pic;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String wx;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String openid;
    /**
     * Like every uint32 field here, it is held in a signed Integer, so values above 2147483647
     * would appear negative.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer os_type;
    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer area_id;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String area_name;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String charac_name;
    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer charac_no;
    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer reg_option;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String phone_no;
    @ProtoField(tag = 13, type = Message.Datatype.UINT32)
    public final Integer season_id;

    /**
     * Parameter order is tag order. Seven String and six Integer parameters are interleaved, so
     * swapping two neighbors of the same type still compiles; the Builder's named setters make the
     * mapping explicit.
     */
    public RegistInfo(Integer account_type, String uin, String pic, String wx, String openid, Integer os_type, Integer area_id, String area_name, String charac_name, Integer charac_no, Integer reg_option, String phone_no, Integer season_id) {
        this.account_type = account_type;
        this.uin = uin;
        this.pic = pic;
        this.wx = wx;
        this.openid = openid;
        this.os_type = os_type;
        this.area_id = area_id;
        this.area_name = area_name;
        this.charac_name = charac_name;
        this.charac_no = charac_no;
        this.reg_option = reg_option;
        this.phone_no = phone_no;
        this.season_id = season_id;
    }

    private RegistInfo(Builder builder) {
        // All thirteen builder fields are read at this moment, so later changes to the builder do
        // not affect the built message.
        this(builder.account_type, builder.uin, builder.pic, builder.wx, builder.openid, builder.os_type, builder.area_id, builder.area_name, builder.charac_name, builder.charac_no, builder.reg_option, builder.phone_no, builder.season_id);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else if (!(obj instanceof RegistInfo)) {
            equals = false;
        } else {
            RegistInfo o = (RegistInfo) obj;
            // The && chain stops at the first differing field. Field order therefore affects only
            // how much work is done, not the outcome.
            equals = equals(this.account_type, o.account_type) && equals(this.uin, o.uin) && equals(this.pic, o.pic) && equals(this.wx, o.wx) && equals(this.openid, o.openid) && equals(this.os_type, o.os_type) && equals(this.area_id, o.area_id) && equals(this.area_name, o.area_name) && equals(this.charac_name, o.charac_name) && equals(this.charac_no, o.charac_no) && equals(this.reg_option, o.reg_option) && equals(this.phone_no, o.phone_no) && equals(this.season_id, o.season_id);
        }
        return equals;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Thirteen fields are folded with repeated *37, and int multiplication wraps on
            // overflow. Example: with only charac_no=2 set, three more multiplications follow its
            // add, giving 2*37^3 = 101306. With only season_id=5 set, the hash is 5.
            int result2 = ((((((((((((((((((((((((this.account_type != null ? this.account_type.hashCode() : 0) * 37) + (this.uin != null ? this.uin.hashCode() : 0)) * 37) + (this.pic != null ? this.pic.hashCode() : 0)) * 37) + (this.wx != null ? this.wx.hashCode() : 0)) * 37) + (this.openid != null ? this.openid.hashCode() : 0)) * 37) + (this.os_type != null ? this.os_type.hashCode() : 0)) * 37) + (this.area_id != null ? this.area_id.hashCode() : 0)) * 37) + (this.area_name != null ? this.area_name.hashCode() : 0)) * 37) + (this.charac_name != null ? this.charac_name.hashCode() : 0)) * 37) + (this.charac_no != null ? this.charac_no.hashCode() : 0)) * 37) + (this.reg_option != null ? this.reg_option.hashCode() : 0)) * 37) + (this.phone_no != null ? this.phone_no.hashCode() : 0)) * 37) + (this.season_id != null ? this.season_id.hashCode() : 0);
            result = result2;
            this.hashCode = result2;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RegistInfo> {
        public Integer account_type;
        public String uin;
        public String pic;
        public String wx;
        public String openid;
        public Integer os_type;
        public Integer area_id;
        public String area_name;
        public String charac_name;
        public Integer charac_no;
        public Integer reg_option;
        public String phone_no;
        public Integer season_id;

        public Builder() {
        }

        /**
         * Used to derive a modified copy: every field is copied, then setters change only the ones
         * needed before build(). A null message gives an empty builder, like the no-argument
         * constructor.
         */
        public Builder(RegistInfo message) {
            super(message);
            if (message != null) {
                this.account_type = message.account_type;
                this.uin = message.uin;
                this.pic = message.pic;
                this.wx = message.wx;
                this.openid = message.openid;
                this.os_type = message.os_type;
                this.area_id = message.area_id;
                this.area_name = message.area_name;
                this.charac_name = message.charac_name;
                this.charac_no = message.charac_no;
                this.reg_option = message.reg_option;
                this.phone_no = message.phone_no;
                this.season_id = message.season_id;
            }
        }

        /**
         * Each setter stores its argument unchecked, including null, and returns this so that
         * calls can be chained.
         */
        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public Builder uin(String uin) {
            this.uin = uin;
            return this;
        }

        public Builder pic(String pic) {
            this.pic = pic;
            return this;
        }

        public Builder wx(String wx) {
            this.wx = wx;
            return this;
        }

        public Builder openid(String openid) {
            this.openid = openid;
            return this;
        }

        public Builder os_type(Integer os_type) {
            this.os_type = os_type;
            return this;
        }

        public Builder area_id(Integer area_id) {
            this.area_id = area_id;
            return this;
        }

        public Builder area_name(String area_name) {
            this.area_name = area_name;
            return this;
        }

        public Builder charac_name(String charac_name) {
            this.charac_name = charac_name;
            return this;
        }

        public Builder charac_no(Integer charac_no) {
            this.charac_no = charac_no;
            return this;
        }

        public Builder reg_option(Integer reg_option) {
            this.reg_option = reg_option;
            return this;
        }

        public Builder phone_no(String phone_no) {
            this.phone_no = phone_no;
            return this;
        }

        public Builder season_id(Integer season_id) {
            this.season_id = season_id;
            return this;
        }

        /**
         * No field is required. build() succeeds even when every field is null, producing a
         * message equal to any other all-null RegistInfo.
         */
        public RegistInfo build() {
            return new RegistInfo(this);
        }
    }
}
