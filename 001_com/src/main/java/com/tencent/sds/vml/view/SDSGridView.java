/*
 * Parses a VML grid node's column count, line spacing and Item children, then lazily builds an
 * Android GridView. The grid's adapter inflates every cell from the first Item template. The grid
 * reads numColumns and lineSpace only when it is first created, so values parsed after the first
 * buildView never reach it.
 */
package com.tencent.sds.vml.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.tencent.sds.vml.datastruct.VMLNode;
import com.tencent.sds.vml.utils.VMLUtils;

import java.util.ArrayList;
import java.util.List;

public class SDSGridView extends SDSView {
	public class Adapter extends BaseAdapter {

		public int getCount() {
			// Reports a fixed 100 cells whenever at least one Item template exists, whatever the
			// number of items; with no templates it reports zero.
			return items.isEmpty() ? 0 : 100;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0L;
		}

		/**
		 * convertView is ignored, so each call builds a new view. It returns null when the
		 * template yields no view.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			// every cell is built from the first item template
			SDSView view = ((SDSItemView) items.get(0)).createItemView();
			View v = null;
			if (view != null) {
				v = view.buildView();
				if (v != null)
					v.setLayoutParams(view.getItemLayoutParams());
			}
			return v;
		}

		public Adapter() {
			super();
		}
	}

	public SDSGridView(Context context) {
		super(context);
		items = new ArrayList<SDSItemView>();
	}

	public SDSGridView() {
		items = new ArrayList<SDSItemView>();
	}

	@Override
	public void parse(VMLNode node, List<SDSView> views) {
		super.parse(node, views);
		// A missing attribute leaves numColumns or lineSpace at its previous value, 0 by default.
		String s = node.attributes.get("numColumns");
		if (s != null)
			numColumns = VMLUtils.parseInt(s);
		s = node.attributes.get("lineSpace");
		if (s != null)
			lineSpace = VMLUtils.parseInt(s);
		// This loop keeps only children named Item as templates.
		for (VMLNode child : node.children) {
			if (child.name.equals("Item")) {
				SDSItemView itemView = new SDSItemView(getContext());
				itemView.setItemNode(child);
				items.add(itemView);
			}
		}

	}

	@Override
	public View buildView() {
		// Creates the grid once and caches it in realView; later calls return the same instance.
		if (realView == null) {
			GridView gv = new GridView(getContext());
			realView = gv;
			gv.setCacheColorHint(0);
			gv.setNumColumns(numColumns);
			// Mode 2 is View.OVER_SCROLL_NEVER; the cache hint and selector are transparent.
			gv.setOverScrollMode(2);
			gv.setSelector(new ColorDrawable(0));
			gv.setVerticalSpacing(lineSpace);
			gv.setAdapter(new Adapter());
		}
		return realView;
	}

	public int numColumns;
	public int lineSpace;
	public List<SDSItemView> items;
}
