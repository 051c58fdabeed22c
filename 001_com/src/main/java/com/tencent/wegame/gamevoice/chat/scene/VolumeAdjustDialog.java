/*
 * Shows a bottom, full-width dialog with a slider that sets either the playback or the capture
 * volume of the room service. The constructor reads the current volume from WGRoomServerInstance,
 * clamps it to 0–100, and only then attaches the slider listener. Later changes go through
 * applyVolume. It persists the value in ConfigManager, applies it to the service, reports capture
 * errors as toasts, forwards the change to the caller's listener and updates the percent label.
 * From a non-Activity context, the dialog and its toasts use system-alert windows.
 */
package com.tencent.wegame.gamevoice.chat.scene;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wgroom.Service.WGRoomServerInstance;
import com.tencent.wgroom.preferences.ConfigManager;

/**
 * 调节音量的对话框
 */
public class VolumeAdjustDialog extends Dialog {

    /**
     * Kept so showToast can choose between a normal toast and a system-alert one.
     */
    private Context context;
    private MODE mode;
    private TextView valueText;
    private SeekBar seekBar;
    /**
     * The caller's listener, notified after each applied change; may be null.
     */
    private SeekBar.OnSeekBarChangeListener progressListener;

    /**
     * Selects which service volume the dialog reads, writes and persists.
     */
    enum MODE {
        PLAY,       // 播放
        CAPTURE     // 采集
    }

    VolumeAdjustDialog(@NonNull Context context,
                       MODE mode,
                       SeekBar.OnSeekBarChangeListener progressListener,
                       int offsetLeft) {
        super(context, R.style.wegame_dialog);

        this.context = context;
        setContentView(R.layout.volume_adjust_layout);

        // A non-Activity context has no window token, so the dialog needs the system-alert window
        // type to be shown at all.
        if (!(context instanceof Activity) && getWindow() != null) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        configureWindow();

        this.mode = mode;
        this.progressListener = progressListener;

        // Tapping the empty area dismisses the dialog.
        findViewById(R.id.empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // setProgress(0) fires the listener with fromUser false unless the progress is already 0,
        // so this mutes through applyVolume. seekBar is assigned below, which works because a
        // click can only come after construction.
        findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBar.setProgress(0);
            }
        });

        seekBar = (SeekBar) findViewById(R.id.sound);
        valueText = (TextView) findViewById(R.id.value);
        int progress = mode == MODE.PLAY ? WGRoomServerInstance.getInstance().getPlayVolume() : WGRoomServerInstance.getInstance().getCaptureVolume();

        // Clamps the service value into 0–100: -5 becomes 0 and 130 becomes 100.
        progress = progress < 0 ? 0 : progress;
        progress = progress > 100 ? 100 : progress;
        // Set before the listener is attached, so opening the dialog does not persist or re-apply
        // the current volume.
        seekBar.setProgress(progress);
        valueText.setText(progress + "%");

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyVolume(progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 设置小三角位置 对齐
        View layout = findViewById(R.id.arrow);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Aligns the arrow with the caller's offset in pixels: with offsetLeft 200 and 8 dp equal
        // to 16 px, leftMargin becomes 184.
        layoutParams.leftMargin = (int) (offsetLeft - DeviceUtils.dp2px(getContext(), 8));
    }

    /**
     * fromUser is only passed on to the caller's listener; the value is applied either way.
     */
    private void applyVolume(int value, boolean fromUser) {
        int ret = 0;
        if (mode == MODE.PLAY) {
            // The value is stored before it is applied, so it stays saved even when the service
            // call fails.
            ConfigManager.getInstance(ContextHolder.getApplicationContext()).putInt2("KEY_PLAY_ADJUST_VOLUME", value);
            WGRoomServerInstance.getInstance().setPlayVolume(value);
        } else {
            ConfigManager.getInstance(ContextHolder.getApplicationContext()).putInt2("KEY_CAPTURE_ADJUST_VOLUME", value);
            // Zero shows no toast, and 12291 gets a microphone-permission hint. Any other code
            // shows the waiting-to-join text when isVoiceRoomReady() returns 1, or otherwise a
            // failure message with the code.
            ret = WGRoomServerInstance.getInstance().setCaptureVolume(value);
            if (ret != 0) {
                if (ret == 12291) {
                    // Calls WGToast directly with the dialog's context, bypassing the Activity
                    // check in showToast.
                    WGToast.showToast(getContext(), "请打开麦克风权限");
                } else {
                    if(WGRoomServerInstance.getInstance().isVoiceRoomReady() == 1) {
                        showToast(ContextHolder.getApplication().getString(R.string.waiting_join_room));
                    }else{
                        showToast("开麦失败 错误码：" + ret);
                    }
                }
            }
        }

        // The caller's listener and the label follow every change, including capture changes the
        // service rejected.
        if (progressListener != null) {
            progressListener.onProgressChanged(seekBar, value, fromUser);
        }
        valueText.setText(value + "%");
    }


    /**
     * Anchors the window to the screen bottom at full width; does nothing when the dialog has no
     * window.
     */
    private void configureWindow() {
        Window window = this.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

    }

    /**
     * Activity contexts get an ordinary toast; other contexts use the system-alert variant,
     * matching the window type chosen in the constructor.
     */
    private void showToast(CharSequence text) {
        if (context instanceof Activity) {
            WGToast.showToast(text);
        } else {
            WGToast.showSystemAlertToast(text);
        }
    }
}
