/*
 * Reads the orientation and a "repeator" type from a VML node, then lazily builds a LinearLayout.
 * Each parsed subview is added to it with its linear layout params. For the repeator type, the
 * subviews parsed by the superclass are cleared and the raw child nodes are kept in repeatNodes
 * instead.
 */
package com.tencent.sds.vml.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.sds.vml.datastruct.VMLNode;

import java.util.List;

public class SDSLinearContainer extends SDSViewContainer {

	public SDSLinearContainer() {
	}

	@Override
	public View buildView() {
		return getLayout();
	}

	@Override
	public void parse(VMLNode node, List<SDSView> subviews) {
		super.parse(node, subviews);
		String orientationV = node.attributes.get("orientation");
		// Any value other than "vertical" gives horizontal. Without the attribute, orientation
		// stays 0, which equals LinearLayout.HORIZONTAL.
		if (orientationV != null) {
			if (orientationV.equals("vertical"))
				orientation = LinearLayout.VERTICAL;
			else
				orientation = LinearLayout.HORIZONTAL;
		}
		type = node.attributes.get("type");
		if (!TextUtils.isEmpty(type) && type.equals("repeator")) {
			if (subViews != null) {
				subViews.clear();
			}
			// repeatNodes stays null when the node has no children.
			if (node.children != null && node.children.size() > 0) {
				repeatNodes = node.children;
			}
		}
	}

	public LinearLayout getLayout() {
		if (realView == null) {
			LinearLayout layout = new LinearLayout(getContext());
			setupLayout(layout);
			realView = layout;
		}
		return (LinearLayout) realView;
	}

	public void setupLayout(LinearLayout layout) {
		super.setupLayout(layout);
		layout.setOrientation(orientation);
		layout.setGravity(gravity);
		// Every subview's buildView must return non-null here, because its layout params are set
		// on the result directly.
		int len = subViews.size();
		for (int i = 0; i < len; i++) {
			SDSView view = (SDSView) subViews.get(i);
			View linearView = view.buildView();
			linearView.setLayoutParams(view.getLinearLayoutParams());
			layout.addView(linearView);
		}

	}

	public int orientation;
	public String type;
	public List<VMLNode> repeatNodes;
}
