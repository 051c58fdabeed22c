/*
 * Defines an immutable protobuf message of seven fields: app, client-type and topic-type numbers,
 * plus operator uuid, topic id, an optional topic uuid and a comment id. The nested Builder
 * collects values through chained setters. Its build() checks the required fields, then hands
 * itself to the private constructor, which copies every field. The public constructor fills the
 * same fields positionally without that check. equals and hashCode cover all seven fields in
 * declaration order, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class OpAddToHotListReq extends Message {

	public static final String DEFAULT_COMMENT_ID = "";
	public static final String DEFAULT_OP_UUID = "";
	public static final String DEFAULT_TOPIC_ID = "";
	public static final String DEFAULT_TOPIC_UUID = "";

	public static final Integer DEFAULT_APP_ID = 0;
	public static final Integer DEFAULT_CLIENT_TYPE = 0;
	public static final Integer DEFAULT_TOPIC_TYPE = 0;

	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
	public final Integer app_id;

	/**
	 * Here client_type is REQUIRED, unlike tag 2 in the block-list request, so build() rejects a
	 * builder that leaves it null.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
	public final Integer client_type;

	@ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
	public final String op_uuid;

	@ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
	public final String topic_id;
	@ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.UINT32)
	public final Integer topic_type;

	/**
	 * The only optional field; because it sits at tag 6 before comment_id, the positional
	 * constructor also expects it before comment_id, and swapping those two strings would go
	 * unnoticed by the compiler.
	 */
	@ProtoField(tag = 6, type = Datatype.STRING)
	public final String topic_uuid;

	@ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.STRING)
	public final String comment_id;

	/**
	 * Assigns the arguments as given, nulls included; only build() enforces the six REQUIRED
	 * fields.
	 */
	public OpAddToHotListReq(Integer app_id, Integer client_type,
			String op_uuid, String topic_id, Integer topic_type,
			String topic_uuid, String comment_id) {
		this.app_id = app_id;
		this.client_type = client_type;
		this.op_uuid = op_uuid;
		this.topic_id = topic_id;
		this.topic_type = topic_type;
		this.topic_uuid = topic_uuid;
		this.comment_id = comment_id;
	}

	private OpAddToHotListReq(Builder builder) {
		this(builder.app_id, builder.client_type, builder.op_uuid,
				builder.topic_id, builder.topic_type, builder.topic_uuid,
				builder.comment_id);
		// Called after the seven fields are set so the Message base can take over any builder
		// state beyond them.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof OpAddToHotListReq))
			return false;
		OpAddToHotListReq other = (OpAddToHotListReq) obj;
		// && stops at the first differing field, checked in declaration order.
		return equals(this.app_id, other.app_id)
				&& equals(this.client_type, other.client_type)
				&& equals(this.op_uuid, other.op_uuid)
				&& equals(this.topic_id, other.topic_id)
				&& equals(this.topic_type, other.topic_type)
				&& equals(this.topic_uuid, other.topic_uuid)
				&& equals(this.comment_id, other.comment_id);
	}

	@Override
	public int hashCode() {
		// Zero marks a hash not yet computed, so a message whose hash is truly 0 recomputes it
		// each call with the same result.
		int result = hashCode;
		if (result == 0) {
			// Folds fields as value*37 + next hash, with null as 0; with app_id 2 and client_type
			// 0 the running value is 2*37+0 = 74 before op_uuid.
			result = app_id != null ? app_id.hashCode() : 0;
			result = result * 37
					+ (client_type != null ? client_type.hashCode() : 0);
			result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
			result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
			result = result * 37
					+ (topic_type != null ? topic_type.hashCode() : 0);
			result = result * 37
					+ (topic_uuid != null ? topic_uuid.hashCode() : 0);
			result = result * 37
					+ (comment_id != null ? comment_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<OpAddToHotListReq> {

		public Integer app_id;
		public Integer client_type;
		public String op_uuid;
		public String topic_id;
		public Integer topic_type;
		public String topic_uuid;
		public String comment_id;

		public Builder() {
		}

		/**
		 * Copies all seven fields so one value can be changed and rebuilt; a null message leaves
		 * every field null.
		 */
		public Builder(OpAddToHotListReq message) {
			super(message);
			if (message == null)
				return;
			this.app_id = message.app_id;
			this.client_type = message.client_type;
			this.op_uuid = message.op_uuid;
			this.topic_id = message.topic_id;
			this.topic_type = message.topic_type;
			this.topic_uuid = message.topic_uuid;
			this.comment_id = message.comment_id;
		}

		/**
		 * Setters accept null and return this for chaining; no check runs until build().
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

		public Builder topic_uuid(String topic_uuid) {
			this.topic_uuid = topic_uuid;
			return this;
		}

		public Builder comment_id(String comment_id) {
			this.comment_id = comment_id;
			return this;
		}

		@Override
		public OpAddToHotListReq build() {
			// Throws on any REQUIRED field still null, so a partly filled builder never produces a
			// message.
			checkRequiredFields();
			return new OpAddToHotListReq(this);
		}
	}

}
