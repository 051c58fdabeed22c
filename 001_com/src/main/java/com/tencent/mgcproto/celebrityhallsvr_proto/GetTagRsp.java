package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetTagRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final String DEFAULT_ERROR_MSG = "";
  public static final List<tag_info> DEFAULT_TAGS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String error_msg;

  @ProtoField(tag = 3, label = Label.REPEATED, messageType = tag_info.class)
  public final List<tag_info> tags;

  public GetTagRsp(Integer result, String error_msg, List<tag_info> tags) {
    this.result = result;
    this.error_msg = error_msg;
    this.tags = immutableCopyOf(tags);
  }

  private GetTagRsp(Builder builder) {
    this(builder.result, builder.error_msg, builder.tags);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTagRsp)) return false;
    GetTagRsp o = (GetTagRsp) other;
    return equals(result, o.result)
        && equals(error_msg, o.error_msg)
        && equals(tags, o.tags);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + (tags != null ? tags.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetTagRsp> {

    public Integer result;
    public String error_msg;
    public List<tag_info> tags;

    public Builder() {
    }

    public Builder(GetTagRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.error_msg = message.error_msg;
      this.tags = copyOf(message.tags);
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    public Builder tags(List<tag_info> tags) {
      this.tags = checkForNulls(tags);
      return this;
    }

    @Override
    public GetTagRsp build() {
      checkRequiredFields();
      return new GetTagRsp(this);
    }
  }
}
