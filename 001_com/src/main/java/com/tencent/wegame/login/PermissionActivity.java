/*
 * Consent and permission screen used before the app starts. A tick toggle stores policy agreement
 * in ConfigManager under "KEY_AGREE_POLICY", and the main button requests three runtime
 * permissions through RxPermissions only once that flag is true. allGranted and permanentlyDenied
 * are reset at the start of each request round and filled in by each per-permission callback. The
 * RECORD_AUDIO result triggers a dialog that finishes with RESULT_OK, offers a retry or a trip to
 * system settings, or finishes with RESULT_CANCELED. The back key does nothing, so the caller gets
 * a result only through these paths.
 */
package com.tencent.wegame.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.WebServiceProtocol;
import com.tencent.wegame.module.login.R;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.Nullable;

public class PermissionActivity extends WGActivity {

    /**
     * Round-wide summary: any denial clears allGranted, and a denial without rationale also sets
     * permanentlyDenied.
     */
    boolean allGranted = true;
    boolean permanentlyDenied = false;

    private ImageView selectImage = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectImage = (ImageView)findViewById(R.id.select);
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored agreement and redraws the tick, so each tap alternates between
                // agreed and not agreed.
                boolean isAgree = ConfigManager.getInstance().getBooleanConfig("KEY_AGREE_POLICY",false);
                ConfigManager.getInstance().putBooleanConfig("KEY_AGREE_POLICY",!isAgree);
                updateSelectImage();
            }
        });
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request runs only after agreement; otherwise checkPolicyAgreed
                // shows a tip and the click ends here.
                if (!checkPolicyAgreed()){
                    return;
                }
                requestPermissions();
            }
        });
        findViewById(R.id.policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the policy page only when a web service is registered; otherwise the tap
                // does nothing.
                WebServiceProtocol webServiceProtocol = WGServiceManager.getService(WebServiceProtocol.class);
                if(webServiceProtocol != null) {
                    webServiceProtocol.openWebPage(PermissionActivity.this,getString(R.string.login_private_policy),"https://privacy.example/");
                }
            }
        });

        findViewById(R.id.protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebServiceProtocol webServiceProtocol = WGServiceManager.getService(WebServiceProtocol.class);
                if(webServiceProtocol != null) {
                    webServiceProtocol.openWebPage(PermissionActivity.this,getString(R.string.login_user_private),"https://contract.example/contract_software.shtml");
                }
            }
        });
        updateSelectImage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 禁止返回键
    }

    public void requestPermissions() {

        // The reset keeps denials from an earlier round from affecting a retry.
        allGranted = true;
        permanentlyDenied = false;
        new RxPermissions(this)
                .requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        handlePermission(permission);
                    }

                    public void handlePermission(Permission permission) {
                        // A denial where the rationale may still be shown counts as a soft denial.
                        // Without a rationale it is treated as permanent and needs system
                        // settings. Example: READ_PHONE_STATE denied with rationale and the others
                        // granted gives allGranted false and permanentlyDenied false, so the retry
                        // dialog is shown.
                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale) {
                                allGranted = false;
                            } else {
                                allGranted = false;
                                permanentlyDenied = true;
                            }
                        }

                        // the last requested permission's result triggers the dialog
                        if (0 == Manifest.permission.RECORD_AUDIO.compareTo(permission.name)) {
                            dialogPermissions();
                        }
                    }
                });
    }
    public void dialogPermissions() {
        // A result can arrive after the activity is gone, and then no dialog or result is set.
        if(!isActivityDestroyed()) {
            if (!allGranted) {
                // A permanent denial of any permission takes priority over soft denials of the
                // others and leads to the settings dialog.
                if (permanentlyDenied) {
                    CommonDialog commonDialog = WGDialogHelper.showSelectDialog(this, getString(R.string.login_permission_set_title),
                            getString(R.string.login_permission_set_message),
                            getString(R.string.login_permission_set_negative),
                            getString(R.string.login_permission_set_positive),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Negative finishes with RESULT_CANCELED. Positive opens this
                                    // app's system details page with request code 50, and the
                                    // return is handled in onActivityResult.
                                    if (DialogInterface.BUTTON_NEGATIVE == which) {
                                        setResult(RESULT_CANCELED);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                        startActivityForResult(intent, 50);
                                    }
                                }
                            });
                    // Both dialogs are non-cancelable, so the user must pick one of the two
                    // buttons.
                    commonDialog.setCancelable(false);
                    commonDialog.show();
                } else {

                    CommonDialog commonDialog = WGDialogHelper.showSelectDialog(this, getString(R.string.login_permission_title),
                            getString(R.string.login_permission_message),
                            getString(R.string.login_permission_negative),
                            getString(R.string.login_permission_positive),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    if (DialogInterface.BUTTON_NEGATIVE == which) {
                                        setResult(RESULT_CANCELED);
                                        finish();
                                    } else {
                                        // A retry repeats the request for all three permissions
                                        // and fills in the flags again.
                                        requestPermissions();
                                    }
                                }
                            });
                    commonDialog.setCancelable(false);
                    commonDialog.show();
                }
            } else {
                // All three permissions granted; LaunchActivity treats RESULT_OK as the cue to
                // store its flag and continue.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings every permission is requested again whatever the result code, so
        // the dialog logic reruns with the current grants.
        if (requestCode == 50) {
            requestPermissions();
        }
    }

    private void updateSelectImage(){
        boolean isAgree = ConfigManager.getInstance().getBooleanConfig("KEY_AGREE_POLICY",false);

        if(isAgree){
            selectImage.setImageResource(R.drawable.permission_select);
        }else {
            // Resource id 0 clears the tick image when agreement is off.
            selectImage.setImageResource(0);

        }
    }

    private boolean checkPolicyAgreed() {
        boolean isAgree = ConfigManager.getInstance().getBooleanConfig("KEY_AGREE_POLICY",false);
        // Shows the tip when agreement is off; the return value tells the button handler whether
        // to continue.
        if (!isAgree) {
            WGDialogHelper.showAlertDialog(this, null, getString(R.string.login_policy_tips), getString(R.string.login_ok), null);
        }
        return isAgree;
    }
}
