/*
 * Immutable protobuf message with twenty-two fields: byte strings for texts and URLs, and unsigned
 * 32-bit counters, levels and results. It is built either through the 22-argument constructor or
 * by staging values in Builder and calling build(), which passes them on through the private
 * constructor. The constructor, equals, hashCode and the Builder copy constructor all list the
 * fields in tag order 1 to 22. The class stores values exactly as given: no field is derived from
 * another, checked against another or defaulted. hashCode computes its result once and keeps it in
 * the inherited hashCode field for later calls.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UserPkBriefFlowBaseInfo extends Message {
  /**
   * Defaults are empty bytes for every BYTES field and zero for every UINT32 field. Nothing in
   * this class puts them into an unset field, so unset fields stay null both in Builder and in the
   * built message.
   */
  public static final ByteString DEFAULT_ICON_URL_PREFIX = ByteString.EMPTY;
  public static final ByteString DEFAULT_JOB_ICON_URL_PREFIX = ByteString.EMPTY;
  public static final ByteString DEFAULT_OWN_ICON_URL = ByteString.EMPTY;
  public static final ByteString DEFAULT_OWN_JOB_ICON_URL = ByteString.EMPTY;
  public static final ByteString DEFAULT_OWN_NICKNAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_OWN_ROLENAME = ByteString.EMPTY;
  public static final Integer DEFAULT_WIN_COUNT = 0;
  public static final Integer DEFAULT_TOTAL_COUNT = 0;
  public static final Integer DEFAULT_WIN_PERCENT = 0;
  public static final ByteString DEFAULT_PK_TITLE = ByteString.EMPTY;
  public static final Integer DEFAULT_PK_SERIES_RESULT = 0;
  public static final Integer DEFAULT_PK_SERIES_COUNT = 0;
  public static final ByteString DEFAULT_PK_TIPS = ByteString.EMPTY;
  public static final Integer DEFAULT_PK_FLOW_COUNT = 0;
  public static final Integer DEFAULT_PVP_LEVEL = 0;
  public static final ByteString DEFAULT_PVP_LEVEL_URL = ByteString.EMPTY;
  public static final Integer DEFAULT_VIP_LEVEL = 0;
  public static final ByteString DEFAULT_VIP_LEVEL_URL = ByteString.EMPTY;
  public static final Integer DEFAULT_LEVEL = 0;
  public static final Integer DEFAULT_FIGHT_POWER = 0;
  public static final ByteString DEFAULT_ICON_URL_SUFFIX = ByteString.EMPTY;
  public static final ByteString DEFAULT_JOB_ICON_URL_SUFFIX = ByteString.EMPTY;

  /**
   * Tags run from 1 to 22 in declaration order. A new field needs a fresh tag and must be added in
   * the same position to the constructor, the private constructor, equals, hashCode and the
   * Builder copy constructor, or those parts will disagree.
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString icon_url_prefix;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString job_icon_url_prefix;

  @ProtoField(tag = 3, type = Message.Datatype.BYTES)
  public final ByteString own_icon_url;

  @ProtoField(tag = 4, type = Message.Datatype.BYTES)
  public final ByteString own_job_icon_url;

  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString own_nickname;

  @ProtoField(tag = 6, type = Message.Datatype.BYTES)
  public final ByteString own_rolename;

  /**
   * UINT32 values are held in signed Integers, so a wire value of 2^31 or above shows up here as
   * negative.
   */
  @ProtoField(tag = 7, type = Message.Datatype.UINT32)
  public final Integer win_count;

  @ProtoField(tag = 8, type = Message.Datatype.UINT32)
  public final Integer total_count;

  /**
   * Stored as supplied. Nothing here computes it from win_count and total_count or checks that
   * win_count is at most total_count.
   */
  @ProtoField(tag = 9, type = Message.Datatype.UINT32)
  public final Integer win_percent;

  @ProtoField(tag = 10, type = Message.Datatype.BYTES)
  public final ByteString pk_title;

  /**
   * Set independently of pk_series_count and pk_flow_count; the class enforces no relation among
   * the three.
   */
  @ProtoField(tag = 11, type = Message.Datatype.UINT32)
  public final Integer pk_series_result;

  @ProtoField(tag = 12, type = Message.Datatype.UINT32)
  public final Integer pk_series_count;

  @ProtoField(tag = 13, type = Message.Datatype.BYTES)
  public final ByteString pk_tips;

  @ProtoField(tag = 14, type = Message.Datatype.UINT32)
  public final Integer pk_flow_count;

  @ProtoField(tag = 15, type = Message.Datatype.UINT32)
  public final Integer pvp_level;

  @ProtoField(tag = 16, type = Message.Datatype.BYTES)
  public final ByteString pvp_level_url;

  @ProtoField(tag = 17, type = Message.Datatype.UINT32)
  public final Integer vip_level;

  @ProtoField(tag = 18, type = Message.Datatype.BYTES)
  public final ByteString vip_level_url;

  @ProtoField(tag = 19, type = Message.Datatype.UINT32)
  public final Integer level;

  @ProtoField(tag = 20, type = Message.Datatype.UINT32)
  public final Integer fight_power;

  @ProtoField(tag = 21, type = Message.Datatype.BYTES)
  public final ByteString icon_url_suffix;

  @ProtoField(tag = 22, type = Message.Datatype.BYTES)
  public final ByteString job_icon_url_suffix;

  /**
   * Takes 22 positional arguments, and many neighbouring ones share a type. Swapping two
   * ByteString or two Integer arguments still compiles but stores the values under the wrong tags,
   * so callers usually go through Builder instead.
   */
  public UserPkBriefFlowBaseInfo(ByteString icon_url_prefix, ByteString job_icon_url_prefix,
      ByteString own_icon_url, ByteString own_job_icon_url, ByteString own_nickname,
      ByteString own_rolename, Integer win_count, Integer total_count, Integer win_percent,
      ByteString pk_title, Integer pk_series_result, Integer pk_series_count, ByteString pk_tips,
      Integer pk_flow_count, Integer pvp_level, ByteString pvp_level_url, Integer vip_level,
      ByteString vip_level_url, Integer level, Integer fight_power, ByteString icon_url_suffix,
      ByteString job_icon_url_suffix) {
    // Plain assignments in tag order with no null checks; any argument may be null.
    this.icon_url_prefix = icon_url_prefix;
    this.job_icon_url_prefix = job_icon_url_prefix;
    this.own_icon_url = own_icon_url;
    this.own_job_icon_url = own_job_icon_url;
    this.own_nickname = own_nickname;
    this.own_rolename = own_rolename;
    this.win_count = win_count;
    this.total_count = total_count;
    this.win_percent = win_percent;
    this.pk_title = pk_title;
    this.pk_series_result = pk_series_result;
    this.pk_series_count = pk_series_count;
    this.pk_tips = pk_tips;
    this.pk_flow_count = pk_flow_count;
    this.pvp_level = pvp_level;
    this.pvp_level_url = pvp_level_url;
    this.vip_level = vip_level;
    this.vip_level_url = vip_level_url;
    this.level = level;
    this.fight_power = fight_power;
    this.icon_url_suffix = icon_url_suffix;
    this.job_icon_url_suffix = job_icon_url_suffix;
  }

  /**
   * Passes the builder's fields in exactly the public constructor's parameter order. The this(...)
   * call must come first, so all fields are set before setBuilder receives the builder.
   */
  private UserPkBriefFlowBaseInfo(Builder builder) {
    this(builder.icon_url_prefix, builder.job_icon_url_prefix, builder.own_icon_url, builder.own_job_icon_url, builder.own_nickname, builder.own_rolename, builder.win_count, builder.total_count, builder.win_percent, builder.pk_title, builder.pk_series_result, builder.pk_series_count, builder.pk_tips, builder.pk_flow_count, builder.pvp_level, builder.pvp_level_url, builder.vip_level, builder.vip_level_url, builder.level, builder.fight_power, builder.icon_url_suffix, builder.job_icon_url_suffix);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // The class is final, so instanceof matches only this exact type and also rejects null.
    if (!(other instanceof UserPkBriefFlowBaseInfo)) return false;
    UserPkBriefFlowBaseInfo o = (UserPkBriefFlowBaseInfo) other;
    // Compares fields in tag order and stops at the first mismatch. Two messages are equal only if
    // all 22 pairs match.
    return equals(icon_url_prefix, o.icon_url_prefix)
        && equals(job_icon_url_prefix, o.job_icon_url_prefix)
        && equals(own_icon_url, o.own_icon_url)
        && equals(own_job_icon_url, o.own_job_icon_url)
        && equals(own_nickname, o.own_nickname)
        && equals(own_rolename, o.own_rolename)
        && equals(win_count, o.win_count)
        && equals(total_count, o.total_count)
        && equals(win_percent, o.win_percent)
        && equals(pk_title, o.pk_title)
        && equals(pk_series_result, o.pk_series_result)
        && equals(pk_series_count, o.pk_series_count)
        && equals(pk_tips, o.pk_tips)
        && equals(pk_flow_count, o.pk_flow_count)
        && equals(pvp_level, o.pvp_level)
        && equals(pvp_level_url, o.pvp_level_url)
        && equals(vip_level, o.vip_level)
        && equals(vip_level_url, o.vip_level_url)
        && equals(level, o.level)
        && equals(fight_power, o.fight_power)
        && equals(icon_url_suffix, o.icon_url_suffix)
        && equals(job_icon_url_suffix, o.job_icon_url_suffix);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited cache means "not computed", so a message that hashes to 0, such as one
    // with all fields null, is recomputed on every call. Example: with only level = 1 and
    // fight_power = 2 set, result stays 0 through tag 18, becomes 1 at tag 19, 39 at tag 20, 1443
    // at tag 21 and 53391 at tag 22. Longer inputs overflow int and wrap silently.
    int result = hashCode;
    if (result == 0) {
      result = icon_url_prefix != null ? icon_url_prefix.hashCode() : 0;
      result = result * 37 + (job_icon_url_prefix != null ? job_icon_url_prefix.hashCode() : 0);
      result = result * 37 + (own_icon_url != null ? own_icon_url.hashCode() : 0);
      result = result * 37 + (own_job_icon_url != null ? own_job_icon_url.hashCode() : 0);
      result = result * 37 + (own_nickname != null ? own_nickname.hashCode() : 0);
      result = result * 37 + (own_rolename != null ? own_rolename.hashCode() : 0);
      result = result * 37 + (win_count != null ? win_count.hashCode() : 0);
      result = result * 37 + (total_count != null ? total_count.hashCode() : 0);
      result = result * 37 + (win_percent != null ? win_percent.hashCode() : 0);
      result = result * 37 + (pk_title != null ? pk_title.hashCode() : 0);
      result = result * 37 + (pk_series_result != null ? pk_series_result.hashCode() : 0);
      result = result * 37 + (pk_series_count != null ? pk_series_count.hashCode() : 0);
      result = result * 37 + (pk_tips != null ? pk_tips.hashCode() : 0);
      result = result * 37 + (pk_flow_count != null ? pk_flow_count.hashCode() : 0);
      result = result * 37 + (pvp_level != null ? pvp_level.hashCode() : 0);
      result = result * 37 + (pvp_level_url != null ? pvp_level_url.hashCode() : 0);
      result = result * 37 + (vip_level != null ? vip_level.hashCode() : 0);
      result = result * 37 + (vip_level_url != null ? vip_level_url.hashCode() : 0);
      result = result * 37 + (level != null ? level.hashCode() : 0);
      result = result * 37 + (fight_power != null ? fight_power.hashCode() : 0);
      result = result * 37 + (icon_url_suffix != null ? icon_url_suffix.hashCode() : 0);
      result = result * 37 + (job_icon_url_suffix != null ? job_icon_url_suffix.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable staging area for the message. Values pass from its public fields to the final fields
   * only when build() runs.
   */
  public static final class Builder extends Message.Builder<UserPkBriefFlowBaseInfo> {

    /**
     * Public, so callers can assign values directly instead of through the setters; both paths
     * feed build() the same way.
     */
    public ByteString icon_url_prefix;

    public ByteString job_icon_url_prefix;

    public ByteString own_icon_url;

    public ByteString own_job_icon_url;

    public ByteString own_nickname;

    public ByteString own_rolename;

    public Integer win_count;

    public Integer total_count;

    public Integer win_percent;

    public ByteString pk_title;

    public Integer pk_series_result;

    public Integer pk_series_count;

    public ByteString pk_tips;

    public Integer pk_flow_count;

    public Integer pvp_level;

    public ByteString pvp_level_url;

    public Integer vip_level;

    public ByteString vip_level_url;

    public Integer level;

    public Integer fight_power;

    public ByteString icon_url_suffix;

    public ByteString job_icon_url_suffix;

    /**
     * Leaves all 22 fields null until they are set.
     */
    public Builder() {
    }

    /**
     * Seeds every field from an existing message so a few can be changed and rebuilt while the
     * rest carry over unchanged. A null message returns after the base constructor and leaves all
     * fields null.
     */
    public Builder(UserPkBriefFlowBaseInfo message) {
      super(message);
      if (message == null) return;
      this.icon_url_prefix = message.icon_url_prefix;
      this.job_icon_url_prefix = message.job_icon_url_prefix;
      this.own_icon_url = message.own_icon_url;
      this.own_job_icon_url = message.own_job_icon_url;
      this.own_nickname = message.own_nickname;
      this.own_rolename = message.own_rolename;
      this.win_count = message.win_count;
      this.total_count = message.total_count;
      this.win_percent = message.win_percent;
      this.pk_title = message.pk_title;
      this.pk_series_result = message.pk_series_result;
      this.pk_series_count = message.pk_series_count;
      this.pk_tips = message.pk_tips;
      this.pk_flow_count = message.pk_flow_count;
      this.pvp_level = message.pvp_level;
      this.pvp_level_url = message.pvp_level_url;
      this.vip_level = message.vip_level;
      this.vip_level_url = message.vip_level_url;
      this.level = message.level;
      this.fight_power = message.fight_power;
      this.icon_url_suffix = message.icon_url_suffix;
      this.job_icon_url_suffix = message.job_icon_url_suffix;
    }

    /**
     * Each setter replaces one staged value and returns this for chaining, so call order does not
     * matter. A repeated call keeps its last value, and passing null clears the field.
     */
    public Builder icon_url_prefix(ByteString icon_url_prefix) {
      this.icon_url_prefix = icon_url_prefix;
      return this;
    }

    public Builder job_icon_url_prefix(ByteString job_icon_url_prefix) {
      this.job_icon_url_prefix = job_icon_url_prefix;
      return this;
    }

    public Builder own_icon_url(ByteString own_icon_url) {
      this.own_icon_url = own_icon_url;
      return this;
    }

    public Builder own_job_icon_url(ByteString own_job_icon_url) {
      this.own_job_icon_url = own_job_icon_url;
      return this;
    }

    public Builder own_nickname(ByteString own_nickname) {
      this.own_nickname = own_nickname;
      return this;
    }

    public Builder own_rolename(ByteString own_rolename) {
      this.own_rolename = own_rolename;
      return this;
    }

    public Builder win_count(Integer win_count) {
      this.win_count = win_count;
      return this;
    }

    public Builder total_count(Integer total_count) {
      this.total_count = total_count;
      return this;
    }

    public Builder win_percent(Integer win_percent) {
      this.win_percent = win_percent;
      return this;
    }

    public Builder pk_title(ByteString pk_title) {
      this.pk_title = pk_title;
      return this;
    }

    public Builder pk_series_result(Integer pk_series_result) {
      this.pk_series_result = pk_series_result;
      return this;
    }

    public Builder pk_series_count(Integer pk_series_count) {
      this.pk_series_count = pk_series_count;
      return this;
    }

    public Builder pk_tips(ByteString pk_tips) {
      this.pk_tips = pk_tips;
      return this;
    }

    public Builder pk_flow_count(Integer pk_flow_count) {
      this.pk_flow_count = pk_flow_count;
      return this;
    }

    public Builder pvp_level(Integer pvp_level) {
      this.pvp_level = pvp_level;
      return this;
    }

    public Builder pvp_level_url(ByteString pvp_level_url) {
      this.pvp_level_url = pvp_level_url;
      return this;
    }

    public Builder vip_level(Integer vip_level) {
      this.vip_level = vip_level;
      return this;
    }

    public Builder vip_level_url(ByteString vip_level_url) {
      this.vip_level_url = vip_level_url;
      return this;
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    public Builder fight_power(Integer fight_power) {
      this.fight_power = fight_power;
      return this;
    }

    public Builder icon_url_suffix(ByteString icon_url_suffix) {
      this.icon_url_suffix = icon_url_suffix;
      return this;
    }

    public Builder job_icon_url_suffix(ByteString job_icon_url_suffix) {
      this.job_icon_url_suffix = job_icon_url_suffix;
      return this;
    }

    @Override
    public UserPkBriefFlowBaseInfo build() {
      return new UserPkBriefFlowBaseInfo(this);
    }
  }
}
