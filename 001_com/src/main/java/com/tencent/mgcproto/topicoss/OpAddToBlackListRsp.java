/*
 * Defines an immutable protobuf reply with a required UINT32 result and an optional error_msg
 * string. The nested Builder's build() checks the required field before the private constructor
 * copies both values. equals compares both fields, and hashCode caches the hash of result times 37
 * plus the hash of error_msg.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class OpAddToBlackListRsp extends Message {

	public static final String DEFAULT_ERROR_MSG = "";

	public static final Integer DEFAULT_RESULT = 0;

	/**
	 * Held in a signed Integer, so a UINT32 result of 3000000000 shows up here as a negative
	 * number.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
	public final Integer result;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String error_msg;

	public OpAddToBlackListRsp(Integer result, String error_msg) {
		this.result = result;
		this.error_msg = error_msg;
	}

	private OpAddToBlackListRsp(Builder builder) {
		this(builder.result, builder.error_msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof OpAddToBlackListRsp))
			return false;
		OpAddToBlackListRsp other = (OpAddToBlackListRsp) obj;
		return equals(result, other.result)
				&& equals(error_msg, other.error_msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// this.result is needed because the local variable result shadows the field; with
			// result 1 and error_msg null the hash comes to 1*37+0 = 37.
			result = this.result != null ? this.result.hashCode() : 0;
			result = result * 37
					+ (error_msg != null ? error_msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<OpAddToBlackListRsp> {

		public Integer result;
		public String error_msg;

		public Builder() {
		}

		/**
		 * A null message leaves both builder fields null.
		 */
		public Builder(OpAddToBlackListRsp message) {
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
		public OpAddToBlackListRsp build() {
			// Rejects a builder whose result is still null, while error_msg may stay unset.
			checkRequiredFields();
			return new OpAddToBlackListRsp(this);
		}
	}

}
