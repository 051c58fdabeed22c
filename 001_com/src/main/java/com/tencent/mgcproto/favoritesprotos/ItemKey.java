/*
 * Immutable Wire message identifying an item by a required string id, two required uint32 type
 * codes and an optional byte-string sub id. Through the Builder, build() checks the three required
 * fields before the private constructor copies the four values and calls setBuilder. equals
 * compares all four fields, and hashCode folds them with a factor of 37 into a cached value, so
 * keys with equal fields hash alike and can serve as map keys.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ItemKey extends Message
{
	public static final String DEFAULT_ITEM_ID = "";
	public static final Integer DEFAULT_ITEM_TYPE = Integer.valueOf(0);
	public static final Integer DEFAULT_BIS_TYPE = Integer.valueOf(0);
	public static final ByteString DEFAULT_SUB_ITEM_ID = ByteString.EMPTY;

	/**
	 * item_id, item_type and bis_type are REQUIRED, so build() fails unless all three are set.
	 * sub_item_id may stay null.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
	public final String item_id;

	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
	public final Integer item_type;

	@ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.UINT32)
	public final Integer bis_type;

	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString sub_item_id;

	public ItemKey(String itemId, Integer itemType, Integer bisType, ByteString subId)
	{
		this.item_id = itemId;
		this.item_type = itemType;
		this.bis_type = bisType;
		this.sub_item_id = subId;
	}

	private ItemKey(Builder builder) {
		this(builder.item_id, builder.item_type, builder.bis_type, builder.sub_item_id);
		setBuilder(builder);
	}

	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ItemKey)) {
			return false;
		}
		ItemKey key = (ItemKey)other;
		return (equals(this.item_id, key.item_id)) && (equals(this.item_type, key.item_type)) && (equals(this.bis_type, key.bis_type)) && (equals(this.sub_item_id, key.sub_item_id));
	}

	public int hashCode() {
		int i = this.hashCode;
		if (i == 0)
		{
			// Example with item_id null, item_type 1, bis_type 2 and sub_item_id null: 0*37+1 = 1,
			// then 1*37+2 = 39, then 39*37+0 = 1443.
			i = this.item_id != null ? this.item_id.hashCode() : 0;
			i = i * 37 + (this.item_type != null ? this.item_type.hashCode() : 0);
			i = i * 37 + (this.bis_type != null ? this.bis_type.hashCode() : 0);
			i = i * 37 + (this.sub_item_id != null ? this.sub_item_id.hashCode() : 0);
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends Message.Builder<ItemKey>
	{
		public String item_id;
		public Integer item_type;
		public Integer bis_type;
		public ByteString sub_item_id;

		public Builder()
		{
		}

		public Builder(ItemKey message)
		{
			super(message);
			if (message != null)
			{
				this.item_id = message.item_id;
				this.item_type = message.item_type;
				this.bis_type = message.bis_type;
				this.sub_item_id = message.sub_item_id;
			}
		}

		public Builder item_id(String itemId)
		{
			this.item_id = itemId;
			return this;
		}

		public Builder item_type(Integer itemType)
		{
			this.item_type = itemType;
			return this;
		}

		public Builder bis_type(Integer bisType)
		{
			this.bis_type = bisType;
			return this;
		}

		public Builder sub_item_id(ByteString subId)
		{
			this.sub_item_id = subId;
			return this;
		}

		public ItemKey build()
		{
			// Throws if any of the three required fields is null. The public constructor skips
			// this check.
			checkRequiredFields();
			return new ItemKey(this);
		}
	}
}
