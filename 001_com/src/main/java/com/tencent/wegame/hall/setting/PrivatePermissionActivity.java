/*
 * Privacy settings screen with six permission rows, each holding a status label, an arrow and a
 * link to a rules page. On every resume, refreshPermissionState checks the current grants and
 * rewires each label and arrow. Granted rows read as enabled and ask for confirmation before
 * opening the system app-details screen; denied rows open that screen directly. The two shared
 * listeners reach system settings through gotoAppDetailSettingIntent, and returning to the app
 * triggers onResume and a fresh check.
 */
package com.tencent.wegame.hall.setting;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.app.permission.PermissionUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.WebServiceProtocol;
import com.tencent.wegame.hall.R;

import org.jetbrains.annotations.Nullable;

@NavigationBar(title = "隐私设置")
public class PrivatePermissionActivity extends WGActivity {
    /**
     * These fields are assigned directly by PrivatePermissionActivity_ViewBinding, so they stay
     * non-private. Each row has a Set label, an Arrow and a Web link.
     */
    @BindView(R.id.camera_set)
    TextView mCameraSet;
    @BindView(R.id.camera_arrow)
    ImageView mCameraArrow;
    @BindView(R.id.camera_web)
    TextView mCameraWeb;
    /**
     * The qudian row reflects the PROCESS_OUTGOING_CALLS permission.
     */
    @BindView(R.id.qudian_set)
    TextView mQuDianSet;
    @BindView(R.id.qudian_arrow)
    ImageView mQudianArrow;
    @BindView(R.id.qudian_web)
    TextView mQudianWeb;
    @BindView(R.id.mic_set)
    TextView mMicSet;
    @BindView(R.id.mic_arrow)
    ImageView mMicArrow;
    @BindView(R.id.mic_web)
    TextView mMicWeb;
    @BindView(R.id.location_set)
    TextView mLocationSet;
    @BindView(R.id.location_arrow)
    ImageView mLocationArrow;
    @BindView(R.id.location_web)
    TextView mLocationWeb;
    @BindView(R.id.storage_set)
    TextView mStorageSet;
    @BindView(R.id.storage_arrow)
    ImageView mStorageArrow;
    @BindView(R.id.storage_web)
    TextView mStorageWeb;
    @BindView(R.id.phone_set)
    TextView mPhoneSet;
    @BindView(R.id.phone_arrow)
    ImageView mPhoneArrow;
    @BindView(R.id.phone_web)
    TextView mPhoneWeb;

