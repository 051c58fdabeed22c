/*
 * Carries one template entry as an immutable message that pairs a uint32 item_type with a bytes
 * item_value, both marked REQUIRED. Builder.build checks those two fields before it creates the
 * message through the private constructor. The builder's copy constructor lets an existing item be
 * changed and rebuilt, and equals and hashCode cover both fields.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TemplateItem extends Message
{
  public static final Integer DEFAULT_ITEM_TYPE = Integer.valueOf(0);
  public static final ByteString DEFAULT_ITEM_VALUE = ByteString.EMPTY;

  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer item_type;

  @ProtoField(tag=2, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
  public final ByteString item_value;

  /**
   * Assigns both fields through the public constructor first, since Java requires this(...) to
   * come first, then passes the builder to the base class.
   */
  private TemplateItem(Builder builder)
  {
    this(builder.item_type, builder.item_value);
    setBuilder(builder);
  }

  public TemplateItem(Integer item_type, ByteString item_value)
  {
    this.item_type = item_type;
    this.item_value = item_value;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof TemplateItem))
      return false;
    TemplateItem item = (TemplateItem)o;
    return (equals(this.item_type, item.item_type)) && (equals(this.item_value, item.item_value));
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: item_type 2 with item_value null hashes as 2, then 37 * 2 + 0 = 74. The result is
      // cached unless it works out to 0.
      result = this.item_type != null ? this.item_type.hashCode() : 0;
      result = 37 * result + (this.item_value != null ? this.item_value.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TemplateItem>
  {
    public Integer item_type;
    public ByteString item_value;

    public Builder()
    {
    }

    public Builder(TemplateItem item)
    {
      super(item);
      if (item != null)
      {
        this.item_type = item.item_type;
        this.item_value = item.item_value;
      }
    }

    @Override
    public TemplateItem build()
    {
      // Both fields are REQUIRED, so they are checked before construction.
      checkRequiredFields();
      return new TemplateItem(this);
    }

    public Builder item_type(Integer item_type)
    {
      this.item_type = item_type;
      return this;
    }

    public Builder item_value(ByteString item_value)
    {
      this.item_value = item_value;
      return this;
    }
  }
}
