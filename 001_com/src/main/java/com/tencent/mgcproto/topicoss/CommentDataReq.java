/*
 * Describes one comment lookup: eight scalar fields name the app, client type, topic, comment,
 * optional reply, op_uuid and session, and five of them carry the REQUIRED label. Values enter
 * through the Builder setters or the public constructor. Builder.build() runs the required-field
 * check before the private constructor copies every field and calls setBuilder. equals compares
 * all eight fields, and hashCode folds them into a cached value.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class CommentDataReq extends Message {

	/**
	 * Nothing in this class applies these defaults, so an unset field stays null rather than
	 * taking its DEFAULT_ value.
	 */
	public static final Integer DEFAULT_APP_ID = 0;
	public static final Integer DEFAULT_CLIENT_TYPE = 0;
	public static final String DEFAULT_TOPIC_ID = "";
	public static final Integer DEFAULT_TOPIC_TYPE = 0;
	public static final String DEFAULT_COMMENT_ID = "";
	public static final String DEFAULT_REPLY_ID = "";
	public static final String DEFAULT_OP_UUID = "";
	public static final Integer DEFAULT_SESSION_ID = 0;

	/**
	 * Tag numbers fix each field's identity on the wire, so renumbering breaks compatibility with
	 * already-encoded data and with the peer. UINT32 values above Integer.MAX_VALUE arrive as
	 * negative Java ints.
	 */
	@ProtoField(tag = 1, type = UINT32, label = REQUIRED)
	public final Integer app_id;

	@ProtoField(tag = 2, type = UINT32)
	public final Integer client_type;

	@ProtoField(tag = 3, type = STRING, label = REQUIRED)
	public final String topic_id;

	@ProtoField(tag = 4, type = UINT32)
	public final Integer topic_type;

	@ProtoField(tag = 5, type = STRING, label = REQUIRED)
	public final String comment_id;

	@ProtoField(tag = 6, type = STRING)
	public final String reply_id;

	@ProtoField(tag = 7, type = STRING, label = REQUIRED)
	public final String op_uuid;

	@ProtoField(tag = 8, type = UINT32, label = REQUIRED)
	public final Integer session_id;

	private CommentDataReq(Builder builder) {
		this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.comment_id, builder.reply_id, builder.op_uuid, builder.session_id);
		setBuilder(builder);
	}

	/**
	 * This public constructor skips the required-field check, so it accepts null for the REQUIRED
	 * fields.
	 */
	public CommentDataReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, String comment_id, String reply_id, String op_uuid, Integer session_id) {
		this.app_id = app_id;
		this.client_type = client_type;
		this.topic_id = topic_id;
		this.topic_type = topic_type;
		this.comment_id = comment_id;
		this.reply_id = reply_id;
		this.op_uuid = op_uuid;
		this.session_id = session_id;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof CommentDataReq)) return false;
		CommentDataReq o = (CommentDataReq) other;
		return equals(app_id, o.app_id)
				&& equals(client_type, o.client_type)
				&& equals(topic_id, o.topic_id)
				&& equals(topic_type, o.topic_type)
				&& equals(comment_id, o.comment_id)
				&& equals(reply_id, o.reply_id)
				&& equals(op_uuid, o.op_uuid)
				&& equals(session_id, o.session_id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each field is folded in as result*37 + hash, with null counting as 0. With only
			// session_id = 5 set, every earlier step stays 0 and the result is 5. With all fields
			// null the result is 0, which the cache treats as unfilled, so it is recomputed on
			// every call.
			result = (app_id != null ? app_id.hashCode() : 0);
			result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
			result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
			result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
			result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
			result = result * 37 + (reply_id != null ? reply_id.hashCode() : 0);
			result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
			result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CommentDataReq> {

		public Integer app_id;
		public Integer client_type;
		public String topic_id;
		public Integer topic_type;
		public String comment_id;
		public String reply_id;
		public String op_uuid;
		public Integer session_id;

		public Builder() {
		}

		/**
		 * Copies every field from an existing message so a caller can change a few and rebuild. A
		 * null message leaves an empty builder.
		 */
		public Builder(CommentDataReq message) {
			super(message);
			if (message == null) return;
			this.app_id = message.app_id;
			this.client_type = message.client_type;
			this.topic_id = message.topic_id;
			this.topic_type = message.topic_type;
			this.comment_id = message.comment_id;
			this.reply_id = message.reply_id;
			this.op_uuid = message.op_uuid;
			this.session_id = message.session_id;
		}

		public Builder app_id(Integer app_id) {
			this.app_id = app_id;
			return this;
		}

		public Builder client_type(Integer client_type) {
			this.client_type = client_type;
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

		public Builder op_uuid(String op_uuid) {
			this.op_uuid = op_uuid;
			return this;
		}

		public Builder session_id(Integer session_id) {
			this.session_id = session_id;
			return this;
		}

		@Override
		public CommentDataReq build() {
			// The required-field check runs before construction, so an instance returned by
			// build() has passed that check for app_id, topic_id, comment_id, op_uuid and
			// session_id.
			checkRequiredFields();
			return new CommentDataReq(this);
		}
	}

}
