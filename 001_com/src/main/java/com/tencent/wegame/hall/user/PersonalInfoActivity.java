/*
 * Shows the signed-in user's avatar, nickname, gender and phone binding, and lets each one be
 * changed. Nickname edits go to a text_input page and come back through onActivityResult with
 * request code 123. Gender is sent straight to the user service from a two-item dialog. Avatar
 * changes flow through results 25001 or 25002, then ClipImageActivity (request 10000), then the
 * upload, then updateAvatar. loadUserInfo fills the views in onCreate and again on each
 * BindPhoneEvent, which arrives because the activity registers on the event bus in onCreate and
 * unregisters in onDestroy. onResume shows a red dot beside the bind text while the binding row
 * has never been tapped and no phone number is known.
 */
package com.tencent.wegame.hall.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.gamejoy.photopicker.SelectPictureDialog;
import com.tencent.gamejoy.photopicker.clipimage.ClipImageActivity;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.ui.SmartProgress;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGProgressServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.hall.R;
import com.tencent.wegamex.service.business.FileUploaderServiceProtocol;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NavigationBar(title = "个人信息")
public class PersonalInfoActivity extends WGActivity {
    private ImageView avatarImage;
    private TextView nicknameText;
    private TextView sexText;
    /**
     * Created on the first avatar tap and then reused, so onActivityResult can fall back to its
     * stored image path.
     */
    private SelectPictureDialog pictureDialog;
    /**
     * Shared by the upload flow; the progress callback calls show again with the percentage.
     */
    private SmartProgress progressDialog;
    @BindView(R.id.me_binding_phonev)//绑定手机文字控件
    TextView me_binding_phonev;
    @BindView(R.id.me_binding_phone_layout)//绑定手机布局
    View me_binding_phone_layout;
    @BindView(R.id.bind_text)
    TextView bind_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so a destroyed instance stops receiving
        // BindPhoneEvent.
        WGEventBus.getDefault().register(this);
        avatarImage = (ImageView) findViewById(R.id.me_avatar_img);
        nicknameText = (TextView) findViewById(R.id.me_nickname_tv);
        sexText = (TextView) findViewById(R.id.me_sex_tv);
        progressDialog = new SmartProgress(this);

