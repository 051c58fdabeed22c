package com.tencent.gamejoy.ui.imagevalidate;

import android.graphics.Bitmap;

/**
 * Receives the captcha image on the main thread: the image and its session replace the previous
 * ones; an error leaves the old image hidden and tells the user.
 */
class ImageValidateCallback implements ImageValidateManager.OnRequestImageValidateCodeListener {
    final ImageValidateDialog dialog;

    ImageValidateCallback(ImageValidateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String verifySession) {
        dialog.loading = false;
        dialog.validateCode = verifySession;
        if (dialog.captchaImage != null) {
            dialog.captchaImage.setImageBitmap(bitmap);
        }
        dialog.showState(ImageValidateDialog.STATE_SUCCESS);
    }

    @Override
    public void onError(int error) {
        dialog.loading = false;
        dialog.showMessage("获取验证码失败，请点击换一张");
    }
}
