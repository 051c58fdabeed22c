/*
 * Mutable record of a member uid together with the uids of its appointer and operator.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.bean;

public class GroupRoleMemberBean {
	public long memberUid;
	public long appointerUid;
	public long operatorUid;

	@Override
	public String toString() {
		return String.format("[memberUid:= %d, operatorUid = %d, appointerUid = %d]", memberUid, operatorUid, appointerUid);
	}

	/**
	 * Equality checks memberUid only; the appointer and operator uids are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof GroupRoleMemberBean
				&& memberUid == ((GroupRoleMemberBean) o).memberUid;
	}
}
