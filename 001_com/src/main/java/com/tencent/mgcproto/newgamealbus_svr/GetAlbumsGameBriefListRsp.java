/*
 * Response message holding result, albums_id, a repeated list of GameInfo and relay under tags 1
 * to 4; result is declared last but travels as tag 1. Builder.build forwards the builder's fields
 * to the public constructor and then calls setBuilder. equals and hashCode follow tag order rather
 * than declaration order.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetAlbumsGameBriefListRsp
  extends Message
{
  public static final Integer DEFAULT_ALBUMS_ID = Integer.valueOf(0);
  
  /**
   * DEFAULT_GAME_LIST is an empty list and the integer defaults are 0; the constructor substitutes
   * none of them, so an unset field stays null.
   */
  public static final List<GameInfo> DEFAULT_GAME_LIST = Collections.emptyList();
  
  public static final Integer DEFAULT_RELAY = Integer.valueOf(0);
  
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer albums_id;
  
  @ProtoField(label=Message.Label.REPEATED, tag=3, messageType = GameInfo.class)
  public final List<GameInfo> game_list;
  
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer relay;
  
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  
  private GetAlbumsGameBriefListRsp(Builder builder)
  {
    this(builder.result, builder.albums_id, builder.game_list, builder.relay);
    setBuilder(builder);
  }
  
  /**
   * The argument order is result, albums_id, list, relay, which matches tag order rather than
   * field declaration order. game_list goes through immutableCopyOf, while the Integer fields are
   * stored as given.
   */
  public GetAlbumsGameBriefListRsp(Integer result, Integer albums_id, List<GameInfo> list, Integer relay)
  {
    this.result = result;
    this.albums_id = albums_id;
    this.game_list = immutableCopyOf(list);
    this.relay = relay;
  }
  
  public boolean equals(Object other)
  {
    boolean same = true;
    if (other == this) {
      return same;
    }
    if (!(other instanceof GetAlbumsGameBriefListRsp)) {
      same = false;
    } else if (!equals(this.result, ((GetAlbumsGameBriefListRsp)other).result) || !equals(this.albums_id, ((GetAlbumsGameBriefListRsp)other).albums_id) || !equals(this.game_list, ((GetAlbumsGameBriefListRsp)other).game_list) || !equals(this.relay, ((GetAlbumsGameBriefListRsp)other).relay)) {
      same = false;
    }
    return same;
  }
  
  public int hashCode()
  {
    // Zero marks an uncomputed hash, and a null game_list adds 1 rather than 0. Example: result =
    // 0, albums_id = 3, with game_list and relay null, gives 0, then 3, then 3 * 37 + 1 = 112,
    // then 112 * 37 = 4144.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.albums_id != null ? this.albums_id.hashCode() : 0);
      hash = hash * 37 + (this.game_list != null ? this.game_list.hashCode() : 1);
      hash = hash * 37 + (this.relay != null ? this.relay.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetAlbumsGameBriefListRsp>
  {
    public Integer albums_id;
    
    public List<GameInfo> game_list;
    
    public Integer relay;
    
    public Integer result;
    
    public Builder() {}
    
    public Builder(GetAlbumsGameBriefListRsp rsp)
    {
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        this.albums_id = rsp.albums_id;
        this.game_list = GetAlbumsGameBriefListRsp.copyOf(rsp.game_list);
        this.relay = rsp.relay;
      }
    }
    
    public Builder albums_id(Integer albums_id)
    {
      this.albums_id = albums_id;
      return this;
    }
    
    public GetAlbumsGameBriefListRsp build()
    {
      return new GetAlbumsGameBriefListRsp(this);
    }
    
    /**
     * checkForNulls runs only in this setter; assigning the public game_list field directly skips
     * it, and so does Builder(rsp), which uses copyOf instead.
     */
    public Builder game_list(List<GameInfo> list)
    {
      this.game_list = checkForNulls(list);
      return this;
    }
    
    public Builder relay(Integer relay)
    {
      this.relay = relay;
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
