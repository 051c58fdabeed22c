/*
 * Full-screen activity with no toolbar that hosts a ChannelPublishPanel. It reads the game and
 * channel ids from the intent extras, hands the channel id to the panel, and closes when the
 * background view is tapped. Activity results and back presses go to the panel first.
 */
package com.tencent.gamejoy.ui.channel.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;

public class ChannePublishDialog extends TActivity implements View.OnClickListener {
    private static final String TAG = ChannePublishDialog.class.getSimpleName();

    private long pkGameId;
    private long channelId;
    public ChannelPublishPanel publishPanel;

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.GONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_picword_publish_layout);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Bundle.getLong returns 0 when a key is missing, so a launch without extras
                // publishes to channel 0.
                pkGameId = bundle.getLong("pub_pk_game_id");
                channelId = bundle.getLong("pub_channel_id");
            }
        }
        View backGroundView = findViewById(R.id.pub_view);
        backGroundView.setOnClickListener(this);
        // Must run after setContentView, since the panel is found in the inflated layout.
        bindPanel();
    }

    private void bindPanel() {
        publishPanel = (ChannelPublishPanel) findViewById(R.id.pub_picword_pannel);
        publishPanel.setchannelId(channelId);       
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pub_view:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (publishPanel != null) {
            // Passes results of activities started from the panel, such as pickers, on to the
            // panel.
            publishPanel.onActivityResult(requestCode, resultCode, data);
        }

    }
    
    @Override
    public void onBackPressed() {
        // The panel gets the back press first; only when it returns false does the activity close.
        if (!publishPanel.handleBackPressed(this)) {
            super.onBackPressed();
        }
    }

}
