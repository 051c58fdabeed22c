/*
 * Immutable Wire protobuf request for a sign-in, holding three REQUIRED fields: game id, uuid and
 * client type. The nested Builder collects them, and build() checks all three before the private
 * constructor copies them; the public constructor skips that check. Equality and a cached hash
 * cover the three values.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class DoSignInTodayReq extends Message
{
  public static final String DEFAULT_UUID = "";
  
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  
  /**
   * All three fields are REQUIRED, so build() rejects a builder where any of them is null. game_id
   * and client_type are UINT32 held in Integer and read as negative above 2147483647.
   */
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=1)
  public final Integer game_id;
  
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.STRING, tag=2)
  public final String uuid;
  
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=3)
  public final Integer client_type;
  
  public DoSignInTodayReq(Integer game_id, String uuid, Integer client_type)
  {
    this.game_id = game_id;
    this.uuid = uuid;
    this.client_type = client_type;
  }
  
  private DoSignInTodayReq(Builder builder)
  {
    this(builder.game_id, builder.uuid, builder.client_type);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DoSignInTodayReq)) {
      return false;
    }
    DoSignInTodayReq o = (DoSignInTodayReq)other;
    return (equals(game_id, o.game_id)) && (equals(uuid, o.uuid)) && (equals(client_type, o.client_type));
  }
  
  @Override
  public int hashCode()
  {
    int result = hashCode;
    if (result == 0)
    {
      // Worked example: game_id 2, uuid null and client_type 3 give 2, then 2*37+0 = 74, then
      // 74*37+3 = 2741, which is then cached.
      result = game_id != null ? game_id.hashCode() : 0;
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<DoSignInTodayReq>
  {
    public Integer game_id;
    public String uuid;
    public Integer client_type;
    
    public Builder() {}
    
    /**
     * Copies an existing request for editing. With null it stops after the base constructor, so
     * all three fields stay null and build() rejects the builder until they are set.
     */
    public Builder(DoSignInTodayReq message)
    {
      super(message);
      if (message == null) {
        return;
      }
      game_id = message.game_id;
      uuid = message.uuid;
      client_type = message.client_type;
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
    
    @Override
    public DoSignInTodayReq build()
    {
      // Validates the three required fields before the private constructor copies them and
      // attaches the builder.
      checkRequiredFields();
      return new DoSignInTodayReq(this);
    }
  }
}
