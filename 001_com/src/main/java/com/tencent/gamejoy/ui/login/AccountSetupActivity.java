/*
 * Guides a newly registered user through picking an avatar and a nickname. onCreate loads the
 * user's own info and login uin, prefills the avatar and nickname, then calls onInviteDismissed.
 * That method enables the title bar's complete button only while both avatarReady and
 * nickNameValid are true. Picked images come back through onActivityResult with request code 1 or
 * 2, go to showCrop, and the crop result under code 3 shows the cropped image and starts a
 * low-priority background thread. Back navigation is blocked both by disabling gestures and by
 * swallowing the back key.
 */
package com.tencent.gamejoy.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.FriendAllMenuActivity;
import com.tencent.gamejoy.ui.global.activity.PhotoCropActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.io.File;
import java.util.HashMap;

/**
 * 用户注册完成引导界面
 */
public class AccountSetupActivity extends TActivity
{
    // 选择头像的按钮
    private AvatarImageView avatarView;
    ImageView avatarIcon;
    // 昵称编辑框
    EditText nickNameEditText;

    // 完成注册环节的按钮
    private TextView completeButton;

    // 昵称是否有效
    boolean nickNameValid;
    // 是否已有头像
    boolean avatarReady;
    // 用户数据
    BusinessUserInfo userInfo;
    // 用户uin
    long loginUin;
    // 裁剪后的头像图片地址
    String croppedImageUrl;

    
    /**
     * Holds the picker request code, 1 or 2, that was most recently handled; it is stored after
     * onCustomerImageResult returns, even when that call ended early with an error toast.
     */
    private int lastRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_setup);

        setTitleRes(R.string.account_setup_title);
        // 能不能返回上一层
        setGestureEnabled(false);

        initView();

        // The cast selects the Handler overload, and its result is used at once; if it is null,
        // nothing is prefilled and nickNameValid keeps its default of false.
        userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
        loginUin = MainLogicCtrl.sybLoginManager.getUin();
        if (userInfo != null)
        {
            if (avatarView != null)
            {
                avatarView.setAsyncImageUrl(userInfo.getAvatarUrl());
            }
            // 若有昵称就显示
            String nickName = userInfo.getNickName();
            // An empty or missing nickname leaves nickNameValid false, so the complete button
            // starts disabled.
            if (nickName != null && nickName.length() != 0)
            {
                if (nickNameEditText != null)
                {
                    nickNameEditText.setText(userInfo.getNickName());
                }
                nickNameValid = true;
            } else
            {
                nickNameValid = false;
            }
        }

        // Syncs the button with the prefilled state; with a nickname present but avatarReady still
        // at its default false, the button stays disabled.
        onInviteDismissed();

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reports a statistics event on every resume, including the first one after onCreate.
        MainLogicCtrl.statics.reportEvent(268);
    }

    /**
     * Like the handlers below, this field is built at construction with this passed in, so it
     * exists before onCreate runs.
     */
    FriendAllMenuActivity.MenuItemClickListener menuListener = new AvatarMenuClickListener(this);
    Handler imageHandler = new FaceUploadHandler(this);

    
    private void initView()
    {
        avatarView = (AvatarImageView) findViewById(R.id.account_setup_avatarImageView);
        if (avatarView != null)
        {
            avatarView.setOnClickListener(new OpenFriendMenuListener(this));
            avatarView.setAsyncImageListener(new AvatarImageListener(this));
        }

        nickNameEditText = (EditText) findViewById(R.id.account_setup_nickNameEditText);
        nickNameEditText.addTextChangedListener(new NickNameWatcher(this));
        avatarIcon = (ImageView) findViewById(R.id.account_setup_iconView);
        completeButton = getTitlebar().getRightTextView();
        if (completeButton != null)
        {
            completeButton.setVisibility(View.VISIBLE);
            completeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            completeButton.setText(R.string.account_setup_completeButton);
        }
        // Saving is triggered from the title bar's right layout, which holds completeButton.
        getTitlebar().getRightLayout().setOnClickListener(new NickNameSaveListener(this));
    }

    /**
     * 更新完成注册的按钮的可用状态
     */
    final void onInviteDismissed()
    {
        // Both flags are required; when enabled the text is opaque white, otherwise it is white at
        // alpha 0x80, about half transparent.
        if (avatarReady && nickNameValid)
        {
            if (completeButton != null)
            {
                completeButton.setEnabled(true);
                completeButton.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
            }
        } else
        {
            if (completeButton != null)
            {
                completeButton.setEnabled(false);
                completeButton.setTextColor(Color.argb(0x80, 0xff, 0xff, 0xff));
            }
        }
    }

    Handler uiHandler = new NickNameHandler(this);

    /**
     * Wraps FinishToGameRunnable in runOnUiThread, so it can be called from a handler or a
     * background thread.
     */
    final void postUiUpdate()
    {
        
        runOnUiThread(new FinishToGameRunnable(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 come from the image pickers and 3 from cropping; any other code is
        // ignored, and resultCode is passed on but never used to filter.
        switch (requestCode)
        {
            case 1:
            case 2:
                onCustomerImageResult(requestCode, resultCode, data);
                lastRequestCode = requestCode;
                break;
            case 3:
                onCropResult(data);
                break;
        }
    }

    /**
     * 处理 图片选择后的跳转
     */
    public void onCustomerImageResult(int requestCode, int resultCode, Intent data)
    {
        RLog.debug("AccountSetupActivity", "onCustomerImageResult" + requestCode + " " + resultCode + " data:" + data);
        switch (requestCode)
        {
            case 1:
                // Case 1 prefers the temp file at TEMP_IMAGE_PATH and falls back to the Uri in
                // data only when that file is missing; if neither gives a path, nothing happens
                // and no toast is shown.
                File f = new File(CustomerImageController.TEMP_IMAGE_PATH);
                Uri uri = null;
                if (!f.exists())
                {
                    if (data != null)
                    {
                        uri = data.getData();
                    }
                } else
                {
                    uri = Uri.fromFile(f);
                }
                String cameraPath = CustomerImageController.getPathFromUri(this, uri);
                if (cameraPath != null)
                {
                    RLog.debug("AccountSetupActivity", "showCrop1" + requestCode + " " + resultCode + " data:" + data);
                    showCrop(cameraPath);
                }
                break;
            case 2:
                // Unlike case 1, the gallery path shows an error toast when data or the resolved
                // path is null.
                if (data == null)
                {
                    showToast("获取图片出错");
                    return;
                }
                uri = data.getData();
                String imagePath = CustomerImageController.getPathFromUri(this, uri);
                if (imagePath == null)
                {
                    showToast("获取图片出错");
                    return;
                }
                RLog.debug("AccountSetupActivity", "showCrop2" + requestCode + " " + resultCode + " data:" + data);
                showCrop(imagePath);
                break;

            default:
                break;
        }
    }

    /**
     * 跳转到裁剪界面
     */
    private void showCrop(String path)
    {
         // The crop result is handled by onActivityResult, which routes request code 3 to
         // onCropResult, and that method reads the CROP_IMAGE_URL extra.
         PhotoCropActivity.startCrop(this, path, 0, 0, 2, 2, 0);
    }

    /**
     * 处理裁剪结果
     */
    public void onCropResult(Intent data)
    {
        if (data != null)
        {

            // Kept in a field rather than a local, so the URL outlives this call.
            croppedImageUrl = data.getStringExtra("CROP_IMAGE_URL");
            if (croppedImageUrl != null)
            {
                avatarView.setAsyncImageUrl(croppedImageUrl);
                avatarIcon.setImageResource(R.drawable.touxiang_on);

                // An upload starts only when a non-null URL came back; null data or a missing
                // extra leaves the avatar unchanged.
                startUploadThread();
             }
        }

    }

    /**
     * 开启压缩及上传线程
     */
    private void startUploadThread()
    {
       
        Thread uploadThread = new AvatarCompressThread(this);
            // Minimum priority keeps compression and upload from competing with the UI thread.
            uploadThread.setPriority(Thread.MIN_PRIORITY);
        uploadThread.start();
    }

    // Lets the title bar's save listener reach the private save.
    static void saveNickName(AccountSetupActivity activity, String nickName)
    {
        activity.saveNickName(nickName);
    }

    /**
     * 更新数据到网络
     */
    private void saveNickName(String nickName)
    {
        // The map is sized for one entry, and key 1 carries the nickname.
        HashMap<Integer, String> map = new HashMap<Integer, String>(1);
        map.put(1, nickName);
        if (userInfo != null)
        {
            // The in-memory user info changes before the request is sent, so it shows the new name
            // even if the request later fails.
            userInfo.setNickName(nickName);
        }
        // The server's reply is delivered to uiHandler, the NickNameHandler created with this
        // activity.
        MainLogicCtrl.protocolSend.setUserInfo(uiHandler, map);
        MainLogicCtrl.statics.reportEventWithValue(1055, 2);
    }

    private final int imageSourceType = 1;

    /**
     * 判断用户输入框是否有昵称
     */
    final boolean hasNickName() {
        // Reads the edit box live, without trimming, so text made only of spaces counts as a
        // nickname.
        return nickNameEditText.getText() != null && nickNameEditText.getText().toString().length() != 0;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed by returning true, while every other key goes to the
        // superclass.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }
    

    @Override
    protected ToolbarStyle getToolbarStyle()
    {
        return ToolbarStyle.TITLE_ONLY;
    }

    
}
