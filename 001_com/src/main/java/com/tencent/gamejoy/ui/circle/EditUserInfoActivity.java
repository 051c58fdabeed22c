/*
 * Edits one profile field chosen by the integer type passed at launch: types 0, 4 and 5 share a
 * single-line input of at most 20 characters, 1 uses a 25-character mood box, 2 uses a pair of
 * gender rows, and 3 gets no field-specific setup. The title bar's save action and the gender rows
 * feed saveValue, which turns the text into the request for that type and sends it with handler as
 * the reply target. showConfirmDialog closes out a save with a single-button dialog. titlebar3 is
 * filled in ensureTitlebar and must be set before onCreate reads it.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;

import java.util.HashMap;

public class EditUserInfoActivity extends TActivity implements View.OnClickListener {
    String title;

    EditText inputEditText;
    EditText moodEditText;
    int type;
    QQGameTitlebar titlebar3;
    ImageView deleteButton;

    /**
     * Keeps the account name sent by the last type 5 save.
     */
    String pendingText;

    long uin = 0;

    TextView counterView;
    /**
     * Gender codes sent in the request; the labels below are matched against the hint to
     * pre-select a gender row.
     */
    private final String maleValue = "0";
    private final String femaleValue = "1";
    private final String maleLabel = "男";
    private final String femaleLabel = "女";

    /**
     * Null at start; saveValue checks it before every write into it.
     */
    BusinessUserInfo userInfo = null;
    Handler handler = new EditUserInfoHandler(this);

    private TextWatcher nameWatcher = new ClearButtonTextWatcher(this);
    private TextWatcher moodWatcher = new MoodTextWatcher(this);

    /**
     * Hides the loading state before the dialog; a null msg leaves the default message of
     * Configuration in place, and the button listener receives isSaveSuccess.
     */
    void showConfirmDialog(String msg, boolean isSaveSuccess) {
        hideLoading();
        AlertDialogCustom.Configuration conf = new AlertDialogCustom.Configuration();
        if (msg != null) {
            conf.message = msg;
        }
        AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, conf);
        dialog.showSingleButton(new DialogDismissClickListener(this, dialog, isSaveSuccess));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.me_edit_personinfo);

        // Read without a null check, so the activity must be started with extras, as start always
        // does.
        Bundle bd = getIntent().getExtras();

        String hint = bd.getString("hint_key");
        if (hint == null) {
            hint = "";
        }
        this.type = bd.getInt("type_key");

        this.title = bd.getString("title_key");
        if (this.title == null) {
            this.title = "";
        }
        // titlebar3 must already have been set by ensureTitlebar, or this call fails on null.
        this.titlebar3.getTitleTextView().setText(this.title);
        this.uin = bd.getLong("uin_key");

        this.counterView = ((TextView) findViewById(R.id.me_mood_edit_input_couter));

        View moodLaytout = findViewById(R.id.me_userinfo_mood_container);
        View layout = findViewById(R.id.me_change_userinfo_edittext);
        LinearLayout genderLayout = (LinearLayout) findViewById(R.id.me_change_personinfo_gender);

        // For types 0, 1 and 2 only the matching layout is made visible; type 3 and any other
        // value change none of them.
        switch (this.type) {
            case 0:
            case 4:
            case 5:
                layout.setVisibility(View.VISIBLE);
                genderLayout.setVisibility(View.GONE);
                moodLaytout.setVisibility(View.GONE);
                this.inputEditText = ((EditText) findViewById(R.id.me_edit_Input));

                // Type 5 also shows the two account tips; type 0 instead gets a 20 px right margin
                // on the input.
                if (this.type == 5) {
                    findViewById(R.id.setting_account_tips1).setVisibility(View.VISIBLE);
                    findViewById(R.id.setting_account_tips2).setVisibility(View.VISIBLE);

                    this.inputEditText.setSingleLine(true);
                } else if (this.type == 0) {
                    ((ViewGroup.MarginLayoutParams) this.inputEditText.getLayoutParams()).rightMargin = 20;
                }

                this.deleteButton = ((ImageView) findViewById(R.id.me_edit_delete));
                this.deleteButton.setOnClickListener(new ClearTextClickListener(this));

                this.inputEditText.setSingleLine(true);
                // TextView applies filters in setText as well, so a hint longer than 20 characters
                // is cut to 20 below.
                this.inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                // The watcher is attached before setText, so it also sees the initial hint.
                this.inputEditText.addTextChangedListener(this.nameWatcher);
                this.inputEditText.setText(hint);
                this.inputEditText.requestFocus();
                // Posted 200 ms later on handler, after focus and the initial text are in place.
                this.handler.postDelayed(new DelayedFieldCheckRunnable(this), 200L);

                // A view holds only one click listener, so this replaces the
                // ClearTextClickListener set above and taps reach onClick, which empties
                // inputEditText.
                findViewById(R.id.me_edit_delete).setOnClickListener(this);

                break;
            case 1:
                layout.setVisibility(View.GONE);
                genderLayout.setVisibility(View.GONE);
                moodLaytout.setVisibility(View.VISIBLE);
                this.moodEditText = ((EditText) findViewById(R.id.me_mood_edit_Input));
                this.moodEditText.addTextChangedListener(this.moodWatcher);
                // The 25-character limit also cuts the hint passed to setText below.
                this.moodEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});

                this.moodEditText.setText(hint);
                this.moodEditText.requestFocus();

                // Posted on the mood field's own message queue rather than on handler.
                this.moodEditText.postDelayed(new DelayedFieldUpdateRunnable(this), 200L);

                // For type 1 inputEditText stays null, so onClick ignores taps on the delete icon.
                findViewById(R.id.me_edit_delete).setOnClickListener(this);

                break;
            case 2:
                // Gender is saved as soon as a row is tapped, so the title bar's save icon and
                // text are hidden.
                this.titlebar3.getRightImageView().setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                moodLaytout.setVisibility(View.GONE);
                genderLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.me_change_gender_mail).setOnClickListener(this);
                findViewById(R.id.me_change_gender_femail).setOnClickListener(this);
                // The hint holds the current gender label; a match marks that row as selected, and
                // any other text leaves both rows unmarked.
                if (hint.equals(this.maleLabel)) {
                    findViewById(R.id.me_mail_selected).setVisibility(View.VISIBLE);
                } else if (hint.equals(this.femaleLabel)) {
                    findViewById(R.id.me_femail_selected).setVisibility(View.VISIBLE);
                }
                this.titlebar3.getRightTextView().setVisibility(View.GONE);
                break;
            case 3:
        }

        setGestureEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.type == 5)
            MainLogicCtrl.statics.reportEvent(263);
        if (this.type == 4)
            MainLogicCtrl.statics.reportEvent(281);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_edit_delete:
                if (this.inputEditText != null) {
                    this.inputEditText.setText(null);
                }
                break;
            case R.id.me_change_gender_mail:
                // Loads the own profile with no reply handler, lets saveValue write gender 0 into
                // it and send the request, then stores and pushes the changed object before
                // closing.
                this.userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
                saveValue("0");
                MainLogicCtrl.userInfoService.saveUserInfo(this.userInfo);
                MainLogicCtrl.userInfoService.updateUserInfo(this.userInfo);
                finish();
                break;
            case R.id.me_change_gender_femail:
                // Same path as the male row, with code 1.
                this.userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
                saveValue("1");
                MainLogicCtrl.userInfoService.saveUserInfo(this.userInfo);
                MainLogicCtrl.userInfoService.updateUserInfo(this.userInfo);

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void ensureTitlebar() {
        super.ensureTitlebar();
        this.titlebar3 = getTitlebar();

        this.titlebar3.getRightTextView().setText(R.string.save);
        // The whole right layout of the title bar acts as the save button.
        this.titlebar3.getRightLayout().setOnClickListener(new EditUserInfoSaveClickListener(this));
    }

    @Override
    public void finish() {
        // Hides the keyboard for whichever of the two fields exists; toggleSoftInput skips a null
        // field.
        toggleSoftInput(this.inputEditText, false);
        toggleSoftInput(this.moodEditText, false);
        super.finish();
    }

    @Override
    protected TActivity.ToolbarStyle getToolbarStyle() {
        return TActivity.ToolbarStyle.SUB_ACTIVITY_TEXTMENU;
    }

    /**
     * Builds the request for the current type: 0 sends key 1 with the nickname, 1 the mood text, 2
     * key 2 with the gender code, 4 a friend lookup by name, and 5 the account name; type 3 sends
     * nothing.
     */
    public void saveValue(String value) {
        HashMap items;
        Integer genderValue;
        switch (this.type) {
            case 0:
                items = new HashMap(1);
                items.put(Integer.valueOf(1), value);
                // The local profile is updated only when one is loaded, but the request is sent
                // either way.
                if (this.userInfo != null) {
                    this.userInfo.setNickName(value);
                }
                MainLogicCtrl.protocolSend.setUserInfo(this.handler, items);
                break;
            case 1:
                if (this.userInfo != null) {
                    if (value != null) {
                        // Trims and then removes every newline, so "  hi\nthere " becomes
                        // "hithere"; this cleaning runs only when userInfo is set, and otherwise
                        // the text is sent unchanged.
                        value = value.trim().replaceAll("\n", "");
                    }
                    this.userInfo.setFeeling(value);
                }

                MainLogicCtrl.protocolSend.setMood(this.handler, value);
                break;
            case 2:
                if (value != null) {
                    // Anything but "0" maps to 1: "0" gives 0, and "1" or "x" give 1; a null value
                    // sends nothing.
                    genderValue = Integer.valueOf(value.toString().equals("0") ? 0 : 1);
                    items = new HashMap(1);
                    items.put(Integer.valueOf(2), genderValue.toString());
                    if (this.userInfo != null) {
                        this.userInfo.setGender(genderValue.intValue());
                    }
                    MainLogicCtrl.protocolSend.setUserInfo(this.handler, items);
                }
                break;
            case 4:
                // Needs a loaded profile for its uin; with userInfo null no request is made.
                if (this.userInfo != null) {
                    MainLogicCtrl.friendManager.requestFriendByName(this.userInfo.getUin(), value, this.handler);
                }
                break;
            case 5:
                this.pendingText = value;
                MainLogicCtrl.protocolSend.setSybAccountName(this.handler, value);
        }
    }

    void toggleSoftInput(EditText editText, boolean isOpen) {
        if (editText != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (isOpen) {
                // Flag 2 is InputMethodManager.SHOW_FORCED.
                inputMethodManager.showSoftInput(editText, 2);
            } else {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Does nothing for a null context; every extra that onCreate reads is written here.
     */
    public static void start(Context context, String hintStr, int type, String title, long uin) {
        if (context != null) {
            Intent intent = new Intent(context, EditUserInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("hint_key", hintStr);
            bundle.putInt("type_key", type);
            bundle.putString("title_key", title);
            bundle.putLong("uin_key", uin);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
