/*
 * Immutable protobuf message holding one role's profile: two required uint64 ids plus optional
 * name bytes, type, combat and PK figures, VIP level, face URL bytes and a total PK count.
 * Instances come either from the public all-fields constructor or from Builder, whose build() runs
 * checkRequiredFields before the private constructor copies every builder field across. equals
 * compares all thirteen fields, and hashCode folds them into a value that is cached after the
 * first call.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * message TTXDRoleInfo{
 * required uint64   		   	 uid			          = 1;	//uid
 * required uint64           ruid                   = 2;    //vuid/roleid
 * optional bytes		         role_nick			      = 3;	//角色名
 * optional bytes            role_name              = 4;
 * optional uint32	         role_type				      = 5;	//角色类型
 * optional uint64		         fight					        = 6;	//战力
 * optional float		         fight_over_ratio			= 7;	//超越率
 * optional uint32	         pk_win				          = 8;	//胜场
 * optional float		         pk_over_ratio			  = 9;	//胜率
 * optional uint32	         level				          = 10;	//区间
 * optional uint32	         vip_level				      = 11;	//VIP等级
 * optional bytes        	   role_face_url           = 12;   //角色头像
 * optional uint32      	   pk_total_num                   = 13;   //所有角色pk 的总数
 * }
 */

public final class TtxdRoleInfo extends Message {

	/**
	 * Neither constructor applies these defaults, so a field left unset on the builder stays null
	 * in the message.
	 */
	public static final Long DEFAULT_UID = 0L;
	public static final Long DEFAULT_RUID = 0L;
	public static final ByteString DEFAULT_ROLE_NICK = ByteString.EMPTY;
	public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;
	public static final Integer DEFAULT_ROLE_TYPE = 0;
	public static final Long DEFAULT_FIGHT = 0L;
	public static final Float DEFAULT_FIGHT_OVER_RATIO = 0F;
	public static final Integer DEFAULT_PK_WIN = 0;
	public static final Float DEFAULT_PK_OVER_RATIO = 0F;
	public static final Integer DEFAULT_LEVEL = 0;
	public static final Integer DEFAULT_VIP_LEVEL = 0;
	public static final ByteString DEFAULT_ROLE_FACE_URL = ByteString.EMPTY;
	public static final Integer DEFAULT_PK_TOTAL_NUM = 0;

	/**
	 * Tags must stay in step with the schema above; uid and ruid are the only REQUIRED fields, and
	 * those are the ones build() has checked.
	 */
	@ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
	public final Long uid;

	@ProtoField(tag = 2, type = Datatype.UINT64, label = Label.REQUIRED)
	public final Long ruid;

	/**
	 * Byte fields are held as raw ByteString; this class applies no text decoding to the nick, the
	 * name or the face URL.
	 */
	@ProtoField(tag = 3, type = Datatype.BYTES)
	public final ByteString role_nick;

	@ProtoField(tag = 4, type = Datatype.BYTES)
	public final ByteString role_name;

	@ProtoField(tag = 5, type = Datatype.UINT32)
	public final Integer role_type;

	/**
	 * A uint64 sits in a signed Long, so a value above Long.MAX_VALUE reads as negative in Java.
	 */
	@ProtoField(tag = 6, type = Datatype.UINT64)
	public final Long fight;

	@ProtoField(tag = 7, type = Datatype.FLOAT)
	public final Float fight_over_ratio;

	@ProtoField(tag = 8, type = Datatype.UINT32)
	public final Integer pk_win;

	@ProtoField(tag = 9, type = Datatype.FLOAT)
	public final Float pk_over_ratio;

	@ProtoField(tag = 10, type = Datatype.UINT32)
	public final Integer level;

	@ProtoField(tag = 11, type = Datatype.UINT32)
	public final Integer vip_level;

	@ProtoField(tag = 12, type = Datatype.BYTES)
	public final ByteString role_face_url;

	@ProtoField(tag = 13, type = Datatype.UINT32)
	public final Integer pk_total_num;

	/**
	 * Stores every argument as given, nulls included, and does no required-field check, so a
	 * message made here can lack uid and ruid.
	 */
	public TtxdRoleInfo(Long uid, Long ruid, ByteString role_nick,
			ByteString role_name, Integer role_type, Long fight,
			Float fight_over_ratio, Integer pk_win, Float pk_over_ratio,
			Integer level, Integer vip_level, ByteString role_face_url,
			Integer pk_total_num) {
		this.uid = uid;
		this.ruid = ruid;
		this.role_nick = role_nick;
		this.role_name = role_name;
		this.role_type = role_type;
		this.fight = fight;
		this.fight_over_ratio = fight_over_ratio;
		this.pk_win = pk_win;
		this.pk_over_ratio = pk_over_ratio;
		this.level = level;
		this.vip_level = vip_level;
		this.role_face_url = role_face_url;
		this.pk_total_num = pk_total_num;
	}

