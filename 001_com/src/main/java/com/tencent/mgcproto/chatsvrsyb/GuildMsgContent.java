/*
 * Holds one message entry, made of a uuid, a sender nick and logo URL, the message bytes and a
 * send time, as an immutable value whose five fields are all labelled REQUIRED. The nested Builder
 * collects values through chaining setters, and its build() runs the inherited checkRequiredFields
 * before handing itself to the private constructor, which copies the fields in tag order 1 to 5.
 * equals and hashCode read the same five fields in that order, and the hash is cached after first
 * use.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GuildMsgContent
  extends Message
{
  /**
   * These defaults are only published values; neither constructor nor the Builder substitutes
   * them, so an unset field stays null.
   */
  public static final ByteString DEFAULT_MSG = ByteString.EMPTY;
  public static final ByteString DEFAULT_SENDER_LOGO_URL;
  public static final ByteString DEFAULT_SENDER_NICK;
  public static final Integer DEFAULT_SEND_TIME;
  public static final ByteString DEFAULT_UUID;
  @ProtoField(label=Message.Label.REQUIRED, tag=4, type=Message.Datatype.BYTES)
  public final ByteString msg;
  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.BYTES)
  public final ByteString sender_logo_url;
  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.BYTES)
  public final ByteString sender_nick;
  @ProtoField(label=Message.Label.REQUIRED, tag=5, type=Message.Datatype.UINT32)
  public final Integer send_time;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.BYTES)
  public final ByteString uuid;
  
  static
  {
    DEFAULT_SENDER_NICK = ByteString.EMPTY;
    DEFAULT_SENDER_LOGO_URL = ByteString.EMPTY;
    DEFAULT_SEND_TIME = Integer.valueOf(0);
    DEFAULT_UUID = ByteString.EMPTY;
  }
  
  /**
   * This public path bypasses the Builder and therefore never runs checkRequiredFields, so an
   * instance with null fields can be created here.
   */
  public GuildMsgContent(ByteString uuid, ByteString sender_nick, ByteString sender_logo_url, ByteString msg, Integer send_time)
  {
    this.uuid = uuid;
    this.sender_nick = sender_nick;
    this.sender_logo_url = sender_logo_url;
    this.msg = msg;
    this.send_time = send_time;
  }
  
  private GuildMsgContent(Builder builder)
  {
    this(builder.uuid, builder.sender_nick, builder.sender_logo_url, builder.msg, builder.send_time);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
    {
      bool = true;
      return bool;
    }
    if (!(other instanceof GuildMsgContent))
    {
      bool = false;
      return bool;
    }
    GuildMsgContent content = (GuildMsgContent)other;
    if ((equals(this.uuid, content.uuid)) && (equals(this.sender_nick, content.sender_nick)) && (equals(this.sender_logo_url, content.sender_logo_url)) && (equals(this.msg, content.msg)))
    {
      bool = equals(this.send_time, content.send_time);
      return bool;
    }
    bool = false;
    return bool;
  }
  
  /**
   * Same base-37 scheme as the other messages, null counting as 0, in order uuid, sender_nick,
   * sender_logo_url, msg, send_time. Example: with only send_time set to 5 the hash is 5, because
   * send_time is added last without a multiplier; with all fields null it is 0 and is recomputed
   * on each call.
   */
  public int hashCode()
  {
    // computed once and cached in the inherited hashCode field
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 0;
      if (this.uuid != null) {
        j = this.uuid.hashCode();
      }
      i = j * 37;
      j = 0;
      if (this.sender_nick != null) {
        j = this.sender_nick.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.sender_logo_url != null) {
        j = this.sender_logo_url.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.msg != null) {
        j = this.msg.hashCode();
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
  
  public static final class Builder
    extends Message.Builder<GuildMsgContent>
  {
    public ByteString msg;
    public ByteString sender_logo_url;
    public ByteString sender_nick;
    public Integer send_time;
    public ByteString uuid;
    
    public Builder() {}
    
    /**
     * Copies the five fields of an existing message; with null it behaves like the empty builder.
     */
    public Builder(GuildMsgContent content)
    {
      super(content);
      if (content != null)
      {
        this.uuid = content.uuid;
        this.sender_nick = content.sender_nick;
        this.sender_logo_url = content.sender_logo_url;
        this.msg = content.msg;
        this.send_time = content.send_time;
      }
    }
    
    /**
     * The inherited checkRequiredFields runs before the private constructor, so whatever it
     * enforces takes effect before any message object exists.
     */
    public GuildMsgContent build()
    {
      checkRequiredFields();
      return new GuildMsgContent(this);
    }
    
    public Builder msg(ByteString msg)
    {
      this.msg = msg;
      return this;
    }
    
    public Builder sender_logo_url(ByteString sender_logo_url)
    {
      this.sender_logo_url = sender_logo_url;
      return this;
    }
    
    public Builder sender_nick(ByteString sender_nick)
    {
      this.sender_nick = sender_nick;
      return this;
    }
    
    public Builder send_time(Integer send_time)
    {
      this.send_time = send_time;
      return this;
    }
    
    public Builder uuid(ByteString uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
