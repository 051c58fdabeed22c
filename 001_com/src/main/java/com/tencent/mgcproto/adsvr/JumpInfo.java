/*
 * Describes where an ad leads: a required jump_type, an optional URL and id as raw bytes, and an
 * optional jump_to number. jump_type and jump_to are held as plain Integers, not as the JumpType
 * and JumpTo enums, so values outside those enums are stored unchanged. Builder collects the four
 * values, and build() checks jump_type before the private constructor runs. equals and hashCode
 * cover the same four fields.
 */
package com.tencent.mgcproto.adsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class JumpInfo extends Message {

  public static final Integer DEFAULT_JUMP_TYPE = 0;
  public static final ByteString DEFAULT_URL = ByteString.EMPTY;
  public static final ByteString DEFAULT_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_JUMP_TO = 0;

  /**
   * Kept as a raw Integer, and nothing in this class limits it to the values JumpType declares.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer jump_type;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString url;

  @ProtoField(tag = 3, type = Message.Datatype.BYTES)
  public final ByteString id;

  /**
   * Also a raw Integer, with no check against the values JumpTo declares.
   */
  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer jump_to;

  public JumpInfo(Integer jump_type, ByteString url, ByteString id, Integer jump_to) {
    this.jump_type = jump_type;
    this.url = url;
    this.id = id;
    this.jump_to = jump_to;
  }

  private JumpInfo(Builder builder) {
    this(builder.jump_type, builder.url, builder.id, builder.jump_to);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof JumpInfo)) return false;
    JumpInfo o1 = (JumpInfo) o;
    return equals(jump_type, o1.jump_type)
        && equals(url, o1.url)
        && equals(id, o1.id)
        && equals(jump_to, o1.jump_to);
  }

  @Override
  public int hashCode() {
    // As in the other messages, 0 doubles as "not computed". jump_type 1 with everything else null
    // gives 1*37*37*37 = 50653.
    int result = hashCode;
    if (result == 0) {
      result = jump_type != null ? jump_type.hashCode() : 0;
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (jump_to != null ? jump_to.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<JumpInfo> {

    public Integer jump_type;
    public ByteString url;
    public ByteString id;
    public Integer jump_to;

    public Builder() {
    }

    /**
     * Copies the four references from message, so passing null yields an empty builder.
     */
    public Builder(JumpInfo message) {
      super(message);
      if (message == null) return;
      this.jump_type = message.jump_type;
      this.url = message.url;
      this.id = message.id;
      this.jump_to = message.jump_to;
    }

    public Builder jump_type(Integer jump_type) {
      this.jump_type = jump_type;
      return this;
    }

    public Builder url(ByteString url) {
      this.url = url;
      return this;
    }

    public Builder id(ByteString id) {
      this.id = id;
      return this;
    }

    public Builder jump_to(Integer jump_to) {
      this.jump_to = jump_to;
      return this;
    }

    @Override
    public JumpInfo build() {
      checkRequiredFields();
      return new JumpInfo(this);
    }
  }
}
