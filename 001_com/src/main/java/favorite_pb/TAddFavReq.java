package favorite_pb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * op_type 1 adds the items and 2 deletes them.
 */
public final class TAddFavReq extends Message {

  public static final Integer DEFAULT_OP_TYPE = 0;
  public static final List<ItemKey> DEFAULT_ITEM_KEYS = Collections.emptyList();
  public static final Long DEFAULT_UIN = 0L;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public Integer op_type;

  @ProtoField(tag = 2, label = Label.REPEATED, messageType = ItemKey.class)
  public List<ItemKey> item_keys;

  @ProtoField(tag = 3, type = Datatype.UINT64)
  public Long uin;

  public TAddFavReq() {
  }

  public TAddFavReq(Integer op_type, List<ItemKey> item_keys, Long uin) {
    this.op_type = op_type;
    this.item_keys = item_keys;
    this.uin = uin;
  }

  private TAddFavReq(Builder builder) {
    this(builder.op_type, builder.item_keys, builder.uin);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TAddFavReq)) return false;
    TAddFavReq o = (TAddFavReq) other;
    return equals(op_type, o.op_type)
        && equals(item_keys, o.item_keys)
        && equals(uin, o.uin);
  }

  @Override
  public int hashCode() {
    int result = (op_type != null ? op_type.hashCode() : 0);
    result = result * 37 + (item_keys != null ? item_keys.hashCode() : 1);
    result = result * 37 + (uin != null ? uin.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TAddFavReq> {

    public Integer op_type;
    public List<ItemKey> item_keys;
    public Long uin;

    public Builder() {
    }

    public Builder(TAddFavReq message) {
      super(message);
      if (message == null) return;
      this.op_type = message.op_type;
      this.item_keys = copyOf(message.item_keys);
      this.uin = message.uin;
    }

    public Builder op_type(Integer op_type) {
      this.op_type = op_type;
      return this;
    }

    public Builder item_keys(List<ItemKey> item_keys) {
      this.item_keys = checkForNulls(item_keys);
      return this;
    }

    public Builder uin(Long uin) {
      this.uin = uin;
      return this;
    }

    @Override
    public TAddFavReq build() {
      return new TAddFavReq(this);
    }
  }
}