	/**
	 * This is the only path from Builder.build(); it hands the builder to the base class only
	 * after every field has been assigned.
	 */
	private TtxdRoleInfo(Builder builder) {
		this(builder.uid, builder.ruid, builder.role_nick, builder.role_name,
				builder.role_type, builder.fight, builder.fight_over_ratio,
				builder.pk_win, builder.pk_over_ratio, builder.level,
				builder.vip_level, builder.role_face_url, builder.pk_total_num);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof TtxdRoleInfo)) {
			return false;
		}
		TtxdRoleInfo other = (TtxdRoleInfo) obj;
		// Comparison goes field by field through the inherited two-argument equals; all thirteen
		// fields must match, and only another TtxdRoleInfo can be equal.
		return equals(uid, other.uid) && equals(ruid, other.ruid)
				&& equals(role_nick, other.role_nick)
				&& equals(role_name, other.role_name)
				&& equals(role_type, other.role_type) && equals(fight, other.fight)
				&& equals(fight_over_ratio, other.fight_over_ratio)
				&& equals(pk_win, other.pk_win)
				&& equals(pk_over_ratio, other.pk_over_ratio)
				&& equals(level, other.level)
				&& equals(vip_level, other.vip_level)
				&& equals(role_face_url, other.role_face_url)
				&& equals(pk_total_num, other.pk_total_num);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field is a cache in which 0 means not yet computed, so a message
		// whose real hash is 0 recomputes it on every call.
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
			// e.g. uid=1 and ruid=2 give 1*37+2=39 after two steps, then each later null field
			// multiplies by 37, and int overflow wraps silently.
			result = uid != null ? uid.hashCode() : 0;
			result = result * 37 + (ruid != null ? ruid.hashCode() : 0);
			result = result * 37 + (role_nick != null ? role_nick.hashCode() : 0);
			result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
			result = result * 37 + (role_type != null ? role_type.hashCode() : 0);
			result = result * 37 + (fight != null ? fight.hashCode() : 0);
			result = result * 37
					+ (fight_over_ratio != null ? fight_over_ratio.hashCode() : 0);
			result = result * 37 + (pk_win != null ? pk_win.hashCode() : 0);
			result = result * 37
					+ (pk_over_ratio != null ? pk_over_ratio.hashCode() : 0);
			result = result * 37 + (level != null ? level.hashCode() : 0);
			result = result * 37 + (vip_level != null ? vip_level.hashCode() : 0);
			result = result * 37
					+ (role_face_url != null ? role_face_url.hashCode() : 0);
			result = result * 37 + (pk_total_num != null ? pk_total_num.hashCode() : 0);
			// All fields are final, so the cached value stays valid for the message's lifetime.
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable staging area whose public fields mirror the message; each setter returns this for
	 * chaining and may be called in any order before build().
	 */
	public static final class Builder extends Message.Builder<TtxdRoleInfo> {

		public Long uid;
		public Long ruid;
		public ByteString role_nick;
		public ByteString role_name;
		public Integer role_type;
		public Long fight;
		public Float fight_over_ratio;
		public Integer pk_win;
		public Float pk_over_ratio;
		public Integer level;
		public Integer vip_level;
		public ByteString role_face_url;
		public Integer pk_total_num;

		public Builder() {
		}

		/**
		 * Seeds a builder from an existing message so it can be edited and rebuilt; with a null
		 * message every field starts null.
		 */
		public Builder(TtxdRoleInfo message) {
			super(message);
			if (message != null) {
				this.uid = message.uid;
				this.ruid = message.ruid;
				this.role_nick = message.role_nick;
				this.role_name = message.role_name;
				this.role_type = message.role_type;
				this.fight = message.fight;
				this.fight_over_ratio = message.fight_over_ratio;
				this.pk_win = message.pk_win;
				this.pk_over_ratio = message.pk_over_ratio;
				this.level = message.level;
				this.vip_level = message.vip_level;
				this.role_face_url = message.role_face_url;
				this.pk_total_num = message.pk_total_num;
			}
		}

		public Builder uid(Long uid) {
			this.uid = uid;
			return this;
		}

		public Builder ruid(Long ruid) {
			this.ruid = ruid;
			return this;
		}

		public Builder role_nick(ByteString role_nick) {
			this.role_nick = role_nick;
			return this;
		}

		public Builder role_name(ByteString role_name) {
			this.role_name = role_name;
			return this;
		}

		public Builder role_type(Integer role_type) {
			this.role_type = role_type;
			return this;
		}

		public Builder fight(Long fight) {
			this.fight = fight;
			return this;
		}

		public Builder fight_over_ratio(Float fight_over_ratio) {
			this.fight_over_ratio = fight_over_ratio;
			return this;
		}

		public Builder pk_win(Integer pk_win) {
			this.pk_win = pk_win;
			return this;
		}

		public Builder pk_over_ratio(Float pk_over_ratio) {
			this.pk_over_ratio = pk_over_ratio;
			return this;
		}

		public Builder level(Integer level) {
			this.level = level;
			return this;
		}

		public Builder vip_level(Integer vip_level) {
			this.vip_level = vip_level;
			return this;
		}

		public Builder role_face_url(ByteString role_face_url) {
			this.role_face_url = role_face_url;
			return this;
		}

		public Builder pk_total_num(Integer pk_total_num) {
			this.pk_total_num = pk_total_num;
			return this;
		}

		@Override
		public TtxdRoleInfo build() {
			// checkRequiredFields runs against the REQUIRED-labelled fields, uid and ruid, before
			// any message object is constructed.
			checkRequiredFields();
			return new TtxdRoleInfo(this);
		}
	}
}
