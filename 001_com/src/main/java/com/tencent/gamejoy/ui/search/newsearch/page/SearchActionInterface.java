/*
 * Lets a search page be told to scroll its list to the top.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

public interface SearchActionInterface {
	/**
	 * 滚动到列表顶部
	 */
	public void scrollToTop();
}
