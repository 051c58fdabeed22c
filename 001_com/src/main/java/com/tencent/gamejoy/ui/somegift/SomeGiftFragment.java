/*
 * Hosts the gift web page as a fragment. It inflates the layout, hands the root view to a web view
 * module that drives loading, and answers scroll queries from that module.
 */
package com.tencent.gamejoy.ui.somegift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.qqdownloader.IViewPageScroll;

public class SomeGiftFragment extends BaseFragment implements IViewPageScroll {

	private View rootView;
	private SomeGiftWebViewUIModule uiModule;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_somegift, null);
		uiModule = new SomeGiftWebViewUIModule(this, rootView);
		return rootView;
	}
	
	@Override
	public boolean consumeScroll() {
		// True only while the web view sits at scroll offset zero. uiModule is set in
		// onCreateView, so this relies on that having run first.
		return uiModule.isScrolledToTop();
	}
}
