package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the section row above the first visible row pinned at its top. The
 * adapter says which view types are sections; PinnedSectionScrollListener decides which section
 * is pinned and how far it is pushed up by the next one.
 */
public class PinnedSectionListView extends ListView {

	/** Adapter whose section rows are pinned. */
	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isItemViewTypePinned(int viewType);
	}

	/** The pinned row: its own view, made by the adapter, and its adapter position. */
	static class PinnedSection {
		View view;
		int position;
		long id;
	}

	/** The caller's own scroll listener; scroll events are forwarded to it. */
	OnScrollListener scrollListener;

	PinnedSection pinnedSection;

	/** Shift of the pinned row, 0 or negative while the next section pushes it up. */
	int translateY;

	private final DataSetObserver dataSetObserver = new PinnedSectionDataObserver(this);

	public PinnedSectionListView(Context context) {
		super(context);
		init();
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		super.setOnScrollListener(new PinnedSectionScrollListener(this));
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		ListAdapter old = getAdapter();
		if (old != null) {
			old.unregisterDataSetObserver(dataSetObserver);
		}
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		clearPinnedSection();
		super.setAdapter(adapter);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedSection == null && getAdapter() != null) {
			post(new PinnedSectionRefreshRunnable(this));
		}
	}

	boolean isPinnedPosition(int position) {
		ListAdapter adapter = getAdapter();
		if (!(adapter instanceof PinnedSectionListAdapter) || position < 0
				|| position >= adapter.getCount()) {
			return false;
		}
		return ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
	}

	/** Returns the first section among the visible rows, or -1. */
	int findSectionInRange(int firstVisibleItem, int visibleItemCount) {
		for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
			if (isPinnedPosition(i)) {
				return i;
			}
		}
		return -1;
	}

	/** Returns the nearest section at or above the position, or -1. */
	int findSectionBefore(int position) {
		for (int i = position; i >= 0; i--) {
			if (isPinnedPosition(i)) {
				return i;
			}
		}
		return -1;
	}

	/** Builds the pinned row for the section at the position. */
	void pinSection(int position) {
		clearPinnedSection();
		ListAdapter adapter = getAdapter();
		if (adapter == null || position < 0 || position >= adapter.getCount()) {
			return;
		}
		View view = adapter.getView(position, null, this);
		AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();
		int heightSpec = params != null && params.height > 0
				? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int widthSpec = MeasureSpec.makeMeasureSpec(
				getWidth() - getListPaddingLeft() - getListPaddingRight(), MeasureSpec.EXACTLY);
		view.measure(widthSpec, heightSpec);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		translateY = 0;
		PinnedSection section = new PinnedSection();
		section.view = view;
		section.position = position;
		section.id = adapter.getItemId(position);
		pinnedSection = section;
		invalidate();
	}

	void clearPinnedSection() {
		if (pinnedSection != null) {
			pinnedSection = null;
			translateY = 0;
			invalidate();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinnedSection != null) {
			canvas.save();
			canvas.clipRect(getListPaddingLeft(), getListPaddingTop(),
					getListPaddingLeft() + pinnedSection.view.getWidth(),
					getListPaddingTop() + pinnedSection.view.getHeight());
			canvas.translate(getListPaddingLeft(), getListPaddingTop() + translateY);
			drawChild(canvas, pinnedSection.view, getDrawingTime());
			canvas.restore();
		}
	}
}
