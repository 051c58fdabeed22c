/*
 * Holds one chat message as an immutable value with eleven tagged fields, none labelled REQUIRED,
 * so any of them may be null. It is made either directly through the public constructor or through
 * the nested Builder, whose chaining setters fill mutable public fields until build() hands the
 * builder to the private constructor. That constructor copies the fields in tag order 1 to 11 into
 * the final fields. equals and hashCode read the same eleven fields in that tag order, so a field
 * added or removed must be handled in both.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ChatMsg
  extends Message
{
  /**
   * The DEFAULT_ constants publish each field's fallback, an empty ByteString or zero, but nothing
   * in this class substitutes them: a field left unset in the Builder stays null in the built
   * message.
   */
  public static final ByteString DEFAULT_MSG_BODY = ByteString.EMPTY;
  public static final Integer DEFAULT_MSG_SEQ;
  public static final Integer DEFAULT_MSG_TYPE;
  public static final Integer DEFAULT_SENDER_CLIENT_TYPE;
  public static final ByteString DEFAULT_SENDER_GAME_ID = ByteString.EMPTY;
  public static final ByteString DEFAULT_SENDER_GAME_LOG_URL = ByteString.EMPTY;
  public static final ByteString DEFAULT_SENDER_GAME_NICK = ByteString.EMPTY;
  public static final ByteString DEFAULT_SENDER_SYB_LOG_URL = ByteString.EMPTY;
  public static final ByteString DEFAULT_SENDER_SYB_NICK;
  public static final ByteString DEFAULT_SENDER_UUID;
  public static final Integer DEFAULT_SEND_TIME = Integer.valueOf(0);
  /**
   * Declaration order differs from the tag numbers; the constructor, equals and hashCode follow
   * tag order, so msg_body, declared first, is tag 10 and is compared tenth.
   */
  @ProtoField(tag=10, type=Message.Datatype.BYTES)
  public final ByteString msg_body;
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer msg_seq;
  @ProtoField(tag=9, type=Message.Datatype.UINT32)
  public final Integer msg_type;
  @ProtoField(tag=8, type=Message.Datatype.UINT32)
  public final Integer sender_client_type;
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString sender_game_id;
  @ProtoField(tag=7, type=Message.Datatype.BYTES)
  public final ByteString sender_game_log_url;
  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString sender_game_nick;
  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString sender_syb_log_url;
  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString sender_syb_nick;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString sender_uuid;
  @ProtoField(tag=11, type=Message.Datatype.UINT32)
  public final Integer send_time;
  
  static
  {
    Integer seqDefault = Integer.valueOf(0);
    DEFAULT_MSG_SEQ = seqDefault;
    DEFAULT_SENDER_UUID = ByteString.EMPTY;
    DEFAULT_SENDER_SYB_NICK = ByteString.EMPTY;
    DEFAULT_SENDER_CLIENT_TYPE = seqDefault;
    Integer typeDefault = Integer.valueOf(0);
    DEFAULT_MSG_TYPE = typeDefault;
  }
  
  /**
   * Arguments arrive in tag order and are stored unchanged; null stays null rather than becoming a
   * DEFAULT_ value, and since the fields are final the values are fixed for the object's life.
   */
  public ChatMsg(Integer msg_seq, ByteString sender_uuid, ByteString sender_game_id, ByteString sender_syb_nick, ByteString sender_game_nick, ByteString sender_syb_log_url, ByteString sender_game_log_url, Integer sender_client_type, Integer msg_type, ByteString msg_body, Integer send_time)
  {
    this.msg_seq = msg_seq;
    this.sender_uuid = sender_uuid;
    this.sender_game_id = sender_game_id;
    this.sender_syb_nick = sender_syb_nick;
    this.sender_game_nick = sender_game_nick;
    this.sender_syb_log_url = sender_syb_log_url;
    this.sender_game_log_url = sender_game_log_url;
    this.sender_client_type = sender_client_type;
    this.msg_type = msg_type;
    this.msg_body = msg_body;
    this.send_time = send_time;
  }
  
  /**
   * Only Builder.build() reaches this constructor; it assigns all eleven fields through the public
   * constructor first and only then passes the builder to the inherited setBuilder.
   */
  private ChatMsg(Builder builder)
  {
    this(builder.msg_seq, builder.sender_uuid, builder.sender_game_id, builder.sender_syb_nick, builder.sender_game_nick, builder.sender_syb_log_url, builder.sender_game_log_url, builder.sender_client_type, builder.msg_type, builder.msg_body, builder.send_time);
    setBuilder(builder);
  }
  
  /**
   * The identity check returns at once, and instanceof also rejects null and any other type.
   * Otherwise each field pair goes through the inherited two-argument equals helper, the && chain
   * stops at the first mismatch, and once the first ten match the send_time comparison alone
   * decides the result.
   */
  public boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
    {
      bool = true;
      return bool;
    }
    if (!(other instanceof ChatMsg))
    {
      bool = false;
      return bool;
    }
    ChatMsg msg = (ChatMsg)other;
    if ((equals(this.msg_seq, msg.msg_seq)) && (equals(this.sender_uuid, msg.sender_uuid)) && (equals(this.sender_game_id, msg.sender_game_id)) && (equals(this.sender_syb_nick, msg.sender_syb_nick)) && (equals(this.sender_game_nick, msg.sender_game_nick)) && (equals(this.sender_syb_log_url, msg.sender_syb_log_url)) && (equals(this.sender_game_log_url, msg.sender_game_log_url)) && (equals(this.sender_client_type, msg.sender_client_type)) && (equals(this.msg_type, msg.msg_type)) && (equals(this.msg_body, msg.msg_body)))
    {
      bool = equals(this.send_time, msg.send_time);
      return bool;
    }
    bool = false;
    return bool;
  }
  
  /**
   * Mixes the fields as a base-37 polynomial in tag order, a null field counting as 0, with int
   * overflow wrapping silently. Example: with only msg_seq set to 1, that 1 is multiplied by 37
   * ten times on the way to send_time. Because 0 marks an empty cache, a message whose hash really
   * is 0, such as one with every field null, recomputes it on each call.
   */
  public int hashCode()
  {
    // computed once and cached in the inherited hashCode field
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 0;
      if (this.msg_seq != null) {
        j = this.msg_seq.hashCode();
      }
      i = j * 37;
      j = 0;
      if (this.sender_uuid != null) {
        j = this.sender_uuid.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.sender_game_id != null) {
        j = this.sender_game_id.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.sender_syb_nick != null) {
        j = this.sender_syb_nick.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.sender_game_nick != null) {
        j = this.sender_game_nick.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.sender_syb_log_url != null) {
        j = this.sender_syb_log_url.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.sender_game_log_url != null) {
        j = this.sender_game_log_url.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.sender_client_type != null) {
        j = this.sender_client_type.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.msg_type != null) {
        j = this.msg_type.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.msg_body != null) {
        j = this.msg_body.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.send_time != null) {
        j = this.send_time.hashCode();
      }
      i += j;
      this.hashCode = i;
    }
    return i;
  }
  
  /**
   * Mutable counterpart of ChatMsg; build() may be called repeatedly and each call creates a new
   * message from the builder's current state.
   */
  public static final class Builder
    extends Message.Builder<ChatMsg>
  {
    public ByteString msg_body;
    public Integer msg_seq;
    public Integer msg_type;
    public Integer sender_client_type;
    public ByteString sender_game_id;
    public ByteString sender_game_log_url;
    public ByteString sender_game_nick;
    public ByteString sender_syb_log_url;
    public ByteString sender_syb_nick;
    public ByteString sender_uuid;
    public Integer send_time;
    
    public Builder() {}
    
    /**
     * Pre-fills the builder from an existing message so a few fields can be changed before
     * building again; a null argument still reaches the superclass constructor but leaves every
     * field null, as the no-argument constructor does.
     */
    public Builder(ChatMsg msg)
    {
      super(msg);
      if (msg != null)
      {
        this.msg_seq = msg.msg_seq;
        this.sender_uuid = msg.sender_uuid;
        this.sender_game_id = msg.sender_game_id;
        this.sender_syb_nick = msg.sender_syb_nick;
        this.sender_game_nick = msg.sender_game_nick;
        this.sender_syb_log_url = msg.sender_syb_log_url;
        this.sender_game_log_url = msg.sender_game_log_url;
        this.sender_client_type = msg.sender_client_type;
        this.msg_type = msg.msg_type;
        this.msg_body = msg.msg_body;
        this.send_time = msg.send_time;
      }
    }
    
    /**
     * No checkRequiredFields call here, matching ChatMsg having no REQUIRED fields; a builder with
     * nothing set yields a message whose fields are all null.
     */
    public ChatMsg build()
    {
      return new ChatMsg(this);
    }
    
    /**
     * Each setter overwrites its field, accepts null to clear it, and returns this so calls can be
     * chained.
     */
    public Builder msg_body(ByteString msg_body)
    {
      this.msg_body = msg_body;
      return this;
    }
    
    public Builder msg_seq(Integer msg_seq)
    {
      this.msg_seq = msg_seq;
      return this;
    }
    
    public Builder msg_type(Integer msg_type)
    {
      this.msg_type = msg_type;
      return this;
    }
    
    public Builder sender_client_type(Integer sender_client_type)
    {
      this.sender_client_type = sender_client_type;
      return this;
    }
    
    public Builder sender_game_id(ByteString sender_game_id)
    {
      this.sender_game_id = sender_game_id;
      return this;
    }
    
    public Builder sender_game_log_url(ByteString sender_game_log_url)
    {
      this.sender_game_log_url = sender_game_log_url;
      return this;
    }
    
    public Builder sender_game_nick(ByteString sender_game_nick)
    {
      this.sender_game_nick = sender_game_nick;
      return this;
    }
    
    public Builder sender_syb_log_url(ByteString sender_syb_log_url)
    {
      this.sender_syb_log_url = sender_syb_log_url;
      return this;
    }
    
    public Builder sender_syb_nick(ByteString sender_syb_nick)
    {
      this.sender_syb_nick = sender_syb_nick;
      return this;
    }
    
    public Builder sender_uuid(ByteString sender_uuid)
    {
      this.sender_uuid = sender_uuid;
      return this;
    }
    
    public Builder send_time(Integer send_time)
    {
      this.send_time = send_time;
      return this;
    }
  }
}
