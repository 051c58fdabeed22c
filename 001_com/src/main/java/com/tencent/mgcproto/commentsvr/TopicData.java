/*
 * Immutable protobuf message holding a title, digest, picture URL and detail URL. It is built
 * directly or through the nested Builder. Equality and the cached hash cover all four fields, and
 * nothing is validated.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TopicData
  extends Message
{
  /**
   * These are assigned in the static block below rather than inline. Either way they are set once
   * at class initialization, and neither constructor copies them into unset fields.
   */
  public static final ByteString DEFAULT_DIGEST;
  public static final String DEFAULT_DETAIL_URL;
  public static final String DEFAULT_PIC_URL;
  public static final ByteString DEFAULT_TITLE;
  /**
   * Title and digest are BYTES fields held as raw ByteString, not text, so any character decoding
   * is left to whoever reads them. pic_url and detail_url are STRING fields.
   */
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString digest;
  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String detail_url;
  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String pic_url;
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString title;
  
  static
  {
    DEFAULT_TITLE = ByteString.EMPTY;
    DEFAULT_DIGEST = ByteString.EMPTY;
    DEFAULT_PIC_URL = "";
    DEFAULT_DETAIL_URL = "";
  }
  
  public TopicData(ByteString title, ByteString digest, String pic_url, String detail_url)
  {
    this.title = title;
    this.digest = digest;
    this.pic_url = pic_url;
    this.detail_url = detail_url;
  }
  
  private TopicData(Builder builder)
  {
    this(builder.title, builder.digest, builder.pic_url, builder.detail_url);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof TopicData)) {
      return false;
    }
    TopicData data = (TopicData)other;
    return (equals(this.title, data.title)) && (equals(this.digest, data.digest)) && (equals(this.pic_url, data.pic_url)) && (equals(this.detail_url, data.detail_url));
  }
  
  /**
   * Same fold as the other messages: result*37 plus each field's hash, with null as 0 and the
   * result cached in the inherited field. Example: with only detail_url set to a string whose hash
   * is h, the first three terms are 0, so the result is h.
   */
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.title != null ? this.title.hashCode() : 0;
      result = result * 37 + (this.digest != null ? this.digest.hashCode() : 0);
      result = result * 37 + (this.pic_url != null ? this.pic_url.hashCode() : 0);
      result = result * 37 + (this.detail_url != null ? this.detail_url.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<TopicData>
  {
    public ByteString digest;
    public String detail_url;
    public String pic_url;
    public ByteString title;
    
    public Builder() {}
    
    /**
     * Copies all four fields for editing. For a null message the copy is skipped and the builder's
     * fields stay null.
     */
    public Builder(TopicData data)
    {
      super(data);
      if (data != null)
      {
        this.title = data.title;
        this.digest = data.digest;
        this.pic_url = data.pic_url;
        this.detail_url = data.detail_url;
      }
    }
    
    public TopicData build()
    {
      return new TopicData(this);
    }
    
    public Builder detail_url(String detail_url)
    {
      this.detail_url = detail_url;
      return this;
    }
    
    public Builder digest(ByteString digest)
    {
      this.digest = digest;
      return this;
    }
    
    public Builder pic_url(String pic_url)
    {
      this.pic_url = pic_url;
      return this;
    }
    
    public Builder title(ByteString title)
    {
      this.title = title;
      return this;
    }
  }
}
