/*
 * Immutable Wire protobuf request whose fields identify a game, a client and an account, and can
 * also name a game area and a character in it. It has three REQUIRED fields (game id, uuid, client
 * type) and nine optional ones. Values flow from the nested Builder's chaining setters into
 * build(), which checks the three required fields before the private constructor copies all twelve
 * and passes the builder on to the Message base. The public constructor takes the same twelve
 * values in tag order with no check. Equality and a cached hash cover every field.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetDaysReq extends Message
{
  /**
   * String defaults are empty and numeric ones zero. The class never substitutes them, so an
   * optional field that was never set is null.
   */
  public static final String DEFAULT_ACCTYPE = "";
  public static final String DEFAULT_GAMEAREA_ACCTYPE = "";
  public static final String DEFAULT_GAMEAREA_CHARAC_ROLEID = "";
  public static final String DEFAULT_GAME_OPENID = "";
  public static final String DEFAULT_UUID = "";
  
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Long DEFAULT_BASE_UIN = Long.valueOf(0L);
  public static final Integer DEFAULT_GAME_AREAID = Integer.valueOf(0);
  /**
   * The nick name default is an empty ByteString, not null; it is a value for callers to fall back
   * on, since this class does not apply it.
   */
  public static final ByteString DEFAULT_GAME_NICK_NAME = ByteString.EMPTY;
  public static final Integer DEFAULT_GAMEAREA_CLIENT_TYPE = Integer.valueOf(0);
  public static final Long DEFAULT_GAMEAREA_CHARAC_NO = Long.valueOf(0L);
  
  /**
   * Tags 1 to 3 are REQUIRED and checked by Builder.build(); the public constructor does not check
   * them.
   */
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=1)
  public final Integer game_id;
  
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.STRING, tag=2)
  public final String uuid;
  
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=3)
  public final Integer client_type;
  
  @ProtoField(type=Message.Datatype.STRING, tag=4)
  public final String acctype;
  
  @ProtoField(type=Message.Datatype.STRING, tag=5)
  public final String game_openid;
  
  /**
   * base_uin is UINT64 in a Long, so values above 9223372036854775807 read as negative.
   */
  @ProtoField(type=Message.Datatype.UINT64, tag=6)
  public final Long base_uin;
  
  @ProtoField(type=Message.Datatype.UINT32, tag=7)
  public final Integer game_areaid;
  
  /**
   * Raw bytes with no charset applied here; any text decoding happens on the reading side.
   */
  @ProtoField(type=Message.Datatype.BYTES, tag=8)
  public final ByteString game_nick_name;
  
  /**
   * The gamearea_* fields (tags 9 to 12) are separate from client_type and acctype (tags 3 and 4),
   * and nothing here keeps the two sets consistent with each other.
   */
  @ProtoField(type=Message.Datatype.UINT32, tag=9)
  public final Integer gamearea_client_type;
  
  @ProtoField(type=Message.Datatype.STRING, tag=10)
  public final String gamearea_acctype;
  
  /**
   * gamearea_charac_no (UINT64) and gamearea_charac_roleid (STRING) are independent optional
   * fields, so a request can carry neither, one or both.
   */
  @ProtoField(type=Message.Datatype.UINT64, tag=11)
  public final Long gamearea_charac_no;
  
  @ProtoField(type=Message.Datatype.STRING, tag=12)
  public final String gamearea_charac_roleid;
  
  /**
   * Parameters follow tag order 1 to 12. Swapping two arguments of the same type, such as acctype
   * and game_openid, still compiles but puts the values in the wrong fields.
   */
  public GetDaysReq(Integer game_id, String uuid, Integer client_type, String acctype, String game_openid, Long base_uin, Integer game_areaid, ByteString game_nick_name, Integer gamearea_client_type, String gamearea_acctype, Long gamearea_charac_no, String gamearea_charac_roleid)
  {
    this.game_id = game_id;
    this.uuid = uuid;
    this.client_type = client_type;
    this.acctype = acctype;
    this.game_openid = game_openid;
    this.base_uin = base_uin;
    this.game_areaid = game_areaid;
    this.game_nick_name = game_nick_name;
    this.gamearea_client_type = gamearea_client_type;
    this.gamearea_acctype = gamearea_acctype;
    this.gamearea_charac_no = gamearea_charac_no;
    this.gamearea_charac_roleid = gamearea_charac_roleid;
  }
  
  /**
   * The private constructor copies the fields, then hands the builder to the Message base through
   * setBuilder.
   */
  private GetDaysReq(Builder builder)
  {
    this(builder.game_id, builder.uuid, builder.client_type, builder.acctype, builder.game_openid, builder.base_uin, builder.game_areaid, builder.game_nick_name, builder.gamearea_client_type, builder.gamearea_acctype, builder.gamearea_charac_no, builder.gamearea_charac_roleid);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetDaysReq)) {
      return false;
    }
    GetDaysReq o = (GetDaysReq)other;
    // Checks every field in declaration order with the inherited helper, and returns false at the
    // first mismatch.
    return (equals(game_id, o.game_id)) && (equals(uuid, o.uuid)) && (equals(client_type, o.client_type)) && (equals(acctype, o.acctype)) && (equals(game_openid, o.game_openid)) && (equals(base_uin, o.base_uin)) && (equals(game_areaid, o.game_areaid)) && (equals(game_nick_name, o.game_nick_name)) && (equals(gamearea_client_type, o.gamearea_client_type)) && (equals(gamearea_acctype, o.gamearea_acctype)) && (equals(gamearea_charac_no, o.gamearea_charac_no)) && (equals(gamearea_charac_roleid, o.gamearea_charac_roleid));
  }
  
  @Override
  public int hashCode()
  {
    int result = hashCode;
    if (result == 0)
    {
      // Example: game_id 1, uuid null and client_type 2 give 1, then 37, then 37*37+2 = 1371; the
      // nine later fields keep multiplying by 37, and overflow wraps.
      result = game_id != null ? game_id.hashCode() : 0;
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (acctype != null ? acctype.hashCode() : 0);
      result = result * 37 + (game_openid != null ? game_openid.hashCode() : 0);
      result = result * 37 + (base_uin != null ? base_uin.hashCode() : 0);
      result = result * 37 + (game_areaid != null ? game_areaid.hashCode() : 0);
      result = result * 37 + (game_nick_name != null ? game_nick_name.hashCode() : 0);
      result = result * 37 + (gamearea_client_type != null ? gamearea_client_type.hashCode() : 0);
      result = result * 37 + (gamearea_acctype != null ? gamearea_acctype.hashCode() : 0);
      result = result * 37 + (gamearea_charac_no != null ? gamearea_charac_no.hashCode() : 0);
      result = result * 37 + (gamearea_charac_roleid != null ? gamearea_charac_roleid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  /**
   * Mutable builder with public fields mirroring the message. It is not thread-safe, and its
   * values are copied into the message only when build() is called.
   */
  public static final class Builder
    extends Message.Builder<GetDaysReq>
  {
    public Integer game_id;
    public String uuid;
    public Integer client_type;
    public String acctype;
    public String game_openid;
    public Long base_uin;
    public Integer game_areaid;
    public ByteString game_nick_name;
    public Integer gamearea_client_type;
    public String gamearea_acctype;
    public Long gamearea_charac_no;
    public String gamearea_charac_roleid;
    
    public Builder() {}
    
    /**
     * Copies every field from an existing request so a variant can be built; a null request leaves
     * all twelve fields null.
     */
    public Builder(GetDaysReq message)
    {
      super(message);
      if (message == null) {
        return;
      }
      game_id = message.game_id;
      uuid = message.uuid;
      client_type = message.client_type;
      acctype = message.acctype;
      game_openid = message.game_openid;
      base_uin = message.base_uin;
      game_areaid = message.game_areaid;
      game_nick_name = message.game_nick_name;
      gamearea_client_type = message.gamearea_client_type;
      gamearea_acctype = message.gamearea_acctype;
      gamearea_charac_no = message.gamearea_charac_no;
      gamearea_charac_roleid = message.gamearea_charac_roleid;
    }
    
    /**
     * Each setter assigns its argument, null included, and returns this for chaining.
     */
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
    
    public Builder acctype(String acctype)
    {
      this.acctype = acctype;
      return this;
    }
    
    public Builder game_openid(String game_openid)
    {
      this.game_openid = game_openid;
      return this;
    }
    
    public Builder base_uin(Long base_uin)
    {
      this.base_uin = base_uin;
      return this;
    }
    
    public Builder game_areaid(Integer game_areaid)
    {
      this.game_areaid = game_areaid;
      return this;
    }
    
    public Builder game_nick_name(ByteString game_nick_name)
    {
      this.game_nick_name = game_nick_name;
      return this;
    }
    
    public Builder gamearea_client_type(Integer gamearea_client_type)
    {
      this.gamearea_client_type = gamearea_client_type;
      return this;
    }
    
    public Builder gamearea_acctype(String gamearea_acctype)
    {
      this.gamearea_acctype = gamearea_acctype;
      return this;
    }
    
    public Builder gamearea_charac_no(Long gamearea_charac_no)
    {
      this.gamearea_charac_no = gamearea_charac_no;
      return this;
    }
    
    public Builder gamearea_charac_roleid(String gamearea_charac_roleid)
    {
      this.gamearea_charac_roleid = gamearea_charac_roleid;
      return this;
    }
    
    @Override
    public GetDaysReq build()
    {
      // Fails before construction if game_id, uuid or client_type is still null, so a GetDaysReq
      // from this path always has its three required identifiers.
      checkRequiredFields();
      return new GetDaysReq(this);
    }
  }
}
