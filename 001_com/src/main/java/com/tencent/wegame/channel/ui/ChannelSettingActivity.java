/*
 * Edits the settings of an existing voice channel. The channel id comes from the launching Uri,
 * the current channel info is fetched and bound into the form, and pressing finish sends one
 * ChannelSetInfoProtocol request built from the form. channelInfo stays null until the fetch
 * succeeds; the getters that fall back to it are reached only after saveChannelSettings has
 * checked it. channelSetParam collects values over the screen's lifetime: the password hash from
 * the secret-type dialog and the icon URL from the pick, clip and upload chain through
 * onActivityResult. Both are sent only when the user saves.
 */
package com.tencent.wegame.channel.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.gamejoy.photopicker.SelectPictureDialog;
import com.tencent.gamejoy.photopicker.clipimage.ClipImageActivity;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.GameItem;
import com.tencent.wegame.bean.GameZone;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.channel.protocol.ChannelInfoProtocol;
import com.tencent.wegame.channel.protocol.ChannelSetInfoProtocol;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.SmartProgress;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.InputDialogHelper;
import com.tencent.wegame.common.utils.EmojiUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.view.RecordVoicePlayView;
import com.tencent.wegame.event.ChannelInfoChangedEvent;
import com.tencent.wegame.event.CommonEvent;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGProgressServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.RecordVoiceServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wegamex.service.business.FileUploaderServiceProtocol;
import com.tencent.wgroom.utils.MD5Utils;

import java.io.Serializable;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for changing name, game, zone or platform, public or private state, mic count, icon and
 * voice sign of one channel.
 */
@NavigationBar(title = "频道设置")
@Deprecated
public class ChannelSettingActivity extends WGActivity {
    /**
     * Sent inside VoiceRecordEvent, and checked again in onActivityResult to recognise the
     * recording result.
     */
    private static final int REQUEST_CODE_RECORD_VOICE = 10100;
    /**
     * Request code for ClipImageActivity, which startClipImage launches after a picture has been
     * chosen.
     */
    private static final int REQUEST_CODE_CLIP_IMAGE = 10000;

    /**
     * -1 means no id was parsed; hasValidChannelId compares against this value.
     */
    private long channelId = -1L;
    /**
     * Null until loadChannelInfo succeeds. saveChannelSettings returns early while this or its
     * channel_base_info is null, and that check covers the getters below, which dereference it
     * directly.
     */
    private ChannelInfoProtocol.Result channelInfo = null;

    private EditText channelNameEditText;
    private TextView finishButton;
    private View recordVoiceButton;
    private RecordVoicePlayView recordVoicePlayView;
    private TextView gameNameTextView;
    private RadioButton publicTypeRadioButton;
    private RadioButton secretTypeRadioButton;
    private RadioButton fiveMicRadioButton;
    private RadioButton eightMicRadioButton;
    private RadioGroup zoneContainer;
    private RadioButton qqTypeRadioButton;
    private RadioButton weixinTypeRadioButton;
    private ImageView channelImageView;
    private TextView voiceSignReviewTextView;
    private SmartProgress progress;
    private RecordVoiceServiceProtocol recordVoiceService;
    /**
     * A single Param is reused for the whole screen. The password and channel_icon are written
     * into it before save, and fields set here stay set for any later save.
     */
    private ChannelSetInfoProtocol.Param channelSetParam = new ChannelSetInfoProtocol.Param();
    private SelectPictureDialog pictureDialog;
    private GameItemListSelectDialog gameItemDialog = null;

    /**
     * Zone that bindZones checks when it rebuilds the zone radios; it is replaced by the first
     * zone when empty.
     */
    private String selectedZoneId;

