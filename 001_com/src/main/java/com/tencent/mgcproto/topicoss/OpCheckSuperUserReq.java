/*
 * Defines an immutable protobuf request with two required fields, a UINT32 client type and an
 * operator uuid string. It is built through the nested Builder, whose build() checks both fields
 * before the private constructor copies them. equals compares the two fields, and hashCode caches
 * the client_type hash times 37 plus the op_uuid hash.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class OpCheckSuperUserReq extends Message {

	public static final String DEFAULT_OP_UUID = "";

	public static final Integer DEFAULT_CLIENT_TYPE = 0;

	/**
	 * Both tags here are REQUIRED, so build() fails if either client_type or op_uuid is null.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
	public final Integer client_type;

	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
	public final String op_uuid;

	/**
	 * Accepts nulls for both values, since this path skips the required-field check that build()
	 * performs.
	 */
	public OpCheckSuperUserReq(Integer client_type, String op_uuid) {
		this.client_type = client_type;
		this.op_uuid = op_uuid;
	}

	private OpCheckSuperUserReq(Builder builder) {
		this(builder.client_type, builder.op_uuid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof OpCheckSuperUserReq))
			return false;
		OpCheckSuperUserReq other = (OpCheckSuperUserReq) obj;
		return equals(this.client_type, other.client_type)
				&& equals(this.op_uuid, other.op_uuid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With client_type 1 and op_uuid null the cached hash is 1*37+0 = 37.
			result = client_type != null ? client_type.hashCode() : 0;
			result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<OpCheckSuperUserReq> {

		public Integer client_type;
		public String op_uuid;

		public Builder() {
		}

		/**
		 * A null message leaves client_type and op_uuid both null.
		 */
		public Builder(OpCheckSuperUserReq message) {
			super(message);
			if (message == null)
				return;
			this.client_type = message.client_type;
			this.op_uuid = message.op_uuid;
		}

		public Builder client_type(Integer client_type) {
			this.client_type = client_type;
			return this;
		}

		public Builder op_uuid(String op_uuid) {
			this.op_uuid = op_uuid;
			return this;
		}

		@Override
		public OpCheckSuperUserReq build() {
			// Stops the build when either field is still null, so no message lacking them comes
			// from this path.
			checkRequiredFields();
			return new OpCheckSuperUserReq(this);
		}
	}

}
