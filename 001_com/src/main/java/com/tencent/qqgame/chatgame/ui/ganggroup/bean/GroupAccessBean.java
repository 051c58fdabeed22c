/*
 * Immutable access entry made of a numeric level and a display name, with two fixed subclasses for
 * preset entries. Outside this package, instances come from of() or the subclasses, because the
 * constructor is package-private.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.bean;

public class GroupAccessBean {
    public final long accessLevel;
    public final String accessName;

    GroupAccessBean(long accessLevel, String accessName) {
        this.accessLevel = accessLevel;
        this.accessName = accessName;
    }

    @Override
    public String toString() {
        return String.format("[accessLevel:= %d, accessName = %s]", accessLevel, accessName);

    }

    /**
     * Equality compares only accessLevel, so two entries with the same level but different names
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GroupAccessBean
                && accessLevel == ((GroupAccessBean) o).accessLevel;
    }

    public static final GroupAccessBean of(long accessLevel, String accessName){
        return new GroupAccessBean(accessLevel, accessName);
    }

    public static final class GroupDeleteFromForbidListAccess extends GroupAccessBean {

        public GroupDeleteFromForbidListAccess() {
            super(2, "取消禁言");
        }
    }

    //取消任命
    public static final class GroupDeleteRoleMemberAccess extends GroupAccessBean {

        public GroupDeleteRoleMemberAccess() {
            super(16, "取消任命");
        }
    }
}
