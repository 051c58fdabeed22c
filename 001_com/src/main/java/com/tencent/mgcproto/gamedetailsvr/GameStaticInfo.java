/*
 * Immutable protobuf message holding a game's fixed catalogue data: a numeric id and file size,
 * the name, icon, description, download link and bundle id, and two repeated string lists for tags
 * and pictures. Callers fill the nested Builder with chained setters and call build(). build()
 * hands the builder to a private constructor, which forwards every field to the public constructor
 * and then calls setBuilder. Each field's @ProtoField tag number (1 to 9) fixes its identity on
 * the wire, so renumbering breaks data already encoded with the old numbers. equals and hashCode
 * cover all nine fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Datatype.INT32;
import static com.squareup.wire1.Message.Datatype.INT64;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REPEATED;

public final class GameStaticInfo extends Message {

    /**
     * One default value per field; the constructors never read these, so a field not set on the
     * builder stays null in the message.
     */
    public static final Long DEFAULT_GAME_ID = 0L;
    public static final Integer DEFAULT_FILESIZE = 0;
    public static final String DEFAULT_GAME_NAME = "";
    public static final String DEFAULT_ICON_URL = "";
    public static final String DEFAULT_GAME_DESC = "";
    public static final String DEFAULT_DOWNLOAD_URL = "";
    public static final String DEFAULT_BUNDLE_ID = "";
    public static final List<String> DEFAULT_TAG_LISTS = Collections.emptyList();
    public static final List<String> DEFAULT_PIC_LISTS = Collections.emptyList();

    /**
     * game_id is a signed 64-bit value (INT64) and filesize a 32-bit one (INT32); both are boxed,
     * so an unset one is null.
     */
    @ProtoField(tag = 1, type = INT64)
    public final Long game_id;

    @ProtoField(tag = 2, type = INT32)
    public final Integer filesize;

    @ProtoField(tag = 3, type = STRING)
    public final String game_name;

    @ProtoField(tag = 4, type = STRING)
    public final String icon_url;

    @ProtoField(tag = 5, type = STRING)
    public final String game_desc;

    @ProtoField(tag = 6, type = STRING)
    public final String download_url;

    @ProtoField(tag = 7, type = STRING)
    public final String bundle_id;

    /**
     * Tags 8 and 9 are REPEATED, so each list element is encoded as its own occurrence of the
     * field.
     */
    @ProtoField(tag = 8, label = REPEATED, type = STRING)
    public final List<String> tag_lists;

    @ProtoField(tag = 9, label = REPEATED, type = STRING)
    public final List<String> pic_lists;

    /**
     * Scalars are stored exactly as passed, while both lists go through immutableCopyOf instead of
     * being assigned directly.
     */
    public GameStaticInfo(Long game_id, Integer filesize, String game_name, String icon_url, String game_desc, String download_url, String bundle_id, List<String> tag_lists, List<String> pic_lists) {
        this.game_id = game_id;
        this.filesize = filesize;
        this.game_name = game_name;
        this.icon_url = icon_url;
        this.game_desc = game_desc;
        this.download_url = download_url;
        this.bundle_id = bundle_id;
        this.tag_lists = immutableCopyOf(tag_lists);
        this.pic_lists = immutableCopyOf(pic_lists);
    }

    /**
     * Routing through the public constructor means build() and direct construction treat the lists
     * the same way.
     */
    private GameStaticInfo(Builder builder) {
        this(builder.game_id, builder.filesize, builder.game_name, builder.icon_url, builder.game_desc, builder.download_url, builder.bundle_id, builder.tag_lists, builder.pic_lists);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // The instanceof test also rejects null, and because the class is final no subclass can
        // make equality asymmetric.
        if (!(obj instanceof GameStaticInfo)) return false;
        GameStaticInfo o = (GameStaticInfo) obj;
        // Fields are compared in declaration order, and the && chain stops at the first mismatch.
        return equals(game_id, o.game_id)
                && equals(filesize, o.filesize)
                && equals(game_name, o.game_name)
                && equals(icon_url, o.icon_url)
                && equals(game_desc, o.game_desc)
                && equals(download_url, o.download_url)
                && equals(bundle_id, o.bundle_id)
                && equals(tag_lists, o.tag_lists)
                && equals(pic_lists, o.pic_lists);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 is read as "not computed yet", so a message whose fields happen to
        // hash to exactly 0 is rehashed on every call, with the same result each time.
        int result = hashCode;
        if (result == 0) {
            result = game_id != null ? game_id.hashCode() : 0;
            result = result * 37 + (filesize != null ? filesize.hashCode() : 0);
            result = result * 37 + (game_name != null ? game_name.hashCode() : 0);
            result = result * 37 + (icon_url != null ? icon_url.hashCode() : 0);
            result = result * 37 + (game_desc != null ? game_desc.hashCode() : 0);
            result = result * 37 + (download_url != null ? download_url.hashCode() : 0);
            result = result * 37 + (bundle_id != null ? bundle_id.hashCode() : 0);
            // Null lists add 1 rather than 0, which matches the hashCode of an empty List, so a
            // null list and an empty one hash alike; with every field null the sum is 0 through
            // bundle_id, then 0*37+1=1, then 1*37+1=38.
            result = result * 37 + (tag_lists != null ? tag_lists.hashCode() : 1);
            result = result * 37 + (pic_lists != null ? pic_lists.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart with public fields. Setters return this for chaining, and build() skips
     * the required-field check because no field here is labelled REQUIRED.
     */
    public static final class Builder extends com.squareup.wire1.Message.Builder<GameStaticInfo> {

        public Long game_id;
        public Integer filesize;
        public String game_name;
        public String icon_url;
        public String game_desc;
        public String download_url;
        public String bundle_id;
        public List<String> tag_lists;
        public List<String> pic_lists;

        public Builder() {
        }

        /**
         * Scalars are assigned directly while the lists pass through copyOf. With a null message
         * only super(message) runs, so every field stays null.
         */
        public Builder(GameStaticInfo message) {
            super(message);
            if (message == null) return;
            this.game_id = message.game_id;
            this.filesize = message.filesize;
            this.game_name = message.game_name;
            this.icon_url = message.icon_url;
            this.game_desc = message.game_desc;
            this.download_url = message.download_url;
            this.bundle_id = message.bundle_id;
            this.tag_lists = copyOf(message.tag_lists);
            this.pic_lists = copyOf(message.pic_lists);
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder filesize(Integer filesize) {
            this.filesize = filesize;
            return this;
        }

        public Builder game_name(String game_name) {
            this.game_name = game_name;
            return this;
        }

        public Builder icon_url(String icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        public Builder game_desc(String game_desc) {
            this.game_desc = game_desc;
            return this;
        }

        public Builder download_url(String download_url) {
            this.download_url = download_url;
            return this;
        }

        public Builder bundle_id(String bundle_id) {
            this.bundle_id = bundle_id;
            return this;
        }

        /**
         * Unlike the scalar setters, both list setters pass their argument through checkForNulls
         * before storing it.
         */
        public Builder tag_lists(List<String> tag_lists) {
            this.tag_lists = checkForNulls(tag_lists);
            return this;
        }

        public Builder pic_lists(List<String> pic_lists) {
            this.pic_lists = checkForNulls(pic_lists);
            return this;
        }

        @Override
        public GameStaticInfo build() {
            return new GameStaticInfo(this);
        }
    }

}
