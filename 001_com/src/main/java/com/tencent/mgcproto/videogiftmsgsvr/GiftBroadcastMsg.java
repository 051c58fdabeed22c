/*
 * Carries twelve optional protobuf fields: two ids as uint64, counters and gift attributes as
 * uint32, and two names plus a free-form message as raw bytes. Nothing marks a field REQUIRED and
 * build() checks none, so any field may be null on a built message. Values move from the Builder
 * setters into the private constructor, which forwards them to the public constructor. equals and
 * hashCode then walk the same twelve fields in tag order.
 */
package com.tencent.mgcproto.videogiftmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 广播礼物消息
 */
public final class GiftBroadcastMsg extends Message {

	/**
	 * Holds a zero or empty value for each field, one constant per field. Fields left unset on the
	 * Builder still arrive as null in the built message rather than taking these values.
	 */
	public static final Long DEFAULT_ANCHOR_UID = 0L;
	public static final Integer DEFAULT_CHARM = 0;
	public static final Integer DEFAULT_POPULARITY = 0;
	public static final Long DEFAULT_USER_UID = 0L;
	public static final ByteString DEFAULT_USER_NAME = ByteString.EMPTY;
	public static final Integer DEFAULT_GIFT_TYPE = 0;
	public static final Integer DEFAULT_GIFT_ID = 0;
	public static final Integer DEFAULT_GIFT_NUM = 0;
	public static final ByteString DEFAULT_GIFT_NAME = ByteString.EMPTY;
	public static final Integer DEFAULT_GIVE_TIME = 0;
	public static final Integer DEFAULT_STYLE = 0;
	public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;

	/**
	 * uint64 maps to Long and uint32 to Integer. An unsigned value at or above 2^31 in a uint32
	 * field such as charm therefore reads back negative in Java; for example, 4294967295 becomes
	 * -1.
	 */
	@ProtoField(tag = 1, type = Datatype.UINT64)
	public final Long anchor_uid;

	@ProtoField(tag = 2, type = Datatype.UINT32)
	public final Integer charm;

	@ProtoField(tag = 3, type = Datatype.UINT32)
	public final Integer popularity;

	@ProtoField(tag = 4, type = Datatype.UINT64)
	public final Long user_uid;

	/**
	 * user_name, gift_name and message are BYTES and kept as ByteString, so no character encoding
	 * is applied to them here.
	 */
	@ProtoField(tag = 5, type = Datatype.BYTES)
	public final ByteString user_name;

	@ProtoField(tag = 6, type = Datatype.UINT32)
	public final Integer gift_type;

	@ProtoField(tag = 7, type = Datatype.UINT32)
	public final Integer gift_id;

	@ProtoField(tag = 8, type = Datatype.UINT32)
	public final Integer gift_num;

	@ProtoField(tag = 9, type = Datatype.BYTES)
	public final ByteString gift_name;

	@ProtoField(tag = 10, type = Datatype.UINT32)
	public final Integer give_time;

	// 样式
	@ProtoField(tag = 11, type = Datatype.UINT32)
	public final Integer style;

	@ProtoField(tag = 12, type = Datatype.BYTES)
	public final ByteString message;

	public GiftBroadcastMsg(Long anchor_uid, Integer charm,
			Integer popularity, Long user_uid, ByteString user_name,
			Integer gift_type, Integer gift_id, Integer gift_num,
			ByteString gift_name, Integer give_time, Integer style,
			ByteString message) {
		this.anchor_uid = anchor_uid;
		this.charm = charm;
		this.popularity = popularity;
		this.user_uid = user_uid;
		this.user_name = user_name;
		this.gift_type = gift_type;
		this.gift_id = gift_id;
		this.gift_num = gift_num;
		this.gift_name = gift_name;
		this.give_time = give_time;
		this.style = style;
		this.message = message;
	}

