/*
 * Notice dialog built through a nested builder. The builder inflates the failed-download layout,
 * sets the given title, wires two buttons to one listener and wraps the layout in a dialog with
 * the close theme. The ignore button only dismisses; the go button first opens a new download
 * panel with the builder's context and then dismisses. When the context is not an Activity, create
 * also changes the window type before returning.
 */
package com.tencent.qqgamemi.plugin.sweeper.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqgamemi.plugin.support.v6.app.FloatPanel;
import com.tencent.qqgamemi.plugin.sweeper.R;

public class DownloadFailedNotifyDialog extends Dialog {
	
	private static final String TAG = "DownloadFailedNotifyDialog";
	
	public DownloadFailedNotifyDialog(Context context, int theme) {
        super(context, theme);
    }

    public DownloadFailedNotifyDialog(Context context) {
        super(context);
	}

    public static class Builder {
        DownloadFailedNotifyDialog dialog = null;
        View ignoreButton = null;
        View goButton = null;
        private TextView mTitleTextView = null;
        private String mTitle = null;
        private boolean canceledOnTouchOutside = false; 
        private Context context;
        
        /**
         * Both buttons share this listener, which tells them apart by reference, so it works only
         * after init has set the button fields and create has set dialog.
         */
        private View.OnClickListener listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if( v == ignoreButton ) {
					dialog.dismiss();
				}else if( v == goButton ) {
					showTmsDownloadDialog();	
					dialog.dismiss();
				}
			}
		};
        
        public Builder(Context context, String title) {
            this.context = context;
            this.mTitle = title;
        }

        public Builder setContentView(View v) {
            return this;
        }


        /**
         * Each call builds a fresh download panel, whose constructor starts its own file-size
         * query and download setup.
         */
        final  void showTmsDownloadDialog() {
		     FloatPanel tmsDownloadDialog 
		                    = new TmsDownloadDialog(context);
		     tmsDownloadDialog.show();
         }
        
        private void init(View layout) {
            ignoreButton = layout.findViewById(R.id.notify_dialog_btn_ignore);
            goButton = layout.findViewById(R.id.notify_dialog_btn_go);
            ignoreButton.setOnClickListener(listener);
            goButton.setOnClickListener(listener);
            mTitleTextView = (TextView) layout.findViewById(R.id.notify_dialog_title);
            mTitleTextView.setText(mTitle);
        }
        
        /**
         * Every call inflates a new layout and replaces the dialog field, so the listener
         * dismisses the most recently created dialog.
         */
        public DownloadFailedNotifyDialog create() {
        	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.download_apk_failed_notify_dialog, null);
            init(layout);
            dialog = new DownloadFailedNotifyDialog(context, R.style.Qmi_Close_Dialog);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // 非activity弹出按钮框，加上type为窗口置前
            if (!(context instanceof Activity)) {
                dialog.getWindow().setType(2003);
            }
            return dialog;
        }
        
        /**
         * The flag is read only inside create, so this must be called before create to affect the
         * dialog; the default false keeps outside touches from cancelling it.
         */
        public void setcanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
        }

    }
}
