package com.tencent.wegame.common.wglist;

/**
 * 页面状态（内容、空、加载中）切换的抽象
 */
public interface PageHelper {
    /** 显示数据内容 **/
    void showContent();

    /** 显示空状态 **/
    void showEmpty(int errorCode, String errorMsg);

    /** 显示loading状态 **/
    void showLoading();
}
