/*
 * Immutable protobuf reply to a comment-restore request. It holds a required result code and an
 * optional error message. It is built either through the two-argument constructor or through the
 * nested Builder, whose build() checks the required field first.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class RecoverCommentRsp extends Message {

	public static final Integer DEFAULT_RESULT = 0;
	public static final String DEFAULT_ERROR_MSG = "";

	public RecoverCommentRsp(Integer result, String error_msg) {
		this.result = result;
		this.error_msg = error_msg;
	}

	private RecoverCommentRsp(Builder builder) {
		this(builder.result, builder.error_msg);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<RecoverCommentRsp> {

		public Integer result;
		public String error_msg;

		public Builder() {
			super();
		}

		public Builder(RecoverCommentRsp orig) {
			super(orig);
			if (orig == null)
				return;
			this.result = orig.result;
			this.error_msg = orig.error_msg;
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
		public RecoverCommentRsp build() {
			// Fails only when result is unset, since it is the single REQUIRED field; error_msg
			// may stay null.
			checkRequiredFields();
			return new RecoverCommentRsp(this);
		}
	}

	/**
	 * 操作结果
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Label.REQUIRED)
	public final Integer result;

	/**
	 * 错误信息
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String error_msg;

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof RecoverCommentRsp))
			return false;
		RecoverCommentRsp o2 = (RecoverCommentRsp) o;
		return equals(result, o2.result) && equals(error_msg, o2.error_msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The local variable result shadows the field of the same name, so this.result is
			// needed to read the message's code. For example, a code of 2 with error_msg null
			// gives 2 * 37 + 0 = 74.
			result = this.result != null ? this.result.hashCode() : 0;
			result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
