/*
 * Immutable protobuf message for one PK in full: a flow number, a result, a timestamp and two
 * nested PkRoleInfo messages, one for each side. It is built through the nested Builder, whose
 * build() goes through the private constructor and then setBuilder. Equality and hashing include
 * the nested roles, so they rely on PkRoleInfo's own equals and hashCode.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PkDetailInfo extends Message {

	public static final Integer DEFAULT_PK_FLOW_NUM = 0;
	public static final Integer DEFAULT_PK_RESULT = 0;
	public static final Long DEFAULT_TIMESTAMP = 0L;

	@ProtoField(tag = 1, type = Datatype.UINT32)
	public final Integer pk_flow_num;

	/**
	 * No type is given for a nested message field; the field's class, PkRoleInfo, defines how it
	 * is encoded. Either role may be null, and then it is simply left out of equality and
	 * contributes 0 to the hash.
	 */
	@ProtoField(tag = 2)
	public final PkRoleInfo own_role;

	@ProtoField(tag = 3)
	public final PkRoleInfo enemy_role;

	@ProtoField(tag = 4, type = Datatype.UINT32)
	public final Integer pk_result;

	@ProtoField(tag = 5, type = Datatype.UINT64)
	public final Long timestamp;

	public PkDetailInfo(Integer pk_flow_num, PkRoleInfo own_role, PkRoleInfo enemy_role, Integer pk_result,
			Long timestamp) {
		this.pk_flow_num = pk_flow_num;
		this.own_role = own_role;
		this.enemy_role = enemy_role;
		this.pk_result = pk_result;
		this.timestamp = timestamp;
	}

	private PkDetailInfo(Builder builder) {
		this(builder.pk_flow_num, builder.own_role, builder.enemy_role, builder.pk_result, builder.timestamp);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof PkDetailInfo)) {
			return false;
		}
		PkDetailInfo o = (PkDetailInfo) obj;
		return equals(pk_flow_num, o.pk_flow_num) && equals(own_role, o.own_role) && equals(enemy_role, o.enemy_role)
				&& equals(pk_result, o.pk_result) && equals(timestamp, o.timestamp);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Cached as in the other messages, 0 meaning not yet computed. For example, pk_flow_num 2
		// with everything else null gives 2*37^4 = 3748322; when set, each nested role adds its
		// own hash at its step.
		if (result == 0) {
			result = pk_flow_num != null ? pk_flow_num.hashCode() : 0;
			result = result * 37 + (own_role != null ? own_role.hashCode() : 0);
			result = result * 37 + (enemy_role != null ? enemy_role.hashCode() : 0);
			result = result * 37 + (pk_result != null ? pk_result.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PkDetailInfo> {

		public Integer pk_flow_num;
		public PkRoleInfo own_role;
		public PkRoleInfo enemy_role;
		public Integer pk_result;
		public Long timestamp;

		public Builder() {
		}

		/**
		 * Copies the role references, not the roles. They are immutable messages, so the builder
		 * and the source message can share them without either seeing the other's changes.
		 */
		public Builder(PkDetailInfo message) {
			super(message);
			if (message == null)
				return;
			this.pk_flow_num = message.pk_flow_num;
			this.own_role = message.own_role;
			this.enemy_role = message.enemy_role;
			this.pk_result = message.pk_result;
			this.timestamp = message.timestamp;
		}

		public Builder pk_flow_num(Integer pk_flow_num) {
			this.pk_flow_num = pk_flow_num;
			return this;
		}

		public Builder own_role(PkRoleInfo own_role) {
			this.own_role = own_role;
			return this;
		}

		public Builder enemy_role(PkRoleInfo enemy_role) {
			this.enemy_role = enemy_role;
			return this;
		}

		public Builder pk_result(Integer pk_result) {
			this.pk_result = pk_result;
			return this;
		}

		public Builder timestamp(Long timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		@Override
		public PkDetailInfo build() {
			return new PkDetailInfo(this);
		}
	}
}
