/*
 * Immutable protobuf response holding a REQUIRED result code plus optional game id, uuid, client
 * type, today state and month state. Values enter through Builder setters, build() runs the
 * required-field check, and the private constructor forwards them to the public one. equals and
 * hashCode work over all six fields in tag order, with the hash cached in the inherited hashCode
 * field once computed.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class SetSignInStateRsp extends Message
{
  /**
   * These defaults are not applied by the constructors; unset fields stay null.
   */
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_MONTH_STATE = Integer.valueOf(0);
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_TODAY_STATE = Integer.valueOf(0);
  public static final String DEFAULT_UUID = "";

  /**
   * Tag numbers differ from the same-named fields of SetSignInStateReq (client_type is 4 here but
   * 3 there, game_id 2 here but 1 there), so fields do not line up between the two messages on the
   * wire.
   */
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer client_type;

  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer game_id;

  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer month_state;

  /**
   * result is signed INT32, while the other numeric fields are UINT32 held in a signed Integer, so
   * only result carries negative values as such on the wire.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
  public final Integer result;

  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer today_state;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String uuid;

  private SetSignInStateRsp(Builder builder)
  {
    this(builder.result, builder.game_id, builder.uuid, builder.client_type, builder.today_state, builder.month_state);
    setBuilder(builder);
  }

  /**
   * Parameters run in tag order 1 to 6, with result first.
   */
  public SetSignInStateRsp(Integer result, Integer game_id, String uuid, Integer client_type, Integer today_state, Integer month_state)
  {
    this.result = result;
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
    if (!(other instanceof SetSignInStateRsp))
      return false;
    SetSignInStateRsp rsp = (SetSignInStateRsp)other;
    // Compares all six fields; two nulls match, a null against a value does not.
    return equals(this.result, rsp.result) && equals(this.game_id, rsp.game_id) && equals(this.uuid, rsp.uuid) && equals(this.client_type, rsp.client_type) && equals(this.today_state, rsp.today_state) && equals(this.month_state, rsp.month_state);
  }

  public int hashCode()
  {
    // Zero doubles as the not-yet-computed marker, so a message hashing to 0 is recomputed on each
    // call.
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Example: result 1 with every other field null yields 1, 37, 1369, 50653, 1874161 and
      // finally 69343957.
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.game_id != null ? this.game_id.hashCode() : 0);
      hash = hash * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
      hash = hash * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
      hash = hash * 37 + (this.today_state != null ? this.today_state.hashCode() : 0);
      hash = hash * 37 + (this.month_state != null ? this.month_state.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<SetSignInStateRsp>
  {
    public Integer client_type;
    public Integer game_id;
    public Integer month_state;
    public Integer result;
    public Integer today_state;
    public String uuid;

    public Builder()
    {
    }

    public Builder(SetSignInStateRsp rsp)
    {
      // A null rsp leaves every builder field null.
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        this.game_id = rsp.game_id;
        this.uuid = rsp.uuid;
        this.client_type = rsp.client_type;
        this.today_state = rsp.today_state;
        this.month_state = rsp.month_state;
      }
    }

    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }

    public SetSignInStateRsp build()
    {
      // Only result is REQUIRED here, so it is the one field this check concerns.
      checkRequiredFields();
      return new SetSignInStateRsp(this);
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

    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
