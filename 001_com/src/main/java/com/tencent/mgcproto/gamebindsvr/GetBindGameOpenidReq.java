/*
 * Carries five request fields as an immutable Wire message: uuid, openid, the account type number
 * and the account appid are required, and clienttype is optional. Callers fill a Builder and call
 * build, which checks the required fields before the private constructor copies the values across.
 * equals and hashCode compare and hash all five fields in the same order.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetBindGameOpenidReq extends Message {

	public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
	public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;
	public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
	public static final ByteString DEFAULT_ACCOUNT_APPID = ByteString.EMPTY;
	public static final Integer DEFAULT_CLIENTTYPE = 0;

	/**
	 * The REQUIRED labels on tags 1 to 4 are what checkRequiredFields in build enforces; adding or
	 * removing a label changes which builders can be built.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
	public final ByteString uuid;
	
	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
	public final ByteString openid;

	@ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT32)
	public final Integer account_type;

	@ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.BYTES)
	public final ByteString account_appid;

	@ProtoField(tag = 5, type = Datatype.UINT32)
	public final Integer clienttype;

	/**
	 * The public constructor performs no required-field check, so it can produce a message with
	 * required fields null; only the builder path validates.
	 */
	public GetBindGameOpenidReq(ByteString uuid, ByteString openid, Integer account_type, ByteString account_appid, Integer clienttype) {
		this.uuid = uuid;
		this.openid = openid;
		this.account_type = account_type;
		this.account_appid = account_appid;
		this.clienttype = clienttype;
	}

	private GetBindGameOpenidReq(Builder builder) {
		this(builder.uuid, builder.openid, builder.account_type, builder.account_appid, builder.clienttype);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof GetBindGameOpenidReq)) return false;
		GetBindGameOpenidReq o = (GetBindGameOpenidReq) obj;
		return equals(uuid, o.uuid)
				&& equals(openid, o.openid)
				&& equals(account_type, o.account_type)
				&& equals(account_appid, o.account_appid)
				&& equals(clienttype, o.clienttype);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// Folds the five field hashes with multiplier 37, null counting as 0, and caches the
		// result; a total of exactly 0 is never treated as cached and is recomputed each time.
		if (hashCode == 0) {
			hashCode = (uuid != null ? uuid.hashCode() : 0);
			hashCode = hashCode * 37 + (openid != null ? openid.hashCode() : 0);
			hashCode = hashCode * 37 + (account_type != null ? account_type.hashCode() : 0);
			hashCode = hashCode * 37 + (account_appid != null ? account_appid.hashCode() : 0);
			hashCode = hashCode * 37 + (clienttype != null ? clienttype.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<GetBindGameOpenidReq> {

		public ByteString uuid;
		public ByteString openid;
		public Integer account_type;
		public ByteString account_appid;
		public Integer clienttype;

		public Builder() {
		}

		/**
		 * Copies each field reference from an existing request so a caller can change one value
		 * and rebuild; a null source yields an empty builder.
		 */
		public Builder(GetBindGameOpenidReq message) {
			super(message);
			if (message == null) return;
			this.uuid = message.uuid;
			this.openid = message.openid;
			this.account_type = message.account_type;
			this.account_appid = message.account_appid;
			this.clienttype = message.clienttype;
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

		public Builder clienttype(Integer clienttype) {
			this.clienttype = clienttype;
			return this;
		}

		public GetBindGameOpenidReq build() {
			// Runs before construction so that a builder missing uuid, openid, account_type or
			// account_appid fails here instead of producing an incomplete request.
			checkRequiredFields();
			return new GetBindGameOpenidReq(this);
		}
	}

}
