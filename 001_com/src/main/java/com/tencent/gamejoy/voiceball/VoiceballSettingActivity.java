/*
 * Shows a settings screen with one check box for the voice ball, stored as a Boolean under the
 * cache key voice_ball_setting. Static helpers launch the screen, show a permission dialog and
 * build a help page address. Turning the box on opens that help page in WebActivity, and the
 * dialog's button opens the same page. getHelpUrl adds device and system details to the address as
 * query parameters.
 */
package com.tencent.gamejoy.voiceball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.util.AppUtil;
import com.tencent.wegame.voiceball.R;
import com.tencent.wegame.web.WebActivity;

@NavigationBar(title = "语音球设置")
public class VoiceballSettingActivity extends WGActivity {

    private CheckBox voiceCheckBox;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
     * Activity, so the flag is added only in that case.
     */
    public static void launch(Context ctx) {
        Intent intent = new Intent(ctx, VoiceballSettingActivity.class);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_voiceball_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        voiceCheckBox = (CheckBox) findViewById(R.id.voice_choice);
        final CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
        // A missing cached value comes back as null and shows the box unchecked.
        Boolean voiceballSetting = cacheService.getObject("voice_ball_setting", Boolean.class);
        voiceCheckBox.setChecked(voiceballSetting != null ? voiceballSetting : false);
        voiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching the box on opens the help page, but the new state is cached
                // whether it is on or off.
                if (isChecked) {
                    WebActivity.launch(VoiceballSettingActivity.this, "设置页面",
                            VoiceballSettingActivity.getHelpUrl());
                }
                cacheService.put("voice_ball_setting", isChecked);
            }
        });
    }


    /**
     * Static, so callers can show the permission dialog without opening the settings screen.
     */
    public static void showDialog(final Context context) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.layout_voiceball_dialog);
        dialog.findViewById(R.id.set_permission_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.launch(context, "设置页面",
                        VoiceballSettingActivity.getHelpUrl());
            }
        });
        dialog.show();
    }

    /**
     * Builds the address with Uri.Builder, which percent-encodes each value; for example, a model
     * name containing spaces comes out as %20 sequences. If any step throws, the bare base address
     * without parameters is returned.
     */
    public static String getHelpUrl() {
        String url = "https://help.example/help/gl/show";
        try {
            Uri.Builder uri = Uri.parse(url).buildUpon();
            uri.appendQueryParameter("brand", Build.MANUFACTURER);
            uri.appendQueryParameter("rom", AppUtil.getRomVersion());
            uri.appendQueryParameter("sec_ver", AppUtil.getSecurityVersion());
            uri.appendQueryParameter("gameid", "20001");
            uri.appendQueryParameter("model", android.os.Build.MODEL);
            uri.appendQueryParameter("os_ver_code", Build.VERSION.SDK_INT + "");
            uri.appendQueryParameter("os_ver_name", Build.VERSION.RELEASE);
            uri.appendQueryParameter("app_ver_code", "0");
            uri.appendQueryParameter("systemid", "android" + Build.VERSION.RELEASE);
            TLog.d("VoiceballSettingActivity", "url:" + uri.build().toString());
            return uri.build().toString();
        } catch (Exception e) {
            //ignore
        }
        return url;
    }

}
