/*
 * Shows the game tied to a video: its icon, name, description and a button labelled for launch or
 * download. setData stores the VideoDetail, asks the PackageManager whether the game's package is
 * installed and then refreshes the views. Button clicks go to a DownloadClickListener built with
 * this panel.
 */
package com.tencent.gamejoy.ui.video.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.video.VideoDetail;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

public class VideoDetailGamePanel extends RelativeLayout {
	private GameJoyAsyncMarkImageView iconView;
	private TextView nameText;
	private TextView descText;
	private Button downloadButton;

	/**
	 * Set by setData from the package check and read by updateView to choose the button label.
	 */
	boolean installed;
	Context context;
	VideoDetail videoDetail;

	public VideoDetailGamePanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public VideoDetailGamePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public VideoDetailGamePanel(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater mInflater = LayoutInflater.from(context);
		mInflater.inflate(R.layout.video_game_info, this, true);
		iconView = (GameJoyAsyncMarkImageView) findViewById(R.id.video_game_icon);
		nameText = (TextView) findViewById(R.id.video_game_name);
		descText = (TextView) findViewById(R.id.video_game_decs);
		downloadButton = (Button) findViewById(R.id.video_game_down);
		downloadButton.setOnClickListener(new DownloadClickListener(this));
	}

	private void updateView() {
		if (installed) {
			downloadButton.setText("启动");
		} else {
			downloadButton.setText("下载");

		}
		iconView.setAsyncImageUrl(videoDetail.gameIconUrl);
		nameText.setText(videoDetail.gameName);
		descText.setText(videoDetail.gameDesc);
	}

	/**
	 * A package counts as installed when getPackageInfo finds it; NameNotFoundException yields
	 * false.
	 */
	public boolean isPackageInstalled(String packageName) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void launchApp(String packageName) {
		Intent launchIntent = this.createLaunchIntent(packageName);
		// getLaunchIntentForPackage returns null for a package with no launcher entry, and in that
		// case nothing is started.
		if (launchIntent != null) {
			context.startActivity(launchIntent);
		}
	}

	public Intent createLaunchIntent(String packageName) {
		PackageManager pm = context.getPackageManager();
		Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
		return launchIntent;
	}

	public void setData(VideoDetail info) {
		this.videoDetail = info;
		// The detail and its gameInfo must be non-null, because the package name is read before
		// any view is updated.
		installed = isPackageInstalled(this.videoDetail.gameInfo.gamePackageName);
		updateView();
	}
}
