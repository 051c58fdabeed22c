/*
 * Immutable protobuf message describing one role in a PK: openid, role type and id, name, level,
 * nickname, area id, and two repeated lists of RoleSkillInfo and RolePropertyInfo messages. The
 * public constructor stores immutable copies of both lists, so no list a caller or builder holds
 * can later change the message. The Builder copies the lists when it starts from a message and
 * runs checkForNulls on lists passed to its setters. equals and hashCode cover all nine fields,
 * and the lists are compared element by element.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class PkRoleInfo extends Message {

	public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
	public static final Integer DEFAULT_ROLE_TYPE = 0;
	public static final Long DEFAULT_ROLE_ID = 0L;
	public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;
	public static final Integer DEFAULT_ROLE_LEVEL = 0;
	/**
	 * Empty-list defaults; like the scalar defaults, the constructors do not apply them.
	 */
	public static final List<RoleSkillInfo> DEFAULT_SKILL_LIST = Collections.emptyList();
	public static final List<RolePropertyInfo> DEFAULT_PROPERTY_LIST = Collections.emptyList();
	public static final ByteString DEFAULT_ROLE_NICK = ByteString.EMPTY;
	public static final Integer DEFAULT_GAME_AREAID = 0;

	@ProtoField(tag = 1, type = Datatype.BYTES)
	public final ByteString game_openid;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public final Integer role_type;

	@ProtoField(tag = 3, type = Datatype.INT64)
	public final Long role_id;

	@ProtoField(tag = 4, type = Datatype.BYTES)
	public final ByteString role_name;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public final Integer role_level;

	/**
	 * Repeated message fields: the element class comes from messageType, and each list keeps its
	 * order on the wire.
	 */
	@ProtoField(tag = 6, label = Label.REPEATED, messageType = RoleSkillInfo.class)
	public final List<RoleSkillInfo> skill_list;

	@ProtoField(tag = 7, label = Label.REPEATED, messageType = RolePropertyInfo.class)
	public final List<RolePropertyInfo> property_list;

	@ProtoField(tag = 8, type = Datatype.BYTES)
	public final ByteString role_nick;

	@ProtoField(tag = 9, type = Datatype.UINT32)
	public final Integer game_areaid;

	public PkRoleInfo(ByteString game_openid, Integer role_type, Long role_id, ByteString role_name,
			Integer role_level, List<RoleSkillInfo> skill_list, List<RolePropertyInfo> property_list,
			ByteString role_nick, Integer game_areaid) {
		this.game_openid = game_openid;
		this.role_type = role_type;
		this.role_id = role_id;
		this.role_name = role_name;
		this.role_level = role_level;
		// immutableCopyOf gives the message its own list, so changing the builder's list after
		// build() leaves this message unchanged.
		this.skill_list = immutableCopyOf(skill_list);
		this.property_list = immutableCopyOf(property_list);
		this.role_nick = role_nick;
		this.game_areaid = game_areaid;
	}

	private PkRoleInfo(Builder builder) {
		this(builder.game_openid, builder.role_type, builder.role_id, builder.role_name, builder.role_level,
				builder.skill_list, builder.property_list, builder.role_nick, builder.game_areaid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof PkRoleInfo)) {
			return false;
		}
		PkRoleInfo o = (PkRoleInfo) obj;
		// List fields are compared with List equality, so order matters: the same skills in a
		// different order make two roles unequal.
		return equals(game_openid, o.game_openid) && equals(role_type, o.role_type) && equals(role_id, o.role_id)
				&& equals(role_name, o.role_name) && equals(role_level, o.role_level)
				&& equals(skill_list, o.skill_list) && equals(property_list, o.property_list)
				&& equals(role_nick, o.role_nick) && equals(game_areaid, o.game_areaid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = game_openid != null ? game_openid.hashCode() : 0;
			result = result * 37 + (role_type != null ? role_type.hashCode() : 0);
			result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
			result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
			result = result * 37 + (role_level != null ? role_level.hashCode() : 0);
			// A null list adds 1, not 0. With every field null, the steps run 0, 0, 0, 0, 0, then
			// 1, 38, 1406 and 52022, so even an empty role gets a nonzero hash that stays cached.
			result = result * 37 + (skill_list != null ? skill_list.hashCode() : 1);
			result = result * 37 + (property_list != null ? property_list.hashCode() : 1);
			result = result * 37 + (role_nick != null ? role_nick.hashCode() : 0);
			result = result * 37 + (game_areaid != null ? game_areaid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PkRoleInfo> {

		public ByteString game_openid;
		public Integer role_type;
		public Long role_id;
		public ByteString role_name;
		public Integer role_level;
		public List<RoleSkillInfo> skill_list;
		public List<RolePropertyInfo> property_list;
		public ByteString role_nick;
		public Integer game_areaid;

		public Builder() {
		}

		public Builder(PkRoleInfo message) {
			super(message);
			if (message == null)
				return;
			this.game_openid = message.game_openid;
			this.role_type = message.role_type;
			this.role_id = message.role_id;
			this.role_name = message.role_name;
			this.role_level = message.role_level;
			// copyOf gives the builder its own list, separate from the message's immutable one, so
			// edits made through the builder cannot reach the message.
			this.skill_list = copyOf(message.skill_list);
			this.property_list = copyOf(message.property_list);
			this.role_nick = message.role_nick;
			this.game_areaid = message.game_areaid;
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

		public Builder role_name(ByteString role_name) {
			this.role_name = role_name;
			return this;
		}

		public Builder role_level(Integer role_level) {
			this.role_level = role_level;
			return this;
		}

		public Builder skill_list(List<RoleSkillInfo> skill_list) {
			// The list goes through checkForNulls and is stored as passed, not copied; the copy is
			// made later by the constructor when build() runs.
			this.skill_list = checkForNulls(skill_list);
			return this;
		}

		public Builder property_list(List<RolePropertyInfo> property_list) {
			this.property_list = checkForNulls(property_list);
			return this;
		}

		public Builder role_nick(ByteString role_nick) {
			this.role_nick = role_nick;
			return this;
		}

		public Builder game_areaid(Integer game_areaid) {
			this.game_areaid = game_areaid;
			return this;
		}

		@Override
		public PkRoleInfo build() {
			return new PkRoleInfo(this);
		}
	}
}
