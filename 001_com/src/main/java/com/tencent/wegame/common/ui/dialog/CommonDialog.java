/*
 * Standardised dialog whose builder-style setters fill in the title, message and two buttons of a
 * content layout holding the standard android title, message, button1 and button2 ids. The window
 * setters only record values, which onCreate later copies into the window's layout params. Button
 * clicks dismiss the dialog first, then report BUTTON_POSITIVE or BUTTON_NEGATIVE to the caller's
 * listener. Every touch is also passed to an XGather monitor. A subclass can bind a ListView so
 * that addData can append text rows to it.
 */
package com.tencent.wegame.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.wegame.common.R;
import com.tencent.xrecom.xgather.XGather;

/**
 * 定义一个在结构和UI界面层面标准化的dialog
 */
public class CommonDialog extends Dialog {

	/**
	 * How much the area behind the window is darkened, copied to dimAmount in
	 * setupWindowAttributes, where 1 is full darkening and 0 is none.
	 */
	private float mWindowDimAmount = 0.5f;
	private int mWindowGravity = Gravity.CENTER;
	/**
	 * Offsets from the position chosen by gravity; both start at 0.
	 */
	private int mWindowX;
	private int mWindowY;
	/**
	 * WRAP_CONTENT by default, so the window takes the size of its content unless setWidth or
	 * setHeight change it.
	 */
	private int mWindowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int mWindowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
	/**
	 * These three flags feed FLAG_NOT_TOUCHABLE, FLAG_NOT_FOCUSABLE (both inverted) and
	 * FLAG_WATCH_OUTSIDE_TOUCH in setupWindowAttributes.
	 */
	private boolean mWindowTouchable = true;
	private boolean mWindowFocusable = true;
	private boolean mWindowTouchableOutside = false;
	/**
	 * Stays null until a subclass calls bindList, and addData does nothing while it is null.
	 */
	private ListView mListView;

	public CommonDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	public CommonDialog(Context context) {
		this(context, R.style.common_dialog);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The touch is reported before normal dispatch, so the monitor sees every event, including
		// ones the dialog then consumes.
		XGather.getInstance().getMonitor().dispatchDialogTouch(this, ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Writes straight into the view with android.R.id.title instead of using Dialog's own
		// title handling, so the content must already hold that TextView or this throws
		// NullPointerException.
		TextView tv_title = (TextView) this.findViewById(android.R.id.title);
		tv_title.setText(title);
	}

	public CommonDialog setMessage(CharSequence message) {
		//设置提示信息
		TextView content = (TextView) this.findViewById(android.R.id.message);
		content.setText(message);

		return this;
	}

	public CommonDialog setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
		// Delegates with a fixed default text colour.
		return setPositiveButton(text, 0xFF333333, listener);
	}

