/*
 * Demo screen for face detection. A button gets a DemoClickListener built with this activity. When
 * a result with request code 2 arrives, the returned image is compressed to a temp file, decoded,
 * and passed to the platform FaceDetector, and a toast shows how many faces it found (at most
 * maxFaces).
 */
package com.tencent.gamejoy.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.qqgame.chatgame.utils.BackwardSupportUtil;

public class DemoActivity extends TActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.demo_activity);

		View button = findViewById(R.id.button);

		button.setOnClickListener(new DemoClickListener(this));

	}

	/**
	 * The upper bound on detected faces; it sizes both the result array and the detector.
	 */
	private int	maxFaces	= 5;

	private FaceDetector detector = null;

	private FaceDetector.Face[] faces;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 相册
		if (requestCode == 2) {
			// 获取图片失败
			if (data == null) {
				showToast("\u83b7\u53d6\u56fe\u7247\u51fa\u9519");
				return;
			}

			// The URI is used as is; the result code is not checked.
			Uri localUri = data.getData();

			// A null return means the picked image could not be copied, which leads to the same
			// error toast.
			Uri tempFileUri = CustomerImageController.compressUriToTempFile(localUri);

			// 获取图片失败
			if (tempFileUri == null) {
				showToast("\u83b7\u53d6\u56fe\u7247\u51fa\u9519");
				return;
			}

			RLog.debug("facedemo", "showCrop2" + requestCode + " " + resultCode + " data:" + data);
			String filePath = tempFileUri.getPath();
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// FaceDetector.findFaces works only on RGB_565 bitmaps, so decoding asks for that
			// format.
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			Bitmap bitmap = BackwardSupportUtil.BitmapFactory.decodeBitmap(filePath, opt);
			faces = new FaceDetector.Face[maxFaces];
			// The detector is bound to one width and height, so a new one is built for each image.
			detector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(),
					maxFaces);
			// findFaces fills faces from index 0 and returns the count, never more than 5 here.
			int numFaces = detector.findFaces(bitmap, faces);

			Toast.makeText(this, "\u68c0\u6d4b\u5230\u4eba\u8138:" + numFaces + "\u5f20", Toast.LENGTH_LONG)
					.show();
		}
	}
}
