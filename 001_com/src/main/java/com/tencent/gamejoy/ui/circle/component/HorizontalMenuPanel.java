/*
 * Builds the horizontal menu bar on a user's profile and routes item clicks. bindData splits the
 * user's outline counts into the items on the bar and the items in a drop-down, adding a type-0
 * more entry when there are more than five; the bar adapter holds the menuItems list itself, so
 * the list is cleared and refilled in place rather than replaced. A click opens the screen for the
 * item's type and reports a statistics event, and the drop-down menu is created on the first more
 * click.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.OutlineCount;
import com.tencent.gamejoy.ui.circle.BasePersonCenterActivity;
import com.tencent.gamejoy.ui.circle.PhotoSortActivity;
import com.tencent.gamejoy.ui.circle.RecentPlayedgameActivity;
import com.tencent.gamejoy.ui.circle.RecentVistorActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.DropDownMenu;
import com.tencent.gamejoy.ui.global.widget.HorizontalMenuBar;
import com.tencent.gamejoy.ui.video.UserVideosActivity;
import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;

public class HorizontalMenuPanel extends BasePanel implements
		HorizontalMenuBar.OnMenuItemClickListener {
	private View rootView = null;
	private HorizontalMenuBar menuBar = null;
	private HorizontalMenuBar.SimpleMenuAdapter menuAdapter = null;
	private String nickName;

	public HorizontalMenuPanel(Context context, long userId, int userType) {
		super(context, userId, userType);
	}

	@Override
	public View getView() {
		// Each call inflates a new view and a new bar adapter over the shared menuItems list, and
		// replaces the rootView later used to anchor and size the drop-down.
		rootView = getLayoutInflater().inflate(R.layout.view_horizontal_menu_bar, null);
		menuBar = (HorizontalMenuBar) rootView.findViewById(R.id.horizontal_menu_bar);
		menuBar.setOnMenuItemClickListener(this);
		menuAdapter = menuBar.new SimpleMenuAdapter(context, menuItems);
		menuBar.setAdapter(menuAdapter);
		return rootView;
	}

	@Override
	public void bindData(long selfUin, long userId, BusinessUserInfo bInfo) {
		// Rebuilds only when counts are present and differ, by List.equals, from the items now on
		// the bar.
		if (bInfo != null && bInfo.getOutlineCounts() != null && !menuItems.equals(bInfo.getOutlineCounts())) {
			if (menuItems != null) {
				menuItems.clear();
			}
			if (moreItems != null) {
				moreItems.clear();
			}
			ArrayList<OutlineCount>temp = new ArrayList<OutlineCount>();
			temp.addAll(bInfo.getOutlineCounts());
			// Example with 7 counts: indices 0 to 3 go to the bar, index 4 adds a type-0 more
			// entry to the bar while count 4 goes to the drop-down, and 5 and 6 follow it, giving
			// 5 bar entries and 3 drop-down entries. With exactly 5 counts all five stay on the
			// bar and the drop-down stays empty.
			for(int i = 0; i < temp.size(); i++) {
				if (i < 4) {
					menuItems.add(temp.get(i));
				} else if (i == 4){
					if (temp.size() > 5) {
						OutlineCount outlineCount = new OutlineCount();
						outlineCount.type = 0;
						menuItems.add(outlineCount);		
						moreItems.add(temp.get(i));
					} else {
						menuItems.add(temp.get(i));
					}
					
				} else {
					moreItems.add(temp.get(i));
				}
			}
			// The bar adapter exists only after getView; before that, the refilled list is picked
			// up when getView builds it.
			if (menuItems != null && menuAdapter != null) {
				menuAdapter.notifyChanged();
			}
			if (moreItems != null && dropDownAdapter != null) {
				dropDownAdapter.notifyDataSetChanged();
			}
			// The nick name is passed on when the videos screen is opened.
			nickName = bInfo.getNickName();
		}
	}

	@Override
	public void updateState(int type) {

	}

	@Override
	public void onMenuItemClick(View view, OutlineCount item,
			int position, int row) {
		if(item != null) {
			// Type 0 is the more entry added in bindData.
			switch (item.type) {
			case 0:
				// The menu is built on the first more click with rootView as anchor, so getView
				// must have run first.
				if (dropDownMenu == null) {
					dropDownMenu = new DropDownMenu(rootView);
					dropDownMenu.setAdapter(dropDownAdapter);
					dropDownAdapter.notifyDataSetChanged();
				} 
				
				// The offsets are the bar width less 200 dip, and minus 12 dip, both converted to
				// pixels for this screen.
				dropDownMenu.showLikePopDownMenu(rootView.getWidth() - Tools.getPixFromDip(200.0F, getContext2()), -Tools.getPixFromDip(12.0F, getContext2()));
				break;
			case 2:
				UserVideosActivity.start(context, nickName, userId, userType);
				// The cast throws ClassCastException unless the context is a
				// BasePersonCenterActivity. The int argument tells the items apart: 1 videos, 3
				// web page, 5 group, 6 recent games, 7 visitors, 4 photos.
				MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity) context, 1, "",
						"200", new String[] { "06" });
				break;
			case 8:
				String url = buildSubUrl(item.url);
				SubWebViewActivity.start(context, url);
				MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity) context, 3, "",
						"200", new String[] { "06" });
				break;
			case 20:
				DataModel.getPlatformFactory().closeGroup(getContext2(),
						getUserId());
				MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity) context, 5, "",
						"200", new String[] { "06" });
				break;
			case 23:
				Intent extIntent = new Intent();
				extIntent.setClass(getContext2(), RecentPlayedgameActivity.class);
				Bundle bundle = new Bundle();
				bundle.putLong("USER_ID", getUserId());
				bundle.putInt("USER_TYPE", userType);
				extIntent.putExtras(bundle);
				getContext2().startActivity(extIntent);
				MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity) context, 6, "",
						"200", new String[] { "06" });
				break;
			case 24:
				RecentVistorActivity.launch(getContext2(), getUserId());
				MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity) context, 7, "",
						"200", new String[] { "06" });
				break;
			case 25:
				PhotoSortActivity.launch(getContext2(), userId);
				MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity) context, 4, "",
						"200", new String[] { "06" });
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * 菜单栏显示的项
	 */
	private ArrayList<OutlineCount> menuItems = new ArrayList<OutlineCount>();
	/**
	 * 下拉菜单中的项
	 */
	ArrayList<OutlineCount> moreItems = new ArrayList<OutlineCount>();
	/**
	 * 下拉菜单
	 */
	DropDownMenu dropDownMenu = null;

	/**
	 * Created with the panel, so it is never null when bindData or a click reaches it.
	 */
	private BaseAdapter dropDownAdapter = new HorizontalMenuAdapter(this);

	/**
	 * Appends the viewed user's id as uin, using & when the url already has a query: "a?x=1" gives
	 * "a?x=1&uin=5" and "a" gives "a?uin=5". For user type 0 a sid from the login tickets is
	 * added, empty when there are no tickets. A null url throws.
	 */
	private String buildSubUrl(String url) {
		String resultUrl = "";
		if (url.contains("?")) {
			resultUrl = url + "&uin=" + getUserId();
		} else {
			resultUrl = url + "?uin=" + getUserId();
		}

		if (getUserType() == 0) {
			QQTickets tickets = MainLogicCtrl.sybLoginManager.getQQTickets();
			resultUrl += "&sid=" + (tickets != null ? tickets.sid : "");
		}

		return resultUrl;
	}


}
