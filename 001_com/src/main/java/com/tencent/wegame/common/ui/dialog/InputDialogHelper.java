/*
 * Builds a four-box channel code entry and shows it in a CommonDialog. Each EditText is chained to
 * its neighbours: typing one character enables and focuses the next box, and deleting moves focus
 * back. Boxes two to four start disabled, so input begins in the first. On confirm every box must
 * be non-blank; the trimmed parts are then joined and passed to OnGetInputCodeListener, and
 * otherwise a toast appears and the empty box takes focus. The input view is inflated once in the
 * constructor and reused by showInputDialog.
 */
package com.tencent.wegame.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.tencent.wegame.common.R;
import com.tencent.wegame.common.ui.WGToast;

public class InputDialogHelper {
	private View inputView;
	private Context context;
	private EditText edit1;
	private EditText edit2;
	private EditText edit3;
	private EditText edit4;
	
	public InputDialogHelper(Context context){
		this.context = context;
		
		inputView = LayoutInflater.from(context).inflate(R.layout.layout_input_view_gj, null);
		
		edit1 = (EditText) inputView.findViewById(R.id.edit1);
		edit2 = (EditText) inputView.findViewById(R.id.edit2);
		edit3 = (EditText) inputView.findViewById(R.id.edit3);
		edit4 = (EditText) inputView.findViewById(R.id.edit4);
		
		edit1.requestFocus();
		
		// The watchers move focus forward on input and back on deletion; null ends the chain at
		// the first and last box.
		edit1.addTextChangedListener(new MyTextWatcher(null, edit2));
		edit2.addTextChangedListener(new MyTextWatcher(edit1, edit3));
		edit3.addTextChangedListener(new MyTextWatcher(edit2, edit4));
		edit4.addTextChangedListener(new MyTextWatcher(edit3, null));
		
		
		// The key listeners handle delete pressed in a box that is already empty, since that fires
		// no text change.
		edit1.setOnKeyListener(new MyKeyListener(null, edit2));
		edit2.setOnKeyListener(new MyKeyListener(edit1, edit3));
		edit3.setOnKeyListener(new MyKeyListener(edit2, edit4));
		edit4.setOnKeyListener(new MyKeyListener(edit3, null));
		
		// Only the first box takes input at the start; later boxes are enabled one by one as the
		// previous one fills.
		edit2.setEnabled(false);
		edit3.setEnabled(false);
		edit4.setEnabled(false);		
	}
	
	public CommonDialog showInputDialog(final Context context, final OnGetInputCodeListener listener, final DialogInterface.OnClickListener clickListener){
		
		DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// Validation applies only to the positive button; any other button goes straight
				// to clickListener.
				if(which == DialogInterface.BUTTON_POSITIVE){
						String str1 = edit1.getText().toString().trim();
						String str2 = edit2.getText().toString().trim();
						String str3 = edit3.getText().toString().trim();
						String str4 = edit4.getText().toString().trim();
						
						String msg = "";
						// Boxes are checked in order, so focus lands on the first empty one;
						// returning here keeps the dialog open and skips clickListener.
						if(TextUtils.isEmpty(str1)){
							msg = "请输入完整的频道码";
							WGToast.showToast(context, msg);
							edit1.requestFocus();
							return;
						}else if(TextUtils.isEmpty(str2)){
							msg = "请输入完整的频道码";
							WGToast.showToast(context, msg);
							edit2.requestFocus();
							return;
						}else if(TextUtils.isEmpty(str3)){
							msg = "请输入完整的频道码";
							WGToast.showToast(context, msg);
							edit3.requestFocus();
							return;
						}else if(TextUtils.isEmpty(str4)){
							msg = "请输入完整的频道码";
							WGToast.showToast(context, msg);
							edit4.requestFocus();
							return;
						}
						
						// The dialog is dismissed before the code is handed over; for example,
						// parts "1", "2", "3" and "4" give "1234".
						dialog.dismiss();
						listener.onGetCode(str1 + str2 + str3 + str4);
				}
				
				// Runs for every button that gets this far, including a positive press that passed
				// validation.
				if(clickListener != null){
					clickListener.onClick(dialog, which);
				}
				
			}
		};
		
		final CommonDialog dialog = WGDialogHelper.showCustomViewDialog(context, "请输入频道码", "", inputView, true, "确认", "取消", buttonListener);

		
		// setOnClickListener replaces the positive view's existing handler, so buttonListener runs
		// directly and alone decides whether the dialog closes; a failed check leaves it open.
		dialog.findViewById(R.id.action_positive).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				buttonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
			}
		});
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			//拦截返回键,通知取消回调
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Reacting on ACTION_UP only means one back press is reported once, not on both
				// down and up.
				if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
					if (clickListener != null){
						clickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
					}
				}
				
				// Returning false leaves the back key to the dialog's default handling.
				return false;
			}
		});
		
		return dialog;

	}
	//重写edittext的削除键事件
	private class MyKeyListener implements View.OnKeyListener{
		private EditText previous; //前一个editative
		private EditText next; //后一个editative
		
		public MyKeyListener(EditText p, EditText n){
			previous = p;
			next = n;
		}
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			
			EditText edit = (EditText)v;
			// Acts only when the box is already empty and has a previous box: focus goes back, and
			// this box is disabled so it cannot be refilled out of order. Returning false still
			// lets the key reach the EditText.
			if(keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(edit.getText().toString()) && previous != null){
				previous.requestFocus();
				edit.setEnabled(false);
			}
			
			return false;
		}
	}
	
	//重写editText 的文本变化事件监听
	private class MyTextWatcher implements TextWatcher{
		private EditText previous; //前一个editative
		private EditText next; //后一个editative
		public MyTextWatcher(EditText p, EditText n){
			previous = p;
			next  = n;
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			// 重写的editText.setText，也会引起onTextChanged事件。
			//arg3 == 0代表文本被删除， arg3 ==1 代表文本被输入
			if(arg3 == 0 && previous != null){
				// arg3 is the number of characters inserted, so 0 means a deletion and 1 means one
				// typed character; inserting two or more at once matches neither branch, and focus
				// stays put.
				previous.setEnabled(true);			
				previous.requestFocus();
			}else if(arg3 == 1 && next != null){
				// The box is enabled before it is focused, because a disabled EditText cannot take
				// focus.
				next.setEnabled(true);
				next.requestFocus();
			}

		}

		@Override
		public void afterTextChanged(Editable arg0) {

		}
		
	}
	
	/**
	 * Receives the joined four-part code once every box has passed validation.
	 */
	public static interface OnGetInputCodeListener{
		public void onGetCode(String str);
	}

}
