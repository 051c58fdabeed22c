/*
 * Holds one comment record as an immutable Wire protobuf message, with 32 tagged fields covering
 * the parent topic, the comment and the one it replies to, the owner, the content bytes,
 * timestamps split into seconds and microseconds, reply, favour and share counters, report data,
 * user profile details, pictures, game info and the PK type. A caller fills a Comment.Builder
 * through its chaining setters or its public fields, then calls build(), which passes every
 * builder field to the public constructor and finally hands the builder to the base Message.
 * Values are stored as given; no step here replaces a null with a DEFAULT_ constant. equals
 * compares all 32 fields, and hashCode folds the same fields into a value that it caches in the
 * base class.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * 回复对象
 */
public final class Comment extends Message {

    /**
     * Defaults for each optional field, one per tag. The constructors never read them, so a field
     * left unset stays null on the built message. Any code that wants a usable value has to
     * substitute the matching constant itself.
     */
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_TOPIC_UUID = "";
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_COMMENT_UUID = "";
    public static final String DEFAULT_REPLY_TO_ID = "";
    public static final String DEFAULT_REPLY_TO_UUID = "";
    public static final String DEFAULT_OWNER_UUID = "";
    /**
     * ByteString.EMPTY is the zero-length value for the two BYTES fields, content and
     * game_nickname. Those fields hold raw bytes instead of a String, so any text they carry is
     * not decoded anywhere in this class.
     */
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    /**
     * UINT32 fields are held as Java Integer, so a wire value above Integer.MAX_VALUE reads back
     * as a negative number. Code doing arithmetic on these counters or timestamps has to treat
     * them as unsigned.
     */
    public static final Integer DEFAULT_STORE_SEC = 0;
    public static final Integer DEFAULT_STORE_USEC = 0;
    public static final String DEFAULT_REPLY_LIST_ID = "";
    public static final Integer DEFAULT_REPLY_NUM = 0;
    public static final Integer DEFAULT_REPLY_END_SEC = 0;
    public static final Integer DEFAULT_REPLY_END_USEC = 0;
    public static final String DEFAULT_FAVOUR_USER_LIST_ID = "";
    public static final Integer DEFAULT_FAVOUR_NUM = 0;
    public static final Integer DEFAULT_FAVOUR_END_SEC = 0;
    public static final Integer DEFAULT_FAVOUR_END_USEC = 0;
    public static final Integer DEFAULT_FLOOR = 0;
    public static final Integer DEFAULT_FLAG = 0;
    public static final Integer DEFAULT_REPORT_REASON = 0;
    public static final String DEFAULT_LOGO_URL = "";
    public static final String DEFAULT_NICK = "";
    public static final Integer DEFAULT_GENDER = 0;
    public static final Integer DEFAULT_AGE = 0;
    public static final Integer DEFAULT_REPORT_NUM = 0;
    /**
     * The default picture list is the shared immutable empty list from Collections. Callers must
     * not try to add to it.
     */
    public static final List<PicInfo> DEFAULT_PIC_INFO = Collections.emptyList();
    /**
     * The enum default is the PK_TYPE_RED constant of pk_topic_type rather than null. Code that
     * wants a usable pk_type has to fall back to it explicitly.
     */
    public static final pk_topic_type DEFAULT_PK_TYPE = pk_topic_type.PK_TYPE_RED;
    public static final ByteString DEFAULT_GAME_NICKNAME = ByteString.EMPTY;
    public static final String DEFAULT_SHARE_USER_LIST_ID = "";
    public static final Integer DEFAULT_SHARE_NUM = 0;

    /**
     * 上级话题ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String topic_id;

    /**
     * 上级话题UUID
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String topic_uuid;

    /**
     * 回复ID
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String comment_id;

    /**
     * 回复UUID
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String comment_uuid;

    /**
     * 回复对象回复ID
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String reply_to_id;

    /**
     * 回复对象UUID
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String reply_to_uuid;

    /**
     * 所属用户UUID
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String owner_uuid;

    /**
     * 内容
     */
    @ProtoField(tag = 8, type = Message.Datatype.BYTES)
    public final ByteString content;

