/*
 * Bundles a UserSybInfo, an IndexInfo and a group_id bytes value into one protobuf message in
 * which every field is optional. The constructor and the Builder take the same three values.
 * equals and the cached hashCode delegate to each nested message's own equals and hashCode.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class IndexInfoItem extends Message {

  public static final ByteString DEFAULT_GROUP_ID = ByteString.EMPTY;

  @ProtoField(tag = 1)
  public final UserSybInfo usi;

  /**
   * This is a nested message field, so its encoding comes from the IndexInfo class and no Datatype
   * is given.
   */
  @ProtoField(tag = 2)
  public final IndexInfo index;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString group_id;

  public IndexInfoItem(UserSybInfo usi, IndexInfo index, ByteString group_id) {
    this.usi = usi;
    this.index = index;
    this.group_id = group_id;
  }

  private IndexInfoItem(Builder builder) {
    this(builder.usi, builder.index, builder.group_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IndexInfoItem)) return false;
    IndexInfoItem o = (IndexInfoItem) other;
    return equals(usi, o.usi)
        && equals(index, o.index)
        && equals(group_id, o.group_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = usi != null ? usi.hashCode() : 0;
      // The nested IndexInfo supplies its own cached hash, so computing this hash also fills the
      // hash cache of index.
      result = result * 37 + (index != null ? index.hashCode() : 0);
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<IndexInfoItem> {

    public UserSybInfo usi;
    public IndexInfo index;
    public ByteString group_id;

    public Builder() {
    }

    public Builder(IndexInfoItem message) {
      super(message);
      if (message == null) return;
      this.usi = message.usi;
      this.index = message.index;
      this.group_id = message.group_id;
    }

    public Builder usi(UserSybInfo usi) {
      this.usi = usi;
      return this;
    }

    public Builder index(IndexInfo index) {
      this.index = index;
      return this;
    }

    public Builder group_id(ByteString group_id) {
      this.group_id = group_id;
      return this;
    }

    @Override
    public IndexInfoItem build() {
      // There is no checkRequiredFields call, since none of the three fields is REQUIRED; usi or
      // index may be null.
      return new IndexInfoItem(this);
    }
  }
}
