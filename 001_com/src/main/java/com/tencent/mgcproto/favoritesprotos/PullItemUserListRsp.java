/*
 * Response listing the users of an item as a repeated STRING uuid_list, with a REQUIRED result and
 * an optional total_num. The constructor takes result, uuid_list and total_num in tag order 1 to 3
 * and stores the list through immutableCopyOf. The Builder gathers the same values, and build()
 * checks required fields before the private constructor delegates and then calls setBuilder.
 * equals and hashCode combine the three fields, and the hash is cached.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PullItemUserListRsp extends Message
{
  public static final Integer DEFAULT_RESULT;
  public static final Integer DEFAULT_TOTAL_NUM;
  public static final List<String> DEFAULT_UUID_LIST;

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;

  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer total_num;

  /**
   * Tag 2 even though it is declared last; the order of declaration in the class does not affect
   * encoding.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=2, type=Message.Datatype.STRING)
  public final List<String> uuid_list;

  static
  {
    DEFAULT_RESULT = Integer.valueOf(0);
    DEFAULT_UUID_LIST = Collections.emptyList();
    DEFAULT_TOTAL_NUM = Integer.valueOf(0);
  }

  public PullItemUserListRsp(Integer result, List<String> uuid_list, Integer total_num)
  {
    this.result = result;
    this.uuid_list = immutableCopyOf(uuid_list);
    this.total_num = total_num;
  }

  private PullItemUserListRsp(Builder builder)
  {
    this(builder.result, builder.uuid_list, builder.total_num);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean same = true;
    if (other != this)
    {
      if (!(other instanceof PullItemUserListRsp))
      {
        same = false;
      }
      else
      {
        PullItemUserListRsp rsp = (PullItemUserListRsp)other;
        // Compares result, then the list, then total_num, stopping at the first difference.
        if ((!equals(this.result, rsp.result)) || (!equals(this.uuid_list, rsp.uuid_list)) || (!equals(this.total_num, rsp.total_num)))
          same = false;
      }
    }
    return same;
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // Example: result 1, uuid_list null and total_num 0 give 1, then 1*37+1 = 38, then 38*37+0 =
    // 1406.
    if (hash == 0)
    {
      // absent repeated fields hash as 1, absent scalar fields as 0
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.uuid_list != null ? this.uuid_list.hashCode() : 1);
      hash = hash * 37 + (this.total_num != null ? this.total_num.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<PullItemUserListRsp>
  {
    public Integer result;
    public Integer total_num;
    public List<String> uuid_list;

    public Builder()
    {
    }

    /**
     * A null rsp leaves the builder empty; otherwise the list goes through copyOf and the integers
     * are assigned as they are.
     */
    public Builder(PullItemUserListRsp rsp)
    {
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        this.uuid_list = PullItemUserListRsp.copyOf(rsp.uuid_list);
        this.total_num = rsp.total_num;
      }
    }

    public PullItemUserListRsp build()
    {
      checkRequiredFields();
      return new PullItemUserListRsp(this);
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

    public Builder uuid_list(List<String> uuid_list)
    {
      // The only setter here that passes through checkForNulls.
      this.uuid_list = checkForNulls(uuid_list);
      return this;
    }
  }
}
