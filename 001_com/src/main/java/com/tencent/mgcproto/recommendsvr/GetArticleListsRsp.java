/*
 * Carries the response to an article-list request as an immutable Wire protobuf message: a
 * required result code, echoed game and tag ids, the recommended items and three lists of raw byte
 * strings. A Builder collects the values, its list setters pass each list through checkForNulls,
 * and build() checks required fields before the private constructor hands everything to the public
 * one. That constructor wraps each list with immutableCopyOf while scalars are kept as given.
 * Equality and the cached hash both cover all nine fields.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * <pre><code>
 * GetArticleListsRsp {
 * 	<br> required uint32 result = 1; // 结果
 * 	<br> optional uint32 game_id = 2;
 * 	<br> optional uint32 tag_id = 3;
 * 	<br> optional bytes game_userid = 4;
 * 	<br> repeated RecommendItem news_list = 5; // 推荐列表
 * 	<br> optional uint32 relay = 6;
 * 	<br> repeated bytes show_label_list = 7;
 * 	<br> repeated bytes label_list = 8;
 * 	<br> optional bytes pic_url_prefix = 9; // 图片url前缀
 * <br> }
 * </code></pre>
 */
public final class GetArticleListsRsp extends Message {

	/**
	 * Schema defaults; the list ones are shared empty immutable lists, and the constructors never
	 * put any of these in place of a null argument.
	 */
	public static final Integer DEFAULT_RESULT = 0;
	public static final Integer DEFAULT_GAME_ID = 0;
	public static final Integer DEFAULT_TAG_ID = 0;
	public static final ByteString DEFAULT_GAME_USERID = ByteString.EMPTY;
	public static final List<RecommendItem> DEFAULT_NEWS_LIST = Collections.emptyList();
	public static final Integer DEFAULT_RELAY = 0;
	public static final List<ByteString> DEFAULT_SHOW_LABEL_LIST = Collections.emptyList();
	public static final List<ByteString> DEFAULT_LABEL_LIST = Collections.emptyList();
	public static final ByteString DEFAULT_PIC_URL_PREFIX = ByteString.EMPTY;

	/**
	 * required uint32 result = 1;
	 * 结果
	 */
	@ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
	public final Integer result;

	/**
	 * optional uint32 game_id = 2;
	 */
	@ProtoField(tag = 2, type = Message.Datatype.UINT32)
	public final Integer game_id;

	/**
	 * optional uint32 tag_id = 3;
	 */
	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer tag_id;

	/**
	 * optional bytes game_userid = 4;
	 */
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString game_userid;

