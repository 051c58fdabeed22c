/*
 * Describes one tag attached to a room: the tag bytes, when it was set, the operator user who set
 * it and the id of its top-level parent tag. All four fields are optional, so build() creates the
 * message without a required-field check, and equals and hashCode use every field.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 后台标签通用结构
 */
public final class KvRoomTagInfo extends Message {

  public static final ByteString DEFAULT_TAG = ByteString.EMPTY;
  /**
   * set_time and root_id are UINT32 values held in Integer and op_userid is a UINT64 held in Long,
   * so large unsigned values read as negative in Java.
   */
  public static final Integer DEFAULT_SET_TIME = 0;
  public static final Long DEFAULT_OP_USERID = 0L;
  public static final Integer DEFAULT_ROOT_ID = 0;

  /**
   * 标签
   */
  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString tag;

  /**
   * 标签时间
   */
  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer set_time;

  /**
   * 设置标签的OP
   */
  @ProtoField(tag = 3, type = Datatype.UINT64)
  public final Long op_userid;

  /**
   * 父亲节点（一级标签）的节点ID
   */
  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer root_id;

  private KvRoomTagInfo(Builder builder) {
    this(builder.tag, builder.set_time, builder.op_userid, builder.root_id);
    setBuilder(builder);
  }

  /**
   * @param tag 标签
   * @param set_time 标签时间
   * @param op_userid 设置标签的OP
   * @param root_id 父亲节点（一级标签）的节点ID
   */
  public KvRoomTagInfo(ByteString tag, Integer set_time, Long op_userid, Integer root_id) {
    this.tag = tag;
    this.set_time = set_time;
    this.op_userid = op_userid;
    this.root_id = root_id;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KvRoomTagInfo)) return false;
    // The class is final, so the instanceof test accepts only KvRoomTagInfo itself before the four
    // fields are compared.
    KvRoomTagInfo o = (KvRoomTagInfo) other;
    return equals(tag, o.tag)
        && equals(set_time, o.set_time)
        && equals(op_userid, o.op_userid)
        && equals(root_id, o.root_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With all four fields null every term is 0, so the result stays 0 and, because 0 means not
      // cached, it is recomputed on each call.
      result = tag != null ? tag.hashCode() : 0;
      result = result * 37 + (set_time != null ? set_time.hashCode() : 0);
      result = result * 37 + (op_userid != null ? op_userid.hashCode() : 0);
      result = result * 37 + (root_id != null ? root_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<KvRoomTagInfo> {

    public ByteString tag;
    public Integer set_time;
    public Long op_userid;
    public Integer root_id;

    public Builder() {
    }

    public Builder(KvRoomTagInfo message) {
      super(message);
      // A null message leaves all four fields null.
      if (message == null) return;
      this.tag = message.tag;
      this.set_time = message.set_time;
      this.op_userid = message.op_userid;
      this.root_id = message.root_id;
    }

    /**
     * 标签
     */
    public Builder tag(ByteString tag) {
      this.tag = tag;
      return this;
    }

    /**
     * 标签时间
     */
    public Builder set_time(Integer set_time) {
      this.set_time = set_time;
      return this;
    }

    /**
     * 设置标签的OP
     */
    public Builder op_userid(Long op_userid) {
      this.op_userid = op_userid;
      return this;
    }

    /**
     * 父亲节点（一级标签）的节点ID
     */
    public Builder root_id(Integer root_id) {
      this.root_id = root_id;
      return this;
    }

    @Override
    public KvRoomTagInfo build() {
      // No checkRequiredFields call is needed because no field is REQUIRED; an empty builder
      // yields a valid message.
      return new KvRoomTagInfo(this);
    }
  }
}
