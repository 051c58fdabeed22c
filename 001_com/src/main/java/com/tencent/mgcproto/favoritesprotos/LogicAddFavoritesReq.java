/*
 * Immutable Wire message pairing a uuid string with an ItemInfo and a uint32 client type, all
 * optional. The Builder collects them, and build() passes it straight to the private constructor
 * with no required-field check, so any of the three may be null. Equality and the cached hash
 * cover all three fields, and the nested ItemInfo contributes its own hash.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class LogicAddFavoritesReq extends Message
{
	public static final String DEFAULT_UUID = "";
	public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String uuid;

	/**
	 * Nested message whose own build() enforces its required key. This message stores whatever
	 * ItemInfo it receives, including null.
	 */
	@ProtoField(tag = 3)
	public final ItemInfo item_info;

	@ProtoField(tag = 4, type = Message.Datatype.UINT32)
	public final Integer client_type;

	public LogicAddFavoritesReq(String uuid, ItemInfo item_info, Integer client_type)
	{
		this.uuid = uuid;
		this.item_info = item_info;
		this.client_type = client_type;
	}

	private LogicAddFavoritesReq(Builder builder) {
		this(builder.uuid, builder.item_info, builder.client_type);
		setBuilder(builder);
	}

	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof LogicAddFavoritesReq)) {
			return false;
		}
		LogicAddFavoritesReq req = (LogicAddFavoritesReq)other;
		return (equals(this.uuid, req.uuid)) && (equals(this.item_info, req.item_info)) && (equals(this.client_type, req.client_type));
	}

	public int hashCode() {
		int i = this.hashCode;
		if (i == 0)
		{
			i = this.uuid != null ? this.uuid.hashCode() : 0;
			// The ItemInfo caches its own hash, so once computed, rehashing this request does not
			// walk the item's seven fields again, unless that hash came out as 0.
			i = i * 37 + (this.item_info != null ? this.item_info.hashCode() : 0);
			i = i * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends Message.Builder<LogicAddFavoritesReq>
	{
		public String uuid;
		public ItemInfo item_info;
		public Integer client_type;

		public Builder()
		{
		}

		public Builder(LogicAddFavoritesReq message)
		{
			super(message);
			if (message != null)
			{
				this.uuid = message.uuid;
				this.item_info = message.item_info;
				this.client_type = message.client_type;
			}
		}

		public Builder uuid(String uuid)
		{
			this.uuid = uuid;
			return this;
		}

		public Builder item_info(ItemInfo itemInfo)
		{
			this.item_info = itemInfo;
			return this;
		}

		public Builder client_type(Integer clientType)
		{
			this.client_type = clientType;
			return this;
		}

		public LogicAddFavoritesReq build()
		{
			return new LogicAddFavoritesReq(this);
		}
	}
}
