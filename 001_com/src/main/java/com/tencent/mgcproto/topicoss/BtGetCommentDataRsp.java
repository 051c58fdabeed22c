/*
 * Carries the batch reply: a repeated CommentDataRsp list under tag 1. It is built through the
 * Builder or the public constructor, and equals and hashCode compare only this list.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Label.REPEATED;

public final class BtGetCommentDataRsp extends Message {

	public static final List<CommentDataRsp> DEFAULT_RSP_LIST = Collections.emptyList();

	@ProtoField(tag = 1, label = REPEATED, messageType = CommentDataRsp.class)
	public final List<CommentDataRsp> rsp_list;

	private BtGetCommentDataRsp(Builder builder) {
		this(builder.rsp_list);
		setBuilder(builder);
	}

	/**
	 * Both build() and direct construction reach this constructor, so both paths pass the list
	 * through immutableCopyOf.
	 */
	public BtGetCommentDataRsp(List<CommentDataRsp> rsp_list) {
		this.rsp_list = immutableCopyOf(rsp_list);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof BtGetCommentDataRsp)) return false;
		return equals(rsp_list, ((BtGetCommentDataRsp) other).rsp_list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = rsp_list != null ? rsp_list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<BtGetCommentDataRsp> {

		public List<CommentDataRsp> rsp_list;

		public Builder() {
		}

		public Builder(BtGetCommentDataRsp message) {
			super(message);
			if (message == null) return;
			this.rsp_list = copyOf(message.rsp_list);
		}

		/**
		 * The setter screens the list with checkForNulls before storing it. build() adds no
		 * required-field check because this message declares no REQUIRED field.
		 */
		public Builder rsp_list(List<CommentDataRsp> rsp_list) {
			this.rsp_list = checkForNulls(rsp_list);
			return this;
		}

		@Override
		public BtGetCommentDataRsp build() {
			return new BtGetCommentDataRsp(this);
		}
	}

}
