/*
 * Describes a request for chat messages in a session as an immutable value of seven REQUIRED
 * fields: uuid and session_id as Strings, four UINT32 integers, and one bytes field of query
 * parameters. Callers fill the nested Builder and call build(), which runs the inherited
 * checkRequiredFields and then copies the fields in tag order 1 to 7 into the final fields through
 * the private constructor. equals and hashCode walk the same seven fields in that order, with the
 * hash cached after its first computation.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class QueryChatMessageReq
  extends Message
{
  /**
   * Every default is zero, an empty String or ByteString.EMPTY, assigned partly here and partly in
   * the static block; the constructors never apply them, so an unset field stays null.
   */
  public static final Integer DEFAULT_BIZ_CONTEXT_TYPE;
  public static final Integer DEFAULT_CLIENT_GOT_SEQ;
  public static final Integer DEFAULT_CLIENT_TYPE;
  public static final ByteString DEFAULT_QUERY_CHAT_MSG_PARAMS;
  public static final String DEFAULT_SESSION_ID;
  public static final Integer DEFAULT_SESSION_TYPE;
  public static final String DEFAULT_UUID = "";
  /**
   * UINT32 values are held in a signed Java Integer, so a value above Integer.MAX_VALUE can only
   * be represented here as a negative int.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=6, type=Message.Datatype.UINT32)
  public final Integer biz_context_type;
  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.UINT32)
  public final Integer client_type;
  @ProtoField(label=Message.Label.REQUIRED, tag=5, type=Message.Datatype.UINT32)
  public final Integer client_got_seq;
  @ProtoField(label=Message.Label.REQUIRED, tag=7, type=Message.Datatype.BYTES)
  public final ByteString query_chat_msg_params;
  /**
   * Unlike ChatMsg, which keeps its sender uuid as a ByteString, this request carries uuid and
   * session_id as STRING-typed Java Strings.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.STRING)
  public final String session_id;
  @ProtoField(label=Message.Label.REQUIRED, tag=4, type=Message.Datatype.UINT32)
  public final Integer session_type;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.STRING)
  public final String uuid;
  
  static
  {
    DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    DEFAULT_SESSION_ID = "";
    DEFAULT_SESSION_TYPE = Integer.valueOf(0);
    DEFAULT_CLIENT_GOT_SEQ = Integer.valueOf(0);
    DEFAULT_BIZ_CONTEXT_TYPE = Integer.valueOf(0);
    DEFAULT_QUERY_CHAT_MSG_PARAMS = ByteString.EMPTY;
  }
  
  /**
   * Takes the fields in tag order and stores them unchanged; this path skips the Builder, so no
   * required-field check runs and nulls are accepted.
   */
  public QueryChatMessageReq(String uuid, Integer client_type, String session_id, Integer session_type, Integer client_got_seq, Integer biz_context_type, ByteString query_chat_msg_params)
  {
    this.uuid = uuid;
    this.client_type = client_type;
    this.session_id = session_id;
    this.session_type = session_type;
    this.client_got_seq = client_got_seq;
    this.biz_context_type = biz_context_type;
    this.query_chat_msg_params = query_chat_msg_params;
  }
  
  private QueryChatMessageReq(Builder builder)
  {
    this(builder.uuid, builder.client_type, builder.session_id, builder.session_type, builder.client_got_seq, builder.biz_context_type, builder.query_chat_msg_params);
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
    if (!(other instanceof QueryChatMessageReq))
    {
      bool = false;
      return bool;
    }
    QueryChatMessageReq req = (QueryChatMessageReq)other;
    if ((equals(this.uuid, req.uuid)) && (equals(this.client_type, req.client_type)) && (equals(this.session_id, req.session_id)) && (equals(this.session_type, req.session_type)) && (equals(this.client_got_seq, req.client_got_seq)) && (equals(this.biz_context_type, req.biz_context_type)))
    {
      bool = equals(this.query_chat_msg_params, req.query_chat_msg_params);
      return bool;
    }
    bool = false;
    return bool;
  }
  
  /**
   * Base-37 hash in tag order, nulls counting as 0. Example: with only client_type set to 2, uuid
   * contributes 0, then 2 is multiplied by 37 five times through biz_context_type, giving 2 ×
   * 69343957 = 138687914, and the null query_chat_msg_params adds nothing.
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
      if (this.client_type != null) {
        j = this.client_type.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.session_id != null) {
        j = this.session_id.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.session_type != null) {
        j = this.session_type.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.client_got_seq != null) {
        j = this.client_got_seq.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.biz_context_type != null) {
        j = this.biz_context_type.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.query_chat_msg_params != null) {
        j = this.query_chat_msg_params.hashCode();
      }
      i += j;
      this.hashCode = i;
    }
    return i;
  }
  
  public static final class Builder
    extends Message.Builder<QueryChatMessageReq>
  {
    public Integer biz_context_type;
    public Integer client_got_seq;
    public Integer client_type;
    public ByteString query_chat_msg_params;
    public String session_id;
    public Integer session_type;
    public String uuid;
    
    public Builder() {}
    
    /**
     * Copies all seven fields from an existing request so that one of them, such as
     * client_got_seq, can be changed before building again; a null request leaves the builder
     * empty.
     */
    public Builder(QueryChatMessageReq req)
    {
      super(req);
      if (req != null)
      {
        this.uuid = req.uuid;
        this.client_type = req.client_type;
        this.session_id = req.session_id;
        this.session_type = req.session_type;
        this.client_got_seq = req.client_got_seq;
        this.biz_context_type = req.biz_context_type;
        this.query_chat_msg_params = req.query_chat_msg_params;
      }
    }
    
    /**
     * checkRequiredFields runs before construction, a step the public constructor skips; each call
     * creates a new request from the builder's current state.
     */
    public QueryChatMessageReq build()
    {
      checkRequiredFields();
      return new QueryChatMessageReq(this);
    }
    
    public Builder biz_context_type(Integer biz_context_type)
    {
      this.biz_context_type = biz_context_type;
      return this;
    }
    
    public Builder client_got_seq(Integer client_got_seq)
    {
      this.client_got_seq = client_got_seq;
      return this;
    }
    
    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }
    
    public Builder query_chat_msg_params(ByteString query_chat_msg_params)
    {
      this.query_chat_msg_params = query_chat_msg_params;
      return this;
    }
    
    public Builder session_id(String session_id)
    {
      this.session_id = session_id;
      return this;
    }
    
    public Builder session_type(Integer session_type)
    {
      this.session_type = session_type;
      return this;
    }
    
    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
