/*
 * An observable registered under the name "SearchModuleClick"; notifyNormal passes each
 * notification straight to the base class.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import com.tencent.component.event.Observable;

public class SearchTitleObservable extends Observable {
	
	public SearchTitleObservable() {
		super("SearchModuleClick");
	}

	@Override
	public void notifyNormal(int what, Object... params) {
		super.notifyNormal(what, params);
	}

	
}
