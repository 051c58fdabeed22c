/*
 * Carries the sign-in response: a required signed result code plus optional month state, prize
 * bytes, a repeated list of surprise days, a people count and button text bytes. It is built the
 * same way as the request, through a Builder whose build() checks the required result field before
 * the private constructor runs. equals and hashCode cover all seven fields, and the hash is cached
 * in the inherited field.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class SignInRsp extends Message
{
  /**
   * Each field has a default, including an empty list for surprise_days; the constructors do not
   * substitute these.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_MONTH_STATE = Integer.valueOf(0);
  public static final ByteString DEFAULT_PRIZE = ByteString.EMPTY;
  public static final List<Integer> DEFAULT_SURPRISE_DAYS = Collections.emptyList();
  public static final ByteString DEFAULT_SURPRISE_PRIZE = ByteString.EMPTY;
  public static final Long DEFAULT_PEOPLE_NUM = Long.valueOf(0L);
  public static final ByteString DEFAULT_BUTTON_WORDS = ByteString.EMPTY;

  @ProtoField(tag=7, type=Message.Datatype.BYTES)
  public final ByteString button_words;

  @ProtoField(tag=6, type=Message.Datatype.UINT64)
  public final Long people_num;

  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString prize;

  /**
   * This is the only INT32 field, so negative result codes are encoded as signed. The other
   * numbers are unsigned and read as negative in Java past 2^31, or past 2^63 for people_num.
   */
  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer result;

  /**
   * Holds repeated UINT32 entries; the constructor stores this list through immutableCopyOf, and
   * the builder setter passes its input through checkForNulls.
   */
  @ProtoField(tag=4, type=Message.Datatype.UINT32, label=Message.Label.REPEATED)
  public final List<Integer> surprise_days;

  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString surprise_prize;

  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer month_state;

  private SignInRsp(Builder builder)
  {
    this(builder.result, builder.month_state, builder.prize, builder.surprise_days, builder.surprise_prize, builder.people_num, builder.button_words);
    setBuilder(builder);
  }

  /**
   * Parameters follow tag order, so the list argument sits fourth, between prize and
   * surprise_prize.
   */
  public SignInRsp(Integer result, Integer month_state, ByteString prize, List<Integer> list, ByteString surprise_prize, Long people_num, ByteString button_words)
  {
    this.result = result;
    this.month_state = month_state;
    this.prize = prize;
    this.surprise_days = immutableCopyOf(list);
    this.surprise_prize = surprise_prize;
    this.people_num = people_num;
    this.button_words = button_words;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SignInRsp))
      return false;
    SignInRsp rsp = (SignInRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.month_state, rsp.month_state)) && (equals(this.prize, rsp.prize)) && (equals(this.surprise_days, rsp.surprise_days)) && (equals(this.surprise_prize, rsp.surprise_prize)) && (equals(this.people_num, rsp.people_num)) && (equals(this.button_words, rsp.button_words));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // With every field null the steps give 0, 0, 0, then 1 for the list, then 37, 1369 and 50653.
    // Unlike the request, an all-null response therefore caches a non-zero hash. An empty list
    // also adds 1, since List.hashCode starts at 1.
    if (hash == 0)
    {
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.month_state != null ? this.month_state.hashCode() : 0);
      hash = hash * 37 + (this.prize != null ? this.prize.hashCode() : 0);
      // a missing repeated field hashes as 1
      hash = hash * 37 + (this.surprise_days != null ? this.surprise_days.hashCode() : 1);
      hash = hash * 37 + (this.surprise_prize != null ? this.surprise_prize.hashCode() : 0);
      hash = hash * 37 + (this.people_num != null ? this.people_num.hashCode() : 0);
      hash = hash * 37 + (this.button_words != null ? this.button_words.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<SignInRsp>
  {
    public ByteString button_words;
    public Long people_num;
    public ByteString prize;
    public Integer result;
    public List<Integer> surprise_days;
    public ByteString surprise_prize;
    public Integer month_state;

    public Builder()
    {
    }

    /**
     * A null response leaves an empty builder. The list goes through copyOf, while the other
     * fields are taken as they are.
     */
    public Builder(SignInRsp rsp)
    {
      super(rsp);
      if (rsp == null)
        return;
      this.result = rsp.result;
      this.month_state = rsp.month_state;
      this.prize = rsp.prize;
      this.surprise_days = SignInRsp.copyOf(rsp.surprise_days);
      this.surprise_prize = rsp.surprise_prize;
      this.people_num = rsp.people_num;
      this.button_words = rsp.button_words;
    }

    public Builder button_words(ByteString button_words)
    {
      this.button_words = button_words;
      return this;
    }

    /**
     * result is the only required field here, and it is checked before construction.
     */
    public SignInRsp build()
    {
      checkRequiredFields();
      return new SignInRsp(this);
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

    public Builder prize(ByteString prize)
    {
      this.prize = prize;
      return this;
    }

    /**
     * No default is applied to result, so leaving it unset or setting it to null fails build().
     */
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder surprise_days(List<Integer> list)
    {
      this.surprise_days = checkForNulls(list);
      return this;
    }

    public Builder surprise_prize(ByteString surprise_prize)
    {
      this.surprise_prize = surprise_prize;
      return this;
    }
  }
}
