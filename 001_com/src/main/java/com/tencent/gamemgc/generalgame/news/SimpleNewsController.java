/*
 * Puts the parent controller into simple mode by returning true from getHost, and makes
 * exitStarted do nothing.
 */
package com.tencent.gamemgc.generalgame.news;

/**
 * 简化模式的资讯列表：启用本地缓存，不添加顶部布局，出错时也不处理
 */
public class SimpleNewsController extends NewsController {
    @Override
    protected boolean getHost() {
        return true;
    }

    @Override
    protected void exitStarted() {

    }

}
