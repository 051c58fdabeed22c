/*
 * Shows whether the user meets the conditions for creating a channel and lets them go on to the
 * creation form. onCreate hides the condition list, disables the create button and asks
 * CreateChannelManager to run the check with this activity as callback. The answer arrives in
 * onRequestSuccess with result code 1, which builds one row per condition and enables the button
 * from the result's flag; a failure with the same code only shows the message. Tapping the enabled
 * button opens CreateChannelActivity and closes this screen. The first condition row also carries
 * a clickable rule link that opens a web page.
 */
package com.tencent.gamejoy.ui.channel.creation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.CreateChannelManager;
import com.tencent.gamejoy.model.channel.CheckConditionResult;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.PreventFastDoubleClickListener;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

public class CheckCreateChannelConditionActivity extends TActivity {

    /**
     * Stays disabled until a check result arrives whose createFlag is true.
     */
    private Button createButton;

    private LinearLayout conditionContainer;

    private CreateChannelManager channelManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_check_create_channel_condition);
        setTitleText(getString(R.string.title_check_channel_condition));

        conditionContainer = (LinearLayout) findViewById(R.id.channel_conditios);
        createButton = (Button) findViewById(R.id.create_channel_btn);

        // The list stays hidden and the button disabled until the check answers, so the user
        // cannot go on before the conditions are known.
        createButton.setOnClickListener(clickListener);
        conditionContainer.setVisibility(View.GONE);
        createButton.setEnabled(false);
        channelManager = new CreateChannelManager();
        // The handlers below act only on result code 1; any other code from this request is
        // ignored.
        channelManager.checkCanCreate(this);

        CheckConditionResult result = new CheckConditionResult();
        result.createFlag = false;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CheckCreateChannelConditionActivity.class);
        context.startActivity(intent);
    }

    /**
     * The screen is finished right after the creation form starts, so going back from that form
     * does not land here.
     */
    private PreventFastDoubleClickListener clickListener = new PreventFastDoubleClickListener() {
        public void onSingleClick(View v) {
            if (v.getId() == createButton.getId()) {
                CreateChannelActivity.start(CheckCreateChannelConditionActivity.this);
                finish();
            }
        }
    };

    @Override
    protected void onRequestSuccess(int resultCode, Object data, BaseModuleManager.Datas params) {
        switch (resultCode) {
            case 1: {
                CheckConditionResult result = (CheckConditionResult) data;
                showConditions(result);
                break;
            }
        }
    }

    /**
     * A null result changes nothing, so the button stays disabled and the list hidden.
     */
    private void showConditions(CheckConditionResult result) {
        if (result != null) {
            createButton.setEnabled(result.createFlag);
            // The container is shown only when at least one condition exists; an empty list leaves
            // its visibility as it was.
            if(!result.conditions.isEmpty()){
                conditionContainer.setVisibility(View.VISIBLE);
            }
            // Rows are rebuilt from scratch, so a second result does not add duplicate rows.
            conditionContainer.removeAllViews();
            int index = 0;
            for (CheckConditionResult.Condition condition : result.conditions) {
                View itemContent = LayoutInflater.from(this).inflate(R.layout.item_channel_condition, null);
                conditionContainer.addView(itemContent);
                CheckBox checkBox = (CheckBox) itemContent.findViewById(R.id.channel_condition_checkbox);
                checkBox.setChecked(condition.flag);

                TextView descView = (TextView) itemContent.findViewById(R.id.channel_condition_desc);
                // True only for the first condition. For conditions [A, B], A gets the linked rule
                // text and B plain text.
                if (index++ == 0) {
                    StringBuilder descBuilder = new StringBuilder(condition.info);
                    descBuilder.append(" ");
                    // The span covers only the appended rule text. If info is "Level 5" (7 chars),
                    // the space makes the length 8, so start is 8 and end is 8 plus the rule
                    // string's length.
                    int start = descBuilder.length();
                    descBuilder.append(getString(R.string.channel_level_rule));
                    int end = descBuilder.length();
                    SpannableString spannable = new SpannableString(descBuilder.toString());
                    IntegralLinkSpan integralLinkSpan = new IntegralLinkSpan();
                    spannable.setSpan(integralLinkSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    descView.setText(spannable);
                    // Without LinkMovementMethod, taps on the span would not reach its onClick.
                    descView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                else {
                    descView.setText(condition.info);
                }
            }
        }
    }

    /**
     * Draws the rule text in color CT4 with no underline; a tap opens a fixed page in
     * SubWebViewActivity.
     */
    private class IntegralLinkSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.CT4));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            SubWebViewActivity.start(CheckCreateChannelConditionActivity.this, "http://portal.example/static/v6/pages/channel/integral.html");
        }
    }

    @Override
    protected void onRequestFailed(int resumeCode, int errCode, String msg, BaseModuleManager.Datas data) {
        // Only failures of the condition check (code 1) reach the user, as a toast with the given
        // message.
        switch (resumeCode) {
            case 1:
                showToast(msg);
                break;
        }
    }
}
