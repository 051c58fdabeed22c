/*
 * Lets a caller holding a Handler pick and crop an image. start stores the handler and crop type
 * in static fields and launches this activity. The activity opens the system image picker with
 * request 2, then passes the chosen file path to PhotoCropActivity. It reads the cropped image URL
 * when request 3 returns. On finish it sends the handler a message with what 3 and that URL, which
 * may be null. The handler is then cleared, so one start yields at most one message.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.PhotoCropActivity;

public class ChoosePhotoProxyActivity extends TActivity {
	
	/**
	 * Static and set by start; a second start before the first finishes replaces it, so only the
	 * latest caller gets the result.
	 */
	private static Handler resultHandler;
	private static int cropType;
	private String cropImageUrl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// onActivityResult treats request 2 as the picker result and request 3 as the crop result.
		startActivityForResult(intent, 2);
		
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {

            // With no result data the activity finishes, and finish still sends the handler a
            // message whose obj is null.
            if (data == null) {
                showToast("获取图片出错");
                finish();
            }
            else {
                String inputPath = CustomerImageController.getPathFromUri(this, data.getData());// 获取路径

                if (inputPath == null) {
                    showToast("获取图片出错");
                    finish();
                }
                else {
                	RLog.debug("chatdev", "showCrop2" + requestCode + " " + resultCode + " data:" + data);
                	// The stored cropType is passed on to the crop screen; cropImageUrl stays
                	// unset until request 3 returns.
                	PhotoCropActivity.startCrop(this, inputPath, 0, 0, 2, cropType, 0);
                }
            }
        }
        else if (requestCode == 3) {
        	readCropImageUrl(data);
        	finish();
		}
    }

	@Override
	public void finish() {
		// Reporting from finish means every exit path, including failed or empty picks, notifies
		// the handler, and clearing the handler stops a second call from sending again.
		super.finish();
		if(resultHandler!=null){
        	Message msg = Message.obtain();
        	msg.what = 3;
        	msg.obj = cropImageUrl;
        	resultHandler.sendMessage(msg);
        	resultHandler=null;
        }
	}
	
	public void readCropImageUrl(Intent data){
		
		if (data != null) {
            // Left null when the crop result has no CROP_IMAGE_URL extra.
            cropImageUrl = data.getStringExtra("CROP_IMAGE_URL");

            if (cropImageUrl == null) {
                return;
            }
        }
	}
	
	public static void start(Context context, Handler handler, int type){
		resultHandler = handler;
		cropType = type;
		Intent intent = new Intent(context, ChoosePhotoProxyActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

}
