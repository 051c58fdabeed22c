/*
 * Inflates the sign-in result layout and fills it from ChannelSignUpInfo. It shows a headline
 * "+score" for the current streak day and three rows for the day before, the current day and the
 * day after. Each score comes from scoreList at the day number minus one. A row whose score is not
 * positive is hidden.
 */
package com.tencent.gamejoy.ui.channel.signin;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.signin.model.ChannelSignUpInfo;

public class ChannelSignInInfoView extends FrameLayout {

    private TextView signInScoreView;

    private TextView plusView1;

    private TextView scoreView1;

    private TextView daysView1;

    private TextView plusView2;

    private TextView scoreView2;

    private TextView daysView2;

    private TextView plusView3;

    private TextView scoreView3;

    private TextView daysView3;

    /**
     * Held from construction; bindData reads it once while the views are being set up.
     */
    private ChannelSignUpInfo signUpInfo;

    public ChannelSignInInfoView(Context context, ChannelSignUpInfo info) {
        super(context);
        this.signUpInfo = info;
        // Binding happens during construction, so signUpInfo has to be assigned before this call.
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_channel_sign_in_info, this);
        signInScoreView = (TextView)findViewById(R.id.sign_in_jifen);
        plusView1 = (TextView)findViewById(R.id.plus1);
        scoreView1 = (TextView)findViewById(R.id.jifen1);
        daysView1 = (TextView)findViewById(R.id.num_days1);
        plusView2 = (TextView)findViewById(R.id.plus2);
        scoreView2 = (TextView)findViewById(R.id.jifen2);
        daysView2 = (TextView)findViewById(R.id.num_days2);
        plusView3 = (TextView)findViewById(R.id.plus3);
        scoreView3 = (TextView)findViewById(R.id.jifen3);
        daysView3 = (TextView)findViewById(R.id.num_days3);
        bindData();
    }

    private void bindData() {
        if (signUpInfo != null) {
            // Example: contSignUpDays=3 and scoreList [5,10,15,20] give the headline "+15" and
            // rows day 2 → 10, day 3 → 15, day 4 → 20.
            setSignInJifen(getScore(signUpInfo.contSignUpDays));
            bindDayRow(signUpInfo.contSignUpDays - 1, plusView1, scoreView1, daysView1);
            bindDayRow(signUpInfo.contSignUpDays, plusView2, scoreView2, daysView2);
            bindDayRow(signUpInfo.contSignUpDays + 1, plusView3, scoreView3, daysView3);
        }

    }

    private void setSignInJifen(int score) {
        if (signInScoreView != null) {
            signInScoreView.setText("+" + score);
        }
    }

    /**
     * Day numbers start at 1, so day 1 reads scoreList[0]. Day 0 or lower, and days past the end
     * of the list, give 0. For example, with contSignUpDays=1 the first row asks for day 0 and
     * gets 0.
     */
    private int getScore(int index) {
        index--;
        return signUpInfo != null && signUpInfo.scoreList.size() > index && index >= 0 ? signUpInfo.scoreList.get(index)
                : 0;
    }

    private void bindDayRow(int dayNum, TextView plusView, TextView scoreView, TextView numDayView) {
        if (scoreView == null || numDayView == null || plusView1 == null) {
            return;
        }
        int score = getScore(dayNum);
        // A score of zero or less sets all three views to GONE, so a missing day takes no space in
        // the layout.
        if (score > 0) {
            scoreView.setText(score + "");
            // The day label shows the day number, not the list index.
            numDayView.setText(String.format("第%s天", dayNum));
            scoreView.setVisibility(VISIBLE);
            numDayView.setVisibility(VISIBLE);
            plusView.setVisibility(VISIBLE);
        } else {
            scoreView.setVisibility(GONE);
            numDayView.setVisibility(GONE);
            plusView.setVisibility(GONE);
        }
    }

}
