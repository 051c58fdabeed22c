/*
 * Immutable protobuf message for an express message. It has three required fields (business type,
 * content bytes and a sequence number) and two optional ones (title bytes and a broadcast id). The
 * public constructor stores whatever it is given and checks nothing. Builder.build() checks the
 * required fields first and then passes itself to the private constructor. equals and hashCode
 * both cover all five fields, so two messages with the same values behave as the same map key.
 */
package com.tencent.mgcproto.expressmsg;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ExpressMsg extends Message
{
  /**
   * These defaults are never applied by the constructors: a field left unset stays null in the
   * message, and readers fall back to these constants themselves.
   */
  public static final Integer DEFAULT_BUSINESS_TYPE = Integer.valueOf(0);
  public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_MSG_SEQ = Integer.valueOf(0);

  public static final Integer DEFAULT_BROADCAST_ID = Integer.valueOf(0);

  /**
   * Tags 1 to 5 are the fields' identity on the wire, so renumbering one breaks exchange with
   * peers that use the old numbers.
   */
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=1)
  public final Integer business_type;

  @ProtoField(type=Message.Datatype.BYTES, tag=2)
  public final ByteString title;

  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.BYTES, tag=3)
  public final ByteString content;

  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=4)
  public final Integer msg_seq;

  @ProtoField(type=Message.Datatype.UINT32, tag=5)
  public final Integer broadcast_id;

  public ExpressMsg(Integer business_type, ByteString title, ByteString content, Integer msg_seq, Integer broadcast_id)
  {
    this.business_type = business_type;
    this.title = title;
    this.content = content;
    this.msg_seq = msg_seq;
    this.broadcast_id = broadcast_id;
  }

  /**
   * Only Builder.build() reaches this constructor. setBuilder runs after the fields are assigned
   * and hands the builder to the Message base so it can carry over the builder's extra state.
   */
  private ExpressMsg(Builder builder) {
    this(builder.business_type, builder.title, builder.content, builder.msg_seq, builder.broadcast_id);

    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExpressMsg)) return false;
    ExpressMsg o = (ExpressMsg)other;
    // Each field goes through the base class's null-tolerant equals, so two null titles or two
    // null broadcast ids still count as equal.
    return (equals(this.business_type, o.business_type)) && (equals(this.title, o.title)) && (equals(this.content, o.content)) && (equals(this.msg_seq, o.msg_seq)) && (equals(this.broadcast_id, o.broadcast_id));
  }

  public int hashCode()
  {
    // The result is cached in the inherited hashCode field, where 0 means "not computed yet", so a
    // message whose real hash is 0 is recomputed on every call. Example: business_type 1 with
    // every other field null gives 1, then 37, 1369, 50653 and finally 1874161.
    int result = this.hashCode;
    if (result == 0) {
      result = this.business_type != null ? this.business_type.hashCode() : 0;
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
      result = result * 37 + (this.msg_seq != null ? this.msg_seq.hashCode() : 0);
      result = result * 37 + (this.broadcast_id != null ? this.broadcast_id.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ExpressMsg>
  {
    public Integer business_type;
    public ByteString title;
    public ByteString content;
    public Integer msg_seq;
    public Integer broadcast_id;

    public Builder()
    {
    }

    /**
     * Copies an existing message's field references so a caller can change one field and rebuild.
     * A null message leaves every field null.
     */
    public Builder(ExpressMsg message)
    {
      super(message);
      if (message == null) return;
      this.business_type = message.business_type;
      this.title = message.title;
      this.content = message.content;
      this.msg_seq = message.msg_seq;
      this.broadcast_id = message.broadcast_id;
    }

    /**
     * Every setter returns this so calls can be chained, for example new
     * Builder().business_type(1).content(c).msg_seq(7).build().
     */
    public Builder business_type(Integer business_type)
    {
      this.business_type = business_type;
      return this;
    }

    public Builder title(ByteString title) {
      this.title = title;
      return this;
    }

    public Builder content(ByteString content) {
      this.content = content;
      return this;
    }

    public Builder msg_seq(Integer msg_seq) {
      this.msg_seq = msg_seq;
      return this;
    }

    public Builder broadcast_id(Integer broadcast_id) {
      this.broadcast_id = broadcast_id;
      return this;
    }

    /**
     * checkRequiredFields runs before the constructor, so a builder still missing business_type,
     * content or msg_seq fails here instead of producing a message without them.
     */
    public ExpressMsg build() {
      checkRequiredFields();
      return new ExpressMsg(this);
    }
  }
}
