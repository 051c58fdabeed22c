/*
 * Declares the empty nested interfaces Hall, Comment and Login under ServiceId.
 */
package com.tencent.wegame.resource;

public interface ServiceId {
    interface Hall {
    }

    /**
     * 评论模块
     */
    interface Comment {

    }

    interface Login {

    }


}
