/*
 * Holds a protobuf message of five fields: a REQUIRED result code, errmsg, a repeated time_list of
 * FeedItem, is_finish and next. The nested Builder gathers values, checks that result is set and
 * passes them to the private constructor. That constructor routes through the public one, so both
 * paths treat time_list the same way. equals and hashCode span all five fields, and the hash is
 * cached after first use.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetTranListRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final List<FeedItem> DEFAULT_TIME_LIST = Collections.emptyList();
  public static final Integer DEFAULT_IS_FINISH = 0;
  public static final Long DEFAULT_NEXT = 0L;

  @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString errmsg;

  @ProtoField(tag = 3, label = Label.REPEATED, messageType = FeedItem.class)
  public final List<FeedItem> time_list;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer is_finish;

  @ProtoField(tag = 5, type = Datatype.UINT64)
  public final Long next;

  public GetTranListRsp(Integer result, ByteString errmsg, List<FeedItem> time_list, Integer is_finish, Long next) {
    this.result = result;
    this.errmsg = errmsg;
    // Unlike the scalar fields, the list is passed through immutableCopyOf rather than stored
    // exactly as handed in.
    this.time_list = immutableCopyOf(time_list);
    this.is_finish = is_finish;
    this.next = next;
  }

  private GetTranListRsp(Builder builder) {
    this(builder.result, builder.errmsg, builder.time_list, builder.is_finish, builder.next);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTranListRsp)) return false;
    GetTranListRsp o = (GetTranListRsp) other;
    return equals(result, o.result)
        && equals(errmsg, o.errmsg)
        && equals(time_list, o.time_list)
        && equals(is_finish, o.is_finish)
        && equals(next, o.next);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // this.result names the field, because the local variable result shadows it inside this
      // method.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      // A null list contributes 1, the hashCode every empty java.util.List returns, so null and
      // empty lists add the same amount; with result 7 and errmsg null the running value is
      // 7*37+0=259, then 259*37+1=9584.
      result = result * 37 + (time_list != null ? time_list.hashCode() : 1);
      result = result * 37 + (is_finish != null ? is_finish.hashCode() : 0);
      result = result * 37 + (next != null ? next.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetTranListRsp> {

    public Integer result;
    public ByteString errmsg;
    public List<FeedItem> time_list;
    public Integer is_finish;
    public Long next;

    public Builder() {
    }

    public Builder(GetTranListRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errmsg = message.errmsg;
      // The copy constructor uses copyOf here, whereas the time_list setter screens its argument
      // with checkForNulls.
      this.time_list = copyOf(message.time_list);
      this.is_finish = message.is_finish;
      this.next = message.next;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
      return this;
    }

    public Builder time_list(List<FeedItem> time_list) {
      this.time_list = checkForNulls(time_list);
      return this;
    }

    public Builder is_finish(Integer is_finish) {
      this.is_finish = is_finish;
      return this;
    }

    public Builder next(Long next) {
      this.next = next;
      return this;
    }

    @Override
    public GetTranListRsp build() {
      // Fails while result, the only REQUIRED field, is still null.
      checkRequiredFields();
      return new GetTranListRsp(this);
    }
  }
}
