/*
 * Immutable protobuf request whose five fields, game id, uuid, client type, today state and month
 * state, are all REQUIRED, assembled through the nested Builder. Setters fill the builder, build()
 * runs the required-field check, and the private constructor passes the builder values through the
 * public constructor. equals compares every field, and hashCode folds them with multiplier 37 and
 * caches the result in the inherited hashCode field.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class SetSignInStateReq extends Message
{
  /**
   * The constructors never substitute these defaults, so an omitted value stays null in both the
   * builder and the message.
   */
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_MONTH_STATE = Integer.valueOf(0);
  public static final Integer DEFAULT_TODAY_STATE = Integer.valueOf(0);
  public static final String DEFAULT_UUID = "";

  /**
   * Every field here is REQUIRED, so the builder needs all five set before build(); UINT32 values
   * sit in a signed Integer, so wire values above 2147483647 read as negative.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.UINT32)
  public final Integer client_type;

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer game_id;

  @ProtoField(label=Message.Label.REQUIRED, tag=6, type=Message.Datatype.UINT32)
  public final Integer month_state;

  @ProtoField(label=Message.Label.REQUIRED, tag=5, type=Message.Datatype.UINT32)
  public final Integer today_state;

  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.STRING)
  public final String uuid;

  private SetSignInStateReq(Builder builder)
  {
    this(builder.game_id, builder.uuid, builder.client_type, builder.today_state, builder.month_state);
    setBuilder(builder);
  }

  /**
   * Arguments follow tag order 1, 2, 3, 5, 6; no field uses tag 4.
   */
  public SetSignInStateReq(Integer game_id, String uuid, Integer client_type, Integer today_state, Integer month_state)
  {
    this.game_id = game_id;
    this.uuid = uuid;
    this.client_type = client_type;
    this.today_state = today_state;
    this.month_state = month_state;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SetSignInStateReq))
      return false;
    SetSignInStateReq req = (SetSignInStateReq)other;
    // Equal only when all five fields match; two nulls count as matching.
    return equals(this.game_id, req.game_id) && equals(this.uuid, req.uuid) && equals(this.client_type, req.client_type) && equals(this.today_state, req.today_state) && equals(this.month_state, req.month_state);
  }

  public int hashCode()
  {
    // A cached 0 means not yet computed, so a message that hashes to 0 is rehashed on every call.
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Example: game_id 2 with every other field null gives 2, 74, 2738, 101306 and finally
      // 3748322.
      hash = this.game_id != null ? this.game_id.hashCode() : 0;
      hash = hash * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
      hash = hash * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
      hash = hash * 37 + (this.today_state != null ? this.today_state.hashCode() : 0);
      hash = hash * 37 + (this.month_state != null ? this.month_state.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<SetSignInStateReq>
  {
    public Integer client_type;
    public Integer game_id;
    public Integer month_state;
    public Integer today_state;
    public String uuid;

    public Builder()
    {
    }

    public Builder(SetSignInStateReq req)
    {
      // A null req skips the copy below and leaves all five fields null.
      super(req);
      if (req != null)
      {
        this.game_id = req.game_id;
        this.uuid = req.uuid;
        this.client_type = req.client_type;
        this.today_state = req.today_state;
        this.month_state = req.month_state;
      }
    }

    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }

    public SetSignInStateReq build()
    {
      // Runs before construction; because all five fields are REQUIRED, the check covers every one
      // of them.
      checkRequiredFields();
      return new SetSignInStateReq(this);
    }

    public Builder game_id(Integer game_id)
    {
      this.game_id = game_id;
      return this;
    }

    public Builder month_state(Integer month_state)
    {
      this.month_state = month_state;
      return this;
    }

    public Builder today_state(Integer today_state)
    {
      this.today_state = today_state;
      return this;
    }

    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
