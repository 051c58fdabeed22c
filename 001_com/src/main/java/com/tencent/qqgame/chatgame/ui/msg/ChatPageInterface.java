/*
 * Interface with two string-returning methods for a chat page to implement.
 */
package com.tencent.qqgame.chatgame.ui.msg;

public interface ChatPageInterface {
    public String registerLifecycleCallbacks();
    public String getGroupId();

}
