/*
 * Immutable Wire message describing one item: a required ItemKey, plus optional byte-string
 * abstract, picture, title and reserve buffer, a uint32 time and a string url. The Builder gathers
 * fields through chained setters. Its build() checks the required key, then calls the private
 * constructor, which copies all seven values and registers the builder with setBuilder. equals
 * compares the seven fields, and hashCode folds them with a factor of 37 into a cached value.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ItemInfo extends Message
{
	/**
	 * Defaults for absent fields. The constructor stores whatever it is given, including null,
	 * rather than substituting these.
	 */
	public static final String DEFAULT_URL = "";
	public static final ByteString DEFAULT_ABSTRACT = ByteString.EMPTY;
	public static final ByteString DEFAULT_PICTURE = ByteString.EMPTY;
	public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
	public static final Integer DEFAULT_UTIME = Integer.valueOf(0);
	public static final ByteString DEFAULT_RESERV_BUF = ByteString.EMPTY;

	/**
	 * The only REQUIRED field. Builder.build() rejects a builder without it, but the public
	 * constructor performs no such check.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1)
	public final ItemKey item_key;

	/**
	 * Named _abstract because abstract is a reserved word in Java.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString _abstract;

	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString picture;

	@ProtoField(tag = 5, type = Message.Datatype.BYTES)
	public final ByteString title;

	/**
	 * Sent as uint32 but held in a signed Integer, so values from 2^31 upward appear negative in
	 * Java.
	 */
	@ProtoField(tag = 6, type = Message.Datatype.UINT32)
	public final Integer utime;

	@ProtoField(tag = 7, type = Message.Datatype.BYTES)
	public final ByteString reserv_buf;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public final String url;

	public ItemInfo(ItemKey itemKey, ByteString abstract_s, ByteString picture, ByteString title, Integer utime, ByteString reserv_buf, String url)
	{
		this.item_key = itemKey;
		this._abstract = abstract_s;
		this.picture = picture;
		this.title = title;
		this.utime = utime;
		this.reserv_buf = reserv_buf;
		this.url = url;
	}

	private ItemInfo(Builder builder) {
		this(builder.item_key, builder._abstract, builder.picture, builder.title, builder.utime, builder.reserv_buf, builder.url);
		setBuilder(builder);
	}

	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ItemInfo)) {
			return false;
		}
		ItemInfo info = (ItemInfo)other;
		return (equals(this.item_key, info.item_key)) && (equals(this._abstract, info._abstract)) && (equals(this.picture, info.picture)) && (equals(this.title, info.title)) && (equals(this.utime, info.utime)) && (equals(this.reserv_buf, info.reserv_buf)) && (equals(this.url, info.url));
	}

	public int hashCode() {
		int i = this.hashCode;
		if (i == 0)
		{
			// Each step multiplies the running value by 37 and adds the next field's hash, with
			// null counting as 0. Reordering these lines therefore changes every hash.
			i = this.item_key != null ? this.item_key.hashCode() : 0;
			i = i * 37 + (this._abstract != null ? this._abstract.hashCode() : 0);
			i = i * 37 + (this.picture != null ? this.picture.hashCode() : 0);
			i = i * 37 + (this.title != null ? this.title.hashCode() : 0);
			i = i * 37 + (this.utime != null ? this.utime.hashCode() : 0);
			i = i * 37 + (this.reserv_buf != null ? this.reserv_buf.hashCode() : 0);
			i = i * 37 + (this.url != null ? this.url.hashCode() : 0);
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends Message.Builder<ItemInfo>
	{
		public ItemKey item_key;
		public ByteString _abstract;
		public ByteString picture;
		public ByteString title;
		public Integer utime;
		public ByteString reserv_buf;
		public String url;

		public Builder()
		{	
		}

		/**
		 * Copies each field reference from the message so single fields can be changed and the
		 * message rebuilt. A null message leaves every field null.
		 */
		public Builder(ItemInfo message)
		{
			super(message);
			if (message != null)
			{
				this.item_key = message.item_key;
				this._abstract = message._abstract;
				this.picture = message.picture;
				this.title = message.title;
				this.utime = message.utime;
				this.reserv_buf = message.reserv_buf;
				this.url = message.url;
			}
		}

		public Builder item_key(ItemKey itemKey)
		{
			this.item_key = itemKey;
			return this;
		}

		public Builder _abstract(ByteString abstract_s)
		{
			this._abstract = abstract_s;
			return this;
		}

		public Builder picture(ByteString picture)
		{
			this.picture = picture;
			return this;
		}

		public Builder title(ByteString title)
		{
			this.title = title;
			return this;
		}

		public Builder utime(Integer utime)
		{
			this.utime = utime;
			return this;
		}

		public Builder reserv_buf(ByteString reserv_buf)
		{
			this.reserv_buf = reserv_buf;
			return this;
		}

		public Builder url(String url)
		{
			this.url = url;
			return this;
		}

		public ItemInfo build()
		{
			// Runs before construction, so a missing item_key fails here instead of producing a
			// message without its required key.
			checkRequiredFields();
			return new ItemInfo(this);
		}
	}
}
