/*
 * Defines an immutable protobuf message of eight fields: app, client-type and topic-type numbers,
 * plus operator uuid, topic id, comment id, reply id and a target uuid as strings. Callers fill
 * the nested Builder through chained setters and call build(). build() checks the required fields,
 * then the private constructor copies each builder field into the matching final field. The public
 * constructor takes the same values positionally and skips that check. equals compares all eight
 * fields, and hashCode folds them with a multiplier of 37, caching the result in the inherited
 * hashCode field.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class OpAddToBlackListReq extends Message {

	public static final String DEFAULT_BLOCK_UUID = "";
	public static final String DEFAULT_COMMENT_ID = "";
	public static final String DEFAULT_OP_UUID = "";
	public static final String DEFAULT_REPLY_ID = "";
	public static final String DEFAULT_TOPIC_ID = "";

	public static final Integer DEFAULT_APP_ID = 0;
	public static final Integer DEFAULT_CLIENT_TYPE = 0;
	public static final Integer DEFAULT_TOPIC_TYPE = 0;

	/**
	 * Six of the eight fields are tagged REQUIRED; only client_type (tag 2) and reply_id (tag 7)
	 * may stay null. The tag numbers identify fields on the wire, so changing one breaks
	 * compatibility with peers using the same schema.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
	public final Integer app_id;
	@ProtoField(tag = 2, type = Datatype.UINT32)
	public final Integer client_type;

	@ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
	public final String op_uuid;

	@ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
	public final String topic_id;
	/**
	 * Declared UINT32 but held in a signed Integer, so a wire value above 2147483647 reads back as
	 * negative; 4294967295 arrives as -1.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.UINT32)
	public final Integer topic_type;

	@ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.STRING)
	public final String comment_id;
	@ProtoField(tag = 7, type = Datatype.STRING)
	public final String reply_id;

	@ProtoField(label = Label.REQUIRED, tag = 8, type = Datatype.STRING)
	public final String block_uuid;

	/**
	 * Stores the arguments exactly as passed, nulls included, with no required-field check, so
	 * unlike build() this path can create a message whose block_uuid is null.
	 */
	public OpAddToBlackListReq(Integer app_id, Integer client_type,
			String op_uuid, String topic_id, Integer topic_type,
			String comment_id, String reply_id, String block_uuid) {
		this.app_id = app_id;
		this.client_type = client_type;
		this.op_uuid = op_uuid;
		this.topic_id = topic_id;
		this.topic_type = topic_type;
		this.comment_id = comment_id;
		this.reply_id = reply_id;
		this.block_uuid = block_uuid;
	}

	private OpAddToBlackListReq(Builder builder) {
		this(builder.app_id, builder.client_type, builder.op_uuid,
				builder.topic_id, builder.topic_type, builder.comment_id,
				builder.reply_id, builder.block_uuid);
		// Runs only after all eight fields are assigned, handing the builder to the Message base
		// so any state the base tracks beyond the declared fields carries over.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof OpAddToBlackListReq))
			return false;
		OpAddToBlackListReq other = (OpAddToBlackListReq) obj;
		// Fields are compared in declaration order through the inherited two-argument equals, and
		// && stops at the first mismatch.
		return equals(this.app_id, other.app_id)
				&& equals(this.client_type, other.client_type)
				&& equals(this.op_uuid, other.op_uuid)
				&& equals(this.topic_id, other.topic_id)
				&& equals(this.topic_type, other.topic_type)
				&& equals(this.comment_id, other.comment_id)
				&& equals(this.reply_id, other.reply_id)
				&& equals(this.block_uuid, other.block_uuid);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field doubles as the "not yet computed" marker at 0; a message
		// whose folded value is itself 0 just recomputes it on every call with the same result.
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies the running value by 37 and adds the next field's hash, with
			// null counting as 0; with app_id 1 and client_type 2 the value is 1*37+2 = 39 before
			// op_uuid is folded in.
			result = app_id != null ? app_id.hashCode() : 0;
			result = result * 37
					+ (client_type != null ? client_type.hashCode() : 0);
			result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
			result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
			result = result * 37
					+ (topic_type != null ? topic_type.hashCode() : 0);
			result = result * 37
					+ (comment_id != null ? comment_id.hashCode() : 0);
			result = result * 37 + (reply_id != null ? reply_id.hashCode() : 0);
			result = result * 37
					+ (block_uuid != null ? block_uuid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * The builder's fields are public and mutable and may hold null; nothing is validated until
	 * build().
	 */
	public static final class Builder extends Message.Builder<OpAddToBlackListReq> {

		public Integer app_id;
		public Integer client_type;
		public String op_uuid;
		public String topic_id;
		public Integer topic_type;
		public String comment_id;
		public String reply_id;
		public String block_uuid;

		public Builder() {
		}

		/**
		 * Copies every field from an existing message so an altered copy can be built; a null
		 * message leaves all eight builder fields null.
		 */
		public Builder(OpAddToBlackListReq message) {
			super(message);
			if (message == null)
				return;
			this.app_id = message.app_id;
			this.client_type = message.client_type;
			this.op_uuid = message.op_uuid;
			this.topic_id = message.topic_id;
			this.topic_type = message.topic_type;
			this.comment_id = message.comment_id;
			this.reply_id = message.reply_id;
			this.block_uuid = message.block_uuid;
		}

		/**
		 * Each setter stores its value as given, null included, and returns this so calls can be
		 * chained.
		 */
		public Builder app_id(Integer app_id) {
			this.app_id = app_id;
			return this;
		}

		public Builder client_type(Integer client_type) {
			this.client_type = client_type;
			return this;
		}

		public Builder op_uuid(String op_uuid) {
			this.op_uuid = op_uuid;
			return this;
		}

		public Builder topic_id(String topic_id) {
			this.topic_id = topic_id;
			return this;
		}

		public Builder topic_type(Integer topic_type) {
			this.topic_type = topic_type;
			return this;
		}

		public Builder comment_id(String comment_id) {
			this.comment_id = comment_id;
			return this;
		}

		public Builder reply_id(String reply_id) {
			this.reply_id = reply_id;
			return this;
		}

		public Builder block_uuid(String block_uuid) {
			this.block_uuid = block_uuid;
			return this;
		}

		@Override
		public OpAddToBlackListReq build() {
			// Runs before construction, so a REQUIRED field left null stops build() before any
			// message exists.
			checkRequiredFields();
			return new OpAddToBlackListReq(this);
		}
	}

}
