package com.tencent.gamejoy.ui.feed;

/**
 *  Feed相关逻辑接口
 *
 */
public interface FeedUILogic {
}
