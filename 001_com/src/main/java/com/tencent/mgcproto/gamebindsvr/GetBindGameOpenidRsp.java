/*
 * Holds a reply as an immutable Wire message: a required result number, optional error message
 * bytes, optional uuid and openid, a required account type and appid, and an optional nested
 * BindGameInfo record. Builder collects the values, and build checks the required fields before
 * the private constructor copies them. equals and hashCode cover all seven fields, and hashing the
 * nested record calls BindGameInfo's own cached hashCode.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 通现用户查询绑定游戏返回数据结构
 */
public final class GetBindGameOpenidRsp extends Message {

	public static final Integer DEFAULT_RESULT = 0;
	public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
	public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
	public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;
	public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
	public static final ByteString DEFAULT_ACCOUNT_APPID = ByteString.EMPTY;

	/**
	 * result is required while errmsg is optional, so a reply can be built with a result and no
	 * message text.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
	public final Integer result;

	@ProtoField(tag = 2, type = Datatype.BYTES)
	public final ByteString errmsg;

	@ProtoField(tag = 3, type = Datatype.BYTES)
	public final ByteString uuid;

	@ProtoField(tag = 4, type = Datatype.BYTES)
	public final ByteString openid;

	@ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.UINT32)
	public final Integer account_type;

	@ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.BYTES)
	public final ByteString account_appid;

	/**
	 * Unlike the scalar fields, no Datatype is given here because this field holds a nested
	 * BindGameInfo message; an absent record leaves info null.
	 */
	@ProtoField(tag = 7)
	public final BindGameInfo info;

	public GetBindGameOpenidRsp(Integer result, 
			ByteString errmsg, 
			ByteString uuid, 
			ByteString openid, 
			Integer account_type,
			ByteString account_appid, 
			BindGameInfo info) {
		this.result = result;
		this.errmsg = errmsg;
		this.uuid = uuid;
		this.openid = openid;
		this.account_type = account_type;
		this.account_appid = account_appid;
		this.info = info;
	}

	/**
	 * Reads all seven builder fields at once, so the message keeps the nested info reference the
	 * builder held at build time.
	 */
	private GetBindGameOpenidRsp(Builder builder) {
		this(builder.result, builder.errmsg, builder.uuid, builder.openid, builder.account_type, builder.account_appid, builder.info);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof GetBindGameOpenidRsp)) return false;
		GetBindGameOpenidRsp o = (GetBindGameOpenidRsp) obj;
		return equals(result, o.result)
				&& equals(errmsg, o.errmsg)
				&& equals(uuid, o.uuid)
				&& equals(openid, o.openid)
				&& equals(account_type, o.account_type)
				&& equals(account_appid, o.account_appid)
				&& equals(info, o.info);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// The hash starts from result and multiplies by 37 before each later field. For example,
		// result 0 with everything else null gives 0, which the zero sentinel leaves uncached, so
		// that reply is rehashed on every call.
		if (hashCode == 0) {
			hashCode = (result != null ? result.hashCode() : 0);
			hashCode = hashCode * 37 + (errmsg != null ? errmsg.hashCode() : 0);
			hashCode = hashCode * 37 + (uuid != null ? uuid.hashCode() : 0);
			hashCode = hashCode * 37 + (openid != null ? openid.hashCode() : 0);
			hashCode = hashCode * 37 + (account_type != null ? account_type.hashCode() : 0);
			hashCode = hashCode * 37 + (account_appid != null ? account_appid.hashCode() : 0);
			hashCode = hashCode * 37 + (info != null ? info.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<GetBindGameOpenidRsp> {
		
		public Integer result;
		public ByteString errmsg;
		public ByteString uuid;
		public ByteString openid;
		public Integer account_type;
		public ByteString account_appid;
		public BindGameInfo info;

		public Builder() {
		}

		/**
		 * A null source returns after the base constructor with every field still null, so build
		 * would then fail on the required fields.
		 */
		public Builder(GetBindGameOpenidRsp message) {
			super(message);
			if (message == null) return;
			this.result = message.result;
			this.errmsg = message.errmsg;
			this.uuid = message.uuid;
			this.openid = message.openid;
			this.account_type = message.account_type;
			this.account_appid = message.account_appid;
			this.info = message.info;
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder errmsg(ByteString errmsg) {
			this.errmsg = errmsg;
			return this;
		}

		public Builder uuid(ByteString uuid) {
			this.uuid = uuid;
			return this;
		}

		public Builder openid(ByteString openid) {
			this.openid = openid;
			return this;
		}

		public Builder account_type(Integer account_type) {
			this.account_type = account_type;
			return this;
		}

		public Builder account_appid(ByteString account_appid) {
			this.account_appid = account_appid;
			return this;
		}

		public Builder info(BindGameInfo info) {
			this.info = info;
			return this;
		}

		public GetBindGameOpenidRsp build() {
			// Rejects a builder that lacks result, account_type or account_appid before any
			// message is made.
			checkRequiredFields();
			return new GetBindGameOpenidRsp(this);
		}
	}

}
