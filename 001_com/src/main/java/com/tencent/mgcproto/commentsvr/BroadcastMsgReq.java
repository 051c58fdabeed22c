/*
 * Holds one comment-broadcast request as an immutable Wire protobuf message: sender and receiver
 * uuids, the comment text, the topic it belongs to with its type and TopicData, a favorite flag,
 * msg_type with its matching topic_key, and optional attached bytes plus a seconds/microseconds
 * time. Callers fill a Builder with chained setters and call build(), which runs the
 * required-field check and then hands the builder to the private constructor. The @ProtoField tags
 * 1 to 14 identify each field on the wire, not the Java field names. equals and hashCode cover all
 * fourteen fields, and the hash is cached after first use.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 消息广播
 */
public final class BroadcastMsgReq extends Message {

    /**
     * Per-field defaults: zero for numbers, empty for strings and bytes. The constructors do not
     * substitute them, so an unset field stays null in the message.
     */
    public static final String DEFAULT_FROM_UUID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_TO_UUID = "";
    public static final String DEFAULT_WORDS = "";
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final Integer DEFAULT_NEED_TO_FAVORITE = 0;
    public static final Integer DEFAULT_MSG_TYPE = 0;
    public static final ByteString DEFAULT_TOPIC_KEY = ByteString.EMPTY;
    public static final ByteString DEFAULT_COMMENT = ByteString.EMPTY;
    public static final Integer DEFAULT_SEC = 0;
    public static final Integer DEFAULT_USEC = 0;