    /**
     * 发布时间(秒)
     */
    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer store_sec;

    /**
     * 发布时间(微秒)
     */
    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer store_usec;

    /**
     * 回复列表ID
     */
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String reply_list_id;

    /**
     * 回复数量
     */
    @ProtoField(tag = 12, type = Message.Datatype.UINT32)
    public final Integer reply_num;

    /**
     * 回复结束时间(秒)
     */
    @ProtoField(tag = 13, type = Message.Datatype.UINT32)
    public final Integer reply_end_sec;

    /**
     * 回复结束时间(微秒)
     */
    @ProtoField(tag = 14, type = Message.Datatype.UINT32)
    public final Integer reply_end_usec;

    /**
     * 点赞用户列表ID
     */
    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public final String favour_user_list_id;

    /**
     * 点赞用户数量
     */
    @ProtoField(tag = 16, type = Message.Datatype.UINT32)
    public final Integer favour_num;

    /**
     * 点赞结束时间(秒)
     */
    @ProtoField(tag = 17, type = Message.Datatype.UINT32)
    public final Integer favour_end_sec;

    /**
     * 点赞结束时间(微秒)
     */
    @ProtoField(tag = 18, type = Message.Datatype.UINT32)
    public final Integer favour_end_usec;

    /**
     * 楼层
     */
    @ProtoField(tag = 19, type = Message.Datatype.UINT32)
    public final Integer floor;

    /**
     * 各种标志
     */
    @ProtoField(tag = 20, type = Message.Datatype.UINT32)
    public final Integer flag;

    /**
     * 举报原因
     */
    @ProtoField(tag = 21, type = Message.Datatype.UINT32)
    public final Integer report_reason;

    /**
     * 用户logo地址
     */
    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public final String logo_url;

    /**
     * 用户昵称
     */
    @ProtoField(tag = 23, type = Message.Datatype.STRING)
    public final String nick;

    /**
     * 用户性别
     */
    @ProtoField(tag = 24, type = Message.Datatype.UINT32)
    public final Integer gender;

    /**
     * 用户年龄
     */
    @ProtoField(tag = 25, type = Message.Datatype.UINT32)
    public final Integer age;

    /**
     * 举报次数
     */
    @ProtoField(tag = 26, type = Message.Datatype.UINT32)
    public final Integer report_num;

    /**
     * 图片内容列表
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 27, messageType = PicInfo.class)
    public final List<PicInfo> pic_info;

    /**
     * 用户游戏信息
     */
    @ProtoField(tag = 28)
    public final UserGameInfo user_game_info;

    /**
     * 话题的pk状态类型
     */
    @ProtoField(tag = 29, type = Message.Datatype.ENUM)
    public final pk_topic_type pk_type;

    /**
     * 游戏昵称
     */
    @ProtoField(tag = 30, type = Message.Datatype.BYTES)
    public final ByteString game_nickname;

    /**
     * 分享用户列表ID
     */
    @ProtoField(tag = 31, type = Message.Datatype.STRING)
    public final String share_user_list_id;

    /**
     * 分享用户数量
     */
    @ProtoField(tag = 32, type = Message.Datatype.UINT32)
    public final Integer share_num;

    /**
     * Used only by Builder.build(). It forwards the 32 builder fields in tag order, 1 through 32,
     * to the public constructor.
     */
    private Comment(Builder builder) {
        this(builder.topic_id, builder.topic_uuid, builder.comment_id, builder.comment_uuid,
                builder.reply_to_id, builder.reply_to_uuid, builder.owner_uuid, builder.content,
                builder.store_sec, builder.store_usec, builder.reply_list_id, builder.reply_num,
                builder.reply_end_sec, builder.reply_end_usec, builder.favour_user_list_id,
                builder.favour_num, builder.favour_end_sec, builder.favour_end_usec, builder.floor, builder.flag,
                builder.report_reason, builder.logo_url, builder.nick, builder.gender, builder.age,
                builder.report_num, builder.pic_info, builder.user_game_info, builder.pk_type,
                builder.game_nickname, builder.share_user_list_id, builder.share_num);
        // Runs after every field has been assigned by the delegated constructor. It gives the base
        // Message the builder so the base class can take whatever it keeps from it.
        setBuilder(builder);
    }

