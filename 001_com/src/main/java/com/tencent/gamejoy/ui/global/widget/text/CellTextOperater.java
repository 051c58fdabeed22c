package com.tencent.gamejoy.ui.global.widget.text;

/**
 * 长按时交给 OnCellClickListener 的操作者, 指向被长按的 CellTextView.
 */
class CellTextOperater implements CellTextView.OnTextOperater {

	final CellTextView view;

	CellTextOperater(CellTextView view) {
		this.view = view;
	}
}
