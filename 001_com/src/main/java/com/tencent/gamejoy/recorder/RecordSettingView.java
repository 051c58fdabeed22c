/*
 * Settings panel that mirrors RecordSettings. On creation it inflates its layout into itself and
 * shows the stored quality, upload, preview, camera and audio choices and the video folder. After
 * that it writes every toggle change straight back to preferences. The quality slider reports to
 * its own QualitySlideListener. The save button only forwards to the registered OnSaveListener,
 * which the host activity uses to close.
 */
package com.tencent.gamejoy.recorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.gamejoy.R;

public class RecordSettingView extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private View rootView = null;
    private Context context = null;
    private SwitchMoveLayout qualitySwitch = null;
    private SwitchButton uploadSwitch = null;
    private SwitchButton previewSwitch = null;
    private OnSaveListener saveListener = null;
    private TextView locationText = null;
    private SwitchButton audioSwitch;
    private SwitchButton cameraSwitch;

    public RecordSettingView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with this view as parent, so the layout's children become children of this
        // FrameLayout and the findViewById calls on this below find them.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_record_setting, this);
        // Clicks on the root also reach onClick but match no case.
        rootView.setOnClickListener(this);

        qualitySwitch = (SwitchMoveLayout) rootView.findViewById(R.id.layout_switch);
        qualitySwitch.setOnSlideSelect(new QualitySlideListener(this));
        // Stored quality types 1 to 3 map to slider positions 0 to 2; for example, type 2 selects
        // the middle position. Any other value leaves the slider at its own initial index.
        switch (RecordSettings.getInstance().getVideoQualityType()) {
            case 1:
                qualitySwitch.setCurIndex(0);
                break;
            case 2:
                qualitySwitch.setCurIndex(1);
                break;
            case 3:
                qualitySwitch.setCurIndex(2);
                break;
            default:
                break;
        }
        uploadSwitch = (SwitchButton) rootView.findViewById(R.id.sb_upload);
        // Each switch is set from the stored value before its listener is attached, so this first
        // setChecked does not write the value back.
        uploadSwitch.setChecked(RecordSettings.getInstance().isAutoUpload());
        uploadSwitch.setOnCheckedChangeListener(this);

        previewSwitch = (SwitchButton) rootView.findViewById(R.id.sb_preview);
        previewSwitch.setChecked(RecordSettings.getInstance().isAutoPlayPreview());
        previewSwitch.setOnCheckedChangeListener(this);

        rootView.findViewById(R.id.btn_save).setOnClickListener(this);

        locationText = (TextView) this.findViewById(R.id.setting_video_location);
        // getVideoLocation also creates the folder when it is missing, and it can return null.
        locationText.setText(RecordSettings.getInstance().getVideoLocation());
        cameraSwitch = (SwitchButton) this.findViewById(R.id.sb_camera);
        cameraSwitch.setChecked(RecordSettings.getInstance().isCameraOpen());
        cameraSwitch.setOnCheckedChangeListener(this);
        
        audioSwitch = (SwitchButton) this.findViewById(R.id.sb_audio);
        // Audio is stored as an int, where 1 means on.
        audioSwitch.setChecked(RecordSettings.getInstance().getAudioOpen() == 1);
        audioSwitch.setOnCheckedChangeListener(this);
    }

    public void setOnListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // With no listener registered, the save click is ignored.
                if (saveListener != null) {
                    saveListener.onSave(this);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.sb_upload:
                RecordSettings.getInstance().setAutoUpload(isChecked);
                break;
            case R.id.sb_preview:
                RecordSettings.getInstance().setAutoPlayPreview(isChecked);
                break;
            case R.id.sb_audio:
                RecordSettings.getInstance().setAudioOpen(isChecked);
                break;
            case R.id.sb_camera:
                RecordSettings.getInstance().setCameraOpen(isChecked);
                break;
            default:
                break;
        }
    }

}
