/*
 * Shows a channel's profile page for the channel whose id is in the launching URI's query. The
 * current user's id comes from the user service, the channel info is requested over the network,
 * and the response is bound to the views. onCreate checks the id, registers on the event bus,
 * looks up views and then sends the first request. The success callback stores channelBean, which
 * both the voice-sign click and later ChannelInfoChangedEvent reloads depend on. onStop stops
 * audio playback, and onDestroy cancels recording and unregisters from the bus.
 */
package com.tencent.wegame.channel.ui;

import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.dsutils.misc.DeviceUtils;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.channel.protocol.ChannelInfoProtocol;
import com.tencent.wegame.channel.ui.view.ChannelEnergyView;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.BlackThemeBaseActivity;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.view.RecordVoicePlayView;
import com.tencent.wegame.event.ChannelInfoChangedEvent;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.RecordVoiceServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.chat.view.dialog.FirstShowAudioSignDialog;
import com.tencent.wegame.util.GamejoyUtils;

import org.greenrobot.eventbus.Subscribe;

@NavigationBar(title = "", showShadow = false)
public class ChannelInfoActivity extends BlackThemeBaseActivity {

    /**
     * Sentinel for "no id parsed". isChannelIdValid compares against it, so a URI carrying
     * channelId=-1 is also rejected.
     */
    private long channelId = -1;
    private TextView channelNameTextView;
    private TextView channelIdTextView;
    private ImageView channelImageView;
    private ImageView gameIconImageView;
    private ImageView headerView;
    private TextView usernameTextView;
    private TextView platformTextView;
    private TextView peopleSizeTextView;
    private TextView gameNameTextView;
    private RecordVoicePlayView recordVoicePlayView;
    private View editButton;
    private ChannelEnergyView channelEnergyView;
    private TextView chargeTextView;
    private TextView voiceSignTextView;
    private RecordVoiceServiceProtocol recordVoiceService;
    /**
     * Null until the first successful response. It gates both the event-driven reload and the
     * voice-sign dialog.
     */
    private ChannelBean channelBean;

