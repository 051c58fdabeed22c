/*
 * Carries the reply to a chat session list query: a required numeric result, an optional error
 * message as raw bytes and a repeated list of ChatSessionInfo records. The constructor stores the
 * list through immutableCopyOf, and the Builder takes it through copyOf when built from an
 * existing reply.
 */
package com.tencent.mgcproto.chatmgrsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class QueryChatSessionListRsp
    extends Message
{
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;
  /**
   * Reference defaults; the constructor does not read them.
   */
  public static final List<ChatSessionInfo> DEFAULT_CHAT_SESSION_LIST = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString error_msg;

  @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = ChatSessionInfo.class)
  public final List<ChatSessionInfo> chat_session_list;

  /**
   * Only the list is wrapped, through immutableCopyOf; result and error_msg are stored as given.
   */
  public QueryChatSessionListRsp(Integer result, ByteString error_msg, List<ChatSessionInfo> chat_session_list)
  {
    this.result = result;
    this.error_msg = error_msg;
    this.chat_session_list = immutableCopyOf(chat_session_list);
  }

  private QueryChatSessionListRsp(Builder builder)
  {
    this(builder.result, builder.error_msg, builder.chat_session_list);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if ((other == this)) {
      return true;
    }
    if (!(other instanceof QueryChatSessionListRsp)) {
      return false;
    }
    QueryChatSessionListRsp o = (QueryChatSessionListRsp)other;
    return (equals(this.result, o.result)) && (equals(this.error_msg, o.error_msg)) && (equals(this.chat_session_list, o.chat_session_list));
  }

  /**
   * Unlike the other messages, a null list contributes 1 rather than 0, so with all three fields
   * null the hash is (0*37+0)*37+1 = 1.
   */
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int i;
      if (this.result != null) {
        i = this.result.hashCode();
      } else {
        i = 0;
      }
      result = i * 37;
      if (this.error_msg != null) {
        i = this.error_msg.hashCode();
      } else {
        i = 0;
      }
      result = (result + i) * 37;
      if (this.chat_session_list != null) {
        i = this.chat_session_list.hashCode();
      } else {
        i = 1;
      }
      result += i;
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
      extends Message.Builder<QueryChatSessionListRsp>
  {
    public Integer result;
    public ByteString error_msg;
    public List<ChatSessionInfo> chat_session_list;

    public Builder() {}

    /**
     * The list is taken through copyOf, while result and error_msg are assigned directly.
     */
    public Builder(QueryChatSessionListRsp message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.result = message.result;
      this.error_msg = message.error_msg;
      this.chat_session_list = QueryChatSessionListRsp.copyOf(message.chat_session_list);
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder error_msg(ByteString error_msg)
    {
      this.error_msg = error_msg;
      return this;
    }

    /**
     * Runs checkForNulls on the list when it is set, before build() is reached.
     */
    public Builder chat_session_list(List<ChatSessionInfo> chat_session_list)
    {
      this.chat_session_list = checkForNulls(chat_session_list);
      return this;
    }

    /**
     * Only result is REQUIRED, so a reply with no error message and no list can still be built.
     */
    public QueryChatSessionListRsp build()
    {
      checkRequiredFields();
      return new QueryChatSessionListRsp(this);
    }
  }
}
