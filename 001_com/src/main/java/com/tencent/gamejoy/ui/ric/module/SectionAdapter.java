/*
 * Binds each SectionShowCase to a SectionItem view, creating one for a fresh row and reusing the
 * recycled view otherwise. The click listener is passed on every bind, so taps reach the listener
 * given at construction.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.ric.SectionShowCase;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.gamejoy.ui.ric.SectionItem;

public class SectionAdapter extends SafeAdapter {

	private OnShowcaseElementClickListener clickListener;

	public SectionAdapter(OnShowcaseElementClickListener clickListender) {
		super();
		this.clickListener = clickListender;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SectionItem itemView;
		if (convertView == null) {
			itemView = new SectionItem(DLApp.getAppContext());
		} else {
			// The cast relies on recycled views being SectionItem instances, the only kind this
			// adapter creates.
			itemView = (SectionItem) convertView;
		}
		SectionShowCase data = (SectionShowCase) getItem(position);
		itemView.setData(data, clickListener);
		return itemView;
	}

}
