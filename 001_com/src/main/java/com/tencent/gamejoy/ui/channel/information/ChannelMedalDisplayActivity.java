/*
 * Shows one medal, chosen by the integer medal type in the start intent. It appears either as a
 * web page built from a medal package on disk, or as a dialog with a bundled drawable when that
 * package is not ready. onCreate reads the extras and calls prepareMedalResource first, and only a
 * false result leads to setting the dialog layout and binding its views. For types 1 to 18 a
 * package URL is chosen, and the page opens when the package index and the shared script file both
 * exist; otherwise a download of that package is queued. Any other type falls back to the optional
 * medal URL extra.
 */
package com.tencent.gamejoy.ui.channel.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.information.common.DownLoadMedalUtil;

import java.io.File;

public class ChannelMedalDisplayActivity extends TActivity implements
		View.OnClickListener {
	/**
	 * Intent extra keys written by both start methods and read back in onCreate.
	 */
	public static String medalIdKey = "medal_id";
	private static String medalUrlKey = "medal_url";
	private static String fromSourceKey = "from_source";
	private static String TAG = ChannelMedalDisplayActivity.class
			.getSimpleName();
	private RelativeLayout bgLayout;
	private ImageView medalBgView;
	private ImageView medalPicView;
	/**
	 * Filled from the intent in onCreate. medalType defaults to -1 and fromSource to 0 when
	 * missing, and medalUrl is null when the three-argument start was used.
	 */
	private int medalType;
	private String medalUrl;
	private int fromSource;
	
	/**
	 * Does nothing when from is null. Without a medal URL, a type outside 1 to 18 ends in the
	 * dialog with no picture set by setMedalImage.
	 */
	public static void start(Context from,int medalType, int fromSource) {
		if (from != null) {
			Intent intent = new Intent(from, ChannelMedalDisplayActivity.class);
			intent.putExtra(medalIdKey, medalType);
			intent.putExtra(fromSourceKey, fromSource);
			from.startActivity(intent);
		}
	}
	
	/**
	 * Same as the other overload plus a medal URL, which prepareMedalResource uses only for types
	 * it has no case for.
	 */
	public static void start(Context from,int medalType, int fromSource, String medalUrl) {
		if (from != null) {
			Intent intent = new Intent(from, ChannelMedalDisplayActivity.class);
			intent.putExtra(medalIdKey, medalType);
			intent.putExtra(medalUrlKey, medalUrl);
			intent.putExtra(fromSourceKey, fromSource);
			from.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		medalType  = getIntent().getIntExtra(medalIdKey, -1);
		fromSource = getIntent().getIntExtra(fromSourceKey, 0);
		medalUrl   = getIntent().getStringExtra(medalUrlKey);
		
		// Reported before any branch, so it counts both the dialog path and the web page path.
		MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "1");
		// A true result means another screen was opened and this activity finishes shortly, so no
		// layout is set.
		if (!prepareMedalResource()) {
			setContentView(R.layout.channel_medal_dialog_layout);
			initViews();
		}
	}

	private void initViews() {
		// Touching outside the dialog finishes it, and so does a click on either image through
		// onClick.
		setFinishOnTouchOutside(true);
		medalBgView = (ImageView) findViewById(R.id.medal_bg);
		medalPicView = (ImageView) findViewById(R.id.medal_pic);
		bgLayout = (RelativeLayout) findViewById(R.id.medal_bg_layout);
		medalBgView.setOnClickListener(this);
		medalPicView.setOnClickListener(this);
		setMedalImage();
	}

	@Override
	public boolean hasTitlebar() {
		return false;
	}

	@Override
	public void onClick(View v) {
		finish();
	}
	
	/**
	 * Example: with fromSource 1 the page opened is the package's index URL followed by ?type=1.
	 */
	private void openWebView(String url,int fromSource){
		ChannelMedalWebViewActivity.start(this, String.format(DownLoadMedalUtil.getIndexUrl(url)
				+ "?type=%d", fromSource),fromSource);
	}
	/**
	 * The package counts as ready when its index file exists at the local path DownLoadMedalUtil
	 * derives from the package URL.
	 */
	private boolean isMedalDownloaded(String url) {
		return (new File(DownLoadMedalUtil.getIndexPath(url)))
				.exists();
	}
	/**
	 * The shared script package is looked for unpacked in the medal directory, in a folder named
	 * after its file name without the extension (a.zip gives folder a). The check is for common.js
	 * inside that folder.
	 */
	private boolean isCommonJsReady(){
		String commonJsUrl = "http://cdn.example/static/mobile/img/medals/medals_canvas_js.zip";
		String url = DownLoadMedalUtil.getMedalDir()
				+ DownLoadMedalUtil.getFileName(commonJsUrl).substring(0,
						DownLoadMedalUtil.getFileName(commonJsUrl).lastIndexOf("."))
				+ "/common.js";
		return new File(url).exists();
	}

	/**
	 * Returns true when the medal is shown elsewhere and no dialog is needed.
	 * Also starts downloading the package of the next medal level.
	 */
	private boolean prepareMedalResource() {
		// Types 4, 8, 12, 16 and 18 only pick their own package. Every other listed type also
		// hands a second package URL and its local path to downloadMedal before its own files are
		// checked.
		String url = "";
		switch (medalType) {
		case 1:
			
			url = "http://cdn.example/static/mobile/img/medals/write1.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/write10.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/write10.zip"));
			break;
		case 2:
			url = "http://cdn.example/static/mobile/img/medals/write10.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/write100.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/write100.zip"));
			break;
		case 3:
			url = "http://cdn.example/static/mobile/img/medals/write100.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/write1000.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/write1000.zip"));

			break;
		case 4:
			url = "http://cdn.example/static/mobile/img/medals/write1000.zip";
			break;

		case 5:
			url = "http://cdn.example/static/mobile/img/medals/likded1.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/likded10.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/likded10.zip"));
			break;
		case 6:
			url = "http://cdn.example/static/mobile/img/medals/likded10.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/likded100.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/likded100.zip"));
			break;
		case 7:
			url = "http://cdn.example/static/mobile/img/medals/likded100.zip";
			DownLoadMedalUtil.downloadMedal("http://cdn.example/static/mobile/img/medals/likded1000.zip",
					DownLoadMedalUtil.getMedalPath("http://cdn.example/static/mobile/img/medals/likded1000.zip"));
			break;
		case 8:
			url = "http://cdn.example/static/mobile/img/medals/likded1000.zip";
			break;

		case 9:
			url = "http://cdn.example/static/mobile/img/medals/like1.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/like10.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/like10.zip"));
			break;
		case 10:
			url = "http://cdn.example/static/mobile/img/medals/like10.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/like100.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/like100.zip"));
			break;
		case 11:
			url = "http://cdn.example/static/mobile/img/medals/like100.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/like1000.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/like1000.zip"));
			break;
		case 12:
			url = "http://cdn.example/static/mobile/img/medals/like1000.zip";
			break;

		case 13:
			url = "http://cdn.example/static/mobile/img/medals/pinglun1.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/pinglun10.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/pinglun10.zip"));
			break;
		case 14:
			url = "http://cdn.example/static/mobile/img/medals/pinglun10.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/pinglun100.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/pinglun100.zip"));
			break;
		case 15:
			url = "http://cdn.example/static/mobile/img/medals/pinglun100.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/pinglun1000.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/pinglun1000.zip"));
			break;
		case 16:
			url = "http://cdn.example/static/mobile/img/medals/pinglun1000.zip";
			break;
		case 17:
			url = "http://cdn.example/static/mobile/img/medals/sofa1.zip";
			DownLoadMedalUtil
					.downloadMedal("http://cdn.example/static/mobile/img/medals/sofa10.zip",
							DownLoadMedalUtil
									.getMedalPath("http://cdn.example/static/mobile/img/medals/sofa10.zip"));
			break;
		case 18:
			url = "http://cdn.example/static/mobile/img/medals/sofa10.zip";
			break;
		// An unlisted type opens the web page at medalUrl when it is an http or https URL, then
		// finishes this activity 100 ms later.
		default:
			if(URLUtil.isHttpUrl(medalUrl) || URLUtil.isHttpsUrl(medalUrl)){
				ChannelMedalWebViewActivity.start(this, medalUrl,fromSource);
				postToMainThreadDelayed(new Runnable(){
					@Override
					public void run() {
						finish();
					}}, 100L);
				
			}
			break;
		}
		// Both the medal's own package index and the shared common.js must be on disk; if either
		// is missing the flow takes the else branch.
		boolean exist = isMedalDownloaded(url) && isCommonJsReady();
		if (exist) {
			// Opens the local page and finishes 80 ms later; exist is returned as true, so
			// onCreate sets no layout.
			openWebView(url, fromSource);
			postToMainThreadDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 80L);
		} else {
			// Unlisted types stop here without a download. They return true when the default
			// branch already opened the web page, and false otherwise so the dialog is shown.
			if (medalType > 18 || medalType < 1)
			{
				if(URLUtil.isHttpUrl(medalUrl) || URLUtil.isHttpsUrl(medalUrl)){
					return true;
				}else
					return false;
			}
			// For a listed type with a missing file, the download of its own package is queued and
			// false is returned, so the dialog with the bundled drawable shows this time.
			DownLoadMedalUtil.downloadMedal(url, DownLoadMedalUtil.getMedalPath(url));
		}
		return exist;
	}

	/**
	 * Maps the same types 1 to 18 to bundled drawables; any other type leaves the image view as
	 * the layout set it.
	 */
	private void setMedalImage() {
		switch (medalType) {
		case 1:
			medalPicView.setImageResource(R.drawable.first_post);
			break;
		case 2:
			medalPicView.setImageResource(R.drawable.ten_post);
			break;
		case 3:
			medalPicView.setImageResource(R.drawable.hundred_post);
			break;
		case 4:
			medalPicView.setImageResource(R.drawable.thousand_post);
			break;
		case 5:
			medalPicView.setImageResource(R.drawable.praise_one);
			break;
		case 6:
			medalPicView.setImageResource(R.drawable.praise_ten);
			break;
		case 7:
			medalPicView.setImageResource(R.drawable.praise_hundred);
			break;
		case 8:
			medalPicView.setImageResource(R.drawable.praise_thousand);
			break;
		case 9:
			medalPicView.setImageResource(R.drawable.first_praise);
			break;
		case 10:
			medalPicView.setImageResource(R.drawable.ten_praise);
			break;
		case 11:
			medalPicView.setImageResource(R.drawable.hundred_praise);
			break;
		case 12:
			medalPicView.setImageResource(R.drawable.thousand_praise);
			break;
		case 13:
			medalPicView.setImageResource(R.drawable.first_comment);
			break;
		case 14:
			medalPicView.setImageResource(R.drawable.ten_comment);
			break;
		case 15:
			medalPicView.setImageResource(R.drawable.hundred_comment);
			break;
		case 16:
			medalPicView.setImageResource(R.drawable.thousand_comment);
			break;
		case 17:
			medalPicView.setImageResource(R.drawable.new_sofa_medal);
			break;
		case 18:
			medalPicView.setImageResource(R.drawable.god_like_sofa);
			break;
		}
	}
	@Override
	public String hasBaseApplication() {
		return "4025";
	}
}
