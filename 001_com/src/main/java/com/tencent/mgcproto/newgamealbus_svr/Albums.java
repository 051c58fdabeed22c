/*
 * Protobuf message for an album: a numeric id, three byte-string fields, a game count and a
 * repeated list of GameInfo messages, all held in final fields. Instances come from the public
 * constructor or from Builder.build, which passes the builder's fields to that constructor and
 * then calls setBuilder. equals and hashCode cover all six fields, and the hash is cached in the
 * inherited hashCode field. Builder(Albums) seeds a builder from an existing message so that a
 * changed copy can be built.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class Albums
  extends Message
{
  /**
   * The constructor never applies these DEFAULT_ constants: a field the caller leaves null stays
   * null in the message, so a caller that wants a default must apply it itself.
   */
  public static final Integer DEFAULT_ALBUMS_ID = Integer.valueOf(0);
  
  public static final ByteString DEFAULT_DESC;
  
  public static final List<GameInfo> DEFAULT_GAME_LIST;
  
  public static final Integer DEFAULT_GAME_NUM;
  
  public static final ByteString DEFAULT_NAME;
  
  public static final ByteString DEFAULT_PIC_URL;
  
  /**
   * Tag numbers, not declaration order, identify each field on the wire, so they must stay
   * unchanged for peers that exchange this message.
   */
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer albums_id;
  
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString desc;
  
  @ProtoField(label=Message.Label.REPEATED, tag=6, messageType = GameInfo.class)
  public final List<GameInfo> game_list;
  
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer game_num;
  
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString name;
  
  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString pic_url;
  
  static
  {
    DEFAULT_GAME_NUM = Integer.valueOf(0);
    DEFAULT_NAME = ByteString.EMPTY;
    DEFAULT_DESC = ByteString.EMPTY;
    DEFAULT_PIC_URL = ByteString.EMPTY;
    DEFAULT_GAME_LIST = Collections.emptyList();
  }
  
  private Albums(Builder builder)
  {
    this(builder.albums_id, builder.name, builder.desc, builder.pic_url, builder.game_num, builder.game_list);
    setBuilder(builder);
  }
  
  /**
   * Assigns values as given, with no null or range checks; only game_list goes through
   * immutableCopyOf instead of being assigned directly.
   */
  public Albums(Integer albums_id, ByteString name, ByteString desc, ByteString pic_url, Integer game_num, List<GameInfo> list)
  {
    this.albums_id = albums_id;
    this.name = name;
    this.desc = desc;
    this.pic_url = pic_url;
    this.game_num = game_num;
    this.game_list = immutableCopyOf(list);
  }
  
  public boolean equals(Object other)
  {
    boolean same = true;
    if (other == this) {
      return same;
    }
    if (!(other instanceof Albums)) {
      same = false;
    } else {
      // Compares fields in tag order and stops at the first mismatch; only the six proto fields
      // count, not the builder reference or the cached hash.
      if (!equals(this.albums_id, ((Albums)other).albums_id) || !equals(this.name, ((Albums)other).name) || !equals(this.desc, ((Albums)other).desc) || !equals(this.pic_url, ((Albums)other).pic_url) || !equals(this.game_num, ((Albums)other).game_num) || !equals(this.game_list, ((Albums)other).game_list)) {
        same = false;
      }
    }
    return same;
  }
  
  public int hashCode()
  {
    // Zero marks the hash as not yet computed, so a hash that really works out to 0 is recomputed
    // on every call. Example: with only albums_id = 5 set the steps give 5, 185, 6845, 253265 and
    // 9370805, then 9370805 * 37 + 1 = 346719786, where the final 1 comes from the null game_list.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = this.albums_id != null ? this.albums_id.hashCode() : 0;
      hash = hash * 37 + (this.name != null ? this.name.hashCode() : 0);
      hash = hash * 37 + (this.desc != null ? this.desc.hashCode() : 0);
      hash = hash * 37 + (this.pic_url != null ? this.pic_url.hashCode() : 0);
      hash = hash * 37 + (this.game_num != null ? this.game_num.hashCode() : 0);
      hash = hash * 37 + (this.game_list != null ? this.game_list.hashCode() : 1);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<Albums>
  {
    public Integer albums_id;
    
    public ByteString desc;
    
    public List<GameInfo> game_list;
    
    public Integer game_num;
    
    public ByteString name;
    
    public ByteString pic_url;
    
    public Builder() {}
    
    public Builder(Albums albums)
    {
      super(albums);
      if (albums != null)
      {
        this.albums_id = albums.albums_id;
        this.name = albums.name;
        this.desc = albums.desc;
        this.pic_url = albums.pic_url;
        this.game_num = albums.game_num;
        this.game_list = Albums.copyOf(albums.game_list);
      }
    }
    
    public Builder albums_id(Integer albums_id)
    {
      this.albums_id = albums_id;
      return this;
    }
    
    public Albums build()
    {
      return new Albums(this);
    }
    
    public Builder desc(ByteString desc)
    {
      this.desc = desc;
      return this;
    }
    
    public Builder game_list(List<GameInfo> list)
    {
      // The setter passes the list through checkForNulls, while assigning the public field
      // directly skips that step.
      this.game_list = checkForNulls(list);
      return this;
    }
    
    public Builder game_num(Integer game_num)
    {
      this.game_num = game_num;
      return this;
    }
    
    public Builder name(ByteString name)
    {
      this.name = name;
      return this;
    }
    
    public Builder pic_url(ByteString pic_url)
    {
      this.pic_url = pic_url;
      return this;
    }
  }
}
