/*
 * Carries one request for a list of recommended articles as an immutable protobuf message in
 * Wire's runtime model, holding twelve nullable fields that mirror the schema above. Callers
 * normally fill a Builder through its chained setters and call build(), which runs the
 * required-field check before the private constructor copies every builder field into the final
 * fields. Equality compares all twelve fields, and the hash over the same fields is computed once
 * and cached in the inherited hashCode field. Builder(GetArticleListsReq) reverses the path, so an
 * existing request can be copied, edited and rebuilt.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * <pre><code>
 * GetArticleListsReq {
 * 	<br> optional string user_id = 1;
 * 	<br> optional uint32 game_id = 2;
 * 	<br> optional uint32 tag_id = 3;
 * 	<br> optional uint32 client_type = 4;
 * 	<br> optional bytes game_openid = 5;
 * 	<br> optional bytes game_userid = 6;
 * 	<br> optional uint32 game_areaid = 7;
 * 	<br> required uint32 from_index = 8;
 * 	<br> optional uint32 req_num = 9;
 * 	<br> optional bytes label = 10;
 * 	<br> optional uint32 no_compress = 11;
 * 	<br> optional string red_user_id = 12;
 * <br> }
 * </code></pre>
 */
public final class GetArticleListsReq extends Message {

	/**
	 * Schema defaults for absent fields; neither constructor substitutes them, so a field left
	 * unset stays null, and readers must treat null and these values as the same wire state.
	 */
	public static final String DEFAULT_USER_ID = "";
	public static final Integer DEFAULT_GAME_ID = 0;
	public static final Integer DEFAULT_TAG_ID = 0;
	public static final Integer DEFAULT_CLIENT_TYPE = 0;
	public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
	public static final ByteString DEFAULT_GAME_USERID = ByteString.EMPTY;
	public static final Integer DEFAULT_GAME_AREAID = 0;
	public static final Integer DEFAULT_FROM_INDEX = 0;
	public static final Integer DEFAULT_REQ_NUM = 0;
	public static final ByteString DEFAULT_LABEL = ByteString.EMPTY;
	public static final Integer DEFAULT_NO_COMPRESS = 0;
	public static final String DEFAULT_RED_USER_ID = "";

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
	 * optional bytes game_openid = 5;
	 */
	@ProtoField(tag = 5, type = Message.Datatype.BYTES)
	public final ByteString game_openid;

	/**
	 * optional bytes game_userid = 6;
	 */
	@ProtoField(tag = 6, type = Message.Datatype.BYTES)
	public final ByteString game_userid;

	/**
	 * optional uint32 game_areaid = 7;
	 */
	@ProtoField(tag = 7, type = Message.Datatype.UINT32)
	public final Integer game_areaid;