	/**
	 * repeated RecommendItem news_list = 5;
	 * 推荐列表
	 */
	@ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = RecommendItem.class)
	public final List<RecommendItem> news_list;

	/**
	 * optional uint32 relay = 6;
	 */
	@ProtoField(tag = 6, type = Message.Datatype.UINT32)
	public final Integer relay;

	/**
	 * repeated bytes show_label_list = 7;
	 */
	@ProtoField(tag = 7, label = Message.Label.REPEATED, type = Message.Datatype.BYTES)
	public final List<ByteString> show_label_list;

	/**
	 * repeated bytes label_list = 8;
	 */
	@ProtoField(tag = 8, label = Message.Label.REPEATED, type = Message.Datatype.BYTES)
	public final List<ByteString> label_list;

	/**
	 * optional bytes pic_url_prefix = 9;
	 * 图片url前缀
	 */
	@ProtoField(tag = 9, type = Message.Datatype.BYTES)
	public final ByteString pic_url_prefix;

	/**
	 * Lists pass through immutableCopyOf so the stored news_list, show_label_list and label_list
	 * are wrapped apart from the caller's lists; the scalar and ByteString arguments, including
	 * the required result, are stored unchecked.
	 */
	public GetArticleListsRsp(
		Integer result,
		Integer game_id,
		Integer tag_id,
		ByteString game_userid,
		List<RecommendItem> news_list,
		Integer relay,
		List<ByteString> show_label_list,
		List<ByteString> label_list,
		ByteString pic_url_prefix
	) {
		this.result = result;
		this.game_id = game_id;
		this.tag_id = tag_id;
		this.game_userid = game_userid;
		this.news_list = immutableCopyOf(news_list);
		this.relay = relay;
		this.show_label_list = immutableCopyOf(show_label_list);
		this.label_list = immutableCopyOf(label_list);
		this.pic_url_prefix = pic_url_prefix;
	}

	private GetArticleListsRsp(Builder builder) {
		this(builder.result, builder.game_id, builder.tag_id, builder.game_userid, builder.news_list, builder.relay, builder.show_label_list, builder.label_list, builder.pic_url_prefix);
		setBuilder(builder);
	}

	/**
	 * Lists compare with List.equals semantics, element by element in order, so two responses with
	 * the same items in a different order are not equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof GetArticleListsRsp)) return false;
		GetArticleListsRsp o2 = (GetArticleListsRsp)o;
		return equals(result, o2.result)
			&& equals(game_id, o2.game_id)
			&& equals(tag_id, o2.tag_id)
			&& equals(game_userid, o2.game_userid)
			&& equals(news_list, o2.news_list)
			&& equals(relay, o2.relay)
			&& equals(show_label_list, o2.show_label_list)
			&& equals(label_list, o2.label_list)
			&& equals(pic_url_prefix, o2.pic_url_prefix);
	}

	/**
	 * Same cached 37-based scheme as the request, except a null list adds 1 instead of 0; an empty
	 * List also hashes to 1 by the List contract, so a null and an empty list contribute the same
	 * amount and the hash stays consistent with equals.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The local variable named result shadows the field of the same name, so this.result
			// is needed here to reach the response code.
			result = this.result != null ? this.result.hashCode() : 0;
			result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
			result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
			result = result * 37 + (game_userid != null ? game_userid.hashCode() : 0);
			result = result * 37 + (news_list != null ? news_list.hashCode() : 1);
			result = result * 37 + (relay != null ? relay.hashCode() : 0);
			result = result * 37 + (show_label_list != null ? show_label_list.hashCode() : 1);
			result = result * 37 + (label_list != null ? label_list.hashCode() : 1);
			result = result * 37 + (pic_url_prefix != null ? pic_url_prefix.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetArticleListsRsp> {

		public Integer result;
		public Integer game_id;
		public Integer tag_id;
		public ByteString game_userid;
		public List<RecommendItem> news_list;
		public Integer relay;
		public List<ByteString> show_label_list;
		public List<ByteString> label_list;
		public ByteString pic_url_prefix;

		public Builder() {
			super();
		}

		/**
		 * List fields go through copyOf while scalars are assigned directly, so after this
		 * constructor the builder's lists are not the message's lists.
		 */
		public Builder(GetArticleListsRsp message) {
			super(message);
			if (message == null) return;
			this.result = message.result;
			this.game_id = message.game_id;
			this.tag_id = message.tag_id;
			this.game_userid = message.game_userid;
			this.news_list = copyOf(message.news_list);
			this.relay = message.relay;
			this.show_label_list = copyOf(message.show_label_list);
			this.label_list = copyOf(message.label_list);
			this.pic_url_prefix = message.pic_url_prefix;
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder game_id(Integer game_id) {
			this.game_id = game_id;
			return this;
		}

		public Builder tag_id(Integer tag_id) {
			this.tag_id = tag_id;
			return this;
		}

		public Builder game_userid(ByteString game_userid) {
			this.game_userid = game_userid;
			return this;
		}

		/**
		 * checkForNulls is the base builder's check on the incoming list's elements; the three
		 * list setters use it, while the scalar setters store their argument with no check.
		 */
		public Builder news_list(List<RecommendItem> news_list) {
			this.news_list = checkForNulls(news_list);
			return this;
		}

		public Builder relay(Integer relay) {
			this.relay = relay;
			return this;
		}

		public Builder show_label_list(List<ByteString> show_label_list) {
			this.show_label_list = checkForNulls(show_label_list);
			return this;
		}

		public Builder label_list(List<ByteString> label_list) {
			this.label_list = checkForNulls(label_list);
			return this;
		}

		public Builder pic_url_prefix(ByteString pic_url_prefix) {
			this.pic_url_prefix = pic_url_prefix;
			return this;
		}

		/**
		 * Enforces the REQUIRED result field before construction; the public constructor can still
		 * be called directly without this check.
		 */
		@Override
		public GetArticleListsRsp build() {
			checkRequiredFields();
			return new GetArticleListsRsp(this);
		}
	}
}
