/*
 * Holds one record of seven optional fields: an unsigned counter (tag 1), a single PkRoleInfo
 * under own_role (tag 2), friend-side and enemy-side lists of PkRoleInfo (tags 3 and 4), a second
 * unsigned value pk_result (tag 5), an unsigned 64-bit timestamp (tag 6) and a prefix kept as raw
 * bytes (tag 7). The Builder gathers values, and build() passes them in tag order to the public
 * constructor, which runs both lists through immutableCopyOf. equals checks all seven fields in
 * the same order. hashCode combines them with a multiplier of 37, uses 1 for absent lists and 0
 * for other absent fields, and caches any nonzero result.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class MultiPkDetailInfo
  extends Message
{
  /**
   * The static block below assigns these finals once, when the class is initialized.
   */
  public static final List<PkRoleInfo> DEFAULT_ENEMY_ROLE_LIST;
  public static final List<PkRoleInfo> DEFAULT_FRIEND_ROLE_LIST;
  public static final Integer DEFAULT_PK_FLOW_NUM;
  public static final Integer DEFAULT_PK_RESULT;
  public static final ByteString DEFAULT_SKILL_URL_PREFIX;
  public static final Long DEFAULT_TIMESTAMP;
  @ProtoField(label=Message.Label.REPEATED, tag=4, messageType = PkRoleInfo.class)
  public final List<PkRoleInfo> enemy_role_list;
  @ProtoField(label=Message.Label.REPEATED, tag=3, messageType = PkRoleInfo.class)
  public final List<PkRoleInfo> friend_role_list;
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer pk_flow_num;
  /**
   * pk_result sits at tag 5 here, after the two lists, so its position in the constructor is
   * fifth.
   */
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer pk_result;
  /**
   * own_role has no DEFAULT_ constant, unlike the numeric, list and byte fields, so this class
   * supplies no fallback when it is absent.
   */
  @ProtoField(tag=2)
  public final PkRoleInfo own_role;
  @ProtoField(tag=7, type=Message.Datatype.BYTES)
  public final ByteString skill_url_prefix;
  @ProtoField(tag=6, type=Message.Datatype.UINT64)
  public final Long timestamp;
  
  static
  {
    DEFAULT_PK_FLOW_NUM = Integer.valueOf(0);
    DEFAULT_FRIEND_ROLE_LIST = Collections.emptyList();
    DEFAULT_ENEMY_ROLE_LIST = Collections.emptyList();
    DEFAULT_PK_RESULT = Integer.valueOf(0);
    DEFAULT_TIMESTAMP = Long.valueOf(0L);
    DEFAULT_SKILL_URL_PREFIX = ByteString.EMPTY;
  }
  
  /**
   * Parameters follow tags 1 to 7. Positions 1 and 5 are both Integer, so exchanging pk_flow_num
   * and pk_result compiles without complaint.
   */
  public MultiPkDetailInfo(Integer pk_flow_num, PkRoleInfo own_role, List<PkRoleInfo> friend_role_list, List<PkRoleInfo> enemy_role_list, Integer pk_result, Long timestamp, ByteString skill_url_prefix)
  {
    this.pk_flow_num = pk_flow_num;
    this.own_role = own_role;
    this.friend_role_list = immutableCopyOf(friend_role_list);
    this.enemy_role_list = immutableCopyOf(enemy_role_list);
    this.pk_result = pk_result;
    this.timestamp = timestamp;
    this.skill_url_prefix = skill_url_prefix;
  }
  
  private MultiPkDetailInfo(MultiPkDetailInfo.Builder builder)
  {
    this(builder.pk_flow_num, builder.own_role, builder.friend_role_list, builder.enemy_role_list, builder.pk_result, builder.timestamp, builder.skill_url_prefix);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MultiPkDetailInfo)) {
      return false;
    }
    MultiPkDetailInfo info = (MultiPkDetailInfo)other;
    return (equals(this.pk_flow_num, info.pk_flow_num)) && (equals(this.own_role, info.own_role)) && (equals(this.friend_role_list, info.friend_role_list)) && (equals(this.enemy_role_list, info.enemy_role_list)) && (equals(this.pk_result, info.pk_result)) && (equals(this.timestamp, info.timestamp)) && (equals(this.skill_url_prefix, info.skill_url_prefix));
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Example with pk_flow_num 3, own_role null and both lists empty: 3, 111, 4108, 151997, then
      // the three nulls give 5623889, 208083893 and 7699104041. That last value overflows int and
      // wraps to -890830551, which is still cached because it is nonzero.
      hash = this.pk_flow_num != null ? this.pk_flow_num.hashCode() : 0;
      hash = hash * 37 + (this.own_role != null ? this.own_role.hashCode() : 0);
      // absent repeated fields hash as 1
      hash = hash * 37 + (this.friend_role_list != null ? this.friend_role_list.hashCode() : 1);
      hash = hash * 37 + (this.enemy_role_list != null ? this.enemy_role_list.hashCode() : 1);
      hash = hash * 37 + (this.pk_result != null ? this.pk_result.hashCode() : 0);
      hash = hash * 37 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
      hash = hash * 37 + (this.skill_url_prefix != null ? this.skill_url_prefix.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<MultiPkDetailInfo>
  {
    public List<PkRoleInfo> enemy_role_list;
    public List<PkRoleInfo> friend_role_list;
    public Integer pk_flow_num;
    public Integer pk_result;
    public PkRoleInfo own_role;
    public ByteString skill_url_prefix;
    public Long timestamp;
    
    public Builder() {}
    
    public Builder(MultiPkDetailInfo info)
    {
      super(info);
      if (info != null)
      {
        this.pk_flow_num = info.pk_flow_num;
        this.own_role = info.own_role;
        // The lists go through copyOf, while own_role and the scalar fields are assigned directly.
        this.friend_role_list = MultiPkDetailInfo.copyOf(info.friend_role_list);
        this.enemy_role_list = MultiPkDetailInfo.copyOf(info.enemy_role_list);
        this.pk_result = info.pk_result;
        this.timestamp = info.timestamp;
        this.skill_url_prefix = info.skill_url_prefix;
      }
    }
    
    public MultiPkDetailInfo build()
    {
      return new MultiPkDetailInfo(this);
    }
    
    public MultiPkDetailInfo.Builder enemy_role_list(List<PkRoleInfo> list)
    {
      // The value returned by checkForNulls is stored as is. Wrapping with immutableCopyOf happens
      // later, in the constructor that build() calls.
      this.enemy_role_list = checkForNulls(list);
      return this;
    }
    
    public MultiPkDetailInfo.Builder friend_role_list(List<PkRoleInfo> list)
    {
      this.friend_role_list = checkForNulls(list);
      return this;
    }
    
    public MultiPkDetailInfo.Builder own_role(PkRoleInfo own_role)
    {
      this.own_role = own_role;
      return this;
    }
    
    public MultiPkDetailInfo.Builder pk_flow_num(Integer pk_flow_num)
    {
      this.pk_flow_num = pk_flow_num;
      return this;
    }
    
    public MultiPkDetailInfo.Builder pk_result(Integer pk_result)
    {
      this.pk_result = pk_result;
      return this;
    }
    
    public MultiPkDetailInfo.Builder skill_url_prefix(ByteString skill_url_prefix)
    {
      this.skill_url_prefix = skill_url_prefix;
      return this;
    }
    
    public MultiPkDetailInfo.Builder timestamp(Long timestamp)
    {
      this.timestamp = timestamp;
      return this;
    }
  }
}
