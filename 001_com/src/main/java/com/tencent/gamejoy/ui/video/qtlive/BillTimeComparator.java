package com.tencent.gamejoy.ui.video.qtlive;

import com.tencent.gamejoy.model.video.TVBill;

import java.util.Comparator;

/**
 * Orders the play bill by start time, earliest first, so the row before the playing one is the
 * programme that came before it.
 */
class BillTimeComparator implements Comparator<TVBill> {

	final TVPlayBillDialog dialog;

	BillTimeComparator(TVPlayBillDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public int compare(TVBill lhs, TVBill rhs) {
		return lhs.startTime < rhs.startTime ? -1 : (lhs.startTime == rhs.startTime ? 0 : 1);
	}
}