    public ChannelInfoActivity() {
        // Looked up once at construction. onDestroy null-checks it before cancelling a recording.
        recordVoiceService = WGServiceManager.getInstance()
                .getService(RecordVoiceServiceProtocol.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_info;
    }

    @Subscribe
    public void onChannelInfoChanged(ChannelInfoChangedEvent event) {
        // Change events arriving before the first successful bind are ignored, so only a page that
        // already shows data refreshes.
        if (channelBean != null) {
            loadChannelInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a usable id the activity closes before any view lookup or request is made.
        if (!isChannelIdValid()) {
            finish();
            return;
        }
        // Paired with the unregister in onDestroy.
        WGEventBus.getDefault().register(this);
        initViews();
        loadChannelInfo();
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (recordVoicePlayView != null) {
            // Stops any voice-sign playback when the page leaves the foreground.
            recordVoicePlayView.stopAudioPlay();
        }
    }

    @Override
    protected void onDestroy() {
        if (recordVoiceService != null) {
            recordVoiceService.cancelRecord();
        }
        WGEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private boolean isChannelIdValid() {
        Intent intent = getIntent();
        // getData() is used directly, so the activity must be started with a data URI. For
        // example, "...?channelId=123" sets channelId to 123, while a missing or empty parameter
        // leaves it at -1. A non-numeric value makes parseLong throw.
        String channelIdParam = intent.getData().getQueryParameter("channelId");
        if (!TextUtils.isEmpty(channelIdParam)) {
            channelId = Long.parseLong(channelIdParam);
        }
        return channelId != -1;
    }

    private void initViews() {
        channelNameTextView = (TextView) findViewById(R.id.channelNameTextView);
        channelIdTextView = (TextView) findViewById(R.id.channelIdTextView);
        channelImageView = (ImageView) findViewById(R.id.channelImageView);
        gameIconImageView = (ImageView) findViewById(R.id.gameIconImageView);
        headerView = (ImageView) findViewById(R.id.header_view);
        usernameTextView = (TextView) findViewById(R.id.usernameTextView);
        platformTextView = (TextView) findViewById(R.id.platformTextView);
        gameNameTextView = (TextView) findViewById(R.id.gamenameTextView);
        peopleSizeTextView = (TextView) findViewById(R.id.peopleSizeTextView);
        recordVoicePlayView = (RecordVoicePlayView) findViewById(R.id.recordVoicePlayView);
        channelEnergyView = (ChannelEnergyView) findViewById(R.id.channelEnergyView);
        chargeTextView = (TextView) findViewById(R.id.chargeTextView);
        voiceSignTextView = (TextView) findViewById(R.id.voiceSignTextView);
        // Stays hidden until bindChannelInfo sees a voice sign with status 1.
        voiceSignTextView.setVisibility(View.GONE);
        recordVoicePlayView.getSecondTextView().setTextColor(ContextCompat.getColor(getApplication(),
                R.color.C1_GJ));

        // Hidden at the end of initViews and shown by bindChannelInfo only when the current user
        // owns the channel.
        editButton = addRightBarButton("编辑");
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a URI in the app's own page scheme. For channelId 42 the path part is
                // "://channel_setting?channelId=42", and the intent is resolved from that data URI
                // alone.
                String setting = getResources().getString(com.tencent.wegame.framework.app.R.string.app_page_scheme)
                        + "://channel_setting?channelId="
                        + channelId;
                Intent intent = new Intent();
                intent.setData(Uri.parse(setting));
                // The result for request code 1 is ignored by onActivityResult. The page refreshes
                // only through ChannelInfoChangedEvent.
                startActivityForResult(intent, 1);
            }
        });

        voiceSignTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the condition bindChannelInfo uses to show this view, so the dialog only
                // opens for an active voice sign of the loaded channel.
                if (channelBean != null && channelBean.voice_sign != null && channelBean.voice_sign.status == 1) {
                    FirstShowAudioSignDialog firstAudioSignDialog = new FirstShowAudioSignDialog(ChannelInfoActivity.this);
                    firstAudioSignDialog.setData(channelBean.owner_info, channelBean.voice_sign,
                            channelId);
                    firstAudioSignDialog.show();
                }
            }
        });
        editButton.setVisibility(View.GONE);
    }

    /**
     * Intentionally empty. Results from the settings page are not read here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void loadChannelInfo() {
        UserServiceProtocol service = WGServiceManager.getService(UserServiceProtocol.class);
        LiveData<UserServiceProtocol.User> userLiveData = service.getUserLiveData();
        // With no user LiveData or no current value, no request is sent and the views keep their
        // layout defaults without any message.
        if (userLiveData != null) {
            UserServiceProtocol.User user = userLiveData.getValue();
            if (user != null) {
                ChannelInfoProtocol.Param param = new ChannelInfoProtocol.Param();
                param.channel_id = channelId;
                param.user_id = user.getUserId();

                // The request is asynchronous, and both callbacks may run after the activity has
                // gone away.
                new ChannelInfoProtocol().postReq(param, new ProtocolCallback<ChannelInfoProtocol.Result>() {
                    @Override
                    public void onFail(int errorCode, String errorMessage, ChannelInfoProtocol.Result result) {
                        handleFail(errorCode, errorMessage, result);
                    }

                    @Override
                    public void onSuccess(ChannelInfoProtocol.Result result) {
                        handleSuccess(result);
                    }

                    public void handleSuccess(ChannelInfoProtocol.Result result) {
                        // Skips binding when the response arrives after the activity was
                        // destroyed.
                        if (!isDestroyed()) {
                            bindChannelInfo(result.channel_base_info);
                        }
                    }

                    public void handleFail(int errorCode, String errorMessage, ChannelInfoProtocol.Result result) {
                        // Failures with an empty message are silent, and no toast is shown once
                        // the activity is destroyed.
                        if (!isDestroyed() && !TextUtils.isEmpty(errorMessage)) {
                            WGToast.showToast(getApplicationContext(), errorMessage);
                        }
                    }
                });
            }
        }

    }

    private void bindChannelIdView(ChannelBean channel_base_info) {
        // flag bit 2 marks a "good" (special) channel id
        boolean isGoodId = (channel_base_info.flags & 2) != 0;
        // Tests bit value 2 of flags. For example, flags 3 gives a special id and flags 1 does
        // not.
        if (isGoodId) {
            channelIdTextView.setText(channel_base_info.channel_display_id + "");
            channelIdTextView.setTextColor(Color.parseColor("#955627"));
            // lucky_power_days selects the background: 0 or less gives bg0, 1 gives bg1, 2 gives
            // bg2, and 3 or more gives bg3.
            if (channel_base_info.lucky_power_days < 1) {
                channelIdTextView.setBackgroundResource(R.drawable.good_account_id_bg0);
            } else if (channel_base_info.lucky_power_days == 1) {
                channelIdTextView.setBackgroundResource(R.drawable.good_account_id_bg1);
            } else if (channel_base_info.lucky_power_days == 2) {
                channelIdTextView.setBackgroundResource(R.drawable.good_account_id_bg2);
            } else {
                channelIdTextView.setBackgroundResource(R.drawable.good_account_id_bg3);
            }
            // The dp size is converted to pixels and applied as COMPLEX_UNIT_PX, so it is not
            // scaled a second time. The special id uses 10dp on its badge, and the plain id uses
            // 12dp.
            channelIdTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dpToPx(
                    getApplicationContext(), 10.0F));
        } else {
            // Clears the background because the same view is rebound on every reload, and a
            // previous special-id badge would otherwise remain.
            channelIdTextView.setBackground(null);
            channelIdTextView.setText("ID  " + channel_base_info.channel_display_id);
            channelIdTextView.setTextColor(getResources().getColor(R.color.C2_GJ));
            channelIdTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dpToPx(
                    getApplicationContext(), 12.0F));
        }
    }

    private void bindChannelInfo(ChannelBean channel_base_info) {
        // Stored first so the voice-sign click handler and change-event reloads see the latest
        // data.
        channelBean = channel_base_info;
        channelNameTextView.setText(channel_base_info.channel_name);
        // online_limit is shown with a 人 suffix, so 50 becomes "50人".
        peopleSizeTextView.setText(channel_base_info.online_limit + "人");
        bindChannelIdView(channel_base_info);

        TextView zone_title = (TextView) findViewById(R.id.zone_title);
        // A non-empty zone name takes priority over the platform. Otherwise the platform label
        // comes from channel_plat, which must be non-null: "QQ" in any case maps to the QQ label,
        // and every other value maps to the WeChat label.
        if (channel_base_info.zone_info != null &&
                !TextUtils.isEmpty(channel_base_info.zone_info.zone_name)) {
            zone_title.setText("游戏团本：");
            platformTextView.setText(channel_base_info.zone_info.zone_name);
        } else {
            zone_title.setText("游戏平台：");
            platformTextView.setText(TextUtils.equals(channel_base_info.channel_plat.toLowerCase(),
                    "qq") ? "QQ区" : "微信区");
        }

        WGImageLoader.displayImage(channel_base_info.channel_icon, channelImageView);

        // owner_info is dereferenced without a check, so the response must always include it.
        WGImageLoader.displayImage(channel_base_info.owner_info.user_icon, headerView);
        usernameTextView.setText(channel_base_info.owner_info.user_name);
        // A name color of 0 is treated as unset and falls back to C1_GJ. Because of this, a fully
        // transparent color cannot be applied.
        if (channel_base_info.owner_info.getNameColor() != 0) {
            usernameTextView.setTextColor(channel_base_info.owner_info.getNameColor());
        } else {
            int colorC1 = ContextHolder.getApplicationContext().getResources().getColor(R.color.C1_GJ);
            usernameTextView.setTextColor(colorC1);
        }
        GamejoyUtils.setGenderAndGradeDrawables(usernameTextView, channel_base_info.owner_info.gender, channel_base_info.owner_info.grade);

        chargeTextView.setText(channel_base_info.channel_power + "");
        channelEnergyView.setEnergyCount(channel_base_info.channel_power_level);


        // When game_info is null, the game icon and name views are left as they were.
        if (channel_base_info.game_info != null) {
            WGImageLoader.displayImage(channel_base_info.game_info.game_icon, gameIconImageView);
            gameNameTextView.setText(channel_base_info.game_info.game_name);
        }
        // Status 1 is the only state that shows the sign. The label and the play view are shown or
        // hidden together.
        if (channel_base_info.voice_sign != null && channel_base_info.voice_sign.status == 1) {
            voiceSignTextView.setText(channel_base_info.voice_sign.getAudioName());
            voiceSignTextView.setBackgroundResource(channel_base_info.voice_sign.getBackgoundResouceId());
            voiceSignTextView.setVisibility(View.VISIBLE);

            recordVoicePlayView.setVisibility(View.VISIBLE);
            recordVoicePlayView.initParams(recordVoiceService, channel_base_info.voice_sign);
        } else {
            recordVoicePlayView.setVisibility(View.GONE);
            voiceSignTextView.setVisibility(View.GONE);
        }

        // Editing is offered only to the channel owner, decided on each bind.
        if (GamejoyUtils.isCurrentUser(channel_base_info.owner_info.user_id)) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
    }

}
