/*
 * Holds a battle-summary response as an immutable protocol-buffer message: a required INT32 result
 * and UserIDs, optional INT32 win, loss, total and above counts, and a repeated list of BattleFlow
 * entries. Callers fill a Builder through its chained setters. build() checks the two required
 * fields and then passes the builder to the private constructor, which stores each value in a
 * final field. equals and hashCode cover all seven fields, and the hash is cached in the base
 * class's hashCode field.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetBattleInfoRsp extends Message
{
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_WIN_NUM = Integer.valueOf(0);
  public static final Integer DEFAULT_LOSE_NUM = Integer.valueOf(0);
  public static final Integer DEFAULT_TOTAL_NUM = Integer.valueOf(0);
  public static final Integer DEFAULT_ABOVE = Integer.valueOf(0);
  /**
   * Empty list kept as the proto default for battle_flow; the constructor does not substitute it,
   * so callers apply defaults themselves.
   */
  public static final List<BattleFlow> DEFAULT_BATTLE_FLOW = Collections.emptyList();

  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag=2, label=Message.Label.REQUIRED)
  public final UserIDs user_id;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer win_num;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer lose_num;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer total_num;

  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public final Integer above;

  @ProtoField(tag=7, label=Message.Label.REPEATED, messageType = BattleFlow.class)
  public final List<BattleFlow> battle_flow;

  /**
   * Only battle_flow goes through immutableCopyOf; every other argument, null included, is stored
   * exactly as passed.
   */
  public GetBattleInfoRsp(Integer result, UserIDs user_id, Integer win_num, Integer lose_num, Integer total_num, Integer above, List<BattleFlow> list)
  {
    this.result = result;
    this.user_id = user_id;
    this.win_num = win_num;
    this.lose_num = lose_num;
    this.total_num = total_num;
    this.above = above;
    this.battle_flow = immutableCopyOf(list);
  }

  private GetBattleInfoRsp(Builder builder)
  {
    this(builder.result, builder.user_id, builder.win_num, builder.lose_num, builder.total_num, builder.above, builder.battle_flow);
    // Hands the builder to the base Message after all fields are assigned, so state the builder
    // carries beyond these fields moves to the new message.
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetBattleInfoRsp))
      return false;
    GetBattleInfoRsp rsp = (GetBattleInfoRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.user_id, rsp.user_id)) && (equals(this.win_num, rsp.win_num)) && (equals(this.lose_num, rsp.lose_num)) && (equals(this.total_num, rsp.total_num)) && (equals(this.above, rsp.above)) && (equals(this.battle_flow, rsp.battle_flow));
  }

  public int hashCode()
  {
    // The inherited hashCode field caches the value, and 0 there means not yet computed; each
    // field is folded in as hash*37 plus its hash, with a null counting as 0. For result 0, no
    // user_id, win 3, lose 2, total 5, above 0 and an empty battle_flow (list hash 1), the steps
    // give 0, 0, 3, 113, 4186, 154882 and then 5730635.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
      hash = hash * 37 + (this.win_num != null ? this.win_num.hashCode() : 0);
      hash = hash * 37 + (this.lose_num != null ? this.lose_num.hashCode() : 0);
      hash = hash * 37 + (this.total_num != null ? this.total_num.hashCode() : 0);
      hash = hash * 37 + (this.above != null ? this.above.hashCode() : 0);
      // an unset repeated field hashes as 1
      hash = hash * 37 + (this.battle_flow != null ? this.battle_flow.hashCode() : 1);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<GetBattleInfoRsp>
  {
    public Integer above;
    public List<BattleFlow> battle_flow;
    public Integer lose_num;
    public Integer result;
    public Integer total_num;
    public UserIDs user_id;
    public Integer win_num;

    public Builder()
    {
    }

    /**
     * Starts from an existing message so a caller can change a few fields and build a new one. A
     * null message leaves the builder empty; battle_flow goes through copyOf while the other
     * fields are assigned directly.
     */
    public Builder(GetBattleInfoRsp message)
    {
      super(message);
      if (message == null)
        return;
      this.result = message.result;
      this.user_id = message.user_id;
      this.win_num = message.win_num;
      this.lose_num = message.lose_num;
      this.total_num = message.total_num;
      this.above = message.above;
      this.battle_flow = GetBattleInfoRsp.copyOf(message.battle_flow);
    }

    public Builder above(Integer above)
    {
      this.above = above;
      return this;
    }

    public GetBattleInfoRsp build()
    {
      // Throws if result or user_id, the two REQUIRED fields, was never set, so no message is
      // built with either of them null.
      checkRequiredFields();
      return new GetBattleInfoRsp(this);
    }

    public Builder battle_flow(List<BattleFlow> list)
    {
      // checkForNulls rejects a list that contains null elements when it is set, rather than later
      // at build or encode time.
      this.battle_flow = checkForNulls(list);
      return this;
    }

    public Builder lose_num(Integer lose_num)
    {
      this.lose_num = lose_num;
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder total_num(Integer total_num)
    {
      this.total_num = total_num;
      return this;
    }

    public Builder user_id(UserIDs user_id)
    {
      this.user_id = user_id;
      return this;
    }

    public Builder win_num(Integer win_num)
    {
      this.win_num = win_num;
      return this;
    }
  }
}
