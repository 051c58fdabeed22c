/*
 * Adapter for a list of software rows. Each row shows name, star rating, size, download count and
 * icon, plus the diff size when a patch update exists. addData appends rows. getView builds or
 * reuses a ViewHolder kept in the R.id.tag_viewHolder tag and records it in holderMap under two
 * download URLs. recycle resets every holder and drops the activity, listeners and collections;
 * holderMap is null afterwards, so recycle ends the adapter's use. onInit and onReset are empty
 * hooks, called from the constructor and from recycle.
 */
package com.tencent.gamejoy.ui.game.adapter;

import TelreZo.TUnitBaseInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.business.game.LocalSoftUpdateManager;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.game.GameTools;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.DownloadButtonEventListener;
import com.tencent.gamejoy.global.utils.DownloadButtonHelper;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.stat.StatId;
import com.tencent.gamejoy.qqdownloader.data.JceConstants;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.downloadbtn.DownloadButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class GeneralSoftwareAdapter extends BaseAdapter {
	// 数据控制
	TActivity activity = null;
	/**
	 * Holds TUnitBaseInfo rows. It stays null until the first addData, and getCount and getItem
	 * treat null as an empty list.
	 */
	private ArrayList items = null;
	public boolean enabled = true;

	/**
	 * Maps a download URL to the holder last bound for it. One holder can sit under two keys, and
	 * an old key still points at a holder after that holder is rebound to another row.
	 */
	private HashMap holderMap = null;
	/**
	 * recycle clears this set and sets it to null.
	 */
	HashSet pendingSet = new HashSet();

	private JceConstants.PageNo pageNo = null;
	private boolean showRank = true;
	private boolean showIndex = false;
	private boolean showBadge = true;
	private boolean clickable = true;
	private boolean showDownload = true;
	private StatId statId = null;
	/**
	 * One instance, holding a back reference to this adapter, is shared by every row.
	 */
	private View.OnClickListener itemClickListener = new GameItemClickListener(this);
	private DownloadButtonEventListener downloadListener = null;

	boolean loading = false;

	/**
	 * A null statId is replaced with a StatId whose values are all zero, so later reads need no
	 * null check. initListener runs before onInit, so a subclass's onInit already sees
	 * downloadListener.
	 */
	public GeneralSoftwareAdapter(TActivity activity, StatId statId, JceConstants.PageNo pageNo) {
		this.activity = activity;
		this.pageNo = pageNo;
		this.statId = statId;

		if (this.statId == null) {
			this.statId = new StatId(0, 0, (byte) 0, 0L);
		}

		holderMap = new HashMap();
		if (pageNo == JceConstants.PageNo.AppList_HomePage_HandpickedInEveryday || pageNo == JceConstants.PageNo.Page_AppRank_App) {
			showRank = true;
		}

		initListener();
		onInit();
	}

	/**
	 * Creates a new SoftwareDownloadEventListener bound to this adapter and stores it in
	 * downloadListener. The constructor calls this once.
	 */
	public void initListener() {
		downloadListener = new SoftwareDownloadEventListener(this);
	}

	/**
	 * Empty hook, called first thing in recycle before any teardown.
	 */
	public void onReset() {

	}

	/**
	 * Empty hook, called at the end of the constructor after initListener.
	 */
	public void onInit() {

	}

	/**
	 * Appends to the existing rows rather than replacing them. It does not call
	 * notifyDataSetChanged, so the caller must do that for the list to redraw.
	 */
	public void addData(ArrayList data) {
		if (this.items == null) {
			items = new ArrayList();
		}

		this.items.addAll(data);
	}

	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// A position out of range throws from ArrayList.get.
		return (items == null) ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// init views
		ViewHolder viewHolder;
		// A new row is inflated and its holder filled once. A recycled row takes its holder back
		// from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.general_software_list_item, null);
			viewHolder = new ViewHolder();

			viewHolder.rootView = convertView;
			viewHolder.iconView2 = (AsyncImageView) convertView.findViewById(R.id.software_icon);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.software_item_name);
			viewHolder.nameView.setSelected(true);
			viewHolder.shareWayView = (TextView) convertView.findViewById(R.id.share_way);
			viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.RatingBar01);
			viewHolder.sizeView = (TextView) convertView.findViewById(R.id.software_size);
			viewHolder.unsuitView = (TextView) convertView.findViewById(R.id.tv_unsuit);
			viewHolder.firstReleaseView = (ImageView) convertView.findViewById(R.id.first_rel);
			viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.software_patch_size);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_source_size_line);
			viewHolder.actionButton = (Button) convertView.findViewById(R.id.game_download_button);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_btnlabel);
			viewHolder.dividerView = convertView.findViewById(R.id.list_item_divider);

			viewHolder.editorIntroView = (TextView) convertView.findViewById(R.id.editor_intro);
			// Only the CommendsGames page shows the editor intro. On other pages it is hidden and
			// the divider's top margin is set to 11dp in pixels, rounded: at density 2.0, 11*2+0.5
			// = 22.5, which the cast truncates to 22.
			if (pageNo != JceConstants.PageNo.AppList_Category_CommendsGames) {
				// 隐藏介绍
				viewHolder.editorIntroView.setVisibility(View.GONE);
				// 恢复marginTop为原来的长度
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.dividerView.getLayoutParams();
				float scal = DLApp.getAppContext().getResources().getDisplayMetrics().density;
				params.topMargin = (int) (11 * scal + 0.5f);
				viewHolder.dividerView.setLayoutParams(params);
			}

			// The holder goes under its own tag id, which leaves the plain tag free for the row's
			// data below.
			convertView.setTag(R.id.tag_viewHolder, viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag(R.id.tag_viewHolder);
		}

		// set data
		if (items != null && position < items.size()) {
			TUnitBaseInfo info = (TUnitBaseInfo) items.get(position);
			viewHolder.gameInfo = info;
			convertView.setTag(info);

			// Rows on the master_Fav_software_list page, or when clickable is false, do not get
			// the listener. This code only sets the listener and never removes it.
			if (pageNo != JceConstants.PageNo.master_Fav_software_list && clickable)
				convertView.setOnClickListener(itemClickListener);

			convertView.setTag(R.id.tag_pageNo, pageNo);
			// The position is stored 1-based, so row 0 is tagged 1.
			convertView.setTag(R.id.tag_positionId, Integer.valueOf(position + 1));

			viewHolder.state = (position + 1);
			// With showIndex on, the name gets a 1-based prefix: position 2 shows "3.  " followed
			// by the name.
			if (showIndex)
				viewHolder.nameView.setText((position + 1) + ".  " + info.gameName);
			else
				viewHolder.nameView.setText(info.gameName);
			// starLevel is in tenths: 45 becomes 4.5 stars on the bar.
			viewHolder.ratingBar.setRating((float) info.starLevel / 10);

			String downSize = Tools.BaseTool.formatFileSize(info.downInfo.pkgSize);
			SoftUpdateInfo updateinfo = MainLogicCtrl.apkUpdate.getSoftUpdateInfoByGame(info);
			// A patch update shows the diff size and its separator line and hides the download
			// count. Otherwise the count is shown and the patch views are hidden. Both branches
			// set all three views, so a recycled row never keeps the other row's layout.
			if (updateinfo != null && updateinfo.mIsPatchUpdate) {
				viewHolder.iconView.setVisibility(View.VISIBLE);
				viewHolder.subtitleView.setVisibility(View.VISIBLE);
				viewHolder.subtitleView.setText(Tools.BaseTool.formatFileSize(updateinfo.mDiffFileSize));

				viewHolder.shareWayView.setVisibility(View.GONE);
			} else {
				viewHolder.shareWayView.setVisibility(View.VISIBLE);
				viewHolder.iconView.setVisibility(View.GONE);
				viewHolder.subtitleView.setVisibility(View.GONE);
			}
			viewHolder.sizeView.setText(downSize);

			String iconUrl = Tools.getAvaiableIconUrl(info);
			viewHolder.iconView2.setAsyncImageUrl(iconUrl);

			viewHolder.shareWayView.setText(GameTools.formatDownloadCount(info.downNum));

			// The same holder is registered under the update manager's URL and the raw download
			// URL. If the two are equal, there is only one entry.
			viewHolder.key = LocalSoftUpdateManager.getInstance().getDownloadUrl(info);
			holderMap.put(viewHolder.key, viewHolder);
			holderMap.put(info.downInfo.downUrl, viewHolder);

			viewHolder.unsuitView.setVisibility(View.GONE);
			viewHolder.actionButton.setVisibility(View.VISIBLE);
			// The action button is tagged with the holder, not with the info.
			viewHolder.actionButton.setTag(viewHolder);
			// INVISIBLE keeps the label's space in the layout, unlike GONE.
			viewHolder.titleView.setVisibility(View.INVISIBLE);

			MainLogicCtrl.download.getDownloadInfoByPackage(LocalSoftUpdateManager.getInstance().getDownloadUrl(info));

			// 首发标签始终隐藏
			viewHolder.firstReleaseView.setVisibility(View.GONE);
			// Every row gets -1 in the first-release index tag.
			convertView.setTag(R.id.tag_first_release_index, Integer.valueOf(-1));
			viewHolder.firstReleaseView.setVisibility(View.GONE);

			// A non-empty intro is written; an empty one clears the text, so a recycled row does
			// not keep its previous text.
			if (pageNo == JceConstants.PageNo.AppList_Category_CommendsGames) {
				// A non-empty intro is written into the view. An empty one clears the text, so a
				// recycled row does not keep its previous intro.
				if (info != null && !TextUtils.isEmpty(info.editorIntro)) {
					viewHolder.editorIntroView.setText(info.editorIntro);
				} else {
					viewHolder.editorIntroView.setText("");
				}
			}

		}

		return convertView;
	}

	/**
	 * Runs in this order: the onReset hook, then holder teardown, then the rows, and finally the
	 * references to the activity, page and listeners.
	 */
	public void recycle() {
		onReset();

		// 回收缓存数据
		if (this.holderMap != null) {
			ViewHolder viewHolder;
			Iterator iter = holderMap.values().iterator();
			while (iter.hasNext()) {
				viewHolder = (ViewHolder) iter.next();
				// A holder stored under two keys is reset once for each key.
				viewHolder.reset();
			}

			this.holderMap.clear();
			this.holderMap = null;
		}

		// 回收数据
		if (this.items != null) {
			this.items.clear();
		}

		// remove listener
		this.activity = null;
		this.itemClickListener = null;
		this.pageNo = null;
		this.downloadListener = null;

		if (this.pendingSet != null) {
			this.pendingSet.clear();
			this.pendingSet = null;
		}
	}

	/**
	 * Holds a row's views and the URL key it is registered under. The fields that getView fills
	 * but that are not declared here, such as actionButton, iconView, gameInfo and state, come
	 * from PViewHolder.
	 */
	public static class ViewHolder extends DownloadButtonHelper.PViewHolder {
		public View rootView = null;
		// 图标
		public AsyncImageView iconView2 = null;

		public TextView nameView = null;
		public TextView shareWayView = null;
		public TextView extraView = null;
		public RatingBar ratingBar = null;
		public TextView sizeView = null;
		public TextView unsuitView = null;
		public View dividerView = null;
		public TextView editorIntroView = null;
		public ImageView firstReleaseView = null;
		// 补丁大小及其分隔线
		public TextView patchSizeView = null;
		public ImageView sourceSizeLineView = null;

		/**
		 * An empty string means not yet bound. getView sets this to the update manager's download
		 * URL for the row.
		 */
		public String key = "";
		public DownloadButton downloadButton = null;
		public TextView subtitleView = null;
		public TextView titleView = null;

		@Override
		public void reset() {
			// kill all element data
			if (rootView != null) {
				rootView.setOnClickListener(null);
				rootView = null;
			}

			nameView = null;
			shareWayView = null;
			extraView = null;
			ratingBar = null;
			sizeView = null;
			unsuitView = null;
			dividerView = null;
			editorIntroView = null;
			firstReleaseView = null;
			patchSizeView = null;
			sourceSizeLineView = null;
			key = "";
			downloadButton = null;

			super.reset();
		}

	}
}
