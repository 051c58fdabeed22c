/*
 * Immutable protobuf message pairing two optional byte-string fields, url at tag 1 and value at
 * tag 2. Builder values pass straight to the private constructor. equals compares both fields, and
 * hashCode combines them as url*37 + value, caching the result in the inherited field.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ItemInfo
  extends Message
{
  /**
   * These are empty-bytes defaults, but the constructors leave unset fields null instead of using
   * them.
   */
  public static final ByteString DEFAULT_URL = ByteString.EMPTY;
  public static final ByteString DEFAULT_VALUE = ByteString.EMPTY;
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString url;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString value;
  
  public ItemInfo(ByteString url, ByteString value)
  {
    this.url = url;
    this.value = value;
  }
  
  private ItemInfo(Builder builder)
  {
    this(builder.url, builder.value);
    setBuilder(builder);
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ItemInfo)) {
      return false;
    }
    ItemInfo other = (ItemInfo)obj;
    return (equals(this.url, other.url)) && (equals(this.value, other.value));
  }
  
  public int hashCode()
  {
    // Example: url hash 4 and value hash 9 give 4*37+9 = 157. If both are null the hash is 0,
    // which never counts as cached and so is recomputed on each call.
    int i = this.hashCode;
    int j = i;
    if (i == 0)
    {
      if (this.url != null) {
        i = this.url.hashCode();
      } else {
        i = 0;
      }
      j = i * 37;
      if (this.value != null) {
        i = this.value.hashCode();
      } else {
        i = 0;
      }
      i = i + j;
      this.hashCode = i;
      j = i;
    }
    return j;
  }
  
  public static final class Builder
    extends Message.Builder<ItemInfo>
  {
    public ByteString url;
    public ByteString value;
    
    public Builder() {}
    
    public Builder(ItemInfo message)
    {
      super(message);
      if (message != null)
      {
        this.url = message.url;
        this.value = message.value;
      }
    }
    
    public Builder url(ByteString url)
    {
      this.url = url;
      return this;
    }
    
    public Builder value(ByteString value)
    {
      this.value = value;
      return this;
    }
    
    public ItemInfo build()
    {
      // No field is REQUIRED, so no check runs here, and a builder with nothing set still yields a
      // message with both fields null.
      return new ItemInfo(this);
    }
  }
}
