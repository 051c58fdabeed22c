/*
 * Immutable Wire message holding an ItemKey, a uuid string and a uint32 result, each optional.
 * Values go in through the public constructor or the Builder, whose build() hands itself to the
 * private constructor, which copies them and calls setBuilder. Tags and types match
 * DelFavoritesRsp, but the two never compare equal because equals requires this exact class.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class LogicAddFavoritesRsp extends Message
{
	public static final String DEFAULT_UUID = "";
	public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

	@ProtoField(tag = 1)
	public final ItemKey item_key;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String uuid;

	/**
	 * Sent as uint32 but held in a signed Integer, so values of 2^31 and above read as negative.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer result;

	public LogicAddFavoritesRsp(ItemKey item_key, String uuid, Integer result)
	{
		this.item_key = item_key;
		this.uuid = uuid;
		this.result = result;
	}

	private LogicAddFavoritesRsp(Builder builder) {
		this(builder.item_key, builder.uuid, builder.result);
		setBuilder(builder);
	}

	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof LogicAddFavoritesRsp)) {
			return false;
		}
		LogicAddFavoritesRsp rsp = (LogicAddFavoritesRsp)other;
		return (equals(this.item_key, rsp.item_key)) && (equals(this.uuid, rsp.uuid)) && (equals(this.result, rsp.result));
	}

	public int hashCode() {
		int i = this.hashCode;
		if (i == 0)
		{
			// Folds in the order item_key, uuid, result with a factor of 37. For example, a null
			// key, null uuid and result 5 give (0*37+0)*37+5 = 5.
			i = this.item_key != null ? this.item_key.hashCode() : 0;
			i = i * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
			i = i * 37 + (this.result != null ? this.result.hashCode() : 0);
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends Message.Builder<LogicAddFavoritesRsp>
	{
		public ItemKey item_key;
		public String uuid;
		public Integer result;

		public Builder()
		{
		}

		/**
		 * Starts from an existing response so single fields can be changed and the message
		 * rebuilt. A null message gives an empty builder.
		 */
		public Builder(LogicAddFavoritesRsp message)
		{
			super(message);
			if (message != null)
			{
				this.item_key = message.item_key;
				this.uuid = message.uuid;
				this.result = message.result;
			}
		}

		public Builder item_key(ItemKey itemKey)
		{
			this.item_key = itemKey;
			return this;
		}

		public Builder uuid(String uuid)
		{
			this.uuid = uuid;
			return this;
		}

		public Builder result(Integer result)
		{
			this.result = result;
			return this;
		}

		public LogicAddFavoritesRsp build()
		{
			return new LogicAddFavoritesRsp(this);
		}
	}
}