    // required字段 应用appid
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label =
            Message.Label.REQUIRED)
    public final Integer app_id;

    //可选字段 客户端类型
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer client_type;

    //required字段 发表评论者的uuid(广播的发起者uuid)
    @ProtoField(tag = 3, type = Message.Datatype.STRING, label =
            Message.Label.REQUIRED)
    public final String from_uuid;

    //required字段 评论的接收者uuid(广播的接收者uuid)
    @ProtoField(tag = 4, type = Message.Datatype.STRING, label =
            Message.Label.REQUIRED)
    public final String to_uuid;

    //required字段 评论的文字信息
    @ProtoField(tag = 5, type = Message.Datatype.STRING, label =
            Message.Label.REQUIRED)
    public final String words;

    //required字段 评论所对应的专区id
    @ProtoField(tag = 6, type = Message.Datatype.STRING, label =
            Message.Label.REQUIRED)
    public final String topic_id;

    //required字段 评论专区的类型
    @ProtoField(tag = 7, type = Message.Datatype.UINT32, label =
            Message.Label.REQUIRED)
    public final Integer topic_type;

    //required字段 专区属性数据
    @ProtoField(tag = 8, label =
            Message.Label.REQUIRED)
    public final TopicData topic_data;

    //required字段 是否需要内部收藏
    @ProtoField(tag = 9, type = Message.Datatype.UINT32, label =
            Message.Label.REQUIRED)
    public final Integer need_to_favorite;

    //required字段 消息主要类型
    @ProtoField(tag = 10, type = Message.Datatype.UINT32, label =
            Message.Label.REQUIRED)
    public final Integer msg_type;

    //required字段 与msg_type对应的键值
    @ProtoField(tag = 11, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString topic_key;

    //可选字段 附带的数据
    @ProtoField(tag = 12, type = Message.Datatype.BYTES)
    public final ByteString comment;

    //可选字段 秒
    @ProtoField(tag = 13, type = Message.Datatype.UINT32)
    public final Integer sec;

    //可选字段 微秒
    @ProtoField(tag = 14, type = Message.Datatype.UINT32)
    public final Integer usec;

    /**
     * Builder path: passes the fourteen builder fields to the public constructor, then registers
     * the builder with the base Message. It is private so that only Builder.build() reaches it,
     * after its required-field check.
     */
    private BroadcastMsgReq(BroadcastMsgReq.Builder builder) {
        this(builder.app_id, builder.client_type, builder.from_uuid, builder.to_uuid, builder.words, builder
                .topic_id, builder.topic_type, builder.topic_data, builder.need_to_favorite,
                builder.msg_type, builder.topic_key, builder.comment, builder.sec, builder.usec);
        // This has to follow the this(...) call, because Java allows nothing before a delegating
        // constructor call.
        setBuilder(builder);
    }

    /**
     * Takes every value as given, nulls included, with no required-field check, so a message made
     * here can lack fields labelled REQUIRED. The arguments follow tag order 1 to 14.
     */
    public BroadcastMsgReq(Integer app_id, Integer client_type, String from_uuid, String to_uuid, String words,
            String topic_id, Integer topic_type, TopicData topic_data, Integer need_to_favorite,
            Integer msg_type, ByteString topic_key, ByteString comment, Integer sec,
            Integer
                    usec) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.from_uuid = from_uuid;
        this.to_uuid = to_uuid;
        this.words = words;
        this.topic_id = topic_id;
        this.topic_type = topic_type;
        this.topic_data = topic_data;
        this.need_to_favorite = need_to_favorite;
        this.msg_type = msg_type;
        this.topic_key = topic_key;
        this.comment = comment;
        this.sec = sec;
        this.usec = usec;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut. After it, anything that is not a BroadcastMsgReq is unequal,
        // including null, since instanceof is false for null.
        if (obj == this) return true;
        if (!(obj instanceof BroadcastMsgReq)) return false;
        BroadcastMsgReq o = (BroadcastMsgReq) obj;
        // Compares field pairs in tag order with the inherited two-argument equals and stops at
        // the first mismatch. topic_key and comment compare by ByteString content.
        return equals(app_id, o.app_id) && equals(client_type, o.client_type) && equals(from_uuid, o.from_uuid) &&
                equals(to_uuid, o.to_uuid) && equals(words, o.words) && equals(topic_id, o.topic_id) && equals(topic_type,
                o.topic_type) && equals(topic_data, o.topic_data) && equals(need_to_favorite, o.need_to_favorite)
                && equals(msg_type, o.msg_type) && equals(topic_key,
                o.topic_key) && equals(comment, o.comment) && equals(sec, o.sec) && equals(usec, o.usec);
    }

    @Override
    public int hashCode() {
        // Reads the cached hash kept in the base Message. 0 means not yet computed, so a message
        // whose real hash is 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = app_id != null ? app_id.hashCode() : 0;
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0, so field order matters and int overflow wraps. Example: app_id 1
            // and client_type 2 give 1*37+2 = 39, and a null from_uuid then gives 39*37+0 = 1443.
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (from_uuid != null ? from_uuid.hashCode() : 0);
            result = result * 37 + (to_uuid != null ? to_uuid.hashCode() : 0);
            result = result * 37 + (words != null ? words.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            result = result * 37 + (topic_data != null ? topic_data.hashCode() : 0);
            result = result * 37 + (need_to_favorite != null ? need_to_favorite.hashCode() : 0);
            result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
            result = result * 37 + (topic_key != null ? topic_key.hashCode() : 0);
            result = result * 37 + (comment != null ? comment.hashCode() : 0);
            result = result * 37 + (sec != null ? sec.hashCode() : 0);
            result = result * 37 + (usec != null ? usec.hashCode() : 0);
            // Stores the result so later calls skip recomputation. The fields are final, so none
            // can be reassigned after caching.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder for the fourteen fields. Setters store values unchecked and return this for
     * chaining; validation happens only in build().
     */
    public static final class Builder extends Message.Builder<BroadcastMsgReq> {

        public Integer app_id;
        public Integer client_type;
        public String from_uuid;
        public String to_uuid;
        public String words;
        public String topic_id;
        public Integer topic_type;
        public TopicData topic_data;
        public Integer need_to_favorite;
        public Integer msg_type;
        public ByteString topic_key;
        public ByteString comment;
        public Integer sec;
        public Integer usec;

        public Builder() {
        }

        /**
         * Starts from an existing message for editing. Field references are shared, not copied. A
         * null message gives an empty builder once super(message) has run.
         */
        public Builder(BroadcastMsgReq message) {
            super(message);
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.from_uuid = message.from_uuid;
            this.to_uuid = message.to_uuid;
            this.words = message.words;
            this.topic_id = message.topic_id;
            this.topic_type = message.topic_type;
            this.topic_data = message.topic_data;
            this.need_to_favorite = message.need_to_favorite;
            this.msg_type = message.msg_type;
            this.topic_key = message.topic_key;
            this.comment = message.comment;
            this.sec = message.sec;
            this.usec = message.usec;
        }

        /**
         * Setters like this one overwrite the field, accept null, and return the same builder so
         * calls can be chained before build().
         */
        public BroadcastMsgReq.Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public BroadcastMsgReq.Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public BroadcastMsgReq.Builder from_uuid(String from_uuid) {
            this.from_uuid = from_uuid;
            return this;
        }

        public BroadcastMsgReq.Builder to_uuid(String to_uuid) {
            this.to_uuid = to_uuid;
            return this;
        }

        public BroadcastMsgReq.Builder words(String words) {
            this.words = words;
            return this;
        }

        public BroadcastMsgReq.Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public BroadcastMsgReq.Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        /**
         * Stores the TopicData reference as given; the builder neither builds nor checks its
         * contents.
         */
        public BroadcastMsgReq.Builder topic_data(TopicData topic_data) {
            this.topic_data = topic_data;
            return this;
        }

        public BroadcastMsgReq.Builder need_to_favorite(Integer need_to_favorite) {
            this.need_to_favorite = need_to_favorite;
            return this;
        }

        public BroadcastMsgReq.Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        /**
         * topic_key is raw bytes paired with msg_type, and the builder does not check that the two
         * match.
         */
        public BroadcastMsgReq.Builder topic_key(ByteString topic_key) {
            this.topic_key = topic_key;
            return this;
        }

        public BroadcastMsgReq.Builder comment(ByteString comment) {
            this.comment = comment;
            return this;
        }

        /**
         * sec and usec are set independently, and nothing here carries microseconds over into
         * seconds.
         */
        public BroadcastMsgReq.Builder sec(Integer sec) {
            this.sec = sec;
            return this;
        }

        public BroadcastMsgReq.Builder usec(Integer usec) {
            this.usec = usec;
            return this;
        }

        @Override
        public BroadcastMsgReq build() {
            // Checks the REQUIRED-labelled fields before construction, so a builder missing any of
            // the ten required fields fails here instead of producing a partial message.
            checkRequiredFields();
            // Passes the builder itself rather than its values, so the private constructor can
            // also register it through setBuilder.
            return new BroadcastMsgReq(this);
        }
    }
}
