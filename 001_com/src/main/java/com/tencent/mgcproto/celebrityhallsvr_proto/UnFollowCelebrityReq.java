/*
 * Carries the two required identifier strings of an unfollow request, uuid and op_uuid, as an
 * immutable Wire message. It is built either through the public constructor or through Builder,
 * whose build() checks both required fields before constructing.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class UnFollowCelebrityReq extends Message {
  public static final String DEFAULT_OP_UUID = "";
  public static final String DEFAULT_UUID = "";
  @ProtoField(
     tag = 1,
     type = Message.Datatype.STRING,
     label = Message.Label.REQUIRED
  )
  public final String uuid;
  @ProtoField(
     tag = 2,
     type = Message.Datatype.STRING,
     label = Message.Label.REQUIRED
  )
  public final String op_uuid;

  private UnFollowCelebrityReq(UnFollowCelebrityReq.Builder builder) {
    // The public constructor assigns both fields before setBuilder hands over the builder.
    this(builder.uuid, builder.op_uuid);
    this.setBuilder(builder);
  }

  public UnFollowCelebrityReq(String uuid, String op_uuid) {
    this.uuid = uuid;
    this.op_uuid = op_uuid;
  }

  public boolean equals(Object other) {
    boolean defaultResult = true;
    boolean isEqual;
    if(other == this) {
      isEqual = defaultResult;
    } else {
      if(!(other instanceof UnFollowCelebrityReq)) {
        isEqual = false;
      } else {
        UnFollowCelebrityReq req = (UnFollowCelebrityReq)other;
        isEqual = defaultResult;
        if(!equals(this.uuid, req.uuid)) {
          isEqual = false;
        } else if(!equals(this.op_uuid, req.op_uuid)) {
          isEqual = false;
        } else {
          isEqual = defaultResult;
        }
      }
    }

    return isEqual;
  }

  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not computed. The value is
    // uuid's hash times 37 plus op_uuid's hash, and a null field contributes 0. Example: with both
    // fields null the result is 0, which matches the not-computed marker, so it is recomputed on
    // every call.
    int cachedHash = this.hashCode;
    int hash = cachedHash;
    if(cachedHash == 0) {
      int uuidHash;
      if(this.uuid != null) {
        uuidHash = this.uuid.hashCode();
      } else {
        uuidHash = 0;
      }

      if(this.op_uuid != null) {
        hash = this.op_uuid.hashCode();
      } else {
        hash = 0;
      }

      this.hashCode = uuidHash * 37 + hash;
      hash = this.hashCode;
    }

    return hash;
  }

  public static final class Builder extends Message.Builder<UnFollowCelebrityReq> {
    public String op_uuid;
    public String uuid;

    public Builder() {
    }

    public Builder(UnFollowCelebrityReq req) {
      super(req);
      // A null req leaves both fields null, just like the no-argument constructor.
      if(req != null) {
        this.uuid = req.uuid;
        this.op_uuid = req.op_uuid;
      }

    }

    public UnFollowCelebrityReq build() {
      // Both uuid and op_uuid are REQUIRED, so a builder missing either one is stopped here before
      // any message exists.
      this.checkRequiredFields();
      return new UnFollowCelebrityReq(this);
    }

    public UnFollowCelebrityReq.Builder op_uuid(String op_uuid) {
      this.op_uuid = op_uuid;
      return this;
    }

    public UnFollowCelebrityReq.Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }
  }
}
