/*
 * Immutable protobuf request to restore a comment. It is identified by app id, an operation uuid
 * and the orig_tlist_key, together with the comment's creation time in seconds and microseconds,
 * and the comment data travels as raw bytes. Instances come from the seven-argument constructor or
 * from the nested Builder. Builder.build() checks the REQUIRED fields before delegating to that
 * constructor. equals and hashCode both cover all seven fields.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class RecoverCommentReq extends Message {

	/**
	 * Six of the seven fields are REQUIRED and only client_type is optional. The constructors and
	 * builder here never apply these defaults.
	 */
	public static final Integer DEFAULT_APP_ID = 0;
	public static final Integer DEFAULT_CLIENT_TYPE = 0;
	public static final String DEFAULT_OP_UUID = "";
	public static final String DEFAULT_ORIG_TLIST_KEY = "";
	public static final Integer DEFAULT_DATASVR_SEC = 0;
	public static final Integer DEFAULT_DATASVR_USEC = 0;
	public static final ByteString DEFAULT_RAW_DATA = ByteString.EMPTY;

	/**
	 * This path runs no required-field check, so fields labelled REQUIRED may still be null when
	 * the message is created directly.
	 */
	public RecoverCommentReq(Integer app_id, Integer client_type, String op_uuid, String orig_tlist_key, Integer datasvr_sec, Integer datasvr_usec, ByteString raw_data) {
		this.app_id = app_id;
		this.client_type = client_type;
		this.op_uuid = op_uuid;
		this.orig_tlist_key = orig_tlist_key;
		this.datasvr_sec = datasvr_sec;
		this.datasvr_usec = datasvr_usec;
		this.raw_data = raw_data;
	}

	private RecoverCommentReq(Builder builder) {
		this(builder.app_id, builder.client_type, builder.op_uuid, builder.orig_tlist_key, builder.datasvr_sec, builder.datasvr_usec, builder.raw_data);
		// Hands the builder to the Message base only after all seven fields are set.
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<RecoverCommentReq> {

		public Integer app_id;
		public Integer client_type;
		public String op_uuid;
		public String orig_tlist_key;
		public Integer datasvr_sec;
		public Integer datasvr_usec;
		public ByteString raw_data;

		public Builder() {
			super();
		}

		public Builder(RecoverCommentReq orig) {
			super(orig);
			// With a null orig the copy is skipped and every builder field stays null.
			if (orig == null)
				return;
			this.app_id = orig.app_id;
			this.client_type = orig.client_type;
			this.op_uuid = orig.op_uuid;
			this.orig_tlist_key = orig.orig_tlist_key;
			this.datasvr_sec = orig.datasvr_sec;
			this.datasvr_usec = orig.datasvr_usec;
			this.raw_data = orig.raw_data;
		}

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

		public Builder orig_tlist_key(String orig_tlist_key) {
			this.orig_tlist_key = orig_tlist_key;
			return this;
		}

		public Builder datasvr_sec(Integer datasvr_sec) {
			this.datasvr_sec = datasvr_sec;
			return this;
		}

		public Builder datasvr_usec(Integer datasvr_usec) {
			this.datasvr_usec = datasvr_usec;
			return this;
		}

		public Builder raw_data(ByteString raw_data) {
			this.raw_data = raw_data;
			return this;
		}

		@Override
		public RecoverCommentReq build() {
			// Rejects a builder that is missing any of app_id, op_uuid, orig_tlist_key,
			// datasvr_sec, datasvr_usec or raw_data before a message is constructed.
			checkRequiredFields();
			return new RecoverCommentReq(this);
		}
	}

	@ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Label.REQUIRED)
	public final Integer app_id;

	@ProtoField(tag = 2, type = Message.Datatype.UINT32)
	public final Integer client_type;

	/**
	 * 操作uuid
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING, label = Label.REQUIRED)
	public final String op_uuid;

	@ProtoField(tag = 4, type = Message.Datatype.STRING, label = Label.REQUIRED)
	public final String orig_tlist_key;

	/**
	 * 被恢复评论的创建时间
	 */
	@ProtoField(tag = 5, type = Message.Datatype.UINT32, label = Label.REQUIRED)
	public final Integer datasvr_sec;

	/**
	 * 被恢复评论的创建时间
	 */
	@ProtoField(tag = 6, type = Message.Datatype.UINT32, label = Label.REQUIRED)
	public final Integer datasvr_usec;

	/**
	 * 评论的数据
	 */
	@ProtoField(tag = 7, type = Message.Datatype.BYTES, label = Label.REQUIRED)
	public final ByteString raw_data;

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		// instanceof is false for null, so equals(null) returns false.
		if (!(o instanceof RecoverCommentReq))
			return false;
		RecoverCommentReq o2 = (RecoverCommentReq) o;
		return equals(app_id, o2.app_id) && equals(client_type, o2.client_type) && equals(op_uuid, o2.op_uuid) && equals(orig_tlist_key, o2.orig_tlist_key) && equals(datasvr_sec, o2.datasvr_sec) && equals(datasvr_usec, o2.datasvr_usec) && equals(raw_data, o2.raw_data);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// 0 in the inherited cache means not yet computed. For example, app_id 3 and client_type 1
		// give 3 * 37 + 1 = 112 before the remaining five fields are folded in the same way, with
		// nulls counting as 0.
		if (result == 0) {
			result = app_id != null ? app_id.hashCode() : 0;
			result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
			result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
			result = result * 37 + (orig_tlist_key != null ? orig_tlist_key.hashCode() : 0);
			result = result * 37 + (datasvr_sec != null ? datasvr_sec.hashCode() : 0);
			result = result * 37 + (datasvr_usec != null ? datasvr_usec.hashCode() : 0);
			result = result * 37 + (raw_data != null ? raw_data.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
