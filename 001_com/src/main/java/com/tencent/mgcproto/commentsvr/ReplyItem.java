/*
 * Immutable protobuf record for one reply to a comment. It holds the reply id, the sender and
 * recipient uuids, the content bytes and a timestamp, plus hot and favoured markers, a favour
 * count and the id being replied to. Instances come from the nine-argument constructor or from the
 * nested Builder. Builder.build() checks the two REQUIRED fields, reply_id and content, before
 * delegating to that constructor. equals and hashCode both walk all nine fields in declaration
 * order.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ReplyItem extends Message {

	public static final String DEFAULT_REPLY_ID = "";
	public static final String DEFAULT_FROM_UUID = "";
	public static final String DEFAULT_TO_UUID = "";
	public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
	public static final Integer DEFAULT_TIMESTAMP = 0;
	/**
	 * is_hot and favoured are plain UINT32 integers rather than booleans. These defaults are never
	 * applied, so an unset field stays null.
	 */
	public static final Integer DEFAULT_IS_HOT = 0;
	public static final Integer DEFAULT_FAVOUR_NUM = 0;
	public static final Integer DEFAULT_FAVOURED = 0;
	public static final String DEFAULT_REPLY_TO_ID = "";

	/**
	 * Three adjacent String parameters and four adjacent Integer parameters mean an argument swap
	 * compiles silently. This path also skips the required-field check, so reply_id or content may
	 * be null.
	 */
	public ReplyItem(String reply_id, String from_uuid, String to_uuid, ByteString content, Integer timestamp, Integer is_hot, Integer favour_num, Integer favoured, String reply_to_id) {
		this.reply_id = reply_id;
		this.from_uuid = from_uuid;
		this.to_uuid = to_uuid;
		this.content = content;
		this.timestamp = timestamp;
		this.is_hot = is_hot;
		this.favour_num = favour_num;
		this.favoured = favoured;
		this.reply_to_id = reply_to_id;
	}

	private ReplyItem(Builder builder) {
		this(builder.reply_id, builder.from_uuid, builder.to_uuid, builder.content, builder.timestamp, builder.is_hot, builder.favour_num, builder.favoured, builder.reply_to_id);
		// The builder is handed to the Message base only after all nine fields have been assigned.
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<ReplyItem> {

		/**
		 * The builder fields are public and mutable, so direct assignment works the same as the
		 * chainable setters below.
		 */
		public String reply_id;
		public String from_uuid;
		public String to_uuid;
		public ByteString content;
		public Integer timestamp;
		public Integer is_hot;
		public Integer favour_num;
		public Integer favoured;
		public String reply_to_id;

		public Builder() {
			super();
		}

		public Builder(ReplyItem orig) {
			super(orig);
			// With a null orig the copy is skipped and every builder field stays null.
			if (orig == null)
				return;
			this.reply_id = orig.reply_id;
			this.from_uuid = orig.from_uuid;
			this.to_uuid = orig.to_uuid;
			this.content = orig.content;
			this.timestamp = orig.timestamp;
			this.is_hot = orig.is_hot;
			this.favour_num = orig.favour_num;
			this.favoured = orig.favoured;
			this.reply_to_id = orig.reply_to_id;
		}

		public Builder reply_id(String reply_id) {
			this.reply_id = reply_id;
			return this;
		}

		public Builder from_uuid(String from_uuid) {
			this.from_uuid = from_uuid;
			return this;
		}

		public Builder to_uuid(String to_uuid) {
			this.to_uuid = to_uuid;
			return this;
		}

		public Builder content(ByteString content) {
			this.content = content;
			return this;
		}

		public Builder timestamp(Integer timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		public Builder is_hot(Integer is_hot) {
			this.is_hot = is_hot;
			return this;
		}

		public Builder favour_num(Integer favour_num) {
			this.favour_num = favour_num;
			return this;
		}

		public Builder favoured(Integer favoured) {
			this.favoured = favoured;
			return this;
		}

		public Builder reply_to_id(String reply_to_id) {
			this.reply_to_id = reply_to_id;
			return this;
		}

		@Override
		public ReplyItem build() {
			// Only reply_id and content are checked; the other seven fields may be left null.
			checkRequiredFields();
			return new ReplyItem(this);
		}
	}

	/**
	 * 评论ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Label.REQUIRED)
	public final String reply_id;

	/**
	 * 回复人uuid
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String from_uuid;

	/**
	 * 被回复者uuid
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String to_uuid;

	/**
	 * 回复的内容
	 */
	@ProtoField(tag = 4, type = Message.Datatype.BYTES, label = Label.REQUIRED)
	public final ByteString content;

	/**
	 * 回复时间戳
	 */
	@ProtoField(tag = 5, type = Message.Datatype.UINT32)
	public final Integer timestamp;

	/**
	 * 是否热门回复
	 */
	@ProtoField(tag = 6, type = Message.Datatype.UINT32)
	public final Integer is_hot;

	/**
	 * 赞数
	 */
	@ProtoField(tag = 7, type = Message.Datatype.UINT32)
	public final Integer favour_num;

	/**
	 * 自己是否赞过
	 */
	@ProtoField(tag = 8, type = Message.Datatype.UINT32)
	public final Integer favoured;

	/**
	 * 被回复的id
	 */
	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public final String reply_to_id;

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		// instanceof is false for null, so equals(null) returns false without comparing fields.
		if (!(o instanceof ReplyItem))
			return false;
		ReplyItem o2 = (ReplyItem) o;
		// A field added to ReplyItem must be added both here and in hashCode to keep equal items
		// hashing alike.
		return equals(reply_id, o2.reply_id) && equals(from_uuid, o2.from_uuid) && equals(to_uuid, o2.to_uuid) && equals(content, o2.content) && equals(timestamp, o2.timestamp) && equals(is_hot, o2.is_hot) && equals(favour_num, o2.favour_num) && equals(favoured, o2.favoured) && equals(reply_to_id, o2.reply_to_id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Computed once and cached, with 0 meaning not yet computed. For example, reply_id null
		// and from_uuid hashing to 4 give 0 * 37 + 4 = 4, and to_uuid null then makes it 148.
		if (result == 0) {
			result = reply_id != null ? reply_id.hashCode() : 0;
			result = result * 37 + (from_uuid != null ? from_uuid.hashCode() : 0);
			result = result * 37 + (to_uuid != null ? to_uuid.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			result = result * 37 + (is_hot != null ? is_hot.hashCode() : 0);
			result = result * 37 + (favour_num != null ? favour_num.hashCode() : 0);
			result = result * 37 + (favoured != null ? favoured.hashCode() : 0);
			result = result * 37 + (reply_to_id != null ? reply_to_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
