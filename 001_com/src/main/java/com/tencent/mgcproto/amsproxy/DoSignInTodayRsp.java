/*
 * Immutable Wire protobuf response to a sign-in call: a required signed result code, optional
 * copies of game id, uuid and client type, and today_state, month_state and people_num values. It
 * is built either through the nested Builder, whose build() checks the required result before the
 * private constructor copies all seven fields, or through the public constructor, which skips that
 * check. Equality and a lazily cached hash both walk the seven fields in declaration order.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class DoSignInTodayRsp extends Message
{
  public static final String DEFAULT_UUID = "";
  
  /**
   * Zero defaults for each field. The class never applies them, so an absent today_state or
   * people_num is null and callers have to handle that case.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_TODAY_STATE = Integer.valueOf(0);
  public static final Integer DEFAULT_MONTH_STATE = Integer.valueOf(0);
  public static final Long DEFAULT_PEOPLE_NUM = Long.valueOf(0L);
  
  /**
   * result is the only REQUIRED field and is signed INT32. The other fields are optional UINT32 or
   * UINT64, whose unsigned range is wider than Integer or Long, so high values read as negative.
   */
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.INT32, tag=1)
  public final Integer result;
  
  @ProtoField(type=Message.Datatype.UINT32, tag=2)
  public final Integer game_id;
  
  @ProtoField(type=Message.Datatype.STRING, tag=3)
  public final String uuid;
  
  @ProtoField(type=Message.Datatype.UINT32, tag=4)
  public final Integer client_type;
  
  @ProtoField(type=Message.Datatype.UINT32, tag=5)
  public final Integer today_state;
  
  @ProtoField(type=Message.Datatype.UINT32, tag=6)
  public final Integer month_state;
  
  /**
   * people_num is UINT64 held in a Long, so values past 9223372036854775807 read as negative.
   */
  @ProtoField(type=Message.Datatype.UINT64, tag=7)
  public final Long people_num;
  
  /**
   * Stores the seven values in tag order without checking for a null result.
   */
  public DoSignInTodayRsp(Integer result, Integer game_id, String uuid, Integer client_type, Integer today_state, Integer month_state, Long people_num)
  {
    this.result = result;
    this.game_id = game_id;
    this.uuid = uuid;
    this.client_type = client_type;
    this.today_state = today_state;
    this.month_state = month_state;
    this.people_num = people_num;
  }
  
  /**
   * Copies the builder's fields, then registers the builder with the Message base so it can keep
   * whatever extra state the builder holds.
   */
  private DoSignInTodayRsp(Builder builder)
  {
    this(builder.result, builder.game_id, builder.uuid, builder.client_type, builder.today_state, builder.month_state, builder.people_num);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DoSignInTodayRsp)) {
      return false;
    }
    DoSignInTodayRsp o = (DoSignInTodayRsp)other;
    // Field-by-field comparison; any single differing field, including one null on only one side,
    // makes the messages unequal.
    return (equals(result, o.result)) && (equals(game_id, o.game_id)) && (equals(uuid, o.uuid)) && (equals(client_type, o.client_type)) && (equals(today_state, o.today_state)) && (equals(month_state, o.month_state)) && (equals(people_num, o.people_num));
  }
  
  @Override
  public int hashCode()
  {
    // The cache treats 0 as not yet computed. For example, result 0 with every other field null
    // hashes to 0, so that message is rehashed on every call.
    int result = hashCode;
    if (result == 0)
    {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (today_state != null ? today_state.hashCode() : 0);
      result = result * 37 + (month_state != null ? month_state.hashCode() : 0);
      result = result * 37 + (people_num != null ? people_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<DoSignInTodayRsp>
  {
    public Integer result;
    public Integer game_id;
    public String uuid;
    public Integer client_type;
    public Integer today_state;
    public Integer month_state;
    public Long people_num;
    
    public Builder() {}
    
    /**
     * Starts from an existing response, for example to change only today_state; a null argument
     * leaves all seven fields null.
     */
    public Builder(DoSignInTodayRsp message)
    {
      super(message);
      if (message == null) {
        return;
      }
      result = message.result;
      game_id = message.game_id;
      uuid = message.uuid;
      client_type = message.client_type;
      today_state = message.today_state;
      month_state = message.month_state;
      people_num = message.people_num;
    }
    
    /**
     * Setters store their argument, null included, and return this so calls can be chained before
     * build().
     */
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder game_id(Integer game_id)
    {
      this.game_id = game_id;
      return this;
    }
    
    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
    
    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }
    
    public Builder today_state(Integer today_state)
    {
      this.today_state = today_state;
      return this;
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
    
    @Override
    public DoSignInTodayRsp build()
    {
      // The required-field check runs first, so a builder with no result fails here instead of
      // yielding a response without a code.
      checkRequiredFields();
      return new DoSignInTodayRsp(this);
    }
  }
}
