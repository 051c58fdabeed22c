/*
 * Shows rows of strings in list items inflated from a layout supplied by the caller, with up to
 * seven text cells per item. setData supplies the rows and the limit on cells filled per row. Call
 * setHeadView before any item is inflated. Each new item then registers a listener on the head
 * view's LinkedScrollView, so scrolling the head smooth-scrolls that item's own scroll view to the
 * same offset. Recycled items reuse a RowHolder stored as the view's tag, so cell styling and
 * listener registration happen once per inflated view.
 */
package com.tencent.gamemgc.ttxd.sociaty.memberlist;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends BaseAdapter {

	private static final ALog.ALogger log = new ALog.ALogger("MemberInfo",
			"MemberListAdapter");

	Context context;
	LayoutInflater inflater;

	/**
	 * Each inner list holds one row's cell texts in column order. While this is null, the adapter
	 * reports zero items.
	 */
	List<List<String>> rows;

	int itemLayoutId;

	View headView;

	/**
	 * Upper bound on how many cells getView fills in a row. The default of 7 matches the seven
	 * text views collected per item, and setData replaces it.
	 */
	int maxColumns = 7;

	public MemberListAdapter(Context context, int itemLayoutId) {
		this.itemLayoutId = itemLayoutId;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces both the row list and the column limit. It does not notify the adapter's observers
	 * itself.
	 */
	public void setData(List<List<String>> rows, int clomns) {

		this.rows = rows;
		maxColumns = clomns;

	}

	/**
	 * Only items inflated after this call get linked to the head's scrolling, because the link is
	 * made when an item is first inflated.
	 */
	public void setHeadView(View t) {
		headView = t;
	}

	@Override
	public int getCount() {
		return rows != null ? rows.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole row, a List<String>, not a single cell.
		return rows != null ? rows.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RowHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the view is created once and then reused through the
			// holder tag.
			convertView = inflater.inflate(itemLayoutId, null);

			holder = new RowHolder();
			LinkedScrollView sv = (LinkedScrollView) convertView
					.findViewById(R.id.horizontalScrollView);

			holder.views = new ArrayList<View>();
			holder.views.add(convertView.findViewById(R.id.textView1));
			holder.views.add(convertView.findViewById(R.id.textView2));
			holder.views.add(convertView.findViewById(R.id.textView3));
			holder.views.add(convertView.findViewById(R.id.textView4));
			holder.views.add(convertView.findViewById(R.id.textView5));
			holder.views.add(convertView.findViewById(R.id.textView6));
			holder.views.add(convertView.findViewById(R.id.textView7));

			// The first cell gets size T3 and colour CT1. Every later cell gets size T4 and colour
			// CT2.
			for (int i = 0; i < holder.views.size(); ++i) {
				TextView tv = (TextView) holder.views.get(i);

				if (i == 0) {
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
							.getResources().getDimensionPixelSize(R.dimen.T3));
					tv.setTextColor(context.getResources().getColor(R.color.CT1));
				} else {
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
							.getResources().getDimensionPixelSize(R.dimen.T4));
					tv.setTextColor(context.getResources().getColor(R.color.CT2));
				}
			}

			// keep this row's scroll position in sync with the head view
			if (headView != null) {
				LinkedScrollView sv2 = (LinkedScrollView) headView
						.findViewById(R.id.horizontalScrollView);
				// Every newly inflated item adds one more listener to the same head scroll view.
				// Scrolling flows only from the head to the items.
				sv2.addScrollListener(new ScrollSyncListener(sv));
			} else {
				log.e("MemberListAdapter没有传入HeadView");
			}

			convertView.setTag(holder);
		} else {
			holder = (RowHolder) convertView.getTag();
		}

		// When rows is null, a recycled view keeps whatever text it already shows.
		if (rows != null) {
			int columns = rows.get(position).size();

			// Fills min(row size, maxColumns) cells. A 5-string row with maxColumns 7 fills 5
			// cells, and the other two views are cleared.
			for (int i = 0;
				 i < (columns < maxColumns ? columns : maxColumns);
				 ++i) {
				TextView view = (TextView) holder.views.get(i);
				view.setText(rows.get(position).get(i));
			}
			// Clearing the cells past the filled count stops a recycled item from showing text
			// left over from a longer previous row.
			for (int i = (columns < maxColumns ? columns : maxColumns);
				 i < holder.views.size();
				 ++i) {
				((TextView) holder.views.get(i)).setText("");
			}
		}

		return convertView;
	}

	/**
	 * Caches the seven cell views so recycled items skip the findViewById lookups.
	 */
	class RowHolder {
		List<View> views;
	}

	/**
	 * Bound to one item's scroll view. It copies the head's new scroll offsets onto that view.
	 */
	class ScrollSyncListener implements
			LinkedScrollView.OnScrollChangedListener {

		LinkedScrollView scrollView;

		public ScrollSyncListener(LinkedScrollView sv) {
			scrollView = sv;
		}

		@Override
		public void onScrollChanged2(int l, int t, int oldl, int oldt) {
			// Uses an animated scroll, so items follow the head with a smooth motion rather than
			// jumping.
			scrollView.smoothScrollTo(l, t);
		}

	}
}
