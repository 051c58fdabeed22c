package com.tencent.gamejoy.ui.global.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.tencent.component.utils.ImageUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.CropImageView;
import com.tencent.gamejoy.ui.global.widget.HighlightView;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crop screen: the image at the intent's data is shown in a CropImageView with one highlight box
 * (CropHighlightRunnable) that the user moves and resizes. Saving draws the boxed area at
 * outputX x outputY (inside a circle when circleCrop) and writes it to the Uri the caller put in
 * MediaStore.EXTRA_OUTPUT; the result carries that Uri as its data. A box of fixed ratio is kept
 * when aspectX and aspectY are both given.
 */
public class CropImageActivity extends TActivity {

    final Handler handler = new Handler(Looper.getMainLooper());

    CropImageView imageView;

    Bitmap bitmap;

    HighlightView highlightView;

    Runnable cropRunnable;

    int aspectX;

    int aspectY;

    int outputX;

    int outputY;

    boolean circleCrop;

    /** True while saving; CropImageView ignores touches meanwhile. */
    public boolean busy;

    private Uri outputUri;

    private final ArrayList<BackgroundJob> listeners = new ArrayList<BackgroundJob>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        setTitleRes(R.string.chatplug_photo_crop_title);
        getTitlebar().getRightImageView().setVisibility(View.GONE);
        getTitlebar().getRightTextView().setText(R.string.save);
        getTitlebar().getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
        imageView = (CropImageView) findViewById(R.id.crop_image_view);
        imageView.activity = this;

        Intent intent = getIntent();
        aspectX = intent.getIntExtra("aspectX", 0);
        aspectY = intent.getIntExtra("aspectY", 0);
        outputX = intent.getIntExtra("outputX", 0);
        outputY = intent.getIntExtra("outputY", 0);
        circleCrop = intent.getBooleanExtra("circleCrop", false);
        outputUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        bitmap = CustomerImageController.decodeLargeBitmap(ImageUtil.getPathFromUri(this, intent.getData()));
        if (bitmap == null) {
            finish();
            return;
        }
        imageView.setBitmap(bitmap, true);
        // The highlight is placed once the image has been fitted (CropImageWaitRunnable).
        cropRunnable = new CropHighlightRunnable(this);
        startBackgroundJob(new CropImageWaitRunnable(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs of jobs still running go with the window.
        for (BackgroundJob job : new ArrayList<BackgroundJob>(listeners)) {
            new DismissDialogRunnable(job).run();
        }
    }

    void removeListener(BackgroundJob job) {
        listeners.remove(job);
    }

    private void startBackgroundJob(Runnable job) {
        ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.please_wait), true, false);
        BackgroundJob backgroundJob = new BackgroundJob(this, dialog, job);
        listeners.add(backgroundJob);
        new Thread(backgroundJob).start();
    }

    private void onSaveClicked() {
        if (highlightView == null || busy) {
            return;
        }
        busy = true;
        Rect r = highlightView.getCropRect();
        final Bitmap croppedImage = Bitmap.createBitmap(outputX, outputY, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(croppedImage);
        if (circleCrop) {
            Path path = new Path();
            path.addCircle(outputX / 2F, outputY / 2F, outputX / 2F, Path.Direction.CW);
            canvas.clipPath(path);
        }
        canvas.drawBitmap(bitmap, r, new Rect(0, 0, outputX, outputY), null);
        startBackgroundJob(new Runnable() {
            @Override
            public void run() {
                final boolean saved = saveOutput(croppedImage);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (saved) {
                            setResult(Activity.RESULT_OK, new Intent().setData(outputUri));
                        }
                        finish();
                    }
                });
            }
        });
    }

    private boolean saveOutput(Bitmap croppedImage) {
        OutputStream stream = null;
        try {
            stream = getContentResolver().openOutputStream(outputUri);
            // A circle keeps its transparent corners only as PNG.
            return croppedImage.compress(circleCrop ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, stream);
        } catch (IOException e) {
            RLog.errorWithThrowable("CropImageActivity", e.getMessage(), e);
            return false;
        } finally {
            croppedImage.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /** Runs a job off the main thread behind a progress dialog, which DismissDialogRunnable closes. */
    static class BackgroundJob implements Runnable {

        BackgroundJob(CropImageActivity activity, ProgressDialog dialog, Runnable job) {
            this.activity = activity;
            this.dialog = dialog;
            this.job = job;
        }

        @Override
        public void run() {
            try {
                job.run();
            } finally {
                activity.handler.post(new DismissDialogRunnable(this));
            }
        }

        final CropImageActivity activity;

        final ProgressDialog dialog;

        private final Runnable job;
    }
}