    /**
     * Both listeners call this with the application context, and starting an activity from a
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK. The package URI built from getPackageName
     * opens this app's own details page in system settings.
     */
    public static void gotoAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields. refreshPermissionState in onResume relies on them, and
        // onResume always follows onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checking here rather than in onCreate means a change made in system settings shows up as
        // soon as the user comes back.
        refreshPermissionState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_permission;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void refreshPermissionState() {
        // When granted, the label reads enabled (已开启) and both label and arrow get the warning
        // listener. When denied, the label reads go to settings (去设置) and both open settings at
        // once.
        if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            mCameraSet.setText("已开启");
            mCameraSet.setOnClickListener(showCloseWarningListener);
            mCameraArrow.setOnClickListener(showCloseWarningListener);
        } else {
            mCameraSet.setText("去设置");
            mCameraSet.setOnClickListener(openSettingsListener);
            mCameraArrow.setOnClickListener(openSettingsListener);
        }
        // Link listeners are created anew on every resume and replace the earlier ones. If the web
        // service is not registered, the tap does nothing.
        mCameraWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebServiceProtocol web = WGServiceManager.getService(WebServiceProtocol.class);
                if (web != null) {
                    web.openWebPage(getApplicationContext(), "", "https://mobile.example/syb/rules/rules-camera.html");
                }
            }
        });

        // Same pattern as the camera row, keyed on PROCESS_OUTGOING_CALLS for the qudian views.
        if (PermissionUtils.hasPermission(this, Manifest.permission.PROCESS_OUTGOING_CALLS)) {
            mQuDianSet.setText("已开启");
            mQuDianSet.setOnClickListener(showCloseWarningListener);
            mQudianArrow.setOnClickListener(showCloseWarningListener);
        } else {
            mQuDianSet.setText("去设置");
            mQuDianSet.setOnClickListener(openSettingsListener);
            mQudianArrow.setOnClickListener(openSettingsListener);
        }
        mQudianWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebServiceProtocol web = WGServiceManager.getService(WebServiceProtocol.class);
                if (web != null) {
                    web.openWebPage(getApplicationContext(), "", "https://mobile.example/syb/rules/rules-phone.html");
                }
            }
        });

        // Microphone row, keyed on RECORD_AUDIO.
        if (PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            mMicSet.setText("已开启");
            mMicSet.setOnClickListener(showCloseWarningListener);
            mMicArrow.setOnClickListener(showCloseWarningListener);
        } else {
            mMicSet.setText("去设置");
            mMicSet.setOnClickListener(openSettingsListener);
            mMicArrow.setOnClickListener(openSettingsListener);
        }
        mMicWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebServiceProtocol web = WGServiceManager.getService(WebServiceProtocol.class);
                if (web != null) {
                    web.openWebPage(getApplicationContext(), "", "https://mobile.example/syb/rules/rules-mike.html");
                }
            }
        });

        // Location row checks only ACCESS_FINE_LOCATION; coarse location alone leaves it in the
        // go-to-settings state.
        if (PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            mLocationSet.setText("已开启");
            mLocationSet.setOnClickListener(showCloseWarningListener);
            mLocationArrow.setOnClickListener(showCloseWarningListener);
        } else {
            mLocationSet.setText("去设置");
            mLocationSet.setOnClickListener(openSettingsListener);
            mLocationArrow.setOnClickListener(openSettingsListener);
        }
        mLocationWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebServiceProtocol web = WGServiceManager.getService(WebServiceProtocol.class);
                if (web != null) {
                    web.openWebPage(getApplicationContext(), "", "https://mobile.example/syb/rules/rules-location.html");
                }
            }
        });

        // Storage counts as enabled only when both write and read external storage are granted; if
        // either is missing, the row offers settings.
        if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mStorageSet.setText("已开启");
            mStorageSet.setOnClickListener(showCloseWarningListener);
            mStorageArrow.setOnClickListener(showCloseWarningListener);
        } else {
            mStorageSet.setText("去设置");
            mStorageSet.setOnClickListener(openSettingsListener);
            mStorageArrow.setOnClickListener(openSettingsListener);
        }
        mStorageWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebServiceProtocol web = WGServiceManager.getService(WebServiceProtocol.class);
                if (web != null) {
                    web.openWebPage(getApplicationContext(), "", "https://mobile.example/syb/rules/rules-documents.html");
                }
            }
        });

        // Phone row, keyed on READ_PHONE_STATE. It is the last row, so all six labels are current
        // once the method returns.
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            mPhoneSet.setText("已开启");
            mPhoneSet.setOnClickListener(showCloseWarningListener);
            mPhoneArrow.setOnClickListener(showCloseWarningListener);
        } else {
            mPhoneSet.setText("去设置");
            mPhoneSet.setOnClickListener(openSettingsListener);
            mPhoneArrow.setOnClickListener(openSettingsListener);
        }
        mPhoneWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebServiceProtocol web = WGServiceManager.getService(WebServiceProtocol.class);
                if (web != null) {
                    web.openWebPage(getApplicationContext(), "", "https://mobile.example/syb/rules/rules-read.html");
                }
            }
        });

    }


    /**
     * Field initializers run while the activity is constructed, before onCreate and onResume, so
     * both listeners are non-null when refreshPermissionState assigns them, even though they are
     * declared below it.
     */
    private View.OnClickListener showCloseWarningListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The dialog has no title. Only the confirm (确定) callback opens settings; the message
            // warns that turning the permission off may affect normal use of the app.
            WGDialogHelper.showAlertDialog(PrivatePermissionActivity.this, null,
                    "关闭权限可能会影响APP正常使用，确定要关闭吗？",
                    "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gotoAppDetailSettingIntent(getApplicationContext());
                        }
                    }
            );
        }
    };

    private View.OnClickListener openSettingsListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Denied rows skip the dialog and go straight to the app's details page.
            gotoAppDetailSettingIntent(getApplicationContext());
        }
    };
}
