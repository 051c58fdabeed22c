/*
 * Immutable protobuf request message with thirteen fields: eight are labelled REQUIRED (tags 1, 2,
 * 3, 4, 6, 7, 12 and 13) and five are optional. Callers fill a Builder through its chained setters
 * and call build(), which runs checkRequiredFields before handing the builder to the private
 * constructor; the public constructor skips that check. Fields are declared in an unrelated order,
 * while the constructor parameters, equals and hashCode all follow tag order 1 to 13. The hash is
 * computed once and cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.picuploadsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PicUploadReq extends Message
{
  /**
   * The DEFAULT_ values are declared constants only. Neither constructor puts them in place of a
   * null field, so an unset optional field stays null in the built message.
   */
  public static final Integer DEFAULT_APP_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final String DEFAULT_CLIENT_MD5 = "";
  public static final String DEFAULT_PIC_MD5 = "";
  public static final Integer DEFAULT_PIC_WIDTH = Integer.valueOf(0);
  public static final Integer DEFAULT_PIC_HEIGHT = Integer.valueOf(0);
  public static final Integer DEFAULT_PIC_TYPE = Integer.valueOf(0);
  public static final ByteString DEFAULT_PIC_NAME = ByteString.EMPTY;
  public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
  public static final ByteString DEFAULT_QT_TOKEN = ByteString.EMPTY;
  public static final ByteString DEFAULT_QT_ACCESS_TOKEN = ByteString.EMPTY;
  public static final String DEFAULT_OP_UUID = "";
  public static final String DEFAULT_CLIENT_IP = "";

  /**
   * The REQUIRED labels mark the eight fields that build() checks through checkRequiredFields.
   * Fields without a label are optional.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Datatype.UINT32)
  public final Integer app_id;

  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Datatype.UINT32)
  public final Integer client_type;

  /**
   * Declaration order here does not follow tag order. The tag number, not the field's position in
   * the class, identifies the field in the encoded message.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=4, type=Datatype.STRING)
  public final String client_md5;

  @ProtoField(tag=10, type=Datatype.STRING)
  public final String client_ip;

  @ProtoField(tag=5, type=Datatype.STRING)
  public final String pic_md5;

  @ProtoField(label=Message.Label.REQUIRED, tag=7, type=Datatype.UINT32)
  public final Integer pic_height;

  @ProtoField(tag=9, type=Datatype.BYTES)
  public final ByteString pic_name;

  @ProtoField(tag=8, type=Datatype.UINT32)
  public final Integer pic_type;

  @ProtoField(label=Message.Label.REQUIRED, tag=6, type=Datatype.UINT32)
  public final Integer pic_width;

  @ProtoField(label=Message.Label.REQUIRED, tag=13, type=Datatype.BYTES)
  public final ByteString qt_access_token;

  @ProtoField(label=Message.Label.REQUIRED, tag=12, type=Datatype.BYTES)
  public final ByteString qt_token;

  @ProtoField(tag=11, type=Datatype.UINT32)
  public final Integer topic_type;

  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Datatype.STRING)
  public final String op_uuid;

  /**
   * Takes thirteen positional parameters in tag order. pic_width and pic_height are adjacent
   * Integers, and op_uuid, client_md5 and pic_md5 are adjacent Strings, so a swapped pair still
   * compiles. This constructor also skips checkRequiredFields, so null required fields pass
   * straight into the message.
   */
  public PicUploadReq(Integer app_id, Integer client_type, String op_uuid, String client_md5, String pic_md5, Integer pic_width, Integer pic_height, Integer pic_type, ByteString pic_name, String client_ip, Integer topic_type, ByteString qt_token, ByteString qt_access_token)
  {
    this.app_id = app_id;
    this.client_type = client_type;
    this.op_uuid = op_uuid;
    this.client_md5 = client_md5;
    this.pic_md5 = pic_md5;
    this.pic_width = pic_width;
    this.pic_height = pic_height;
    this.pic_type = pic_type;
    this.pic_name = pic_name;
    this.client_ip = client_ip;
    this.topic_type = topic_type;
    this.qt_token = qt_token;
    this.qt_access_token = qt_access_token;
  }

  /**
   * Reached only from Builder.build(), after the required-field check. setBuilder must follow
   * this(...) because the delegated constructor call has to be the first statement.
   */
  private PicUploadReq(Builder builder)
  {
    this(builder.app_id, builder.client_type, builder.op_uuid, builder.client_md5, builder.pic_md5, builder.pic_width, builder.pic_height, builder.pic_type, builder.pic_name, builder.client_ip, builder.topic_type, builder.qt_token, builder.qt_access_token);
    setBuilder(builder);
  }

  /**
   * Equal only to another PicUploadReq whose thirteen fields all match pairwise. Because the class
   * is final, instanceof here means exactly the same class.
   */
  public boolean equals(Object other)
  {
    return (other == this) || (((other instanceof PicUploadReq)) && (equals(this.app_id, ((PicUploadReq)other).app_id)) && (equals(this.client_type, ((PicUploadReq)other).client_type)) && (equals(this.op_uuid, ((PicUploadReq)other).op_uuid)) && (equals(this.client_md5, ((PicUploadReq)other).client_md5)) && (equals(this.pic_md5, ((PicUploadReq)other).pic_md5)) && (equals(this.pic_width, ((PicUploadReq)other).pic_width)) && (equals(this.pic_height, ((PicUploadReq)other).pic_height)) && (equals(this.pic_type, ((PicUploadReq)other).pic_type)) && (equals(this.pic_name, ((PicUploadReq)other).pic_name)) && (equals(this.client_ip, ((PicUploadReq)other).client_ip)) && (equals(this.topic_type, ((PicUploadReq)other).topic_type)) && (equals(this.qt_token, ((PicUploadReq)other).qt_token)) && (equals(this.qt_access_token, ((PicUploadReq)other).qt_access_token)));
  }

  public int hashCode()
  {
    // A stored 0 means not yet computed. Caching holds because every field is final, so the result
    // cannot change after construction.
    int i = this.hashCode;
    if (i == 0)
    {
      // Folds the fields in tag order as h = 37 × (field hash + h), with int wraparound and 0 for
      // null; the last field is added without the multiply. Example with app_id=1, client_type=2
      // and every other field null: 37, then 37×(2+37)=1443, and each later step multiplies by 37
      // again.
      int h = 37 * (this.app_id != null ? this.app_id.hashCode() : 0);
      h = 37 * ((this.client_type != null ? this.client_type.hashCode() : 0) + h);
      h = 37 * ((this.op_uuid != null ? this.op_uuid.hashCode() : 0) + h);
      h = 37 * ((this.client_md5 != null ? this.client_md5.hashCode() : 0) + h);
      h = 37 * ((this.pic_md5 != null ? this.pic_md5.hashCode() : 0) + h);
      h = 37 * ((this.pic_width != null ? this.pic_width.hashCode() : 0) + h);
      h = 37 * ((this.pic_height != null ? this.pic_height.hashCode() : 0) + h);
      h = 37 * ((this.pic_type != null ? this.pic_type.hashCode() : 0) + h);
      h = 37 * ((this.pic_name != null ? this.pic_name.hashCode() : 0) + h);
      h = 37 * ((this.client_ip != null ? this.client_ip.hashCode() : 0) + h);
      h = 37 * ((this.topic_type != null ? this.topic_type.hashCode() : 0) + h);
      h = 37 * ((this.qt_token != null ? this.qt_token.hashCode() : 0) + h);
      i = h + (this.qt_access_token != null ? this.qt_access_token.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  /**
   * Mutable holder whose public fields start null. It is filled field by field and turned into a
   * message only through build().
   */
  public static final class Builder extends Message.Builder<PicUploadReq>
  {
    public Integer app_id;
    public Integer client_type;
    public String client_ip;
    public String client_md5;
    public String op_uuid;
    public String pic_md5;
    public Integer pic_height;
    public ByteString pic_name;
    public Integer pic_type;
    public Integer pic_width;
    public ByteString qt_access_token;
    public ByteString qt_token;
    public Integer topic_type;

    public Builder()
    {
    }

    /**
     * Copies all thirteen fields from an existing request so a caller can alter a few and rebuild.
     * A null request leaves every field null.
     */
    public Builder(PicUploadReq req)
    {
      super(req);
      if (req != null)
      {
        this.app_id = req.app_id;
        this.client_type = req.client_type;
        this.op_uuid = req.op_uuid;
        this.client_md5 = req.client_md5;
        this.pic_md5 = req.pic_md5;
        this.pic_width = req.pic_width;
        this.pic_height = req.pic_height;
        this.pic_type = req.pic_type;
        this.pic_name = req.pic_name;
        this.client_ip = req.client_ip;
        this.topic_type = req.topic_type;
        this.qt_token = req.qt_token;
        this.qt_access_token = req.qt_access_token;
      }
    }

    /**
     * checkRequiredFields runs before construction. A builder missing any REQUIRED field, for
     * example qt_token or op_uuid, therefore fails here and never produces a message with that
     * field null.
     */
    public PicUploadReq build()
    {
      checkRequiredFields();
      return new PicUploadReq(this);
    }

    /**
     * Setters only store the value and return this for chaining; none of them validate. Passing
     * null clears a field, and for a REQUIRED field that makes build() fail.
     */
    public Builder app_id(Integer app_id)
    {
      this.app_id = app_id;
      return this;
    }

    public Builder client_ip(String client_ip)
    {
      this.client_ip = client_ip;
      return this;
    }

    public Builder client_md5(String client_md5)
    {
      this.client_md5 = client_md5;
      return this;
    }

    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }

    public Builder op_uuid(String op_uuid)
    {
      this.op_uuid = op_uuid;
      return this;
    }

    public Builder pic_height(Integer pic_height)
    {
      this.pic_height = pic_height;
      return this;
    }

    public Builder pic_md5(String pic_md5)
    {
      this.pic_md5 = pic_md5;
      return this;
    }

    public Builder pic_name(ByteString pic_name)
    {
      this.pic_name = pic_name;
      return this;
    }

    public Builder pic_type(Integer pic_type)
    {
      this.pic_type = pic_type;
      return this;
    }

    public Builder pic_width(Integer pic_width)
    {
      this.pic_width = pic_width;
      return this;
    }

    public Builder qt_access_token(ByteString qt_access_token)
    {
      this.qt_access_token = qt_access_token;
      return this;
    }

    public Builder qt_token(ByteString qt_token)
    {
      this.qt_token = qt_token;
      return this;
    }

    public Builder topic_type(Integer topic_type)
    {
      this.topic_type = topic_type;
      return this;
    }
  }
}
