/*
 * Lists six channel roles, owner, member and guest each with an admin variant, and converts them
 * to and from integer user-type codes: 1 owner, 2 member, 0 guest. The admin part travels
 * separately as isManager, so toInteger and identity2UserType drop it and micUserType2Identity
 * needs it passed back.
 */
package com.tencent.wegame.gamevoice.chat.entity;

import java.io.Serializable;

public enum Identity implements Serializable {

    OWNER_ADMIN,
    MEMBER_ADMIN,
    GUEST_ADMIN,
    OWNER,
    MEMBER,
    GUEST,;

    public int toInteger() {
        if (this == OWNER || this == OWNER_ADMIN) {
            return 1;
        } else if (this == MEMBER || this == MEMBER_ADMIN) {
            return 2;
        }
        return 0;
    }

    public boolean isAdmin() {
        return this == OWNER_ADMIN || this == MEMBER_ADMIN || this == GUEST_ADMIN;
    }

    public boolean isOwner() {
        return this == OWNER || this == OWNER_ADMIN;
    }

    public boolean isMember() {
        return this == MEMBER || this == MEMBER_ADMIN;
    }

    // Owners and members, admin or not, may verify
    public boolean canVerify() {
        return this == OWNER_ADMIN || this == MEMBER_ADMIN
                || this == OWNER || this == MEMBER;
    }

    /**
     * Codes other than 0, 1 or 2 give GUEST even when isManager is true; (true, 2) gives
     * MEMBER_ADMIN, (true, 7) gives GUEST.
     */
    public static Identity micUserType2Identity(boolean isManager, int userType) {
        Identity identity;
        switch (userType) {
            case 0:
                identity = isManager ? GUEST_ADMIN : GUEST;
                break;
            case 1:
                identity = isManager ? OWNER_ADMIN : OWNER;
                break;
            case 2:
                identity = isManager ? MEMBER_ADMIN : MEMBER;
                break;
            default:
                identity = GUEST;
                break;
        }
        return identity;
    }

    /**
     * Same codes as toInteger, but a null identity also gives 0.
     */
    public static int identity2UserType(Identity identity) {
        int userType = 0;
        if (identity != null) {
            switch (identity) {
                case OWNER:
                case OWNER_ADMIN:
                    userType = 1;
                    break;
                case MEMBER:
                case MEMBER_ADMIN:
                    userType = 2;
                    break;
            }
        }
        return userType;
    }
}
