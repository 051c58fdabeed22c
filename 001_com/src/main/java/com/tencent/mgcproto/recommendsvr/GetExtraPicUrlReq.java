/*
 * Carries a request for additional picture URLs of one article as an immutable Wire protobuf
 * message with six optional fields. Values are staged in a Builder, build() turns them into a
 * message through the private constructor, and equals and the cached hashCode cover all six
 * fields. Because no field is marked REQUIRED, every combination of nulls builds successfully.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * <pre><code>
 * GetExtraPicUrlReq {
 * 	<br> optional string user_id = 1;
 * 	<br> optional uint32 game_id = 2;
 * 	<br> optional uint32 tag_id = 3;
 * 	<br> optional uint32 client_type = 4;
 * 	<br> optional uint32 index = 5;
 * 	<br> optional string article_id = 6; // 文章ID
 * <br> }
 * </code></pre>
 */
public final class GetExtraPicUrlReq extends Message {

	/**
	 * Schema defaults for the six optional fields; constructors leave unset fields null rather
	 * than copying these in.
	 */
	public static final String DEFAULT_USER_ID = "";
	public static final Integer DEFAULT_GAME_ID = 0;
	public static final Integer DEFAULT_TAG_ID = 0;
	public static final Integer DEFAULT_CLIENT_TYPE = 0;
	public static final Integer DEFAULT_INDEX = 0;
	public static final String DEFAULT_ARTICLE_ID = "";

	/**
	 * optional string user_id = 1;
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String user_id;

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
	 * optional uint32 client_type = 4;
	 */
	@ProtoField(tag = 4, type = Message.Datatype.UINT32)
	public final Integer client_type;

	/**
	 * optional uint32 index = 5;
	 */
	@ProtoField(tag = 5, type = Message.Datatype.UINT32)
	public final Integer index;

	/**
	 * optional string article_id = 6;
	 * 文章ID
	 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String article_id;

	/**
	 * Stores all six arguments unchecked; index is a uint32 held in a signed Integer, so values
	 * above Integer.MAX_VALUE show up as negative.
	 */
	public GetExtraPicUrlReq(
		String user_id,
		Integer game_id,
		Integer tag_id,
		Integer client_type,
		Integer index,
		String article_id
	) {
		this.user_id = user_id;
		this.game_id = game_id;
		this.tag_id = tag_id;
		this.client_type = client_type;
		this.index = index;
		this.article_id = article_id;
	}

	private GetExtraPicUrlReq(Builder builder) {
		this(builder.user_id, builder.game_id, builder.tag_id, builder.client_type, builder.index, builder.article_id);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof GetExtraPicUrlReq)) return false;
		GetExtraPicUrlReq o2 = (GetExtraPicUrlReq)o;
		return equals(user_id, o2.user_id)
			&& equals(game_id, o2.game_id)
			&& equals(tag_id, o2.tag_id)
			&& equals(client_type, o2.client_type)
			&& equals(index, o2.index)
			&& equals(article_id, o2.article_id);
	}

	/**
	 * Each null field contributes 0, so a request with every field null hashes to 0 and, since 0
	 * also means "not cached", is rehashed on each call; otherwise the value is computed once and
	 * stored.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = user_id != null ? user_id.hashCode() : 0;
			result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
			result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
			result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
			result = result * 37 + (index != null ? index.hashCode() : 0);
			result = result * 37 + (article_id != null ? article_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetExtraPicUrlReq> {

		public String user_id;
		public Integer game_id;
		public Integer tag_id;
		public Integer client_type;
		public Integer index;
		public String article_id;

		public Builder() {
			super();
		}

		/**
		 * A null message yields an empty builder; otherwise all six fields are copied so the
		 * message can be edited and rebuilt.
		 */
		public Builder(GetExtraPicUrlReq message) {
			super(message);
			if (message == null) return;
			this.user_id = message.user_id;
			this.game_id = message.game_id;
			this.tag_id = message.tag_id;
			this.client_type = message.client_type;
			this.index = message.index;
			this.article_id = message.article_id;
		}

		public Builder user_id(String user_id) {
			this.user_id = user_id;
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

		public Builder client_type(Integer client_type) {
			this.client_type = client_type;
			return this;
		}

		public Builder index(Integer index) {
			this.index = index;
			return this;
		}

		public Builder article_id(String article_id) {
			this.article_id = article_id;
			return this;
		}

		/**
		 * Skips checkRequiredFields, unlike the three other builders here, because this message
		 * declares no required field; build() therefore cannot reject any combination of values.
		 */
		@Override
		public GetExtraPicUrlReq build() {
			return new GetExtraPicUrlReq(this);
		}
	}
}
