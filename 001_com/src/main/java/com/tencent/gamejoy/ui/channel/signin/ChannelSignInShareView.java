/*
 * Inflates the share card and fills its date, title and two multi-line lists from
 * ChannelSignUpInfo. The share button opens ShareActivity with the info's URL and title. Every tap
 * on the share button is reported with event type "3", including taps where the info is null and
 * sharing does not start.
 */
package com.tencent.gamejoy.ui.channel.signin;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.signin.model.ChannelSignUpInfo;
import com.tencent.gamejoy.ui.share.ShareActivity;

import java.util.List;

public class ChannelSignInShareView extends FrameLayout implements View.OnClickListener {

    private TextView dateView;

    private TextView luckyTipsView;

    private TextView yiView;

    private TextView jiView;

    private Button shareButton;

    private ChannelSignUpInfo signUpInfo;

    /**
     * Must be a TActivity, because onClick casts it to report the tap.
     */
    private Activity activity;

    public ChannelSignInShareView(Activity activity, ChannelSignUpInfo info) {
        super(activity);
        this.activity = activity;
        this.signUpInfo = info;
        initViews(activity);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_channel_sign_in_share, this);
        dateView = (TextView)findViewById(R.id.sign_up_dete);
        luckyTipsView = (TextView)findViewById(R.id.lucky_tips);
        yiView = (TextView)findViewById(R.id.huangli_text_yi);
        jiView = (TextView)findViewById(R.id.huangli_text_ji);
        shareButton = (Button)findViewById(R.id.btn_share);
        // The listener is attached before binding, so the button responds even when signUpInfo is
        // null.
        shareButton.setOnClickListener(this);
        bindData();
    }

    /**
     * With null info, the layout's default texts stay in place.
     */
    private void bindData() {
        if (signUpInfo != null) {
            dateView.setText(signUpInfo.timeTitle);
            luckyTipsView.setText(signUpInfo.title);
            yiView.setText(joinLines(signUpInfo.positiveList));
            jiView.setText(joinLines(signUpInfo.negativeList));
        }
    }

    /**
     * Puts each item on its own line. For example, ["a","b","c"] becomes "a\nb\nc", and a null or
     * empty list gives "".
     */
    private String joinLines(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            sb.append(list.get(0));
            for (int i = 1; i < list.size(); i++) {
                sb.append(String.format("\n%s", list.get(i)));
            }
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                if (signUpInfo != null) {
                    // sharedURL is passed as both the second and the last argument.
                    ShareActivity.startShare(getContext(), signUpInfo.sharedURL, signUpInfo.title, "手游宝资深玩家",
                            signUpInfo.sharedURL);
                }
                // Runs outside the null check, so the tap is reported even when no share was
                // started.
                MainLogicCtrl.statics.reportActivityEventCode((TActivity)activity,1, "","3");
                break;

            default:
                break;
        }
    }

}
