/*
 * Immutable Wire message wrapping one optional ItemKey at tag 1. It is built either through the
 * public constructor or through the Builder, whose build() hands itself to the private
 * constructor.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class ItemIdxInfo extends Message
{
	@ProtoField(tag = 1)
	public final ItemKey item_key;

	public ItemIdxInfo(ItemKey itemKey)
	{
		this.item_key = itemKey;
	}

	private ItemIdxInfo(Builder builder)
	{
		this(builder.item_key);
		setBuilder(builder);
	}

	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ItemIdxInfo)) {
			return false;
		}
		return equals(this.item_key, ((ItemIdxInfo)other).item_key);
	}

	public int hashCode() {
		int i = this.hashCode;
		if (i == 0)
		{
			// With a single field, the hash is just the key's hash. A null key yields 0, which the
			// cache treats as unset, so it is recomputed on each call.
			i = this.item_key != null ? this.item_key.hashCode() : 0;
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends Message.Builder<ItemIdxInfo>
	{
		public ItemKey item_key;

		public Builder()
		{
		}

		public Builder(ItemIdxInfo message)
		{
			super(message);
			if (message != null)
				this.item_key = message.item_key;
		}

		public Builder item_key(ItemKey itemKey)
		{
			this.item_key = itemKey;
			return this;
		}

		public ItemIdxInfo build()
		{
			return new ItemIdxInfo(this);
		}
	}
}
