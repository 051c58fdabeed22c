/*
 * Carries one push entry for PushByFilterStore: REQUIRED strBody, uiBUID, uiSpeed and uiOff, plus
 * three optional repeated filters on client type, open app id and area id. A Builder collects the
 * values, and build runs the base check for REQUIRED fields. A private constructor then hands the
 * values to the public one, which stores the three lists through immutableCopyOf. equals compares
 * all seven fields, and hashCode caches a fold with factor 37, in which an absent list counts as 1
 * and an absent scalar as 0.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class PushByFilterStoreNode extends Message {
  /**
   * No constructor copies these defaults in: unset fields stay null in a built node, so readers
   * apply the defaults themselves.
   */
  public static final ByteString DEFAULT_STRBODY = ByteString.EMPTY;

  public static final Integer DEFAULT_UIBUID = 0;

  public static final Integer DEFAULT_UISPEED = 0;

  public static final Integer DEFAULT_UIOFF = 0;

  public static final List<Integer> DEFAULT_FILTER_CLIENTTYPE = Collections.emptyList();

  public static final List<Long> DEFAULT_FILTER_OPENAPPID = Collections.emptyList();

  public static final List<Integer> DEFAULT_FILTER_AREAID = Collections.emptyList();

  /**
   * Push的数据体
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString strBody;

  /**
   * 业务id
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer uiBUID;

  @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer uiSpeed;

  /**
   * 偏移
   */
  @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer uiOff;

  /**
   * 指定的连接clienttype_t符合条件才广播
   */
  @ProtoField(tag = 5, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
  public final List<Integer> filter_clienttype;

  /**
   * 指定的appid符合条件才广播
   */
  @ProtoField(tag = 6, type = Message.Datatype.UINT64, label = Message.Label.REPEATED)
  public final List<Long> filter_openappid;

  /**
   * 指定的areaid符合条件才广播
   */
  @ProtoField(tag = 7, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
  public final List<Integer> filter_areaid;

  /**
   * Scalars are stored as given while each list goes through immutableCopyOf; this path skips the
   * REQUIRED check that Builder.build performs.
   */
  public PushByFilterStoreNode(ByteString strBody, Integer uiBUID, Integer uiSpeed, Integer uiOff, List<Integer> filter_clienttype, List<Long> filter_openappid, List<Integer> filter_areaid) {
    this.strBody = strBody;
    this.uiBUID = uiBUID;
    this.uiSpeed = uiSpeed;
    this.uiOff = uiOff;
    this.filter_clienttype = immutableCopyOf(filter_clienttype);
    this.filter_openappid = immutableCopyOf(filter_openappid);
    this.filter_areaid = immutableCopyOf(filter_areaid);
  }

  private PushByFilterStoreNode(Builder builder) {
    this(builder.strBody, builder.uiBUID, builder.uiSpeed, builder.uiOff, builder.filter_clienttype, builder.filter_openappid, builder.filter_areaid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushByFilterStoreNode)) return false;
    PushByFilterStoreNode o = (PushByFilterStoreNode) other;
    return equals(strBody, o.strBody)
        && equals(uiBUID, o.uiBUID)
        && equals(uiSpeed, o.uiSpeed)
        && equals(uiOff, o.uiOff)
        && equals(filter_clienttype, o.filter_clienttype)
        && equals(filter_openappid, o.filter_openappid)
        && equals(filter_areaid, o.filter_areaid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Null scalars add 0 but null lists add 1, the hash List.hashCode gives an empty list, so a
      // null filter and an empty one hash alike. For example, a node with every field null folds
      // to 0, 0, 0, 0, then 1, 37 + 1 = 38, and 38 * 37 + 1 = 1407.
      result = strBody != null ? strBody.hashCode() : 0;
      result = result * 37 + (uiBUID != null ? uiBUID.hashCode() : 0);
      result = result * 37 + (uiSpeed != null ? uiSpeed.hashCode() : 0);
      result = result * 37 + (uiOff != null ? uiOff.hashCode() : 0);
      result = result * 37 + (filter_clienttype != null ? filter_clienttype.hashCode() : 1);
      result = result * 37 + (filter_openappid != null ? filter_openappid.hashCode() : 1);
      result = result * 37 + (filter_areaid != null ? filter_areaid.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * The public fields mirror the message, and each setter returns this so calls chain; build can
   * run again after further changes to make another node.
   */
  public static final class Builder extends Message.Builder<PushByFilterStoreNode> {

    public ByteString strBody;

    public Integer uiBUID;

    public Integer uiSpeed;

    public Integer uiOff;

    public List<Integer> filter_clienttype;

    public List<Long> filter_openappid;

    public List<Integer> filter_areaid;

    public Builder() {
    }

    /**
     * Builds from an existing node: the lists come over through copyOf, the scalars are assigned
     * directly, and a null node returns early with every field null.
     */
    public Builder(PushByFilterStoreNode message) {
      super(message);
      if (message == null) return;
      this.strBody = message.strBody;
      this.uiBUID = message.uiBUID;
      this.uiSpeed = message.uiSpeed;
      this.uiOff = message.uiOff;
      this.filter_clienttype = copyOf(message.filter_clienttype);
      this.filter_openappid = copyOf(message.filter_openappid);
      this.filter_areaid = copyOf(message.filter_areaid);
    }

    /**
     * Push的数据体
     */
    public Builder strBody(ByteString strBody) {
      this.strBody = strBody;
      return this;
    }

    /**
     * 业务id
     */
    public Builder uiBUID(Integer uiBUID) {
      this.uiBUID = uiBUID;
      return this;
    }

    public Builder uiSpeed(Integer uiSpeed) {
      this.uiSpeed = uiSpeed;
      return this;
    }

    /**
     * 偏移
     */
    public Builder uiOff(Integer uiOff) {
      this.uiOff = uiOff;
      return this;
    }

    /**
     * 指定的连接clienttype_t符合条件才广播
     */
    public Builder filter_clienttype(List<Integer> filter_clienttype) {
      // Each filter setter stores its list only after passing it through checkForNulls, while the
      // four scalar setters assign directly.
      this.filter_clienttype = checkForNulls(filter_clienttype);
      return this;
    }

    /**
     * 指定的appid符合条件才广播
     */
    public Builder filter_openappid(List<Long> filter_openappid) {
      this.filter_openappid = checkForNulls(filter_openappid);
      return this;
    }

    /**
     * 指定的areaid符合条件才广播
     */
    public Builder filter_areaid(List<Integer> filter_areaid) {
      this.filter_areaid = checkForNulls(filter_areaid);
      return this;
    }

    @Override
    public PushByFilterStoreNode build() {
      // Checks the REQUIRED labels before construction, so strBody, uiBUID, uiSpeed and uiOff must
      // be set while the three filter lists may be left out.
      checkRequiredFields();
      return new PushByFilterStoreNode(this);
    }
  }
}