    public ChannelSettingActivity() {
        WGServiceManager.getInstance();
        // Kept for the life of the activity, so onDestroy can cancel a recording and bindVoiceSign
        // can hand the service to the player view.
        recordVoiceService = WGServiceManager.getService(RecordVoiceServiceProtocol.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing before the views are initialised leaves the view fields null; onStop's null
        // check relies on this.
        if (!hasValidChannelId()) {
            finish();
            return;
        }

        progress = new SmartProgress(this);

        initViews();
        loadChannelInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops playback when the screen leaves the foreground.
        if (recordVoicePlayView != null) {
            recordVoicePlayView.stopAudioPlay();
        }
    }

    @Override
    protected void onDestroy() {
        if (recordVoiceService != null) {
            recordVoiceService.cancelRecord();
        }
        super.onDestroy();
    }

    /**
     * Reads the "channelId" query parameter from the intent's data Uri. For example,
     * "?channelId=123" stores 123 and returns true. When the parameter is missing, channelId stays
     * -1 and the result is false.
     */
    private boolean hasValidChannelId() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        String channelIdStr = uri.getQueryParameter("channelId");
        if (!TextUtils.isEmpty(channelIdStr)) {
            channelId = Long.parseLong(channelIdStr);
        }

        // An explicit value of -1 is also treated as invalid.
        return channelId != -1;
    }

