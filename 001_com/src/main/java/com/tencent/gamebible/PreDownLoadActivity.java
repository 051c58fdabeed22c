/*
 * Shows one button whose label reflects the bible app's state: open when the package is installed,
 * install when a verified apk is cached, download otherwise. onCreate builds the views and a
 * PreDownloadManager, and asks PreBibleManager to fetch the url and md5 only when no pair is known
 * yet. onResume then sets the label from the static pair. Clicks go to DownloadButtonClickListener
 * and download events to DownloadActivityListener, both of which receive this activity.
 */
package com.tencent.gamebible;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;

public class PreDownLoadActivity extends TActivity {
	
	static final String TAG = PreDownLoadActivity.class.getSimpleName();
	
	ProgressBar progressBar;
	TextView downloadButton;
	TextView progressText;
	boolean isBibleInstalled;
	boolean isApkReady;
	String apkUrl;
	String apkMd5;
	private PreBibleManager preBibleManager;
	
	PreDownloadManager.DownloadListener downloadListener =new DownloadActivityListener(this);
	
	PreDownloadManager downloadManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.bible_download_layout);
        getTitlebar().setVisibility(View.GONE);
        initViews();
        downloadManager =new PreDownloadManager();
        // These copies are taken here and read again on each refresh, so a url and md5 stored later
        // by the request below reach these fields.
        apkUrl = PreBibleManager.getApkUrl();
        apkMd5 = PreBibleManager.getApkMd5();
        preBibleManager =  new PreBibleManager();
        // Fetches only when either value is missing; a successful reply also starts the download
        // when the file is not cached.
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(apkMd5)) {
        	preBibleManager.requestBibleApkInfo(null);
        }
	}
	private void initViews() {
		progressBar = (ProgressBar)findViewById(R.id.download_progressBar);
		downloadButton = (TextView)findViewById(R.id.download_btn);
		progressText = (TextView)findViewById(R.id.progress_txt);
		downloadButton.setOnClickListener(new DownloadButtonClickListener(this));
	}


	@Override
	protected void onResume() {
		super.onResume();
		refreshButtonState();
	}
	/**
	 * The installed check comes first, so an installed app shows "open" even if a verified apk is
	 * also cached; when neither holds and the pair is still empty, the label keeps whatever text
	 * it had.
	 */
	void refreshButtonState() {
		apkUrl = PreBibleManager.getApkUrl();
		apkMd5 = PreBibleManager.getApkMd5();
		isBibleInstalled = ShortCutUtils.isAppInstalled(this,"com.tencent.gamebible");
		if (isBibleInstalled ) {
			downloadButton.setText(getString(R.string.open_bible_apk));
		}else if(!TextUtils.isEmpty(apkUrl)&&!TextUtils.isEmpty(apkMd5)){
			// True only when the file at the url's digest path exists with exactly this md5.
			isApkReady = downloadManager.isApkReady(apkUrl, apkMd5);
			if (isApkReady ) {
				downloadButton.setText(getString(R.string.install_bible_apk));
			}else {
				downloadButton.setText(getString(R.string.download_bible_apk));
			}
		}
	}
}