	private GiftBroadcastMsg(Builder builder) {
		// Arguments must follow the public constructor's parameter order exactly. Swapping two
		// Integer fields such as gift_id and gift_num would still compile but would silently store
		// each value under the other's tag.
		this(builder.anchor_uid, builder.charm, builder.popularity,
				builder.user_uid, builder.user_name, builder.gift_type,
				builder.gift_id, builder.gift_num, builder.gift_name,
				builder.give_time, builder.style, builder.message);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GiftBroadcastMsg))
			return false;
		GiftBroadcastMsg other = (GiftBroadcastMsg) o;
		// Two messages are equal only when all twelve fields match pairwise, which makes the
		// result follow the same fields that hashCode folds.
		return equals(anchor_uid, other.anchor_uid)
				&& equals(charm, other.charm)
				&& equals(popularity, other.popularity)
				&& equals(user_uid, other.user_uid)
				&& equals(user_name, other.user_name)
				&& equals(gift_type, other.gift_type)
				&& equals(gift_id, other.gift_id)
				&& equals(gift_num, other.gift_num)
				&& equals(gift_name, other.gift_name)
				&& equals(give_time, other.give_time)
				&& equals(style, other.style) && equals(message, other.message);
	}

	@Override
	public int hashCode() {
		// Folds the twelve fields with a 37 multiplier in tag order and caches the result in the
		// inherited hashCode field. A result of exactly 0, as for an all-null message, is
		// recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = anchor_uid != null ? anchor_uid.hashCode() : 0;
			result = result * 37 + (charm != null ? charm.hashCode() : 0);
			result = result * 37
					+ (popularity != null ? popularity.hashCode() : 0);
			result = result * 37 + (user_uid != null ? user_uid.hashCode() : 0);
			result = result * 37
					+ (user_name != null ? user_name.hashCode() : 0);
			result = result * 37
					+ (gift_type != null ? gift_type.hashCode() : 0);
			result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
			result = result * 37 + (gift_num != null ? gift_num.hashCode() : 0);
			result = result * 37
					+ (gift_name != null ? gift_name.hashCode() : 0);
			result = result * 37
					+ (give_time != null ? give_time.hashCode() : 0);
			result = result * 37 + (style != null ? style.hashCode() : 0);
			result = result * 37 + (message != null ? message.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable counterpart with public fields. Each setter assigns one field and returns this for
	 * chaining. Each build() call creates a new message from the builder's current values.
	 */
	public static final class Builder extends Message.Builder<GiftBroadcastMsg> {

		public Long anchor_uid;
		public Integer charm;
		public Integer popularity;
		public Long user_uid;
		public ByteString user_name;
		public Integer gift_type;
		public Integer gift_id;
		public Integer gift_num;
		public ByteString gift_name;
		public Integer give_time;
		public Integer style;
		public ByteString message;

		public Builder() {
		}

		/**
		 * The parameter named message shadows the builder's own message field. message.message
		 * therefore reads the source message's tag-12 bytes, while this.message is the builder
		 * field, and renaming either side changes what this line copies. A null source leaves
		 * every field null.
		 */
		public Builder(GiftBroadcastMsg message) {
			super(message);
			if (message == null)
				return;
			this.anchor_uid = message.anchor_uid;
			this.charm = message.charm;
			this.popularity = message.popularity;
			this.user_uid = message.user_uid;
			this.user_name = message.user_name;
			this.gift_type = message.gift_type;
			this.gift_id = message.gift_id;
			this.gift_num = message.gift_num;
			this.gift_name = message.gift_name;
			this.give_time = message.give_time;
			this.style = message.style;
			this.message = message.message;
		}

		public Builder anchor_uid(Long anchor_uid) {
			this.anchor_uid = anchor_uid;
			return this;
		}

		public Builder charm(Integer charm) {
			this.charm = charm;
			return this;
		}

		public Builder popularity(Integer popularity) {
			this.popularity = popularity;
			return this;
		}

		public Builder user_uid(Long user_uid) {
			this.user_uid = user_uid;
			return this;
		}

		public Builder user_name(ByteString user_name) {
			this.user_name = user_name;
			return this;
		}

		public Builder gift_type(Integer gift_type) {
			this.gift_type = gift_type;
			return this;
		}

		public Builder gift_id(Integer gift_id) {
			this.gift_id = gift_id;
			return this;
		}

		public Builder gift_num(Integer gift_num) {
			this.gift_num = gift_num;
			return this;
		}

		public Builder gift_name(ByteString gift_name) {
			this.gift_name = gift_name;
			return this;
		}

		public Builder give_time(Integer give_time) {
			this.give_time = give_time;
			return this;
		}

		public Builder style(Integer style) {
			this.style = style;
			return this;
		}

		public Builder message(ByteString message) {
			this.message = message;
			return this;
		}

		/**
		 * No required-field check runs here, because no field in this message carries the REQUIRED
		 * label.
		 */
		@Override
		public GiftBroadcastMsg build() {
			return new GiftBroadcastMsg(this);
		}
	}
}
