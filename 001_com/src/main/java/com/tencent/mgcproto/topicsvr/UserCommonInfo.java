/*
 * Immutable protocol message holding one user's identity fields under seven tags, and open_appid
 * is the only one marked REQUIRED. A Builder collects values through chained setters. build() runs
 * checkRequiredFields and then hands itself to the private constructor, which assigns every field
 * before calling setBuilder. equals compares all seven fields in tag order, and hashCode folds
 * them into one value that is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class UserCommonInfo extends Message {

    /**
     * These are the values an absent field stands for, but the constructors store their arguments
     * as given, so a field left unset stays null instead of taking these.
     */
    public static final Integer DEFAULT_OPEN_APPID = 0;
    public static final String DEFAULT_USER_UUID = "";
    public static final String DEFAULT_OPEN_ID = "";
    public static final String DEFAULT_USER_QQ_ID = "";
    public static final String DEFAULT_USER_WX_ID = "";
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_GAME_ID = 0;

    /**
     * Tag 1 is the only REQUIRED field, so Builder.build() checks it before construction, while
     * the public constructor does no check and accepts null here.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 1)
    public final Integer open_appid;

    @ProtoField(type = Message.Datatype.STRING, tag = 2)
    public final String user_uuid;

    @ProtoField(type = Message.Datatype.STRING, tag = 3)
    public final String open_id;

    @ProtoField(type = Message.Datatype.STRING, tag = 4)
    public final String user_qq_id;

    @ProtoField(type = Message.Datatype.STRING, tag = 5)
    public final String user_wx_id;

    @ProtoField(type = Message.Datatype.UINT32, tag = 6)
    public final Integer client_type;

    @ProtoField(type = Message.Datatype.UINT32, tag = 7)
    public final Integer game_id;

    public UserCommonInfo(Integer open_appid, String user_uuid, String open_id, String user_qq_id, String user_wx_id, Integer client_type, Integer game_id) {
        this.open_appid = open_appid;
        this.user_uuid = user_uuid;
        this.open_id = open_id;
        this.user_qq_id = user_qq_id;
        this.user_wx_id = user_wx_id;
        this.client_type = client_type;
        this.game_id = game_id;
    }

    /**
     * Only Builder.build() calls this constructor, and it assigns the fields first, then passes
     * the builder to the Message base through setBuilder.
     */
    private UserCommonInfo(Builder builder) {
        this(builder.open_appid, builder.user_uuid, builder.open_id, builder.user_qq_id, builder.user_wx_id, builder.client_type, builder.game_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserCommonInfo)) {
            return false;
        }
        UserCommonInfo o = (UserCommonInfo) obj;
        // Each pair of fields goes through the inherited two-argument equals helper instead of
        // calling equals on a field that may be null, and the comparison stops at the first field
        // that differs.
        return equals(this.open_appid, o.open_appid) && equals(this.user_uuid, o.user_uuid) && equals(this.open_id, o.open_id) && equals(this.user_qq_id, o.user_qq_id) && equals(this.user_wx_id, o.user_wx_id) && equals(this.client_type, o.client_type) && equals(this.game_id, o.game_id);
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash has not been computed yet, so a message whose fields all hash
        // to 0, such as one with every field null, recomputes on each call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null field adds 0, and each step multiplies by 37 in int arithmetic. With open_appid 1
        // and the rest null the result is 37^6 = 2565726409, which wraps to -1729240887.
        int hashCode2 = ((((((((((((this.open_appid != null ? this.open_appid.hashCode() : 0) * 37) + (this.user_uuid != null ? this.user_uuid.hashCode() : 0)) * 37) + (this.open_id != null ? this.open_id.hashCode() : 0)) * 37) + (this.user_qq_id != null ? this.user_qq_id.hashCode() : 0)) * 37) + (this.user_wx_id != null ? this.user_wx_id.hashCode() : 0)) * 37) + (this.client_type != null ? this.client_type.hashCode() : 0)) * 37) + (this.game_id != null ? this.game_id.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public static final class Builder extends Message.Builder<UserCommonInfo> {
        public Integer client_type;
        public Integer game_id;
        public Integer open_appid;
        public String open_id;
        public String user_qq_id;
        public String user_uuid;
        public String user_wx_id;

        public Builder() {
        }

        /**
         * Starts from an existing message's values, and super(message) runs before the null check.
         * A null message leaves every field null.
         */
        public Builder(UserCommonInfo message) {
            super(message);
            if (message != null) {
                this.open_appid = message.open_appid;
                this.user_uuid = message.user_uuid;
                this.open_id = message.open_id;
                this.user_qq_id = message.user_qq_id;
                this.user_wx_id = message.user_wx_id;
                this.client_type = message.client_type;
                this.game_id = message.game_id;
            }
        }

        /**
         * Each setter stores its argument unchecked and returns this so calls can chain.
         */
        public Builder open_appid(Integer open_appid) {
            this.open_appid = open_appid;
            return this;
        }

        public Builder user_uuid(String user_uuid) {
            this.user_uuid = user_uuid;
            return this;
        }

        public Builder open_id(String open_id) {
            this.open_id = open_id;
            return this;
        }

        public Builder user_qq_id(String user_qq_id) {
            this.user_qq_id = user_qq_id;
            return this;
        }

        public Builder user_wx_id(String user_wx_id) {
            this.user_wx_id = user_wx_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        /**
         * Fails in checkRequiredFields while open_appid is still null; otherwise it returns a new
         * message from the builder's current values.
         */
        public UserCommonInfo build() {
            checkRequiredFields();
            return new UserCommonInfo(this);
        }
    }
}
