/*
 * Shows a bottom-anchored, screen-wide menu with take-photo, pick-from-gallery and cancel buttons,
 * and starts the matching activity for result. Each action button first asks PermissionUtils for a
 * permission and only on grant runs takePhoto or pickFromGallery and dismisses the dialog. The
 * menu callback is told about item 1 or 2 right after that request is made. Results go to the
 * fragment when setFragment was called, otherwise to the activity, under request code 25001 for
 * the camera and 25002 for the gallery. After a camera result the caller reads getImagePath for
 * the file the photo was written to, and Builder supplies the gallery options as a Bundle.
 */
package com.tencent.gamejoy.photopicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.framework.app.permission.PermissionUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("InflateParams")
public class SelectPictureDialog extends Dialog {

    /**
     * Target for startActivityForResult once setFragment has run; useFragment alone is not enough,
     * because both the flag and a non-null fragment are checked.
     */
    private Fragment fragment;
    /**
     * Options for MultiImageSelectorActivity, filled only by Builder.build; stays null if the
     * dialog is created with the constructor directly.
     */
    private Bundle extras;
    private boolean useFragment;
    private Activity activity;
    private SelectMenuCallback selectMenuCallback;
    /**
     * Absolute path of the file the camera was told to write to, set in createImageUri and null
     * when no image directory was available.
     */
    private String imagePath;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override

        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tgt_feedback_btn_take_picture) {
                // Request code 4 is handed to PermissionUtils; a refusal does nothing and leaves
                // the dialog open.
                PermissionUtils.requestPermission(activity,
                        4, new PermissionUtils.PermissionGrant() {
                            @Override
                            public void onPermissionGranted(Activity activity, int requestCode) {
                                takePhoto();
                                dismiss();
                            }

                            @Override
                            public boolean onPermissionForbidShow(Activity activity, int requestCode) {
                                return false;
                            }

                            @Override
                            public void onPermissionRefused(Activity activity, int requestCode) {

                            }
                        });

                // Runs right after the permission request, without waiting for the grant, so the
                // callback sees item 1 even when the camera never opens.
                if (selectMenuCallback != null) {
                    selectMenuCallback.onMenuItemSelected(1);
                }
            } else if (id == R.id.tgt_feedback_btn_select_picture) {
                PermissionUtils.requestPermission(activity,
                        8, new PermissionUtils.PermissionGrant() {
                            @Override
                            public void onPermissionGranted(Activity activity, int requestCode) {
                                pickFromGallery();
                                dismiss();
                            }

                            @Override
                            public boolean onPermissionForbidShow(Activity activity, int requestCode) {
                                return false;
                            }

                            @Override
                            public void onPermissionRefused(Activity activity, int requestCode) {

                            }
                        });
                if (selectMenuCallback != null) {
                    selectMenuCallback.onMenuItemSelected(2);
                }
            } else if (id == R.id.tgt_feedback_btn_picture_cancel) {
                // cancel rather than dismiss, so a cancel listener set on the dialog also fires
                // before it closes.
                cancel();
            }
        }

    };

    public SelectPictureDialog(Activity context) {
        super(context, R.style.photo_picker_style);
        // Content is full width with wrapped height, and the window below is then resized to the
        // screen width and pinned to the bottom, so the menu spans the bottom edge.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_photo_picker_popup, null), layoutParams);
        this.activity = context;
        // Must follow setContentView, since findViewById only finds the three buttons once the
        // layout is inflated.
        bindClickListeners();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    private void bindClickListeners() {
        findViewById(R.id.tgt_feedback_btn_take_picture).setOnClickListener(clickListener);
        findViewById(R.id.tgt_feedback_btn_select_picture).setOnClickListener(clickListener);
        findViewById(R.id.tgt_feedback_btn_picture_cancel).setOnClickListener(clickListener);
    }

    private void pickFromGallery() {
        // Both the flag and a non-null fragment are needed to route the result to the fragment;
        // otherwise the activity receives request code 25002.
        if (useFragment && fragment != null) {
            MultiImageSelectorActivity.launch(fragment, 25002, extras);
        } else {
            MultiImageSelectorActivity.launch(activity, 25002, extras);
        }
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imgUri = createImageUri();
        // When createImageUri returns null because no image directory exists, nothing is launched
        // and imagePath stays null.
        if (imgUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);//将拍取的照片保存到指定URI
            // Launches only when some app can handle the capture intent; otherwise the click ends
            // with the dialog dismissed and no camera.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                if (useFragment && fragment != null) {
                    fragment.startActivityForResult(intent, 25001);
                } else {
                    activity.startActivityForResult(intent, 25001);
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private Uri createImageUri() {
        Uri imgPath = null;
        // Despite its name, this holds the directory path, or null when the external storage check
        // fails.
        String fileName = ensureImageDirectory();
        if (fileName == null) {
            imagePath = null;
        } else {
            // Names have one-second resolution, so two captures started within the same second map
            // to the same file.
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date();
            String timeStamp = timeFormat.format(date);
            File imgFile = new File(fileName, timeStamp + ".jpg");
            // The camera app receives a content Uri through the FileProvider authority, while
            // imagePath keeps the real filesystem path for reading the result later.
            imgPath = FileProvider.getUriForFile(activity ,"com.tencent.gamejoy.fileProvider", imgFile);
            imagePath = imgFile.getAbsolutePath();
        }
        return imgPath;
    }

    @SuppressLint("NewApi")
    private String ensureImageDirectory() {
        String strDirectory = null;
        // Proceeds when external storage is mounted, or on API levels above 8 when the primary
        // external storage is not removable.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || (android.os.Build.VERSION.SDK_INT > 8 && !Environment.isExternalStorageRemovable())) {
            // The directory path is returned whether or not mkdirs succeeds; only the storage
            // check can make the result null.
            strDirectory = DirManager.imageDirectory();
            File file = new File(strDirectory);
            if (!file.exists()) {
                if (file.mkdirs()) {

                }
            }
        }
        return strDirectory;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setFragment(Fragment fragment) {
        // Clears any path from an earlier capture so getImagePath does not report a stale file.
        imagePath = null;
        this.fragment = fragment;
        this.useFragment = true;
    }

    private void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setSelectMenuCallback(SelectMenuCallback selectMenuCallback) {
        this.selectMenuCallback = selectMenuCallback;
    }

    public interface SelectMenuCallback {
        void onMenuItemSelected(int itemId);
    }


    public static class Builder {
        boolean singleMode;
        boolean showPreview;
        /**
         * selectCount and gridColumn have no setters, so every built dialog sends 9 and 4.
         */
        int selectCount = 9;
        boolean gifEnabled;
        int gridColumn = 4;
        Activity activity;
        long maxPicSize;

        public Builder(Activity context) {
            this.activity = context;
        }

        public Builder setSingleMode(boolean b) {
            singleMode = b;
            return this;
        }

        public Builder setShowPreview(boolean b) {
            showPreview = b;
            return this;
        }

        public Builder setGifEnabled(boolean b) {
            gifEnabled = b;
            return this;
        }

        public Builder setMaxPicSize(long maxPicSize) {
            this.maxPicSize = maxPicSize;
            return this;
        }

        /**
         * Packs the builder fields into the Bundle passed to MultiImageSelectorActivity;
         * singleMode maps to select mode 1 and multi-select to 0.
         */
        public SelectPictureDialog build() {
            SelectPictureDialog dialog = new SelectPictureDialog(activity);
            Bundle extras = new Bundle();
            extras.putInt("EXTRA_SELECT_MODE", singleMode ? 1 : 0);
            extras.putBoolean("EXTRA_SHOW_PREVIEW", showPreview);
            extras.putInt("EXTRA_SELECT_COUNT", selectCount);
            extras.putBoolean("EXTRA_GIF", gifEnabled);
            extras.putInt("EXTRA_GRIDVIEW_COLUMN", gridColumn);
            // A size of zero or less leaves the key out of the Bundle entirely.
            if (maxPicSize > 0) {
                extras.putLong("EXTRA_MAX_PIC_SIZE", maxPicSize);
            }
            dialog.setExtras(extras);
            return dialog;
        }

    }


}
