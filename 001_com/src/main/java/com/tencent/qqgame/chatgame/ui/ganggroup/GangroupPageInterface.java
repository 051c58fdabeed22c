package com.tencent.qqgame.chatgame.ui.ganggroup;

/**
 * Declares two String-returning page methods: registerLifecycleCallbacks and getPageTitle.
 */
public interface GangroupPageInterface {

	public String registerLifecycleCallbacks();
	public String getPageTitle();

}
