/*
 * Holds an immutable Wire message that answers a batch lookup of game area base info. It carries a
 * required unsigned result code, an optional error message and a repeated list of GameAreaBaseInfo
 * entries. Callers either use the public constructor or fill a Builder and call build. build
 * checks required fields, then calls the private constructor, which delegates to the public one
 * and passes the builder to setBuilder. equals and hashCode both cover all three fields, and the
 * hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * ******获取指定游戏下的区信息*****
 */
public final class GetGameAreaNameByAreaIdBatchRsp extends Message {

  /**
   * Defaults that Wire exposes for absent fields. The constructors never read them, so a scalar
   * field that is not supplied stays null rather than taking these values.
   */
  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final List<GameAreaBaseInfo> DEFAULT_AREA_BASE_INFO_LIST = Collections.emptyList();

  /**
   * 返回码
   */
  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  /**
   * 错误信息
   */
  @ProtoField(tag = 2, type = BYTES)
  public final ByteString errmsg;

  /**
   * 游戏区基础信息列表
   */
  @ProtoField(tag = 3, label = REPEATED, messageType = GameAreaBaseInfo.class)
  public final List<GameAreaBaseInfo> area_base_info_list;

  public GetGameAreaNameByAreaIdBatchRsp(Integer result, ByteString errmsg, List<GameAreaBaseInfo> area_base_info_list) {
    this.result = result;
    this.errmsg = errmsg;
    // Only the repeated field goes through immutableCopyOf. The Integer and ByteString fields are
    // immutable values and are stored as given.
    this.area_base_info_list = immutableCopyOf(area_base_info_list);
  }

  private GetGameAreaNameByAreaIdBatchRsp(Builder builder) {
    this(builder.result, builder.errmsg, builder.area_base_info_list);
    // setBuilder runs only after every field has been assigned by the delegated constructor.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetGameAreaNameByAreaIdBatchRsp)) return false;
    GetGameAreaNameByAreaIdBatchRsp other = (GetGameAreaNameByAreaIdBatchRsp) o;
    // Compares each field with the base class's static equals helper, which tolerates null on
    // either side. Because the class is final, the instanceof test cannot let a subclass break
    // symmetry.
    return equals(result, other.result)
        && equals(errmsg, other.errmsg)
        && equals(area_base_info_list, other.area_base_info_list);
  }

  @Override
  public int hashCode() {
    // A cached 0 means "not yet computed", so a message whose hash really is 0 recomputes it on
    // every call. Example: result 0, errmsg null and an empty list give 0, then 0*37+0 = 0, then
    // 0*37+1 = 1, because an empty List hashes to 1.
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      // A null list contributes 1 here, where the other fields contribute 0 when null.
      result = result * 37 + (area_base_info_list != null ? area_base_info_list.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetGameAreaNameByAreaIdBatchRsp> {

    public Integer result;
    public ByteString errmsg;
    public List<GameAreaBaseInfo> area_base_info_list;

    public Builder() {
    }

    public Builder(GetGameAreaNameByAreaIdBatchRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errmsg = message.errmsg;
      // The list goes through copyOf while result and errmsg are taken as they are. A null message
      // leaves all three fields unset after the base builder has seen it.
      this.area_base_info_list = copyOf(message.area_base_info_list);
    }

    /**
     * 返回码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误信息
     */
    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
      return this;
    }

    /**
     * 游戏区基础信息列表
     */
    public Builder area_base_info_list(List<GameAreaBaseInfo> area_base_info_list) {
      // checkForNulls rejects a list holding null elements when the list is set, before build is
      // reached.
      this.area_base_info_list = checkForNulls(area_base_info_list);
      return this;
    }

    @Override
    public GetGameAreaNameByAreaIdBatchRsp build() {
      // Fails the build while result, the only REQUIRED field here, is null. errmsg and the list
      // may be left unset.
      checkRequiredFields();
      return new GetGameAreaNameByAreaIdBatchRsp(this);
    }
  }
}
