/*
 * Screen for editing a channel introduction. It fills an EditText from the launching Intent and
 * keeps a length label and its color up to date. The title bar's right button sends the text
 * through ChannelInfoManager.updatePindao. The outcome comes back later as a "ChannelInfo" event
 * from EventCenter, which this activity observes from initViews until onDestroy. Event 2 returns
 * the edited text to the caller and closes the screen, event 3 shows a toast, and receive simply
 * forwards to onNotify.
 */
package com.tencent.gamejoy.ui.channel.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.channel.information.ChannelInfoManager;
import com.tencent.gamejoy.ui.base.TActivity;

public class ModifyIntroActivity extends TActivity implements OnClickListener, Observer {
    /**
     * Package-visible views that updateCountColor reads; it returns early while either is still
     * null.
     */
    EditText introEdit;
    TextView countText;

    private long channelId;
    private String introText;

    @Override
    public void receive(Event data) {
        onNotify(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_channel_intro_modify);

        initTitleBar();
        introEdit = (EditText) findViewById(R.id.channel_intro_edit_Input);
        countText = (TextView) findViewById(R.id.text_count);

        // Falls back to -1 when the Intent carries no channel id, and that value still reaches
        // updatePindao unchanged.
        channelId = getIntent().getLongExtra(ChannelInfoActivity.EXTRA_CHANNEL_ID, -1);
        introText = getIntent().getStringExtra(ChannelInfoActivity.EXTRA_CHANNEL_INTRO);
        if (introText != null)
        {
            introEdit.setText(introText);
            // Moves the caret to the end of the prefilled text, so a 12-character intro leaves it
            // at index 12.
            introEdit.setSelection(introText.length());
        }
        if (introEdit.getText() != null)
        {
            // The limit string is a format pattern filled with the current character count; an
            // empty field shows 0.
            countText.setText(String.format(getResources().getString(R.string.channel_intro_limit), introEdit.getText().toString().length()));
        }
        else
            countText.setText(String.format(getResources().getString(R.string.channel_intro_limit), 0));
        updateCountColor();
        // The watcher is attached only after the prefill, so the setText above is not seen by it.
        introEdit.addTextChangedListener(new IntroTextWatcher(this));
        // Subscribes to events 2 and 3 of the "ChannelInfo" source; removeObserver in onDestroy
        // must stay paired with this call.
        EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 2, 3);
    }

    private void initTitleBar() {
        getTitlebar().getMidTextView().setText(getResources().getString(R.string.channel_intro));
        getTitlebar().getMidTextView().setTextSize(0, getResources().getDimension(R.dimen.T1));
        getTitlebar().getMidTextView().setTextColor(getResources().getColor(R.color.CT0));
        getTitlebar().getRightLayout();
        getTitlebar().getRightTextView().setVisibility(View.VISIBLE);
        getTitlebar().getRightTextView().setText(getResources().getString(R.string.account_setup_completeButton));
        getTitlebar().getRightTextView().setTextSize(0, getResources().getDimension(R.dimen.T3));
        getTitlebar().getRightTextView().setOnClickListener(this);
        getTitlebar().getRightTextView().setTextColor(getResources().getColor(R.color.CT0));
    }

    @Override
    public void onClick(View v) {
        // Only plain spaces are stripped for the emptiness test, so "   " is rejected with a toast
        // while tabs or newlines count as content. The unstripped text is what gets sent.
        String intro = introEdit.getText().toString().replaceAll(" ", "");
        if (!intro.equals(""))
        {
            ChannelInfoManager.getInstance().updatePindao(channelId, introEdit.getText().toString());
        }
        else
            showToastRes(R.string.channel_intro_not_null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onNotify(Event event) {
        if ("ChannelInfo".equals(event.source.name)) {
            switch (event.what) {
            case 2: {
                Object[] rets = (Object[]) event.params;

                Intent data = new Intent();
                // The result carries the field's current text under the same extra key the caller
                // used to pass the intro in.
                data.putExtra(ChannelInfoActivity.EXTRA_CHANNEL_INTRO, introEdit.getText().toString());
                setResult(ChannelInfoActivity.DEFAULT_MODE, data);
                finish();
            }
                break;
            case 3:
                // The first element of the params array is cast to String and used as the toast
                // message.
                Toast.makeText(this, (String) ((Object[]) event.params)[0], Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    final void updateCountColor() {
        if (countText == null || introEdit == null)
            return;
        // 200 - 70 is 130, so 130 or more characters switches the counter to color CT0, and fewer
        // uses CT3.
        if (introEdit.getText().toString().length() >= 200 - 70)
        {
            countText.setTextColor(getResources().getColor(R.color.CT0));
        }
        else
        {
            countText.setTextColor(getResources().getColor(R.color.CT3));
        }
    }
}