    /**
     * Parameters come in tag order, 1 through 32. Many neighbouring ones share a type, for example
     * store_sec and store_usec, or the three favour Integers. Swapping two of them still compiles
     * but silently puts values in the wrong tags, so a Builder is the less error-prone way to
     * construct a Comment.
     */
    public Comment(String topic_id, String topic_uuid, String comment_id, String comment_uuid,
                   String reply_to_id, String reply_to_uuid, String owner_uuid, ByteString content,
                   Integer store_sec, Integer store_usec, String reply_list_id, Integer reply_num,
                   Integer reply_end_sec, Integer reply_end_usec, String favour_user_list_id,
                   Integer favour_num, Integer favour_end_sec, Integer favour_end_usec, Integer floor,
                   Integer flag, Integer report_reason, String logo_url, String nick, Integer gender,
                   Integer age, Integer report_num, List<PicInfo> pic_info, UserGameInfo user_game_info,
                   pk_topic_type pk_type, ByteString game_nickname, String share_user_list_id,
                   Integer share_num) {
        this.topic_id = topic_id;
        this.topic_uuid = topic_uuid;
        this.comment_id = comment_id;
        this.comment_uuid = comment_uuid;
        this.reply_to_id = reply_to_id;
        this.reply_to_uuid = reply_to_uuid;
        this.owner_uuid = owner_uuid;
        this.content = content;
        this.store_sec = store_sec;
        this.store_usec = store_usec;
        this.reply_list_id = reply_list_id;
        this.reply_num = reply_num;
        this.reply_end_sec = reply_end_sec;
        this.reply_end_usec = reply_end_usec;
        this.favour_user_list_id = favour_user_list_id;
        this.favour_num = favour_num;
        this.favour_end_sec = favour_end_sec;
        this.favour_end_usec = favour_end_usec;
        this.floor = floor;
        this.flag = flag;
        this.report_reason = report_reason;
        this.logo_url = logo_url;
        this.nick = nick;
        this.gender = gender;
        this.age = age;
        this.report_num = report_num;
        // pic_info is the only field not stored exactly as passed. It goes through the base
        // class's immutableCopyOf, so the message does not share a mutable list with the builder
        // or the caller.
        this.pic_info = immutableCopyOf(pic_info);
        this.user_game_info = user_game_info;
        this.pk_type = pk_type;
        this.game_nickname = game_nickname;
        this.share_user_list_id = share_user_list_id;
        this.share_num = share_num;
    }

    /**
     * Two Comments are equal only when all 32 fields match. The instanceof check is enough here
     * because Comment is final, so no subclass can break symmetry.
     */
    @Override
    public boolean equals(Object other) {
        // Identity check first, so comparing a message with itself skips the 32 field comparisons.
        if (other == this) return true;
        if (!(other instanceof Comment)) return false;
        Comment o = (Comment) other;
        // Each equals(a, b) call is the base Message's two-argument helper, not Object.equals. It
        // is applied in tag order, and the && chain stops at the first field that differs.
        return equals(topic_id, o.topic_id)
                && equals(topic_uuid, o.topic_uuid)
                && equals(comment_id, o.comment_id)
                && equals(comment_uuid, o.comment_uuid)
                && equals(reply_to_id, o.reply_to_id)
                && equals(reply_to_uuid, o.reply_to_uuid)
                && equals(owner_uuid, o.owner_uuid)
                && equals(content, o.content)
                && equals(store_sec, o.store_sec)
                && equals(store_usec, o.store_usec)
                && equals(reply_list_id, o.reply_list_id)
                && equals(reply_num, o.reply_num)
                && equals(reply_end_sec, o.reply_end_sec)
                && equals(reply_end_usec, o.reply_end_usec)
                && equals(favour_user_list_id, o.favour_user_list_id)
                && equals(favour_num, o.favour_num)
                && equals(favour_end_sec, o.favour_end_sec)
                && equals(favour_end_usec, o.favour_end_usec)
                && equals(floor, o.floor)
                && equals(flag, o.flag)
                && equals(report_reason, o.report_reason)
                && equals(logo_url, o.logo_url)
                && equals(nick, o.nick)
                && equals(gender, o.gender)
                && equals(age, o.age)
                && equals(report_num, o.report_num)
                && equals(pic_info, o.pic_info)
                && equals(user_game_info, o.user_game_info)
                && equals(pk_type, o.pk_type)
                && equals(game_nickname, o.game_nickname)
                && equals(share_user_list_id, o.share_user_list_id)
                && equals(share_num, o.share_num);
    }

