/*
 * Holds one public chat message request as an immutable protobuf message of 16 tagged fields, with
 * a mutable Builder for assembling it. Callers fill the Builder through its chained setters and
 * call build(), which checks the REQUIRED fields before the private constructor copies each
 * builder field into the final fields. The public 16-argument constructor does the same copy
 * without that check. Builder(PublicChatMsgReq) runs the other way, seeding a builder from an
 * existing message so it can be edited and rebuilt. equals and hashCode both cover all 16 fields,
 * and hashCode caches its result in the inherited hashCode field.
 */
package com.tencent.mgcproto.videotextmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PublicChatMsgReq extends Message {

    /**
     * The DEFAULT_ values are not read by the constructors or the Builder here, so a field left
     * unset stays null rather than taking its default.
     */
    public static final Long DEFAULT_UIN = Long.valueOf(0);
    public static final Integer DEFAULT_ROOMID = Integer.valueOf(0);
    public static final Integer DEFAULT_ROOTID = Integer.valueOf(0);
    public static final Integer DEFAULT_GENDER = Integer.valueOf(0);
    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
    public static final Integer DEFAULT_CLIENTTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_USERIDENTITY = Integer.valueOf(0);
    public static final Integer DEFAULT_USERTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
    public static final Integer DEFAULT_IMAGEDOWNTYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_MSG = ByteString.EMPTY;
    public static final Long DEFAULT_FOLLOW_UIN = Long.valueOf(0);
    public static final Integer DEFAULT_ROOMMODE = Integer.valueOf(0);
    public static final Long DEFAULT_CURANCHORUIN = Long.valueOf(0);
    public static final ByteString DEFAULT_PRIVILEGE_BUF = ByteString.EMPTY;
    public static final Integer DEFAULT_AREA_ID = Integer.valueOf(0);

    /**
     * Uin, RoomID and RootID are the only fields labelled REQUIRED, which is what
     * checkRequiredFields in build() looks at.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64, label = Message.Label.REQUIRED)
    public final Long Uin;

    /**
     * A UINT32 value is held in a signed Integer, so wire values above 2147483647 read as negative
     * in Java; for example, 4294967295 appears as -1.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer RoomID;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer RootID;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer Gender;

    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString NickName;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer ClientType;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer UserIdentity;

    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer UserType;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer Level;

    /**
     * SINT32 uses zigzag encoding on the wire, so a small negative value such as -1 is encoded as
     * 1 and stays short, unlike the UINT32 fields.
     */
    @ProtoField(tag = 10, type = Message.Datatype.SINT32)
    public final Integer ImageDowntype;

    @ProtoField(tag = 11, type = Message.Datatype.BYTES)
    public final ByteString Msg;

    @ProtoField(tag = 12, type = Message.Datatype.UINT64)
    public final Long Follow_Uin;

    @ProtoField(tag = 13, type = Message.Datatype.UINT32)
    public final Integer RoomMode;

    @ProtoField(tag = 14, type = Message.Datatype.UINT64)
    public final Long CurAnchorUin;

    @ProtoField(tag = 15, type = Message.Datatype.BYTES)
    public final ByteString privilege_buf;

    @ProtoField(tag = 16, type = Message.Datatype.UINT32)
    public final Integer area_id;

    /**
     * Stores each argument by reference as given, with no required-field check and no substitution
     * of defaults, so a caller can create an instance whose REQUIRED fields are null.
     */
    public PublicChatMsgReq(Long uin, Integer roomID, Integer rootID, Integer gender, ByteString nickName, Integer clientType, Integer userIdentity, Integer userType, Integer level, Integer imageDowntype, ByteString msg, Long follow_Uin, Integer roomMode, Long curAnchorUin, ByteString privilege_buf, Integer area_id) {
        this.Uin = uin;
        this.RoomID = roomID;
        this.RootID = rootID;
        this.Gender = gender;
        this.NickName = nickName;
        this.ClientType = clientType;
        this.UserIdentity = userIdentity;
        this.UserType = userType;
        this.Level = level;
        this.ImageDowntype = imageDowntype;
        this.Msg = msg;
        this.Follow_Uin = follow_Uin;
        this.RoomMode = roomMode;
        this.CurAnchorUin = curAnchorUin;
        this.privilege_buf = privilege_buf;
        this.area_id = area_id;
    }

    /**
     * Reached only from Builder.build(), after the required-field check. setBuilder hands the
     * builder to the inherited Message so it can take over builder-held state beyond these 16
     * fields.
     */
    private PublicChatMsgReq(Builder builder) {
        this(builder.Uin, builder.RoomID, builder.RootID, builder.Gender, builder.NickName, builder.ClientType, builder.UserIdentity, builder.UserType, builder.Level, builder.ImageDowntype, builder.Msg, builder.Follow_Uin, builder.RoomMode, builder.CurAnchorUin, builder.privilege_buf, builder.area_id);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares the 16 fields in declaration order through the inherited two-argument equals
        // helper, stopping at the first mismatch. Any other state the Message base holds is not
        // part of the comparison.
        if (obj instanceof PublicChatMsgReq) {
            PublicChatMsgReq publicChatMsgReq = (PublicChatMsgReq) obj;
            return equals(this.Uin, publicChatMsgReq.Uin) && equals(this.RoomID, publicChatMsgReq.RoomID) && equals(this.RootID, publicChatMsgReq.RootID) && equals(this.Gender, publicChatMsgReq.Gender) && equals(this.NickName, publicChatMsgReq.NickName) && equals(this.ClientType, publicChatMsgReq.ClientType) && equals(this.UserIdentity, publicChatMsgReq.UserIdentity) && equals(this.UserType, publicChatMsgReq.UserType) && equals(this.Level, publicChatMsgReq.Level) && equals(this.ImageDowntype, publicChatMsgReq.ImageDowntype) && equals(this.Msg, publicChatMsgReq.Msg) && equals(this.Follow_Uin, publicChatMsgReq.Follow_Uin) && equals(this.RoomMode, publicChatMsgReq.RoomMode) && equals(this.CurAnchorUin, publicChatMsgReq.CurAnchorUin) && equals(this.privilege_buf, publicChatMsgReq.privilege_buf) && equals(this.area_id, publicChatMsgReq.area_id);
        }
        return false;
    }

    public int hashCode() {
        // A cached value of 0 means "not yet computed", so a message whose real hash is 0 is
        // recomputed on every call. This caching relies on the fields being final.
        int hash = this.hashCode;
        if (hash == 0) {
            // Folds the fields in tag order as hash = hash * 37 + fieldHash, with null counting as
            // 0 and overflow wrapping. For example, with only area_id set to 5, every earlier term
            // is 0 and the result is 5.
            hash = ((((((((((((((((((((((((((((((this.Uin != null ? this.Uin.hashCode() : 0) * 37) + (this.RoomID != null ? this.RoomID.hashCode() : 0)) * 37) + (this.RootID != null ? this.RootID.hashCode() : 0)) * 37) + (this.Gender != null ? this.Gender.hashCode() : 0)) * 37) + (this.NickName != null ? this.NickName.hashCode() : 0)) * 37) + (this.ClientType != null ? this.ClientType.hashCode() : 0)) * 37) + (this.UserIdentity != null ? this.UserIdentity.hashCode() : 0)) * 37) + (this.UserType != null ? this.UserType.hashCode() : 0)) * 37) + (this.Level != null ? this.Level.hashCode() : 0)) * 37) + (this.ImageDowntype != null ? this.ImageDowntype.hashCode() : 0)) * 37) + (this.Msg != null ? this.Msg.hashCode() : 0)) * 37) + (this.Follow_Uin != null ? this.Follow_Uin.hashCode() : 0)) * 37) + (this.RoomMode != null ? this.RoomMode.hashCode() : 0)) * 37) + (this.CurAnchorUin != null ? this.CurAnchorUin.hashCode() : 0)) * 37) + (this.privilege_buf != null ? this.privilege_buf.hashCode() : 0)) * 37) + (this.area_id != null ? this.area_id.hashCode() : 0);
            this.hashCode = hash;
        }
        return hash;
    }

    /**
     * The public mutable fields mirror the message fields one to one. Their declaration order
     * differs from the tag order, which has no effect because each is copied by name.
     */
    public static final class Builder extends Message.Builder<PublicChatMsgReq> {
        public Integer Gender;
        public Integer ImageDowntype;
        public ByteString Msg;
        public Integer RoomMode;
        public Long Uin;
        public Long Follow_Uin;
        public Integer RoomID;
        public Integer RootID;
        public ByteString NickName;
        public Integer ClientType;
        public Integer UserIdentity;
        public Integer UserType;
        public Integer Level;
        public Long CurAnchorUin;
        public ByteString privilege_buf;
        public Integer area_id;

        /**
         * Each setter stores its argument without validation and returns this so that calls can be
         * chained. Passing null clears the field.
         */
        public Builder Uin(Long uin) {
            this.Uin = uin;
            return this;
        }

        public Builder RoomID(Integer roomID) {
            this.RoomID = roomID;
            return this;
        }

        public Builder RootID(Integer rootID) {
            this.RootID = rootID;
            return this;
        }

        public Builder Gender(Integer gender) {
            this.Gender = gender;
            return this;
        }

        public Builder NickName(ByteString nickName) {
            this.NickName = nickName;
            return this;
        }

        public Builder ClientType(Integer clientType) {
            this.ClientType = clientType;
            return this;
        }

        public Builder UserIdentity(Integer userIdentity) {
            this.UserIdentity = userIdentity;
            return this;
        }

        public Builder UserType(Integer userType) {
            this.UserType = userType;
            return this;
        }

        public Builder Level(Integer level) {
            this.Level = level;
            return this;
        }

        public Builder ImageDowntype(Integer imageDowntype) {
            this.ImageDowntype = imageDowntype;
            return this;
        }

        public Builder Msg(ByteString msg) {
            this.Msg = msg;
            return this;
        }

        public Builder Follow_Uin(Long follow_Uin) {
            this.Follow_Uin = follow_Uin;
            return this;
        }

        public Builder RoomMode(Integer roomMode) {
            this.RoomMode = roomMode;
            return this;
        }

        public Builder CurAnchorUin(Long curAnchorUin) {
            this.CurAnchorUin = curAnchorUin;
            return this;
        }

        public Builder privilege_buf(ByteString privilege_buf) {
            this.privilege_buf = privilege_buf;
            return this;
        }

        public Builder area_id(Integer area_id) {
            this.area_id = area_id;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public PublicChatMsgReq build() {
            // Runs before construction so that a message missing any REQUIRED field (Uin, RoomID
            // or RootID) is rejected here instead of being built.
            checkRequiredFields();
            return new PublicChatMsgReq(this);
        }

        public Builder() {
        }

        public Builder(PublicChatMsgReq publicChatMsgReq) {
            super(publicChatMsgReq);
            // A null source leaves every field null, which is equivalent to the no-argument
            // Builder. Otherwise each field is copied by reference, so the new builder shares the
            // source's ByteString values.
            if (publicChatMsgReq != null) {
                this.Uin = publicChatMsgReq.Uin;
                this.RoomID = publicChatMsgReq.RoomID;
                this.RootID = publicChatMsgReq.RootID;
                this.Gender = publicChatMsgReq.Gender;
                this.NickName = publicChatMsgReq.NickName;
                this.ClientType = publicChatMsgReq.ClientType;
                this.UserIdentity = publicChatMsgReq.UserIdentity;
                this.UserType = publicChatMsgReq.UserType;
                this.Level = publicChatMsgReq.Level;
                this.ImageDowntype = publicChatMsgReq.ImageDowntype;
                this.Msg = publicChatMsgReq.Msg;
                this.Follow_Uin = publicChatMsgReq.Follow_Uin;
                this.RoomMode = publicChatMsgReq.RoomMode;
                this.CurAnchorUin = publicChatMsgReq.CurAnchorUin;
                this.privilege_buf = publicChatMsgReq.privilege_buf;
                this.area_id = publicChatMsgReq.area_id;
            }
        }
    }
}
