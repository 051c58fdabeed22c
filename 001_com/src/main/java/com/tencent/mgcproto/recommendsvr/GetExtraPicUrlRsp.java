/*
 * Carries the response to a picture-URL request as an immutable Wire protobuf message: a required
 * result code, the article id, the URLs as raw byte strings and the echoed game and tag ids. The
 * Builder gathers the values, build() checks the required result, and the public constructor wraps
 * pic_url_list with immutableCopyOf. Equality and the cached hash cover all five fields.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * <pre><code>
 * GetExtraPicUrlRsp {
 * 	<br> required uint32 result = 1; // 返回值
 * 	<br> optional string article_id = 2; // 文章ID
 * 	<br> repeated bytes pic_url_list = 3; // 图片URL列表
 * 	<br> optional uint32 game_id = 4;
 * 	<br> optional uint32 tag_id = 5;
 * <br> }
 * </code></pre>
 */
public final class GetExtraPicUrlRsp extends Message {

	public static final Integer DEFAULT_RESULT = 0;
	public static final String DEFAULT_ARTICLE_ID = "";
	public static final List<ByteString> DEFAULT_PIC_URL_LIST = Collections.emptyList();
	public static final Integer DEFAULT_GAME_ID = 0;
	public static final Integer DEFAULT_TAG_ID = 0;

	/**
	 * required uint32 result = 1;
	 * 返回值
	 */
	@ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
	public final Integer result;

	/**
	 * optional string article_id = 2;
	 * 文章ID
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String article_id;

	/**
	 * repeated bytes pic_url_list = 3;
	 * 图片URL列表
	 */
	@ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.BYTES)
	public final List<ByteString> pic_url_list;

	/**
	 * optional uint32 game_id = 4;
	 */
	@ProtoField(tag = 4, type = Message.Datatype.UINT32)
	public final Integer game_id;

	/**
	 * optional uint32 tag_id = 5;
	 */
	@ProtoField(tag = 5, type = Message.Datatype.UINT32)
	public final Integer tag_id;

	/**
	 * Only pic_url_list is wrapped; the other four arguments, including the required result, are
	 * stored exactly as passed and without validation.
	 */
	public GetExtraPicUrlRsp(
		Integer result,
		String article_id,
		List<ByteString> pic_url_list,
		Integer game_id,
		Integer tag_id
	) {
		this.result = result;
		this.article_id = article_id;
		this.pic_url_list = immutableCopyOf(pic_url_list);
		this.game_id = game_id;
		this.tag_id = tag_id;
	}

	private GetExtraPicUrlRsp(Builder builder) {
		this(builder.result, builder.article_id, builder.pic_url_list, builder.game_id, builder.tag_id);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof GetExtraPicUrlRsp)) return false;
		GetExtraPicUrlRsp o2 = (GetExtraPicUrlRsp)o;
		return equals(result, o2.result)
			&& equals(article_id, o2.article_id)
			&& equals(pic_url_list, o2.pic_url_list)
			&& equals(game_id, o2.game_id)
			&& equals(tag_id, o2.tag_id);
	}

	/**
	 * Worked example with result 5 and all other fields null: 5, then 5×37 = 185 for article_id,
	 * 185×37+1 = 6846 for the list, then two more ×37 steps give 9372174; an empty list hashes to
	 * 1 too, so null and empty lists give the same total.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = this.result != null ? this.result.hashCode() : 0;
			result = result * 37 + (article_id != null ? article_id.hashCode() : 0);
			result = result * 37 + (pic_url_list != null ? pic_url_list.hashCode() : 1);
			result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
			result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetExtraPicUrlRsp> {

		public Integer result;
		public String article_id;
		public List<ByteString> pic_url_list;
		public Integer game_id;
		public Integer tag_id;

		public Builder() {
			super();
		}

		public Builder(GetExtraPicUrlRsp message) {
			super(message);
			if (message == null) return;
			this.result = message.result;
			this.article_id = message.article_id;
			this.pic_url_list = copyOf(message.pic_url_list);
			this.game_id = message.game_id;
			this.tag_id = message.tag_id;
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder article_id(String article_id) {
			this.article_id = article_id;
			return this;
		}

		/**
		 * The list goes through checkForNulls before being stored; the constructor later wraps it
		 * with immutableCopyOf, so edits to it after build() do not reach the message.
		 */
		public Builder pic_url_list(List<ByteString> pic_url_list) {
			this.pic_url_list = checkForNulls(pic_url_list);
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

		/**
		 * The check on the REQUIRED result field must run first, since the constructor accepts a
		 * null result without complaint.
		 */
		@Override
		public GetExtraPicUrlRsp build() {
			checkRequiredFields();
			return new GetExtraPicUrlRsp(this);
		}
	}
}
