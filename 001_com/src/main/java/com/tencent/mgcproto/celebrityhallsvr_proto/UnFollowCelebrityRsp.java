/*
 * Carries an unfollow reply as an immutable Wire message: a required numeric result, an optional
 * error string and an optional uuid string. Builder collects the fields, and its build() checks
 * result before passing itself to the private constructor, which delegates to the public one.
 * equals compares all three fields in order, and hashCode caches its value in the inherited
 * hashCode field.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class UnFollowCelebrityRsp extends Message {
  /**
   * These defaults are not applied in this class, so an unset error_msg or uuid stays null.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final String DEFAULT_ERROR_MSG = "";
  public static final String DEFAULT_UUID = "";
  /**
   * UINT32 on the wire but held in a signed Integer, so values above 2147483647 read as negative.
   */
  @ProtoField(
     tag = 1,
     type = Message.Datatype.UINT32,
     label = Message.Label.REQUIRED
  )
  public final Integer result;
  @ProtoField(
     tag = 2,
     type = Message.Datatype.STRING
  )
  public final String error_msg;
  @ProtoField(
     tag = 3,
     type = Message.Datatype.STRING
  )
  public final String uuid;

  private UnFollowCelebrityRsp(UnFollowCelebrityRsp.Builder builder) {
    // Fields are assigned through the public constructor first, and only afterwards is the builder
    // attached with setBuilder.
    this(builder.result, builder.error_msg, builder.uuid);
    this.setBuilder(builder);
  }

  public UnFollowCelebrityRsp(Integer result, String error_msg, String uuid) {
    this.result = result;
    this.error_msg = error_msg;
    this.uuid = uuid;
  }

  public boolean equals(Object other) {
    boolean defaultResult = true;
    boolean isEqual;
    if(other == this) {
      isEqual = defaultResult;
    } else {
      if(!(other instanceof UnFollowCelebrityRsp)) {
        isEqual = false;
      } else {
        UnFollowCelebrityRsp rsp = (UnFollowCelebrityRsp)other;
        isEqual = defaultResult;
        if(!equals(this.result, rsp.result)) {
          isEqual = false;
        } else if(!equals(this.error_msg, rsp.error_msg)) {
          isEqual = false;
        } else if(!equals(this.uuid, rsp.uuid)) {
          isEqual = false;
        } else {
          isEqual = defaultResult;
        }
      }
    }

    return isEqual;
  }

  public int hashCode() {
    // The local named errorMsgHash first holds the cached hash so the early return works. Once
    // computing starts, it is reused for error_msg's own hash.
    int errorMsgHash = this.hashCode;
    int hash = errorMsgHash;
    if(errorMsgHash == 0) {
      int resultHash;
      if(this.result != null) {
        resultHash = this.result.hashCode();
      } else {
        resultHash = 0;
      }

      if(this.error_msg != null) {
        errorMsgHash = this.error_msg.hashCode();
      } else {
        errorMsgHash = 0;
      }

      if(this.uuid != null) {
        hash = this.uuid.hashCode();
      } else {
        hash = 0;
      }

      // Same value as result*37*37 + error_msg*37 + uuid. Example: result 1 with both strings null
      // gives (0 + 1*37)*37 + 0 = 1369. A message whose fold comes out 0 is recomputed on each
      // call, since 0 marks an empty cache.
      hash = (errorMsgHash + resultHash * 37) * 37 + hash;
      this.hashCode = hash;
    }

    return hash;
  }

  public static final class Builder extends Message.Builder<UnFollowCelebrityRsp> {
    public String error_msg;
    public Integer result;
    public String uuid;

    public Builder() {
    }

    public Builder(UnFollowCelebrityRsp rsp) {
      super(rsp);
      // A null rsp leaves all three fields null.
      if(rsp != null) {
        this.result = rsp.result;
        this.error_msg = rsp.error_msg;
        this.uuid = rsp.uuid;
      }

    }

    public UnFollowCelebrityRsp build() {
      // Only result is REQUIRED, so it alone can stop build() here; error_msg and uuid may remain
      // null.
      this.checkRequiredFields();
      return new UnFollowCelebrityRsp(this);
    }

    public UnFollowCelebrityRsp.Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    public UnFollowCelebrityRsp.Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public UnFollowCelebrityRsp.Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }
  }
}
