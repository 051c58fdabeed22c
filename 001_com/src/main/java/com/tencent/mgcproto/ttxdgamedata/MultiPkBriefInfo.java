/*
 * Holds one record of seven optional fields: two unsigned counters (tags 1 and 2), friend-side and
 * enemy-side lists of PkRoleFaceBriefInfo (tags 3 and 4), an unsigned 64-bit timestamp, a signed
 * type code and a name kept as raw bytes. The Builder collects values, and build() passes them in
 * tag order to the public constructor, which runs both lists through immutableCopyOf before
 * storing them. equals compares all seven fields in the same order, and hashCode folds them into
 * one cached value, giving absent lists a different fallback from absent scalars. The static
 * defaults are zero for numbers, an empty list for each list and an empty ByteString for the name.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class MultiPkBriefInfo
  extends Message
{
  /**
   * These constants are declared without initializers and assigned in the static block below. A
   * final static must be assigned exactly once before class initialization ends.
   */
  public static final List<PkRoleFaceBriefInfo> DEFAULT_ENEMY_ROLE_LIST;
  public static final List<PkRoleFaceBriefInfo> DEFAULT_FRIEND_ROLE_LIST;
  public static final Integer DEFAULT_PK_FLOW_NUM;
  public static final Integer DEFAULT_PK_RESULT;
  public static final ByteString DEFAULT_PVP_BATTLE_NAME;
  public static final Integer DEFAULT_PVP_BATTLE_TYPE;
  public static final Long DEFAULT_TIMESTAMP;
  @ProtoField(label=Message.Label.REPEATED, tag=4, messageType = PkRoleFaceBriefInfo.class)
  public final List<PkRoleFaceBriefInfo> enemy_role_list;
  @ProtoField(label=Message.Label.REPEATED, tag=3, messageType = PkRoleFaceBriefInfo.class)
  public final List<PkRoleFaceBriefInfo> friend_role_list;
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer pk_flow_num;
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer pk_result;
  /**
   * The name is kept as raw bytes rather than a String, so no character encoding is applied here.
   * Any decoding is up to whoever reads the field.
   */
  @ProtoField(tag=7, type=Message.Datatype.BYTES)
  public final ByteString pvp_battle_name;
  /**
   * Unlike the unsigned fields, tag 6 is a signed INT32, so negative values are legal for this
   * field.
   */
  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public final Integer pvp_battle_type;
  /**
   * The wire type is unsigned 64-bit but the Java holder is a signed Long, so values above
   * Long.MAX_VALUE cannot appear as positive numbers.
   */
  @ProtoField(tag=5, type=Message.Datatype.UINT64)
  public final Long timestamp;
  
  static
  {
    DEFAULT_PK_FLOW_NUM = Integer.valueOf(0);
    DEFAULT_PK_RESULT = Integer.valueOf(0);
    DEFAULT_FRIEND_ROLE_LIST = Collections.emptyList();
    DEFAULT_ENEMY_ROLE_LIST = Collections.emptyList();
    DEFAULT_TIMESTAMP = Long.valueOf(0L);
    DEFAULT_PVP_BATTLE_TYPE = Integer.valueOf(0);
    DEFAULT_PVP_BATTLE_NAME = ByteString.EMPTY;
  }
  
  /**
   * Parameters follow tag order 1 to 7, not field declaration order. pk_flow_num and pk_result are
   * both Integer, so swapping them still compiles.
   */
  public MultiPkBriefInfo(Integer pk_flow_num, Integer pk_result, List<PkRoleFaceBriefInfo> friend_role_list, List<PkRoleFaceBriefInfo> enemy_role_list, Long timestamp, Integer pvp_battle_type, ByteString pvp_battle_name)
  {
    this.pk_flow_num = pk_flow_num;
    this.pk_result = pk_result;
    this.friend_role_list = immutableCopyOf(friend_role_list);
    this.enemy_role_list = immutableCopyOf(enemy_role_list);
    this.timestamp = timestamp;
    this.pvp_battle_type = pvp_battle_type;
    this.pvp_battle_name = pvp_battle_name;
  }
  
  private MultiPkBriefInfo(MultiPkBriefInfo.Builder builder)
  {
    this(builder.pk_flow_num, builder.pk_result, builder.friend_role_list, builder.enemy_role_list, builder.timestamp, builder.pvp_battle_type, builder.pvp_battle_name);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MultiPkBriefInfo)) {
      return false;
    }
    MultiPkBriefInfo info = (MultiPkBriefInfo)other;
    return (equals(this.pk_flow_num, info.pk_flow_num)) && (equals(this.pk_result, info.pk_result)) && (equals(this.friend_role_list, info.friend_role_list)) && (equals(this.enemy_role_list, info.enemy_role_list)) && (equals(this.timestamp, info.timestamp)) && (equals(this.pvp_battle_type, info.pvp_battle_type)) && (equals(this.pvp_battle_name, info.pvp_battle_name));
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Example with pk_result 1, both lists empty and every other field null: 0, then 0*37+1 = 1,
      // then 1*37+1 = 38 and 38*37+1 = 1407 (an empty List hashes to 1), then the three nulls give
      // 52059, 1926183 and 71268771.
      hash = this.pk_flow_num != null ? this.pk_flow_num.hashCode() : 0;
      hash = hash * 37 + (this.pk_result != null ? this.pk_result.hashCode() : 0);
      // absent repeated fields hash as 1
      hash = hash * 37 + (this.friend_role_list != null ? this.friend_role_list.hashCode() : 1);
      hash = hash * 37 + (this.enemy_role_list != null ? this.enemy_role_list.hashCode() : 1);
      hash = hash * 37 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
      hash = hash * 37 + (this.pvp_battle_type != null ? this.pvp_battle_type.hashCode() : 0);
      hash = hash * 37 + (this.pvp_battle_name != null ? this.pvp_battle_name.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<MultiPkBriefInfo>
  {
    public List<PkRoleFaceBriefInfo> enemy_role_list;
    public List<PkRoleFaceBriefInfo> friend_role_list;
    public Integer pk_flow_num;
    public Integer pk_result;
    public ByteString pvp_battle_name;
    public Integer pvp_battle_type;
    public Long timestamp;
    
    public Builder() {}
    
    public Builder(MultiPkBriefInfo info)
    {
      super(info);
      if (info != null)
      {
        this.pk_flow_num = info.pk_flow_num;
        this.pk_result = info.pk_result;
        // The two lists pass through the inherited copyOf helper, while the other five fields are
        // assigned directly.
        this.friend_role_list = MultiPkBriefInfo.copyOf(info.friend_role_list);
        this.enemy_role_list = MultiPkBriefInfo.copyOf(info.enemy_role_list);
        this.timestamp = info.timestamp;
        this.pvp_battle_type = info.pvp_battle_type;
        this.pvp_battle_name = info.pvp_battle_name;
      }
    }
    
    public MultiPkBriefInfo build()
    {
      return new MultiPkBriefInfo(this);
    }
    
    public MultiPkBriefInfo.Builder enemy_role_list(List<PkRoleFaceBriefInfo> list)
    {
      // The builder stores whatever checkForNulls returns. The list goes through immutableCopyOf
      // only when build() runs the constructor.
      this.enemy_role_list = checkForNulls(list);
      return this;
    }
    
    public MultiPkBriefInfo.Builder friend_role_list(List<PkRoleFaceBriefInfo> list)
    {
      this.friend_role_list = checkForNulls(list);
      return this;
    }
    
    public MultiPkBriefInfo.Builder pk_flow_num(Integer pk_flow_num)
    {
      this.pk_flow_num = pk_flow_num;
      return this;
    }
    
    public MultiPkBriefInfo.Builder pk_result(Integer pk_result)
    {
      this.pk_result = pk_result;
      return this;
    }
    
    public MultiPkBriefInfo.Builder pvp_battle_name(ByteString pvp_battle_name)
    {
      this.pvp_battle_name = pvp_battle_name;
      return this;
    }
    
    public MultiPkBriefInfo.Builder pvp_battle_type(Integer pvp_battle_type)
    {
      this.pvp_battle_type = pvp_battle_type;
      return this;
    }
    
    public MultiPkBriefInfo.Builder timestamp(Long timestamp)
    {
      this.timestamp = timestamp;
      return this;
    }
  }
}
