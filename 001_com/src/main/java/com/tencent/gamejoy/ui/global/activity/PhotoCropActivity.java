/*
 * Lets the user pan, zoom and rotate an image behind a fixed rectangular or circular mask, then
 * writes the region under the mask to a JPEG in the file cache. onCreate calls readIntentParams
 * (through onInviteDismissed), which turns intent extras into the source path, clip size, mask
 * type and optional min/max export size, and only then builds the CropImageView and starts
 * loading. The view computes mClipRect on every layout and shares it with positionController. It
 * dims everything outside that rect when drawing. getCroppedBitmap either redraws the view onto a
 * clip-sized bitmap or maps the clip rect back into source pixels. saveCroppedImage compresses
 * that result and records the file in outputPath. The static startCrop and startForResult methods
 * build the launching intent and use request code 3.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tencent.component.app.ExceptionManager;
import com.tencent.component.cache.CacheManager;
import com.tencent.component.ui.widget.image.ExtendImageView;
import com.tencent.component.ui.widget.image.TransformImageView;
import com.tencent.component.utils.ImageUtil;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.ImagePositionController;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class PhotoCropActivity extends TActivity {
    /**
     * Built on the main looper, so anything posted to it runs on the UI thread.
     */
    protected Handler handler = new PhotoCropHandler(this, Looper.getMainLooper());
    
    /**
     * Set by saveCroppedImage to the cache file's path; it stays null until a save obtains a file,
     * and it is set even if compression later fails.
     */
    protected String outputPath;
    /**
     * Degrees the user has turned the image, kept at 0, 90, 180 or 270 by rotateRight; only the
     * min/max export branch of getCroppedBitmap applies it.
     */
    int rotation = 0;
    protected int fromWhere = 0;
    
    /**
     * The 320 defaults for outWidth and outHeight are replaced in readIntentParams by the
     * IMG_OUT_WITH and IMG_OUT_HEIGHT extras.
     */
    int outWidth = 320;
    
    int outHeight = 320;
    
    CropImageView cropView;
    
    ImagePositionController positionController;
    
    /**
     * Recycled in onDestroy unless saveCroppedImage is between its isSaving flips.
     */
    Bitmap bitmap;
    
    /**
     * Taken from IMG_QUALITY with a default of 0; the JPEG written by saveCroppedImage uses its
     * own fixed quality.
     */
    int quality = 0;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_crop);
        fromWhere = getIntent().getIntExtra("FROM_WHERE", 0);
        setGestureEnabled(false);
        initButtons();
        onInviteDismissed();
        RLog.debug("devuser", "onCreatePhotoCropActivity");
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        hideLoading();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isSaving) {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }
    
    /**
     * Wires the toolbar and the three round buttons; each button gets the same pressed-state
     * foreground mask.
     */
    private void initButtons() {
        initToolbar();
        
        ExtendImageView rightBtn = (ExtendImageView) findViewById(R.id.rotateBtnRight);
        rightBtn.setOnClickListener(new PhotoCropRotateListener(this));
        rightBtn.setForeground(R.drawable.selector_crop_btn_mask);
        
        ExtendImageView zoominBtn = (ExtendImageView) findViewById(R.id.zoominButton);
        zoominBtn.setOnClickListener(new PhotoCropSaveListener(this));
        zoominBtn.setForeground(R.drawable.selector_crop_btn_mask);
        
        ExtendImageView zoomoutBtn = (ExtendImageView) findViewById(R.id.zoomoutButton);
        zoomoutBtn.setOnClickListener(new PhotoCropOkListener(this));
        zoomoutBtn.setForeground(R.drawable.selector_crop_btn_mask);
    }
    
    /**
     * Loading runs through LoadBitmapTask, so cropView must already exist; onInviteDismissed
     * creates it before calling this.
     */
    public void loadImage(String path) {
        new LoadBitmapTask(this, path).execute();
    }
    
    /**
     * Maps the EXIF orientation tag to clockwise degrees; for example ORIENTATION_ROTATE_270 gives
     * 270. Mirrored, transposed and undefined orientations give 0, as do a null path, an older
     * platform or a file ExifInterface cannot open.
     */
    public static int readExifRotation(String path) {
        int rotation = 0;
        if (path != null && PlatformUtil.version() >= Build.VERSION_CODES.ECLAIR) {
            ExifInterface exif = null;
            // The constructor can throw on unreadable files; the broad catch leaves exif null, so
            // the method falls through to 0.
            try {
                exif = new ExifInterface(path);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            
            if (exif != null) {
                final int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
                switch (exifOrientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                    default:
                        rotation = 0;
                        break;
                }
            }
        }
        return rotation;
    }
    
    /**
     * The right-side confirm layout starts disabled, so its listener cannot fire until something
     * enables it.
     */
    private void initToolbar() {
        setTitleRes(R.string.chatplug_edit_photo);
        getTitlebar().getRightImageView().setVisibility(View.GONE);
        getTitlebar().getRightTextView().setText(R.string.chatplug_use_it);
        getTitlebar().getRightLayout().setOnClickListener(new PhotoCropConfirmListener(this));
        getTitlebar().getRightLayout().setEnabled(false);
    }
    
    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY_TEXTMENU;
    }
    
    /**
     * readIntentParams must come first because mMaskType, minSize, maxSize and sourcePath below
     * depend on it. cropView is inserted at index 0 so the other children of rootLayout draw above
     * it.
     */
    public void onInviteDismissed() {
        readIntentParams();
        positionController = new ImagePositionController(this, 2);
        FrameLayout rootlayout = (FrameLayout) findViewById(R.id.rootLayout);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.btn_layout);
        cropView = new CropImageView(this);
        rootlayout.addView(cropView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        cropView.setTransformEnabled(true);
        cropView.mMaskType = mMaskType;
        // The custom initial placement applies only when both limits are set, which is the same
        // condition that selects the source-pixel export in getCroppedBitmap.
        if (minSize != 0 && maxSize != 0) {
            cropView.setInitialImageShowStratege(new CropShowStrategy());
        }
        loadImage(sourcePath);
        cropView.setOnTouchListener(new PhotoCropTouchListener(this));
    }
    
    /**
     * A data Uri takes precedence over the CROP_IMAGE_URL extra; when neither is present,
     * sourcePath stays null.
     */
    private void readIntentParams() {
        Uri sourceUri = getIntent().getData();
        Bundle bundle = getIntent().getExtras();
        if (sourceUri != null) {
            sourcePath = ImageUtil.getPathFromUri(this, sourceUri);
        } else if (bundle != null) {
            sourcePath = bundle.getString("CROP_IMAGE_URL");
        }
        DisplayMetrics data = this.getResources().getDisplayMetrics();
        int screenWidth = data.widthPixels;
        int screenHeight = data.heightPixels;
        // Both paddings fall back to 20dp and are subtracted from the screen size, so a
        // screen-derived clip keeps that margin.
        int hPadding = getIntent().getIntExtra("CLIP_MASK_HORIZATAL_PADDING", Tools.getPixFromDip(20, this));
        int vPadding = getIntent().getIntExtra("CLIP_MASK_HORIZATAL_PADDING", Tools.getPixFromDip(20, this));
        screenWidth = screenWidth - hPadding;
        screenHeight = screenHeight - vPadding;
        mClipWidth = getIntent().getIntExtra("CROP_IMAGE_WIDTH", 0);
        mClipHeight = getIntent().getIntExtra("CROP_IMAGE_HEIGHT", 0);
        // With no width extra, the clip is a square sized to the smaller reduced screen dimension.
        // For example, a 1080x1920 screen with 60px padding gives min(1020, 1860) = 1020, a
        // 1020x1020 clip. min/max export sizes are only read in this case and are floored at 0.
        if (mClipWidth <= 0) {
            mClipWidth = Math.min(screenWidth, screenHeight);
            mClipHeight = mClipWidth;
            minSize = getIntent().getIntExtra("CROP_IMAGE_MIN_SIZE", 0);
            minSize = Math.max(0, minSize);
            maxSize = getIntent().getIntExtra("CROP_IMAGE_MAX_SIZE", 0);
            maxSize = Math.max(0, maxSize);
        } else {
            // A given width is clamped to the same screen bound; for example, 2000 becomes 1020 on
            // the screen above. The height is not clamped.
            mClipWidth = Math.min(mClipWidth, Math.min(screenWidth, screenHeight));
            if (mClipHeight <= 0) {// 高度传 <= 0 当正方形
                mClipHeight = mClipWidth;
            }
        }
        // Extra value 1 selects RECT and 2 selects CIRCLE; any other value keeps the field's
        // current RECT default.
        int maskType = getIntent().getIntExtra("clip_mask_type", 1);
        switch (maskType) {
            case 1:
                mMaskType = MaskType.RECT;
                break;
            case 2:
                mMaskType = MaskType.CIRCLE;
                break;
        }
        quality = getIntent().getIntExtra("IMG_QUALITY", 0);
        outHeight = getIntent().getIntExtra("IMG_OUT_HEIGHT", 320);
        outWidth = getIntent().getIntExtra("IMG_OUT_WITH", 320);
    }
    
    /**
     * isSaving is true around getCroppedBitmap so that onDestroy will not recycle the bitmap
     * mid-draw. The method returns false on OutOfMemoryError, a null crop, a missing output file
     * or a failed compress.
     */
    public boolean saveCroppedImage() {
        isSaving = true;
        Bitmap croppedImage;
        try {
            croppedImage = cropView.getCroppedBitmap();
        } catch (OutOfMemoryError e) {
            ExceptionManager.getInstance().handleThrowable(e);
            RLog.errorWithThrowable("PhotoCropActivity", e.getMessage(), e);
            croppedImage = null;
        }
        isSaving = false;
        
        if (croppedImage != null) {
            // A random UUID key gives each save its own cache file.
            File output = CacheManager.getFileCache(getApplicationContext()).getFile(UUID.randomUUID().toString(), true);
            if(output != null)
            {
                outputPath = output.getPath();
            }
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(output);
                // The cropped copy is recycled once written. Returns whether compress wrote it.
                boolean saved = croppedImage.compress(Bitmap.CompressFormat.JPEG, 95, stream);
                croppedImage.recycle();
                return saved;
            } catch (FileNotFoundException e) {
                RLog.errorWithThrowable("PhotoCropActivity", e.getMessage(), e);
            } catch (OutOfMemoryError e) {
                ExceptionManager.getInstance().handleThrowable(e);
                RLog.errorWithThrowable("PhotoCropActivity", e.getMessage(), e);
            } finally {
                // The stream is closed in every path; a failure on close is ignored, since the
                // outcome is already decided.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
            return false;
        }
        return false;
    }
    
    /**
     * Scales the shorter side of the drawable to the view width and allows zoom from 1x to 4x. For
     * example, a 2000x1000 image in a 1080x1800 view gets scale 1.08, so it is 2160x1080 and is
     * translated by (-540, 360). A 1000x2000 image becomes 1080x2160, which is taller than the
     * view, so it is pinned to the top with no vertical offset.
     */
    public static class CropShowStrategy implements TransformImageView.InitialImageShowStrategy {
        @Override
        public Matrix computeInitialMatrix(TransformImageView titleImageView, int drawableWidth, int drawableHeight,
                int viewWidth, int viewHeight, Matrix matrix) {
            titleImageView.setScaleRange(1, 4);
            float scale;
            if (drawableHeight > drawableWidth) {
                scale = viewWidth / (float) drawableWidth;
            } else {
                scale = viewWidth / (float) drawableHeight;
            }
            matrix.reset();
            matrix.postScale(scale, scale);
            if (drawableHeight * scale > viewHeight) {
                matrix.postTranslate((viewWidth - drawableWidth * scale) / 2F, 0);
            } else {
                matrix.postTranslate((viewWidth - drawableWidth * scale) / 2F, (viewHeight - drawableHeight
                        * scale)
                        / 2F);
            }
            return matrix;
        }
    }
    
    /**
     * Chooses the shape of the dimmed overlay; the exported pixels are always the rectangle.
     */
    private static enum MaskType {
        RECT, CIRCLE
    }
    
    private String sourcePath;
    
    private MaskType mMaskType = MaskType.RECT;
    
    /**
     * The 240 default is always overwritten by readIntentParams.
     */
    private int mClipWidth = 240;
    
    private int mClipHeight = 240;
    
    /**
     * minSize and maxSize both being nonzero switches cropping to the source-pixel square export.
     */
    private int minSize = 0;
    
    private int maxSize = 0;
    
    private boolean isSaving = false;
    
    /**
     * A TransformImageView that owns the clip rectangle, draws the mask around it and produces the
     * cropped bitmap.
     */
    class CropImageView extends TransformImageView {
        public CropImageView(Context context, AttributeSet attr) {
            super(context, attr);
        }
        
        public CropImageView(Context context) {
            this(context, null);
        }
        
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            
            RLog.debug("CropDev", "WIDTH1: " + this.getWidth() + " getHeight()" + this.getHeight());
            RLog.debug("CropDev", "mClipWidth: " + mClipWidth + " mClipHeight" + mClipHeight);
            
            mClipRect.left = (getWidth() - mClipWidth) / 2;
            mClipRect.right = (getWidth() + mClipWidth) / 2;
            mClipRect.top = (getHeight() - mClipHeight) / 2 - 36;
            mClipRect.bottom = (getHeight() + mClipHeight) / 2 - 36;
            positionController.setBounds(mClipRect);
        }
        
        @SuppressLint("NewApi")
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            /**
             * 拍照裁剪的canvas效果是根据父view得到的，绘制时来用canvas的裁剪功能画出非裁剪部分。
             * 裁剪下的是保存bitmap时将画布translate到clipRect左上角画出来的
             */
            if (isDrawMask) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setAntiAlias(true);
                mPaint.setStrokeWidth(Tools.getPixFromDip(1, getContext()));
                mPaint.setColor(0x66ffffff);
                switch (mMaskType) {
                    case RECT:
                        // The DIFFERENCE clip limits the translucent black fill to the area
                        // outside the rect. After the restore, the border stroke is drawn
                        // unclipped.
                        int sc = canvas.save();
                        canvas.clipRect(mClipRect, Region.Op.DIFFERENCE);
                        canvas.drawColor(0x66000000);
                        canvas.restoreToCount(sc);
                        canvas.drawRect(mClipRect.left, mClipRect.top, (float) mClipRect.right - 1,
                                mClipRect.bottom,
                                mPaint);
                        break;
                    case CIRCLE:
                        sc = canvas.save();
                        Path cirlePath = new Path();
                        cirlePath.addOval(new RectF(mClipRect), Path.Direction.CCW);
                        // If clipPath throws, the view switches to a software layer and retries.
                        // If that fails too, or the platform is older than Honeycomb, it dims
                        // outside the bounding rect instead, leaving the circle's corners
                        // undimmed.
                        try {
                            canvas.clipPath(cirlePath, Region.Op.DIFFERENCE);
                        } catch (Exception e) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                try {
                                    canvas.clipPath(cirlePath, Region.Op.DIFFERENCE);
                                } catch (Exception e1) {
                                    canvas.clipRect(mClipRect, Region.Op.DIFFERENCE);
                                }
                            } else {
                                canvas.clipRect(mClipRect, Region.Op.DIFFERENCE);
                            }
                        }
                        canvas.drawColor(0x66000000);
                        canvas.restoreToCount(sc);
                        canvas.drawOval(new RectF(mClipRect), mPaint);
                        break;
                }
            }
        }
        
        /**
         * Returns null when there is no drawable. The plain branch captures exactly what is on
         * screen under the clip, including any user rotation. The other branch resamples source
         * pixels into a square.
         */
        public Bitmap getCroppedBitmap() {
            Bitmap croppedImage = null;
            if (getDrawable() != null) {
                if (minSize == 0 && maxSize == 0) {
                    croppedImage = Bitmap.createBitmap(mClipWidth, mClipHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(croppedImage);
                    RLog.debug("CropDev", "WIDTH2: " + this.getWidth() + " getHeight()" + this.getHeight());
                    // This offset must match the formula in onLayout, including the 36px shift, so
                    // that the clip's corner lands at the bitmap origin. Turning off isDrawMask
                    // keeps the overlay out of the capture.
                    int left = (getWidth() - mClipWidth) / 2;
                    int top = (getHeight() - mClipHeight) / 2 - 36;
                    canvas.translate(-left, -top);
                    isDrawMask = false;
                    draw(canvas);
                    isDrawMask = true;
                    canvas.translate(left, top);
                } else {
                    // Inverting the image matrix maps the on-screen clip rect into drawable
                    // pixels. For example, at scale 2 with no translation, clip x 30..1050 becomes
                    // 15..525, a width of 510. With minSize 200 and maxSize 400, targetSize is
                    // min(max(510, 200), 400) = 400.
                    int imgWidth = getDrawable().getIntrinsicWidth();
                    int imgHeight = getDrawable().getIntrinsicHeight();
                    int targetSize = minSize;
                    Rect sourceRect = new Rect(0, 0, imgWidth, imgHeight);
                    Rect exportRect;
                    RectF cropRectF = new RectF(mClipRect);
                    Matrix m = new Matrix();
                    getImageMatrix().invert(m);
                    m.mapRect(cropRectF);
                    sourceRect.set(Math.round(cropRectF.left), Math.round(cropRectF.top),
                            Math.round(cropRectF.right), Math.round(cropRectF.bottom));
                    // Only the mapped width sets the size, and the output is always a targetSize
                    // square; a non-square source rect is stretched into it.
                    targetSize = Math.min(Math.max(sourceRect.width(), minSize), maxSize);
                    exportRect = new Rect(0, 0, targetSize, targetSize);
                    BitmapDrawable dw = (BitmapDrawable) getDrawable();
                    if (dw == null) {
                        return null;
                    }
                    Bitmap tmpImg = dw.getBitmap();
                    if (tmpImg == null || tmpImg.isRecycled()) {
                        return null;
                    }
                    // RGB_565 carries no alpha, so areas the source does not cover come out black.
                    croppedImage = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(croppedImage);
                    // The rotation is applied to the output canvas around its center, because the
                    // source rect was taken from the unrotated drawable.
                    int compassRotation = rotation;
                    compassRotation = (compassRotation + 360) % 360;
                    if (compassRotation != 0)
                        rotateCanvas(canvas, targetSize, targetSize, rotation);
                    canvas.drawBitmap(tmpImg, sourceRect,
                            exportRect, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
                    
                }
            }
            return croppedImage;
        }
        
        /**
         * Cleared only while getCroppedBitmap draws the view, then set back.
         */
        boolean isDrawMask = true;
        
        /**
         * Recomputed on each layout and shared with positionController through setBounds.
         */
        final Rect mClipRect = new Rect();
        
        final Paint mPaint = new Paint();
        
        MaskType mMaskType = MaskType.RECT;
    };
    
    /**
     * zoomIn and zoomOut do nothing until an image is showing.
     */
    final void zoomIn() {
        if (cropView == null || cropView.getDrawable() == null) {
            return;
        }
        cropView.zoomIn();
    }
    
    final void zoomOut() {
        if (cropView == null || cropView.getDrawable() == null) {
            return;
        }
        cropView.zoomOut();
    }
    
    /**
     * Turns the view and the rotation field together so the export branch matches the screen; the
     * field wraps 360 back to 0.
     */
    final void rotateRight() {
        if (cropView == null || cropView.getDrawable() == null) {
            return;
        }
        cropView.rotate(90);
        rotation += 90;
        if (rotation == 360) {
            rotation = 0;
        }
    }
    
    /**
     * Moves the origin to the center, rotates, then moves back. For 90 and 270 degrees the offsets
     * swap width and height. With the square 400x400 output, both offsets are -200.
     */
    private static void rotateCanvas(Canvas canvas, int width, int height, int rotation) {
        canvas.translate(width / 2, height / 2);
        canvas.rotate(rotation);
        if (((rotation / 90) & 1) == 0) {
            canvas.translate(-width / 2, -height / 2);
        } else {
            canvas.translate(-height / 2, -width / 2);
        }
    }
    
    /**
     * Does nothing when the activity is null or the URL is empty. A width of 0 lets
     * readIntentParams size the clip from the screen.
     */
    public static void startCrop(Activity activity, String image_url, int width, int height, int quality, int outWidth,
            int outHeight, int maskType, int from) {
        if (null != activity && !TextUtils.isEmpty(image_url)) {
            Intent intent = new Intent(activity, PhotoCropActivity.class);
            intent.putExtra("CROP_IMAGE_URL", image_url);
            intent.putExtra("CROP_IMAGE_WIDTH", width);
            intent.putExtra("CROP_IMAGE_HEIGHT", height);
            intent.putExtra("clip_mask_type", maskType);
            intent.putExtra("FROM_WHERE", from);
            intent.putExtra("IMG_QUALITY", quality);
            intent.putExtra("IMG_OUT_HEIGHT", outHeight);
            intent.putExtra("IMG_OUT_WITH", outWidth);
            activity.startActivityForResult(intent, 3);
        }
    }
    
    /**
     * startCrop for a fragment: the same extras, and the result (request code 3) comes back to the
     * fragment. Does nothing when the fragment is detached or the URL is empty.
     */
    public static void startForResult(Fragment fragment, String image_url, int width, int height, int quality,
            int outWidth, int outHeight, int maskType, int from) {
        if (null != fragment && null != fragment.getActivity() && !TextUtils.isEmpty(image_url)) {
            Intent intent = new Intent(fragment.getActivity(), PhotoCropActivity.class);
            intent.putExtra("CROP_IMAGE_URL", image_url);
            intent.putExtra("CROP_IMAGE_WIDTH", width);
            intent.putExtra("CROP_IMAGE_HEIGHT", height);
            intent.putExtra("clip_mask_type", maskType);
            intent.putExtra("FROM_WHERE", from);
            intent.putExtra("IMG_QUALITY", quality);
            intent.putExtra("IMG_OUT_HEIGHT", outHeight);
            intent.putExtra("IMG_OUT_WITH", outWidth);
            fragment.startActivityForResult(intent, 3);
        }
    }

    /**
     * Passes 0 as outWidth and outHeight. Because the extras are then present, readIntentParams
     * reads 0 rather than its 320 default.
     */
    public static void startCrop(Activity activity, String image_url, int width, int height, int quality, int maskType,
            int from) {
        startCrop(activity, image_url, width, height, quality, 0, 0, maskType, from);
    }
}