	/**
	 * required uint32 from_index = 8;
	 */
	@ProtoField(tag = 8, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
	public final Integer from_index;

	/**
	 * optional uint32 req_num = 9;
	 */
	@ProtoField(tag = 9, type = Message.Datatype.UINT32)
	public final Integer req_num;

	/**
	 * optional bytes label = 10;
	 */
	@ProtoField(tag = 10, type = Message.Datatype.BYTES)
	public final ByteString label;

	/**
	 * optional uint32 no_compress = 11;
	 */
	@ProtoField(tag = 11, type = Message.Datatype.UINT32)
	public final Integer no_compress;

	/**
	 * optional string red_user_id = 12;
	 */
	@ProtoField(tag = 12, type = Message.Datatype.STRING)
	public final String red_user_id;

	/**
	 * Stores each argument as given with no checks, so unlike build() this path never enforces the
	 * required from_index and can produce a message with it null; uint32 fields live in a signed
	 * Integer, so 4294967295 appears here as -1.
	 */
	public GetArticleListsReq(
		String user_id,
		Integer game_id,
		Integer tag_id,
		Integer client_type,
		ByteString game_openid,
		ByteString game_userid,
		Integer game_areaid,
		Integer from_index,
		Integer req_num,
		ByteString label,
		Integer no_compress,
		String red_user_id
	) {
		this.user_id = user_id;
		this.game_id = game_id;
		this.tag_id = tag_id;
		this.client_type = client_type;
		this.game_openid = game_openid;
		this.game_userid = game_userid;
		this.game_areaid = game_areaid;
		this.from_index = from_index;
		this.req_num = req_num;
		this.label = label;
		this.no_compress = no_compress;
		this.red_user_id = red_user_id;
	}

	/**
	 * Field order must match the public constructor's parameter list exactly, since every argument
	 * is an Integer, ByteString or String and a swap between same-typed fields would still
	 * compile; setBuilder then passes the builder on to the base Message.
	 */
	private GetArticleListsReq(Builder builder) {
		this(builder.user_id, builder.game_id, builder.tag_id, builder.client_type, builder.game_openid, builder.game_userid, builder.game_areaid, builder.from_index, builder.req_num, builder.label, builder.no_compress, builder.red_user_id);
		setBuilder(builder);
	}

	/**
	 * Because the class is final, the instanceof test is effectively an exact-class check, and
	 * each field goes through the base class's two-argument equals rather than a direct call, so a
	 * null field on either side does not throw.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof GetArticleListsReq)) return false;
		GetArticleListsReq o2 = (GetArticleListsReq)o;
		return equals(user_id, o2.user_id)
			&& equals(game_id, o2.game_id)
			&& equals(tag_id, o2.tag_id)
			&& equals(client_type, o2.client_type)
			&& equals(game_openid, o2.game_openid)
			&& equals(game_userid, o2.game_userid)
			&& equals(game_areaid, o2.game_areaid)
			&& equals(from_index, o2.from_index)
			&& equals(req_num, o2.req_num)
			&& equals(label, o2.label)
			&& equals(no_compress, o2.no_compress)
			&& equals(red_user_id, o2.red_user_id);
	}

	/**
	 * Lazily computes a 37-based polynomial over the fields in declaration order, with 0 for a
	 * null field, and caches it; for example with only from_index = 3 set, the nulls keep result
	 * at 0 until 3, then four more nulls give 3×37⁴ = 5622483. A hash that comes out as 0, as with
	 * all fields null, is recomputed on every call because 0 also marks "not yet computed".
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = user_id != null ? user_id.hashCode() : 0;
			result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
			result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
			result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
			result = result * 37 + (game_openid != null ? game_openid.hashCode() : 0);
			result = result * 37 + (game_userid != null ? game_userid.hashCode() : 0);
			result = result * 37 + (game_areaid != null ? game_areaid.hashCode() : 0);
			result = result * 37 + (from_index != null ? from_index.hashCode() : 0);
			result = result * 37 + (req_num != null ? req_num.hashCode() : 0);
			result = result * 37 + (label != null ? label.hashCode() : 0);
			result = result * 37 + (no_compress != null ? no_compress.hashCode() : 0);
			result = result * 37 + (red_user_id != null ? red_user_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable, public-field staging area for a request; it is not tied to any message after
	 * build(), so one builder can produce several requests.
	 */
	public static final class Builder extends Message.Builder<GetArticleListsReq> {

		public String user_id;
		public Integer game_id;
		public Integer tag_id;
		public Integer client_type;
		public ByteString game_openid;
		public ByteString game_userid;
		public Integer game_areaid;
		public Integer from_index;
		public Integer req_num;
		public ByteString label;
		public Integer no_compress;
		public String red_user_id;

		public Builder() {
			super();
		}

		/**
		 * A null message leaves every field null, the same as the no-argument constructor;
		 * otherwise each field is taken from the message, so build() gives an equal copy until a
		 * setter changes something.
		 */
		public Builder(GetArticleListsReq message) {
			super(message);
			if (message == null) return;
			this.user_id = message.user_id;
			this.game_id = message.game_id;
			this.tag_id = message.tag_id;
			this.client_type = message.client_type;
			this.game_openid = message.game_openid;
			this.game_userid = message.game_userid;
			this.game_areaid = message.game_areaid;
			this.from_index = message.from_index;
			this.req_num = message.req_num;
			this.label = message.label;
			this.no_compress = message.no_compress;
			this.red_user_id = message.red_user_id;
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

		public Builder game_openid(ByteString game_openid) {
			this.game_openid = game_openid;
			return this;
		}

		public Builder game_userid(ByteString game_userid) {
			this.game_userid = game_userid;
			return this;
		}

		public Builder game_areaid(Integer game_areaid) {
			this.game_areaid = game_areaid;
			return this;
		}

		/**
		 * Must be set to a non-null value before build(), because from_index is the one field
		 * marked REQUIRED.
		 */
		public Builder from_index(Integer from_index) {
			this.from_index = from_index;
			return this;
		}

		public Builder req_num(Integer req_num) {
			this.req_num = req_num;
			return this;
		}

		public Builder label(ByteString label) {
			this.label = label;
			return this;
		}

		public Builder no_compress(Integer no_compress) {
			this.no_compress = no_compress;
			return this;
		}

		public Builder red_user_id(String red_user_id) {
			this.red_user_id = red_user_id;
			return this;
		}

		/**
		 * The check has to run before construction, since the constructor it calls performs no
		 * validation of its own.
		 */
		@Override
		public GetArticleListsReq build() {
			checkRequiredFields();
			return new GetArticleListsReq(this);
		}
	}
}
