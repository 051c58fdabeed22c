/*
 * Lets the user write a short description for a picture and hand it to the photo upload service.
 * launch starts this screen for result with request code 11 and the picture path. submitPicture
 * starts the upload by intent action with a fresh upload id and returns that id and the path with
 * result code 11. It then hides the keyboard and posts FinishRunnable. A text watcher keeps a
 * characters-left counter current, and the back key closes the keyboard first, then opens an exit
 * confirmation.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.StringUtils;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

public class ShareLocusPictureActivity extends TActivity implements TextWatcher
{
    private AsyncImageView thumbnailView;
    EditText descriptionEdit;
    private TextView wordsLeftText;
    
    static long lastSubmitTime = 0;

    private String picturePath;

    /**
     * Does nothing for a null or empty path; otherwise uses request code 11, the same code
     * submitPicture returns as its result code.
     */
    public static void launch(Activity context, String picturePath)
    {
        if(!TextUtils.isEmpty(picturePath)){
        Intent intent = new Intent(context, ShareLocusPictureActivity.class);
        if (picturePath != null)
        {
            intent.putExtra("picture_path", picturePath);
        }
        context.startActivityForResult(intent, 11);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_locus_picture);

        // Prefers the saved state over the launch extras when reading the path.
        readPicturePath(savedInstanceState);

        descriptionEdit = (EditText) findViewById(R.id.share_locus_pic_description);
        thumbnailView = (AsyncImageView) findViewById(R.id.share_locus_pic_thumbnail);
        wordsLeftText = (TextView) findViewById(R.id.words_imply);
        wordsLeftText.setText(String.valueOf(50));

        descriptionEdit.addTextChangedListener(this);

        // Runs FocusInputRunnable 50 ms after creation.
        postToMainThreadDelayed(new FocusInputRunnable(this) , 50);

        // picturePath is read again from the launch intent here. An empty value only shows a
        // toast, and no thumbnail is loaded.
        picturePath = getIntent().getStringExtra("picture_path");
        if (TextUtils.isEmpty(picturePath))
        {
            showToast("获取图片地址失败.");

        } else
        {
            // The thumbnail is loaded clipped to 120 by 120.
            thumbnailView.getAsyncOptions().setClipSize(120, 120);
            thumbnailView.setAsyncImageUrl(picturePath);
        }

        setTitleRes(R.string.locus_pic_share_title);

        getTitlebar().getLeftLayout().setOnClickListener(new CloseInputClickListener(this));
        getTitlebar().getRightTextView().setText("发送");
        // The send button goes through LoginCheckClickListener rather than calling submitPicture
        // directly.
        getTitlebar().getRightLayout().setOnClickListener(new LoginCheckClickListener(this));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_BACK &&  descriptionEdit != null){
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            
            // hideSoftInputFromWindow returns true only when it actually hid the keyboard. The
            // first back press therefore closes the keyboard and the next one opens the exit
            // dialog, and back is consumed either way.
            if (imm != null && imm.hideSoftInputFromWindow(descriptionEdit.getWindowToken(), 0))
            {
                return true;
            }
            
            confirmExit();
            
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }

    private void readPicturePath(Bundle savedInstanceState)
    {
        Bundle bundle = savedInstanceState;
        if (bundle == null)
        {
            bundle = getIntent().getExtras();
        }
        // If both the saved state and the intent extras are null, bundle is null here and
        // getString throws.
        picturePath = bundle.getString("picture_path");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Keeps the path across recreation; readPicturePath reads it from the saved state first.
        outState.putString("picture_path", picturePath);
    }

    @Override
    protected ToolbarStyle getToolbarStyle()
    {
        return ToolbarStyle.SUB_ACTIVITY_TEXTMENU;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The counter is 50 minus the current length, so 12 characters show 38.
        wordsLeftText.setText(String.valueOf(50 - s.length()));
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    final void submitPicture()
    {
        // The id is a fixed prefix plus PhotoUploadTask.randomId(). It goes into both the service
        // intent and the result intent, so the caller can match the upload to this result.
        String uploadId = "1018_" + PhotoUploadTask.randomId();

        startUploadService(uploadId);
        Intent intent = new Intent();
        intent.putExtra("upload_img_id", uploadId);
        intent.putExtra("picture_path", picturePath);

        // Result code 11 carries upload_img_id and picture_path back to the launching activity.
        setResult(11, intent);
        toggleKeyboard(false);
        // The keyboard hide is requested first, and FinishRunnable runs 100 ms later.
        postToMainThreadDelayed(new FinishRunnable(this), 100);
    }

    private void startUploadService(String uploadId)
    {
        
        Editable edit = descriptionEdit.getEditableText();
        String desc = edit.toString();
        
        // The description is passed through StringUtils.filterText before it is sent.
        desc = StringUtils.filterText(desc) ;
        
        // The upload is started by intent action; the uin is sent as share_sybid, and parent_id is
        // a fixed value.
        Intent uploadPhotoIntent = new Intent("com.tencent.gamejoy.PHOTOUPLOAD");
        uploadPhotoIntent.putExtra("upload_img_id", uploadId);
        uploadPhotoIntent.putExtra("photo_path", picturePath);
        uploadPhotoIntent.putExtra("parent_id", "tryone");
        uploadPhotoIntent.putExtra("photo_desc", desc);
        long uin = MainLogicCtrl.sybLoginManager.getUin();
        uploadPhotoIntent.putExtra("share_sybid", uin);
        uploadPhotoIntent.putExtra("com_from_qmi", false);
        startService(uploadPhotoIntent);
    }

    private void toggleKeyboard(boolean show)
    {
        if (descriptionEdit != null)
        {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (show)
            {
                imm.showSoftInput(descriptionEdit, InputMethodManager.SHOW_FORCED);

            } else
            {
                imm.hideSoftInputFromWindow(descriptionEdit.getWindowToken(), 0);
            }
        }
    }
    
    final void confirmExit(){
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        config.message = "确定退出？";
        config.okButtonResIds[0] = R.string.my_locus_share_pic_exit;
        config.cancelButtonResIds[0] = R.string.my_locus_share_pic_cancel;
        config.contentLayoutResId = -1;
        AlertDialogCustom ac = new AlertDialogCustom(this, R.style.dialog, config);
        // Both the exit and cancel listeners receive the dialog instance.
        ac.showDoubleButton(new ConfirmExitClickListener(this, ac)
                , new CancelDialogClickListener(this, ac));
        ac.show();
    }
}
