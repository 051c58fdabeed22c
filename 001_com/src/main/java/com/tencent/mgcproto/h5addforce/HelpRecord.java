/*
 * Immutable protobuf message describing one entry: a UserAccount uid, byte-string head_pic_url and
 * nick, and a sint32 physical amount, all optional. Builder setters collect the values, and
 * build() hands them to the private constructor without a required-field check. The public
 * constructor takes the values in tag order, starting with uid. Although uid is declared last, the
 * constructor, equals and hashCode all treat it first, matching its tag 1. The hash is computed
 * once and cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class HelpRecord extends Message {
    public static final ByteString DEFAULT_HEAD_PIC_URL = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICK = ByteString.EMPTY;
    public static final Integer DEFAULT_PHYSICAL = Integer.valueOf(0);
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString head_pic_url;
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString nick;
    @ProtoField(tag = 4, type = Datatype.SINT32)
    public final Integer physical;
    /**
     * Tag 1 despite being declared after the tag 2-4 fields; the constructor, equals and hashCode
     * all take it first.
     */
    @ProtoField(tag = 1)
    public final UserAccount uid;

    public static final class Builder extends com.squareup.wire1.Message.Builder<HelpRecord> {
        public ByteString head_pic_url;
        public ByteString nick;
        public Integer physical;
        public UserAccount uid;

        public Builder() {
        }

        public Builder(HelpRecord message) {
            super(message);
            if (message != null) {
                this.uid = message.uid;
                this.head_pic_url = message.head_pic_url;
                this.nick = message.nick;
                this.physical = message.physical;
            }
        }

        public Builder uid(UserAccount uid) {
            this.uid = uid;
            return this;
        }

        public Builder head_pic_url(ByteString head_pic_url) {
            this.head_pic_url = head_pic_url;
            return this;
        }

        public Builder nick(ByteString nick) {
            this.nick = nick;
            return this;
        }

        public Builder physical(Integer physical) {
            this.physical = physical;
            return this;
        }

        /**
         * No field is REQUIRED, so build() goes straight to the constructor and any field may be
         * null.
         */
        public HelpRecord build() {
            return new HelpRecord(this);
        }
    }

    public HelpRecord(UserAccount uid, ByteString head_pic_url, ByteString nick, Integer physical) {
        this.uid = uid;
        this.head_pic_url = head_pic_url;
        this.nick = nick;
        this.physical = physical;
    }

    private HelpRecord(Builder builder) {
        this(builder.uid, builder.head_pic_url, builder.nick, builder.physical);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof HelpRecord)) {
            return false;
        }
        HelpRecord o = (HelpRecord) other;
        if (!(equals(this.uid, o.uid) && equals(this.head_pic_url, o.head_pic_url) && equals(this.nick, o.nick) && equals(this.physical, o.physical))) {
            z = false;
        }
        return z;
    }

    /**
     * Folds uid, head_pic_url, nick and physical in that order with multiplier 37, with null
     * counting as 0. Example: only physical set to 10 gives ((0*37 + 0)*37 + 0)*37 + 10 = 10.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result = this.uid != null ? this.uid.hashCode() : 0;
        int hashCode2 = ((this.head_pic_url != null ? this.head_pic_url.hashCode() : 0) + (result * 37)) * 37;
        if (this.nick != null) {
            result = this.nick.hashCode();
        } else {
            result = 0;
        }
        int hashCode3 = ((hashCode2 + result) * 37) + (this.physical != null ? this.physical.hashCode() : 0);
        this.hashCode = hashCode3;
        return hashCode3;
    }
}
