/*
 * Immutable protobuf response message holding a required result code plus optional today state,
 * month state, people count and a byte payload, assembled through the nested Builder. Builder
 * setters collect values, build() runs the required-field check and hands the builder to the
 * private constructor, which delegates to the public one. equals and hashCode both walk the five
 * fields in tag order, and hashCode caches its result in the inherited hashCode field.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetDaysRsp extends Message
{
  /**
   * The constructors never apply these defaults, so a field left unset on the builder stays null
   * in the message.
   */
  public static final Integer DEFAULT_MONTH_STATE = Integer.valueOf(0);
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_TODAY_STATE = Integer.valueOf(0);
  public static final Long DEFAULT_PEOPLE_NUM = Long.valueOf(0L);
  public static final ByteString DEFAULT_BUTTON_WORDS = ByteString.EMPTY;

  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString button_words;

  /**
   * UINT32 values are held in a signed Integer, so a wire value of 4294967295 reads as -1 here;
   * people_num's UINT64 held in a Long behaves the same way.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer month_state;

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
  public final Integer result;

  @ProtoField(tag=4, type=Message.Datatype.UINT64)
  public final Long people_num;

  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer today_state;

  private GetDaysRsp(Builder builder)
  {
    this(builder.result, builder.today_state, builder.month_state, builder.people_num, builder.button_words);
    setBuilder(builder);
  }

  /**
   * Parameters follow tag order 1 to 5, not field declaration order, and are stored as given,
   * nulls included.
   */
  public GetDaysRsp(Integer result, Integer today_state, Integer month_state, Long people_num, ByteString button_words)
  {
    this.result = result;
    this.today_state = today_state;
    this.month_state = month_state;
    this.people_num = people_num;
    this.button_words = button_words;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetDaysRsp))
      return false;
    GetDaysRsp rsp = (GetDaysRsp)other;
    // Equal only when all five fields match, where two nulls count as a match and a null against a
    // value does not.
    return equals(this.result, rsp.result) && equals(this.today_state, rsp.today_state) && equals(this.month_state, rsp.month_state) && equals(this.people_num, rsp.people_num) && equals(this.button_words, rsp.button_words);
  }

  public int hashCode()
  {
    // Zero marks the cache as empty, so a message whose fields hash to 0, such as one with every
    // field null, is rehashed on every call.
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Example: result 0, today_state 1 and the rest null gives 0, then 1, then 37, 1369 and
      // finally 50653.
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.today_state != null ? this.today_state.hashCode() : 0);
      hash = hash * 37 + (this.month_state != null ? this.month_state.hashCode() : 0);
      hash = hash * 37 + (this.people_num != null ? this.people_num.hashCode() : 0);
      hash = hash * 37 + (this.button_words != null ? this.button_words.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<GetDaysRsp>
  {
    public ByteString button_words;
    public Integer month_state;
    public Integer result;
    public Long people_num;
    public Integer today_state;

    public Builder()
    {
    }

    public Builder(GetDaysRsp rsp)
    {
      // With a null rsp no field is copied and every builder field stays null.
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        this.today_state = rsp.today_state;
        this.month_state = rsp.month_state;
        this.people_num = rsp.people_num;
        this.button_words = rsp.button_words;
      }
    }

    public Builder button_words(ByteString button_words)
    {
      this.button_words = button_words;
      return this;
    }

    public GetDaysRsp build()
    {
      // Validation runs on the builder before construction; result is the only REQUIRED field
      // here.
      checkRequiredFields();
      return new GetDaysRsp(this);
    }

    public Builder month_state(Integer month_state)
    {
      this.month_state = month_state;
      return this;
    }

    public Builder people_num(Long people_num)
    {
      this.people_num = people_num;
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder today_state(Integer today_state)
    {
      this.today_state = today_state;
      return this;
    }
  }
}
