/*
 * Holds one bound game account record as an immutable Wire message with six optional fields: an
 * opaque openid, area and platform numbers, an account type number, and an area name and alias as
 * raw bytes. Instances come from the public constructor or from Builder, whose build passes the
 * builder's fields through the private constructor. equals and hashCode cover the same six fields,
 * so two records with equal fields compare and hash alike. No field is required, so build never
 * rejects an incomplete builder.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class BindGameInfo extends Message {

	/**
	 * These defaults describe absent fields for readers; the constructors do not fill them in, so
	 * an unset field stays null rather than taking the value listed here.
	 */
	public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
	public static final Integer DEFAULT_GAME_AREAID = 0;
	public static final Integer DEFAULT_GAME_PLAT_ID = 0;
	public static final Integer DEFAULT_GAME_ACCOUNT_TYPE = 0;
	public static final ByteString DEFAULT_GAME_AREAID_NAME = ByteString.EMPTY;
	public static final ByteString DEFAULT_GAME_AREAID_ALIAS = ByteString.EMPTY;

	/**
	 * Tags 1 to 6 fix each field's wire position and must not be renumbered, or encoded data will
	 * no longer match other code using the same schema.
	 */
	@ProtoField(tag = 1, type = Datatype.BYTES)
	public final ByteString game_openid;

	@ProtoField(tag = 2, type = Datatype.UINT32)
	public final Integer game_areaid;

	@ProtoField(tag = 3, type = Datatype.UINT32)
	public final Integer game_plat_id;

	@ProtoField(tag = 4, type = Datatype.UINT32)
	public final Integer game_account_type;

	@ProtoField(tag = 5, type = Datatype.BYTES)
	public final ByteString game_areaid_name;

	@ProtoField(tag = 6, type = Datatype.BYTES)
	public final ByteString game_areaid_alias;

	public BindGameInfo(ByteString game_openid, Integer game_areaid, Integer game_plat_id, Integer game_account_type, ByteString game_areaid_name, ByteString game_areaid_alias) {
		this.game_openid = game_openid;
		this.game_areaid = game_areaid;
		this.game_plat_id = game_plat_id;
		this.game_account_type = game_account_type;
		this.game_areaid_name = game_areaid_name;
		this.game_areaid_alias = game_areaid_alias;
	}

	/**
	 * Takes the field values from the builder, then hands the builder to setBuilder in the base
	 * class; field references are read once, so later setter calls on the builder do not reach
	 * this message.
	 */
	private BindGameInfo(Builder builder) {
		this(builder.game_openid, builder.game_areaid, builder.game_plat_id, builder.game_account_type, builder.game_areaid_name, builder.game_areaid_alias);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof BindGameInfo)) return false;
		BindGameInfo o = (BindGameInfo) obj;
		return equals(game_openid, o.game_openid)
				&& equals(game_areaid, o.game_areaid)
				&& equals(game_plat_id, o.game_plat_id)
				&& equals(game_account_type, o.game_account_type)
				&& equals(game_areaid_name, o.game_areaid_name)
				&& equals(game_areaid_alias, o.game_areaid_alias);
	}

	@Override
	public int hashCode() {
		// Caches the hash in the inherited hashCode field, with 0 meaning not yet computed; a
		// record whose hash is itself 0, such as one with every field null, is recomputed on each
		// call. Each step multiplies by 37 and adds the next field's hash, with null adding 0.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = (game_openid != null ? game_openid.hashCode() : 0);
			hashCode = hashCode * 37 + (game_areaid != null ? game_areaid.hashCode() : 0);
			hashCode = hashCode * 37 + (game_plat_id != null ? game_plat_id.hashCode() : 0);
			hashCode = hashCode * 37 + (game_account_type != null ? game_account_type.hashCode() : 0);
			hashCode = hashCode * 37 + (game_areaid_name != null ? game_areaid_name.hashCode() : 0);
			hashCode = hashCode * 37 + (game_areaid_alias != null ? game_areaid_alias.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<BindGameInfo> {

		public ByteString game_openid;
		public Integer game_areaid;
		public Integer game_plat_id;
		public Integer game_account_type;
		public ByteString game_areaid_name;
		public ByteString game_areaid_alias;

		public Builder() {
		}

		public Builder(BindGameInfo message) {
			super(message);
			// A null source leaves every field null, the same state the no-argument constructor
			// gives.
			if (message == null) return;
			this.game_openid = message.game_openid;
			this.game_areaid = message.game_areaid;
			this.game_plat_id = message.game_plat_id;
			this.game_account_type = message.game_account_type;
			this.game_areaid_name = message.game_areaid_name;
			this.game_areaid_alias = message.game_areaid_alias;
		}

		public Builder game_openid(ByteString game_openid) {
			this.game_openid = game_openid;
			return this;
		}

		public Builder game_areaid(Integer game_areaid) {
			this.game_areaid = game_areaid;
			return this;
		}

		public Builder game_plat_id(Integer game_plat_id) {
			this.game_plat_id = game_plat_id;
			return this;
		}

		public Builder game_account_type(Integer game_account_type) {
			this.game_account_type = game_account_type;
			return this;
		}

		public Builder game_areaid_name(ByteString game_areaid_name) {
			this.game_areaid_name = game_areaid_name;
			return this;
		}

		public Builder game_areaid_alias(ByteString game_areaid_alias) {
			this.game_areaid_alias = game_areaid_alias;
			return this;
		}

		public BindGameInfo build() {
			return new BindGameInfo(this);
		}
	}

}
