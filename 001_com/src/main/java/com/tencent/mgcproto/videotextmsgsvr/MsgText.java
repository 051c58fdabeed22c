/*
 * Immutable Wire protobuf message that carries an optional TextHead, a uint32 flag word and a raw
 * byte payload, with a Builder for assembling one or copying an existing one. Fields stay null
 * when unset. build() does no validation, because no field is marked REQUIRED.
 */
package com.tencent.mgcproto.videotextmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class MsgText extends Message
{
  /**
   * Proto defaults for the optional fields. The fields themselves stay null when absent, so
   * readers can substitute these values.
   */
  public static final Integer DEFAULT_UFLAGS = Integer.valueOf(0);
  public static final ByteString DEFAULT_STR = ByteString.EMPTY;

  @ProtoField(tag=1)
  public final TextHead Head;

  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer uFlags;

  /**
   * Held as raw bytes with no charset applied, so any text decoding is left to the reader.
   */
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString str;

  public MsgText(TextHead head, Integer uFlags, ByteString str)
  {
    this.Head = head;
    this.uFlags = uFlags;
    this.str = str;
  }

  private MsgText(Builder builder)
  {
    this(builder.Head, builder.uFlags, builder.str);
    // Copies the builder's unknown fields into the message so they survive a re-encode.
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof MsgText))
      return false;
    MsgText text = (MsgText)other;
    return equals(this.Head, text.Head) && equals(this.uFlags, text.uFlags) && equals(this.str, text.str);
  }

  public int hashCode()
  {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose fields all hash to 0 is therefore recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.Head != null ? this.Head.hashCode() : 0;
      result = result * 37 + (this.uFlags != null ? this.uFlags.hashCode() : 0);
      result = result * 37 + (this.str != null ? this.str.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MsgText>
  {
    public TextHead Head;
    public Integer uFlags;
    public ByteString str;

    public Builder()
    {
    }

    public Builder(MsgText text)
    {
      super(text);
      if (text == null)
        return;
      this.Head = text.Head;
      this.uFlags = text.uFlags;
      this.str = text.str;
    }

    public MsgText build()
    {
      return new MsgText(this);
    }

    public Builder Head(TextHead head)
    {
      this.Head = head;
      return this;
    }

    public Builder str(ByteString str)
    {
      this.str = str;
      return this;
    }

    public Builder uFlags(Integer uFlags)
    {
      this.uFlags = uFlags;
      return this;
    }
  }
}
