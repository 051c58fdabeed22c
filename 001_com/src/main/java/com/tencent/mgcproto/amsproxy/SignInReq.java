/*
 * Holds one sign-in request as an immutable protobuf message with twelve tagged fields, three of
 * them required (game_id, uuid, client_type). Callers fill the nested Builder through chained
 * setters, or seed it from an existing request, and then call build(). build() runs
 * checkRequiredFields and passes the builder to the private constructor. equals and hashCode both
 * cover every field, and hashCode caches its result in the inherited hashCode field.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SignInReq extends Message
{
  /**
   * Each field has a default kept as a public constant, but the constructors store whatever value
   * they are given, including null, and do not substitute these.
   */
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final String DEFAULT_UUID = "";
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final String DEFAULT_ACCTYPE = "";
  public static final String DEFAULT_GAME_OPENID = "";
  public static final Long DEFAULT_BASE_UIN = Long.valueOf(0L);
  public static final Integer DEFAULT_GAME_AREAID = Integer.valueOf(0);
  public static final ByteString DEFAULT_GAME_NICK_NAME = ByteString.EMPTY;
  public static final Integer DEFAULT_GAMEAREA_CLIENT_TYPE = Integer.valueOf(0);
  public static final String DEFAULT_GAMEAREA_ACCTYPE = "";
  public static final Long DEFAULT_GAMEAREA_CHARAC_NO = Long.valueOf(0L);
  public static final String DEFAULT_GAMEAREA_CHARAC_ROLEID = "";

  /**
   * Fields are declared alphabetically, but the tag numbers fix each field's wire identity, and
   * the constructor parameters follow tag order 1 through 12.
   */
  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String acctype;

  /**
   * UINT64 is held in a signed Long, so unsigned values of 2^63 or more read as negative in Java.
   */
  @ProtoField(tag=6, type=Message.Datatype.UINT64)
  public final Long base_uin;

  /**
   * This field and the other two marked REQUIRED are checked by build() before construction; the
   * public constructor skips that check.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer client_type;

  /**
   * UINT32 is held in a signed Integer, so values from 2^31 up appear negative; for example,
   * 4294967295 reads as -1.
   */
  @ProtoField(tag=7, type=Message.Datatype.UINT32)
  public final Integer game_areaid;

  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer game_id;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public final String game_openid;

  /**
   * The nickname is raw bytes rather than a string, so whoever fills it decides the text encoding.
   */
  @ProtoField(tag=8, type=Message.Datatype.BYTES)
  public final ByteString game_nick_name;

  @ProtoField(tag=9, type=Message.Datatype.UINT32)
  public final Integer gamearea_client_type;

  @ProtoField(tag=10, type=Message.Datatype.STRING)
  public final String gamearea_acctype;

  @ProtoField(tag=11, type=Message.Datatype.UINT64)
  public final Long gamearea_charac_no;

  @ProtoField(tag=12, type=Message.Datatype.STRING)
  public final String gamearea_charac_roleid;

  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String uuid;

  /**
   * Only build() calls this constructor; setBuilder runs after every field has been copied from
   * the builder.
   */
  private SignInReq(Builder builder)
  {
    this(builder.game_id, builder.uuid, builder.client_type, builder.acctype, builder.game_openid, builder.base_uin, builder.game_areaid, builder.game_nick_name, builder.gamearea_client_type, builder.gamearea_acctype, builder.gamearea_charac_no, builder.gamearea_charac_roleid);
    setBuilder(builder);
  }

  /**
   * Arguments are positional in tag order, not declaration order, so swapping two String arguments
   * such as acctype and game_openid still compiles.
   */
  public SignInReq(Integer game_id, String uuid, Integer client_type, String acctype, String game_openid, Long base_uin, Integer game_areaid, ByteString game_nick_name, Integer gamearea_client_type, String gamearea_acctype, Long gamearea_charac_no, String gamearea_charac_roleid)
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
   * Identity returns true at once, and anything that is not a SignInReq returns false. Otherwise
   * all twelve fields are compared pairwise, stopping at the first mismatch.
   */
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SignInReq))
      return false;
    SignInReq req = (SignInReq)other;
    return (equals(this.game_id, req.game_id)) && (equals(this.uuid, req.uuid)) && (equals(this.client_type, req.client_type)) && (equals(this.acctype, req.acctype)) && (equals(this.game_openid, req.game_openid)) && (equals(this.base_uin, req.base_uin)) && (equals(this.game_areaid, req.game_areaid)) && (equals(this.game_nick_name, req.game_nick_name)) && (equals(this.gamearea_client_type, req.gamearea_client_type)) && (equals(this.gamearea_acctype, req.gamearea_acctype)) && (equals(this.gamearea_charac_no, req.gamearea_charac_no)) && (equals(this.gamearea_charac_roleid, req.gamearea_charac_roleid));
  }

  /**
   * Builds a polynomial hash with multiplier 37 over the fields in tag order; a null field adds 0,
   * and int overflow simply wraps.
   */
  public int hashCode()
  {
    int hash = this.hashCode;
    // Zero doubles as "not yet computed", so a request with every field null (0*37+0 stays 0
    // through all twelve steps) is recomputed on each call. The fields are final, so a cached
    // value never goes stale.
    if (hash == 0)
    {
      hash = this.game_id != null ? this.game_id.hashCode() : 0;
      hash = hash * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
      hash = hash * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
      hash = hash * 37 + (this.acctype != null ? this.acctype.hashCode() : 0);
      hash = hash * 37 + (this.game_openid != null ? this.game_openid.hashCode() : 0);
      hash = hash * 37 + (this.base_uin != null ? this.base_uin.hashCode() : 0);
      hash = hash * 37 + (this.game_areaid != null ? this.game_areaid.hashCode() : 0);
      hash = hash * 37 + (this.game_nick_name != null ? this.game_nick_name.hashCode() : 0);
      hash = hash * 37 + (this.gamearea_client_type != null ? this.gamearea_client_type.hashCode() : 0);
      hash = hash * 37 + (this.gamearea_acctype != null ? this.gamearea_acctype.hashCode() : 0);
      hash = hash * 37 + (this.gamearea_charac_no != null ? this.gamearea_charac_no.hashCode() : 0);
      hash = hash * 37 + (this.gamearea_charac_roleid != null ? this.gamearea_charac_roleid.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<SignInReq>
  {
    public String acctype;
    public Long base_uin;
    public Integer client_type;
    public Integer game_areaid;
    public Integer game_id;
    public String game_openid;
    public ByteString game_nick_name;
    public Integer gamearea_client_type;
    public String gamearea_acctype;
    public Long gamearea_charac_no;
    public String gamearea_charac_roleid;
    public String uuid;

    public Builder()
    {
    }

    /**
     * Seeds the builder from an existing request so a caller can change a few fields and rebuild.
     * A null request returns right after the base constructor, leaving every field null.
     */
    public Builder(SignInReq req)
    {
      super(req);
      if (req == null)
        return;
      this.game_id = req.game_id;
      this.uuid = req.uuid;
      this.client_type = req.client_type;
      this.acctype = req.acctype;
      this.game_openid = req.game_openid;
      this.base_uin = req.base_uin;
      this.game_areaid = req.game_areaid;
      this.game_nick_name = req.game_nick_name;
      this.gamearea_client_type = req.gamearea_client_type;
      this.gamearea_acctype = req.gamearea_acctype;
      this.gamearea_charac_no = req.gamearea_charac_no;
      this.gamearea_charac_roleid = req.gamearea_charac_roleid;
    }

    /**
     * Setters accept null, which clears the field; doing that to a required field makes the next
     * build() fail its check.
     */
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

    /**
     * Validation happens here rather than in the setters, so fields can be set in any order before
     * building.
     */
    public SignInReq build()
    {
      checkRequiredFields();
      return new SignInReq(this);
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
     * uuid is one of the three required fields and is checked only when build() runs.
     */
    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
