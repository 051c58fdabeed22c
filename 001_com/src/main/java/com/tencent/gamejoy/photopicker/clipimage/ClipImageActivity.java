/*
 * Crops an image the user chose: the caller passes a source path, a result file name and a shape
 * type, and gets back the saved file path. onCreate checks that the file decodes as an image, then
 * compressImage downsamples it to fit 80% of the screen, applies the EXIF rotation, writes it as a
 * JPEG to resultPath and reloads it into ClipImageLayout. On the OK button the layout's clipped
 * bitmap is written to the same resultPath with a quality chosen from its size, and RESULT_PATH is
 * returned with RESULT_OK. Any failure before display finishes the screen with no result.
 */
package com.tencent.gamejoy.photopicker.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.tencent.gamejoy.photopicker.R;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.framework.app.activity.WGActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import ni.Jpeg;

public class ClipImageActivity extends WGActivity implements View.OnClickListener {

    public static final String ORIGIN_PATH = "KEY_CROP_IMAGE_ORIGIN_PATH";
    public static final String RESULT_NAME = "KEY_CROP_IMAGE_RESULT_NAME";
    public static final String RESULT_PATH = "KEY_CROP_IMAGE_RESULT_PATH";
    public static final String SHAPE_TYPE = "shapeType";

    private ClipImageLayout clipLayout = null;
    /**
     * Written twice: first with the scaled source from compressImage, then overwritten by the
     * final crop in saveCompressedJpeg.
     */
    private String resultPath;

