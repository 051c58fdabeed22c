/*
 * Wraps a single REQUIRED int32 count, add_num, as an immutable protobuf message whose Builder
 * refuses to build without it.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class UsedStraw extends Message {

	public static final Integer DEFAULT_ADD_NUM = 0;

	/**
	 * This is plain INT32 rather than the SINT32 used by the request and response messages, so a
	 * negative count is sent as a ten-byte varint.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer add_num;

	public UsedStraw(Integer add_num) {
		this.add_num = add_num;
	}

	private UsedStraw(Builder builder) {
		this(builder.add_num);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof UsedStraw))
			return false;
		UsedStraw other = (UsedStraw) o;
		return equals(add_num, other.add_num);
	}

	@Override
	public int hashCode() {
		// Integer.hashCode is the value itself, so add_num 7 caches 7, while an add_num of 0 or
		// null yields 0 and is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = add_num != null ? add_num.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UsedStraw> {

		public Integer add_num;

		public Builder() {
		}

		public Builder(UsedStraw message) {
			super(message);
			if (message == null)
				return;
			this.add_num = message.add_num;
		}

		public Builder add_num(Integer add_num) {
			this.add_num = add_num;
			return this;
		}

		@Override
		public UsedStraw build() {
			checkRequiredFields();
			return new UsedStraw(this);
		}
	}

}
