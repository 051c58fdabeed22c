/*
 * Immutable topic record: four required fields give its string id, raw-byte title, logo string and
 * raw-byte description, and five optional ones add a nested UserCommonInfo, a nested PKTopicInfo
 * and three picture or URL strings. GetTopicInfoRsp carries it as its optional topic_title, so it
 * sits one level inside that reply and itself wraps a PKTopicInfo one level further down.
 * Construction goes through the nine-argument constructor or a Builder whose build() checks the
 * required four; equals and hashCode walk all nine fields in declaration order.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TopicTitle extends Message {

    public static final String DEFAULT_BG_PIC = "";
    public static final String DEFAULT_DESP_URL = "";
    public static final String DEFAULT_TOPIC_BANNER_PIC = "";
    public static final String DEFAULT_TOPIC_LOGO = "";
    public static final String DEFAULT_TOPIC_TITLE_ID = "";
    public static final ByteString DEFAULT_TOPIC_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_TOPIC_DESP = ByteString.EMPTY;

    /**
     * Tags 1 to 4 are the REQUIRED ones; a message missing any of them is what the builder's
     * required-field check targets.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String topic_title_id;

    /**
     * Title and description are BYTES, so the ByteString keeps the raw payload undecoded, while
     * the id, logo and URL fields are Strings.
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
    public final ByteString topic_title;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
    public final String topic_logo;

    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.BYTES)
    public final ByteString topic_desp;

    @ProtoField(tag = 5)
    public final UserCommonInfo user_info;

    /**
     * Optional nested message; equality and hashing of this field defer to PKTopicInfo's own
     * equals and cached hashCode, so titles whose PKTopicInfo values differ in any red or blue
     * field are unequal.
     */
    @ProtoField(tag = 6)
    public final PKTopicInfo pk_topic_info;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String bg_pic;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String desp_url;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String topic_banner_pic;

    /**
     * Stores the nine arguments unchanged, nulls included, without applying the DEFAULT_ constants
     * and without any required-field check; only the Builder path runs that check.
     */
    public TopicTitle(String topic_title_id, ByteString topic_title, String topic_logo, ByteString topic_desp, UserCommonInfo user_info, PKTopicInfo pk_topic_info, String bg_pic, String desp_url, String topic_banner_pic) {
        this.topic_title_id = topic_title_id;
        this.topic_title = topic_title;
        this.topic_logo = topic_logo;
        this.topic_desp = topic_desp;
        this.user_info = user_info;
        this.pk_topic_info = pk_topic_info;
        this.bg_pic = bg_pic;
        this.desp_url = desp_url;
        this.topic_banner_pic = topic_banner_pic;
    }

    private TopicTitle(Builder builder) {
        this(builder.topic_title_id, builder.topic_title, builder.topic_logo, builder.topic_desp, builder.user_info, builder.pk_topic_info, builder.bg_pic, builder.desp_url, builder.topic_banner_pic);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TopicTitle)) return false;
        TopicTitle other = (TopicTitle) o;
        return equals(topic_title_id, other.topic_title_id)
                && equals(topic_title, other.topic_title)
                && equals(topic_logo, other.topic_logo)
                && equals(topic_desp, other.topic_desp)
                && equals(user_info, other.user_info)
                && equals(pk_topic_info, other.pk_topic_info)
                && equals(bg_pic, other.bg_pic)
                && equals(desp_url, other.desp_url)
                && equals(topic_banner_pic, other.topic_banner_pic);
    }

    @Override
    public int hashCode() {
        // Nine fields fold as h = h*37 + next, with nested messages contributing their own
        // hashCode; int arithmetic wraps silently on overflow, and a final result of 0 is never
        // cached and so is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = topic_title_id != null ? topic_title_id.hashCode() : 0;
            result = result * 37 + (topic_title != null ? topic_title.hashCode() : 0);
            result = result * 37 + (topic_logo != null ? topic_logo.hashCode() : 0);
            result = result * 37 + (topic_desp != null ? topic_desp.hashCode() : 0);
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            result = result * 37 + (pk_topic_info != null ? pk_topic_info.hashCode() : 0);
            result = result * 37 + (bg_pic != null ? bg_pic.hashCode() : 0);
            result = result * 37 + (desp_url != null ? desp_url.hashCode() : 0);
            result = result * 37 + (topic_banner_pic != null ? topic_banner_pic.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TopicTitle> {

        public String topic_title_id;
        public ByteString topic_title;
        public String topic_logo;
        public ByteString topic_desp;
        public UserCommonInfo user_info;
        public PKTopicInfo pk_topic_info;
        public String bg_pic;
        public String desp_url;
        public String topic_banner_pic;

        public Builder() {
        }

        /**
         * Seeds every builder field from an existing title's references, including the nested
         * messages, so one field can be changed and a new title built; a null message leaves all
         * nine unset.
         */
        public Builder(TopicTitle message) {
            super(message);
            if (message == null) return;
            this.topic_title_id = message.topic_title_id;
            this.topic_title = message.topic_title;
            this.topic_logo = message.topic_logo;
            this.topic_desp = message.topic_desp;
            this.user_info = message.user_info;
            this.pk_topic_info = message.pk_topic_info;
            this.bg_pic = message.bg_pic;
            this.desp_url = message.desp_url;
            this.topic_banner_pic = message.topic_banner_pic;
        }

        public Builder topic_title_id(String topic_title_id) {
            this.topic_title_id = topic_title_id;
            return this;
        }

        public Builder topic_title(ByteString topic_title) {
            this.topic_title = topic_title;
            return this;
        }

        public Builder topic_logo(String topic_logo) {
            this.topic_logo = topic_logo;
            return this;
        }

        public Builder topic_desp(ByteString topic_desp) {
            this.topic_desp = topic_desp;
            return this;
        }

        public Builder user_info(UserCommonInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        /**
         * Takes a PKTopicInfo as a whole; changing one side means building a new PKTopicInfo and
         * setting it here.
         */
        public Builder pk_topic_info(PKTopicInfo pk_topic_info) {
            this.pk_topic_info = pk_topic_info;
            return this;
        }

        public Builder bg_pic(String bg_pic) {
            this.bg_pic = bg_pic;
            return this;
        }

        public Builder desp_url(String desp_url) {
            this.desp_url = desp_url;
            return this;
        }

        public Builder topic_banner_pic(String topic_banner_pic) {
            this.topic_banner_pic = topic_banner_pic;
            return this;
        }

        @Override
        public TopicTitle build() {
            // Checks the four required tags before the private constructor takes the builder's
            // values; the five optional fields may remain null.
            checkRequiredFields();
            return new TopicTitle(this);
        }
    }
}
