/*
 * Builds a donation dialog that shows the user's amount and the total amount, with a money input
 * and cancel and confirm buttons. The layout is built in the constructor. The confirm button goes
 * to a separate listener that holds this dialog, while cancel and taps on the input are handled in
 * onClick, which reports each action through ReportAgent.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.ui.BaseAlertDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.ContributeLayoutInterface;
import com.tencent.qqgame.chatgame.utils.Util;

public class DonateDialog extends BaseAlertDialog implements View.OnClickListener {

	ContributeLayoutInterface contributeLayout;

	private TextView myMoneyView;
	private TextView totalMoneyView;
	private Button cancelButton;
	private Button okButton;
	String myMoney;
	private String totalMoney;

	Context context;
	EditText donateMoneyInput;
	public DisplayMetrics metrics = new DisplayMetrics();

	public DonateDialog(Context paramContext, String myMoney, String totalMoney,
                        ContributeLayoutInterface contributeLayout) {
		super(paramContext);
		this.myMoney = myMoney;
		this.contributeLayout = contributeLayout;
		this.totalMoney = totalMoney;
		this.context = paramContext;
		initView(paramContext);
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
	}

	/**
	 * This runs inside the constructor, so every view is found and filled before the dialog is
	 * shown. It also fills metrics from the default display.
	 */
	private void initView(Context paramContext) {
		setContentView(R.layout.chatplug_dialog_donate);

		donateMoneyInput = (EditText) findViewById(R.id.donate_money);
		donateMoneyInput.setOnClickListener(this);

		totalMoneyView = (TextView) findViewById(R.id.total_money);
		totalMoneyView.setText(this.totalMoney);

		myMoneyView = (TextView) findViewById(R.id.my_money);

		cancelButton = (Button) findViewById(R.id.AlertButtonCancelSubmit);
		myMoneyView.setText(myMoney);
		cancelButton.setOnClickListener(this);

		okButton = (Button) findViewById(R.id.AlertButtonOKSubmit);
		okButton.setOnClickListener(new DonateConfirmClickListener(this));

		myMoneyView.setText(myMoney + "");
		totalMoneyView.setText(totalMoney + "");

		((WindowManager) paramContext.getSystemService("window")).getDefaultDisplay().getMetrics(this.metrics);
		// Type 2 is WindowManager.LayoutParams.TYPE_APPLICATION and 2003 is TYPE_SYSTEM_ALERT;
		// which one is used depends on Util.isEnabled().
		Window localWindow = getWindow();
		if (Util.isEnabled())
			localWindow.setType(2);
		else
			localWindow.setType(2003);

		setSoftInputAdjust(true);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View paramView) {
		int i = paramView.getId();
		// Cancel reports its action and then dismisses the dialog. A tap on the money input only
		// reports and leaves the dialog open.
		if (i == R.id.AlertButtonCancelSubmit) {
			ReportAgent.reportNewDopAction(this.contributeLayout.getContributorAvatar(), this.contributeLayout
					.getContributorName(), "05", 3, "200", "");
			dismiss();
		} else if (i == R.id.donate_money) {
			ReportAgent.reportNewDopAction(this.contributeLayout.getContributorAvatar(), this.contributeLayout
					.getContributorName(), "03", 1, "200", "");
		}
	}

	/**
	 * Returns true only when the whole string parses as an int. "12" passes, while "12.5", "",
	 * null and "3000000000" fail because parseInt throws and the catch turns that into false.
	 */
	boolean isNumeric(String s) {
		boolean flag;
		try {
			Integer.parseInt(s);
			flag = true;
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

}
