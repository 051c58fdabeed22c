/*
 * Wraps a batch of CommentDataReq entries as one message whose only field, req_list, is repeated
 * under tag 1. The Builder collects the list and build() goes through the private constructor, and
 * equality and hashing depend on that list alone.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Label.REPEATED;

public final class BtGetCommentDataReq extends Message {

	public static final List<CommentDataReq> DEFAULT_REQ_LIST = Collections.emptyList();

	@ProtoField(tag = 1, label = REPEATED, messageType = CommentDataReq.class)
	public final List<CommentDataReq> req_list;

	private BtGetCommentDataReq(Builder builder) {
		this(builder.req_list);
		setBuilder(builder);
	}

	public BtGetCommentDataReq(List<CommentDataReq> req_list) {
		this.req_list = immutableCopyOf(req_list);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof BtGetCommentDataReq)) return false;
		return equals(req_list, ((BtGetCommentDataReq) other).req_list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list and an empty one both hash to 1, since List.hashCode of an empty list is
			// 1. Because 0 marks the cache as unfilled, a computed 0 would be recomputed on each
			// call.
			result = req_list != null ? req_list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<BtGetCommentDataReq> {

		public List<CommentDataReq> req_list;

		public Builder() {
		}

		public Builder(BtGetCommentDataReq message) {
			super(message);
			if (message == null) return;
			this.req_list = copyOf(message.req_list);
		}

		public Builder req_list(List<CommentDataReq> req_list) {
			this.req_list = checkForNulls(req_list);
			return this;
		}

		@Override
		public BtGetCommentDataReq build() {
			return new BtGetCommentDataReq(this);
		}
	}

}
