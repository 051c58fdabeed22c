/*
 * Immutable protobuf message for an opponent's face card: icon and job icon bytes, openid bytes,
 * role type and role id. Its tags 3 to 7 and their wire types match the enemy_* fields of
 * PkBriefInfo, while tags 1, 2 and 8 are absent here. Values go in through the Builder setters and
 * come out through build() and the private constructor; equals and hashCode cover all five fields.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PkRoleFaceBriefInfo extends Message {

	/**
	 * Defaults are not applied by either constructor, so an unset field stays null.
	 */
	public static final ByteString DEFAULT_ICON_URL = ByteString.EMPTY;
	public static final ByteString DEFAULT_JOB_ICON_URL = ByteString.EMPTY;
	public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
	public static final Integer DEFAULT_ROLE_TYPE = 0;
	public static final Long DEFAULT_ROLE_ID = 0L;

	/**
	 * Numbering starts at 3, not 1; keep these tags and their types as they are, since encoded
	 * data is matched to fields by tag.
	 */
	@ProtoField(tag = 3, type = Datatype.BYTES)
	public final ByteString icon_url;

	@ProtoField(tag = 4, type = Datatype.BYTES)
	public final ByteString job_icon_url;

	@ProtoField(tag = 5, type = Datatype.BYTES)
	public final ByteString game_openid;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public final Integer role_type;

	@ProtoField(tag = 7, type = Datatype.INT64)
	public final Long role_id;

	public PkRoleFaceBriefInfo(ByteString icon_url, ByteString job_icon_url, ByteString game_openid,
			Integer role_type, Long role_id) {
		this.icon_url = icon_url;
		this.job_icon_url = job_icon_url;
		this.game_openid = game_openid;
		this.role_type = role_type;
		this.role_id = role_id;
	}

	private PkRoleFaceBriefInfo(Builder builder) {
		this(builder.icon_url, builder.job_icon_url, builder.game_openid, builder.role_type, builder.role_id);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof PkRoleFaceBriefInfo)) {
			return false;
		}
		PkRoleFaceBriefInfo o = (PkRoleFaceBriefInfo) obj;
		// Field-by-field comparison through the two-argument equals helper; instanceof already
		// rejects null and other types.
		return equals(icon_url, o.icon_url) && equals(job_icon_url, o.job_icon_url)
				&& equals(game_openid, o.game_openid) && equals(role_type, o.role_type) && equals(role_id, o.role_id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Cached hash, 0 meaning not yet computed. With only role_type = 2 set, the steps give 0,
		// 0, 0, then 0*37+2 = 2, then 2*37+0 = 74.
		if (result == 0) {
			result = icon_url != null ? icon_url.hashCode() : 0;
			result = result * 37 + (job_icon_url != null ? job_icon_url.hashCode() : 0);
			result = result * 37 + (game_openid != null ? game_openid.hashCode() : 0);
			result = result * 37 + (role_type != null ? role_type.hashCode() : 0);
			result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PkRoleFaceBriefInfo> {

		public ByteString icon_url;
		public ByteString job_icon_url;
		public ByteString game_openid;
		public Integer role_type;
		public Long role_id;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder; otherwise the fields are copied by reference, and
		 * ByteString values are immutable.
		 */
		public Builder(PkRoleFaceBriefInfo message) {
			super(message);
			if (message == null)
				return;
			this.icon_url = message.icon_url;
			this.job_icon_url = message.job_icon_url;
			this.game_openid = message.game_openid;
			this.role_type = message.role_type;
			this.role_id = message.role_id;
		}

		public Builder icon_url(ByteString icon_url) {
			this.icon_url = icon_url;
			return this;
		}

		public Builder job_icon_url(ByteString job_icon_url) {
			this.job_icon_url = job_icon_url;
			return this;
		}

		public Builder game_openid(ByteString game_openid) {
			this.game_openid = game_openid;
			return this;
		}

		public Builder role_type(Integer role_type) {
			this.role_type = role_type;
			return this;
		}

		public Builder role_id(Long role_id) {
			this.role_id = role_id;
			return this;
		}

		@Override
		public PkRoleFaceBriefInfo build() {
			return new PkRoleFaceBriefInfo(this);
		}
	}
}
