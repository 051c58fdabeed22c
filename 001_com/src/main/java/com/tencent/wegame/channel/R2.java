/*
 * Only the id group has members, twelve view names; every other nested resource group is empty.
 */
package com.tencent.wegame.channel;

/**
 * ButterKnife's copy of R for the @BindView annotations: each id names the same value as R.id.
 */
public final class R2 {

    public static final class array {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    /**
     * Any name used as R2.id.x must be declared here with a matching R.id field, or the code using
     * it will not compile.
     */
    public static final class id {
        public static final int edit = R.id.edit;
        public static final int praiseKingText = R.id.praiseKingText;
        public static final int praiseNumberText = R.id.praiseNumberText;
        public static final int profileHeader = R.id.profileHeader;
        public static final int recordVoicePlayView = R.id.recordVoicePlayView;
        public static final int refreshLayout = R.id.refreshLayout;
        public static final int role_container_layout = R.id.role_container_layout;
        public static final int tv_follow = R.id.tv_follow;
        public static final int tv_send_private_msg = R.id.tv_send_private_msg;
        public static final int userCredit = R.id.userCredit;
        public static final int userIdText = R.id.userIdText;
        public static final int userName = R.id.userName;
    }

    public static final class integer {
    }

    public static final class string {
    }
}
