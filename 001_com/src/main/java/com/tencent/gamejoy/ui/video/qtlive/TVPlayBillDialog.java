/*
 * Shows a TV station's program list in a dialog that slides in from the bottom in portrait or from
 * the right in landscape. init sets the layout, binds the list to a TVPlayBillAdapter, fills it
 * from the current TTvPlayBill and registers for TVPlayBillEvent messages. Each message of kind 1
 * replaces the bill and rebuilds the list. refreshList merges the anchor and match-review entries
 * into one sorted TVBill list and scrolls to just above the playing item. Closing runs an exit
 * animation first, and dismiss unregisters the observer.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import TelreZo.TAnchorItem;
import TelreZo.TMatchRevieItem;
import TelreZo.TTvPlayBill;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.model.video.TVBill;
import com.tencent.gamejoy.ui.global.widget.GameJoyPullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播界面的节目单对话框
 */
public class TVPlayBillDialog extends Dialog implements View.OnClickListener, Observer {

	private TTvPlayBill playBill;
	private boolean isPortrait = true;
	
	private ViewGroup contentLayout;
	private ViewGroup blankLayout;
	private View closeButton;
	private GameJoyPullToRefreshListView playBillList;
	
	private TVPlayBillAdapter adapter;
	
	private boolean pendingFlag = true;
	

	public TVPlayBillDialog(Context context, TTvPlayBill playBill, boolean isPortrait) {
		// Portrait and landscape each get their own dialog theme. isPortrait must be set before
		// init, because init and bindViews choose layouts and animations from it.
		super(context, isPortrait ? R.style.ActivityThemeTVPlayBillDialog : R.style.ActivityThemeTVPlayBillDialog_Land);
		this.playBill = playBill;
		this.isPortrait = isPortrait;
		init();
	}

	/**
	 * 显示播放单的对话框
	 * 
	 * @param context
	 * @param portrait
	 */
	public static void show(Context context, TTvPlayBill playBill, boolean portrait) {
		TVPlayBillDialog dialog = new TVPlayBillDialog(context, playBill, portrait);
		Window window = dialog.getWindow();
		// 横屏才能从右侧飞入
		window.setGravity(portrait ? Gravity.BOTTOM : Gravity.RIGHT);
		window.setWindowAnimations(R.style.TVPlayBillAnimation);
		dialog.show();
	}

	public void init() {
		setContentView(isPortrait ? R.layout.activity_tv_play_bill : R.layout.activity_tv_play_bill_land);
		adapter = new TVPlayBillAdapter(getContext());
		bindViews();
		refreshList();
		// Registration comes after the list is first filled; the matching removal is in dismiss.
		EventCenter.getInstance().addUIObserver(this, "TVPlayBillEvent", 1);
	}

	private void bindViews() {
		blankLayout = (ViewGroup)findViewById(R.id.blank_layout);
		blankLayout.setOnClickListener(this);
		contentLayout = (ViewGroup)findViewById(R.id.content_layout);
		closeButton = findViewById(R.id.img_close);
		closeButton.setOnClickListener(this);
		playBillList = (GameJoyPullToRefreshListView) findViewById(R.id.play_bill_list);
		
		// The scrolling cache, fading edge, divider and selector are turned off and
		// pull-to-refresh is disabled, so the pull list acts as a plain list.
		playBillList.getRefreshableView().setScrollingCacheEnabled(false);
        playBillList.getRefreshableView().setFadingEdgeLength(0);
        playBillList.getRefreshableView().setCacheColorHint(0);
        playBillList.getRefreshableView().setDividerHeight(0);
        playBillList.getRefreshableView().setSelector(R.color.transparent);
        playBillList.setMode(PullToRefreshBase.Mode.DISABLED);
		
		playBillList.getRefreshableView().setAdapter(adapter);
		
		// The entrance animation runs on the content panel, separate from the window animation set
		// in show.
		contentLayout.startAnimation(AnimationUtils.loadAnimation(getContext(),
				isPortrait ? R.anim.activity_bottom_in : R.anim.activity_right_in));
		contentLayout.setVisibility(View.VISIBLE);
		
	}

	@Override
	public void receive(Event event) {
		onNotify(event);
	}

