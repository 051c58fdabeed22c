/*
 * Immutable protobuf message holding one PK record in compact form: a flow number, a result, the
 * opponent's icon and job icon bytes, openid bytes, role type and role id, and a timestamp.
 * Callers fill the nested Builder with chained setters and call build(), which passes the
 * builder's values to the public constructor and then hands the builder to setBuilder. equals
 * compares all eight fields, and hashCode combines them and caches the result after the first
 * nonzero computation.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PkBriefInfo extends Message {

	/**
	 * Default values for each field; neither constructor substitutes them, so a field left unset
	 * in the builder stays null in the message.
	 */
	public static final Integer DEFAULT_PK_FLOW_NUM = 0;
	public static final Integer DEFAULT_PK_RESULT = 0;
	public static final ByteString DEFAULT_ENEMY_ICON_URL = ByteString.EMPTY;
	public static final ByteString DEFAULT_ENEMY_JOB_ICON_URL = ByteString.EMPTY;
	public static final ByteString DEFAULT_ENEMY_GAME_OPENID = ByteString.EMPTY;
	public static final Integer DEFAULT_ENEMY_ROLE_TYPE = 0;
	public static final Long DEFAULT_ENEMY_ROLE_ID = 0L;
	public static final Long DEFAULT_TIMESTAMP = 0L;

	/**
	 * Tag numbers and wire types fix the encoding: tags 1 and 2 are unsigned 32-bit, 3 to 5 raw
	 * bytes, 6 signed 32-bit, 7 signed 64-bit and 8 unsigned 64-bit; renumbering a tag or changing
	 * its type breaks reading of data already encoded.
	 */
	@ProtoField(tag = 1, type = Datatype.UINT32)
	public final Integer pk_flow_num;

	@ProtoField(tag = 2, type = Datatype.UINT32)
	public final Integer pk_result;

	@ProtoField(tag = 3, type = Datatype.BYTES)
	public final ByteString enemy_icon_url;

	@ProtoField(tag = 4, type = Datatype.BYTES)
	public final ByteString enemy_job_icon_url;

	@ProtoField(tag = 5, type = Datatype.BYTES)
	public final ByteString enemy_game_openid;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public final Integer enemy_role_type;

	@ProtoField(tag = 7, type = Datatype.INT64)
	public final Long enemy_role_id;

	@ProtoField(tag = 8, type = Datatype.UINT64)
	public final Long timestamp;

	public PkBriefInfo(Integer pk_flow_num, Integer pk_result, ByteString enemy_icon_url,
			ByteString enemy_job_icon_url, ByteString enemy_game_openid, Integer enemy_role_type,
			Long enemy_role_id, Long timestamp) {
		this.pk_flow_num = pk_flow_num;
		this.pk_result = pk_result;
		this.enemy_icon_url = enemy_icon_url;
		this.enemy_job_icon_url = enemy_job_icon_url;
		this.enemy_game_openid = enemy_game_openid;
		this.enemy_role_type = enemy_role_type;
		this.enemy_role_id = enemy_role_id;
		this.timestamp = timestamp;
	}

	/**
	 * Path used by build(): values are taken exactly as the builder holds them, with no null check
	 * and no default, before setBuilder receives the builder.
	 */
	private PkBriefInfo(Builder builder) {
		this(builder.pk_flow_num, builder.pk_result, builder.enemy_icon_url, builder.enemy_job_icon_url,
				builder.enemy_game_openid, builder.enemy_role_type, builder.enemy_role_id, builder.timestamp);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof PkBriefInfo)) {
			return false;
		}
		PkBriefInfo o = (PkBriefInfo) obj;
		// Compares field by field with the two-argument equals helper, so a message from the
		// builder and one from the public constructor with the same values are equal; instanceof
		// already rejects null and other message types.
		return equals(pk_flow_num, o.pk_flow_num) && equals(pk_result, o.pk_result)
				&& equals(enemy_icon_url, o.enemy_icon_url) && equals(enemy_job_icon_url, o.enemy_job_icon_url)
				&& equals(enemy_game_openid, o.enemy_game_openid) && equals(enemy_role_type, o.enemy_role_type)
				&& equals(enemy_role_id, o.enemy_role_id) && equals(timestamp, o.timestamp);
	}

	@Override
	public int hashCode() {
		// The cached value 0 means not yet computed. Each step multiplies by 37 and adds the next
		// field's hash, null counting as 0; with only timestamp = 5 set, every earlier step stays
		// 0 and the result is Long.hashCode(5) = 5. A hash that comes out as 0 is recomputed on
		// each call.
		int result = hashCode;
		if (result == 0) {
			result = pk_flow_num != null ? pk_flow_num.hashCode() : 0;
			result = result * 37 + (pk_result != null ? pk_result.hashCode() : 0);
			result = result * 37 + (enemy_icon_url != null ? enemy_icon_url.hashCode() : 0);
			result = result * 37 + (enemy_job_icon_url != null ? enemy_job_icon_url.hashCode() : 0);
			result = result * 37 + (enemy_game_openid != null ? enemy_game_openid.hashCode() : 0);
			result = result * 37 + (enemy_role_type != null ? enemy_role_type.hashCode() : 0);
			result = result * 37 + (enemy_role_id != null ? enemy_role_id.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable holder with public fields; setters accept null and return this for chaining, and
	 * each build() call makes a new message from the current values.
	 */
	public static final class Builder extends Message.Builder<PkBriefInfo> {

		public Integer pk_flow_num;
		public Integer pk_result;
		public ByteString enemy_icon_url;
		public ByteString enemy_job_icon_url;
		public ByteString enemy_game_openid;
		public Integer enemy_role_type;
		public Long enemy_role_id;
		public Long timestamp;

		public Builder() {
		}

		/**
		 * Starts from an existing message; a null message leaves every field null, just as the
		 * no-argument constructor does. ByteString values are immutable, so sharing the references
		 * lets neither side change the other's bytes.
		 */
		public Builder(PkBriefInfo message) {
			super(message);
			if (message == null)
				return;
			this.pk_flow_num = message.pk_flow_num;
			this.pk_result = message.pk_result;
			this.enemy_icon_url = message.enemy_icon_url;
			this.enemy_job_icon_url = message.enemy_job_icon_url;
			this.enemy_game_openid = message.enemy_game_openid;
			this.enemy_role_type = message.enemy_role_type;
			this.enemy_role_id = message.enemy_role_id;
			this.timestamp = message.timestamp;
		}

		public Builder pk_flow_num(Integer pk_flow_num) {
			this.pk_flow_num = pk_flow_num;
			return this;
		}

		public Builder pk_result(Integer pk_result) {
			this.pk_result = pk_result;
			return this;
		}

		public Builder enemy_icon_url(ByteString enemy_icon_url) {
			this.enemy_icon_url = enemy_icon_url;
			return this;
		}

		public Builder enemy_job_icon_url(ByteString enemy_job_icon_url) {
			this.enemy_job_icon_url = enemy_job_icon_url;
			return this;
		}

		public Builder enemy_game_openid(ByteString enemy_game_openid) {
			this.enemy_game_openid = enemy_game_openid;
			return this;
		}

		public Builder enemy_role_type(Integer enemy_role_type) {
			this.enemy_role_type = enemy_role_type;
			return this;
		}

		public Builder enemy_role_id(Long enemy_role_id) {
			this.enemy_role_id = enemy_role_id;
			return this;
		}

		public Builder timestamp(Long timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		@Override
		public PkBriefInfo build() {
			return new PkBriefInfo(this);
		}
	}
}
