/*
 * Bottom-aligned settings dialog for the floating chat, with two volume sliders and four
 * checkboxes that choose which message kinds the ball shows. The game slider maps its progress
 * onto the device music stream; the voice slider maps onto the room server's play volume and also
 * saves the value in ConfigManager. Checkbox states are read from and written to the cache service
 * under BallMsgView.DisplayType names, and a missing entry counts as checked. While shown, the
 * dialog is registered on the event bus, so the "float_view_close_dialog" topic closes it.
 */
package com.tencent.gamejoy.voiceball;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.TopicSubscribe;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.voiceball.R;
import com.tencent.wgroom.Service.WGRoomServerInstance;
import com.tencent.wgroom.preferences.ConfigManager;

import java.util.ArrayList;
import java.util.List;

public class FloatChatSettingDialog extends CommonDialog {

    /**
     * Kept so the audio service can be looked up from the stored context.
     */
    private Context context;

    public FloatChatSettingDialog(Context context) {
        super(context, R.style.wegame_dialog);
        setupViews(context);
    }

    private void setupViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_float_setting);
        setGravity(Gravity.BOTTOM);
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Full width in portrait; otherwise a fixed 375 dp converted to pixels.
        setWidth(isPortrait ? WindowManager.LayoutParams.MATCH_PARENT : (int) DeviceUtils.dp2px(context, 375));
        // A non-Activity context has no window token for a normal dialog, so the window is made a
        // system alert.
        if (!(context instanceof Activity))
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        final AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        SeekBar seekBar = (SeekBar)findViewById(R.id.game_volume);
        // Maps the stream volume to slider progress: volume 5 of max 15 with slider max 100 gives
        // p = 0.333 and progress 33.
        float p = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 1.0f / maxVolume;
        seekBar.setProgress((int)(p * seekBar.getMax()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the volume; progress set from code is ignored. The
                // reverse mapping truncates, so progress 50 with max 15 gives 7.5 and volume 7;
                // flag 0 asks AudioManager to show no volume UI.
                if (fromUser) {
                    float v = progress * 1.0f / seekBar.getMax();
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            (int)(v * maxVolume), 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                StatisticUtils.report(600, 23972);
            }
        });

        final SeekBar voiceSeekBar = (SeekBar)findViewById(R.id.app_volume);
        final int appMaxVolume = WGRoomServerInstance.getInstance().getMaxVolume();
        // p is reused for the voice slider, this time scaled by the room server's maximum.
        p = WGRoomServerInstance.getInstance().getPlayVolume() * 1.0f / appMaxVolume;
        voiceSeekBar.setProgress((int)(p * voiceSeekBar.getMax()));
        voiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float v = progress * 1.0f / voiceSeekBar.getMax();
                    int volume = (int)(v * appMaxVolume);
                    // Saved first, then applied, so the stored value matches what the server
                    // plays.
                    ConfigManager.getInstance(ContextHolder.getApplicationContext()).putInt2("KEY_PLAY_ADJUST_VOLUME", volume);
                    WGRoomServerInstance.getInstance().setPlayVolume(volume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The change event is posted once per drag, when the finger lifts, not on every
                // progress step.
                WGEventBus.getDefault().post("voice_volume_change");
                StatisticUtils.report(600, 23971);
            }
        });

        CheckBox textCheck = (CheckBox)findViewById(R.id.msg_text);
        CheckBox picCheck = (CheckBox)findViewById(R.id.msg_pic);
        CheckBox enterCheck = (CheckBox)findViewById(R.id.msg_enter_room);
        CheckBox praiseCheck = (CheckBox)findViewById(R.id.msg_praise);
        CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
        // A null entry or stored true checks the box; only a stored false unchecks it.
        Boolean b = cacheService.getObject(BallMsgView.DisplayType.DISPLAY_VOICE_TEXT.name(), Boolean.class);
        textCheck.setChecked(b == null || b == true);
        b = cacheService.getObject(BallMsgView.DisplayType.DISPLAY_VOICE_IMAGE.name(), Boolean.class);
        picCheck.setChecked(b == null || b == true);
        b = cacheService.getObject(BallMsgView.DisplayType.DISPLAY_ENTER_ROOM.name(), Boolean.class);
        enterCheck.setChecked(b == null || b == true);
        b = cacheService.getObject(BallMsgView.DisplayType.DISPLAY_PRAISE.name(), Boolean.class);
        praiseCheck.setChecked(b == null || b == true);

        // Listeners are attached after the initial setChecked calls, so restoring state neither
        // writes to the cache nor sends reports.
        textCheck.setOnCheckedChangeListener(checkListener);
        picCheck.setOnCheckedChangeListener(checkListener);
        enterCheck.setOnCheckedChangeListener(checkListener);
        praiseCheck.setOnCheckedChangeListener(checkListener);
    }

    @Override
    public void show() {
        // Registration lives only between show and dismiss.
        super.show();
        WGEventBus.getDefault().register(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WGEventBus.getDefault().unregister(this);
    }

    private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
            int id = compoundButton.getId();
            List<String> idList = new ArrayList<>();
            // The text checkbox writes two keys, so one tick switches both text and private-note
            // messages, while its initial state is read from DISPLAY_VOICE_TEXT alone.
            if (id == R.id.msg_text) {
                idList.add(BallMsgView.DisplayType.DISPLAY_VOICE_TEXT.name());
                idList.add(BallMsgView.DisplayType.DISPLAY_PRIVATE_NOTE.name());
                StatisticUtils.report(600, b ? 23963 : 23964);
            } else if (id == R.id.msg_pic) {
                idList.add(BallMsgView.DisplayType.DISPLAY_VOICE_IMAGE.name());
                StatisticUtils.report(600, b ? 23965 : 23966);
            } else if (id == R.id.msg_enter_room) {
                idList.add(BallMsgView.DisplayType.DISPLAY_ENTER_ROOM.name());
                StatisticUtils.report(600, b ? 23967 : 23968);
            } else if (id == R.id.msg_praise) {
                idList.add(BallMsgView.DisplayType.DISPLAY_PRAISE.name());
                StatisticUtils.report(600, b ? 23969 : 23970);
            }

            // A checkbox with any other id leaves the list empty and nothing is written; nothing
            // is written either when the cache service is null.
            if (idList.size() > 0 && cacheService != null) {
                for (String s : idList) {
                    cacheService.put(s, b);
                }
            }
        }
    };

    @TopicSubscribe(topic = "float_view_close_dialog")
    public void dismissCmd(Object obj) {
        // The isShowing guard means only a visible dialog runs dismiss and its unregister.
        if (isShowing()) {
            dismiss();
        }
    }
}
