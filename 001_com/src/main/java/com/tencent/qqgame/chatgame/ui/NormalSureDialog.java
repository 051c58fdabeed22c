/*
 * Two-button confirmation dialog whose layout, buttons and window type are all set up in the
 * constructor, so the chained setters can change text, title visibility and colors before show.
 * Either button runs its listener, if one is set, and then dismisses the dialog.
 */
package com.tencent.qqgame.chatgame.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;

/**
 * 通用的二选项确认弹窗
 * 
 */
public class NormalSureDialog extends BaseAlertDialog implements
		View.OnClickListener
{

	private Button okButton;
	private Button cancelButton;
	private Context context2;
	private View.OnClickListener okListener;
	private View.OnClickListener cancelListener;
	private DisplayMetrics metrics3 = new DisplayMetrics();

	public NormalSureDialog(Context context)
	{
		super(context);
		setSoftInputAdjust(true);
		this.context2 = context;
		// initialize runs here rather than in onCreate, so findViewById in the setters works right
		// after construction.
		initialize(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	public NormalSureDialog setContent(String content)
	{
		// 设置文本内容

		((TextView) findViewById(R.id.dialog_content)).setText(content);
		return this;
	}

	public NormalSureDialog setContent(int content)
	{
		// 设置文本内容

		((TextView) findViewById(R.id.dialog_content)).setText(content);
		return this;
	}

	public NormalSureDialog setOkListener(View.OnClickListener okListener)
	{
		this.okListener = okListener;
		return this;
	}

	public NormalSureDialog setOkText(int okText)
	{
		// okButton is already bound by the constructor. okText is a string resource id.
		this.okButton.setText(okText);
		return this;
	}

	public NormalSureDialog setTitleVisible(boolean visible)
	{
		if (visible)
		{
			this.findViewById(R.id.titile_layout).setVisibility(View.VISIBLE);
		}
		else
		{
			this.findViewById(R.id.titile_layout).setVisibility(View.GONE);
		}
		return this;
	}

	public NormalSureDialog setOkHighlight(boolean highLight)
	{
		// When highlighted the text is opaque red; otherwise it is dark grey.
		if (highLight)
			okButton.setTextColor(0xFFFF4948);
		else
			okButton.setTextColor(0xFF3D3D3D);
		return this;
	}

	private void initialize(Context context)
	{
		setContentView(R.layout.chatplug_dialog_quit_confirm);

		// The default title comes from a string resource, and setTitleVisible can hide its layout.
		this.setTitle(context2.getResources().getString(
				R.string.chatplug_groupchat_delete_quit));
		cancelButton = (Button) findViewById(R.id.AlertButtonCancelSubmit);
		okButton = (Button) findViewById(R.id.AlertButtonOKSubmit);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics3);

		// The system alert window type lets the dialog appear above other windows without an
		// owning activity.
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

		setSoftInputAdjust(false);
	}

	@Override
	protected void onStop()
	{
		super.onStop();

	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		// Cancel and OK both dismiss after calling the optional listener, so a listener does not
		// need to close the dialog itself.
		if (id == R.id.AlertButtonCancelSubmit)
		{
			if (cancelListener != null)
				cancelListener.onClick(v);
			dismiss();
		}
		else if (id == R.id.AlertButtonOKSubmit)
		{
			if (okListener != null)
				okListener.onClick(v);
			dismiss();
		}
	}

}