        findViewById(R.id.me_nickname_layout).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onClicked(View v) {
                // Builds <scheme>://text_input from the framework's app_page_scheme string; the
                // title and the current nickname are sent as extras.
                String packageName = PersonalInfoActivity.this.getResources().getString(com.tencent.wegame.framework.app.R.string.app_page_scheme);
                String uriStr = packageName + "://text_input";
                Intent intent = new Intent();
                intent.setData(Uri.parse(uriStr));
                intent.putExtra("title", "昵称");
                intent.putExtra("presetText", nicknameText.getText());
                // onActivityResult matches request code 123 to read the edited nickname.
                startActivityForResult(intent, 123);

                StatisticUtils.report(300, 23312);
            }
        });

        findViewById(R.id.me_sex_layout).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onClicked(View v) {
                String[] items = {"男", "女"};

                WGDialogHelper.showDialog(PersonalInfoActivity.this, "性别",
                        items, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                UserServiceProtocol protocol = WGServiceManager.getService(UserServiceProtocol.class);
                                // Position 0 is 男 and position 1 is 女, matching the order of
                                // items. The label changes at once, before the service answers;
                                // the callbacks only show a toast.
                                if (position == 0) {
                                    sexText.setText(UserServiceProtocol.Gender.male.toString());
                                    protocol.updateUserInfo(null, UserServiceProtocol.Gender.male, null,
                                            new WGServiceCallback<Integer>() {
                                                @Override
                                                public void onResult(int code, Integer value) {
                                                    WGToast.showToast(PersonalInfoActivity.this, "修改性别成功");
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    WGToast.showToast(PersonalInfoActivity.this, "修改性别失败");
                                                }
                                            });
                                } else if (position == 1) {
                                    sexText.setText(UserServiceProtocol.Gender.female.toString());
                                    protocol.updateUserInfo(null, UserServiceProtocol.Gender.female, null,
                                            new WGServiceCallback<Integer>() {
                                                @Override
                                                public void onResult(int code, Integer value) {
                                                    WGToast.showToast(PersonalInfoActivity.this, "修改性别成功");
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    WGToast.showToast(PersonalInfoActivity.this, "修改性别失败");
                                                }
                                            });
                                }
                            }
                        });

                StatisticUtils.report(300, 23313);
            }
        });

        // Initial fill of the profile views; onBindPhoneEvent calls this again after a new
        // binding.
        loadUserInfo();

        findViewById(R.id.me_avatar_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticUtils.report(300, 23311);
                if (pictureDialog == null) {
                    pictureDialog = new SelectPictureDialog(PersonalInfoActivity.this);
                }
                pictureDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is written as true by the binding row's click listener in updateBindPhoneView
        // and is not cleared anywhere in this class.
        boolean isClick = ConfigManager.getInstance().getBooleanConfig("HAVE_CLICK_BING_PHONE", false);
        UserServiceProtocol.PhoneBindInfo phoneBindInfo = null;
        try {
            // Any null along this chain, such as empty live data or missing bind info, throws and
            // is swallowed. phoneBindInfo then stays null and the user is treated as unbound.
            phoneBindInfo = WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().getValue().getPhoneBindInfo();
        } catch (Exception ee) {
        }
        // The red dot appears only when the row was never tapped and no phone number is known.
        if (!isClick && (phoneBindInfo == null || TextUtils.isEmpty(phoneBindInfo.phoneNumber))) {
            Drawable drawable = getResources().getDrawable(R.drawable.red_point);
            //设置图片位置。
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables draws nothing without bounds, which is why they are set from
            // the drawable's minimum size first.
            bind_text.setCompoundDrawables(null, null, drawable, null);
        } else {
            bind_text.setCompoundDrawables(null, null, null, null);
        }
    }

    private void loadUserInfo() {
        SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
        // The session's user name is used as the id passed to getUser.
        String userId = sessionService.getUserName();
        WGServiceManager.getService(UserServiceProtocol.class).getUser(userId, new WGServiceCallback<UserServiceProtocol.User>() {
            @Override
            public void onResult(int code, UserServiceProtocol.User user) {
                // A null user leaves every view unchanged, and onError likewise does nothing.
                if (null != user) {
                    WGImageLoader.displayImage(user.getAvatarUrl(), avatarImage);
                    nicknameText.setText(user.getNickname());
                    sexText.setText(user.getGender().toString());
                    updateBindPhoneView(user.getPhoneBindInfo());
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WGEventBus.getDefault().unregister(this);
    }

    /**
     * Priority 5 delivers this before any lower-priority subscribers of the same event on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onBindPhoneEvent(BindPhoneEvent event) {
        if (event == null) return;
        if (!TextUtils.isEmpty(event.phoneNum)) {
            // Masks the middle digits: "13812345678" becomes "138" + "****" + "5678". The number
            // must be at least 7 characters long for substring(7) to work.
            me_binding_phonev.setText(event.phoneNum.substring(0, 3) + "****" + event.phoneNum.substring(7, event.phoneNum.length()));
            me_binding_phonev.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            // Reloads so that updateBindPhoneView refreshes the row and its click target from the
            // server's bind info.
            loadUserInfo();
        }
    }

    public void updateBindPhoneView(UserServiceProtocol.PhoneBindInfo phoneBindInfo) {
        if (phoneBindInfo != null) {
            //显示绑定手机布局
            findViewById(R.id.me_binding_phone_layout).setVisibility(View.VISIBLE);
            // With no number, there are two cases. If a bind time exists, the row shows areaCode
            // when present, otherwise a first-bind lottery prompt. If there is no bind time
            // either, it shows 绑定 with an add icon.
            if (TextUtils.isEmpty(phoneBindInfo.phoneNumber)) {
                if (TextUtils.isEmpty(phoneBindInfo.bindTime)) {//未绑定
                    me_binding_phonev.setText("绑定");
                    me_binding_phonev.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.setting_add_icon, 0, 0, 0);
                    // Converts a 5 dp gap to pixels for the current screen density.
                    me_binding_phonev.setCompoundDrawablePadding((int) DeviceUtils.dp2px(ContextHolder.getApplicationContext(), 5));
                } else {
                    me_binding_phonev.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    me_binding_phonev.setText(!TextUtils.isEmpty(phoneBindInfo.areaCode) ? phoneBindInfo.areaCode : "首次绑定手机可抽奖");
                }
            } else {//已绑定手机
                me_binding_phonev.setText(phoneBindInfo.phoneNumber);
                me_binding_phonev.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The listener is replaced on every reload, so it always acts on the latest
            // phoneBindInfo.
            me_binding_phone_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving the flag makes onResume hide the red dot from then on.
                    ConfigManager.getInstance().putBooleanConfig("HAVE_CLICK_BING_PHONE", true);
                    // An unbound user goes to BindingPhoneActivity; a bound one goes to
                    // VerifyBindPhoneActivity.
                    if (TextUtils.isEmpty(phoneBindInfo.phoneNumber)) {
                        BindingPhoneActivity.launch(PersonalInfoActivity.this, phoneBindInfo);
                        StatisticUtils.report(300, 23310);//点击绑定手机
                    } else {
                        VerifyBindPhoneActivity.launch(PersonalInfoActivity.this, phoneBindInfo);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 123) {
                String s = data.getStringExtra("text");
                nicknameText.setText(s);
            } else if (requestCode == 25002 ||
                    requestCode == 25001) {
                String imagePath = null;
                // data can be null here, in which case the path is taken from the picture dialog
                // instead.
                if (data != null) {
                    imagePath = data.getStringExtra("EXTRA_RESULT");
                }
                if (TextUtils.isEmpty(imagePath)) {
                    if (pictureDialog != null) {
                        imagePath = pictureDialog.getImagePath();
                    }
                }
                // Only a non-empty path goes on to cropping.
                if (!TextUtils.isEmpty(imagePath))
                    cropAvatar(imagePath);

            } else if (requestCode == 10000) {
                // This is the crop result for cropAvatar's request 10000; a null path skips the
                // upload.
                String cropped_path = data.getStringExtra("KEY_CROP_IMAGE_RESULT_PATH");
                if (null != cropped_path) {
                    uploadAvatar(cropped_path);
                }
            }
        }
    }

    private void uploadAvatar(String path) {
        String url;
        // The test environment uploads to the test endpoint; every other case uses the production
        // one.
        if (EnvConfig.isTestEnv()) {
            url = FileUploaderServiceProtocol.Companion.getTestUploadUrl();
        } else {
            url = FileUploaderServiceProtocol.Companion.getUploadUrl();
        }
        FileUploaderServiceProtocol recordService =
                WGServiceManager.getInstance().getService(FileUploaderServiceProtocol.class);
        progressDialog.show("正在上传图片");
        recordService.uploadPic(this, url, path, new WGProgressServiceCallback<String>() {
            @Override
            public void onResult(int code, String s) {
                // The uploader's string result is passed to updateAvatar as the new avatar URL.
                // This is skipped if the activity was destroyed in the meantime.
                if (!isActivityDestroyed()) {
                    updateAvatar(s);
                    progressDialog.dismissNow();
                }
            }

            @Override
            public void onError(String msg) {
                if (!isActivityDestroyed()) {
                    WGToast.showToast(getApplicationContext(), "上传图片失败");
                    progressDialog.dismissNow();
                }
            }

            @Override
            public void onProgress(int i) {
                // Each progress tick calls show with new text; for example, i=42 gives 正在上传图片42%,
                // and %% produces the literal percent sign.
                progressDialog.show(String.format("正在上传图片%d%%", i));
            }
        });
    }

    private void cropAvatar(String path) {
        // The file name is everything after the last slash; for example, /a/b/c.jpg gives c.jpg.
        // With no slash, lastIndexOf returns -1 and the whole path is used.
        String file = path.substring(path.lastIndexOf("/") + 1);
        Intent pagePathIntent = new Intent(this, ClipImageActivity.class);
        pagePathIntent.putExtra("KEY_CROP_IMAGE_ORIGIN_PATH", path);
        pagePathIntent.putExtra("KEY_CROP_IMAGE_RESULT_NAME", file);
        pagePathIntent.putExtra("shapeType", 2);
        // onActivityResult matches 10000 to start the upload of the cropped file.
        startActivityForResult(pagePathIntent, 10000);
    }

    private void updateAvatar(final String avatarUrl) {
        // Only the avatar argument is set; nickname and gender are passed as null.
        WGServiceManager.getService(UserServiceProtocol.class).updateUserInfo(null,
                null, avatarUrl, new WGServiceCallback<Integer>() {
                    @Override
                    public void onResult(int code, Integer value) {
                        if (!isActivityDestroyed()) {
                            // The image view shows the new URL only after the service has accepted
                            // it.
                            WGImageLoader.displayImage(avatarUrl, avatarImage);
                            WGToast.showToast(PersonalInfoActivity.this, "修改头像成功");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!isActivityDestroyed()) {
                            WGToast.showToast(PersonalInfoActivity.this, msg == null ? "修改头像失败" : msg);
                        }
                    }
                });
    }
}
