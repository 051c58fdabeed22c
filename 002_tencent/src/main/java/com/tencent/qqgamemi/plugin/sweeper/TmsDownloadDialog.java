/*
 * Shows a centered floating dialog that offers a download link, built from a layout whose close,
 * cancel and download views share one click listener. Close and cancel record action 3002 and
 * finish the panel. Download records action 3001, opens the fixed URL with a view intent, then
 * finishes the panel whether or not that launch succeeded.
 */
package com.tencent.qqgamemi.plugin.sweeper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqgamemi.report.UserAccessStatics;

public class TmsDownloadDialog extends BaseFloatPanel {

	private static final String TAG = "TmsDownloadDialog";
	private static final String TMS_DOWNLAD_URL = "http://download.example/s?aid=index&g_f=457";

	/**
	 * Set only by dismiss(); the button paths close through finish() directly and leave it
	 * unchanged.
	 */
	private boolean isDismiss = false;
	
	private View titleBarCloseButton;
	private TextView cancelButton;
	private TextView downloadButton;


	public TmsDownloadDialog(Context context) {
		super(context);
		setContentView(R.layout.sweeper_download_dialog);
		// The layout is set before init() runs, because init() looks up views inside it.
		getAttributes().gravity = Gravity.CENTER;

		init();
	}

	public void dismiss() {
		super.finish();

		isDismiss = true;
	}

	public boolean isDismiss() {
		return isDismiss;
	}

	private void init() {
		titleBarCloseButton = findViewById(R.id.titlebar_close);
		titleBarCloseButton.setOnClickListener(listener);

		cancelButton = (TextView) findViewById(R.id.bottom_button_cancel);
		cancelButton.setOnClickListener(listener);

		downloadButton = (TextView) findViewById(R.id.bottom_button_down);
		downloadButton.setOnClickListener(listener);
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.titlebar_close :
				case R.id.bottom_button_cancel : {
					UserAccessStatics.addQMiAction(3002, getContext());
					closeDialog();
					break;
				}
				case R.id.bottom_button_down : {
					try {
						UserAccessStatics.addQMiAction(3001, getContext());
						Uri uri = Uri.parse(TMS_DOWNLAD_URL);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						// The new-task flag lets the launch work when getContext() is not an
						// activity context.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getContext().startActivity(intent);
						closeDialog();
					} catch (Exception e) {
						closeDialog();
					}
					break;
				}
			}
		}
	};

	private void closeDialog() {
		finish();
	}
}
