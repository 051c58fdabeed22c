/*
 * Shows a floating panel listing the roles of one group and, under each role, the names of its
 * permissions. Construction sets up the panel and list and fills the list from the role cache when
 * the cache has entries. It then registers a data observer and calls loadFriendVerify for the
 * group. addRoles is the method that fills or refills the list. GroupRoleAdapter draws each role
 * as its name with a member count, a divider and a three-column grid of permission names served by
 * AccessAdapter. onDestroy unregisters the observer that construction registered.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.GroupRoleProvider;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupAccessBean;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleBean;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupRoleAndAccessistLayout extends BaseFloatPanel {
	long groupId;
	QQGamePullToRefreshListView listView;
	/**
	 * Created at field initialisation, so it already exists when the constructor registers it, and
	 * the same instance is unregistered in onDestroy.
	 */
	private DataObserver dataObserver = new GroupRoleListObserver(this);

	private static HashMap accessIndexMap = new HashMap();
	static {
		accessIndexMap.put(16L, 0);
		accessIndexMap.put(1L, 1);

		accessIndexMap.put(4L, 2);
		accessIndexMap.put(2L, 3);

		accessIndexMap.put(8L, 4);
		accessIndexMap.put(64L, 5);
	}

	public GroupRoleAndAccessistLayout(Context context, long groupId) {
		super(context);
		this.groupId = groupId;
		// Builds the panel and list and starts the load; groupId is assigned first because that
		// method reads it for the cache lookup and the load request.
		getGroupId();
	}

	/**
	 * 功  能：创建列表
	 */
	private void getGroupId() {
		setTitleRes(R.string.chatplug_group_member_access);
		setContentView(R.layout.chatplug_group_member_access);
		setCloseVisible(View.GONE);
		setTitleMode(2);

		listView = (QQGamePullToRefreshListView) this.findViewById(R.id.listview);
		listView.setEmptyEnabled(false);
		// Pull-to-refresh is switched off, so the list is not refreshed by pulling; new data
		// reaches it through addRoles.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		// 此处读数据
		ArrayList role_access_info = GroupRoleProvider.getCachedRoleList(groupId);
		if (role_access_info != null && !role_access_info.isEmpty()) {
			addRoles(role_access_info);
		} else {
			// With no cached roles, the platform openWithFlag call is made with empty texts;
			// HeaderLayout uses the same call with a loading text.
			DataModel.getPlatformFactory().openWithFlag(this.getContext(), "", "", false);
		}
		// The observer is registered before the load request so that a result reported back
		// through it is not missed.
		DataModel.getInstance(this.getContext()).registerObserver(dataObserver);
		DataModel.getInstance(this.getContext()).loadFriendVerify(groupId);
	}

	/**
	 * 功  能：注销Item的观察者
	 */
	@Override
	protected void onDestroy() {
		DataModel.getInstance(this.getContext()).unregisterObserver(dataObserver);
		super.onDestroy();
	}

	private static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// The result is truncated, not rounded: at density 1.5, 27.5dp gives 41.25 and becomes
		// 41px.
		return (int) (dp * scale);
	}

	/**
	 * Replaces the list contents with the non-manager roles from roles, whose items must be
	 * GroupRoleBean. Once a header exists, ListView wraps its adapter in a HeaderViewListAdapter,
	 * so the adapter is unwrapped before the cast. Any exception, such as an item of another type,
	 * is caught and only turns on the empty view.
	 */
	void addRoles(List roles) {
		try {
			ListAdapter current = listView.getRefreshableView().getAdapter();
			if (current instanceof HeaderViewListAdapter) {
				current = ((HeaderViewListAdapter) current).getWrappedAdapter();
			}
			GroupRoleAdapter adapter = (GroupRoleAdapter) current;
			// The header and adapter are created only on the first call, when the list has no
			// adapter yet; later calls replace the roles of the existing adapter. The header is added
			// before setAdapter, which older ListView versions require.
			if (adapter != null) {
				adapter.clear();
			}
			if (listView.getRefreshableView().getAdapter() == null) {
				TextView s = new TextView(this.getContext());
				s.setText("职位数量会随着圈子等级增加");
				int padding = dpToPx(this.getContext(), 6);
				s.setPadding(dpToPx(this.getContext(), 27.5f), padding, padding, padding);
				s.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
				s.setTextColor(0xff7f7f7f);
				listView.getRefreshableView().addHeaderView(s);
				adapter = new GroupRoleAdapter(this.getContext());

				listView.getRefreshableView().setAdapter(adapter);
			}
			for (GroupRoleBean b : (List<GroupRoleBean>) roles) {
				// Manager roles are skipped, so when every role is a manager the adapter stays
				// empty and the empty view is enabled.
				if (!b.isManager()) {
					adapter.add(b);
				}
			}
			listView.setEmptyEnabled(adapter.isEmpty());
		} catch (Exception e) {
			listView.setEmptyEnabled(true);
		}
	}

	/**
	 * Holds GroupRoleBean items. Resource id 0 is passed because getView builds every row in code
	 * and never inflates a layout.
	 */
	public static class GroupRoleAdapter extends ArrayAdapter {
		Context context;
		public GroupRoleAdapter(Context context) {
			super(context, 0);
			this.context = context;
		}

		/**
		 * 功  能：对应列表项的权限显示
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder h = null;
			if (convertView == null) {
				LinearLayout ll = new LinearLayout(this.context);
				ll.setBackgroundColor(0xffffffff);
				ll.setOrientation(LinearLayout.VERTICAL);
				convertView = ll;
				int padding = dpToPx(context, 16);
				int padding_left_title = dpToPx(context, 27.5f);
				h = new ViewHolder();
				convertView.setTag(h);
				{
					h.nameView = new TextView(context);
					h.nameView.setPadding(padding_left_title, padding, padding_left_title, padding);
					h.nameView.setTextColor(0xff333333);
					h.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
					ll.addView(h.nameView);
				}
				{
					View v = new View(context);
					v.setBackgroundColor(0xffe5e5e5);
					int separate = dpToPx(context, 16);
					// Width -1 is MATCH_PARENT; the divider is 2px high at any density and inset
					// 16dp on each side.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, 2);
					lp.setMargins(separate, 0, separate, 0);
					ll.addView(v, lp);
				}
				{
					AccessGridView gda = new AccessGridView(context);
					gda.setNumColumns(3);
					gda.setPadding(padding_left_title, padding / 2, 0, padding / 2);
					h.accessAdapter = new AccessAdapter(context);
					gda.setAdapter(h.accessAdapter);
					ll.addView(gda);
				}
			} else {
				h = (ViewHolder) convertView.getTag();
			}
			GroupRoleBean b = (GroupRoleBean) getItem(position);
			if (b != null) {
				// Example: roleName "Elder" with 3 members gives "Elder 3". The span from index 5
				// to 7 greys " 3" and leaves the name in the darker text colour.
				SpannableString s = new SpannableString(b.roleName + " " + b.roleMemberNum);
				s.setSpan(new ForegroundColorSpan(0xff7f7f7f), b.roleName.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				h.nameView.setText(s);
				// A recycled row keeps its holder's AccessAdapter, so setting the permissions here
				// replaces whatever the row showed for an earlier role.
				h.accessAdapter.setDatas(b.permissions);
			}
			return convertView;
		}
	}

	public static class AccessGridView extends GridView {
		public AccessGridView(Context context) {
			super(context);
			// The selector is fully transparent, so tapping a permission cell shows no highlight.
			setSelector(new ColorDrawable(0));
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// A very large AT_MOST height makes the GridView measure all of its rows at full
			// height instead of scrolling inside the outer list.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(16777215, View.MeasureSpec.AT_MOST));
		}
	}

	public static class ViewHolder {
		TextView nameView;
		AccessAdapter accessAdapter;
	}

	public static class AccessAdapter extends SafeAdapter {
		Context context;
		public AccessAdapter(Context context) {
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv;
			if (convertView == null) {
				convertView = tv = new TextView(context);
				int padding = dpToPx(context, 8);
				tv.setPadding(0, padding, 0, padding);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tv.setTextColor(0xff7f7f7f);
			} else {
				tv = (TextView) convertView;
			}
			// Items are GroupAccessBean objects set through setDatas; a null item leaves a
			// recycled view's previous text in place.
			GroupAccessBean b = (GroupAccessBean) getItem(position);
			if (b != null) {
				tv.setText(b.accessName);
			}
			return convertView;
		}

		@Override
		public void setDatas(List datas) {
			super.setDatas(datas);
		}
	}
}