	@Override
	public void onNotify(Event event) {
		if ("TVPlayBillEvent".equals(event.source.name)) {
			switch (event.what) {
			case 1:
				DLog.debug("Aston", "收到节目切换的消息");
				// A missing, empty or non-TTvPlayBill payload clears playBill, which makes the
				// rebuilt list null.
				Object[] params = (Object[]) event.params;
				if (params == null || params.length <= 0 || !(params[0] instanceof TTvPlayBill)) {
					this.playBill = null;
				} else {
					this.playBill = (TTvPlayBill)params[0]; 
				}
				refreshList();
				break;
			}
		}
	}

	

	/**
	 * Returns null when there is no bill. Otherwise anchor entries become type 1 items, with the
	 * anchor's face stored in channelName for the adapter's avatar. Review entries become type 2
	 * items with no channelName. The merged list is then sorted with BillTimeComparator.
	 */
	private List<TVBill> buildBillList() {
		List<TVBill> list = new ArrayList<TVBill>();
		if(playBill == null){
			list = null;
		}else{
			List<TAnchorItem> anchorList = playBill.anchorOnlineList;
			List<TMatchRevieItem> reviewList = playBill.matchReviewList;
			for (TAnchorItem anchor : anchorList) {
				TVBill item = new TVBill();
				item.startTime = anchor.beginTime;
				item.endTime = anchor.endTime;
				item.billId = anchor.anchorId;
				item.picUrl = anchor.anchorName;
				item.channelName = String.valueOf(anchor.face);
				item.title = anchor.title;
				item.subTitle = anchor.subTitle;
				// Any nonzero ifCurrentPlay marks the entry as playing.
				item.selected = anchor.ifCurrentPlay != 0;
				
				item.type = 1;
				list.add(item);
			}
			for (TMatchRevieItem review : reviewList) {
				TVBill item = new TVBill();
				item.startTime = review.beginTime;
				item.endTime = review.endTime;
				item.billId = review.anchorId;
				item.picUrl = review.anchorName;
				item.title = review.title;
				item.subTitle = review.subTitle;
				item.selected = review.ifCurrentPlay != 0;
				item.type = 2;
				list.add(item);
			}
			Collections.sort(list, new BillTimeComparator(this));
		}
		return list;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
		// Tapping the blank area outside the panel closes the dialog the same way as the close
		// button does.
		case R.id.blank_layout:
			onBackPressed();
			break;
		}
	}

	private void refreshList() {
		List<TVBill> billList = buildBillList();
		adapter.setDatas(billList);
		
		int position = 0;
		int playingPos = 0;
		// 定位到正在播放的那个位置的上一个
		TVBill playingItem = null;
		// Only the first selected item counts, because the loop stops there; the null check in the
		// condition also covers a null list.
		for (int i=0; billList != null && i<billList.size(); i++) {
			TVBill bill = billList.get(i);
			if (bill.selected) {
				playingItem = bill;
				playingPos = i;
				break;
			}
		}
		DLog.debug("Aston", "当前正播放的节目：" + playingPos + " " + playingItem);
		
		// If the playing item is at index 3, row 2 is selected, so one earlier program stays
		// visible. If it is at index 0, or nothing is playing, row 0 is selected.
		if (playingPos >= 1) {
			position = playingPos - 1;
		}
		
		playBillList.getRefreshableView().setSelection(position);
	}
	
	

	@Override
	public void onBackPressed() {
		// Fill-after keeps the panel at the animation's end state, so it does not jump back before
		// the listener acts.
		Animation anim = AnimationUtils.loadAnimation(getContext(), isPortrait ? R.anim.activity_bottom_out : R.anim.activity_right_out);
		anim.setFillAfter(true);
		anim.setAnimationListener(new AnimationEndDismissListener(this));
		
		contentLayout.setVisibility(View.INVISIBLE);
		contentLayout.startAnimation(anim);
	}

	@Override
	public void dismiss() {
		// Removing the observer here stops later TVPlayBillEvent messages from reaching a closed
		// dialog.
		EventCenter.getInstance().removeObserver(this);
		super.dismiss();
	}
	
	
	
	
}
