/*
 * Immutable protobuf message on the Wire runtime holding the result of a lottery call: a required
 * signed result code, optional copies of game, client and account identity, a month state and an
 * opaque words payload. Instances come either from the public eleven-argument constructor or from
 * the nested Builder, whose build() checks required fields before it hands off to the private
 * constructor. Equality and a lazily cached hash cover all eleven fields, so two responses with
 * the same field values are interchangeable as map or set keys.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class DoLotteryRsp extends Message
{
  /**
   * Zero and empty defaults for the fields. Nothing in this class applies them, so a field left
   * unset reads as null, not as its default.
   */
  public static final String DEFAULT_ACCTYPE = "";
  public static final String DEFAULT_GAME_OPENID = "";
  public static final String DEFAULT_UUID = "";
  
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Long DEFAULT_BASE_UIN = Long.valueOf(0L);
  public static final Integer DEFAULT_GAME_AREAID = Integer.valueOf(0);
  /**
   * The nick name and words are BYTES held as ByteString, so this class applies no character set
   * to them; turning them into text is up to the reader.
   */
  public static final ByteString DEFAULT_GAME_NICK_NAME = ByteString.EMPTY;
  public static final Integer DEFAULT_MONTH_STATE = Integer.valueOf(0);
  public static final ByteString DEFAULT_WORDS = ByteString.EMPTY;
  
  /**
   * Tag numbers are each field's wire identity and must match the peer's schema. result is the
   * only REQUIRED field, and it is signed INT32, unlike the UINT32 fields below.
   */
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.INT32, tag=1)
  public final Integer result;
  
  /**
   * UINT32 values travel in a Java Integer, so anything above 2147483647 shows up negative; for
   * example, 4294967295 reads as -1.
   */
  @ProtoField(type=Message.Datatype.UINT32, tag=2)
  public final Integer game_id;
  
  @ProtoField(type=Message.Datatype.STRING, tag=3)
  public final String uuid;
  
  @ProtoField(type=Message.Datatype.UINT32, tag=4)
  public final Integer client_type;
  
  @ProtoField(type=Message.Datatype.STRING, tag=5)
  public final String acctype;
  
  @ProtoField(type=Message.Datatype.STRING, tag=6)
  public final String game_openid;
  
  /**
   * UINT64 in a Long wraps the same way above 9223372036854775807.
   */
  @ProtoField(type=Message.Datatype.UINT64, tag=7)
  public final Long base_uin;
  
  @ProtoField(type=Message.Datatype.UINT32, tag=8)
  public final Integer game_areaid;
  
  @ProtoField(type=Message.Datatype.BYTES, tag=9)
  public final ByteString game_nick_name;
  
  @ProtoField(type=Message.Datatype.UINT32, tag=10)
  public final Integer month_state;
  
  @ProtoField(type=Message.Datatype.BYTES, tag=11)
  public final ByteString words;
  
  /**
   * Assigns the arguments as given with no required-field check, so a message built this way can
   * have a null result; only Builder.build() enforces it.
   */
  public DoLotteryRsp(Integer result, Integer game_id, String uuid, Integer client_type, String acctype, String game_openid, Long base_uin, Integer game_areaid, ByteString game_nick_name, Integer month_state, ByteString words)
  {
    this.result = result;
    this.game_id = game_id;
    this.uuid = uuid;
    this.client_type = client_type;
    this.acctype = acctype;
    this.game_openid = game_openid;
    this.base_uin = base_uin;
    this.game_areaid = game_areaid;
    this.game_nick_name = game_nick_name;
    this.month_state = month_state;
    this.words = words;
  }
  
  /**
   * After the fields are copied, setBuilder passes the builder to the Message base, which can then
   * keep any state the builder carries beyond these named fields.
   */
  private DoLotteryRsp(Builder builder)
  {
    this(builder.result, builder.game_id, builder.uuid, builder.client_type, builder.acctype, builder.game_openid, builder.base_uin, builder.game_areaid, builder.game_nick_name, builder.month_state, builder.words);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DoLotteryRsp)) {
      return false;
    }
    DoLotteryRsp o = (DoLotteryRsp)other;
    // Compares fields in declaration order through the inherited two-argument equals helper, and
    // stops at the first mismatch.
    return (equals(result, o.result)) && (equals(game_id, o.game_id)) && (equals(uuid, o.uuid)) && (equals(client_type, o.client_type)) && (equals(acctype, o.acctype)) && (equals(game_openid, o.game_openid)) && (equals(base_uin, o.base_uin)) && (equals(game_areaid, o.game_areaid)) && (equals(game_nick_name, o.game_nick_name)) && (equals(month_state, o.month_state)) && (equals(words, o.words));
  }
  
  @Override
  public int hashCode()
  {
    // hashCode is the inherited cache field, and 0 means not yet computed. A message whose fields
    // happen to hash to 0 is therefore recomputed on every call, which costs time but gives the
    // same answer because the fields are final.
    int result = hashCode;
    if (result == 0)
    {
      // Each null field adds 0. For example, result 2 and game_id 5 give 2*37+5 = 79 after two
      // steps, then the total is multiplied by 37 for each later field; int overflow simply wraps.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (acctype != null ? acctype.hashCode() : 0);
      result = result * 37 + (game_openid != null ? game_openid.hashCode() : 0);
      result = result * 37 + (base_uin != null ? base_uin.hashCode() : 0);
      result = result * 37 + (game_areaid != null ? game_areaid.hashCode() : 0);
      result = result * 37 + (game_nick_name != null ? game_nick_name.hashCode() : 0);
      result = result * 37 + (month_state != null ? month_state.hashCode() : 0);
      result = result * 37 + (words != null ? words.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  /**
   * Mutable, unsynchronized staging area. Its public fields can be set directly or through the
   * chaining setters, and build() turns them into an immutable message.
   */
  public static final class Builder
    extends Message.Builder<DoLotteryRsp>
  {
    public Integer result;
    public Integer game_id;
    public String uuid;
    public Integer client_type;
    public String acctype;
    public String game_openid;
    public Long base_uin;
    public Integer game_areaid;
    public ByteString game_nick_name;
    public Integer month_state;
    public ByteString words;
    
    public Builder() {}
    
    /**
     * Seeds the builder from an existing message so a copy can be edited. With a null message it
     * returns after the base constructor, leaving every field null.
     */
    public Builder(DoLotteryRsp message)
    {
      super(message);
      if (message == null) {
        return;
      }
      result = message.result;
      game_id = message.game_id;
      uuid = message.uuid;
      client_type = message.client_type;
      acctype = message.acctype;
      game_openid = message.game_openid;
      base_uin = message.base_uin;
      game_areaid = message.game_areaid;
      game_nick_name = message.game_nick_name;
      month_state = message.month_state;
      words = message.words;
    }
    
    /**
     * Each setter stores its argument, null included, and returns this for chaining; passing null
     * clears the field.
     */
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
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
    
    public Builder month_state(Integer month_state)
    {
      this.month_state = month_state;
      return this;
    }
    
    public Builder words(ByteString words)
    {
      this.words = words;
      return this;
    }
    
    @Override
    public DoLotteryRsp build()
    {
      // Runs the Wire base check before construction, so a missing result stops the build instead
      // of producing a response without its required code.
      checkRequiredFields();
      return new DoLotteryRsp(this);
    }
  }
}