    /**
     * Computed lazily and stored in the hashCode field inherited from Message. This is sound only
     * because every field is final and pic_info is held as an immutable list.
     */
    @Override
    public int hashCode() {
        // A cached value of 0 means "not yet computed". If a message's real hash happens to be 0,
        // it is recomputed on every call. The result is still correct, just not cached.
        int result = hashCode;
        if (result == 0) {
            // Starts from topic_id, then each later field does result * 37 + fieldHash, with int
            // overflow wrapping silently. A null scalar contributes 0.
            result = topic_id != null ? topic_id.hashCode() : 0;
            result = result * 37 + (topic_uuid != null ? topic_uuid.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (comment_uuid != null ? comment_uuid.hashCode() : 0);
            result = result * 37 + (reply_to_id != null ? reply_to_id.hashCode() : 0);
            result = result * 37 + (reply_to_uuid != null ? reply_to_uuid.hashCode() : 0);
            result = result * 37 + (owner_uuid != null ? owner_uuid.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (store_sec != null ? store_sec.hashCode() : 0);
            result = result * 37 + (store_usec != null ? store_usec.hashCode() : 0);
            result = result * 37 + (reply_list_id != null ? reply_list_id.hashCode() : 0);
            result = result * 37 + (reply_num != null ? reply_num.hashCode() : 0);
            result = result * 37 + (reply_end_sec != null ? reply_end_sec.hashCode() : 0);
            result = result * 37 + (reply_end_usec != null ? reply_end_usec.hashCode() : 0);
            result = result * 37 + (favour_user_list_id != null ? favour_user_list_id.hashCode() : 0);
            result = result * 37 + (favour_num != null ? favour_num.hashCode() : 0);
            result = result * 37 + (favour_end_sec != null ? favour_end_sec.hashCode() : 0);
            result = result * 37 + (favour_end_usec != null ? favour_end_usec.hashCode() : 0);
            result = result * 37 + (floor != null ? floor.hashCode() : 0);
            result = result * 37 + (flag != null ? flag.hashCode() : 0);
            result = result * 37 + (report_reason != null ? report_reason.hashCode() : 0);
            result = result * 37 + (logo_url != null ? logo_url.hashCode() : 0);
            result = result * 37 + (nick != null ? nick.hashCode() : 0);
            result = result * 37 + (gender != null ? gender.hashCode() : 0);
            result = result * 37 + (age != null ? age.hashCode() : 0);
            result = result * 37 + (report_num != null ? report_num.hashCode() : 0);
            // A null pic_info contributes 1 instead of 0. This keeps a null list distinct from the
            // other null fields. Example: with every field null, the running result stays 0
            // through report_num, becomes 1 at pic_info, then is multiplied by 37 for each of the
            // five later fields. That gives 37, 1369, 50653, 1874161 and finally 69343957.
            result = result * 37 + (pic_info != null ? pic_info.hashCode() : 1);
            result = result * 37 + (user_game_info != null ? user_game_info.hashCode() : 0);
            result = result * 37 + (pk_type != null ? pk_type.hashCode() : 0);
            result = result * 37 + (game_nickname != null ? game_nickname.hashCode() : 0);
            result = result * 37 + (share_user_list_id != null ? share_user_list_id.hashCode() : 0);
            result = result * 37 + (share_num != null ? share_num.hashCode() : 0);
            // The value is stored only after all 32 fields are folded in. A racing thread at worst
            // computes the same value again.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging area for a Comment. Fields can be set directly or through the chaining
     * setters, and build() freezes them into a new message. A single Builder can produce several
     * messages, and later changes do not affect messages already built.
     */
    public static final class Builder extends Message.Builder<Comment> {

        /**
         * Public and mutable so a decoder or caller can assign fields directly. These assignments
         * skip the checkForNulls step that the pic_info setter applies.
         */
        public String topic_id;
        public String topic_uuid;
        public String comment_id;
        public String comment_uuid;
        public String reply_to_id;
        public String reply_to_uuid;
        public String owner_uuid;
        public ByteString content;
        public Integer store_sec;
        public Integer store_usec;
        public String reply_list_id;
        public Integer reply_num;
        public Integer reply_end_sec;
        public Integer reply_end_usec;
        public String favour_user_list_id;
        public Integer favour_num;
        public Integer favour_end_sec;
        public Integer favour_end_usec;
        public Integer floor;
        public Integer flag;
        public Integer report_reason;
        public String logo_url;
        public String nick;
        public Integer gender;
        public Integer age;
        public Integer report_num;
        public List<PicInfo> pic_info;
        public UserGameInfo user_game_info;
        public pk_topic_type pk_type;
        public ByteString game_nickname;
        public String share_user_list_id;
        public Integer share_num;

        /**
         * Empty builder. Every field starts as null, and build() keeps them null.
         */
        public Builder() {

        }

        /**
         * Copy constructor used to derive a modified Comment from an existing one. It hands the
         * message to the base builder first, then copies each field. A null message gives the same
         * empty builder as the no-argument constructor, because of the early return.
         */
        public Builder(Comment message) {
            super(message);
            // The early return must come after super(message), because Java requires the super
            // call first. Without it, the field reads below would throw NullPointerException.
            if (message == null) return;
            this.topic_id = message.topic_id;
            this.topic_uuid = message.topic_uuid;
            this.comment_id = message.comment_id;
            this.comment_uuid = message.comment_uuid;
            this.reply_to_id = message.reply_to_id;
            this.reply_to_uuid = message.reply_to_uuid;
            this.owner_uuid = message.owner_uuid;
            this.content = message.content;
            this.store_sec = message.store_sec;
            this.store_usec = message.store_usec;
            this.reply_list_id = message.reply_list_id;
            this.reply_num = message.reply_num;
            this.reply_end_sec = message.reply_end_sec;
            this.reply_end_usec = message.reply_end_usec;
            this.favour_user_list_id = message.favour_user_list_id;
            this.favour_num = message.favour_num;
            this.favour_end_sec = message.favour_end_sec;
            this.favour_end_usec = message.favour_end_usec;
            this.floor = message.floor;
            this.flag = message.flag;
            this.report_reason = message.report_reason;
            this.logo_url = message.logo_url;
            this.nick = message.nick;
            this.gender = message.gender;
            this.age = message.age;
            this.report_num = message.report_num;
            // pic_info goes through the base builder's copyOf, while every other field is copied
            // by reference. Those other fields are immutable values (String, Integer, ByteString,
            // the enum, UserGameInfo message), so sharing them is harmless.
            this.pic_info = copyOf(message.pic_info);
            this.user_game_info = message.user_game_info;
            this.pk_type = message.pk_type;
            this.game_nickname = message.game_nickname;
            this.share_user_list_id = message.share_user_list_id;
            this.share_num = message.share_num;
        }

        /**
         * Each setter stores its argument unchanged, null included, and returns this so calls can
         * be chained. For example, new Builder().topic_id(t).comment_id(c).floor(3).build() yields
         * a Comment whose floor is 3 and whose other unset fields are null.
         */
        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder topic_uuid(String topic_uuid) {
            this.topic_uuid = topic_uuid;
            return this;
        }

        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        public Builder comment_uuid(String comment_uuid) {
            this.comment_uuid = comment_uuid;
            return this;
        }

        public Builder reply_to_id(String reply_to_id) {
            this.reply_to_id = reply_to_id;
            return this;
        }

        public Builder reply_to_uuid(String reply_to_uuid) {
            this.reply_to_uuid = reply_to_uuid;
            return this;
        }

        public Builder owner_uuid(String owner_uuid) {
            this.owner_uuid = owner_uuid;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        /**
         * Paired with store_usec at tag 10. The two are separate UINT32 fields and nothing here
         * keeps them consistent, so set both when changing the publish time.
         */
        public Builder store_sec(Integer store_sec) {
            this.store_sec = store_sec;
            return this;
        }

        public Builder store_usec(Integer store_usec) {
            this.store_usec = store_usec;
            return this;
        }

        public Builder reply_list_id(String reply_list_id) {
            this.reply_list_id = reply_list_id;
            return this;
        }

        /**
         * Only the counter is stored here. It is not checked against any list identified by
         * reply_list_id, and the same holds for favour_num and share_num.
         */
        public Builder reply_num(Integer reply_num) {
            this.reply_num = reply_num;
            return this;
        }

        public Builder reply_end_sec(Integer reply_end_sec) {
            this.reply_end_sec = reply_end_sec;
            return this;
        }

        public Builder reply_end_usec(Integer reply_end_usec) {
            this.reply_end_usec = reply_end_usec;
            return this;
        }

        public Builder favour_user_list_id(String favour_user_list_id) {
            this.favour_user_list_id = favour_user_list_id;
            return this;
        }

        public Builder favour_num(Integer favour_num) {
            this.favour_num = favour_num;
            return this;
        }

        public Builder favour_end_sec(Integer favour_end_sec) {
            this.favour_end_sec = favour_end_sec;
            return this;
        }

        public Builder favour_end_usec(Integer favour_end_usec) {
            this.favour_end_usec = favour_end_usec;
            return this;
        }

        public Builder floor(Integer floor) {
            this.floor = floor;
            return this;
        }

        /**
         * The whole flag word at tag 20 is replaced as one Integer. To change a single bit, start
         * from the existing value, for example via new Builder(message).flag.
         */
        public Builder flag(Integer flag) {
            this.flag = flag;
            return this;
        }

        public Builder report_reason(Integer report_reason) {
            this.report_reason = report_reason;
            return this;
        }

        public Builder logo_url(String logo_url) {
            this.logo_url = logo_url;
            return this;
        }

        public Builder nick(String nick) {
            this.nick = nick;
            return this;
        }

        public Builder gender(Integer gender) {
            this.gender = gender;
            return this;
        }

        public Builder age(Integer age) {
            this.age = age;
            return this;
        }

        public Builder report_num(Integer report_num) {
            this.report_num = report_num;
            return this;
        }

        /**
         * Unlike the other setters, this one runs the list through the base builder's
         * checkForNulls before storing it. Null elements are handled there instead of reaching the
         * built message.
         */
        public Builder pic_info(List<PicInfo> pic_info) {
            this.pic_info = checkForNulls(pic_info);
            return this;
        }

        /**
         * Stores a reference to the nested UserGameInfo message at tag 28. It is not copied, and
         * the nested message's own fields are not checked here.
         */
        public Builder user_game_info(UserGameInfo user_game_info) {
            this.user_game_info = user_game_info;
            return this;
        }

        public Builder pk_type(pk_topic_type pk_type) {
            this.pk_type = pk_type;
            return this;
        }

        public Builder game_nickname(ByteString game_nickname) {
            this.game_nickname = game_nickname;
            return this;
        }

        public Builder share_user_list_id(String share_user_list_id) {
            this.share_user_list_id = share_user_list_id;
            return this;
        }

        public Builder share_num(Integer share_num) {
            this.share_num = share_num;
            return this;
        }

        /**
         * No field is validated or defaulted before construction. An untouched builder therefore
         * produces a Comment whose scalar fields are all null.
         */
        @Override
        public Comment build() {
            // Goes through the private constructor, which fills the fields and then calls
            // setBuilder. This is the only path from a Builder to a Comment.
            return new Comment(this);
        }
    }
}
