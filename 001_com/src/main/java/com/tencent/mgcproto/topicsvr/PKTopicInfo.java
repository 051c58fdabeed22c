/*
 * Immutable message pairing a red side and a blue side, each with a required name held as raw
 * bytes and a required picture URL held as a String; TopicTitle nests it as an optional field. A
 * Builder collects the four values, and build() runs the required-field check before the private
 * constructor takes them. equals compares all four fields, and hashCode folds them in declaration
 * order and caches the result.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PKTopicInfo extends Message {

    public static final String DEFAULT_BLUE_PIC_URL = "";
    public static final String DEFAULT_RED_PIC_URL = "";
    public static final ByteString DEFAULT_RED_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_BLUE_NAME = ByteString.EMPTY;

    /**
     * Names are BYTES, so the ByteString keeps the raw payload without decoding it to text, unlike
     * the two URL fields.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
    public final ByteString red_name;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String red_pic_url;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.BYTES)
    public final ByteString blue_name;

    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
    public final String blue_pic_url;

    public PKTopicInfo(ByteString red_name, String red_pic_url, ByteString blue_name, String blue_pic_url) {
        this.red_name = red_name;
        this.red_pic_url = red_pic_url;
        this.blue_name = blue_name;
        this.blue_pic_url = blue_pic_url;
    }

    private PKTopicInfo(Builder builder) {
        this(builder.red_name, builder.red_pic_url, builder.blue_name, builder.blue_pic_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PKTopicInfo)) return false;
        PKTopicInfo other = (PKTopicInfo) o;
        return equals(red_name, other.red_name)
                && equals(red_pic_url, other.red_pic_url)
                && equals(blue_name, other.blue_name)
                && equals(blue_pic_url, other.blue_pic_url);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With field hashes a, b, c and d this yields ((a*37 + b)*37 + c)*37 + d; for hashes
            // 1, 2, 3 and 4 that is ((37+2)*37+3)*37+4 = 53506, and larger values wrap silently in
            // int arithmetic.
            result = red_name != null ? red_name.hashCode() : 0;
            result = result * 37 + (red_pic_url != null ? red_pic_url.hashCode() : 0);
            result = result * 37 + (blue_name != null ? blue_name.hashCode() : 0);
            result = result * 37 + (blue_pic_url != null ? blue_pic_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PKTopicInfo> {

        public ByteString red_name;
        public String red_pic_url;
        public ByteString blue_name;
        public String blue_pic_url;

        public Builder() {
        }

        /**
         * Copies the four references from message so a caller can change one side and rebuild;
         * passing null leaves every field null, which is what the required-field check in build()
         * is there to catch.
         */
        public Builder(PKTopicInfo message) {
            super(message);
            if (message == null) return;
            this.red_name = message.red_name;
            this.red_pic_url = message.red_pic_url;
            this.blue_name = message.blue_name;
            this.blue_pic_url = message.blue_pic_url;
        }

        public Builder red_name(ByteString red_name) {
            this.red_name = red_name;
            return this;
        }

        public Builder red_pic_url(String red_pic_url) {
            this.red_pic_url = red_pic_url;
            return this;
        }

        public Builder blue_name(ByteString blue_name) {
            this.blue_name = blue_name;
            return this;
        }

        public Builder blue_pic_url(String blue_pic_url) {
            this.blue_pic_url = blue_pic_url;
            return this;
        }

        @Override
        public PKTopicInfo build() {
            // All four fields are REQUIRED, so this check is what stands between a half-filled
            // builder and a new message.
            checkRequiredFields();
            return new PKTopicInfo(this);
        }
    }
}