    /**
     * 启动裁剪图片的Activity
     *
     * @param activity    从哪里启动
     * @param originPath  要裁剪图片的（原始）路径
     * @param resultName  裁剪图片的结果（文件名称）
     * @param requestCode 请求代码
     */
    public static void startActivity(Activity activity, String originPath, String resultName, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, ClipImageActivity.class);
            intent.putExtra(ORIGIN_PATH, originPath);
            intent.putExtra(RESULT_NAME, resultName);
            // This overload always asks for shape 2, the square variant set up by ClipImageLayout.
            intent.putExtra(SHAPE_TYPE, 2);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 启动裁剪图片的Activity
     *
     * @param activity    从哪里启动
     * @param originPath  要裁剪图片的（原始）路径
     * @param resultName  裁剪图片的结果（文件名称）
     * @param requestCode 请求代码
     * @param shapeType   1 : CustomShape.Rectangle ; 0 : CustomShape.Circle; 2
     *                    : Android　Profile
     */
    public static void startActivity(Activity activity, String originPath, String resultName, int requestCode, int shapeType) {
        if (activity != null) {
            Intent intent = new Intent(activity, ClipImageActivity.class);
            intent.putExtra(ORIGIN_PATH, originPath);
            intent.putExtra(RESULT_NAME, resultName);
            intent.putExtra(SHAPE_TYPE, shapeType);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.crop_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        clipLayout = (ClipImageLayout) findViewById(R.id.clip_image_layout);
        String originPath = getIntent().getStringExtra(ORIGIN_PATH);
        String resultName = getIntent().getStringExtra(RESULT_NAME);
        // Defaults to 0, the circle mask, when the caller sends no shape.
        int shapeType = getIntent().getIntExtra(SHAPE_TYPE, 0);
        // the result goes into the image directory under resultName
        resultPath = new File(DirManager.imageDirectory(), resultName).getPath();

        // The directory must exist before compressImage creates the intermediate file in it; if it
        // cannot be made the screen closes with no result.
        File file = new File(DirManager.imageDirectory());
        if (file.exists() || file.mkdirs()) {
            if (!checkImageFile(originPath)) {
                finish();
            } else {
                Bitmap bitmap = compressImage(originPath);
                if (bitmap == null) {
                    finish();
                } else {
                    // Shape is set before the bitmap and before layout, because ClipImageLayout
                    // reads its padding ratios when its size is first assigned.
                    clipLayout.setShape(shapeType);
                    clipLayout.setImageBitmap(bitmap);
                    findViewById(R.id.clip_image_ok_btn).setOnClickListener(this);
                }
            }

        } else {
            finish();
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clip_image_ok_btn) {
            Bitmap bitmap = clipLayout.getClippedBitmap();
            // A null clip returns early and leaves the crop screen open with no result set.
            if (bitmap == null)
                return;
            saveCompressedJpeg(bitmap);
            Intent intent = new Intent();
            intent.putExtra(RESULT_PATH, resultPath);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    private boolean checkImageFile(String filepath) {
        if (filepath == null) {
            showToast("获取图片出错");
            return false;
        }

        File imageFile = new File(filepath);
        if (!imageFile.exists()) {
            showToast("文件不存在");
            return false;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置解码参数：置为true时不加载图片到内存，只返回有关图片的宽高、类型等基本信息。
        options.inJustDecodeBounds = true;

        // 根据实际路径decode图片
        BitmapFactory.decodeFile(imageFile.getPath(), options);
        // A width or height of -1 means the bounds-only decode could not recognise the file, such
        // as a text file renamed to .jpg.
        if (options.outWidth == -1 || options.outHeight == -1) {
            showToast("不是图片格式");
            return false;
        }
        return true;
    }

    private void showToast(String msg) {
        WGToast.showToast(getApplication(), msg);
    }

    //压缩并保存图片
    private void saveCompressedJpeg(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // This first pass at quality 100 only measures the JPEG size; its bytes are never written
        // out.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        try {
            stream.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Quality scales inversely with the full-quality size, aiming near 250000 bytes: 500000
        // bytes gives 50, 1000000 gives 25 which is clamped to 40, and 100000 gives 250 which is
        // clamped to 100; an empty stream counts as 250000 and yields 100.
        int zoomQuality = (int) (250000.0f / (stream.toByteArray().length > 0 ? stream.toByteArray().length
                : 250000) * 100);
        if (zoomQuality > 100) {
            zoomQuality = 100;
        } else if (zoomQuality < 40) {
            zoomQuality = 40;
        }

        // Overwrites the intermediate image compressImage wrote to this same path.
        File file = new File(resultPath);
        try {
            if (file.exists() || file.createNewFile()) {
                Jpeg.compress(bitmap, zoomQuality, file.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩图片到系统指定范围（屏幕宽、高的0.8倍）。并保存到resultPath。
     *
     * @param pathName 图片路径
     * @return 压缩后的Bitmap
     */
    public Bitmap compressImage(String pathName) {
        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int photoHeight = options.outHeight;
        int photoWidth = options.outWidth;

        // Zero or negative bounds mean the file could not be decoded, so null is returned and
        // onCreate finishes.
        if (photoHeight <= 0 || photoWidth <= 0) {
            return bitmap;
        }

        // 设置期望图片大小
        int[] devicePixels = getDevicePixels();
        float expectWidth = (float) (devicePixels[0] * 0.8);
        float expectHeight = (float) (devicePixels[1] * 0.8);

		/* 需要把图片按比例压缩到不超过:expectWidth*expectHeight */
        float widthRatio = 1.0f * photoWidth / photoHeight;
        // Width-to-height ratios decide which side limits the fit; a 1080x1920 screen gives an
        // 864x1536 box with ratio 0.5625.
        float screenRatio = expectWidth / expectHeight;
        int targetWidth = photoWidth;
        int targetHeight = photoHeight;
        // Images already inside the box keep their size; larger ones are scaled to touch the box
        // on the limiting side. A 4000x3000 photo has ratio 1.33, above 0.5625, so width limits:
        // 864 wide and 864/4000*3000 = 648 high.
        if (photoHeight > expectHeight || photoWidth > expectWidth) {
            if (widthRatio < screenRatio) {// 图片高的压缩程度比宽度大，
                targetHeight = (int) expectHeight;
                targetWidth = (int) (photoWidth * (expectHeight / photoHeight));
            } else if (widthRatio > screenRatio) {
                targetHeight = (int) (expectWidth / photoWidth * photoHeight);
                targetWidth = (int) expectWidth;
            } else {
                targetHeight = (int) expectHeight;
                targetWidth = (int) expectWidth;
            }
        }

        // 设置采样率
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);

        // 设置payload
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // Gives the decoder a 16 KB scratch buffer for reading the file.
        options.inTempStorage = new byte[16 * 1024];
        Bitmap resultBitmap;
        Bitmap resizedBitmap;
        try {
            // The sampled decode rarely matches the target exactly, so it is drawn into a bitmap
            // of exactly targetWidth by targetHeight; running out of memory here returns null.
            resultBitmap = BitmapFactory.decodeFile(pathName, options);
            resizedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        // After the real decode, outWidth and outHeight hold the sampled size, so these factors
        // map the decoded bitmap onto the target.
        float scaleW = (float) targetWidth / options.outWidth;
        float scaleH = (float) targetHeight / options.outHeight;
        float centerX = targetWidth / 2f;
        float centerY = targetHeight / 2f;

        Matrix matrix = new Matrix();
        // Scaling about the target centre, with the source drawn centred at that same point, makes
        // the scaled image fill the target exactly.
        matrix.setScale(scaleW, scaleH, centerX, centerY);
        Canvas canvas = new Canvas(resizedBitmap);
        canvas.setMatrix(matrix);
        // A failed decode returns null, since bitmap has not been assigned yet.
        if (resultBitmap == null) {
            return bitmap;
        }
        canvas.drawBitmap(resultBitmap, centerX - resultBitmap.getWidth() / 2,
                centerY - resultBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        bitmap = resizedBitmap;

        // 图片旋转
        try {
            // Rotates by the EXIF orientation so the cropper shows the photo upright; any other
            // orientation, flips included, keeps an identity matrix. If EXIF cannot be read the
            // unrotated bitmap is kept.
            ExifInterface exif = new ExifInterface(pathName);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            Matrix matrix2 = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix2.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix2.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix2.postRotate(270);
            }

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix2, true);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Saves the prepared image at full quality to resultPath and returns it decoded back from
        // that file, so the displayed bitmap is exactly what was written.
        File file = new File(resultPath);
        try {
            if (file.exists() || file.createNewFile()) {
                Jpeg.compress(bitmap, 100, file.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Jpeg.decodeFile(resultPath);
    }

    /**
     * 获取设备的分辨率
     *
     * @return [0]width,[1]height
     */
    public int[] getDevicePixels() {
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 图片原始大小
        final int picHeight = options.outHeight;
        final int picWidth = options.outWidth;
        int inSampleSize = 1;
        // Takes the smaller of the rounded height and width ratios; for 4000x3000 into 864x648
        // both 3000/648 and 4000/864 are about 4.63 and round to 5.
        if (picHeight > reqHeight || picWidth > reqWidth) {
            // 比较近似的按比压缩
            inSampleSize = Math.round((float) picHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) picWidth / (float) reqWidth);
            if (inSampleSize >= widthRatio) {
                inSampleSize = widthRatio;
            }
        }

        // The factor then grows until the sampled pixel count is at most twice the requested area:
        // 12000000/25 = 480000 is under 2*864*648 = 1119744, so 5 stands.
        final float totalPixels = picWidth * picHeight;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

}
