/*
 * Immutable protobuf request for adding a comment to a topic. App and client ids, topic id and
 * type, byte content, operator uuid and a nested TopicData are REQUIRED. Pictures, game info,
 * machine code, PK side, game nickname and a context type/info pair are optional. Callers fill the
 * nested Builder and call build(), which checks the seven required fields before delegating to the
 * fifteen-argument constructor. equals and hashCode walk all fifteen fields in tag order.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.ENUM;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class AddCommentReq extends Message {

    /**
     * Defaults are empty strings and bytes, zeros, an empty picture list and PK_TYPE_RED for
     * pk_type. The constructors never read them, so unset fields stay null, and pk_type is then
     * null rather than PK_TYPE_RED.
     */
    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_TOPIC_UUID = "";
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final List<PicInfo> DEFAULT_PIC_INFO = Collections.emptyList();
    public static final ByteString DEFAULT_MACHINE_CODE = ByteString.EMPTY;
    public static final pk_topic_type DEFAULT_PK_TYPE = pk_topic_type.PK_TYPE_RED;
    public static final ByteString DEFAULT_GAME_NICKNAME = ByteString.EMPTY;
    public static final Integer DEFAULT_CTX_TYPE = 0;
    public static final ByteString DEFAULT_CTX_INFO = ByteString.EMPTY;

    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer app_id;

    @ProtoField(tag = 2, type = UINT32, label = REQUIRED)
    public final Integer client_type;

    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String topic_id;

    @ProtoField(tag = 4, type = STRING)
    public final String topic_uuid;

    /**
     * The BYTES fields (content, machine_code, game_nickname, ctx_info) hold okio ByteString
     * values. ByteString is immutable, so the Builder copy constructor can share them by
     * reference.
     */
    @ProtoField(tag = 5, type = BYTES, label = REQUIRED)
    public final ByteString content;

    @ProtoField(tag = 6, type = STRING, label = REQUIRED)
    public final String op_uuid;

    @ProtoField(tag = 7, type = UINT32, label = REQUIRED)
    public final Integer topic_type;

    /**
     * With no type attribute this is a nested message field whose class comes from the Java field
     * type TopicData. Being REQUIRED, it is covered by the check in build().
     */
    @ProtoField(tag = 8, label = REQUIRED)
    public final TopicData topic_data;

    /**
     * A repeated message field. messageType names the element class, because List<PicInfo> does
     * not expose PicInfo at runtime.
     */
    @ProtoField(tag = 9, label = REPEATED, messageType = PicInfo.class)
    public final List<PicInfo> pic_info;

    @ProtoField(tag = 10)
    public final UserGameInfo user_game_info;

    @ProtoField(tag = 11, type = BYTES)
    public final ByteString machine_code;

    @ProtoField(tag = 12, type = ENUM)
    public final pk_topic_type pk_type;

    @ProtoField(tag = 13, type = BYTES)
    public final ByteString game_nickname;

    /**
     * ctx_type and ctx_info are independent optional fields here; nothing in this class ties
     * setting one to the other.
     */
    @ProtoField(tag = 14, type = UINT32)
    public final Integer ctx_type;

    @ProtoField(tag = 15, type = BYTES)
    public final ByteString ctx_info;

    /**
     * All fifteen builder fields are passed by position, so the order must match the public
     * constructor's parameters. Four Integers, four ByteStrings and three Strings share types, so
     * a swapped pair would still compile.
     */
    private AddCommentReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_uuid, builder.content, builder.op_uuid, builder.topic_type, builder.topic_data, builder.pic_info, builder.user_game_info, builder.machine_code, builder.pk_type, builder.game_nickname, builder.ctx_type, builder.ctx_info);
        setBuilder(builder);
    }

    public AddCommentReq(Integer app_id, Integer client_type, String topic_id, String topic_uuid, ByteString content, String op_uuid, Integer topic_type, TopicData topic_data, List<PicInfo> pic_info, UserGameInfo user_game_info, ByteString machine_code, pk_topic_type pk_type, ByteString game_nickname, Integer ctx_type, ByteString ctx_info) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.topic_uuid = topic_uuid;
        this.content = content;
        this.op_uuid = op_uuid;
        this.topic_type = topic_type;
        this.topic_data = topic_data;
        // Only the picture list goes through immutableCopyOf. All other arguments, including the
        // nested TopicData and UserGameInfo messages, are stored as passed.
        this.pic_info = immutableCopyOf(pic_info);
        this.user_game_info = user_game_info;
        this.machine_code = machine_code;
        this.pk_type = pk_type;
        this.game_nickname = game_nickname;
        this.ctx_type = ctx_type;
        this.ctx_info = ctx_info;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddCommentReq)) return false;
        AddCommentReq o1 = (AddCommentReq) o;
        // Equal only when all fifteen fields match through the inherited two-argument equals
        // helper, nested messages and the picture list included.
        return equals(app_id, o1.app_id)
                && equals(client_type, o1.client_type)
                && equals(topic_id, o1.topic_id)
                && equals(topic_uuid, o1.topic_uuid)
                && equals(content, o1.content)
                && equals(op_uuid, o1.op_uuid)
                && equals(topic_type, o1.topic_type)
                && equals(topic_data, o1.topic_data)
                && equals(pic_info, o1.pic_info)
                && equals(user_game_info, o1.user_game_info)
                && equals(machine_code, o1.machine_code)
                && equals(pk_type, o1.pk_type)
                && equals(game_nickname, o1.game_nickname)
                && equals(ctx_type, o1.ctx_type)
                && equals(ctx_info, o1.ctx_info);
    }

    @Override
    public int hashCode() {
        // Uses the same cached scheme as the other messages: 0 means not computed, and each field
        // folds in as result*37 plus its hash, with 0 for a null field. int overflow wraps
        // silently. Example: app_id 1 with the rest null is multiplied by 37 fourteen times, and
        // the pic_info step adds 1 along the way.
        int result = hashCode;
        if (result == 0) {
            result = app_id != null ? app_id.hashCode() : 0;
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (topic_uuid != null ? topic_uuid.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            result = result * 37 + (topic_data != null ? topic_data.hashCode() : 0);
            // A null pic_info adds 1, equal to an empty list's hash, so null and empty picture
            // lists hash alike.
            result = result * 37 + (pic_info != null ? pic_info.hashCode() : 1);
            result = result * 37 + (user_game_info != null ? user_game_info.hashCode() : 0);
            result = result * 37 + (machine_code != null ? machine_code.hashCode() : 0);
            result = result * 37 + (pk_type != null ? pk_type.hashCode() : 0);
            result = result * 37 + (game_nickname != null ? game_nickname.hashCode() : 0);
            result = result * 37 + (ctx_type != null ? ctx_type.hashCode() : 0);
            result = result * 37 + (ctx_info != null ? ctx_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddCommentReq> {

        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public String topic_uuid;
        public ByteString content;
        public String op_uuid;
        public Integer topic_type;
        public TopicData topic_data;
        public List<PicInfo> pic_info;
        public UserGameInfo user_game_info;
        public ByteString machine_code;
        public pk_topic_type pk_type;
        public ByteString game_nickname;
        public Integer ctx_type;
        public ByteString ctx_info;

        public Builder() {
        }

        /**
         * Copy constructor. null leaves every field null; otherwise pic_info is re-wrapped through
         * copyOf, and every other field, nested messages included, is shared by reference.
         */
        public Builder(AddCommentReq message) {
            super(message);
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.topic_id = message.topic_id;
            this.topic_uuid = message.topic_uuid;
            this.content = message.content;
            this.op_uuid = message.op_uuid;
            this.topic_type = message.topic_type;
            this.topic_data = message.topic_data;
            this.pic_info = copyOf(message.pic_info);
            this.user_game_info = message.user_game_info;
            this.machine_code = message.machine_code;
            this.pk_type = message.pk_type;
            this.game_nickname = message.game_nickname;
            this.ctx_type = message.ctx_type;
            this.ctx_info = message.ctx_info;
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder topic_uuid(String topic_uuid) {
            this.topic_uuid = topic_uuid;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        public Builder topic_data(TopicData topic_data) {
            this.topic_data = topic_data;
            return this;
        }

        /**
         * The list setter passes through checkForNulls, unlike the scalar and message setters,
         * which store whatever they get, null included.
         */
        public Builder pic_info(List<PicInfo> pic_info) {
            this.pic_info = checkForNulls(pic_info);
            return this;
        }

        public Builder user_game_info(UserGameInfo user_game_info) {
            this.user_game_info = user_game_info;
            return this;
        }

        public Builder machine_code(ByteString machine_code) {
            this.machine_code = machine_code;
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

        public Builder ctx_type(Integer ctx_type) {
            this.ctx_type = ctx_type;
            return this;
        }

        public Builder ctx_info(ByteString ctx_info) {
            this.ctx_info = ctx_info;
            return this;
        }

        @Override
        public AddCommentReq build() {
            // Required fields are checked only here, not in the public constructor, so a message
            // made by calling that constructor directly can hold null required fields.
            checkRequiredFields();
            return new AddCommentReq(this);
        }
    }
}
