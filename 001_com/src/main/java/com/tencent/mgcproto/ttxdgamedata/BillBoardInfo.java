/*
 * Immutable protocol message holding a numeric id and two raw byte fields, none of them required.
 * Its Builder gathers values with chained setters, and build() passes itself to the private
 * constructor. equals and hashCode cover all three fields, and the hash is cached after its first
 * nonzero result.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class BillBoardInfo extends Message {

    public static final Integer DEFAULT_BBS_ID = 0;
    /**
     * The byte fields are kept as ByteString and are not decoded to text here. An absent field
     * stays null instead of taking these defaults.
     */
    public static final ByteString DEFAULT_BBS_DESC = ByteString.EMPTY;
    public static final ByteString DEFAULT_BBS_URL = ByteString.EMPTY;

    @ProtoField(type = Message.Datatype.UINT32, tag = 1)
    public final Integer bbs_id;

    @ProtoField(type = Message.Datatype.BYTES, tag = 2)
    public final ByteString bbs_desc;

    @ProtoField(type = Message.Datatype.BYTES, tag = 3)
    public final ByteString bbs_url;

    public BillBoardInfo(Integer bbs_id, ByteString bbs_desc, ByteString bbs_url) {
        this.bbs_id = bbs_id;
        this.bbs_desc = bbs_desc;
        this.bbs_url = bbs_url;
    }

    private BillBoardInfo(Builder builder) {
        this(builder.bbs_id, builder.bbs_desc, builder.bbs_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BillBoardInfo)) {
            return false;
        }
        BillBoardInfo o = (BillBoardInfo) obj;
        return equals(this.bbs_id, o.bbs_id) && equals(this.bbs_desc, o.bbs_desc) && equals(this.bbs_url, o.bbs_url);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // With bbs_id 2 and both byte fields null the hash is 2 * 37 * 37 = 2738. All fields null
        // gives 0, which the cache treats as not yet computed.
        int hashCode2 = ((((this.bbs_id != null ? this.bbs_id.hashCode() : 0) * 37) + (this.bbs_desc != null ? this.bbs_desc.hashCode() : 0)) * 37) + (this.bbs_url != null ? this.bbs_url.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public static final class Builder extends Message.Builder<BillBoardInfo> {
        public Integer bbs_id;
        public ByteString bbs_desc;
        public ByteString bbs_url;

        public Builder() {
        }

        /**
         * A null message returns early and leaves every field null, the same as the no-argument
         * builder.
         */
        public Builder(BillBoardInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.bbs_id = message.bbs_id;
            this.bbs_desc = message.bbs_desc;
            this.bbs_url = message.bbs_url;
        }

        public Builder bbs_id(Integer bbs_id) {
            this.bbs_id = bbs_id;
            return this;
        }

        public Builder bbs_desc(ByteString bbs_desc) {
            this.bbs_desc = bbs_desc;
            return this;
        }

        public Builder bbs_url(ByteString bbs_url) {
            this.bbs_url = bbs_url;
            return this;
        }

        /**
         * No field is REQUIRED, so this builder skips checkRequiredFields.
         */
        public BillBoardInfo build() {
            return new BillBoardInfo(this);
        }
    }
}
