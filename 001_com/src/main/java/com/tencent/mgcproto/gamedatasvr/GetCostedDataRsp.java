/*
 * Answers a cost-data request with a required INT32 result, the required UserIDs it refers to, and
 * a repeated list of CostItem. Values go from the Builder's setters through build(), which
 * enforces the two required fields, into the private constructor. equals compares all three
 * fields, and hashCode folds them with the multiplier 37 and caches the result.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetCostedDataRsp extends Message
{
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  /**
   * Proto default for cost_items; the constructor keeps whatever list it is given, so callers
   * substitute this themselves.
   */
  public static final List<CostItem> DEFAULT_COST_ITEMS = Collections.emptyList();

  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag=2, label=Message.Label.REQUIRED)
  public final UserIDs user_id;

  @ProtoField(tag=3, label=Message.Label.REPEATED, messageType = CostItem.class)
  public final List<CostItem> cost_items;

  public GetCostedDataRsp(Integer result, UserIDs user_id, List<CostItem> list)
  {
    this.result = result;
    this.user_id = user_id;
    // Only the list is passed through immutableCopyOf; result and user_id are stored as passed.
    this.cost_items = immutableCopyOf(list);
  }

  private GetCostedDataRsp(Builder builder)
  {
    this(builder.result, builder.user_id, builder.cost_items);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetCostedDataRsp))
      return false;
    GetCostedDataRsp rsp = (GetCostedDataRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.user_id, rsp.user_id)) && (equals(this.cost_items, rsp.cost_items));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Example: with result 0, user_id null and an empty cost_items list, the steps give 0, then
      // 0*37+0 = 0, then 0*37+1 = 1, so 1 is cached.
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
      // an unset repeated field hashes as 1
      hash = hash * 37 + (this.cost_items != null ? this.cost_items.hashCode() : 1);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<GetCostedDataRsp>
  {
    public List<CostItem> cost_items;
    public Integer result;
    public UserIDs user_id;

    public Builder()
    {
    }

    /**
     * A null message leaves the builder empty. Otherwise result and user_id are taken directly and
     * cost_items goes through copyOf.
     */
    public Builder(GetCostedDataRsp message)
    {
      super(message);
      if (message == null)
        return;
      this.result = message.result;
      this.user_id = message.user_id;
      this.cost_items = GetCostedDataRsp.copyOf(message.cost_items);
    }

    public GetCostedDataRsp build()
    {
      // Throws when result or user_id is missing, since both carry the REQUIRED label.
      checkRequiredFields();
      return new GetCostedDataRsp(this);
    }

    public Builder cost_items(List<CostItem> list)
    {
      // A list holding a null element is rejected here by checkForNulls.
      this.cost_items = checkForNulls(list);
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder user_id(UserIDs user_id)
    {
      this.user_id = user_id;
      return this;
    }
  }
}
