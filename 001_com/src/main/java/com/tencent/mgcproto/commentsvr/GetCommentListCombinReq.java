/*
 * Immutable protobuf request with eleven fields: app, client type and topic identifiers, an
 * optional op_uuid, paging values, a begin time split into two parts, an order flag, and optional
 * topic_type and index. Eight fields are labelled REQUIRED: app_id, client_type, topic_id, start,
 * num, begin_sec, begin_usec and order_flag. Callers either fill a Builder through its chaining
 * setters and call build, which checks those fields first, or use the public constructor, which
 * skips that check. equals and hashCode walk all eleven fields in declaration order, and the hash
 * is cached in the inherited field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetCommentListCombinReq extends Message {

	/**
	 * These defaults are only constants, since neither constructor substitutes them, so any field
	 * left unset stays null after construction.
	 */
	public static final String DEFAULT_OP_UUID = "";
	public static final String DEFAULT_TOPIC_ID = "";
	public static final Integer DEFAULT_APP_ID = 0;
	public static final Integer DEFAULT_CLIENT_TYPE = 0;
	public static final Integer DEFAULT_START = 0;
	public static final Integer DEFAULT_NUM = 0;
	public static final Integer DEFAULT_BEGIN_SEC = 0;
	public static final Integer DEFAULT_BEGIN_USEC = 0;
	public static final Integer DEFAULT_ORDER_FLAG = 0;
	public static final Integer DEFAULT_TOPIC_TYPE = 0;
	public static final Integer DEFAULT_INDEX = 0;

	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
	public final Integer app_id;

	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
	public final Integer client_type;

	@ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
	public final String topic_id;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public final String op_uuid;

	/**
	 * start and num are both required UINT32 values held in Integer. Nothing here bounds them or
	 * relates one to the other.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.UINT32)
	public final Integer start;

	@ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.UINT32)
	public final Integer num;

	/**
	 * begin_sec and begin_usec are two separate required fields. Nothing in this class combines
	 * them or checks their range, so any value is stored as given.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.UINT32)
	public final Integer begin_sec;

	@ProtoField(label = Label.REQUIRED, tag = 8, type = Datatype.UINT32)
	public final Integer begin_usec;

	@ProtoField(label = Label.REQUIRED, tag = 9, type = Datatype.UINT32)
	public final Integer order_flag;

	@ProtoField(tag = 10, type = Datatype.UINT32)
	public final Integer topic_type;

	@ProtoField(tag = 11, type = Datatype.UINT32)
	public final Integer index;

	/**
	 * Each argument is stored unchanged and no required-field check runs, so this path can produce
	 * a message whose required fields are null.
	 */
	public GetCommentListCombinReq(Integer app_id, Integer client_type, String topic_id, String op_uuid, Integer start, Integer num,
			Integer begin_sec, Integer begin_usec, Integer order_flag, Integer topic_type, Integer index) {
		this.app_id = app_id;
		this.client_type = client_type;
		this.topic_id = topic_id;
		this.op_uuid = op_uuid;
		this.start = start;
		this.num = num;
		this.begin_sec = begin_sec;
		this.begin_usec = begin_usec;
		this.order_flag = order_flag;
		this.topic_type = topic_type;
		this.index = index;
	}

	private GetCommentListCombinReq(Builder builder) {
		// The argument order must follow the public constructor exactly. Many adjacent parameters
		// are Integer, so a transposed pair such as start and num would compile and swap the
		// values unnoticed.
		this(builder.app_id, builder.client_type, builder.topic_id, builder.op_uuid, builder.start, builder.num, builder.begin_sec,
				builder.begin_usec, builder.order_flag, builder.topic_type, builder.index);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GetCommentListCombinReq))
			return false;
		GetCommentListCombinReq other = (GetCommentListCombinReq) o;
		// Every field goes through the inherited two-argument equals helper. A new field must be
		// added both to this chain and to the hash fold, or messages that compare equal could hash
		// differently.
		return equals(app_id, other.app_id) && equals(client_type, other.client_type) && equals(topic_id, other.topic_id)
				&& equals(op_uuid, other.op_uuid) && equals(start, other.start) && equals(num, other.num)
				&& equals(begin_sec, other.begin_sec) && equals(begin_usec, other.begin_usec) && equals(order_flag, other.order_flag)
				&& equals(topic_type, other.topic_type) && equals(index, other.index);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// With app_id 1 and every other field null, the fold multiplies by 37 ten times, giving
		// 37^10, which overflows int and wraps. That wrap does no harm, because only agreement
		// with equals matters, and a result of 0 is simply recomputed on each call.
		if (hashCode == 0) {
			hashCode = app_id != null ? app_id.hashCode() : 0;
			hashCode = hashCode * 37 + (client_type != null ? client_type.hashCode() : 0);
			hashCode = hashCode * 37 + (topic_id != null ? topic_id.hashCode() : 0);
			hashCode = hashCode * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
			hashCode = hashCode * 37 + (start != null ? start.hashCode() : 0);
			hashCode = hashCode * 37 + (num != null ? num.hashCode() : 0);
			hashCode = hashCode * 37 + (begin_sec != null ? begin_sec.hashCode() : 0);
			hashCode = hashCode * 37 + (begin_usec != null ? begin_usec.hashCode() : 0);
			hashCode = hashCode * 37 + (order_flag != null ? order_flag.hashCode() : 0);
			hashCode = hashCode * 37 + (topic_type != null ? topic_type.hashCode() : 0);
			hashCode = hashCode * 37 + (index != null ? index.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<GetCommentListCombinReq> {

		public Integer app_id;
		public Integer client_type;
		public String topic_id;
		public String op_uuid;
		public Integer start;
		public Integer num;
		public Integer begin_sec;
		public Integer begin_usec;
		public Integer order_flag;
		public Integer topic_type;
		public Integer index;

		public Builder() {
		}

		public Builder(GetCommentListCombinReq message) {
			// Java requires super(message) to run first. A null message then returns early and
			// leaves every field null.
			super(message);
			if (message == null)
				return;
			this.app_id = message.app_id;
			this.client_type = message.client_type;
			this.topic_id = message.topic_id;
			this.op_uuid = message.op_uuid;
			this.start = message.start;
			this.num = message.num;
			this.begin_sec = message.begin_sec;
			this.begin_usec = message.begin_usec;
			this.order_flag = message.order_flag;
			this.topic_type = message.topic_type;
			this.index = message.index;
		}

		/**
		 * Each setter stores its argument unchecked and returns this so calls can chain. Whether
		 * required fields are present is examined only in build.
		 */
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

		public Builder op_uuid(String op_uuid) {
			this.op_uuid = op_uuid;
			return this;
		}

		public Builder start(Integer start) {
			this.start = start;
			return this;
		}

		public Builder num(Integer num) {
			this.num = num;
			return this;
		}

		public Builder begin_sec(Integer begin_sec) {
			this.begin_sec = begin_sec;
			return this;
		}

		public Builder begin_usec(Integer begin_usec) {
			this.begin_usec = begin_usec;
			return this;
		}

		public Builder order_flag(Integer order_flag) {
			this.order_flag = order_flag;
			return this;
		}

		public Builder topic_type(Integer topic_type) {
			this.topic_type = topic_type;
			return this;
		}

		public Builder index(Integer index) {
			this.index = index;
			return this;
		}

		@Override
		public GetCommentListCombinReq build() {
			// The check runs on the builder's fields before the private constructor reads them
			// into the final message.
			checkRequiredFields();
			return new GetCommentListCombinReq(this);
		}
	}
}
