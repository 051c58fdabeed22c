/*
 * Groups TemplateItem entries into one line message, with an optional uint32 line_type. The public
 * constructor stores the items through immutableCopyOf rather than keeping the list argument
 * directly. The builder's items setter runs its list through checkForNulls, and build does no
 * required-field check because neither field is REQUIRED.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TemplateLine extends Message
{
  public static final List<TemplateItem> DEFAULT_ITEMS = Collections.emptyList();
  public static final Integer DEFAULT_LINE_TYPE = Integer.valueOf(0);

  @ProtoField(tag=1, label=Message.Label.REPEATED, messageType = TemplateItem.class)
  public final List<TemplateItem> items;

  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer line_type;

  private TemplateLine(Builder builder)
  {
    this(builder.items, builder.line_type);
    setBuilder(builder);
  }

  public TemplateLine(List<TemplateItem> list, Integer line_type)
  {
    this.items = immutableCopyOf(list);
    this.line_type = line_type;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof TemplateLine))
      return false;
    TemplateLine line = (TemplateLine)o;
    return (equals(this.items, line.items)) && (equals(this.line_type, line.line_type));
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // a missing repeated field hashes as 1
      result = this.items != null ? this.items.hashCode() : 1;
      // An empty java.util.List also hashes to 1, so a null list and an empty list give the same
      // hash; with line_type 3 both yield 37 * 1 + 3 = 40.
      result = 37 * result + (this.line_type != null ? this.line_type.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TemplateLine>
  {
    public List<TemplateItem> items;
    public Integer line_type;

    public Builder()
    {
    }

    public Builder(TemplateLine line)
    {
      super(line);
      if (line != null)
      {
        // The message's items go through copyOf instead of being assigned directly, unlike
        // line_type.
        this.items = TemplateLine.copyOf(line.items);
        this.line_type = line.line_type;
      }
    }

    @Override
    public TemplateLine build()
    {
      // Neither field is REQUIRED, so there is no checkRequiredFields call and both fields may be
      // null.
      return new TemplateLine(this);
    }

    public Builder items(List<TemplateItem> list)
    {
      this.items = checkForNulls(list);
      return this;
    }

    public Builder line_type(Integer line_type)
    {
      this.line_type = line_type;
      return this;
    }
  }
}
