/*
 * Carries one REQUIRED int32 count, add_num, as an immutable protobuf message. It has the same
 * shape as UsedStraw but is a distinct type, so the two never compare equal.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class ValidPhysical extends Message {

	public static final Integer DEFAULT_ADD_NUM = 0;

	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer add_num;

	public ValidPhysical(Integer add_num) {
		this.add_num = add_num;
	}

	private ValidPhysical(Builder builder) {
		this(builder.add_num);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ValidPhysical))
			return false;
		ValidPhysical other = (ValidPhysical) o;
		return equals(add_num, other.add_num);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = add_num != null ? add_num.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ValidPhysical> {

		public Integer add_num;

		public Builder() {
		}

		/**
		 * Starts from an existing message's add_num so one value can be changed and rebuilt; a
		 * null message leaves add_num null, which build() then rejects.
		 */
		public Builder(ValidPhysical message) {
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
		public ValidPhysical build() {
			checkRequiredFields();
			return new ValidPhysical(this);
		}
	}

}
