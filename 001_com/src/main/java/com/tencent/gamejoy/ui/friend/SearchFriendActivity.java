/*
 * Finds a user by account. The search button sends the typed text through protocolSend.searchUser
 * with this activity's Handler, and replies come back to handleMessage. There the loading state
 * ends, the button is re-enabled, and the code opens the found user's person center page or shows
 * a no-result dialog or an error toast. Input equal to the own account or ownQQ is refused before
 * any request. Two further entries start the Wx friend and Qq group flows through their own
 * listeners, and messages 8700 and 8701 show and end loading around a Wx token result.
 */
package com.tencent.gamejoy.ui.friend;

import TelreZo.TBodySearchUserInfoResp;
import TelreZo.TSimpleUserInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.tencent.component.ui.widget.ExtendEditText;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

import java.util.ArrayList;

import belsaren.wxlogin.WXAcessToken;
import belsaren.wxlogin.WXErr;

public class SearchFriendActivity extends TActivity implements Handler.Callback,
		TextWatcher, View.OnClickListener {
	/**
	 * Created in onCreate with this activity as callback and passed to searchUser, so search
	 * replies arrive in handleMessage.
	 */
	private Handler handler;
	private Button searchButton;
	private ImageView clearButton;
	private ExtendEditText inputEdit;
	private String ownAccount;
	private String ownQQ;
	private View wxFriendView;
	private View qqGroupView;
	/**
	 * Read only when message 8701 carries a WXAcessToken; RecWxFriendActivity opens only if this
	 * is true.
	 */
	private boolean wxBound = false;
	private boolean qqBound = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler(this);
		setContentView(R.layout.activity_search_friend);
		setTitleRes(R.string.friend_recommend_title);

		searchButton = (Button) findViewById(R.id.friend_search_bar_search_btn);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(this);
		inputEdit = (ExtendEditText) findViewById(R.id.friend_search_bar_input);
		inputEdit.addTextChangedListener(this);
		inputEdit.setHint(R.string.search_friend_by_qq_hint);
		inputEdit.requestFocus();
		clearButton = (ImageView) findViewById(R.id.friend_search_bar_clear);
		clearButton.setOnClickListener(this);

		// Both own ids are read once, here, so isOwnAccount compares against the values present
		// when the screen was created.
		ownAccount = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null).getAccount();
		// The uin is turned into its decimal string so it can be compared directly with the raw
		// text typed into the box.
		ownQQ = String.valueOf(MainLogicCtrl.sybLoginManager.getCurrentUserInfo().getQQUin());

		wxFriendView = findViewById(R.id.addfriend_wxfriend);
		qqGroupView = findViewById(R.id.addfriend_qqgroup);
		wxFriendView.setOnClickListener(new SearchWxFriendClickListener(this));
		qqGroupView.setOnClickListener(new SearchQqFriendClickListener(this));
	}
	
	
	/**
	 * Shows a two-button dialog about binding a Qq account. Cancel goes to
	 * CancelBindDialogListener and OK to BindAccountTypeTwoListener, each built with this activity
	 * and the dialog.
	 */
	final void showBindQqDialog() {
		final AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
		config.title = "尚未绑定QQ号";
		config.message = "添加QQ好友需要先绑定QQ账号。";
		// Both bind dialogs take their button labels from the dialog_bindwx strings.
		config.cancelButtonResIds[0] = R.string.dialog_bindwx_cancel;
		config.okButtonResIds[0] = R.string.dialog_bindwx_ok;

		final AlertDialogCustom dialog = new AlertDialogCustom(this,
				R.style.dialog, config);
		dialog.showDoubleButton(new CancelBindDialogListener(this, dialog),
				new BindAccountTypeTwoListener(this, dialog));
		dialog.show();
	}
	
	
	/**
	 * Same shape as showBindQqDialog, but for Wx: cancel uses CancelSearchDialogListener and OK
	 * uses BindAccountTypeOneListener.
	 */
	final void showBindWxDialog() {
		AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
		config.title = "尚未绑定微信号";
		config.message = "添加微信好友需要先绑定微信账号。";
		config.cancelButtonResIds[0] = R.string.dialog_bindwx_cancel;
		config.okButtonResIds[0] = R.string.dialog_bindwx_ok;
		AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, config);
		dialog.showDoubleButton(new CancelSearchDialogListener(this, dialog), new BindAccountTypeOneListener(this, dialog));
		dialog.show();
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainLogicCtrl.statics.reportEvent(228);
	}
	
	@Override
	public String hasBaseApplication() {
		return "1058";
	}

	/**
	 * Branches on the number of results. A null or empty list shows the no-result dialog, and
	 * exactly one result opens that user's person center page and reports event 2005. Two or more
	 * results do nothing here; for example, a list of 3 users shows nothing.
	 */
	private void showSearchResult(ArrayList userInfos) {
		int size = 0;
		if (userInfos != null) {
			size = userInfos.size();
		}
		if (size == 0) {
			UIToolsAssitant.dialogHelper.showMessageDialog(this,
					R.string.friend_search_no_result, null,
					R.string.friend_search_no_result_title);
		} else if (size == 1) {
			TSimpleUserInfo simpleUserInfo = (TSimpleUserInfo) userInfos.get(0);
			// A null element at index 0 is skipped without any message.
			if (simpleUserInfo != null) {
				PersonCenterActivity.start(this, simpleUserInfo.uin, null);
				MainLogicCtrl.statics.reportEventWithValue(2005, 1);
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Messages that arrive after the activity began finishing or was destroyed are dropped, so
		// no dialog or view is touched on a closed screen. Every path returns false.
		if (isFinishing()||destroyed) {
			return false;
		}
		switch (msg.what) {
		// Search reply: a null response is passed on as a null list, which shows the no-result
		// dialog.
		case 6184: {
			hideLoading();
			// Undoes the setEnabled(false) from onClick so another search can be sent.
			searchButton.setEnabled(true);
			TBodySearchUserInfoResp response = (TBodySearchUserInfoResp) msg.obj;
			showSearchResult(response != null ? response.userInfos : null);
		}
			break;
			
		case 8700:{
			showLoading();
		}
		break;
		case 8701:{
			hideLoading();
			// Only a WXAcessToken opens RecWxFriendActivity, and only when wxBound is true. A
			// WXErr shows its errmsg, and any other obj only ends the loading state.
			if(msg.obj instanceof WXAcessToken){
				if(wxBound){
					RecWxFriendActivity.start(this);
				}
			}else if (msg.obj instanceof WXErr) {
				showToast(((WXErr)msg.obj).errmsg);
			}
		}
		break;
		// Search failure: arg1 holds the error code and obj the message text. obj must be a String
		// or null, or the cast throws.
		case 6185:
			hideLoading();
			searchButton.setEnabled(true);
			handleSearchError(msg.arg1, (String) msg.obj);
			break;
		}
		return false;
	}

	private void handleSearchError(int errcode, String errmsg) {
		// Code 405 goes down the no-result dialog path with a null list. Other codes show errmsg
		// as a toast, or nothing at all when errmsg is null or empty.
		if (errcode == 405) {
			// 搜索好友不存在的情况
			showSearchResult((ArrayList) null);
		} else if (!TextUtils.isEmpty(errmsg)) {
			showToast(errmsg);
		}
	}

	/**
	 * Exact string match against both own ids. For example, with ownQQ "10001", the input "10001"
	 * returns true, while " 10001" with a leading space and a null input both return false.
	 */
	private boolean isOwnAccount(String account) {
		return (account != null && (account.equals(ownAccount) || account
				.equals(ownQQ)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.friend_search_bar_clear: {
			inputEdit.setText("");
		}
		break;
		case R.id.friend_search_bar_search_btn: {
			// The text is sent without trimming, so input made only of spaces counts as non-empty
			// and is searched.
			String inputAccount = inputEdit.getText().toString();
			if (!TextUtils.isEmpty(inputAccount)) {
				if (isOwnAccount(inputAccount)) {
					showToastRes(R.string.search_friend_input_own);
					return;
				}
				// The button is disabled and loading is shown before the request. The 6184 and
				// 6185 handlers undo both, and afterTextChanged also re-enables the button.
				searchButton.setEnabled(false);
				showLoading();
				MainLogicCtrl.protocolSend.searchUser(handler, inputAccount);
				MainLogicCtrl.statics.reportEventWithValue(1021, 1);
				MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200",
						new String[] { "05" });
			} else {
				// Empty input shows a dialog and sends no request.
				UIToolsAssitant.dialogHelper.showMessageDialog(this,
						R.string.search_friend_input_empty, null);
			}
		}
		break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Hides the soft keyboard after super.onBackPressed has already run.
		Tools.hideSoftKeyBroad(this, inputEdit);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// nothing
	}

	@Override
	public void afterTextChanged(final Editable s) {
		// INVISIBLE keeps the clear button's space in the layout. Pressing it sets the text to "",
		// which passes through here and hides it again.
		if (TextUtils.isEmpty(s)) {
			clearButton.setVisibility(View.INVISIBLE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
		}
		// Any edit re-enables the search button, even while a search is still waiting for its
		// reply.
		searchButton.setEnabled(true);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * A null context is ignored and no activity is started.
	 */
	public static void launch(Context context) {
		if (context != null) {
			Intent intent = new Intent(context, SearchFriendActivity.class);
			context.startActivity(intent);
		}
	}

}
