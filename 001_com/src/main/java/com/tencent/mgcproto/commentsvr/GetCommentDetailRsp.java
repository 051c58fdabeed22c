/*
 * Immutable protobuf message that holds one reply: a required result code, optional error text, a
 * topic id and type, and a single ListItem. The public constructor stores its arguments exactly as
 * given. Builder.build first runs the inherited required-field check and then goes through the
 * private constructor. equals and hashCode both cover all five fields in declaration order, and
 * hashCode caches its value in the inherited hashCode field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetCommentDetailRsp extends Message {

	/**
	 * These defaults are plain constants and neither constructor applies them, so a field left
	 * unset stays null and readers must fall back to these values themselves.
	 */
	public static final String DEFAULT_ERROR_MSG = "";
	public static final String DEFAULT_TOPIC_ID = "";
	public static final Integer DEFAULT_RESULT = 0;
	public static final Integer DEFAULT_TOPIC_TYPE = 0;

	/**
	 * result is the only field labelled REQUIRED here, so it is the one the builder's
	 * required-field check looks at. As a UINT32 held in a Java Integer, a wire value of 2^31 or
	 * more reads as negative.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
	public final Integer result;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String error_msg;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String topic_id;

	@ProtoField(tag = 4, type = Datatype.UINT32)
	public final Integer topic_type;

	@ProtoField(tag = 5)
	public final ListItem item;

	public GetCommentDetailRsp(Integer result, String error_msg, String topic_id, Integer topic_type, ListItem item) {
		this.result = result;
		this.error_msg = error_msg;
		this.topic_id = topic_id;
		this.topic_type = topic_type;
		this.item = item;
	}

	private GetCommentDetailRsp(Builder builder) {
		// The argument order must match the public constructor's parameters. error_msg and
		// topic_id are both String, so swapping them would still compile and quietly mix the two
		// fields.
		this(builder.result, builder.error_msg, builder.topic_id, builder.topic_type, builder.item);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GetCommentDetailRsp))
			return false;
		GetCommentDetailRsp other = (GetCommentDetailRsp) o;
		return equals(result, other.result) && equals(error_msg, other.error_msg) && equals(topic_id, other.topic_id)
				&& equals(topic_type, other.topic_type) && equals(item, other.item);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// Zero stands for "not yet computed". With result 1 and the rest null, the fold gives 1,
		// 37, 1369, 50653, 1874161 and caches that value. An all-null message folds to 0 and so is
		// recomputed on every call, with the same answer.
		if (hashCode == 0) {
			hashCode = result != null ? result.hashCode() : 0;
			hashCode = hashCode * 37 + (error_msg != null ? error_msg.hashCode() : 0);
			hashCode = hashCode * 37 + (topic_id != null ? topic_id.hashCode() : 0);
			hashCode = hashCode * 37 + (topic_type != null ? topic_type.hashCode() : 0);
			hashCode = hashCode * 37 + (item != null ? item.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<GetCommentDetailRsp> {

		public Integer result;
		public String error_msg;
		public String topic_id;
		public Integer topic_type;
		public ListItem item;

		public Builder() {
		}

		public Builder(GetCommentDetailRsp message) {
			super(message);
			// A null source leaves every field null, which is the same state the no-argument
			// constructor gives.
			if (message == null)
				return;
			this.result = message.result;
			this.error_msg = message.error_msg;
			this.topic_id = message.topic_id;
			this.topic_type = message.topic_type;
			this.item = message.item;
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder error_msg(String error_msg) {
			this.error_msg = error_msg;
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

		public Builder item(ListItem item) {
			this.item = item;
			return this;
		}

		@Override
		public GetCommentDetailRsp build() {
			// The check runs against the builder's own fields before any message object exists.
			checkRequiredFields();
			return new GetCommentDetailRsp(this);
		}
	}
}
