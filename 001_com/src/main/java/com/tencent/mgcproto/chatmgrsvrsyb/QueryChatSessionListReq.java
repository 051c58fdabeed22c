/*
 * Encodes a request for a user's chat session list as a protobuf message with four required
 * fields: a user id, a client type, a business context type and a parameter block held as raw
 * bytes. Callers fill a Builder and call build(), which runs the required-field check and passes
 * the builder to the private constructor; the public constructor assigns values with no check.
 * Equality and the cached hash cover all four fields.
 */
package com.tencent.mgcproto.chatmgrsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class QueryChatSessionListReq
    extends Message
{
  /**
   * Defaults for each field; no constructor here applies them, so they serve only as reference
   * values.
   */
  public static final String DEFAULT_UUID = "";
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_BIZ_CONTEXT_TYPE = Integer.valueOf(0);
  public static final ByteString DEFAULT_QUERY_CHAT_SESSION_PARAMS = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String uuid;

  /**
   * UINT32 on the wire but a Java Integer, so values above 2147483647 read back as negative
   * numbers.
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer client_type;

  /**
   * A plain integer rather than an enum type, so any number is accepted here.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer biz_context_type;

  /**
   * Opaque bytes: this class neither parses nor validates their content, it only marks them as
   * required.
   */
  @ProtoField(tag = 4, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString query_chat_session_params;

  public QueryChatSessionListReq(String uuid, Integer client_type, Integer biz_context_type, ByteString query_chat_session_params)
  {
    this.uuid = uuid;
    this.client_type = client_type;
    this.biz_context_type = biz_context_type;
    this.query_chat_session_params = query_chat_session_params;
  }

  private QueryChatSessionListReq(Builder builder)
  {
    this(builder.uuid, builder.client_type, builder.biz_context_type, builder.query_chat_session_params);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if ((other == this)) {
      return true;
    }
    if (!(other instanceof QueryChatSessionListReq)) {
      return false;
    }
    QueryChatSessionListReq o = (QueryChatSessionListReq)other;
    return (equals(this.uuid, o.uuid)) && (equals(this.client_type, o.client_type)) && (equals(this.biz_context_type, o.biz_context_type)) &&
      (equals(this.query_chat_session_params, o.query_chat_session_params));
  }

  /**
   * Same 37-multiplier fold as the other messages over four fields; a null field contributes 0,
   * and a result of 0 is recomputed on every call because 0 marks the cache as empty.
   */
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int i;
      if (this.uuid != null) {
        i = this.uuid.hashCode();
      } else {
        i = 0;
      }
      result = i * 37;
      if (this.client_type != null) {
        i = this.client_type.hashCode();
      } else {
        i = 0;
      }
      result = (result + i) * 37;
      if (this.biz_context_type != null) {
        i = this.biz_context_type.hashCode();
      } else {
        i = 0;
      }
      result = (result + i) * 37;
      if (this.query_chat_session_params != null) {
        i = this.query_chat_session_params.hashCode();
      } else {
        i = 0;
      }
      result = result + i;
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
      extends Message.Builder<QueryChatSessionListReq>
  {
    public String uuid;
    public Integer client_type;
    public Integer biz_context_type;
    public ByteString query_chat_session_params;

    public Builder() {}

    /**
     * Copies an existing request into a new builder; with a null message all four fields stay
     * null, and build() would then fail the required-field check.
     */
    public Builder(QueryChatSessionListReq message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.uuid = message.uuid;
      this.client_type = message.client_type;
      this.biz_context_type = message.biz_context_type;
      this.query_chat_session_params = message.query_chat_session_params;
    }

    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }

    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }

    public Builder biz_context_type(Integer biz_context_type)
    {
      this.biz_context_type = biz_context_type;
      return this;
    }

    public Builder query_chat_session_params(ByteString query_chat_session_params)
    {
      this.query_chat_session_params = query_chat_session_params;
      return this;
    }

    /**
     * Every field of this message is REQUIRED, so checkRequiredFields covers all four before
     * construction.
     */
    public QueryChatSessionListReq build()
    {
      checkRequiredFields();
      return new QueryChatSessionListReq(this);
    }
  }
}
