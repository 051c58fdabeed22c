package com.tencent.qqgame.chatgame.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.widget.ImagePositionController;
import com.tencent.qqgame.chatgame.ui.widget.TransformImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crop panel for a group picture: the image at imagePath is loaded (LoadCropImageTask), can be
 * rotated, zoomed and moved under a square frame, and the framed part is saved as a JPEG file
 * (SaveCropImageTask), whose path then goes to handler as message 3.
 */
public class PhotoCropDialog extends BaseFloatPanel {
    private static final String TAG = "PhotoCropDialog";
    /** Side of the saved picture, in pixels. */
    private static final int OUTPUT_SIZE = 320;

    String imagePath;
    /** The caller's kind of picture (2: a group head picture). */
    final int type;
    final Handler handler;
    Bitmap bitmap;
    int rotation;
    TransformImageView cropView;
    ImagePositionController positionController;
    private View cropFrame;

    public PhotoCropDialog(Context context, String imagePath, int type, Handler handler) {
        super(context);
        this.imagePath = imagePath;
        this.type = type;
        this.handler = handler;
        setTitleRes(R.string.chatplug_photo_crop_title);
        setContentView(R.layout.chatplug_photo_crop);
        cropView = (TransformImageView) findViewById(R.id.chatplug_crop_image);
        cropFrame = findViewById(R.id.chatplug_crop_frame);
        positionController = new ImagePositionController(context);
        cropView.setOnTouchListener(new PhotoCropTouchListener(this));
        cropFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                positionController.setBounds(getFrameRect());
            }
        });
        findViewById(R.id.chatplug_crop_rotate).setOnClickListener(new PhotoCropFirstClickListener(this));
        findViewById(R.id.chatplug_crop_zoom_in).setOnClickListener(new PhotoCropSecondClickListener(this));
        findViewById(R.id.chatplug_crop_zoom_out).setOnClickListener(new PhotoCropThirdClickListener(this));
        findViewById(R.id.chatplug_crop_cancel).setOnClickListener(new PhotoCropFinishClickListener(this));
        findViewById(R.id.chatplug_crop_save).setOnClickListener(new PhotoCropSaveClickListener(this));
        new LoadCropImageTask(this, imagePath).execute();
    }

    /** The frame's area in the crop view's coordinates. */
    Rect getFrameRect() {
        return new Rect(cropFrame.getLeft() - cropView.getLeft(), cropFrame.getTop() - cropView.getTop(),
                cropFrame.getRight() - cropView.getLeft(), cropFrame.getBottom() - cropView.getTop());
    }

    void rotateImage() {
        cropView.rotateBy(90);
        rotation = (rotation + 90) % 360;
    }

    void zoomIn() {
        cropView.animateZoomTo(Math.min(cropView.getZoomScale() * 1.25f, cropView.getMaxZoomScale()),
                cropView.getWidth() / 2, cropView.getHeight() / 2, 200);
    }

    void zoomOut() {
        cropView.animateZoomTo(Math.max(cropView.getZoomScale() / 1.25f, cropView.getMinZoomScale()),
                cropView.getWidth() / 2, cropView.getHeight() / 2, 200);
    }

    /**
     * Draws the framed part of the picture into an OUTPUT_SIZE square and writes it as a JPEG
     * next to the source; on success imagePath names the new file.
     */
    boolean saveCroppedImage() {
        if (bitmap == null) {
            return false;
        }
        Rect frame = getFrameRect();
        if (frame.width() <= 0 || frame.height() <= 0) {
            return false;
        }
        Bitmap out = null;
        FileOutputStream stream = null;
        try {
            out = Bitmap.createBitmap(OUTPUT_SIZE, OUTPUT_SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.drawColor(Color.WHITE);
            Matrix matrix = cropView.getTransform();
            matrix.postTranslate(-frame.left, -frame.top);
            matrix.postScale((float) OUTPUT_SIZE / frame.width(), (float) OUTPUT_SIZE / frame.height());
            canvas.drawBitmap(bitmap, matrix, null);
            File file = new File(new File(imagePath).getParentFile(), "crop_" + System.currentTimeMillis() + ".jpg");
            stream = new FileOutputStream(file);
            boolean saved = out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            if (saved) {
                imagePath = file.getAbsolutePath();
            }
            return saved;
        } catch (Exception e) {
            LogUtil.e(TAG, "saveCroppedImage: " + e);
            return false;
        } catch (OutOfMemoryError e) {
            LogUtil.e(TAG, "saveCroppedImage: " + e);
            return false;
        } finally {
            if (out != null) {
                out.recycle();
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "close: " + e);
                }
            }
        }
    }

    /** The rotation (0, 90, 180 or 270) that the file's EXIF orientation asks for. */
    static int readExifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "readExifRotation: " + e);
            return 0;
        }
    }

    @Override
    public String getReportId() {
        return "";
    }
}
