package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * Paging position handed back to the server: begin_sec for the time list, start for the hot list; 0 means no more.
 */
public final class m_relay_baton extends Message {

  public static final Integer DEFAULT_BEGIN_SEC = 0;
  public static final Integer DEFAULT_START = 0;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer begin_sec;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer start;

  public m_relay_baton(Integer begin_sec, Integer start) {
    this.begin_sec = begin_sec;
    this.start = start;
  }

  private m_relay_baton(Builder builder) {
    this(builder.begin_sec, builder.start);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof m_relay_baton)) return false;
    m_relay_baton o = (m_relay_baton) other;
    return equals(begin_sec, o.begin_sec)
        && equals(start, o.start);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (begin_sec != null ? begin_sec.hashCode() : 0);
      result = result * 37 + (start != null ? start.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<m_relay_baton> {

    public Integer begin_sec;
    public Integer start;

    public Builder() {
    }

    public Builder(m_relay_baton message) {
      super(message);
      if (message == null) return;
      this.begin_sec = message.begin_sec;
      this.start = message.start;
    }

    public Builder begin_sec(Integer begin_sec) {
      this.begin_sec = begin_sec;
      return this;
    }

    public Builder start(Integer start) {
      this.start = start;
      return this;
    }

    @Override
    public m_relay_baton build() {
      return new m_relay_baton(this);
    }
  }
}
