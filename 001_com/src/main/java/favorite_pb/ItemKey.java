package favorite_pb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * Identifies one favourite: business type, item type, item id and sub-item id.
 */
public final class ItemKey extends Message {

  public static final Integer DEFAULT_BIS_TYPE = 0;
  public static final Integer DEFAULT_ITEM_TYPE = 0;
  public static final String DEFAULT_ITEM_ID = "";
  public static final String DEFAULT_SUB_ITEM_ID = "";

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public Integer bis_type;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public Integer item_type;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public String item_id;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public String sub_item_id;

  public ItemKey() {
  }

  public ItemKey(Integer bis_type, Integer item_type, String item_id, String sub_item_id) {
    this.bis_type = bis_type;
    this.item_type = item_type;
    this.item_id = item_id;
    this.sub_item_id = sub_item_id;
  }

  private ItemKey(Builder builder) {
    this(builder.bis_type, builder.item_type, builder.item_id, builder.sub_item_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemKey)) return false;
    ItemKey o = (ItemKey) other;
    return equals(bis_type, o.bis_type)
        && equals(item_type, o.item_type)
        && equals(item_id, o.item_id)
        && equals(sub_item_id, o.sub_item_id);
  }

  @Override
  public int hashCode() {
    int result = (bis_type != null ? bis_type.hashCode() : 0);
    result = result * 37 + (item_type != null ? item_type.hashCode() : 0);
    result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
    result = result * 37 + (sub_item_id != null ? sub_item_id.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<ItemKey> {

    public Integer bis_type;
    public Integer item_type;
    public String item_id;
    public String sub_item_id;

    public Builder() {
    }

    public Builder(ItemKey message) {
      super(message);
      if (message == null) return;
      this.bis_type = message.bis_type;
      this.item_type = message.item_type;
      this.item_id = message.item_id;
      this.sub_item_id = message.sub_item_id;
    }

    public Builder bis_type(Integer bis_type) {
      this.bis_type = bis_type;
      return this;
    }

    public Builder item_type(Integer item_type) {
      this.item_type = item_type;
      return this;
    }

    public Builder item_id(String item_id) {
      this.item_id = item_id;
      return this;
    }

    public Builder sub_item_id(String sub_item_id) {
      this.sub_item_id = sub_item_id;
      return this;
    }

    @Override
    public ItemKey build() {
      return new ItemKey(this);
    }
  }
}
