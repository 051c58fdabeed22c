/*
 * Immutable protobuf record of one sign-in entry: a required game id and uuid, plus an optional
 * client type and monthly sign-in state. The nested Builder gathers values, build() runs the
 * required-field check, and the private constructor forwards them to the public one. equals and
 * hashCode cover all four fields, with the hash cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class SignInData extends Message
{
  /**
   * The constructors do not apply these defaults; unset fields remain null.
   */
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_MONTH_SIGNIN_STATE = Integer.valueOf(0);
  public static final String DEFAULT_UUID = "";

  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer client_type;

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer game_id;

  /**
   * Held as UINT32 in a signed Integer, so wire values above 2147483647 show up as negative.
   */
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer month_signin_state;

  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.STRING)
  public final String uuid;

  private SignInData(Builder builder)
  {
    this(builder.game_id, builder.uuid, builder.client_type, builder.month_signin_state);
    setBuilder(builder);
  }

  /**
   * Parameters follow tag order 1 to 4.
   */
  public SignInData(Integer game_id, String uuid, Integer client_type, Integer month_signin_state)
  {
    this.game_id = game_id;
    this.uuid = uuid;
    this.client_type = client_type;
    this.month_signin_state = month_signin_state;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SignInData))
      return false;
    SignInData data = (SignInData)other;
    // Equal only when all four fields match, two nulls counting as a match.
    return equals(this.game_id, data.game_id) && equals(this.uuid, data.uuid) && equals(this.client_type, data.client_type) && equals(this.month_signin_state, data.month_signin_state);
  }

  public int hashCode()
  {
    // A cached 0 means uncomputed, so a message hashing to 0 is rehashed on each call.
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Example: game_id 1 with the rest null gives 1, 37, 1369 and finally 50653.
      hash = this.game_id != null ? this.game_id.hashCode() : 0;
      hash = hash * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
      hash = hash * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
      hash = hash * 37 + (this.month_signin_state != null ? this.month_signin_state.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<SignInData>
  {
    public Integer client_type;
    public Integer game_id;
    public Integer month_signin_state;
    public String uuid;

    public Builder()
    {
    }

    public Builder(SignInData data)
    {
      super(data);
      // A null data leaves all four builder fields null.
      if (data != null)
      {
        this.game_id = data.game_id;
        this.uuid = data.uuid;
        this.client_type = data.client_type;
        this.month_signin_state = data.month_signin_state;
      }
    }

    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }

    public SignInData build()
    {
      // Checks game_id and uuid, the two REQUIRED fields, before the message is constructed.
      checkRequiredFields();
      return new SignInData(this);
    }

    public Builder game_id(Integer game_id)
    {
      this.game_id = game_id;
      return this;
    }

    public Builder month_signin_state(Integer month_signin_state)
    {
      this.month_signin_state = month_signin_state;
      return this;
    }

    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
