/*
 * Holds one comment lookup result: a REQUIRED result code with an optional error_msg, content as
 * raw bytes, store_sec and store_usec, comment and reply identifiers, floor, favour_num,
 * reply_num, attached PicInfo entries and session_id. The Builder gathers values and build()
 * checks required fields. The private constructor then hands them to the public one, which passes
 * pic_info through immutableCopyOf. equals and hashCode cover all fourteen fields in declaration
 * order.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class CommentDataRsp extends Message {

	/**
	 * None of these defaults is applied by the constructors, so a field left unset stays null.
	 * DEFAULT_PIC_INFO is an empty list, not null.
	 */
	public static final Integer DEFAULT_RESULT = 0;
	public static final String DEFAULT_ERROR_MSG = "";
	public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
	public static final Integer DEFAULT_STORE_SEC = 0;
	public static final Integer DEFAULT_STORE_USEC = 0;
	public static final String DEFAULT_COMMENT_ID = "";
	public static final String DEFAULT_COMMENT_UUID = "";
	public static final Integer DEFAULT_FLOOR = 0;
	public static final Integer DEFAULT_FAVOUR_NUM = 0;
	public static final Integer DEFAULT_REPLY_NUM = 0;
	public static final String DEFAULT_REPLY_ID = "";
	public static final String DEFAULT_REPLY_UUID = "";
	public static final List<PicInfo> DEFAULT_PIC_INFO = Collections.emptyList();
	public static final Integer DEFAULT_SESSION_ID = 0;

	/**
	 * result is the one REQUIRED field, so build() accepts a reply that sets nothing else.
	 * session_id is optional here, unlike in the request.
	 */
	@ProtoField(tag = 1, type = UINT32, label = REQUIRED)
	public final Integer result;

	@ProtoField(tag = 2, type = STRING)
	public final String error_msg;

	/**
	 * content is BYTES held as an okio ByteString, which is immutable, so a builder and a message
	 * can share the same instance.
	 */
	@ProtoField(tag = 3, type = BYTES)
	public final ByteString content;

	/**
	 * store_sec and store_usec are UINT32 values mapped to Integer, so values past
	 * Integer.MAX_VALUE read back negative and need an unsigned conversion to recover.
	 */
	@ProtoField(tag = 4, type = UINT32)
	public final Integer store_sec;

	@ProtoField(tag = 5, type = UINT32)
	public final Integer store_usec;

	@ProtoField(tag = 6, type = STRING)
	public final String comment_id;

	@ProtoField(tag = 7, type = STRING)
	public final String comment_uuid;

	@ProtoField(tag = 8, type = UINT32)
	public final Integer floor;

	@ProtoField(tag = 9, type = UINT32)
	public final Integer favour_num;

	@ProtoField(tag = 10, type = UINT32)
	public final Integer reply_num;

	@ProtoField(tag = 11, type = STRING)
	public final String reply_id;

	@ProtoField(tag = 12, type = STRING)
	public final String reply_uuid;

	/**
	 * pic_info is the only repeated field and the only nested message type. It alone goes through
	 * immutableCopyOf, copyOf and checkForNulls.
	 */
	@ProtoField(tag = 13, label = REPEATED, messageType = PicInfo.class)
	public final List<PicInfo> pic_info;

	@ProtoField(tag = 14, type = UINT32)
	public final Integer session_id;

	private CommentDataRsp(Builder builder) {
		this(builder.result, builder.error_msg, builder.content, builder.store_sec, builder.store_usec, builder.comment_id, builder.comment_uuid, builder.floor, builder.favour_num, builder.reply_num, builder.reply_id, builder.reply_uuid, builder.pic_info, builder.session_id);
		setBuilder(builder);
	}

	public CommentDataRsp(Integer result, String error_msg, ByteString content, Integer store_sec, Integer store_usec, String comment_id, String comment_uuid, Integer floor, Integer favour_num, Integer reply_num, String reply_id, String reply_uuid, List<PicInfo> pic_info, Integer session_id) {
		this.result = result;
		this.error_msg = error_msg;
		this.content = content;
		this.store_sec = store_sec;
		this.store_usec = store_usec;
		this.comment_id = comment_id;
		this.comment_uuid = comment_uuid;
		this.floor = floor;
		this.favour_num = favour_num;
		this.reply_num = reply_num;
		this.reply_id = reply_id;
		this.reply_uuid = reply_uuid;
		// Only the list goes through immutableCopyOf; the scalar and ByteString fields are stored
		// as given.
		this.pic_info = immutableCopyOf(pic_info);
		this.session_id = session_id;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof CommentDataRsp)) return false;
		CommentDataRsp o = (CommentDataRsp) other;
		// Fields are compared in declaration order, and the && chain stops at the first mismatch.
		return equals(result, o.result)
				&& equals(error_msg, o.error_msg)
				&& equals(content, o.content)
				&& equals(store_sec, o.store_sec)
				&& equals(store_usec, o.store_usec)
				&& equals(comment_id, o.comment_id)
				&& equals(comment_uuid, o.comment_uuid)
				&& equals(floor, o.floor)
				&& equals(favour_num, o.favour_num)
				&& equals(reply_num, o.reply_num)
				&& equals(reply_id, o.reply_id)
				&& equals(reply_uuid, o.reply_uuid)
				&& equals(pic_info, o.pic_info)
				&& equals(session_id, o.session_id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// this.result must be qualified because the local int result shadows the field.
			// Unqualified, the name would refer to that local.
			result = (this.result != null ? this.result.hashCode() : 0);
			result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (store_sec != null ? store_sec.hashCode() : 0);
			result = result * 37 + (store_usec != null ? store_usec.hashCode() : 0);
			result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
			result = result * 37 + (comment_uuid != null ? comment_uuid.hashCode() : 0);
			result = result * 37 + (floor != null ? floor.hashCode() : 0);
			result = result * 37 + (favour_num != null ? favour_num.hashCode() : 0);
			result = result * 37 + (reply_num != null ? reply_num.hashCode() : 0);
			result = result * 37 + (reply_id != null ? reply_id.hashCode() : 0);
			result = result * 37 + (reply_uuid != null ? reply_uuid.hashCode() : 0);
			// A null pic_info contributes 1 rather than 0, which matches List.hashCode of an empty
			// list. With every other field null, the sum is 0 up to here and becomes 1, then the
			// final session_id step gives 1*37 + 0 = 37.
			result = result * 37 + (pic_info != null ? pic_info.hashCode() : 1);
			result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CommentDataRsp> {

		public Integer result;
		public String error_msg;
		public ByteString content;
		public Integer store_sec;
		public Integer store_usec;
		public String comment_id;
		public String comment_uuid;
		public Integer floor;
		public Integer favour_num;
		public Integer reply_num;
		public String reply_id;
		public String reply_uuid;
		public List<PicInfo> pic_info;
		public Integer session_id;

		public Builder() {
		}

		/**
		 * Mirrors an existing reply field by field so a caller can adjust it and rebuild. pic_info
		 * goes through copyOf, while the other thirteen fields are assigned directly.
		 */
		public Builder(CommentDataRsp message) {
			super(message);
			if (message == null) return;
			this.result = message.result;
			this.error_msg = message.error_msg;
			this.content = message.content;
			this.store_sec = message.store_sec;
			this.store_usec = message.store_usec;
			this.comment_id = message.comment_id;
			this.comment_uuid = message.comment_uuid;
			this.floor = message.floor;
			this.favour_num = message.favour_num;
			this.reply_num = message.reply_num;
			this.reply_id = message.reply_id;
			this.reply_uuid = message.reply_uuid;
			this.pic_info = copyOf(message.pic_info);
			this.session_id = message.session_id;
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder error_msg(String error_msg) {
			this.error_msg = error_msg;
			return this;
		}

		public Builder content(ByteString content) {
			this.content = content;
			return this;
		}

		public Builder store_sec(Integer store_sec) {
			this.store_sec = store_sec;
			return this;
		}

		public Builder store_usec(Integer store_usec) {
			this.store_usec = store_usec;
			return this;
		}

		public Builder comment_id(String comment_id) {
			this.comment_id = comment_id;
			return this;
		}

		public Builder comment_uuid(String comment_uuid) {
			this.comment_uuid = comment_uuid;
			return this;
		}

		public Builder floor(Integer floor) {
			this.floor = floor;
			return this;
		}

		public Builder favour_num(Integer favour_num) {
			this.favour_num = favour_num;
			return this;
		}

		public Builder reply_num(Integer reply_num) {
			this.reply_num = reply_num;
			return this;
		}

		public Builder reply_id(String reply_id) {
			this.reply_id = reply_id;
			return this;
		}

		public Builder reply_uuid(String reply_uuid) {
			this.reply_uuid = reply_uuid;
			return this;
		}

		/**
		 * Screens the list with checkForNulls before storing it, so null elements are caught at
		 * set time. Assigning the public field directly skips that check.
		 */
		public Builder pic_info(List<PicInfo> pic_info) {
			this.pic_info = checkForNulls(pic_info);
			return this;
		}

		public Builder session_id(Integer session_id) {
			this.session_id = session_id;
			return this;
		}

		@Override
		public CommentDataRsp build() {
			// checkRequiredFields guards only result here. It runs before the private constructor,
			// so a reply built this way has passed that check.
			checkRequiredFields();
			return new CommentDataRsp(this);
		}
	}

}
