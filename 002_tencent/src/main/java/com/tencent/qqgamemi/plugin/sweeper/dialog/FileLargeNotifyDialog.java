/*
 * Warning dialog whose builder inflates the network notice layout, wires its two buttons and
 * reports the choice to a caller-supplied handler instead of acting itself. The ignore button
 * sends message 3 and the go button message 2, each followed by dismissing the dialog.
 * TmsDownloadDialog passes its event handler, which treats 2 as starting the download and 3 as
 * deleting the task and closing.
 */
package com.tencent.qqgamemi.plugin.sweeper.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqgamemi.plugin.sweeper.R;

public class FileLargeNotifyDialog extends Dialog {

    /**日志TAG标识**/
    private static final String TAG = FileLargeNotifyDialog.class.getSimpleName();

    public FileLargeNotifyDialog(Context context, int theme) {
        super(context, theme);
    }

    public FileLargeNotifyDialog(Context context) {
        super(context);
	}

    public static class Builder {
        FileLargeNotifyDialog dialog = null;
        View ignoreButton = null;
        View goButton = null;
        private boolean canceledOnTouchOutside = false; 
        private Context context;
        Handler mHandler = null;
        /**
         * The message is sent before dismissing and is handled later on the handler's looper,
         * after the dialog is gone; a null handler given to the builder fails here on the first
         * click.
         */
        private View.OnClickListener listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if( v == ignoreButton ) {
				    mHandler.sendEmptyMessage(3);
					dialog.dismiss();
				}else if( v == goButton ) {
					mHandler.sendEmptyMessage(2);
					dialog.dismiss();
				}
			}
		};
        
        /**
         * The handler is stored as given and not checked; it is used only when a button is
         * clicked.
         */
        public Builder(Context context, Handler handler) {
            this.context = context;
            this.mHandler = handler;
        }

        public Builder setContentView(View v) {
            return this;
        }

        private void init(View layout) {
            ignoreButton = layout.findViewById(R.id.notify_dialog_btn_ignore);
            goButton = layout.findViewById(R.id.notify_dialog_btn_go);
            ignoreButton.setOnClickListener(listener);
            goButton.setOnClickListener(listener);
        }
        
        public FileLargeNotifyDialog create() {
        	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.network_type_notify_dialog, null);
            init(layout);
            dialog = new FileLargeNotifyDialog(context, R.style.Qmi_Close_Dialog);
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
         * Must be called before create, the only place this flag is read.
         */
        public void setcanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
        }

    }
}