    private void initViews() {
        this.channelNameEditText = (EditText) findViewById(R.id.mChanelNameTextView);
        this.gameNameTextView = (TextView) findViewById(R.id.mChanelGameNameTextView);
        this.publicTypeRadioButton = (RadioButton) findViewById(R.id.mPublicTypeRadioButton);
        this.weixinTypeRadioButton = (RadioButton) findViewById(R.id.mWeixinTypeRadioButton);
        this.secretTypeRadioButton = (RadioButton) findViewById(R.id.mSecretTypeRadioButton);
        this.qqTypeRadioButton = (RadioButton) findViewById(R.id.mQQTypeRadioButton);
        this.zoneContainer = (RadioGroup) findViewById(R.id.zone_container);
        this.finishButton = (TextView) findViewById(R.id.mFinishButton);
        this.channelImageView = (ImageView) findViewById(R.id.channelImageView);
        this.recordVoiceButton = findViewById(R.id.recardVoiceBtn);
        this.recordVoicePlayView = (RecordVoicePlayView) findViewById(R.id.recordVoicePlayView);
        this.voiceSignReviewTextView = (TextView) findViewById(R.id.voiceSignReviewTextView);
        this.fiveMicRadioButton = (RadioButton) findViewById(R.id.five_mic);
        this.eightMicRadioButton = (RadioButton) findViewById(R.id.eight_mic);
        final View recordVoiceBtn = findViewById(R.id.recardVoiceRedoBtn);

        recordVoicePlayView.getSecondTextView().setTextColor(ContextCompat.getColor(ChannelSettingActivity.this.getApplication(), R.color.C1_GJ));
        // Emoji filtering also applies to text set in code, which matters for the setSelection
        // call in bindChannelInfo.
        channelNameEditText.setFilters(new InputFilter[]{
                EmojiUtils.createEmojiInputFilter()
        });

        gameNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGameSelectDialog();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                saveChannelSettings();
            }
        });

        // Reports only when this button becomes checked; becoming unchecked is ignored.
        qqTypeRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Properties p = new Properties();
                    p.put("from", "QQ");
                    StatisticUtils.report(600, 23436, p);
                }
            }
        });

        weixinTypeRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Properties p = new Properties();
                    p.put("from", "Wechat");
                    StatisticUtils.report(600, 23436, p);
                }
            }
        });

        // A single listener serves both the first-record and the redo button. The recording result
        // comes back through onActivityResult under REQUEST_CODE_RECORD_VOICE.
        View.OnClickListener recordVoiceButtonClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                StatisticUtils.report(600, 23435);

                EventBus.getDefault().post(new CommonEvent.VoiceRecordEvent(ChannelSettingActivity.this, REQUEST_CODE_RECORD_VOICE));
            }
        };
        recordVoiceButton.setOnClickListener(recordVoiceButtonClickListener);
        recordVoiceBtn.setOnClickListener(recordVoiceButtonClickListener);

        final Activity activity = ChannelSettingActivity.this;
        secretTypeRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user press on the secret button opens the password dialog. The setChecked
                // calls from setChannelState, made during binding or from the dialog callbacks,
                // return here without reopening it.
                if (!secretTypeRadioButton.isPressed()) {
                    return;
                }

                if (isChecked) {
                    InputDialogHelper dialog = new InputDialogHelper(activity);
                    dialog.showInputDialog(activity,
                            new InputDialogHelper.OnGetInputCodeListener() {

                                @Override
                                public void onGetCode(String code) {
                                    // An empty entry reverts to public. A non-empty one is stored
                                    // as an MD5 digest, never as the typed text.
                                    if (TextUtils.isEmpty(code)) {
                                        setChannelState("public");
                                    } else {
                                        channelSetParam.password = getPrivateMd5(code);
                                    }
                                }
                            }, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The positive button keeps the private state; any other
                                    // button reverts the radios to public.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        setChannelState("private");
                                    } else {
                                        setChannelState("public");
                                    }
                                }
                            });

                } else {
                    channelSetParam.password = null;
                }

            }
        });

        // The dialog is created once and kept, because onActivityResult falls back to its
        // getImagePath when the result intent has no path.
        findViewById(R.id.channelSetImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pictureDialog == null) {
                    pictureDialog = new SelectPictureDialog(activity);
                }
                pictureDialog.show();
            }
        });
    }

    /**
     * The dialog is built on first use and preselects the loaded channel's game only at that
     * point. Picking a game rebinds the zones with a null target, so the new game's first zone
     * becomes checked.
     */
    private void showGameSelectDialog() {
        if (gameItemDialog == null) {
            gameItemDialog = new GameItemListSelectDialog(this);
            if (channelInfo != null) {
                gameItemDialog.selectGameItem(channelInfo.channel_base_info.game_info);
            }
        }

        gameItemDialog.showWithListener(new GameItemListSelectDialog.OnSelectedListener() {
            @Override
            public void onSelected(GameItem item) {
                if (item != null) {
                    gameNameTextView.setText(item.game_name);
                    bindZones(item, null);
                }
            }
        });
    }

    public static String getPrivateMd5(String str) {
        return MD5Utils.md5(str);
    }

    /**
     * The state is derived from the secret radio alone; an unchecked secret button counts as
     * public.
     */
    private String getChannelState() {
        return secretTypeRadioButton.isChecked() ? "private" : "public";
    }

    /**
     * bindZones gives each zone radio its list index as id and its zone_id as tag. With nothing
     * checked, the id is -1 and findViewById returns null, so the loaded channel_plat is returned
     * instead. The same fallback applies when the tag is empty.
     */
    private String getZoneId() {
        int id = zoneContainer.getCheckedRadioButtonId();
        RadioButton button = (RadioButton) zoneContainer.findViewById(id);
        if (button != null) {
            String zoneId = (String) button.getTag();
            if (!TextUtils.isEmpty(zoneId)) {
                return zoneId;
            }
        }

        return channelInfo.channel_base_info.channel_plat;
    }

    private String getChannelIcon() {
        // An uploaded icon URL takes precedence over the icon loaded with the channel.
        return TextUtils.isEmpty(channelSetParam.channel_icon) ? channelInfo.channel_base_info.channel_icon : channelSetParam.channel_icon;
    }

    private AudioBean getVoiceSign() {
        // onActivityResult may have replaced this value with a newly recorded voice sign.
        return channelInfo.channel_base_info.voice_sign;
    }

    private long getGameId() {
        // A game picked in the dialog takes precedence. Before the dialog exists, the loaded
        // channel's game is used.
        if (gameItemDialog != null) {
            GameItem item = gameItemDialog.getSelectedItem();
            if (item != null) {
                return item.game_id;
            }
        }

        return channelInfo.channel_base_info.game_info.game_id;
    }

    /**
     * Null-safe equality: two nulls are equal, exactly one null is not, and otherwise equals
     * decides.
     */
    private static boolean equalsNullable(Object obj1, Object obj2) {
        boolean r = false;
        if (obj1 == null || obj2 == null) {
            if (obj1 == null && obj2 == null) {
                r = true;
            }
        } else {
            r = obj1.equals(obj2);
        }
        return r;
    }


    /**
     * Validates the form, copies the changed or current values into channelSetParam, and posts it.
     * On success it broadcasts the change and closes the screen.
     */
    private void saveChannelSettings() {
        final String userId = GamejoyUtils.getCurrentUserId();
        // Returns silently when no user is logged in or the channel info has not loaded yet.
        if (TextUtils.isEmpty(userId) || channelInfo == null || channelInfo.channel_base_info == null) {
            return;
        }

        String channelName = channelNameEditText.getText().toString().trim();
        // The name must first pass ChannelCreateActivity.checkChannelName, and must then be
        // non-empty after trimming.
        if (!ChannelCreateActivity.checkChannelName(this, channelName)) {
            return;
        }

        if (TextUtils.isEmpty(channelName)) {
            WGToast.showToast(ChannelSettingActivity.this, "频道名称不能为空！");
            return;
        }


        // The name is written only when it differs from the loaded name; otherwise the field is
        // left untouched.
        if (!channelName.equals(channelInfo.channel_base_info.channel_name)) {
            channelSetParam.channel_name = channelName;
        }

        // The state is sent only when it changed. A switch to private also needs the password hash
        // captured by the dialog. For example, if the dialog is dismissed with an empty entry, the
        // radios revert to public and nothing changes here.
        if (!equalsNullable(getChannelState(), channelInfo.channel_base_info.channel_state)) {
            channelSetParam.channel_state = getChannelState();

            if ("private".equals(channelSetParam.channel_state)
                    && TextUtils.isEmpty(channelSetParam.password)) {
                WGToast.showToast(ChannelSettingActivity.this, "密码不能为空！");
                return;
            }
        }

        // GameZone.isChannelPlat decides whether the value goes into channel_plat or zone_id; only
        // one of the two is written.
        String platOrZone = getZoneId();
        if (GameZone.isChannelPlat(platOrZone)) {
            channelSetParam.channel_plat = platOrZone;
        } else {
            channelSetParam.zone_id = platOrZone;
        }

        channelSetParam.channel_id = channelId;
        channelSetParam.user_id = userId;
        channelSetParam.game_id = getGameId();

        // If neither mic radio is checked, mic_pos_num keeps whatever value it had before.
        if (fiveMicRadioButton.isChecked()) {
            channelSetParam.mic_pos_num = ChannelBean.MicMode.FIVE.toInteger();
        } else if (eightMicRadioButton.isChecked()) {
            channelSetParam.mic_pos_num = ChannelBean.MicMode.EIGHT.toInteger();
        }

        ChannelSetInfoProtocol protocol = new ChannelSetInfoProtocol();
        protocol.postReq(channelSetParam, new ProtocolCallback<ChannelSetInfoProtocol.Result>() {

            @Override
            public void onSuccess(final ChannelSetInfoProtocol.Result result) {
                handleSuccess(result);
            }

            @Override
            public void onFail(int errorCode, String errMsg, final ChannelSetInfoProtocol.Result result) {
                handleFailure(errorCode, errMsg, result);
            }

            void handleSuccess(final ChannelSetInfoProtocol.Result result) {
                // The callback can arrive after the activity is destroyed, so nothing is touched
                // in that case.
                if (ChannelSettingActivity.this.isDestroyed()) return;

                // The event is posted before finish so listeners receive the new values while the
                // form still holds them.
                postChannelInfoChanged();
                finish();
                WGToast.showToast("修改成功");
            }

            void handleFailure(int errCode, final String errMsg, final ChannelSetInfoProtocol.Result rsp) {
                if (ChannelSettingActivity.this.isDestroyed()) return;

                WGToast.showToast(getApplicationContext(), errMsg);
            }

        });

    }

    /**
     * Builds a ChannelInfoChangedEvent from the form and the getters above, then posts it on
     * WGEventBus.
     */
    private void postChannelInfoChanged() {
        ChannelInfoChangedEvent event = new ChannelInfoChangedEvent();
        event.channelName = getChannelIcon();
        event.channelIcon = channelNameEditText.getText().toString().trim();
        event.channelNotice = getZoneId();
        event.channelDesc = getChannelState();
        event.channelAudio = getVoiceSign();
        event.channelGameId = getGameId();
        event.channelId = channelId;

        WGEventBus.getDefault().postObject(event);
    }

    /**
     * Fetches the channel for the current user. Without a user it returns quietly; the form then
     * stays empty and saves are ignored because channelInfo remains null.
     */
    private void loadChannelInfo() {
        final UserServiceProtocol userService = WGServiceManager.getService(UserServiceProtocol.class);
        UserServiceProtocol.User user = userService.getUserLiveData().getValue();
        if (user == null) {
            return;
        }

        ChannelInfoProtocol.Param param = new ChannelInfoProtocol.Param();
        param.channel_id = channelId;
        param.user_id = user.getUserId();

        ChannelInfoProtocol protocol = new ChannelInfoProtocol();
        protocol.postReq(param, new ProtocolCallback<ChannelInfoProtocol.Result>() {

            @Override
            public void onSuccess(final ChannelInfoProtocol.Result result) {
                handleSuccess(result);
            }

            @Override
            public void onFail(int errorCode, String errMsg, final ChannelInfoProtocol.Result result) {
                handleFailure(errorCode, errMsg, result);
            }

            void handleSuccess(final ChannelInfoProtocol.Result result) {
                // This guard matches the one in the save callback; a late response after
                // destruction is dropped.
                if (ChannelSettingActivity.this.isDestroyed()) return;

                bindChannelInfo(result);
            }

            void handleFailure(int errCode, final String errMsg, final ChannelInfoProtocol.Result rsp) {
                if (ChannelSettingActivity.this.isDestroyed()) return;

                WGToast.showToast(getApplicationContext(), errMsg);
            }

        });
    }

    /**
     * The result is stored even when it is null, so a failed or empty load keeps
     * saveChannelSettings disabled.
     */
    private void bindChannelInfo(final ChannelInfoProtocol.Result result) {
        this.channelInfo = result;
        if (channelInfo == null || channelInfo.channel_base_info == null) {
            return;
        }

        ChannelBean channel = channelInfo.channel_base_info;
        channelNameEditText.setText(channel.channel_name);
        // Moves the cursor to the end of the name. This can throw when the emoji filter dropped
        // characters, so the displayed text is shorter than channel_name; the exception is
        // swallowed and the cursor stays where it was.
        try {
            if (!TextUtils.isEmpty(channel.channel_name)) {
                channelNameEditText.setSelection(channel.channel_name.length());
            }
        } catch (IndexOutOfBoundsException e) {

        }
        gameNameTextView.setText(channel.game_info.game_name);
        setChannelState(channel.channel_state);

        bindVoiceSign(channelInfo.channel_base_info.voice_sign, null);

        WGImageLoader.displayImage(channel.channel_icon, channelImageView);

        // A non-empty zone_info.zone_id is preferred; otherwise channel_plat is converted through
        // GameZone.convert. The result is lower-cased because bindZones matches tags with a
        // case-sensitive TextUtils.equals.
        String zoneId = (channel.zone_info != null && !TextUtils.isEmpty(channel.zone_info.zone_id))
                ? channel.zone_info.zone_id
                : GameZone.convert(channel.channel_plat);
        bindZones(channel.game_info, zoneId.toLowerCase());

        // 设置频道麦位数量，未设置过时默认为五麦
        ChannelBean.MicMode micMode = ChannelBean.MicMode.fromInt(channel.mic_pos_num);

        // A mic count that is unset or not recognised shows as five mics.
        if (micMode == ChannelBean.MicMode.FIVE) {
            fiveMicRadioButton.setChecked(true);
        } else if (micMode == ChannelBean.MicMode.EIGHT) {
            eightMicRadioButton.setChecked(true);
        } else {
            fiveMicRadioButton.setChecked(true);
        }
    }

    /**
     * Rebuilds the zone radios for a game and checks the one whose zone_id matches targetZoneId.
     */
    private void bindZones(GameItem gameItem, String targetZoneId) {
        if (gameItem == null) {
            return;
        }

        TextView titleView = (TextView) findViewById(R.id.zone_title);
        // The section title depends on whether GameItem.isDNF holds for the game.
        titleView.setText(GameItem.isDNF(gameItem) ? "游戏团本" : "游戏平台");

        this.selectedZoneId = targetZoneId;
        // An empty or null zone list is replaced on the game item itself with GameZone.getDefault,
        // so later calls reuse that list. The following get(0) expects that default list to have
        // at least one entry.
        if (gameItem.zone_list == null || gameItem.zone_list.size() == 0) {
            gameItem.zone_list = GameZone.getDefault(gameItem);
        }
        if (TextUtils.isEmpty(selectedZoneId)) {
            selectedZoneId = gameItem.zone_list.get(0).zone_id;
        }

        // Old radios are removed so that switching games never mixes zones from two games.
        zoneContainer.removeAllViews();

        for (int i = 0; i < gameItem.zone_list.size(); i++) {
            GameZone zoneInfo = gameItem.zone_list.get(i);

            RadioButton radio = (RadioButton) LayoutInflater.from(this)
                    .inflate(R.layout.layout_zone_radio, zoneContainer, false);
            radio.setText(zoneInfo.zone_name);
            radio.setTag(zoneInfo.zone_id);
            // The list index doubles as the view id. getZoneId resolves the checked id back to
            // this radio and reads the zone_id from its tag.
            radio.setId(i);
            if (TextUtils.equals(zoneInfo.zone_id, selectedZoneId)) {
                radio.setChecked(true);
            }
            zoneContainer.addView(radio);
        }
    }

    /**
     * Checks both radios explicitly. Any value other than "private", including null, shows public.
     */
    private void setChannelState(String channelState) {
        boolean isPrivate = "private".equals(channelState);
        publicTypeRadioButton.setChecked(!isPrivate);
        secretTypeRadioButton.setChecked(isPrivate);
    }

    /**
     * Shows the player for a voice sign that has a voice_id, and the record button otherwise. The
     * review notice is hidden first and shown again only when the status is not 1 and a pass
     * reason exists.
     */
    private void bindVoiceSign(AudioBean voiceSign, String path) {
        View layout = findViewById(R.id.reacordVoiceContainter);
        ((View)voiceSignReviewTextView.getParent()).setVisibility(View.GONE);
        if (voiceSign != null && !TextUtils.isEmpty(voiceSign.voice_id)) {
            layout.setVisibility(View.VISIBLE);
            recordVoiceButton.setVisibility(View.GONE);

            recordVoicePlayView.initParams(recordVoiceService, voiceSign,
                    path, true, true);

            if (voiceSign != null && voiceSign.status != 1 && !TextUtils.isEmpty(voiceSign.getPassReason())) {
                ((View)voiceSignReviewTextView.getParent()).setVisibility(View.VISIBLE);
                voiceSignReviewTextView.setText(voiceSign.getPassReason());
            }
        } else {
            layout.setVisibility(View.GONE);
            recordVoiceButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_CODE_RECORD_VOICE) {
                // A recorded AudioBean is also written into channelInfo so getVoiceSign reports
                // it. Without one, bindVoiceSign receives null and shows the record button again.
                String recordFilePath = data.getStringExtra("recordFilePath");
                AudioBean audioBean = null;
                Serializable object = data.getSerializableExtra("audioBean");
                if (object instanceof AudioBean) {
                    audioBean = (AudioBean) object;
                    if (channelInfo != null && channelInfo.channel_base_info != null) {
                        channelInfo.channel_base_info.voice_sign = audioBean;
                    }
                }
                bindVoiceSign(audioBean, recordFilePath);
            } else if (requestCode == 25002
                    || requestCode == 25001) {
                // For the two picture request codes, the image path comes from EXTRA_RESULT,
                // falling back to the path the picture dialog kept.
                String imagePath = null;
                if (data != null) {
                    imagePath = data.getStringExtra("EXTRA_RESULT");
                }
                if (TextUtils.isEmpty(imagePath)) {
                    imagePath = pictureDialog.getImagePath();
                }

                if (!TextUtils.isEmpty(imagePath)) {
                    startClipImage(imagePath);
                }
            } else if (requestCode == REQUEST_CODE_CLIP_IMAGE) {
                // Only a non-null cropped file path is uploaded.
                String clipedFilePath = data.getStringExtra("KEY_CROP_IMAGE_RESULT_PATH");
                if (clipedFilePath != null) {
                    uploadPicture(clipedFilePath);
                }
            }
        }
    }

    //图片上传
    private void uploadPicture(String path) {
        // EnvConfig.isTestEnv selects between the test and the production upload URL.
        String url = EnvConfig.isTestEnv()
                ? FileUploaderServiceProtocol.Companion.getTestUploadUrl()
                : FileUploaderServiceProtocol.Companion.getUploadUrl();
        WGServiceManager.getInstance();
        FileUploaderServiceProtocol uploader = WGServiceManager.getService(FileUploaderServiceProtocol.class);
        progress.show("正在上传图片");
        uploader.uploadPic(this, url, path, new WGProgressServiceCallback<String>() {
            @Override
            public void onProgress(int progress) {
                // Updates the progress text with the percent value; "%%" prints a literal percent
                // sign, so 42 shows as "42%" after the prefix.
                ChannelSettingActivity.this.progress.show(String.format("正在上传图片%d%%", progress));
            }

            @Override
            public void onError(String errMsg) {
                WGToast.showToast(ChannelSettingActivity.this.getApplicationContext(), "上传图片失败");
                ChannelSettingActivity.this.progress.dismissNow();
            }

            @Override
            public void onResult(int ret, String channel_icon) {
                // 更新频道头像
                WGImageLoader.displayImage(channel_icon, channelImageView);
                // The new icon is only displayed and stored in channelSetParam at this point; it
                // reaches the server when the user presses finish.
                channelSetParam.channel_icon = channel_icon;

                ChannelSettingActivity.this.progress.dismissNow();
            }
        });
    }

    private void startClipImage(String path) {
        // Takes the file name after the last slash, so "/a/b/c.jpg" gives "c.jpg". A path with no
        // slash is used whole, because lastIndexOf returns -1.
        String fileName_start = path.substring(path.lastIndexOf("/") + 1);
        Intent intent = new Intent(ChannelSettingActivity.this,
                ClipImageActivity.class);
        intent.putExtra("KEY_CROP_IMAGE_ORIGIN_PATH",
                path);
        intent.putExtra("KEY_CROP_IMAGE_RESULT_NAME",
                fileName_start);
        intent.putExtra("shapeType",
                2);

        // The cropped result comes back to onActivityResult under REQUEST_CODE_CLIP_IMAGE and is
        // then uploaded.
        startActivityForResult(intent, REQUEST_CODE_CLIP_IMAGE);
    }
}
