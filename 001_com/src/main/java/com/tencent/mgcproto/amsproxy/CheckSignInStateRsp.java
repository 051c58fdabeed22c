/*
 * Immutable response to the sign-in state check: a REQUIRED signed result plus six optional fields
 * that echo the game id, uuid and client type and report today's state, the month's state and a
 * people count. Instances come from the public constructor or from Builder.build, which checks
 * that result is set. equals and hashCode both walk the seven fields in tag order, and the hash is
 * cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CheckSignInStateRsp
  extends Message
{
  /**
   * None of these defaults is applied by the constructors; a missing optional field remains null,
   * so callers must handle null before unboxing.
   */
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_MONTH_STATE = Integer.valueOf(0);
  public static final Long DEFAULT_PEOPLE_NUM = Long.valueOf(0L);
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final String DEFAULT_UUID = "";
  public static final Integer DEFAULT_TODAY_STATE = Integer.valueOf(0);
  /**
   * Only result is REQUIRED; the other six are optional. result is INT32 and may be negative,
   * while the UINT32 and UINT64 fields are held in signed Integer and Long, so very large unsigned
   * values appear negative.
   */
  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String uuid;
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer client_type;
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer game_id;
  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer result;
  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer month_state;
  @ProtoField(tag=7, type=Message.Datatype.UINT64)
  public final Long people_num;
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer today_state;
  
  /**
   * Parameter order follows tag numbers 1 to 7, not field declaration order; no required-field
   * check happens here.
   */
  public CheckSignInStateRsp(Integer result, Integer game_id, String uuid, Integer client_type, Integer today_state, Integer month_state, Long people_num)
  {
    this.result = result;
    this.game_id = game_id;
    this.uuid = uuid;
    this.client_type = client_type;
    this.today_state = today_state;
    this.month_state = month_state;
    this.people_num = people_num;
  }
  
  private CheckSignInStateRsp(Builder builder)
  {
    this(builder.result, builder.game_id, builder.uuid, builder.client_type, builder.today_state, builder.month_state, builder.people_num);
    // Passes the builder to the base class once all fields are assigned.
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    boolean same = true;
    if (other == this) {
      return true;
    }
    if (!(other instanceof CheckSignInStateRsp)) {
      return false;
    }
    other = (CheckSignInStateRsp)other;
    // Compares the seven fields in tag order and short-circuits at the first mismatch; only a full
    // match leaves same true.
    if ((!equals(this.result, ((CheckSignInStateRsp)other).result)) || (!equals(this.game_id, ((CheckSignInStateRsp)other).game_id)) || (!equals(this.uuid, ((CheckSignInStateRsp)other).uuid)) || (!equals(this.client_type, ((CheckSignInStateRsp)other).client_type)) || (!equals(this.today_state, ((CheckSignInStateRsp)other).today_state)) || (!equals(this.month_state, ((CheckSignInStateRsp)other).month_state)) || (!equals(this.people_num, ((CheckSignInStateRsp)other).people_num))) {
      same = false;
    }
    return same;
  }
  
  public int hashCode()
  {
    // Each field's hash is multiplied by 37 once for every later field, so result is scaled by
    // 37^6. Example: result 1 with the rest null gives 2565726409, which wraps in int to
    // -1729240887. With only people_num 5 set, every step stays 0 until the last adds
    // Long.hashCode(5)=5.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = (this.result != null ? this.result.hashCode() : 0) * 37;
      hash = ((this.game_id != null ? this.game_id.hashCode() : 0) + hash) * 37;
      hash = ((this.uuid != null ? this.uuid.hashCode() : 0) + hash) * 37;
      hash = ((this.client_type != null ? this.client_type.hashCode() : 0) + hash) * 37;
      hash = ((this.today_state != null ? this.today_state.hashCode() : 0) + hash) * 37;
      hash = ((this.month_state != null ? this.month_state.hashCode() : 0) + hash) * 37;
      hash += this.people_num != null ? this.people_num.hashCode() : 0;
      this.hashCode = hash;
    }
    return hash;
  }
  
  /**
   * Mutable holder whose setters accept any value, including null; the REQUIRED rule on result is
   * enforced only by build.
   */
  public static final class Builder
    extends Message.Builder<CheckSignInStateRsp>
  {
    public Integer client_type;
    public Integer game_id;
    public Integer month_state;
    public Long people_num;
    public Integer result;
    public Integer today_state;
    public String uuid;
    
    public Builder() {}
    
    /**
     * Starts from a copy of an existing response; a null argument leaves all seven fields null.
     */
    public Builder(CheckSignInStateRsp message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.result = message.result;
      this.game_id = message.game_id;
      this.uuid = message.uuid;
      this.client_type = message.client_type;
      this.today_state = message.today_state;
      this.month_state = message.month_state;
      this.people_num = message.people_num;
    }
    
    public CheckSignInStateRsp build()
    {
      // Rejects a builder whose result is unset before the private constructor runs.
      checkRequiredFields();
      return new CheckSignInStateRsp(this);
    }
    
    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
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
    
    /**
     * Takes a Long because the field is UINT64; Java has no unsigned long type.
     */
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
    
    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
