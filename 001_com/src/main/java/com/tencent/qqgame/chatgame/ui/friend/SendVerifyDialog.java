/*
 * Alert dialog for writing the verification message sent with a friend request. It prefills the
 * message last saved in preferences for the current uin, or else a resource greeting plus the
 * given name. On OK it may save the edited text and substitutes a fixed request text when the
 * input is blank. It then calls addFriendWithMsg with what 9527, so the reply reaches the given
 * handler. Cancel only hides the keyboard and dismisses.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.BaseAlertDialog;
import com.tencent.component.ui.widget.ExtendEditText;
import com.tencent.qqgame.chatgame.utils.PreferenceUtil;

public class SendVerifyDialog extends BaseAlertDialog implements View.OnClickListener {
	private String sourceTag;
	private Button cancelButton;
	private Button okButton;
	private ExtendEditText messageInput;
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private String friendName;
	/**
	 * Text shown at open: the stored message, or the built default greeting.
	 */
	private String savedMessage;
	/**
	 * True only when nothing was stored and the default greeting was built. It enables select-all
	 * at open and saving on OK.
	 */
	private boolean useSavedMessage;
	private Handler resultHandler;
	private long uin;
	private Context context3;

	public SendVerifyDialog(Context context2, long uin, String friendName, Handler resultHandler, String source) {
		super(context2);
		setSoftInputAdjust(true);

		// A null name becomes empty, so the greeting concatenation and the length check in
		// initialize work.
		if (friendName == null) {
			friendName = "";
		}
		this.context3 = context2;
		this.uin = uin;
		this.friendName = friendName;
		this.sourceTag = source;
		savedMessage = loadSavedMessage();
		this.resultHandler = resultHandler;
		// For example, with nothing stored and the name Ann, the prefill is the greeting resource
		// text followed by Ann, and useSavedMessage becomes true.
		if (savedMessage == null) {
			savedMessage = this.context3.getResources().getString(R.string.chatplug_add_friend_iam) + friendName;
			useSavedMessage = true;
		}
		initialize(context2);
	}

	private void initialize(Context context2) {
		setContentView(R.layout.chatplug_dialog_friend_confirm);
		setTitle(context3.getResources().getString(R.string.chatplug_add_friend_needconfirm));

		cancelButton = (Button) findViewById(R.id.AlertButtonCancelSubmit);
		okButton = (Button) findViewById(R.id.AlertButtonOKSubmit);
		messageInput = (ExtendEditText) findViewById(R.id.confirm_friend_input);
		messageInput.setText(savedMessage);
		// For a default greeting with a name, the whole text is selected so typing replaces it.
		// Otherwise the dialog takes the system-alert window type and turns soft-input adjust off.
		if (useSavedMessage && friendName.length() > 0) {
			Editable editable = messageInput.getText();
			Selection.setSelection(editable, 0, editable.length());
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		} else {
			((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(
					displayMetrics);
			getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			setSoftInputAdjust(false);
		}
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Cancel hides the keyboard before dismissing so the keyboard does not outlive the dialog.
		if (id == R.id.AlertButtonCancelSubmit) {
			attachContentView();
			dismiss();
		} else if (id == R.id.AlertButtonOKSubmit) {
			attachContentView();
			String inputMessage = messageInput.getText().toString();
			// Saves only edits of the default greeting. Say the default is edited to "hello": it
			// is stored, the next dialog loads "hello" with useSavedMessage false, and later edits
			// are no longer saved.
			if (useSavedMessage && inputMessage != null && inputMessage.length() > 0 && !savedMessage.equals(inputMessage)) {
				saveVerifyMessage(inputMessage);
			}
			// Checked after saving, so whitespace-only input is never stored but is sent as the
			// fixed request text.
			if (inputMessage == null || inputMessage.trim().length() == 0) {
				inputMessage = "对方请求添加你为好友";
			}
			// The reply arrives on resultHandler as what 9527; sourceTag is passed through and may
			// be null.
			DataModel.getInstance(context3).addFriendWithMsg(resultHandler, 9527, uin, inputMessage, this.sourceTag);
			dismiss();
		}
	}

	/**
	 * Hides the soft keyboard for the input field; both buttons call it before dismissing.
	 */
	public void attachContentView() {
		InputMethodManager imm = (InputMethodManager) context3.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
	}

	/**
	 * Stores the text in the current uin's preference file under a fixed key; commit writes
	 * synchronously.
	 */
	public void saveVerifyMessage(String content) {
		SharedPreferences pref = PreferenceUtil.getPreferences(getContext(), PluginConstant.getUin(),
				"PREF_ADDFRIEND_VERIFY_MSG");
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("ADDFRIEND_VERIFY_MSG", content);
		editor.commit();
	}

	/**
	 * Returns null when nothing is stored, which makes the constructor build the default greeting.
	 */
	private String loadSavedMessage() {
		SharedPreferences pref = PreferenceUtil.getPreferences(getContext(), PluginConstant.getUin(),
				"PREF_ADDFRIEND_VERIFY_MSG");
		return pref.getString("ADDFRIEND_VERIFY_MSG", null);
	}
}
