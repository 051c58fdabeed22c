/*
 * Exposes a contributor's avatar URL, name and numeric contribution count through three getters.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

public interface ContributeLayoutInterface {
    /**
     * 获取 头像url
     */
    public String getContributorAvatar();

    /**
     * 获取贡献者的名称
     */
    public String getContributorName();

    /**
     * 获取贡献值
     */
    public long getContributionCount();
}
