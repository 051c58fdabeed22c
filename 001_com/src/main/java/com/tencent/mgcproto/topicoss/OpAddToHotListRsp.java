/*
 * Defines an immutable protobuf reply with a required UINT32 result and an optional error_msg
 * string. The nested Builder's build() checks that result is set before the private constructor
 * copies both values. equals compares both fields, and hashCode caches the hash of result times 37
 * plus the hash of error_msg.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class OpAddToHotListRsp extends Message {

	public static final String DEFAULT_ERROR_MSG = "";

	public static final Integer DEFAULT_RESULT = 0;

	/**
	 * Held as a signed Integer, so UINT32 values above 2147483647 read back as negative numbers.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
	public final Integer result;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String error_msg;

	public OpAddToHotListRsp(Integer result, String error_msg) {
		this.result = result;
		this.error_msg = error_msg;
	}

	private OpAddToHotListRsp(Builder builder) {
		this(builder.result, builder.error_msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof OpAddToHotListRsp))
			return false;
		OpAddToHotListRsp other = (OpAddToHotListRsp) obj;
		return equals(result, other.result)
				&& equals(error_msg, other.error_msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The local result shadows the field, hence this.result; with result 0 and error_msg
			// null the hash is 0*37+0 = 0, which leaves the cache looking unset, so it is
			// recomputed on each call.
			result = this.result != null ? this.result.hashCode() : 0;
			result = result * 37
					+ (error_msg != null ? error_msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<OpAddToHotListRsp> {

		public Integer result;
		public String error_msg;

		public Builder() {
		}

		/**
		 * A null message yields a builder with both fields null.
		 */
		public Builder(OpAddToHotListRsp message) {
			super(message);
			if (message == null)
				return;
			this.result = message.result;
			this.error_msg = message.error_msg;
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder error_msg(String error_msg) {
			this.error_msg = error_msg;
			return this;
		}

		@Override
		public OpAddToHotListRsp build() {
			// Fails when result is null, while error_msg may be left unset.
			checkRequiredFields();
			return new OpAddToHotListRsp(this);
		}
	}

}
