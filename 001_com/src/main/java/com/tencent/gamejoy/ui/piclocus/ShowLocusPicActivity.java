package com.tencent.gamejoy.ui.piclocus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.picture.UserImgItemInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

import java.util.ArrayList;

/**
 * 描述：图闪收到的图片，左右翻看；点图片显示/隐藏标题栏，可向图片主人发好友请求
 */
public class ShowLocusPicActivity extends TActivity
{
	ArrayList picList = new ArrayList(0);

	/** 页面视图按真实位置缓存 */
	SparseArray pageViews = new SparseArray();

	boolean toolbarHidden = false;

	private boolean guideEnabled = false;

	private ViewPager viewPager;

	/**
	 * 10003 carries the text typed into the friend dialog; it goes out as the add-friend message to
	 * the owner of the picture on screen.
	 */
	Handler friendHandler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 10003 && picList.size() > 0)
			{
				UserImgItemInfo info = (UserImgItemInfo)picList.get(toRealPosition(viewPager.getCurrentItem()));
				MainLogicCtrl.friendManager.requestFriendUpdate(info.uid, this, null, (String)msg.obj);
				showToast("好友请求已发送");
			}
		}
	};

	/**
	 * 启动本页面的方法; 返回时以 12 带回是否接着显示发图引导
	 */
	public static void launch(Activity context, ArrayList pictureList, boolean guideEnabled)
	{
		Intent intent = new Intent(context, ShowLocusPicActivity.class);
		intent.putParcelableArrayListExtra("picture_list", pictureList);
		intent.putExtra("isShowPicLocusGuide", guideEnabled);
		context.startActivityForResult(intent, 12);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_locus_pic);

		ArrayList list = getIntent().getParcelableArrayListExtra("picture_list");
		if (list != null)
		{
			picList = list;
		}
		guideEnabled = getIntent().getBooleanExtra("isShowPicLocusGuide", false);

		setTitleRes(R.string.game_circle_picture_locus_title);
		getTitlebar().getLeftLayout().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showBackConfirm();
			}
		});

		viewPager = (ViewPager)findViewById(R.id.show_locus_pic_pager);
		viewPager.setAdapter(new LocusPicPagerAdapter(this));
	}

	@Override
	public String hasBaseApplication()
	{
		return "100703";
	}

	final int toRealPosition(int position)
	{
		return picList.size() == 0 ? 0 : position % picList.size();
	}

	/**
	 * 填写一页的文字: 主人、距离、描述、浏览与赞的次数; 加好友按钮打开留言框
	 */
	final void bindItemView(View itemView, UserImgItemInfo info, int position)
	{
		((TextView)itemView.findViewById(R.id.show_locus_pic_nick)).setText(info.nickName);
		((TextView)itemView.findViewById(R.id.show_locus_pic_distance)).setText(info.distance);
		TextView desc = (TextView)itemView.findViewById(R.id.show_locus_pic_desc);
		if (info.description != null && !"".equals(info.description))
			desc.setText(info.description);
		else
			desc.setText(R.string.locus_pic_des_default);
		((TextView)itemView.findViewById(R.id.show_locus_pic_count)).setText(
				(position + 1) + "/" + picList.size() + "  " + info.viewCount + "浏览  " + info.likeCount + "赞");
		itemView.findViewById(R.id.show_locus_pic_add_friend).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showFriendInput();
			}
		});
	}

	final void setToolbarHidden(boolean hidden)
	{
		getTitlebar().setVisibility(hidden ? View.GONE : View.VISIBLE);
	}

	final void toggleSoftInput(View view, boolean show)
	{
		if (view == null)
			return;
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show)
			imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		else
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	private void showFriendInput()
	{
		AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
		config.titleResId = R.string.locus_pic_friend_title;
		config.contentLayoutResId = R.layout.alert_locus_friend_input;
		config.okButtonResIds[0] = R.string.my_locus_share_pic_confirm;
		config.cancelButtonResIds[0] = R.string.my_locus_share_pic_cancel;
		AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, config);
		dialog.showDoubleButton(new ConfirmInputClickListener(this, friendHandler, dialog),
				new FriendInputClickListener(this, dialog));
		dialog.show();
	}

	private void showBackConfirm()
	{
		AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
		config.messageResId = R.string.locus_pic_back_confirm;
		config.okButtonResIds[0] = R.string.my_locus_share_pic_exit;
		config.cancelButtonResIds[0] = R.string.my_locus_share_pic_cancel;
		AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, config);
		dialog.showDoubleButton(new BackConfirmClickListener(this, dialog), new BackCancelClickListener(this, dialog));
		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back asks first; the prompt's confirm button leaves through onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showBackConfirm();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed()
	{
		Intent data = new Intent();
		data.putExtra("isShowPicLocusGuide", guideEnabled);
		setResult(12, data);
		super.onBackPressed();
	}
}
