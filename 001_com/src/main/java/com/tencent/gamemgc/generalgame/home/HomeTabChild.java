package com.tencent.gamemgc.generalgame.home;

/**
 * 
 * 首页Tab展示的Fragment需要实现这个接口来监听Tab展示的事件.
 * 
 */
@Deprecated
public interface HomeTabChild {
	/**
	 * 展示这个Tab的时候会通知它, 可以在此方法中添加事件统计, 如列表的滚动等.
	 */
	void onOpen();
}
