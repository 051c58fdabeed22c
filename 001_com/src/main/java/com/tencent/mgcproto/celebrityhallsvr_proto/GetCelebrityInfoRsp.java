/*
 * Holds one reply to a celebrity-info lookup as an immutable Wire message. It carries a required
 * numeric result plus optional error text, follow and celebrity flags, a follower count, a
 * repeated list of byte-string tags and byte-string profile fields. Instances come either from the
 * public all-fields constructor or from Builder, whose build() checks required fields and then
 * goes through the private constructor so every field is assigned in one place. Builder(rsp) seeds
 * a builder from an existing message so a modified copy can be built. equals and hashCode cover
 * all ten fields, and the hash is cached in the inherited hashCode field after first use.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetCelebrityInfoRsp extends Message {
  /**
   * Defaults for the fields. Nothing in this class substitutes them for null, so an unset field
   * reads as null here rather than as its default.
   */
  public static final String DEFAULT_ERROR_MSG = "";
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_IS_FOLLOW = Integer.valueOf(0);
  public static final Integer DEFAULT_IS_CELEBRITY = Integer.valueOf(0);
  public static final List<ByteString> DEFAULT_TAGS = Collections.emptyList();
  public static final Integer DEFAULT_FOLLOW_NUM = Integer.valueOf(0);
  public static final ByteString DEFAULT_AUTH_INFO = ByteString.EMPTY;
  public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_LOG_URL = ByteString.EMPTY;
  public static final Integer DEFAULT_IS_WHITE = Integer.valueOf(0);
  /**
   * Declared UINT32 on the wire but held in a signed Integer, so a value above 2147483647 reads as
   * negative in Java. The same holds for is_follow, is_celebrity, follow_num and is_white.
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
     type = Message.Datatype.UINT32
  )
  public final Integer is_follow;
  @ProtoField(
     tag = 4,
     type = Message.Datatype.UINT32
  )
  public final Integer is_celebrity;
  /**
   * REPEATED, so this is the only field that holds a list. It is also the only one given special
   * null handling in hashCode.
   */
  @ProtoField(
     tag = 5,
     type = Message.Datatype.BYTES,
     label = Message.Label.REPEATED
  )
  public final List<ByteString> tags;
  @ProtoField(
     tag = 6,
     type = Message.Datatype.UINT32
  )
  public final Integer follow_num;
  /**
   * Profile values such as this one, nickname and log_url are kept as raw ByteString, so each
   * caller chooses how to decode them.
   */
  @ProtoField(
     tag = 7,
     type = Message.Datatype.BYTES
  )
  public final ByteString auth_info;
  @ProtoField(
     tag = 8,
     type = Message.Datatype.BYTES
  )
  public final ByteString nickname;
  @ProtoField(
     tag = 9,
     type = Message.Datatype.BYTES
  )
  public final ByteString log_url;
  @ProtoField(
     tag = 10,
     type = Message.Datatype.UINT32
  )
  public final Integer is_white;

  private GetCelebrityInfoRsp(GetCelebrityInfoRsp.Builder builder) {
    // Delegates to the public constructor first so all fields are assigned, and only then attaches
    // the builder through setBuilder.
    this(builder.result, builder.error_msg, builder.is_follow, builder.is_celebrity, builder.tags, builder.follow_num, builder.auth_info, builder.nickname, builder.log_url, builder.is_white);
    this.setBuilder(builder);
  }

  public GetCelebrityInfoRsp(Integer result, String error_msg, Integer is_follow, Integer is_celebrity, List<ByteString> list, Integer follow_num, ByteString auth_info, ByteString nickname, ByteString log_url, Integer is_white) {
    this.result = result;
    this.error_msg = error_msg;
    this.is_follow = is_follow;
    this.is_celebrity = is_celebrity;
    // tags is the only field passed through immutableCopyOf; every other field is stored exactly
    // as given.
    this.tags = immutableCopyOf(list);
    this.follow_num = follow_num;
    this.auth_info = auth_info;
    this.nickname = nickname;
    this.log_url = log_url;
    this.is_white = is_white;
  }

  /**
   * Checks identity, then type, then compares the fields in declaration order and stops at the
   * first mismatch.
   */
  public boolean equals(Object other) {
    boolean defaultResult = true;
    boolean isEqual;
    if(other == this) {
      isEqual = defaultResult;
    } else {
      if(!(other instanceof GetCelebrityInfoRsp)) {
        isEqual = false;
      } else {
        GetCelebrityInfoRsp rsp = (GetCelebrityInfoRsp)other;
        isEqual = defaultResult;
        if(!equals(this.result, rsp.result)) {
          isEqual = false;
        } else if(!equals(this.error_msg, rsp.error_msg)) {
          isEqual = false;
        } else if(!equals(this.is_follow, rsp.is_follow)) {
          isEqual = false;
        } else if(!equals(this.is_celebrity, rsp.is_celebrity)) {
          isEqual = false;
        } else if(!equals(this.tags, rsp.tags)) {
          isEqual = false;
        } else if(!equals(this.follow_num, rsp.follow_num)) {
          isEqual = false;
        } else if(!equals(this.auth_info, rsp.auth_info)) {
          isEqual = false;
        } else if(!equals(this.nickname, rsp.nickname)) {
          isEqual = false;
        } else if(!equals(this.log_url, rsp.log_url)) {
          isEqual = false;
        } else if(!equals(this.is_white, rsp.is_white)) {
          isEqual = false;
        } else {
          isEqual = defaultResult;
        }
      }
    }

    return isEqual;
  }

  public int hashCode() {
    // The inherited hashCode field doubles as a cache where 0 means not yet computed. Each field
    // is folded in as hash*37 plus its own hash, with a null scalar adding 0. Example: with every
    // field null the running value stays 0 until tags adds 1, then five more multiplications by 37
    // give 69343957, which is nonzero and so gets cached.
    int hash = this.hashCode;
    if(hash == 0) {
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.error_msg != null ? this.error_msg.hashCode() : 0);
      hash = hash * 37 + (this.is_follow != null ? this.is_follow.hashCode() : 0);
      hash = hash * 37 + (this.is_celebrity != null ? this.is_celebrity.hashCode() : 0);
      // a null repeated field hashes as 1
      hash = hash * 37 + (this.tags != null ? this.tags.hashCode() : 1);
      hash = hash * 37 + (this.follow_num != null ? this.follow_num.hashCode() : 0);
      hash = hash * 37 + (this.auth_info != null ? this.auth_info.hashCode() : 0);
      hash = hash * 37 + (this.nickname != null ? this.nickname.hashCode() : 0);
      hash = hash * 37 + (this.log_url != null ? this.log_url.hashCode() : 0);
      hash = hash * 37 + (this.is_white != null ? this.is_white.hashCode() : 0);
      this.hashCode = hash;
    }

    return hash;
  }

  public static final class Builder extends Message.Builder<GetCelebrityInfoRsp> {
    public ByteString auth_info;
    public String error_msg;
    public Integer follow_num;
    public Integer is_celebrity;
    public Integer is_follow;
    public Integer is_white;
    public ByteString log_url;
    public ByteString nickname;
    public Integer result;
    public List<ByteString> tags;

    public Builder() {
    }

    /**
     * Seeds the builder from an existing message for editing. A null rsp leaves every field null,
     * the same as the no-argument constructor.
     */
    public Builder(GetCelebrityInfoRsp rsp) {
      super(rsp);
      if(rsp != null) {
        this.result = rsp.result;
        this.error_msg = rsp.error_msg;
        this.is_follow = rsp.is_follow;
        this.is_celebrity = rsp.is_celebrity;
        // tags goes through copyOf, while the other fields are taken over as the same references.
        this.tags = GetCelebrityInfoRsp.copyOf(rsp.tags);
        this.follow_num = rsp.follow_num;
        this.auth_info = rsp.auth_info;
        this.nickname = rsp.nickname;
        this.log_url = rsp.log_url;
        this.is_white = rsp.is_white;
      }

    }

    public GetCelebrityInfoRsp build() {
      // The required-field check runs before construction, so a builder whose result is still null
      // does not yield a message.
      this.checkRequiredFields();
      return new GetCelebrityInfoRsp(this);
    }

    public GetCelebrityInfoRsp.Builder auth_info(ByteString auth_info) {
      this.auth_info = auth_info;
      return this;
    }

    public GetCelebrityInfoRsp.Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    public GetCelebrityInfoRsp.Builder follow_num(Integer follow_num) {
      this.follow_num = follow_num;
      return this;
    }

    public GetCelebrityInfoRsp.Builder is_celebrity(Integer is_celebrity) {
      this.is_celebrity = is_celebrity;
      return this;
    }

    public GetCelebrityInfoRsp.Builder is_follow(Integer is_follow) {
      this.is_follow = is_follow;
      return this;
    }

    public GetCelebrityInfoRsp.Builder is_white(Integer is_white) {
      this.is_white = is_white;
      return this;
    }

    public GetCelebrityInfoRsp.Builder log_url(ByteString log_url) {
      this.log_url = log_url;
      return this;
    }

    public GetCelebrityInfoRsp.Builder nickname(ByteString nickname) {
      this.nickname = nickname;
      return this;
    }

    public GetCelebrityInfoRsp.Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public GetCelebrityInfoRsp.Builder tags(List<ByteString> list) {
      // Unlike the other setters, this one screens its list through checkForNulls instead of
      // storing it directly.
      this.tags = checkForNulls(list);
      return this;
    }
  }
}
