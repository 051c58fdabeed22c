/*
 * Immutable request message carrying a game id, a uuid string and a client type, all three marked
 * REQUIRED. Callers fill a Builder, whose build checks the required fields and then passes its
 * values to the private constructor. Equality and hashing compare only those three fields, and the
 * hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CheckSignInStateReq
  extends Message
{
  /**
   * These zero and empty defaults are never applied by the constructors, so an unset field stays
   * null.
   */
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final String DEFAULT_UUID = "";
  /**
   * Declaration order differs from tag order; the tag numbers fix the encoded layout, and a UINT32
   * value above 2147483647 shows up in the Integer as a negative number.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer client_type;
  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer game_id;
  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String uuid;
  
  /**
   * Arguments follow tag order 1 to 3; unlike build, this constructor performs no required-field
   * check, so it accepts nulls.
   */
  public CheckSignInStateReq(Integer game_id, String uuid, Integer client_type)
  {
    this.game_id = game_id;
    this.uuid = uuid;
    this.client_type = client_type;
  }
  
  private CheckSignInStateReq(Builder builder)
  {
    this(builder.game_id, builder.uuid, builder.client_type);
    // Hands the builder to the base class after the fields are set, so whatever the base keeps
    // from the builder travels with the message.
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    boolean same = true;
    if (other == this) {
      return true;
    }
    if (!(other instanceof CheckSignInStateReq)) {
      return false;
    }
    other = (CheckSignInStateReq)other;
    // The || chain stops at the first differing field; all three must match for the result to stay
    // true.
    if ((!equals(this.game_id, ((CheckSignInStateReq)other).game_id)) || (!equals(this.uuid, ((CheckSignInStateReq)other).uuid)) || (!equals(this.client_type, ((CheckSignInStateReq)other).client_type))) {
      same = false;
    }
    return same;
  }
  
  public int hashCode()
  {
    // Zero marks an uncached hash, so a hash that works out to 0 is recomputed on every call.
    // Example: game_id 1, uuid null, client_type 2 gives 1*37=37, then (0+37)*37=1369, then
    // 1369+2=1371.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = (this.game_id != null ? this.game_id.hashCode() : 0) * 37;
      hash = ((this.uuid != null ? this.uuid.hashCode() : 0) + hash) * 37;
      hash += this.client_type != null ? this.client_type.hashCode() : 0;
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<CheckSignInStateReq>
  {
    public Integer client_type;
    public Integer game_id;
    public String uuid;
    
    public Builder() {}
    
    /**
     * Copies an existing message so it can be changed and rebuilt; a null message leaves every
     * field null.
     */
    public Builder(CheckSignInStateReq message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.game_id = message.game_id;
      this.uuid = message.uuid;
      this.client_type = message.client_type;
    }
    
    public CheckSignInStateReq build()
    {
      // Runs before construction, so a builder missing any REQUIRED field fails here instead of
      // producing a message with nulls.
      checkRequiredFields();
      return new CheckSignInStateReq(this);
    }
    
    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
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
  }
}
