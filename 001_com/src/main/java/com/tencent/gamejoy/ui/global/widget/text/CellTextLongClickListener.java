package com.tencent.gamejoy.ui.global.widget.text;

import android.view.View;

/**
 * 把 CellTextView 的长按交给它的 OnCellClickListener.
 */
class CellTextLongClickListener implements View.OnLongClickListener {

	final CellTextView view;

	CellTextLongClickListener(CellTextView view) {
		this.view = view;
	}

	@Override
	public boolean onLongClick(View v) {
		if(view.cellClickListener != null) {
			return view.cellClickListener.onCellLongClick(v, view.textOperater);
		}
		return false;
	}
}
