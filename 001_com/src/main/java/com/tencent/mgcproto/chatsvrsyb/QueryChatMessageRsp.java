/*
 * Carries a reply to a chat-message query: a required result code and session_id, an optional
 * error_msg and has_more value, and a repeated list of ChatMsg entries. The list goes through
 * immutableCopyOf when a message is constructed and through copyOf when a Builder is seeded from a
 * message, while the scalar fields are assigned as they are. The Builder's build() runs
 * checkRequiredFields before the private constructor copies the fields in tag order 1 to 5, and
 * equals and hashCode read them in the same order.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class QueryChatMessageRsp
  extends Message
{
  /**
   * These defaults, including the empty list for msg_list, are never substituted by the
   * constructors or the Builder.
   */
  public static final ByteString DEFAULT_ERROR_MSG;
  public static final Integer DEFAULT_HAS_MORE;
  public static final List<ChatMsg> DEFAULT_MSG_LIST = Collections.emptyList();
  public static final Integer DEFAULT_RESULT;
  public static final String DEFAULT_SESSION_ID;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString error_msg;
  @ProtoField(label=Message.Label.REPEATED, tag=4, messageType = ChatMsg.class)
  public final List<ChatMsg> msg_list;
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer has_more;
  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.STRING)
  public final String session_id;
  
  static
  {
    DEFAULT_RESULT = Integer.valueOf(0);
    DEFAULT_SESSION_ID = "";
    DEFAULT_ERROR_MSG = ByteString.EMPTY;
    DEFAULT_HAS_MORE = Integer.valueOf(0);
  }
  
  /**
   * Scalars are stored as given; only the list goes through immutableCopyOf instead of a direct
   * assignment.
   */
  public QueryChatMessageRsp(Integer result, ByteString error_msg, String session_id, List<ChatMsg> list, Integer has_more)
  {
    this.result = result;
    this.error_msg = error_msg;
    this.session_id = session_id;
    this.msg_list = immutableCopyOf(list);
    this.has_more = has_more;
  }
  
  private QueryChatMessageRsp(Builder builder)
  {
    this(builder.result, builder.error_msg, builder.session_id, builder.msg_list, builder.has_more);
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
    if (!(other instanceof QueryChatMessageRsp))
    {
      bool = false;
      return bool;
    }
    QueryChatMessageRsp rsp = (QueryChatMessageRsp)other;
    if ((equals(this.result, rsp.result)) && (equals(this.error_msg, rsp.error_msg)) && (equals(this.session_id, rsp.session_id)) && (equals(this.msg_list, rsp.msg_list)))
    {
      bool = equals(this.has_more, rsp.has_more);
      return bool;
    }
    bool = false;
    return bool;
  }
  
  /**
   * A null msg_list and an empty one hash alike, since an empty java.util.List has hashCode 1.
   * With every field null the result is (0 + 1) × 37 = 37, and has_more is added only when
   * present, without a further multiplier.
   */
  public int hashCode()
  {
    // computed once and cached in the inherited hashCode field
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 0;
      if (this.result != null) {
        j = this.result.hashCode();
      }
      i = j * 37;
      j = 0;
      if (this.error_msg != null) {
        j = this.error_msg.hashCode();
      }
      i = (i + j) * 37;
      j = 0;
      if (this.session_id != null) {
        j = this.session_id.hashCode();
      }
      i = (i + j) * 37;
      // a missing repeated field hashes as 1
      j = 1;
      if (this.msg_list != null) {
        j = this.msg_list.hashCode();
      }
      i = (i + j) * 37;
      if (this.has_more != null) {
        i += this.has_more.hashCode();
      }
      this.hashCode = i;
    }
    return i;
  }
  
  public static final class Builder
    extends Message.Builder<QueryChatMessageRsp>
  {
    public ByteString error_msg;
    public Integer has_more;
    public List<ChatMsg> msg_list;
    public Integer result;
    public String session_id;
    
    public Builder() {}
    
    public Builder(QueryChatMessageRsp rsp)
    {
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        this.error_msg = rsp.error_msg;
        this.session_id = rsp.session_id;
        this.msg_list = QueryChatMessageRsp.copyOf(rsp.msg_list);
        this.has_more = rsp.has_more;
      }
    }
    
    /**
     * Here only result and session_id carry the REQUIRED label; checkRequiredFields runs before
     * construction, a step the public constructor skips.
     */
    public QueryChatMessageRsp build()
    {
      checkRequiredFields();
      return new QueryChatMessageRsp(this);
    }
    
    public Builder error_msg(ByteString error_msg)
    {
      this.error_msg = error_msg;
      return this;
    }
    
    public Builder has_more(Integer has_more)
    {
      this.has_more = has_more;
      return this;
    }
    
    /**
     * Unlike the scalar setters, which store their argument directly, this one passes the list
     * through checkForNulls first; what it stores is what build() later hands to immutableCopyOf.
     */
    public Builder msg_list(List<ChatMsg> list)
    {
      this.msg_list = checkForNulls(list);
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder session_id(String session_id)
    {
      this.session_id = session_id;
      return this;
    }
  }
}
