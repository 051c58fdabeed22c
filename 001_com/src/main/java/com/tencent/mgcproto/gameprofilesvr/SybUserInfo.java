/*
 * Holds one user record as an immutable protocol-buffer message: uuid (tag 1, the only REQUIRED
 * field), nick name, head picture URL, gender, age and a 64-bit flag. A message comes either from
 * the public six-argument constructor or from Builder.build, which checks required fields and then
 * goes through the private constructor. Builder(SybUserInfo) seeds a builder from an existing
 * message so a changed copy can be built. equals and hashCode both walk all six fields in tag
 * order.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SybUserInfo extends Message
{
  /**
   * Default value for each field; neither constructor reads these, so a field left unset stays
   * null rather than taking its default.
   */
  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
  public static final ByteString DEFAULT_NICK_NAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_HEAD_PIC_URL = ByteString.EMPTY;
  public static final Integer DEFAULT_GENDER = Integer.valueOf(0);
  public static final Integer DEFAULT_AGE = Integer.valueOf(0);
  public static final Long DEFAULT_FLAG = Long.valueOf(0L);

  @ProtoField(tag=1, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
  public final ByteString uuid;

  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString nick_name;

  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString head_pic_url;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer gender;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer age;

  @ProtoField(tag=6, type=Message.Datatype.INT64)
  public final Long flag;

  /**
   * Java requires this(...) to be the first statement, so the final fields are assigned by the
   * public constructor before the builder is handed to the base class through setBuilder.
   */
  private SybUserInfo(Builder builder)
  {
    this(builder.uuid, builder.nick_name, builder.head_pic_url, builder.gender, builder.age, builder.flag);
    setBuilder(builder);
  }

  public SybUserInfo(ByteString uuid, ByteString nick_name, ByteString head_pic_url, Integer gender, Integer age, Long flag)
  {
    this.uuid = uuid;
    this.nick_name = nick_name;
    this.head_pic_url = head_pic_url;
    this.gender = gender;
    this.age = age;
    this.flag = flag;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof SybUserInfo))
      return false;
    SybUserInfo info = (SybUserInfo)o;
    return (equals(this.uuid, info.uuid)) && (equals(this.nick_name, info.nick_name)) && (equals(this.head_pic_url, info.head_pic_url)) && (equals(this.gender, info.gender)) && (equals(this.age, info.age)) && (equals(this.flag, info.flag));
  }

  @Override
  public int hashCode()
  {
    // The base class caches the hash in hashCode, and 0 means not computed yet, so a message whose
    // real hash is 0 is recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      // A null field counts as 0 and each step multiplies by 37 in wrapping int arithmetic; for
      // example, with only gender set to 1 the steps give 0, 0, 0, 1, 37, 1369.
      result = this.uuid != null ? this.uuid.hashCode() : 0;
      result = 37 * result + (this.nick_name != null ? this.nick_name.hashCode() : 0);
      result = 37 * result + (this.head_pic_url != null ? this.head_pic_url.hashCode() : 0);
      result = 37 * result + (this.gender != null ? this.gender.hashCode() : 0);
      result = 37 * result + (this.age != null ? this.age.hashCode() : 0);
      result = 37 * result + (this.flag != null ? this.flag.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SybUserInfo>
  {
    public Integer age;
    public Long flag;
    public Integer gender;
    public ByteString head_pic_url;
    public ByteString nick_name;
    public ByteString uuid;

    public Builder()
    {
    }

    /**
     * Copies field references from info; a null info leaves every field null, the same as the
     * no-argument builder.
     */
    public Builder(SybUserInfo info)
    {
      super(info);
      if (info != null)
      {
        this.uuid = info.uuid;
        this.nick_name = info.nick_name;
        this.head_pic_url = info.head_pic_url;
        this.gender = info.gender;
        this.age = info.age;
        this.flag = info.flag;
      }
    }

    @Override
    public SybUserInfo build()
    {
      // Checks the REQUIRED fields, here only uuid, before any message is created.
      checkRequiredFields();
      return new SybUserInfo(this);
    }

    /**
     * Each setter stores its argument as given, null included, and returns this so calls can be
     * chained.
     */
    public Builder uuid(ByteString uuid)
    {
      this.uuid = uuid;
      return this;
    }

    public Builder nick_name(ByteString nick_name)
    {
      this.nick_name = nick_name;
      return this;
    }

    public Builder head_pic_url(ByteString head_pic_url)
    {
      this.head_pic_url = head_pic_url;
      return this;
    }

    public Builder gender(Integer gender)
    {
      this.gender = gender;
      return this;
    }

    public Builder age(Integer age)
    {
      this.age = age;
      return this;
    }

    public Builder flag(Long flag)
    {
      this.flag = flag;
      return this;
    }
  }
}
