/*
 * Holds one chat session record as a protobuf message: an id, a numeric session type, two optional
 * owner identifiers and a name kept as raw bytes. Its fields are final and are set either by the
 * public constructor or by Builder, whose build step runs the required-field check before handing
 * its values to the private constructor. Equality compares all five fields, and the hash is
 * computed once and cached in the inherited hashCode field. QueryChatSessionListRsp carries a list
 * of these records.
 */
package com.tencent.mgcproto.chatmgrsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ChatSessionInfo
    extends Message
{
  /**
   * Default values for each field; neither constructor substitutes them, so an unset field stays
   * null in the message.
   */
  public static final String DEFAULT_CHAT_SESSION_ID = "";
  public static final String DEFAULT_OWNER_GAME_OPENID = "";
  public static final String DEFAULT_OWNER_UUID = "";
  public static final Integer DEFAULT_SESSION_TYPE = Integer.valueOf(0);
  public static final ByteString DEFAULT_SESSION_NAME = ByteString.EMPTY;

  /**
   * 会话id
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String chat_session_id;

  /**
   * 会话类型
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer session_type;

  /**
   * 会话创建者uuid
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String owner_uuid;

  /**
   * 会话创建者openid
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String owner_game_openid;

  /**
   * 队伍名称
   */
  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString session_name;

  /**
   * Assigns the values exactly as given with no check, so unlike build() this path can produce a
   * message whose required id or type is null.
   */
  public ChatSessionInfo(String chat_session_id, Integer session_type, String owner_uuid, String owner_game_openid, ByteString session_name)
  {
    this.chat_session_id = chat_session_id;
    this.session_type = session_type;
    this.owner_uuid = owner_uuid;
    this.owner_game_openid = owner_game_openid;
    this.session_name = session_name;
  }

  /**
   * Called only from Builder.build(); setBuilder hands the builder to the Message base after the
   * fields are assigned.
   */
  private ChatSessionInfo(Builder builder)
  {
    this(builder.chat_session_id, builder.session_type, builder.owner_uuid, builder.owner_game_openid, builder.session_name);
    setBuilder(builder);
  }

  /**
   * Two messages are equal when they are the same object, or when both are ChatSessionInfo and all
   * five fields match pairwise, compared in declaration order and stopping at the first mismatch.
   */
  public boolean equals(Object other)
  {
    if ((other == this)) {
      return true;
    }
    if (!(other instanceof ChatSessionInfo)) {
      return false;
    }
    ChatSessionInfo o = (ChatSessionInfo)other;
    return (equals(this.chat_session_id, o.chat_session_id)) && (equals(this.session_type, o.session_type)) && (equals(this.owner_uuid, o.owner_uuid)) &&
      (equals(this.owner_game_openid, o.owner_game_openid)) && (equals(this.session_name, o.session_name));
  }

  /**
   * Folds the five field hashes as ((((a*37+b)*37+c)*37+d)*37+e), using 0 for a null field, and
   * caches the result; because 0 also means not yet computed, a message with every field null
   * hashes to 0 and is recomputed on each call.
   */
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int i;
      if (this.chat_session_id != null) {
        i = this.chat_session_id.hashCode();
      } else {
        i = 0;
      }
      result = i * 37;
      if (this.session_type != null) {
        i = this.session_type.hashCode();
      } else {
        i = 0;
      }
      result = (result + i) * 37;
      if (this.owner_uuid != null) {
        i = this.owner_uuid.hashCode();
      } else {
        i = 0;
      }
      result = (result + i) * 37;
      if (this.owner_game_openid != null) {
        i = this.owner_game_openid.hashCode();
      } else {
        i = 0;
      }
      result = (result + i) * 37;
      if (this.session_name != null) {
        i = this.session_name.hashCode();
      } else {
        i = 0;
      }
      result = result + i;
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
      extends Message.Builder<ChatSessionInfo>
  {
    public String chat_session_id;
    public Integer session_type;
    public String owner_uuid;
    public String owner_game_openid;
    public ByteString session_name;

    public Builder() {}

    /**
     * Starts from an existing message's values so a copy can be changed and rebuilt; a null
     * message leaves every field unset.
     */
    public Builder(ChatSessionInfo message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.chat_session_id = message.chat_session_id;
      this.session_type = message.session_type;
      this.owner_uuid = message.owner_uuid;
      this.owner_game_openid = message.owner_game_openid;
      this.session_name = message.session_name;
    }

    public Builder chat_session_id(String chat_session_id)
    {
      this.chat_session_id = chat_session_id;
      return this;
    }

    public Builder session_type(Integer session_type)
    {
      this.session_type = session_type;
      return this;
    }

    public Builder owner_uuid(String owner_uuid)
    {
      this.owner_uuid = owner_uuid;
      return this;
    }

    public Builder owner_game_openid(String owner_game_openid)
    {
      this.owner_game_openid = owner_game_openid;
      return this;
    }

    public Builder session_name(ByteString session_name)
    {
      this.session_name = session_name;
      return this;
    }

    /**
     * checkRequiredFields runs first, covering chat_session_id and session_type, the two fields
     * marked REQUIRED, before the message is constructed.
     */
    public ChatSessionInfo build()
    {
      checkRequiredFields();
      return new ChatSessionInfo(this);
    }
  }
}
