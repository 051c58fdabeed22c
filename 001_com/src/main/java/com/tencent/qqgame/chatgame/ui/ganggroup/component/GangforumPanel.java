/*
 * Shows a group's forum posts as a list. createView inflates the panel, styles its header and
 * calls renderForums. renderForums rebuilds one row per forum item and wires the more button to
 * the group's forum URL. Each row opens its item through a GangforumClickListener. The more button
 * goes through onClick to openForumUrl, which reports the click and starts an activity for the
 * URL-opening intent action. bindGroup swaps in a new group and rebuilds the list.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.basedata.ForumItem;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.utils.Util;

import java.util.List;

public class GangforumPanel extends BaseGangPanel implements View.OnClickListener {

	private LinearLayout rootLayout = null;
	private View moreView = null;
	private TextView forumNameText = null;
	private TextView forumTimeText = null;
	private TextView forumAuthorText = null;
	private TextView forumReplyText = null;
	private TextView forumViewText = null;
	private TextView forumLastText = null;
	private RelativeLayout firstItemLayout = null;
	private RelativeLayout secondItemLayout = null;
	private RelativeLayout thirdItemLayout = null;
	private View navLeftView = null;
	private ImageView navMoreImage = null;
	private LinearLayout forumContainer = null;

	public GangforumPanel(BaseGanpanelInterface panelInterface, Context context, GangGroup group, Bundle bundle) {
		super(panelInterface, context, group, bundle);
	}

	@Override
	public View createView() {

		rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.chatplug_gang_forum, null);
		navLeftView = rootLayout.findViewById(R.id.showcase_nav_left_view);
		navLeftView.setBackgroundColor(0xff77c95e);
		TextView textView = (TextView) rootLayout.findViewById(R.id.showcase_nav_title);
		textView.setTextColor(0xff77c95e);
		textView.setText(R.string.chatplug_gang_forum_title);

		navMoreImage = (ImageView) rootLayout.findViewById(R.id.showcase_nav_more);
		moreView = rootLayout.findViewById(R.id.chatplug_gang_forum_more);
		forumContainer = (LinearLayout) rootLayout.findViewById(R.id.chatplug_gang_forum_container);


		renderForums(group);
		
		LogUtil.d("", "xxxx1");
		
		return rootLayout;
	}
	
	/**
	 * flag is a set of bits, but only one label is shown, picked in a fixed order: 0x80, then 8,
	 * 2, 1 and 0x10. For example, flag 0x0A has bits 8 and 2 and shows only the bit-8 label. The
	 * 0x80 label is 24dp wide and the others 16dp. With none of these bits set the label is GONE.
	 */
	private void applyFlagStyle(TextView tv, int flag){
		tv.setVisibility(View.VISIBLE);
		if( ( flag&0x80 ) == 0x80){	
			tv.setText("原创");
			tv.setBackgroundColor(Color.parseColor("#fff98453"));
			tv.setWidth(Util.dpToPx(24.0F, context));
		}else if(( flag&8 ) == 8 ){
			tv.setText("热");
			tv.setBackgroundColor(Color.parseColor("#fff584b5"));
			tv.setWidth(Util.dpToPx(16.0F, context));
		}else if(( flag&2 ) == 2 ){
			tv.setText("精");
			tv.setBackgroundColor(Color.parseColor("#fff4bc56"));
			tv.setWidth(Util.dpToPx(16.0F, context));
		}else if(( flag&1 ) == 1 ){
			tv.setText("顶");
			tv.setBackgroundColor(Color.parseColor("#ffff7e71"));
			tv.setWidth(Util.dpToPx(16.0F, context));
		}else if(( flag&0x10 ) == 0x10 ){
			tv.setText("锁");
			tv.setBackgroundColor(Color.parseColor("#ffd2d2d2"));
			tv.setWidth(Util.dpToPx(16.0F, context));
		}else{
			tv.setVisibility(View.GONE);
		}
	}
	 

	/**
	 * The container is cleared first, so calling this again after createView does not stack rows.
	 * A null group leaves the list empty and the more button unchanged.
	 */
	private void renderForums(final GangGroup item){
		forumContainer.removeAllViews();
		if(item == null){
			return;
		}
		
		// The URL is stored as moreView's tag, which onClick reads. An empty URL makes the button
		// unclickable and hides its arrow.
		if(TextUtils.isEmpty(item.forumUrl)){
			moreView.setTag(item.forumUrl);
			navMoreImage.setVisibility(View.INVISIBLE);
			moreView.setOnClickListener(null);
			moreView.setClickable(false);
		}else{
			moreView.setTag(item.forumUrl);
			moreView.setClickable(true);
			navMoreImage.setVisibility(View.VISIBLE);
			moreView.setOnClickListener(this);
		}
		
		List<ForumItem> forumList = item.forumList;
		
		if(forumList == null || forumList.size() == 0){
			return;
		}
		
		// Null items are skipped. Every other item gets its own inflated row, and the row's title
		// area carries a listener holding that item.
		for(int i = 0 ; i < forumList.size() ; i++){
			
			ForumItem forumItem = forumList.get(i);
			if(forumItem != null){
				LinearLayout forumItemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.chatplug_gang_forum_item, null);
				TextView forumTitleText = (TextView) forumItemLayout.findViewById(R.id.gang_forum_tv1);
				TextView forumFlagText = (TextView) forumItemLayout.findViewById(R.id.gang_forum_tv1_flag);
				RelativeLayout firstItemLayout = (RelativeLayout) forumItemLayout.findViewById(R.id.gang_forum_tv1_rl);
				forumTitleText.setText(forumItem.desc);
				firstItemLayout.setOnClickListener(new GangforumClickListener(this, forumItem));
				applyFlagStyle(forumFlagText, forumItem.flag);
				
				forumContainer.addView(forumItemLayout);
			}
		}
		
		// 底部留白
		TextView emptyText = new TextView(context);
		emptyText.setHeight(Util.dpToPx(12.0F, context));
		forumContainer.addView(emptyText);

		
	}

	/**
	 * The click is reported before the intent is started. Any exception from either step, such as
	 * no activity handling the action, is caught and printed, so the click then has no visible
	 * effect.
	 */
	void openForumUrl(String url){
		try {
			ReportAgent.init(1149, PluginConstant.context);
			ReportAgent.reportNewDopAction(panelInterface.getReportPage(), panelInterface.getReportModule(), "11", 1, "200", "");
			Intent intent = new Intent("com.tencent.gamejoy.OPEN_URL");
			intent.putExtra("key_show_navigation", true);
			intent.putExtra("URL_KEY", url);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void bindGroup(GangGroup item) {
		// A null item is ignored, so the current group and its rows stay as they are.
		if (item != null){
			LogUtil.d("", "xxxx2");
			group = item;
			renderForums(item);
		}
	}

	@Override
	public void unregisterObserver() {
	}

	@Override
	public void onClick(View v) {
		// Only a view whose tag is a String gets past this check. In this class only moreView gets
		// a tag, and that path leads to openForumUrl.
		String url = "";
		if (v.getTag() != null && v.getTag() instanceof String) {
			url = (String) v.getTag();
		}else{
			return;
		}
		
		if(v == moreView){//打开论坛url
			openForumUrl(url);
		}else if (v == firstItemLayout) {//进入第一个帖子

			try {
				Intent intent = new Intent("com.tencent.gamejoy.OPEN_URL");
				intent.putExtra("key_show_navigation", true);
				intent.putExtra("URL_KEY", url);
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (v == secondItemLayout) {//进入第二个帖子

			try {
				Intent intent = new Intent("com.tencent.gamejoy.OPEN_URL");
				intent.putExtra("key_show_navigation", true);
				intent.putExtra("URL_KEY", url);
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (v == thirdItemLayout) {//进入第三个帖子

			try {
				Intent intent = new Intent("com.tencent.gamejoy.OPEN_URL");
				intent.putExtra("key_show_navigation", true);
				intent.putExtra("URL_KEY", url);
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
