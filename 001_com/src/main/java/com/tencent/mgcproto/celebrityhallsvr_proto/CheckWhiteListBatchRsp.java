/*
 * Protobuf response with a required uint32 result, an optional error_msg string and a repeated
 * list of CheckItem messages, each pairing a uuid with an is_white value. The constructor stores
 * items as returned by immutableCopyOf. The nested Builder mirrors the three fields, taking items
 * through checkForNulls in its setter and through copyOf in its copy constructor. build() checks
 * the required result. equals and hashCode cover all three fields, and the hash is cached after
 * first use.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class CheckWhiteListBatchRsp extends Message {

  public static final String DEFAULT_ERROR_MSG = "";
  public static final Integer DEFAULT_RESULT = 0;
  public static final List<CheckItem> DEFAULT_ITEMS = Collections.emptyList();

  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = STRING)
  public final String error_msg;

  /**
   * No type attribute is given here; messageType names CheckItem as the element class instead.
   * Each element's own equals and hashCode feed this message's equality and hash through the List
   * methods.
   */
  @ProtoField(tag = 3, label = REPEATED, messageType = CheckItem.class)
  public final List<CheckItem> items;

  public CheckWhiteListBatchRsp(Integer result, String error_msg, List<CheckItem> items) {
    this.result = result;
    this.error_msg = error_msg;
    this.items = immutableCopyOf(items);
  }

  private CheckWhiteListBatchRsp(Builder builder) {
    this(builder.result, builder.error_msg, builder.items);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckWhiteListBatchRsp)) return false;
    CheckWhiteListBatchRsp o = (CheckWhiteListBatchRsp) other;
    return equals(result, o.result)
        && equals(error_msg, o.error_msg)
        && equals(items, o.items);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      // Example: result 2, error_msg null and items empty give 2, then 2 * 37 + 0 = 74, then 74 *
      // 37 + 1 = 2739.
      result = result * 37 + (items != null ? items.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CheckWhiteListBatchRsp> {

    public Integer result;
    public String error_msg;
    public List<CheckItem> items;

    public Builder() {
    }

    public Builder(CheckWhiteListBatchRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.error_msg = message.error_msg;
      this.items = copyOf(message.items);
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    public Builder items(List<CheckItem> items) {
      this.items = checkForNulls(items);
      return this;
    }

    @Override
    public CheckWhiteListBatchRsp build() {
      // Only result is REQUIRED; error_msg and items may stay unset.
      checkRequiredFields();
      return new CheckWhiteListBatchRsp(this);
    }
  }
}