	public CommonDialog setPositiveButton(CharSequence text, int color, final DialogInterface.OnClickListener listener) {
		Button positiveButton = (Button) this.findViewById(android.R.id.button1);
		// Forces the button visible, so if the layout starts it hidden it appears only after one
		// of these setters is called.
		positiveButton.setVisibility(View.VISIBLE);
		positiveButton.setText(text);
		positiveButton.setTextColor(color);
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismiss runs before the listener is told, so the listener always sees an already
				// dismissed dialog.
				CommonDialog.this.dismiss();
				if (null != listener) {
					listener.onClick(CommonDialog.this, DialogInterface.BUTTON_POSITIVE);
				}
			}
		});

		return this;
	}

	public CommonDialog setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
		return setNegativeButton(text, 0xFF333333, listener);
	}

	public CommonDialog setNegativeButton(CharSequence text, int color, final DialogInterface.OnClickListener listener) {
		Button nagetiveButton = (Button) this.findViewById(android.R.id.button2);
		nagetiveButton.setVisibility(View.VISIBLE);
		nagetiveButton.setText(text);
		nagetiveButton.setTextColor(color);
		nagetiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommonDialog.this.dismiss();
				if (null != listener) {
					listener.onClick(CommonDialog.this, DialogInterface.BUTTON_NEGATIVE);
				}
			}
		});

		return this;
	}
	
	/**
	 * 设置 gravity
	 * @param gravity :
	 */
	public void setGravity(int gravity) {
		// Like the other window setters this only stores the value; it reaches the window when
		// onCreate runs, so it must be called before the dialog is first created or shown.
		mWindowGravity = gravity;
	}
	
	/**
	 * 设置窗口所在的位置
	 * @param x :
	 * @param y :
	 */
	public void setPosition(int x, int y) {
		mWindowX = x;
		mWindowY = y;
	}
	
	/**
	 * 设置窗口宽度
	 * @param width :
	 */
	public void setWidth(int width) {
		mWindowWidth = width;
	}
	
	/**
	 * 设置窗口高度
	 * @param height :
	 */
	public void setHeight(int height) {
		mWindowHeight = height;
	}
	
	/**
	 * 设置窗口暗度
	 * @param dimamount :
	 */
	public void setDimAcount(float dimamount) {
		mWindowDimAmount = dimamount;
	}
	
	/**
	 * 是否能获得焦点
	 * @param focusable :
	 */
	public void setFocusable(boolean focusable) {
		mWindowFocusable = focusable;
	}
	
	/**
	 * 是否能触摸
	 * @param touchable :
	 */
	public void setTouchable(boolean touchable) {
		mWindowTouchable = touchable;
	}
	
	/**
	 * 是否能对窗口外的事件做出响应
	 * @param touchableoutside :
	 */
	public void setTouchableOutside(boolean touchableoutside) {
		mWindowTouchableOutside = touchableoutside;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after super.onCreate, when the window exists; values changed after this point are
		// never re-applied.
		setupWindowAttributes();
	}

	private void setupWindowAttributes() {
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.gravity = mWindowGravity;
		attributes.x = mWindowX;
		attributes.y = mWindowY;
		attributes.width = mWindowWidth;
		attributes.height = mWindowHeight;
		attributes.dimAmount = mWindowDimAmount;
		
		// Focusable and touchable are negated because the window flags state the opposite,
		// NOT_FOCUSABLE and NOT_TOUCHABLE.
		attributes.flags = setBit(attributes.flags, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, !mWindowFocusable);
		attributes.flags = setBit(attributes.flags, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, !mWindowTouchable);
		attributes.flags = setBit(attributes.flags, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, mWindowTouchableOutside);
		getWindow().setAttributes(attributes);
	}
	
	private int setBit(int flags, int flag, boolean value) {
		// Sets or clears the bits of one mask and leaves the others intact; for example flags
		// 0b1010, flag 0b0010 and value false give 0b1000.
		return value ? flags | flag : flags & ~flag;
	}

	protected void bindList(ListView listView) {
		mListView = listView;
	}

	/**
	 * 数据list view中添加数据项目
	 * @param text 文字
	 */
	public void addData(CharSequence text) {
		// A null list, or null or empty text, is ignored without notice.
		if(null == mListView || TextUtils.isEmpty(text)) {
			return;
		}
		
		ListAdapter adapter = mListView.getAdapter();
		Class<ExpandableArrayAdapter> adapterClazz = ExpandableArrayAdapter.class;
		// Only an ExpandableArrayAdapter is grown, because its backing list accepts add; any other
		// adapter is left untouched.
		if (adapterClazz.isInstance(adapter)) {
			ExpandableArrayAdapter expandableArrayAdapter = (ExpandableArrayAdapter) adapter;
			// The item type is checked on the first entry, so an empty list, or one whose first
			// item is not text, never receives data.
			if (expandableArrayAdapter.getCount() > 0) {
				Object item = expandableArrayAdapter.getItem(0);
				if (item instanceof CharSequence) {
					expandableArrayAdapter.add(text);
					// ArrayAdapter.add normally notifies by itself; this call also refreshes the
					// list if setNotifyOnChange(false) was set.
					expandableArrayAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
