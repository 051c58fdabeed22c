/*
 * Answers a self-info request with twelve fields: a required INT32 result and UserIDs, four
 * byte-string name and profile-URL fields, UINT32 level, VIP level, costed force, win and loss
 * counts, and a repeated GameRank list. Defaults are assigned in a static block. The Builder's
 * setters feed build(), which checks the required fields before the private constructor copies
 * every value into a final field. equals compares all twelve fields, and hashCode combines them
 * with the multiplier 37 and caches the result in the inherited hashCode field.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetPlayerSelfInfoRsp extends Message
{
  /**
   * Declared without initializers and filled in the static block below. They are proto defaults
   * that callers can use; the constructor never applies them.
   */
  public static final Integer DEFAULT_RESULT;
  public static final ByteString DEFAULT_SYB_NICKNAME;
  public static final ByteString DEFAULT_SYB_PROFILE_URL;
  public static final ByteString DEFAULT_GAME_NICKNAME;
  public static final ByteString DEFAULT_GAME_PROFILE_URL;
  public static final Integer DEFAULT_GAME_LEVEL;
  public static final Integer DEFAULT_GAME_VIP_LEVEL;
  public static final List<GameRank> DEFAULT_GAME_RANK;
  public static final Integer DEFAULT_COSTED_FORCE;
  public static final Integer DEFAULT_WIN_NUM;
  public static final Integer DEFAULT_LOSE_NUM;

  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag=2, label=Message.Label.REQUIRED)
  public final UserIDs user_id;

  /**
   * Nicknames and profile URLs are held as raw bytes, and any text decoding is left to the caller.
   */
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString syb_nickname;

  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString syb_profile_url;

  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString game_nickname;

  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString game_profile_url;

  /**
   * UINT32 values are held in a signed Integer, so a wire value above 2147483647 appears negative
   * here; for example, 4294967295 reads as -1.
   */
  @ProtoField(tag=7, type=Message.Datatype.UINT32)
  public final Integer game_level;

  @ProtoField(tag=8, type=Message.Datatype.UINT32)
  public final Integer game_vip_level;

  /**
   * The only repeated field; the constructor builds it from its list argument through
   * immutableCopyOf.
   */
  @ProtoField(tag=9, label=Message.Label.REPEATED, messageType = GameRank.class)
  public final List<GameRank> game_rank;

  @ProtoField(tag=10, type=Message.Datatype.UINT32)
  public final Integer costed_force;

  @ProtoField(tag=11, type=Message.Datatype.UINT32)
  public final Integer win_num;

  @ProtoField(tag=12, type=Message.Datatype.UINT32)
  public final Integer lose_num;

  /**
   * Sets zero for every numeric default, ByteString.EMPTY for each byte field and an empty list
   * for game_rank.
   */
  static
  {
    DEFAULT_RESULT = Integer.valueOf(0);
    DEFAULT_SYB_NICKNAME = ByteString.EMPTY;
    DEFAULT_SYB_PROFILE_URL = ByteString.EMPTY;
    DEFAULT_GAME_NICKNAME = ByteString.EMPTY;
    DEFAULT_GAME_PROFILE_URL = ByteString.EMPTY;
    DEFAULT_GAME_LEVEL = Integer.valueOf(0);
    DEFAULT_GAME_VIP_LEVEL = Integer.valueOf(0);
    DEFAULT_GAME_RANK = Collections.emptyList();
    DEFAULT_COSTED_FORCE = Integer.valueOf(0);
    DEFAULT_WIN_NUM = Integer.valueOf(0);
    DEFAULT_LOSE_NUM = Integer.valueOf(0);
  }

  /**
   * Arguments map in order to tags 1 to 12, with list becoming game_rank. Only game_rank is
   * transformed; the rest are stored as passed, nulls included.
   */
  public GetPlayerSelfInfoRsp(Integer result, UserIDs user_id, ByteString syb_nickname, ByteString syb_profile_url, ByteString game_nickname, ByteString game_profile_url, Integer game_level, Integer game_vip_level, List<GameRank> list, Integer costed_force, Integer win_num, Integer lose_num)
  {
    this.result = result;
    this.user_id = user_id;
    this.syb_nickname = syb_nickname;
    this.syb_profile_url = syb_profile_url;
    this.game_nickname = game_nickname;
    this.game_profile_url = game_profile_url;
    this.game_level = game_level;
    this.game_vip_level = game_vip_level;
    this.game_rank = immutableCopyOf(list);
    this.costed_force = costed_force;
    this.win_num = win_num;
    this.lose_num = lose_num;
  }

  private GetPlayerSelfInfoRsp(Builder builder)
  {
    this(builder.result, builder.user_id, builder.syb_nickname, builder.syb_profile_url, builder.game_nickname, builder.game_profile_url, builder.game_level, builder.game_vip_level, builder.game_rank, builder.costed_force, builder.win_num, builder.lose_num);
    // Runs after every field is assigned so the base Message receives the builder and takes over
    // any state it holds beyond these fields.
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetPlayerSelfInfoRsp))
      return false;
    GetPlayerSelfInfoRsp rsp = (GetPlayerSelfInfoRsp)other;
    // Compares all twelve fields pairwise with the inherited two-argument equals helper and stops
    // at the first difference.
    return (equals(this.result, rsp.result)) && (equals(this.user_id, rsp.user_id)) && (equals(this.syb_nickname, rsp.syb_nickname)) && (equals(this.syb_profile_url, rsp.syb_profile_url)) && (equals(this.game_nickname, rsp.game_nickname)) && (equals(this.game_profile_url, rsp.game_profile_url)) && (equals(this.game_level, rsp.game_level)) && (equals(this.game_vip_level, rsp.game_vip_level)) && (equals(this.game_rank, rsp.game_rank)) && (equals(this.costed_force, rsp.costed_force)) && (equals(this.win_num, rsp.win_num)) && (equals(this.lose_num, rsp.lose_num));
  }

  public int hashCode()
  {
    // Each field is folded in as hash*37 plus its hash, with null counting as 0 and an unset list
    // as 1. Example: result 0, game_level 5, empty game_rank and every other field null gives 0
    // for the first six steps, then 5, 185, 6846, 253302, 9372174 and 346770438.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
      hash = hash * 37 + (this.syb_nickname != null ? this.syb_nickname.hashCode() : 0);
      hash = hash * 37 + (this.syb_profile_url != null ? this.syb_profile_url.hashCode() : 0);
      hash = hash * 37 + (this.game_nickname != null ? this.game_nickname.hashCode() : 0);
      hash = hash * 37 + (this.game_profile_url != null ? this.game_profile_url.hashCode() : 0);
      hash = hash * 37 + (this.game_level != null ? this.game_level.hashCode() : 0);
      hash = hash * 37 + (this.game_vip_level != null ? this.game_vip_level.hashCode() : 0);
      // an unset repeated field hashes as 1
      hash = hash * 37 + (this.game_rank != null ? this.game_rank.hashCode() : 1);
      hash = hash * 37 + (this.costed_force != null ? this.costed_force.hashCode() : 0);
      hash = hash * 37 + (this.win_num != null ? this.win_num.hashCode() : 0);
      hash = hash * 37 + (this.lose_num != null ? this.lose_num.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<GetPlayerSelfInfoRsp>
  {
    public Integer costed_force;
    public Integer game_level;
    public ByteString game_nickname;
    public ByteString game_profile_url;
    public List<GameRank> game_rank;
    public Integer game_vip_level;
    public Integer lose_num;
    public Integer result;
    public ByteString syb_nickname;
    public ByteString syb_profile_url;
    public UserIDs user_id;
    public Integer win_num;

    public Builder()
    {
    }

    /**
     * A null message leaves the builder empty. Otherwise game_rank goes through copyOf, and the
     * other eleven fields are assigned directly.
     */
    public Builder(GetPlayerSelfInfoRsp message)
    {
      super(message);
      if (message == null)
        return;
      this.result = message.result;
      this.user_id = message.user_id;
      this.syb_nickname = message.syb_nickname;
      this.syb_profile_url = message.syb_profile_url;
      this.game_nickname = message.game_nickname;
      this.game_profile_url = message.game_profile_url;
      this.game_level = message.game_level;
      this.game_vip_level = message.game_vip_level;
      this.game_rank = GetPlayerSelfInfoRsp.copyOf(message.game_rank);
      this.costed_force = message.costed_force;
      this.win_num = message.win_num;
      this.lose_num = message.lose_num;
    }

    public Builder costed_force(Integer costed_force)
    {
      this.costed_force = costed_force;
      return this;
    }

    public GetPlayerSelfInfoRsp build()
    {
      // Throws if result or user_id is unset; these are the only REQUIRED fields, so every other
      // field may stay null.
      checkRequiredFields();
      return new GetPlayerSelfInfoRsp(this);
    }

    public Builder game_level(Integer game_level)
    {
      this.game_level = game_level;
      return this;
    }

    public Builder game_nickname(ByteString game_nickname)
    {
      this.game_nickname = game_nickname;
      return this;
    }

    public Builder game_profile_url(ByteString game_profile_url)
    {
      this.game_profile_url = game_profile_url;
      return this;
    }

    public Builder game_rank(List<GameRank> list)
    {
      // checkForNulls rejects a GameRank list that contains null entries at the moment it is set.
      this.game_rank = checkForNulls(list);
      return this;
    }

    public Builder game_vip_level(Integer game_vip_level)
    {
      this.game_vip_level = game_vip_level;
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

    public Builder syb_nickname(ByteString syb_nickname)
    {
      this.syb_nickname = syb_nickname;
      return this;
    }

    public Builder syb_profile_url(ByteString syb_profile_url)
    {
      this.syb_profile_url = syb_profile_url;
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
