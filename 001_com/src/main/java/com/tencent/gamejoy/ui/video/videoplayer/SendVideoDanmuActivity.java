/*
 * Shows a text box for entering a danmu, opened through start with a state that picks orientation
 * and layout. State 1 means landscape with the bottom view shown, any other non-zero value means
 * portrait, and 0 leaves the orientation as it is. onCreate reads the state, then
 * onInviteDismissed wires the keyboard listener, views, input filter, focus, a delayed runnable
 * and the send and outside-touch listeners, each built with this activity. stripLineBreaks removes
 * carriage returns and line feeds from a string.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.KeyboardListenRelativeLayout;
import com.tencent.gamejoy.ui.video.detail.EnterLengthFileter;

public class SendVideoDanmuActivity extends TActivity {

    LinearLayout danmuLayout;
    EditText contentInput;

    private View topView;

    private View bottomView;

    private int screenState = 0;

    /**
     * SendDanmuHandler is built with this activity, and the delayed ShowInputRunnable is posted
     * through it.
     */
    Handler handler = new SendDanmuHandler(this);

    InputMethodManager inputMethodManager;
    private KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener keyboardListener = new KeyboardStateListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_danmu);
        screenState = getIntent().getIntExtra("state", 0);
        if(0 != screenState){
            if (1 == screenState) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must run after setContentView, since it looks up views in the inflated layout.
        onInviteDismissed();
    }

    private void onInviteDismissed() {
        KeyboardListenRelativeLayout parent = (KeyboardListenRelativeLayout) super.findViewById(R.id.layout_parent);
        parent.setOnKeyboardStateChangedListener(keyboardListener);
        danmuLayout = (LinearLayout) super.findViewById(R.id.layout_danmu);
        topView = super.findViewById(R.id.view_top);
        bottomView = super.findViewById(R.id.view_bottom);
        // screenState was already set in onCreate, so the choice of top or bottom view follows the
        // launch state.
        updateViewVisibility();

        contentInput = (EditText) super.findViewById(R.id.tv_danmu_content);

        InputFilter[] filter = new InputFilter[1];
        // setFilters replaces any filters from the layout, so this EnterLengthFileter built with
        // 100 is the only one.
        filter[0] = new EnterLengthFileter(100);
        contentInput.setFilters(filter);

        contentInput.setText("");

        danmuLayout.setVisibility(View.VISIBLE);
        contentInput.setFocusable(true);
        contentInput.setFocusableInTouchMode(true);
        contentInput.requestFocus();
        contentInput.requestFocusFromTouch();
        // Posted 200 ms later, after focus has been requested, rather than run at once.
        handler.postDelayed(new ShowInputRunnable(this), 200);

        findViewById(R.id.btn_danmu_send).setOnClickListener(new SendDanmuClickListener(this));
        parent.setOnTouchListener(new OutsideTouchListener(this));
    }

    @Override
    public boolean hasTitlebar() {
        return false;
    }

    private void updateViewVisibility() {
        // Only state 1 shows the bottom view. State 0 and any other value show the top view.
        if (screenState == 1) {
            topView.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.GONE);
        }
    }

    public static void start(Context fromContext, int state) {
        DLog.debug("KPW", "state ====" + state);
        Intent intent = new Intent(fromContext, SendVideoDanmuActivity.class);
        // fromContext must be an Activity, because the launch uses startActivityForResult with
        // request code 1, so the result returns to that activity.
        Activity activity = (Activity) fromContext;
        intent.putExtra("state", state);
        activity.startActivityForResult(intent, 1);
    }

    public String stripLineBreaks(String source) {
        // A null source is returned as null. A string with a CR LF pair in the middle loses both
        // characters.
        if (source != null) {
            source = source.replaceAll("\r", "");
            source = source.replaceAll("\n", "");
        }

        return source;
    }
}
