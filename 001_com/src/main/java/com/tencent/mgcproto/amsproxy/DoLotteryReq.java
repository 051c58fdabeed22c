/*
 * Immutable request message for a lottery call with thirteen fields. game_id, uuid and client_type
 * are REQUIRED, and the rest are optional: account type, openid, a base uin, area id, a raw-byte
 * nickname, month state and a group of gamearea_ fields. Values enter through the public
 * constructor or through Builder, whose build checks the required three before calling the private
 * constructor. equals and hashCode both walk all thirteen fields in tag order, and the hash is
 * cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class DoLotteryReq
  extends Message
{
  /**
   * Defaults are split between inline initializers and the static block below. Both run in textual
   * order during class initialization, so every constant is set before outside code reads it. None
   * of them is applied by the constructors.
   */
  public static final String DEFAULT_ACCTYPE = "";
  public static final Long DEFAULT_BASE_UIN = Long.valueOf(0L);
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Long DEFAULT_GAMEAREA_CHARAC_NO;
  public static final String DEFAULT_GAMEAREA_CHARAC_ROLEID = "";
  public static final String DEFAULT_GAMEAREA_ACCTYPE;
  public static final Integer DEFAULT_GAMEAREA_CLIENT_TYPE;
  public static final Integer DEFAULT_GAME_AREAID;
  public static final String DEFAULT_GAME_OPENID;
  public static final Integer DEFAULT_GAME_ID;
  /**
   * The nickname default is an empty ByteString rather than an empty String, matching the BYTES
   * field type.
   */
  public static final ByteString DEFAULT_GAME_NICK_NAME = ByteString.EMPTY;
  public static final Integer DEFAULT_MONTH_STATE;
  public static final String DEFAULT_UUID = "";
  /**
   * Field declaration order is unrelated to tag order; tags 1 through 13 fix the encoding and the
   * constructor's parameter order.
   */
  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public final String game_openid;
  /**
   * A UINT64 is held in a signed Long, so values of 2^63 and above appear negative in Java;
   * gamearea_charac_no below behaves the same way.
   */
  @ProtoField(tag=6, type=Message.Datatype.UINT64)
  public final Long base_uin;
  @ProtoField(tag=7, type=Message.Datatype.UINT32)
  public final Integer game_areaid;
  @ProtoField(tag=9, type=Message.Datatype.UINT32)
  public final Integer month_state;
  /**
   * One of the three REQUIRED fields; the other two are uuid and client_type, and only build
   * enforces their presence.
   */
  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer game_id;
  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String acctype;
  @ProtoField(tag=11, type=Message.Datatype.STRING)
  public final String gamearea_acctype;
  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String uuid;
  @ProtoField(tag=3, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer client_type;
  @ProtoField(tag=10, type=Message.Datatype.UINT32)
  public final Integer gamearea_client_type;
  @ProtoField(tag=12, type=Message.Datatype.UINT64)
  public final Long gamearea_charac_no;
  /**
   * Kept as raw bytes rather than a String, so no charset is assumed; okio ByteString compares and
   * hashes by content, which is what equals and hashCode rely on.
   */
  @ProtoField(tag=8, type=Message.Datatype.BYTES)
  public final ByteString game_nick_name;
  @ProtoField(tag=13, type=Message.Datatype.STRING)
  public final String gamearea_charac_roleid;
  
  /**
   * Assigns the seven constants declared without initializers. Each is final, so each must be
   * assigned exactly once, here.
   */
  static
  {
    DEFAULT_GAMEAREA_CLIENT_TYPE = Integer.valueOf(0);
    DEFAULT_GAME_AREAID = Integer.valueOf(0);
    DEFAULT_GAMEAREA_CHARAC_NO = Long.valueOf(0L);
    DEFAULT_GAME_ID = Integer.valueOf(0);
    DEFAULT_GAME_OPENID = "";
    DEFAULT_GAMEAREA_ACCTYPE = "";
    DEFAULT_MONTH_STATE = Integer.valueOf(0);
  }
  
  /**
   * Takes its arguments in tag order 1 to 13. With five Integer, five String and two Long
   * parameters, swapping two of the same type compiles without complaint, which the named Builder
   * setters avoid. No required-field check happens here, so nulls are accepted.
   */
  public DoLotteryReq(Integer game_id, String uuid, Integer client_type, String acctype, String game_openid, Long base_uin, Integer game_areaid, ByteString game_nick_name, Integer month_state, Integer gamearea_client_type, String gamearea_acctype, Long gamearea_charac_no, String gamearea_charac_roleid)
  {
    this.game_id = game_id;
    this.uuid = uuid;
    this.client_type = client_type;
    this.acctype = acctype;
    this.game_openid = game_openid;
    this.base_uin = base_uin;
    this.game_areaid = game_areaid;
    this.game_nick_name = game_nick_name;
    this.month_state = month_state;
    this.gamearea_client_type = gamearea_client_type;
    this.gamearea_acctype = gamearea_acctype;
    this.gamearea_charac_no = gamearea_charac_no;
    this.gamearea_charac_roleid = gamearea_charac_roleid;
  }
  
  private DoLotteryReq(Builder builder)
  {
    // Must keep the same argument order as the public constructor; a mismatch would move a value
    // into another field of the same type without any error.
    this(builder.game_id, builder.uuid, builder.client_type, builder.acctype, builder.game_openid, builder.base_uin, builder.game_areaid, builder.game_nick_name, builder.month_state, builder.gamearea_client_type, builder.gamearea_acctype, builder.gamearea_charac_no, builder.gamearea_charac_roleid);
    // Passes the builder to the base class only after every field is assigned.
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    boolean same = true;
    if (other == this) {
      return true;
    }
    if (!(other instanceof DoLotteryReq)) {
      return false;
    }
    other = (DoLotteryReq)other;
    // Checks the fields in tag order and stops at the first one that differs; all thirteen must
    // match for true.
    if ((!equals(this.game_id, ((DoLotteryReq)other).game_id)) || (!equals(this.uuid, ((DoLotteryReq)other).uuid)) || (!equals(this.client_type, ((DoLotteryReq)other).client_type)) || (!equals(this.acctype, ((DoLotteryReq)other).acctype)) || (!equals(this.game_openid, ((DoLotteryReq)other).game_openid)) || (!equals(this.base_uin, ((DoLotteryReq)other).base_uin)) || (!equals(this.game_areaid, ((DoLotteryReq)other).game_areaid)) || (!equals(this.game_nick_name, ((DoLotteryReq)other).game_nick_name)) || (!equals(this.month_state, ((DoLotteryReq)other).month_state)) || (!equals(this.gamearea_client_type, ((DoLotteryReq)other).gamearea_client_type)) || (!equals(this.gamearea_acctype, ((DoLotteryReq)other).gamearea_acctype)) || (!equals(this.gamearea_charac_no, ((DoLotteryReq)other).gamearea_charac_no)) || (!equals(this.gamearea_charac_roleid, ((DoLotteryReq)other).gamearea_charac_roleid))) {
      same = false;
    }
    return same;
  }
  
  public int hashCode()
  {
    // Zero means not yet computed, so a hash that truly equals 0 is recomputed on each call.
    // Example: with only gamearea_charac_no 2 set, every step stays 0 until (2+0)*37=74, and the
    // null roleid adds 0, giving 74. An earlier field such as game_id is scaled by 37^12 and wraps
    // around int.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = (this.game_id != null ? this.game_id.hashCode() : 0) * 37;
      hash = ((this.uuid != null ? this.uuid.hashCode() : 0) + hash) * 37;
      hash = ((this.client_type != null ? this.client_type.hashCode() : 0) + hash) * 37;
      hash = ((this.acctype != null ? this.acctype.hashCode() : 0) + hash) * 37;
      hash = ((this.game_openid != null ? this.game_openid.hashCode() : 0) + hash) * 37;
      hash = ((this.base_uin != null ? this.base_uin.hashCode() : 0) + hash) * 37;
      hash = ((this.game_areaid != null ? this.game_areaid.hashCode() : 0) + hash) * 37;
      hash = ((this.game_nick_name != null ? this.game_nick_name.hashCode() : 0) + hash) * 37;
      hash = ((this.month_state != null ? this.month_state.hashCode() : 0) + hash) * 37;
      hash = ((this.gamearea_client_type != null ? this.gamearea_client_type.hashCode() : 0) + hash) * 37;
      hash = ((this.gamearea_acctype != null ? this.gamearea_acctype.hashCode() : 0) + hash) * 37;
      hash = ((this.gamearea_charac_no != null ? this.gamearea_charac_no.hashCode() : 0) + hash) * 37;
      hash += this.gamearea_charac_roleid != null ? this.gamearea_charac_roleid.hashCode() : 0;
      this.hashCode = hash;
    }
    return hash;
  }
  
  /**
   * Mutable holder whose setters store whatever they are given, null included, and return this for
   * chaining; the three REQUIRED fields are checked only when build runs.
   */
  public static final class Builder
    extends Message.Builder<DoLotteryReq>
  {
    public String acctype;
    public Long base_uin;
    public Integer client_type;
    public Integer game_areaid;
    public Integer game_id;
    public ByteString game_nick_name;
    public String game_openid;
    public Integer gamearea_client_type;
    public Long gamearea_charac_no;
    public String gamearea_acctype;
    public String gamearea_charac_roleid;
    public Integer month_state;
    public String uuid;
    
    public Builder() {}
    
    /**
     * Copies all thirteen fields from an existing request so it can be changed and rebuilt; a null
     * message leaves every field null.
     */
    public Builder(DoLotteryReq message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.game_id = message.game_id;
      this.uuid = message.uuid;
      this.client_type = message.client_type;
      this.acctype = message.acctype;
      this.game_openid = message.game_openid;
      this.base_uin = message.base_uin;
      this.game_areaid = message.game_areaid;
      this.game_nick_name = message.game_nick_name;
      this.month_state = message.month_state;
      this.gamearea_client_type = message.gamearea_client_type;
      this.gamearea_acctype = message.gamearea_acctype;
      this.gamearea_charac_no = message.gamearea_charac_no;
      this.gamearea_charac_roleid = message.gamearea_charac_roleid;
    }
    
    public DoLotteryReq build()
    {
      // Rejects a builder missing game_id, uuid or client_type before the private constructor
      // runs, unlike the public constructor, which checks nothing.
      checkRequiredFields();
      return new DoLotteryReq(this);
    }
    
    public Builder acctype(String acctype)
    {
      this.acctype = acctype;
      return this;
    }
    
    public Builder base_uin(Long base_uin)
    {
      this.base_uin = base_uin;
      return this;
    }
    
    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }
    
    public Builder game_areaid(Integer game_areaid)
    {
      this.game_areaid = game_areaid;
      return this;
    }
    
    public Builder game_id(Integer game_id)
    {
      this.game_id = game_id;
      return this;
    }
    
    /**
     * Stores the given ByteString reference; pass ByteString.EMPTY rather than null if an empty
     * nickname is meant, since null and empty compare unequal in equals.
     */
    public Builder game_nick_name(ByteString game_nick_name)
    {
      this.game_nick_name = game_nick_name;
      return this;
    }
    
    public Builder game_openid(String game_openid)
    {
      this.game_openid = game_openid;
      return this;
    }
    
    public Builder gamearea_acctype(String gamearea_acctype)
    {
      this.gamearea_acctype = gamearea_acctype;
      return this;
    }
    
    /**
     * Takes a Long for this UINT64 field, so unsigned values past Long.MAX_VALUE must be passed as
     * their negative two's-complement equivalent.
     */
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
    
    public Builder gamearea_client_type(Integer gamearea_client_type)
    {
      this.gamearea_client_type = gamearea_client_type;
      return this;
    }
    
    /**
     * month_state is optional here; leaving it unset keeps null, not DEFAULT_MONTH_STATE.
     */
    public Builder month_state(Integer month_state)
    {
      this.month_state = month_state;
      return this;
    }
    
    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
