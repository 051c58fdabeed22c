/*
 * Carries a user's game-progress summary as an immutable protocol-buffer message: a bytes user_id,
 * uint32 values for arena_ladder_rank, lol_arena_rank, tower_level, stone and gold, bytes for the
 * last normal trench and last_elite_trence, and a uint32 node. All nine fields are optional, so
 * Builder.build creates the message without a required-field check and any field may be null. The
 * fields are declared out of tag order, but the constructor parameters, equals, hashCode and the
 * builder copy all follow tags 1 to 9.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UserRecomProfile extends Message
{
  /**
   * Default value for each field; the constructors never substitute them, so an unset field stays
   * null.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_ARENA_LADDER_RANK = Integer.valueOf(0);
  public static final Integer DEFAULT_LOL_ARENA_RANK = Integer.valueOf(0);
  public static final Integer DEFAULT_TOWER_LEVEL = Integer.valueOf(0);
  public static final Integer DEFAULT_STONE = Integer.valueOf(0);
  public static final Integer DEFAULT_GOLD = Integer.valueOf(0);
  public static final ByteString DEFAULT_LAST_NORMAL_TRENCH = ByteString.EMPTY;
  public static final ByteString DEFAULT_LAST_ELITE_TRENCE = ByteString.EMPTY;
  public static final Integer DEFAULT_NODE = Integer.valueOf(0);

  /**
   * The tag in each annotation fixes the protocol field number; declaration order here does not.
   */
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer arena_ladder_rank;

  @ProtoField(tag=8, type=Message.Datatype.BYTES)
  public final ByteString last_elite_trence;

  @ProtoField(tag=7, type=Message.Datatype.BYTES)
  public final ByteString last_normal_trench;

  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer lol_arena_rank;

  @ProtoField(tag=9, type=Message.Datatype.UINT32)
  public final Integer node;

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString user_id;

  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer tower_level;

  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer stone;

  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer gold;

  /**
   * Passes the nine builder fields to the public constructor in tag order, then hands the builder
   * to the base class, after this(...) as Java requires.
   */
  private UserRecomProfile(Builder builder)
  {
    this(builder.user_id, builder.arena_ladder_rank, builder.lol_arena_rank, builder.tower_level, builder.stone, builder.gold, builder.last_normal_trench, builder.last_elite_trence, builder.node);
    setBuilder(builder);
  }

  /**
   * Parameters run in tag order 1 to 9 and several share a type, so swapping two same-typed
   * arguments such as stone and gold still compiles.
   */
  public UserRecomProfile(ByteString user_id, Integer arena_ladder_rank, Integer lol_arena_rank, Integer tower_level, Integer stone, Integer gold, ByteString last_normal_trench, ByteString last_elite_trence, Integer node)
  {
    this.user_id = user_id;
    this.arena_ladder_rank = arena_ladder_rank;
    this.lol_arena_rank = lol_arena_rank;
    this.tower_level = tower_level;
    this.stone = stone;
    this.gold = gold;
    this.last_normal_trench = last_normal_trench;
    this.last_elite_trence = last_elite_trence;
    this.node = node;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof UserRecomProfile))
      return false;
    UserRecomProfile profile = (UserRecomProfile)o;
    // Compares all nine fields in tag order and stops at the first mismatch; the instanceof test
    // returns false for null and for any other message type.
    return (equals(this.user_id, profile.user_id)) && (equals(this.arena_ladder_rank, profile.arena_ladder_rank)) && (equals(this.lol_arena_rank, profile.lol_arena_rank)) && (equals(this.tower_level, profile.tower_level)) && (equals(this.stone, profile.stone)) && (equals(this.gold, profile.gold)) && (equals(this.last_normal_trench, profile.last_normal_trench)) && (equals(this.last_elite_trence, profile.last_elite_trence)) && (equals(this.node, profile.node));
  }

  @Override
  public int hashCode()
  {
    // 0 marks an uncomputed hash in the base-class cache, so a profile whose hash comes out as 0
    // is rehashed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Each step multiplies by 37 and adds the field hash, with null counting as 0, in wrapping
      // int arithmetic. With only arena_ladder_rank set to 1, the sum is 37^7 = 94931877133, which
      // wraps to 442596621.
      result = this.user_id != null ? this.user_id.hashCode() : 0;
      result = 37 * result + (this.arena_ladder_rank != null ? this.arena_ladder_rank.hashCode() : 0);
      result = 37 * result + (this.lol_arena_rank != null ? this.lol_arena_rank.hashCode() : 0);
      result = 37 * result + (this.tower_level != null ? this.tower_level.hashCode() : 0);
      result = 37 * result + (this.stone != null ? this.stone.hashCode() : 0);
      result = 37 * result + (this.gold != null ? this.gold.hashCode() : 0);
      result = 37 * result + (this.last_normal_trench != null ? this.last_normal_trench.hashCode() : 0);
      result = 37 * result + (this.last_elite_trence != null ? this.last_elite_trence.hashCode() : 0);
      result = 37 * result + (this.node != null ? this.node.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UserRecomProfile>
  {
    public Integer arena_ladder_rank;
    public ByteString last_elite_trence;
    public ByteString last_normal_trench;
    public Integer lol_arena_rank;
    public Integer node;
    public ByteString user_id;
    public Integer gold;
    public Integer stone;
    public Integer tower_level;

    public Builder()
    {
    }

    /**
     * Copies references field by field; a null profile yields an all-null builder, the same as the
     * no-argument constructor.
     */
    public Builder(UserRecomProfile profile)
    {
      super(profile);
      if (profile != null)
      {
        this.user_id = profile.user_id;
        this.arena_ladder_rank = profile.arena_ladder_rank;
        this.lol_arena_rank = profile.lol_arena_rank;
        this.tower_level = profile.tower_level;
        this.stone = profile.stone;
        this.gold = profile.gold;
        this.last_normal_trench = profile.last_normal_trench;
        this.last_elite_trence = profile.last_elite_trence;
        this.node = profile.node;
      }
    }

    @Override
    public UserRecomProfile build()
    {
      // No field here is REQUIRED, so there is no checkRequiredFields call and unset fields reach
      // the message as null.
      return new UserRecomProfile(this);
    }

    /**
     * Each setter stores its argument unchanged, null included, and returns this so calls can be
     * chained.
     */
    public Builder user_id(ByteString user_id)
    {
      this.user_id = user_id;
      return this;
    }

    public Builder arena_ladder_rank(Integer arena_ladder_rank)
    {
      this.arena_ladder_rank = arena_ladder_rank;
      return this;
    }

    public Builder lol_arena_rank(Integer lol_arena_rank)
    {
      this.lol_arena_rank = lol_arena_rank;
      return this;
    }

    public Builder tower_level(Integer tower_level)
    {
      this.tower_level = tower_level;
      return this;
    }

    public Builder stone(Integer stone)
    {
      this.stone = stone;
      return this;
    }

    public Builder gold(Integer gold)
    {
      this.gold = gold;
      return this;
    }

    public Builder last_normal_trench(ByteString last_normal_trench)
    {
      this.last_normal_trench = last_normal_trench;
      return this;
    }

    public Builder last_elite_trence(ByteString last_elite_trence)
    {
      this.last_elite_trence = last_elite_trence;
      return this;
    }

    public Builder node(Integer node)
    {
      this.node = node;
      return this;
    }
  }
}
